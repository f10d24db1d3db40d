/*
 * Submits user feedback text for a session and reports the server reply to a FeedbackView.
 * feedback posts SessionId and Content to Api.FEEDBACK through OkGo. The reply is parsed with Gson
 * into Feedback and handed to feedbackSuccess before hideLoading. On a failed request, hideLoading
 * runs and then httpStatusError.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.Feedback;
import com.calnelin.dadloan.mvp.account.iview.FeedbackView;
import com.calnelin.dadloan.mvp.account.model.FeedbackModel;

import okhttp3.Call;
import okhttp3.Response;

public class FeedbackPresenter implements FeedbackModel {
    private FeedbackView feedbackView;
    private Context context;

    public FeedbackPresenter(FeedbackView feedbackView, Context context) {
        this.feedbackView = feedbackView;
        this.context = context;
    }

    @Override
    public void feedback(String sessionId,String content) {
        HttpParams params = new HttpParams();
        params.put("SessionId", sessionId);
        params.put("Content", content);
        // With POST, OkGo sends these params as a form body rather than in the URL query.
        OkGo.post(Api.FEEDBACK)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        Feedback feed=gson.fromJson(s,Feedback.class);
                        // Whether the submission was accepted is left to the view, which reads it
                        // from the parsed Feedback.
                        feedbackView.feedbackSuccess(feed);
                        feedbackView.hideLoading();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        feedbackView.hideLoading();
                        feedbackView.httpStatusError();
                    }
                });
    }
}
