/*
 * Binds one house cell per HouseType in a horizontal list: a name label, a rent label, a status
 * background and up to three badge icons for lock, water and electricity. The constructor's
 * statesType picks which HouseType field fills the name label, and mContext supplies the
 * drawables. Each bind writes the rent label in a fixed order, so the later write wins. The
 * background and badges are written only when the status is non-empty. Views not written on a bind
 * keep whatever an earlier, recycled bind left in them.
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

public class HorizontalHouseStateAdapter extends BaseQuickAdapter<HouseType, BaseViewHolder> {

    /**
     * Used only to load drawables from resources for the badges and the cell background.
     */
    private Context mContext;
    /**
     * Compared against "1", "2" and "3" in convert to choose the name field; any other value
     * leaves the name label as an earlier bind set it.
     */
    private String statesType;

    public HorizontalHouseStateAdapter(String statesType, Context mContext, @LayoutRes int layoutResId, @Nullable List<HouseType> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.statesType = statesType;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseType houseType) {
        // "2" and "3" show getFangNo. "1" shows getFangjianName. Each value is used only when
        // StringUtil.isNotEmpty returns true for it; otherwise the label is blanked.
        if (statesType.equals("3") || statesType.equals("2")) {
            if (StringUtil.isNotEmpty(houseType.getFangNo())) {
                helper.setText(R.id.tv_house_table_name, houseType.getFangNo().toString());
            } else {
                helper.setText(R.id.tv_house_table_name, "");
            }
        } else if (statesType.equals("1")) {
            if (StringUtil.isNotEmpty(houseType.getFangjianName())) {
                helper.setText(R.id.tv_house_table_name, houseType.getFangjianName());
            } else {
                helper.setText(R.id.tv_house_table_name, "");
            }
        }
        // The rent label first gets a value from getZujin. A value above zero shows with a ￥
        // prefix, while an empty value or one of zero or below shows ￥面议. For example "0" gives
        // ￥面议 and "1500" gives ￥1500.
        if (StringUtil.isNotEmpty(houseType.getZujin())) {
            if (Float.parseFloat(houseType.getZujin()) > 0) {
                helper.setText(R.id.tv_house_table_dong_tai, "￥" + houseType.getZujin().toString());
            } else {
                helper.setText(R.id.tv_house_table_dong_tai, "￥面议");
            }
        } else {
            helper.setText(R.id.tv_house_table_dong_tai, "￥面议");
        }

        // Runs after the getZujin block and writes the same label, so a positive
        // getChengzu().getJiage() replaces the earlier text; with getZujin "1500" and a jiage of
        // "1800" the label ends as ￥1800. A missing getChengzu, or an empty or non-positive jiage,
        // keeps the getZujin result.
        if (null != houseType.getChengzu()) {
            if (StringUtil.isNotEmpty(houseType.getChengzu().getJiage())) {
                if (Float.parseFloat(houseType.getChengzu().getJiage()) > 0) {
                    helper.setText(R.id.tv_house_table_dong_tai, "￥" + houseType.getChengzu().getJiage());
                }
            }
        }

        // The background and all badges below are set only when StringUtil.isNotEmpty(getStatus())
        // returns true. Otherwise a recycled cell keeps its previous background and icons.
        if (StringUtil.isNotEmpty(houseType.getStatus())) {
            // Starts as gray, so a code not matched below also gets the gray background through
            // the default branch. "10" and "11" share one orange drawable, and "50", "51" and "60"
            // are gray like the default.
            int drawble = R.drawable.background_button_gray1;
            switch (houseType.getStatus()) {
                case "20":
                    drawble = R.drawable.background_button_green1;
                    break;
                case "10":
                case "11":
                    drawble = R.drawable.background_button_orange1;
                    break;
                case "30":
                    drawble = R.drawable.background_button_orange2;
                    break;
                case "50":
                    drawble = R.drawable.background_button_gray1;
                    break;
                case "51":
                    drawble = R.drawable.background_button_gray1;
                    break;
                case "40":
                    drawble = R.drawable.background_button_red1;
                    break;
                case "60":
                    drawble = R.drawable.background_button_gray1;
                    break;
                default:
                    drawble = R.drawable.background_button_gray1;
                    break;
            }

            // Lock badge from getIslock: "1", "2" and "4" show the icon with houseislock_h,
            // houseislock_b and putonglock_k respectively, and "0" or an empty value hides it. Any
            // other code leaves the view's visibility and image as they were.
            if (houseType != null&&StringUtil.isNotEmpty(houseType.getIslock())) {
                if ("1".equals(houseType.getIslock())) {

                    helper.getView(R.id.iv_ihbbdbg_houselock).setVisibility(View.VISIBLE);
                    helper.setImageDrawable(R.id.iv_ihbbdbg_houselock, mContext.getResources().getDrawable(R.drawable.houseislock_h));
                } else if ("2".equals(houseType.getIslock())) {

                    helper.getView(R.id.iv_ihbbdbg_houselock).setVisibility(View.VISIBLE);
                    helper.setImageDrawable(R.id.iv_ihbbdbg_houselock, mContext.getResources().getDrawable(R.drawable.houseislock_b));
                } else if ("4".equals(houseType.getIslock())) {
                    helper.getView(R.id.iv_ihbbdbg_houselock).setVisibility(View.VISIBLE);
                    helper.setImageDrawable(R.id.iv_ihbbdbg_houselock, mContext.getResources().getDrawable(R.drawable.putonglock_k));
                } else if ("0".equals(houseType.getIslock())) {
                    helper.getView(R.id.iv_ihbbdbg_houselock).setVisibility(View.GONE);
                }
            } else {

                helper.getView(R.id.iv_ihbbdbg_houselock).setVisibility(View.GONE);
            }


            // This block writes the same lock view as the getIslock block above and runs later.
            // Whenever it sets visibility or an image, it overrides that earlier result. An
            // unlisted code, or an unset field while getIslock is set, keeps the earlier result.
            if (houseType != null&&StringUtil.isNotEmpty(houseType.getIsLock())) {
                if ("1".equals(houseType.getIsLock())) {
                    helper.getView(R.id.iv_ihbbdbg_houselock).setVisibility(View.VISIBLE);
                    helper.setImageDrawable(R.id.iv_ihbbdbg_houselock, mContext.getResources().getDrawable(R.drawable.houseislock_h));
                } else if ("2".equals(houseType.getIsLock())) {

                    helper.getView(R.id.iv_ihbbdbg_houselock).setVisibility(View.VISIBLE);
                    helper.setImageDrawable(R.id.iv_ihbbdbg_houselock, mContext.getResources().getDrawable(R.drawable.houseislock_b));
                } else if ("4".equals(houseType.getIsLock())) {

                    helper.getView(R.id.iv_ihbbdbg_houselock).setVisibility(View.VISIBLE);
                    helper.setImageDrawable(R.id.iv_ihbbdbg_houselock, mContext.getResources().getDrawable(R.drawable.putonglock_k));
                } else if ("0".equals(houseType.getIsLock())) {
                    helper.getView(R.id.iv_ihbbdbg_houselock).setVisibility(View.GONE);
                }
            } else if (!StringUtil.isNotEmpty(houseType.getIslock())) {
                helper.getView(R.id.iv_ihbbdbg_houselock).setVisibility(View.GONE);
            }

            // Water badge: "1" shows water_b and "2" shows water_h. "0" or an empty value hides
            // it, and any other code leaves the view as its prior bind set it.
            if (houseType != null&&StringUtil.isNotEmpty(houseType.getIsWater())) {
                if ("1".equals(houseType.getIsWater())) {
                    helper.getView(R.id.iv_ihbbdbg_water).setVisibility(View.VISIBLE);
                    helper.setImageDrawable(R.id.iv_ihbbdbg_water, mContext.getResources().getDrawable(R.drawable.water_b));
                } else if ("2".equals(houseType.getIsWater())) {
                    helper.getView(R.id.iv_ihbbdbg_water).setVisibility(View.VISIBLE);
                    helper.setImageDrawable(R.id.iv_ihbbdbg_water, mContext.getResources().getDrawable(R.drawable.water_h));
                } else if ("0".equals(houseType.getIsWater())) {
                    helper.getView(R.id.iv_ihbbdbg_water).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.iv_ihbbdbg_water).setVisibility(View.GONE);
            }

            // Electricity badge follows the same scheme as water, with electricity_b for "1" and
            // electricity_h for "2".
            if (houseType != null&&StringUtil.isNotEmpty(houseType.getIsElemeter())) {
                if ("1".equals(houseType.getIsElemeter())) {
                    helper.getView(R.id.iv_ihbbdbg_electricity).setVisibility(View.VISIBLE);
                    helper.setImageDrawable(R.id.iv_ihbbdbg_electricity, mContext.getResources().getDrawable(R.drawable.electricity_b));
                } else if ("2".equals(houseType.getIsElemeter())) {

                    helper.getView(R.id.iv_ihbbdbg_electricity).setVisibility(View.VISIBLE);
                    helper.setImageDrawable(R.id.iv_ihbbdbg_electricity, mContext.getResources().getDrawable(R.drawable.electricity_h));
                } else if ("0".equals(houseType.getIsElemeter())) {
                    helper.getView(R.id.iv_ihbbdbg_electricity).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.iv_ihbbdbg_electricity).setVisibility(View.GONE);
            }

            // Applied last, after the switch has chosen drawble, so the background matches this
            // bind's status code whenever a status is present.
            helper.getView(R.id.ll_house_table_view).setBackground(mContext.getResources().getDrawable(drawble));
        }
    }

}
