package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * 打针/输液预约: a nurse visits; the order says whether the medicine and the infusion tools are at hand. The filled
 * order goes to SearchMatchDoctorActivity (mode "1"), which commits it with the chosen nurse and opens payment.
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
        orderInfoData.setCityCode(CaiboSetting.getString2(this, "CITYCODE", ""));
    }

    @Override
    void submit() {
        startActivity(new Intent(this, SearchMatchDoctorActivity.class).putExtra("searchmatch_type", "1")
                .putExtra("matchtitle", getTitle().toString()).putExtra("orderinfo", orderInfoData));
        finish();
    }
}
