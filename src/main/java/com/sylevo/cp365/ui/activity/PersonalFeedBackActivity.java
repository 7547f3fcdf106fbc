/*
 * Lets the signed-in user type feedback and send it to the server. onCreate binds the views, makes
 * the activity the submit button's click listener and copies the account's id, real name and
 * mobile into fields. onClick reads the text and, when both id and text are non-empty, sends all
 * five values through appClient while a progress dialog shows. A "0000" reply closes the screen
 * and any other code shows the server's message. An error goes to ErrorAction before the dialog is
 * dismissed.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

public class PersonalFeedBackActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.my_feedback_edit)
    EditText myFeedbackEdit;
    @Bind(R.id.my_feedback_commit_btn)
    Button myFeedbackCommitBtn;


    String userId = "";
    String userTrueName = "";
    String userMobile = "";
    String feedbackType = "";
    String feedbackContent = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        myFeedbackCommitBtn.setOnClickListener(this);
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        userTrueName = CaiboApp.getInstance().getCurrentAccount().trueName;
        userMobile = CaiboApp.getInstance().getCurrentAccount().userMobile;
        // Every submission from this screen uses feedback type "1".
        feedbackType = "1";
    }


    @Override
    public void onClick(View view) {
        if (view.equals(myFeedbackCommitBtn)) {
            feedbackContent = myFeedbackEdit.getText().toString();
            // With empty text or no user id the tap does nothing: no toast and no request.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(feedbackContent)) {
                showProgressDialog("正在联网，请稍后...");
                subscribeWithErrorHandler(appClient.saveFeedBack(userId, feedbackContent, userTrueName, userMobile, feedbackType),
                new Action1() {
                    @Override
                    public void call(Object object) {
                        FeedBackData feedBackData = (FeedBackData)object;
                        // Dismissing before the code check closes the dialog whether the server
                        // accepts or rejects the feedback.
                        dismissProgressDialog();
                        if (feedBackData.code.equals("0000")) {
                            showToast("提交成功");
                            finish();
                        } else {
                            showToast(feedBackData.message);
                        }
                    }
                },new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // The failure goes through ErrorAction's own handling first, then the
                        // dialog is closed so the user can retry.
                        super.call(throwable);
                        dismissProgressDialog();
                    }
                });
            }
        }
    }
}
