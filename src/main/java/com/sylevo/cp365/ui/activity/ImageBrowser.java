/*
 * Shows a list of image strings, passed in the extra "img_list", as swipeable zoomable pages. A
 * send button labelled with the image count returns that same list unchanged as the RESULT_OK
 * "img_list" extra and closes the screen. The paging is done by the static showPictures. It needs
 * only an activity whose layout contains image_browser_pager, so other screens can reuse it.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Last step of the image chooser: pages through the picked images ("img_list") and sends them back as
 * the RESULT_OK "img_list".
 */
public class ImageBrowser extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_browser);
        // The list is final so the send listener can capture it. The same instance is both counted
        // for the label and returned.
        final ArrayList<String> imgList = getIntent().getStringArrayListExtra("img_list");
        showPictures(this, imgList, 0);
        TextView sendTv = (TextView) findViewById(R.id.image_browser_tv_send);
        // With three images the label reads 发送(3).
        sendTv.setText("发送(" + imgList.size() + ")");
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putStringArrayListExtra("img_list", imgList);
                // The result is set before finish so the caller's onActivityResult receives the
                // list.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Fills the image_browser pager with zoomable pictures (urls or local paths), starting at current; the
     * title shows the page, e.g. "2/5".
     */
    public static void showPictures(final Activity activity, final List<String> pictures, int current) {
        // This requires the activity's current content view to contain image_browser_pager.
        // Otherwise findViewById finds no pager.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.image_browser_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the PhotoView itself, so identity decides the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                // Each page fills the pager. Glide is tied to the activity's lifecycle, and
                // dontAnimate shows the image without a transition.
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(activity).load(pictures.get(position)).dontAnimate().into(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed from the container, so only the pages the
                // pager keeps stay attached.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so position 1 of 5 pictures gives the title 2/5.
                activity.setTitle((position + 1) + "/" + pictures.size());
            }
        });
        pager.setCurrentItem(current);
        // On a fresh pager, setCurrentItem(0) does not change the page and fires no
        // onPageSelected. The title is therefore set directly for the starting page.
        activity.setTitle((current + 1) + "/" + pictures.size());
    }
}
