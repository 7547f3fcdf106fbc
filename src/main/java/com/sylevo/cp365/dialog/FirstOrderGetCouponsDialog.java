/*
 * Shows a full-screen coupon dialog that outside taps do not close, so the close image is its only
 * control. The constructor inflates the layout, binds the two annotated views with ButterKnife
 * after setContentView, wires the close image to dismiss, and fills in the coupon text.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * 首次下单获得优惠券
 */

public class FirstOrderGetCouponsDialog extends BaseDialog implements View.OnClickListener {

    @Bind(R.id.order_get_coupons_close_iv)
    ImageView iv_close;

    @Bind(R.id.get_coupons_tv)
    TextView tv_get_coupons;

    public FirstOrderGetCouponsDialog(Context context, String couponText) {
        super(context, (byte)0);

        // 设置点击对话框外部对话框不消失
        this.setCanceledOnTouchOutside(false);
        inflateLayout(R.layout.first_order_get_coupons_dialog);
        this.setContentView(getContentView());
        ButterKnife.bind(this);

        iv_close.setOnClickListener(this);

        // A null or empty couponText keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(couponText)) {
            tv_get_coupons.setText(couponText);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.equals(iv_close)) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();

    }
}
