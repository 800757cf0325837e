/*
 * Reports a chosen list item's code, name and list type, or a dismissal.
 */
package com.ralnedor.pms.interfaces;

public interface ListListenerInterface {
     void onItemClick(String code,String name,int listType);
     void onDismiss();

}
