package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;

/**
 * Answer to a feedback post. Status 1 means the text was stored; Message says so or why not.
 */
public class Feedback implements Serializable {

    private int Status;
    private String Message;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
