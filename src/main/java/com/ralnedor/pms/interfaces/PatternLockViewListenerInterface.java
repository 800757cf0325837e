/*
 * Follows a drawing on PatternLockView through four events: start, each progress step with its Dot
 * list, completion with the final Dot list, and clearing.
 */
package com.ralnedor.pms.interfaces;

import com.ralnedor.pms.ui.widget.PatternLockView;

import java.util.List;

public interface PatternLockViewListenerInterface {
    void onStarted();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);

    void onCleared();

}
