/*
 * Turns a grid of on-screen buttons into infrared transmitters. onCreate parses one hex-word code
 * string per button into an IrPattern and gives each button its own IrClickListener. On a click,
 * the listener vibrates, or cancels vibration, according to the shared vibrationEnabled flag, then
 * transmits through irManager or shows a purchase fragment when no emitter exists. The options
 * menu toggles and stores the vibration setting, opens dialogs and other activities, and sends
 * share, rating and mail intents. onPause records this class name in preferences.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag3 extends AppCompatActivity {
    /**
     * Looked up once in onCreate before any listener is attached, and read by every
     * IrClickListener on each click.
     */
    public ConsumerIrManager irManager;

    //banner ad
    public AdView adView;
    /**
     * Loaded in onCreate, defaulting to true when no value is stored; the vibrate menu item flips
     * it, and the next click sees the change with no re-registration.
     */
    public boolean vibrationEnabled;
    /**
     * Kept so the menu's checked state can be set from vibrationEnabled when the menu is built,
     * which happens after onCreate has loaded the flag.
     */
    public MenuItem toggleItem;

    /**
     * Obtained in onCreate by casting a system service lookup; used only by IrClickListener.
     */
    public Vibrator vibrator;
    /**
     * Set to the activity itself in onCreate so the menu dialogs have a context.
     */
    public Context context;

    static {
        g.a.a.a_2.a(403);
        g.a.a.a_2.a(404);
        g.a.a.a_2.a(405);
        g.a.a.a_2.a(406);
        g.a.a.a_2.a(407);
        g.a.a.a_2.a(408);
        g.a.a.a_2.a(409);
        g.a.a.a_2.a(410);
        g.a.a.a_2.a(411);
        g.a.a.a_2.a(412);
        g.a.a.a_2.a(413);
        g.a.a.a_2.a(414);
        g.a.a.a_2.a(415);
        g.a.a.a_2.a(416);
        g.a.a.a_2.a(417);
        g.a.a.a_2.a(418);
        g.a.a.a_2.a(419);
        g.a.a.a_2.a(420);
        g.a.a.a_2.a(421);
        g.a.a.a_2.a(422);
        g.a.a.a_2.a(423);
        g.a.a.a_2.a(424);
        g.a.a.a_2.a(425);
        g.a.a.a_2.a(426);
        g.a.a.a_2.a(427);
        g.a.a.a_2.a(428);
        g.a.a.a_2.a(429);
        g.a.a.a_2.a(430);
        g.a.a.a_2.a(431);
        g.a.a.a_2.a(432);
        g.a.a.a_2.a(433);
        g.a.a.a_2.a(434);
        g.a.a.a_2.a(435);
        g.a.a.a_2.a(436);
        g.a.a.a_2.a(437);
        g.a.a.a_2.a(438);
        g.a.a.a_2.a(439);
        g.a.a.a_2.a(440);
        g.a.a.a_2.a(441);
        g.a.a.a_2.a(442);
        g.a.a.a_2.a(443);
        g.a.a.a_2.a(444);
        g.a.a.a_2.a(445);
        g.a.a.a_2.a(446);
        g.a.a.a_2.a(447);
        g.a.a.a_2.a(448);
        g.a.a.a_2.a(449);
        g.a.a.a_2.a(450);
        g.a.a.a_2.a(451);
        g.a.a.a_2.a(452);
        g.a.a.a_2.a(453);
    }

    /**
     * Immutable pair handed straight to ConsumerIrManager.transmit: a carrier frequency in hertz
     * and alternating on/off durations in microseconds; it keeps the array reference it was given.
     */
    public class IrPattern {
        public final int frequency;
        public final int[] pattern;

        public IrPattern(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Bound to one IrPattern parsed ahead of time, so a click only vibrates and transmits and
     * never parses.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern signal;

        public IrClickListener(IrPattern signal) {
            this.signal = signal;
        }

        @Override
        public void onClick(View v) {
            // A 50 ms pulse gives feedback; when vibration is off, cancel() stops any vibration
            // still running.
            if (vibrationEnabled) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }
            // transmit is attempted only when the device reports an emitter.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(signal.frequency, signal.pattern);
            }

            // The second check covers the opposite case, so each click either transmits or shows
            // the purchase fragment, never both.
            if (!irManager.hasIrEmitter()) {
                new BuyRemoteFragment().show(getSupportFragmentManager(), g.a.a.a_2.a(319));
            }
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // setOptionalIconsVisible is a restricted appcompat API, which is why the method
        // suppresses that lint warning; the cast is guarded because other Menu implementations
        // lack it.
        if(menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        // The menu resource must contain menu_vibrate, or setChecked on the next line fails on
        // null.
        toggleItem = menu.findItem(R.id.menu_vibrate);
        toggleItem.setChecked(vibrationEnabled);

        return true;
    }

    /**
     * Splits the code into words, drops word 0, reads word 1 as a hex frequency code, drops words
     * 2 and 3, and converts every remaining hex word into a duration. Fewer than four words makes
     * remove(0) throw, and a non-hex word throws NumberFormatException; both escape from onCreate,
     * where every code is parsed.
     */
    public final IrPattern parseIrPattern(String irCode) {

        // ArrayList wraps the fixed-size Arrays.asList view so that remove(0) is allowed.
        List<String> words = new ArrayList<>(Arrays.asList(irCode.split(g.a.a.a_2.a(400))));

        // skip the first word
        words.remove(0);

        // fetch base carrier frequency
        final int baseFreq = Integer.parseInt(words.remove(0), 16);

        // skip the next two words
        words.remove(0);
        words.remove(0);

        // Example: frequency word 006D is 109; 109 * 0.241246 = 26.2958, and 1E6 / 26.2958 =
        // 38029.2, truncated to 38029 Hz. A frequency code of 0 gives infinity, which the int cast
        // clamps to Integer.MAX_VALUE.
        int carrierFreqHz = (int) (1E6 / (baseFreq * 0.241246));
        // Integer division gives the length of one carrier cycle in microseconds: 1000000 / 38029
        // = 26, the .29 being dropped. A carrierFreqHz of 0, reached when the frequency code
        // exceeds about 4.1 million, throws ArithmeticException here.
        int timeUnit = 1000000 / carrierFreqHz;
        int length = words.size();
        int[] pattern = new int[length];

        for (int i = 0; i < length; i++) {
            // Each duration word counts carrier cycles, so word 0020 (32) becomes 32 * 26 = 832
            // microseconds; with the MAX_VALUE case above, timeUnit is 0 and every duration is 0.
            pattern[i] = Integer.parseInt(words.get(i), 16) * timeUnit;
        }

        return new IrPattern(carrierFreqHz, pattern);
    }



    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        setContentView(R.layout.activity_skyworth);

        // getSupportActionBar is assumed non-null here and in the menu handlers, so the theme must
        // supply an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be assigned before any button can be clicked, because IrClickListener uses it
        // without a null check.
        vibrator = (Vibrator) getSystemService(g.a.a.a_2.a(320));

        context = this;
        SharedPreferences prefs = getSharedPreferences(g.a.a.a_2.a(321), Context.MODE_PRIVATE);
        // Read before the menu exists, so onCreateOptionsMenu can show the stored state.
        vibrationEnabled = prefs.getBoolean(g.a.a.a_2.a(322), true);

        View powerButton = findViewById(R.id.power);
        // Long-pressing power brings back the action bar that menu_launch_app hides. Returning
        // false leaves the long press unconsumed, so releasing the button can still fire the power
        // click listener added below.
        powerButton.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                getSupportActionBar().show();
                return false;
            }
        });

        // Banner ad
        adView = new AdView(this, g.a.a.a_2.a(323), AdSize.BANNER_HEIGHT_50);
        // The banner is added to this container first and then loaded; onDestroy releases it.
        LinearLayout adContainer = findViewById(R.id.banner_container_stbfour);
        adContainer.addView(adView);
        adView.loadAd();

        // Assigned before the listeners are built, though IrClickListener only reads it on a
        // click.
        irManager = (ConsumerIrManager) getSystemService(g.a.a.a_2.a(324));

        // Every code is parsed once here, so a malformed code fails activity creation rather than
        // a later click. R.id.power holds both this click listener and the long-click listener
        // above.
        findViewById(R.id.power).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(325))));
        findViewById(R.id.down).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(326))));
        findViewById(R.id.menu).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(327))));

        findViewById(R.id.notification).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(328))));
        findViewById(R.id.home).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(329))));
        findViewById(R.id.left).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(330))));
        findViewById(R.id.back).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(331))));
        findViewById(R.id.pgdn).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(332))));
        findViewById(R.id.pgup).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(333))));
        findViewById(R.id.up).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(334))));
        findViewById(R.id.right).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(335))));
        findViewById(R.id.red).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(336))));
        findViewById(R.id.green).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(337))));
        findViewById(R.id.yellow).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(338))));
        findViewById(R.id.blue).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(339))));
        findViewById(R.id.zero).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(340))));
        findViewById(R.id.one).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(341))));
        findViewById(R.id.two).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(342))));
        findViewById(R.id.three).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(343))));
        findViewById(R.id.four).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(344))));
        findViewById(R.id.five).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(345))));
        findViewById(R.id.six).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(346))));
        findViewById(R.id.seven).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(347))));
        findViewById(R.id.eight).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(348))));
        findViewById(R.id.nine).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(349))));
        findViewById(R.id.mute).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(350))));
        findViewById(R.id.volup).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(351))));
        findViewById(R.id.voldn).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(352))));
        findViewById(R.id.last).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(353))));
        findViewById(R.id.power_down).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(354))));
        findViewById(R.id.info).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(355))));
        findViewById(R.id.exit).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(356))));
        findViewById(R.id.keystar).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(357))));
        findViewById(R.id.keyhash).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(358))));
        findViewById(R.id.stop).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(359))));
        findViewById(R.id.play).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(360))));
        findViewById(R.id.rewind).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(361))));
        findViewById(R.id.fastforward).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(362))));
        findViewById(R.id.record).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(363))));
        findViewById(R.id.tv_vcr).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(364))));
        findViewById(R.id.key_593).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(365))));
        findViewById(R.id.key_617).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(366))));
        findViewById(R.id.key_624).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(367))));
        findViewById(R.id.key_586).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(368))));
        findViewById(R.id.key_604).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(369))));
        findViewById(R.id.key_620).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(370))));
        findViewById(R.id.key_591).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(371))));
        findViewById(R.id.key_645).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(372))));
        findViewById(R.id.key_574).setOnClickListener(new IrClickListener(parseIrPattern(g.a.a.a_2.a(373))));
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy while the activity is still valid; the null
        // check covers a failure in onCreate before adView was assigned.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        // Each handled case returns true to mark the item consumed; all other ids fall to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.menu_share: {
                i = new Intent(g.a.a.a_2.a(390));
                // The package name is the base of the shared text, with a prefix added in front.
                String shareBody = getApplicationContext().getPackageName();
                g.a.a.a_2.a(391);
                try {
                    shareBody = g.a.a.a_2.a(392) + shareBody;
                } catch (ActivityNotFoundException anfe) {
                    shareBody = TextJoiner.join(393, new StringBuilder(), shareBody);
                }
                i.setType(g.a.a.a_2.a(394));
                // The share text and subject go in as two extras on a typed intent, shown through
                // a chooser so the user picks the target app.
                String shareText = TextJoiner.join(395, new StringBuilder(), shareBody);
                String shareSub = g.a.a.a_2.a(396);
                i.putExtra(g.a.a.a_2.a(397), shareSub);
                i.putExtra(g.a.a.a_2.a(398), shareText);
                startActivity(Intent.createChooser(i, g.a.a.a_2.a(399)));
                return true;
            }

            case R.id.buy_solutions: {
                // Both dialogs use the activity stored in context, because a dialog needs a
                // window-bearing context rather than the application context.
                final Dialog buynow = new Dialog(context);
                buynow.setContentView(R.layout.buyremote);
                Button buy_androidatv = buynow.findViewById(R.id.buy_droboxtv_button);
                buy_androidatv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The application context can start the activity here because the call is
                        // made while this activity is in the foreground.
                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });
                Button buy_ftabox = buynow.findViewById(R.id.ftabox);
                buy_ftabox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);
                    }
                });
                Button buy_shop = buynow.findViewById(R.id.remote_shop);
                buy_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);
                    }
                });
                buynow.show();
                return true;
            }
            case R.id.stream: {
                final Dialog stream = new Dialog(context);
                stream.setContentView(R.layout.stream);
                Button moviesbutton = stream.findViewById(R.id.movies_button);
                moviesbutton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent);
                    }
                });
                Button buy_tvshows = stream.findViewById(R.id.tvshows);
                buy_tvshows.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent);
                    }
                });
                Button buy_tvguide = stream.findViewById(R.id.tvguide);
                buy_tvguide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent);
                    }
                });
                stream.show();
                return true;
            }

            case R.id.menu_vibrate: {
                SharedPreferences prefs = getSharedPreferences(g.a.a.a_2.a(374), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The item's current checked state decides the new value, so the menu, the
                // in-memory flag and the stored value all change together.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrationEnabled = false;
                    editor.putBoolean(g.a.a.a_2.a(375), false);
                } else {
                    item.setChecked(true);
                    vibrationEnabled = true;
                    editor.putBoolean(g.a.a.a_2.a(376), true);
                }
                // apply() writes in the background; vibrationEnabled already holds the new value,
                // so clicks do not wait on the write.
                editor.apply();
                return true;
            }

            case R.id.add_user: {
                i = new Intent(this, AddUser.class);
                startActivity(i);
                return true;
            }

            case R.id.remote: {
                i = new Intent(this, MainActivity.class);
                startActivity(i);
                return true;
            }

            case R.id.menu_launch_app: {
                // Hides the action bar with a toast; the long press on power shows it again.
                Toast.makeText(this, g.a.a.a_2.a(381), Toast.LENGTH_LONG).show();
                getSupportActionBar().hide();
                return true;
            }

            case R.id.menu_rate_this_app: {
                // startActivity throws ActivityNotFoundException when nothing handles the first
                // intent, and the catch then tries a second intent built from the same package
                // name.
                try {
                    i = new Intent(g.a.a.a_2.a(377),
                            Uri.parse(g.a.a.a_2.a(378) + this.getPackageName()));
                    startActivity(i);
                    return true;
                } catch (ActivityNotFoundException anfe) {
                    i = new Intent(g.a.a.a_2.a(379),
                            Uri.parse(g.a.a.a_2.a(380) + this.getPackageName()));
                    startActivity(i);
                    return true;
                }
            }

            case R.id.menu_mail: {
                // Builds an intent with both data and type set in one call, a one-element
                // recipient array and one further text extra, then opens a chooser.
                i = new Intent(g.a.a.a_2.a(382));
                i.setDataAndType(Uri.parse(g.a.a.a_2.a(383)), g.a.a.a_2.a(388));
                String[] recipients = {g.a.a.a_2.a(384)};
                i.putExtra(g.a.a.a_2.a(385), recipients);
                i.putExtra(g.a.a.a_2.a(386), g.a.a.a_2.a(387));
                startActivity(Intent.createChooser(i, g.a.a.a_2.a(389)));
                return true;
            }

            case R.id.menu_exit: {
                // Only this activity is finished; other activities in the task stay.
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // super.onPause runs first, then the class name is saved so the value is current every
        // time the activity leaves the foreground.
        super.onPause();
        // Saving last activity
        SharedPreferences prefs = getSharedPreferences(g.a.a.a_2.a(401), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
//get current activity name
        String actName = remfrag3.class.getName();
        editor.putString(g.a.a.a_2.a(402), actName);
        // commit() writes synchronously, so the name is stored before onPause returns, unlike the
        // apply() used by the vibrate toggle.
        editor.commit();
    }
}
