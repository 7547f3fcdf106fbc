/*
 * Asks the user to confirm a withdrawal by showing the given name, bank, card number and amount in
 * a dialog that outside taps do not close. Every text is set in the constructor, so show() only
 * displays the dialog. The single OK button passes 0 to the IRespCallBack, and the dialog closes
 * only when the callback returns true.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * 提现确认dialog
 * 
 */
public class DrawMoneyConfirmDialog extends BaseDialog implements View.OnClickListener {

	/** 确定按钮 */
	private Button okButton;

	// 回调句柄
	private IRespCallBack callback;

	TextView trueNameView;
	TextView bankNameView;
	TextView cardNumberView;
	TextView moneyView;

	String trueName;
	String bankName;
	String cardNumber;
	String money;

	public DrawMoneyConfirmDialog(Context context, IRespCallBack callback, String trueName, String bankName, String cardNumber, String money) {
		super(context);
		// 设置点击对话框外部对话框不消失
		this.setCanceledOnTouchOutside(false);
		inflateLayout(R.layout.control_drawmoneyconfirm_dialog);
		this.setContentView(getContentView());
		this.callback = callback;
		this.trueName = trueName;
		this.bankName = bankName;
		this.cardNumber = cardNumber;
		this.money = money;

		// Uses the same button id as AlarmDialog, so control_drawmoneyconfirm_dialog must define
		// control_alarmdialog_ok.
		okButton = (Button) findViewById(R.id.control_alarmdialog_ok);

		trueNameView = (TextView) findViewById(R.id.tixianconfirm_truename);
		bankNameView = (TextView) findViewById(R.id.tixianconfirm_bankname);
		cardNumberView = (TextView) findViewById(R.id.tixianconfirm_cardnum);
		moneyView = (TextView) findViewById(R.id.tixianconfirm_money);

		trueNameView.setText(trueName);
		bankNameView.setText(bankName);
		cardNumberView.setText(cardNumber);
		moneyView.setText(money);

		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// 0 = 确认
		if (v.equals(okButton)) {
			if (callback.onResult(0)) {
				dismiss();
			}
		}
	}

	@Override
	public void show() {
		super.show();
	}

}
