/*
 * Receives the WeChat SDK's callback intent, passes it to the SDK's handler with this activity as
 * the event handler, and closes at once. A successful authorization response sends its code and
 * state in a local broadcast. Every other response type goes out as a system-wide broadcast,
 * whatever its error code.
 */
package com.sylevo.o2o.mingyi_guahao.demander.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调：授权登录的应答把 code 广播给登录页，分享的应答广播给订单页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // For authorization, any error code other than ERR_OK sends nothing at all.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Intent intent = new Intent("com.sylevo.o2o.health_care.demander.weixinauth.RECEIVER_ACTION");
                intent.putExtra("code", ((SendAuth.Resp) resp).code);
                intent.putExtra("state", ((SendAuth.Resp) resp).state);
                // A local broadcast reaches only receivers registered with LocalBroadcastManager
                // in this process.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        } else {
            // Sent without extras, so receivers learn only that a non-authorization response
            // arrived.
            sendBroadcast(new Intent("com.sylevo.caibo.weixinshare.RECEIVER_ACTION"));
        }
    }
}
