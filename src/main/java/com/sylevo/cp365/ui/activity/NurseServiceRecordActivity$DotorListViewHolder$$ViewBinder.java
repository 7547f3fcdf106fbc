/*
 * Looks up the row's count and time text views by id inside one list row and stores them on the
 * holder; unbind sets both back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class NurseServiceRecordActivity$DotorListViewHolder$$ViewBinder<T extends NurseServiceRecordActivity.DotorListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the row layout lacks the
        // id, and castView reports the same description if the view is not a TextView.
        target.tvRecordCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nurse_service_record_count_tv, "field 'tvRecordCount'"), R.id.nurse_service_record_count_tv, "field 'tvRecordCount'");
        target.tvRecordTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nurse_service_record_time_tv, "field 'tvRecordTime'"), R.id.nurse_service_record_time_tv, "field 'tvRecordTime'");
    }

    @Override
    public void unbind(T target) {
        target.tvRecordCount = null;
        target.tvRecordTime = null;
    }
}
