/*
 * Binds the name text and the selection marker image of one department row to the view holder's
 * fields, using ids from the row layout, and sets both back to null on unbind; unlike the
 * activity's binder, there is no base binder to call first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class ChooseTechOffTwoActivity$ChooseTechOffAdapter$ChooseTechOffViewHolder$$ViewBinder<T extends ChooseTechOffTwoActivity.ChooseTechOffAdapter.ChooseTechOffViewHolder>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source)
    {
        // Binding fails with an exception if the row layout lacks either id.
        holder.tv_item_name = (CheckedTextView)finder.castView((View)finder.findRequiredView(source, R.id.choosetechoff_item_tv_name, "field 'tv_item_name'"), R.id.choosetechoff_item_tv_name, "field 'tv_item_name'");
        holder.img_item_select = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.choosetechoff_item_img, "field 'img_item_select'"), R.id.choosetechoff_item_img, "field 'img_item_select'");
    }

    @Override
    public void unbind(T holder)
    {
        holder.tv_item_name = null;
        holder.img_item_select = null;
    }
}
