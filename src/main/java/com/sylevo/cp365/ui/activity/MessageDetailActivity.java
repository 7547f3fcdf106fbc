/*
 * Shows one message-centre notice. onCreate sets the layout, shows a progress dialog, and requests
 * the notice using the msgId extra and the current account's user id. The title, creation date and
 * content are then written into three text views. A reply whose code is not "0000", or whose data
 * is null, leaves the views blank and shows the server message as a toast.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.SelectMessageData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

/**
 * One message of the message centre, loaded by the extra msgId.
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        setTitle("消息详情");
        final TextView titleView = (TextView) findViewById(R.id.message_detail_title);
        final TextView timeView = (TextView) findViewById(R.id.message_detail_time);
        final TextView contentView = (TextView) findViewById(R.id.message_detail_content);
        showProgressDialog("正在加载...");
        // getStringExtra yields null when the caller sent no msgId, and that null is passed to the
        // request as is.
        subscribeWithErrorHandler(appClient.selectMessageNoticeContent(getIntent().getStringExtra("msgId"), CaiboApp.getInstance().getCurrentAccount().userId),
                new Action1<SelectMessageData>() {
                    @Override
                    public void call(SelectMessageData messageData) {
                        // The code is checked before getData() is read, so a failed reply never
                        // writes its fields into the views.
                        if (messageData.getCode().equals("0000") && messageData.getData() != null) {
                            titleView.setText(messageData.getData().getTITLE());
                            timeView.setText(messageData.getData().getCREATE_DATE_STR());
                            contentView.setText(messageData.getData().getCONTENT());
                        } else {
                            showToast(messageData.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // ErrorAction's own handling runs before the progress dialog is dismissed.
                        super.call(throwable);
                        dismissProgressDialog();
                    }
                });
    }
}
