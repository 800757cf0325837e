/*
 * Binds one HouseType record to a list row. convert passes each item to setHousingBaoBiaoData,
 * which fills the ledger number, room name and price text and asks setAddress for the one-line
 * address. It then picks the row background from the status code and shows the lock icon when
 * hasLock is "1". Missing text fields become empty strings, and a missing or non-positive price
 * becomes "￥面议".
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class HouseStateInvalidAllAdapter extends BaseQuickAdapter<HouseType, BaseViewHolder> {
    private Context mContext;
    private int position;

    /**
     * The context is kept for loading the status background drawables from its resources.
     */
    public HouseStateInvalidAllAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HouseType> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Stores the last position the base class asked a view type for, then returns the base
        // type unchanged.
        this.position = position;
        return super.getDefItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseType item) {
        setHousingBaoBiaoData(item, helper);
    }

    /**
     * 房源报表
     *
     * @param type
     * @param holder
     */
    private void setHousingBaoBiaoData(HouseType type, BaseViewHolder holder) {
        if (type == null) {
            return;
        }
        // The container is set visible on every bind, so a reused row view cannot keep a hidden
        // state from an earlier item.
        holder.getView(R.id.ll_ihbb_hzzzbuju).setVisibility(View.VISIBLE);
        if (StringUtil.isNotEmpty(type.getTaizhang())) {
            holder.setText(R.id.tv_ihbb_bianhaoinfo, type.getTaizhang());
        } else {
            holder.setText(R.id.tv_ihbb_bianhaoinfo, "");
        }
        setAddress(type, holder);
        //房间名称
        if (StringUtil.isNotEmpty(type.getFangjianName())) {
            holder.setText(R.id.tv_house_table_ihis_name, type.getFangjianName());
        } else {
            holder.setText(R.id.tv_house_table_ihis_name, "");
        }

        // Status "40" takes its price from the chengzu record's jiage, and every other status
        // takes it from zujin. Both paths show the raw string rather than the parsed number, so
        // jiage "1500" shows "￥1500", while "0" or "-5" shows "￥面议".
        if (StringUtil.isNotEmpty(type.getStatus()) && "40".equals(type.getStatus())) {
            if (type.getChengzu() != null && StringUtil.isNotEmpty(type.getChengzu().getJiage())) {
                // A non-numeric jiage makes Float.parseFloat throw NumberFormatException, which
                // this method does not catch.
                float tagPrice = Float.parseFloat(type.getChengzu().getJiage());
                if (tagPrice > 0) {
                    holder.setText(R.id.tv_house_table_ihis_dong_tai, "￥" + type.getChengzu().getJiage());
                } else {
                    holder.setText(R.id.tv_house_table_ihis_dong_tai, "￥面议");
                }
            } else {
                holder.setText(R.id.tv_house_table_ihis_dong_tai, "￥面议");
            }
        } else {
            if (StringUtil.isNotEmpty(type.getZujin())) {
                // Same rule with Double for zujin: "2000.50" shows "￥2000.50" and "0" falls back
                // to "￥面议"; non-numeric text throws here too.
                if (Double.parseDouble(type.getZujin()) > 0) {
                    holder.setText(R.id.tv_house_table_ihis_dong_tai, "￥" + type.getZujin().toString());
                } else {
                    holder.setText(R.id.tv_house_table_ihis_dong_tai, "￥面议");
                }
            } else {
                holder.setText(R.id.tv_house_table_ihis_dong_tai, "￥面议");
            }
        }
        // Background and lock icon are set inside this branch; a missing status shows the gray
        // background and the lock icon follows hasLock.
        if (StringUtil.isNotEmpty(type.getStatus())) {
            int sourceId;
            // Status codes map to backgrounds: "10" and "11" to orange1, "20" to green1, "30" to
            // orange2, "40" to red1, and any other non-empty code to gray1.
            switch (type.getStatus()) {
                case "11":
                case "10":
                    sourceId = R.drawable.background_button_orange1;
                    break;
                case "20":
                    sourceId = R.drawable.background_button_green1;
                    break;
                case "30":
                    sourceId = R.drawable.background_button_orange2;
                    break;
                case "40":
                    sourceId = R.drawable.background_button_red1;
                    break;
                default:
                    sourceId = R.drawable.background_button_gray1;
                    break;
            }
            //房间是否有锁的状态
            if (type != null && StringUtil.isNotEmpty(type.getHasLock())) {
                // Only the exact string "1" shows the lock; "0", "true" or any other value hides
                // it.
                if ("1".equals(type.getHasLock())) {
                    holder.getView(R.id.iv_ihbbdbg_ihis_houselock).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_ihbbdbg_ihis_houselock).setVisibility(View.GONE);
                }
            } else {
                holder.getView(R.id.iv_ihbbdbg_ihis_houselock).setVisibility(View.GONE);
            }
            holder.getView(R.id.ll_house_table_ihis_view).setBackground(mContext.getResources().getDrawable(sourceId));
        } else {
            // With no status, the lock follows the same single check, and "1".equals is false for
            // a null hasLock, which hides the icon.
            holder.getView(R.id.iv_ihbbdbg_ihis_houselock).setVisibility("1".equals(type.getHasLock()) ? View.VISIBLE : View.GONE);
            holder.getView(R.id.ll_house_table_ihis_view).setBackground(mContext.getResources().getDrawable(R.drawable.background_button_gray1));
        }
    }

    /**
     * 设置地址
     *
     * @param type
     * @param holder
     */
    private void setAddress(HouseType type, BaseViewHolder holder) {
        //区域名称
        String quyuAName = "";
        //街道名称
        String quyuBName = "";
        //小区名称
        String quyuCName = "";
        //栋名
        String louNo = "";
        //单元名称
        String menubh = "";
        //房源编号
        String fangNo = "";
        //房间名称
        String fangjianName = "";
        // Each local is replaced only when its isNotEmpty check is true; otherwise it stays "".
        if (StringUtil.isNotEmpty(type.getQuyuAName())) {
            quyuAName = type.getQuyuAName();
        }
        if (StringUtil.isNotEmpty(type.getQuyuBName())) {
            quyuBName = type.getQuyuBName();
        }
        if (StringUtil.isNotEmpty(type.getQuyuCName())) {
            quyuCName = type.getQuyuCName();
        }
        if (StringUtil.isNotEmpty(type.getLouNo())) {
            louNo = type.getLouNo();
        }
        //单元名称
        if (StringUtil.isNotEmpty(type.getMen())) {
            menubh = type.getMen();
        }
        if (StringUtil.isNotEmpty(type.getFangNo())) {
            fangNo = type.getFangNo();
        }
        if (StringUtil.isNotEmpty(type.getFangjianName())) {
            fangjianName = type.getFangjianName();
        }
        // Building-level details are appended in a fixed order: louNo plus "栋", then men plus
        // "单元", then fangNo. Each part is skipped when empty.
        String detailsAddress = "";
        if (StringUtil.isNotEmpty(louNo)) {
            detailsAddress = louNo + "栋";
        }
        if (StringUtil.isNotEmpty(menubh)) {
            detailsAddress = detailsAddress + menubh + "单元";
        }
        if (StringUtil.isNotEmpty(fangNo)) {
            detailsAddress = detailsAddress + fangNo;

        }
        // Area names are joined with single spaces even when empty, so three empty names give two
        // spaces. The details follow with no separator.
        String address = quyuAName + " " + quyuBName + " " + quyuCName;
        if (StringUtil.isNotEmpty(fangjianName)) {
            detailsAddress = detailsAddress + "-" + fangjianName;
        }
        //地址
        holder.setText(R.id.tv_ihbb_dizhi, address + detailsAddress);
    }
}
