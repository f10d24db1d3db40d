/*
 * Holds the fields of one product's detail view as plain bean properties with no behaviour beyond
 * field reads and writes. The String fields carry rates, limits, times and counts as text. Extend6
 * and Extend7 each have a parallel List<String>, and two int duration bounds are stored alongside
 * them. The class is Serializable, and since nothing is validated, every field keeps whatever its
 * setter last received.
 */
package com.calnelin.dadloan.mvp.account.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing any member changes the JVM-derived one and breaks
 * reading back older serialized copies.
 */
public class ProductDetial implements Serializable{

    private int Pid;
    private String Name;
    private String Rate;
    private String MinLimit;
    private String Limit;
    private String ServiceRate;
    private String FastestTime;
    private String LatestTime;
    private String ApplyCounts;
    /**
     * Primitive boolean, false until set.
     */
    private boolean IsRecommend;
    private String Extend1;
    private String Extend2;
    private String Extend3;
    private String Extend4;
    private String Extend5;
    private String Extend6;
    private String Extend7;
    /**
     * Tags is typed as Object, so callers must check the runtime type before casting. The class
     * itself never inspects the value.
     */
    private Object Tags;
    /**
     * Extend6Convert and Extend7Convert are independent of Extend6 and Extend7. Calling setExtend6
     * does not rebuild Extend6Convert, so the two can disagree unless the caller sets both.
     */
    private List<String> Extend6Convert;
    private List<String> Extend7Convert;
    /**
     * The two bounds are separate ints with no check that DurationStart is at most DurationEnd.
     * Both read 0 when unset.
     */
    private int DurationStart;
    private int DurationEnd;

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

    public void setApplyCounts(String ApplyCounts) {
        this.ApplyCounts = ApplyCounts;
    }

    public boolean isIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(boolean IsRecommend) {
        this.IsRecommend = IsRecommend;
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

    /**
     * Returns the raw Object reference as set. It may be null or any type.
     */
    public Object getTags() {
        return Tags;
    }

    public void setTags(Object Tags) {
        this.Tags = Tags;
    }

    public List<String> getExtend6Convert() {
        return Extend6Convert;
    }

    public void setExtend6Convert(List<String> Extend6Convert) {
        this.Extend6Convert = Extend6Convert;
    }

    public List<String> getExtend7Convert() {
        return Extend7Convert;
    }

    public void setExtend7Convert(List<String> Extend7Convert) {
        this.Extend7Convert = Extend7Convert;
    }

    public int getDurationEnd() {
        return DurationEnd;
    }

    public void setDurationEnd(int durationEnd) {
        DurationEnd = durationEnd;
    }

    public int getDurationStart() {
        return DurationStart;
    }

    public void setDurationStart(int durationStart) {
        DurationStart = durationStart;
    }
}
