package in.dorriza.www.skyworthremotecontrol;

/** Opens what to watch. */
public class buywhat2watch extends OfferActivity {

    public buywhat2watch() {
        super(R.string.offer_what2watch);
    }
}
