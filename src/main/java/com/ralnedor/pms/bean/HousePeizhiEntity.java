/*
 * Wraps a list of ListBean rows. The outer class only holds and returns that list, and each
 * ListBean is a flat record of Strings and ints with plain accessors. Nothing copies the list:
 * setList stores the caller's List and getList returns that same object, so later changes to it,
 * such as adding a row, show through the bean.
 */
package com.ralnedor.pms.bean;

import java.util.List;

public class HousePeizhiEntity  {

    /**
     * Stays null until setList is called, so getList returns null before then and callers
     * iterating it must check first.
     */
    private  List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so a ListBean is created without an enclosing HousePeizhiEntity and holds
     * no reference to one.
     */
    public static class ListBean {

        /**
         * count, pic, status, guishuType, isBroken and isInuse are primitive ints, so an unset one
         * reads 0. A 0 that was set explicitly cannot be told apart from one that was never set.
         */
        private int count;
        private String ctId;
        private String no;
        private int pic;
        private String currentPosition;
        private String et;
        private String etId;
        private String gcid;
        private String houseId;
        /**
         * id, houseId, parentHouseId, peiZhiId and peiZhiKey are independent Strings. Nothing here
         * checks that parentHouseId differs from houseId or matches any other row.
         */
        private String id;
        private int status;
        private String parentHouseId;

        private String ct;
        private String peiZhiId;
        private String wpbz;
        private String peiZhiKey;
        /**
         * price is text while count is an int, so a total needs the price parsed first: a count of
         * 3 at "12.50" gives 3 * 12.50 = 37.50.
         */
        private String price;
        private int guishuType;
        /**
         * Any int is accepted for isBroken, isInuse and status, so values such as 2 or -1 are
         * stored exactly as given.
         */
        private int isBroken;
        private int isInuse;


        public int getPic() {
            return pic;
        }

        public void setPic(int pic) {
            this.pic = pic;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getCtId() {
            return ctId;
        }

        public void setCtId(String ctId) {
            this.ctId = ctId;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getParentHouseId() {
            return parentHouseId;
        }

        public void setParentHouseId(String parentHouseId) {
            this.parentHouseId = parentHouseId;
        }

        public String getEtId() {
            return etId;
        }

        public void setEtId(String etId) {
            this.etId = etId;
        }



        public String getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(String currentPosition) {
            this.currentPosition = currentPosition;
        }

        public String getWpbz() {
            return wpbz;
        }

        public void setWpbz(String wpbz) {
            this.wpbz = wpbz;
        }

        public String getGcid() {
            return gcid;
        }

        public void setGcid(String gcid) {
            this.gcid = gcid;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPeiZhiId() {
            return peiZhiId;
        }

        public void setPeiZhiId(String peiZhiId) {
            this.peiZhiId = peiZhiId;
        }

        public String getPeiZhiKey() {
            return peiZhiKey;
        }

        public void setPeiZhiKey(String peiZhiKey) {
            this.peiZhiKey = peiZhiKey;
        }

        public String getEt() {
            return et;
        }

        public void setEt(String et) {
            this.et = et;
        }

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public int getGuishuType() {
            return guishuType;
        }

        public void setGuishuType(int guishuType) {
            this.guishuType = guishuType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsInuse() {
            return isInuse;
        }

        public void setIsInuse(int isInuse) {
            this.isInuse = isInuse;
        }

        public int getIsBroken() {
            return isBroken;
        }

        public void setIsBroken(int isBroken) {
            this.isBroken = isBroken;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }


}
