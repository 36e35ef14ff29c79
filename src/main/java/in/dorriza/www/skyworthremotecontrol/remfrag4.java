/*
 * Runs one screen of an infrared TV remote, built on the platform ConsumerIrManager. onCreate
 * binds each button of activity_remote4 to a pattern that parsePattern builds once from a hex code
 * string. A click vibrates if enabled, then sends that pattern, or opens BuyRemoteFragment when
 * the device has no emitter. vibrateEnabled is loaded from shared preferences in onCreate, shown
 * by the menu's vibrate item and toggled in onOptionsItemSelected. The options menu also opens
 * dialogs, share, mail and rating intents and other activities, and can hide the action bar; a
 * long press on key_615 shows it again.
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

/**
 * All fields except vibrateItem are assigned in onCreate before any click listener exists;
 * vibrateItem is only set once the options menu has been built.
 */
public class remfrag4 extends AppCompatActivity {

    /**
     * Holds this activity itself and is used as the context for the dialogs built in
     * onOptionsItemSelected.
     */
    public Context context;
    public ConsumerIrManager irManager;
    public AdView adView;
    public Vibrator vibrator;
    /**
     * Starts as the stored preference, or true when nothing is stored, and is flipped by the
     * vibrate menu item.
     */
    public boolean vibrateEnabled;
    public MenuItem vibrateItem;

    static {
        // Touch string entries 540 to 592 once at class load.
        for (int id = 540; id <= 592; id++) {
            g.a.a.a_2.a(id);
        }
    }

    /**
     * The lint suppression is there because MenuBuilder is a restricted support-library class, and
     * overflow icons are only turned on when the menu really is one.
     */
    @SuppressLint({"RestrictedApi"})
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // puts the menu on display pass the parameter and xml file location
        this.getMenuInflater().inflate(R.menu.menu_remote, menu);
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        // The vibrate item starts in the state onCreate already read, so the menu matches the
        // stored setting each time it is built.
        vibrateItem = menu.findItem(R.id.vibrate);

        vibrateItem.setChecked(vibrateEnabled);

        // return true to display the menu
        return true;
    }

    /** An infrared pattern: carrier frequency and timings. */
    public class IrPattern {
        /**
         * Carrier frequency in hertz, as passed to ConsumerIrManager.transmit.
         */
        public final int carrierFrequency;

        /**
         * Alternating on and off durations in microseconds, starting with an on period, as
         * transmit expects.
         */
        public final int[] timings;

        public IrPattern(final int carrierFrequency, final int[] timings) {
            this.carrierFrequency = carrierFrequency;
            this.timings = timings;
        }
    }

    /**
     * One instance is made per button in onCreate, so each code string is parsed once rather than
     * on every click.
     */
    public class PatternClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public PatternClickListener(final IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View view) {
            // A 50 ms buzz gives touch feedback; when vibration is off, cancel stops any vibration
            // still running.
            if (vibrateEnabled) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }
            if (irManager.hasIrEmitter()) {
                irManager.transmit(this.pattern.carrierFrequency, this.pattern.timings);
            }
            // Without an emitter, nothing is transmitted and BuyRemoteFragment is shown instead.
            if (!irManager.hasIrEmitter()) {
                new BuyRemoteFragment().show(getSupportFragmentManager(), g.a.a.a_2.a(454));
            }
        }
    }

    @Override
    @SuppressLint({"WrongViewCast"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_remote4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The vibrator is fetched before any listener is attached, because every click uses it.
        vibrator = (Vibrator) getSystemService(g.a.a.a_2.a(455));
        context = this;
        // Mode 0 is private preferences; a missing key yields true, so vibration is on by default.
        vibrateEnabled = getSharedPreferences(g.a.a.a_2.a(456), 0).getBoolean(g.a.a.a_2.a(457), true);
        findViewById(R.id.key_615).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed, so the key's click listener
                // set below can still run on release; this long press is the way back after the
                // settings item hides the action bar.
                remfrag4.this.getSupportActionBar().show();
                return false;
            }
        });
        // A 50 dp banner is created, added to banner_container and then loaded; onDestroy releases
        // it.
        adView = new AdView(this, g.a.a.a_2.a(458), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd();
        // irManager must be set before any PatternClickListener can fire, and the listeners are
        // only attached after this line.
        irManager = (ConsumerIrManager) getSystemService(g.a.a.a_2.a(459));
        // Entries 460 to 510 go, in order, to the buttons below; a malformed code string throws
        // here and stops onCreate, so no button would work.
        findViewById(R.id.key_615).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(460))));
        findViewById(R.id.key_564).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(461))));
        findViewById(R.id.key_648).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(462))));
        findViewById(R.id.key_616).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(463))));
        findViewById(R.id.key_629).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(464))));
        findViewById(R.id.key_608).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(465))));
        findViewById(R.id.key_639).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(466))));
        findViewById(R.id.key_636).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(467))));
        findViewById(R.id.key_588).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(468))));
        findViewById(R.id.key_587).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(469))));
        findViewById(R.id.key_627).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(470))));
        findViewById(R.id.key_626).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(471))));
        findViewById(R.id.key_582).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(472))));
        findViewById(R.id.key_606).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(473))));
        findViewById(R.id.key_623).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(474))));
        findViewById(R.id.key_647).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(475))));
        findViewById(R.id.key_589).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(476))));
        findViewById(R.id.key_578).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(477))));
        findViewById(R.id.key_576).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(478))));
        // The power button goes through the same listener and parsing path as the numbered keys.
        findViewById(R.id.power_row_1).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(479))));
        findViewById(R.id.key_605).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(480))));
        findViewById(R.id.key_644).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(481))));
        findViewById(R.id.key_643).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(482))));
        findViewById(R.id.key_601).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(483))));
        findViewById(R.id.key_628).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(484))));
        findViewById(R.id.key_640).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(485))));
        findViewById(R.id.key_598).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(486))));
        findViewById(R.id.key_625).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(487))));
        findViewById(R.id.key_581).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(488))));
        findViewById(R.id.key_607).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(489))));
        findViewById(R.id.key_632).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(490))));
        findViewById(R.id.key_597).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(491))));
        findViewById(R.id.key_624).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(492))));
        findViewById(R.id.key_600).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(493))));
        findViewById(R.id.key_586).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(494))));
        findViewById(R.id.key_617).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(495))));
        findViewById(R.id.key_612).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(496))));
        findViewById(R.id.key_633).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(497))));
        findViewById(R.id.key_604).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(498))));
        findViewById(R.id.key_565).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(499))));
        findViewById(R.id.key_566).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(500))));
        findViewById(R.id.key_567).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(501))));
        findViewById(R.id.key_568).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(502))));
        findViewById(R.id.key_569).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(503))));
        findViewById(R.id.key_570).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(504))));
        findViewById(R.id.key_571).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(505))));
        findViewById(R.id.key_572).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(506))));
        findViewById(R.id.key_620).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(507))));
        findViewById(R.id.key_591).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(508))));
        findViewById(R.id.key_645).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(509))));
        findViewById(R.id.key_574).setOnClickListener(new PatternClickListener(parsePattern(g.a.a.a_2.a(510))));
    }

    @Override
    public void onDestroy() {
        // adView is only set in onCreate, so the check covers a destroy before that point; the ad
        // is released before the activity's own teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Parses a hex IR code: a frequency word followed by timings counted in carrier cycles. */
    public final IrPattern parsePattern(String code) {
        // After the split, token 0 is dropped, token 1 is the hex frequency word, tokens 2 and 3
        // are dropped, and the rest are timings; fewer than four tokens make remove(0) throw
        // IndexOutOfBoundsException.
        List<String> tokens = new ArrayList<>(Arrays.asList(code.split(g.a.a.a_2.a(537))));
        tokens.remove(0);
        double frequencyCode = Integer.parseInt(tokens.remove(0), 16);
        tokens.remove(0);
        tokens.remove(0);
        // For a frequency word 006D (109): 109 × 0.241246 ≈ 26.2958, and 1000000 / 26.2958 ≈
        // 38028.9, truncated to 38028 Hz.
        int frequency = (int) (1000000.0d / (frequencyCode * 0.241246d));
        // Integer division gives whole microseconds per carrier cycle: 1000000 / 38028 = 26, so
        // every timing is rounded down with it.
        int cycleLength = 1000000 / frequency;
        int[] timings = new int[tokens.size()];
        for (int index = 0; index < tokens.size(); index++) {
            // Each timing token counts carrier cycles; token 0010 (16) becomes 16 × 26 = 416
            // microseconds, and a non-hex token throws NumberFormatException.
            timings[index] = Integer.parseInt(tokens.get(index), 16) * cycleLength;
        }
        return new IrPattern(frequency, timings);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only share, report_bug and remote assign this and break to the shared startActivity at
        // the end; every other case returns on its own.
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.aa_options:
                // Each of the three buttons starts its own activity; the dialog is not dismissed
                // and stays open behind it.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_shop);
                Button button = dialog.findViewById(R.id.shopcluesbutton);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(intent);
                    }
                });


                button = dialog.findViewById(R.id.flipkartbutton);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(intent);
                    }
                });

                button = dialog.findViewById(R.id.amazonbutton);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(intent);
                    }
                });

                dialog.show();
                return true;


            case R.id.share:
                // Builds a share intent whose text extra is joined from entry 532 and the package
                // string, wrapped in a chooser.
                Intent i = new Intent(g.a.a.a_2.a(527));
                String appPackageName = getApplicationContext().getPackageName();
                g.a.a.a_2.a(528);
                try {
                    appPackageName = g.a.a.a_2.a(529) + appPackageName;
                } catch (ActivityNotFoundException e) {
                    appPackageName = TextJoiner.join(530, new StringBuilder(), appPackageName);
                }
                i.setType(g.a.a.a_2.a(531));
                String text = TextJoiner.join(532, new StringBuilder(), appPackageName);
                String subject = g.a.a.a_2.a(533);
                i.putExtra(g.a.a.a_2.a(534), subject);
                i.putExtra(g.a.a.a_2.a(535), text);
                intent = Intent.createChooser(i, g.a.a.a_2.a(536));
                break;
            case R.id.report_bug:
                // Builds a mail intent with a recipient array and a subject extra, shown through a
                // chooser so the user picks the app.
                Intent email = new Intent(g.a.a.a_2.a(519));
                email.setDataAndType(Uri.parse(g.a.a.a_2.a(520)), g.a.a.a_2.a(525));
                String[] recipients = {g.a.a.a_2.a(521)};
                email.putExtra(g.a.a.a_2.a(522), recipients);
                email.putExtra(g.a.a.a_2.a(523), g.a.a.a_2.a(524));
                intent = Intent.createChooser(email, g.a.a.a_2.a(526));
                break;
            case R.id.exit:
                finish();
                return true;

            case R.id.rate:
                // The first intent is tried; if no activity handles it, the
                // ActivityNotFoundException falls through to the second URI, and both append this
                // package name.
                try {
                    startActivity(new Intent(g.a.a.a_2.a(514), Uri.parse(g.a.a.a_2.a(515) + getPackageName()))); return
                            true;
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(g.a.a.a_2.a(516), Uri.parse(g.a.a.a_2.a(517) + getPackageName()))); return
                            true;
                }
            case R.id.test_drive:
                // Same pattern as the first dialog: each button starts a different activity and
                // the dialog stays open.
                final Dialog dialog2 = new Dialog(context);
                dialog2.setContentView(R.layout.dialog_watch);
                Button button2 = dialog2.findViewById(R.id.watchmovies);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(intent);
                    }
                });


                button2 = dialog2.findViewById(R.id.gettvguide);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(intent);
                    }
                });

                button2 = dialog2.findViewById(R.id.watchtv);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(intent);
                    }
                });

                dialog2.show();
                return true;
            case R.id.add_user:
                Intent intent2 = new Intent(this, AddUser.class);
                startActivity(intent2);
                return true;

            case R.id.remote:
                // MainActivity is started through the shared startActivity after the switch.
                intent = new Intent(this, MainActivity.class);
                break;

            case R.id.menu_settings:
                Toast.makeText(this, g.a.a.a_2.a(518), Toast.LENGTH_LONG).show();
                // The action bar, and with it this menu, stays hidden until a long press on
                // key_615 shows it again.
                getSupportActionBar().hide();
                return true;

            case R.id.vibrate:
                SharedPreferences settings = getSharedPreferences(g.a.a.a_2.a(511), 0);
                SharedPreferences.Editor editor = settings.edit();
                // The item's check state, the field and the stored value are flipped together, so
                // clicks and the next onCreate both see the new choice.
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                    vibrateEnabled = false;
                    editor.putBoolean(g.a.a.a_2.a(512), false);
                } else {
                    menuItem.setChecked(true);
                    vibrateEnabled = true;
                    editor.putBoolean(g.a.a.a_2.a(513), true);
                }
                // apply writes the change in the background without blocking the menu click.
                editor.apply();
                return true;
            default:
                // Unhandled items, including the home-up arrow turned on in onCreate, go to the
                // superclass.
                return super.onOptionsItemSelected(menuItem);
        }
        // Reached only by the cases that broke out of the switch with intent assigned.
        startActivity(intent);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each time the screen leaves the foreground, this class name is stored in private
        // preferences.
        SharedPreferences settings = getSharedPreferences(g.a.a.a_2.a(538), 0);
        SharedPreferences.Editor editor;
        editor = settings.edit();
        editor.putString(g.a.a.a_2.a(539), remfrag4.class.getName());
        // Commit the edits!
        editor.commit();

    }

}
