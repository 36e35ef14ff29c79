package in.dorriza.www.skyworthremotecontrol;

/** Opens Flipkart's TV boxes. */
public class buyftabox extends OfferActivity {

    public buyftabox() {
        super(R.string.offer_ftabox);
    }
}
