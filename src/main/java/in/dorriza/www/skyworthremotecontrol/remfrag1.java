/*
 * Runs an Android screen that acts as an infrared TV remote with a banner ad and an options menu.
 * onCreate turns one text entry per button into an IrPattern with parsePattern and attaches an
 * IrClickListener to that button. When a button is tapped, the listener vibrates or cancels
 * vibration, then either transmits the pattern through ConsumerIrManager or shows
 * BuyRemoteFragment if there is no emitter. The shared flag vibrateEnabled is loaded in onCreate,
 * shown as the menu check mark, changed from the menu and read on every tap. Other menu items open
 * dialogs and start activities or intents, and onPause stores this class's name in preferences.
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

public class remfrag1 extends AppCompatActivity {

	public AdView adView;
	public ConsumerIrManager irManager;
	public Vibrator vibrator;
	public MenuItem vibrateItem;
	/**
	 * Loaded in onCreate from preferences, defaulting to true, so it must be set before
	 * onCreateOptionsMenu copies it onto vibrateItem. Only the Vibrate menu item changes it
	 * afterwards.
	 */
	public boolean vibrateEnabled;
	/**
	 * Set to this activity in onCreate and used as the Dialog context in the menu handlers.
	 */
	public Context context;

	// Resolves the string entries 157 to 195 when the class is loaded
	static {
		g.a.a.a_2.a(157);
		g.a.a.a_2.a(158);
		g.a.a.a_2.a(159);
		g.a.a.a_2.a(160);
		g.a.a.a_2.a(161);
		g.a.a.a_2.a(162);
		g.a.a.a_2.a(163);
		g.a.a.a_2.a(164);
		g.a.a.a_2.a(165);
		g.a.a.a_2.a(166);
		g.a.a.a_2.a(167);
		g.a.a.a_2.a(168);
		g.a.a.a_2.a(169);
		g.a.a.a_2.a(170);
		g.a.a.a_2.a(171);
		g.a.a.a_2.a(172);
		g.a.a.a_2.a(173);
		g.a.a.a_2.a(174);
		g.a.a.a_2.a(175);
		g.a.a.a_2.a(176);
		g.a.a.a_2.a(177);
		g.a.a.a_2.a(178);
		g.a.a.a_2.a(179);
		g.a.a.a_2.a(180);
		g.a.a.a_2.a(181);
		g.a.a.a_2.a(182);
		g.a.a.a_2.a(183);
		g.a.a.a_2.a(184);
		g.a.a.a_2.a(185);
		g.a.a.a_2.a(186);
		g.a.a.a_2.a(187);
		g.a.a.a_2.a(188);
		g.a.a.a_2.a(189);
		g.a.a.a_2.a(190);
		g.a.a.a_2.a(191);
		g.a.a.a_2.a(192);
		g.a.a.a_2.a(193);
		g.a.a.a_2.a(194);
		g.a.a.a_2.a(195);
	}

	// Class representing an IR pattern
	public class IrPattern {

		/**
		 * Carrier frequency in hertz, passed as the first argument of ConsumerIrManager.transmit.
		 */
		public final int frequency;
		/**
		 * Alternating on and off durations in microseconds, each a count from the source text
		 * times one carrier period.
		 */
		public final int[] pattern;

		public IrPattern(int frequency, int[] pattern) {

			this.frequency = frequency;
			this.pattern = pattern;
		}
	}

	// Parses the source data and returns an IR pattern
	public final IrPattern parsePattern(String text) {

		// Arrays.asList returns a fixed-size list, so it is copied into an ArrayList because the
		// remove calls below would otherwise throw UnsupportedOperationException. The separator is
		// the value for index 154.
		List<String> parts = new ArrayList<String>(Arrays.asList(text.split(g.a.a.a_2.a(154))));
		// The first token is dropped unread. The second is the hex length word, and the next two
		// are also dropped, so text with fewer than four tokens throws IndexOutOfBoundsException.
		parts.remove(0);
		int length = Integer.parseInt(parts.remove(0), 16);
		parts.remove(0);
		parts.remove(0);

		// Example: a length token of 006D is 109, and 109 * 0.241246 = 26.2958, so freq is 1000000
		// / 26.2958 = 38028.9. The int cast truncates this to 38028 Hz.
		double freq = 1000000D / (length * 0.241246);
		int frequency = (int)freq;
		// unit is one carrier period in whole microseconds. With 38028 Hz, 1000000 / 38028 gives
		// 26. A length of 0 makes freq infinite, the cast gives Integer.MAX_VALUE and unit becomes
		// 0. A length large enough to truncate frequency to 0 throws ArithmeticException here.
		int unit = 1000000 / frequency;

		// Each remaining hex token becomes one duration. For example, 0010 is 16, and with unit 26
		// it becomes 416 microseconds. A token that is not hex throws NumberFormatException.
		int[] pattern = new int[parts.size()];
		for (int i = 0; i < parts.size(); i++)
			pattern[i] = Integer.parseInt(parts.get(i), 16) * unit;

		return new IrPattern(frequency, pattern);
	}

	// Listener for IR button clicks
	public class IrClickListener implements View.OnClickListener {

		public final IrPattern pattern;

		public IrClickListener(IrPattern pattern) {this.pattern = pattern;}

		/**
		 * hasIrEmitter is checked twice, so exactly one of the two branches runs on each tap. The
		 * vibration or cancel always comes first.
		 */
		@Override public void onClick(View v) {

			// Give feedback from the vibrator
			if (vibrateEnabled) vibrator.vibrate(50L);

			else vibrator.cancel();

			// Transmit the pattern
			if (irManager.hasIrEmitter()) irManager.transmit(pattern.frequency, pattern.pattern);
			// Without an emitter nothing is transmitted and BuyRemoteFragment is shown instead.
			// The vibration above still happens first.
			if (!irManager.hasIrEmitter()) {
				// The value for index 85 is the tag used for the fragment transaction.
				new BuyRemoteFragment().show(getSupportFragmentManager(), g.a.a.a_2.a(85));
			}
		}

	}

	/**
	 * RestrictedApi is suppressed because setOptionalIconsVisible is a MenuBuilder method outside
	 * the public menu API. Enabling it lets overflow items show their icons.
	 */
	@SuppressLint("RestrictedApi") @Override public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);

		if (menu instanceof MenuBuilder) {((MenuBuilder) menu).setOptionalIconsVisible(true);}

		vibrateItem = menu.findItem(R.id.vibrate_item);
		// The check mark is taken from vibrateEnabled rather than from the menu resource.
		// onOptionsItemSelected later uses the item's checked state to decide which way to toggle.
		vibrateItem.setChecked(vibrateEnabled);

		return true;
	}


	@SuppressLint("WrongViewCast") @Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE stops this window from being captured in screenshots or shown on non-secure
		// displays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.fragment1);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// initialize vibrator and its state
		vibrator = (Vibrator) getSystemService(g.a.a.a_2.a(86));
		context = this;

		SharedPreferences sp = (getSharedPreferences(g.a.a.a_2.a(87), 0));
		// A missing entry reads as true, so vibration is on until the menu turns it off.
		vibrateEnabled = sp.getBoolean(g.a.a.a_2.a(88),true);

		View powerButton = findViewById(R.id.power);
		// This long-click listener brings back the action bar that the send_feed item hides.
		// Returning false leaves the long press unconsumed, so releasing it can still run the
		// power button's click listener set below.
		powerButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				getSupportActionBar().show();
				return false;
			}
		});


		// Banner Ad operations
		adView = new AdView(this, g.a.a.a_2.a(89), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.banner_container);
		// The AdView is added to the container before loadAd. It is released in onDestroy.
		adContainer.addView(adView);
		adView.loadAd();


		// Buttons and their onclick listeners
		irManager = (ConsumerIrManager) getSystemService(g.a.a.a_2.a(90));



		View volume_up = findViewById(R.id.volume_up);
		// Each button follows the same steps. Its text is parsed once here, and the resulting
		// IrPattern is held by its own listener, so a malformed entry makes onCreate throw before
		// the screen is usable.
		volume_up.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(91))));

		// This is the same view as powerButton, so it carries both the long-click listener and
		// this click listener.
		View power = findViewById(R.id.power);
		power.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(92))));

		View a1 = findViewById(R.id.a1);
		a1.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(93))));

		View internet = findViewById(R.id.internet);
		internet.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(94))));

		View text = findViewById(R.id.text);
		text.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(95))));

		View menu = findViewById(R.id.menu);
		menu.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(96))));

		View home = findViewById(R.id.home);
		home.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(97))));

		View tv = findViewById(R.id.tv);
		tv.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(98))));

		View source = findViewById(R.id.source);
		source.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(99))));

		View favourite = findViewById(R.id.favourite);
		favourite.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(100))));

		View record = findViewById(R.id.record);
		record.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(101))));

		View sound = findViewById(R.id.sound);
		sound.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(102))));

		View screen = findViewById(R.id.screen);
		screen.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(103))));

		View up = findViewById(R.id.up);
		up.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(104))));

		View left = findViewById(R.id.left);
		left.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(105))));

		View ok = findViewById(R.id.ok);
		ok.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(106))));

		View right = findViewById(R.id.right);
		right.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(107))));

		View down = findViewById(R.id.down);
		down.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(108))));

		View zoom = findViewById(R.id.zoom);
		zoom.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(109))));

		View volume_down = findViewById(R.id.volume_down);
		volume_down.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(110))));

		View guide = findViewById(R.id.guide);
		guide.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(111))));

		View back = findViewById(R.id.back);
		back.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(112))));

		View num_1 = findViewById(R.id.num_1);
		num_1.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(113))));

		View num_2 = findViewById(R.id.num_2);
		num_2.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(114))));

		View num_3 = findViewById(R.id.num_3);
		num_3.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(115))));

		View channel_up = findViewById(R.id.channel_up);
		channel_up.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(116))));

		View num_4 = findViewById(R.id.num_4);
		num_4.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(117))));

		View num_5 = findViewById(R.id.num_5);
		num_5.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(118))));

		View num_6 = findViewById(R.id.num_6);
		num_6.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(119))));

		View setting = findViewById(R.id.setting);
		setting.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(120))));

		View num_7 = findViewById(R.id.num_7);
		num_7.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(121))));

		View num_8 = findViewById(R.id.num_8);
		num_8.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(122))));

		View num_9 = findViewById(R.id.num_9);
		num_9.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(123))));

		View channel_down = findViewById(R.id.channel_down);
		channel_down.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(124))));

		View num_0 = findViewById(R.id.num_0);
		num_0.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(125))));

		View sleep = findViewById(R.id.sleep);
		sleep.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(126))));

		View mute = findViewById(R.id.mute);
		mute.setOnClickListener(new IrClickListener(parsePattern(g.a.a.a_2.a(127))));
	}

	@Override public void onDestroy() {
		// The null check covers onDestroy running without onCreate having reached the adView
		// assignment.
		if (adView != null) adView.destroy();
		super.onDestroy();
	}


	@Override public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case R.id.home_action_bar:
				finish();
				return true;

			// Listener for click on the Vibrate option
			case R.id.vibrate_item:

				// The toggle is driven by the item's current check mark. The field, the check mark
				// and the stored boolean are changed together, so the next onCreate restores the
				// chosen state.
				SharedPreferences s = getSharedPreferences(g.a.a.a_2.a(128), 0);
				SharedPreferences.Editor editor = s.edit();

				if (item.isChecked()) {
					item.setChecked(false);
					vibrateEnabled = false;
					editor.putBoolean(g.a.a.a_2.a(129), false);
				} else {
					item.setChecked(true);
					vibrateEnabled = true;
					editor.putBoolean(g.a.a.a_2.a(130),true);
				}
				// apply writes the change in the background, so this handler returns without
				// waiting for the disk.
				editor.apply();

				return true;

			// dialog offering the movie, TV show and TV guide screens
			case R.id.trailers:
				// A new dialog is built on each selection. Its buttons start an activity but leave
				// the dialog open.
				final Dialog dialog2 = new Dialog(context);
				dialog2.setContentView(R.layout.dialogue_buy_extra);
				Button b_movies = dialog2.findViewById(R.id.buvid);
				b_movies.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(), buymovies.class);
						startActivity(intent);
					}
				});

				Button b_shows = dialog2.findViewById(R.id.moviesbu);
				b_shows.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(), buytvshows.class);
						startActivity(intent);
					}
				});


				Button b_tvg = dialog2.findViewById(R.id.tvbu);
				b_tvg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(), buytvguide.class);
						startActivity(intent);
					}
				});
				dialog2.show();

				return true;

			case R.id.other_remotes:
				// Built the same way as the trailers dialog, with one button per target activity.
				final Dialog dialog3 = new Dialog(context);
				dialog3.setContentView(R.layout.dialogue_other_remotes);
				Button b_ftabox = dialog3.findViewById(R.id.b_btn);
				b_ftabox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(), buyftabox.class);
						startActivity(intent);
					}
				});

				Button b_idea = dialog3.findViewById(R.id.m_btn);
				b_idea.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(), buyremote.class);
						startActivity(intent);
					}
				});

				Button b_other = dialog3.findViewById(R.id.all_btn);
				b_other.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(), buyshop.class);
						startActivity(intent);
					}
				});
				dialog3.show();
				return true;

			case R.id.send_feed:

				Toast.makeText(this, g.a.a.a_2.a(135), Toast.LENGTH_LONG).show();

				// The action bar stays hidden until the power button is long-pressed.
				getSupportActionBar().hide();


				return true;


			// Listener for click on the Rate Us option
			case R.id.rate_us:

				// If no activity handles the first intent, ActivityNotFoundException triggers the
				// second intent. Each intent's URI ends with this app's package name.
				try {
					startActivity(new Intent(g.a.a.a_2.a(131),
							Uri.parse(g.a.a.a_2.a(132) + getPackageName())));
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(g.a.a.a_2.a(133),
							Uri.parse(g.a.a.a_2.a(134) + getPackageName())));
				}
				return true;

			case R.id.share:

				Intent shareIntent = new Intent(g.a.a.a_2.a(144));
				String SharedString = getApplicationContext().getPackageName();
				g.a.a.a_2.a(145);
				try {
					SharedString = g.a.a.a_2.a(146) + SharedString;
				} catch (ActivityNotFoundException e) {
					// The share text starts from the package name. The body is the result of
					// TextJoiner.join with index 149 and that string.
					SharedString = TextJoiner.join(147, new StringBuilder(), SharedString);
				}
				shareIntent.setType(g.a.a.a_2.a(148));
				String shareBody = TextJoiner.join(149, new StringBuilder(), SharedString);
				String sub = g.a.a.a_2.a(150);
				shareIntent.putExtra(g.a.a.a_2.a(151), sub);
				shareIntent.putExtra(g.a.a.a_2.a(152), shareBody);
				// The chooser lets the user pick the app that receives the subject and body
				// extras.
				startActivity(Intent.createChooser(shareIntent, g.a.a.a_2.a(153)));
				return true;

			case R.id.email_feedback:
				Intent emailIntent = new Intent(g.a.a.a_2.a(136));
				emailIntent.setDataAndType(Uri.parse(g.a.a.a_2.a(137)), g.a.a.a_2.a(142));
				// The recipient extra is passed as a one-element String array.
				emailIntent.putExtra(g.a.a.a_2.a(139), new String[] {g.a.a.a_2.a(138)});
				emailIntent.putExtra(g.a.a.a_2.a(140), g.a.a.a_2.a(141));
				startActivity(Intent.createChooser(emailIntent, g.a.a.a_2.a(143)));

				return true;
			case R.id.add_user:

				Intent addUser = new Intent(this, AddUser.class);
				startActivity(addUser);
				return true;

			case R.id.main_screen:

				Intent mainScreen = new Intent(this, MainActivity.class);
				startActivity(mainScreen);
				return true;
		}

		// Items not handled above are passed on to AppCompatActivity.
		return super.onOptionsItemSelected(item);
	}

	@Override public void onPause() {
		super.onPause();

		// Save this class as the recently used one
		SharedPreferences storage = getSharedPreferences(g.a.a.a_2.a(155), 0);
		SharedPreferences.Editor storageEditor = storage.edit();
		// Stores the fully qualified name of this class under a preference key on every pause.
		storageEditor.putString(g.a.a.a_2.a(156), remfrag1.class.getName());
		// commit writes synchronously before onPause returns, unlike the apply used for the
		// vibrate setting.
		storageEditor.commit();
	}

}
