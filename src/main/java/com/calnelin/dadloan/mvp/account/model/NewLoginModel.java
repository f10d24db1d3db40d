package com.calnelin.dadloan.mvp.account.model;

/**
 * NewLoginPresenter posts phone and code as mobile and vcode, adding the channel and app name.
 */
public interface NewLoginModel {
    /**
     * @param phone 手机号
     * @param code  验证码
     */
    void login(String phone, String code);
}
