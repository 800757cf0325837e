/*
 * Reports a HouseOperation chosen from a grid of buttons, or a dismissal.
 */
package com.ralnedor.pms.interfaces;

import com.ralnedor.pms.enums.HouseOperation;

public interface HousingDetailsMoreBottonListener {

    void onClickGridBotton(HouseOperation operation);
    void onDismiss();
}
