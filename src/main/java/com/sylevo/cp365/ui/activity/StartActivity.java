/*
 * Splash screen that decides where the app opens. onCreate goes fullscreen, sets the layout and
 * posts one message to initHandler, whose handler does the work after onCreate returns. It may
 * report the device to the server on first use or after a version change. It then either waits
 * three seconds and opens the intro or main screen, or logs in with the saved token and opens
 * MainActivity. Flags stored through CaiboSetting ("isFirstUse", "isVersionUpdate", "isDummy")
 * carry state between launches, and the requests run independently, each error handler opening
 * MainActivity and finishing on its own.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.DefaultEncryption;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.UserInfoUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

public class StartActivity extends BaseActivity {
    String savedVersion = "";
    @Bind(R.id.gif_imgview)
    ImageView gifImg;

    /**
     * Created during field initialisation on the main thread, so it handles messages on the main
     * looper; the single message queued by onCreate starts the whole startup sequence.
     */
    Handler initHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // delayHandler is only assigned here, so it exists only once the startup message has
            // been handled; the three-second navigation below and onDestroy both use it.
            delayHandler = new Handler();

            // Report the device once, on the first launch
            if (!CaiboSetting.getBooleanOr(StartActivity.this, "isFirstUse", false)){
                LogUtils.log("TAG","--doInsertMacCode-oncreate---");
                LogUtils.log("TAG","--doInsertMacCode----");
                // The flag is written whatever the reply: true for code "0000", false otherwise,
                // so a report that is not accepted is tried again on the next launch.
                subscribeWithErrorHandler(appClient.insertMacCode(), new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (((BaseData)o).getCode().equals("0000")) {
                            LogUtils.log("TAG","--doInsertMacCode-call---");
                            CaiboSetting.putBoolean(StartActivity.this,"isFirstUse",true);
                        } else {
                            LogUtils.log("TAG","--doInsertMacCode-else---");
                            CaiboSetting.putBoolean(StartActivity.this,"isFirstUse",false);
                        }
                    }
                }, new ErrorAction(StartActivity.this) { @Override
                public final void handleError(Throwable throwable) {
                    // On an error the report is dropped and the splash goes straight to
                    // MainActivity, even while the later steps below are still running.
                    super.handleError(throwable);
                    Intent localIntent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(localIntent);
                    finish();
                }
                });
            }
            // Report again whenever the app version has changed
            savedVersion = CaiboSetting.getString(StartActivity.this, "isVersionUpdate", CaiboApp.getInstance().getVersionName());
            // The stored value defaults to the current version name, so with nothing stored the
            // two match and no report is sent; e.g. a stored "1.0" with the app now at "1.1" sends
            // one report.
            if (!savedVersion.equals(CaiboApp.getInstance().getVersionName())) {
                subscribeWithErrorHandler(appClient.insertMacCode(), new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // On "0000" the new version name is stored and later launches skip the
                        // report; any other code writes the old value back, keeping the mismatch
                        // so the report repeats next launch.
                        if (((BaseData)o).getCode().equals("0000")) {
                            CaiboSetting.putString(StartActivity.this,"isVersionUpdate", CaiboApp.getInstance().getVersionName());
                        } else {
                            CaiboSetting.putString(StartActivity.this,"isVersionUpdate", savedVersion);
                        }
                    }
                }, new ErrorAction(StartActivity.this) { @Override
                public final void handleError(Throwable throwable) {
                    // Same fallback as the first-use report: give up on the report and open
                    // MainActivity.
                    super.handleError(throwable);
                    Intent localIntent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(localIntent);
                    finish();
                }
                });
            }

            // Without a saved token show the intro screen once, otherwise log in with the token
            if (CaiboApp.getInstance().getLoginToken() == null) {
                // Runs after 3000 ms on the main thread; onDestroy removes it if the activity is
                // destroyed first, and then no screen is opened.
                delayHandler.postDelayed(new Runnable() {
                    public void run() {
                        // "isDummy" is set the first time DummyActivity is shown, so the intro
                        // appears only on the first launch without a token and later ones go to
                        // MainActivity.
                        if (CaiboSetting.getBooleanOr(StartActivity.this, "isDummy", false)) {
                            startActivity(new Intent(StartActivity.this, MainActivity.class));
                        } else {
                            startActivity(new Intent(StartActivity.this, DummyActivity.class));
                            CaiboSetting.putBoolean(StartActivity.this, "isDummy", true);
                        }
                        finish();
                    }
                }, 3000);
            } else {
                try {
                    // The token bytes are AES-encrypted before being sent; anything thrown while
                    // building or subscribing this request lands in the catch below, which still
                    // opens MainActivity.
                    subscribeWithErrorHandler(appClient.loginByToken(DefaultEncryption.encryptAes(CaiboApp.getInstance().getLoginToken().getBytes(), "YOUR_AES_KEY_16B")),
                            new Action1<Object>() {
                                @Override
                                public void call(Object o) {
                                    LoginData loginData = (LoginData) o;
                                    if ("0000".equals(loginData.getCode())) {
                                        UserInfo userInfo = loginData.getUser();
                                        // Only userType "2" is accepted; any other type gets a
                                        // toast and is logged out, and a reply other than "0000"
                                        // is logged out as well. Every branch then opens
                                        // MainActivity.
                                        if (loginData.getUser().getUserType().equals("2")) {
                                            // Copies the server's UserInfo into a local Account;
                                            // userId + "" turns the id into a String whatever its
                                            // type, and nickName is always left blank.
                                            final Account account = new Account();
                                            account.userId = userInfo.getUserId() + "";
                                            account.userMobile = userInfo.getUserMobile();
                                            account.nickName = "";
                                            account.trueName = userInfo.getUserRealName();
                                            account.userType = userInfo.getUserType();
                                            account.userName = userInfo.getUserName();
                                            account.userAccountStatus = userInfo.getUserAccountStatus();
                                            account.userHeadPicUrl = userInfo.getUserHeadPicUrl();
                                            account.userSex = userInfo.getUserSex();
                                            account.userIdCardNo = userInfo.getUserIdCardNo();
                                            account.userStatus = userInfo.getUserStatus();

                                            // The account and the session id are stored before
                                            // MainActivity is started further down.
                                            accountManager.saveAccount(account);

                                            appClient.saveSessionId(loginData.getSessionId());

                                            // UserInfoUtil.loginIn runs on its own thread and is
                                            // not waited for; its listener ignores both outcomes,
                                            // so navigation goes ahead regardless of its result.
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    super.run();
                                                    UserInfoUtil.loginIn("YOUR_APP_ID", account.userId, StartActivity.this, new UserInfoUtil.LoginListener() {

                                                        @Override
                                                        public void onFail() {

                                                        }

                                                        @Override
                                                        public void onSuccess() {

                                                        }
                                                    });
                                                }
                                            }.start();
                                            // Only a user with a non-empty real name is treated as
                                            // verified here: that triggers onVerifiedUserLogin and
                                            // starts BackGroundService.
                                            if(!StringUtil.isEmpty((Object) userInfo.getUserRealName())) {
                                                CaiboApp.getInstance().onVerifiedUserLogin();
                                                Intent serviceIntent = new Intent(StartActivity.this, BackGroundService.class);
                                                startService(serviceIntent);
                                            }
                                        } else {
                                            showToast("请用患者账号登录");
                                            CaiboApp.getInstance().logout();
                                        }
                                    }else {
                                        CaiboApp.getInstance().logout();
                                    }
                                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, new ErrorAction(StartActivity.this) {
                        @Override
                        public final void handleError(Throwable throwable) {
                            // A ServiceErrorThrowable shows its message without super.handleError;
                            // any other error goes to super.handleError. Both move on to MainActivity.
                            if (throwable instanceof ServiceErrorThrowable) {
                                showToast(throwable.getMessage());
                            } else {
                                super.handleError(throwable);
                            }
                            Intent intent = new Intent(StartActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }

    };



    /**
     * Assigned in initHandler's handleMessage; holds the delayed navigation to the intro or main
     * screen.
     */
    Handler delayHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        // Queuing a message instead of doing the work inline lets onCreate return before any
        // request or navigation starts.
        initHandler.sendEmptyMessage(0);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // A null argument matches every pending callback and message, so this cancels the
        // three-second navigation if it has not fired yet.
        delayHandler.removeCallbacksAndMessages(null);
    }


}
