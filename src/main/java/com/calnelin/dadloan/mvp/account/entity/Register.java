package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;

/**
 * Answer to a registration. Status 1 means the account exists now; otherwise Message says why.
 */
public class Register implements Serializable {

    private int Status;
    private String Message;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
