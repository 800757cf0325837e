/*
 * Binds each DataCountVacantReatBean to one cell of a BaseQuickAdapter list. convert sizes the
 * cell to a quarter of the screen width, shows the average out-house cycle in bold, and maps the
 * house-type code to a fixed label.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DataCountVacantReatBean;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class AverageOutCounCycleAdapter extends BaseQuickAdapter<DataCountVacantReatBean, BaseViewHolder> {
	public AverageOutCounCycleAdapter(@LayoutRes int layoutResId, @Nullable List<DataCountVacantReatBean> data) {
		super(layoutResId, data);
	}
	@Override
	protected void convert(BaseViewHolder holder, final DataCountVacantReatBean bean) {
		// The cell's RelativeLayout params get width floor(screenWidth / 4), so a 1080 px display
		// gives 270. Any failure, such as params of another layout type, is printed, and the cell
		// keeps its inflated width.
		try {
			WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			float pMwidth = wm.getDefaultDisplay().getWidth();
			RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.getView(R. id.rl_ihg_itemview).getLayoutParams();
			linearParams.width = (int) Math.floor(pMwidth/4);
			holder.getView(R. id.rl_ihg_itemview).setLayoutParams(linearParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty cycle leaves the number view untouched, so a recycled cell can still show an
		// earlier row's value. Only the exact string "0.00" becomes "--"; "0" or "0.0" is shown as
		// it is.
		if (StringUtil.isNotEmpty(bean.getAverageOutHouseCycle())){
			if ("0.00".equals(bean.getAverageOutHouseCycle())){
				((TextView)holder.getView(R.id.tv_fpb_number)).setText("--");
				((TextView)holder.getView(R.id.tv_fpb_number)).getPaint().setFakeBoldText(true); //加粗
			}else {
				((TextView)holder.getView(R.id.tv_fpb_number)).setText(bean.getAverageOutHouseCycle());
				((TextView)holder.getView(R.id.tv_fpb_number)).getPaint().setFakeBoldText(true); //加粗
			}
		}
		
		// Only codes -1, 1, 2 and 3 set a label. A null or other code leaves the name view as it
		// was.
		if (bean.getHouseType() != null){
			if ("-1".equals(bean.getHouseType())){
				((TextView)holder.getView(R.id.tv_fpb_name)).setText("全部房源");
			}else if ("1".equals(bean.getHouseType())){
				((TextView)holder.getView(R.id.tv_fpb_name)).setText("整租");
			}else if ("2".equals(bean.getHouseType())){
				((TextView)holder.getView(R.id.tv_fpb_name)).setText("合租");
			}else if ("3".equals(bean.getHouseType())){
				((TextView)holder.getView(R.id.tv_fpb_name)).setText("集中");
			}
		}
		
	}
}
