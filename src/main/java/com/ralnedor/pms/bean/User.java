/*
 * Plain data holder for a user record: identity, company and city, an emergency contact, location,
 * role, permission list and token, all exposed through getters and setters with no logic. Because
 * the class is Serializable, the whole object can be passed or stored in one piece, but
 * Department, Role and Permission must also be serializable for Java serialization to succeed. No
 * field has a default, so anything the source omitted reads as null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户（NEW_LOGIN_STSYE，以 JSON 存在 mCache 的 "user"）；也用作账户列表项（GETCAIWUALLZHANGHU）。
 * lat、lng、lon 为字符串。
 */
public class User implements Serializable {
    private String id;
    private String accountName;
    private String companyCityId;
    private String companyCityName;
    private String companyName;
    /**
     * Nested department object; it is null if the source left it out, so check it before reading
     * its fields.
     */
    private Department dptm;
    private String employeeNum;
    private String gcid;
    private String gender;
    private String instancyUserName;
    private String instancyUserPhone;
    private String lastDepartment;
    /**
     * Three coordinate strings are kept side by side; this class never converts or reconciles lat,
     * lng and lon, so callers choose which one to use and must parse it themselves.
     */
    private String lat;
    private String lng;
    private String lon;
    private String nickName;
    private String phone;
    private String pic;
    /**
     * Role and permission list arrive as nested objects; the list setter stores the caller's own
     * list reference, so later changes to that list show through getSystemResourcesList.
     */
    private Role role;
    private List<Permission> systemResourcesList;
    /**
     * The session token travels with the rest of the user data and is serialized along with every
     * other field.
     */
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCompanyCityId() {
        return companyCityId;
    }

    public void setCompanyCityId(String companyCityId) {
        this.companyCityId = companyCityId;
    }

    public String getCompanyCityName() {
        return companyCityName;
    }

    public void setCompanyCityName(String companyCityName) {
        this.companyCityName = companyCityName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Department getDptm() {
        return dptm;
    }

    public void setDptm(Department dptm) {
        this.dptm = dptm;
    }

    public String getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(String employeeNum) {
        this.employeeNum = employeeNum;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getInstancyUserName() {
        return instancyUserName;
    }

    public void setInstancyUserName(String instancyUserName) {
        this.instancyUserName = instancyUserName;
    }

    public String getInstancyUserPhone() {
        return instancyUserPhone;
    }

    public void setInstancyUserPhone(String instancyUserPhone) {
        this.instancyUserPhone = instancyUserPhone;
    }

    public String getLastDepartment() {
        return lastDepartment;
    }

    public void setLastDepartment(String lastDepartment) {
        this.lastDepartment = lastDepartment;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public List<Permission> getSystemResourcesList() {
        return systemResourcesList;
    }

    public void setSystemResourcesList(List<Permission> systemResourcesList) {
        this.systemResourcesList = systemResourcesList;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
