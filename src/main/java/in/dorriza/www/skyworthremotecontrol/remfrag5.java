/*
 * Runs one remote-control screen. In onCreate, each button on the activity_remotefrag5 layout is
 * wired to a fixed infrared pattern that buildPattern parses from a hex code string. When a button
 * is tapped, IrClickListener sends that pattern through ConsumerIrManager, or opens a
 * BuyRemoteFragment on devices without an emitter. The vibrateEnabled flag is shared state:
 * onCreate loads it from preferences, onCreateOptionsMenu mirrors it into the checkable menu item,
 * the vibrate menu case flips and saves it, and every click reads it for haptic feedback. The
 * options menu also hides the action bar (a long press on Button00 shows it again), opens dialogs
 * and other activities, and fires share and email intents, while onPause records this class name
 * and onDestroy releases the banner AdView made in onCreate.
 */
package in.dorriza.www.skyworthremotecontrol;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.remote.ui.BuyRemoteFragment;
import app.util.text.join.TextJoiner;
import app.text.strings.ResourceStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the state that the inner listener classes read at click time. The fields are public, but
 * the code shown assigns them only in onCreate, onCreateOptionsMenu and the vibrate menu case.
 */
public class remfrag5 extends AppCompatActivity {
    /**
     * Null until onCreate assigns it. IrClickListener dereferences it on every click without a
     * null check.
     */
    public ConsumerIrManager irManager;
    public AdView adView;
    public Context context;
    public MenuItem vibrateItem;
    /**
     * Read at click time rather than copied into listeners, so a menu toggle applies to the very
     * next press without rebuilding any listener.
     */
    public boolean vibrateEnabled;
    public Vibrator vibrator;
    /**
     * Runs after onCreate, so vibrateEnabled already holds the stored preference when the check
     * mark is set. Overflow menus hide icons by default; MenuBuilder's restricted
     * setOptionalIconsVisible turns them on, which is why the lint check is suppressed.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remotefrag5, menu);
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // Assumes menu_remotefrag5 contains R.id.vibrate. findItem returns null otherwise, and
        // setChecked would then throw.
        vibrateItem=  menu.findItem(R.id.vibrate);
        vibrateItem.setChecked(vibrateEnabled);
        return true;
    }

    /**
     * Immutable pair of a carrier frequency in hertz and an on/off duration array in microseconds,
     * the two arguments ConsumerIrManager.transmit takes. The array is stored as given, so a
     * caller that keeps and edits it changes what is sent.
     */
    public class IrPattern {
        public final int carrierFrequency;
        public final int[] timings;

        public IrPattern(int carrierFrequency, int[] timings) {
            this.carrierFrequency = carrierFrequency;
            this.timings = timings;
        } }
    /**
     * Inner (non-static) so it reads the activity's current vibrator, vibrateEnabled and irManager
     * on each click, not values captured when the listener was made.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            // A 50 ms pulse per press when enabled; when disabled, cancel stops any vibration
            // still running.
            if(vibrateEnabled){
                vibrator.vibrate(50);
            }
            else {
                vibrator.cancel(); }

            // Each check queries the device. Without an emitter nothing is sent, and the purchase
            // fragment is shown instead under a tag string from ResourceStrings.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(
                        pattern.carrierFrequency,
                        pattern.timings); }
            if(!irManager.hasIrEmitter()) {
                new BuyRemoteFragment().show(getSupportFragmentManager(), ResourceStrings.get(593));
            }
        }
    }

    /**
     * Parses one code string in steps. It splits on the separator from ResourceStrings.get(679),
     * which String.split treats as a regular expression, then drops the first token. It reads the
     * second token as a hex frequency code, drops the next two, and treats every remaining token
     * as a hex duration counted in carrier cycles. Fewer than four tokens makes remove(0) throw
     * IndexOutOfBoundsException, and a non-hex token throws NumberFormatException. Because
     * onCreate calls this for every button, either failure would stop the screen from opening.
     */
    public final IrPattern buildPattern(String irCode) {
        List<String> frequencyAndTimings = new ArrayList<>(Arrays.asList(irCode.split(ResourceStrings.get(679))));

        // The first element is not used.
        frequencyAndTimings.remove(0);

        // Radix 16: the token is hexadecimal, and parseInt accepts an optional sign but no 0x
        // prefix.
        int frequencyCode = Integer.parseInt(frequencyAndTimings.remove(0), 16);
        frequencyAndTimings.remove(0);  // not used
        frequencyAndTimings.remove(0);  // not used

        // Worked example: frequency code 0x6D = 109 gives 109 × 0.241246 = 26.2958, so rawFreq ≈
        // 38028.9 and the cast truncates it to 38028 Hz. timeFactor is then the carrier period in
        // whole microseconds: 1000000 / 38028 = 26 after integer division.
        double rawFreq = 1000000 / (frequencyCode * .241246);
        int carrierFrequency = (int) rawFreq;
        int timeFactor = 1000000 / carrierFrequency;

        // Each duration becomes cycles × timeFactor microseconds, the unit transmit expects.
        // Continuing the example, token 0x18 = 24 becomes 24 × 26 = 624 µs; since the period was
        // truncated from about 26.3, that is 624 rather than about 631.
        int[] timings = new int[frequencyAndTimings.size()];
        for (int j = 0; j < frequencyAndTimings.size(); j++) {
            String timeStr = frequencyAndTimings.get(j);
            int time = Integer.parseInt(timeStr, 16);
            timings[j] = timeFactor * time;
        }

        return new IrPattern(carrierFrequency, timings);
    }
    /**
     * Order matters here. setContentView must run before findViewById and getSupportActionBar, and
     * vibrateEnabled must be loaded before the menu is built. Every button's pattern is parsed
     * once here, so clicks only transmit precomputed arrays.
     */
    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the system exclude this window from screenshots, screen recordings and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_remotefrag5);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getSystemService returns Object, so the result is cast to Vibrator; the service name
        // comes from ResourceStrings.
        vibrator= (Vibrator)getSystemService(ResourceStrings.get(594));
        // The dialogs in onOptionsItemSelected are built with context, so it has to be this
        // activity rather than the application context.
        this.context=this;
        // Reads the stored vibrate choice; true is the default on first launch or whenever the key
        // is absent.
        SharedPreferences sharedPreferences = getSharedPreferences(ResourceStrings.get(595), Context.MODE_PRIVATE);
        vibrateEnabled = sharedPreferences.getBoolean(ResourceStrings.get(596), true);
        // Counterpart to the menu_settings case, which hides the action bar. Returning false
        // leaves the long press unconsumed, so Button00's click listener, set below, still fires
        // on release and sends its code as well.
        View.OnLongClickListener longListener = new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View view){
                getSupportActionBar().show();
                return false;
            } };
        findViewById(R.id.Button00).setOnLongClickListener(longListener);

        // The banner is created in code and added to banner_container; onDestroy destroys it.
        adView = new AdView(this, ResourceStrings.get(597), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        // Looked up with a service name from ResourceStrings and cast to ConsumerIrManager. Every
        // IrClickListener relies on this field being non-null.
        irManager = (ConsumerIrManager) getSystemService(ResourceStrings.get(598));


        // Each view gets its own listener holding the pattern for one code string. Strings 599 to
        // 649 map in order to Button00 through Button50, and 650 to 652 map to circle10 through
        // circle12.
        findViewById(R.id.Button00).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(599))));
        findViewById(R.id.Button01).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(600))));
        findViewById(R.id.Button02).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(601))));
        findViewById(R.id.Button03).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(602))));
        findViewById(R.id.Button04).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(603))));
        findViewById(R.id.Button05).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(604))));
        findViewById(R.id.Button06).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(605))));
        findViewById(R.id.Button07).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(606))));
        findViewById(R.id.Button08).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(607))));
        findViewById(R.id.Button09).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(608))));
        findViewById(R.id.Button10).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(609))));
        findViewById(R.id.Button11).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(610))));
        findViewById(R.id.Button12).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(611))));
        findViewById(R.id.Button13).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(612))));
        findViewById(R.id.Button14).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(613))));
        findViewById(R.id.Button15).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(614))));
        findViewById(R.id.Button16).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(615))));
        findViewById(R.id.Button17).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(616))));
        findViewById(R.id.Button18).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(617))));
        findViewById(R.id.Button19).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(618))));
        findViewById(R.id.Button20).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(619))));
        findViewById(R.id.Button21).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(620))));
        findViewById(R.id.Button22).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(621))));
        findViewById(R.id.Button23).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(622))));
        findViewById(R.id.Button24).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(623))));
        findViewById(R.id.Button25).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(624))));
        findViewById(R.id.Button26).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(625))));
        findViewById(R.id.Button27).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(626))));
        findViewById(R.id.Button28).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(627))));
        findViewById(R.id.Button29).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(628))));
        findViewById(R.id.Button30).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(629))));
        findViewById(R.id.Button31).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(630))));
        findViewById(R.id.Button32).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(631))));
        findViewById(R.id.Button33).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(632))));
        findViewById(R.id.Button34).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(633))));
        findViewById(R.id.Button35).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(634))));
        findViewById(R.id.Button36).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(635))));
        findViewById(R.id.Button37).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(636))));
        findViewById(R.id.Button38).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(637))));
        findViewById(R.id.Button39).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(638))));
        findViewById(R.id.Button40).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(639))));
        findViewById(R.id.Button41).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(640))));
        findViewById(R.id.Button42).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(641))));
        findViewById(R.id.Button43).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(642))));
        findViewById(R.id.Button44).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(643))));
        findViewById(R.id.Button45).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(644))));
        findViewById(R.id.Button46).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(645))));
        findViewById(R.id.Button47).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(646))));
        findViewById(R.id.Button48).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(647))));
        findViewById(R.id.Button49).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(648))));
        findViewById(R.id.Button50).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(649))));
        findViewById(R.id.circle10).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(650))));
        findViewById(R.id.circle11).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(651))));
        findViewById(R.id.circle12).setOnClickListener(new IrClickListener(buildPattern(ResourceStrings.get(652))));
        }
    /**
     * The null check covers an onCreate that stopped before adView was assigned. The ad is
     * destroyed before super.onDestroy tears down the activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Each handled case returns true to mark the selection consumed; any other id falls through to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // default is listed first but is only taken when no case matches; Java case order does not
        // change that.
        switch (item.getItemId()){
            default:
                return super.onOptionsItemSelected(item);
            // setDataAndType sets both values at once, because calling setData and setType
            // separately would have each clear the other. The chooser lets the user pick among the
            // apps that can handle the intent.
            case R.id.report_bug: {
                Intent intent = new Intent(ResourceStrings.get(661));
                intent.setDataAndType(Uri.parse(ResourceStrings.get(662)), ResourceStrings.get(667));
                String[] s=new String[1];
                s[0] = ResourceStrings.get(663);
                intent.putExtra(ResourceStrings.get(664), s);
                intent.putExtra(ResourceStrings.get(665), ResourceStrings.get(666));
                startActivity(Intent.createChooser(intent, ResourceStrings.get(668)));
                return true;
            }
            case R.id.exit:
                finish();
                return true;
            // Hides the action bar after a long toast. The long-press listener on Button00 is the
            // way shown here to bring the bar back.
            case R.id.menu_settings:
                Toast.makeText(this, ResourceStrings.get(660), Toast.LENGTH_LONG).show();
                this.getSupportActionBar().hide();
                return true;
            // The Up arrow is enabled in onCreate; pressing it starts a new MainActivity rather
            // than finishing this one.
            case android.R.id.home:
                Intent homeintent= new Intent(this,MainActivity.class);
                startActivity(homeintent);
                return true;
            // Updates the check mark, the shared field the click listeners read, and the stored
            // value together. The preference file and keys are named by ResourceStrings 653 to
            // 655. apply writes to disk asynchronously, unlike the commit in onPause.
            case R.id.vibrate:
                SharedPreferences.Editor editor = getSharedPreferences(ResourceStrings.get(653), MODE_PRIVATE).edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                            this.vibrateEnabled = false;
                    editor.putBoolean(ResourceStrings.get(654), false);
                } else {
                    item.setChecked(true);
                            this.vibrateEnabled = true;
                    editor.putBoolean(ResourceStrings.get(655), true); }
                editor.apply();
                return true;

            // If no installed app handles the first intent, startActivity throws
            // ActivityNotFoundException. The second intent, built from other strings plus the same
            // package name, is tried instead.
            case R.id.more:
                try {
                    startActivity(new Intent(ResourceStrings.get(656), Uri.parse(ResourceStrings.get(657)
                            + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(ResourceStrings.get(658),
                            Uri.parse(ResourceStrings.get(659)
                                    + getPackageName())));
                }
                return true;
            // Builds a send intent whose body is the text TextJoiner produces from id 674 and the
            // package-name string assembled just above.
            case R.id.share:
                    Intent shareIntent = new Intent(ResourceStrings.get(669));
                    String appPackageName= getApplicationContext().getPackageName();
                    ResourceStrings.get(670);
                    try {
                        appPackageName= ResourceStrings.get(671)+appPackageName;
                    }catch (ActivityNotFoundException e){
                        appPackageName= TextJoiner.join(672, new StringBuilder(), appPackageName);
                    }
                    shareIntent.setType(ResourceStrings.get(673));
                    String shareBody = TextJoiner.join(674, new StringBuilder(), appPackageName);
                    String shareSub = ResourceStrings.get(675);
                    shareIntent.putExtra(ResourceStrings.get(676), shareSub);
                    shareIntent.putExtra(ResourceStrings.get(677), shareBody);

                // finally start sharing activity
                    startActivity(Intent.createChooser(shareIntent, ResourceStrings.get(678)));
                    return true;

            // The Dialog is built with the activity as its context, as the note in onCreate
            // requires. Each of its three buttons starts a different activity through the
            // application context.
            case R.id.buyremote:
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.remotedialog);
                dialog.findViewById(R.id.buyag01).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent buyintent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(buyintent);
                    }
                });
                dialog.findViewById(R.id.buyg12e).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent buyintent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(buyintent);
                    }
                });
                dialog.findViewById(R.id.buyg34e).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent buyintent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(buyintent);
                    }
                });
                dialog.show();
                return true;
            // Same pattern as the buyremote dialog, with a different layout and three other target
            // activities.
            case R.id.buygames:
                    final Dialog dialog2 = new Dialog(context);
                    dialog2.setContentView(R.layout.buygamesdialog);
                    dialog2.findViewById(R.id.buyg01).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent buyintent = new Intent(getApplicationContext(), buymovies.class);
                            startActivity(buyintent);
                        }
                    });
                    dialog2.findViewById(R.id.buyg12).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent buyintent = new Intent(getApplicationContext(), buytvshows.class);
                            startActivity(buyintent);
                        }
                    });
                    dialog2.findViewById(R.id.buyg34).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent buyintent = new Intent(getApplicationContext(), buytvguide.class);
                            startActivity(buyintent);
                        }
                    });
                    dialog2.show();
                    return true;
            case R.id.add:
                Intent intent = new Intent(this, AddUser.class);
                startActivity(intent);
                return true; }
    }
    /**
     * Runs each time the screen leaves the foreground and saves this class's fully qualified name
     * under a key from ResourceStrings. commit writes synchronously before returning, so the value
     * is stored by the time onPause ends.
     */
    @Override
    public void onPause() {

        super.onPause();
        SharedPreferences sharedPreferences = getSharedPreferences(ResourceStrings.get(680), MODE_PRIVATE);
        SharedPreferences.Editor editor= sharedPreferences.edit();
        String classname= remfrag5.class.getName();
        editor.putString(ResourceStrings.get(681), classname);
        editor.commit();
    }
static {
        ResourceStrings.get(682);
        ResourceStrings.get(683);
        ResourceStrings.get(684);
        ResourceStrings.get(685);
        ResourceStrings.get(686);
        ResourceStrings.get(687);
        ResourceStrings.get(688);
        ResourceStrings.get(689);
        ResourceStrings.get(690);
        ResourceStrings.get(691);
        ResourceStrings.get(692);
        ResourceStrings.get(693);
        ResourceStrings.get(694);
        ResourceStrings.get(695);
        ResourceStrings.get(696);
        ResourceStrings.get(697);
        ResourceStrings.get(698);
        ResourceStrings.get(699);
        ResourceStrings.get(700);
        ResourceStrings.get(701);
        ResourceStrings.get(702);
        ResourceStrings.get(703);
        ResourceStrings.get(704);
        ResourceStrings.get(705);
        ResourceStrings.get(706);
        ResourceStrings.get(707);
        ResourceStrings.get(708);
        ResourceStrings.get(709);
        ResourceStrings.get(710);
        ResourceStrings.get(711);
        ResourceStrings.get(712);
        ResourceStrings.get(713);
        ResourceStrings.get(714);
        ResourceStrings.get(715);
        ResourceStrings.get(716);
        ResourceStrings.get(717);
        ResourceStrings.get(718);
        ResourceStrings.get(719);
        ResourceStrings.get(720);
        ResourceStrings.get(721);
        ResourceStrings.get(722);
        ResourceStrings.get(723);
        ResourceStrings.get(724);
        ResourceStrings.get(725);
        ResourceStrings.get(726);
        ResourceStrings.get(727);
        ResourceStrings.get(728);
        ResourceStrings.get(729);
        ResourceStrings.get(730);
        ResourceStrings.get(731);
        ResourceStrings.get(732);
        ResourceStrings.get(733);
        ResourceStrings.get(734);
        ResourceStrings.get(735);
        ResourceStrings.get(736);
        ResourceStrings.get(737);
    }
}
