/*
 * Static helpers that turn server status codes into labels on a TextView and build display strings
 * for a room address and a time range. Each status method compares the string code against fixed
 * values in order, styles the view at the first match and returns, and hides the view when nothing
 * matches. The address and time helpers concatenate only the non-empty parts.
 */
package com.ralnedor.pms.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseBean;
import com.ralnedor.pms.bean.HouseType;

public class PactUtils {
	/**
	 * When issWorkflowOpened is "1" or empty, status becomes a white label on a coloured
	 * background; "0" hides the view; any other non-empty flag returns with the view unchanged.
	 * Matched codes never set visibility, so a view hidden earlier stays hidden.
	 */
	public static void setAuditStatus(Context mContext,TextView textView, String status,String issWorkflowOpened) {
		if(StringUtil.isNotEmpty(issWorkflowOpened)){
			if("1".equals(issWorkflowOpened)){
				// 流程开关 1打开 0关闭
				if(StringUtil.isNotEmpty(status)){
					// 审核状态 0未审核，1待审核 2已审核  3已驳回
					if ("3".equals(status)) {
						textView.setText("已驳回");
						textView.setTextColor(Color.WHITE);
						textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_redtext2));
						return;
					}
					
					if ("2".equals(status)) {
						textView.setText("已审批");
						textView.setTextColor(Color.WHITE);
						textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_textview_green));
						return;
					}
					
					if("0".equals(status)  || "1".equals(status)){
						textView.setText("待审批");
						textView.setTextColor(Color.WHITE);
						textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_lable_blue));
						return;
					}
					
					// A non-empty status other than 0 to 3 hides the label.
					textView.setVisibility(View.GONE);
					return;
				}
				
				textView.setVisibility(View.GONE);
				return;
			}
			if("0".equals(issWorkflowOpened)){
				textView.setVisibility(View.GONE);
				return;
			}
			return;
		}
		
		// 审核状态 0未审核，1待审核 2已审核  3已驳回
		if(StringUtil.isNotEmpty(status)){
			if ("3".equals(status)) {
				textView.setText("已驳回");
				textView.setTextColor(Color.WHITE);
				textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_redtext2));
				return;
			}
			
			if ("2".equals(status)) {
				textView.setText("已审批");
				textView.setTextColor(Color.WHITE);
				textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_textview_green));
				return;
			}
			
			if("0".equals(status)  || "1".equals(status)){
				textView.setText("待审批");
				textView.setTextColor(Color.WHITE);
				textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_lable_blue));
				return;
			}
			
			textView.setVisibility(View.GONE);
			return;
		}
		
		textView.setVisibility(View.GONE);
		return;
	}

	/**
	 * Matched codes set only text and colour and leave visibility as it was; "20" only makes the
	 * view visible and keeps whatever text it already had; null or unlisted codes hide it.
	 */
	public static void setInRentStatus(Context mContext, TextView textView, String status) {
		// status  0 租期中， 1,16：已退房，2,13：已违约，21：已作废，20：只显示
		if ("0".equals(status)) {
			textView.setText("租期中");
			textView.setTextColor(mContext.getResources().getColor(R.color.green_style));
			return;
		}
		if ("1".equals(status) || "16".equals(status)) {
			textView.setText("已退房");
			textView.setTextColor(mContext.getResources().getColor(R.color.hui_adadad));
			return;
		}
		if ("2".equals(status) || "13".equals(status)) {
			textView.setText("已违约");
			textView.setTextColor(mContext.getResources().getColor(R.color.red_fa1632));
			return;
		}
		
		if ("21".equals(status)) {
			textView.setText("已作废");
			textView.setTextColor(mContext.getResources().getColor(R.color.red_fa1632));
			return;
		}
		if ("20".equals(status)) {
			textView.setVisibility(View.VISIBLE);
			return;
		}
		
		textView.setVisibility(View.GONE);
		return;
	}

	/**
	 * As in setInRentStatus, matched branches change only text and colour, and null or unlisted
	 * codes hide the view.
	 */
	public static void setAuditStatus(Context mContext, TextView textView, String status) {
		// 0已审核，1/16待审核 2/13已驳回
		if ("0".equals(status)) {
			textView.setText("已审核");
			textView.setTextColor(mContext.getResources().getColor(R.color.green_style));
			return;
		}
		if ("1".equals(status) || "16".equals(status)) {
			textView.setText("待审核");
			textView.setTextColor(mContext.getResources().getColor(R.color.blue33aaf5));
			return;
		}
		if ("2".equals(status) || "13".equals(status)) {
			textView.setText("已驳回");
			textView.setTextColor(mContext.getResources().getColor(R.color.red_f91331));
			return;
		}
		
		textView.setVisibility(View.GONE);
		return;
	}
	
	/**
	 * The braces make every step below depend only on data being non-null; each if guards one
	 * statement, and the last if/else runs only when the room name is non-empty. Example: area
	 * "A", building "3", unit "2", room "101", name "B" gives "A3栋2单元-101室-B间", and a name equal
	 * to "整租" gets no trailing 间. With an empty area name, the later parts are appended to the
	 * initial placeholder.
	 */
	public static String splicAddress(HouseType data){
		String address = "暂无";
		if(null != data){
			if(StringUtil.isNotEmpty(data.getQuyuCName()))
					address = data.getQuyuCName();
				if(StringUtil.isNotEmpty(data.getLouNo()))
					address += data.getLouNo() + "栋";
				if(StringUtil.isNotEmpty(data.getMen()))
					address += data.getMen() + "单元";
				if(StringUtil.isNotEmpty(data.getFangNo()))
					address += "-"+data.getFangNo() + "室";
				if(StringUtil.isNotEmpty(data.getFangjianName()))
					if("整租".equals(data.getFangjianName())){
						address += "-"+data.getFangjianName() ;
					}else {
						address += "-"+data.getFangjianName() + "间";
					}
		}
		return address;
	}
	
	/**
	 * Builds the string the same way as the HouseType overload, field for field.
	 */
	public static String splicAddress(HouseBean data){
		String address = "暂无";
		if(null != data){
			if(StringUtil.isNotEmpty(data.getQuyuCName()))
					address = data.getQuyuCName();
				if(StringUtil.isNotEmpty(data.getLouNo()))
					address += data.getLouNo() + "栋";
				if(StringUtil.isNotEmpty(data.getMen()))
					address += data.getMen() + "单元";
				if(StringUtil.isNotEmpty(data.getFangNo()))
					address += "-"+data.getFangNo() + "室";
				if(StringUtil.isNotEmpty(data.getFangjianName()))
					if("整租".equals(data.getFangjianName())){
						address += "-"+data.getFangjianName() ;
					}else {
						address += "-"+data.getFangjianName() + "间";
					}
		}
		return address;
	}
	
	/**
	 * Returns "" unless t1 or t2 passes its StringUtil.isNotEmpty check. In each date, occurrences of
	 * time become "/" or ".", whichever that date already contains.
	 */
	public static String splicTime(String t1,String t2,String time){
		String timeStr = "";
		// Example with time "-": t1 "a-b/c" becomes "a/b/c". A date that holds both separators
		// gets "/", and one that holds neither is kept as it is. A null time throws from
		// String.replace only when the date holds a separator.
		if(StringUtil.isNotEmpty(t1) || StringUtil.isNotEmpty(t2)){
			if(StringUtil.isNotEmpty(t1)){
				if ((t1.indexOf("/") != -1)) {
					timeStr = t1.replace(time, "/");
				} else if ((t1.indexOf(".") != -1)) {
					timeStr = t1.replace(time, ".");
				}else {
					timeStr = t1;
				}
			}
			if(StringUtil.isNotEmpty(t2)){
				if ((t2.indexOf("/") != -1)) {
					t2 = t2.replace(time, "/");
				} else if ((t2.indexOf(".") != -1)) {
					t2 = t2.replace(time, ".");
				}
				// When both dates are present the result is "t1 - t2"; when only t2 is non-empty
				// it is returned alone.
				if(StringUtil.isNotEmpty(timeStr)){
					timeStr += " - "+t2;
				}else {
					timeStr = t2;
				}
			}
		}
		return timeStr;
	}
}
