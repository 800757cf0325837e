/*
 * Search popup callbacks: run a search for a name, or dismiss.
 */
package com.ralnedor.pms.interfaces;

public interface SearchPopupListenerInterface {

    void onDismiss();
    void onSearch(String name);

}
