/*
 * Holds four strings (a configure id, a wifi name, a MAC address string and an id), each read and
 * set through a plain accessor pair with no checks; it does not implement Serializable.
 */
package com.ralnedor.pms.bean;

public class WifiData{
    private   String configureId;
    private String wifiName;
    /**
     * The MAC address string is stored as given; no format or case normalization happens here.
     */
    private String wifiMacaddress;
    private String id;

    public String getConfigureId() {
        return configureId;
    }

    public void setConfigureId(String configureId) {
        this.configureId = configureId;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiMacaddress() {
        return wifiMacaddress;
    }

    public void setWifiMacaddress(String wifiMacaddress) {
        this.wifiMacaddress = wifiMacaddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
