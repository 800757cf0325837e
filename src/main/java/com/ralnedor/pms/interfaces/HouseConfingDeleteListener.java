/*
 * Asks the listener to delete the entry at a list position.
 */
package com.ralnedor.pms.interfaces;

public interface HouseConfingDeleteListener {

    void delete(int position);
}
