/*
 * Single view-click callback that receives the clicked View.
 */
package com.ralnedor.pms.interfaces;

import android.view.View;

public interface OnClickListenerInterface {

    void onClick(View view);
}
