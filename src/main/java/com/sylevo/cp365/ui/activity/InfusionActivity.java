package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.CheckBox;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * 打针/输液预约: a nurse visits; the order says whether the medicine and the infusion tools are at hand.
 */
public class InfusionActivity extends AppointmentFormActivity {
    CheckBox medicineCb;
    CheckBox toolCb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.layout.activity_infusion, "002", "", "打针输液");
        medicineCb = (CheckBox) findViewById(R.id.infusion_cb_medicine);
        toolCb = (CheckBox) findViewById(R.id.infusion_cb_tool);
    }

    @Override
    void fillOrder() {
        super.fillOrder();
        orderInfoData.setIsHasMedicina(medicineCb.isChecked() ? "1" : "0");
        orderInfoData.setIsHasTool(toolCb.isChecked() ? "1" : "0");
    }
}
