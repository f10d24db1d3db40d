package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Feedback;

/**
 * FeedbackPresenter calls feedbackSuccess and then hideLoading. On failure hideLoading comes before
 * httpStatusError.
 */
public interface FeedbackView {
    void feedbackSuccess(Feedback data);

    void hideLoading();

    void httpStatusError();
}
