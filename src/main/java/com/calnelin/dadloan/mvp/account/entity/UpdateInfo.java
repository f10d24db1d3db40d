package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;

/**
 * Answer to an update check. Result true means a newer version exists and InnerData describes it;
 * false means the app is up to date and Message says so.
 */
public class UpdateInfo implements Serializable {

    private boolean Result;
    private String Message;
    private InnerDataBean InnerData;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public InnerDataBean getInnerData() {
        return InnerData;
    }

    public static class InnerDataBean implements Serializable {
        private String Version;
        private String Summary;
        private String Url;

        public String getVersion() {
            return Version;
        }

        public String getSummary() {
            return Summary;
        }

        public String getUrl() {
            return Url;
        }
    }
}
