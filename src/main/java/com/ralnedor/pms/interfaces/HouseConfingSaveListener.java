/*
 * Single callback asking the listener to save.
 */
package com.ralnedor.pms.interfaces;

public interface HouseConfingSaveListener {

    void save();
}
