/*
 * Binds the activity's view fields after the base binder has bound its own. Each required view is
 * looked up by id, cast to the field's type and stored on the target. The order and contact
 * buttons get click listeners built from this binder and the target. unbind clears the same twelve
 * fields, so the activity holds no views after it; the click listeners set on the buttons are not
 * removed here.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class MGHospitalOutSideServiceActivity$$ViewBinder<T extends MGHospitalOutSideServiceActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // The base binder runs first, so the inherited fields are set before this class adds its
        // own.
        super.bind(finder, target, source);

        View view;
        // ButterKnife's findRequiredView throws when the id is missing from the layout, and the
        // quoted description names the field in that error; castView then converts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.rename, "field 'serviceDesp'");
        target.serviceDesp = finder.castView(view, R.id.rename, "field 'serviceDesp'");
        view = finder.findRequiredView(source, R.id.meal_name, "field 'mealName'");
        target.mealName = finder.castView(view, R.id.meal_name, "field 'mealName'");
        view = finder.findRequiredView(source, R.id.meal_price_unit, "field 'mealPriceAndUnit'");
        target.mealPriceAndUnit = finder.castView(view, R.id.meal_price_unit, "field 'mealPriceAndUnit'");
        view = finder.findRequiredView(source, R.id.service_list, "field 'serviceList'");
        target.serviceList = finder.castView(view, R.id.service_list, "field 'serviceList'");
        view = finder.findRequiredView(source, R.id.single_price, "field 'singlePrice'");
        target.singlePrice = finder.castView(view, R.id.single_price, "field 'singlePrice'");
        view = finder.findRequiredView(source, R.id.tow_price, "field 'twoPrice'");
        target.twoPrice = finder.castView(view, R.id.tow_price, "field 'twoPrice'");
        view = finder.findRequiredView(source, R.id.meal_name1, "field 'mealName1'");
        target.mealName1 = finder.castView(view, R.id.meal_name1, "field 'mealName1'");
        view = finder.findRequiredView(source, R.id.meal_name2, "field 'mealName2'");
        target.mealName2 = finder.castView(view, R.id.meal_name2, "field 'mealName2'");
        view = finder.findRequiredView(source, R.id.meal_price_unit1, "field 'mealPriceUnit1'");
        target.mealPriceUnit1 = finder.castView(view, R.id.meal_price_unit1, "field 'mealPriceUnit1'");
        view = finder.findRequiredView(source, R.id.meal_price_unit2, "field 'mealPriceUnit2'");
        target.mealPriceUnit2 = finder.castView(view, R.id.meal_price_unit2, "field 'mealPriceUnit2'");
        view = finder.findRequiredView(source, R.id.price_set_header_background, "field 'headerBackground'");
        target.headerBackground = finder.castView(view, R.id.price_set_header_background, "field 'headerBackground'");
        view = finder.findRequiredView(source, R.id.price_set_background, "field 'pricesetBackground'");
        target.pricesetBackground = finder.castView(view, R.id.price_set_background, "field 'pricesetBackground'");
        // These two views are only looked up to attach listeners and are stored in no field, which
        // is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.submit_rightnow, "method 'onMakeOrder'");
        view.setOnClickListener(
                new SubmitOrderClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.contect_us, "method 'onContectUs'");
        view.setOnClickListener(
                new ContactUsClickListener(this, target)
        );
    }

    @Override
    public void unbind(T target) {
        // The base class clears its own fields first; only the twelve fields bound above are
        // nulled after it.
        super.unbind(target);

        target.serviceDesp = null;
        target.mealName = null;
        target.mealPriceAndUnit = null;
        target.serviceList = null;
        target.singlePrice = null;
        target.twoPrice = null;
        target.mealName1 = null;
        target.mealName2 = null;
        target.mealPriceUnit1 = null;
        target.mealPriceUnit2 = null;
        target.headerBackground = null;
        target.pricesetBackground = null;
    }
}
