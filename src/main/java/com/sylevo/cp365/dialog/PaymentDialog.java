/*
 * Builds a payment result dialog on top of CustomDialog. The constructor inflates the result
 * layout into the container, fills in the message, and picks the title text and icon from the
 * result code. The two button methods attach the right-hand button, either with a callback that
 * takes no arguments or with a plain click listener.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public  class PaymentDialog extends CustomDialog {

    public interface OnPayListener {
        void callback();
    }

    public PaymentDialog(Context context, byte result, String content,boolean isOpen) {
        // The first flag passed up is true for every result code except 1.
        super(context, result != 1, false, null);

        View layout = getLayoutInflater().inflate(R.layout.dialog_paymentresult, fl_container, false);
        TextView tv_tile = ButterKnife.findById(layout, R.id.paymentresultdialog_tv_title);
        TextView tv_tip = ButterKnife.findById(layout, R.id.paymentresultdialog_tv_content);
        ImageView in = ButterKnife.findById(layout,R.id.insurance_img);
        tv_tip.setText(content);
        addContentView(layout);

        // Only codes 0 and 1 are handled. Any other code keeps the layout's own title and icon,
        // and the insurance image keeps its layout visibility.
        switch (result) {
            case 0:
                // The insurance image shows only on success, and only when isOpen is true.
                if (!isOpen){
                    in.setVisibility(View.GONE);
                }else {
                    in.setVisibility(View.VISIBLE);
                }
                tv_tile.setCompoundDrawablesWithIntrinsicBounds(R.drawable.commondialog_ic_success, 0, 0, 0);
                tv_tile.setText("支付成功");
                break;
            case 1:
                tv_tile.setText("支付失败");
                tv_tile.setCompoundDrawablesWithIntrinsicBounds(R.drawable.commondialog_ic_fail, 0, 0, 0);
                break;
        }
    }

    public final CustomDialog setRightButton(String text, final OnPayListener listener) {
        // The lambda takes a view argument, so it fits View.OnClickListener and not OnPayListener.
        // The call therefore goes to the inherited overload rather than back into this method. A
        // null listener throws only when the button is clicked.
        return setRightButton(text, view -> listener.callback());
    }

    public final CustomDialog setConfirmButton(String text, View.OnClickListener listener) {
        return setRightButton(text, listener);
    }
}
