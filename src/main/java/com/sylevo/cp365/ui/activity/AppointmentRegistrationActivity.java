/*
 * Registration form that adds hospital, department and doctor pickers and up to three number-type
 * buttons filled from the profession list. The pickers depend on each other: a department needs a
 * hospital, a doctor needs a department, and choosing a higher level clears the lower ones.
 * fillOrder applies the chosen type's id and any typed doctor name, and new orders open
 * MGRegistrationOrderActivity. formLayout and loadProfessions are hooks that a subclass can
 * replace.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 排队挂号 (service 001 of role 003): number type, hospital, department, doctor, visit day and patient; the
 * order is bid for by the hospital representatives in MGRegistrationOrderActivity.
 */
public class AppointmentRegistrationActivity extends AppointmentFormActivity {
    /**
     * These codes sit above the base class's 1 to 3, so each onActivityResult can tell its own
     * results apart.
     */
    static final int REQUEST_HOSPITAL = 11;
    static final int REQUEST_DEPARTMENT = 12;
    static final int REQUEST_DOCTOR = 13;

    Button normalBtnType;
    Button expertBtnType;
    Button specialBtnType;
    TextView selectAppointmentNumber;
    TextView HospitalTvSet;
    TextView departmentTvSet;
    TextView tv_doctor_name;
    EditText doctorEdName;
    List<RoleData.RoleListEntity.ProListEntity> proList = new ArrayList<>();
    /**
     * Empty until a type is selected; while it is empty, fillOrder keeps the profession code taken
     * from the intent.
     */
    String professionId = "";
    /** Index in proList of the chosen number type. */
    int confirmedSelection = 0;

    /**
     * Read by onCreate through initForm; a subclass overrides it to supply its own layout, which
     * must carry the same view ids.
     */
    int formLayout() {
        return R.layout.activity_appointment_registration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(formLayout(), "003", "001", "排队挂号");
        // Set after initForm but before any click, so the time picker asks for a day only.
        timeType = 1;
        normalBtnType = (Button) findViewById(R.id.normal_btn_type);
        expertBtnType = (Button) findViewById(R.id.expert_btn_type);
        specialBtnType = (Button) findViewById(R.id.special_btn_type);
        selectAppointmentNumber = (TextView) findViewById(R.id.select_appointment_number);
        HospitalTvSet = (TextView) findViewById(R.id.hospital_tv_name);
        departmentTvSet = (TextView) findViewById(R.id.department_tv_select_set);
        tv_doctor_name = (TextView) findViewById(R.id.doctor_name_tv);
        doctorEdName = (EditText) findViewById(R.id.doctor_ed_name);
        listen(R.id.hospital_search_rl, R.id.department_rl_select, R.id.doctor_rl_name, R.id.normal_btn_type,
                R.id.expert_btn_type, R.id.special_btn_type);
        // Runs last, after every button and label is bound, because the response handler touches
        // them.
        loadProfessions();
    }

    void loadProfessions() {
        subscribeWithErrorHandler(appClient.getProfessionList(roleCode), new Action1<RoleData>() {
            @Override
            public void call(RoleData roleData) {
                // A non-success reply returns silently, leaving the buttons as the layout declares
                // them and no type selected.
                if (!"0000".equals(roleData.getCode())) {
                    return;
                }
                // The list requested for roleCode is filtered to role 003: if several entries
                // match, the last one wins, and if none matches, proList is left as it was.
                for (RoleData.RoleListEntity role : roleData.getRoleList()) {
                    if ("003".equals(role.getRoleId())) {
                        proList = role.getProList();
                    }
                }
                Button[] buttons = {normalBtnType, expertBtnType, specialBtnType};
                for (int i = 0; i < buttons.length; i++) {
                    // Buttons beyond the list's size are hidden; with two types, normal and expert
                    // show and special is hidden.
                    buttons[i].setVisibility(i < proList.size() ? View.VISIBLE : View.GONE);
                    if (i < proList.size()) {
                        buttons[i].setText(proList.get(i).getProfessionName());
                    }
                }
                // Preselects the first type; with an empty list, selectProfession does nothing.
                selectProfession(0);
            }
        }, new ErrorAction(this) {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                onRequestError();
            }
        });
    }

    /** Without the number types the order keeps the professionCode it was opened with. */
    void onRequestError() {
        normalBtnType.setVisibility(View.GONE);
        expertBtnType.setVisibility(View.GONE);
        specialBtnType.setVisibility(View.GONE);
    }

    void selectProfession(int index) {
        // Ignores an index with no loaded type, such as index 2 when only two types exist.
        if (index >= proList.size()) {
            return;
        }
        confirmedSelection = index;
        professionId = proList.get(index).getProfessionId();
        selectAppointmentNumber.setText(proList.get(index).getProfessionName());
        // Exactly one button shows as selected, the one matching index.
        normalBtnType.setSelected(index == 0);
        expertBtnType.setSelected(index == 1);
        specialBtnType.setSelected(index == 2);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hospital_search_rl:
                jumpToHospital();
                break;
            case R.id.department_rl_select:
                jumpChooseTechOff();
                break;
            case R.id.doctor_rl_name:
                jumpChooseDoctor();
                break;
            case R.id.normal_btn_type:
                selectProfession(0);
                break;
            case R.id.expert_btn_type:
                selectProfession(1);
                break;
            case R.id.special_btn_type:
                selectProfession(2);
                break;
            default:
                super.onClick(view);
        }
    }

    void jumpToHospital() {
        startActivityForResult(new Intent(this, SearchHospitalSortActivity.class), REQUEST_HOSPITAL);
    }

    void jumpChooseTechOff() {
        // Departments are listed per hospital, so a hospital is required first.
        if (TextUtils.isEmpty(orderInfoData.getHospitalId())) {
            showToast("请先选择医院");
            return;
        }
        Intent intent = new Intent(this, ChooseTechOffTwoGHActivity.class);
        intent.putExtra("hospitalId", orderInfoData.getHospitalId());
        startActivityForResult(intent, REQUEST_DEPARTMENT);
    }

    void jumpChooseDoctor() {
        if (TextUtils.isEmpty(orderInfoData.getDepart1())) {
            showToast("请先选择科室");
            return;
        }
        // The doctor list is scoped by hospital, department and sub-department.
        Intent intent = new Intent(this, ChooseDoctorListActivity.class);
        intent.putExtra("hospitalId", orderInfoData.getHospitalId());
        intent.putExtra("departId", orderInfoData.getDepart1());
        intent.putExtra("subDepartId", orderInfoData.getDepart2());
        startActivityForResult(intent, REQUEST_DOCTOR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class's handling of patient, time and address results runs first; its early
        // return does not end this method, so the check is repeated here.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_HOSPITAL) {
            orderInfoData.setHospitalId(data.getStringExtra("hospital"));
            orderInfoData.setCityCode(data.getStringExtra("cityCode"));
            HospitalTvSet.setText(data.getStringExtra("hospitalName"));
            // A department or doctor of the previous hospital no longer applies.
            orderInfoData.setDepart1("");
            orderInfoData.setDepart2("");
            departmentTvSet.setText("");
            orderInfoData.setDoctorName("");
            tv_doctor_name.setText("");
        } else if (requestCode == REQUEST_DEPARTMENT) {
            orderInfoData.setDepart1(data.getStringExtra("departId"));
            orderInfoData.setDepart2(data.getStringExtra("subDepartId"));
            departmentTvSet.setText(data.getStringExtra("departName"));
            // A doctor chosen under the previous department is cleared.
            orderInfoData.setDoctorName("");
            tv_doctor_name.setText("");
        } else if (requestCode == REQUEST_DOCTOR) {
            // The doctor list returns the typed search text as a CharSequence, a listed doctor as a String.
            String doctorName = String.valueOf(data.getCharSequenceExtra("doctorName"));
            orderInfoData.setDoctorName(doctorName);
            tv_doctor_name.setText(doctorName);
        }
    }

    @Override
    boolean checkForm() {
        // Hospital and department are checked before the shared checks, so their toasts come
        // first.
        if (TextUtils.isEmpty(orderInfoData.getHospitalId())) {
            showToast("请选择医院");
            return false;
        }
        if (TextUtils.isEmpty(orderInfoData.getDepart1())) {
            showToast("请选择科室");
            return false;
        }
        return super.checkForm();
    }

    @Override
    void fillOrder() {
        super.fillOrder();
        if (!TextUtils.isEmpty(professionId)) {
            orderInfoData.setProfessionCode(professionId);
        }
        // A typed doctor name takes precedence over one picked from the list; a blank field keeps
        // the picked name.
        String typedDoctor = doctorEdName.getText().toString().trim();
        if (!TextUtils.isEmpty(typedDoctor)) {
            orderInfoData.setDoctorName(typedDoctor);
        }
    }

    @Override
    Class<?> orderActivity() {
        return MGRegistrationOrderActivity.class;
    }
}
