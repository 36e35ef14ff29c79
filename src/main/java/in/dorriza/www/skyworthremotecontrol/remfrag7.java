/*
 * Runs one infrared remote screen: each button sends an infrared code parsed from a resource
 * string, with optional vibration and an options menu. onCreate loads the vibration setting,
 * places an ad banner, fetches the IR service and parses every code up front, wrapping each in an
 * IrClickListener. A click reads the shared vibrateEnabled, vibrator and irManager fields when it
 * runs, so a menu toggle takes effect on the next press. The menu also switches vibration, opens
 * purchase dialogs, shares, reports or navigates, and onPause stores this class name in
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

import app.text.strings.ResourceStrings;
import app.remote.ui.BuyRemoteFragment;
import app.util.text.join.TextJoiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remfrag7 extends AppCompatActivity {
    /**
     * Assigned in onCreate after the listeners are attached, but listeners read it only when
     * clicked, so it is set before any press can reach it.
     */
    public ConsumerIrManager irManager;

    public AdView adView;

    public MenuItem vibrateItem;
    /**
     * Loaded from preferences in onCreate (default true), flipped by the vibrate menu item, and
     * read on every button press.
     */
    public boolean vibrateEnabled;
    public Vibrator vibrator;

    static {
        // Decode strings 916 to 961 when the class is loaded.
        for (int index = 916; index <= 961; index++) {
            ResourceStrings.get(index);
        }
    }

    /**
     * Holds one transmit-ready code: carrier frequency in hertz and on/off durations in
     * microseconds, as ConsumerIrManager.transmit expects. The array is stored as given, not
     * copied.
     */
    public class IrCode {
        public final int frequency;
        public final int[] pattern;

        public IrCode(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    /**
     * Inner class, so it reads the activity's current fields at click time rather than values
     * captured at construction.
     */
    public class IrClickListener implements View.OnClickListener {
        public final IrCode code;

        public IrClickListener(IrCode code) {
            this.code = code;
        }

        @Override
        public void onClick(View view) {
            // Gives a 50 ms buzz when vibration is on; otherwise cancels any vibration still
            // running.
            if(vibrateEnabled) {
                vibrator.vibrate(50);
            } else {
                vibrator.cancel();
            }
            // Sends the stored frequency and pattern only when the device reports an IR emitter.
            if (irManager.hasIrEmitter()) {
                irManager.transmit(code.frequency, code.pattern);
            }
            // Without an emitter, shows BuyRemoteFragment instead of transmitting, tagged with
            // resource string 837.
            if (!irManager.hasIrEmitter()) {
                new BuyRemoteFragment().show(getSupportFragmentManager(), ResourceStrings.get(837));

            }
        }
    }
    /**
     * Set to this activity in onCreate and used as the owner of the menu's dialogs.
     */
    public Context context;

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remdummy, menu);
        // setOptionalIconsVisible is a restricted AppCompat API, hence the suppression; it makes
        // menu item icons show in the overflow list.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        vibrateItem = menu.findItem(R.id.vibrate);
        // onCreate has already loaded vibrateEnabled, so the checkbox opens matching the saved
        // setting.
        vibrateItem.setChecked(vibrateEnabled);
        return true;
    }

    /**
     * Splits a hex code string on the separator from resource 913 and builds an IrCode. Throws if
     * fewer than four tokens exist or any token is not hex, and since onCreate parses every
     * button's code, such a failure stops the screen from opening.
     */
    public final IrCode parseIrCode(String s) {
        List<String> parts = new ArrayList<String>(Arrays.asList(s.split(ResourceStrings.get(913))));
        // Token 0 is dropped, token 1 is the frequency word, and tokens 2 and 3 are dropped;
        // everything after them is the timing list.
        parts.remove(0);
        int frequency = Integer.parseInt(parts.remove(0), 16);
        parts.remove(0);
        parts.remove(0);
        // Example: frequency word 006D is 109; 109 * 0.241246 is about 26.296, and 1000000 /
        // 26.296 truncates to 38028 Hz.
        int frequencyHz = (int) (1000 * 1000 / (frequency * 0.241246));
        // Length of one carrier cycle in whole microseconds; for 38028 Hz the integer division
        // gives 26.
        int period = 1000000 / frequencyHz;

        int[] pattern = new int[parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            // Each hex count becomes microseconds: with period 26, a token 0016 (22) gives 572.
            // Truncating period means long patterns come out slightly shorter than the exact cycle
            // counts.
            pattern[i] = Integer.parseInt(parts.get(i), 16) * period;
        }
        return new IrCode(frequencyHz, pattern);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and display on non-secure screens for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_remdummy);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        vibrator = (Vibrator) getSystemService(ResourceStrings.get(838));
        context = this;

        SharedPreferences settings = getSharedPreferences(ResourceStrings.get(839),MODE_PRIVATE);
        // Vibration defaults to on when nothing has been saved yet.
        vibrateEnabled = settings.getBoolean(ResourceStrings.get(840),true);

        // Returning false leaves the long press unconsumed, so lifting the finger still delivers
        // the normal click and transmits power. The action bar shown here is hidden again by the
        // changelanguage menu item.
        findViewById(R.id.b_power).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                getSupportActionBar().show();
                return false;
            }
        });

        // Banner is created, added to the layout container, and then loaded; onDestroy releases
        // it.
        adView = new AdView(this, ResourceStrings.get(841), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        irManager = (ConsumerIrManager) getSystemService(ResourceStrings.get(842));

        // Each button gets its own listener with its code parsed once here, so presses do no
        // string parsing. Resource indices run 843 to 886 in the same order as these lines.
        findViewById(R.id.b_power).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(843))));
        findViewById(R.id.mute).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(844))));
        findViewById(R.id.frds).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(845))));
        findViewById(R.id.side).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(846))));
        findViewById(R.id.netflix).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(847))));
        findViewById(R.id.up).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(848))));
        findViewById(R.id.b_menu).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(849))));
        findViewById(R.id.guide).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(850))));
        findViewById(R.id.info).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(851))));
        findViewById(R.id.left).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(852))));
        findViewById(R.id.b_up).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(853))));
        findViewById(R.id.right).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(854))));
        findViewById(R.id.b_ok).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(855))));
        findViewById(R.id.back).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(856))));
        findViewById(R.id.down).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(857))));
        findViewById(R.id.smartcard).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(858))));
        findViewById(R.id.sks).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(859))));
        findViewById(R.id.n1).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(860))));
        findViewById(R.id.n2).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(861))));
        findViewById(R.id.n3).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(862))));
        findViewById(R.id.n4).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(863))));
        findViewById(R.id.n5).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(864))));
        findViewById(R.id.n6).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(865))));
        findViewById(R.id.n7).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(866))));
        findViewById(R.id.n8).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(867))));
        findViewById(R.id.n9).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(868))));
        findViewById(R.id.dot).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(869))));
        findViewById(R.id.n0).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(870))));
        findViewById(R.id.ap).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(871))));
        findViewById(R.id.av).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(872))));
        findViewById(R.id.playpause).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(873))));
        findViewById(R.id.bk1).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(874))));
        findViewById(R.id.ff).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(875))));
        findViewById(R.id.b_up1).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(876))));
        findViewById(R.id.brik).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(877))));
        findViewById(R.id.netflix_).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(878))));
        findViewById(R.id.playstore).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(879))));
        findViewById(R.id.amazon).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(880))));
        findViewById(R.id.ok).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(881))));
        findViewById(R.id.left_).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(882))));
        findViewById(R.id.right1).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(883))));
        findViewById(R.id.wf).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(884))));
        findViewById(R.id.b_up2).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(885))));
        findViewById(R.id.b_menu2).setOnClickListener(new IrClickListener(parseIrCode(ResourceStrings.get(886))));
    }
    @Override
    public void onDestroy() {
        // The null check guards the case where onCreate did not reach the ad creation.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Dialog dialog;
        Intent intent;
        switch (item.getItemId()) {
            case R.id.vibrate:
                // Opens the preferences file named by resource 887; the new value is written under
                // index 888 when turning off and 889 when turning on.
                SharedPreferences.Editor editor = getSharedPreferences(ResourceStrings.get(887),MODE_PRIVATE).edit();

                // Flips the checkbox, the live field and the stored value together, so the next
                // press and the next launch agree.
                if (item.isChecked()) {
                    item.setChecked(false);
                    vibrateEnabled= false;
                    editor.putBoolean(ResourceStrings.get(888), false);
                } else {
                    item.setChecked(true);
                    vibrateEnabled = true;
                    editor.putBoolean(ResourceStrings.get(889), true);
                }
                // apply() writes asynchronously, so the menu returns without waiting for disk.
                editor.apply();
                return true;

            case R.id.changelanguage:
                Toast.makeText(this, ResourceStrings.get(894), Toast.LENGTH_LONG).show();
                // Hides the action bar until the power button is long-pressed again.
                getSupportActionBar().hide();
                return true;

            case R.id.tvmvies:
                // Builds a fresh dialog on each selection; its three buttons each start a separate
                // purchase activity and do not dismiss the dialog themselves.
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_prize_tvmvies);
                Button studentprize1 = dialog.findViewById(R.id.studentprize1);
                studentprize1.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        Intent buyIntent = new Intent(getApplicationContext(), buymovies.class);
                        startActivity(buyIntent);
                    }
                });
                Button familyprize2 = dialog.findViewById(R.id.familyprize2);
                familyprize2.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        Intent buyIntent = new Intent(getApplicationContext(), buytvshows.class);
                        startActivity(buyIntent);
                    }
                });
                Button proffesionalprize2 = dialog.findViewById(R.id.proffesionalprize2);
                proffesionalprize2.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        Intent buyIntent = new Intent(getApplicationContext(), buytvguide.class);
                        startActivity(buyIntent);
                    }
                });
                dialog.show();
                return true;

            case R.id.removeads:
                // First tries the intent built from resources 890 and 891 plus the package name;
                // if no activity handles it, the catch builds the intent from 892 and 893.
                try {
                    intent = new Intent(ResourceStrings.get(890), Uri.parse(ResourceStrings.get(891) + getPackageName()));
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(ResourceStrings.get(892), Uri.parse(ResourceStrings.get(893) + getPackageName()));
                }
                // Only the fallback path reaches here, and it is started outside the try, so a
                // failure of this intent is not caught.
                startActivity(intent);

                return true;

            case R.id.report_bug:
                // Fills in data, type and two extras from resources and shows a chooser titled by
                // resource 902 rather than a default handler.
                intent = new Intent(ResourceStrings.get(895));
                intent.setDataAndType(Uri.parse(ResourceStrings.get(896)), ResourceStrings.get(901));
                String[] extraArray = {ResourceStrings.get(897)};
                intent.putExtra(ResourceStrings.get(898), extraArray);
                intent.putExtra(ResourceStrings.get(899), ResourceStrings.get(900));
                startActivity(Intent.createChooser(intent, ResourceStrings.get(902)));
                return true;

            case R.id.share:
                // The package name gets the resource 905 prefix and is then joined through
                // TextJoiner with index 908; the result becomes the extra under key 911, alongside
                // a fixed extra under key 910.
                intent = new Intent(ResourceStrings.get(903));
                String sAux1 = getApplicationContext().getPackageName();
                ResourceStrings.get(904);
                try {
                    sAux1 = ResourceStrings.get(905) + sAux1;
                } catch (ActivityNotFoundException anfe) {
                    sAux1 = TextJoiner.join(906, new StringBuilder(), sAux1);
                }
                intent.setType(ResourceStrings.get(907));
                sAux1 = TextJoiner.join(908, new StringBuilder(), sAux1);
                String extraValue = ResourceStrings.get(909);
                intent.putExtra(ResourceStrings.get(910), extraValue);
                intent.putExtra(ResourceStrings.get(911), sAux1);
                startActivity(Intent.createChooser(intent, ResourceStrings.get(912)));
                return true;
            case R.id.remoteprize:
                // Same pattern as the tvmvies dialog, with three buttons leading to other purchase
                // activities.
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_prize_remoteprize);
                Button studentprize = dialog.findViewById(R.id.studentprize);
                studentprize.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        Intent buyIntent = new Intent(getApplicationContext(), buyremote.class);
                        startActivity(buyIntent);
                    }
                });
                Button familyprize = dialog.findViewById(R.id.familyprize);
                familyprize.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        Intent buyIntent = new Intent(getApplicationContext(), buyftabox.class);
                        startActivity(buyIntent);
                    }
                });
                Button proffesionalprize = dialog.findViewById(R.id.proffesionalprize);
                proffesionalprize.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        Intent buyIntent = new Intent(getApplicationContext(), buyshop.class);
                        startActivity(buyIntent);
                    }
                });
                dialog.show();
                return true;

            // Opens the AddUser screen on top of this one; this activity stays in the back stack.
            case R.id.adduser:
                Intent i = new Intent(this, AddUser.class);
                startActivity(i);
                return true;
            case R.id.remote:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            case R.id.exit:
                // Closes only this activity; onPause still runs first and records the class name.
                finish();
                return true;
            default:
                // Unhandled items, including the home-as-up arrow enabled in onCreate, fall
                // through to the framework.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores this class's fully qualified name under key 915 in the preferences file named by
        // resource 914 each time the screen leaves the foreground.
        SharedPreferences sharedPref = getSharedPreferences(ResourceStrings.get(914), MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putString(ResourceStrings.get(915), remfrag7.class.getName());
        // commit() writes synchronously, so the value is on disk before onPause returns.
        edit.commit();
    }

}
