/*
 * Loads rental business statistics from two endpoints and shows them as text counts and two bar
 * charts. On data init it posts both requests with houseType "1". The count response fills eight
 * text views, four from each item's getNum and four from its getMonthNum. The series response
 * refills the shared label and count lists, then sends a message to the handler, which builds both
 * charts from those lists and adds them to their layout containers. initView must have run before
 * any response arrives, since the callbacks write straight into the views.
 */
package com.ralnedor.pms.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.BussinessCount;
import com.ralnedor.pms.bean.BussinessCountPie;
import com.ralnedor.pms.bean.BussinessCountPieBean;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.CustomBarChart;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OperationWholeRentFragment extends BaseFragment {

	private TextView tv_lbc_dOutHouse;
	private TextView tv_lbc_dGetHouse;
	private TextView tv_lbc_dReserve;
	private TextView tv_lbc_dContinueRent;
	private TextView tv_lbc_mOutHouse;
	private TextView tv_lbc_mGetHouse;
	private TextView tv_lbc_mReserve;
	private TextView tv_lbc_mContinueRent;
	// 自定义柱状图
	private CustomBarChart mCustomBarChart;
	private LinearLayout customBarChart1;
	/**
	 * X-axis labels shared by both charts, built only from the CzXin series, with one more entry
	 * than that series.
	 */
	private List<String> monthList = new ArrayList<>();
	private LinearLayout customBarChart2;
	/**
	 * CzXin counts, passed to the first chart as its second series.
	 */
	private List<Integer> CzXinNumberList = new ArrayList<>();
	/**
	 * CzXu counts, passed to the first chart as its first series.
	 */
	private List<Integer> CzXuNumberList = new ArrayList<>();
	/**
	 * QyXin counts, passed to the second chart as its second series.
	 */
	private List<Integer> QyXinNumberList = new ArrayList<>();
	private List<Integer> QyXuNumberList = new ArrayList<>();
	private BussinessCountPieBean mCzXinArrayBean;
	private List<BussinessCountPieBean> mCzXinArrayBeanList = new ArrayList<>();
	private BussinessCountPieBean mCzXuArrayBean;
	private List<BussinessCountPieBean> mCzXuArrayBeanList = new ArrayList<>();
	private BussinessCountPieBean mQyXinArrayBean;
	private List<BussinessCountPieBean> mQyXinArrayBeanList = new ArrayList<>();
	private BussinessCountPieBean mQyXuArrayBean;
	private List<BussinessCountPieBean> mQyXuArrayBeanList = new ArrayList<>();

	/**
	 * Bound to the looper of the thread that constructs the fragment; it ignores the message's
	 * fields and rebuilds both charts from the shared lists each time one arrives.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			initBarChart1(monthList, CzXuNumberList, CzXinNumberList);
			initBarChart2(monthList, QyXuNumberList, QyXinNumberList);
			super.handleMessage(msg);
		};
	};

	@Override
	protected int inflateView() {
		return R.layout.fragment_operation;
	}

	@Override
	protected void createView() {
		// Stores the host activity in the inherited context field.
		mContext = getActivity();
	}

	@Override
	protected void initView() {
		// 初始化控件
		tv_lbc_dOutHouse = (TextView) gV(R.id.tv_lbc_dOutHouse);
		tv_lbc_dGetHouse = (TextView) gV(R.id.tv_lbc_dGetHouse);
		tv_lbc_dReserve = (TextView) gV(R.id.tv_lbc_dReserve);
		tv_lbc_dContinueRent = (TextView) gV(R.id.tv_lbc_dContinueRent);
		tv_lbc_mOutHouse = (TextView) gV(R.id.tv_lbc_mOutHouse);
		tv_lbc_mGetHouse = (TextView) gV(R.id.tv_lbc_mGetHouse);
		tv_lbc_mReserve = (TextView) gV(R.id.tv_lbc_mReserve);
		tv_lbc_mContinueRent = (TextView) gV(R.id.tv_lbc_mContinueRent);
		// Empty containers; each chart is added to them as a child view when the handler runs.
		customBarChart1 = (LinearLayout) gV(R.id.customBarChart1);
		customBarChart2 = (LinearLayout) gV(R.id.customBarChart2);
	}

	/**
	 * Both requests use houseType "1", so from here only the "1" branch of the count callback is
	 * taken.
	 */
	@Override
	protected void initData() {

		// 网络请求数据-1 成租待办数量
		getYeWuCount("1");
		// 网络请求数据-2 成租业务饼状图
		getYeWuCountPie("1");
	}

	@Override
	protected void initOnclickListenter() {

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 网络请求数据-1
	 * 
	 * @param houseType
	 */
	public void getYeWuCount(final String houseType) {
		String url = NetUrl.OVER_YEWU__SITUATION_COUNT;
		JSONObject paramsJSON = new JSONObject();
		// The request body is a JSON object with houseType as its only key.
		paramsJSON.put("houseType", houseType);
		AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
			public void onSuccess(String content) {
				// fastjson parses the body, while Gson's TypeToken only supplies the generic Type
				// so the nested result is typed as BussinessCount.
				ResultObj<BussinessCount> resultObj = JSON.parseObject(content.toString(),new TypeToken<ResultObj<BussinessCount>>() {}.getType());
				// A null result leaves every text view showing its previous text.
				if (resultObj.getResult() != null) {
					BussinessCount bean = resultObj.getResult();
					// All three branches write the same values; any houseType other than "1", "2"
					// or "3" updates nothing.
					if (houseType.equals("2")) {
						// Each of chengzu, qianyue, shouding and renewObject must be non-null
						// here; the numbers become text by string concatenation.
						tv_lbc_dOutHouse.setText(bean.getChengzu().getNum()+"");
						tv_lbc_dGetHouse.setText(bean.getQianyue().getNum()+"");
						tv_lbc_dReserve.setText(bean.getShouding().getNum()+"");
						tv_lbc_dContinueRent.setText(bean.getRenewObject().getNum()+"");
						
						tv_lbc_mOutHouse.setText(bean.getChengzu().getMonthNum()+"");
						tv_lbc_mGetHouse.setText(bean.getQianyue().getMonthNum()+"");
						tv_lbc_mReserve.setText(bean.getShouding().getMonthNum()+"");
						tv_lbc_mContinueRent.setText(bean.getRenewObject().getMonthNum()+"");
						
					} else if (houseType.equals("1")) {
						tv_lbc_dOutHouse.setText(bean.getChengzu().getNum()+"");
						tv_lbc_dGetHouse.setText(bean.getQianyue().getNum()+"");
						tv_lbc_dReserve.setText(bean.getShouding().getNum()+"");
						tv_lbc_dContinueRent.setText(bean.getRenewObject().getNum()+"");
						
						tv_lbc_mOutHouse.setText(bean.getChengzu().getMonthNum()+"");
						tv_lbc_mGetHouse.setText(bean.getQianyue().getMonthNum()+"");
						tv_lbc_mReserve.setText(bean.getShouding().getMonthNum()+"");
						tv_lbc_mContinueRent.setText(bean.getRenewObject().getMonthNum()+"");
					} else if (houseType.equals("3")) {
						tv_lbc_dOutHouse.setText(bean.getChengzu().getNum()+"");
						tv_lbc_dGetHouse.setText(bean.getQianyue().getNum()+"");
						tv_lbc_dReserve.setText(bean.getShouding().getNum()+"");
						tv_lbc_dContinueRent.setText(bean.getRenewObject().getNum()+"");
						
						tv_lbc_mOutHouse.setText(bean.getChengzu().getMonthNum()+"");
						tv_lbc_mGetHouse.setText(bean.getQianyue().getMonthNum()+"");
						tv_lbc_mReserve.setText(bean.getShouding().getMonthNum()+"");
						tv_lbc_mContinueRent.setText(bean.getRenewObject().getMonthNum()+"");
					}

				}
			}

			// A failed request changes no view.
			@Override
			public void onFailure() {
			}
		});

	}

	/**
	 * 网络请求数据-2
	 */
	public void getYeWuCountPie(final String houseType) {
		// Clearing before the request keeps a repeated call from appending to the previous
		// response's labels and counts.
		monthList.clear();
		CzXinNumberList.clear();
		CzXuNumberList.clear();
		QyXinNumberList.clear();
		QyXuNumberList.clear();
		mCzXinArrayBeanList.clear();
		mCzXuArrayBeanList.clear();
		mQyXinArrayBeanList.clear();
		mQyXuArrayBeanList.clear();
		String url = NetUrl.OVER_YEWU_SITUATION_PIE;
		JSONObject paramsJSON = new JSONObject();
		paramsJSON.put("houseType", houseType);
		AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
			public void onSuccess(String content) {
				ResultObj<BussinessCountPie> resultObj = JSON.parseObject(content.toString(),new TypeToken<ResultObj<BussinessCountPie>>() {}.getType());
				if (resultObj.getResult() != null) {
					BussinessCountPie bean = resultObj.getResult();
					
					// 初始化成租新增房源数据
					mCzXinArrayBeanList = bean.getCzXinArray();
					// Counts are kept in response order, and that order sets the bar order in the
					// chart.
					for (int i = 0; i < mCzXinArrayBeanList.size(); i++) {
						mCzXinArrayBean = mCzXinArrayBeanList.get(i);
						CzXinNumberList.add(mCzXinArrayBean.getNumber());
					}
					// 字符串数组的数据
					for (int i = 0; i < mCzXinArrayBeanList.size(); i++) {
						mCzXinArrayBean = mCzXinArrayBeanList.get(i);
						// Each label is the months of the previous entry, so for months
						// "1","2","3" the loop gives "0","1","2", and the step below adds "3". A
						// null months value becomes "0".
						if (i == 0) {
							monthList.add("0");
						} else {
							if (mCzXinArrayBeanList.get(i - 1).getMonths() != null) {
								monthList.add(mCzXinArrayBeanList.get(i - 1).getMonths());
							} else {
								monthList.add("0");
							}
						}
					}
					// An empty CzXin list adds the label "0".
					if (!mCzXinArrayBeanList.isEmpty() && mCzXinArrayBeanList.get(mCzXinArrayBeanList.size() - 1).getMonths() != null) {
						monthList.add(mCzXinArrayBeanList.get(mCzXinArrayBeanList.size() - 1).getMonths());
					} else {
						monthList.add("0");
					}
					
					// 初始化成租续签房源数据
					mCzXuArrayBeanList = bean.getCzXuArray();
					// The CzXu, QyXin and QyXu series do not add labels, so their lengths may
					// differ from the label count.
					for (int i = 0; i < mCzXuArrayBeanList.size(); i++) {
						mCzXuArrayBean = mCzXuArrayBeanList.get(i);
						CzXuNumberList.add(mCzXuArrayBean.getNumber());
					}
				
					// 初始化企业新增房源数据
					mQyXinArrayBeanList = bean.getQyXinArray();
					for (int i = 0; i < mQyXinArrayBeanList.size(); i++) {
						mQyXinArrayBean = mQyXinArrayBeanList.get(i);
						QyXinNumberList.add(mQyXinArrayBean.getNumber());
					}
				
					// 初始化企业续签房源数据
					mQyXuArrayBeanList = bean.getQyXuArray();
					for (int i = 0; i < mQyXuArrayBeanList.size(); i++) {
						mQyXuArrayBean = mQyXuArrayBeanList.get(i);
						QyXuNumberList.add(mQyXuArrayBean.getNumber());
					}
					
					// Sent only after all four lists are filled, so the handler never draws from a
					// partly filled response; a null result sends nothing and draws no chart.
					handler.sendEmptyMessage(0);
				}
			}
			@Override
			public void onFailure() {
			}
		});

	}

	// 初始化成租业务自定义柱状图
	private void initBarChart1(List<String> monthList, List<Integer> datas1,List<Integer> datas2) {
		// Collections.max throws NoSuchElementException on an empty list, so an empty series
		// counts as a maximum of 0.
		Integer max1 = datas1.isEmpty() ? 0 : Collections.max(datas1);
		// With both series empty the maximum is 0.
		Integer max2 = datas2.isEmpty() ? 0 : Collections.max(datas2);
		Integer max = 0;
		// The y-axis is scaled to the larger of the two series.
		if (max1 >= max2) {
			max = max1;
		} else {
			max = max2;
		}

		// Rounds the maximum up to whole steps of 50: for 120, 120/50 gives 2 and the remainder 20
		// adds one more, giving labels "0","50","100","150". For 0 the axis has the single label
		// "0".
		int count = max / 50;
		if ((max % 50) > 0) {
			count++;
		}
		String[] yLabel = new String[count + 1];
		for (int i = 0; i < yLabel.length; i++) {
			yLabel[i] = String.valueOf(i * 50);
		}
		// X labels come straight from monthList, so for n CzXin entries there are n+1 labels.
		String[] xLabel = monthList.toArray(new String[monthList.size()]);
		// Unboxing copy into a primitive array; a null count in the list would throw here.
		int[] data1 = new int[datas1.size()];
		for (int i = 0; i < datas1.size(); i++) {
			data1[i] = datas1.get(i);
		}
		int[] data2 = new int[datas2.size()];
		for (int i = 0; i < datas2.size(); i++) {
			data2[i] = datas2.get(i);
		}
		// Series order is datas1 then datas2, which the handler passes as CzXu then CzXin.
		List<int[]> data = new ArrayList<>();
		data.add(data1);
		data.add(data2);

		// Three color resource ids are passed for two series.
		List<Integer> color = new ArrayList<>();
		color.add(R.color.blue_0faeff);
		color.add(R.color.green_aae2c4);
		color.add(R.color.gray_btn_bg_color);
		// The same 50 used as the y-axis step is passed to the chart.
		mCustomBarChart = new CustomBarChart(getActivity(), xLabel, yLabel, data, color, 50);
		// 添加到布局里
		customBarChart1.addView(mCustomBarChart);
	}

	// 初始化企业自定义柱状图
	private void initBarChart2(List<String> monthList, List<Integer> datas1,List<Integer> datas2) {
		Integer max1 = datas1.isEmpty() ? 0 : Collections.max(datas1);
		Integer max2 = datas2.isEmpty() ? 0 : Collections.max(datas2);
		Integer max = 0;
		if (max1 >= max2) {
			max = max1;
		} else {
			max = max2;
		}

		// Same rounding as the first chart but in steps of 20: a maximum of 45 gives 2 full steps
		// plus 1, so the labels are "0","20","40","60".
		int count = max / 20;
		if ((max % 20) > 0) {
			count++;
		}
		String[] yLabel = new String[count + 1];
		for (int i = 0; i < yLabel.length; i++) {
			yLabel[i] = String.valueOf(i * 20);
		}
		// The enterprise chart reuses the CzXin-derived labels, even though its own series may
		// have a different length.
		String[] xLabel = monthList.toArray(new String[monthList.size()]);
		int[] data1 = new int[datas1.size()];
		for (int i = 0; i < datas1.size(); i++) {
			data1[i] = datas1.get(i);
		}
		int[] data2 = new int[datas2.size()];
		for (int i = 0; i < datas2.size(); i++) {
			data2[i] = datas2.get(i);
		}
		List<int[]> data = new ArrayList<>();
		data.add(data1);
		data.add(data2);

		List<Integer> color = new ArrayList<>();
		// Own palette for the enterprise series, again three ids for two series.
		color.add(R.color.red_area);
		color.add(R.color.orange_f5b200);
		color.add(R.color.gray_btn_bg_color);
		// 添加到布局里
		customBarChart2.addView(new CustomBarChart(getActivity(), xLabel, yLabel, data, color, 20));
	}

}
