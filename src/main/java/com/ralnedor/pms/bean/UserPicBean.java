/*
 * A company staff entry holding only an id and a nickname, both strings that stay null until their
 * setters run.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 公司人员（GET_ALL_AGENT）。
 */
public class UserPicBean implements Serializable {
    private String id;
    private String nickName;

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
}
