/*
 * Lists the bookable service items for a role and opens an order screen for the tapped item.
 * onCreate reads the role, service, doctor and profession values from the intent and sets up the
 * adapter over the shared serviceItems list. It then requests items either for the role alone or
 * for the role and a given doctor. The response appends the items, refreshes the adapter and sets
 * a layout animation. Taps depend on userStatus, which is set at the end of onCreate from the
 * current account; with no account, a tap opens the login screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NurseWorkerActivity extends BaseActivity {
    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerview;
    NurseWorkerActivity$MyAdapter adapter;
    /**
     * Shared with the adapter by reference and filled only by the item request callbacks.
     */
    List<ServiceItemData.ServiceItem> serviceItems;
    /**
     * Becomes "-1" when there is no current account, which makes row taps open the login screen.
     */
    String userStatus = "";
    HomePageListData.PageItem pageItem;
    /**
     * Role sent with the item request and with the order intent. It comes from the page item, then
     * a role_code extra, then a fallback, in that order.
     */
    String roleCode = "";
    String doctorUserId = "";
    String professionCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_injection_infusion);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(R.string.title_nurser_worker);
        Intent intent = getIntent();
        // A page item supplies the role code first; the later steps fill roleCode only if this
        // left it null or empty.
        if (intent.hasExtra("item")) {
            this.pageItem = (HomePageListData.PageItem) intent.getSerializableExtra("item");
            this.roleCode = this.pageItem.getRole_code();
        }
        // An empty title_code extra is ignored, so professionCode stays an empty string.
        if (intent.hasExtra("title_code") && !TextUtils.isEmpty(intent.getStringExtra("title_code"))) {
            this.professionCode = intent.getStringExtra("title_code");
        }
        if (intent.hasExtra("doctor_userid")) {
            this.doctorUserId = intent.getStringExtra("doctor_userid");
        }
        // If the page item gave no role, the role_code extra is used. With neither, the fallback
        // "002" applies and the toolbar's navigation button simply finishes the activity.
        if (this.roleCode == null || this.roleCode.length() == 0) {
            if (intent.hasExtra("role_code")) {
                this.roleCode = intent.getStringExtra("role_code");
            } else {
                this.roleCode = "002";
                if (getToolbar() != null) {
                    getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
        }
        // The list is created before the adapter so both hold the same instance; the requests
        // later add to it in place.
        this.serviceItems = new ArrayList();
        this.adapter = new NurseWorkerActivity$MyAdapter(this, this.serviceItems, new MyClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // userStatus is read at tap time, so the value assigned at the end of onCreate is
                // the one checked, even though it is set after this listener is built.
                if (NurseWorkerActivity.this.userStatus.equals("-1")) {
                    NurseWorkerActivity.this.startActivity(new Intent(NurseWorkerActivity.this, LoginActivity.class));
                    return;
                }
                ServiceItemData.ServiceItem itemEntity = NurseWorkerActivity.this.serviceItems.get(position);
                Intent intent = new Intent(NurseWorkerActivity.this, HugongOrderActivity.class);
                intent.putExtra("role_code", NurseWorkerActivity.this.roleCode);
                // Without a page service code, the item's code becomes service_code and
                // service_a_code is empty. With one, the page code becomes service_code and the
                // item's code, such as "001", becomes service_a_code.
                if (NurseWorkerActivity.this.pageItem == null || TextUtils.isEmpty(NurseWorkerActivity.this.pageItem.getService_code())) {
                    intent.putExtra("service_code", itemEntity.getCode());
                    intent.putExtra("service_a_code", "");
                } else {
                    intent.putExtra("service_code", NurseWorkerActivity.this.pageItem.getService_code());
                    intent.putExtra("service_a_code", itemEntity.getCode());
                }
                intent.putExtra("role_name", "");
                intent.putExtra("type", itemEntity.getCode());
                intent.putExtra("h5_url", itemEntity.getH5_introduction());
                intent.putExtra("title", itemEntity.getName());
                intent.putExtra("targetUserId", NurseWorkerActivity.this.doctorUserId);
                intent.putExtra("professionCode", NurseWorkerActivity.this.professionCode);
                NurseWorkerActivity.this.startActivity(intent);
            }
        });
        this.mRecyclerview.setAdapter(this.adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mRecyclerview.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that changes to the adapter's content do not change
        // the view's own size.
        this.mRecyclerview.setHasFixedSize(true);
        showProgressDialog(getResources().getString(R.string.inloading));
        // An empty doctor id requests items for the role alone; otherwise the request also carries
        // the doctor's user id.
        if (TextUtils.isEmpty(this.doctorUserId)) {
            subscribeWithErrorHandler(appClient.getItem(this.roleCode, ""), new Action1<ServiceItemData>() {
                @Override
                public void call(ServiceItemData hugongServiceItem) {
                    NurseWorkerActivity.this.dismissProgressDialog();
                    List<ServiceItemData.ServiceItem> serviceItems = hugongServiceItem.getData();
                    // Items are appended, not replaced; the list starts empty, so after the single
                    // request it holds just the returned items.
                    NurseWorkerActivity.this.serviceItems.addAll(serviceItems);
                    if (NurseWorkerActivity.this.adapter != null) {
                        NurseWorkerActivity.this.adapter.notifyDataSetChanged();
                        // The animation is set after notifyDataSetChanged so it applies when the
                        // new rows are laid out. Order 0 is ORDER_NORMAL, and the 0.1 delay starts
                        // each child a tenth of the animation's duration after the previous one.
                        Animation animation = AnimationUtils.loadAnimation(NurseWorkerActivity.this, R.anim.list_item);
                        animation.setInterpolator(new OvershootInterpolator());
                        LayoutAnimationController controller = new LayoutAnimationController(animation);
                        controller.setOrder(0);
                        controller.setDelay(0.1f);
                        NurseWorkerActivity.this.mRecyclerview.setLayoutAnimation(controller);
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public final void handleError(Throwable throwable) {
                    super.handleError(throwable);
                    // The dialog shown before the request is closed on failure as well as on
                    // success.
                    NurseWorkerActivity.this.dismissProgressDialog();
                }
            });
        } else {
            // Same handling as the role-only branch, but the items come from the doctor-specific
            // request.
            subscribeWithErrorHandler(appClient.selectItem(this.roleCode, this.doctorUserId, ""), new Action1<ServiceItemData>() {
                @Override
                public void call(ServiceItemData hugongServiceItem) {
                    NurseWorkerActivity.this.dismissProgressDialog();
                    List<ServiceItemData.ServiceItem> serviceItems = hugongServiceItem.getData();
                    NurseWorkerActivity.this.serviceItems.addAll(serviceItems);
                    if (NurseWorkerActivity.this.adapter != null) {
                        NurseWorkerActivity.this.adapter.notifyDataSetChanged();
                        Animation animation = AnimationUtils.loadAnimation(NurseWorkerActivity.this, R.anim.list_item);
                        animation.setInterpolator(new OvershootInterpolator());
                        LayoutAnimationController controller = new LayoutAnimationController(animation);
                        controller.setOrder(0);
                        controller.setDelay(0.1f);
                        NurseWorkerActivity.this.mRecyclerview.setLayoutAnimation(controller);
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public final void handleError(Throwable throwable) {
                    super.handleError(throwable);
                    NurseWorkerActivity.this.dismissProgressDialog();
                }
            });
        }
        // With no current account userStatus becomes "-1"; otherwise it takes the account's own
        // status.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            this.userStatus = CaiboApp.getInstance().getCurrentAccount().userStatus;
        } else {
            this.userStatus = "-1";
        }
    }
}
