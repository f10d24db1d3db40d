package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of credit cards. HasNextPage says whether a further pageIndex has cards.
 */
public class CreditCards implements Serializable {

    private List<ModelsBean> Models;
    private boolean HasNextPage;

    public List<ModelsBean> getModels() {
        return Models;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    /**
     * Extend1 is the card picture, Extend2 two features as "first|second", Extend3 the offer
     * (the text before the first "|" is shown). CardAddr is the online application page,
     * ProcessUrl the page that shows the application's progress.
     */
    public static class ModelsBean implements Serializable {
        private int CardId;
        private String Name;
        private String Extend1;
        private String Extend2;
        private String Extend3;
        private String CardAddr;
        private String ProcessUrl;

        public int getCardId() {
            return CardId;
        }

        public String getName() {
            return Name;
        }

        public String getExtend1() {
            return Extend1;
        }

        public String getExtend2() {
            return Extend2;
        }

        public String getExtend3() {
            return Extend3;
        }

        public String getCardAddr() {
            return CardAddr;
        }

        public String getProcessUrl() {
            return ProcessUrl;
        }
    }
}
