/*
 * Connects the bid-selection activity's fields to the views in its layout by ID, and wires the pay
 * and wait buttons to doGotoPay and waitForMore. bind must run after setContentView so the IDs can
 * be found. unbind releases the view references when the activity is torn down.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.sylevo.o2o.mingyi_guahao.demander.R;

public class MGSelectOfferPriceProvider$$ViewBinder<T extends MGSelectOfferPriceProvider> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T t, Object obj) {
        // The superclass binds its own fields first. findRequiredView throws if an ID is absent
        // from the layout, and castView throws if the view has the wrong type.
        super.bind(finder, t, obj);
        t.nearbyRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.matchdoctor_nearby_recyclerview, "field 'nearbyRecyclerView'"), R.id.matchdoctor_nearby_recyclerview, "field 'nearbyRecyclerView'");
        t.collectRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.matchdoctor_collect_recyclerview, "field 'collectRecyclerView'"), R.id.matchdoctor_collect_recyclerview, "field 'collectRecyclerView'");
        t.tv_collectdoctor = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.collectdoctor_tv, "field 'tv_collectdoctor'"), R.id.collectdoctor_tv, "field 'tv_collectdoctor'");
        t.tv_nearbydoctor = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.nearbydoctor_tv, "field 'tv_nearbydoctor'"), R.id.nearbydoctor_tv, "field 'tv_nearbydoctor'");
        t.lineview_one = (View) finder.findRequiredView(obj, R.id.line_one, "field 'lineview_one'");
        t.lineview_two = (View) finder.findRequiredView(obj, R.id.line_two, "field 'lineview_two'");
        // One lookup serves both the field assignment and the click listener that calls doGotoPay.
        View view = (View) finder.findRequiredView(obj, R.id.commit_order_btn, "field 'commit_order_btn' and method 'doGotoPay'");
        t.commit_order_btn = (Button) finder.castView(view, R.id.commit_order_btn, "field 'commit_order_btn'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t.doGotoPay();
            }
        });
        t.tvTimeup = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_timeup, "field 'tvTimeup'"), R.id.tv_timeup, "field 'tvTimeup'");
        ((View) finder.findRequiredView(obj, R.id.wait_btn, "method 'waitForMore'")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t.waitForMore();
            }
        });
    }

    @Override
    public void unbind(T t) {
        // Each field bound above is set back to null so the activity keeps no reference to its
        // views.
        super.unbind(t);
        t.nearbyRecyclerView = null;
        t.collectRecyclerView = null;
        t.tv_collectdoctor = null;
        t.tv_nearbydoctor = null;
        t.lineview_one = null;
        t.lineview_two = null;
        t.commit_order_btn = null;
        t.tvTimeup = null;
    }
}
