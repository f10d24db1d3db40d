/*
 * Holds one account reply: a status code, a message and the nested mobile, nickname and avatar.
 * With no setters or constructors, instances are only read here.
 */
package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;

/**
 * Account info of one session. Status 1 means InnerData holds the account.
 */
public class Account implements Serializable {

    private int Status;
    private String Message;
    /**
     * Null when the reply has no data, so read it only after checking Status.
     */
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

    /**
     * Serializable like the outer class, so a whole Account can be serialized.
     */
    public static class InnerDataBean implements Serializable {
        private String Mobile;
        private String NickName;
        private String Avatar;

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
