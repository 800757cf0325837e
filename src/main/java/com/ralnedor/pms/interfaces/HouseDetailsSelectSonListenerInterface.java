/*
 * Reports the id string when a son house is tapped.
 */
package com.ralnedor.pms.interfaces;

public interface HouseDetailsSelectSonListenerInterface {

    void onClickSonHouse(String id);
}
