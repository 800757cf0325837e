/*
 * Collects one contract page's data as a Serializable object: contract terms as strings, plus
 * lists of costs (MyCostBean), responsible people (MyPrincipalBean), utility entries
 * (MySzListInfoBean), pictures, splits and discount ids. Each list setter stores the reference it
 * is given, so a list passed in stays shared with the caller, and later changes on either side
 * show through the getter. Lists that are never set are null rather than empty, so code that
 * iterates them must check first. No field is derived from another, so code-and-name pairs such as
 * h_chengjiao and h_chengjiaoname are set separately and can disagree.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的合同页面数据集合类
 */

public class MyHeTongBean implements Serializable {
    private String achievementDealTypeId; //成交类型
    private String isYbj;//部分代收代付
    /**
     * discountBeanList holds plain strings, one per discount number according to its comment; this
     * class does nothing further with them.
     */
    private List<String> discountBeanList;//优惠编号
    /**
     * yeZuFenJieDatasList and fenJieList are two separate split lists with different element
     * types; nothing keeps them in step.
     */
    private List<YeZuFenJieData> yeZuFenJieDatasList;//拆分列表
    private String h_bianhao,//合同编号
            h_chengjiao,//成交 :合同性质 （1新签 2续约 3置换 4客转函 5转签 6认购）
            h_chengjiaoname,//成交 :合同性质 （1新签 2续约 3置换 4客转函 5转签 6认购）名称
            h_start_time,//起始时间
            h_end_time,//截至时间
            h_zujin,//租金
            h_yajin,//押金
            h_fukuanfangshi,//付款方式
            h_fukuanfangshiname,//付款方式名称
            h_shouzuri,//收租日
            h_qiqian,//起签金额
            h_guding,//管家
            qianyue_time,//签约时间
            h_contractAccessory,//合同附件
            chengjiaorenbumen,//部门
            chengjiaobumenid,//部门ID
            h_content,//简要备注
            buchongRemark,//补充说明
            qianyueren,//签约人
            qianyuerenId,//签约人id
            h_fukuanfangshiId;//付款方式Id
    /**
     * The accessors for this field are named getList_CostBeen and setList_CostBeen. Bean-style
     * tools that read getters therefore see a property called list_CostBeen, while Java
     * serialization writes the field name mList_CostBeen. Renaming either side changes how the
     * data is mapped.
     */
    private List<MyCostBean> mList_CostBeen;//费用信息：租金\押金\保险等集合
    /**
     * mList_PrincipalBeen follows the same naming as mList_CostBeen and is exposed as
     * list_PrincipalBeen through getList_PrincipalBeen and setList_PrincipalBeen.
     */
    private List<MyPrincipalBean> mList_PrincipalBeen;//负责人信息

    private List<MySzListInfoBean> szList;//水电网信息

    private List<PicUrl> picList;//合同图片凭证
    /**
     * picUrlList has the same element type as picList but is a separate list; filling one does not
     * fill the other.
     */
    private List<PicUrl> picUrlList;
    private List<FenJie> fenJieList;//拆分

    /**
     * mianzuDay and the delivery and decoration times are strings that are not parsed here.
     * Nothing checks that decorationBeginTime comes before decorationEndTime, or that either falls
     * between h_start_time and h_end_time.
     */
    private String mianzuDay;//免租租期
    private String deliverTime;//交付时间
    private String decorationBeginTime;//装修开始时间
    private String decorationEndTime;//装修结束时间

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getDecorationBeginTime() {
        return decorationBeginTime;
    }

    public void setDecorationBeginTime(String decorationBeginTime) {
        this.decorationBeginTime = decorationBeginTime;
    }

    public String getDecorationEndTime() {
        return decorationEndTime;
    }

    public void setDecorationEndTime(String decorationEndTime) {
        this.decorationEndTime = decorationEndTime;
    }

    public String getAchievementDealTypeId() {
        return achievementDealTypeId;
    }

    public void setAchievementDealTypeId(String achievementDealTypeId) {
        this.achievementDealTypeId = achievementDealTypeId;
    }

    public String getIsYbj() {
        return isYbj;
    }

    public void setIsYbj(String isYbj) {
        this.isYbj = isYbj;
    }

    public List<String> getDiscountBeanList() {
        return discountBeanList;
    }

    public void setDiscountBeanList(List<String> discountBeanList) {
        this.discountBeanList = discountBeanList;
    }

    public List<YeZuFenJieData> getYeZuFenJieDatasList() {
        return yeZuFenJieDatasList;
    }

    public void setYeZuFenJieDatasList(List<YeZuFenJieData> yeZuFenJieDatasList) {
        this.yeZuFenJieDatasList = yeZuFenJieDatasList;
    }

    public List<FenJie> getFenJieList() {
        return fenJieList;
    }

    public void setFenJieList(List<FenJie> fenJieList) {
        this.fenJieList = fenJieList;
    }

    public List<PicUrl> getPicList() {
        return picList;
    }

    public void setPicList(List<PicUrl> picList) {
        this.picList = picList;
    }

    public List<PicUrl> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<PicUrl> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public String getH_content() {
        return h_content;
    }

    public void setH_content(String h_content) {
        this.h_content = h_content;
    }

    public String getBuchongRemark() {
        return buchongRemark;
    }

    public void setBuchongRemark(String buchongRemark) {
        this.buchongRemark = buchongRemark;
    }

    public String getQianyueren() {
        return qianyueren;
    }

    public void setQianyueren(String qianyueren) {
        this.qianyueren = qianyueren;
    }

    public String getQianyuerenId() {
        return qianyuerenId;
    }

    public void setQianyuerenId(String qianyuerenId) {
        this.qianyuerenId = qianyuerenId;
    }

    public String getMianzuDay() {
        return mianzuDay;
    }

    public void setMianzuDay(String mianzuDay) {
        this.mianzuDay = mianzuDay;
    }

    public String getH_fukuanfangshiId() {
        return h_fukuanfangshiId;
    }

    public void setH_fukuanfangshiId(String h_fukuanfangshiId) {
        this.h_fukuanfangshiId = h_fukuanfangshiId;
    }

    public String getH_bianhao() {
        return h_bianhao;
    }

    public void setH_bianhao(String h_bianhao) {
        this.h_bianhao = h_bianhao;
    }

    /**
     * h_chengjiao holds the contract-nature code as text, for example "2" for 续约 according to the
     * field comment. The class does not check it against that list or update h_chengjiaoname to
     * match.
     */
    public String getH_chengjiao() {
        return h_chengjiao;
    }

    public void setH_chengjiao(String h_chengjiao) {
        this.h_chengjiao = h_chengjiao;
    }

    public String getH_start_time() {
        return h_start_time;
    }

    public void setH_start_time(String h_start_time) {
        this.h_start_time = h_start_time;
    }

    public String getH_end_time() {
        return h_end_time;
    }

    public void setH_end_time(String h_end_time) {
        this.h_end_time = h_end_time;
    }

    public String getH_zujin() {
        return h_zujin;
    }

    public void setH_zujin(String h_zujin) {
        this.h_zujin = h_zujin;
    }

    public String getH_yajin() {
        return h_yajin;
    }

    public void setH_yajin(String h_yajin) {
        this.h_yajin = h_yajin;
    }

    /**
     * The payment method is held three ways, in h_fukuanfangshi, h_fukuanfangshiId and
     * h_fukuanfangshiname, each set by its own setter with no link between them.
     */
    public String getH_fukuanfangshi() {
        return h_fukuanfangshi;
    }

    public void setH_fukuanfangshi(String h_fukuanfangshi) {
        this.h_fukuanfangshi = h_fukuanfangshi;
    }

    public String getH_shouzuri() {
        return h_shouzuri;
    }

    public void setH_shouzuri(String h_shouzuri) {
        this.h_shouzuri = h_shouzuri;
    }

    public String getH_qiqian() {
        return h_qiqian;
    }

    public void setH_qiqian(String h_qiqian) {
        this.h_qiqian = h_qiqian;
    }

    public String getH_guding() {
        return h_guding;
    }

    public void setH_guding(String h_guding) {
        this.h_guding = h_guding;
    }

    public String getQianyue_time() {
        return qianyue_time;
    }

    public void setQianyue_time(String qianyue_time) {
        this.qianyue_time = qianyue_time;
    }

    public String getH_contractAccessory() {
        return h_contractAccessory;
    }

    public void setH_contractAccessory(String h_contractAccessory) {
        this.h_contractAccessory = h_contractAccessory;
    }

    public List<MyCostBean> getList_CostBeen() {
        return mList_CostBeen;
    }

    public void setList_CostBeen(List<MyCostBean> list_CostBeen) {
        mList_CostBeen = list_CostBeen;
    }

    public String getChengjiaorenbumen() {
        return chengjiaorenbumen;
    }

    public void setChengjiaorenbumen(String chengjiaorenbumen) {
        this.chengjiaorenbumen = chengjiaorenbumen;
    }

    public List<MyPrincipalBean> getList_PrincipalBeen() {
        return mList_PrincipalBeen;
    }

    public void setList_PrincipalBeen(List<MyPrincipalBean> list_PrincipalBeen) {
        mList_PrincipalBeen = list_PrincipalBeen;
    }

    public String getH_chengjiaoname() {
        return h_chengjiaoname;
    }

    public void setH_chengjiaoname(String h_chengjiaoname) {
        this.h_chengjiaoname = h_chengjiaoname;
    }

    public String getH_fukuanfangshiname() {
        return h_fukuanfangshiname;
    }

    public void setH_fukuanfangshiname(String h_fukuanfangshiname) {
        this.h_fukuanfangshiname = h_fukuanfangshiname;
    }

    public String getChengjiaobumenid() {
        return chengjiaobumenid;
    }

    public void setChengjiaobumenid(String chengjiaobumenid) {
        this.chengjiaobumenid = chengjiaobumenid;
    }

    public List<MySzListInfoBean> getSzList() {
        return szList;
    }

    public void setSzList(List<MySzListInfoBean> szList) {
        this.szList = szList;
    }
}
