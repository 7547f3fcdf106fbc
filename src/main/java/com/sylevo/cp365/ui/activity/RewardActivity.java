/*
 * Shows a person's profile from the "friendInfo" bundle and sends a reward through
 * appClient.reward for the current account. The amount comes either from an amount typed into a
 * popup or from the preset amount shown on screen. Both paths show a progress dialog first. On
 * code "0000" the activity sets result code 102, puts the amount under "reward" and finishes;
 * "0805" opens a PaymentDialog that leads to ChargeActivity; other codes show the server's
 * message. The PopWindowPay holder supplies the popup's amount field and submit button, and the
 * typed amount is range-checked before it is sent, while ErrorAction dismisses the progress dialog
 * on failure.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.dialog.PaymentDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

public class RewardActivity extends BaseActivity {
    @Bind(R.id.evaluation_doctor_avatar)
    ImageView evaluationDoctorAvatar;
    @Bind(R.id.doctor_tv_name)
    TextView doctorTvName;
    @Bind(R.id.doctors_title)
    TextView doctorsTitle;
    @Bind(R.id.doctor_belong_hospital)
    TextView doctorBelongHospital;
    @Bind(R.id.doctor_belong_department)
    TextView doctorBelongDepartment;
    @Bind(R.id.take_reward_2)
    TextView takeReward2;
    @Bind(R.id.take_reward_count_set)
    TextView takeRewardCountSet;
    @Bind(R.id.take_reward_tv_anyway)
    TextView takeRewardTvAnyway;
    /**
     * A new holder replaces this one each time the custom-amount link is tapped, and the submit
     * listener reads from whichever holder is current.
     */
    PopWindowPay payPopup = null;
    @Bind(R.id.delete_reward_iv)
    ImageView deleteRewardIv;
    @Bind(R.id.delete_reward_ll)
    RelativeLayout deleteRewardLl;
    @Bind(R.id.take_reward_rl_money)
    RelativeLayout takeRewardRlMoney;
    /**
     * Holds the last parsed custom amount. Only the popup path writes it, and the request itself
     * sends the typed string.
     */
    Double rewardAmount;
    Bundle friendInfo = null;
    /**
     * Taken from the bundle's "type" entry and passed unchanged with every reward request.
     */
    String rewardType = "";
    /**
     * The result code passed to setResult on success; the caller gets the amount string in the
     * "reward" extra.
     */
    static int resultCode = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        ButterKnife.bind(this);
        // The launching intent must carry a "friendInfo" bundle, since every profile field, the
        // order id and the other user's id come from it; if the bundle is missing, the getString
        // calls below fail.
        friendInfo = getIntent().getBundleExtra("friendInfo");
        // The avatar is loaded only when a head URL is present; otherwise the ImageView keeps what
        // its layout gives it.
        if (!StringUtil.isEmpty((Object) friendInfo.getString("headUrl"))) {
            GlideUtil.loadImage(this, friendInfo.getString("headUrl"),
                    evaluationDoctorAvatar, R.drawable.icon_head_default);
        }
        doctorTvName.setText(friendInfo.getString("userName"));
        doctorsTitle.setText(friendInfo.getString("title"));
        doctorBelongHospital.setText(friendInfo.getString("hospitalName"));
        doctorBelongDepartment.setText(friendInfo.getString("departmentName"));
        rewardType = friendInfo.getString("type");
        takeRewardTvAnyway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inflated with a null parent, so the view's size comes from the WRAP_CONTENT
                // dimensions given to the popup.
                final View popupView = LayoutInflater.from(RewardActivity.this)
                        .inflate(R.layout.activity_reward_fee, null);
                // Passing true makes the popup focusable, so the amount EditText can take keyboard
                // input.
                final PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                payPopup = new PopWindowPay(popupView);
                payPopup.payTvCommit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The raw text is kept for the request and for the result extra, so the
                        // server and the caller get the string exactly as typed, not the parsed
                        // double.
                        final String rewardmoney = payPopup.payEvMoney.getText().toString();
                        if (!StringUtil.isEmpty((Object) rewardmoney)) {
                            rewardAmount = Double.parseDouble(rewardmoney);

                            // Both bounds are inclusive. "0.5" gives 0.5 < 1 and is rejected,
                            // "200" passes both checks and is sent, and "200.01" exceeds 200 and
                            // is rejected. Both rejections show the same message.
                            if (rewardAmount != null && rewardAmount < 1) {
                                showToast("请输入大于1元小于200元的金额");
                            } else if (rewardAmount != null && rewardAmount > 200) {
                                showToast("请输入大于1元小于200元的金额");
                            } else {
                                showProgressDialog("请稍后");
                                // Sends, in this order, the bundle's order id, the current
                                // account's userId, the bundle's userId, the amount string and
                                // rewardType.
                                subscribeWithErrorHandler(appClient.reward(friendInfo.getString("orderId"), CaiboApp
                                                .getInstance().getCurrentAccount().userId, friendInfo.getString("userId"),
                                        rewardmoney, rewardType), new Action1() {

                                    @Override
                                    public void call(Object o) {
                                        BaseData baseData = (BaseData) o;
                                        dismissProgressDialog();
                                        // A null result only dismisses the progress dialog, and no
                                        // toast appears.
                                        if (baseData != null) {
                                            if (baseData.getCode().equals("0000")) {
                                                showToast("打赏成功");
                                                Intent intent = new Intent();
                                                intent.putExtra("reward", rewardmoney);
                                                setResult(resultCode, intent);
                                                // The popup is dismissed before finish so it is not
                                                // left attached to the window of the closing
                                                // activity.
                                                popup.dismiss();
                                                finish();
                                            } else if (baseData.getCode().equals("0805")) {
                                                // With this code the activity and the popup stay
                                                // open, and the dialog's confirm button starts
                                                // ChargeActivity; after coming back the user can
                                                // submit again.
                                                new PaymentDialog(RewardActivity.this, (byte) 1, "余额不足，请先充值", false)
                                                        .setConfirmButton("充值", new OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {

                                                                startActivity(new Intent(RewardActivity.this, ChargeActivity.class));

                                                            }
                                                        }).show();
                                            } else {
                                                showToast(baseData.getMessage());
                                            }
                                        }
                                    }
                                }, new ErrorAction(RewardActivity.this) {
                                    @Override
                                    public final void handleError(Throwable error) {
                                        // The base handler runs first, then the progress dialog is
                                        // dismissed so a failed request does not leave it showing.
                                        super.handleError(error);
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void call(Object o) {
                                        // The error arrives as an Object and is cast to Throwable
                                        // before going through handleError.
                                        handleError((Throwable) o);

                                    }
                                });
                            }
                        } else {
                            showToast("请输入打赏金额");
                        }
                    }

                });

                popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.take_reward_tanchuang_bg));

                // Centred in the window of the tapped view, with no offset.
                popup.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        });
        takeRewardRlMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preset path sends whatever text takeRewardCountSet shows, with no empty
                // check and no 1 to 200 check, and leaves rewardAmount untouched.
                final String rewardmoney = (String) takeRewardCountSet.getText();
                showProgressDialog("请稍后");
                subscribeWithErrorHandler(appClient.reward(friendInfo.getString("orderId"), CaiboApp
                                .getInstance().getCurrentAccount().userId, friendInfo.getString("userId"),
                        rewardmoney, rewardType), new Action1() {

                    @Override
                    public void call(Object o) {
                        BaseData baseData = (BaseData) o;
                        dismissProgressDialog();
                        if (baseData != null) {
                            // Handled the same way as in the popup path, except that there is no
                            // popup to dismiss.
                            if (baseData.getCode().equals("0000")) {
                                showToast("打赏成功");
                                Intent intent = new Intent();
                                intent.putExtra("reward", rewardmoney);
                                setResult(resultCode, intent);
                                finish();
                            } else if (baseData.getCode().equals("0805")) {
                                new PaymentDialog(RewardActivity.this, (byte) 1, "余额不足，请先充值", false)
                                        .setConfirmButton("充值", new OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                startActivity(new Intent(RewardActivity.this, ChargeActivity.class));

                                            }
                                        }).show();
                            } else {
                                showToast(baseData.getMessage());
                            }
                        }
                    }
                }, new ErrorAction(RewardActivity.this) {
                    @Override
                    public final void handleError(Throwable error) {
                        super.handleError(error);
                        dismissProgressDialog();
                    }

                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);

                    }
                });
            }
        });
        // Closing here calls finish without setResult, so the caller gets no "reward" extra.
        deleteRewardIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //支付弹窗
    static class PopWindowPay extends RecyclerView.ViewHolder {
        @Bind(R.id.pay_ev_money)
        EditText payEvMoney;
        @Bind(R.id.pay_tv_commit)
        TextView payTvCommit;

        /**
         * Binds the two fields from the inflated popup view before passing the amount field to
         * StringUtil.limitMoneyInput; if the order were reversed, that call would receive null.
         */
        PopWindowPay(View view) {
            super(view);
            ButterKnife.bind(this, view);
            StringUtil.limitMoneyInput(payEvMoney);
        }
    }
}
