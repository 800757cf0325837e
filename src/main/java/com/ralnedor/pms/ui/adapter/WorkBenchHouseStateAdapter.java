/*
 * Binds HouseState entries into workbench cells that show a number and a name in white. The
 * styling cycles every six positions, based on the holder's adapter position: the first of each
 * six gets a bold number and the other five a regular one. Colour and typeface are set on every
 * bind because a recycled holder still carries the styling of the row it showed before. Each case
 * writes the same two texts, getNumber and getName.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseState;

import java.util.List;

/**
 * 工作台房源状态的适配器
 */

public class WorkBenchHouseStateAdapter extends BaseQuickAdapter<HouseState, BaseViewHolder> {

    /**
     * Declares its own mContext, which hides the one inherited from BaseQuickAdapter, so convert
     * reads the context given to the constructor.
     */
    private Context mContext;

    /**
     * The context is used for every colour lookup in convert, so a null context makes each bind
     * throw NullPointerException.
     */
    public WorkBenchHouseStateAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<HouseState> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, HouseState houseState) {
        // The adapter position, not the data index, drives the pattern. For a holder with no
        // position (-1), -1 % 6 is -1, so no case matches and the cell keeps its old text and
        // style.
        int adapterPosition = holder.getAdapterPosition();
        switch (adapterPosition % 6) {
            // Positions 0, 6, 12 and so on use Color.WHITE for the number, the white resource for
            // the name, and a bold number.
            case 0:
                holder.setTextColor(R.id.tv_fps_textOne, Color.WHITE);
                holder.setTextColor(R.id.tv_fps_textTwo, mContext.getResources().getColor(R.color.white));
                holder.setTypeface(Typeface.DEFAULT_BOLD, new int[]{R.id.tv_fps_textOne});
                holder.setText(R.id.tv_fps_textOne, houseState.getNumber());
                holder.setText(R.id.tv_fps_textTwo, houseState.getName());
                break;
            // Positions 1 to 5 of each cycle differ from case 0 only in the regular typeface and
            // the white colour resource on both texts. For example, position 7 gives 7 % 6 = 1 and
            // lands here.
            case 1:
                holder.setTextColor(R.id.tv_fps_textOne, mContext.getResources().getColor(R.color.white));
                holder.setTextColor(R.id.tv_fps_textTwo, mContext.getResources().getColor(R.color.white));
                holder.setTypeface(Typeface.DEFAULT, new int[]{R.id.tv_fps_textOne});
                holder.setText(R.id.tv_fps_textOne, houseState.getNumber());
                holder.setText(R.id.tv_fps_textTwo, houseState.getName());
                break;
            // Position 8 gives 8 % 6 = 2 and is styled here, the same as case 1.
            case 2:
                holder.setTextColor(R.id.tv_fps_textOne, mContext.getResources().getColor(R.color.white));
                holder.setTextColor(R.id.tv_fps_textTwo, mContext.getResources().getColor(R.color.white));
                holder.setTypeface(Typeface.DEFAULT, new int[]{R.id.tv_fps_textOne});
                holder.setText(R.id.tv_fps_textOne, houseState.getNumber());
                holder.setText(R.id.tv_fps_textTwo, houseState.getName());
                break;
            case 3:
                holder.setTextColor(R.id.tv_fps_textOne, mContext.getResources().getColor(R.color.white));
                holder.setTextColor(R.id.tv_fps_textTwo, mContext.getResources().getColor(R.color.white));
                holder.setTypeface(Typeface.DEFAULT, new int[]{R.id.tv_fps_textOne});
                holder.setText(R.id.tv_fps_textOne, houseState.getNumber());
                holder.setText(R.id.tv_fps_textTwo, houseState.getName());
                break;
            case 4:
                holder.setTextColor(R.id.tv_fps_textOne, mContext.getResources().getColor(R.color.white));
                holder.setTextColor(R.id.tv_fps_textTwo, mContext.getResources().getColor(R.color.white));
                holder.setTypeface(Typeface.DEFAULT, new int[]{R.id.tv_fps_textOne});
                holder.setText(R.id.tv_fps_textOne, houseState.getNumber());
                holder.setText(R.id.tv_fps_textTwo, houseState.getName());
                break;
            // Positions 5, 11, 17 and so on land here; the next position restarts the pattern at
            // case 0.
            case 5:
                holder.setTextColor(R.id.tv_fps_textOne, mContext.getResources().getColor(R.color.white));
                holder.setTextColor(R.id.tv_fps_textTwo, mContext.getResources().getColor(R.color.white));
                holder.setTypeface(Typeface.DEFAULT, new int[]{R.id.tv_fps_textOne});
                holder.setText(R.id.tv_fps_textOne, houseState.getNumber());
                holder.setText(R.id.tv_fps_textTwo, houseState.getName());
                break;
        }
    }
}
