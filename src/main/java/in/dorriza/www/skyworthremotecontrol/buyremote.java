/*
 * Gives OfferActivity the offer_remote id, whose URL it views and closes.
 */
package in.dorriza.www.skyworthremotecontrol;

/** Opens Amazon's remotes. */
public class buyremote extends OfferActivity {

    public buyremote() {
        super(R.string.offer_remote);
    }
}
