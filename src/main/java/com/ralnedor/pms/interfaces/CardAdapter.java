/*
 * Supplies a card pager's item count, base elevation and the CardView at each position.
 */
package com.ralnedor.pms.interfaces;

import android.support.v7.widget.CardView;

public interface CardAdapter {
       public static final int MAX_ELEVATION_FACTOR = 8; // 投影

    int getCount(); // 总数量

    float getBaseElevation(); // 基础投影

    CardView getCardViewAt(int position);
}
