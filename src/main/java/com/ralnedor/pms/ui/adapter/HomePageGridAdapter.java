/*
 * Binds BottonBean tiles for a home-page grid. Each tile's width is set from the screen width, and
 * it shows the item's name and number in bold. The number's text size shrinks as the string gets
 * longer. The first bind records the layout's original number size so that later binds can restore
 * it for short numbers on recycled views. The three setters only store int fields on the adapter.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.BottonBean;

import java.util.List;

public class HomePageGridAdapter extends BaseQuickAdapter<BottonBean, BaseViewHolder> {
    private int pendingIsRed, ZKAuditIsRed, YZAuditIsRed;
    /**
     * -1 means the size has not been captured yet; after the first bind it holds the layout's size
     * in pixels.
     */
    private float defaultNumberSize = -1;

    public HomePageGridAdapter(@LayoutRes int layoutResId, @Nullable List<BottonBean> data) {
        super(layoutResId, data);
    }

    public void setPendingIsRed(int pendingIsRed) {
        this.pendingIsRed = pendingIsRed;
    }

    public void setZKAuditIsRed(int ZKAuditIsRed) {
        this.ZKAuditIsRed = ZKAuditIsRed;
    }

    public void setYZAuditIsRed(int YZAuditIsRed) {
        this.YZAuditIsRed = YZAuditIsRed;
    }

    @Override
    protected void convert(BaseViewHolder holder, BottonBean item) {
        // Tile width is floor(screenWidth / 4.5); for a 1080 px screen that is 240 px. Any
        // exception, such as params that are not RelativeLayout.LayoutParams, is printed, and the
        // tile keeps its layout width.
        try {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            float pMwidth = wm.getDefaultDisplay().getWidth();
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.getView(R.id.rl_ihg_itemview).getLayoutParams();
            linearParams.width = (int) Math.floor(pMwidth / 4.5);
            holder.getView(R.id.rl_ihg_itemview).setLayoutParams(linearParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.setText(R.id.tv_fpb_name, item.getName());
        TextView number = holder.getView(R.id.tv_fpb_number);
        // getNumber must not return null, because its length is read below.
        String num = item.getNumber();
        // Captured before any setTextSize call, so it records the layout's size rather than a size
        // set for an earlier item.
        if (defaultNumberSize < 0) {
            defaultNumberSize = number.getTextSize();
        }

        // Longer numbers get smaller text: 7–8 chars get 17sp, 9–10 get 16sp, 11–12 get 15sp, and
        // 13–14 get 14sp. Six or fewer chars get the layout's own size. Longer lengths set no
        // size, so a recycled view keeps the size used for its previous item.
        if (num.length() <= 6) {
            // getTextSize reports pixels, so the saved size is restored with COMPLEX_UNIT_PX; the
            // setTextSize(int) calls below use sp.
            number.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultNumberSize);
        } else if (num.length() > 6 && num.length() < 9) {
            number.setTextSize(17);
        } else if (num.length() > 8 && num.length() < 11) {
            number.setTextSize(16);
        } else if (num.length() > 10 && num.length() < 13) {
            number.setTextSize(15);
        } else if (num.length() > 12 && num.length() < 15) {
            number.setTextSize(14);
        }
        number.setTypeface(Typeface.DEFAULT_BOLD);
        holder.setText(R.id.tv_fpb_number, num);

        if (item.isHot() || !item.isAboutToOut()) {
        }
    }
}
