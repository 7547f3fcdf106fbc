/*
 * Shows one service appointment order and lets the user act on it next: pay, cancel, confirm
 * visits, evaluate, tip, call staff, play voice notes and share a screenshot. Each onResume
 * fetches the order through selectSubscribeOrder and copies its fields into this activity. It then
 * calls loadOrderStatus, which fetches again for the status and evaluation flag and calls
 * updateViews; updateViews fetches a third time through loadOrderDetail for the header texts.
 * updateViews reads roleType, confirmFlag and payStatus, so it needs the resume fetch to have
 * filled them first. Click handlers tell their actions apart by the text updateViews put on a
 * button, and most server calls end in loadOrderStatus so the screen is rebuilt from fresh state.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.tauth.Tencent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.PaymentDialog;
import com.sylevo.cp365.dialog.RewardConfirmDialog;
import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.io.IOException;

public class OrderDetailActivity extends BaseActivity {
    @Bind(R.id.order_detail_rl)
    RelativeLayout rl_order_detail;
    @Bind(R.id.toolbar_actionbar)
    Toolbar sharetoolbar;

    /**
     * Container that showVoiceContent empties and refills with one row per voice note.
     */
    @Bind(R.id.voice_content_ll)
    LinearLayout ll_voicecontent;

    /**
     * Section holding the check images; showCheckImages and the role switch in updateViews both
     * change its visibility.
     */
    @Bind(R.id.order_Checkinformation_ll)
    LinearLayout order_Checkinfo_ll;

    @Bind(R.id.order_disease_explain_ll)
    LinearLayout order_DiseaseExplain_ll;

    @Bind(R.id.tv_ishas_medicine)
    TextView tv_ishas_medicine;

    @Bind(R.id.tv_ishas_tool)
    TextView tv_ishas_tool;

    @Bind(R.id.tv_user_pzdepartment)
    TextView tvPzDepartment;

    @Bind(R.id.tv_user_pzidcard)
    TextView tvPzIdcard;

    @Bind(R.id.tv_user_pzdoctorname)
    TextView tvPzDoctorName;

    @Bind(R.id.tv_user_pzhospital)
    TextView tvPzHospital;

    @Bind(R.id.tv_order_insurance1)
    TextView tvOrderInsurance1;

    @Bind(R.id.tv_order_insurance2)
    TextView tvOrderInsurance2;

    @Bind(R.id.order_picc_dialog_ll)
    LinearLayout ll_order_picc;

    @Bind(R.id.insert_pic_two)
    ImageView img_two;

    @Bind(R.id.insert_pic_fram_two)
    FrameLayout img_two_fl;

    @Bind(R.id.insert_pic_one)
    ImageView img_one;

    @Bind(R.id.insert_pic_fram_one)
    FrameLayout img_one_fl;

    @Bind(R.id.insert_pic_three)
    ImageView img_three;

    @Bind(R.id.insert_pic_fram_three)
    FrameLayout img_three_fl;

    @Bind(R.id.insert_pic_four)
    ImageView img_four;

    @Bind(R.id.insert_pic_fram_four)
    FrameLayout img_four_fl;

    /**
     * Region that clickShare captures as a bitmap, so whatever is visible inside it at capture
     * time ends up in the shared image.
     */
    @Bind(R.id.share_top_ll)
    LinearLayout share_title_ll;

    /**
     * QR code block that is visible only while a share capture is being prepared;
     * restoreShareLayout hides it again.
     */
    @Bind(R.id.share_qrcode_ll)
    LinearLayout share_qrcode_ll;

    @Bind(R.id.share_bottom_ll)
    RelativeLayout share_bottom_ll;

    /**
     * Filled from the order in onResume and passed to the evaluation screen.
     */
    String departmentName;


    /**
     * Every outcome of the share listener (response, success, failure, network failure) calls
     * restoreShareLayout, so the hidden fields come back however sharing ends.
     */
    @OnClick(R.id.tv_share)
    void clickShare() {
        IRespCallBack listener = new IRespCallBack() {
            @Override
            public boolean onResponse(int code) {
                restoreShareLayout();
                return true;
            }

            @Override
            public void onSuccess(Object result) {
                restoreShareLayout();
            }

            @Override
            public void onFailed(String msg) {
                restoreShareLayout();
            }

            @Override
            public void onNetFailed() {
                restoreShareLayout();
            }
        };
        shareIndex = 0;
        // hide private data before the page is captured for sharing
        tvPatientName.setVisibility(View.GONE);
        tvPzIdcard.setVisibility(View.GONE);
        tvUserPhone.setVisibility(View.GONE);
        share_bottom_ll.setVisibility(View.GONE);
        share_qrcode_ll.setVisibility(View.VISIBLE);
        // The 100 ms delay lets the layout pass apply the visibility changes above, so the
        // captured bitmap and share_title_ll's height reflect the masked layout rather than the
        // previous one.
        share_title_ll.postDelayed(new Runnable() {
            @Override
            public void run() {
                shareContent = ScreenShot.captureView(OrderDetailActivity.this, share_title_ll, share_title_ll.getHeight());
                // The share dialog gets this activity's tencent and uiListener, which onResume
                // creates; sharing before the first resume would pass nulls.
                shareDialog = new ShareToWhereDialog(OrderDetailActivity.this, OrderDetailActivity.this, listener, shareContent, uiListener, tencent);
                shareDialog.show();
            }
        }, 100);

    }

    /**
     * Exact inverse of the visibility changes in clickShare; any field newly hidden there has to
     * be made visible again here, or it stays hidden after sharing.
     */
    public final void restoreShareLayout() {//还原
        tvPatientName.setVisibility(View.VISIBLE);
        tvPzIdcard.setVisibility(View.VISIBLE);
        tvUserPhone.setVisibility(View.VISIBLE);
        share_bottom_ll.setVisibility(View.VISIBLE);
        share_qrcode_ll.setVisibility(View.GONE);
    }

    @Bind(R.id.desc_tv)
    TextView descTv;
    @Bind(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_patient_name)
    TextView tvPatientName;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_user_time)
    TextView tvUserTime;
    @Bind(R.id.tv_make_appointment_content)
    TextView tvMakeAppointmentContent;
    @Bind(R.id.tv_user_orderforwho)
    TextView tvUserOrderforwho;
    @Bind(R.id.tv_user_sex_age)
    TextView tvUserSexAge;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.tv_user_remarks)
    TextView tvUserRemarks;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_service_number)
    TextView tv_service_number;
    @Bind(R.id.service_number_rl)
    RelativeLayout rl_service_number;

    @Bind(R.id.tv_share)
    LinearLayout tv_share;

    @Bind(R.id.img_dail)
    ImageView img_dail;

    @Bind(R.id.order_detail_liucheng_btn)
    Button order_detail_liucheng_btn;

    /**
     * Opens the in-app web page screen with the "h5_url" extra; updateViews shows this button only
     * for nurse injection, infusion or whitening orders that are not expired or cancelled.
     */
    @OnClick(R.id.order_detail_liucheng_btn)
    void clickLiuCheng() {
        Intent intent = new Intent(this, ServiceProductionActivity.class);
        intent.putExtra("h5_url", "http://m.medical-service.example/hzb/project-dzsycklc.shtml");
        startActivity(intent);

    }

    /**
     * Passes the server's serviceCount string as "times" together with the order id so the record
     * screen can list past visits.
     */
    @OnClick(R.id.service_number_rl)
    void goToServiceRecord() {
        Intent intent = new Intent(this, NurseServiceRecordActivity.class);
        intent.putExtra("times", serviceCount);
        intent.putExtra("orderid", orderId);
        startActivity(intent);
    }


    @Bind(R.id.order_detail_waittingfor_ll)
    LinearLayout orderDetailWaittingforLl;
    @Bind(R.id.order_detail_confirm_ll)
    LinearLayout confirm_ll;
    @Bind(R.id.order_detail_doctor_info_ll)
    LinearLayout orderDetailhadHandlell;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    /**
     * setOnRefreshListener replaces any earlier listener, so the repeated calls from onResume and
     * clickConfirmBtn still leave one listener. The spinner is stopped as soon as the request is
     * issued, not when its response arrives.
     */
    private void setupRefresh() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrderStatus();
                swiperefreshlayout.setRefreshing(false);
            }
        });


    }

    /**
     * Status code set only by loadOrderStatus; updateViews handles "0" waiting, "1" awaiting
     * service, "2" served, "3" cancelled, "-1" expired and "7" cancelled by staff, judged by the
     * status texts it shows.
     */
    String orderStatus;
    /**
     * Provider title taken from loadOrderDetail and forwarded to the evaluation screen.
     */
    String title;

    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;
    @Bind(R.id.id_waittips)
    TextView waitTips;
    @Bind(R.id.order_detail_cancle_btn)
    TextView orderDetailCancleBtn;
    @Bind(R.id.order_detail_complain_btn)
    Button orderDetailComplainBtn;
    @Bind(R.id.order_detail_confirm_btn)
    Button orderDetailConfirmBtn;
    @Bind(R.id.doctor_details_img_head)
    CircleImageView doctorDetailsImgHead;
    @Bind(R.id.doctor_details_tv_name)
    TextView doctorDetailsTvName;
    @Bind(R.id.doctor_details_tv_introduction)
    TextView doctorDetailsTvIntroduction;
    @Bind(R.id.doctor_details_tv_type)
    TextView doctorDetailsTvType;
    @Bind(R.id.doctor_details_tv_skill)
    TextView tv_doctor_skill;
    @Bind(R.id.doctor_details_tv_greed)
    TextView doctorDetailsTvGreed;
    @Bind(R.id.doctor_details_tv_distance)
    TextView doctorDetailsTvDistance;
    @Bind(R.id.doctor_details_ll_middle_top)
    LinearLayout doctorDetailsLlMiddleTop;
    @Bind(R.id.doctor_details_ll_middle_bottom)
    LinearLayout doctorDetailsLlMiddleBottom;
    @Bind(R.id.doctor_details_ll_left)
    LinearLayout doctorDetailsLlLeft;
    @Bind(R.id.doctor_details_middle)
    LinearLayout doctorDetailsMiddle;
    @Bind(R.id.order_toubao_iv)
    ImageView iv_order_toubao;


    @Bind(R.id.order_door_fee)
    TextView orderDoorFee;
    @Bind(R.id.order_payment_status)
    TextView orderPaymentStatus;

    @Bind(R.id.reward)
    ImageView imgReward;

    @Bind(R.id.employed_doctor_rl_picture_content)
    LinearLayout employedDoctorRlPictureContent;
    @Bind(R.id.tv_order_tip)
    TextView tvOrderTip;

    @Bind(R.id.doctor_details_tv_price)
    TextView doctorDetailsTvPrice;

    ShareToWhereDialog shareDialog;

    @Bind(R.id.order_fee_type)
    TextView order_fee_type;


    /**
     * Dispatches on the button's current text, so each text compared here has to match what
     * updateViews sets exactly; changing one side alone sends the tap to the final else branch.
     */
    @OnClick(R.id.order_detail_confirm_btn)
    void clickConfirmBtn() {

        String buttonText = orderDetailConfirmBtn.getText().toString();
        // serviceIndex comes from updateViews; with two recorded visits it is 3 and the text to
        // match is "确认第3次服务".
        if (buttonText.equals("确认第" + serviceIndex + "次服务")) {
            setupRefresh();
            // Compares strings, so serviceCount "3" and neededCount 3 count as equal and the tap
            // then shows no dialog and does nothing.
            if (!serviceCount.equals(String.valueOf(neededCount))) {

                AlertDialog confirmDialog = new AlertDialog.Builder(this)
                        .setTitle("")
                        .setMessage("确认已完成第" + serviceIndex + "次服务")
                        .setPositiveButton(com.sylevo.o2o.mingyi_guahao.demander.R.string.common_confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                // After the server records the visit, loadOrderStatus rebuilds the
                                // screen, which recomputes serviceIndex from the new record list.
                                subscribeWithErrorHandler(appClient.serviceOperate(orderId), data -> loadOrderStatus(), new ErrorAction(OrderDetailActivity.this));
                            }
                        })
                        .setNegativeButton(com.sylevo.o2o.mingyi_guahao.demander.R.string.common_cancle, null).show();
            }
        } else if (buttonText.equals("确认已上门")) {
            // "确认已上门" (confirm arrival) is shown only when serviceCount is "1"; it goes through
            // the shared confirm dialog with type 1.
            setupRefresh();
            showConfirmDialog(1);
        } else if (buttonText.equals("评价")) {
            // The evaluation screen receives everything in one Bundle under "friendInfo"; the
            // provider fields come from onResume and loadOrderDetail, so they are null if those
            // fetches have not succeeded.
            Intent evaluationIntent = new Intent(OrderDetailActivity.this, EvaluationActivity.class);
            Bundle b = new Bundle();
            b.putString("userId", doctorUserId);
            b.putString("orderId", orderId);
            b.putString("headUrl", headUrl);
            b.putString("userName", userName);
            b.putString("hospitalName", hospitalName);
            b.putString("title", title);
            b.putString("departmentName", departmentName);
            b.putString("type", "1");
            b.putString("roleType", roleType);
            b.putString("roleType", roleType);
            b.putString("experience", experience);
            b.putString("nativePlace", nativePlace);

            evaluationIntent.putExtra("friendInfo", b);
            startActivity(evaluationIntent);
        } else {
            // Any other text means rebooking: the service name of the latest fetched order picks
            // the booking screen, for example "中医理疗" opens AppointmentChineseMedicineTherapy and
            // "打针" or "输液" opens InfusionActivity.
            Intent intent = new Intent();

            String service = appointmentDetail.getService();
            if ("慢病回访".equals(service)) {
                intent.setClass(this, AppointmentMessageActivity.class);
            } else if (("打针".equals(service))||("输液".equals(service))) {
                intent.setClass(this, InfusionActivity.class);
            } else if ("排队挂号".equals(service) || "陪诊挂号".equals(service)) {
                intent.setClass(this, AppointmentRegistrationActivity.class);
            } else if ("中医理疗".equals(service)) {
                intent.setClass(this, AppointmentChineseMedicineTherapy.class);
            }

            startActivity(intent);
        }
    }


    /**
     * "1" or "0" from the server; updateViews reads it only for orders in the waiting status "0".
     */
    String confirmFlag;
    String doctorUserId;
    String headUrl;
    String userName;
    String hospitalName;
    /**
     * "-1" marks an unpaid order: updateViews then shows "待付款" and the pay button, and
     * clickCancleOrder skips the refund warning.
     */
    String payStatus;
    String payAmount;//订单金额
    String experience = "";
    String nativePlace = "";
    /**
     * Staff phone number from loadOrderDetail; it stays null until that fetch succeeds.
     */
    String hotlinePhone;
    String rewardType;


    String payExtra = "";
    String pendingValue = "";
    String extraInfo = "";
    String extraInfo2 = "";
    @Bind(R.id.doctor_tv_distance_two)
    TextView doctorTvDistanceTwo;
    @Bind(R.id.doctor_tv_greed_two)
    TextView doctorTvGreedTwo;
    @Bind(R.id.doctor_phone)
    TextView doctor_phone;

    /**
     * Count of visits as a string from the server; "1" makes the confirm button ask for arrival,
     * and status "2" shows it as "已服务N次".
     */
    String serviceCount = "";
    private boolean isLoading = false;

    String treatmentType = "";
    String shareContent = "";

    String voucherCode = "";
    /**
     * "1" enables calling the provider from doctor_phone in the served status; any other value,
     * including the default "0", disables it.
     */
    String dialEnabled = "0";
    @Bind(R.id.order_detail_statusinfo_ll)
    LinearLayout orderDetailStatusinfoLl;
    @Bind(R.id.order_user_info_ll)
    LinearLayout orderUserInfoLl;
    private boolean isServing = false;
    /**
     * Number of the next visit to confirm, recomputed in updateViews as the sub-order record count
     * plus one; it starts at 1 before any response.
     */
    int serviceIndex = 1;

    boolean refreshed = false;
    String shareTitle = "";
    String shareUrl = "";

    /**
     * Created on the thread that builds the activity, so handleMessage runs on the UI thread; only
     * what == 1 does anything, revealing the confirm bar.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    confirm_ll.setVisibility(View.VISIBLE);
                    break;
            }

        }
    };
    /**
     * A single player created on first playback and reused; onStop and onResume release it only
     * while it is playing, onDestroy releases it always.
     */
    private MediaPlayer mediaPlayer;

    /**
     * types 1 shows the confirm-visit text, any other value the cancel text; both dialogs hand the
     * same types value to their positive-button listener.
     */
    private void showConfirmDialog(int types) {
        String msg;
        if (types == 1) {
            msg = getResources().getString(com.sylevo.o2o.mingyi_guahao.demander.R.string.confirm_order_tip);
        } else {
            msg = getResources().getString(com.sylevo.o2o.mingyi_guahao.demander.R.string.cancel_order_tip);
        }
        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(msg)
                .setPositiveButton(com.sylevo.o2o.mingyi_guahao.demander.R.string.common_confirm, new OrderDetailActivity$17(this, types))
                .setNegativeButton(com.sylevo.o2o.mingyi_guahao.demander.R.string.common_cancle, null).show();
    }

    /**
     * Offers a fixed customer-service number plus a cancel option in the shared call dialog.
     */
    @OnClick(R.id.img_dail)
    void clickServicedail() {
        String phone = "400-000-0000";
        Util.showCallDialog(this, "是否拨打客服电话？", new String[]{phone, "取消"});
    }


    /**
     * For a nurse order (roleType "002") that has been paid, the warning says 25% is withheld, so
     * a 200 payment would return 150; every other case uses the plain cancel dialog.
     */
    @OnClick(R.id.order_detail_cancle_btn)
    void clickCancleOrder() {

        // payStatus is checked for emptiness before equals, so a missing pay status falls through
        // to the plain cancel dialog.
        if (roleType.equals("002") && !StringUtil.isEmpty((Object) payStatus) && !payStatus.equals("-1")) {
            AlertDialog confirmDialog = new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("确定现在取消预约?取消预约将扣除支付额的25%后退款。")
                    .setPositiveButton(com.sylevo.o2o.mingyi_guahao.demander.R.string.common_confirm, new OrderDetailActivity$18(this))
                    .setNegativeButton(com.sylevo.o2o.mingyi_guahao.demander.R.string.common_cancle, null).show();
        } else {
            showConfirmDialog(0);
        }
    }


    /**
     * Acts only when the button reads "去支付"; updateViews sets that text and makes the button
     * visible only for waiting orders with payStatus "-1".
     */
    @OnClick(R.id.order_detail_complain_btn)
    void clickGotoPay() {
        if (orderDetailComplainBtn.getText().toString().equals("去支付")) {
            String totalPrice = payAmount;
            // payAmount, payExtra and voucherCode are passed as held in the fields; payAmount
            // comes from the last successful onResume fetch.
            startActivity(OrderPaymentActivity.buildIntent(this, orderId, totalPrice, roleType, payExtra, voucherCode));
        }
    }

    @OnClick(2131755562)
    void clickHotLine() {
        // Uses hotlinePhone from loadOrderDetail, so before that response arrives the dialog is
        // offered a null number.
        Util.showCallDialog(this, "是否拨打服务人员电话？", new String[]{hotlinePhone, "取消"});
    }

    String orderId;

    /**
     * Compared as a string against serviceCount in clickConfirmBtn to decide whether another visit
     * may be confirmed.
     */
    int neededCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sylevo.o2o.mingyi_guahao.demander.R.layout.activity_order_detail);
        // Binding has to follow setContentView and come before any field below is touched, since
        // all view fields are filled here.
        ButterKnife.bind(this);
        // The confirm bar is revealed 3 seconds after creation whether or not any order data has
        // loaded.
        Message message = Message.obtain();
        message.what = 1;
        handler.sendMessageDelayed(message, 3000);

        if (getIntent().hasExtra("orderid")) {
            orderId = getIntent().getStringExtra("orderid");
        }
        // String.replace removes every ".0", not only a trailing one: "1234.0" becomes "1234", but
        // "10.05" would become "105".
        if (orderId.contains(".0")) {
            orderId = orderId.replace(".0", "");
        }
        // Stored for createVoucher in onResume; the reward call reads the account again instead.
        currentUserId = CaiboApp.getInstance().getCurrentAccount().userId;

        imgReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardDialog(new IRespCallBack() {
                    @Override
                    public boolean onResponse(int code) {
                        // Code 0 feeds the dialog's typed amount into onSuccess; every other code
                        // is accepted and ignored.
                        if (code == 0) {
                            onSuccess(rewardDialog.amountEdit.getText().toString());
                        }
                        return true;
                    }

                    @Override
                    public void onSuccess(Object result) {

                        // A null result only refreshes the status after one second; a non-null
                        // result is the amount to send as a tip.
                        if (result == null) {
                            swiperefreshlayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    swiperefreshlayout.setRefreshing(true);
                                    loadOrderStatus();
                                    swiperefreshlayout.setRefreshing(false);
                                }
                            }, 1000);
                        } else {
                            confirmReward(result.toString());
                        }

                    }

                    @Override
                    public void onFailed(String msg) {

                    }

                    @Override
                    public void onNetFailed() {

                    }
                });
            }
        });


    }

    RewardConfirmDialog rewardDialog;

    /**
     * Kept in a field because the callback reads rewardDialog.amountEdit and confirmReward
     * dismisses the same instance.
     */
    public final void showRewardDialog(IRespCallBack callback) {
        rewardDialog = new RewardConfirmDialog(OrderDetailActivity.this, callback);
        rewardDialog.show();
    }

    /**
     * Builds one row per non-empty URL; the label uses the original position, so ["a", "", "b"]
     * yields rows "语音1" and "语音3".
     */
    public final void showVoiceContent(String[] voiceArr) {
        this.ll_voicecontent.removeAllViews();

        for (int i = 0; i < voiceArr.length; ++i) {
            if (TextUtils.isEmpty(voiceArr[i])) {
                continue;
            }

            View voiceView = View.inflate(this, R.layout.include_voice_content_onlineinquiry, null);
            TextView vivTvContent = (TextView) voiceView.findViewById(R.id.voice_left_tv);
            TextView vivTvLength = (TextView) voiceView.findViewById(R.id.voice_length_tv);
            TextView vivTvSerial = (TextView) voiceView.findViewById(R.id.voice_num_tv);
            TextView vivTvDelete = (TextView) voiceView.findViewById(R.id.voice_right_delete_tv);

            vivTvContent.setText("语音" + (i + 1));
            vivTvSerial.setVisibility(View.GONE);
            vivTvDelete.setVisibility(View.GONE);
            // Captured copy of the loop index so each row's click plays its own URL.
            final int index = i;
            vivTvLength.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playVoice(voiceArr[index]);
                }
            });
            this.ll_voicecontent.addView(voiceView);
        }
    }

    /**
     * Every tap restarts the shared player on a new source, so starting one note stops the one
     * already playing.
     */
    private void playVoice(String url) {
        Uri uri = Uri.parse(url);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            // reset puts a reused player back to its idle state, which setDataSource needs;
            // without it a second tap would throw IllegalStateException.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Preparation runs off the UI thread and onPrepared starts playback; on any of the
            // caught exceptions the trace is printed and nothing plays.
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each non-empty URL makes its frame visible, loads the thumbnail through Glide and opens the
     * full image with ACTION_VIEW on tap. An empty first URL hides the whole check section even
     * when later URLs are present.
     */
    private void showCheckImages(String imageOne, String imageTwo, String imageThree, String imageFour) {
        if (!TextUtils.isEmpty(imageOne)) {
            img_one_fl.setVisibility(View.VISIBLE);
            GlideUtil.loadImg(getApplicationContext(), imageOne, img_one);
            img_one_fl.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(imageOne))));
        } else {
            order_Checkinfo_ll.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(imageTwo)) {
            img_two_fl.setVisibility(View.VISIBLE);
            GlideUtil.loadImg(getApplicationContext(), imageTwo, img_two);
            img_two_fl.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(imageTwo))));
        }
        if (!TextUtils.isEmpty(imageThree)) {
            img_three_fl.setVisibility(View.VISIBLE);
            GlideUtil.loadImg(getApplicationContext(), imageThree, img_three);
            img_three_fl.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(imageThree))));
        }
        if (!TextUtils.isEmpty(imageFour)) {
            img_four_fl.setVisibility(View.VISIBLE);
            GlideUtil.loadImg(getApplicationContext(), imageFour, img_four);
            img_four_fl.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(imageFour))));
        }
    }

    /**
     * Rebuilds buttons, texts and sections from orderStatus, evaluateStatus, roleType,
     * confirmFlag, payStatus and serviceCount. It also starts loadOrderDetail, so every status
     * refresh refetches the header fields.
     */
    public final void updateViews() {
        invalidateOptionsMenu();
        if (!TextUtils.isEmpty(orderId)) {
            if ("2".equals(orderStatus)) {
                tv_service_number.setText("已服务" + serviceCount + "次");
            }
            loadOrderDetail();
        }

        // the evaluate button shows whenever the order is still waiting for an evaluation
        if (!TextUtils.isEmpty(evaluateStatus)) {
            if (evaluateStatus.equals("0")) {
                orderDetailConfirmBtn.setVisibility(View.VISIBLE);
                orderDetailConfirmBtn.setText("评价");
                img_dail.setVisibility(View.GONE);
            } else {
                orderDetailConfirmBtn.setVisibility(View.GONE);
                img_dail.setVisibility(View.GONE);
                doctor_phone.setEnabled(false);
                doctor_phone.setCompoundDrawables(null, null, null, null);


            }
        } else {
            orderDetailConfirmBtn.setVisibility(View.VISIBLE);
            orderDetailConfirmBtn.setText("评价");
            img_dail.setVisibility(View.GONE);
        }

        orderDetailComplainBtn.setVisibility(View.GONE);

        // No branch matches an unlisted status, and the views then keep whatever the evaluate
        // block or an earlier call left.
        if (orderStatus.equals("0")) {
            orderDetailWaittingforLl.setVisibility(View.VISIBLE);
            if (roleType.equals("001")) {
                waitTips.setText("正在等待医生抢约... ...");
            } else if (roleType.equals("002")) {
                waitTips.setText("正在等待护士抢约... ...");
            } else if (roleType.equals("006")) {
                waitTips.setText("正在等待催乳师抢约... ...");
            }
            orderDetailhadHandlell.setVisibility(View.GONE);
            // confirmFlag "1" means already confirmed: then an unpaid order reads "待付款" and a paid
            // one "待抢约"; "0" reads "待确认".
            if (confirmFlag.equals("1")) {
                if (payStatus.equals("-1")) {
                    orderDetailStatus.setText("待付款");
                } else {
                    orderDetailStatus.setText("待抢约");
                }
            } else if (confirmFlag.equals("0")) {
                orderDetailStatus.setText("待确认");
            }
            orderDetailCancleBtn.setVisibility(View.VISIBLE);
            orderDetailConfirmBtn.setVisibility(View.GONE);
            orderDetailComplainBtn.setVisibility(View.VISIBLE);


            // Both branches set "去支付" so clickGotoPay recognises the text, but the button is
            // visible only when unpaid.
            if (payStatus.equals("-1")) {
                orderDetailComplainBtn.setText("去支付");
                orderDetailComplainBtn.setVisibility(View.VISIBLE);
            } else {
                orderDetailComplainBtn.setText("去支付");
                orderDetailComplainBtn.setVisibility(View.GONE);


            }
            rl_service_number.setVisibility(View.GONE);

        } else if (orderStatus.equals("3")) {
            orderDetailWaittingforLl.setVisibility(View.VISIBLE);
            waitTips.setText("该订单已取消");
            orderDetailhadHandlell.setVisibility(View.GONE);
            orderDetailStatus.setText("已取消");
            orderDetailConfirmBtn.setText("重新预约");
            orderDetailConfirmBtn.setVisibility(View.GONE);
            orderDetailComplainBtn.setVisibility(View.GONE);
            doctor_phone.setCompoundDrawables(null, null, null, null);
            doctor_phone.setEnabled(false);
            img_dail.setVisibility(View.GONE);
            rl_service_number.setVisibility(View.GONE);
            orderDetailCancleBtn.setVisibility(View.GONE);
        } else if (orderStatus.equals("2")) {
            orderDetailWaittingforLl.setVisibility(View.GONE);
            orderDetailhadHandlell.setVisibility(View.VISIBLE);
            orderDetailStatus.setText("已服务");
            orderDetailComplainBtn.setVisibility(View.GONE);

            // The phone icon is drawn with explicit bounds because setCompoundDrawables, unlike
            // the intrinsic-bounds variant, draws nothing with zero bounds.
            if (!TextUtils.isEmpty(dialEnabled)) {
                if (dialEnabled.equals("1")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.order_detail_phone);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    doctor_phone.setCompoundDrawables(null, null, drawable, null);
                    doctor_phone.setEnabled(true);
                } else {
                    doctor_phone.setCompoundDrawables(null, null, null, null);
                    doctor_phone.setEnabled(false);
                }
            } else {
                doctor_phone.setCompoundDrawables(null, null, null, null);
                doctor_phone.setEnabled(false);

            }
            rl_service_number.setVisibility(View.VISIBLE);
            orderDetailCancleBtn.setVisibility(View.GONE);
        } else if (orderStatus.equals("1")) {
            isServing = true;

            orderDetailWaittingforLl.setVisibility(View.GONE);
            orderDetailhadHandlell.setVisibility(View.VISIBLE);
            orderDetailStatus.setText("待服务");
            // A first visit asks for arrival; later visits need the record count, so the text is
            // set only when that request returns.
            if ("1".equals(serviceCount)) {
                orderDetailConfirmBtn.setText("确认已上门");
            } else {
                // The next visit follows the visits already recorded for the order.
                subscribeWithErrorHandler(appClient.selectSubOrderServiceList(orderId), records -> {
                    // Two visit records give serviceIndex 3 and the text "确认第3次服务", which
                    // clickConfirmBtn then matches.
                    serviceIndex = records.getList().size() + 1;
                    orderDetailConfirmBtn.setText("确认第" + serviceIndex + "次服务");
                }, new ErrorAction(this));
            }
            orderDetailComplainBtn.setText("");
            orderDetailComplainBtn.setVisibility(View.GONE);
            doctor_phone.setEnabled(true);
            rl_service_number.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.order_detail_phone);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            doctor_phone.setCompoundDrawables(null, null, drawable, null);
        } else if (orderStatus.equals("-1")) {
            orderDetailWaittingforLl.setVisibility(View.VISIBLE);
            orderDetailhadHandlell.setVisibility(View.GONE);
            orderDetailStatus.setText("已过期");
            waitTips.setText("该预约已过期");
            orderDetailConfirmBtn.setText("重新预约");
            orderDetailConfirmBtn.setVisibility(View.GONE);
            rl_service_number.setVisibility(View.GONE);
            orderDetailCancleBtn.setVisibility(View.GONE);
        } else if (orderStatus.equals("7")) {


            orderDetailWaittingforLl.setVisibility(View.VISIBLE);
            waitTips.setText("该订单已取消");
            orderDetailhadHandlell.setVisibility(View.GONE);
            orderDetailStatus.setText("人工取消");
            orderDetailConfirmBtn.setText("重新预约");
            orderDetailConfirmBtn.setVisibility(View.GONE);
            orderDetailComplainBtn.setVisibility(View.GONE);
            doctor_phone.setCompoundDrawables(null, null, null, null);
            doctor_phone.setEnabled(false);
            img_dail.setVisibility(View.GONE);
            rl_service_number.setVisibility(View.GONE);
            orderDetailCancleBtn.setVisibility(View.GONE);
        }

        // Role codes picked from the wait tips: "001" doctor, "002" nurse, "006" lactation
        // specialist; each sets its tip text and fee label.
        if (roleType.equals("001")) {
            tvOrderTip.setText(getResources().getString(com.sylevo.o2o.mingyi_guahao.demander.R.string.order_doctor_tip));
            order_DiseaseExplain_ll.setVisibility(View.VISIBLE);
            order_Checkinfo_ll.setVisibility(View.VISIBLE);
            tvOrderInsurance1.setVisibility(View.GONE);
            tvOrderInsurance2.setVisibility(View.GONE);
            imgReward.setVisibility(View.GONE);
            order_fee_type.setText("服务费");
        } else if (roleType.equals("002")) {
            tvOrderTip.setText(getResources().getString(com.sylevo.o2o.mingyi_guahao.demander.R.string.order_nurse_tip));
            order_DiseaseExplain_ll.setVisibility(View.VISIBLE);
            order_Checkinfo_ll.setVisibility(View.VISIBLE);
            tvOrderInsurance1.setVisibility(View.GONE);
            tvOrderInsurance2.setVisibility(View.GONE);
            // The tip icon appears only for nurse orders awaiting service or already served.
            if (orderStatus.equals("1") || orderStatus.equals("2")) {
                imgReward.setVisibility(View.VISIBLE);
            } else {
                imgReward.setVisibility(View.GONE);
            }
            order_fee_type.setText("服务费");
        } else if (roleType.equals("003")) {
            tvOrderTip.setText(getResources().getString(com.sylevo.o2o.mingyi_guahao.demander.R.string.order_with_tip));
            order_DiseaseExplain_ll.setVisibility(View.GONE);
            order_Checkinfo_ll.setVisibility(View.GONE);
            tvOrderInsurance1.setVisibility(View.GONE);
            tvOrderInsurance2.setVisibility(View.GONE);
            order_fee_type.setText("服务费");
        } else if (roleType.equals("006")) {
            tvOrderTip.setText(getResources().getString(com.sylevo.o2o.mingyi_guahao.demander.R.string.order_cuiru_tip));
            order_DiseaseExplain_ll.setVisibility(View.GONE);
            order_Checkinfo_ll.setVisibility(View.GONE);
            tvOrderInsurance1.setVisibility(View.GONE);
            tvOrderInsurance2.setVisibility(View.GONE);
            order_fee_type.setText("服务费");
        }

        // The remaining logic applies only to nurse orders and returns early when roleType or
        // treatmentType is empty.
        if (StringUtil.isEmpty((Object) roleType)) {
            return;
        }

        if (roleType.equals("002")) {

            if (StringUtil.isEmpty((Object) treatmentType)) {
                return;
            }
            if ((treatmentType.equals("打针")) || (treatmentType.equals("输液")) || (treatmentType.equals("美白针"))) {

                // Expired and both cancelled statuses hide the procedure button; every other
                // status shows it.
                if (orderStatus.equals("-1") || (orderStatus.equals("3") || orderStatus.equals("7"))) {
                    order_detail_liucheng_btn.setVisibility(View.GONE);
                } else {
                    order_detail_liucheng_btn.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * Fetches the order again and, only on code "0000" with data present, updates orderStatus and
     * evaluateStatus before rebuilding the screen; failures go to ErrorAction and leave the screen
     * unchanged.
     */
    final void loadOrderStatus() {

        subscribeWithErrorHandler(appClient.selectSubscribeOrder(orderId, "0"), data -> {
            if (data.getCode().equals("0000") && data.data != null) {
                orderStatus = data.getData().getOrderStatus();
                evaluateStatus = data.getData().getPrizeStatus();
                updateViews();
            }
        }, new ErrorAction(this));
    }

    String roleType;
    String evaluateStatus;
    String currentUserId;


    MakeAppointmentDetailData.DataEntity appointmentDetail;


    /**
     * Fills the header views from a fresh fetch; on success it also overwrites title, hospitalName
     * and hotlinePhone, which the evaluation and call actions read.
     */
    public final void loadOrderDetail() {
        subscribeWithErrorHandler(appClient.selectSubscribeOrder(orderId, "0"), (MakeAppointmentDetailData new_b) -> {
            if ("0000".equals(new_b.code)) {
                appointmentDetail = new_b.data;
                if (appointmentDetail != null) {
                    descTv.setText(appointmentDetail.getService());
                    GlideUtil.loadImg(OrderDetailActivity.this, appointmentDetail.getDoctorPhoto(), ivUserHead);
                    doctorDetailsTvName.setText(appointmentDetail.getServiceZh());
                    tvUserName.setText(appointmentDetail.getDoctorName());
                    // onResume sets hospitalName from getDoctorHospitalName while this sets it
                    // from getDoctorOrg; whichever response arrives last decides what the
                    // evaluation screen receives.
                    hospitalName = new_b.data.getDoctorOrg();

                    title = new_b.data.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        doctorDetailsTvType.setText(title);
                    } else {
                        // An empty title or hospital hides its view rather than showing a blank
                        // line.
                        doctorDetailsTvType.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(hospitalName)) {
                        tvUserAddress.setText(hospitalName);
                    } else {
                        tvUserAddress.setVisibility(View.GONE);
                    }

                    tvOrderId.setText(appointmentDetail.getOrderId());
                    tvCreateTime.setText(appointmentDetail.getCreatedDate());
                    hotlinePhone = appointmentDetail.getHotlinePhone();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);

            }
        });
    }

    /**
     * Sends the tip amount as typed, with the current account as payer and the provider as
     * receiver; the progress dialog is dismissed on both the success and the error path.
     */
    private void confirmReward(String amount) {
        rewardDialog.dismiss();
        showProgressDialog("请稍后");
        subscribeWithErrorHandler(appClient.reward(orderId, CaiboApp.getInstance().getCurrentAccount().userId, doctorUserId, amount, "1"), data -> {
            dismissProgressDialog();
            if ("0000".equals(data.code)) {
                loadOrderStatus();
            } else {
                // Any code other than "0000" is treated as insufficient balance and leads to the
                // recharge prompt.
                showRechargeDialog();
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Offers a "充值" button that opens ChargeActivity so the user can top up before tipping again.
     */
    private void showRechargeDialog() {
        new PaymentDialog(this, (byte) 1, "余额不足，请先充值", false)
                .setConfirmButton("充值", view -> startActivity(new Intent(OrderDetailActivity.this, ChargeActivity.class)))
                .show();
    }

    /**
     * Called from the WeChat share broadcast with the order id; only a non-"0000" reply is
     * reported, success is silent.
     */
    private void sendShareResult(String shareId) {
        subscribeWithErrorHandler(appClient.voucherShareByOrderId(shareId), data -> {
            if (!"0000".equals(data.code)) {
                showToast("领取失败");
            }
        }, new ErrorAction(this));
    }


    int shareIndex;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Registered in onResume and unregistered in onResume and onDestroy, so at most one instance
     * is registered at a time.
     */
    BroadcastReceiver weixinShareReceiver;

    @Override
    protected void onDestroy() {
        // Releases the player unconditionally here, unlike onStop, so a paused or prepared player
        // is freed too.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (weixinShareReceiver != null) {
            unregisterReceiver(weixinShareReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Every resume refetches the order, re-registers the share receiver, recreates the QQ share
     * objects and, if a WeChat share finished meanwhile, requests a voucher.
     */
    @Override
    protected void onResume() {
        super.onResume();

        setupRefresh();


        subscribeWithErrorHandler(appClient.selectSubscribeOrder(orderId, "0"), (MakeAppointmentDetailData new_b) -> {
            if ("0000".equals(new_b.code)) {
                appointmentDetail = new_b.data;
                if (appointmentDetail != null) {
                    headUrl = appointmentDetail.getDoctorPhoto();
                    doctorUserId = appointmentDetail.getDoctorId();
                    userName = appointmentDetail.getDoctorName();
                    hospitalName = appointmentDetail.getDoctorHospitalName();
                    payStatus = appointmentDetail.getPayStatus();
                    payAmount = appointmentDetail.getAmount();
                    roleType = appointmentDetail.getRoleType();
                    confirmFlag = appointmentDetail.getConfirmFlag();
                    this.departmentName = appointmentDetail.getDoctorDepartment();
                    experience = appointmentDetail.getExperience();
                    nativePlace = appointmentDetail.getNativePlace();
                    extraInfo = appointmentDetail.getExtraInfo();
                    extraInfo2 = appointmentDetail.getExtraInfo2();
                    pendingValue = appointmentDetail.getPendingValue();
                    serviceCount = appointmentDetail.getServiceCount();
                    dialEnabled = appointmentDetail.getDialEnabled();
                    // Chained inside the success path so updateViews runs only after roleType,
                    // confirmFlag, payStatus and serviceCount hold this response's values.
                    loadOrderStatus();
                }

            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);

            }
        });


        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");
        // a receiver from an earlier resume is still registered; replace it
        if (weixinShareReceiver != null) {
            unregisterReceiver(weixinShareReceiver);
        }
        // The receiver stores the flag first, so the next onResume sees that a WeChat share
        // completed, then reports the share to the server.
        weixinShareReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                CaiboSetting.putBoolean(context, "iscreatesharedialog", true);
                sendShareResult(orderId);
            }
        };
        registerReceiver(weixinShareReceiver, filter);
        // Recreated on each resume; the share dialog and onActivityResult both use these two
        // instances.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        uiListener = new BaseUiListener();

        // A player that is still playing is released so playback does not continue after the
        // screen comes back.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }


        // The flag is cleared only when a captured shareContent exists, so after a share with no
        // capture it stays set for a later resume.
        if (CaiboSetting.getBooleanOr(this, "iscreatesharedialog", false)) {

            if (!StringUtil.isEmpty((Object) shareContent)) {
                CaiboSetting.putBoolean(this, "iscreatesharedialog", false);
                showProgressDialog("请稍后");
                // Requests a voucher worth "10" tied to the shared content and order; when the
                // reply's voucher flag is "1" a red packet for the same amount is shown until its
                // end date.
                subscribeWithErrorHandler(appClient.createVoucher(currentUserId, "", "", "0", "0", "", "10", shareContent, orderId), data -> {
                    dismissProgressDialog();
                    if ("0000".equals(data.code)) {
                        if ("1".equals(data.getVoucher_flag())) {
                            showVoucherRedPacket("10", data.getVoucher_end_date());
                        }
                    } else {
                        showToast(data.message);
                    }


                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        dismissProgressDialog();
                    }
                });
            }
        }

    }


    /**
     * Forwards results to the QQ SDK so share outcomes reach uiListener; results for other request
     * codes are also passed there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }

    /**
     * Only a player that is playing is released; an idle or paused one survives until onDestroy.
     */
    @Override
    protected void onStop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        super.onStop();
    }

    public BaseUiListener uiListener;
    Tencent tencent;
    static int requestCode = 102;


}
