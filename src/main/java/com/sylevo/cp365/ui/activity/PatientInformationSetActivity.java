package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.customview.HorizontalListView;
import com.sylevo.cp365.dialog.GridDialogFragment;
import com.sylevo.cp365.dialog.GridDialogFragment$ChooseListener;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

public class PatientInformationSetActivity extends BaseActivity implements GridDialogFragment$ChooseListener {
    @Bind(R.id.check_yes)
    RadioButton checkYes;
    @Bind(R.id.check_no)
    RadioButton checkNo;
    @Bind(R.id.agechooselistview)
    HorizontalListView agechooselistview;
    @Bind(R.id.patient_relationship_tv)
    TextView patientRelationshipTv;
    @Bind(R.id.patient_info_name_et)
    EditText patient_name_et;
    @Bind(R.id.patient_info_idcard_et)
    EditText patient_idcard_et;
    /**
     * Set only on save: "0" when checkYes is checked, "1" otherwise.
     */
    private String checkFlag;
    private String relationText;
    String relationship;
    /**
     * patientPhone is filled from the name field on save and passed in that argument position of
     * savePatientInfo.
     */
    String patientPhone;
    String idCardNo;
    /**
     * Maps a list position to the label that was stored when it was selected; a position never
     * selected has no entry, and save then sends "".
     */
    private SparseArray<String> ageLabels;

    @OnClick(R.id.choose_tv)
    void clickChoose() {
        // A new dialog is created on every click; this activity implements the dialog's
        // ChooseListener interface, whose onItemChosen receives the chosen text.
        GridDialogFragment dialogGrid = new GridDialogFragment();
        dialogGrid.show(getSupportFragmentManager(),"relationDialog");
    }
    @Override
    public final void onItemChosen(String text) {
        showToast(text);
        patientRelationshipTv.setText(text);
        // getInt2 reads the value stored under "userAge"; adapter position p shows age p + 1, so
        // an age of 30 selects position 29.
        int myAge = CaiboSetting.getInt2(this,"userAge");
        if(text.equals("自己")){
            agechooselistview.setSelection(myAge - 1);
            // Consuming ACTION_DOWN keeps the list from starting a tap or scroll, which freezes
            // the age while the relationship is 自己; other actions return false.
            agechooselistview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()==event.ACTION_DOWN)
                        return true;
                    return false;
                }
            });
        } else {
            // Removing the listener restores touch for any other relationship; the position set
            // earlier is left as it was.
            agechooselistview.setOnTouchListener(null);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_information_set);
        ButterKnife.bind(this);
        // Must exist before any selection callback runs, since the listener below writes into it.
        ageLabels = new SparseArray<String>();
        agechooselistview.setDataAdapter(new PatientInformationSetActivity$DataAdapter(this));
        agechooselistview.setOnItemSelectedListener(new HorizontalListView.OnItemSelect() {
            @Override
            public void onItemSelected(View view, Object tag, int position) {
                view.setBackgroundResource(R.drawable.age_list_bg);
                // The string form of tag is stored against the position and later sent as the age.
                ageLabels.put(position, tag.toString());
            }

            @Override
            public void onlistStart(View oldView) {
                // The previously selected row loses its highlight and is set back to white.
                oldView.setBackground(null);
                oldView.setBackgroundColor(PatientInformationSetActivity.this.getResources().getColor(R.color.white));
            }
        });
        patient_name_et.setFilters(new InputFilter[] { new lengthFilterByBytes(10,patient_name_et),new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A paste of two ideographs plus a digit is dropped entirely, not trimmed to the
                // ideographs.
                if(Pattern.compile("[^\u4e00-\u9fa5]").matcher(source.toString()).find())return "";
                return null;
            }
        }});
        patient_name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String regex = "[^\u4e00-\u9fa5]";//只能输入中文
                // Each text change installs a new pair of filters with the same limits as those
                // set in onCreate, so the rule in effect does not change.
                patient_name_et.setFilters(new InputFilter[] { new lengthFilterByBytes(10,patient_name_et),new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        Pattern p=Pattern.compile(regex);
                        Matcher m=p.matcher(source.toString());
                        if(m.find())return "";
                        return null;
                    }
                }});
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        patient_idcard_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is cleared the recolouring is skipped, so the last colour stays.
                if (!TextUtils.isEmpty(s)) {
                    // The caret position is read before the colour change and set back afterwards.
                    int cursorPosition = patient_idcard_et.getSelectionStart();
                    // The full text is checked on every change: green when StringUtil accepts it
                    // as an ID card number, orange otherwise.
                    if(StringUtil.isIdCardNumber(patient_idcard_et.getText().toString())){
                        patient_idcard_et.setTextColor(getResources().getColor(R.color.cp365_green_normal));
                    }else{
                        patient_idcard_et.setTextColor(getResources().getColor(R.color.cp365_orange));
                    }
                    patient_idcard_et.setSelection(cursorPosition);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_yes, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_yes:

                // If neither radio button is checked, "1" is sent, the same as for checkNo.
                checkFlag = checkYes.isChecked()?"0":"1";
                relationText = patientRelationshipTv.getText().toString();
                patientPhone = patient_name_et.getText().toString();
                idCardNo = patient_idcard_et.getText().toString();
                // Relationship, name and ID text must all be non-empty; returning true consumes
                // the menu event without saving.
                if(StringUtil.isEmpty(relationText)||StringUtil.isEmpty(patient_name_et.getText())||StringUtil.isEmpty(patient_idcard_et.getText())){
                    showToast("信息未完善");
                    return true;
                }
                // The ID must also pass isIdCardNumber, the same check that turns the field green.
                if(!StringUtil.isIdCardNumber(idCardNo)||StringUtil.isEmpty(idCardNo)){
                   showToast("请输入有效身份证号");
                    return true;
                }
                // The age argument is the label stored for the list's current selected position,
                // or "" if none was stored; on success the response message is shown and the
                // screen closes, and errors go to ErrorAction.
                subscribeWithErrorHandler(appClient.savePatientInfo(CaiboApp.getInstance().getCurrentAccount().userId,checkFlag,ageLabels.get(agechooselistview.getSelectedItemPosition(), ""),relationText,patientPhone,idCardNo), new Action1() {
                    @Override
                    public void call(Object o) {
                        BaseData data = (BaseData)o;
                        showToast(data.getMessage());
                        finish();
                    }
                },new ErrorAction(this));
                // After the request starts, control falls through to super.onOptionsItemSelected,
                // whose result is returned.
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
