/*
 * Shows the intro layouts in a ViewPager, one inflated view per page, and moves on to MainActivity
 * from any page whose layout has the start button.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * First-run intro pages. The button on the last page opens MainActivity.
 */
public class DummyActivity extends BaseActivity {
    /**
     * Page order; the page count and each position index this array, so adding a layout here adds
     * a page.
     */
    private static final int[] PAGES = {R.layout.fragment_dummy, R.layout.fragment_dummy2, R.layout.fragment_dummy3, R.layout.fragment_dummy4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy);
        ViewPager viewPager = (ViewPager) findViewById(R.id.dummy_viewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without attaching, then added to the container explicitly below, which
                // the pager needs in order to show it.
                View page = getLayoutInflater().inflate(PAGES[position], container, false);
                View startBtn = page.findViewById(R.id.dummy_start_btn);
                // Layouts without the start button return null here and get no listener.
                if (startBtn != null) {
                    startBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(DummyActivity.this, MainActivity.class));
                            // finish removes the intro from the back stack, so Back from
                            // MainActivity does not return to it.
                            finish();
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added once the pager drops that page.
                container.removeView((View) object);
            }
        });
    }
}
