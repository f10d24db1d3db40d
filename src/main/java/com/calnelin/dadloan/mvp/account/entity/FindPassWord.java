package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;

/**
 * Answer to a password reset by SMS code. Status 1 means the new password is set; otherwise
 * Message says why.
 */
public class FindPassWord implements Serializable {

    private int Status;
    private String Message;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
