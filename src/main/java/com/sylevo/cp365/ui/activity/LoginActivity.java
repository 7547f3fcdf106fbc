/*
 * Runs the patient login screen. It offers phone-and-password login through appClient, and
 * third-party login via WeChat, QQ or Huawei, where each third-party flow ends in
 * loginWithThirdParty with an openId and a type code. A success response whose user type is "2"
 * becomes a saved Account, token and preferences; chat login then starts on a worker thread, push
 * and background services start, and the user goes to MainActivity, or to CompleteUserInfoActivity
 * when the real name is empty. WeChat's answer arrives as a local broadcast, and
 * WechatAuthAsyncTask exchanges the code for an openId. QQ's answer is routed from
 * onActivityResult into BaseUiListener.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.QQUserInfo;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.ThirdLoginUnboundData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.customview.MyOtherAutoCompleteTextView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.HuaweiUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.cp365.util.VphoneUtil.UserInfoUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;
import com.sylevo.o2o.mingyi_guahao.demander.wxapi.wxutil.WeixinUtil;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {


	/**
	 * QQ SDK handles, both created in onCreate with the same app id; doQQLogin uses qqAuth for
	 * login and logout.
	 */
	public QQAuth qqAuth;
	private Tencent tencent;
	/**
	 * Receives QQ results that onActivityResult forwards through Tencent.onActivityResultData.
	 */
	BaseUiListener qqListener;
	BroadcastReceiver weixinReceiver;

	/**
	 * The value is static and built once, when the class loads, so it stays the same for the whole
	 * process. It is sent as the state of each WeChat auth request and compared in weixinReceiver,
	 * so broadcasts that answer some other request are ignored.
	 */
	public static final String wechatState = UUID.randomUUID() + "wechat_login_bydemoapp";

	@Bind(R.id.login_et_username)
	MyOtherAutoCompleteTextView loginEtUsername;
	@Bind(R.id.login_et_password)
	MyOtherAutoCompleteTextView loginEtPassword;
	@Bind(R.id.login_tv_forgetpassword)
	TextView loginTvForgetpassword;
	@Bind(R.id.login_btn_confirm)
	Button loginBtnConfirm;
	@Bind(R.id.login_btn_register)
	Button loginBtnRegister;
	WeixinUtil weixinUtil;
	public Context context;

	/**
	 * These hold the last values that login read from the input fields; they stay empty until the
	 * first attempt.
	 */
	String username = "";
	String password = "";
	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		context = this;
		//微信
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		weixinUtil = new WeixinUtil(this, wxApi);
		// The receiver is registered through LocalBroadcastManager, so it only receives broadcasts
		// sent inside this app's process.
		weixinReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Only the answer to this screen's own request carries its random state.
				if (!wechatState.equals(intent.getStringExtra("state"))) {
					return;
				}
				String code = intent.getStringExtra("code");
				// The auth code is the task's single parameter; it reaches requestAccessToken as
				// params[0].
				new WechatAuthAsyncTask().execute(new String[]{code});
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.sylevo.o2o.health_care.demander.weixinauth.RECEIVER_ACTION");
		LocalBroadcastManager.getInstance(context).registerReceiver(weixinReceiver, intentFilter);

		//qq
		qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
		qqListener = new BaseUiListener();

		// Prefills the username with the mobile number that the last successful login saved under
		// "lastAccout_loginname". Both success paths write that key.
		if (!StringUtil.isEmpty((Object) CaiboSetting.getString2(this, "lastAccout_loginname", ""))) {
			loginEtUsername.setText(CaiboSetting.getString2(this, "lastAccout_loginname", ""));
		}
		setTitle("登录");
	}

	/**
	 * Request code 0 lets onActivityResult close this screen when registration returns RESULT_OK.
	 */
	@OnClick(R.id.login_btn_register)
	public void register(View view) {
		Intent registIntent = new Intent(this, RegisterActivity.class);
		startActivityForResult(registIntent, 0);
	}

	@OnClick(R.id.login_third_huawei)
	public void huaweiLogin() {
		// The no-argument Handler is bound to the looper of the thread running the click, which is
		// the main thread. A message with what 10000 carries the Huawei UserInfo in its data
		// bundle; any other message is ignored.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 10000) {
					HuaweiUtil.UserInfo userInfo = (HuaweiUtil.UserInfo) msg.getData().get("UserInfo");
					loginWithThirdParty(userInfo.openId, "2");
				}
			}
		};

		// init receives the handler before login starts, so the login result has somewhere to
		// arrive.
		HuaweiUtil.init(this, handler);

		HuaweiUtil.login();
	}

	@OnClick(R.id.login_btn_confirm)
	public void login(View view) {
		// Checks run in order: phone format, then a non-empty password, then Util.checkPassword,
		// which must return 0. Each failure shows a toast and returns before the progress dialog
		// opens, so no dialog is left showing.
		username = loginEtUsername.getText().toString();
		password = loginEtPassword.getText().toString();

		if (!StringUtil.isPhoneNumber(username)) {
			showToast("请输入正确的手机号");
			return;
		}

		if (StringUtil.isEmpty((Object) password)) {
			showToast("请输入密码");
			return;
		}

		if (0 != Util.checkPassword(password)) {
			showToast("密码不符合规则");
			return;
		}

		showProgressDialog("正在登录，请稍后...");

		// The success action and the error action both dismiss the progress dialog opened above,
		// so it closes whatever the outcome.
		subscribeWithErrorHandler(
				appClient.login(username, password),
				new Action1<LoginData>() {
					@Override
					public void call(LoginData loginData) {
						dismissProgressDialog();
						// "0000" is the only success code handled; for any other code the server's
						// message is shown as a toast.
						if ("0000".equals(loginData.getCode())) {
							UserInfo userInfo = loginData.getUser();
							// Only user type "2" is accepted; other account types get a toast
							// asking for a patient account, and nothing is saved.
							if (loginData.getUser().getUserType().equals("2")) {

								//保存登录信息到accountinfo
								Account account = new Account();

								// Concatenating with an empty string turns the id into a string
								// whatever its type; nickName is always stored empty.
								account.userId = "" + userInfo.getUserId();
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

								CaiboApp.getInstance().setToken(loginData.getToken());
								appClient.saveSessionId(loginData.getSessionId());
								accountManager.saveAccount(account);

								CaiboSetting.putString(CaiboApp.getInstance(), "userid", account.userId);
								// An empty age is stored as -1. For example, "35" is stored as 35,
								// while a non-numeric age makes parseInt throw
								// NumberFormatException.
								CaiboSetting.putInt(CaiboApp.getInstance(), "userAge", Integer.parseInt(TextUtils.isEmpty(userInfo.getUserAge()) ? "-1" : userInfo.getUserAge()));
								CaiboSetting.putString(CaiboApp.getInstance(), "lastAccout_loginname", account.userMobile);

								// Chat login runs on a new thread, outside the main thread; the
								// user id is passed as its phoneNumber argument.
								Thread th = new Thread() {
									@Override
									public void run() {
										super.run();
										final String phoneNumber = account.userId;
										UserInfoUtil.loginIn("HCO2O", phoneNumber,
												LoginActivity.this, new UserInfoUtil.LoginListener() {
													@Override
													public void onSuccess() {

													}

													@Override
													public void onFail() {
														LoginActivity.this.showToast("lxchat fail!");
													}
												});
									}
								};
								th.start();

								LogUtils.debug("TAG", "-------userInfo.getUserName()------" + userInfo.getUserRealName());
								// With an empty real name, CompleteUserInfoActivity opens with
								// request code 1, but only if isLoggedIn() is true. Otherwise the
								// user goes to MainActivity and this screen finishes.
								if (StringUtil.isEmpty((Object) userInfo.getUserRealName())) {
									if (isLoggedIn()) {
										Intent intent = new Intent(LoginActivity.this, CompleteUserInfoActivity.class);
										startActivityForResult(intent, 1);
									}
								} else {
									Intent intent = new Intent(LoginActivity.this, MainActivity.class);
									LoginActivity.this.startActivity(intent);
									finish();
									showToast(loginData.getMessage());
								}

								// finish() does not end this callback, so the services below start
								// on every accepted login, whichever screen was opened.
								ServiceManager serviceManager = new ServiceManager(getApplicationContext());
								serviceManager.startService();
								serviceManager.bindUser(account.userId, account.nickName);

								Intent intent = new Intent(CaiboApp.getInstance(), BackGroundService.class);
								startService(intent);

								// Posted on the default EventBus so that subscribers reload the
								// home list for the new user.
								EventBus.getDefault().post(new FreshHomeListEvent());

							} else {
								showToast("请用患者账号登录");
							}
						} else {
							showToast(loginData.getMessage());
						}
					}
				},
				//error processor
				new ErrorAction(this) {
					// ErrorAction's own handling runs first; the dialog is dismissed afterwards.
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						dismissProgressDialog();
					}
				}
		);
	}

	/**
	 * @param openId
	 * @param type 0微信 1qq 2华为
	 */
	public final void loginWithThirdParty(final String openId, final String type) {
		// A response whose code is not "0000" only dismisses the dialog here; unlike the password
		// login, it shows no message.
		subscribeWithErrorHandler(
				appClient.thirdLogin(openId, type),
				new Action1<ThirdLoginData>() {
					@Override
					public void call(ThirdLoginData loginData) {
						dismissProgressDialog();
						if ("0000".equals(loginData.getCode())) {
							UserInfo userInfo = loginData.getUser();
							if (loginData.getUser().getUserType().equals("2")) {

								//保存登录信息到accountinfo
								Account account = new Account();

								account.userId = "" + userInfo.getUserId();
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

								// The third-party path saves the token but, unlike the password
								// path, does not call saveSessionId.
								CaiboApp.getInstance().setToken(loginData.getToken());
								accountManager.saveAccount(account);

								CaiboSetting.putString(LoginActivity.this, "userid", account.userId);
								CaiboSetting.putInt(LoginActivity.this, "userAge", Integer.parseInt(TextUtils.isEmpty(userInfo.getUserAge()) ? "-1" : userInfo.getUserAge()));
								CaiboSetting.putString(LoginActivity.this, "lastAccout_loginname", account.userMobile);

								Thread th = new Thread() {
									@Override
									public void run() {
										super.run();
										final String phoneNumber = account.userId;
										UserInfoUtil.loginIn("HCO2O", phoneNumber,
												LoginActivity.this, new UserInfoUtil.LoginListener() {
													@Override
													public void onSuccess() {

													}

													@Override
													public void onFail() {
														LoginActivity.this.showToast("lxchat fail!");
													}
												});
									}
								};
								th.start();

								LogUtils.debug("TAG", "-------userInfo.getUserName()------" + userInfo.getUserRealName());
								if (StringUtil.isEmpty((Object) userInfo.getUserRealName())) {
									// There is no isLoggedIn check on this path, so an empty real
									// name always opens CompleteUserInfoActivity.
									Intent intent = new Intent(LoginActivity.this, CompleteUserInfoActivity.class);
									startActivityForResult(intent, 1);
								} else {
									Intent intent = new Intent(LoginActivity.this, MainActivity.class);
									LoginActivity.this.startActivity(intent);
									finish();
									showToast(loginData.getMessage());
								}

								ServiceManager serviceManager = new ServiceManager(getApplicationContext());
								serviceManager.startService();
								serviceManager.bindUser(account.userId, account.nickName);

								Intent intent = new Intent(CaiboApp.getInstance(), BackGroundService.class);
								startService(intent);

								EventBus.getDefault().post(new FreshHomeListEvent());

							} else {
								showToast("请用患者账号登录");
							}
						}
					}
				},
				//error processor
				new ErrorAction(this) {

					@Override
					public void call(Throwable throwable) {
						// The throwable's message is parsed as BaseData JSON. Appending "" turns a
						// null message into the text "null", which Gson reads as null, so that
						// case ends in the generic failure toast.
						Gson gson = new Gson();
						BaseData bd = null;
						try {
							bd = gson.fromJson(throwable.getMessage() + "", BaseData.class);
						} catch (JsonParseException e) {
							e.printStackTrace();
						}
						if (bd == null || bd.getCode() == null) {
							showToast("请求失败");
						} else if (bd.getCode().equals("0205")) {
							if (throwable instanceof ThirdLoginErrorThrowable) {
								Gson gson2 = new Gson();
								ThirdLoginUnboundData thirdUser = gson2.fromJson(throwable.getMessage() + "", ThirdLoginUnboundData.class);

								Intent it = null;
								it = BoundPhoneActivity.newIntent(LoginActivity.this, "0", thirdUser.getThirdLoginSource(), thirdUser.getThirdLoginId());

								LoginActivity.this.startActivity(it);
							}
						} else if (bd.getCode().equals("0001")) {
							showToast("用户名或者密码不正确");
						} else if (bd.getCode().equals("9999")) {
							showToast("请求失败");
							// Codes "9999" and any unlisted code also log out of Huawei; "0205"
							// and "0001" do not.
							HuaweiUtil.logout();
						} else {
							showToast(bd.getMessage());
							HuaweiUtil.logout();
						}
						// The push service is started after every error branch, without binding a
						// user.
						ServiceManager serviceManager = new ServiceManager(getApplicationContext());
						serviceManager.startService();
						dismissProgressDialog();
					}
				}
		);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 comes from registration and 1 from completing user info; RESULT_OK from
		// either closes login. Every other result, including QQ's, falls through to the SDK below.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			finish();
		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			finish();
		} else {
			//qq登录回调
			Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		// The receiver is unregistered here so that the broadcast manager no longer keeps a
		// reference to this finished activity.
		if (weixinReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(weixinReceiver);
		}
		super.onDestroy();
	}

	@OnClick(R.id.login_tv_forgetpassword)
	public void forgetPassword(View view) {
		Intent intent = new Intent(this, FindPasswordConfirmActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.login_callphone)
	public void callPhone(View view) {
		// ACTION_CALL dials straight away rather than opening the dialer, which needs the
		// CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-0000-000"));
		startActivity(intent);
	}

	@OnClick(R.id.login_third_wechat)
	public void doWechatLogin() {
		// Despite its name, the flag only records whether WeChat is installed.
		boolean isPaySupported = WeixinUtil.isWeixinInstalled(context);
		if (isPaySupported) {
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			// The shared random state lets weixinReceiver accept only the answer to this request.
			req.state = wechatState;
			wxApi.sendReq(req);
		} else {
			showToast("未安装微信");
		}
	}

	@OnClick(R.id.login_third_qq)
	public void doQQLogin() {

		// When the QQ session is still valid, a tap logs out instead of starting login. Each login
		// gets a new BaseUiListener, which reports its result through onComplete.
		if (Tencent.a(this)) {
			if (!qqAuth.isSessionValid()) {
				BaseUiListener listener = new BaseUiListener();
				qqAuth.login(this, "all", listener);
			} else {
				qqAuth.logout(this);
			}
		}

	}

	private class BaseUiListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			// The response's text form is parsed into QQUserInfo, and its openid is sent with type
			// "1". Cancel and error do nothing, so no dialog or toast appears for them.
			String str = response.toString();
			Gson g = new Gson();
			QQUserInfo qqUserInfo = g.fromJson(str, QQUserInfo.class);
			loginWithThirdParty(qqUserInfo.getOpenid(), "1");
		}

		@Override
		public void onCancel() {

		}

		@Override
		public void onError(UiError uiError) {

		}
	}

	public class WechatAuthAsyncTask extends AsyncTask {

		public WechatAuthAsyncTask() {
		}

		/**
		 * The request URL is built from the "weixin.backend" system property, defaulting to the
		 * public WeChat API host, plus the auth code in params[0]. The method returns the response
		 * body, "error" for a non-200 status, or "exception" for a network failure.
		 */
		private String requestAccessToken(String... params) {
			String response = "";
			String url = System.getProperty("weixin.backend", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid="
					+ "YOUR_WECHAT_APP_ID" //appid
					+ "&secret="
					+ "YOUR_WECHAT_APP_SECRET"//secret
					+ "&code="
					+ params[0]//code
					+ "&grant_type=authorization_code";

			HttpGet httpGet = new HttpGet(url);
			httpGet.getParams().getParameter("true");
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse;
			try {
				httpResponse = httpClient.execute(httpGet);
				int rc = httpResponse.getStatusLine().getStatusCode();
				if (rc == HttpStatus.SC_OK) {
					HttpEntity entity = httpResponse.getEntity();
					InputStream is = entity.getContent();

					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is));
					try {
						String line = "";
						// Lines are joined without separators, which leaves a JSON body still
						// parseable.
						while ((line = reader.readLine()) != null) {
							response += line;
						}
					} finally {
						reader.close();
						is.close();
					}
				} else {
					response = "error";
				}

			} catch (ClientProtocolException e) {
				e.printStackTrace();
				response = "exception";
			} catch (IOException e) {
				e.printStackTrace();
				response = "exception";
			} finally {
				// Shutting down the connection manager in finally releases the client on every
				// path, including failures.
				httpClient.getConnectionManager().shutdown();
			}

			return response;
		}

		@Override
		protected Object doInBackground(Object[] params) {

			// The array can be cast to String[] because execute is always called here with a
			// String[] holding the code.
			return requestAccessToken((String[]) params);
		}

		@Override
		protected void onPostExecute(Object val) {
			String value = (String) val;
			super.onPostExecute(value);

			// Stops on either failure marker from requestAccessToken, so the marker text never
			// reaches the JSON parser.
			if (value.equals("error") || value.equals("exception")) {
				return;
			}

			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(value);
				String accessToken = jsonObject.optString("access_token");
				String openId = jsonObject.optString("openid");
				// Login needs only the openId: a missing or empty openid stops here, otherwise it
				// is sent with type "0".
				if (TextUtils.isEmpty(openId)) {
					return;
				}
				loginWithThirdParty(openId, "0");
				return;
			} catch (JSONException e) {
				// Malformed JSON is only logged, and no login takes place.
				e.printStackTrace();
			}
		}
	}

}
