/*
 * Reports a selected code and name pair, or a dismissal.
 */
package com.ralnedor.pms.interfaces;

public interface StateSelectListenerInterface {
    public void onSelect(String code, String name);
    public void onDismiss();
}
