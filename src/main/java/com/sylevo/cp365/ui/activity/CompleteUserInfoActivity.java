/*
 * Collects a name, a sex and a birth date, then sends them to the server as a profile update. The
 * name is copied into a field on every text change, and the sex comes from whichever checkmark
 * image is visible. The date comes from a three-column PickerUI whose listeners write index and
 * label fields, which updateMonthAndDayPickers reads back. nextStep turns the date into an age and
 * calls updateUserProfile; on success, reLogin fetches the user again by token. Back and the
 * toolbar both leave through exitToHome.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.cp365.customview.PickerUI.PickerUISettings;
import com.sylevo.cp365.customview.PickerUI.PickerUISettings$Builder;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.NumPickerFragment$ClickListener;
import com.sylevo.cp365.util.DefaultEncryption;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Screen that collects name, sex and a picked birth date after sign-up and saves them, the date
 * as an age, through appClient.updateUserProfile.
 */
public class CompleteUserInfoActivity extends BaseActivity implements NumPickerFragment$ClickListener {

    @Bind(R.id.completeinfo_et_name)
    EditText completeinfoEtName;
    @Bind(R.id.ibMale)
    CircleImageView ibMale;
    @Bind(R.id.sexchecked_iv_male)
    ImageView sexcheckedIvMale;
    @Bind(R.id.ibFemale)
    CircleImageView ibFemale;
    @Bind(R.id.sexchecked_iv_female)
    ImageView sexcheckedIvFemale;
    @Bind(R.id.tvFemale)
    TextView tvFemale;
    @Bind(R.id.completeInfo_btn_nextstep)
    Button completeInfoBtnNextstep;
    /**
     * sex starts as "男", but nextStep overwrites it from the checkmark visibility before reading
     * it.
     */
    String name = "", sex = "男", selectedValue = "";
    /**
     * These hold picker labels with their suffixes, such as "1980年" or "1月". nextStep strips the
     * suffix before parsing, so they must be filled before the button is pressed, which onCreate
     * does.
     */
    String selectedYear = "", selectedMonth = "", selectedDay = "";


    /**
     * Both branches report RESULT_OK and finish; only the next screen differs, MainActivity when
     * logged in and LoginActivity otherwise.
     */
    final void exitToHome() {
        if (isLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            setResult(RESULT_OK);
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.ibFemale)
    public void getFemaleSex(View view) {
        // Acts only when female is not already chosen, so tapping the selected avatar again
        // changes nothing. Choosing it hides the male checkmark and swaps both avatars' images.
        if (View.GONE == sexcheckedIvFemale.getVisibility()) {
            sexcheckedIvFemale.setVisibility(View.VISIBLE);
            ibFemale.setImageResource(R.drawable.female_head);
            sexcheckedIvMale.setVisibility(View.GONE);
            ibMale.setImageResource(R.drawable.male_head_nochecked);
        }
    }

    @OnClick(R.id.ibMale)
    public void getMaleSex(View view) {

        // Mirror of getFemaleSex for the male avatar.
        if (View.GONE == sexcheckedIvMale.getVisibility()) {
            sexcheckedIvMale.setVisibility(View.VISIBLE);
            ibMale.setImageResource(R.drawable.male_head);
            sexcheckedIvFemale.setVisibility(View.GONE);
            ibFemale.setImageResource(R.drawable.female_head_nochecked);
        }
    }

    @OnClick(R.id.completeInfo_btn_nextstep)
    public void nextStep(View view) {
        // If neither checkmark is visible, sex becomes "" and the check below asks the user to
        // choose one.
        sex = sexcheckedIvMale.getVisibility() == View.VISIBLE ? "男" :
                (sexcheckedIvFemale.getVisibility() == View.VISIBLE ? "女" : "");
        if (StringUtil.isEmpty((Object) name)) {
            showToast("请输入姓名");
        } else if (StringUtil.isEmpty((Object) sex)) {
            showToast("请选择性别");
        } else {
            // The server receives "0" for 男 and "1" for 女.
            String sexNo = "0";
            if ("男".equals(sex)) {
                sexNo = "0";
            } else if ("女".equals(sex)) {
                sexNo = "1";
            }
            // 年龄：今年减出生年，今年生日未到再减一
            Calendar today = Calendar.getInstance();
            // Month and day are packed as month*100+day so that a single integer comparison orders
            // them; for example, 5月20日 becomes 520.
            int birthday = Integer.parseInt(selectedMonth.replace("月", "")) * 100 + Integer.parseInt(selectedDay.replace("日", ""));
            // Example: if today is month 3 day 15, it packs to 315, which is below 520, so one
            // year is taken off; a birth year of 1980 then gives the current year minus 1980 minus
            // 1.
            int age = today.get(Calendar.YEAR) - Integer.parseInt(selectedYear.replace("年", ""))
                    - ((today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH) < birthday ? 1 : 0);
            // The current account's id identifies the user; the response goes to
            // CompleteUserInfoActivity$7 and errors go to CompleteUserInfoActivity$8.
            subscribeWithErrorHandler(appClient.updateUserProfile(
                    CaiboApp.getInstance().getCurrentAccount().userId,
                    name, sexNo, age + "", "", name, "", ""),
                    new CompleteUserInfoActivity$7(this), new CompleteUserInfoActivity$8(this, this));
        }
    }

    // 重新登录并保存账号信息
    void reLogin() {
        try {
            // The stored login token is AES-encrypted with DefaultEncryption before loginByToken;
            // the response goes to CompleteUserInfoActivity$9.
            subscribeWithErrorHandler(appClient.loginByToken(DefaultEncryption.encryptAes(CaiboApp.getInstance().getLoginToken().getBytes(), "YOUR_AES_KEY_16B")),
                    new CompleteUserInfoActivity$9(this), new ErrorAction(this));
        } catch (Exception ex) {
            // Any exception from encryption or the call is only printed, so the screen stays open
            // with no message.
            ex.printStackTrace();
        }
    }

    // 将月、日两列滚动到当前选中项
    void updateMonthAndDayPickers() {
        // Adapter positions run two ahead of the list index, as in the year column in onCreate (70
        // + 2); setSelection takes the plain index.
        mPickerUI.monthListView.getPickerAdapter().setSelectedPosition(monthIndex + 2);
        mPickerUI.monthListView.smoothScrollToPosition(monthIndex + 2);
        mPickerUI.monthListView.setSelection(monthIndex);
        // Labels are read back from the lists, so the indices must stay in range; the listeners
        // reset dayIndex, and monthIndex on a year change, to 0 before calling here.
        selectedMonth = months.get(monthIndex);
        mPickerUI.dayListView.getPickerAdapter().setSelectedPosition(dayIndex + 2);
        mPickerUI.dayListView.smoothScrollToPosition(dayIndex + 2);
        mPickerUI.dayListView.setSelection(dayIndex);
        selectedDay = days.get(dayIndex);
    }

    @Override
    public final void onValueSelected(String pickedValue) {
        selectedValue = pickedValue;
    }

    @Bind(R.id.picker_ui_view)
    PickerUI mPickerUI;
    private List<String> years;
    List<String> months;
    List<String> days;
    int yearIndex;
    int monthIndex;
    int dayIndex;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_complete_user_info);

        setTitle("完善资料");

        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitToHome();
            }
        });
        completeinfoEtName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done or a hardware Enter press copies the text into name and consumes
                // the event; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    name = v.getText().toString();
                    return true;
                }
                return false;
            }
        });
        completeinfoEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps name in step with every edit, so nextStep sees the current text even
                // without an editor action.
                name = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        years = new ArrayList<String>();
        // 年份 1910 至今年
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int yearEnd = 1910;
        // The range is inclusive: 1910 through the current year gives year − 1910 + 1 entries,
        // with 1910年 at index 0.
        for (int i = 0; i <= year - yearEnd; i++) {
            years.add(yearEnd + i + "年");
        }

        // 月份 1-12
        months = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            months.add(i + "月");
        }

        // 日：按当前月份的天数
        days = new ArrayList<>();
        // The day list is sized by the month the device is in at creation, for example 30 entries
        // in a 30-day month.
        int dateOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= dateOfMonth; i++) {
            days.add(i + "日");
        }

        // 初始化年月日设置
        mPickerUI.setItems(this, years, 1);
        mPickerUI.setItems(this, months, 2);
        mPickerUI.setItems(this, days, 3);

        mPickerUI.setTextColorRes(R.color.background_picker);
        mPickerUI.setCenterTextColorRes(R.color.background_picker);

        mPickerUI.showLines();
        mPickerUI.setLinesColor(getResources().getColor(R.color.background_picker));

        mPickerUI.setAutoDismiss(false);
        mPickerUI.showPicker();

        PickerUISettings pickerUISettings = new PickerUISettings$Builder()
                .applyDefaults().build();

        // 设置默认项
        mPickerUI.setDefaultPosition(0);
        // Index 70 is 1910 + 70 = 1980; the year column is scrolled there to show it.
        selectedYear = years.get(70);
        selectedMonth = months.get(0);
        selectedDay = days.get(0);
        mPickerUI.setSettings(pickerUISettings);
        // Posted to the view's queue so it runs after the setup above; it sets adapter position 72
        // and list index 70, using the same two-ahead pattern as updateMonthAndDayPickers.
        mPickerUI.post(new Runnable() {
            @Override
            public void run() {
                mPickerUI.firstColumn.getPickerAdapter().setSelectedPosition(70 + 2);
                mPickerUI.firstColumn.setSelection(70);
            }
        });

        // 年、月、日选择监听
        mPickerUI.setOnItemClickListeners(new CompleteUserInfoActivity$3(this), new CompleteUserInfoActivity$4(this),
                new CompleteUserInfoActivity$5(this));


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes Back, so the default finish does not run and exitToHome chooses
        // the next screen instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            exitToHome();
            return true;

        }

        return super.onKeyDown(keyCode, event);
    }

}
