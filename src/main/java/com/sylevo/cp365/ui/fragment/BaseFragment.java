/*
 * Base class for the app's fragments. In onCreate it fills appClient and accountManager through
 * Dagger, and it offers one reusable progress dialog, one reusable toast and dp-to-pixel
 * conversion. Network calls go through subscribeWithErrorHandler, which adds each subscription to
 * a shared CompositeSubscription that onDestroy ends. Results arrive on the main thread, and any
 * exception tip they carry is toasted before the caller's handler runs.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.customview.MDProgressDialog;
import com.sylevo.cp365.di.component.DaggerFragmentComponent;
import com.sylevo.cp365.di.module.FragmentModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.util.AccountManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base for the app's fragments: injection, a progress dialog, toasts and network subscriptions
 * that end with the fragment, as BaseActivity does for screens.
 */
public class BaseFragment extends Fragment {
    /**
     * Filled during onCreate, so it is null in any code that runs before that.
     */
    @Inject
    protected AppClient appClient;
    @Inject
    AccountManager accountManager;

    /**
     * Holds every network subscription started here; once unsubscribed it is replaced by a fresh
     * one the next time a call subscribes.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    private MDProgressDialog progressDialog;
    private Toast toast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens after super.onCreate, through a component built from the app-wide
        // component plus this fragment's module.
        DaggerFragmentComponent.builder().appComponent(CaiboApp.getInstance().getAppComponent()).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before super.onDestroy stops pending results from reaching handlers after
        // the fragment is destroyed.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    public static boolean isLoggedIn() {
        return CaiboApp.getInstance().getCurrentAccount() != null;
    }

    public final int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.0, so the result is 5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void showDialog(String message) {
        // An empty message or a detached fragment shows nothing; the dialog is made on first use
        // and then reused, and the user can cancel it.
        if (!TextUtils.isEmpty(message) && getActivity() != null) {
            if (progressDialog == null) progressDialog = new MDProgressDialog(getActivity());
            progressDialog.setMessage(message);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }

    public final void closeDialog() {
        // Does nothing if showDialog never created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void showToast(String text) {
        if (!TextUtils.isEmpty(text) && getActivity() != null) {
            // One Toast is kept and retexted, so a new message replaces the one on screen instead
            // of queuing behind it.
            if (toast == null) toast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
            toast.setText(text);
            toast.show();
        }
    }

    /**
     * A null observable (not logged in) is reported to actionOnError as a SecurityThrowable.
     */
    public final <T> void subscribeWithErrorHandler(Observable<T> observable, final Action1<? super T> actionOnNext, final Action1<Throwable> actionOnError) {
        // A null observable is reported as an error with a fixed message and nothing is
        // subscribed.
        if (observable == null) {
            actionOnError.call(new SecurityThrowable("\u60a8\u8fd8\u672a\u767b\u5f55"));
            return;
        }
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        // bindFragment ties delivery to this fragment, the work runs on a new thread and the
        // results come back on the main thread.
        subscriptions.add(AppObservable.bindFragment(this, observable).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
            @Override
            public void call(T x) {
                // Each emitted value is cast to BaseData, so T must be a BaseData type or the cast
                // throws.
                BaseData baseData = (BaseData) x;
                // The exception tip is only toasted; actionOnNext still runs with the same value.
                if (!TextUtils.isEmpty(baseData.getExceptionCode())) {
                    showToast(baseData.getExceptionTips());
                }
                actionOnNext.call(x);
            }
        }, actionOnError));
    }
}
