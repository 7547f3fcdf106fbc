/*
 * Asks for a reward amount in an edit field prepared by StringUtil.setupAmountInput. Commit
 * reports 0 to the callback, and cancel reports -1 and closes only on a true answer. The field is
 * public, so the caller can read the amount from inside its callback.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class RewardConfirmDialog extends BaseDialog implements View.OnClickListener {
	public EditText amountEdit;
	private Button cancelButton;
	private Button commitButton;
	private IRespCallBack callback;
	String defaultAmount = "";

	public RewardConfirmDialog(Context context, IRespCallBack callBack) {
		super(context);
		setCanceledOnTouchOutside(false);
		inflateLayout(R.layout.dialog_reward_fee);
		setContentView(this.getContentView());
		this.callback = callBack;

		this.commitButton = ((Button) findViewById(R.id.pay_tv_commit));
		this.cancelButton = ((Button) findViewById(R.id.pay_tv_cancle));
		this.amountEdit = ((EditText) findViewById(R.id.pay_ev_money));

		// The input setup runs before any listener is attached.
		StringUtil.setupAmountInput(amountEdit);

		this.commitButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		// The edit field shares this listener, but its clicks match neither button and have no
		// effect.
		amountEdit.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The answer to code 0 is not used here, and the dialog stays open unless the caller
		// closes it.
		if (view.equals(this.commitButton)) {
			callback.onResponse(0);
		}

		// Commit and edit-field clicks stop here, so only cancel goes on to report -1.
		if (!view.equals(this.cancelButton))
			return;
		if (this.callback.onResponse(-1))
			dismiss();

	}

	public void show() {
		super.show();
	}
}
