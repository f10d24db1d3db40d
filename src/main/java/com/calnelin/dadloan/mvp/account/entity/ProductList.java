/*
 * Holds one page of a product listing: a list of product models, a list of bulletin entries and a
 * flag telling whether another page exists. The nested types are plain Serializable beans whose
 * getters and setters only read or write one field. Nothing here loads pages or acts on the flag.
 */
package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable along with both nested bean types and its List fields, so a whole page can be
 * written with Java serialization. As in the other beans, no serialVersionUID is declared.
 */
public class ProductList implements Serializable{

    /**
     * Both lists are null until set, and getters return the live references. Callers must
     * null-check them, and any change made through a returned list is a change to this page.
     */
    private List<ModelsBean> Models;
    private List<BullentinBean> Bullentin;
    /**
     * Defaults to false, so a page whose flag was never set looks like the last page.
     */
    private boolean HasNextPage;

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    /**
     * The parameter hasNextPage differs in case from the field HasNextPage, so the bare assignment
     * targets the field.
     */
    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public List<ModelsBean> getModels() {
        return Models;
    }

    public void setModels(List<ModelsBean> Models) {
        this.Models = Models;
    }

    public List<BullentinBean> getBullentin() {
        return Bullentin;
    }

    public void setBullentin(List<BullentinBean> Bullentin) {
        this.Bullentin = Bullentin;
    }

    /**
     * Has the same field set as Home.ShelfBean, Extend8 included, but is a separate class. Moving
     * an item between the two means copying each field.
     */
    public static class ModelsBean implements Serializable{

        /**
         * Primitive int, so an unset id reads as 0.
         */
        private int Pid;
        private String Name;
        private String Rate;
        private String MinLimit;
        private String Limit;
        private String ServiceRate;
        private String FastestTime;
        private String LatestTime;
        private String ApplyCounts;
        private boolean IsRecommend;
        /**
         * Extend1 to Extend8 are opaque strings, stored and returned exactly as given with no
         * relation among them.
         */
        private String Extend1;
        private String Extend2;
        private String Extend3;
        private String Extend4;
        private String Extend5;
        private String Extend6;
        private String Extend7;
        private String Extend8;
        private List<TagsBean> Tags;

        public String getExtend8() {
            return Extend8;
        }

        public void setExtend8(String extend8) {
            Extend8 = extend8;
        }

        /**
         * The "is" prefix plus the property name IsRecommend gives this getter name.
         */
        public boolean isIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(boolean IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public int getPid() {
            return Pid;
        }

        public void setPid(int Pid) {
            this.Pid = Pid;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getRate() {
            return Rate;
        }

        public void setRate(String Rate) {
            this.Rate = Rate;
        }

        public String getMinLimit() {
            return MinLimit;
        }

        public void setMinLimit(String MinLimit) {
            this.MinLimit = MinLimit;
        }

        public String getLimit() {
            return Limit;
        }

        public void setLimit(String Limit) {
            this.Limit = Limit;
        }

        public String getServiceRate() {
            return ServiceRate;
        }

        public void setServiceRate(String ServiceRate) {
            this.ServiceRate = ServiceRate;
        }

        public String getFastestTime() {
            return FastestTime;
        }

        public void setFastestTime(String FastestTime) {
            this.FastestTime = FastestTime;
        }

        public String getLatestTime() {
            return LatestTime;
        }

        public void setLatestTime(String LatestTime) {
            this.LatestTime = LatestTime;
        }

        public String getApplyCounts() {
            return ApplyCounts;
        }

        /**
         * The lower-case parameter applyCounts does not shadow ApplyCounts, so no "this." is
         * needed to write the field.
         */
        public void setApplyCounts(String applyCounts) {
            ApplyCounts = applyCounts;
        }

        public String getExtend1() {
            return Extend1;
        }

        public void setExtend1(String Extend1) {
            this.Extend1 = Extend1;
        }

        public String getExtend2() {
            return Extend2;
        }

        public void setExtend2(String Extend2) {
            this.Extend2 = Extend2;
        }

        public String getExtend3() {
            return Extend3;
        }

        public void setExtend3(String Extend3) {
            this.Extend3 = Extend3;
        }

        public String getExtend4() {
            return Extend4;
        }

        public void setExtend4(String Extend4) {
            this.Extend4 = Extend4;
        }

        public String getExtend5() {
            return Extend5;
        }

        public void setExtend5(String Extend5) {
            this.Extend5 = Extend5;
        }

        public String getExtend6() {
            return Extend6;
        }

        public void setExtend6(String Extend6) {
            this.Extend6 = Extend6;
        }

        public String getExtend7() {
            return Extend7;
        }

        public void setExtend7(String Extend7) {
            this.Extend7 = Extend7;
        }

        public List<TagsBean> getTags() {
            return Tags;
        }

        public void setTags(List<TagsBean> Tags) {
            this.Tags = Tags;
        }

        /**
         * Same single-string shape as Home.ShelfBean.TagsBean but a distinct type, so a List of
         * one cannot be assigned to a List of the other.
         */
        public static class TagsBean implements Serializable{

            private String TageName;

            public String getTageName() {
                return TageName;
            }

            public void setTageName(String tageName) {
                TageName = tageName;
            }
        }
    }

    /**
     * Holds four strings per bulletin and has fewer fields than Home.BulletinBean. The two types
     * are unrelated and cannot be swapped.
     */
    public static class BullentinBean implements Serializable{

        private String Title;
        private String Summary;
        /**
         * CreateTime is kept as text and never parsed here.
         */
        private String CreateTime;
        private String ADImg;
        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getADImg() {
            return ADImg;
        }

        public void setADImg(String ADImg) {
            this.ADImg = ADImg;
        }
    }
}
