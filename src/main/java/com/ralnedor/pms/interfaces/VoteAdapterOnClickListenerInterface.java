/*
 * Two item callbacks from a vote list, each given the LeiTiBean and its position.
 */
package com.ralnedor.pms.interfaces;

import com.ralnedor.pms.bean.LeiTiBean;

public interface VoteAdapterOnClickListenerInterface {
    void oneShow(LeiTiBean leiTiBean,int position);
    void toShow(LeiTiBean leiTiBean,int position);
}
