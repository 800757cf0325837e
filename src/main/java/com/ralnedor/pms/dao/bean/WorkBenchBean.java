/*
 * Holds the values of one work-bench row as plain fields with a getter and setter for each, which
 * WorkBenchBeanDao binds into statements and rebuilds from cursors through its all-args
 * constructor or setters.
 */
package com.ralnedor.pms.dao.bean;

import com.ralnedor.pms.bean.HouseCount;
import com.ralnedor.pms.bean.PactCountBean;
import com.ralnedor.pms.bean.RentAfterBean;

/**
 * Field initialisers give a bean made with the no-argument constructor non-null values everywhere
 * except the four leading text fields.
 */
public class WorkBenchBean {
    private String logo;
    private String companyName;
    private String noticeTitle;
    private String noticeTime;

    /**
     * Created per bean, so a bean saved without setting them still hands a non-null object to the
     * DAO's converters for their NOT NULL columns; pactCountBean and rentAfterBean below work the
     * same way.
     */
    private HouseCount hzHouseCount = new HouseCount();
    private HouseCount zzHouseCount = new HouseCount();
    private HouseCount jzHouseCount = new HouseCount();

    private String houseLockCount = "0";//房源锁定数量
    private String myyuding = "0";//我的预定
    /**
     * The default is the three-character text 0, backslash, 0, because the literal's double
     * backslash escapes a single backslash.
     */
    private String myqianyue = "0\\0";//我的签约
    private String electronicsPact = "0";
    /**
     * Stored in the table's only INTEGER column; as a primitive it can never be null, so the DAO
     * always binds it.
     */
    private int dismissal = 0;//离职
    private String callPay = "0";

    private PactCountBean  pactCountBean = new PactCountBean();
    private RentAfterBean rentAfterBean = new RentAfterBean();


    public WorkBenchBean() {
    }

    /**
     * Parameters are in the table's column order, which is the order readEntity passes them. Every
     * field is assigned as given, so a null argument replaces the default above, and object
     * arguments are stored by reference rather than copied.
     */
    public WorkBenchBean(String logo, String companyName, String noticeTitle, String noticeTime,
                         HouseCount hzHouseCount, HouseCount zzHouseCount,
                         HouseCount jzHouseCount, String houseLockCount, String myyuding,
                         String myqianyue, String electronicsPact, int dismissal,
                         String callPay, PactCountBean pactCountBean, RentAfterBean rentAfterBean) {
        this.logo = logo;
        this.companyName = companyName;
        this.noticeTitle = noticeTitle;
        this.noticeTime = noticeTime;
        this.hzHouseCount = hzHouseCount;
        this.zzHouseCount = zzHouseCount;
        this.jzHouseCount = jzHouseCount;
        this.houseLockCount = houseLockCount;
        this.myyuding = myyuding;
        this.myqianyue = myqianyue;
        this.electronicsPact = electronicsPact;
        this.dismissal = dismissal;
        this.callPay = callPay;
        this.pactCountBean = pactCountBean;
        this.rentAfterBean = rentAfterBean;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public HouseCount getHzHouseCount() {
        return hzHouseCount;
    }

    /**
     * Setters accept null without checks; a null left in a HouseCount field or in either bean
     * field reaches the DAO's converter when the bean is saved.
     */
    public void setHzHouseCount(HouseCount hzHouseCount) {
        this.hzHouseCount = hzHouseCount;
    }

    public HouseCount getZzHouseCount() {
        return zzHouseCount;
    }

    public void setZzHouseCount(HouseCount zzHouseCount) {
        this.zzHouseCount = zzHouseCount;
    }

    public HouseCount getJzHouseCount() {
        return jzHouseCount;
    }

    public void setJzHouseCount(HouseCount jzHouseCount) {
        this.jzHouseCount = jzHouseCount;
    }

    public String getHouseLockCount() {
        return houseLockCount;
    }

    public void setHouseLockCount(String houseLockCount) {
        this.houseLockCount = houseLockCount;
    }

    public String getMyyuding() {
        return myyuding;
    }

    public void setMyyuding(String myyuding) {
        this.myyuding = myyuding;
    }

    public String getMyqianyue() {
        return myqianyue;
    }

    public void setMyqianyue(String myqianyue) {
        this.myqianyue = myqianyue;
    }

    public String getElectronicsPact() {
        return electronicsPact;
    }

    public void setElectronicsPact(String electronicsPact) {
        this.electronicsPact = electronicsPact;
    }

    public int getDismissal() {
        return dismissal;
    }

    public void setDismissal(int dismissal) {
        this.dismissal = dismissal;
    }

    public String getCallPay() {
        return callPay;
    }

    public void setCallPay(String callPay) {
        this.callPay = callPay;
    }

    public PactCountBean getPactCountBean() {
        return pactCountBean;
    }

    public void setPactCountBean(PactCountBean pactCountBean) {
        this.pactCountBean = pactCountBean;
    }

    public RentAfterBean getRentAfterBean() {
        return rentAfterBean;
    }

    public void setRentAfterBean(RentAfterBean rentAfterBean) {
        this.rentAfterBean = rentAfterBean;
    }
}
