/*
 * Lets the user pick an appointment day or range and returns it as a result Intent with a "time"
 * label plus "startTime" and "endTime" in "yyyy-MM-dd HH:mm:ss". onCreate reads the mode from the
 * launching Intent, fills one to three picker columns and registers
 * AppointmentTimeSelectActivity$1, $2 and $3. These listeners keep dayIndex, hourIndex,
 * endHourIndex and their texts current. clickYesTv turns those selections into times and finishes
 * with RESULT_OK, while clickAtNow returns the current moment instead.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.cp365.customview.PickerUI.PickerUISettings;
import com.sylevo.cp365.customview.PickerUI.PickerUISettings$Builder;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pickaddress.wheel.widget.views.WheelView;

/**
 * 时间选择界面
 */
public class AppointmentTimeSelectActivity extends Activity {

    @Bind(R.id.ll_transparent)
    LinearLayout llTransparent;
    @Bind(R.id.time_tv_default)
    TextView timeTvDefault;
    @Bind(R.id.time_ll_default)
    LinearLayout timeLlDefault;
    @Bind(R.id.wv_time_selector)
    WheelView wvTimeSelector;
    @Bind(R.id.picker_ui_view)
    PickerUI mPickerUI;
    @Bind(R.id.title)
    TextView title_tv;

    private List<String> dayList;
    /**
     * Third-column labels, built only in mode 3: "01:00" through "24:00", each one hour after the
     * hourList entry at the same index.
     */
    private List<String> endHourList;
    private int pendingIndex = -1;

    /**
     * Label of the current selection in each column; seeded from the first entries in onCreate and
     * updated by the item listeners.
     */
    String dayText = "";
    String startText = "";
    String endText = "";
    /**
     * Mode from KEY_TYPE. Mode 1 picks one day, 2 picks a start and an end date, and 3 picks a day
     * plus a start and an end hour. It stays 1 when the launching Intent has no extras.
     */
    int pickerType = 1;

    /**
     * 缓存数据列表.
     */
    private Map<Integer, List<String>> listCache = new HashMap<Integer, List<String>>();

    /**
     * 构建启动本界面的Intent
     */
    public static Intent createIntent(Context context, int type, String title) {
        // onCreate reads both keys back; only types 1, 2 and 3 build the picker lists.
        Intent intent = new Intent(context, AppointmentTimeSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        bundle.putString("KEY_TITLE", title);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Turns a year-less date label into local midnight of that day in milliseconds. A label
     * containing "今天" is first replaced by today's date, and a label for 5 January read in
     * December is placed in the following year. If a parse fails, its stack trace is printed and 0
     * may be returned.
     */
    private static long parseDayLabel(String label) {
        if (label.contains("今天")) {
            label = new SimpleDateFormat("MM月dd日 E").format(new Date().getTime());
        }
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String currentMonth = new SimpleDateFormat("MM").format(new Date());
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 E");
        Date startTime = null;
        int month = 0;
        try {
            startTime = format.parse(label);
            month = startTime.getMonth() + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // a month earlier than the current one belongs to next year
        if(Integer.parseInt(currentMonth)>month){
            year = String.valueOf(Integer.parseInt(year)+1);
        }
        long dayMillis = 0;
        try {
            // The weekday is formatted in onCreate and parsed here with the same default locale,
            // so the labels parse back.
            dayMillis = new SimpleDateFormat("yyyy年MM月dd日 E").parse(year + "年" + label).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dayMillis;
    }

    /**
     * Returns the start and end as "yyyy-MM-dd HH:mm:ss" strings. It returns null in mode 3 when a
     * chosen hour label is a single space, and in mode 1 both entries stay null.
     */
    private String[] computeTimeRange(){
        String[] rv_str = new String[2];
        if(pickerType==2){
            // Mode 2 starts at 08:00 of the start date and ends at midnight of the end date. If
            // that end is before the start, as with two equal dates, 18 hours are added, so the
            // same day twice gives 08:00 to 18:00.
            long startTime = parseDayLabel(dayText) + 8*60*60*1000;
            rv_str[0] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(startTime);
            long endTime = parseDayLabel(startText);
            if(endTime<startTime){
                endTime += 18*60*60*1000;
            }
            rv_str[1] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(endTime);
        }else if(pickerType==1){

        }else if(pickerType==3){
            // Rebuilt from the indices because the listeners' snapping changes endHourIndex
            // without endText.
            startText = hourList.get(hourIndex);
            endText = endHourList.get(endHourIndex);
            if(startText.equals(" ")||endText.equals(" ")){
                showToast("请完善预约信息");
                return null;
            }
            long dayMillis = parseDayLabel(dayText);
            // Only the hour before the colon counts: "09:00" adds 9 hours to midnight, and an end
            // of "24:00" lands on 00:00 of the next day.
            int starthours = Integer.valueOf(startText.split(":")[0]);
            int endhours = Integer.valueOf(endText.split(":")[0]);
            rv_str[0] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dayMillis+1000*60*60*starthours);
            rv_str[1] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dayMillis+1000*60*60*endhours);
        }

        return rv_str;
    }

    private void showToast(String content){
        Toast.makeText(this,content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ignores the picker and returns now as both start and end, labelled with today's month and
     * day followed by " 今天".
     */
    @OnClick(R.id.time_ll_default)
    void clickAtNow() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        long currentTime = new Date().getTime();
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        String label = format.format(currentTime) + " 今天";
        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currentTime);
        bundle.putString("time", label);
        bundle.putString("startTime", nowTime);
        bundle.putString("endTime", nowTime);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the result from the current selections and closes. In modes 2 and 3 it instead shows
     * a toast and stays open when the end time has already passed.
     */
    @OnClick(R.id.yes_tv)
    void clickYesTv() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        String label = "";
        if(pickerType==3){
            String day = dayText;
            label = day + "  " + startText+" - "+endText;
        }else if(pickerType==1){
            label = dayText;
        }else{
            String day = dayText;
            label = day + " - " + startText;
        }
        if(pickerType==1){
            // Mode 1 labels carry the year, so the day is parsed directly. Today's entry ends in
            // "今天" without a weekday and is swapped for a full date first. The range is always
            // 08:00 to 18:00 of that day.
            label = dayList.get(dayIndex);
            String day = dayText;
            if (day.contains("今天")) {
                day = new SimpleDateFormat("yyyy年MM月dd日 E").format(new Date().getTime());
            }
            long bginTime = 0;
            try {
                bginTime = new SimpleDateFormat("yyyy年MM月dd日 E").parse(day).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long startLongTime = bginTime + 8 * 60*60*1000;
            long endLongTime = bginTime + 18 * 60*60*1000;
            String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(startLongTime);
            String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(endLongTime);

            bundle.putString("startTime", startTime);
            bundle.putString("endTime", endTime);
        }else if(pickerType==2){
            label = dayList.get(dayIndex) + " - " + hourList.get(hourIndex);

            if(computeTimeRange()==null){
                return;
            }
            try {
                long endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(computeTimeRange()[1]).getTime();
                // For example, choosing today in mode 3 with an end of 09:00 after nine in the
                // morning shows the toast and keeps the screen open.
                if(new Date().getTime()>endTime){
                    showToast("请选择正确的时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            bundle.putString("startTime", computeTimeRange()[0]);
            bundle.putString("endTime", computeTimeRange()[1]);

        }else if(pickerType==3){
            if(computeTimeRange()==null){
                return;
            }
            label = dayList.get(dayIndex) + " - " + hourList.get(hourIndex)+ " - " + endHourList.get(endHourIndex);
            try {
                long endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(computeTimeRange()[1]).getTime();
                if(new Date().getTime()>endTime){
                    showToast("请选择正确的时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            bundle.putString("startTime", computeTimeRange()[0]);
            bundle.putString("endTime", computeTimeRange()[1]);
        }
        bundle.putString("time", label);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Selected positions of the three columns, starting at 0; they index dayList, hourList and
     * endHourList.
     */
    int dayIndex, hourIndex, endHourIndex;
    /**
     * Second-column labels: in mode 2 the very same list object as dayList, in mode 3 "00:00" to
     * "23:00", and empty in mode 1.
     */
    List<String> hourList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_time_select);
        ButterKnife.bind(this);

        if (this.getIntent().getExtras() != null) {
            pickerType = this.getIntent().getExtras().getInt("KEY_TYPE");
            title_tv.setText(this.getIntent().getStringExtra("KEY_TITLE"));
        }

        if (pickerType == 2) {
            dayList = new ArrayList<>();
            long dayMillis = new Date().getTime();
            // Thirty dates starting tomorrow, because the day is advanced before the first one is
            // added.
            for (int i = 0; i < 30; i++) {
                dayMillis += 1000 * 60 * 60 * 24;
                SimpleDateFormat format = new SimpleDateFormat("MM月dd日 E");
                String currentTime = format.format(dayMillis);
                dayList.add(currentTime);
            }
            hourList = new ArrayList<>();
            hourList = dayList;
        }else if (pickerType == 1) {
            dayList = new ArrayList<>();
            long dayMillis = new Date().getTime();
            // Six entries: today with its year and "今天" but no weekday, then the next five days
            // with year and weekday.
            for (int i = 0; i < 6; i++) {
                if(i==0){
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                    String currentTime = format.format(dayMillis);
                    dayList.add(currentTime+ "今天");
                }else{
                    dayMillis += 1000 * 60 * 60 * 24;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 E");
                    String currentTime = format.format(dayMillis);
                    dayList.add(currentTime);
                }
            }
            hourList = new ArrayList<>();
        } else if (pickerType == 3) {
            dayList = new ArrayList<>();
            long dayMillis = new Date().getTime();
            // The same six days as mode 1 but without the year, which parseDayLabel supplies
            // later.
            for (int i = 0; i < 6; i++) {
                if(i == 0){
                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
                    String currentTime = format.format(dayMillis);
                    dayList.add(currentTime + "今天");
                }else{
                    dayMillis += 1000 * 60 * 60 * 24;
                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日 E");
                    String currentTime = format.format(dayMillis);
                    dayList.add(currentTime);
                }

            }
            hourList = new ArrayList<>();
            // After skipping 0, i runs 1 to 24 and gives "00:00" to "23:00"; the first ten get a
            // leading zero.
            for(int i=0;i<25;i++){
                if(i==0){
                    continue;
                }
                if(i>0&&i<11){
                    hourList.add("0"+(i-1)+":00");
                }else{
                    hourList.add((i-1)+":00");
                }
            }

            endHourList = new ArrayList<>();
            // i runs 2 to 25 and gives "01:00" to "24:00", so index k here is one hour after index
            // k in hourList.
            for(int i=1;i<26;i++){
                if(i==1){
                    continue;
                }
                if(i>1&&i<11){
                    endHourList.add("0"+(i-1)+":00");
                }else{
                    endHourList.add((i-1)+":00");
                }
            }

        }

        mPickerUI.setItems(this, dayList, 1);
        // The column count follows the mode: 1, 2, or 3. In mode 3 the count of 2 set here is
        // replaced below.
        if(pickerType!=1){
            mPickerUI.setItems(this, hourList, 2);
            mPickerUI.setColumnCount(2);
        }else {
            mPickerUI.setColumnCount(1);
        }

        if(pickerType==3){
            mPickerUI.setItems(this, endHourList, 3);
            mPickerUI.setColumnCount(3);
        }


        mPickerUI.setPrimaryColorRes(R.color.background_picker);
        mPickerUI.setSecondaryColorRes(R.color.background_picker);

        mPickerUI.applyColors();

        mPickerUI.setPanelColor(getResources().getColor(R.color.background_picker));

        mPickerUI.setItemsClickable(false);

        mPickerUI.refresh();

        PickerUISettings pickerUISettings = new PickerUISettings$Builder().withDefaults().build();
        mPickerUI.setInitialPosition(0);
        // Seeds the texts to match the zero indices, so confirming without touching the picker
        // uses the first entries. In mode 3 that is today from 00:00 to 01:00.
        dayText = dayList.get(0);
        if(pickerType!=1) startText = hourList.get(0);
        if(pickerType==3)endText=endHourList.get(0);
        mPickerUI.setSettings(pickerUISettings);
        mPickerUI.setOnItemClickListeners(new AppointmentTimeSelectActivity$1(this),
                new AppointmentTimeSelectActivity$2(this),
                new AppointmentTimeSelectActivity$3(this));

    }

}
