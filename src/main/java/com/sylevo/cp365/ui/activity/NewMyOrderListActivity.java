/*
 * Shows the user's orders as two swipeable pages, consultations and calls, with a radio group kept
 * in step with the pager. onCreate puts both fragments into a list in a fixed order and gives it
 * to the pager adapter. Selecting a page checks the matching button, and checking a button moves
 * the pager to its page.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.adapter.OrderlistAdapter;
import com.sylevo.cp365.ui.fragment.MyInquiryFragment;
import com.sylevo.cp365.ui.fragment.MyPhoneFragment;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：我的订单（新）
 */
public class NewMyOrderListActivity extends BaseActivity {

    @Bind(R.id.rg_myorderlist)
    RadioGroup rg;
    @Bind(R.id.vp_myorderlist)
    ViewPager vp;

    /**
     * Order matters: index 0 must be the consultation fragment and index 1 the phone fragment, to
     * match the page-to-button mapping in both listeners.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private OrderlistAdapter adapter;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmyorderlist);
        ButterKnife.bind(this);
        // The action bar title is cleared; the radio group acts as the header.
        getSupportActionBar().setTitle("");
        MyInquiryFragment inquiryFragment = new MyInquiryFragment();
        MyPhoneFragment phoneFragment = new MyPhoneFragment();
        fragments.add(inquiryFragment);
        fragments.add(phoneFragment);
        fragmentManager = getSupportFragmentManager();
        adapter = new OrderlistAdapter(fragmentManager, fragments);
        vp.setAdapter(adapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rg.check(R.id.rb_wenzhen);
                        break;
                    case 1:
                        rg.check(R.id.rb_tonghua);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Button ids other than the two tabs leave the pager where it is.
                switch (checkedId) {
                    case R.id.rb_wenzhen:
                        vp.setCurrentItem(0);
                        break;
                    case R.id.rb_tonghua:
                        vp.setCurrentItem(1);
                        break;
                }
            }
        });

    }
}
