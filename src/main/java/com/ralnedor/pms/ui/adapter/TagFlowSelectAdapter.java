/*
 * Binds DictionaryBean tags to a selectable list. Each row shows the bean's key and is drawn
 * highlighted or plain according to its desc flag, while selectedPosition is only stored and
 * returned for callers.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DictionaryBean;

import java.util.List;

/*
    添加房源标签合集类
 */
public class TagFlowSelectAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Starts at -1 and changes only through setSelectedPosition; convert does not read it.
     */
    private int selectedPosition = -1;
    private String type;

    public TagFlowSelectAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<DictionaryBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean item) {
        helper.setText(R.id.tv_ihs_tese, item.getKey());
        // The highlight comes from desc being "true". Any other non-null value draws black text on
        // the white bordered background, and a null desc leaves the reused view's colors as they
        // were.
        if (item.getDesc() != null) {
            // 选中的标签高亮显示
            if ("true".equals(item.getDesc())) {
                helper.setTextColor(R.id.tv_ihs_tese, Color.WHITE);
                helper.setBackgroundRes(R.id.tv_ihs_tese, R.drawable.background_button_green2);

            } else {
                helper.setTextColor(R.id.tv_ihs_tese, Color.BLACK);
                helper.setBackgroundRes(R.id.tv_ihs_tese, R.drawable.background_round_gray_border_solid_white);
            }
        }
    }
}
