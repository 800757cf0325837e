/*
 * Holds one option of a multiple-choice list, with its display name and whether it is ticked. It
 * is Serializable so it can travel in an Intent or a Bundle.
 */
package com.ralnedor.pms.work_sheet.bean;

import java.io.Serializable;

/**
 * 多选框中的一个选项。
 */
public class MultiChoiceBean implements Serializable {
    private boolean checked;
    private String name;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
