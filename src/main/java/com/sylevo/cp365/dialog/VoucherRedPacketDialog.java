/*
 * Shows a red envelope the user opens by tapping it. The tap spins the button once with Rotate3d
 * for 800 ms, then swaps in the opened image, plays the reverse animation and reports 0 to the
 * callback. The close button reports -1 and closes the dialog only on a true answer. The
 * OnDismissListener constructor hooks the dialog's own dismiss event.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class VoucherRedPacketDialog extends BaseDialog implements View.OnClickListener {
	IRespCallBack callback;
	ImageView packButton;
	ImageView closeButton;

	public interface OnDismissListener {
		void dismiss();
	}

	/** The close button closes the dialog; listener hears of it once the dialog is dismissed. */
	public VoucherRedPacketDialog(Context context, final OnDismissListener listener) {
		// The anonymous callback overrides nothing, so onResponse runs IRespCallBack's own
		// implementation.
		this(context, new IRespCallBack() {
		});
		// The listener is called on every dismiss, whatever caused it.
		setOnDismissListener(dialog -> listener.dismiss());
	}

	public VoucherRedPacketDialog(Context context, IRespCallBack callBack) {
		super(context);
		setCanceledOnTouchOutside(false);
		inflateLayout(R.layout.red_packet_unpack_layout);
		setContentView(this.getContentView());
		this.callback = callBack;

		packButton = (ImageView) findViewById(R.id.pack_btn);

		closeButton = (ImageView) findViewById(R.id.red_packet_close_btn);

		packButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		if (view.equals(this.packButton)) {
			// The button is made unclickable before the spin so repeated taps cannot start another
			// one. Nothing here makes it clickable again.
			packButton.setClickable(false);
			VoucherRedPacketDialog$Rotate3d rotate3d = new VoucherRedPacketDialog$Rotate3d(this);
			rotate3d.setDuration(800);
			rotate3d.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					packButton.setImageResource(R.drawable.red_packet_envelope_opened_img);
					packButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.redpacket_reverse));
					// Code 0 is reported only after the spin finishes, and its answer is not used.
					callback.onResponse(0);
				}
			});

			this.packButton.startAnimation(rotate3d);
		} else if (view.equals(this.closeButton)) {
			// A false answer to -1 keeps the dialog open.
			if (this.callback.onResponse(-1)) {
				dismiss();
			}
		}
	}

	public void show() {
		super.show();
	}
}
