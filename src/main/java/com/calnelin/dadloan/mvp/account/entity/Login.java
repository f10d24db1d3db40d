package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;

/**
 * Answer to a login. Status 1 means InnerData holds the new session and the account's name and
 * avatar; otherwise Message says why.
 */
public class Login implements Serializable {

    private int Status;
    private String Message;
    private InnerDataBean InnerData;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public InnerDataBean getInnerData() {
        return InnerData;
    }

    public static class InnerDataBean implements Serializable {
        private String SessionId;
        private String Mobile;
        private String NickName;
        private String Avatar;

        public String getSessionId() {
            return SessionId;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getNickName() {
            return NickName;
        }

        public String getAvatar() {
            return Avatar;
        }
    }
}
