/*
 * Looks up the three views that ChooseTechOffTwoActivity needs in its layout by resource id, casts
 * each one to its field type and stores it on the activity, then clears those fields on unbind;
 * the base class binder runs first in both steps so that inherited fields are handled too.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.sylevo.cp365.customview.MySecondTechOffTwoLinearLayout;
import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ChooseTechOffTwoActivity$$ViewBinder<T extends ChooseTechOffTwoActivity> extends BaseActivity$$ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object source)
    {
        super.bind(finder, activity, source);
        // findRequiredView throws when the id is absent from the layout, and the quoted field name
        // appears in that error message.
        activity.mRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.choosetechoff_recyclerview, "field 'mRecyclerView'"), R.id.choosetechoff_recyclerview, "field 'mRecyclerView'");
        activity.linear_mylinear = (MySecondTechOffTwoLinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.choosetechoff_mylinear, "field 'linear_mylinear'"), R.id.choosetechoff_mylinear, "field 'linear_mylinear'");
        activity.mScrollView = (ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.choosetechoff_scrollview, "field 'mScrollView'"), R.id.choosetechoff_scrollview, "field 'mScrollView'");
    }

    @Override
    public void unbind(T activity)
    {
        super.unbind(activity);
        // Nulling the fields lets the views be released along with the layout once unbinding is
        // done.
        activity.mRecyclerView = null;
        activity.linear_mylinear = null;
        activity.mScrollView = null;
    }
}
