/*
 * Groups a PersonInfo, a MyHeTongBean, a MyZuKeBean and a MyWuYeBean next to a
 * TenantSigningActivity reference. Each getter returns the stored reference itself, and unlike the
 * other beans here this class is not Serializable.
 */
package com.ralnedor.pms.bean;

import com.ralnedor.pms.ui.activity.TenantSigningActivity;

public class TenantSign {

    /**
     * No setter or constructor in this class assigns activity, so getActivity returns a non-null
     * value only if code reaches the private field directly.
     */
    private TenantSigningActivity activity;
    private PersonInfo personInfo;
    private MyHeTongBean myHeTongBean;
    private MyZuKeBean myZuKeBean;
    private MyWuYeBean myWuYeBean;

    public PersonInfo getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(PersonInfo personInfo) {
        this.personInfo = personInfo;
    }

    public TenantSigningActivity getActivity() {
        return activity;
    }

    public MyHeTongBean getMyHeTongBean() {
        return myHeTongBean;
    }

    public void setMyHeTongBean(MyHeTongBean myHeTongBean) {
        this.myHeTongBean = myHeTongBean;
    }

    public MyZuKeBean getMyZuKeBean() {
        return myZuKeBean;
    }

    public void setMyZuKeBean(MyZuKeBean myZuKeBean) {
        this.myZuKeBean = myZuKeBean;
    }

    public MyWuYeBean getMyWuYeBean() {
        return myWuYeBean;
    }

    public void setMyWuYeBean(MyWuYeBean myWuYeBean) {
        this.myWuYeBean = myWuYeBean;
    }
}
