/*
 * Holds the parsed content of a home screen: a shelf list, banners, bulletins, ad positions, one
 * ad cover and an extra block of contact strings. Each part is a static nested type made only of
 * private fields with getter and setter pairs, so no method does more than read or write one
 * field. Nothing is validated or defaulted beyond Java's own defaults: objects stay null, ints
 * stay 0 and booleans stay false until a setter runs. Every nested type implements Serializable,
 * so a whole Home graph can go through Java serialization as one object.
 */
package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable only works for the whole tree because every field type is either a String, a
 * primitive, a List or a nested bean that is itself Serializable. A field of a non-serializable
 * type would make writing a Home throw NotSerializableException. No serialVersionUID is declared,
 * so the JVM derives one from the class shape, and adding, removing or retyping a member makes
 * copies serialized earlier unreadable.
 */
public class Home implements Serializable{

    /**
     * Null until setShelf1 runs. Callers that iterate it need their own null check, because
     * nothing here replaces a missing list with an empty one.
     */
    private List<ShelfBean> Shelf1;

    private List<BannersBean> Banners;
    private List<BulletinBean> Bulletin;
    private List<ADPositionsBean> ADPositions;

    /**
     * Returns the stored ADCoverBean reference itself, so changes made through it are seen by
     * every other holder of this Home.
     */
    public ADCoverBean getADCover() {
        return ADCover;
    }

    public void setADCover(ADCoverBean ADCover) {
        this.ADCover = ADCover;
    }

    /**
     * Declared after its accessors. Java resolves fields regardless of their position in the
     * class, so the order has no effect.
     */
    private ADCoverBean ADCover;

    /**
     * Returns the live list rather than a copy, so adding or removing items through the result
     * changes this Home's state directly.
     */
    public List<BannersBean> getBanners() {
        return Banners;
    }

    /**
     * The parameter has the same name as the field, so "this." is what makes this a field write.
     * Without it the line would assign the parameter to itself and Banners would stay null.
     */
    public void setBanners(List<BannersBean> Banners) {
        this.Banners = Banners;
    }

    public List<BulletinBean> getBulletin() {
        return Bulletin;
    }

    public void setBulletin(List<BulletinBean> Bulletin) {
        this.Bulletin = Bulletin;
    }

    public List<ADPositionsBean> getADPositions() {
        return ADPositions;
    }

    public void setADPositions(List<ADPositionsBean> ADPositions) {
        this.ADPositions = ADPositions;
    }
    /**
     * Returns the stored list reference, which is null if the setter was never called and may be
     * empty.
     */
    public List<ShelfBean> getShelf1() {
        return Shelf1;
    }

    /**
     * No "this." is needed here because Java is case-sensitive. The parameter shelf1 and the field
     * Shelf1 are different names, so the bare Shelf1 on the left can only mean the field.
     */
    public void setShelf1(List<ShelfBean> shelf1) {
        Shelf1 = shelf1;
    }

    public ExtendBean getExtend() {
        return Extend;
    }

    /**
     * Works like setShelf1: the lower-case parameter extend does not shadow the field Extend, so
     * the plain assignment writes the field. The reference is stored as given, null included.
     */
    public void setExtend(ExtendBean extend) {
        Extend = extend;
    }

    private ExtendBean Extend;
    /**
     * Carries two free-text strings kept exactly as set. No format check is applied to either one.
     */
    public static class ExtendBean implements Serializable {
        private String ContactMobile;
        private String WeChat;

        public String getContactMobile() {
            return ContactMobile;
        }

        public void setContactMobile(String contactMobile) {
            ContactMobile = contactMobile;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String weChat) {
            WeChat = weChat;
        }
    }
    /**
     * One entry of the shelf list. Amounts, rates and times are kept as Strings, so any arithmetic
     * or comparison needs parsing by the caller. For example, comparing "9" and "10" as text puts
     * "10" first.
     */
    public static class ShelfBean implements Serializable {

        /**
         * Primitive int, so an entry whose id was never set reads as 0 rather than null. 0 cannot
         * be told apart from a real id of 0.
         */
        private int Pid;
        private String Name;
        private String Rate;
        private String ApplyCounts;
        private String MinLimit;
        private String Limit;
        private String ServiceRate;
        private String FastestTime;
        private String LatestTime;
        /**
         * Defaults to false when never set.
         */
        private boolean IsRecommend;

        /**
         * Eight opaque String slots, Extend1 to Extend8, are stored and returned untouched. This
         * class gives them no meaning and does not relate them to each other.
         */
        private String Extend1;
        private String Extend2;
        private String Extend3;
        private String Extend4;
        private String Extend5;
        private String Extend6;
        private String Extend7;

        /**
         * Accessors for Extend8 sit before its field declaration. This is legal in Java and
         * behaves the same as any other pair.
         */
        public String getExtend8() {
            return Extend8;
        }

        public void setExtend8(String extend8) {
            Extend8 = extend8;
        }

        private String Extend8;
        /**
         * Element type is the nested ShelfBean.TagsBean, which is a different class from
         * ProductList.ModelsBean.TagsBean even though both hold one string.
         */
        private List<TagsBean> Tags;

        /**
         * Named isIsRecommend because bean naming prefixes "is" to the property IsRecommend. Tools
         * that find boolean properties through "is" getters rely on this exact name.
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


        /**
         * Apply counts are text, not an int, so values such as "1,200" survive as given. Summing
         * them requires parsing first.
         */
        public String getApplyCounts() {
            return ApplyCounts;
        }

        public void setApplyCounts(String applyCounts) {
            ApplyCounts = applyCounts;
        }

        public String getExtend1() {
            return Extend1;
        }

        public void setExtend1(String extend1) {
            Extend1 = extend1;
        }

        public String getExtend2() {
            return Extend2;
        }

        public void setExtend2(String extend2) {
            Extend2 = extend2;
        }

        public String getExtend3() {
            return Extend3;
        }

        public void setExtend3(String extend3) {
            Extend3 = extend3;
        }

        public String getExtend4() {
            return Extend4;
        }

        public void setExtend4(String extend4) {
            Extend4 = extend4;
        }

        public String getExtend5() {
            return Extend5;
        }

        public void setExtend5(String extend5) {
            Extend5 = extend5;
        }

        public String getExtend6() {
            return Extend6;
        }

        public void setExtend6(String extend6) {
            Extend6 = extend6;
        }

        public String getExtend7() {
            return Extend7;
        }

        public void setExtend7(String extend7) {
            Extend7 = extend7;
        }

        public List<TagsBean> getTags() {
            return Tags;
        }

        public void setTags(List<TagsBean> tags) {
            Tags = tags;
        }

        /**
         * Holds a single tag string. It is static, so it carries no hidden reference to an outer
         * ShelfBean and serializes on its own.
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
     * One ad slot. The two int codes are kept raw with no range check, so unset codes read as 0.
     * Any meaning given to particular values lives outside this class.
     */
    public static class ADPositionsBean implements Serializable {
        private String ADImg;
        private int PostionType;
        private int SkipType;
        private String Url;

        /**
         * The product is typed as ProductBeanX, not ADCoverBean.ProductBean. Code cannot pass one
         * where the other is expected, even though three of their fields match.
         */
        private ProductBeanX Product;
        private String Title;

        public String getADImg() {
            return ADImg;
        }

        public void setADImg(String ADImg) {
            this.ADImg = ADImg;
        }

        public int getPostionType() {
            return PostionType;
        }

        public void setPostionType(int PostionType) {
            this.PostionType = PostionType;
        }

        public int getSkipType() {
            return SkipType;
        }

        public void setSkipType(int SkipType) {
            this.SkipType = SkipType;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public ProductBeanX getProduct() {
            return Product;
        }

        public void setProduct(ProductBeanX product) {
            Product = product;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        /**
         * Has the same id, image and name fields as ADCoverBean.ProductBean plus a Slogan. Because
         * they are separate classes, converting between them means copying each field by hand.
         */
        public static class ProductBeanX implements Serializable {
            private int PId;
            private String PImg;
            private String PName;
            private String Slogan;

            public int getPId() {
                return PId;
            }

            public void setPId(int PId) {
                this.PId = PId;
            }

            public String getPImg() {
                return PImg;
            }

            public void setPImg(String PImg) {
                this.PImg = PImg;
            }

            public String getPName() {
                return PName;
            }

            public void setPName(String PName) {
                this.PName = PName;
            }

            public String getSlogan() {
                return Slogan;
            }

            public void setSlogan(String slogan) {
                Slogan = slogan;
            }
        }
    }

    /**
     * Bulletin line with two highlight-related strings. Both are stored whole, and any splitting
     * or highlighting is done by whatever reads them, not here.
     */
    public static class BulletinBean implements Serializable {

        private String Title;
        private String Summary;
        private String SummaryHighLineWords;
        private String SummaryHighLineWordsSplit;
        private int Pid;
        private String PLogo;
        /**
         * CreateTime is a String, so it is neither parsed nor checked as a date. Ordering by it
         * compares text.
         */
        private String CreateTime;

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

        public String getSummaryHighLineWords() {
            return SummaryHighLineWords;
        }

        public void setSummaryHighLineWords(String SummaryHighLineWords) {
            this.SummaryHighLineWords = SummaryHighLineWords;
        }

        public String getSummaryHighLineWordsSplit() {
            return SummaryHighLineWordsSplit;
        }

        public void setSummaryHighLineWordsSplit(String SummaryHighLineWordsSplit) {
            this.SummaryHighLineWordsSplit = SummaryHighLineWordsSplit;
        }

        public int getPid() {
            return Pid;
        }

        public void setPid(int Pid) {
            this.Pid = Pid;
        }

        public String getPLogo() {
            return PLogo;
        }

        public void setPLogo(String PLogo) {
            this.PLogo = PLogo;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }

    /**
     * Banner entry. SortIndex is only stored. Nothing in this class sorts the Banners list by it,
     * so list order is whatever order the setter received.
     */
    public static class BannersBean implements Serializable {

        private int Id;
        private int SortIndex;
        private String Title;
        private String Image;
        private int Type;
        private String Url;
        /**
         * AppUrl is a separate field from Url. Setting one leaves the other unchanged, so either
         * may be null while the other is set.
         */
        private String AppUrl;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getSortIndex() {
            return SortIndex;
        }

        public void setSortIndex(int SortIndex) {
            this.SortIndex = SortIndex;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String appUrl) {
            AppUrl = appUrl;
        }
    }

    /**
     * Single ad-cover record. The four ADT strings and Title are independent fields. SkipType is a
     * raw int that reads 0 when unset, and Product stays null unless set.
     */
    public static class ADCoverBean implements Serializable {

        private String ADT1;
        private String ADT2;
        private String ADT3;
        private String ADT4;
        private int SkipType;
        private String Url;
        private ProductBean Product;
        private String Img;
        private String Title;

        public String getADT1() {
            return ADT1;
        }

        public void setADT1(String ADT1) {
            this.ADT1 = ADT1;
        }

        public String getADT2() {
            return ADT2;
        }

        public void setADT2(String ADT2) {
            this.ADT2 = ADT2;
        }

        public String getADT3() {
            return ADT3;
        }

        public void setADT3(String ADT3) {
            this.ADT3 = ADT3;
        }

        public String getADT4() {
            return ADT4;
        }

        public void setADT4(String ADT4) {
            this.ADT4 = ADT4;
        }

        public int getSkipType() {
            return SkipType;
        }

        public void setSkipType(int SkipType) {
            this.SkipType = SkipType;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public ProductBean getProduct() {
            return Product;
        }

        public void setProduct(ProductBean Product) {
            this.Product = Product;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String img) {
            Img = img;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }
        /**
         * Three-field product holder used only by ADCoverBean. PId is a primitive int, so a
         * missing id reads as 0.
         */
        public static class ProductBean implements Serializable {

            private int PId;
            private String PImg;
            private String PName;

            public int getPId() {
                return PId;
            }

            public void setPId(int PId) {
                this.PId = PId;
            }

            public String getPImg() {
                return PImg;
            }

            public void setPImg(String PImg) {
                this.PImg = PImg;
            }

            public String getPName() {
                return PName;
            }

            public void setPName(String PName) {
                this.PName = PName;
            }
        }
    }
}
