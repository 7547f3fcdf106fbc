/*
 * Click handler for the UnionPay result dialog's button; it only dismisses the dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class ChargeActivity$8 implements DialogInterface.OnClickListener {

	final ChargeActivity activity;

	ChargeActivity$8(ChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
