/*
 * Holds only a nickname string, which stays null when not supplied.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 合同的创建人。
 */
public class CreatMan implements Serializable {
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
