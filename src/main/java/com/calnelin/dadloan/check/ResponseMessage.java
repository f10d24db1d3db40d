package com.calnelin.dadloan.check;

/**
 * A wrapped server answer {"Result":..,"Message":..,"InnerData":..}; Gson fills the fields by
 * their names.
 */
public class ResponseMessage<T> {
    private boolean Result;
    private String Message;
    private T InnerData;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public T getInnerData() {
        return InnerData;
    }
}
