/*
 * Gson target for the strategy answer's InnerData: two lists of beans whose capitalised field
 * names match the JSON keys, so Gson fills them by reflection, and only getters are exposed.
 */
package com.calnelin.dadloan.check;

import java.util.List;

/**
 * InnerData of the strategy answer: the grid entries and the theme articles.
 */
public class StrategyInfo {
    private List<StrategyListBean> StrategyList;
    /**
     * This stays null when the answer has no ThemeList, because Gson leaves absent fields unset.
     */
    private List<ThemeListBean> ThemeList;

    public List<StrategyListBean> getStrategyList() {
        return StrategyList;
    }

    public List<ThemeListBean> getThemeList() {
        return ThemeList;
    }

    public static class StrategyListBean {
        private String Title;
        /**
         * Page address of the grid entry; for ThemeListBean, ApplyCardActivity opens the H5Url in
         * WebActivity.
         */
        private String H5Url;
        private String Img;

        public String getTitle() {
            return Title;
        }

        public String getH5Url() {
            return H5Url;
        }

        public String getImg() {
            return Img;
        }
    }

    public static class ThemeListBean {
        private String Title;
        private String Summary;
        private String Img;
        private String H5Url;
        private int Type;

        public String getTitle() {
            return Title;
        }

        public String getSummary() {
            return Summary;
        }

        public String getImg() {
            return Img;
        }

        public String getH5Url() {
            return H5Url;
        }
    }
}
