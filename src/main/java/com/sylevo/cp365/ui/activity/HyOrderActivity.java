/*
 * Shows the detail screen for one booking, identified by the "orderid" intent extra, and lets the
 * user act on it according to its status. loadOrderDetail fetches the order, copies its fields
 * into this activity, and calls updateOrderView, which shows or hides sections for each status
 * and, while the order waits for offers or for payment, asks for the server time to start a
 * countdown. onCreate only reads the extras. onResume does the first load, starts a timer that
 * reloads every minute, and registers a share broadcast receiver; onStop and onDestroy tear these
 * down. The button handlers open dialogs and other screens, and a confirm or cancel request
 * reloads the order when it succeeds.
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
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.CreateVoucherData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OfferPriceNumber;
import com.sylevo.cp365.caibodata.OrderEntity;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.functions.Action1;

public class HyOrderActivity extends BaseActivity {
    /**
     * The countdown's remaining milliseconds are wrapped in a Date, and only its minute and second
     * fields are printed.
     */
    static final SimpleDateFormat MINUTE_SECOND_FORMAT = new SimpleDateFormat("mm:ss");

    /**
     * Spins with rotateAnim while the order has status 0. Cancelled, expired and manually
     * cancelled orders swap in a grey image, and orders awaiting payment swap in a check image.
     */
    @Bind(R.id.img_rada)
    ImageView img_rada;
    @Bind(R.id.img_dail)
    ImageView img_dail;
    @Bind(R.id.tv_order_tip)
    TextView tvOrderTip;
    @Bind(R.id.tv_guahao)
    TextView tv_guahao;
    @Bind(R.id.tv_feefw)
    TextView tv_feefw;
    @Bind(R.id.tv_youhui)
    TextView tv_youhui;
    @Bind(R.id.tv_yihu)
    TextView tv_yihu;
    @Bind(R.id.tv_yihuyihu)
    TextView tv_yihuyihu;
    /**
     * Shows either the rough remaining-minutes text or, once startCountDown runs, the mm:ss ticks.
     * Only the offer-query callbacks for statuses 0 and 4 make it visible; every other status
     * hides it.
     */
    @Bind(R.id.time_clone)
    TextView cloneTimeTv;

    /**
     * Its label selects the action in clickConfirmBtn. The exact strings set in updateOrderView
     * must match the ones compared there, or a tap does nothing.
     */
    @Bind(R.id.order_detail_confirm_btn)
    Button orderDetailConfirmBtn;
    /**
     * Opens the cancel dialog. updateOrderView makes it visible for statuses 0 and 4.
     */
    @Bind(R.id.order_detail_cancle_btn)
    TextView orderDetailCancleBtn;

    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @Bind(R.id.img_rada_bottom)
    ImageView img_rada_bottom;

    @Bind(R.id.order_disease_explain_ll)
    LinearLayout order_disease_explain_ll;

    @Bind(R.id.tv_order_radar_tip_title)
    TextView tvOrderRadarTipTitle;

    @Bind(R.id.tv_user_orderforwho)
    TextView tvUserOrderforwho;

    @Bind(R.id.doctor_details_tv_price)
    TextView doctorDetailsTvPrice;

    @Bind(R.id.order_fee_type)
    TextView orderFeeType;

    @Bind(R.id.tv_user_sex_age)
    TextView tvUserSexAge;

    @Bind(R.id.desc_tv)
    TextView desc_tv;

    @Bind(R.id.doctor_phone)
    TextView tv_phone;

    /**
     * Reloaded from R.anim.rotate with a linear interpolator on every updateOrderView call, so
     * each refresh starts a new animation instance.
     */
    private Animation rotateAnim;

    @Bind(R.id.doctor_details_tv_distance)
    TextView doctorDetailsTvDistance;
    @Bind(R.id.doctor_tv_distance_two)
    TextView doctorTvDistanceTwo;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;

    @Bind(R.id.charge_success)
    LinearLayout charge_success;

    @Bind(R.id.tv_user_name)
    TextView tvUserName;

    @Bind(R.id.order_door_fee)
    TextView orderDoorFee;

    @Bind(R.id.doctor_details_img_head)
    CircleImageView doctorDetailsImgHead;
    @Bind(R.id.doctor_details_ll_left)
    LinearLayout doctorDetailsLlLeft;
    @Bind(R.id.doctor_details_tv_name)
    TextView doctorDetailsTvName;
    @Bind(R.id.doctor_details_tv_type)
    TextView doctorDetailsTvType;
    @Bind(R.id.doctor_details_tv_introduction)
    TextView doctorDetailsTvIntroduction;

    @Bind(R.id.doctor_details_ll_middle_top)
    LinearLayout doctorDetailsLlMiddleTop;
    @Bind(R.id.doctor_details_ll_middle_bottom)
    LinearLayout doctorDetailsLlMiddleBottom;
    @Bind(R.id.doctor_details_middle)
    LinearLayout doctorDetailsMiddle;

    @Bind(R.id.doctor_details_tv_greed)
    TextView doctorDetailsTvGreed;
    @Bind(R.id.doctor_tv_greed_two)
    TextView doctorTvGreedTwo;
    @Bind(R.id.fl_rada)
    FrameLayout flRada;

    @Bind(R.id.toolbar_actionbar)
    Toolbar sharetoolbar;
    @Bind(R.id.tv_share)
    LinearLayout tv_share;
    /**
     * Built and shown only after createVoucher succeeds in onResume.
     */
    ShareToWhereDialog shareDialog;
    @Bind(R.id.share_qrcode_ll)
    LinearLayout share_qrcode_ll;
    @Bind(R.id.share_bottom_ll )
    RelativeLayout share_bottom_ll;
    @Bind(R.id.share_top_ll)
    LinearLayout share_title_ll;
    @Bind(R.id.iv_user_head)
    CircleImageView ivUserHead;
    /**
     * Both are recreated on each onResume. uiListener is the listener that onActivityResult hands
     * to the Tencent SDK.
     */
    Tencent tencent;
    BaseUiListener uiListener;
    /**
     * At most one instance is registered at a time. onResume unregisters the previous one before
     * registering a new one, and onDestroy unregisters the last.
     */
    BroadcastReceiver shareReceiver;
    /**
     * clickShare resets it to 0, and each message with what == 1 raises it by one. Because the
     * check runs before the increment, it stops at 6: a value of 5 becomes 6, and 6 stays 6.
     */
    int shareState;
    @Bind(R.id.order_detail_rada)
    LinearLayout orderDetailWaittingforLl;
    @Bind(R.id.order_detail_statusinfo_ll)
    LinearLayout orderDetailStatusinfoLl;
    @Bind(R.id.order_detail_doctor_info_ll)
    LinearLayout orderDetailDoctorInfoLl;
    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;
    @Bind(R.id.order_payment_status)
    TextView orderPaymentStatus;
    @Bind(R.id.order_detail_complain_btn)
    Button orderDetailComplainBtn;
    /**
     * Hidden by default and shown only for status 0 when the offer count is non-null and not "0".
     */
    @Bind(R.id.btn_select_registration_provider)
    TextView btSelectProvider;

    @Bind(R.id.order_user_info_ll)
    LinearLayout orderUserInfoLl;

    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;

    @Bind(R.id.tv_patient_name)
    TextView tvPatientName;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_user_pzhospital)
    TextView tvUserPzhospital;
    @Bind(R.id.tv_user_pzdoctorname)
    TextView tvUserPzdoctorname;
    @Bind(R.id.tv_user_pzdepartment)
    TextView tvUserPzdepartment;
    @Bind(R.id.tv_make_appointment_content)
    TextView tvMakeAppointmentContent;
    @Bind(R.id.voice_content_ll)
    LinearLayout voice_content_ll;

    @Bind(R.id.tv_order_radar_tip_detail)
    TextView tvOrderRadarTipDetail;

    /**
     * Taken from the "orderid" extra, with every ".0" removed, before any request uses it.
     */
    String orderId;
    String headUrl;
    String userId;
    String userName;
    String hospitalName;
    String title;
    String departmentName;
    String nativePlace;

    /**
     * These hold "0.0" until the first successful load replaces them with the server's strings.
     */
    String price = "0.0";
    String serviceFee = "0.0";
    /**
     * updateOrderView compares it with "003", "004" and "005" to choose the tip text. "004" also
     * picks the care-worker (护工) wording over the maternity-nurse (月嫂) wording and the 周 unit over
     * 月.
     */
    String roleType;
    String providerId;
    String orderStatus; // 订单状态：0 待抢约 1 待服务 2 已服务 3 已取消
    String currentUserId;
    /**
     * Empty or "0" lets the confirm button appear for statuses 1 and 2. Any other value keeps it
     * hidden.
     */
    String confirmStatus;
    /**
     * Copied from isGetCell. Empty or "0" puts the phone icon on doctorDetailsTvIntroduction and
     * enables it.
     */
    String phoneFlag = "";
    String period = "";
    String extraInfo = "";
    String shareContent = "";
    private String extraText = "";
    String experience = "0";
    String hotlinePhone;
    /**
     * Copied from uniCode and passed on to the payment and provider-selection screens.
     */
    String serviceCode = "";
    String createTime;
    private String patientSex = "";
    /**
     * "1" makes goBackToMain start MainActivity before finishing. It defaults to "0" when the
     * extra is missing.
     */
    private String fromAppoint = "";

    /**
     * For status 2, only "1" enables the phone icon.
     */
    String hasPhoneService = "0";

    /**
     * Only one countdown is kept. startCountDown cancels the previous one, and onDestroy cancels
     * the last.
     */
    CountDownTimer countDownTimer;

    String doctorName;
    String hospitalAddress;
    String serviceDate;

    /**
     * Created on first playVoice and reused. onStop releases it only while it is playing, and
     * onDestroy always releases it; either release sets the field to null so the next play creates
     * a new player.
     */
    MediaPlayer mediaPlayer;

    boolean loadingFlag = false;
    boolean isSharing = false;

    /**
     * Set only by the status 0 time calculation, and sent as the "time" extra by onSelectProvider.
     * Status 4 uses a local variable instead.
     */
    int waitMinutes = 0;
    /**
     * The handler is built when the activity is constructed, so it uses the looper of the thread
     * that creates the activity. Only message 1 changes state.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (shareState <= 5) {
                        shareState++;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * A daemon timer created in onResume that reloads the order every minute. onStop and onDestroy
     * cancel it.
     */
    private Timer refreshTimer;
    String extraNote = "";
    /**
     * Filled from orderEntity.extraNote on every load.
     */
    String remark = "";

    /**
     * Only reads the extras and wires up the toolbar here. The first load happens in onResume,
     * which follows onCreate, so orderId and currentUserId are set before any request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hy_order);
        ButterKnife.bind(this);

        tv_phone.setVisibility(View.GONE);
        if (getIntent().hasExtra("orderid")) {
            orderId = getIntent().getStringExtra("orderid");
        }
        // For example, "12345.0" becomes "12345". String.replace removes every ".0" occurrence,
        // not just a trailing one.
        if (orderId.contains(".0")) {
            orderId = orderId.replace(".0", "");
        }

        if (getIntent().hasExtra("formappoint")) {
            fromAppoint = getIntent().getStringExtra("formappoint");
        } else
            fromAppoint = "0";

        // The current account's userId is the user id sent with every request on this screen.
        currentUserId = CaiboApp.getInstance().getCurrentAccount().userId;

        // The toolbar's back arrow behaves the same as the hardware back key handled in onKeyDown.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBackToMain();
            }
        });
    }

    /**
     * 显示取消或确认订单的提示框
     *
     * @param optype 1 为确认订单，其他为取消预约
     */
    private void showConfirmDialog(final int optype) {
        String msg = "";
        if (optype == 1) {
            msg = getResources().getString(R.string.confirm_order_tip);
        } else
            msg = "是否取消预约？";
        // The positive button passes optype as text. 1 becomes "1", so submitOrderStatus calls
        // door; 0 becomes "0", so it calls cancelOrder. The negative button only closes the
        // dialog.
        new AlertDialog.Builder(this).setTitle("").setMessage(msg)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitOrderStatus(String.valueOf(optype));
                    }
                }).setNegativeButton(R.string.common_cancle, null).show();

    }

    /**
     * When the screen was opened with formappoint "1", MainActivity is started with
     * FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an existing MainActivity in the
     * task. In every case this activity then finishes.
     */
    final void goBackToMain() {
        if (!StringUtil.isEmpty(fromAppoint) && fromAppoint.equals("1")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Runs from onResume, from a swipe refresh, from every refreshTimer tick, when a countdown
     * ends, after a successful status change, and from the confirm-visit button. On an error,
     * ErrorAction handles it and the fields keep their previous values.
     */
    final void loadOrderDetail() {
        Observable<MakeAppointmentDetailData> orderObject = appClient.selectSubscribeOrder(orderId, "0");
        subscribeWithErrorHandler(orderObject, new Action1<OrderEntity>() {
            @Override
            public void call(final OrderEntity orderEntity) {

                // createTime must have at least ten characters and be a value Timestamp.valueOf
                // accepts, because updateOrderView takes its first ten characters and parses it
                // for the countdown.
                createTime = orderEntity.createTime;
                orderStatus = orderEntity.status;
                userId = orderEntity.doctorId;
                price = orderEntity.price;
                headUrl = orderEntity.doctorImage;
                userName = orderEntity.doctorName;
                departmentName = orderEntity.doctorDepartment;
                roleType = orderEntity.roleType;
                providerId = orderEntity.providerId;
                confirmStatus = orderEntity.confirmStatus;
                phoneFlag = orderEntity.isGetCell;
                title = orderEntity.doctorType;
                hospitalName = orderEntity.doctorHospital;
                doctorName = orderEntity.patientName;
                hospitalAddress = orderEntity.address;
                serviceDate = orderEntity.serviceDate;
                period = orderEntity.period;
                extraInfo = orderEntity.extraInfo;
                remark = orderEntity.extraNote;
                serviceFee = orderEntity.serviceFee;
                hotlinePhone = orderEntity.hotLinePhone;
                nativePlace = orderEntity.native_place;
                experience = orderEntity.experience;

                patientSex = orderEntity.patientSex;
                serviceCode = orderEntity.uniCode;
                hasPhoneService = orderEntity.haspotContact;

                // Runs only after every field above is assigned, because updateOrderView reads
                // them all, and orderStatus and roleType must be non-null.
                updateOrderView();
            }
        }, new ErrorAction(this)); // obtain order

    }

    /**
     * Cancelling first keeps two timers from writing to cloneTimeTv. For example, 18 minutes gives
     * 1080 seconds, a 1,080,000 ms total with a tick every 1000 ms. Each reload for status 0 or 4
     * reaches this method again and restarts the countdown from the newly computed value.
     */
    private void startCountDown(int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                cloneTimeTv.setText(MINUTE_SECOND_FORMAT.format(new Date(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // Reloads when time runs out, so a status that changed on the server shows up
                // without user action.
                loadOrderDetail();
            }
        };
        countDownTimer.start();
    }

    /**
     * A single MediaPlayer is reused. reset() returns it to the idle state, and setDataSource is
     * only allowed in that state. The source is prepared asynchronously and plays once ready.
     * Any failure is only logged, and nothing plays.
     */
    private void playVoice(String url) {
        Uri uri = Uri.parse(url);
        // Kept in a field so that onStop and onDestroy can release it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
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

    private void submitOrderStatus(String status) {
        // "1" calls door(orderId, currentUserId), and any other status string calls cancelOrder
        // with "0" as the third argument. Only a successful response reloads the order; a failure
        // goes to ErrorAction and leaves the view unchanged.
        Observable<? extends BaseData> request = "1".equals(status) ? appClient.door(orderId, currentUserId) : appClient.cancelOrder(orderId, currentUserId, "0");
        subscribeWithErrorHandler(request, new Action1<BaseData>() {
            @Override
            public void call(BaseData baseBean) {
                loadOrderDetail();
            }
        }, new ErrorAction(this));
    }

    /**
     * Sets the parts every status shares, then branches on orderStatus, and finally sets the tip
     * text from roleType. Each branch sets the visibility of most views again, because a periodic
     * reload can move the same screen from one status to another.
     */
    public final void updateOrderView() {
        // The first ten characters are the date part of a "yyyy-MM-dd HH:mm:ss" value. A shorter
        // string throws StringIndexOutOfBoundsException.
        String date = createTime.substring(0, 10);
        tvCreateTime.setText("发布时间 " + date);
        tvOrderId.setText("预约号 " + orderId);
        doctorTvDistanceTwo.setVisibility(View.GONE);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        rotateAnim.setInterpolator(lin);
        orderDetailComplainBtn.setVisibility(View.GONE);

        // Hides the confirm button for any confirmed state. Only the status 2 and status 1
        // branches can show it again, and both repeat this test.
        if (!TextUtils.isEmpty(confirmStatus) && !confirmStatus.equals("0"))
            orderDetailConfirmBtn.setVisibility(View.GONE);

        // The phone icon is shown when no number has been retrieved yet (empty or "0"). In both
        // cases img_dail stays hidden, and later status branches may replace the drawable again.
        if (TextUtils.isEmpty(phoneFlag) || phoneFlag.equals("0")) {
            Drawable d = getResources().getDrawable(R.drawable.order_detail_phone);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            doctorDetailsTvIntroduction.setCompoundDrawables(null, null, d, null);
            doctorDetailsTvIntroduction.setEnabled(true);
            img_dail.setVisibility(View.GONE);
        } else {
            doctorDetailsTvIntroduction.setCompoundDrawables(null, null, null, null);
            doctorDetailsTvIntroduction.setEnabled(false);
            img_dail.setVisibility(View.GONE);
        }
        // Status 0 waits for offers. The radar spins, the doctor and fee sections are hidden, and
        // the offer count and server time are fetched.
        if (orderStatus.equals("0")) {
            orderDetailWaittingforLl.setVisibility(View.VISIBLE);

            if (rotateAnim != null) {
                img_rada.startAnimation(rotateAnim);
            }
            if (roleType.equals("004")) {
                tvOrderRadarTipTitle.setText("正在等待护工抢约");
                tvOrderRadarTipDetail.setText("雷达正在为您搜索护工，最多不超过30分钟");
            } else {
                tvOrderRadarTipTitle.setText("正在等待月嫂抢约");
                tvOrderRadarTipDetail.setText("雷达正在为您搜索月嫂，最多不超过30分钟");
            }
            tv_guahao.setVisibility(View.GONE);
            tv_feefw.setVisibility(View.GONE);
            orderDetailDoctorInfoLl.setVisibility(View.GONE);
            orderDetailStatus.setText("待抢约");
            btSelectProvider.setVisibility(View.GONE);
            tvOrderTip.setVisibility(View.VISIBLE);
            orderDoorFee.setVisibility(View.GONE);
            orderPaymentStatus.setVisibility(View.GONE);
            orderDetailConfirmBtn.setVisibility(View.GONE);
            orderDetailCancleBtn.setVisibility(View.VISIBLE);
            tv_youhui.setVisibility(View.GONE);
            doctorDetailsTvIntroduction.setVisibility(View.GONE);

            Observable<OfferPriceNumber> obsOrderBaseInfos = appClient.queryOfferPriceNum(currentUserId, orderId);
            subscribeWithErrorHandler(obsOrderBaseInfos, new Action1<OfferPriceNumber>() {
                        @Override
                        public void call(final OfferPriceNumber orderBaseInfos) {
                            // A count such as "3" reveals the provider button. A count of "0" or
                            // null keeps it hidden.
                            if (orderBaseInfos.getNum() != null && !"0".equals(orderBaseInfos.getNum())) {
                                btSelectProvider.setVisibility(View.VISIBLE);
                            }
                            if (orderBaseInfos.getCurTime() != null) {
                                // Elapsed time runs from the order's createTime to the server's
                                // curTime, both "yyyy-MM-dd HH:mm:ss"; another format makes
                                // Timestamp.valueOf throw.
                                long orderTime = Timestamp.valueOf(createTime).getTime();
                                long timeNow = Timestamp.valueOf(orderBaseInfos.getCurTime()).getTime();
                                // Remaining minutes are 30 minus the whole minutes elapsed,
                                // because integer division truncates. Confirmed 750000 ms ago
                                // gives 750000 / 60000 = 12, so 18 remain. A createTime in the
                                // future gives more than 30, which is shown as 30.
                                waitMinutes = (int) (30 - (timeNow - orderTime) / (1000 * 60));
                                if (waitMinutes > 30) {
                                    cloneTimeTv.setText("剩余时间约为30分钟");
                                } else if (waitMinutes > 0 && waitMinutes <= 30) {
                                    cloneTimeTv.setText("剩余时间约为" + waitMinutes + "分钟");
                                } else if (waitMinutes <= 0) {
                                    cloneTimeTv.setText("已超出浴血抢约时间");
                                }

                                cloneTimeTv.setVisibility(View.VISIBLE);

                                // The countdown starts only when time is left. Its ticks then
                                // replace the minute text with mm:ss, and when it ends the order
                                // reloads.
                                if (waitMinutes > 0) {
                                    startCountDown(waitMinutes * 60);
                                }
                            } else {
                                if (roleType.equals("004")) {
                                    cloneTimeTv.setText("正在等待护工抢约");
                                } else {
                                    cloneTimeTv.setText("正在等待月嫂抢约");
                                }
                                cloneTimeTv.setVisibility(View.VISIBLE);
                            }

                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                            cloneTimeTv.setVisibility(View.GONE);
                        }
                    }
            );
        } else {
            btSelectProvider.setVisibility(View.GONE);
            orderDetailStatus.setVisibility(View.VISIBLE);
            orderDoorFee.setVisibility(View.VISIBLE);
            orderDetailWaittingforLl.setVisibility(View.GONE);
            img_rada.clearAnimation();
            // Shows a grey, still radar with the cancelled message. The doctor section, the fees
            // and the confirm button are hidden, and the introduction is shown without its phone
            // icon and disabled.
            if (orderStatus.equals("3")) { // 用户取消
                cloneTimeTv.setVisibility(View.GONE);
                orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                img_rada.setImageResource(R.drawable.radar_gary);
                img_rada_bottom.setVisibility(View.GONE);
                img_rada.clearAnimation();
                tvOrderRadarTipTitle.setText("您已取消该预约... ...");
                tvOrderRadarTipTitle.setTextColor(getResources().getColor(
                        R.color.black));
                tvOrderRadarTipDetail.setText("");

                orderDetailDoctorInfoLl.setVisibility(View.GONE);
                orderDetailStatus.setText("已取消");
                orderDetailStatus
                        .setTextColor(getResources().getColor(R.color.red));

                orderDetailConfirmBtn.setVisibility(View.GONE);
                orderDoorFee.setVisibility(View.GONE);
                orderPaymentStatus.setVisibility(View.GONE);
                tv_youhui.setVisibility(View.GONE);
                tv_guahao.setVisibility(View.GONE);
                tv_feefw.setVisibility(View.GONE);
                tvOrderTip.setVisibility(View.VISIBLE);
                doctorDetailsTvIntroduction.setCompoundDrawables(null, null,
                        null, null);
                doctorDetailsTvIntroduction.setVisibility(View.VISIBLE);
                doctorDetailsTvIntroduction.setEnabled(false);
            } else if (orderStatus.equals("2")) { // 服务完成
                cloneTimeTv.setVisibility(View.GONE);
                orderPaymentStatus.setVisibility(View.VISIBLE);
                orderDoorFee.setVisibility(View.VISIBLE);
                orderDetailWaittingforLl.setVisibility(View.GONE);
                img_rada.clearAnimation();

                orderDetailDoctorInfoLl.setVisibility(View.VISIBLE);
                // Here the icon depends on hasPhoneService rather than phoneFlag. Only "1" shows
                // and enables it.
                if (!TextUtils.isEmpty(hasPhoneService)
                        && hasPhoneService.equals("1")) {
                    Drawable d = getResources().getDrawable(
                            R.drawable.order_detail_phone);
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    doctorDetailsTvIntroduction.setCompoundDrawables(null, null, d,
                            null);
                    doctorDetailsTvIntroduction.setEnabled(true);
                    doctorDetailsTvIntroduction.setVisibility(View.VISIBLE);
                } else {
                    doctorDetailsTvIntroduction.setCompoundDrawables(null, null,
                            null, null);
                    doctorDetailsTvIntroduction.setEnabled(false);
                    doctorDetailsTvIntroduction.setVisibility(View.VISIBLE);
                }

                orderDetailStatus.setText("已服务");

                if (!TextUtils.isEmpty(confirmStatus) && !confirmStatus.equals("0"))
                    orderDetailConfirmBtn.setVisibility(View.GONE);
                else {
                    orderDetailConfirmBtn.setText("评价");
                    orderDetailConfirmBtn.setVisibility(View.VISIBLE);
                }
                tvOrderTip.setVisibility(View.GONE);
                tv_youhui.setVisibility(View.GONE);
                orderDoorFee.setVisibility(View.GONE);

                // For example, price "300" and period "2" with roleType "004" give "300元/2周". Any
                // other role type gives "300元/2月".
                if (roleType.equals("004")) {
                    tv_feefw.setText(price + "元/" + period + "周");
                } else {
                    tv_feefw.setText(price + "元/" + period + "月");
                }
                tv_feefw.setTextColor(getResources().getColor(R.color.red));
                tv_feefw.setTextSize(16);
                tv_feefw.setVisibility(View.VISIBLE);
                tv_guahao.setVisibility(View.GONE);
            } else if (orderStatus.equals("1")) {
                charge_success.setVisibility(View.VISIBLE);
                cloneTimeTv.setVisibility(View.GONE);
                orderDetailWaittingforLl.setVisibility(View.GONE);
                img_rada.clearAnimation();

                orderDetailDoctorInfoLl.setVisibility(View.VISIBLE);

                if (roleType.equals("004")) {
                    tv_yihuyihu.setText("护工会尽快与您取得联系，请耐心等待");
                } else {
                    tv_yihuyihu.setText("月嫂会尽快与您取得联系，请耐心等待");
                }
                Drawable d = getResources().getDrawable(
                        R.drawable.order_detail_phone);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                doctorDetailsTvIntroduction.setCompoundDrawables(null, null, d,
                        null);
                doctorDetailsTvIntroduction.setEnabled(true);
                doctorDetailsTvIntroduction.setVisibility(View.VISIBLE);
                orderPaymentStatus.setVisibility(View.VISIBLE);
                orderDoorFee.setVisibility(View.VISIBLE);
                orderDetailStatus.setText("待服务");
                orderDetailConfirmBtn.setText("确认已上门");
                if (TextUtils.isEmpty(confirmStatus) || confirmStatus.equals("0"))
                    orderDetailConfirmBtn.setVisibility(View.VISIBLE);

                orderDetailComplainBtn.setVisibility(View.GONE);

                orderDoorFee.setVisibility(View.GONE);

                tv_youhui.setVisibility(View.GONE);
                if (roleType.equals("004")) {
                    tv_feefw.setText(price + "元/" + period + "周");
                } else {
                    tv_feefw.setText(price + "元/" + period + "月");
                }
                tv_feefw.setTextColor(getResources().getColor(R.color.red));
                tv_feefw.setTextSize(16);
                tv_feefw.setVisibility(View.VISIBLE);
                tv_guahao.setVisibility(View.GONE);

                tvOrderTip.setVisibility(View.VISIBLE);
            } else if (orderStatus.equals("-1")) { // 订单失效
                cloneTimeTv.setVisibility(View.GONE);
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
                doctorDetailsTvIntroduction.setCompoundDrawables(null, null,
                        null, null);
                doctorDetailsTvIntroduction.setVisibility(View.VISIBLE);
                doctorDetailsTvIntroduction.setEnabled(false);
                tv_youhui.setVisibility(View.GONE);
                tv_guahao.setVisibility(View.GONE);
                tv_feefw.setVisibility(View.GONE);
            } else if (orderStatus.equals("4")) {// 待付款

                orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                orderPaymentStatus.setVisibility(View.VISIBLE);
                orderDoorFee.setVisibility(View.GONE);
                tvOrderTip.setVisibility(View.VISIBLE);
                orderDetailDoctorInfoLl.setVisibility(View.GONE);

                // This label makes clickConfirmBtn open OrderPaymentActivity.
                orderDetailConfirmBtn.setText("去支付");
                orderDetailConfirmBtn.setVisibility(View.VISIBLE);

                orderDetailCancleBtn.setVisibility(View.VISIBLE);
                orderDetailStatus.setText("待付款");

                Observable<OfferPriceNumber> obsOrderBaseInfos = appClient.queryOfferPriceNum(currentUserId, orderId);
                subscribeWithErrorHandler(obsOrderBaseInfos, new Action1<OfferPriceNumber>() {
                    @Override
                    public void call(OfferPriceNumber orderBaseInfos) {
                        if (orderBaseInfos.getCurTime() != null) {
                            long orderTime = Timestamp.valueOf(createTime).getTime();
                            long timeNow = Timestamp.valueOf(orderBaseInfos.getCurTime()).getTime();
                            int minutes = (int) (30 - (timeNow - orderTime) / (1000 * 60));

                            if (minutes > 30) {
                                cloneTimeTv.setText("剩余时间约为30分钟");
                            } else if (minutes > 0 && minutes <= 30) {
                                cloneTimeTv.setText("剩余时间约为" + minutes + "分钟");
                            } else if (minutes <= 0) {
                                cloneTimeTv.setText("已超出浴血抢约时间");
                            }

                            cloneTimeTv.setVisibility(View.VISIBLE);

                            if (minutes > 0) {
                                startCountDown(minutes * 60);
                            }
                        } else {
                            if (roleType.equals("004")) {
                                cloneTimeTv.setText("正在等待护工抢约");
                            } else {
                                cloneTimeTv.setText("正在等待月嫂抢约");
                            }
                            cloneTimeTv.setVisibility(View.VISIBLE);
                        }

                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        cloneTimeTv.setVisibility(View.GONE);
                    }
                });

                // These texts and images are set right away, while the time request is still
                // pending.
                tvOrderRadarTipTitle.setText("恭喜您申请成功");
                tvOrderRadarTipDetail
                        .setText("请尽快在30分钟内付款，否则预约将自动取消");
                img_rada_bottom.setVisibility(View.GONE);
                img_rada.setImageResource(R.drawable.succuss_gou);
                tv_youhui.setVisibility(View.GONE);
                tv_feefw.setText("服务费" + serviceFee + "元");
                tv_feefw.setTextColor(getResources().getColor(R.color.gray));
                tv_feefw.setTextSize(9);
                tv_guahao.setVisibility(View.VISIBLE);
                // The amount due shown is price, not serviceFee.
                tv_guahao.setText("实际支付" + price + "元");
                tv_guahao.setTextColor(getResources().getColor(R.color.red));
                tv_guahao.setTextSize(16);
                tv_feefw.setVisibility(View.GONE);
                doctorDetailsTvIntroduction.setCompoundDrawables(null, null,
                        null, null);
                doctorDetailsTvIntroduction.setVisibility(View.VISIBLE);
                doctorDetailsTvIntroduction.setEnabled(false);
            } else if (orderStatus.equals("7")) {// 人工取消
                tvOrderTip.setVisibility(View.VISIBLE);
                cloneTimeTv.setVisibility(View.GONE);
                orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                img_rada.setImageResource(R.drawable.radar_gary);
                img_rada_bottom.setVisibility(View.GONE);
                img_rada.clearAnimation();
                tvOrderRadarTipTitle.setText("您已取消该预约... ...");
                tvOrderRadarTipTitle.setTextColor(getResources().getColor(
                        R.color.black));
                tvOrderRadarTipDetail.setText("");

                orderDetailDoctorInfoLl.setVisibility(View.GONE);
                orderDetailStatus.setText("人工取消");
                orderDetailStatus.setTextColor(getResources().getColor(
                        R.color.text_all_green));

                orderDetailConfirmBtn.setVisibility(View.GONE);
                orderDoorFee.setVisibility(View.GONE);
                orderPaymentStatus.setVisibility(View.GONE);
                tv_youhui.setVisibility(View.GONE);
                tv_guahao.setVisibility(View.GONE);
                tv_feefw.setVisibility(View.GONE);
                doctorDetailsTvIntroduction.setCompoundDrawables(null, null,
                        null, null);
                doctorDetailsTvIntroduction.setVisibility(View.VISIBLE);
                doctorDetailsTvIntroduction.setEnabled(false);
            }
        }
        // Only "004" shows the condition-description section. A role type other than these three
        // leaves tvOrderTip with its previous text and the section's visibility unchanged.
        if (roleType.equals("003")) {
            tvOrderTip.setText(getResources().getString(R.string.order_with_tip));
            order_disease_explain_ll.setVisibility(View.GONE);
        } else if (roleType.equals("004")) {
            tvOrderTip.setText(getResources().getString(R.string.order_care_tip));
            order_disease_explain_ll.setVisibility(View.VISIBLE);
        } else if (roleType.equals("005")) {
            tvOrderTip.setText(getResources().getString(R.string.order_yuesao_tip));
            order_disease_explain_ll.setVisibility(View.GONE);
        }

    }

    /**
     * Reads indices 0 to 3 directly, so filepaths must have at least four entries. Null or empty
     * entries are skipped, but rows keep their position label: an entry at index 2 is labelled 语音3
     * even when index 1 is empty.
     */
    public final void showVoiceContents(final String[] filepaths) {
        voice_content_ll.removeAllViews();
        for (int i = 0; i < 4; i++) {
            if (!TextUtils.isEmpty(filepaths[i])) {
                // A final copy of the loop index lets each row's click listener play its own file.
                final int index = i;
                final View viewvoice = View.inflate(HyOrderActivity.this,
                        R.layout.include_voice_content_onlineinquiry,
                        null);
                TextView voice_left_tv = (TextView) viewvoice.findViewById(R.id.voice_left_tv);
                TextView voice_length_tv = (TextView) viewvoice
                        .findViewById(R.id.voice_length_tv);
                TextView voice_num_tv = (TextView) viewvoice
                        .findViewById(R.id.voice_num_tv);
                TextView voice_delete_tv = (TextView) viewvoice
                        .findViewById(R.id.voice_right_delete_tv);
                voice_left_tv.setText("语音" + (i + 1));
                voice_num_tv.setVisibility(View.GONE);
                voice_delete_tv.setVisibility(View.GONE);
                voice_length_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVoice(filepaths[index]);
                    }
                });
                voice_content_ll.addView(viewvoice);
            }
        }
    }

    /**
     * Reverses the view changes made by clickShare. It runs from the share callback and from the
     * share broadcast receiver.
     */
    public final void resetShareLayout() {
        tvPatientName.setVisibility(View.VISIBLE);
        tvUserPhone.setVisibility(View.VISIBLE);
        share_bottom_ll.setVisibility(View.VISIBLE);
        share_qrcode_ll.setVisibility(View.GONE);
    }

    @OnClick(R.id.order_detail_confirm_btn)
    void clickConfirmBtn() {
        // Compares the label set by updateOrderView. Any other text does nothing.
        String btnText = orderDetailConfirmBtn.getText().toString();
        if (btnText.equals("确认已上门")) {
            // The reload starts and the dialog opens without waiting for the reload to finish.
            loadOrderDetail();
            showConfirmDialog(1);
        } else if (btnText.equals("评价")) {
            // The receiving screen reads these values from the "friendInfo" bundle. They come from
            // the last successful load and are null before it.
            Intent in = new Intent(HyOrderActivity.this, EvaluationActivity.class);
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
            bundle.putString("experience", experience);
            bundle.putString("nativePlace", nativePlace);
            in.putExtra("friendInfo", bundle);
            startActivity(in);
        } else if (btnText.equals("去支付")) {
            startActivity(OrderPaymentActivity.buildIntent(this, orderId, price, roleType, serviceCode, ""));
        } else if (btnText.equals("重新预约")) {
            Intent it = new Intent();
            it.setClass(HyOrderActivity.this, HugongOrderActivity.class);
            startActivity(it);
        }
    }

    /**
     * Sends 0 through showConfirmDialog, which leads to cancelOrder.
     */
    @OnClick(R.id.order_detail_cancle_btn)
    void clickCancleOrder() {
        showConfirmDialog(0);
    }

    @OnClick(R.id.order_detail_servicecode)
    void clickServicedail() {
        Util.showCallDialog(HyOrderActivity.this, "是否拨打客服电话？", new String[]{"400-000-0000",
                "取消"});
    }

    @OnClick(R.id.order_detail_complain_btn)
    void clickComplain() {
        Util.showCallDialog(HyOrderActivity.this, "是否拨打客服电话？", new String[]{"400-000-0000",
                "取消"});
    }

    /**
     * Hides the patient name, phone and bottom bar and shows the QR code block. QrcodeBmpTask is
     * then posted to share_title_ll with a 100 ms delay, together with a callback that restores
     * the layout through resetShareLayout.
     */
    @OnClick(R.id.tv_share)
    void clickShare() {
        Runnable shareCallback = new Runnable() {
            @Override
            public void run() {
                resetShareLayout();
            }
        };
        shareState = 0;
        tvPatientName.setVisibility(View.GONE);
        tvUserPhone.setVisibility(View.GONE);
        share_bottom_ll.setVisibility(View.GONE);
        share_qrcode_ll.setVisibility(View.VISIBLE);
        share_title_ll.postDelayed(new QrcodeBmpTask(this, shareCallback),
                100);
    }

    /**
     * Uses the hotline number from the last load, so it is null until the first load succeeds.
     */
    @OnClick(R.id.order_detail_hotline_phone)
    void clickHotLine() {
        Util.showCallDialog(HyOrderActivity.this, "是否拨打服务人员电话？", new String[]{hotlinePhone,
                "取消"});
    }

    /**
     * Passes the result to the Tencent SDK together with the uiListener created in onResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);

    }

    /**
     * The player is released whether or not it is playing. refreshTimer
     * was created in onResume, and the receiver removed here is the one registered there last.
     */
    @Override
    protected void onDestroy() {
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cancelling the countdown stops its onFinish from reloading after the activity is gone.
        refreshTimer.cancel();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        img_rada.clearAnimation();
        if (shareReceiver != null) {
            unregisterReceiver(shareReceiver);
        }
        super.onDestroy();
    }

    /**
     * Runs every time the screen comes to the front. It loads the order, sets up swipe refresh,
     * restarts the minute timer, replaces the share receiver, and may open the share dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();

        loadOrderDetail();

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrderDetail();
                // The spinner stops right away, before the reload it started has finished.
                swiperefreshlayout.setRefreshing(false);
            }
        });

        // The old timer is cancelled before a new one is made, so repeated resumes never leave two
        // timers reloading.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // The first run is after 2000 ms, then every 60000 ms. TimerTask runs on the timer's own
        // thread, so the reload is posted with runOnUiThread because it updates views.
        refreshTimer = new Timer("refreshTimer", true);
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadOrderDetail();
                    }
                });
            }
        }, 2000, 1000 * 60);

        // Queries the order a second time and ignores the result; only an error is handled, by
        // ErrorAction.
        Observable<MakeAppointmentDetailData> orderObject = appClient.selectSubscribeOrder(this.orderId, "0");
        subscribeWithErrorHandler(orderObject, new Action1<BaseData>() {
            @Override
            public void call(BaseData baseBean) {

            }
        }, new ErrorAction(this));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");
        // Unregistering first keeps one receiver per resume cycle, so each broadcast resets the
        // layout only once.
        if (shareReceiver != null) {
            unregisterReceiver(shareReceiver);
        }
        shareReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.sylevo.caibo.weixinshare.RECEIVER_ACTION".equals(intent.getAction())) {
                    resetShareLayout();
                }
            }
        };

        registerReceiver(shareReceiver, intentFilter);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        uiListener = new BaseUiListener();

        // Stops and releases any voice still playing from before the screen was paused.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The share dialog is requested only when the saved "iscreatesharedialog" flag is true and
        // shareContent is non-empty. Both the success and the failure path clear the flag, so the
        // next resume does not ask again.
        if (CaiboSetting.getBooleanOr(this, "iscreatesharedialog",
                false) && !StringUtil.isEmpty(shareContent)) {
            showProgressDialog("请稍后");
            Observable<CreateVoucherData> observable = appClient.createVoucher(currentUserId, "", "", "0", "0", "", "10", shareContent, orderId);
            subscribeWithErrorHandler(observable, new Action1<CreateVoucherData>() {
                @Override
                public void call(CreateVoucherData shareMsg) {
                    dismissProgressDialog();
                    CaiboSetting.saveBooleanValue(HyOrderActivity.this,
                            "iscreatesharedialog", false);
                    // The patient name text is used for both the title and the description.
                    shareDialog = new ShareToWhereDialog(HyOrderActivity.this, HyOrderActivity.this, new IRespCallBack() {}, shareContent, tvPatientName.getText().toString(), tvPatientName.getText().toString());
                    shareDialog.show();
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    CaiboSetting.saveBooleanValue(HyOrderActivity.this,
                            "iscreatesharedialog", false);
                }
            });
        }


    }

    /**
     * The timer is cancelled here and recreated in the next onResume. The player is released only
     * while it is playing.
     */
    @Override
    protected void onStop() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        refreshTimer.cancel();
        img_rada.clearAnimation();
        super.onStop();
    }

    /**
     * Passes waitMinutes from the last status 0 calculation as an int "time" extra, along with the
     * order id, role type and service code.
     */
    @OnClick(R.id.btn_select_registration_provider)
    void onSelectProvider() {
        Intent it = new Intent(getBaseContext(), MGSelectOfferPriceProvider.class);
        it.putExtra("orderId", orderId);
        it.putExtra("mroletype", roleType);
        it.putExtra("time", waitMinutes);
        it.putExtra("serviceCode", serviceCode);
        startActivity(it);
    }

    /**
     * The back key triggers goBackToMain. Every key returns false, and super is not called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackToMain();
        }
        return false;
    }

}
