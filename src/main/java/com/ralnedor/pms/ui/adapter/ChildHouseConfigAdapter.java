/*
 * Renders one row per HouseType room in a list: getView inflates or reuses a row through the
 * ViewHolder tag, then fills in the room name, a status label with a colored left-corner
 * background, an optional tenant gender text, a reservation marker and a lock icon. Rows are
 * recycled, so each pass resets the gender text, label background and reservation marker before
 * filling them. Tapping a row whose id does not contain the adapter's own id stores that id in
 * Constants.HOUSEID and forwards it to the listener given to setHouseSonListener.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.HouseDetailsSelectSonListenerInterface;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class ChildHouseConfigAdapter extends BaseAdapter {
	Boolean isYd = false;
	List<HouseType> peizhiList;
	private Activity activity;
	/**
	 * Id of the current house; rooms whose id contains this value do nothing when tapped (see
	 * initOnclickListenter).
	 */
	private String id;

	public ChildHouseConfigAdapter(Activity activity,
								   List<HouseType> peizhiList, String id) {
		this.activity=activity;
		this.peizhiList = peizhiList;
		this.id = id;

	}




    private HouseDetailsSelectSonListenerInterface houseDetailsSelectSonListenerInterface;
	public void setHouseSonListener(HouseDetailsSelectSonListenerInterface houseDetailsSelectSonListenerInterface){
		this.houseDetailsSelectSonListenerInterface=houseDetailsSelectSonListenerInterface;
	}
	
	@Override
	public int getCount() {

		// Same result as peizhiList.size(), since a size is never negative.
		return peizhiList.size() > 0 ? peizhiList.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return peizhiList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// On first use the layout is inflated and its children are cached in a ViewHolder stored
		// as the view's tag; a reused view just reads the tag back.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_childhouseconfig, parent, false);
			holder.v_ich_stateLable = convertView
					.findViewById(R.id.v_ich_stateLable);
			holder.tv_ich_houseName = (TextView) convertView
					.findViewById(R.id.tv_ich_houseName);
			holder.tv_ich_state = (TextView) convertView
					.findViewById(R.id.tv_ich_state);
			holder.tv_ich_sex = (TextView) convertView
					.findViewById(R.id.tv_ich_sex);
			holder.ll_ich_item = (LinearLayout) convertView
					.findViewById(R.id.ll_ich_item);
			holder.im_yd_state = (ImageView) convertView
					.findViewById(R.id.im_yd_state);
			holder.iv_ihbbdbg_houselock = (ImageView) convertView.findViewById(R.id.iv_ihbbdbg_houselock);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The whole-unit name 整租 is shown as is; any other name gets 间 appended, so a name "A" is
		// shown as "A间".
		String titleName = peizhiList.get(position).getFangjianName();
		if ("整租".equals(titleName)) {
			titleName = "整租";
		} else {
			titleName = titleName + "间";
		}
		holder.tv_ich_houseName.setText(titleName);
		String state = "";
		String status = peizhiList.get(position).getStatus();
		// Per-row state is reset first so a recycled view doesn't keep the previous item's gender
		// text or label background; a null or unlisted status leaves the label text empty and no
		// background.
		holder.tv_ich_sex.setVisibility(View.GONE);
		holder.v_ich_stateLable.setBackground(null);
		if (status != null) {
			if ("20".equals(status)) {
			state = "待租";
			holder.v_ich_stateLable.setBackground(activity.getResources()
					.getDrawable(
							R.drawable.background_round_leftcorners_green1));
			
			
			holder.tv_ich_sex.setVisibility(View.GONE);

		} else if ("40".equals(status)) {
			state = "成租";
			// Gender text appears only for status 40 with a non-empty value: "1" picks one text,
			// and any other non-empty value picks the other.
			if(StringUtil.isNotEmpty(peizhiList.get(position).getZukeGender())){
				if("1".equals(peizhiList.get(position).getZukeGender())){
					
					holder.tv_ich_sex.setText("· 男");
					holder.tv_ich_sex.setVisibility(View.VISIBLE);
				}else{
					holder.tv_ich_sex.setText("· 女");
					holder.tv_ich_sex.setVisibility(View.VISIBLE);
				}
			
			}
			
			holder.v_ich_stateLable.setBackground(activity.getResources()
					.getDrawable(
							R.drawable.background_round_leftcorners_red1));
		} else if ("30".equals(status)) {
			state = "预定";

			holder.v_ich_stateLable.setBackground(activity.getResources()
					.getDrawable(
							R.drawable.background_round_leftcorners_orange1));
			holder.tv_ich_sex.setVisibility(View.GONE);
		} else if ("10".equals(status) || "11".equals(status)) {
			state = "配置";

			holder.v_ich_stateLable.setBackground(activity.getResources()
					.getDrawable(
							R.drawable.background_round_leftcorners_orange1));
			holder.tv_ich_sex.setVisibility(View.GONE);
		} else if ("9".equals(status)||
						"50".equals(status)||
						"51".equals(status)||
						"60".equals(status)) {
			state = "不可租";

			holder.v_ich_stateLable.setBackground(activity.getResources()
					.getDrawable(R.drawable.background_round_leftcorners_gray1));
			holder.tv_ich_sex.setVisibility(View.GONE);
			
		}
	}
	// The reservation marker shows only when getShoudingStatus() is "1"; it is hidden first, so an
	// empty value also leaves it gone.
	if(peizhiList.get(position)!=null){
		holder.im_yd_state.setVisibility(View.GONE);
		if(StringUtil.isNotEmpty(peizhiList.get(position).getShoudingStatus())){
			if (peizhiList.get(position).getShoudingStatus().equals("1")) {
				holder.im_yd_state.setVisibility(View.VISIBLE);
			} else {
				holder.im_yd_state.setVisibility(View.GONE);
			}
   }
	}
		// First lock pass reads getIslock(): "1", "2" or "3", and "4" each pick one of three
		// icons, while "0" or an empty value hides the icon; any other value leaves the icon as
		// the recycled view had it.
		if(peizhiList.get(position)!=null){
		if(StringUtil.isNotEmpty(peizhiList.get(position).getIslock())){
			if ("1".equals(peizhiList.get(position).getIslock())) {
				holder.iv_ihbbdbg_houselock.setVisibility(View.VISIBLE);
				holder.iv_ihbbdbg_houselock.setImageDrawable(activity.getResources().getDrawable(R.drawable.houseislock_h));
			} else if("2".equals(peizhiList.get(position).getIslock())
					||"3".equals(peizhiList.get(position).getIslock())){
				holder.iv_ihbbdbg_houselock.setVisibility(View.VISIBLE);
				holder.iv_ihbbdbg_houselock.setImageDrawable(activity.getResources().getDrawable(R.drawable.zhinenglock));
			}else if("4".equals(peizhiList.get(position).getIslock())){
				holder.iv_ihbbdbg_houselock.setVisibility(View.VISIBLE);
				holder.iv_ihbbdbg_houselock.setImageDrawable(activity.getResources().getDrawable(R.drawable.putonglock));
			}else if ("0".equals(peizhiList.get(position).getIslock())) {
				holder.iv_ihbbdbg_houselock.setVisibility(View.GONE);
			}
		}else {
			holder.iv_ihbbdbg_houselock.setVisibility(View.GONE);
		}

	}
		// Second pass reads getIsLock() and overrides the first pass whenever that value is
		// non-empty; the icon is hidden only when both values are empty. For example, Islock "4"
		// with an empty IsLock keeps the icon chosen by the first pass.
		if(peizhiList.get(position)!=null){
			if(StringUtil.isNotEmpty(peizhiList.get(position).getIsLock())){
				if ("1".equals(peizhiList.get(position).getIsLock())) {
					holder.iv_ihbbdbg_houselock.setVisibility(View.VISIBLE);
					holder.iv_ihbbdbg_houselock.setImageDrawable(activity.getResources().getDrawable(R.drawable.houseislock_h));
				} else if("2".equals(peizhiList.get(position).getIsLock())
						||"3".equals(peizhiList.get(position).getIsLock())){
					holder.iv_ihbbdbg_houselock.setVisibility(View.VISIBLE);
					holder.iv_ihbbdbg_houselock.setImageDrawable(activity.getResources().getDrawable(R.drawable.zhinenglock));
				}else if("4".equals(peizhiList.get(position).getIsLock())){
					holder.iv_ihbbdbg_houselock.setVisibility(View.VISIBLE);
					holder.iv_ihbbdbg_houselock.setImageDrawable(activity.getResources().getDrawable(R.drawable.putonglock));
				}else if ("0".equals(peizhiList.get(position).getIsLock())) {
					holder.iv_ihbbdbg_houselock.setVisibility(View.GONE);
				}
			}else if (!StringUtil.isNotEmpty(peizhiList.get(position).getIslock())) {
				holder.iv_ihbbdbg_houselock.setVisibility(View.GONE);
			}

		}
		// The status label text is set once here, after all branches have picked it.
		holder.tv_ich_state.setText(state);

		// The click listener is rebound on every call so a reused row reports its current
		// position.
		initOnclickListenter(holder, position);
		return convertView;
	}




	/**
	 * Clicks are taken on the row's LinearLayout; a null id or an id containing the adapter's id
	 * (which includes an equal id) is ignored.
	 */
	private void initOnclickListenter(ViewHolder holder, final int position) {
		holder.ll_ich_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String houseId = peizhiList.get(position).getId();
				if (houseId != null) {
					if (!houseId.contains(id) && !houseId.equals(id)) {
						yuDing("", houseId, "");
					}
				}
			}
		});
	}

	/**
	 * houseId is stored in the shared Constants.HOUSEID before the listener is notified, so the
	 * listener can read it back; setHouseSonListener must have been called first, or calling a
	 * method on the null field throws a NullPointerException.
	 */
	public void yuDing(String address, String houseId, String houseNum) {
		Constants.HOUSEID = houseId;
		houseDetailsSelectSonListenerInterface.onClickSonHouse(houseId);
	}

	/**
	 * Holds the row's child views so findViewById runs only when a row is first inflated.
	 */
	class ViewHolder {
		TextView tv_ich_houseName;
		TextView tv_ich_state;
		TextView tv_ich_sex;
		View v_ich_stateLable;
		LinearLayout ll_ich_item;
		ImageView im_yd_state, iv_ihbbdbg_houselock;
	}

}
