/*
 * Each instance reads the wallpaper, the clock and date colours and the static theme once, when it
 * is built, so later changes appear only in the next instance. Touch drags move the zipper image
 * downward, and releasing past half the view's height calls unzip. unzip plays the chosen sound,
 * vibrates, and then either unlocks through App.unlock or swaps the zipper for the passcode field.
 * The OK button then runs checkPasscode, which either stores a new passcode or compares the entry
 * with the stored one.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The lock screen: the chosen background, the time and date in their colours, and the zipper of
 * the chosen theme, which opens the lock when pulled down past half the screen.
 */
public class LockScreenView extends FrameLayout {

	// 0 or 1, as Activity_Change_Theme stores it.
	public static int theme;

	/**
	 * Indexed by the stored sound position minus one, so position 1 plays sound1 and position 10
	 * plays sound10.
	 */
	private static final int[] SOUNDS = { R.raw.sound1, R.raw.sound2, R.raw.sound3,
			R.raw.sound4, R.raw.sound5, R.raw.sound6, R.raw.sound7, R.raw.sound8,
			R.raw.sound9, R.raw.sound10 };

	private final SharedPreferences pref;
	private final ImageView imgzipper;
	private final EditText editpasscode;
	private final Button btnok;
	private float downY;

	public LockScreenView(Context context) {
		super(context);
		inflate(context, R.layout.lockscreen, this);
		pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

		ImageView imgbackground = (ImageView) findViewById(R.id.imgbackground);
		int wallpaper = pref.getInt("mywallpaper", R.drawable.bgback1);
		// The value 0x53 marks a picture stored as Base64 text under "gallarypic"; any other value
		// is used as a drawable resource id, and bgback1 is the default.
		if (wallpaper == 0x53) {
			imgbackground.setImageBitmap(Global.decodeBase64(pref.getString("gallarypic", "")));
		} else {
			imgbackground.setImageResource(wallpaper);
		}

		Typeface clock = Typeface.createFromAsset(context.getAssets(), "montereyflf.ttf");
		TextView txttime = (TextView) findViewById(R.id.txttime);
		TextView txtdate = (TextView) findViewById(R.id.txtdate);
		txttime.setTypeface(clock);
		txtdate.setTypeface(clock);
		txttime.setTextColor(CommomPref.getclockcolor(context));
		txtdate.setTextColor(CommomPref.getdatecolor(context));

		imgzipper = (ImageView) findViewById(R.id.imgzipper);
		imgzipper.setImageResource(theme == 1 ? R.drawable.zipper2 : R.drawable.zipper1);
		editpasscode = (EditText) findViewById(R.id.editpasscode);
		btnok = (Button) findViewById(R.id.btnok);
		btnok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPasscode(editpasscode.getText().toString());
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// This is computed before downY is updated, so it goes unused on ACTION_DOWN; an upward
		// drag clamps to 0 and leaves the zipper in place.
		float pulled = Math.max(0, event.getY() - downY);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			imgzipper.setTranslationY(pulled);
			break;
		case MotionEvent.ACTION_UP:
			// Half the height uses integer division: in an 800-pixel view a 401-pixel pull unzips,
			// while a 400-pixel pull snaps the zipper back to 0.
			if (pulled > getHeight() / 2) {
				unzip();
			} else {
				imgzipper.setTranslationY(0);
			}
			break;
		}
		// Returning true keeps the rest of the gesture's move and up events coming to this view.
		return true;
	}

	private void unzip() {
		Context context = getContext();
		if (CommomPref.getSound(context)) {
			MediaPlayer player = MediaPlayer.create(context,
					SOUNDS[CommomPref.getSound_position(context) - 1]);
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.start();
		}
		if (CommomPref.getvibrate(context)) {
			((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
		}
		// A pending passcode change is checked before the ordinary passcode, so a new passcode is
		// asked for even while a passcode is enabled.
		if (pref.getBoolean("ChangePasscode", false)) {
			askPasscode("New passcode");
		} else if (pref.getBoolean("setPasscode_Enable", false)) {
			askPasscode("Passcode");
		} else {
			App.unlock();
		}
	}

	private void askPasscode(String hint) {
		imgzipper.setVisibility(View.GONE);
		editpasscode.setHint(hint);
		editpasscode.setVisibility(View.VISIBLE);
		btnok.setVisibility(View.VISIBLE);
		editpasscode.requestFocus();
	}

	private void checkPasscode(String entered) {
		if (pref.getBoolean("ChangePasscode", false)) {
			if (entered.length() == 0) {
				Toast.makeText(getContext(), "Enter a new passcode", Toast.LENGTH_SHORT).show();
				return;
			}
			pref.edit().putString("pass", entered).putBoolean("ChangePasscode", false).commit();
			App.unlock();
		} else if (entered.equals(pref.getString("pass", "passcode"))) {
			App.unlock();
		} else {
			Toast.makeText(getContext(), "Wrong passcode", Toast.LENGTH_SHORT).show();
			editpasscode.setText("");
		}
	}
}
