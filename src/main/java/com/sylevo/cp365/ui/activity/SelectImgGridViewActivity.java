/*
 * Shows the image paths passed in the "img_list" extra as a grid and lets the user pick images,
 * either one at a time when selectMode is 18 or up to six in numbered order otherwise. Taps on a
 * grid cell update each ImageVO's selectNumber and the shared selectedList, then refresh both
 * adapters so the main grid's badges and the bottom strip of chosen images stay in step. The
 * top-right button sends the chosen paths to ImageBrowser for a result. A RESULT_OK from there is
 * passed back to this activity's caller and closes it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.sylevo.cp365.util.MediaChooserUtil;
import com.sylevo.cp365.util.UriUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

public class SelectImgGridViewActivity extends BaseActivity {
    private View leftButton;
    private TextView rightButton;
    private TextView title;
    private GridView gridView;
    TextView selectedCountView;
    // 已选照片列表
    ArrayList<ImageVO> selectedList = new ArrayList<ImageVO>();
    private LinearLayout bottomLayout;
    // 所有照片列表
    List<ImageVO> list;
    /**
     * Read from the intent in onCreate; any value other than 18, including the default -1, takes
     * the multi-select path.
     */
    int selectMode;// 为18时只用单选，否则用多选
    private boolean isNeedOriginal;

    // 底部已选定图片滚动Gellery
    private GridView selectGridView;
    // 底部ImageAdapter
    BitmapAdapter adapter2;
    // 全部图片
    MyAdapter adapter1;

    public final boolean isNeedOriginal() {
        return isNeedOriginal;
    }

    /**
     * Does nothing when data is null. Otherwise it forwards the result code and data as this
     * activity's own result, so a confirmed pick from ImageBrowser reaches this activity's caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();

            this.setResult(resultCode, data);
            if (resultCode == RESULT_OK) {// 如果是确定，则结束，如果是返回，则还停留在本页
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_img_gridview_layout);

        leftButton = findViewById(R.id.top_layout_left_view);
        rightButton = (TextView) findViewById(R.id.whisper_mainactivity_top_right_tv);
        selectGridView = (GridView) findViewById(R.id.selectGridView);
        selectedCountView = (TextView) findViewById(R.id.selected_count);
        bottomLayout = (LinearLayout) findViewById(R.id.bottomgallary);
        gridView = (GridView) findViewById(R.id.select_img_gridview);// gridview
        title = (TextView) findViewById(R.id.whisper_mainactivity_top_center_tv);

        // The library pauses loading while the bottom grid is flung, but not during a normal
        // scroll.
        PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), false, true);
        selectGridView.setOnScrollListener(listener);

        selectMode = getIntent().getIntExtra(MediaChooserUtil.EXTRA_SELECT_MODE, -1);
        isNeedOriginal = getIntent().getBooleanExtra("isNeedOriginal", false);
        // The bottom strip of chosen images is made visible only in multi-select mode.
        if (selectMode != 18) {
            bottomLayout.setVisibility(View.VISIBLE);
        }

        adapter1 = new MyAdapter();
        adapter2 = new BitmapAdapter();
        selectGridView.setAdapter(adapter2);
        ArrayList<String> li = getIntent().getStringArrayListExtra("img_list");
        list = new ArrayList<ImageVO>();
        // A null or empty extra leaves the grid empty.
        if (li != null && li.size() != 0) {
            // 将路径列表转化为实体资源列表
            for (String string : li) {
                ImageVO vo = new ImageVO();
                vo.path = string;
                list.add(vo);
            }
        }
        //给adapter设置数据，并刷新UI
        adapter1.images = list;
        gridView.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();

        // 左键点击事件
        leftButton.setOnClickListener(clickListener);
        // 右键点击事件
        rightButton.setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.top_layout_left_view:
                SelectImgGridViewActivity.this.finish();
                break;
            case R.id.whisper_mainactivity_top_right_tv:
                // Opens ImageBrowser only when something is chosen; otherwise it shows a toast.
                if (selectedList.size() > 0) {
                    Intent intent = new Intent(SelectImgGridViewActivity.this, ImageBrowser.class);
                    ArrayList<String> li = new ArrayList<String>();
                    for (ImageVO item : selectedList) {
                        li.add(item.path);
                    }

                    // Paths go in selection order, which matches the numbers shown on the
                    // thumbnails.
                    intent.putExtra("img_list", li);
                    intent.putExtra(MediaChooserUtil.EXTRA_SELECT_MODE, selectMode);
                    intent.putExtra("isNeedOriginal", isNeedOriginal());

                    // onActivityResult does not check this request code; it reacts to any returned
                    // data.
                    startActivityForResult(intent, 36);
                } else {
                    showToast("\u8bf7\u9009\u62e9\u56fe\u7247");
                }
                break;

            default:
                break;
            }
        }
    };

    /**
     * Backs the bottom grid of chosen images. In multi-select mode the click handlers set its
     * images field to selectedList itself, so it shows the live selection in pick order.
     */
    public class BitmapAdapter extends BaseAdapter {
        // 已选中的图片
        ArrayList<ImageVO> images = new ArrayList<ImageVO>();

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolders viewHolders = null;
            if (convertView == null) {
                viewHolders = new ViewHolders();
                convertView = getLayoutInflater().inflate(R.layout.look_bitmap_adapter, null);
                viewHolders.imageView = (ImageView) convertView.findViewById(R.id.selected_Imageview);
                convertView.setTag(viewHolders);
            } else {
                viewHolders = (ViewHolders) convertView.getTag();
            }
            ImageVO vo = images.get(position);
            // The stored path is turned into a URI by UriUtil.getImageUri before it is handed to
            // ImageLoader.
            String url = UriUtil.getImageUri(vo.path);
            ImageLoader.getInstance().displayImage(url, viewHolders.imageView);
            return convertView;
        }

        class ViewHolders {
            ImageView imageView;
        }

    }

    /**
     * A selectNumber of 0 means the image is not chosen. A non-zero value is its 1-based pick
     * order, and in single-select mode it is 1.
     */
    public class ImageVO {
        String path;
        int selectNumber;

        public ImageVO() {
            selectNumber = 0;
        }

    }

    // 从图片库中选择图片
    public class MyAdapter extends BaseAdapter {
        Bitmap bitmap = null;
        ContentResolver resolver = getContentResolver();
        List<ImageVO> images = new ArrayList<ImageVO>();

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            // ImageVO does not override hashCode, so the id comes from the object's identity hash.
            return images.get(position).hashCode();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.select_img_gv_item_layout, null);

                holder.thumbnail = (ImageView) convertView.findViewById(R.id.imageViewviewview);
                holder.selectorView = (ImageView) convertView.findViewById(R.id.selector);
                holder.countView = (TextView) convertView.findViewById(R.id.select_count);
                holder.frameLayout = (RelativeLayout) convertView.findViewById(R.id.FrameLayout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ImageVO vo = images.get(position);
            String url = UriUtil.getImageUri(vo.path);

            // A new options object is built on each call. It caches the thumbnail in memory and on
            // disk and applies EXIF orientation.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
                    .build();

            ImageLoader.getInstance().displayImage(url, holder.thumbnail, options);

            // Picks what the cell shows. A chosen image in multi-select mode shows its pick
            // number. A chosen image in single-select mode shows the selector mark instead. An
            // image that is not chosen hides both.
            if (vo.selectNumber != 0 && selectMode != 18) {
                holder.countView.setText(vo.selectNumber + "");
                holder.countView.setVisibility(View.VISIBLE);
            } else if (vo.selectNumber != 0 && selectMode == 18) {
                holder.countView.setVisibility(View.GONE);
                holder.selectorView.setVisibility(View.VISIBLE);
            } else {
                holder.countView.setVisibility(View.GONE);
                holder.selectorView.setVisibility(View.GONE);
            }
            // A new listener is attached on every call because recycled cells must act on the vo
            // and holder of their current position.
            if (selectMode == 18) {// 单选
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (vo.selectNumber == 0) {

                            // Only one image can be held at a time. A second tap on another image
                            // shows the more_one toast until the current one is deselected.
                            if (selectedList.size() > 0) {
                                Toast.makeText(getApplicationContext(), getString(R.string.more_one), Toast.LENGTH_SHORT)
                                        .show();
                            } else {

                                vo.selectNumber = 1;
                                selectedList.add(list.get(position));

                                adapter1.notifyDataSetChanged();
                                adapter2.notifyDataSetChanged();
                            }
                        } else {
                            vo.selectNumber = 0;

                            holder.selectorView.setVisibility(View.GONE);
                            holder.frameLayout.setBackgroundResource(R.drawable.tbitmapnormar);

                            selectedList.remove(list.get(position));

                            holder.selectorView.setVisibility(View.GONE);
                        }
                    }
                });

            } else {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (vo.selectNumber == 0) {
                            // Caps the selection at six, matching the "/6" counter text.
                            if (selectedList.size() < 6) {
                                // For example, with two images already chosen, the new one gets
                                // number 3 and is added at index 2.
                                vo.selectNumber = selectedList.size() + 1;
                                selectedList.add(vo);
                                holder.thumbnail.setBackgroundResource(R.drawable.tmoban);

                                adapter2.images = selectedList;
                                adapter2.notifyDataSetChanged();
                                adapter1.notifyDataSetChanged();
                                selectedCountView.setText(selectedList.size() + "/6");
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.more_six), Toast.LENGTH_SHORT)
                                        .show();
                            }

                        } else {// 取消选择

                            holder.selectorView.setVisibility(View.GONE);
                            holder.frameLayout.setBackgroundResource(R.drawable.tbitmapnormar);
                            // Turns the 1-based pick number into a list index. For example, if
                            // A=1, B=2 and C=3, deselecting B removes index 1.
                            int index = vo.selectNumber - 1;
                            // 去除选中的项
                            selectedList.remove(index);
                            // 从去除的位置开始，将其后面已选中的项对应的number减一
                            for (int i = index; i < selectedList.size(); i++) {
                                selectedList.get(i).selectNumber -= 1;
                            }
                            // Reset only after the loop, since vo has already been removed from
                            // the list and must not be renumbered.
                            vo.selectNumber = 0;

                            holder.selectorView.setVisibility(View.GONE);
                            holder.countView.setVisibility(View.GONE);

                            adapter2.images = selectedList;
                            adapter2.notifyDataSetChanged();
                            adapter1.notifyDataSetChanged();
                            // Keeps the counter in step with the list size, for example "2/6"
                            // after the removal above.
                            selectedCountView.setText(selectedList.size() + "/6");

                        }
                    }
                });
            }

            return convertView;
        }

        class ViewHolder {
            ImageView thumbnail, selectorView;
            TextView countView;
            RelativeLayout frameLayout;
        }

    }
}
