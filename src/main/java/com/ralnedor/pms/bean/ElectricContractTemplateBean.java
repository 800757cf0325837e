/*
 * Holds a template id and display name as two strings, both null until set; toString is not
 * overridden, so showing the object directly prints default Object text.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 电子合同模板（GETELECTRICCONTRACTTEMPLATE）。
 */
public class ElectricContractTemplateBean implements Serializable {
    private String id;
    private String contractTemplateName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContractTemplateName() {
        return contractTemplateName;
    }

    public void setContractTemplateName(String contractTemplateName) {
        this.contractTemplateName = contractTemplateName;
    }
}
