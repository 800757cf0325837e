package com.ralnedor.pms.bean;

import java.io.Serializable;

public class NoticeAgencyBean implements Serializable {

    private NoticeBean company;

    private Todo time;

    public NoticeBean getCompany() {
        return company;
    }

    public void setCompany(NoticeBean company) {
        this.company = company;
    }

    public Todo getTime() {
        return time;
    }

    public void setTime(Todo time) {
        this.time = time;
    }
}
