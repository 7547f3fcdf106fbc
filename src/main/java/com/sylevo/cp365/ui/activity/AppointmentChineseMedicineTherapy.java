/*
 * Loads the priced session bundles for the booking's role, service, title and saved city, and
 * shows them on a wheel. On submit, it writes the wheel's current entry into the shared order. The
 * price request uses the codes that initForm sets, so it must run after initForm. Until the
 * response fills prices, checkForm refuses the form, which keeps fillOrder's index lookup in
 * range.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.caibodata.SelectPriceData;
import com.sylevo.cp365.caibodata.SelectPriceData$SelectPriceDetail;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

import pickaddress.wheel.widget.views.WheelView;
import rx.functions.Action1;

/**
 * 中医理疗预约: as the other visit forms, with a wheel of the service's prices (price per number of sessions)
 * for the user's city and the doctor's title.
 */
public class AppointmentChineseMedicineTherapy extends AppointmentFormActivity {
    WheelView priceWheel;
    ArrayList<SelectPriceData$SelectPriceDetail> prices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.layout.activity_appointment_medicine_therapy, "001", "", "中医理疗");
        priceWheel = (WheelView) findViewById(R.id.price_wheel);
        // The city code comes from the saved CITYCODE setting, with a fixed default when none is
        // stored.
        subscribeWithErrorHandler(appClient.selectPrice(roleCode, serviceCode, CaiboSetting.getString2(this, "CITYCODE", "131"),
                professionCode), new Action1<SelectPriceData>() {
            @Override
            public void call(SelectPriceData data) {
                // Only code "0000" with a non-null list fills the wheel; any other reply leaves
                // prices empty and shows the server message.
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    prices.addAll(data.getData());
                    priceWheel.setViewAdapter(new AppointmentChineseMedicineTherapy$DoctorWheelAdapter(
                            AppointmentChineseMedicineTherapy.this, context, prices));
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    @Override
    boolean checkForm() {
        if (prices.isEmpty()) {
            showToast("暂无可选价格");
            return false;
        }
        return super.checkForm();
    }

    @Override
    void fillOrder() {
        super.fillOrder();
        // The wheel index maps straight into prices: the third row, index 2, gives the third
        // entry's value and session count.
        SelectPriceData$SelectPriceDetail price = prices.get(priceWheel.getCurrentItem());
        orderInfoData.setPrice(price.getValue());
        orderInfoData.setTimes(price.getTimes());
    }
}
