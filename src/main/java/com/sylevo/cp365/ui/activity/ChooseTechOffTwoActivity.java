/*
 * Shows a two-level department picker: it fetches the first-level departments from the server,
 * lists them in a RecyclerView and shows the checked one's second-level departments in a custom
 * layout inside a scroll view. Tapping a row checks it and refills that panel, and the panel
 * reports a choice by sending message 1 with an id to the main-thread handler. The handler
 * resolves the name, returns departName, secondDepartId and firstDepartId as the result with code
 * 1, and finishes. selectedDepartId is the state shared by the click listener, the adapter and the
 * handler.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.caibodata.AllDepartmentData;
import com.sylevo.cp365.customview.MySecondTechOffTwoLinearLayout;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

import rx.functions.Action1;

public class ChooseTechOffTwoActivity extends BaseActivity {

    @Bind(R.id.choosetechoff_recyclerview)
    RecyclerView mRecyclerView;

    @Bind(R.id.choosetechoff_mylinear)
    MySecondTechOffTwoLinearLayout linear_mylinear;

    @Bind(R.id.choosetechoff_scrollview)
    ScrollView mScrollView;

    /**
     * Set only when the handler resolves a second-level choice, so a result sent before that
     * carries empty strings.
     */
    String departName = "";
    String secondDepartId = "";

    /**
     * Id of the checked first-level department as text; set to the first entry on load and on each
     * row tap, and compared with handler messages.
     */
    String selectedDepartId = "";
    /**
     * Cleared by the adapter the first time it binds a row that has second-level departments.
     */
    boolean initialLoad = true;

    /**
     * departs holds the first-level entries in server order, and secondDeparts gathers every
     * second-level entry of all of them in the same order.
     */
    ArrayList<AllDepartmentData.DataEntity> departs = new ArrayList<AllDepartmentData.DataEntity>();
    ArrayList<AllDepartmentData.DataEntity.SecondDepartsEntity> secondDeparts = new ArrayList<>();
    ChooseTechOffAdapter adapter;
    /**
     * Bound to the main looper so it can call setResult and finish; messages reach it through the
     * handler passed to setSecondDeparts.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // equals matches only when msg.obj is a String with the same text; in that
                    // case the stored name and ids are returned without a lookup.
                    if (selectedDepartId.equals(msg.obj)) {
                        Intent intent = new Intent();
                        intent.putExtra("departName", departName);
                        intent.putExtra("secondDepartId", secondDepartId);
                        intent.putExtra("firstDepartId", selectedDepartId);
                        setResult(1, intent);
                        finish();
                    } else {
                        // Otherwise the object's text becomes the second-level id and its name is
                        // searched under the selected department, e.g. selected 3 and obj 12
                        // return the name of child 12 of department 3.
                        secondDepartId = msg.obj + "";
                        for (int i = 0; i < departs.size(); i++) {
                            if ((departs.get(i).getFirstDepartId() + "").equals(selectedDepartId)) {
                                for (int j = 0; j < departs.get(i).getSecondDeparts().size(); j++) {
                                    if ((departs.get(i).getSecondDeparts().get(j).getSecondDepartId() + "").equals(secondDepartId)) {
                                        departName = departs.get(i).getSecondDeparts().get(j).getSecondDepartName();
                                        Intent intent = new Intent();
                                        intent.putExtra("departName", departName);
                                        intent.putExtra("secondDepartId", secondDepartId);
                                        intent.putExtra("firstDepartId", selectedDepartId);
                                        setResult(1, intent);
                                        finish();
                                        // This break leaves only the inner loop; the break below
                                        // stops the outer search after the selected department is
                                        // scanned, so if no child matched, no result is set and
                                        // the activity stays open.
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("科室");
        setContentView(R.layout.activity_choosetechoff_two_layout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The dialog is dismissed on both the success path and the error path below.
        showProgressDialog("正在联网，请稍后...");
        departs.clear();
        subscribeWithErrorHandler(appClient.getAllDepartment(),
                new Action1<AllDepartmentData>() {
                    @Override
                    public void call(AllDepartmentData data) {
                        dismissProgressDialog();
                        // Only code 0000 counts as success; any other code shows the server
                        // message, and departs stays empty because it was cleared above.
                        if (data.getCode().equals("0000")) {
                            departs.clear();
                            secondDeparts.clear();
                            departs.addAll(data.getData());
                            // Exactly the first entry starts checked and becomes selectedDepartId;
                            // an empty reply leaves selectedDepartId empty.
                            for (int i = 0; i < departs.size(); i++) {
                                secondDeparts.addAll(departs.get(i).getSecondDeparts());
                                if (i == 0) {
                                    departs.get(i).isCheck = true;
                                    selectedDepartId = departs.get(0).getFirstDepartId() + "";
                                } else {
                                    departs.get(i).isCheck = false;
                                }
                            }
                            // A new adapter is created for each successful reply; it reads departs
                            // directly, so later changes appear after notifyDataSetChanged.
                            adapter = new ChooseTechOffAdapter(ChooseTechOffTwoActivity.this);
                            mRecyclerView.setAdapter(adapter);

                            adapter.setItemClickListener(new OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Unchecking every row first keeps exactly one row checked.
                                    for (int i = 0; i < departs.size(); i++) {
                                        departs.get(i).isCheck = false;
                                    }
                                    departs.get(position).isCheck = true;
                                    selectedDepartId = departs.get(position).getFirstDepartId() + "";
                                    adapter.notifyDataSetChanged();

                                    // With children, the panel is refilled and scrolled to the
                                    // top; without children, the scroll view is hidden and the
                                    // soft keyboard is closed if some view has focus.
                                    if (departs.get(position).getSecondDeparts().size() > 0) {
                                        linear_mylinear.setSecondDeparts(departs.get(position).getSecondDeparts(), handler);
                                        if (mScrollView.getVisibility() == View.GONE) {
                                            mScrollView.setVisibility(View.VISIBLE);
                                        }
                                        mScrollView.fullScroll(ScrollView.FOCUS_UP);

                                    } else {
                                        mScrollView.setVisibility(View.GONE);
                                        //隐藏软键盘
                                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                        View focused = getCurrentFocus();
                                        if (focused != null) {
                                            imm.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                        }
                                    }
                                }
                            });
                        } else {
                            showToast(data.getMessage());
                        }
                        // adapter is still null here if no successful reply has arrived.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void handleError(Throwable error) {
                        super.handleError(error);
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued selection messages so that no result is set after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also cleared on stop, so a selection message still queued when the screen stops is
        // discarded and does not finish the activity later.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Adapter over activity.departs that also serves as the click listener for every row, mapping
     * a click to the row position held in the view tag.
     */
    class ChooseTechOffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        final ChooseTechOffTwoActivity activity;

        ChooseTechOffAdapter(ChooseTechOffTwoActivity activity) {

            this.activity = activity;
        }

        private OnRecyclerViewItemClickListener itemClickListener = null;

        public final void setItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.itemClickListener = listener;
        }

        @Override
        public int getItemCount() {
            return activity.departs.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ChooseTechOffViewHolder holder = (ChooseTechOffViewHolder) viewHolder;
            holder.tv_item_name.setText(activity.departs.get(position).getFirstDepartName());
            // The tag is rewritten on every bind, so a recycled view reports its current position
            // to onClick.
            holder.itemView.setTag(position);
            holder.tv_item_name.setChecked(activity.departs.get(position).isCheck);
            if (activity.departs.get(position).isCheck) {
                holder.itemView.setBackgroundColor(Color.WHITE);
                holder.img_item_select.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.keshi));
                holder.img_item_select.setVisibility(View.GONE);
            }
            // The first bound row that has children clears initialLoad; only when that row is
            // position 0 is its list posted to the panel, to run after the current pass, and the
            // scroll view shown.
            if (activity.departs.get(position).getSecondDeparts().size() > 0 && activity.initialLoad) {
                if (position == 0) {
                    activity.linear_mylinear.post(new Runnable() {
                        @Override
                        public void run() {
                            activity.linear_mylinear.setSecondDeparts(activity.departs.get(0).getSecondDeparts(), activity.handler);
                            activity.mScrollView.setVisibility(View.VISIBLE);
                        }
                    });
                }
                activity.initialLoad = false;
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Unboxing assumes that onBindViewHolder set the tag; clicks made before a
                // listener is set are ignored.
                itemClickListener.onItemClick((Integer)v.getTag());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choosetechofftwo_item, parent, false);
            // Every row view shares this adapter as its click listener.
            view.setOnClickListener(this);
            return new ChooseTechOffViewHolder(this, view);
        }

        class ChooseTechOffViewHolder extends RecyclerView.ViewHolder {
            final ChooseTechOffAdapter adapter;

            public ChooseTechOffViewHolder(ChooseTechOffAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;

                // Fills tv_item_name and img_item_select from the row view through the holder's
                // binder.
                ButterKnife.bind(this, itemView);
            }

            @Bind(R.id.choosetechoff_item_tv_name)
            CheckedTextView tv_item_name;

            @Bind(R.id.choosetechoff_item_img)
            ImageView img_item_select;

        }
    }

    /**
     * Callback from the adapter to the activity, carrying the position of the tapped row.
     */
    interface OnRecyclerViewItemClickListener {
        void onItemClick(int i);
    }
}
