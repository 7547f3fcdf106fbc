/*
 * Shows the current user's messages in a paged, pull-to-refresh list, opens the screen a tapped
 * message points to, marks that message read, and lets the user delete rows through a sliding
 * menu. The activity and its inner adapter share one list, so loading, paging and removal all
 * change the rows the adapter draws. loadMessages fetches the first page, and
 * recyclerCallBack.onRetry appends later ones. A deleted row leaves the list at once, but its id
 * waits in pendingDeleteIds until the next refresh or onDestroy sends it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.callback.IonSlidingViewClickListener;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MessageCenterActivity extends BaseActivity implements IonSlidingViewClickListener {

    /**
     * Created in onCreate; it holds the same list object as messages, not a copy of it.
     */
    MessageCenterAdapter adapter;
    /**
     * Built in onCreate from recyclerCallBack, the recycler view and the adapter; the callbacks
     * below set its loading flag or ask it to show a retry.
     */
    RecyclerViewUtil recyclerUtil;
    @Bind(R.id.messagecenter_list_recyclerview)
    RecyclerView mrecyclerView;
    @Bind(R.id.swiperefreshlayout_message)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * This list is handed to the adapter as its items, so removing a row through adapter.items
     * also removes it here.
     */
    ArrayList<MessageData.DataEntity> messages = new ArrayList<>();
    /**
     * Read once, when the activity object is constructed, so a current account must already exist
     * at that point; every list, delete and read request uses it.
     */
    String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * Counts the pages loaded so far; loadMessages resets it to 1 and each successful onRetry adds
     * one.
     */
    int page = 0;

    RecyclerViewUtil.RecyclerCallBack recyclerCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public final void onRetry() {
            // The second argument is page * 10 + 1. After loadMessages sets page to 1, this sends
            // "11" with a size of "10"; once that succeeds, page becomes 2 and the next call sends
            // "21".
            subscribeWithErrorHandler(appClient.selectMessageNoticeP2p(userId, (page * 10 + 1) + "", "10"), new Action1<MessageData>() {
                @Override
                public void call(MessageData messageData) {
                    dismissProgressDialog();
                    if (messageData.getCode().equals("0000")) {
                        page++;
                        messages.addAll(messageData.getData());
                        // True when this page held fewer than 10 rows: 4 rows give true, a full 10
                        // give false.
                        recyclerUtil.setLoading(messageData.getData().size() < 10);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(messageData.getMessage());

                    }
                }
            }, new ErrorAction(MessageCenterActivity.this) {
                @Override
                public final void handleError(Throwable throwable) {
                    super.handleError(throwable);
                    dismissProgressDialog();
                    // A failed request leaves page unchanged, so the next retry asks for the same
                    // offset.
                    recyclerUtil.showRetry();
                }
            });
        }
    };
    /**
     * Ids of rows removed with the delete button but not yet sent to the server; they go out on
     * the next pull-to-refresh or in onDestroy.
     */
    ArrayList<String> pendingDeleteIds = new ArrayList<>();
    /**
     * Ids already sent for deletion. Reloaded rows with these ids are left out of the list.
     */
    ArrayList<String> deletedIds = new ArrayList<>();

    /**
     * Reloads the first page from scratch. It resets page, replaces the contents of the shared
     * list, drops rows whose ids are in deletedIds, and stops the refresh spinner whether the
     * request succeeds or fails.
     */
    public final void loadMessages() {

        showProgressDialog("正在联网，请稍后...");

        // Counts this first page as loaded, so the next onRetry asks for the block after it.
        page = 1;

        subscribeWithErrorHandler(appClient.selectMessageNoticeP2p(userId, page + "", "10"), new Action1<MessageData>() {
            @Override
            public void call(MessageData messageData) {
                dismissProgressDialog();
                if (messageData.getCode().equals("0000")) {
                    messages.clear();
                    messages.addAll(messageData.getData());
                    // Walks backwards so removing index i does not shift rows still to be checked;
                    // with 5 rows, removing index 3 leaves indexes 0 to 2 where they were.
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        if (deletedIds.contains(messages.get(i).getMsg_id())) {
                            messages.remove(i);
                        }
                    }

                    // Uses the server's row count, not the filtered count, so a full page of 10
                    // with deleted rows taken out still gives false.
                    recyclerUtil.setLoading(messageData.getData().size() < 10);

                    adapter.notifyDataSetChanged();
                } else {
                    showToast(messageData.getMessage());
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, new ErrorAction(this) {
            @Override
            public final void handleError(Throwable throwable) {
                super.handleError(throwable);
                dismissProgressDialog();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Handles a tap on a row. It parses OTHER_MSG as JSON, picks a branch by orderType, marks the
     * row read locally, and then, whatever the branch, sends the read update for msg_id.
     */
    @Override
    public final void onItemClick(int position) {
        String orderType = "";
        String other = messages.get(position).getOTHER_MSG();
        String orderId = "";
        String shareUrl = "";
        String msg_id = messages.get(position).getMsg_id();
        // If OTHER_MSG is not valid JSON, the three values stay empty, so the tap falls to the
        // last branch and only marks the row read; optString also gives an empty string for a
        // missing key.
        try {
            JSONObject object = new JSONObject(other);
            orderType = object.optString("orderType");
            orderId = object.optString("orderId");
            shareUrl = object.optString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (orderType.equals("0")) { //跳转到订单列表页
            // finish() only schedules the close, so the lines after it, including the read update
            // at the end of this method, still run.
            startActivity(MyOrderListActivity.createIntent(this, 0));
            finish();

            messages.get(position).setSTATUS("1");
        } else if (orderType.equals("1")) { //跳转到订单详情
            // An empty orderId skips the order lookup, but the row is still marked read below.
            if (orderId.length() > 0) {
                showProgressDialog("请稍等...");
                if (orderType.equals("1")) {
                    final String finalOrderId = orderId;
                    // Fetches the order to learn its role type before choosing which detail screen
                    // to open; every screen receives the id under the extra key "orderid".
                    subscribeWithErrorHandler(appClient.selectSubscribeOrder(orderId, "0"),
                            new Action1<MakeAppointmentDetailData>() {
                                @Override
                                public void call(MakeAppointmentDetailData data) {
                                    dismissProgressDialog();
                                    if (data.getCode().equals("0000")) {
                                        // The role type picks the screen; a value not matched
                                        // below opens nothing and shows no message.
                                        String roleType = data.getData().getRoleType();
                                        // Role type "003" splits again on the service code: "004"
                                        // opens the green registration screen, and any other code
                                        // opens the plain one.
                                        if (roleType.equals("003")) {
                                            if (data.getData().getServiceCode().equals("004")) {
                                                Intent intent = new Intent(MessageCenterActivity.this, MGRegistrationOrderGreenActivity.class);
                                                intent.putExtra("orderid", finalOrderId);
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(MessageCenterActivity.this, MGRegistrationOrderActivity.class);
                                                intent.putExtra("orderid", finalOrderId);
                                                startActivity(intent);
                                            }
                                        } else if (roleType.equals("001")) {
                                            Intent intent = new Intent(MessageCenterActivity.this, OrderDetailActivity.class);
                                            intent.putExtra("orderid", finalOrderId);
                                            startActivity(intent);
                                        } else if (roleType.equals("002")) {
                                            Intent intent = new Intent(MessageCenterActivity.this, OrderDetailActivity.class);
                                            intent.putExtra("orderid", finalOrderId);
                                            startActivity(intent);
                                        } else if (roleType.equals("004") || roleType.equals("005")) {
                                            Intent intent = new Intent(MessageCenterActivity.this, HyOrderActivity.class);
                                            intent.putExtra("orderid", finalOrderId);
                                            startActivity(intent);
                                        } else if (roleType.equals("006")) {
                                            Intent intent = new Intent(MessageCenterActivity.this, OrderDetailActivity.class);
                                            intent.putExtra("orderid", finalOrderId);
                                            startActivity(intent);
                                        }
                                    } else {
                                        showToast(data.getMessage());
                                    }
                                }
                            }, new ErrorAction(this) {
                                @Override
                                public final void handleError(Throwable throwable) {
                                    super.handleError(throwable);
                                }
                            });
                } else {

                    if (orderType.equals("0")) {
                        dismissProgressDialog();
                    }
                }

                dismissProgressDialog();
            }
            messages.get(position).setSTATUS("1");
            adapter.notifyDataSetChanged();
        } else if (orderType.equals("2")) {
            Intent intent = new Intent(this, MessageDetailActivity.class);
            // The value read from the payload's orderId key is passed on as the message id extra.
            intent.putExtra("msgId", orderId);
            startActivity(intent);
            messages.get(position).setSTATUS("1");
        } else if (orderType.equals("3")) {
            // With no url, no screen opens, but the row is still marked read.
            if (!StringUtil.isEmpty((Object) shareUrl)) {
                Intent intent = new Intent(this, ServiceProductionActivity.class);
                intent.putExtra("h5_url", shareUrl);
                startActivity(intent);
            }
            messages.get(position).setSTATUS("1");
            adapter.notifyDataSetChanged();
        } else {
            // No new screen opens in this branch, so the redraw happens here. Branches 0 and 2
            // rely on onResume to show the read state.
            messages.get(position).setSTATUS("1");
            adapter.notifyDataSetChanged();
        }

        // Sent on every tap, after the local status change, so the server is told msg_id was read
        // even when the branch above opened nothing; a reply code other than "0000" only shows its
        // message.
        subscribeWithErrorHandler(appClient.updateMessageNoticeP2p(msg_id), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData data) {
                if (!data.code.equals("0000")) {
                    showToast(data.message);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public final void handleError(Throwable throwable) {
                super.handleError(throwable);
                dismissProgressDialog();
            }
        });

    }

    /**
     * Sends one delete request for msgId. The local row was already removed when the id was
     * queued, so a failure only shows a toast and the id is not queued again.
     */
    public final void deleteMessage(String msgId) {
        subscribeWithErrorHandler(appClient.deleteMessage(userId, msgId), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                if (!data.getCode().equals("0000")) {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public final void handleError(Throwable throwable) {
                super.handleError(throwable);
            }
        });
    }

    /**
     * Removes the row from adapter.items, which is the same list as messages, and animates only
     * that position instead of redrawing every row.
     */
    @Override
    public final void onItemRemoved(int position) {
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_center);

        ButterKnife.bind(this);

        getSupportActionBar().setTitle("消息中心");

        // Passes the activity as both owner and context; the adapter casts the context to
        // IonSlidingViewClickListener, which this class implements.
        adapter = new MessageCenterAdapter(this, this, messages);

        // Must come after ButterKnife.bind, because it needs mrecyclerView to be set.
        recyclerUtil = new RecyclerViewUtil(recyclerCallBack, mrecyclerView, adapter, true);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Before reloading, each queued delete is sent and its id recorded in deletedIds,
                // so the reload can hide those rows even if the server has not yet applied the
                // delete.
                if (!StringUtil.isEmpty(pendingDeleteIds) && pendingDeleteIds.size() > 0) {
                    for (int i = 0; i < pendingDeleteIds.size(); i++) {
                        deleteMessage(pendingDeleteIds.get(i));
                        deletedIds.add(pendingDeleteIds.get(i));
                    }
                    pendingDeleteIds.clear();
                }
                loadMessages();
            }
        });

        loadMessages();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends any deletes still queued when the screen closes; deletedIds is not updated, since
        // no reload follows.
        if (!StringUtil.isEmpty(pendingDeleteIds) && pendingDeleteIds.size() > 0) {
            for (int i = 0; i < pendingDeleteIds.size(); i++) {
                deleteMessage(pendingDeleteIds.get(i));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every row on return, so read states set just before another screen opened now
        // show.
        adapter.notifyDataSetChanged();
    }

    /**
     * Draws the message rows and tracks the one row, if any, whose sliding delete menu is open;
     * taps and deletes go to the activity through clickListener.
     */
    public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
            SlidingButtonView.IonSlidingButtonListener {
        final MessageCenterActivity activity;
        ArrayList<MessageData.DataEntity> items = new ArrayList<>();

        Context context;
        public LayoutInflater inflater;

        IonSlidingViewClickListener clickListener;

        /**
         * items is stored as given, so the adapter and the caller share one list; the context must
         * implement IonSlidingViewClickListener, or the cast throws ClassCastException.
         */
        public MessageCenterAdapter(MessageCenterActivity activity, Context context, ArrayList items) {
            this.activity = activity;
            this.items = items;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            clickListener = (IonSlidingViewClickListener) context;

        }

        /**
         * The row whose menu is open right now, or null when no menu is open.
         */
        private SlidingButtonView mMenu = null;

        @Override
        public final void onMenuOpened(View view) {
            mMenu = (SlidingButtonView) view;
        }

        /**
         * When a different row starts sliding while a menu is open, the open one is closed first,
         * so at most one menu stays open.
         */
        @Override
        public final void onSlidingStarted(SlidingButtonView v) {
            if (hasOpenMenu() && mMenu != v) {
                closeOpenedMenu();
            }
        }

        /**
         * Expects mMenu to be non-null; the callers here check hasOpenMenu first.
         */
        public final void closeOpenedMenu() {
            mMenu.closeMenu();
            mMenu = null;
        }

        public final Boolean hasOpenMenu() {
            if (mMenu != null) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Each row view must be a SlidingButtonView, because the constructor casts it to register
         * the adapter as its sliding listener.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.message_item_type)
            TextView mitemType;
            @Bind(R.id.message_item_time)
            TextView mitemTime;
            @Bind(R.id.message_item_content)
            TextView mitemContent;
            @Bind(R.id.reddot)
            ImageView redDot;


            @Bind(R.id.tv_delete)
            TextView btn_delete;


            @Bind(R.id.layout_content)
            RelativeLayout layout_content;

            @Bind(R.id.id_message_img)
            ImageView img_type;

            public MyViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
                ((SlidingButtonView) v).setSlidingButtonListener(MessageCenterAdapter.this);
            }
        }

        /**
         * Fills one row from items at position. Read rows (STATUS "1") hide the red dot and use
         * gray text, and other rows show the dot with black_87 text. "system" messages hide the
         * delete button and use the other icon.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            final MessageData.DataEntity entity = items.get(position);

            myHolder.mitemContent.setText(entity.getCONTENT());
            myHolder.mitemTime.setText(entity.getCREATE_DATE_STR());
            myHolder.mitemType.setText(entity.getTITLE());
            if (entity.getSTATUS().equals("1")) {
                myHolder.redDot.setVisibility(View.GONE);
                myHolder.mitemContent.setTextColor(activity.getResources().getColor(R.color.gray));
                myHolder.mitemTime.setTextColor(activity.getResources().getColor(R.color.gray));
                myHolder.mitemType.setTextColor(activity.getResources().getColor(R.color.gray));
            } else {
                myHolder.redDot.setVisibility(View.VISIBLE);
                myHolder.mitemContent.setTextColor(activity.getResources().getColor(R.color.black_87));
                myHolder.mitemTime.setTextColor(activity.getResources().getColor(R.color.black_87));
                myHolder.mitemType.setTextColor(activity.getResources().getColor(R.color.black_87));
            }
            if (!StringUtil.isEmpty((Object) entity.getMSG_TYPE()) && entity.getMSG_TYPE().equals("system")) {
                myHolder.btn_delete.setVisibility(View.GONE);
                myHolder.img_type.setImageDrawable(activity.getResources().getDrawable(R.drawable.messge_item_img1));
            } else {
                myHolder.btn_delete.setVisibility(View.VISIBLE);
                myHolder.img_type.setImageDrawable(activity.getResources().getDrawable(R.drawable.messge_item_img));
            }
            // Sets the content area to the full screen width on every bind.
            myHolder.layout_content.getLayoutParams().width = CaiboApp.getScreenWidth(context);
            // A tap on the content first closes any open menu; only when no menu is open does it
            // count as an item click.
            myHolder.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果有打开的菜单，关闭他
                    if (hasOpenMenu()) {
                        closeOpenedMenu();
                    }
                    //否则认为是想要点击
                    else {

                        // Reads the position at tap time rather than the bound position, because
                        // removals made after binding can shift rows.
                        int n = myHolder.getLayoutPosition();
                        clickListener.onItemClick(n);
                    }
                }
            });


            myHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row locally at once and queues its id; the server request waits
                    // for a refresh or for onDestroy. The id comes from the entity captured when
                    // the row was bound.
                    int n = myHolder.getLayoutPosition();
                    clickListener.onItemRemoved(n);
                    String msg_id = entity.getMsg_id();
                    pendingDeleteIds.add(msg_id);
                }
            });

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
            View mv = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_center, viewGroup, false);
            MyViewHolder v = new MyViewHolder(mv);
            return v;
        }
    }

}
