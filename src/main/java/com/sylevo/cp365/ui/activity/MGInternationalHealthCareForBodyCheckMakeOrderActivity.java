/*
 * Offers two check-up packages as radio buttons and copies the selected one's price and profession
 * code into the order. A changed selection refreshes the shown total through the parent's
 * showPrice.
 */
package com.sylevo.cp365.ui.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * 海外体检下单: as the overseas order, choosing one of two check-up packages (extras price1/2, mealName1/2,
 * professionCode1/2).
 */
public class MGInternationalHealthCareForBodyCheckMakeOrderActivity extends MGInternationalHealthCareMakeOrderActivity
        implements RadioGroup.OnCheckedChangeListener {
    @Override
    int formLayout() {
        return R.layout.activity_international_body_check_make_order;
    }

    @Override
    void readPackage() {
        RadioButton mealOne = (RadioButton) findViewById(R.id.meal_rb_one);
        RadioButton mealTwo = (RadioButton) findViewById(R.id.meal_rb_two);
        mealOne.setText(getIntent().getCharSequenceExtra("mealName1") + "  ￥" + extra("price1", ""));
        mealTwo.setText(getIntent().getCharSequenceExtra("mealName2") + "  ￥" + extra("price2", ""));
        ((RadioGroup) findViewById(R.id.meal_rg)).setOnCheckedChangeListener(this);
        // The listener is attached before the first button is checked, so this call runs
        // onCheckedChanged and sets package 1's price and code on entry.
        mealOne.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every id other than meal_rb_one selects package 2. For example, meal_rb_two reads price2
        // and professionCode2.
        String meal = checkedId == R.id.meal_rb_one ? "1" : "2";
        packagePrice = extra("price" + meal, "");
        orderInfoData.setProfessionCode(extra("professionCode" + meal, ""));
        showPrice();
    }
}
