/*
 * Groups three EmptyCountBean objects, each in its own field with plain accessors. Each starts as
 * null until set, so a reader must check it before calling its getters.
 */
package com.ralnedor.pms.bean;

/**
 * Unlike several beans in this package, this class does not implement Serializable, so passing it
 * to an ObjectOutputStream throws NotSerializableException.
 */
public class EmptyCount {
    private EmptyCountBean fullObject;
    private EmptyCountBean focusObject;
    private EmptyCountBean partPartObject;

    public EmptyCountBean getFullObject() {
        return fullObject;
    }

    public void setFullObject(EmptyCountBean fullObject) {
        this.fullObject = fullObject;
    }

    public EmptyCountBean getFocusObject() {
        return focusObject;
    }

    public void setFocusObject(EmptyCountBean focusObject) {
        this.focusObject = focusObject;
    }

    public EmptyCountBean getPartPartObject() {
        return partPartObject;
    }

    public void setPartPartObject(EmptyCountBean partPartObject) {
        this.partPartObject = partPartObject;
    }
}
