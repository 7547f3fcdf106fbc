/*
 * Builds the care-worker booking form through AppointmentFormActivity, adds a 30-entry day-count
 * wheel, writes the chosen count into the order and names HyOrderActivity as the screen that
 * follows.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

import pickaddress.wheel.widget.views.WheelView;

/**
 * 护工预约: start day, number of days (wheel), patient and address; care workers then bid for the order in
 * HyOrderActivity.
 */
public class HugongOrderActivity extends AppointmentFormActivity {
    WheelView daysWheel;
    ArrayList<String> days = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.layout.activity_orderhugong, "004", "", "护工");
        timeType = 1;
        // Entries run from "1天" to "30天", so wheel index i means i + 1 days.
        for (int i = 1; i <= 30; i++) {
            days.add(i + "天");
        }
        daysWheel = (WheelView) findViewById(R.id.days_wheel);
        daysWheel.setViewAdapter(new HugongOrderActivity$DoctorWheelAdapter(this, this, days));
    }

    @Override
    void fillOrder() {
        super.fillOrder();
        // Wheel index plus one, e.g. index 0 gives "1" and index 29 gives "30"; set after
        // super.fillOrder, so it overrides any times the base set.
        orderInfoData.setTimes(String.valueOf(daysWheel.getCurrentItem() + 1));
    }

    @Override
    Class<?> orderActivity() {
        return HyOrderActivity.class;
    }
}
