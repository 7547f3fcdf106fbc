/*
 * Lists image albums, one row per BucketEntry, each with a cover image, album name and image
 * count. A row's views are looked up once and stored in a holder kept as the view's tag. That
 * holder is reused when the list recycles the row.
 */
package com.sylevo.cp365.adapter;

import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylevo.cp365.provider.BucketEntry;
import com.sylevo.cp365.util.MediaChooserUtil;
import com.sylevo.cp365.util.UriUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

/***
 * 图片选择器的listview的适配器
 */
public class SelectImgListViewAdapter extends BaseAdapter {

	private FragmentActivity context;
	private LayoutInflater inflater;
	private List<BucketEntry> entries;


	public SelectImgListViewAdapter(FragmentActivity activity,  ArrayList<BucketEntry> bucketEntries) {
		this.context = activity;
		this.inflater = LayoutInflater.from(activity);
		// A null list becomes an empty one, so getCount returns 0 instead of failing.
		this.entries = bucketEntries != null ? bucketEntries : new ArrayList<BucketEntry>();
	}
	

	@Override
	public int getCount() {
		return entries.size();
	}
	

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The id comes from the entry's hashCode, not from its position.
		return entries.get(position).hashCode();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectImgListViewAdapter$ViewHolder viewHolder = null;
		if(convertView == null) {
			viewHolder = new SelectImgListViewAdapter$ViewHolder();
			// Inflating with a null parent means the root's layout params from the XML are not
			// applied.
			convertView = inflater.inflate(R.layout.select_img_item_layout, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imgIv);
			viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.imgNameTv);
			viewHolder.countTextView = (TextView) convertView.findViewById(R.id.imgCountTv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SelectImgListViewAdapter$ViewHolder) convertView.getTag();
		}
		BucketEntry bucketEntry = entries.get(position);

		String uri = UriUtil.toUriString(bucketEntry.getCoverImage());
		// The count is queried again by album name on every getView call; it is not cached in the
		// entry.
		int count = MediaChooserUtil.getImageCount(context, bucketEntry.getBucketName());
        Log.i("mytag","uri = " + uri);
		// The cover is loaded through the shared ImageLoader singleton, which must be initialised
		// before this adapter displays rows.
		ImageLoader.getInstance().displayImage(uri, viewHolder.imageView);
		viewHolder.nameTextView.setText(bucketEntry.getBucketName());
		viewHolder.countTextView.setText(String.valueOf(count));
		return convertView;
	}
}
