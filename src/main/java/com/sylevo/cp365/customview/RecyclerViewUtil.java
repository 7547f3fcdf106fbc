package com.sylevo.cp365.customview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.adapter.HeaderViewRecyclerAdapter;

/**
 * Load-more for a RecyclerView: a footer row under the list, and onRetry() when the list is
 * scrolled to its end or the footer is tapped. While `loading` holds, no further page is asked
 * for: it is set when a page is requested, and the caller clears it with setLoading(false) when
 * more pages may follow, or keeps it with setLoading(true) after the last page.
 */
public class RecyclerViewUtil {

	public interface RecyclerCallBack {
		void onRetry();
	}

	private final RecyclerCallBack callBack;
	private TextView footer;
	private boolean loading;

	/**
	 * A list without a layout manager gets a vertical one. With loadMore false nothing more is
	 * attached. Otherwise the footer is added to the adapter, which is first wrapped in a
	 * HeaderViewRecyclerAdapter and set on the list unless it is one already.
	 */
	public RecyclerViewUtil(RecyclerCallBack callBack, RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean loadMore) {
		this.callBack = callBack;
		if (recyclerView.getLayoutManager() == null) {
			recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
		}
		if (!loadMore) return;
		int padding = (int) (12 * recyclerView.getResources().getDisplayMetrics().density);
		footer = new TextView(recyclerView.getContext());
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, padding, 0, padding);
		footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		footer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!loading) loadMore();
			}
		});
		HeaderViewRecyclerAdapter wrapper;
		if (adapter instanceof HeaderViewRecyclerAdapter) {
			wrapper = (HeaderViewRecyclerAdapter) adapter;
		} else {
			wrapper = new HeaderViewRecyclerAdapter(adapter);
			recyclerView.setAdapter(wrapper);
		}
		wrapper.addFooter(footer);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView view, int dx, int dy) {
				if (!loading && dy > 0 && !view.canScrollVertically(1)) loadMore();
			}
		});
	}

	private void loadMore() {
		loading = true;
		footer.setText("正在加载...");
		callBack.onRetry();
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
		footer.setText(loading ? "没有更多了" : "上拉加载更多");
	}

	public void showRetry() {
		loading = false;
		footer.setText("加载失败，点击重试");
	}

	public void showLoadError() {
		showRetry();
	}
}
