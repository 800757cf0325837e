/*
 * Callback with one success method that delivers a list of Dictionary entries; it has no failure
 * method.
 */
package com.ralnedor.pms.interfaces;

import com.ralnedor.pms.dao.bean.Dictionary;

import java.util.List;

public interface DictionaryInter {
    public void onSuccess(List<Dictionary> dictionaries);
}
