/*
 * Shows a picture dialog at 80% of the screen width that closes itself. show starts a background
 * thread that sleeps 1.5 s per tick and posts message 1 to a Handler, and the Handler dismisses
 * the dialog. dismiss clears the running flag that the thread checks before each tick.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ShareSuccessDialog extends Dialog {

	private ImageView imageView;
	private boolean isCanGet = false;
	private Context context;

	public ShareSuccessDialog(Context context, boolean isCanGet) {
		super(context, R.style.noTitleDialog);
		this.context = context;
		this.isCanGet = isCanGet;
	}

	/**
	 * Starting at 1, the loop runs for tick 1 and tick 0. That gives at most two messages, at
	 * about 1.5 s and 3 s.
	 */
	int tick = 1;
	boolean running = true;
	/**
	 * The thread posts through the handler instead of calling dismiss itself, so dismiss runs on
	 * the thread whose looper the handler was created on.
	 */
	private Thread timerThread = new Thread() {
		public void run() {
			try {
				while (tick >= 0) {
					if (running) {
						Thread.sleep(1500);
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);
						tick = tick - 1;
					} else {
						break;
					}
				}
			} catch (InterruptedException e) {
			}
		}
	};

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				dismiss();
				break;
			default:
				break;
			}
		}
	};

	public void dismiss() {
		super.dismiss();
		// Clearing running makes the thread's next check break out of the loop, even if the dialog
		// was closed by hand first.
		running = false;
	}

	protected void onCreate(Bundle savedInstanceState) {
		View view = null;

		view = LayoutInflater.from(context).inflate(R.layout.dialog_shareuccess, null);

		imageView = (ImageView) view.findViewById(R.id.dialog_onlypic_ll);

		// isCanGet chooses which of the two background images the picture shows.
		if (isCanGet) {
			imageView.setBackgroundResource(R.drawable.share_success_canget_img);
		} else {
			imageView.setBackgroundResource(R.drawable.share_success_havegot_img);
		}

		setContentView(view);

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		DisplayMetrics d = this.context.getResources().getDisplayMetrics();
		lp.width = (int) (d.widthPixels * 0.8);
		dialogWindow.setAttributes(lp);

	}

	public void show() {
		super.show();
		// Thread.start throws on a second call, so each instance's timer can only be started by
		// its first show.
		timerThread.start();
	}
}
