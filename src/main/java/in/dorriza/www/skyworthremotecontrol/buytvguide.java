package in.dorriza.www.skyworthremotecontrol;

/** Opens a TV guide. */
public class buytvguide extends OfferActivity {

    public buytvguide() {
        super(R.string.offer_tvguide);
    }
}
