/*
 * Adds nothing to GridSpacingItemDecoration and passes the three arguments straight through.
 */
package com.ralnedor.pms.utils;

/**
 * 网格列表的间距，同GridSpacingItemDecoration
 */
public class SpacingItemDecorationUtil extends GridSpacingItemDecoration {

    public SpacingItemDecorationUtil(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
