/*
 * One class serves several shapes, chosen by constructor: the (key, id) and (key, id, click)
 * constructors fill the option fields, while (mark, key, value) fills the legend fields and leaves
 * id null.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;

/**
 * 字典项（GET_ZI_DIAN 等）：key 为显示名称，id 为取值；也用作本地的选项、标签和饼图图例。
 * click 为选中标记（1 选中），color 为图例颜色。
 */
public class DictionaryBean implements Serializable {
    private String id;
    private String accountName;
    /**
     * 0 when unset, which reads as not selected.
     */
    private int click;
    /**
     * An int color, 0 if never set.
     */
    private int color;
    private String desc;
    private String key;
    private String mark;
    private String value;

    public DictionaryBean() {
    }

    public DictionaryBean(String key, String id) {
        this.key = key;
        this.id = id;
    }

    /**
     * Overload choice depends on the third argument's type: new DictionaryBean("A", "1", 1) lands
     * here with key "A", but new DictionaryBean("A", "1", "1") picks the legend constructor and
     * stores "A" as mark instead of key.
     */
    public DictionaryBean(String key, String id, int click) {
        this(key, id);
        this.click = click;
    }

    /**
     * 饼图图例：mark 为名称，key 为数量，value 为占比
     */
    public DictionaryBean(String mark, String key, String value) {
        // Does not chain to this(key, id), so id and click keep their defaults.
        this.mark = mark;
        this.key = key;
        this.value = value;
    }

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

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
