package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;

/**
 * Answer to an SMS code request. Result true means the code was sent; Message is shown either way.
 */
public class SendCode implements Serializable {

    private boolean Result;
    private String Message;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }
}
