/*
 * Fills the personal header from the current account and routes each entry tap to its screen.
 * onCreateView inflates the layout, keeps the head image and name views, and registers the
 * fragment as the click listener for each id in ENTRIES. showAccount redraws the header on every
 * resume, and again whenever the fragment is shown after being hidden. onClick checks login first,
 * handles logout through a confirm dialog, and otherwise starts the Intent picked by its switch.
 * After logout the header is redrawn, whether the server call succeeds or fails.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

/**
 * The Mine tab of MainActivity: the logged-in user, the personal screens and logout. Without a
 * login every entry opens LoginActivity.
 */
public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each id here must exist in activity_personal, because onCreateView calls setOnClickListener
     * on findViewById's result with no null check. An id added here without its own case in
     * onClick falls to the default branch and opens PersonalInfoActivity.
     */
    private static final int[] ENTRIES = {R.id.personal_head_ll, R.id.personal_orders, R.id.personal_inquiries, R.id.personal_doctors,
            R.id.personal_addresses, R.id.personal_patients, R.id.personal_charge, R.id.personal_draw, R.id.personal_coupons,
            R.id.personal_howgetcoupons, R.id.personal_love, R.id.personal_messages, R.id.personal_truename, R.id.personal_info,
            R.id.personal_feedback, R.id.personal_setting, R.id.personal_logout_btn};

    /**
     * The inflated root is kept so that showAccount can look up the logout button again on each
     * refresh.
     */
    View view;
    ImageView headImg;
    TextView nameView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.activity_personal, container, false);
        headImg = (ImageView) view.findViewById(R.id.personal_head_img);
        nameView = (TextView) view.findViewById(R.id.personal_name);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showAccount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showAccount();
        }
    }

    /**
     * The account is read on every call rather than cached, so the header always reflects the
     * current login.
     */
    void showAccount() {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        // With no account the logout button is hidden. onClick still sends any tapped entry to
        // login.
        if (account == null) {
            nameView.setText("登录/注册");
            headImg.setImageResource(R.drawable.icon_head_default);
            view.findViewById(R.id.personal_logout_btn).setVisibility(View.GONE);
        } else {
            // TextUtils.isEmpty treats null and empty alike, so an account without a real name
            // shows its mobile number.
            nameView.setText(TextUtils.isEmpty(account.trueName) ? account.userMobile : account.trueName);
            GlideUtil.loadImage(getActivity(), account.userHeadPicUrl, headImg, R.drawable.icon_head_default);
            view.findViewById(R.id.personal_logout_btn).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The login check comes before the logout check, so a logged-out tap on any entry never
        // reaches the switch.
        if (!isLoggedIn()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        if (v.getId() == R.id.personal_logout_btn) {
            confirmLogout();
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.personal_orders:
                // The orders and inquiries entries open the same activity, told apart only by the
                // int: 1 here and 0 below.
                intent = MyOrderListActivity.createIntent(getActivity(), 1);
                break;
            case R.id.personal_inquiries:
                intent = MyOrderListActivity.createIntent(getActivity(), 0);
                break;
            case R.id.personal_doctors:
                intent = new Intent(getActivity(), MyNurseActivity.class);
                break;
            case R.id.personal_addresses:
                // The addresses and patients entries both open MyAddressListActivity, told apart
                // only by 99 and 999.
                intent = MyAddressListActivity.newIntent(getActivity(), 99);
                break;
            case R.id.personal_patients:
                intent = MyAddressListActivity.newIntent(getActivity(), 999);
                break;
            case R.id.personal_charge:
                intent = new Intent(getActivity(), ChargeActivity.class);
                break;
            case R.id.personal_draw:
                intent = new Intent(getActivity(), InternetBankDrawActivity.class);
                break;
            case R.id.personal_coupons:
                intent = MyCouponsActivity.createIntent(getActivity(), "0", "", "", "", "", "", "", "");
                break;
            case R.id.personal_howgetcoupons:
                intent = new Intent(getActivity(), HowGetCouponsActivity.class);
                break;
            case R.id.personal_love:
                intent = new Intent(getActivity(), MyHealthyActivity.class);
                break;
            case R.id.personal_messages:
                intent = new Intent(getActivity(), MessageCenterActivity.class);
                break;
            case R.id.personal_truename:
                intent = new Intent(getActivity(), TrueNameCheckActivity.class);
                break;
            case R.id.personal_feedback:
                intent = new Intent(getActivity(), PersonalFeedBackActivity.class);
                break;
            case R.id.personal_setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                break;
            default: // the head and personal_info
                intent = new Intent(getActivity(), PersonalInfoActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * Cancel has a null listener, so it only dismisses the dialog. The progress dialog and the
     * server call start only after the user confirms.
     */
    void confirmLogout() {
        new AlertDialog.Builder(getActivity()).setMessage("确定退出当前账号？").setNegativeButton("取消", null)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDialog("正在退出...");
                        // Both actions close the progress dialog and redraw the header, so the
                        // screen never stays blocked after the request ends.
                        subscribeWithErrorHandler(appClient.logOut(), new Action1<BaseData>() {
                            @Override
                            public void call(BaseData baseData) {
                                closeDialog();
                                // The local login is cleared only after the server replies.
                                // showAccount then finds no account and hides the logout button.
                                CaiboApp.getInstance().logout();
                                showAccount();
                            }
                        }, new ErrorAction(getActivity()) {
                            @Override
                            public void call(Throwable throwable) {
                                // After the base ErrorAction handling, the local login is left in
                                // place, so showAccount redraws the still logged-in header.
                                super.call(throwable);
                                closeDialog();
                                showAccount();
                            }
                        });
                    }
                }).show();
    }
}
