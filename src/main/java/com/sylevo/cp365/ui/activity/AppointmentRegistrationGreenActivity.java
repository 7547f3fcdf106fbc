/*
 * Extends the registration form with identity fields, a proof picture and a popup for choosing the
 * number type. super.onCreate runs the registration setup with this class's layout through
 * formLayout, and the body below relies on flPicOne and selectAppointmentNumber already being
 * bound. In the popup, taps change pendingSelection while confirmedSelection remains the applied
 * choice. The picture path is held in picPath, and submit uploads it before the order is saved.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.dialog.RegistereDialog;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.MediaChooserUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 爱心通道 (service 004): the registration form plus the patient's real name, ID number and a proof picture.
 * The picture is uploaded first ($13), then the order is saved and reviewed before it is offered
 * (MGRegistrationOrderGreenActivity). Views are bound by the $$ViewBinder.
 */
public class AppointmentRegistrationGreenActivity extends AppointmentRegistrationActivity
        implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
    /**
     * Follows the registration codes 11 to 13, so a picture result is never taken for a hospital,
     * department or doctor.
     */
    static final int REQUEST_PICTURE = 14;

    TextView serviceDateHead;
    TextView patientInformationTvTitle;
    TextView nameTvHead;
    TextView idcardTvHead;
    TextView doctorNameHead;
    EditText personalEtName;
    EditText personalEtIDNumber;
    ScrollView sv_root;
    RelativeLayout hospitalSearchRl;
    RelativeLayout doctorRlName;
    FrameLayout flPicOne;
    ImageView imInsertPicDefault;
    ImageView imPicOne;
    ImageView imPicOneDel;
    PopupWindow popupWindow;
    /** Number type ticked in the popup, taken on 确定. */
    int pendingSelection;
    RegistereDialog tipDialog;
    /**
     * Empty means no proof has been chosen, and checkForm refuses submission in that state.
     */
    String picPath = "";

    @Override
    int formLayout() {
        return R.layout.activity_appointment_registration_green;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The number label opens the popup, because this class's onClick handles that id before
        // delegating.
        selectAppointmentNumber.setOnClickListener(this);
        // The preview frame starts hidden until a picture is chosen.
        flPicOne.setVisibility(View.GONE);
        // The tip dialog appears on every opening while the isDialog setting is false or absent.
        if (!CaiboSetting.getBoolean(this, "isDialog", false)) {
            tipDialog = new RegistereDialog(this, new AppointmentRegistrationGreenActivity$4(this), false);
            tipDialog.show();
        }
    }

    @Override
    void loadProfessions() {
        subscribeWithErrorHandler(appClient.getProfessionList(roleCode), new AppointmentRegistrationGreenActivity$5(this),
                new AppointmentRegistrationGreenActivity$6(this, this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.select_appointment_number) {
            showProfessionPopup();
        } else {
            super.onClick(view);
        }
    }

    void showProfessionPopup() {
        // There is nothing to choose from when the types failed to load.
        if (proList.isEmpty()) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.pop_doctors_profession_select, null);
        ArrayList<String> names = new ArrayList<>();
        for (RoleData.RoleListEntity.ProListEntity profession : proList) {
            names.add(profession.getProfessionName());
        }
        ListView listView = (ListView) view.findViewById(R.id.profession_lv);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The list opens with the applied type ticked and pendingSelection reset to it, so an
        // earlier unconfirmed tick is dropped.
        listView.setItemChecked(confirmedSelection, true);
        listView.setOnItemClickListener(this);
        pendingSelection = confirmedSelection;
        view.findViewById(R.id.pop_confirm_btn).setOnClickListener(new AppointmentRegistrationGreenActivity$9(this));
        view.findViewById(R.id.pop_cancel_btn).setOnClickListener(new AppointmentRegistrationGreenActivity$10(this));
        // Focusable, so the popup takes input until it is dismissed; it is shown at the bottom of
        // the scroll root.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(this);
        popupWindow.showAtLocation(sv_root, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        pendingSelection = position;
    }

    @Override
    public void onDismiss() {
        // Every dismissal redraws the buttons and label from confirmedSelection, so a tick that
        // changed only pendingSelection leaves the form as it was.
        selectProfession(confirmedSelection);
    }

    void choosePic() {
        Intent intent = new Intent(this, SelectImgActivity.class);
        intent.putExtra(MediaChooserUtil.KEY_SELECT_TYPE, 18);// 单选
        startActivityForResult(intent, REQUEST_PICTURE);
    }

    void OnDeletePic() {
        picPath = "";
        imPicOne.setImageDrawable(null);
        flPicOne.setVisibility(View.GONE);
        imInsertPicDefault.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes were already handled by the registration and base classes in super.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> images = data.getStringArrayListExtra("img_list");
        if (images != null && !images.isEmpty()) {
            // Only the first returned path is kept, matching the single-choice request.
            picPath = images.get(0);
            Glide.with(this).load(new File(picPath)).into(imPicOne);
            flPicOne.setVisibility(View.VISIBLE);
            imInsertPicDefault.setVisibility(View.GONE);
        }
    }

    @Override
    boolean checkForm() {
        if (!super.checkForm()) {
            return false;
        }
        if (TextUtils.isEmpty(personalEtName.getText().toString().trim())) {
            showToast("请输入姓名");
            return false;
        }
        // The trimmed ID number must pass StringUtil.isValidIdCard.
        if (!StringUtil.isValidIdCard(personalEtIDNumber.getText().toString().trim())) {
            showToast("请输入正确的身份证号");
            return false;
        }
        if (TextUtils.isEmpty(picPath)) {
            showToast("请上传证明材料");
            return false;
        }
        return true;
    }

    @Override
    void fillOrder() {
        super.fillOrder();
        // The typed name and ID number replace those copied from the chosen patient.
        orderInfoData.setRegistrationName(personalEtName.getText().toString().trim());
        orderInfoData.setRegistrationIdCard(personalEtIDNumber.getText().toString().trim());
    }

    /** Uploads the proof picture; $13 then saves the order with its URL. */
    @Override
    void submit() {
        // Uploads the file at the local picPath under the current user's id; the error handler
        // receives this activity and the form context.
        subscribeWithErrorHandler(appClient.uploadPicFromStream(CaiboApp.getInstance().getCurrentAccount().userId, picPath),
                new AppointmentRegistrationGreenActivity$13(this), new AppointmentRegistrationGreenActivity$14(this, context));
    }
}
