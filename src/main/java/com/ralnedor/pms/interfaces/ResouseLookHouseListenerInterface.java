/*
 * Asks the listener to delete the house at a list position.
 */
package com.ralnedor.pms.interfaces;

public interface ResouseLookHouseListenerInterface {

     void onDeleteHouse(int position);
}
