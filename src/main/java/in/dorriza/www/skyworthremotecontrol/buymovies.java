package in.dorriza.www.skyworthremotecontrol;

/** Opens movies to watch. */
public class buymovies extends OfferActivity {

    public buymovies() {
        super(R.string.offer_movies);
    }
}
