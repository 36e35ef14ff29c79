/*
 * Shows a remote-control keypad whose buttons each send one infrared code through the device's
 * ConsumerIrManager. In onCreate each button gets an IrClickListener holding an IrPattern that
 * parsePattern built from a stored code string. A click then buzzes or not, per the shared
 * vibrateEnabled flag, and either transmits or, when no IR emitter exists, shows a
 * BuyRemoteFragment. The options menu toggles and saves that flag, opens store, share, mail and
 * other screens, and hides the action bar, which a long press on the power button brings back. A
 * banner ad lives from create to destroy, and each pause records this class name in preferences.
 */
package in.dorriza.www.skyworthremotecontrol;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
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

public class remfrag2 extends AppCompatActivity {

    public Vibrator vibrator;
    public Context context;
    /**
     * Read from preferences in onCreate (default true), flipped by the vibrate menu item, and read
     * by every IrClickListener at click time, so a toggle affects the very next press.
     */
    public boolean vibrateEnabled;
    public MenuItem vibrateMenuItem;
    public AdView adView;
    /**
     * Assigned in onCreate before any key can be pressed; used only inside
     * IrClickListener.onClick.
     */
    public ConsumerIrManager irManager;

    static {
        // Touch string table entries 274 to 318 when the class is loaded.
        for (int index = 274; index <= 318; index++) {
            ResourceStrings.get(index);
        }
    }

    /**
     * Runs after onCreate, so vibrateEnabled already holds the saved value when the check mark is
     * set.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.datalist, menu);

        // Only the support MenuBuilder exposes setOptionalIconsVisible, which makes icons show in
        // the overflow list; the RestrictedApi suppression covers the use of that library-internal
        // class.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        // The datalist menu must contain this id, otherwise findItem yields null and the next call
        // throws.
        vibrateMenuItem = menu.findItem(R.id.menu_action_vibrate);
        vibrateMenuItem.setChecked(vibrateEnabled);

        return true;
    }

    /**
     * Holds one pattern parsed ahead of time in onCreate, so no string parsing happens per press;
     * as an inner class it reads the activity's vibrator, flag and irManager when clicked.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrPattern pattern;

        public IrClickListener(IrPattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public void onClick(View v) {
            // A 50 ms buzz gives tactile feedback; with feedback off, any vibration still running
            // is stopped instead.
            if (vibrateEnabled) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }

            if (irManager.hasIrEmitter()) {
                irManager.transmit(pattern.carrierFrequency, pattern.pattern);
            }

            // With no emitter nothing is sent; the dialog is shown in its place, so exactly one of
            // transmit or the dialog happens per click.
            if (!irManager.hasIrEmitter()) {
                BuyRemoteFragment buyRemoteFragment = new BuyRemoteFragment();
                buyRemoteFragment.show(getSupportFragmentManager(), ResourceStrings.get(196));
            }
        }
    }

    /**
     * carrierFrequency is in hertz and pattern holds alternating on/off durations in microseconds,
     * the form ConsumerIrManager.transmit takes.
     */
    public class IrPattern {
        public final int carrierFrequency;
        public final int[] pattern;

        public IrPattern(int carrierFrequency, int[] pattern) {
            this.carrierFrequency = carrierFrequency;
            this.pattern = pattern;
        }
    }

    /**
     * Splits the code string into words, discards the first, takes the second as a hex frequency
     * code, discards two more, and turns each remaining hex word into a duration of that many
     * carrier periods. Fewer than four words makes remove(0) throw IndexOutOfBoundsException, and
     * a non-hex word throws NumberFormatException; since this runs from onCreate, either stops the
     * screen from opening.
     */
    public final IrPattern parsePattern(String raw) {
        List<String> items = new ArrayList<String>(Arrays.asList(raw.split(ResourceStrings.get(271))));

        // Drop the leading word, read the hex frequency code, then skip the two words after it.
        items.remove(0);
        // Parsed as base 16, so a word "006D" gives 109.
        int freqCode = Integer.parseInt(items.remove(0), 16);
        items.remove(0);
        items.remove(0);

        // Worked example for code 109: 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 truncates
        // to 38029 Hz; the next line gives 1000000 / 38029 = 26 µs per period. A code of 0 divides
        // a double by zero, giving Integer.MAX_VALUE hz and a 0 µs period; a code so large that hz
        // truncates to 0 makes the next line throw ArithmeticException.
        int hz = (int) (1000000 / (freqCode * 0.241246));
        int us = 1000000 / hz;

        // Each duration is a whole multiple of the truncated period: with 26 µs, a word "0010"
        // (16) becomes 416.
        int[] pattern = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            pattern[i] = Integer.parseInt(items.get(i), 16) * us;
        }

        return new IrPattern(hz, pattern);
    }

    /**
     * Order matters here: preferences and irManager are set up here before any click can occur,
     * and every code string is parsed now rather than on press.
     */
    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and display of this window on non-secure screens.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_rm2);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vibrator = (Vibrator) getSystemService(ResourceStrings.get(197));
        context = this;
        // Loads the saved vibrate flag, defaulting to on when nothing has been saved yet.
        SharedPreferences sharedPreferences = this.getSharedPreferences(ResourceStrings.get(198),
                Context.MODE_PRIVATE);
        vibrateEnabled = sharedPreferences.getBoolean(ResourceStrings.get(199), true);

        View powerButton = findViewById(R.id.power_row_1);
        // Returning false leaves the long press unconsumed, so the button's click listener can
        // still fire after the action bar is shown.
        powerButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getSupportActionBar().show();
                return false;
            }
        });
        // The ad view is created in code and added to the banner container before loading;
        // onDestroy releases it.
        adView = new AdView(this,ResourceStrings.get(200), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner2_container);
        adContainer.addView(adView);
        adView.loadAd();
        irManager = (ConsumerIrManager) getSystemService(ResourceStrings.get(201));

        // Each key id is paired with its own code string; every pairing creates a separate
        // listener and pattern.
        findViewById(R.id.power_row_1).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(202))));
        findViewById(R.id.power_row_1).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(203))));
        findViewById(R.id.key_608).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(204))));
        findViewById(R.id.key_639).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(205))));
        findViewById(R.id.key_636).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(206))));
        findViewById(R.id.key_588).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(207))));
        findViewById(R.id.key_587).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(208))));
        findViewById(R.id.key_627).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(209))));
        findViewById(R.id.key_626).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(210))));
        findViewById(R.id.key_582).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(211))));
        findViewById(R.id.key_606).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(212))));
        findViewById(R.id.key_579).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(213))));
        findViewById(R.id.key_647).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(214))));
        findViewById(R.id.key_621).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(215))));
        findViewById(R.id.key_614).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(216))));
        findViewById(R.id.key_630).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(217))));
        findViewById(R.id.key_585).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(218))));
        findViewById(R.id.key_628).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(219))));
        findViewById(R.id.key_632).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(220))));
        findViewById(R.id.key_578).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(221))));
        findViewById(R.id.key_576).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(222))));
        findViewById(R.id.key_644).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(223))));
        findViewById(R.id.key_643).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(224))));
        findViewById(R.id.key_580).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(225))));
        findViewById(R.id.key_589).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(226))));
        findViewById(R.id.key_577).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(227))));
        findViewById(R.id.key_564).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(228))));
        findViewById(R.id.key_563).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(229))));
        findViewById(R.id.key_640).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(230))));
        findViewById(R.id.key_581).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(231))));
        findViewById(R.id.key_598).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(232))));
        findViewById(R.id.key_625).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(233))));
        findViewById(R.id.key_607).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(234))));
        findViewById(R.id.key_601).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(235))));
        findViewById(R.id.key_584).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(236))));
        findViewById(R.id.key_612).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(237))));
        findViewById(R.id.key_633).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(238))));
        findViewById(R.id.key_622).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(239))));
        findViewById(R.id.key_641).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(240))));
        findViewById(R.id.key_617).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(241))));
        findViewById(R.id.key_604).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(242))));
        findViewById(R.id.key_624).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(243))));
        findViewById(R.id.key_586).setOnClickListener(new IrClickListener(parsePattern(ResourceStrings.get(244))));
    }

    /**
     * The ad is destroyed before the superclass tears the activity down; the null check covers a
     * destroy that happens before onCreate reached the ad setup.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Every handled id returns true to mark the selection consumed; unknown ids fall through to
     * the superclass, which handles the up arrow enabled in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent, chooser;
        switch (item.getItemId()) {
            // Inverts the current check state: a checked item becomes unchecked, vibrateEnabled
            // becomes false and false is stored, and the reverse for an unchecked item.
            case R.id.menu_action_vibrate:
                SharedPreferences sharedPreferences = getSharedPreferences(ResourceStrings.get(245), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled = false;
                    editor.putBoolean(ResourceStrings.get(246), false);

                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    editor.putBoolean(ResourceStrings.get(247), true);
                }
                // apply writes asynchronously, so the menu handler returns without waiting for
                // disk.
                editor.apply();
                return true;
            // The first intent is tried; if no installed activity can handle it,
            // ActivityNotFoundException is caught and a second intent with another URI prefix plus
            // the package name is started.
            case R.id.action_update:
                try {
                    intent = new Intent(ResourceStrings.get(248), Uri
                            .parse(ResourceStrings.get(249) + this.getPackageName()));
                    startActivity(intent);
                }
                catch (android.content.ActivityNotFoundException ex) {
                    intent = new Intent(ResourceStrings.get(250), Uri.parse(ResourceStrings.get(251)
                            + this.getPackageName()));
                    startActivity(intent);
                }
                return true;
            // Builds a message intent with fixed data, type, one-element address array and
            // subject, and routes it through a chooser so the user picks the app.
            case R.id.action_bugs:
                intent = new Intent(ResourceStrings.get(253));
                intent.setDataAndType(Uri.parse(ResourceStrings.get(254)), ResourceStrings.get(259));
                String[] extraValues = {ResourceStrings.get(255)};
                intent.putExtra(ResourceStrings.get(256), extraValues);
                intent.putExtra(ResourceStrings.get(257), ResourceStrings.get(258));
                chooser = Intent.createChooser(intent, ResourceStrings.get(260));
                startActivity(chooser);
                return true;

            // The shared text and subject are built from the application package name; a chooser
            // lets the user choose the target app.
            case R.id.share:
                intent = new Intent(ResourceStrings.get(261));
                String path = getApplicationContext().getPackageName();
                ResourceStrings.get(262);
                try {
                    path = ResourceStrings.get(263) + path;
                } catch (android.content.ActivityNotFoundException ex) {
                    path = TextJoiner.join(264, new StringBuilder(), path);
                }
                intent.setType(ResourceStrings.get(265));
                String subject = TextJoiner.join(266, new StringBuilder(), path);
                String emailtext = ResourceStrings.get(267);
                intent.putExtra(ResourceStrings.get(268), emailtext);
                intent.putExtra(ResourceStrings.get(269), subject);
                chooser = Intent.createChooser(intent, ResourceStrings.get(270));
                startActivity(chooser);
                return true;

            // Plain in-app navigation; the current screen stays on the back stack, except for
            // action_exit, which finishes it.
            case R.id.action_akp:
                intent = new Intent(this, AddUser.class);
                startActivity(intent);
                return true;

            case R.id.action_remote:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;

            case R.id.action_exit:
                finish();
                return true;
            // Shows a long toast and hides the action bar; a long press on the power button brings
            // the bar back.
            case R.id.action_dr:

                Toast.makeText(this, ResourceStrings.get(252), Toast.LENGTH_LONG).show();
                getSupportActionBar().hide();
                return true;
            // Opens a dialog whose three buttons each start a different activity; the dialog stays
            // open while the started activity takes over, and each findViewById relies on the
            // fmore layout holding those ids.
            case R.id.action_shop:
                final Dialog fd = new Dialog(context);
                fd.setContentView(R.layout.fmore);

                Button buyrem = fd.findViewById(R.id.buyremoteplus);
                Button buyfixtv = fd.findViewById(R.id.buyfixtvbox);
                Button buyspares = fd.findViewById(R.id.buyspares);

                buyrem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(),buyremote.class);
                        startActivity(intent);
                    }
                });

                buyfixtv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(),buyftabox.class);
                        startActivity(intent);
                    }
                });

                buyspares.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(),buyshop.class);
                        startActivity(intent);
                    }
                });

                fd.show();

                return true;
            // Same pattern as the shop dialog, using the hmore layout and three other activities.
            case R.id.action_onmore:
                final Dialog moreapps = new Dialog(context);
                moreapps.setContentView(R.layout.hmore);

                Button buymov = moreapps.findViewById(R.id.buymovies);
                Button buytvseries = moreapps.findViewById(R.id.buytvseries);
                Button buytvguide = moreapps.findViewById(R.id.buytvguide);

                buymov.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(),buymovies.class);
                        startActivity(intent);
                    }
                });

                buytvseries.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(),buytvshows.class);
                        startActivity(intent);
                    }
                });

                buytvguide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(),buytvguide.class);
                        startActivity(intent);
                    }
                });

                moreapps.show();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each pause stores this activity's fully qualified class name under a fixed key; commit
     * writes synchronously before returning, so the value is on disk by the time the activity is
     * backgrounded.
     */
    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences userDetails = this.getSharedPreferences(ResourceStrings.get(272),Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = userDetails.edit();
        edit.putString(ResourceStrings.get(273),remfrag2.class.getName());
        edit.commit();
    }
}
