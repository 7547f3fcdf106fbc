/*
 * Lists the device's image folders from the media store and, on a tap, hands that folder's image
 * paths to a grid screen. onCreateView reads the select type from the arguments and runs one query
 * over all images, newest first, keeping only the first row seen for each folder name. The click
 * listener queries again by folder name and starts the grid activity through the host activity
 * with request code 35. needOriginal must be set before the tap for the grid screen to receive it.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylevo.cp365.adapter.SelectImgListViewAdapter;
import com.sylevo.cp365.provider.BucketEntry;
import com.sylevo.cp365.ui.activity.SelectImgGridViewActivity;
import com.sylevo.cp365.util.MediaChooserUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

/**
 * The image folders (buckets) of the device, newest image as cover; a tapped folder opens its images in
 * SelectImgGridViewActivity, whose result goes to the host activity.
 */
public class BucketImageFragment extends BaseFragment {
    private int selectType;
    private boolean needOriginal;

    /**
     * The select type goes into the arguments bundle, which the framework keeps when it re-creates
     * the fragment; onCreateView reads it back from there.
     */
    public static BucketImageFragment newInstance(int selectType) {
        BucketImageFragment fragment = new BucketImageFragment();
        Bundle args = new Bundle();
        args.putInt(MediaChooserUtil.KEY_SELECT_TYPE, selectType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This flag is kept only in a field, not in the arguments, so it falls back to false if the
     * fragment is re-created.
     */
    public void setNeedOriginal(boolean needOriginal) {
        this.needOriginal = needOriginal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs the fragment to have been made through newInstance, because getArguments() has
        // nothing otherwise.
        selectType = getArguments().getInt(MediaChooserUtil.KEY_SELECT_TYPE);
        View view = inflater.inflate(R.layout.select_img_fragment_layout, container, false);
        final ArrayList<BucketEntry> buckets = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        Cursor cursor = queryImages(null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is the folder name and column 1 the path, as projected in queryImages.
                // Because rows come newest first, the first row for a name wins. For example, rows
                // (Camera, a.jpg), (Shots, b.png), (Camera, c.jpg) give two entries, Camera with
                // a.jpg and Shots with b.png.
                if (!names.contains(cursor.getString(0))) {
                    names.add(cursor.getString(0));
                    buckets.add(new BucketEntry(cursor.getString(0), cursor.getString(1)));
                }
            }
            cursor.close();
        }
        ListView listView = (ListView) view.findViewById(R.id.select_img_listview);
        listView.setAdapter(new SelectImgListViewAdapter(getActivity(), buckets));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ArrayList<String> paths = new ArrayList<>();
                // The query matches on display name only, so two folders with the same name come
                // back as one list.
                Cursor cursor = queryImages(MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                        new String[]{buckets.get(position).getBucketName()});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        paths.add(cursor.getString(1));
                    }
                    cursor.close();
                }
                Intent intent = new Intent(getActivity(), SelectImgGridViewActivity.class);
                intent.putStringArrayListExtra("img_list", paths);
                intent.putExtra(MediaChooserUtil.EXTRA_SELECT_MODE, selectType);
                intent.putExtra("isNeedOriginal", needOriginal);
                // The activity starts the grid screen, not the fragment, so the result for code 35
                // arrives in the host activity's onActivityResult.
                getActivity().startActivityForResult(intent, 35);
            }
        });
        return view;
    }

    /** Rows of (bucket name, file path), newest first. */
    private Cursor queryImages(String selection, String[] args) {
        return getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                selection, args, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
    }
}
