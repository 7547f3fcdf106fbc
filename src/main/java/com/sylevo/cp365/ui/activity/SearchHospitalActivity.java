/*
 * Lets the user type a hospital name and queries the server when the editor action fires, then
 * lists the matching hospitals. Tapping one returns its name, id and city code to the calling
 * activity as an OK result and closes the screen. The shared hospitals list feeds both parts: the
 * network callback refills it, and the adapter reads it by position for display and for the
 * selected row. Each row view carries its position as a tag, which the adapter's click handler
 * turns back into an index for the listener set in onCreate.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.caibodata.HospitalNameData;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

import rx.functions.Action1;

public class SearchHospitalActivity extends BaseActivity {
	@Bind(R.id.search_hospital_ct)
	MyAutoCompleteTextView searchHospitalCt;
	@Bind(R.id.search_cancle_tv)
	TextView searchCancleTv;
	/**
	 * Holds the last submitted query text, and is set only when the box is non-empty.
	 */
	String searchKeyword;
	@Bind(R.id.include_recyclerview)
	RecyclerView includeRecyclerview;
	/**
	 * Positions given to the adapter and to the item click index straight into this list.
	 */
	ArrayList<HospitalNameData.DataEntity> hospitals = new ArrayList<HospitalNameData.DataEntity>();
	MyAdapter adapter;

	@OnClick(R.id.search_cancle_tv)
	public void cancel(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchhospital);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		includeRecyclerview.setLayoutManager(layoutManager);
		searchHospitalCt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				// Empty input sends no request. The listener returns false in every case, so the
				// editor's default action handling still runs.
				if (!TextUtils.isEmpty(searchHospitalCt.getText().toString())) {
					searchKeyword = searchHospitalCt.getText().toString();
					showProgressDialog("正在联网，请稍后...");
					subscribeWithErrorHandler(appClient.searchHospitalsByName(searchKeyword), new Action1<Object>() {
								@Override
								public void call(Object o) {
									HospitalNameData data = (HospitalNameData) o;
									dismissProgressDialog();
									// "0000" is the server's success code
									if ("0000".equals(data.getCode())) {
										// An empty result list skips the refill, so the earlier
										// matches stay on screen.
										if (data.getData().size() > 0) {
											hospitals.clear();
											hospitals.addAll(data.getData());
										}
										adapter.notifyDataSetChanged();
									} else {
										showToast(data.getMessage());
									}
								}
							},
							new ErrorAction(SearchHospitalActivity.this) {
								@Override
								public final void handleError(Throwable e) {
									// The progress dialog is dismissed on failure as well, after
									// the base error handling, so it does not stay open after a
									// failed request.
									super.handleError(e);
									dismissProgressDialog();
								}
							});
				}
				return false;
			}
		});
		adapter = new MyAdapter(SearchHospitalActivity.this);
		includeRecyclerview.setAdapter(adapter);
		// Until a search succeeds the list is empty, and getItemCount returns 0.
		adapter.notifyDataSetChanged();
		// MyAdapter.onClick checks the listener for null, so a tap before this assignment is
		// ignored rather than failing.
		adapter.listener = new OnRecyclerViewItemClickListener() {
			@Override
			public final void onItemClick(int position) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// Hides the keyboard raised for the search box before the screen closes.
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				Intent intent = new Intent();
				// The id is stored under the key "hospital", next to "hospitalName" and
				// "cityCode".
				intent.putExtra("hospitalName", hospitals.get(position).getName());
				intent.putExtra("hospital", hospitals.get(position).getId());
				intent.putExtra("cityCode", hospitals.get(position).getCityCode());
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		};
	}

	class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
		public OnRecyclerViewItemClickListener listener = null;

		@Override
		public int getItemCount() {
			return hospitals.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			SearchHospitalViewHolder holder1 = (SearchHospitalViewHolder) holder;
			holder1.searchTvItem.setText(hospitals.get(position).getName());
			// Rebinding a recycled view overwrites this tag, so a click reports the row's current
			// position.
			holder1.itemView.setTag(position);
		}

		MyAdapter(SearchHospitalActivity activity) {
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// The tag was stored as an autoboxed int, so it is unboxed through Integer.
				listener.onItemClick((int) (Integer) v.getTag());
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_hospital_rv_item, parent, false);
			// The adapter itself is the click listener for every row, and the row's tag tells
			// which one was tapped.
			view.setOnClickListener(this);
			return new SearchHospitalViewHolder(SearchHospitalActivity.this, view);
		}
	}

	public interface OnRecyclerViewItemClickListener {
		void onItemClick(int position);
	}

	class SearchHospitalViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.search_tv_item)
		TextView searchTvItem;

		public SearchHospitalViewHolder(SearchHospitalActivity activity, View itemView) {
			super(itemView);
			// Fills searchTvItem from the row view through the holder's binder.
			ButterKnife.bind(this, itemView);
		}
	}

}
