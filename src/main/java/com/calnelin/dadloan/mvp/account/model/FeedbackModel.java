package com.calnelin.dadloan.mvp.account.model;

/**
 * FeedbackPresenter posts the two values as SessionId and Content.
 */
public interface FeedbackModel {
    /**
     * @param sessionId SessionId
     * @param content   反馈内容
     */
    void feedback(String sessionId, String content);
}
