package in.dorriza.www.skyworthremotecontrol;

/** Opens TV shows to watch. */
public class buytvshows extends OfferActivity {

    public buytvshows() {
        super(R.string.offer_tvshows);
    }
}
