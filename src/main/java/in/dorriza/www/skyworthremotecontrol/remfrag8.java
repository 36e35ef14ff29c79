package in.dorriza.www.skyworthremotecontrol;

/**
 * The eighth remote screen: the keys, menu and dialogs of remfrag7.
 */
public class remfrag8 extends remfrag7 {
}
