package com.calnelin.dadloan.mvp.account.model;

/**
 * SendCodePresenter posts the number as Mobile; the type picks the endpoint.
 */
public interface SendCodeModel {
    /**
     * @param moble 手机号
     * @param type  0 注册验证码, 1 找回密码验证码
     */
    void sendCode(String moble, int type);
}
