/*
 * Reacts to the bottom tab group changing its checked button by switching MainActivity's visible
 * fragment, action bar title and pending-order banner. Each tab case records whether the home tab
 * is selected and invalidates the options menu. It then sets the title from a string resource,
 * creates its fragment on first use and hands it to showFragment, which reuses the existing
 * instance on later selections. Only the home case asks loadDealingOrderCount to refresh the
 * banner; the other cases hide ll_message directly.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.sylevo.cp365.ui.fragment.HomeFirstPageFragment;
import com.sylevo.cp365.ui.fragment.InquiryFragment;
import com.sylevo.cp365.ui.fragment.VisitDoorFragment;
import com.sylevo.o2o.mingyi_guahao.demander.R;

class MainActivity$1 implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainActivity$1(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int res) {
        // res is the id of the newly checked button; an id matching no tab falls to default and
        // changes nothing.
        switch (res) {
            case R.id.maintab_rbtn_home:
                // The flag is set before loadDealingOrderCount runs, because the count callback
                // only shows the banner while homeTabSelected is true.
                this.activity.homeTabSelected = true;
                this.activity.invalidateOptionsMenu();
                this.activity.loadDealingOrderCount();
                this.activity.getSupportActionBar().setTitle(this.activity.getResources().getString(R.string.app_name));
                // Fragments are created lazily and cached on the activity, so switching back shows
                // the same instance with its state intact.
                if (this.activity.homeFragment == null) {
                    this.activity.homeFragment = new HomeFirstPageFragment();
                }
                MainActivity.showFragment(this.activity, this.activity.homeFragment);
                this.activity.loadDealingOrderCount();
                return;
            case R.id.maintab_rbtn_todoor:
                this.activity.homeTabSelected = false;
                this.activity.invalidateOptionsMenu();
                this.activity.ll_message.setVisibility(View.GONE);
                this.activity.getSupportActionBar().setTitle(this.activity.getResources().getString(R.string.todoor));
                this.activity.ll_message.setVisibility(View.GONE);
                if (this.activity.visitDoorFragment == null) {
                    this.activity.visitDoorFragment = new VisitDoorFragment();
                }
                MainActivity.showFragment(this.activity, this.activity.visitDoorFragment);
                return;
            case R.id.maintab_rbtn_inquiry:
                this.activity.homeTabSelected = false;
                this.activity.ll_message.setVisibility(View.GONE);
                this.activity.invalidateOptionsMenu();
                this.activity.ll_message.setVisibility(View.GONE);
                this.activity.getSupportActionBar().setTitle(this.activity.getResources().getString(R.string.inquiry));
                if (this.activity.inquiryFragment == null) {
                    this.activity.inquiryFragment = new InquiryFragment();
                }
                MainActivity.showFragment(this.activity, this.activity.inquiryFragment);
                return;
            case R.id.maintab_rbtn_mine:
                this.activity.homeTabSelected = false;
                this.activity.ll_message.setVisibility(View.GONE);
                this.activity.invalidateOptionsMenu();
                this.activity.getSupportActionBar().setTitle(this.activity.getResources().getString(R.string.label_personal));
                if (this.activity.personalCenterFragment == null) {
                    this.activity.personalCenterFragment = new PersonalCenterFragment();
                }
                MainActivity.showFragment(this.activity, this.activity.personalCenterFragment);
                return;
            default:
                return;
        }
    }
}
