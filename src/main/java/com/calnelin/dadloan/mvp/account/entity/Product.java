/*
 * Carries one page of product search results: a list of items and a flag saying whether more pages
 * exist. The outer type and its item type expose only getters, so their values are set from
 * outside and only read by callers. Both implement Serializable, so a page or a single item can be
 * passed whole.
 */
package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of search results. The item fields carry the names of ProductList.ModelsBean: Extend2
 * the amount, Extend4 the term, Extend5 the logo, Extend8 a one-line note.
 */
public class Product implements Serializable {

    private List<ModelsBean> Models;
    private boolean HasNextPage;

    /**
     * Returns the list itself, not a copy, so a caller's changes show in this page.
     */
    public List<ModelsBean> getModels() {
        return Models;
    }

    /**
     * Defaults to false, so a reply without the flag reads as the last page.
     */
    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public static class ModelsBean implements Serializable {
        /**
         * The only numeric field; it matches the int pid that ProductDetialModel.getDetial takes.
         */
        private int Pid;
        private String Name;
        /**
         * Rate and ApplyCounts stay as the text received; nothing here parses them.
         */
        private String Rate;
        private String ApplyCounts;
        private String Extend2;
        private String Extend4;
        private String Extend5;
        private String Extend8;

        public int getPid() {
            return Pid;
        }

        public String getName() {
            return Name;
        }

        public String getRate() {
            return Rate;
        }

        public String getApplyCounts() {
            return ApplyCounts;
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

        public String getExtend8() {
            return Extend8;
        }
    }
}
