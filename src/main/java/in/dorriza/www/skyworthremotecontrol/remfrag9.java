package in.dorriza.www.skyworthremotecontrol;

/**
 * The ninth remote screen: the keys, menu and dialogs of remfrag7.
 */
public class remfrag9 extends remfrag7 {
}
