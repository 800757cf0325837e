/*
 * Aggregates many values into one object: company and notice text, to-do text, a long set of
 * counters, rate strings and several nested count beans, all exposed through plain getter/setter
 * pairs with no logic. Most counters are Strings that start as "0", so a bean that was only partly
 * filled still yields "0" rather than null for them. The nested HouseCount, PactCountBean and
 * RentAfterBean fields start as fresh instances, while collectOutHouseBean and the text and rate
 * fields start as null. Setters store whatever is passed, including null, replacing those
 * defaults.
 */
package com.ralnedor.pms.bean;

public class WorkBenchBean {
    /**
     * collectOutHouseBean has no initializer, so it stays null until set and callers must check
     * before reading into it, unlike the three HouseCount fields below.
     */
    private CollectOutHouseBean collectOutHouseBean;
    private String logo;
    private String companyName;
    private String noticeTitle;
    private String noticeTime;
    /**
     * The counter strings hold text, not numbers: no parsing or range check happens here, so a
     * caller doing arithmetic must parse them, for example with Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    private String partDaiZuCount="0";
    private String fullDaiZuCount="0";
    private String focusDaiZuCount="0";
    private String toDoTitle;
    private String toDoTime;
    /**
     * Each WorkBenchBean gets its own HouseCount instances, so changing one bean's counts through
     * the getter never affects another bean; a setter call swaps in the caller's object instead,
     * and later changes to that object show through.
     */
    private HouseCount hzHouseCount=new HouseCount();
    private HouseCount zzHouseCount=new HouseCount();
    private HouseCount jzHouseCount=new HouseCount();
    /**
     * weekRate, monthRate, wechatQianYue and kongRate have no default and stay null until set,
     * unlike the "0" counters around them.
     */
    private String weekRate;

    private String monthRate;
    private String wechatQianYue;
    private String kongRate;
    /**
     * total, yuqi, thirty and yicui default to "0" like the other counter strings.
     */
    private String total ="0";
    private String yuqi ="0";
    private String thirty ="0";
    private String yicui ="0";
    /**
     * Fields with underscores keep that spelling in their accessors (getZk_inner_rencently and so
     * on), because each accessor name is the field name with its first letter capitalized;
     * JavaBeans introspection therefore reports each property under the same name as its field.
     */
    private String zk_inner_rencently ="0";
    private String zk_out_rencently ="0";
    private String zk_is_electron ="0";
    private String zk_ready_audit ="0";
    private String zk_rejected ="0";
    private String zk_zai_zu ="0";
    private String yz_stay_rent ="0";
    private String yz_dao_qi ="0";
    private String yz_ready_audit ="0";
    private String yz_jiang_dao_qi ="0";
    private String yz_rejected ="0";
    private String countReserve="0";
    private String countBookApp="0";
    private String houseLockCount ="0";
    private String myyuding ="0";
    private String notAudited ="0";
    private String audited ="0";
    private String notAffrim ="0";
    /**
     * Unlike the other counters, the default here is the three characters 0, a backslash and 0,
     * because the Java literal escapes one backslash; it is not the single 0 used elsewhere.
     */
    private String myqianyue ="0\\0";
    private String electronicsPact ="0";
    /**
     * dismissal is the only counter held as int; it starts at 0 and is read and written as a
     * number, not text.
     */
    private int dismissal =0;
    private String callPay ="0";
    /**
     * pactCountBean and rentAfterBean start as new instances per bean, so their getters return
     * non-null until a setter passes null.
     */
    private PactCountBean pactCountBean=new PactCountBean();
    private RentAfterBean rentAfterBean=new RentAfterBean();


    /**
     * Accessors follow no field order; each getter simply returns its field and each setter
     * overwrites it, with no side effects on other fields.
     */
    public String getFocusDaiZuCount() {
        return focusDaiZuCount;
    }

    public void setFocusDaiZuCount(String focusDaiZuCount) {
        this.focusDaiZuCount = focusDaiZuCount;
    }

    public String getWechatQianYue() {
        return wechatQianYue;
    }

    public void setWechatQianYue(String wechatQianYue) {
        this.wechatQianYue = wechatQianYue;
    }

    public String getNotAffrim() {
        return notAffrim;
    }

    public void setNotAffrim(String notAffrim) {
        this.notAffrim = notAffrim;
    }

    public String getNotAudited() {
        return notAudited;
    }

    public void setNotAudited(String notAudited) {
        this.notAudited = notAudited;
    }

    public String getAudited() {
        return audited;
    }

    public void setAudited(String audited) {
        this.audited = audited;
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

    /**
     * Setting myqianyue replaces its default text outright; no format is imposed on the new value.
     */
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

    /**
     * partDaiZuCount and fullDaiZuCount list the setter before the getter; the order has no
     * effect, and both start as "0".
     */
    public void setPartDaiZuCount(String partDaiZuCount) {
        this.partDaiZuCount = partDaiZuCount;
    }

    public String getPartDaiZuCount() {
        return partDaiZuCount;
    }

    public void setFullDaiZuCount(String fullDaiZuCount) {
        this.fullDaiZuCount = fullDaiZuCount;
    }

    public String getFullDaiZuCount() {
        return fullDaiZuCount;
    }

    public String getToDoTitle() {
        return toDoTitle;
    }

    public void setToDoTitle(String toDoTitle) {
        this.toDoTitle = toDoTitle;
    }

    public String getToDoTime() {
        return toDoTime;
    }

    public void setToDoTime(String toDoTime) {
        this.toDoTime = toDoTime;
    }

    public String getKongRate() {
        return kongRate;
    }

    public void setKongRate(String kongRate) {
        this.kongRate = kongRate;
    }

    public String getMonthRate() {
        return monthRate;
    }

    public void setMonthRate(String monthRate) {
        this.monthRate = monthRate;
    }

    public String getWeekRate() {
        return weekRate;
    }

    public void setWeekRate(String weekRate) {
        this.weekRate = weekRate;
    }

    /**
     * Returns null on a fresh bean, since this is the one nested bean field without an
     * initializer.
     */
    public CollectOutHouseBean getCollectOutHouseBean() {
        return collectOutHouseBean;
    }

    public void setCollectOutHouseBean(CollectOutHouseBean collectOutHouseBean) {
        this.collectOutHouseBean = collectOutHouseBean;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getYuqi() {
        return yuqi;
    }

    public void setYuqi(String yuqi) {
        this.yuqi = yuqi;
    }

    public String getThirty() {
        return thirty;
    }

    public void setThirty(String thirty) {
        this.thirty = thirty;
    }

    public String getYicui() {
        return yicui;
    }

    public void setYicui(String yicui) {
        this.yicui = yicui;
    }

    public String getZk_inner_rencently() {
        return zk_inner_rencently;
    }

    public void setZk_inner_rencently(String zk_inner_rencently) {
        this.zk_inner_rencently = zk_inner_rencently;
    }

    public String getZk_out_rencently() {
        return zk_out_rencently;
    }

    public void setZk_out_rencently(String zk_out_rencently) {
        this.zk_out_rencently = zk_out_rencently;
    }

    public String getZk_is_electron() {
        return zk_is_electron;
    }

    public void setZk_is_electron(String zk_is_electron) {
        this.zk_is_electron = zk_is_electron;
    }

    public String getZk_ready_audit() {
        return zk_ready_audit;
    }

    public void setZk_ready_audit(String zk_ready_audit) {
        this.zk_ready_audit = zk_ready_audit;
    }

    public String getZk_rejected() {
        return zk_rejected;
    }

    public void setZk_rejected(String zk_rejected) {
        this.zk_rejected = zk_rejected;
    }

    public String getZk_zai_zu() {
        return zk_zai_zu;
    }

    public void setZk_zai_zu(String zk_zai_zu) {
        this.zk_zai_zu = zk_zai_zu;
    }

    public String getYz_stay_rent() {
        return yz_stay_rent;
    }

    public void setYz_stay_rent(String yz_stay_rent) {
        this.yz_stay_rent = yz_stay_rent;
    }

    public String getYz_dao_qi() {
        return yz_dao_qi;
    }

    public void setYz_dao_qi(String yz_dao_qi) {
        this.yz_dao_qi = yz_dao_qi;
    }

    public String getYz_ready_audit() {
        return yz_ready_audit;
    }

    public void setYz_ready_audit(String yz_ready_audit) {
        this.yz_ready_audit = yz_ready_audit;
    }

    public String getYz_jiang_dao_qi() {
        return yz_jiang_dao_qi;
    }

    public void setYz_jiang_dao_qi(String yz_jiang_dao_qi) {
        this.yz_jiang_dao_qi = yz_jiang_dao_qi;
    }

    public String getYz_rejected() {
        return yz_rejected;
    }

    public void setYz_rejected(String yz_rejected) {
        this.yz_rejected = yz_rejected;
    }

    public String getCountReserve() {
        return countReserve;
    }

    public void setCountReserve(String countReserve) {
        this.countReserve = countReserve;
    }

    public String getCountBookApp() {
        return countBookApp;
    }

    /**
     * countReserve and countBookApp also start as "0" and are returned as plain text.
     */
    public void setCountBookApp(String countBookApp) {
        this.countBookApp = countBookApp;
    }
}
