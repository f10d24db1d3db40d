/*
 * Sends user feedback. The commit button trims the text, refuses empty input, shows the progress
 * dialog and hands the text and the session id to the presenter. The reply arrives in
 * feedbackSuccess, and the dialog is closed in hideLoading.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.Feedback;
import com.calnelin.dadloan.mvp.account.iview.FeedbackView;
import com.calnelin.dadloan.mvp.account.model.FeedbackModel;
import com.calnelin.dadloan.mvp.account.presenter.FeedbackPresenter;

/**
 * Feedback form. Sends the text with the extra "sessionId"; empty text is refused. The server's
 * message is shown; a success closes the screen.
 */
public class FeedbackActivity extends BaseActivity implements FeedbackView {

    private EditText feedbackEt;
    private FeedbackModel feedbackModel;
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback, "意见反馈", 0);
        // Null if the caller set no such extra.
        sessionId = getIntent().getStringExtra("sessionId");
        feedbackEt = (EditText) findViewById(R.id.feedback_et);
        feedbackModel = new FeedbackPresenter(this, mContext);

        findViewById(R.id.feedback_commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of spaces counts as empty.
                String content = feedbackEt.getText().toString().trim();
                if (content.isEmpty()) {
                    showToast("请输入反馈内容");
                    return;
                }
                showProgressDialog("正在提交...");
                feedbackModel.feedback(sessionId, content);
            }
        });
    }

    @Override
    public void feedbackSuccess(Feedback data) {
        showToast(data.getMessage());
        // Status 1 closes the screen. Any other status leaves the typed text in place so it can be
        // sent again.
        if (data.getStatus() == 1) {
            hideKeyboard(feedbackEt);
            finish();
        }
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }
}
