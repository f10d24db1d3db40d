package com.calnelin.dadloan.mvp.account.model;

/**
 * UpdatePassPresenter posts the four values as SessionId, OldPwd, NewPwd and ConfirmNewPwd.
 */
public interface UpdatePasswordModel {
    /**
     * @param seesionID   SessionId
     * @param oldPsw      旧密码
     * @param newPsw      新密码
     * @param newPswAgain 确认新密码
     */
    void upPassward(String seesionID, String oldPsw, String newPsw, String newPswAgain);
}
