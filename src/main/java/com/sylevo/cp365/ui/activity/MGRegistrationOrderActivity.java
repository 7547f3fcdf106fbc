/*
 * Shows one registration order and lets the user act on it according to its status. onResume loads
 * the order through loadOrderDetail, which copies the response into many fields. refreshOrderView
 * then reads those fields and picks which views to show for the status code. The label it puts on
 * the confirm button is what clickConfirmBtn later branches on. A timer posting to a Handler
 * reloads the order every minute while the status allows it; pull-to-refresh, the confirm and
 * cancel dialog, and the countdown also reload it. The voucher choice comes back through
 * onActivityResult and is read by the next refreshOrderView and by the payment and coupon screens.
 * Sharing captures part of the screen as an image and reports WeChat shares through a broadcast
 * receiver.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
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
import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.functions.Action1;

@SuppressWarnings({"unchecked","rawtypes"})
public class MGRegistrationOrderActivity extends BaseActivity {
    // Fields marked @Bind are filled by ButterKnife.bind in onCreate, so they are null until that
    // call has run.
    @Bind(R.id.order_detail_complain_btn)
    Button orderDetailComplainBtn;
    @Bind(R.id.order_detail_confirm_btn)
    Button orderDetailConfirmBtn;
    @Bind(R.id.order_detail_cancle_btn)
    TextView orderDetailCancleBtn;
    @Bind(R.id.order_detail_statusinfo_ll)
    LinearLayout orderDetailStatusinfoLl;
    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;
    @Bind(R.id.order_detail_rada)
    LinearLayout orderDetailWaittingforLl;
    @Bind(R.id.order_detail_doctor_info_ll)
    LinearLayout orderDetailDoctorInfoLl;
    @Bind(R.id.doctor_details_img_head)
    CircleImageView doctorDetailsImgHead;
    @Bind(R.id.doctor_details_tv_name)
    TextView doctorDetailsTvName;
    @Bind(R.id.doctor_details_tv_type)
    TextView doctorDetailsTvType;
    @Bind(R.id.doctor_details_tv_introduction)
    TextView doctorDetailsTvIntroduction;
    @Bind(R.id.doctor_details_tv_distance)
    TextView doctorDetailsTvDistance;
    @Bind(R.id.doctor_details_tv_greed)
    TextView doctorDetailsTvGreed;
    @Bind(R.id.doctor_details_tv_price)
    TextView doctorDetailsTvPrice;
    @Bind(R.id.doctor_details_ll_middle_top)
    LinearLayout doctorDetailsLlMiddleTop;
    @Bind(R.id.doctor_details_ll_middle_bottom)
    LinearLayout doctorDetailsLlMiddleBottom;
    @Bind(R.id.doctor_tv_distance_two)
    TextView doctorTvDistanceTwo;
    @Bind(R.id.doctor_tv_greed_two)
    TextView doctorTvGreedTwo;
    @Bind(R.id.doctor_details_middle)
    LinearLayout doctorDetailsMiddle;
    @Bind(R.id.doctor_details_ll_left)
    LinearLayout doctorDetailsLlLeft;
    @Bind(R.id.order_fee_type)
    TextView orderFeeType;
    @Bind(R.id.order_door_fee)
    TextView orderDoorFee;
    @Bind(R.id.order_payment_status)
    TextView orderPaymentStatus;
    @Bind(R.id.tv_order_tip)
    TextView tvOrderTip;
    @Bind(R.id.tv_order_radar_tip_title)
    TextView tvOrderRadarTipTitle;
    @Bind(R.id.tv_order_radar_tip_detail)
    TextView tvOrderRadarTipDetail;
    @Bind(R.id.order_user_info_ll)
    LinearLayout orderUserInfoLl;
    @Bind(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_patient_name)
    TextView tvPatientName;
    @Bind(R.id.tv_user_sex_age)
    TextView tvUserSexAge;
    @Bind(R.id.tv_user_orderforwho)
    TextView tvUserOrderforwho;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_user_pzhospital)
    TextView tvUserPzhospital;
    @Bind(R.id.tv_user_pzdepartment)
    TextView tvUserPzdepartment;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_user_pzdoctorname)
    TextView tvUserPzdoctorname;
    @Bind(R.id.tv_user_pzidcard)
    TextView tvUserPzidcard;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.tv_user_time)
    TextView tvUserTime;
    @Bind(R.id.tv_user_remarks)
    TextView tvUserRemarks;
    @Bind(R.id.tv_share)
    LinearLayout tv_share;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @Bind(R.id.tv_dianhua)
    TextView tv_dianhua;
    @Bind(R.id.img_dail)
    ImageView img_dail;
    @Bind(R.id.tv_guahao)
    TextView tv_guahao;
    @Bind(R.id.tv_feefw)
    TextView tv_feefw;
    @Bind(R.id.img_dails)
    ImageView img_dails;
    @Bind(R.id.tv_youhui)
    TextView tv_youhui;
    @Bind(R.id.tv_zhuyuan)
    TextView tv_zhuyuan;
    @Bind(R.id.time_clone)
    TextView cloneTimeTv;
    @Bind(R.id.order_detail_patient_info_tv)
    TextView tv_order_detail_patient_info;
    @Bind(R.id.order_detail_patient_info_ll)
    LinearLayout ll_order_detail_patient_info;
    @Bind(R.id.user_date_tv)
    TextView tv_user_date_content;
    @Bind(R.id.tv_user_new_date)
    TextView tv_user_new_date;
    @Bind(R.id.user_date_old_view)
    View view_user_date_old;
    @Bind(R.id.rl_doctor_info)
    RelativeLayout rl_doctor_info;
    @Bind(R.id.btn_select_registration_provider)
    TextView btSelectProvider;

    @Bind(R.id.img_rada)
    ImageView img_rada;
    @Bind(R.id.img_rada_bottom)
    ImageView img_rada_bottom;
    @Bind(R.id.fl_rada)
    FrameLayout flRada;

    @Bind(R.id.tv_make_appointment_content)
    TextView tvMakeAppointmentContent;
    @Bind(R.id.order_detail_gh_liucheng)
    LinearLayout ll_gh_liucheng;
    @Bind(R.id.order_detail_gh_liucheng_tv)
    TextView tv_gh_liucheng;
    @Bind(R.id.coupons_rl)
    RelativeLayout rl_coupons;
    @Bind(R.id.coupons_tv)
    TextView tv_coupons;
    @Bind(R.id.youhui_ll)
    LinearLayout youhui_ll;
    @Bind(R.id.charge_success)
    LinearLayout charge_success;
    @Bind(R.id.share_qrcode_ll)
    LinearLayout share_qrcode_ll;
    @Bind(R.id.share_bottom_ll)
    RelativeLayout share_bottom_ll;
    @Bind(R.id.share_patient_ll)
    LinearLayout shsre_patient_ll;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    // Voucher amount as sent by the server. It is the default deduction in the coupon row for
    // status "4" and is passed to the coupon screen.
    String couponMoney = "";
    // Voucher id chosen on the coupon or payment screen; empty means none. It is used when the
    // coupon row's tag is empty. It is cleared when the voucher list fails to load for status "0"
    // and when noCouponFlag is 1.
    String selectedVoucherId = "";
    // Deduction shown in the coupon row and sent to the payment screen; refreshOrderView derives
    // it for status "4".
    private String couponAmount = "";
    // Set to 1 when the last coupon or payment result came back without a voucher id.
    // refreshOrderView then clears the choice and shows the available label instead of a
    // deduction.
    private int noCouponFlag = 0;
    private String couponUsed = "";
    private String dateText = "";     //发布时间
    private String checkFlag = "1";        //选择代金券页面退回来的flag，判断是否选中的状态
    String sourceName = "";
    String sourceTitle = "";
    String dailFlag = "0";  //是否有拨打客服的权限
    String remark = "";
    String couponEnabled = "0";
    String shareContent = "";
    String orderId = "";
    private String fromAppoint = "";
    @Bind(R.id.toolbar_actionbar)
    Toolbar sharetoolbar;
    @Bind(R.id.share_top_ll)
    LinearLayout share_title_ll;
    // Periodic reload timer. It is created in onResume and cancelled in onStop and onDestroy, so
    // it runs only while the screen is in the foreground.
    private Timer refreshTimer;
    boolean isRefreshing = false;
    boolean isRunning = false;
    // Read only by onSelectProvider, which subtracts it from 1800 to get the time left.
    long countdownMillis = 0;         //倒计时时间
    // Created on the main thread together with the activity. Message 1 posted from the timer
    // thread therefore runs loadOrderDetail on the UI thread, where views may be touched.
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadOrderDetail();
                    break;
                default:
                    break;
            }
        }
    };
    long lastClickTime = 0;
    String pendingMessage = "";

    // At most one countdown exists at a time: startCountDown cancels the previous one and
    // onDestroy cancels the last.
    CountDownTimer countDownTimer;
    private Animation radarAnimation;

    String departmentName;      //科室名称
    String title;           //医生职称
    String hospitalName;    //医院名称
    String headUrl;         //头像
    String userName;        //医生名称
    String userId;          //用户Id
    String confirmFlag;       //是否确认就诊
    // Passed to the voucher requests and screens; the value "003" makes refreshOrderView set the
    // order tip text.
    String roleType;
    String doctorId;
    String createTime;
    String price;
    String hotLinePhone;
    String inpatientDoctor;
    String extraFee;
    String orderType;       //订单类型
    String loginUserId;
    String status;          //订单状态
    String statusNote = "";
    // Voucher id returned by the coupon or payment screen; it is stored as the coupon row's tag in
    // status "4".
    private String voucherId = "";
    // Voucher amount returned by the coupon or payment screen, "0" when none came back. A nonzero
    // value overrides couponMoney in the coupon row.
    private String voucherValue = "";
    private String formattedPay = "";  //实际支付金额
    String totalFee = "0.0";      //总金额
    String serviceFee = "0.0";   //服务费
    String voucherMoney = "";     //代金卷抵扣
    private String actualPay = "";     //实际支付金额
    String bookingNote = "";

    private boolean isFirstLoad = true;

    // Static and shared by every instance; formats the countdown's remaining milliseconds with the
    // mm:ss pattern as a date-time value.
    static final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    MediaPlayer mediaPlayer;

    int shareMode;
    Tencent tencent;
    BaseUiListener qqListener;
    ShareToWhereDialog shareDialog;
    BroadcastReceiver weixinShareReceiver;
    String extraInfo;
    String serverIntroduction;
    String adInfo;

    // Tells the server that a share happened for the given order id. The response is ignored; only
    // errors are handled, by ErrorAction.
    private void reportShare(String shareId) {
        subscribeWithErrorHandler(
                appClient.voucherShareByOrderId(shareId),
                new Action1<Object>() {
                    @Override
                    public void call(Object result) {
                    }
                },
                new ErrorAction(this));
    }

    // type 1 asks the user to confirm the visit. Any other type asks to confirm cancelling, with a
    // warning chosen by orderType. orderType must already be loaded here. OK sends the visit
    // confirmation or the cancellation, then reloads the order.
    private void showConfirmDialog(final int type) {
        // Stays empty for order types other than "001" and "003", so the cancel dialog then shows
        // an empty message.
        String tip = "";
        if (orderType.equals("001")) {
            tip = "本次号源紧张，确定取消预约？";
        } else if (orderType.equals("003")) {
            tip = "本次床位紧张，确定取消预约？";
        }
        // For type 1 the tip from the string resources replaces the order-type warning.
        String showTip = type ==1?getResources().getString(R.string.confirm_order_tip):tip;
        DialogInterface.OnClickListener onClickOKListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancellation sends "0" as its third argument. Either request reloads the order
                // on success, so the view matches the new status.
                Observable<? extends BaseData> request = type == 1 ? appClient.door(orderId, loginUserId) : appClient.cancelOrder(orderId, loginUserId, "0");
                subscribeWithErrorHandler(request, data -> loadOrderDetail(), new ErrorAction(MGRegistrationOrderActivity.this));
            }
        };

        // The dialog's cancel button has no listener and only closes the dialog.
        new AlertDialog.Builder(this).setTitle("").setMessage(showTip)
                .setPositiveButton(R.string.common_confirm,onClickOKListener)
                .setNegativeButton(R.string.common_cancle, null)
                .show();
    }

    // Shows a one-second countdown of the given seconds in cloneTimeTv and reloads the order when
    // it reaches zero. Any running countdown is cancelled first, so two timers never write to the
    // same view.
    void startCountDown(int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for seconds * 1000 ms with a tick every 1000 ms. For example, 90 seconds gives
        // ticks near 90000, 89000 and so on, each written through timeFormat.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                cloneTimeTv.setText(timeFormat.format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                loadOrderDetail();
            }
        };
        countDownTimer.start();
    }

    // When the screen was opened with formappoint "1", brings MainActivity forward with CLEAR_TOP
    // so the activities above it are removed. In every case this screen then finishes. Both the
    // toolbar's back arrow and the back key come here.
    final void returnToMain() {
        if (!StringUtil.isEmpty(fromAppoint) && fromAppoint.equals("1")){
            Intent intentMain = new Intent(MGRegistrationOrderActivity.this, MainActivity.class);
            intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MGRegistrationOrderActivity.this.startActivity(intentMain);
        }
        MGRegistrationOrderActivity.this.finish();
    }

    // Fetches the order and, when the code is "0000" and data is non-null, copies each value into
    // the fields and redraws through refreshOrderView. Any other code leaves fields and views
    // unchanged; request errors go to ErrorAction. It is called from onResume, the timer's
    // handler, pull-to-refresh, the countdown's end and after confirm or cancel.
    final void loadOrderDetail() {
        subscribeWithErrorHandler(
                appClient.selectSubscribeOrder(orderId, "0"),
                new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(MakeAppointmentDetailData jsonPacket) {
                        if (jsonPacket.code.equals("0000")) {
                            MakeAppointmentDetailData.DataEntity data = jsonPacket.data;
                            if (data == null) {
                                return;
                            }
                            // A missing or "" key arrives as null (BaseCaiboObservable turns "" into
                            // null), so after a load these fields may be null.
                            doctorId = data.doctorid;
                            // orderId is replaced by the server's value, so every later request
                            // uses that form.
                            orderId = data.orderid;

                            bookingNote = data.consultationremark;
                            status = data.status;
                            statusNote = data.statusnote;
                            orderType = data.ordertype;
                            userId = data.userid;
                            departmentName = data.departmentname;
                            title = data.getTitle();
                            serverIntroduction = data.serverintroduction;
                            hotLinePhone = data.hotlinephone;
                            sourceName = data.sourcename;
                            sourceTitle = data.sourcetitle;
                            dailFlag = data.dailflag;
                            inpatientDoctor = data.inpatientdoctor;
                            extraFee = data.extrafee;
                            headUrl = data.headUrl;
                            hospitalName = data.hospitalname;
                            userName = data.username;
                            confirmFlag = data.confirmflag;
                            roleType = data.roletype;
                            price = data.getPrice();
                            remark = data.remark;
                            createTime = data.getCreateTime();
                            pendingMessage = data.pendingMessage;
                            couponEnabled = data.couponenabled;
                            shareContent = data.sharecontent;
                            adInfo = data.adinfo;
                            couponMoney = data.coupon_money;
                            // The whole entity is also kept as a JSON string in extraInfo.
                            extraInfo = new Gson().toJson(data);
                            // These fee strings are parsed as numbers by refreshOrderView for
                            // status "1" and "2"; totalFee is also parsed by onActivityResult.
                            totalFee = data.totalFee;
                            serviceFee = data.serviceFee;
                            voucherMoney = data.voucherMoney;

                            refreshOrderView();
                        }
                    }
                },
                new ErrorAction(this));
    }

    // Redraws the screen from the loaded fields: shared header lines first, then one branch per
    // status code, each setting the visibility and text of many views. status must be non-null
    // because it is compared with equals. An unknown code matches no branch and leaves those views
    // as they were. The confirm button text set here decides what clickConfirmBtn does.
    public void refreshOrderView() {
        // Keeps the first 10 characters of createTime, so "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd".
        // createTime needs at least 10 characters, or substring throws.
        dateText = createTime.substring(0, 10);
        tvCreateTime.setText("发布时间 " + dateText);
        tvOrderId.setText("预约号 " + orderId);
        doctorTvDistanceTwo.setVisibility(View.GONE);

        // A linear interpolator keeps the radar rotation at a constant speed. The animation is
        // loaded again on each redraw.
        LinearInterpolator lin = new LinearInterpolator();
        radarAnimation = AnimationUtils.loadAnimation(MGRegistrationOrderActivity.this, R.anim.rotate);
        radarAnimation.setInterpolator(lin);
        orderDetailComplainBtn.setVisibility(View.GONE);

        // A non-empty confirmFlag other than "0" means the visit is already confirmed, so the
        // confirm button and dial icon are hidden. The status "1" and "4" branches below still
        // make the confirm button visible again.
        if (!TextUtils.isEmpty(confirmFlag) && !confirmFlag.equals("0")) {
            orderDetailConfirmBtn.setVisibility(View.GONE);
            img_dail.setVisibility(View.GONE);
        }
        if (hotLinePhone != null && hotLinePhone.length() > 0){
            String result = StringUtil.formatPhoneNumber(hotLinePhone, 2, 4);
            tv_dianhua.setText("联系电话  " + result);
        }
        // 待抢约
        if (status.equals("0")) {
            // Waiting state: the radar spins, the fee range is labelled by orderType ("001"
            // excludes the registration fee, "003" excludes the bed fee), the doctor block is
            // hidden and cancel is offered.
            orderDetailWaittingforLl.setVisibility(View.VISIBLE);
            if (radarAnimation != null) {
                img_rada.startAnimation(radarAnimation);
            }
            tvOrderRadarTipTitle.setText("您已提交预约申请");
            tvOrderRadarTipDetail.setText("驻院代表会在30分钟内确认是否有号，请耐心等待");
            tv_guahao.setVisibility(View.VISIBLE);
            if (orderType != null && orderType.equals("001")) {
                tv_guahao.setText(StringUtil.highlight("服务费范围(不含挂号费)", "(不含挂号费)", "#e6454a", 13));
            } else if (orderType != null && orderType.equals("003")) {
                tv_guahao.setText("服务费范围(不包含床位费)");
            } else {
                tv_guahao.setText("服务费范围");
            }

            // The server's price is shown as given, prefixed with the yuan sign and highlighted in
            // full.
            tv_feefw.setText(StringUtil.highlight("￥" + price, "￥" + price, "#e6454a", 13));
            tv_feefw.setVisibility(View.VISIBLE);
            orderDetailDoctorInfoLl.setVisibility(View.GONE);
            orderDetailStatus.setText("待抢约");
            btSelectProvider.setVisibility(View.GONE);
            // The offer count result is handled by OrderCountdownCallback, which receives this
            // activity.
            subscribeWithErrorHandler(appClient.queryOfferPriceNum(loginUserId, orderId), new OrderCountdownCallback(this), new ErrorAction(this));
            tvOrderTip.setVisibility(View.GONE);
            orderDoorFee.setVisibility(View.GONE);
            orderPaymentStatus.setVisibility(View.GONE);
            orderDetailCancleBtn.setVisibility(View.VISIBLE);
            // The voucher list result is not used here. On failure, ErrorAction's own handling
            // runs first, then the selected voucher id is cleared.
            subscribeWithErrorHandler(
                    appClient.getMyVoucher(loginUserId, "1", "1000", "", "0", "", roleType, orderType, "", orderId),
                    new Action1<Object>() {
                        @Override
                        public void call(Object jsonPacket) {
                        }
                    },
                    new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                            selectedVoucherId = "";
                        }
                    }
            );

            youhui_ll.setVisibility(View.GONE);
            rl_coupons.setVisibility(View.GONE);
        } else {
            // Every non-waiting state first hides the waiting panel and stops the radar. The
            // cancelled and expired branches then show the panel again with a grey, still radar.
            btSelectProvider.setVisibility(View.GONE);
            orderDetailStatus.setVisibility(View.VISIBLE);
            orderDoorFee.setVisibility(View.VISIBLE);
            orderDetailWaittingforLl.setVisibility(View.GONE);
            img_rada.clearAnimation();
            // 已取消
            if (status.equals("3")) {
                cloneTimeTv.setVisibility(View.GONE);
                charge_success.setVisibility(View.GONE);
                orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                img_rada.setImageResource(R.drawable.radar_gary);
                img_rada_bottom.setVisibility(View.GONE);
                img_rada.clearAnimation();
                tvOrderRadarTipTitle.setText("您已取消该预约... ...");
                tvOrderRadarTipTitle.setTextColor(getResources().getColor(R.color.black));
                tvOrderRadarTipDetail.setText("");
                orderDetailDoctorInfoLl.setVisibility(View.GONE);
                orderDetailStatus.setText("已取消");
                orderDetailStatus.setTextColor(getResources().getColor(R.color.red));
                orderDetailConfirmBtn.setVisibility(View.GONE);
                orderDoorFee.setVisibility(View.GONE);
                orderPaymentStatus.setVisibility(View.GONE);
                rl_coupons.setVisibility(View.GONE);
                tv_guahao.setVisibility(View.GONE);
                tv_feefw.setVisibility(View.GONE);
                img_dails.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(inpatientDoctor)) {
                    // Shows only the first character of the representative's name followed by a
                    // fixed suffix.
                    tv_zhuyuan.setText("驻院代表  " + inpatientDoctor.substring(0, 1) + "先生");
                }
            }else if (status.equals("2")) {
                // Served state: the confirm button becomes "评价" unless the visit is already
                // confirmed, and the fee block shows the amount actually paid.
                charge_success.setVisibility(View.GONE);
                cloneTimeTv.setVisibility(View.GONE);
                orderPaymentStatus.setVisibility(View.VISIBLE);
                orderDoorFee.setVisibility(View.VISIBLE);
                orderDetailWaittingforLl.setVisibility(View.GONE);
                img_rada.clearAnimation();
                orderDetailDoctorInfoLl.setVisibility(View.GONE);
                rl_doctor_info.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(inpatientDoctor)) {
                    tv_zhuyuan.setText("驻院代表  " + inpatientDoctor.substring(0, 1) + "先生");
                }
                if (!TextUtils.isEmpty(dailFlag) && dailFlag.equals("1")){
                    img_dails.setVisibility(View.VISIBLE);
                }else{
                    img_dails.setVisibility(View.GONE);
                }
                orderDetailStatus.setText("已服务");

                if (!TextUtils.isEmpty(confirmFlag) && !confirmFlag.equals("0")) {
                    orderDetailConfirmBtn.setVisibility(View.GONE);
                } else {
                    orderDetailConfirmBtn.setText("评价");
                    orderDetailConfirmBtn.setVisibility(View.VISIBLE);
                }
                tvOrderTip.setVisibility(View.GONE);
                // voucherMoney and totalFee must be numeric strings, because parseDouble throws on
                // null or text. The amount paid is total minus voucher: totalFee "100.0" and
                // voucherMoney "20.0" give 80.0, which is passed to StringUtil.formatMoney.
                double voucherTotalFee = Double.parseDouble(voucherMoney);
                double doubleTotalPrice = Double.parseDouble(totalFee);
                actualPay = StringUtil.formatMoney(String.valueOf(doubleTotalPrice - Double.parseDouble(voucherMoney)));
                couponUsed = StringUtil.formatMoney(String.valueOf(voucherTotalFee));
                String tv_youhui_text = "使用" + couponUsed + "元代金券";
                tv_feefw.setText(StringUtil.highlight("服务费(不含挂号费)" + serviceFee + "元", "(不含挂号费)" + serviceFee + "元", "#e6454a", 13));
                // A positive voucher amount shows the highlighted used-voucher line; zero or less
                // shows the no-voucher text.
                if (voucherTotalFee > 0) {
                    tv_youhui.setText(StringUtil.highlight(tv_youhui_text, tv_youhui_text, "#e6454a", 13));
                    tv_guahao.setText(StringUtil.highlight("实际支付"+actualPay + "元", actualPay + "元", "#e6454a", 14));
                } else {
                    tv_youhui.setText("未使用代金券");
                    tv_guahao.setText(StringUtil.highlight("实际支付"+actualPay + "元", actualPay + "元", "#e6454a", 14));
                }

                youhui_ll.setVisibility(View.VISIBLE);
                rl_coupons.setVisibility(View.GONE);
                orderDoorFee.setVisibility(View.GONE);
            } else if (status.equals("1")) {
                // Awaiting service: the payment panel and dial icon are shown, and the confirm
                // button reads "确认已就诊", which clickConfirmBtn maps to the visit confirmation
                // dialog. Fees are computed as in status "2".
                charge_success.setVisibility(View.VISIBLE);
                cloneTimeTv.setVisibility(View.GONE);
                orderDetailWaittingforLl.setVisibility(View.GONE);
                img_rada.clearAnimation();
                orderDetailDoctorInfoLl.setVisibility(View.GONE);
                rl_doctor_info.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(inpatientDoctor)) {
                    tv_zhuyuan.setText("驻院代表  " + inpatientDoctor.substring(0, 1) + "先生");
                }
                StringUtil.formatPhoneNumber(hotLinePhone, 2, 4);
                img_dails.setVisibility(View.VISIBLE);
                orderPaymentStatus.setVisibility(View.VISIBLE);
                orderDoorFee.setVisibility(View.VISIBLE);
                orderDetailStatus.setText("待服务");
                tvOrderTip.setVisibility(View.GONE);
                orderDetailConfirmBtn.setText("确认已就诊");
                orderDetailConfirmBtn.setVisibility(View.VISIBLE);
                orderDetailComplainBtn.setVisibility(View.GONE);
                orderDoorFee.setVisibility(View.GONE);
                double voucherTotalFee = Double.parseDouble(voucherMoney);
                double doubleTotalPrice = Double.parseDouble(totalFee);
                actualPay = StringUtil.formatMoney(String.valueOf(doubleTotalPrice - Double.parseDouble(voucherMoney)));
                couponUsed = StringUtil.formatMoney(String.valueOf(voucherTotalFee));
                String tv_youhui_text = "使用" + couponUsed + "元代金券";
                tv_feefw.setText(StringUtil.highlight("服务费(不含挂号费)" + serviceFee + "元", "(不含挂号费)" + serviceFee + "元", "#e6454a", 13));
                if (voucherTotalFee > 0) {
                    tv_youhui.setText(StringUtil.highlight(tv_youhui_text, tv_youhui_text, "#e6454a", 12));
                    tv_guahao.setText(StringUtil.highlight("实际支付"+actualPay + "元", actualPay + "元", "#e6454a", 14));
                } else {
                    tv_youhui.setText("未使用代金券");
                    tv_guahao.setText(StringUtil.highlight("实际支付"+actualPay + "元", actualPay + "元", "#e6454a", 14));
                }

                rl_coupons.setVisibility(View.GONE);
                youhui_ll.setVisibility(View.VISIBLE);
            } else if (status.equals("-1")) {
                // Expired: a grey radar with a timeout message, and the fee range labelled by
                // orderType as in the waiting state.
                rl_coupons.setVisibility(View.GONE);
                cloneTimeTv.setVisibility(View.GONE);
                charge_success.setVisibility(View.GONE);
                orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                img_rada.setImageResource(R.drawable.radar_gary);
                img_rada_bottom.setVisibility(View.GONE);
                img_rada.clearAnimation();
                orderDetailDoctorInfoLl.setVisibility(View.GONE);
                orderDetailStatus.setText("已过期");
                tvOrderRadarTipTitle.setText("您的预约已经超时，系统已自动关闭... ...");
                tvOrderRadarTipDetail.setText("");
                orderPaymentStatus.setVisibility(View.GONE);
                orderDoorFee.setVisibility(View.GONE);
                orderDetailConfirmBtn.setText("重新预约");
                orderDetailConfirmBtn.setVisibility(View.GONE);
                tvOrderTip.setVisibility(View.GONE);
                rl_coupons.setVisibility(View.GONE);
                tv_youhui.setVisibility(View.GONE);
                tv_guahao.setVisibility(View.VISIBLE);
                if (orderType != null && orderType.equals("001")) {
                    tv_guahao.setText(StringUtil.highlight("服务费范围(不含挂号费)", "(不含挂号费)", "#e6454a", 13));
                } else if (orderType != null && orderType.equals("003")) {
                    tv_guahao.setText("服务费范围(不包含床位费)");
                } else {
                    tv_guahao.setText("服务费范围");
                }
                tv_feefw.setText(StringUtil.highlight("￥" + price, "￥" + price, "#e6454a", 13));
                tv_feefw.setVisibility(View.VISIBLE);
            } else if (status.equals("4")) {
                // Accepted and awaiting payment: a success tick, a 30-minute payment reminder, and
                // a confirm button reading "去支付". clickConfirmBtn sends that to the payment screen
                // with couponAmount and the chosen voucher.
                orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                charge_success.setVisibility(View.GONE);
                tvOrderRadarTipTitle.setText("恭喜您申请成功");
                tvOrderRadarTipDetail.setText("请尽快在30分钟内付款，否则预约将自动取消");
                tvOrderRadarTipTitle.setTextColor(getResources().getColor(R.color.text_all_green));
                tvOrderRadarTipDetail.setTextColor(getResources().getColor(R.color.gray));
                img_rada.setImageResource(R.drawable.succuss_gou);
                img_rada_bottom.setVisibility(View.GONE);
                orderPaymentStatus.setVisibility(View.GONE);
                orderDoorFee.setVisibility(View.GONE);
                tvOrderTip.setVisibility(View.GONE);
                orderDetailDoctorInfoLl.setVisibility(View.GONE);
                rl_doctor_info.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(inpatientDoctor)) {
                    tv_zhuyuan.setText("驻院代表  " + inpatientDoctor.substring(0, 1) + "先生");
                    tv_zhuyuan.setVisibility(View.VISIBLE);
                }
                img_dails.setVisibility(View.GONE);
                orderDetailConfirmBtn.setText("去支付");
                orderDetailConfirmBtn.setVisibility(View.VISIBLE);
                orderDetailCancleBtn.setVisibility(View.VISIBLE);
                orderDetailStatus.setText("待付款");
                // On failure to load vouchers, ErrorAction runs and then the coupon row is hidden;
                // a successful result is not used.
                subscribeWithErrorHandler(
                        appClient.getMyVoucher(loginUserId, "1", "1000", "", "0", "", roleType, orderType, "", orderId),
                        new Action1<Object>() {
                            @Override
                            public void call(Object jsonPacket) {
                            }
                        },
                        new ErrorAction(this) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                rl_coupons.setVisibility(View.GONE);
                            }
                        }
                );
                // The coupon row appears only when couponEnabled is "1", a voucher id was chosen
                // and couponMoney is non-empty. couponAmount starts as couponMoney and is replaced
                // by a nonzero voucherValue: couponMoney "10" and voucherValue "15" show a
                // deduction of 15. If noCouponFlag is 1, the amount is reset to "0" and the choice
                // is cleared instead.
                if (!TextUtils.isEmpty(couponEnabled) && "1".equals(couponEnabled)) {
                    if (!TextUtils.isEmpty(selectedVoucherId) && !TextUtils.isEmpty(couponMoney)) {
                        couponAmount = couponMoney;
                        if (!TextUtils.isEmpty(voucherValue) && !voucherValue.equals("0")) {
                            couponAmount = voucherValue;
                        }

                        if (noCouponFlag == 1) {
                            couponAmount = "0";
                            selectedVoucherId = "";
                            tv_coupons.setText("有可用");
                        } else {
                            tv_coupons.setText("抵扣" + couponAmount + "元");
                        }
                        // The tag holds voucherId; clickConfirmBtn and clickMGCouponsActivity use
                        // it ahead of selectedVoucherId whenever it is not empty.
                        tv_coupons.setTag(voucherId);
                        rl_coupons.setVisibility(View.VISIBLE);
                    } else {
                        rl_coupons.setVisibility(View.GONE);
                    }
                } else {
                    rl_coupons.setVisibility(View.GONE);
                }
                tv_guahao.setVisibility(View.VISIBLE);
                tv_guahao.setText(StringUtil.highlight("服务费(不含挂号费)" + serviceFee + "元", "(不含挂号费)" + serviceFee + "元", "#e6454a", 13));
                tv_feefw.setVisibility(View.GONE);
            } else if (status.equals("7")) {
                // Manually cancelled: the same layout as status "3", but with its own status label
                // in green.
                tvOrderTip.setVisibility(View.GONE);
                rl_coupons.setVisibility(View.GONE);
                cloneTimeTv.setVisibility(View.GONE);
                charge_success.setVisibility(View.GONE);
                orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                img_rada.setImageResource(R.drawable.radar_gary);
                img_rada_bottom.setVisibility(View.GONE);
                img_rada.clearAnimation();
                tvOrderRadarTipTitle.setText("您已取消该预约... ...");
                tvOrderRadarTipTitle.setTextColor(getResources().getColor(R.color.black));
                tvOrderRadarTipDetail.setText("");
                orderDetailDoctorInfoLl.setVisibility(View.GONE);
                orderDetailStatus.setText("人工取消");
                orderDetailStatus.setTextColor(getResources().getColor(R.color.text_all_green));
                orderDetailConfirmBtn.setVisibility(View.GONE);
                orderDoorFee.setVisibility(View.GONE);
                orderPaymentStatus.setVisibility(View.GONE);
                tv_youhui.setVisibility(View.GONE);
                tv_guahao.setVisibility(View.GONE);
                tv_feefw.setVisibility(View.GONE);

                if (!StringUtil.isEmpty(inpatientDoctor)) {
                    tv_zhuyuan.setText("驻院代表  " + inpatientDoctor.substring(0, 1) + "先生");
                }
            }
        }
        // Runs after every branch, so the payment status line always ends hidden, even where a
        // branch has just shown it.
        orderPaymentStatus.setVisibility(View.GONE);
        // roleType may be null after a load, so the comparison starts from the constant.
        if ("003".equals(roleType)){
            String st = MGRegistrationOrderActivity.this.getResources().getString(R.string.order_with_tip);
            tvOrderTip.setText(st);
        }
    }

    // Undoes what clickShare hides for the screenshot: the patient name, phone, bottom bar and
    // patient block return, and the QR code area is hidden again.
    public final void restoreShareViews() {
        tvPatientName.setVisibility(View.VISIBLE);
        tvUserPhone.setVisibility(View.VISIBLE);
        share_bottom_ll.setVisibility(View.VISIBLE);
        shsre_patient_ll.setVisibility(View.VISIBLE);
        share_qrcode_ll.setVisibility(View.GONE);
    }

    // The cancel button passes a type other than 1, which shows the cancellation prompt.
    @OnClick({R.id.order_detail_cancle_btn})
    void clickCancleOrder() {
        showConfirmDialog(0);
    }

    // Acts on the button text that refreshOrderView set for the current status; any text other
    // than the four labels checked does nothing.
    @OnClick({R.id.order_detail_confirm_btn})
    void clickConfirmBtn() {
        String tv_order_id = orderDetailConfirmBtn.getText().toString();
        if (tv_order_id.equals("确认已就诊")) {
            showConfirmDialog(1);
        } else if (tv_order_id.equals("评价")) {
            // The evaluation screen receives the doctor details in a Bundle under "friendInfo",
            // with type "1".
            Intent intent = new Intent(this, EvaluationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            bundle.putString("orderId", orderId);
            bundle.putString("headUrl", headUrl);
            bundle.putString("userName", userName);
            bundle.putString("hospitalName", hospitalName);
            bundle.putString("title", title);
            bundle.putString("departmentName", departmentName);
            bundle.putString("type", "1");
            bundle.putString("roleType", roleType);
            bundle.putString("serverUserIntroduction", serverIntroduction);
            intent.putExtra("friendInfo", bundle);
            startActivity(intent);
        } else if (tv_order_id.equals("去支付")) {
            // Request 11112 comes back through onActivityResult, like the coupon screen. The
            // voucher id sent is the coupon row's tag when set, otherwise selectedVoucherId.
            startActivityForResult(OrderPaymentActivity.buildVoucherIntent(this,orderId, totalFee, couponAmount, StringUtil.isEmpty(tv_coupons.getTag()) ? selectedVoucherId : tv_coupons.getTag().toString(),
                    "003",orderType,""),11112);
        } else if (tv_order_id.equals("重新预约")) {
            Intent mintent = new Intent();
            mintent.setClass(MGRegistrationOrderActivity.this, AppointmentRegistrationActivity.class);
            MGRegistrationOrderActivity.this.startActivity(mintent);
        }
    }

    @OnClick(2131755656)
    void clickHotLine() {
        // Offers to call the order's hotline number, with a cancel option.
        Util.showCallDialog(this, "是否拨打服务人员电话？", new String[]{hotLinePhone, "取消"});
    }

    @OnClick(2131755657)
    void clickMGCouponsActivity() {
        // Request 11111: the coupon screen gets the order details, the chosen voucher id and the
        // server's coupon amount, and its result is read in onActivityResult.
        startActivityForResult(MyCouponsActivity.createIntent(this, "1", "", roleType, orderType, "", orderId,
                StringUtil.isEmpty(tv_coupons.getTag()) ? selectedVoucherId : tv_coupons.getTag().toString(), couponMoney), 11111);
    }

    @OnClick(2131755407)
    void clickServicedail() {
        // Offers to call a fixed customer-service number.
        Util.showCallDialog(this, "是否拨打客服电话？", new String[]{"400-000-0000", "取消"});
    }

    @OnClick(R.id.tv_share)
    void clickShare() {
        // Builds a share image. It hides the patient name, phone and patient blocks, shows the QR
        // code area, and after 100 ms captures share_title_ll to a file. It then restores the
        // views and opens the share dialog with that file path and the QQ listener.
        final Runnable shareCallback = new Runnable() {
            @Override
            public void run() {
                restoreShareViews();
            }
        };
        MGRegistrationOrderActivity.this.shareMode = 0;
        tvPatientName.setVisibility(View.GONE);
        tvUserPhone.setVisibility(View.GONE);
        share_bottom_ll.setVisibility(View.GONE);
        shsre_patient_ll.setVisibility(View.GONE);
        share_qrcode_ll.setVisibility(View.VISIBLE);

        //先让页面布局完成
        share_title_ll.postDelayed(new Runnable() {
            @Override
            public void run() {
                String path = ScreenShot.captureView(MGRegistrationOrderActivity.this, share_title_ll, share_title_ll.getHeight());
                // The views are restored right after the capture, so the hidden state lasts only
                // for the delay and the capture itself.
                shareCallback.run();
                shareDialog = new ShareToWhereDialog(MGRegistrationOrderActivity.this, MGRegistrationOrderActivity.this, new IRespCallBack() {}, path, qqListener, tencent);
                shareDialog.show();
            }
        }, 100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the voucher choice from the coupon screen (11111) or the payment screen (11112)
        // when the result is OK; the next refreshOrderView shows it. Missing extras become "",
        // except the amount, which defaults to "0".
        if ((requestCode == 11111 || requestCode == 11112) && resultCode == RESULT_OK) {
            checkFlag = TextUtils.isEmpty(data.getStringExtra("isCheck")) ? "" : data.getStringExtra("isCheck");
            voucherId = TextUtils.isEmpty(data.getStringExtra("voucherid")) ? "" : data.getStringExtra("voucherid");
            selectedVoucherId = voucherId;
            voucherValue = TextUtils.isEmpty(data.getStringExtra("vouchermoney")) ? "0" : data.getStringExtra("vouchermoney");

            // voucherValue is never empty at this point, so the branch depends on voucherId. With
            // an id, formattedPay is total minus voucher to two decimals: "100" and "15" give
            // "85.00". Without one, noCouponFlag becomes 1.
            if (!StringUtil.isEmpty(voucherValue) && !StringUtil.isEmpty(voucherId)) {
                formattedPay = String.valueOf(String.format("%.2f", Double.valueOf(totalFee) - Double.valueOf(voucherValue)));
                tv_coupons.setText("抵扣" + voucherValue + "元");
                noCouponFlag = 0;
            } else {
                formattedPay = String.valueOf(String.format("%.2f", Double.valueOf(totalFee)));
                noCouponFlag = 1;
            }
        }
        // Results for request code 10103 are passed to the Tencent SDK with qqListener once the
        // SDK instance exists.
        if (tencent != null && requestCode == 10103) {
            Tencent.handleResultData(data, qqListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views, reads the order id and the formappoint flag from the intent, and takes
        // the logged-in user's id. The order itself is loaded in onResume, not here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_order_detail);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("orderid")) {
            orderId = getIntent().getStringExtra("orderid");
        }
        if (getIntent().hasExtra("formappoint")) {
            fromAppoint = getIntent().getStringExtra("formappoint");
        }
        // Removes ".0" so an id passed as decimal text, such as "12345.0", becomes "12345".
        if (orderId.contains(".0")) {
            orderId = orderId.replace(".0", "");
        }
        loginUserId = CaiboApp.getInstance().getCurrentAccount().userId;

        // The toolbar's back arrow takes the same path as the back key.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToMain();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // On destruction, releases the player if it is playing, stops the timer, countdown and
        // radar, and unregisters the share receiver.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.release();
        }
        refreshTimer.cancel();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        img_rada.clearAnimation();
        if (weixinShareReceiver != null) {
            unregisterReceiver(weixinShareReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through returnToMain. The method returns false for every key, so the key also
        // goes on to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToMain();
        }
        return false;
    }

    @Override
    protected void onResume() {
        // Reloads the order every time the screen returns. It also rebuilds the refresh timer, the
        // share receiver and the Tencent instance, replacing those from the previous resume.
        super.onResume();
        loadOrderDetail();
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is dismissed at once, and the reload then runs without it.
                swiperefreshlayout.setRefreshing(false);
                MGRegistrationOrderActivity.this.loadOrderDetail();
            }
        });

        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // Daemon timer that first runs after 2 s and then every 60 s. It runs on its own thread,
        // so it only posts message 1 to handler. Statuses "0", "-1" and "ORDERTOOLONG" skip the
        // reload.
        refreshTimer = new Timer("refreshTimer", true);
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if ("0".equals(status) || "-1".equals(status) || "ORDERTOOLONG".equals(status)) {
                    return;
                }
                handler.sendEmptyMessage(1);
            }
        }, 2000,60000);

        // A second order request whose result is not used; only its error reaches ErrorAction.
        subscribeWithErrorHandler(
                appClient.selectSubscribeOrder(orderId, "0"),
                new Action1<Object>() {
                    @Override
                    public void call(Object jsonPacket) {
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                }
        );
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");
        // onResume runs repeatedly; drop the previous receiver before registering a new one
        if (weixinShareReceiver != null) {
            unregisterReceiver(weixinShareReceiver);
        }
        // A WeChat share broadcast reports the share for the current orderId.
        weixinShareReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reportShare(orderId);
            }
        };
        registerReceiver(weixinShareReceiver, intentFilter);

        // qqListener receives QQ share results, which arrive through onActivityResult.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        qqListener = new BaseUiListener();

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.release();
        }

        // When the stored "iscreatesharedialog" flag is on and share content is loaded, creates a
        // voucher from shareContent for this order. The progress dialog is dismissed on both
        // success and failure.
        if (CaiboSetting.getBoolean(MGRegistrationOrderActivity.this, "iscreatesharedialog", false) && !StringUtil.isEmpty(shareContent)) {
            showProgressDialog("请稍后");
            subscribeWithErrorHandler(
                    appClient.createVoucher(loginUserId, "", "", "0", "0", "", "10", shareContent, orderId),
                    new Action1<Object>() {
                        @Override
                        public void call(Object jsonPacket) {
                            MGRegistrationOrderActivity.this.dismissProgressDialog();
                        }
                    },
                    new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                            MGRegistrationOrderActivity.this.dismissProgressDialog();
                        }
                    }
            );
        }
    }

    /**
     * 选择抢单方
     */
    @OnClick(R.id.btn_select_registration_provider)
    void onSelectProvider() {
        // Opens provider selection for this order. The cast applies to 1800 - countdownMillis
        // before the division, so countdownMillis 600 gives 1200 / 60 = 20, and 0 gives 30.
        Intent intent = new Intent(getBaseContext(),MGSelectOfferPriceProvider.class);
        intent.putExtra("orderId", orderId);
        // The minutes left of the countdown are passed as the "time" extra.
        intent.putExtra("time", (int) (1800 - countdownMillis) / 60);
        MGRegistrationOrderActivity.this.startActivity(intent);
    }

    @Override
    protected void onStop() {
        // When the screen is hidden, stops the player, the refresh timer and the radar; onResume
        // starts a new timer and reload when the screen returns.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.release();
        }
        refreshTimer.cancel();
        img_rada.clearAnimation();
        super.onStop();
    }

    @OnClick({R.id.order_detail_patient_info_tv})
    void showPtientInfo(){
        // Toggles the patient info block. The label "展开" expands it and switches to "收起" with an
        // up arrow; any other label collapses it with a down arrow. setBounds is needed because
        // setCompoundDrawables draws with the bounds exactly as given.
        Drawable in_dr = getResources().getDrawable(R.drawable.my_account_uparrow_img);
        Drawable out_dr = getResources().getDrawable(R.drawable.my_account_downarrow_img);
        in_dr.setBounds(0, 0, in_dr.getMinimumWidth(), in_dr.getMinimumHeight());
        out_dr.setBounds(0, 0, out_dr.getMinimumWidth(), out_dr.getMinimumHeight());
        if (tv_order_detail_patient_info.getText().equals("展开")){
            tv_order_detail_patient_info.setText("收起");
            tv_order_detail_patient_info.setCompoundDrawables(null, null, in_dr, null);
            ll_order_detail_patient_info.setVisibility(View.VISIBLE);
        }else{
            tv_order_detail_patient_info.setText("展开");
            tv_order_detail_patient_info.setCompoundDrawables(null, null, out_dr, null);
            ll_order_detail_patient_info.setVisibility(View.GONE);
        }
    }
}
