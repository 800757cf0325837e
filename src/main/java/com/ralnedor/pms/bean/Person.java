/*
 * Holds a person's id, nickname and phone as a mutable Serializable value object. Fields stay null
 * until set, and there is no equals or hashCode, so two instances sharing an id are still distinct
 * in collections.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 人员（GET_DEPARTMENT_USER）：id、昵称、电话；也作为各实体中的人员对象。
 */
public class Person implements Serializable {
    private String id;
    private String nickName;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
