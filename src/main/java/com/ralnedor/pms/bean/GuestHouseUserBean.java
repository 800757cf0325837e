/*
 * Carries a customer's contact fields as strings, each set and read through a plain accessor pair
 * with no validation; a new instance has every field null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 客源对应的客户本人信息（Guest.guHouseUserId）。
 */
public class GuestHouseUserBean implements Serializable {
    /**
     * Age is text rather than a number, so callers must parse it and handle null or non-numeric
     * values.
     */
    private String age;
    private String gender;
    private String nickname;
    private String phone;
    private String weiXin;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public void setWeiXin(String weiXin) {
        this.weiXin = weiXin;
    }
}
