/*
 * Feeds a wheel picker one text row per price detail in the given list, joining each detail's
 * value, unit and times; rows are read by index straight from that list.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.caibodata.SelectPriceData$SelectPriceDetail;

import java.util.ArrayList;

import pickaddress.wheel.widget.adapters.AbstractWheelTextAdapter;

class AppointmentChineseMedicineTherapy$DoctorWheelAdapter extends AbstractWheelTextAdapter {
    ArrayList<SelectPriceData$SelectPriceDetail> details;
    final AppointmentChineseMedicineTherapy therapy;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * the wheel's rows.
     */
    protected AppointmentChineseMedicineTherapy$DoctorWheelAdapter(AppointmentChineseMedicineTherapy therapy, Context context, ArrayList details) {
        super(context);
        this.therapy = therapy;
        this.details = details;
        c();
    }

    @Override
    public final View getItem(int index, View convertView, ViewGroup parent) {
        return super.getItem(index, convertView, parent);
    }

    // Shown as value + unit per number of times
    @Override
    protected final CharSequence getItemText(int index) {
        // The index must lie between zero and the list size minus one, or get throws
        // IndexOutOfBoundsException.
        SelectPriceData$SelectPriceDetail detail = this.details.get(index);
        return detail.getValue() + detail.getUnit() + "/" + detail.getTimes() + "次";
    }

    @Override
    public final int getItemsCount() {
        // An empty list gives a wheel with no rows.
        return this.details.size();
    }
}
