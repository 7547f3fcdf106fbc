/*
 * Lets the user share to WeChat friends, WeChat moments, QQ or Qzone. The main constructor stores
 * the share content, context, activity and QQ objects, wires the five clickable views to onClick,
 * and creates the WeChat API handle. onClick routes each choice: WeChat goes through sendToWeixin,
 * the QQ targets get a Bundle passed to tencent.a, and cancel defers to the callback. Every share
 * choice dismisses the dialog afterwards.
 */
package com.sylevo.cp365.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.ui.activity.MGRegistrationOrderGreenActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;
import com.sylevo.o2o.mingyi_guahao.demander.wxapi.wxutil.WeixinUtil;

import java.util.ArrayList;

public class ShareToWhereDialog extends BaseDialog implements View.OnClickListener {
	private IRespCallBack callback;
	LinearLayout wxFriendLayout;
	LinearLayout wxMomentsLayout;
	LinearLayout qqLayout;
	LinearLayout qzoneLayout;
	Tencent tencent;
	private IWXAPI wxApi;
	WeixinUtil weixinUtil;
	private Button cancelButton;
	Context context2;
	Activity activity;
	TextView tipView;
	/**
	 * The caller sets this before tapping a QQ target; buildImageUrl may rewrite it.
	 */
	public String imageUrl = "";

	String titleText = "";
	String shareContent = "";
	BaseUiListener uiListener;

	public ShareToWhereDialog(Context context, IRespCallBack callBack) {
		// The context is cast to Activity, so it must be an Activity or construction throws
		// ClassCastException. The share content starts empty.
		this(context, (Activity) context, callBack, "", new BaseUiListener(), Tencent.createInstance("YOUR_QQ_APP_ID", context));
	}

	public ShareToWhereDialog(Context context, Activity activity, IRespCallBack callBack, String shareContent,
			String title, String content) {
		this(context, activity, callBack, shareContent, new BaseUiListener(), Tencent.createInstance("YOUR_QQ_APP_ID", context));
		// The title is stored after the main constructor has run, so it replaces the empty
		// default.
		this.titleText = title;
	}

	public ShareToWhereDialog(Context context, Activity activity, IRespCallBack callBack, String shareContent,
			BaseUiListener uiListener, Tencent tencent) {
		super(context, (byte) 0);
		inflateLayout(R.layout.control_sharetowhere_dialog);
		// The content view must be set before the findViewById calls below.
		setContentView(this.getContentView());
		this.callback = callBack;
		this.context2 = context;
		this.activity = activity;
		this.shareContent = shareContent;
		this.tencent = tencent;
		this.uiListener = uiListener;
		// Writes false to the stored iscreatesharedialog flag each time a dialog is built.
		CaiboSetting.putBoolean(context2, "iscreatesharedialog", false);
		tipView = (TextView) findViewById(R.id.dialog_tip);
		// The tip is hidden only when the host is MGRegistrationOrderGreenActivity.
		if (this.activity instanceof MGRegistrationOrderGreenActivity) {
			tipView.setVisibility(View.GONE);
		} else {
			tipView.setVisibility(View.VISIBLE);

		}

		this.cancelButton = ((Button) findViewById(R.id.control_alarmdialog_cancle));
		this.cancelButton.setOnClickListener(this);

		wxFriendLayout = (LinearLayout) findViewById(R.id.wxfriend_share_tv);
		wxFriendLayout.setOnClickListener(this);

		wxMomentsLayout = (LinearLayout) findViewById(R.id.wxpeny_share_tv);
		wxMomentsLayout.setOnClickListener(this);

		qqLayout = (LinearLayout) findViewById(R.id.qq_share_tv);
		qqLayout.setOnClickListener(this);

		qzoneLayout = (LinearLayout) findViewById(R.id.qz_share_tv);
		qzoneLayout.setOnClickListener(this);

		// The WeChat handle is created once per dialog and handed to the WeixinUtil helper that
		// sendToWeixin uses.
		wxApi = WXAPIFactory.createWXAPI(context2, "YOUR_WX_APP_ID");
		weixinUtil = new WeixinUtil(context2, wxApi);
	}

	private void sendToWeixin(int scene, String content) {
		// When WeChat is not installed, nothing is sent and a short toast is shown instead.
		if (WeixinUtil.isWeixinInstalled(context2))
			weixinUtil.share(scene, content);
		else
			Toast.makeText(context2, "未安装微信", Toast.LENGTH_SHORT).show();
	}

	// Prefixes relative paths with the file host; updates the field in place.
	private String buildImageUrl() {
		// Example: img/a.png becomes the host followed by img/a.png. A value that starts with
		// http, or an empty one, is returned unchanged. Because the field is rewritten, calling
		// this again does not add the prefix twice.
		if (!StringUtil.isEmpty((Object) this.imageUrl) && !this.imageUrl.startsWith("http"))
			this.imageUrl = "http://static.example/" + this.imageUrl;
		return this.imageUrl;
	}

	@Override
	public void onClick(View view) {
		// Cancel closes the dialog only on a true answer to -1. The share branches below dismiss
		// unconditionally once they have handed off.
		if (view.equals(this.cancelButton)) {
			if (this.callback.onResponse(-1)) {
				dismiss();
			}
		} else if (view.equals(this.wxFriendLayout)) {
			// The friend layout sends scene 0 and the moments layout sends scene 1, both with the
			// same share content.
			sendToWeixin(0, this.shareContent);
			dismiss();
		} else if (view.equals(this.wxMomentsLayout)) {
			sendToWeixin(1, this.shareContent);
			dismiss();
		} else if (view.equals(this.qqLayout)) {
			Bundle params = new Bundle();
			// For QQ, the app name goes under both title and appName, targetUrl comes from
			// buildImageUrl, and shareContent is sent as imageLocalUrl. The bundle, activity and
			// uiListener are then passed to tencent.a.
			params.putInt("req_type", 1);
			params.putString("title", context2.getString(R.string.app_name));

			params.putString("targetUrl", buildImageUrl());

			params.putString("imageLocalUrl", this.shareContent);
			params.putString("appName", context2.getString(R.string.app_name));
			tencent.a(this.activity, params, uiListener);

			dismiss();
		} else if (view.equals(this.qzoneLayout)) {
			Bundle params = new Bundle();
			params.putInt("req_type", 1);
			params.putString("title", context2.getString(R.string.app_name));
			params.putString("targetUrl", buildImageUrl());
			ArrayList<String> imageList = new ArrayList<String>();
			imageList.add(this.shareContent);
			// Unlike the QQ branch, Qzone sends shareContent under the imageUrl key rather than
			// imageLocalUrl.
			params.putString("imageUrl", this.shareContent);

			params.putString("appName", "医护到家YOUR_QQ_APP_ID");

			tencent.a(this.activity, params, uiListener);

			dismiss();
		}
	}

	public void show() {
		super.show();
	}
}
