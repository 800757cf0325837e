// Stand-in for highlightview (com.guoqi): a view shown next to the highlighted target.
package com.guoqi.highlightview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    /** The view to show; placed by getAnchor() (2 above the target, 4 below, 1 left, 3 right). */
    View getView(LayoutInflater inflater);

    int getAnchor();

    /** 16 aligns with the target's start, 32 centres on it, 48 aligns with its end. */
    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
