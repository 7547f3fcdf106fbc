/*
 * Handles a successful doctor-specific service-item load the same way as the general load: it
 * closes the progress dialog, appends the items to the activity's services list and refreshes the
 * adapter, which renders that same list object.
 */
package com.sylevo.cp365.ui.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;

import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

import rx.functions.Action1;

class ChornicDiseaseVisicActivity$4 implements Action1 {
    final ChornicDiseaseVisicActivity activity;

    ChornicDiseaseVisicActivity$4(ChornicDiseaseVisicActivity activity) {
      this.activity = activity;
    }

    @Override
    public void call(Object results) {
        ServiceItemData data = (ServiceItemData) results;
        activity.dismissProgressDialog();
        List itemList = data.getData();
        // Appending rather than replacing means items from an earlier load stay in the list.
        activity.services.addAll(itemList);
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();

            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.list_item);
            animation.setInterpolator(new OvershootInterpolator());
            LayoutAnimationController controller = new LayoutAnimationController(animation);
            // Rows animate in natural order, each starting a tenth of the animation's duration
            // after the previous row.
            controller.setOrder(0);
            controller.setDelay(0.1f);
            activity.mRecyclerView.setLayoutAnimation(controller);
        }
    }
}
