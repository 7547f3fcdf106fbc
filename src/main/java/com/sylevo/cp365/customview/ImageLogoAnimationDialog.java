/*
 * Sets up an untitled dialog with a transparent window whose only content is an ImageView of the
 * application icon. onStart starts a repeating alpha animation on that view and onStop clears it,
 * so each show begins a fresh pulse.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Loading indicator: the app's logo pulsing on a transparent dialog while it is shown.
 */
public class ImageLogoAnimationDialog extends Dialog {
	private final ImageView logo;

	public ImageLogoAnimationDialog(Context context) {
		super(context);
		// Has to come before setContentView, because Android rejects window features requested
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		logo = new ImageView(context);
		logo.setImageResource(context.getApplicationInfo().icon);
		setContentView(logo);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AlphaAnimation pulse = new AlphaAnimation(1f, 0.3f);
		pulse.setDuration(600);
		// REVERSE with INFINITE fades from 1 to 0.3 over 600 ms and then back again, so one full
		// pulse takes 1.2 s.
		pulse.setRepeatMode(Animation.REVERSE);
		pulse.setRepeatCount(Animation.INFINITE);
		logo.startAnimation(pulse);
	}

	@Override
	protected void onStop() {
		logo.clearAnimation();
		super.onStop();
	}
}
