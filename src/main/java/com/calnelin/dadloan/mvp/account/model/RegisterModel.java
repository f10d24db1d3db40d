package com.calnelin.dadloan.mvp.account.model;

/**
 * RegisterPresenter posts the five values as Mobile, Pwd, VCode, Channel and App.
 */
public interface RegisterModel {
    /**
     * @param mobel   手机号
     * @param pwd     密码
     * @param code    验证码
     * @param channel 渠道
     * @param appName 应用名
     */
    void appRegister(String mobel, String pwd, String code, String channel, String appName);
}
