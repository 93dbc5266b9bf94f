/*
 * Collects the data behind the user's own profile page: identity fields, a points figure and
 * several counts, each stored and returned as given with no derived values.
 */
package com.torlarex.market.net.bean;

/**
 * Profile summary of the mine page; every field may be null.
 */
public class MineInfoBean {

    private String face;
    /**
     * Kept as text in whatever format the sender used; nothing here parses it.
     */
    private String birthday;
    /**
     * A numeric code with no mapping here; compare it with equals, since == on boxed Integer
     * values outside the small cached range compares references.
     */
    private Integer gender;
    private String nickname;
    /**
     * Boxed Integer like every count below; unboxing a null one, for example by passing it to an
     * int parameter, throws NullPointerException.
     */
    private Integer integral;
    /**
     * Each count comes as sent; nothing here checks it against the order lists or keeps it
     * non-negative.
     */
    private Integer countCoupon;
    private Integer countOrderUnpaid;
    private Integer countOrderNotConfirm;
    private Integer countOrderDistribution;
    private Integer countOrderNotEvaluation;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public Integer getCountCoupon() {
        return countCoupon;
    }

    public void setCountCoupon(Integer countCoupon) {
        this.countCoupon = countCoupon;
    }

    public Integer getCountOrderUnpaid() {
        return countOrderUnpaid;
    }

    public void setCountOrderUnpaid(Integer countOrderUnpaid) {
        this.countOrderUnpaid = countOrderUnpaid;
    }

    public Integer getCountOrderNotConfirm() {
        return countOrderNotConfirm;
    }

    public void setCountOrderNotConfirm(Integer countOrderNotConfirm) {
        this.countOrderNotConfirm = countOrderNotConfirm;
    }

    public Integer getCountOrderDistribution() {
        return countOrderDistribution;
    }

    public void setCountOrderDistribution(Integer countOrderDistribution) {
        this.countOrderDistribution = countOrderDistribution;
    }

    public Integer getCountOrderNotEvaluation() {
        return countOrderNotEvaluation;
    }

    public void setCountOrderNotEvaluation(Integer countOrderNotEvaluation) {
        this.countOrderNotEvaluation = countOrderNotEvaluation;
    }
}
