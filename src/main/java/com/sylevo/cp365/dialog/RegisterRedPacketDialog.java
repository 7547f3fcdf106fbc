/*
 * Shows a red packet dialog with money and info text, and it cannot be closed by touching outside
 * it. The get button asks the callback with code 0, and the dialog closes only when the callback
 * returns true.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class RegisterRedPacketDialog extends BaseDialog implements View.OnClickListener {
	private IRespCallBack callback;
	Button getButton;
	TextView moneyView;
	String moneyText = "";
	TextView infoView;
	String infoText = "";

	public RegisterRedPacketDialog(Context context,
								   IRespCallBack callBack, String money, String info) {
		super(context);
		setCanceledOnTouchOutside(false);
		inflateLayout(R.layout.red_packet_register_layout);
		// The content view must be set before the findViewById lookups below, or they return null.
		setContentView(this.getContentView());
		this.callback = callBack;
		this.moneyText = money;
		this.infoText = info;

		moneyView = (TextView) findViewById(R.id.redpacket_register_money_tv);

		infoView = (TextView) findViewById(R.id.redpacket_register_info_tv);

		getButton = (Button) findViewById(R.id.redpacket_register_get_btn);

		// Null money or info strings are passed straight to setText, replacing the empty defaults.
		moneyView.setText(moneyText);
		infoView.setText(infoText);

		getButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		if (view.equals(getButton)) {
			// A false answer leaves the dialog showing. A null callback throws here on the first
			// tap.
			if (this.callback.onResponse(0)) {
				dismiss();
			}

		}

	}

	public void show() {
		super.show();
	}
}
