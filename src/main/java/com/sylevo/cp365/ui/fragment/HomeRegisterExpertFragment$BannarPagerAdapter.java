/*
 * Pages a list of banner ImageViews in a ViewPager and turns a tap on a page into navigation. Each
 * page gets a click listener bound to its position when it is instantiated. That listener reads
 * the fragment's bannerContents at the same index, so bannerContents and the views must stay
 * aligned one to one. JUMP_TYPE "1" with a role code opens the home page intent, and "3" opens
 * ServiceProductionActivity with the banner's h5_url. Any other combination starts nothing.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.ui.activity.BaseHomePageActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;

import java.util.List;

public class HomeRegisterExpertFragment$BannarPagerAdapter extends PagerAdapter {
    final HomeRegisterExpertFragment fragment;
    private List<ImageView> views;

    class BannerClickListener implements View.OnClickListener {
        final HomeRegisterExpertFragment$BannarPagerAdapter adapter;
        final int position;

        BannerClickListener(HomeRegisterExpertFragment$BannarPagerAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent;

            intent = null;
            // The banner is looked up at tap time from the fragment's list, with the page position
            // used directly as the index.
            BannarData.BannarContent bannar = this.adapter.fragment.bannerContents.get(this.position);
            String JUMP_TYPE = bannar.getJUMP_TYPE();
            // Missing fields default to "" so the intent factory receives empty strings rather
            // than null.
            String USER_ID = "", ROLECODE = "", DISTANCE = "", SERVICE_CODE = "";
            if (!TextUtils.isEmpty(bannar.getUSER_ID())) {
                USER_ID = bannar.getUSER_ID();
            }
            if (!TextUtils.isEmpty(bannar.getROLECODE())) {
                ROLECODE = bannar.getROLECODE();
            }
            if (!TextUtils.isEmpty(bannar.getDISTANCE())) {
                DISTANCE = bannar.getDISTANCE();
            }
            if (!TextUtils.isEmpty(bannar.getSERVICE_CODE())) {
                SERVICE_CODE = bannar.getSERVICE_CODE();
            }
            if (!TextUtils.isEmpty(bannar.getROLENAME())) {
                bannar.getROLENAME();
            }
            // Traced cases: "1" with role code "x" builds the home page intent. "1" with no role
            // code falls to the next branch and, not being "3", leaves intent null. "2" yields no
            // intent whatever the codes. "3" reaches the inner check.
            if ("1".equals(JUMP_TYPE) && !TextUtils.isEmpty(ROLECODE)) {
                intent = BaseHomePageActivity.createIntent(this.adapter.fragment.getActivity(), USER_ID, ROLECODE, 1, DISTANCE, SERVICE_CODE);
            } else if (!"2".equals(JUMP_TYPE) || TextUtils.isEmpty(ROLECODE) || TextUtils.isEmpty(SERVICE_CODE)) {
                if ("3".equals(JUMP_TYPE)) {
                    intent = new Intent(this.adapter.fragment.getActivity(), ServiceProductionActivity.class);
                    intent.putExtra("h5_url", bannar.getH5_URL());
                }
            }
            if (intent != null) {
                this.adapter.fragment.startActivity(intent);
            }
        }
    }

    public HomeRegisterExpertFragment$BannarPagerAdapter(HomeRegisterExpertFragment fragment, List<ImageView> views) {
        this.fragment = fragment;
        this.views = views;
    }

    @Override
    public int getCount() {
        // The page count is the size of the list passed in, which is held rather than copied.
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is the ImageView itself, so instantiateItem returns the view as its key and an
        // identity check is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed by position; under this adapter it is the same object that was
        // passed in.
        container.removeView(this.views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh listener is set each time the page is instantiated, replacing the one from its
        // earlier instantiation.
        this.views.get(position).setOnClickListener(new BannerClickListener(this, position));
        container.addView(this.views.get(position));
        return this.views.get(position);
    }
}
