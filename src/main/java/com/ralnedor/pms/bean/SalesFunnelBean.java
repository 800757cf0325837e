/*
 * Carries one page of rows: four int paging counters beside a list of nested ListBean rows, each
 * row a flat set of int and String properties with getters and setters. Values pass through
 * unchanged; nothing checks that pageNo lies within totalPage or that the list size matches
 * pageSize. Int properties read 0, and String and list properties read null until set, so a
 * missing number cannot be told apart from a real zero.
 */
package com.ralnedor.pms.bean;

import java.util.List;

public class SalesFunnelBean {

    /**
     * No bounds are enforced: pageNo may exceed totalPage, and totalRecord need not agree with
     * pageSize times totalPage.
     */
    private int pageNo;
    private int totalPage;
    private int pageSize;
    private int totalRecord;
    /**
     * list stays null until setList is called, so callers must check for null as well as for an
     * empty list before iterating.
     */
    private List<ListBean> list;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Returns the same list object the bean holds, so changes a caller makes are seen by later
     * getList calls.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the reference passed in rather than a copy, so later changes to that list show through
     * this bean.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so rows can be created without an outer instance, one per list element.
     */
    public static class ListBean {

        private String pingjungenjincishu;
        private String liuliangzhuanqianyuelv;
        /**
         * liul, insnum, totalnum, myliul and followcount are the five int fields and default to 0;
         * the other fourteen row fields are Strings that default to null.
         */
        private int liul;
        private String pingjunshoucigenjinsc;
        private int insnum;
        private String deptid;
        private String shijianduan;
        private String userid;
        private String deptname;
        private String assigntime;
        private int totalnum;
        private String daikanzhuanqianyuelv;
        private String liuliangdaizhuankanlv;
        /**
         * assignnum is a String although insnum and totalnum are ints, so it must be parsed before
         * any arithmetic with them.
         */
        private String assignnum;
        private int myliul;
        /**
         * This field and pingjunshoucigenjinsc are stored separately; setting one leaves the other
         * unchanged.
         */
        private String pingjunshoucigenjinshichang;
        private int followcount;
        private String username;
        private String genjintime;

        public String getPingjungenjincishu() {
            return pingjungenjincishu;
        }

        public void setPingjungenjincishu(String pingjungenjincishu) {
            this.pingjungenjincishu = pingjungenjincishu;
        }

        public String getLiuliangzhuanqianyuelv() {
            return liuliangzhuanqianyuelv;
        }

        public void setLiuliangzhuanqianyuelv(String liuliangzhuanqianyuelv) {
            this.liuliangzhuanqianyuelv = liuliangzhuanqianyuelv;
        }

        public int getLiul() {
            return liul;
        }

        /**
         * Int setters cannot take null, so a missing value has to be mapped to some int before
         * calling.
         */
        public void setLiul(int liul) {
            this.liul = liul;
        }

        public String getPingjunshoucigenjinsc() {
            return pingjunshoucigenjinsc;
        }

        public void setPingjunshoucigenjinsc(String pingjunshoucigenjinsc) {
            this.pingjunshoucigenjinsc = pingjunshoucigenjinsc;
        }

        public int getInsnum() {
            return insnum;
        }

        public void setInsnum(int insnum) {
            this.insnum = insnum;
        }

        public String getDeptid() {
            return deptid;
        }

        public void setDeptid(String deptid) {
            this.deptid = deptid;
        }

        public String getShijianduan() {
            return shijianduan;
        }

        public void setShijianduan(String shijianduan) {
            this.shijianduan = shijianduan;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getAssigntime() {
            return assigntime;
        }

        public void setAssigntime(String assigntime) {
            this.assigntime = assigntime;
        }

        public int getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(int totalnum) {
            this.totalnum = totalnum;
        }

        public String getDaikanzhuanqianyuelv() {
            return daikanzhuanqianyuelv;
        }

        public void setDaikanzhuanqianyuelv(String daikanzhuanqianyuelv) {
            this.daikanzhuanqianyuelv = daikanzhuanqianyuelv;
        }

        public String getLiuliangdaizhuankanlv() {
            return liuliangdaizhuankanlv;
        }

        public void setLiuliangdaizhuankanlv(String liuliangdaizhuankanlv) {
            this.liuliangdaizhuankanlv = liuliangdaizhuankanlv;
        }

        public String getAssignnum() {
            return assignnum;
        }

        public void setAssignnum(String assignnum) {
            this.assignnum = assignnum;
        }

        public int getMyliul() {
            return myliul;
        }

        public void setMyliul(int myliul) {
            this.myliul = myliul;
        }

        public String getPingjunshoucigenjinshichang() {
            return pingjunshoucigenjinshichang;
        }

        public void setPingjunshoucigenjinshichang(String pingjunshoucigenjinshichang) {
            this.pingjunshoucigenjinshichang = pingjunshoucigenjinshichang;
        }

        public int getFollowcount() {
            return followcount;
        }

        public void setFollowcount(int followcount) {
            this.followcount = followcount;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getGenjintime() {
            return genjintime;
        }

        public void setGenjintime(String genjintime) {
            this.genjintime = genjintime;
        }
    }
}
