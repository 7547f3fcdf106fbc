/*
 * Maps the checked radio button to the payType code that ChargeActivity$3 and onActivityResult
 * branch on. An id outside the three buttons, such as the -1 passed when the group is cleared,
 * leaves payType unchanged.
 */
package com.sylevo.cp365.ui.activity;

import android.widget.RadioGroup;

import com.sylevo.o2o.mingyi_guahao.demander.R;

class ChargeActivity$5 implements RadioGroup.OnCheckedChangeListener {

	final ChargeActivity activity;

	ChargeActivity$5(com.sylevo.cp365.ui.activity.ChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.charge_rbtn_alipay:
				activity.payType = 1;
				break;
			case R.id.charge_rbtn_wechat:
				activity.payType = 2;
				break;
			case R.id.charge_rbtn_unionpay:
				activity.payType = 4;
				break;
		}

	}
}
