/*
 * Shared booking form: initForm reads intent extras into a new orderInfoData and wires the
 * patient, time, address and submit rows, and onActivityResult copies picker results into both
 * orderInfoData and the row labels. Submitting runs checkForm, fillOrder and submit in that order.
 * Subclasses hook each step, add rows with their own request codes and choose the screen opened
 * afterwards through orderActivity. saveObservable passes every order field positionally to
 * saveSubscribe.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.Observable;
import rx.functions.Action1;

/**
 * 预约表单的公共部分: the service of the booking (extras of the service lists), patient, time, address and
 * description rows, filled into BaseActivity.orderInfoData and submitted through saveSubscribe; success opens
 * the order made.
 */
public class AppointmentFormActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes 1 to 3 belong to this class; the subclasses shown use 11 and up, so the shared
     * onActivityResult does not claim their results.
     */
    static final int REQUEST_PATIENT = 1;
    static final int REQUEST_TIME = 2;
    static final int REQUEST_ADDRESS = 3;

    /**
     * Set to this activity in initForm so anonymous callbacks can build intents with it.
     */
    Context context;
    String roleCode;
    String serviceCode;
    String serviceACode;
    String professionCode;
    /** AppointmentTimeSelectActivity type: 1 a day, 2 a day and hour. */
    int timeType = 2;
    /**
     * Row views are null when a layout lacks the row, which is why checkForm and fillOrder test
     * time, addressTv and descriptionEt before use.
     */
    TextView patientTvWho;
    TextView patientTvGender;
    TextView patientTvAge;
    TextView time;
    TextView addressTv;
    EditText descriptionEt;

    /**
     * Callers that re-book (no extras) get the default role, service and title.
     */
    void initForm(int layout, String defaultRole, String defaultService, String defaultTitle) {
        // Must run before any findViewById in a subclass because it sets the layout, so each
        // onCreate override calls it right after super.onCreate.
        context = this;
        setContentView(layout);
        setTitle(extra("title", defaultTitle));
        roleCode = extra("role_code", defaultRole);
        serviceCode = extra("service_code", defaultService);
        serviceACode = extra("service_a_code", "");
        professionCode = extra("professionCode", "");
        // A fresh order on each call; orderType also receives the service code, and a missing
        // targetUserId extra becomes the empty string.
        orderInfoData = new OrderInfoData();
        orderInfoData.setRoleType(roleCode);
        orderInfoData.setService(serviceCode);
        orderInfoData.setSubService(serviceACode);
        orderInfoData.setOrderType(serviceCode);
        orderInfoData.setTargetUserId(extra("targetUserId", ""));
        orderInfoData.setProfessionCode(professionCode);
        patientTvWho = (TextView) findViewById(R.id.patient_tv_who);
        patientTvGender = (TextView) findViewById(R.id.patient_tv_gender);
        patientTvAge = (TextView) findViewById(R.id.patient_tv_age);
        time = (TextView) findViewById(R.id.time);
        addressTv = (TextView) findViewById(R.id.address_tv);
        descriptionEt = (EditText) findViewById(R.id.description_et);
        listen(R.id.patient_info_rl, R.id.servicetime, R.id.address_rl, R.id.next_btn);
    }

    /**
     * Treats a missing extra and an empty one alike: both return defaultValue, so an empty
     * role_code yields the default role passed to initForm.
     */
    final String extra(String key, String defaultValue) {
        String value = getIntent().getStringExtra(key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /** Ids missing from the layout are skipped. */
    final void listen(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Subclasses override onClick for their own ids and fall through to this switch for the
        // shared rows.
        switch (view.getId()) {
            case R.id.patient_info_rl:
                jumpToPatient();
                break;
            case R.id.servicetime:
                clickServiceTime();
                break;
            case R.id.address_rl:
                startActivityForResult(MyAddressListActivity.newIntent(this, 99), REQUEST_ADDRESS);
                break;
            case R.id.next_btn:
                onSubmitAppoiment();
                break;
        }
    }

    void jumpToPatient() {
        startActivityForResult(MyAddressListActivity.newIntent(this, 999), REQUEST_PATIENT);
    }

    void clickServiceTime() {
        startActivityForResult(AppointmentTimeSelectActivity.createIntent(this, timeType, "选择时间"), REQUEST_TIME);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one returning no data, leaves the order and labels unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PATIENT) {
            // checkForm tests the archive id to decide that a patient was chosen; the name and ID
            // card stored here can be replaced later by a subclass's fillOrder.
            orderInfoData.setPatientArchivesId(data.getStringExtra("archives_number"));
            orderInfoData.setRegistrationName(data.getStringExtra("patientName"));
            orderInfoData.setRegistrationIdCard(data.getStringExtra("patientIdCard"));
            patientTvWho.setText(data.getStringExtra("patientRelation") + "  " + data.getStringExtra("patientName"));
            patientTvGender.setText(data.getStringExtra("patientSex"));
            // The age gets a 岁 suffix, so the extra "30" shows as 30岁.
            patientTvAge.setText(data.getStringExtra("patientAge") + "岁");
        } else if (requestCode == REQUEST_TIME) {
            // checkForm tests only the start time; the end time is stored exactly as the picker
            // returned it.
            orderInfoData.setServiceTimeStart(data.getStringExtra("startTime"));
            orderInfoData.setServiceTimeEnd(data.getStringExtra("endTime"));
            time.setText(data.getStringExtra("time"));
        } else if (requestCode == REQUEST_ADDRESS) {
            orderInfoData.setAddress(data.getStringExtra("address"));
            orderInfoData.setLatitude(data.getStringExtra("LATITUDE"));
            orderInfoData.setLongitude(data.getStringExtra("LONGITUDE"));
            addressTv.setText(data.getStringExtra("address"));
        }
    }

    /** Time and address are asked for only when the layout has their rows. */
    boolean checkForm() {
        // Checks run in a fixed order and stop at the first failure, so each tap shows at most one
        // toast.
        if (TextUtils.isEmpty(orderInfoData.getPatientArchivesId())) {
            showToast("请选择就诊人");
            return false;
        }
        if (time != null && TextUtils.isEmpty(orderInfoData.getServiceTimeStart())) {
            showToast("请选择时间");
            return false;
        }
        if (addressTv != null && TextUtils.isEmpty(orderInfoData.getAddress())) {
            showToast("请选择服务地址");
            return false;
        }
        return true;
    }

    void fillOrder() {
        if (descriptionEt != null) {
            orderInfoData.setDescription(descriptionEt.getText().toString().trim());
        }
        // The contact mobile comes from the signed-in account, not from the chosen patient.
        orderInfoData.setRegistrationMobile(CaiboApp.getInstance().getCurrentAccount().userMobile);
    }

    void onSubmitAppoiment() {
        // Fields are copied into the order only after validation passes, so nothing is sent while
        // the form is incomplete.
        if (checkForm()) {
            fillOrder();
            submit();
        }
    }

    void submit() {
        showProgressDialog("正在提交...");
        subscribeWithErrorHandler(saveObservable(CaiboApp.getInstance().getCurrentAccount(), orderInfoData),
                new Action1<SaveSubcribeData>() {
                    @Override
                    public void call(SaveSubcribeData result) {
                        // On success the order screen receives the new id plus formappoint "1",
                        // the IsShowDealingNum flag is set, and this form finishes so Back does
                        // not return to it.
                        if ("0000".equals(result.getCode())) {
                            Intent intent = new Intent(context, orderActivity());
                            intent.putExtra("orderid", result.getData().getOrderId());
                            intent.putExtra("formappoint", "1");
                            startActivity(intent);
                            CaiboSetting.putBoolean(CaiboApp.getInstance(), "IsShowDealingNum", true);
                            finish();
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void handleError(Throwable throwable) {
                        // The progress dialog is dismissed after the shared error handling has
                        // run.
                        super.handleError(throwable);
                        dismissProgressDialog();
                    }
                });
    }

    Observable<SaveSubcribeData> saveObservable(Account account, OrderInfoData o) {
        // Arguments are positional, so their order must match saveSubscribe's parameter list
        // exactly; swapping two String fields would still compile.
        return appClient.saveSubscribe(account.userId, account.userName, o.getTargetUserId(), o.getRoleType(),
                o.getService(), o.getSubService(), o.getOrderType(), o.getPrice(), o.getDescription(),
                o.getServiceTimeStart(), o.getServiceTimeEnd(), o.getLongitude(), o.getLatitude(), o.getAddress(),
                o.getPayStatus(), o.getCheckStatus(), o.getPatientArchivesId(), o.getCityCode(), o.getProfessionCode(),
                o.getPicture1(), o.getPicture2(), o.getPicture3(), o.getPicture4(), o.getVoice1(), o.getVoice2(),
                o.getVoice3(), o.getVoice4(), o.getTimes(), o.getDepart1(), o.getDepart2(), o.getNeedTools(),
                o.getHasExperience(), o.getHospitalId(), o.getDoctorName(), o.getRegistrationName(),
                o.getRegistrationMobile(), o.getRegistrationIdCard(), o.getTargetCityCode(), o.getIsHasTool(),
                o.getIsHasMedicina());
    }

    /** The order screen opened with the new order (extras orderid, formappoint). */
    Class<?> orderActivity() {
        // Subclasses return their own order screen here, and submit adds the same two extras
        // whichever class is returned.
        return OrderDetailActivity.class;
    }
}
