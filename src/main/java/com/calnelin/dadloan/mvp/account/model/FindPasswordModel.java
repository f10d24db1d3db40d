package com.calnelin.dadloan.mvp.account.model;

/**
 * FindPwPresenter posts the four values as Mobile, Pwd, ConfirmPwd and VCode.
 */
public interface FindPasswordModel {
    /**
     * @param Mobile     手机号
     * @param Pwd        新密码
     * @param ConfirmPwd 确认新密码
     * @param VCode      验证码
     */
    void upPassward(String Mobile, String Pwd, String ConfirmPwd, String VCode);
}
