package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the products a session applied for, newest first. Status 1 means InnerData holds
 * them; otherwise Message says why (e.g. the session is unknown). Item fields carry the names of
 * ProductList.ModelsBean: Limit the highest amount, Rate the rate, Extend2 the amount range,
 * Extend4 the term, Extend5 the logo; CreateTime is when the application was made.
 */
public class ProductHistroy implements Serializable {

    private int Status;
    private String Message;
    private List<InnerDataBean> InnerData;
    private boolean HasNextPage;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public List<InnerDataBean> getInnerData() {
        return InnerData;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public static class InnerDataBean implements Serializable {
        private int Pid;
        private String Name;
        private String Limit;
        private String Rate;
        private String Extend2;
        private String Extend4;
        private String Extend5;
        private String CreateTime;

        public int getPid() {
            return Pid;
        }

        public String getName() {
            return Name;
        }

        public String getLimit() {
            return Limit;
        }

        public String getRate() {
            return Rate;
        }

        public String getExtend2() {
            return Extend2;
        }

        public String getExtend4() {
            return Extend4;
        }

        public String getExtend5() {
            return Extend5;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
