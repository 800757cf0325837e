/*
 * Renders a grid of "more" action buttons for one house, one per HouseOperation, giving each its
 * name and icon and, for some, a text colour and background. An action the user lacks permission
 * for is dimmed to 0.4 alpha but is still shown. The check goes through Utils.havePermissions with
 * three codes, the suspend flag and the houseTypecode fixed at construction. For the dirty-room
 * and sublet actions, the label is swapped from the houseType flags. getView inflates a new item,
 * binds its views into shared fields through initView, then styles them in setData, so those two
 * calls must run back to back on the same view.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.enums.HouseOperation;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

public class HousingDetailsMoreBottonGridAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * These view fields point at the item bound most recently and are valid only inside one
	 * getView call.
	 */
	private ImageView iv_imb_icon,iv_imb_button;
	private TextView tv_imb_name;
	private HouseType houseType;
	/**
	 * Passed to every permission check so the utility can tell which kind of house is shown.
	 */
	private String houseTypecode;
	private List<HouseOperation> list;
	private RelativeLayout rl_imb_button;

	/**
	 * Passes the action's three permission codes and the suspend flag on, and adds the stored
	 * context and houseTypecode.
	 */
	private boolean havePermissions(boolean isSuspend, String fq_ft_hz_zknf, String fq_ft_zz_zknf, String fq_ft_jz_zknf) {
		return Utils.havePermissions(mContext,isSuspend,fq_ft_hz_zknf,fq_ft_zz_zknf,fq_ft_jz_zknf,houseTypecode);
	}

	public HousingDetailsMoreBottonGridAdapter(Context context, HouseType houseType, String houseTypecode, List<HouseOperation> list){
		mContext = context;
		this.houseType = houseType;
		this.houseTypecode = houseTypecode;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must be non-null; its size sets the number of grid cells.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id because the items carry no id of their own.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v= null;
		// convertView is not reused; a new view is inflated each time
		if (true) {
			// A fresh view is always inflated; setData never resets alpha or colours, so a reused
			// view could carry a dimmed state from another action.
			v = View.inflate(mContext, R.layout.morebutton_item, null);
		}else{
			v = convertView;
		}
		initView(v);
		// A null entry keeps the layout's default look and gets no name.
		if(list.get(position) != null){
			setData(list.get(position), position);
		}
		return v;
	}
	
	private void initView(View v) {
		rl_imb_button = v.findViewById(R.id.rl_imb_button);
		iv_imb_button = v.findViewById(R.id.iv_imb_button);
		iv_imb_icon = v.findViewById(R.id.iv_imb_icon);
		tv_imb_name = v.findViewById(R.id.tv_imb_name);
	}
	
	private void setData(HouseOperation houseOperation, int position) {
		// The enum's name is set first; the ZF and BW_ZZ cases may replace it below.
		tv_imb_name.setText(houseOperation.getOperationName());
		switch (houseOperation) {
		case CK_ZX_JC: //装修基础
			if(!havePermissions(false, "fq_ft_hz_ckzxjc","fq_ft_zz_ckzxjc","fq_ft_jz_ckzxjc")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			// Only some actions set a text colour and background; the rest keep the layout
			// defaults, which is safe only because views are never reused.
			tv_imb_name.setTextColor(mContext.getResources().getColor(R.color.orange_fea72a));
			iv_imb_button.setImageResource(R.drawable.button_background_orange);
			iv_imb_icon.setImageResource(R.drawable.more_button_decorate_orange);
			break;
		case ZX: //装修
			if(!havePermissions(false, "fq_ft_hz_zxgl","fq_ft_zz_zxgl","fq_ft_jz_zxgl")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_decorate);
			break;
		case QY: //签约
			
			if(!havePermissions(false, "fq_ft_hz_zkqy","fq_ft_zz_zkqy","fq_ft_jz_zkqy")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			tv_imb_name.setTextColor(mContext.getResources().getColor(R.color.red_f32240));
			iv_imb_button.setImageResource(R.drawable.button_background_red);
			iv_imb_icon.setImageResource(R.drawable.more_button_sign);
			break;
		case XQ: //续签
			
			if(!havePermissions(false, "fq_ft_hz_zkxq","fq_ft_zz_zkxq","fq_ft_jz_zkxq")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			tv_imb_name.setTextColor(mContext.getResources().getColor(R.color.red_f32240));
			iv_imb_button.setImageResource(R.drawable.button_background_red);
			iv_imb_icon.setImageResource(R.drawable.more_button_sign);
			break;
		case KD: //宽带
			
			// Broadband is the one action whose check passes isSuspend as true.
			if(!havePermissions(true, "fq_ft_hz_ckkd","fq_ft_zz_ckkd","fq_ft_jz_ckkd")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_internet);
			break;
		case YD: //预定
			
			if(!havePermissions(false, "fq_ft_hz_zkyd","fq_ft_zz_zkyd","fq_ft_jz_zkyd")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			tv_imb_name.setTextColor(mContext.getResources().getColor(R.color.red_area));
			iv_imb_button.setImageResource(R.drawable.button_background_o_red);
			iv_imb_icon.setImageResource(R.drawable.more_button_reserve);
			break;
		// Both this action and TZ use the same icon.
		case TD:
			
			if(!havePermissions(false, "fq_ft_hz_zktd","fq_ft_zz_zktd","fq_ft_jz_zktd")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_out);
			break;
		case TZ:
			//退租
			
			if(!havePermissions(false, "fq_ft_hz_zktz","fq_ft_zz_zktz","fq_ft_jz_zktz")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_out);
			break;
		case ZN_MS: //智能门锁
			
			if(!havePermissions(false, "fq_ft_hz_znms","fq_ft_zz_znms","fq_ft_jz_znms")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_lock);
			break;
		case SZ:
			
			if(!havePermissions(false, "fq_ft_hz_cksz","fq_ft_zz_cksz","fq_ft_jz_cksz")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_price);
			break;
		// The contract action has no permission check, so it is never dimmed.
		case HT:
			//合同
			iv_imb_icon.setImageResource(R.drawable.more_button_pact);
			break;
		case CB:
			//抄表
			
			if(!havePermissions(false, "fq_ft_hz_tjcb","fq_ft_zz_tjcb","fq_ft_jz_tjcb")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_table);
			break;
		case BZ:
			//备注
			
			if(!havePermissions(false, "fq_ft_hz_tjbz","fq_ft_zz_tjbz","fq_ft_jz_tjbz")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_note);
			break;
		case ZF:
			//脏房
			
			if(!havePermissions(false, "fq_ft_hz_zf","fq_ft_zz_zf","fq_ft_jz_zf")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_dirty);
			// An isDirty value of "1" gives "取消脏房" and any other value, null included, gives
			// "标为脏房"; with no houseType the operation name stays.
			if (houseType != null) {
				if ("1".equals(houseType.getIsDirty())) {
					tv_imb_name.setText("取消脏房");
				} else {
					tv_imb_name.setText("标为脏房");
				}
			}
			break;
		case BW_ZZ:
			//标为转租
			
			if(!havePermissions(false, "fq_ft_hz_zkzz","fq_ft_zz_zkzz","fq_ft_jz_zkzz")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_sublet);
			if (houseType != null) {
				// Only "0" and "1" change the label; any other isTurnRent value, or no houseType,
				// keeps the operation name.
				if ("0".equals(houseType.getIsTurnRent())) {
					tv_imb_name.setText("标为转租");
				} else if ("1".equals(houseType.getIsTurnRent())) {
					tv_imb_name.setText("取消转租");
				} 
			}
			break;
		case BJ:
			//保洁
			
			if(!havePermissions(false, "fq_ft_hz_ckbj","fq_ft_zz_ckbj","fq_ft_jz_ckbj")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_clean);
			break;
		case WX:
			//维修
			
			if(!havePermissions(false, "fq_ft_hz_ckwx","fq_ft_zz_ckwx","fq_ft_jz_ckwx")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_repair);
			break;
		case TS:
			//投诉
			
			if(!havePermissions(false, "fq_ft_hz_ckts","fq_ft_zz_ckts","fq_ft_jz_ckts")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_complain);
			break;
			
		case BJ_FW:
			//编辑房屋
			
			if(!havePermissions(false, "fq_ft_hz_bjfj","fq_ft_zz_bjfj","fq_ft_jz_bjfj")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_editor);
			break;
		case SC_FW:
			//删除房屋
			
			if(!havePermissions(false, "fq_ft_hz_scfy","fq_ft_zz_scfy","fq_ft_jz_scfy")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_delete);
			break;
		case BJ_ZT_FW:
		
			if(!havePermissions(false, "fq_ft_hz_bjztfy","fq_ft_zz_bjztfy","fq_ft_jz_bjxm")){
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			iv_imb_icon.setImageResource(R.drawable.more_button_editor);
			break;
		// This action is always dimmed, with no permission check.
		case BJ_LP_XX:
			//编辑楼盘信息
			rl_imb_button.setAlpha(0.4f);
			tv_imb_name.setAlpha(0.4f);
			iv_imb_icon.setImageResource(R.drawable.more_button_editor);
			break;
		case PZ:
			//房间配置

			if (!havePermissions(false, "fq_ft_hz_fjpz","fq_ft_zz_fjpz","fq_ft_jz_fjpz")) {
				rl_imb_button.setAlpha(0.4f);
				tv_imb_name.setAlpha(0.4f);
			}
			// Unlike the other icons, this one comes from the mipmap resources.
			iv_imb_icon.setImageResource(R.mipmap.housing_pz);
			break;
		}
		
	}

}
