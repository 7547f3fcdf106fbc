/*
 * Shows a rating form for the provider of an order, described by the "friendInfo" bundle in the
 * starting intent, and submits the patient's stars, chosen tags and written text. onCreate fills
 * the header from that bundle and, when it names a userId, fetches the tag list and voucher
 * settings through the inherited appClient. The tags go into a TagFlowLayout whose clicks record
 * positions in selectedTags. The rating bar listener shows the tag area only above 3 stars and
 * clears the selection otherwise. submit turns the selected positions back into tag text,
 * validates, posts the evaluation and then, depending on voucherFlag, rating and the order type,
 * shows a voucher dialog, opens RewardActivity or closes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.EvaluationContentData;
import com.sylevo.cp365.caibodata.EvaluationData;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.dialog.FirstOrderGetCouponsDialog;
import com.sylevo.cp365.dialog.VoucherRedPacketDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class EvaluationActivity extends BaseActivity {
    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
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
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rbPatientEvaluation;
    @Bind(R.id.evaluation_content_ll)
    LinearLayout evaluationContentLl;
    @Bind(R.id.evaluation_et_input)
    EditText evaluationEtInput;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mFlowlayout;
    @Bind(R.id.separate)
    TextView separate;
    @Bind(R.id.evaluation_nurse_get_money_ll)
    LinearLayout evaluationNurseGetMoneyLl;
    @Bind(R.id.evaluation_money_every_time_tv)
    TextView evaluationMoneyEveryTimeTv;
    @Bind(R.id.evaluation_ll)
    LinearLayout evaluationLl;

    @Bind(R.id.evaluation_voucher_parice_tv)
    TextView tv_voucher_price;

    @Bind(R.id.evaluation_voucher_money_tv)
    TextView tv_voucher_money;

    @Bind(R.id.evaluation_coupons_ll)
    LinearLayout evaluation_coupons_ll;

    /**
     * Both fields are filled from the giveEvaluation response; voucherFlag "1" shows the reward
     * layout and the voucher dialog after submit. The empty defaults keep the equals() calls in
     * submit working if the response never arrived.
     */
    String needVoucherPrice = "";
    String voucherFlag = "";
    OrderInfoData orderInfo = new OrderInfoData();
    /**
     * Set only when roleType is "002", coupons_bl is "true" and the response carries a non-empty
     * voucher price.
     */
    String voucherPrice = "";
    /**
     * Role code from the bundle, kept as "" when absent so the equals() checks in onCreate never
     * see null.
     */
    String roleType = "";
    private String wenzhenType = "";

    FirstOrderGetCouponsDialog couponsDialog;
    /**
     * Message 1 shows the first-order coupons dialog. The dialog is built once with the
     * voucherPrice current at that moment and reused afterwards, so a later change to voucherPrice
     * does not reach a dialog that already exists.
     */
    Handler showDialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (couponsDialog == null) {
                        couponsDialog = new FirstOrderGetCouponsDialog(EvaluationActivity.this, voucherPrice);
                    }
                    couponsDialog.show();
                    break;

            }
        }
    };
    Bundle friendInfo = null;
    /**
     * Tag texts from the server; selectedTags stores positions into this list, so it must not be
     * replaced while a selection is kept.
     */
    List<String> evaluationContents = new ArrayList<>();
    private ArrayList<EvaluationContentData.DataEntity> contentEntities = new ArrayList<>();
    Handler messageHandler = new Handler();

    private String orderType = "";
    private String experienceText="";
    private String nativePlaceText="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        // friendInfo is dereferenced without a null check, so the starting intent must carry this
        // bundle.
        friendInfo = getIntent().getBundleExtra("friendInfo");
        // Each bundle value is read as "" when missing or empty, which keeps later equals() and
        // string joins free of null.
        roleType = TextUtils.isEmpty(friendInfo.getString("roleType")) ? "" : friendInfo.getString("roleType");

        wenzhenType = TextUtils.isEmpty(friendInfo.getString("wenzhen")) ? "" : friendInfo.getString("wenzhen");
        // A non-empty experience value gets a fixed suffix appended, e.g. "5" becomes "5" followed
        // by that suffix; the native place value is treated the same way with its own suffix.
        experienceText=TextUtils.isEmpty(friendInfo.getString("experience")) ? "" : friendInfo.getString("experience")+"年工作经验";
        nativePlaceText=TextUtils.isEmpty(friendInfo.getString("nativePlace")) ? "" : friendInfo.getString("nativePlace")+"人" ;
        // Tags and voucher data are fetched only when the bundle names a user. Without it the tag
        // list stays empty and voucherFlag stays "", so any rating above 3 fails submit's tag
        // check and the voucher dialog never appears.
        if (friendInfo.getString("userId") != null) {
            // Old positions are dropped before the new tag list arrives, because they would
            // otherwise index into a different list.
            selectedTags.clear();
            subscribeWithErrorHandler(appClient.giveEvaluation(friendInfo.getString("userId"), friendInfo.getString("orderId"), friendInfo.getString("type")),
                    new Action1() {
                        @Override
                        public void call(Object obj) {
                            EvaluationContentData data = (EvaluationContentData) obj;
                            // "0000" is the success code; any other code only shows the server's
                            // message and leaves the tag area empty.
                            if (data.getCode().equals("0000")) {
                                evaluationContents.clear();
                                evaluationContents = data.getData().getEvaluation_content();
                                tagAdapter=new TagAdapter(evaluationContents) {
                                    @Override
                                    public View getView(Object o) {
                                        String str = (String) o;
                                        // Passing the flow layout as parent with attachToRoot
                                        // false keeps the layout params from the item XML while
                                        // letting TagFlowLayout add the view itself.
                                        TextView tv = (TextView) LayoutInflater.from(EvaluationActivity.this).inflate(R.layout.item_flowlayout_tv, mFlowlayout, false);
                                        tv.setText(str);
                                        return tv;
                                    }
                                };
                                mFlowlayout.setAdapter(tagAdapter);
                                // Both voucher fields come from the same response; voucherFlag
                                // decides right away whether the reward row is visible.
                                voucherFlag = data.getData().getVoucher_flag();
                                needVoucherPrice = data.getData().getNeed_voucher_price();

                                if (voucherFlag.equals("1")) {
                                    evaluationNurseGetMoneyLl.setVisibility(View.VISIBLE);
                                } else {
                                    evaluationNurseGetMoneyLl.setVisibility(View.GONE);
                                }
                                // The red packet is offered only for role "002" with coupons_bl
                                // exactly "true" and a non-empty voucher price from the server.
                                if (roleType.equals("002")) {
                                    if (!TextUtils.isEmpty(friendInfo.getString("coupons_bl"))) {
                                        if ("true".equals(friendInfo.getString("coupons_bl")) && !TextUtils.isEmpty(data.getData().getVoucher_price())) {
                                            voucherPrice = data.getData().getVoucher_price();
                                            showVoucherRedPacket(voucherPrice, data.getData().getVoucher_end_date());
                                        }
                                    }
                                }


                                mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {


                                    @Override
                                    public boolean onTagClick(int position) {
                                        // toggle the tag's selection by value, not by list index
                                        if (selectedTags.contains(position)) {
                                            selectedTags.remove(Integer.valueOf(position));
                                        } else {
                                            selectedTags.add(position);
                                        }

                                        return true;
                                    }
                                });
                            } else {
                                showToast(data.getMessage());
                            }

                        }
                    },
                    new ErrorAction(this) {
                        @Override
                        public void call(Object o) {
                            // Errors from the tag request get the base handling only; no progress
                            // dialog was shown for this request.
                            super.handleError((Throwable) o);
                        }

                        @Override
                        public final void handleError(Throwable throwable) {
                            super.handleError(throwable);
                        }
                    }
            );
        }
        // Without a head URL the avatar keeps whatever image the layout gives it.
        if (!StringUtil.isEmpty((Object) friendInfo.getString("headUrl"))) {
            GlideUtil.loadImage(this, friendInfo.getString("headUrl"), evaluationDoctorAvatar, R.drawable.icon_head_default);
        }
        doctorTvName.setText(friendInfo.getString("userName"));
        doctorsTitle.setText(friendInfo.getString("title"));
        // Roles "001" and "002" show hospital and department separated by "/", roles "004" to
        // "006" show native place, a space, then experience, and "007" hides the line; any other
        // role leaves the layout's text.
        if (roleType.equals("002") || roleType.equals("001")) {
            doctorBelongHospital.setText(friendInfo.getString("hospitalName") + "/" + friendInfo.getString("departmentName"));
        } else if (roleType.equals("004") || roleType.equals("005") || roleType.equals("006")) {
            doctorBelongHospital.setText(nativePlaceText + " " + experienceText);
        } else if (roleType.equals("007")) {
            doctorBelongHospital.setVisibility(View.GONE);
        }
        // The separator is hidden whenever either name is null or empty, whatever the role;
        // INVISIBLE keeps its space in the layout.
        if (friendInfo.getString("hospitalName") == null || friendInfo.getString("hospitalName").isEmpty() ||
                friendInfo.getString("departmentName") == null || friendInfo.getString("departmentName").isEmpty()) {
            separate.setVisibility(View.INVISIBLE);
        }
        orderType = getIntent().getExtras().getString("order_type");
        // The check uses the float rating, so 3.5 stars already shows the tag area. Dropping to 3
        // or less refreshes the tag views, empties selectedTags and hides the area, so submit then
        // sends no tags.
        rbPatientEvaluation.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float grade, boolean b) {
                float f = ratingBar.getRating();
                if (ratingBar.getRating() > 3) {
                    evaluationContentLl.setVisibility(View.VISIBLE);
                } else {
                    if (tagAdapter != null) {
                        tagAdapter.notifyDataChanged();
                    }
                    selectedTags.clear();
                    evaluationContentLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Null until the tag response arrives, which is why the rating listener checks it before
     * refreshing.
     */
    TagAdapter tagAdapter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_evaluation_ignore, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionbar_ignore:
                // For wenzhen "1", MainActivity is brought back with CLEAR_TOP before closing; in
                // every case the ignore item finishes this screen.
                if (wenzhenType.equals("1")) {
                    Intent Intent = new Intent(this, MainActivity.class);
                    Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent);
                }
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tag positions in click order; the toggle in onTagClick keeps each position at most once.
     */
    List<Integer> selectedTags = new ArrayList<>();
    @OnClick(R.id.evaluation_btn)
    void submit() {
        // Selected positions are mapped to tag text and joined with commas in click order; e.g.
        // selectedTags [2, 0] over ["A", "B", "C"] gives "C,A".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < selectedTags.size(); i++) {
            if (i != (selectedTags.size() - 1)) {
                buffer.append(evaluationContents.get(selectedTags.get(i)) + ",");
            } else {
                buffer.append(evaluationContents.get(selectedTags.get(i)));
            }
        }
        // The cast truncates: 4.5 stars becomes 4 and needs a tag, while 3.5 becomes 3, so its tag
        // area is visible but choosing a tag is not required.
        int rating = (int) rbPatientEvaluation.getRating();
        // Checks run in order (rating, then tags above 3 stars, then text), and the first failure
        // shows a toast and stops.
        if (rating == 0) {
            showToast("请选择服务星级");
            return;
        }
        if (rating > 3 && TextUtils.isEmpty(buffer)) {
            showToast("请选择评价标签");
            return;
        }
        if (StringUtil.isEmpty((Object) evaluationEtInput.getText().toString())) {
            showToast("请填写评价内容");
            return;
        }
        String tags = buffer.toString();
        String content = evaluationEtInput.getText().toString();
        String type = friendInfo.getString("type");
        // The progress dialog is dismissed both on a response and in the error handler below.
        showProgressDialog("请稍后");
        // The request carries the order id, the signed-in account's userId, the rated user's id,
        // the truncated rating as text such as "4", the joined tags, the content and the bundle's
        // type.
        subscribeWithErrorHandler(appClient.evaluate(friendInfo.getString("orderId"), CaiboApp.getInstance().getCurrentAccount().userId, friendInfo.getString("userId"), String.valueOf(rating), tags, content, type),
                new Action1() {
                    @Override
                    public void call(Object obj) {
                        EvaluationData data = (EvaluationData) obj;
                        dismissProgressDialog();
                        // A null response only dismisses the progress dialog; nothing is shown and
                        // the screen stays open.
                        if (data != null) {
                            if (data.getCode().equals("0000")) {
                                if (voucherFlag.equals("1")) {
                                    String voucher_end_date = data.getVoucher_end_date();
                                    // With vouchers on, navigation waits for the dialog: sure()
                                    // may open RewardActivity and then always closes this screen.
                                    VoucherRedPacketDialog dialog = new VoucherRedPacketDialog(EvaluationActivity.this, new DialogCallback() {
                                        @Override
                                        public void cancle() {

                                        }

                                        @Override
                                        public void sure() {
                                            // Uses the rating captured from submit, so the same
                                            // above-3 and type "0" rule as the direct path
                                            // applies.
                                            if (rating > 3 && "0".equals(friendInfo.getString("type"))) {
                                                Intent intent = new Intent(EvaluationActivity.this, RewardActivity.class);
                                                intent.putExtra("friendInfo", friendInfo);
                                                startActivity(intent);
                                            }
                                            EvaluationActivity.this.finish();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    // Without vouchers the reward row is hidden; the screen stays
                                    // open unless the branch below sends the user to
                                    // RewardActivity.
                                    evaluationNurseGetMoneyLl.setVisibility(View.GONE);
                                }
                                // Above 3 stars with type "0", the same friendInfo bundle is
                                // passed on to RewardActivity and this screen closes; with the
                                // voucher dialog shown, this happens in sure().
                                if (rating > 3 && !voucherFlag.equals("1")) {
                                    if ("0".equals(friendInfo.getString("type"))) {
                                        Intent intent = new Intent(EvaluationActivity.this, RewardActivity.class);
                                        intent.putExtra("friendInfo", friendInfo);
                                        startActivity(intent);
                                        EvaluationActivity.this.finish();
                                    }

                                }
                            } else {
                                // Server-side failures show the message and keep the form, so the
                                // user can submit again.
                                showToast(data.getMessage());
                            }
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    @Override
                    public final void handleError(Throwable throwable) {
                        // The base handling runs first, then the progress dialog opened in submit
                        // is closed.
                        super.handleError(throwable);
                        dismissProgressDialog();
                    }
                }
        );
    }
}
