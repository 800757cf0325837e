/*
 * A selectable server, holding a display name and its address as plain strings with no checks;
 * being Serializable, it can be passed whole using Java serialization.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 可选的服务器：名称和地址。
 */
public class ServiceBean implements Serializable {
    private String serviceIP;
    private String serviceName;

    public String getServiceIP() {
        return serviceIP;
    }

    public void setServiceIP(String serviceIP) {
        this.serviceIP = serviceIP;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
