package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;

/**
 * Answer to an avatar upload. Status 1 means InnerData holds the address of the stored image.
 */
public class Avatar implements Serializable {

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
        private String Avatar;

        public String getAvatar() {
            return Avatar;
        }
    }
}
