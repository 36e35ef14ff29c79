/*
 * Activity that turns a screen of remote-control buttons into infrared transmissions through
 * ConsumerIrManager. In onCreate it reads the vibrate setting and attaches a banner ad. It then
 * parses one hex pattern string per button with parsePattern and binds each result to a
 * PatternClickListener. Parsing happens once, so a click only vibrates (or cancels vibration) and
 * transmits the prebuilt IrPattern, or shows a BuyRemoteFragment when the device has no IR
 * emitter. The vibrateEnabled field is shared by the click listeners, the menu's vibrate toggle
 * and the check mark set when the menu is built; onPause records this class's name in shared
 * preferences.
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
import android.widget.Button;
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

public class remfrag6 extends AppCompatActivity {

    /**
     * Obtained in onCreate and read by every PatternClickListener only at click time, so it must
     * be assigned before any button can be clicked.
     */
    public ConsumerIrManager irManager;
    /**
     * Loaded in onCreate from preferences with a default of true, flipped by the vibrate menu
     * item, and read on every click to choose between vibrating and cancelling.
     */
    public boolean vibrateEnabled;
    public MenuItem vibrateItem;
    public Vibrator vibrator; // this is used for vibrating the device on button click
    /**
     * Created and loaded in onCreate; onDestroy releases it, and the null check there covers an
     * activity torn down before this was assigned.
     */
    public AdView adView;

    /**
     * Set to this activity in onCreate and used as the owner context for the dialogs opened from
     * the options menu.
     */
    public Context context;

    // Looks up the string table entries 804 to 836 once when the class is loaded
    static {
        for (int index = 804; index <= 836; index++) {
            ResourceStrings.get(index);
        }
    }

    /**
     * The lint suppression covers the call to setOptionalIconsVisible on MenuBuilder, which is a
     * restricted support-library API.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_remote, menu);
        // To show icons in the actionbar's overflow menu
        if(menu instanceof MenuBuilder) {

            ((MenuBuilder) menu).setOptionalIconsVisible(true);

        }
        // onCreate has already loaded vibrateEnabled by the time the menu is created, so the check
        // mark starts out matching the stored setting.
        vibrateItem = menu.findItem(R.id.vibrate);
        vibrateItem.setChecked(vibrateEnabled);
        return true;

    }

    /**
     * Click handler bound to one button; it holds that button's already parsed pattern so nothing
     * is parsed per click.
     */
    public class PatternClickListener implements View.OnClickListener
    {
        public final IrPattern pattern;


        public PatternClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }


        @Override
        public void onClick(View v) {

            // Vibration runs for 50 ms only when the setting is on; otherwise any vibration still
            // running is cancelled.
            if(vibrateEnabled)
            {
                vibrator.vibrate(50); // 50 is time in ms

            }
            else
            {
                vibrator.cancel();

            }

            // When an emitter exists the pattern is sent; the block below instead shows a
            // BuyRemoteFragment, tagged with string entry 738, so one of the two runs per click as
            // long as hasIrEmitter answers the same both times.
            if(irManager.hasIrEmitter())
            {
                irManager.transmit(pattern.frequency, pattern.pattern);
            }

            if(!irManager.hasIrEmitter()) {
                BuyRemoteFragment newFragment = new BuyRemoteFragment();
                newFragment.show(getSupportFragmentManager(), ResourceStrings.get(738));

            }

        }


    }

    // Carrier frequency in Hz and the on/off durations in microseconds
    public class IrPattern {
        public final int frequency;
        /**
         * Passed unchanged to ConsumerIrManager.transmit, which reads it as alternating on and off
         * durations in microseconds, starting with on.
         */
        public final int[] pattern;

        public IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Splits the string on the separator from entry 801 and reads each field as hex: the first
     * field is dropped, the second is a frequency code, the next two are dropped, and every
     * remaining field is a count of carrier cycles. Fewer than four fields makes remove(0) throw
     * IndexOutOfBoundsException, and a non-hex field throws NumberFormatException, both surfacing
     * in onCreate.
     */
    public final IrPattern parsePattern(String pattern)
    {
        // The list is copied into an ArrayList because the fixed-size list from Arrays.asList does
        // not support remove.
        List<String> elements = new ArrayList<>(Arrays.asList(pattern
                .split(ResourceStrings.get(801))));
        elements.remove(0); // Get rid of the pattern type.
        int newFrequency = Integer.parseInt(elements.remove(0), 16);
        elements.remove(0); // Get rid of unused header word.
        elements.remove(0); // Get rid of unused header word.

        // Convert the frequency code to values usable by ConsumerIRManager.
        double frequencyDouble = newFrequency;
        // Example: code 006D is 109, 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 gives 38028
        // Hz after truncation. A code of 0 divides by 0.0, giving Infinity, which the int cast
        // turns into Integer.MAX_VALUE.
        newFrequency = (int) (1000000.0 / (frequencyDouble * 0.241246));


        // Microseconds per cycle at the chosen frequency
        final int uToc = 1000000 / newFrequency;

        // With 38028 Hz, uToc is 1000000 / 38028 = 26 by integer division (not 26.3), so a field
        // 0016 (22 cycles) becomes 572 µs and long durations come out slightly short. Frequencies
        // above 1000000 Hz, from codes 1 to 4, make uToc 0 and every duration 0.
        int[] newPattern = new int[elements.size()];
        for (int i = 0, l = elements.size(); i < l; i++) {
            newPattern[i] =uToc * Integer.parseInt(elements.get(i), 16);
        }

        return new IrPattern(newFrequency, newPattern);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_remote6);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The service name comes from string entry 739 and the result is cast to Vibrator; it must
        // be set before any click listener runs.
        vibrator = (Vibrator) getSystemService(ResourceStrings.get(739)); // init Vibrator
        context = this;

        // The vibrate setting is read from the file and key named by entries 740 and 741,
        // defaulting to true when the key is absent.
        SharedPreferences prefs = getSharedPreferences(
                ResourceStrings.get(740), MODE_PRIVATE);
        vibrateEnabled = prefs.getBoolean(ResourceStrings.get(741), true);

        // Returning false leaves the long press unconsumed, so Android still delivers the power
        // button's click on release and the power pattern is sent after the action bar is shown.
        findViewById(R.id.button_power).setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                getSupportActionBar().show();

                return false;
            }
        });


        // Instantiate an AdView view
        adView = new AdView(this, ResourceStrings.get(742)
                , AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();






        // Assigned after the ad setup and before the listeners are bound; the listeners only read
        // it when clicked.
        irManager = (ConsumerIrManager) getSystemService(ResourceStrings.get(743));


        // Each button gets its own pattern from consecutive string entries, 744 for power through
        // 774 for source, parsed right away; a malformed entry makes onCreate throw before the
        // remaining buttons are bound.
        findViewById(R.id.button_power)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(744))));
        findViewById(R.id.button_menu)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(745))));
        findViewById(R.id.button_volup)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(746))));
        findViewById(R.id.button_voldown)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(747))));
        findViewById(R.id.button_return)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(748))));
        findViewById(R.id.button_forward)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(749))));
        findViewById(R.id.button_home)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(750))));
        findViewById(R.id.button_up)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(751))));
        findViewById(R.id.button_right)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(752))));
        findViewById(R.id.button_down)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(753))));
        findViewById(R.id.button_left)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(754))));
        findViewById(R.id.button_mute)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(755))));
        findViewById(R.id.puc)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(756))));
        findViewById(R.id.top)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(757))));
        findViewById(R.id.group)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(758))));
        findViewById(R.id.si)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(759))));
        findViewById(R.id.button_exit)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(760))));
        findViewById(R.id.format)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(761))));
        findViewById(R.id.type)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(762))));
        findViewById(R.id.button_fb)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(763))));
        findViewById(R.id.button_ib)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(764))));
        findViewById(R.id.button_play)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(765))));
        findViewById(R.id.button_stop)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(766))));
        findViewById(R.id.button_menurcu)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(767))));
        findViewById(R.id.button_homercu)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(768))));
        findViewById(R.id.button_return1)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(769))));
        findViewById(R.id.button_skip)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(770))));
        findViewById(R.id.epg)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(771))));

        findViewById(R.id.coconut)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(772))));
        findViewById(R.id.pup)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(773))));
        findViewById(R.id.source)
                .setOnClickListener(new PatternClickListener(parsePattern(ResourceStrings.get(774))));

    }


    /**
     * Each handled item returns true to mark it consumed; any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {


        switch(item.getItemId())
        {
            case R.id.add_user:

                Intent i1 = new Intent(remfrag6.this,
                        AddUser.class);
                startActivity(i1);
                return true;

            // Pairs with the power button's long press, which shows the action bar again after
            // this hides it.
            case R.id.menu_settings:
                Toast.makeText(remfrag6.this, ResourceStrings.get(782),
                        Toast.LENGTH_LONG).show();
                getSupportActionBar().hide();
                return true;
            case R.id.exit:
                finish();
                return true;


            case R.id.rate:
                // The first intent is built from entries 778 and 779 plus the package name; if no
                // activity can handle it, the ActivityNotFoundException switches to the intent
                // built from entries 780 and 781.
                try {
                    startActivity(new Intent(ResourceStrings.get(778), Uri
                            .parse(ResourceStrings.get(779) + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(ResourceStrings.get(780), Uri
                            .parse(ResourceStrings.get(781) + getPackageName())));
                }
                return true;

            case R.id.test_drive:
                // Each of the dialog's three buttons starts its own activity; none of them
                // dismisses the dialog, so it is still showing when the user comes back.
                final Dialog dl3 = new Dialog(context);
                dl3.setContentView(R.layout.dialog_watch); // popup window ka layout
                Button watchMovies = dl3.findViewById(R.id.watchmovies);

                watchMovies.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent);
                    }
                });

                Button watchTv = dl3.findViewById(R.id.watchtv);
                watchTv.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent);
                    }
                });

                Button getTvGuide = dl3.findViewById(R.id.gettvguide);
                getTvGuide.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent);
                    }
                });

                dl3.show();

                return true;

            case R.id.share:

                // Builds an intent with action 795's companion entry 791 and type 795, whose text
                // comes from TextJoiner with entry 796 and the body, with subject and text extras
                // under keys 798 and 799, then wraps it in a chooser titled with entry 800.
                Intent sharingIntent = new Intent(
                        ResourceStrings.get(791));
                String packageName = getApplicationContext().getPackageName();
                String shareBody;
                shareBody = ResourceStrings.get(792)
                        + packageName;

                try {
                    shareBody = ResourceStrings.get(793)
                            + packageName;
                } catch (ActivityNotFoundException anfe) {
                    shareBody = TextJoiner.join(794, new StringBuilder(), packageName);
                }
                sharingIntent.setType(ResourceStrings.get(795));
                String shareText = TextJoiner.join(796, new StringBuilder(), shareBody);
                String shareSub = ResourceStrings.get(797);
                sharingIntent.putExtra(ResourceStrings.get(798),
                        shareSub);
                sharingIntent.putExtra(ResourceStrings.get(799),
                        shareText);
                startActivity(Intent.createChooser(sharingIntent,
                        ResourceStrings.get(800)));
                return true;

            case R.id.report_bug:
                // Action 783 with data 784 and type 789; the extra under key 786 is a one-element
                // array holding entry 785, and the extra under key 787 holds entry 788, all shown
                // through a chooser titled with entry 790.
                Intent intent = new Intent(ResourceStrings.get(783));
                intent.setDataAndType(Uri.parse(ResourceStrings.get(784)), ResourceStrings.get(789));
                String[] email = { ResourceStrings.get(785) };
                intent.putExtra(ResourceStrings.get(786), email);
                intent.putExtra(ResourceStrings.get(787), ResourceStrings.get(788));

                startActivity(Intent.createChooser(intent, ResourceStrings.get(790)));
                return true;

            case R.id.vibrate:
                // Flips both the check mark and vibrateEnabled, so the next click follows the new
                // state at once, and stores the value in the file from entry 775 under key 776
                // when turning off or 777 when turning on; apply writes it in the background.
                SharedPreferences prefs = getSharedPreferences(ResourceStrings.get(775),
                        MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    editor.putBoolean(ResourceStrings.get(776), false);
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    editor.putBoolean(ResourceStrings.get(777), true);
                }
                editor.apply();
                return true;

            case R.id.aa_options:
                // Same arrangement as the test_drive dialog: three buttons each start their own
                // activity and the dialog is not dismissed.
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_shop);
                Button Amazon = dialog.findViewById(R.id.amazonbutton);

                Amazon.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });

                Button Flipkart = dialog.findViewById(R.id.flipkartbutton);
                Flipkart.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);
                    }
                });

                Button Shopclues = dialog.findViewById(R.id.shopcluesbutton);
                Shopclues.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);
                    }
                });

                dialog.show();
                return true;

            case R.id.remote:
                // MainActivity is started on top without finishing this activity, so Back returns
                // here.
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * The ad view is destroyed before super.onDestroy; the null check covers onCreate ending
     * before adView was assigned.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();

    }

    /**
     * Records this class's name under key 803 in the preferences file from entry 802 each time the
     * activity leaves the foreground.
     */
    @Override
    public void onPause()
    {
        super.onPause();

        // Save shared preferences for current pane
        SharedPreferences.Editor editor = getSharedPreferences(
                ResourceStrings.get(802), MODE_PRIVATE).edit();

        editor.putString(ResourceStrings.get(803), remfrag6.class.getName());
        // commit writes on the calling thread and returns only when the write is done, unlike the
        // apply used by the vibrate toggle.
        editor.commit();
    }
}
