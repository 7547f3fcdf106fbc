/*
 * Base screen for the app's activities: onCreate builds a Dagger component that injects the
 * network client and account manager, registers with EventBus and reads display metrics, and
 * onDestroy undoes the registration, cancels pending subscriptions and stops location. Layouts are
 * expected to go through setContentView(int), which wires the toolbar and then lets ButterKnife
 * fill the optional loading, error and swipe-refresh views. subscribeWithErrorHandler is the
 * shared path for server calls: it runs the request off the main thread, applies common response
 * checks and shows a retry view on network failure. Dialogs, the toast and the location client are
 * created lazily and reused.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.customview.ImageLogoAnimationDialog;
import com.sylevo.cp365.customview.MDProgressDialog;
import com.sylevo.cp365.di.component.ActivityComponent;
import com.sylevo.cp365.di.component.DaggerActivityComponent;
import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.dialog.VoucherRedPacketDialog;
import com.sylevo.cp365.events.CloseActivityEvent;
import com.sylevo.cp365.events.GoToLoginEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = LogUtils.makeLogTag(BaseActivity.class);

    private ActivityComponent activityComponent;

    /**
     * Holds every request started by subscribeWithErrorHandler so onDestroy can cancel them
     * together.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    public DisplayMetrics displayMetrics;
    private Toast toast;
    float density;

    @Inject
    AppClient appClient;
    @Inject
    AccountManager accountManager;

    private MDProgressDialog progressDialog;

    private ImageLogoAnimationDialog logoDialog;

    private Toolbar toolbar;

    LocationClient locationClient = null;
    /**
     * Static, so one OrderInfoData is shared by every instance of this class and its subclasses.
     */
    static OrderInfoData orderInfoData = new OrderInfoData();

    /**
     * All four view fields are optional and stay null for layouts lacking these ids, which is why
     * the code here checks ll_network_error and mSwipeRefreshLayout before use.
     */
    @Nullable
    @Bind(R.id.include_ll_loading)
    LinearLayout ll_loading;
    @Nullable
    @Bind(R.id.include_ll_network_error)
    LinearLayout ll_network_error;
    @Nullable
    @Bind(R.id.network_error_refresh)
    TextView tvRefresh;
    @Nullable
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Called from the confirm button of showAlertDialog when it is non-null.
     */
    Freash refreshCallback;

    HtmlFontUtil htmlFontUtil;

    public interface Freash {
        void onRefresh();
    }

    /**
     * Logged in means only that the application holds a current account object; no server check is
     * made.
     */
    public static boolean isLoggedIn() {

        return CaiboApp.getInstance().getCurrentAccount() != null;
    }


    /**
     * The view must be attached to a window, since it supplies the token used to hide the
     * keyboard.
     */
    public final void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Multiplies by scaledDensity, which includes the user's font scale, and truncates: 3 dp at
     * 1.5 gives 4.5, returned as 4. displayMetrics is set in onCreate, so a call before then
     * throws.
     */
    protected final int toScaledPixels(int dp) {
        return (int) (dp * displayMetrics.scaledDensity);
    }

    public final boolean isInputMethodActive() {
        return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
    }


    /**
     * Shows the keyboard when hidden and hides it when shown.
     */
    public final void toggleKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * A null or empty message shows nothing. One dialog is created lazily and reused, so a later
     * call only changes its text; the user can cancel it with back or an outside touch.
     */
    public final void showProgressDialog(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (progressDialog == null) progressDialog = new MDProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }


    /**
     * The listener is registered only when the client is first built; later calls restart that
     * same client and ignore the new listener. Options request GPS with address data,
     * device-sensor mode, bd09ll coordinates and a 1000 ms scan span for repeated fixes. onDestroy
     * stops the client.
     */
    public final void startLocation(BDLocationListener bdLocationListener) {
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(bdLocationListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setIsNeedAddress(true);
            option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
            option.setCoorType("bd09ll");
            option.setScanSpan(1000);
            locationClient.setLocOption(option);

        }
        locationClient.start();

    }

    public final void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public final void openActivityWithExtras(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Finds the toolbar only once a layout is set; once found it is cached and made the support
     * action bar a single time, while a miss returns null and is retried on the next call.
     */
    public final Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
        }
        return toolbar;
    }



    /**
     * One logo animation dialog is created lazily and reused on later calls.
     */
    public final void showLoadingDialog() {
        if (logoDialog == null) logoDialog = new ImageLogoAnimationDialog(this);
        logoDialog.setCancelable(true);
        logoDialog.show();
    }

    // 错误提示框
    public final void showAlertDialog(String errorMessage, String titlemsg) {
        new AlertDialog.Builder(this).setTitle(titlemsg).setMessage(errorMessage).setPositiveButton(R.string.common_confirm,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        if (refreshCallback != null) {
                            refreshCallback.onRefresh();
                            dialog.dismiss();
                        }
                    }
                }).show();
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void dismissLoadingDialog() {
        if (logoDialog != null) {
            logoDialog.dismiss();
        }
    }


    /**
     * Every emitted item must be a BaseData, since onNext casts to it. A null observable is
     * reported to actionOnError as a SecurityThrowable without subscribing.
     */
    public final <T> void subscribeWithErrorHandler(final Observable<T> observable, final Action1<? super T> actionOnNext, final Action1<Throwable> actionOnError) {
        if (observable == null) {
            actionOnError.call(new SecurityThrowable("\u60a8\u8fd8\u672a\u767b\u5f55"));
            return;
        }

        // The set is replaced with a fresh one when it is null or when it is already unsubscribed.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        } else if (subscriptions.isUnsubscribed()) {
            // An unsubscribed CompositeSubscription unsubscribes anything added to it at once, so
            // reusing it would cancel the new request immediately.
            subscriptions = new CompositeSubscription();
        }
        // Work runs on a new thread and results come back on the main thread, so the callbacks
        // below may touch views; bindActivity ties delivery to this activity, and the returned
        // subscription joins the set cancelled in onDestroy.
        subscriptions.add(AppObservable.bindActivity(BaseActivity.this, observable).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                    public void call(Object x) {
                        // Each response first closes any progress dialog and applies the shared
                        // checks before the caller's own handler runs.
                        dismissProgressDialog();
                        BaseData baseData=((BaseData) x);
                        // A true isSafe posts GoToLoginEvent, yet the response is still passed on
                        // to the caller afterwards.
                        if(baseData.isSafe()){
                            EventBus.getDefault().post(new GoToLoginEvent());
                        }
                        // A non-empty exception code shows its tips as a toast.
                        if(!TextUtils.isEmpty(baseData.getExceptionCode())) {
                            showToast(baseData.getExceptionTips());
                        }
                        actionOnNext.call((T) x);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object in) {
                        Throwable throwable = (Throwable) in;
                        // only network failures offer the retry view
                        if (throwable instanceof ParseThrowable || throwable instanceof SecurityThrowable || throwable instanceof ServiceErrorThrowable || throwable instanceof ThirdLoginErrorThrowable) {
                        } else if (ll_network_error != null) {
                            ll_network_error.setVisibility(View.VISIBLE);
                            // Retry re-subscribes with the same three arguments, so the request
                            // starts over and a new subscription joins the set.
                            tvRefresh.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    subscribeWithErrorHandler(observable, actionOnNext, actionOnError);
                                }
                            });
                        }

                        // actionOnError runs for every failure, whether or not the retry view was
                        // shown.
                        actionOnError.call(throwable);

                    }
                }
                )
        );
    }

    /**
     * One Toast is reused, so quick successive messages replace the shown text rather than
     * queuing; null or empty text is ignored.
     */
    public final void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (toast == null) toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
            toast.setText(text);
            toast.show();
        }
    }

    public final void showVoucherRedPacket(String voucher, String link) {
        new VoucherRedPacketDialog(this,new VoucherRedPacketDialog.OnDismissListener() {
            @Override
            public void dismiss() {
            }
        }
        ).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component combines the application's component with this activity; inject sets
        // appClient and accountManager, so both are null before this line.
        activityComponent = DaggerActivityComponent.builder().appComponent(CaiboApp.getInstance().getAppComponent()).activityModule(new ActivityModule(this)).build();
        activityComponent.inject(this);
        // Registration lets onEvent(CloseActivityEvent) finish each live instance when that event
        // is posted; onDestroy unregisters.
        EventBus.getDefault().register(this);
        MobclickAgent.a();
        // Read here because toScaledPixels and density depend on it.
        displayMetrics = getResources().getDisplayMetrics();
        htmlFontUtil = new HtmlFontUtil();
        this.density = this.displayMetrics.density;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (subscriptions != null) {
            // Cancelling pending requests keeps their callbacks from running against a destroyed
            // activity.
            subscriptions.unsubscribe();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    public void onEvent(CloseActivityEvent event) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause is reported to MobclickAgent, matching the report made in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    hideKeyboard(view);
                    onBackPressed();
                }
            });
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.icon_toolbar_back);
            }
        }
        ButterKnife.bind(this);
        // Only layouts with a swipe-refresh view get the primary colour scheme.
        if (mSwipeRefreshLayout != null) {
            this.mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        }
    }

}
