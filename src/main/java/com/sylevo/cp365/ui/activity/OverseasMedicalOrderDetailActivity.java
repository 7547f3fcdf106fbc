/*
 * Shows one overseas medical appointment order and lets the user cancel, confirm service, pay,
 * evaluate, reward the service provider, message or call them, and share a screenshot of the page.
 * onCreate reads the order id and binds views. Each onResume reloads the order with
 * loadOrderDetail, which copies server fields into the string state fields, fills the layout, and
 * calls updateOrderView to set labels and buttons from orderStatus, payStatus and prizeStatus.
 * Click handlers read that shared state, and clickConfirmBtn and clickGotoPay branch on the button
 * texts that updateOrderView wrote. Requests go through subscribeWithErrorHandler with a success
 * Action1 and an ErrorAction.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.sylevo.cp365.caibodata.Cancel;
import com.sylevo.cp365.caibodata.CreateVoucherData;
import com.sylevo.cp365.caibodata.Door;
import com.sylevo.cp365.caibodata.DoctorHomePageData;
import com.sylevo.cp365.caibodata.FrjyAddedServiceData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.caibodata.ShareVoucherData;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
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

import rx.functions.Action1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class OverseasMedicalOrderDetailActivity extends BaseActivity {

    /**
     * Result code returned to the caller after a successful reward, with the amount under the
     * extra "reward".
     */
    static int rewardResultCode = 102;
    MakeAppointmentDetailData.DataEntity detailData;
    /**
     * Added services as last loaded from the server. The list is cleared and refilled on each
     * successful load and compared with selectedServices when a selection result arrives.
     */
    ArrayList<MakeAppointmentDetailData.DataEntity.AddedDataEntity> addedServices = new ArrayList<>();
    /**
     * Services chosen in the activity that answers request 111. The list is replaced on each such
     * result and priced by updateServicePrice.
     */
    ArrayList<FrjyAddedServiceData.DataEntity> selectedServices = new ArrayList<>();
    /**
     * addedServiceTotalPrice is display text from the server. An empty value or exactly "0元"
     * counts as no added services in every check that reads it.
     */
    String serviceCode = "", price = "", addedServiceTotalPrice = "";
    @Bind(R.id.order_detail_waittingfor_ll)//等待提示所在布局
            LinearLayout orderDetailWaittingforLl;
    @Bind(R.id.id_waittips)
    TextView waitTips;
    @Bind(R.id.toolbar_actionbar)
    Toolbar sharetoolbar;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_patient_name)
    TextView tvPatientName;
    @Bind(R.id.user_name_tv)
    TextView tv_user_name;
    @Bind(R.id.user_phone_tv)
    TextView tv_user_phone;
    @Bind(R.id.user_orderforwho_tv)
    TextView tv_orderforwho;
    @Bind(R.id.service_number_rl)
    RelativeLayout rl_service_number;
    @Bind(R.id.tv_service_price)
    TextView tv_service_price;
    @Bind(R.id.reward)
    ImageView imgReward;
    @Bind(R.id.order_detail_package_price)
    TextView tv_package_price;
    @Bind(R.id.order_door_fee)
    TextView orderDoorFee;
    @Bind(R.id.order_payment_status)
    TextView orderPaymentStatus;
    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;    //订单状态
    @Bind(R.id.order_Checkinformation_ll)
    LinearLayout order_Checkinfo_ll;
    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    @Bind(R.id.insert_pic_four)
    ImageView img_four;
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout img_one_fl;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout img_two_fl;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout img_three_fl;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout img_four_fl;

    @Bind(R.id.order_detail_confirm_btn)
    Button orderDetailConfirmBtn;//确认已服务
    @Bind(R.id.order_detail_complain_btn)
    Button orderDetailComplainBtn;
    @Bind(R.id.order_detail_cancle_btn)
    TextView orderDetailCancleBtn;
    @Bind(R.id.order_fee_type)
    TextView order_fee_type;
    @Bind(R.id.voice_content_ll)
    LinearLayout ll_voicecontent;

    @Bind(R.id.order_detail_foreign_experts_rl)
    RelativeLayout rl_foreign_experts;
    @Bind(R.id.doctor_details_tv_name)
    TextView doctorDetailsTvName;
    @Bind(R.id.doctor_phone)
    TextView doctor_phone;

    /**
     * Order state copied from the last successful load. These start as empty strings, so
     * updateOrderView's equals calls on orderStatus, orderType and payStatus see a value before
     * any load; they must not be null when it runs.
     */
    String orderId = "", orderStatus = "", roleType = "", orderType = "", doctorUserId = "", userHeadPicUrl = "",
            userName = "", hospitalName = "", departmentName = "", title = "", userId = "", prizeStatus = "",
            serverUserMobile2 = "", service = "", onlyPrice = "", payStatus = "", experienced = "", nativePlace = "";
    /**
     * Id of the service provider, sent as the reward recipient. It stays null until the first
     * successful load.
     */
    String serverUserId;

    @Bind(R.id.order_detail_msg_iv)
    ImageView iv_msg;
    @Bind(R.id.order_detail_phone_iv)
    ImageView iv_phone;
    @Bind(R.id.overseas_medical_tv)
    TextView tv_overseas_medical_type;
    @Bind(R.id.order_detail_other_service)
    LinearLayout ll_other_service;
    @Bind(R.id.other_service_iv)
    ImageView iv_other_service;
    @Bind(R.id.desc_tv)
    TextView descTv;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    RewardConfirmDialog rewardConfirmDialog;
    MediaPlayer mediaPlayer;
    @Bind(R.id.tv_share)
    LinearLayout tv_share;
    @Bind(R.id.share_top_ll)
    LinearLayout share_title_ll;
    @Bind(R.id.share_bottom_ll)
    RelativeLayout share_bottom_ll;
    @Bind(R.id.share_qrcode_ll)
    LinearLayout share_qrcode_ll;
    private String pendingText = "";
    private String unusedText = "";
    private String totalPrice = "";
    /**
     * Package price as shown text. updateServicePrice strips a trailing "元" before parsing it.
     */
    String packagePrice = "";
    private String addedServiceIdPrices = "";
    private String addedServicesPrice = "";
    String subService = "";
    private String otherText = "";
    private boolean unusedFlag = false;
    String communicateFlag = "0";//是否有即时沟通
    /**
     * Set from the "formappoint" extra. "1" makes backToMain reopen MainActivity before finishing.
     */
    private String formAppoint = "";
    private boolean serviceStarted = false;
    /**
     * Registered anew in each onResume after the previous one is unregistered, and unregistered in
     * onDestroy.
     */
    BroadcastReceiver shareReceiver;
    /**
     * File path returned by ScreenShot.captureView. It is handed both to the share dialog and to
     * the upload request.
     */
    String screenshotPath = "";
    int shareTitleHeight;
    ShareToWhereDialog shareDialog;
    String unusedText2 = "";
    public BaseUiListener tencentListener;
    Tencent tencent;
    /**
     * Filled by the voucher lookup in onResume. A non-empty value, together with the
     * "iscreatesharedialog" setting, makes onResume request a voucher.
     */
    String subServiceCode = "";
    String voucherId = "";

    /**
     * Asks the user to confirm, then calls the server. actionType 1 confirms the service; any
     * other value cancels the order, with a different warning when orderStatus is "1". On code
     * "0000", confirming opens EvaluationActivity with the service provider's details, and
     * cancelling finishes the screen and shows a toast. Other codes show the server message, and
     * the negative button only closes the dialog.
     */
    private void showActionDialog(final int actionType) {
        String message;
        if (actionType == 1) {
            message =getResources().getString(R.string.confirm_order_tip);
        } else {
            if (orderStatus.equals("1")) {
                message =getResources().getString(R.string.cancel_order_tip_overseas);
            } else {
                message =getResources().getString(R.string.cancel_order_tip);
            }
        }

        new AlertDialog.Builder(this).setTitle("").setMessage(message)
                .setPositiveButton(R.string.common_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                if (actionType == 1) {
                                    //确认已服务
                                    subscribeWithErrorHandler(appClient.door(orderId, userId), new Action1() {
                                        @Override
                                        public void call(Object o) {
                                            Door door = (Door) o;
                                            if (door.getCode().equals("0000")) {
                                                Intent intent = new Intent(OverseasMedicalOrderDetailActivity.this, EvaluationActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("userId", doctorUserId);
                                                bundle.putString("orderId", orderId);
                                                bundle.putString("headUrl", userHeadPicUrl);
                                                bundle.putString("userName", userName);
                                                bundle.putString("hospitalName", hospitalName);
                                                bundle.putString("title", title);
                                                bundle.putString("departmentName", departmentName);
                                                bundle.putString("type", "1");
                                                bundle.putString("roleType", roleType);
                                                bundle.putString("experience", experienced);
                                                bundle.putString("nativePlace", nativePlace);
                                                // Only this path, reached after confirming service,
                                                // adds "coupons_bl". The direct "评价" path in
                                                // clickConfirmBtn leaves it out.
                                                bundle.putString("coupons_bl", "true");
                                                intent.putExtra("friendInfo", bundle);
                                                startActivity(intent);
                                            } else {
                                                showToast(door.getMessage());
                                            }
                                        }
                                    }, new ErrorAction(OverseasMedicalOrderDetailActivity.this));
                                } else {
                                    subscribeWithErrorHandler(appClient.cancelOrder(orderId, userId, "0"), new Action1() {
                                        @Override
                                        public void call(Object o) {
                                            Cancel cancel = (Cancel) o;
                                            if (cancel.getCode().equals("0000")) {
                                                finish();
                                                showToast("该预约已取消");
                                            } else {
                                                showToast(cancel.getMessage());
                                            }
                                        }
                                    }, new ErrorAction(OverseasMedicalOrderDetailActivity.this));
                                }
                            }
                        }).setNegativeButton(R.string.common_cancle, null)
                        .show();
    }


    /**
     * When the order was opened with formappoint "1", MainActivity is started first with
     * FLAG_ACTIVITY_CLEAR_TOP. If MainActivity is already in the task, that flag removes the
     * activities above it. This activity finishes in either case.
     */
    final void backToMain() {
        if (!StringUtil.isEmpty(formAppoint) && formAppoint.equals("1")) {
            Intent intent = new Intent(OverseasMedicalOrderDetailActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Fetches the order and rebuilds the page from it. On code "0000" it copies fields into the
     * activity's state, sets prices and texts, rebuilds the added-service and voice rows, and
     * calls updateOrderView. It then fills the provider, payment, patient, description and picture
     * sections. Any other code only shows the server message and leaves the page as it was. It is
     * called from onResume, on swipe refresh, and after updateServicePrice succeeds.
     */
    final void loadOrderDetail() {
        subscribeWithErrorHandler(appClient.selectSubscribeOrder(orderId, "0"), new Action1() {
            @Override
            public void call(Object o) {
                MakeAppointmentDetailData data = (MakeAppointmentDetailData) o;
                // The refresh spinner stops as soon as a response arrives, whatever its code, so a
                // failure code does not leave a pull-to-refresh spinning.
                swiperefreshlayout.setRefreshing(false);
                if (data.getCode().equals("0000")) {
                    detailData = data.getData();
                    addedServices.clear();
                    // getAddedService may be null or empty. The list then stays empty after the
                    // clear, and no rows are inflated below.
                    if (detailData.getAddedService() != null && detailData.getAddedService().size() > 0) {
                        addedServices.addAll(detailData.getAddedService());
                    }
                    orderStatus = data.getData().getOrderStatus();
                    roleType = data.getData().getRoleType();
                    orderType = data.getData().getOrderType();
                    prizeStatus = data.getData().getPrizeStatus();
                    serverUserMobile2 = data.getData().getServerUserMobile();
                    service = data.getData().getService();
                    subService = data.getData().getSubService();
                    // Both action buttons start hidden; updateOrderView then decides which to show
                    // for the current status.
                    orderDetailConfirmBtn.setVisibility(View.GONE);
                    orderDetailComplainBtn.setVisibility(View.GONE);
                    onlyPrice = data.getData().getOnlyPrice();
                    payStatus = data.getData().getPayStatus();
                    serverUserId = data.getData().getServerUserId();
                    price = data.getData().getPrice();
                    experienced = data.getData().getExperienced();
                    subServiceCode = data.getData().getSubServiceCode();
                    addedServiceTotalPrice = data.getData().getAddedServiceTotalPrice();
                    packagePrice = data.getData().getPackagePrice();
                    serviceCode = data.getData().getServiceCode();
                    userHeadPicUrl = data.getData().getUserHeadPicUrl();
                    communicateFlag = data.getData().getCommunicateFlag();
                    // A total that is empty or exactly "0元" hides the added-service row, and any
                    // other text, such as "300元", shows it. updateOrderView may hide the row again
                    // when subService is not "赴日就医".
                    if (!"0元".equals(addedServiceTotalPrice) && !TextUtils.isEmpty(addedServiceTotalPrice)) {
                        rl_service_number.setVisibility(View.VISIBLE);
                    } else {
                        rl_service_number.setVisibility(View.GONE);
                    }
                    orderDoorFee.setText(price);
                    tv_package_price.setText(packagePrice);
                    tv_service_price.setText(addedServiceTotalPrice);
                    tv_overseas_medical_type.setText(subService);
                    // Keeps the first ten characters of the creation time. getCreateTime must
                    // return at least ten characters, or substring throws
                    // StringIndexOutOfBoundsException.
                    String createDate = data.getData().getCreateTime().substring(0, 10);
                    tvCreateTime.setText("发布时间 " + createDate);
                    // An id such as "12345.0" is shown as "12345". replace removes every ".0" in
                    // the string, not only a trailing one.
                    if (orderId.contains(".0")) {
                        tvOrderId.setText("预约号 " + orderId.replace(".0", ""));
                    } else {
                        tvOrderId.setText("预约号 " + orderId);
                    }
                    // Old rows are removed before inflating so a reload does not duplicate
                    // them or keep showing removed services.
                    ll_other_service.removeAllViews();
                    // One row per added service, showing its item name and its price text, in
                    // server order.
                    if (addedServices.size() > 0) {
                        for (int i = 0; i < addedServices.size(); i++) {
                            View lay = View.inflate(OverseasMedicalOrderDetailActivity.this, R.layout.item_order_detail_other_service, null);
                            TextView mItem = (TextView) lay.findViewById(R.id.other_service_item_tv);
                            TextView mPrice = (TextView) lay.findViewById(R.id.other_service_price_tv);
                            mItem.setText(addedServices.get(i).getAddedServiceItem());
                            mPrice.setText(addedServices.get(i).getAddedServicePrice());
                            ll_other_service.addView(lay);
                        }
                    }
                    //更新状态
                    updateOrderView();
                    // Provider details are filled only when a provider is assigned; otherwise
                    // doctorUserId keeps its earlier value, which is "" on the first load. The
                    // name line is the service text plus the provider's name, or empty when the
                    // name is missing. The phone goes through StringUtil.maskMobile.
                    if (!TextUtils.isEmpty(data.getData().getServerUserId()) && data.getData().getServerUserId().length() > 0) {
                        doctorDetailsTvName.setText(TextUtils.isEmpty(data.getData().getServerUserName()) ? "" : data.getData().getService() + " " + data.getData().getServerUserName());
                        doctorDetailsTvName.setVisibility(View.VISIBLE);
                        doctor_phone.setText("电话 " + StringUtil.maskMobile(data.getData().getServerUserMobile(), 2, 4));
                        doctorUserId = data.getData().getServerUserId();
                    }
                    //判断支付状态
                    if (!TextUtils.isEmpty(data.getData().getPayStatus())) {
                        // payStatus "0" shows "资金冻结" and "2" shows "已退款"; "1" and any other value
                        // leave the label hidden. An empty payStatus skips this block and keeps
                        // the label's previous visibility.
                        orderPaymentStatus.setVisibility(View.GONE);
                        if (data.getData().getPayStatus().equals("0")) {
                            orderPaymentStatus.setText("资金冻结");
                            orderPaymentStatus.setVisibility(View.VISIBLE);
                        } else if (data.getData().getPayStatus().equals("1")) {
                            orderPaymentStatus.setVisibility(View.GONE);
                        } else if (data.getData().getPayStatus().equals("2")) {
                            orderPaymentStatus.setText("已退款");
                            orderPaymentStatus.setVisibility(View.VISIBLE);
                        }
                    }
                    userName = data.getData().getUserName();
                    tv_user_name.setText(TextUtils.isEmpty(data.getData().getUserName()) ? "" : "姓名 " + data.getData().getUserName());
                    // The patient-name view is hidden on each successful load; the name appears
                    // through tv_user_name instead.
                    tvPatientName.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(data.getData().getMobile())) {
                        tv_user_phone.setText("电话 " + data.getData().getMobile());
                        tv_user_phone.setVisibility(View.VISIBLE);
                    }
                    // With a relationship, the line reads relationship, sex and age, where
                    // patientSex "0" gives "男" and any other value gives "女". getPatientSex must
                    // then be non-null. Without a relationship the line reads "为自己预约".
                    if (!TextUtils.isEmpty(data.getData().getRelationship())) {
                        tv_orderforwho.setText(data.getData().getRelationship() + " " + (data.getData().getPatientSex().equals("0") ? "男" : "女") + " " + data.getData().getPatientAge() + "岁");
                        tv_orderforwho.setVisibility(View.VISIBLE);
                    } else {
                        tv_orderforwho.setText("为自己预约");
                        tv_orderforwho.setVisibility(View.VISIBLE);
                    }

                    if(!TextUtils.isEmpty(data.getData().getDesc())){
                        descTv.setVisibility(View.VISIBLE);
                        descTv.setText(TextUtils.isEmpty(data.getData().getDesc()) ? "" : data.getData().getDesc());
                    } else {
                        descTv.setVisibility(View.GONE);
                    }
                    //显示上传的语音图片
                    StringBuilder str = new StringBuilder();
                    // Non-empty voice URLs are joined with commas and split again. For voice1 "a",
                    // voice2 empty and voice3 "c", the text is "a,c,", and split gives ["a","c"]
                    // because String.split drops trailing empty strings. With all four empty the
                    // result is [""], which showVoiceContents skips, so no rows appear.
                    if (!TextUtils.isEmpty(data.getData().getVoice1())) {
                        str.append(data.getData().getVoice1() + ",");
                    }
                    if (!TextUtils.isEmpty(data.getData().getVoice2())) {
                        str.append(data.getData().getVoice2() + ",");
                    }
                    if (!TextUtils.isEmpty(data.getData().getVoice3())) {
                        str.append(data.getData().getVoice3() + ",");
                    }
                    if (!TextUtils.isEmpty(data.getData().getVoice4())) {
                        str.append(data.getData().getVoice4());
                    }
                    String[] voiceUrls = str.toString().split(",");
                    //显示语音内容
                    showVoiceContents(voiceUrls);

                    // Each non-empty picture URL shows its frame, loads the image with GlideUtil,
                    // and on click opens BigBitmapActivity with that URL under "pic". An empty
                    // first picture hides the whole check-information block.
                    String pic1 = data.getData().getPicture1();
                    // The later URLs are final so the click listeners can capture them; pic1 is
                    // copied into finalOtherPi for the same reason.
                    final String pic2 = data.getData().getPicture2();
                    final String pic3 = data.getData().getPicture3();
                    final String pic4 = data.getData().getPicture4();
                    if (!TextUtils.isEmpty(pic1)) {
                        img_one_fl.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(getApplicationContext(), pic1, img_one);
                        final String finalOtherPi = pic1;
                        img_one_fl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OverseasMedicalOrderDetailActivity.this, BigBitmapActivity.class);
                                intent.putExtra("pic", finalOtherPi);
                                OverseasMedicalOrderDetailActivity.this.startActivity(intent);
                            }
                        });
                    } else {
                        order_Checkinfo_ll.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(pic2)) {
                        img_two_fl.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(getApplicationContext(), pic2, img_two);
                        img_two_fl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OverseasMedicalOrderDetailActivity.this, BigBitmapActivity.class);
                                intent.putExtra("pic", pic2);
                                OverseasMedicalOrderDetailActivity.this.startActivity(intent);
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(pic3)) {
                        img_three_fl.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(getApplicationContext(), pic3, img_three);
                        img_three_fl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OverseasMedicalOrderDetailActivity.this, BigBitmapActivity.class);
                                intent.putExtra("pic", pic3);
                                OverseasMedicalOrderDetailActivity.this.startActivity(intent);
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(pic4)) {
                        img_four_fl.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(getApplicationContext(), pic4, img_four);
                        img_four_fl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OverseasMedicalOrderDetailActivity.this, BigBitmapActivity.class);
                                intent.putExtra("pic", pic4);
                                OverseasMedicalOrderDetailActivity.this.startActivity(intent);
                            }
                        });
                    }
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Points swipe-to-refresh at loadOrderDetail. Setting the listener again replaces the old one,
     * so the calls from onResume and clickConfirmBtn leave a single listener.
     */
    private void setupRefresh() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrderDetail();
            }
        });
    }

    /**
     * Recomputes the added-service charge from selectedServices, sends it with the new order
     * total, and reloads the order on code "0000". Example: id 5 at "30" and id 7 at "20.5" give
     * addedServiceIdPrices "7_20.5;5_30", because each entry is prepended and the trailing ";" is
     * then cut. They also give addedServicesPrice "50.50", and with packagePrice "100元" a
     * totalPrice of "150.50". An empty selection gives "", "0.00" and the package price alone.
     */
    private void updateServicePrice() {
        addedServicesPrice = "";
        addedServiceIdPrices = "";
        double sumPrice = 0.0d;
        for (int i = 0; i < selectedServices.size(); i++) {
            String serviceId = selectedServices.get(i).getAddedServiceId() + "_" + selectedServices.get(i).getPrice();
            addedServiceIdPrices = serviceId + ";" + addedServiceIdPrices;
            // Each price must parse as a double. A non-numeric price throws NumberFormatException
            // out of this method before any request is sent.
            sumPrice = sumPrice + Double.valueOf(selectedServices.get(i).getPrice());
        }
        if (addedServiceIdPrices.endsWith(";")) {
            addedServiceIdPrices = addedServiceIdPrices.substring(0, addedServiceIdPrices.length() - 1);
        }
        // Locale.US keeps a dot as the decimal separator, so the formatted text parses back with
        // Double.valueOf on the next line whatever the device locale.
        addedServicesPrice = String.format(Locale.US, "%.2f", sumPrice);
        // A trailing "元" is removed from packagePrice before parsing. The rest must be numeric; an
        // empty value makes Double.valueOf throw NumberFormatException.
        totalPrice = String.format(Locale.US, "%.2f", Double.valueOf(addedServicesPrice) + Double
                .valueOf(packagePrice.endsWith("元") ? packagePrice.substring(0, packagePrice.length
                        () - 1) : packagePrice));
        subscribeWithErrorHandler(appClient.updateAddedService(orderId, totalPrice, addedServiceIdPrices,
                addedServicesPrice), new Action1() {
            @Override
            public void call(Object o) {
                BaseData baseData = (BaseData) o;
                if ("0000".equals(baseData.getCode())) {
                    loadOrderDetail();
                }
            }
        }, new ErrorAction(this) {

            // Both overrides hand the failure to ErrorAction's own handleError.
            @Override
            public void call(Object paramObject) {
                super.handleError((Throwable) paramObject);

            }

            @Override
            public final void handleError(Throwable paramThrowable) {
                super.handleError(paramThrowable);

            }
        });
    }

    /**
     * Sets status text, wait tips, buttons and section visibility from orderStatus, orderType,
     * payStatus, prizeStatus, subService, addedServiceTotalPrice and communicateFlag. The
     * prizeStatus check runs first, and each status branch then overrides the confirm button where
     * it needs to. For a status other than "0", "1", "2", "3", "-1" and "7", only the steps before
     * and after the branches apply, so the other views keep their previous state.
     */
    public final void updateOrderView() {
        invalidateOptionsMenu();
        // When prizeStatus is empty or "0", the confirm button offers "评价"; otherwise it is hidden
        // and the provider phone is disabled. Status "1" later relabels the button "确认已服务" without
        // changing this visibility, so that label is visible only under the same prizeStatus
        // condition.
        if (TextUtils.isEmpty(prizeStatus) || prizeStatus.equals("0")) {
            orderDetailConfirmBtn.setVisibility(View.VISIBLE);
            orderDetailConfirmBtn.setText("评价");
        } else {
            orderDetailConfirmBtn.setVisibility(View.GONE);
            doctor_phone.setEnabled(false);
        }
        orderDetailComplainBtn.setVisibility(View.GONE);
        // For orderType "1", payStatus "-1" reads "待付款" with no wait tips, and any other payStatus
        // shows the wait tips and "待抢约"; orderType "0" reads "待确认". The cancel button shows and
        // confirm hides. The pay button always carries "去支付" but is visible only when payStatus is
        // "-1".
        if (orderStatus.equals("0")) {
            //待确认
            if (orderType.equals("1")) {
                if (payStatus.equals("-1")) {
                    orderDetailStatus.setText("待付款");
                    orderDetailWaittingforLl.setVisibility(View.GONE);
                } else {
                    orderDetailWaittingforLl.setVisibility(View.VISIBLE);
                    waitTips.setText("正在等待驻外专家抢约... ...");
                    orderDetailStatus.setText("待抢约");
                }
            } else if (orderType.equals("0")) {
                orderDetailStatus.setText("待确认");
            }
            orderDetailCancleBtn.setVisibility(View.VISIBLE);
            orderDetailConfirmBtn.setVisibility(View.GONE);
            orderDetailComplainBtn.setVisibility(View.VISIBLE);
            if (payStatus.equals("-1")) {
                orderDetailComplainBtn.setText("去支付");
                orderDetailComplainBtn.setVisibility(View.VISIBLE);
            } else {
                orderDetailComplainBtn.setText("去支付");
                orderDetailComplainBtn.setVisibility(View.GONE);
            }
            // The added-service row shows only for subService "赴日就医" with a total that is neither
            // empty nor "0元". Each branch below repeats this test. Status "-1" applies it only
            // when subServiceCode is empty, and otherwise leaves the row as loadOrderDetail set
            // it.
            if ("赴日就医".equals(subService)) {
                if (!"0元".equals(addedServiceTotalPrice) && !TextUtils.isEmpty(addedServiceTotalPrice)) {
                    rl_service_number.setVisibility(View.VISIBLE);
                } else {
                    rl_service_number.setVisibility(View.GONE);
                }
            } else {
                rl_service_number.setVisibility(View.GONE);
            }
            rl_foreign_experts.setVisibility(View.GONE);
        } else if (orderStatus.equals("3")) {
            // Status "3" here and "7" below show a cancelled notice, labelled "已取消" or "人工取消".
            // They hide the confirm, pay and cancel buttons and disable the provider phone.
            orderDetailWaittingforLl.setVisibility(View.VISIBLE);
            waitTips.setText("该订单已取消");
            orderDetailStatus.setText("已取消");
            orderDetailConfirmBtn.setText("重新预约");
            orderDetailConfirmBtn.setVisibility(View.GONE);
            orderDetailComplainBtn.setVisibility(View.GONE);
            doctor_phone.setEnabled(false);
            if ("赴日就医".equals(subService)) {
                if (!"0元".equals(addedServiceTotalPrice) && !TextUtils.isEmpty(addedServiceTotalPrice)) {
                    rl_service_number.setVisibility(View.VISIBLE);
                } else {
                    rl_service_number.setVisibility(View.GONE);
                }
            } else {
                rl_service_number.setVisibility(View.GONE);
            }
            orderDetailCancleBtn.setVisibility(View.GONE);
            rl_foreign_experts.setVisibility(View.GONE);
        } else if (orderStatus.equals("2")) {
            // Status "2" shows the provider section. The message icon, the phone icon and the
            // provider phone are enabled only when communicateFlag is "1". The confirm button
            // keeps the state from the prizeStatus check, so "评价" stays available while
            // prizeStatus is empty or "0".
            orderDetailWaittingforLl.setVisibility(View.GONE);
            orderDetailStatus.setText("已服务");
            orderDetailComplainBtn.setVisibility(View.GONE);
            iv_other_service.setImageResource(R.drawable.my_account_downarrow_img);
            if (!TextUtils.isEmpty(communicateFlag) && communicateFlag.equals("1")) {
                iv_msg.setVisibility(View.VISIBLE);
                iv_phone.setVisibility(View.VISIBLE);
                doctor_phone.setEnabled(true);
            } else {
                iv_msg.setVisibility(View.GONE);
                iv_phone.setVisibility(View.GONE);
                doctor_phone.setEnabled(false);
            }
            if ("赴日就医".equals(subService)) {
                if (!"0元".equals(addedServiceTotalPrice) && !TextUtils.isEmpty(addedServiceTotalPrice)) {
                    rl_service_number.setVisibility(View.VISIBLE);
                } else {
                    rl_service_number.setVisibility(View.GONE);
                }
            } else {
                rl_service_number.setVisibility(View.GONE);
            }
            orderDetailCancleBtn.setVisibility(View.GONE);
            rl_foreign_experts.setVisibility(View.VISIBLE);
        } else if (orderStatus.equals("1")) {
            //已约
            serviceStarted = true;
            // Status "1" labels the confirm button "确认已服务", clears and hides the pay button, and
            // shows the provider section with its message and phone icons and an enabled provider
            // phone.
            orderDetailWaittingforLl.setVisibility(View.GONE);
            orderDetailStatus.setText("待服务");
            orderDetailConfirmBtn.setText("确认已服务");
            orderDetailComplainBtn.setText("");
            orderDetailComplainBtn.setVisibility(View.GONE);
            iv_other_service.setImageResource(R.drawable.my_account_downarrow_img);
            doctor_phone.setEnabled(true);
            if ("赴日就医".equals(subService)) {
                if (!"0元".equals(addedServiceTotalPrice) && !TextUtils.isEmpty(addedServiceTotalPrice)) {
                    rl_service_number.setVisibility(View.VISIBLE);
                } else {
                    rl_service_number.setVisibility(View.GONE);
                }
            } else {
                rl_service_number.setVisibility(View.GONE);
            }
            rl_foreign_experts.setVisibility(View.VISIBLE);
            iv_msg.setVisibility(View.VISIBLE);
            iv_phone.setVisibility(View.VISIBLE);
        } else if (orderStatus.equals("-1")) {
            //已过期
            orderDetailWaittingforLl.setVisibility(View.VISIBLE);
            // Expired orders show the expiry notice and hide the confirm, cancel and provider
            // sections. The pay button keeps the hidden state set before the branches.
            orderDetailStatus.setText("已过期");
            waitTips.setText("该订单已过期");
            orderDetailConfirmBtn.setText("重新预约");
            orderDetailConfirmBtn.setVisibility(View.GONE);
            if ("".equals(subServiceCode)) {
                if ("赴日就医".equals(subService)) {
                    if (!"0元".equals(addedServiceTotalPrice) && !TextUtils.isEmpty(addedServiceTotalPrice)) {
                        rl_service_number.setVisibility(View.VISIBLE);
                    } else {
                        rl_service_number.setVisibility(View.GONE);
                    }
                } else {
                    rl_service_number.setVisibility(View.GONE);
                }
            }
            orderDetailCancleBtn.setVisibility(View.GONE);
            rl_foreign_experts.setVisibility(View.GONE);
        } else if (orderStatus.equals("7")) {
            //人工取消
            orderDetailWaittingforLl.setVisibility(View.VISIBLE);
            waitTips.setText("该订单已取消");
            orderDetailStatus.setText("人工取消");
            orderDetailConfirmBtn.setText("重新预约");
            orderDetailConfirmBtn.setVisibility(View.GONE);
            orderDetailComplainBtn.setVisibility(View.GONE);
            doctor_phone.setEnabled(false);
            if ("赴日就医".equals(subService)) {
                if (!"0元".equals(addedServiceTotalPrice) && !TextUtils.isEmpty(addedServiceTotalPrice)) {
                    rl_service_number.setVisibility(View.VISIBLE);
                } else {
                    rl_service_number.setVisibility(View.GONE);
                }
            } else {
                rl_service_number.setVisibility(View.GONE);
            }
            orderDetailCancleBtn.setVisibility(View.GONE);
            rl_foreign_experts.setVisibility(View.GONE);
        }
        // The reward icon appears only for status "1" or "2"; its click handler is set in
        // onCreate.
        if (orderStatus.equals("1") || orderStatus.equals("2")) {
            imgReward.setVisibility(View.VISIBLE);
        } else {
            imgReward.setVisibility(View.GONE);
        }
        order_fee_type.setText("服务费");
        StringUtil.isEmpty(roleType);
    }


    /**
     * The dialog is kept in rewardConfirmDialog so the callback set up in onCreate can read its
     * amount field when confirm reports type 0.
     */
    public final void showRewardDialog(IRespCallBack callBack) {
        rewardConfirmDialog = new RewardConfirmDialog(this, callBack);
        rewardConfirmDialog.show();
    }

    /**
     * Rebuilds one row per non-empty URL, titled "语音" plus the entry's 1-based position in the
     * array, with the row layout's add and delete controls hidden. All rows share one MediaPlayer.
     * It is created on the first tap and released in onStop and onDestroy.
     */
    public final void showVoiceContents(final String[] voiceUrls) {
        ll_voicecontent.removeAllViews();
        for (int i = 0; i < voiceUrls.length; i++) {
            if (!TextUtils.isEmpty(voiceUrls[i])) {
                View v = View.inflate(this, R.layout.include_voice_content_onlineinquiry, null);
                TextView tv_title = (TextView) v.findViewById(R.id.voice_left_tv);
                TextView tv_time = (TextView) v.findViewById(R.id.voice_length_tv);
                TextView tv_addvoice = (TextView) v.findViewById(R.id.voice_num_tv);
                TextView tv_delvoice = (TextView) v.findViewById(R.id.voice_right_delete_tv);
                tv_title.setText("语音" + (i + 1));
                tv_addvoice.setVisibility(View.GONE);
                tv_delvoice.setVisibility(View.GONE);
                final int finalI = i;
                tv_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse(voiceUrls[finalI]);
                        if (mediaPlayer == null) {
                            mediaPlayer = new MediaPlayer();
                        }
                        try {
                            // reset returns the player to the idle state that setDataSource
                            // requires. It also stops a clip that is already playing, so tapping
                            // another row switches clips.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(OverseasMedicalOrderDetailActivity.this, uri);
                            // The source is prepared asynchronously and playback starts once it
                            // is ready. Any failure is only printed, and nothing plays.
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
                });
                ll_voicecontent.addView(v);
            }
        }
    }

    /**
     * Any action type other than 1 means cancel in showActionDialog.
     */
    @OnClick(R.id.order_detail_cancle_btn)
        //取消预约
    void clickCancleOrder() {
        showActionDialog(0);
    }

    /**
     * Acts on the label that updateOrderView gave the button. "确认已服务" sets up refresh and asks for
     * confirmation through showActionDialog(1). "评价" opens EvaluationActivity directly with the
     * provider's details. Any other label, such as "重新预约", does nothing here.
     */
    @OnClick(R.id.order_detail_confirm_btn)
    void clickConfirmBtn() {
        String statusStr = orderDetailConfirmBtn.getText().toString();
        if (statusStr.equals("确认已服务")) {
            setupRefresh();
showActionDialog(1);
        } else if (statusStr.equals("评价")) {
            Intent intent = new Intent(this, EvaluationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("userId", doctorUserId);
            bundle.putString("orderId", orderId);
            bundle.putString("headUrl", userHeadPicUrl);
            bundle.putString("userName", userName);
            bundle.putString("hospitalName", hospitalName);
            bundle.putString("title", title);
            bundle.putString("departmentName", departmentName);
            bundle.putString("type", "1");
            bundle.putString("roleType", roleType);
            bundle.putString("roleType", roleType);
            bundle.putString("experience", experienced);
            bundle.putString("nativePlace", nativePlace);
            intent.putExtra("friendInfo", bundle);
            startActivity(intent);
        }
    }

    /**
     * Opens OrderPaymentActivity only while the button reads "去支付". It passes onlyPrice from the
     * last load as the amount, along with roleType and serviceCode.
     */
    @OnClick(R.id.order_detail_complain_btn)
    //去支付
    void clickGotoPay() {
        if (orderDetailComplainBtn.getText().toString().equals("去支付")) {
            String finalPrice = onlyPrice;
            startActivity(OrderPaymentActivity.buildIntent(this, orderId, finalPrice, roleType, serviceCode, ""));
        }
    }

    /**
     * Fetches the provider's profile. On code "0000" it tags the profile with the provider id,
     * this order and an empty message status, then opens NewSingleChatActivity with it under
     * "friendInfo". doctorUserId is "" until a load finds a provider.
     */
    @OnClick(R.id.order_detail_msg_iv)
        //驻外专家
    void clickForeignExpertsMsg() {
        subscribeWithErrorHandler(appClient.doctorHomepageInfo(userId, "" + doctorUserId),new
                        Action1() {
                            @Override
                            public void call(Object o) {
                                DoctorHomePageData data = (DoctorHomePageData) o;
                                dismissProgressDialog();
                                if (data.getCode().equals("0000")) {
                                    Intent intent = new Intent(OverseasMedicalOrderDetailActivity.this, NewSingleChatActivity.class);
                                    Nurse nurse = data.getData();
                                    nurse.setUserId("" + doctorUserId);
                                    nurse.setOrderId("" + orderId);
                                    nurse.setMsgStatus("");
                                    intent.putExtra("friendInfo", nurse);
                                    startActivity(intent);
                                }
                            }
                        },
                new ErrorAction(this));
    }

    /**
     * Offers to call serverUserMobile2, the provider's full number from the last load, which is ""
     * before any load.
     */
    @OnClick(R.id.order_detail_phone_iv)
    void clickHotLine() {
        Util.showCallDialog(OverseasMedicalOrderDetailActivity.this,
                "是否拨打服务人员电话？",
                new String[]{serverUserMobile2, "取消"});
    }

    @OnClick(R.id.service_dail)
    void clickServicedail() {
        Util.showCallDialog(OverseasMedicalOrderDetailActivity.this,
                "是否拨打客服电话？",
                new String[]{"400-0000-000", "取消"});
    }

    /**
     * Prepares the page for the screenshot by hiding the patient name, phone and bottom bar and
     * showing the QR code block. The capture runs 100 ms later, after those changes have had time
     * to be laid out. The layout is then restored, the screenshot is uploaded, and a share dialog
     * as wide as the screen is shown.
     */
    @OnClick(R.id.tv_share)
    void clickShare() {
        // The callback given to the share dialog accepts every result by returning true.
        final IRespCallBack callback = new IRespCallBack() {
            @Override
            public boolean onResult(int type) {
                return true;
            }
        };
        shareTitleHeight = 0;
        tvPatientName.setVisibility(View.GONE);
        tv_user_phone.setVisibility(View.GONE);
        share_bottom_ll.setVisibility(View.GONE);
        share_qrcode_ll.setVisibility(View.VISIBLE);
        //延迟截图
        share_title_ll.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The height is measured inside the delayed task, so it reflects the layout after
                // the visibility changes.
                shareTitleHeight = share_title_ll.getHeight();
                screenshotPath = ScreenShot.captureView(OverseasMedicalOrderDetailActivity.this, share_title_ll, shareTitleHeight);
                restoreLayoutAfterShare();

                //分享对话框
                shareDialog = new ShareToWhereDialog(OverseasMedicalOrderDetailActivity.this,
                        OverseasMedicalOrderDetailActivity.this, callback,
                        screenshotPath, tencentListener, tencent);
                subscribeWithErrorHandler(appClient.uploadPicFromStream(userId, screenshotPath), new Action1() {
                    @Override
                    public void call(Object obj) {
                    }
                }, new ErrorAction(OverseasMedicalOrderDetailActivity.this));
                WindowManager manager = getWindowManager();
                Display d = manager.getDefaultDisplay();  //为获取屏幕宽、高
                android.view.WindowManager.LayoutParams p = shareDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                // Display.getWidth gives the screen width in pixels; copying it into the window
                // attributes makes the dialog span the screen.
                p.width = d.getWidth();    //宽度设置为屏幕宽度
                shareDialog.getWindow().setAttributes(p);     //设置生效
                shareDialog.show();

            }
        }, 100);
    }

    /**
     * Undoes clickShare's changes. It sets the patient name and phone visible whatever they were
     * before, so tvPatientName, which each load hides, shows after a share until the next load.
     */
    public final void restoreLayoutAfterShare() {
        tvPatientName.setVisibility(View.VISIBLE);
        tv_user_phone.setVisibility(View.VISIBLE);
        share_bottom_ll.setVisibility(View.VISIBLE);
        share_qrcode_ll.setVisibility(View.GONE);
    }

    /**
     * Expands or collapses the added-service rows and swaps the arrow icon to match. Nothing
     * happens while the total is empty or "0元", the same test that hides this row.
     */
    @OnClick(R.id.service_number_rl)
    void goToServiceRecord() {
        if (!TextUtils.isEmpty(addedServiceTotalPrice) && !addedServiceTotalPrice.equals("0元")) {
            if (ll_other_service.getVisibility() == View.GONE) {
                ll_other_service.setVisibility(View.VISIBLE);
                iv_other_service.setImageResource(R.drawable.my_account_uparrow_img);
            } else {
                ll_other_service.setVisibility(View.GONE);
                iv_other_service.setImageResource(R.drawable.my_account_downarrow_img);
            }
        }
    }

    /**
     * Request 111 with RESULT_OK carries the chosen services under "selectedList"; the price is
     * recomputed only when the choice differs from the loaded services. Request 10103 is handed to
     * the Tencent SDK with tencentListener. Other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 111 && resultCode == RESULT_OK) {
            selectedServices.clear();
            // The extra must be present and hold a list; a null from getSerializableExtra makes
            // addAll throw.
            selectedServices.addAll((ArrayList) data.getSerializableExtra("selectedList"));
            // Different sizes always count as a change. With equal sizes, each pair whose loaded
            // item name equals the selected service name adds one to count. Loaded [A,B] against
            // selected [A,C] gives 1, not 2, so the price is updated; [A,B] against [B,A] gives 2,
            // and nothing is sent.
            if (selectedServices.size() != addedServices.size()) {
                updateServicePrice();
            } else if (selectedServices.size() == addedServices.size()) {
                int count = 0;
                for (int i = 0; i < addedServices.size(); i++) {
                    for (int j = 0; j < selectedServices.size(); j++) {
                        if (addedServices.get(i).getAddedServiceItem().equals(selectedServices.get(j)
                                .getService())) {
                            count++;
                        }
                    }
                }
                if (addedServices.size() != count) {
                    updateServicePrice();
                }
            }
        } else if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
        }
    }

    /**
     * Inflates the layout, binds views, then reads "orderid" and "formappoint" from the intent and
     * the current user's id. The order itself is loaded later in onResume. It also wires the
     * reward icon to a dialog and the toolbar's navigation button to backToMain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_overseas_medical);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("orderid")) {
            orderId = getIntent().getStringExtra("orderid");
        }
        if (getIntent().hasExtra("formappoint")) {
            formAppoint = getIntent().getStringExtra("formappoint");
        }
        // Strips ".0", so "12345.0" becomes "12345", before the id is used in any request. Without
        // the extra, orderId stays "".
        if (orderId.contains(".0")) {
            orderId = orderId.replace(".0", "");
        }
        userId = CaiboApp.getInstance().getCurrentAccount().userId;

        imgReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IRespCallBack callBack = new IRespCallBack() {
                    @Override
                    public boolean onResult(int type) {
                        // A type of 0 is the confirm button. Amounts from 1 to 200 inclusive are
                        // accepted. Non-numeric text such as "1.2.3" gets the same range prompt.
                        if (type == 0) {
//确定
                            final String amount = rewardConfirmDialog.amountEdit.getText().toString();
                            if (!StringUtil
                                    .isEmpty(amount)) {
                                Double d;
                                try {
                                    d = Double.parseDouble(amount);
                                } catch (NumberFormatException e) {
                                    showToast("请输入大于1元小于200元的金额");
                                    return true;
                                }
                                if (d != null && d < 1) {
                                    showToast("请输入大于1元小于200元的金额");
                                    return true;
                                }
                                if (d != null && d > 200) {
                                    showToast("请输入大于1元小于200元的金额");
                                    return true;
                                }
                                // The amount dialog closes and a progress dialog opens before the
                                // request. Both the success path and the error path dismiss the
                                // progress dialog.
                                rewardConfirmDialog.dismiss();
                                showProgressDialog("请稍后");
                                subscribeWithErrorHandler(appClient.reward(orderId,
                                        CaiboApp.getInstance().getCurrentAccount().userId, serverUserId,
                                        amount, "1"), new Action1() {
                                    @Override
                                    public void call(Object o) {
                                        BaseData data = (BaseData) o;
                                        dismissProgressDialog();
                                        if (data != null) {
                                            // Code "0000" returns the amount to the caller under
                                            // "reward" with rewardResultCode and closes the
                                            // screen. "0805" opens a dialog whose right button
                                            // starts ChargeActivity, and any other code shows the
                                            // server message. A null response only dismisses the
                                            // progress dialog.
                                            if (data.getCode().equals("0000")) {
                                                showToast("打赏成功");
                                                Intent intent = new Intent();
                                                intent.putExtra("reward", amount);
                                                setResult(rewardResultCode, intent);
                                                finish();
                                            } else if (data.getCode().equals("0805")) {
                                                PaymentDialog paymentDialog = new PaymentDialog(OverseasMedicalOrderDetailActivity.this,
                                                        (byte) 1, "余额不足，请先充值", false);
                                                paymentDialog.setRightButton("充值", new
                                                        PaymentDialog.OnPayListener() {
                                                            @Override
                                                            public void callback() {
                                                                startActivity(new Intent
                                                                        (OverseasMedicalOrderDetailActivity.this, ChargeActivity.class));
                                                            }
                                                        }).show();
                                            } else {
                                                showToast(data.getMessage());
                                            }
                                        }

                                    }
                                }, new ErrorAction(OverseasMedicalOrderDetailActivity.this){
                                    // call forwards to handleError, which runs ErrorAction's
                                    // handling and then dismisses the progress dialog.
                                    @Override
                                    public final void handleError(final Throwable paramThrowable) {
                                        super.handleError(paramThrowable);
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void call(final Object paramObject) {
                                        handleError((Throwable) paramObject);
                                    }
                                });
                            } else {
                                showToast("请输入打赏金额");
                            }
                        }
                        return true;
                    }
                };
                showRewardDialog(callBack);
            }
        });

        // getToolbar comes from BaseActivity. Its navigation button leaves through backToMain, the
        // same way the back key does.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToMain();
            }
        });
    }

    /**
     * The player is released if it exists. The receiver registered in onResume is
     * unregistered here.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (shareReceiver != null) {
            unregisterReceiver(shareReceiver);
        }
        super.onDestroy();
    }

    /**
     * The back key runs backToMain. Every key returns false, and super.onKeyDown is not called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToMain();
        }
        return false;
    }

    /**
     * Runs on every return to the screen. It reloads the order, resets the refresh listener, looks
     * up the share voucher id, re-registers the share receiver, creates the Tencent instance and
     * listener, releases a playing MediaPlayer, and may request a voucher. The lookup's
     * ErrorAction overrides have empty bodies, so its failures produce no message.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
        setupRefresh();
        //获取分享红包id
        subscribeWithErrorHandler(appClient.voucherShareByOrderId(orderId), new Action1() {
            @Override
            public void call(Object o) {
                ShareVoucherData data = (ShareVoucherData) o;
                // voucherId is taken only when the code is "0000" and the id is non-empty;
                // otherwise it keeps its earlier value.
                if (data.getCode().equals("0000") && !StringUtil.isEmpty(data.getData().getId())) {
                    voucherId = data.getData().getId();
                    data.getData().getIsEnable().equals("0");
                }
            }
        }, new ErrorAction(this){

            @Override
            public void call(Object paramObject) {
            }

            @Override
            public final void handleError(Throwable paramThrowable) {

            }
        });
        // The previous receiver is unregistered first because onResume runs on each return.
        // Registering again without this step would leave the old receiver registered as well.
        if (shareReceiver != null) {
            unregisterReceiver(shareReceiver);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");
        shareReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        registerReceiver(shareReceiver, filter);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        tencentListener = new BaseUiListener();
        // A player that is still playing here is released; the next voice tap creates a new one.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // A voucher is requested only when the "iscreatesharedialog" setting is true and voucherId
        // is non-empty. On code "0000" with voucher_flag "1", showVoucherRedPacket is called with
        // "10" and the voucher end date. Both the success and error paths dismiss the progress
        // dialog.
        if (CaiboSetting.getBooleanOr(this, "iscreatesharedialog", false) && !StringUtil.isEmpty(voucherId)) {
            showProgressDialog("请稍后");
            subscribeWithErrorHandler(appClient.createVoucher(userId, "", "", "0", "0",
                            "", "10",
                    voucherId, orderId), new Action1() {
                @Override
                public void call(Object o) {
                    CreateVoucherData getVoucher = (CreateVoucherData) o;
                    dismissProgressDialog();

                    if (getVoucher.getCode().equals("0000")) {

                        if (getVoucher.getVoucher_flag().equals("1")) {
                            showVoucherRedPacket("10", getVoucher.getVoucher_end_date());
                        }
                        if (!StringUtil.isEmpty(getVoucher.getData())) {
                            getVoucher.getData().size();
                        }
                    }

                }
            }, new ErrorAction(this) {

                @Override
                public void call(Object paramObject) {
                    handleError((Throwable) paramObject);
                }

                @Override
                public final void handleError(Throwable paramThrowable) {
                    super.handleError(paramThrowable);
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Releasing the player on stop ends audio when the screen leaves view. A later click creates
     * a new player.
     */
    @Override
    protected void onStop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onStop();
    }
}
