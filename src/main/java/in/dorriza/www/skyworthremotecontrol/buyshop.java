/*
 * Hands OfferActivity the offer_shop id; once created, the screen views that URL and finishes.
 */
package in.dorriza.www.skyworthremotecontrol;

/** Opens ShopClues' remotes. */
public class buyshop extends OfferActivity {

    public buyshop() {
        super(R.string.offer_shop);
    }
}
