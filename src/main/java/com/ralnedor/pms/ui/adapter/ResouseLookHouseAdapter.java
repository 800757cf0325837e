/*
 * Shows DictionaryBean entries as swipeable rows, each displaying its mark, with a delete button
 * and a tappable area. Delete taps are passed to the ResouseLookHouseListenerInterface with the
 * row's adapter position. A tap on the row opens SearchActivity for a result, so the choice
 * returns to the hosting Activity's onActivityResult under request code 110. The adapter keeps its
 * own reference to the constructor's list and reads its size on each bind to decide whether
 * swiping is allowed.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.interfaces.ResouseLookHouseListenerInterface;
import com.ralnedor.pms.ui.activity.SearchActivity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class ResouseLookHouseAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {

    private android.app.Activity mContext;
    /**
     * Only its size is read, in convert, to enable or disable swiping.
     */
    private List<DictionaryBean> mLookHouseList;

    private ResouseLookHouseListenerInterface mResouseLookHouseListenerInterface;

    public ResouseLookHouseAdapter(Activity mContext, @LayoutRes int layoutResId, @Nullable List<DictionaryBean> data, ResouseLookHouseListenerInterface resouseLookHouseListenerInterface) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.mLookHouseList = data;
        this.mResouseLookHouseListenerInterface = resouseLookHouseListenerInterface;

    }

    @Override
    protected void convert(final BaseViewHolder helper, DictionaryBean dictionaryBean) {
        helper.setText(R.id.tv_irlh_house_take, dictionaryBean.getMark());

        // Swiping opens from the left and is enabled only when there is more than one entry, so a
        // lone entry cannot be swiped to reveal its delete button.
        if (mLookHouseList.size() > 1) {
            ((SwipeMenuLayout) helper.getView(R.id.sml_irlh_lookhouselayout)).setLeftSwipe(true);
            ((SwipeMenuLayout) helper.getView(R.id.sml_irlh_lookhouselayout)).setSwipeEnable(true);
        } else {
            ((SwipeMenuLayout) helper.getView(R.id.sml_irlh_lookhouselayout)).setLeftSwipe(false);
            ((SwipeMenuLayout) helper.getView(R.id.sml_irlh_lookhouselayout)).setSwipeEnable(false);
        }
        helper.getView(R.id.but_irlh_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind, so it
                // reflects any moves since the row was bound.
                mResouseLookHouseListenerInterface.onDeleteHouse(helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.ll_irlh_house_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                Bundle bundle = new Bundle();
                // The row's current position goes in as "chooseMap", so the result can be matched
                // to the entry it belongs to, along with the fixed "isAdd" and "isType" markers.
                bundle.putInt("chooseMap", helper.getAdapterPosition());
                bundle.putString("isAdd", "add");
                bundle.putString("isType", "12");
                intent.putExtras(bundle);
                // Started through the stored Activity, so the result comes back to that Activity
                // rather than to this adapter.
                mContext.startActivityForResult(intent, 110);
            }
        });
    }
}
