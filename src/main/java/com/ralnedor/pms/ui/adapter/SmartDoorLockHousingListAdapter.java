/*
 * Binds each LockZuHouse row to its views, turning raw string codes into display text. The base
 * adapter calls convert for every visible row, and every branch sets every view, so a recycled row
 * never keeps the previous house's values. The house name and Taizhang fall back to "暂无". The
 * house type picks a badge label and drawable, the lock code together with its status and MAC
 * picks the lock label, and the door field picks the door text.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.LockZuHouse;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class SmartDoorLockHousingListAdapter extends BaseQuickAdapter<LockZuHouse, BaseViewHolder> {
    private Context mContext;

    /**
     * layoutResId is the row layout the base adapter inflates, and the ids written in convert are
     * looked up inside it. The list passed here is handed to the base adapter, which holds it as
     * the row data.
     */
    public SmartDoorLockHousingListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<LockZuHouse> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LockZuHouse lockZuHouse) {
        // The true branch of StringUtil.isNotEmpty shows the field as is; the other branch shows the
        // placeholder "暂无". The same pattern is used for every field below.
        if (StringUtil.isNotEmpty(lockZuHouse.getHouseName())) {
            holder.setText(R.id.tv_sdl_address, lockZuHouse.getHouseName());
        } else {
            holder.setText(R.id.tv_sdl_address, "暂无");
        }
        if (StringUtil.isNotEmpty(lockZuHouse.getTaizhang())) {
            holder.setText(R.id.tv_sdl_num, lockZuHouse.getTaizhang());
        } else {
            holder.setText(R.id.tv_sdl_num, "暂无");
        }

        //合租2, 1整租
        if (StringUtil.isNotEmpty(lockZuHouse.getHouseType())) {
            // Any code other than 1, 2 or 3 still gets text, "暂无" on the same orange background as
            // "3". When the outer check fails, the badge also shows "暂无" on the orange background.
            if ("2".equals(lockZuHouse.getHouseType())) {
                holder.setText(R.id.tv_sdl_state, "合租");
                holder.setBackgroundRes(R.id.tv_sdl_state, R.drawable.background_blue);
            } else if ("1".equals(lockZuHouse.getHouseType())) {
                holder.setText(R.id.tv_sdl_state, "整租");
                holder.setBackgroundRes(R.id.tv_sdl_state, R.drawable.background_round_green);
            } else if ("3".equals(lockZuHouse.getHouseType())) {
                holder.setText(R.id.tv_sdl_state, "集中");
                holder.setBackgroundRes(R.id.tv_sdl_state, R.drawable.background_round_orange);
            } else {
                holder.setText(R.id.tv_sdl_state, "暂无");
                holder.setBackgroundRes(R.id.tv_sdl_state, R.drawable.background_round_orange);
            }
        } else {
            holder.setText(R.id.tv_sdl_state, "暂无");
            holder.setBackgroundRes(R.id.tv_sdl_state, R.drawable.background_round_orange);
        }

        //0普通锁，2果加，5科技侠，6蛋贝，8零匙，3丁盯，10扬州劲卫
        if (StringUtil.isNotEmpty(lockZuHouse.getDoorLock())) {
            // getDoorLock is known to be non-empty here, so equals can be called on it directly.
            // Codes 2, 3, 5, 8 and 6 each use their own prefix followed by a state picked in
            // order: a status of "1" gives "-在线"; otherwise a non-empty MAC other than "待定" gives
            // "-离线"; anything else, including an empty MAC, gives "-预约". Example: code "2" with
            // status "0" and MAC "待定" gives "果加-预约".
            if (lockZuHouse.getDoorLock().equals("2")) {
                // The status is checked before the MAC, so a lock with status "1" shows online
                // even when its MAC is empty or "待定".
                if (StringUtil.isNotEmpty(lockZuHouse.getLockOnlineStatus()) && lockZuHouse.getLockOnlineStatus().equals("1")) {
                    holder.setText(R.id.tv_lock_type,"果加-在线");
                } else if (StringUtil.isNotEmpty(lockZuHouse.getLockMac()) && !lockZuHouse.getLockMac().equals("待定")){
                    holder.setText(R.id.tv_lock_type,"果加-离线");
                } else {
                    holder.setText(R.id.tv_lock_type,"果加-预约");
                }
            } else if (lockZuHouse.getDoorLock().equals("3")) {
                if (StringUtil.isNotEmpty(lockZuHouse.getLockOnlineStatus()) && lockZuHouse.getLockOnlineStatus().equals("1")) {
                    holder.setText(R.id.tv_lock_type,"丁盯-在线");
                } else if (StringUtil.isNotEmpty(lockZuHouse.getLockMac()) && !lockZuHouse.getLockMac().equals("待定")){
                    holder.setText(R.id.tv_lock_type,"丁盯-离线");
                } else {
                    holder.setText(R.id.tv_lock_type,"丁盯-预约");
                }
            } else if (lockZuHouse.getDoorLock().equals("5")) {
                if (StringUtil.isNotEmpty(lockZuHouse.getLockOnlineStatus()) && lockZuHouse.getLockOnlineStatus().equals("1")) {
                    holder.setText(R.id.tv_lock_type,"科技侠-在线");
                } else if (StringUtil.isNotEmpty(lockZuHouse.getLockMac()) && !lockZuHouse.getLockMac().equals("待定")){
                    holder.setText(R.id.tv_lock_type,"科技侠-离线");
                } else {
                    holder.setText(R.id.tv_lock_type,"科技侠-预约");
                }
            } else if (lockZuHouse.getDoorLock().equals("8")) {
                if (StringUtil.isNotEmpty(lockZuHouse.getLockOnlineStatus()) && lockZuHouse.getLockOnlineStatus().equals("1")) {
                    holder.setText(R.id.tv_lock_type,"零匙-在线");
                } else if (StringUtil.isNotEmpty(lockZuHouse.getLockMac()) && !lockZuHouse.getLockMac().equals("待定")){
                    holder.setText(R.id.tv_lock_type,"零匙-离线");
                } else {
                    holder.setText(R.id.tv_lock_type,"零匙-预约");
                }
            } else if (lockZuHouse.getDoorLock().equals("6")) {
                if (StringUtil.isNotEmpty(lockZuHouse.getLockOnlineStatus()) && lockZuHouse.getLockOnlineStatus().equals("1")) {
                    holder.setText(R.id.tv_lock_type,"蛋贝-在线");
                } else if (StringUtil.isNotEmpty(lockZuHouse.getLockMac()) && !lockZuHouse.getLockMac().equals("待定")){
                    holder.setText(R.id.tv_lock_type,"蛋贝-离线");
                } else {
                    holder.setText(R.id.tv_lock_type,"蛋贝-预约");
                }
            } else if (lockZuHouse.getDoorLock().equals("10")) {
                // Code "10" gets this fixed text without reading the status or the MAC.
                holder.setText(R.id.tv_lock_type,"扬州劲卫-在线");
            } else if (lockZuHouse.getDoorLock().equals("0")) {
                holder.setText(R.id.tv_lock_type,"普通锁");
            } else {
                // Codes outside the list above clear the label, so a recycled row shows no lock
                // text from another house.
                holder.setText(R.id.tv_lock_type,"");
            }
        } else {
            holder.setText(R.id.tv_lock_type,"");
        }

        // A door value of "1" appends getFangNo after "大门/", so a FangNo of "302" gives "大门/302".
        // Any other non-empty value shows "大门" alone, and an empty value clears the view.
        if (StringUtil.isNotEmpty(lockZuHouse.getDoor())) {
            if ("1".equals(lockZuHouse.getDoor())) {
                holder.setText(R.id.tv_sdl_door, "大门/" + lockZuHouse.getFangNo());
            } else {
                holder.setText(R.id.tv_sdl_door, "大门");
            }
        } else {
            holder.setText(R.id.tv_sdl_door, "");
        }
    }
}
