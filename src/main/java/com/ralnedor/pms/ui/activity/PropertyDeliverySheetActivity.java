/*
 * Builds a property handover sheet with three parts: five fixed meter rows, a list of house
 * configuration items with checkboxes, and a photo strip. On start it redisplays the MyWuYeBean
 * passed in the intent when that bean already holds meters, configurations or photos. Otherwise it
 * fetches meter readings, pictures and configuration items over the network. Configuration items
 * are added or edited through HousingAllocationActivity, whose result returns under
 * Constants.ADD_PZ, and photos come from PhotoSelectorActivity under request code 0. Saving
 * collects the bound meters, the checked configurations and the photos back into the bean and
 * returns it with result code 212.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.BMapManager;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.HouseConfigure;
import com.ralnedor.pms.bean.Meter;
import com.ralnedor.pms.bean.MyWuYeBean;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.WuYe;
import com.ralnedor.pms.eventbus.ConfigurationEvent;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyDeliverySheetActivity extends BaseActivity {

	private TextView tv_wy_add, bt_wuye_save;

	private LinearLayout ll_wy_copyMeter, ll_wy_pz;

	private PhotoHorizontalScrollView hsv_fw_wyshowphoto;

	private String chengZuId;

	private String houseId;

	private String parentHouseId;

	private MyWuYeBean wy_bean;

	/**
	 * Index of the configuration row last opened for editing through wuyeOnClick; setPeiZhi uses
	 * it when the edit result comes back, and it stays -1 until a row is tapped.
	 */
	private int position = -1;

	/**
	 * Holds the meter row whose bind button was tapped last.
	 */
	private View b_view;

	/**
	 * Configuration items in the same order as the children of ll_wy_pz, so a child index found by
	 * the click handlers is also the list index; status "1" means checked and "2" unchecked.
	 */
	private List<HouseConfigure> pzList = new ArrayList<>();

	/**
	 * Filled by getWy_bean with the Meter of every row that has one.
	 */
	private List<Meter> mMeterList = new ArrayList<Meter>();

	private List<PicUrl> deliveryPicList = new ArrayList<PicUrl>();

	/**
	 * The five rows built by initMeterView, in the order of their type tags "10" to "50".
	 */
	private List<MeterView> meterViewList = new ArrayList<>();

	/**
	 * Filled by addPeiZhi at the same time as pzList, so setPeiZhi can reach the view for an
	 * index.
	 */
	private List<PZView> pzViewList = new ArrayList<>();

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Must be set before initData runs, because MeterView and PZView inflate their layouts
		// with mContext.
		mContext = this;
		View inflater_view = View.inflate(mContext, R.layout.fragment_propertydelivery, null);
		addViewToParentLayout(inflater_view);
		tv_wy_add = (TextView) findViewById(R.id.tv_wy_add);
		bt_wuye_save = (Button) findViewById(R.id.bt_wuye_create);
		ll_wy_pz = (LinearLayout) findViewById(R.id.ll_wy_fangwupeizhi);
		ll_wy_copyMeter = (LinearLayout) findViewById(R.id.ll_wy_copyMeter);
		hsv_fw_wyshowphoto = (PhotoHorizontalScrollView) findViewById(R.id.hsv_fw_wyshowphoto);
		gTV(R.id.bt_hetong_three_back).setVisibility(View.GONE);
	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		tv_tfour_name.setText("添加物业交割单");
	}

	@Override
	protected void initData() {
		// Clears the meter container before the five rows are rebuilt, so a repeated call does not
		// stack a second set of rows.
		ll_wy_copyMeter.removeAllViews();
		initMeterView();
		// Any failure reading the extras is swallowed and the fields keep their previous values.
		try {

			houseId = getIntent().getStringExtra("houseId");
			parentHouseId = getIntent().getStringExtra("parentHouseId");
			chengZuId = getIntent().getStringExtra("ChengZuId");
			wy_bean = (MyWuYeBean) getIntent().getSerializableExtra("Wy_bean");
		} catch (Exception e) {
		}

		bt_wuye_save.setText("保存");

		// 已有交割单数据时直接回显，否则从网络获取
		if (wy_bean.getmList_ConfigurationBean() != null || wy_bean.getMeterHousingList() != null
				|| wy_bean.getDeliveryPicList() != null) {

			// setData skips whichever list is null, so a bean holding only photos or only meters
			// is still shown.
			setData(wy_bean.getMeterHousingList(), wy_bean.getDeliveryPicList());

			// Each stored configuration goes through addPeiZhi, which marks it checked and builds
			// its row.
			if (wy_bean.getmList_ConfigurationBean() != null) {
				for (HouseConfigure bean : wy_bean.getmList_ConfigurationBean()) {
					addPeiZhi(bean);
				}
			}

		} else {

			// Without a network connection nothing is fetched and the sheet stays empty apart from
			// the meter rows.
			if (isNetworkAvailable(mContext)) {
				getPropertyDeliveryList();
				getHouseConfigure();
			}
		}
	}

	@Override
	protected void initOnclickListenter() {
		iv_tfour_back.setOnClickListener(this);
		tv_wy_add.setOnClickListener(this);
		bt_wuye_save.setOnClickListener(this);
		hsv_fw_wyshowphoto.setAddPhotoListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isNetworkAvailable(mContext)) {
					// Request code 0 is the one handled by the photo branch of onActivityResult.
					CommonUtils.launchActivityForResult(PropertyDeliverySheetActivity.this,
							PhotoSelectorActivity.class, 0);
				}
			}
		});
	}

	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		// Whatever key event reaches here, the activity finishes without setting a result, so the
		// caller receives RESULT_CANCELED and no bean.
		forBack();
	}

	/**
	 * 点击返回键返回
	 */
	private void forBack() {
		finish();
	}

	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {

		// 添加配置
		case R.id.tv_wy_add:
			bundle = new Bundle();
			// "new" tells the ADD_PZ branch of onActivityResult to append the returned item
			// instead of replacing one.
			bundle.putSerializable("isModify", "new");
			bundle.putSerializable("peiZhi", new HouseConfigure());
			startActivityForResult(new Intent(mContext, HousingAllocationActivity.class).putExtras(bundle), Constants.ADD_PZ);
			break;

		// 创建交割单基础信息
		case R.id.bt_wuye_create:
			// Saving is refused while the photo strip reports that uploads have not finished.
			if (!hsv_fw_wyshowphoto.isUploadWin()) {
				Utils.showToast(PropertyDeliverySheetActivity.this, "正在上传附件!");
				return;
			}
			bundle = new Bundle();
			bundle.putSerializable("Wy_bean", getWy_bean());
			// The incoming intent is reused, so its original extras go back to the caller together
			// with the updated bean under "Wy_bean".
			setResult(212, getIntent().putExtras(bundle));
			this.finish();
			break;

		case R.id.iv_tfour_back:
			forBack();
			break;

		default:
			break;
		}
	}

	/**
	 * 初始化水电气暖
	 */
	private void initMeterView() {
		// Names and type codes are paired by index; the code becomes the row's tag and is matched
		// against Meter.getType() in setData and against the requested type in getMeterInfo. For
		// example, the gas meter at index 2 gets tag "30".
		String[] names = new String[] { "水表", "热水表", "燃气表", "电表", "中水表" };
		String[] types = new String[] { "10", "20", "30", "40", "50" };

		for (int i = 0; i < names.length; i++) {
			final MeterView meterView = new MeterView();
			// Only the last row hides its bottom divider.
			if (i == names.length - 1)
				meterView.getLine().setVisibility(View.GONE);
			meterView.getMeterName().setText(names[i]);
			meterView.getMeterName().setTag(types[i]);
			// The bind button only records the row and shows a toast; no request is started from
			// here.
			meterView.getBind().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					b_view = meterView.getView();
					Utils.showToast(PropertyDeliverySheetActivity.this, "即将上线");
				}
			});

			meterViewList.add(meterView);
			ll_wy_copyMeter.addView(meterView.getView());
		}
	}

	/**
	 * 给交割单的表设置读数信息
	 */
	private void setMeterInfo(Meter bean, MeterView meterView) {

		// A null meter leaves the row in its unbound state.
		if (bean != null) {
			// Once data arrives, the bind button is hidden and the count field is revealed through
			// Utils.setViewVisibleAlpha.
			meterView.getBind().setVisibility(View.GONE);
			Utils.setViewVisibleAlpha(meterView.getCount(), null, null, 500);
			if (StringUtil.isNotEmpty(bean.getCountType())) {
				// Count type "1" labels the reading as remaining, "2" as a base reading and "3" as
				// an amount; any other value leaves the label unchanged.
				if ("1".equals(bean.getCountType())) {
					meterView.getType().setText("（余）");
				} else if ("2".equals(bean.getCountType())) {
					meterView.getType().setText("（底）");
				} else if ("3".equals(bean.getCountType())) {
					meterView.getType().setText("（金额）");
				}
			}

			if (StringUtil.isNotEmpty(bean.getBaseNumber()))
				meterView.getCount().setText(bean.getBaseNumber());

			// Storing the meter on the row is what makes getWy_bean include it in the saved bean.
			meterView.setMeter(bean);

		}
	}

	/**
	 * 添加配置基础信息
	 */
	private void addPeiZhi(HouseConfigure bean) {
		// Every configuration added here starts out checked, whatever status it arrived with.
		bean.setStatus("1"); // 1:是 2:否
		PZView view = new PZView();

		view.getCheckbox().setImageResource(R.drawable.cb_yeschecked);

		// Appending to pzList in step with adding the row to ll_wy_pz keeps the two aligned by
		// index.
		pzList.add(bean);

		if (StringUtil.isNotEmpty(bean.getPeiZhiKey()))
			view.getName().setText(bean.getPeiZhiKey());

		if (StringUtil.isNotEmpty(bean.getCount()))
			view.getNumber().setText("数量 : " + bean.getCount());

		if ("1".equals(bean.getGuishuType())) {
			view.getBelong().setText("属于 : 房主");
		} else if ("2".equals(bean.getGuishuType())) {
			view.getBelong().setText("属于 : 公司");

		}

		if (StringUtil.isNotEmpty(bean.getWpbz()))
			view.getDescribe().setText("描述 : " + bean.getWpbz());

		ll_wy_pz.addView(view.getView());
		// The handlers get the layout and list rather than an index, and work out the index from
		// the clicked view when a tap happens.
		imageOnClick(view.getCheckbox(), ll_wy_pz, pzList);
		wuyeOnClick(view.getInfoView(), ll_wy_pz, pzList);

		removeView(view.getButton(), ll_wy_pz, pzList);
		pzViewList.add(view);
	}

	/**
	 * 修改已有配置并刷新对应视图
	 */
	private void setPeiZhi(HouseConfigure bean, int i) {
		PZView view = pzViewList.get(i);
		// Replaces the item at the index recorded by wuyeOnClick, so the row and pzList entry stay
		// paired.
		pzList.set(i, bean);

		view.getName().setText(bean.getPeiZhiKey());
		view.getNumber().setText("数量 : " + bean.getCount());

		if (StringUtil.isNotEmpty(bean.getGuishuType())) {
			if (bean.getGuishuType().equals("1")) {
				view.getBelong().setText("属于 : 房主");
			} else if (bean.getGuishuType().equals("2")) {
				view.getBelong().setText("属于 : 公司");
			}
		}

		view.getDescribe().setText("描述 : " + bean.getWpbz());

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onConfigurationEvent(final ConfigurationEvent event) {
		event.getBean();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销EventBus
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 配置查看的onclick
	 * 
	 * @param ll_tem
	 * @param ll_wy_pz
	 * @param list
	 */
	private void wuyeOnClick(final LinearLayout ll_tem, final LinearLayout ll_wy_pz, final List<?> list) {
		ll_tem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finds the tapped row by comparing v with each child's info view. If the third
				// row is tapped, i is 2, so pzList item 2 is sent for editing and position becomes
				// 2.
				for (int i = 0; i < ll_wy_pz.getChildCount(); i++) {
					if (v == ll_wy_pz.getChildAt(i).findViewById(R.id.ll_pz_infoView)) {
						position = i;

						Bundle bundle = new Bundle();
						bundle.putSerializable("isModify", "modify");
						bundle.putSerializable("peiZhi", (Serializable) list.get(i));
						startActivityForResult(new Intent(mContext, HousingAllocationActivity.class).putExtras(bundle),
								Constants.ADD_PZ);
					}
				}

			}
		});

	}

	/**
	 * 配置勾选的onclick
	 * 
	 * @param iv
	 * @param ll_wy_pz
	 * @param list
	 */
	private void imageOnClick(final ImageView iv, final LinearLayout ll_wy_pz, final List<HouseConfigure> list) {
		iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				for (int i = 0; i < ll_wy_pz.getChildCount(); i++) {
					if (v == ll_wy_pz.getChildAt(i).findViewById(R.id.iv_pz_checkbox)) {
						// Toggles between "2" and "1"; a status of any other value is left as it
						// is. iv is the tapped view, so its image is updated directly.
						if (list.get(i).getStatus().equals("2")) {
							list.get(i).setStatus("1");
							iv.setImageResource(R.drawable.cb_yeschecked);
						} else if (list.get(i).getStatus().equals("1")) {
							list.get(i).setStatus("2");
							iv.setImageResource(R.drawable.cb_nochecked);
						}
					}
				}

			}
		});

	}

	/**
	 * 删除配置的onclick
	 * 
	 * @param button
	 * @param ll_wy_pz
	 * @param list
	 */
	private void removeView(Button button, final LinearLayout ll_wy_pz, final List<?> list) {
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removes the child and the list entry at the same index, so later rows shift down
				// together in both.
				for (int i = 0; i < ll_wy_pz.getChildCount(); i++) {
					if (v == ll_wy_pz.getChildAt(i).findViewById(R.id.bt_pz_delete)) {
						ll_wy_pz.removeViewAt(i);
						list.remove(i);
					}
				}
			}
		});
	}

	/**
	 * 选择图片、绑定表和添加物品配置回调之后处理的结果
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// A cancelled selection or an empty photo list leaves the strip unchanged.
			if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
				@SuppressWarnings("unchecked")
				List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
				if (photos != null && !photos.isEmpty())
					hsv_fw_wyshowphoto.forAddPhotoCut(photos);
			}
			break;
		case Constants.BOUND_METER:
			// The bound meter's type comes back as the "type" extra, and its reading is fetched
			// only when the network is available.
			if (Utils.isNetworkAvailable(BMapManager.getContext())) {
				if (StringUtil.isNotEmpty((data.getStringExtra("type")))) {
					getMeterInfo(data.getStringExtra("type"));
				}
			}

			break;
		case Constants.ADD_PZ:
			try {

				// A "new" result appends a row, and a "modify" result replaces the row at
				// position. Any exception while reading the result is swallowed.
				if (data.getSerializableExtra("peiZhi") != null) {
					HouseConfigure bean = (HouseConfigure) data.getSerializableExtra("peiZhi");
					String isModify = data.getStringExtra("isModify");
					if ("new".equals(isModify)) {

						addPeiZhi(bean);

					} else if ("modify".equals(isModify)) {

						setPeiZhi(bean, position);
					}
				}
			} catch (Exception e) {
			}

			break;
		default:
			break;
		}
	}

	// 物业交割-----绑定物业后抄表数据
	public void getMeterInfo(final String type) {
		// The body carries houseId and parentHouseId only when non-empty, plus the meter type
		// code.
		String url = NetUrl.GET_METER_INFO;
		JSONObject js = new JSONObject();

		if (StringUtil.isNotEmpty(houseId))
			js.put("houseId", houseId);
		if (StringUtil.isNotEmpty(parentHouseId))
			js.put("parentHouseId", parentHouseId);

		js.put("type", type);

		AbHttpManager.getInstance().post(mContext, url, js, false, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String content) {
				ResultObj<Meter> tResultObj = JSON.parseObject(content.toString(),
						new TypeToken<ResultObj<Meter>>() {
						}.getType());

				if (tResultObj.getResult() != null) {

					// The reading is applied only to the row whose tag equals the requested type.
					for (MeterView view : meterViewList) {
						if (type.equals(view.getMeterName().getTag())) {
							setMeterInfo(tResultObj.getResult(), view);
						}
					}

				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	// 获取物业交割单数据
	public void getPropertyDeliveryList() {
		String url = NetUrl.GET_WUYE_DATA;
		JSONObject js = new JSONObject();
		// The contract id comes from the "ChengZuId" extra read in initData.
		js.put("compactId", chengZuId);
		AbHttpManager.getInstance().post(mContext, url, js, true, new AbHttpResponseListenerInterface() {

			@Override
			public void onSuccess(String content) {
				ResultObj<WuYe> tResultObj = JSON.parseObject(content.toString(),
						new TypeToken<ResultObj<WuYe>>() {
						}.getType());

				if (tResultObj.getResult() != null) {
					parseData(tResultObj.getResult());
				}

			}

			@Override
			public void onFailure() {
			}
		});

	}

	/**
	 * Requests configuration items with status "1" for the house. Each non-null item returned is
	 * added through addPeiZhi, and an empty or missing list adds nothing.
	 */
	private void getHouseConfigure() {
		String url = NetUrl.GET_HOUSE_PEIZHI;
		JSONObject js = new JSONObject();
		if (StringUtil.isNotEmpty(houseId))
			js.put("houseId", houseId);

		if (StringUtil.isNotEmpty(parentHouseId))
			js.put("parentHouseId", parentHouseId);
		js.put("status", "1");
		AbHttpManager.getInstance().post(PropertyDeliverySheetActivity.this, url, js, false,
				new AbHttpResponseListenerInterface() {

					@Override
					public void onSuccess(String content) {
						ResultArray<HouseConfigure> tResultObj = JSON.parseObject(content.toString(),
								new TypeToken<ResultArray<HouseConfigure>>() {
								}.getType());
						if (tResultObj.getResult() != null && (tResultObj.getResult().getList() != null
								&& tResultObj.getResult().getList().size() > 0)) {
							for (int i = 0; i < tResultObj.getResult().getList().size(); i++) {
								if (tResultObj.getResult().getList().get(i) != null) {
									addPeiZhi(tResultObj.getResult().getList().get(i));
								}
							}
						}
					}

					@Override
					public void onFailure() {

					}
				});
	}

	/**
	 * 解析交割单基础信息
	 */
	public void parseData(WuYe result) {
		List<Meter> mList = null;
		List<PicUrl> picList = null;
		// Meters are passed on only when the list is non-empty and pictures only when non-null;
		// otherwise setData receives null and skips that part.
		if (result.getMeterDetaile().size() > 0)
			mList = result.getMeterDetaile();
		if (result.getPicList() != null)
			picList = result.getPicList();

		setData(mList, picList);
	}

	/**
	 * 设置表数据和交割单图片
	 */
	public void setData(List<Meter> mList, List<PicUrl> wyPicList) {
		// Each meter is matched to the row whose tag equals its type. Meters with an empty or
		// unmatched type are ignored.
		if (mList != null) {
			for (Meter bean : mList) {
				for (MeterView view : meterViewList) {
					if (StringUtil.isNotEmpty(bean.getType())) {
						if (bean.getType().equals(view.getMeterName().getTag())) {
							setMeterInfo(bean, view);
						}
					}
				}
			}
		}

		if (wyPicList != null)
			hsv_fw_wyshowphoto.setPhotoView(wyPicList);
	}

	/**
	 * 获取物业交割单数据
	 */
	public MyWuYeBean getWy_bean() {

		// Only rows that received a Meter through setMeterInfo contribute to the saved list.
		for (MeterView view : meterViewList) {
			if (view.getMeter() != null) {
				mMeterList.add(view.getMeter());
			}
		}

		// Unchecked items are removed in place, and j is stepped back so the element shifted into
		// slot j is examined next. With statuses [1,2,2,1], removing index 1 moves the second "2"
		// into index 1, which is then checked and removed as well, leaving [1,1].
		for (int j = 0; j < pzList.size(); j++) {
			if ("2".equals(pzList.get(j).getStatus())) {
				pzList.remove(j);
				j--;
			}
		}
		wy_bean.setmList_ConfigurationBean(pzList);
		wy_bean.setMeterHousingList(mMeterList);

		// Cleared first so the bean holds only the photos currently in the strip; "4" and "" are
		// passed to getPhotos unchanged.
		deliveryPicList.clear();
		deliveryPicList.addAll(hsv_fw_wyshowphoto.getPhotos("4", ""));
		wy_bean.setDeliveryPicList(deliveryPicList);

		return wy_bean;
	}

	// -------------------内部类------------------

	/**
	 * 水电气暖界面的类
	 */
	private class MeterView {
		/**
		 * The inflated meter row, with references to its parts taken once in the constructor;
		 * meter stays null until setMeterInfo stores a reading.
		 */
		private final View view;
		private final TextView meterName;
		private final TextView type;
		private final Button bind;
		private final EditText count;
		private final View line;
		private Meter meter;

		public MeterView() {
			view = View.inflate(mContext, R.layout.layout_propertydelivery_copymeter, null);
			TextView tv_wyjg_meterName = (TextView) view.findViewById(R.id.tv_wyjg_meterName);
			TextView tv_wyjg_rqType = (TextView) view.findViewById(R.id.tv_wyjg_rqType);
			Button b_wyjg_meterBind = (Button) view.findViewById(R.id.b_wyjg_meterBind);
			EditText et_wyjg_meterCount = (EditText) view.findViewById(R.id.et_wyjg_meterCount);
			View v_wyjg_bottomLine = view.findViewById(R.id.v_wyjg_bottomLine);

			this.meterName = tv_wyjg_meterName;
			this.type = tv_wyjg_rqType;
			this.bind = b_wyjg_meterBind;
			this.count = et_wyjg_meterCount;
			this.line = v_wyjg_bottomLine;
		}

		public TextView getMeterName() {
			return meterName;
		}

		public TextView getType() {
			return type;
		}

		public Button getBind() {
			return bind;
		}

		public EditText getCount() {
			return count;
		}

		public View getLine() {
			return line;
		}

		public View getView() {
			return view;
		}

		public Meter getMeter() {
			return meter;
		}

		public void setMeter(Meter meter) {
			this.meter = meter;
		}
	}

	/**
	 * 配置类
	 */
	private class PZView {

		/**
		 * The inflated configuration row, with references to its parts taken once in the
		 * constructor. Its delete button is hidden as soon as the row is built.
		 */
		private final View view;
		private final LinearLayout infoView;
		private final ImageView checkbox;
		private final TextView name;
		private final TextView number;
		private final TextView belong;
		private final TextView describe;
		private final Button button;
		private final View line;
		private HouseConfigure peiZhi;

		public PZView() {
			view = View.inflate(mContext, R.layout.item_addhousingconfig, null);
			LinearLayout ll_pz_infoView = (LinearLayout) view.findViewById(R.id.ll_pz_infoView);
			ImageView iv_pz_checkbox = (ImageView) view.findViewById(R.id.iv_pz_checkbox);
			TextView tv_pz_name = (TextView) view.findViewById(R.id.tv_pz_name);
			TextView tv_pz_number = (TextView) view.findViewById(R.id.tv_pz_number);
			TextView tv_pz_belong = (TextView) view.findViewById(R.id.tv_pz_belong);
			TextView tv_pz_describe = (TextView) view.findViewById(R.id.tv_pz_describe);
			Button bt_pz_delete = (Button) view.findViewById(R.id.bt_pz_delete);
			bt_pz_delete.setVisibility(View.GONE);
			View v_pz_bottomLine = view.findViewById(R.id.v_pz_bottomLine);

			this.infoView = ll_pz_infoView;
			this.checkbox = iv_pz_checkbox;
			this.name = tv_pz_name;
			this.number = tv_pz_number;
			this.belong = tv_pz_belong;
			this.describe = tv_pz_describe;
			this.button = bt_pz_delete;
			this.line = v_pz_bottomLine;
		}

		public LinearLayout getInfoView() {
			return infoView;
		}

		public ImageView getCheckbox() {
			return checkbox;
		}

		public TextView getName() {
			return name;
		}

		public TextView getNumber() {
			return number;
		}

		public TextView getBelong() {
			return belong;
		}

		public TextView getDescribe() {
			return describe;
		}

		public Button getButton() {
			return button;
		}

		public View getLine() {
			return line;
		}

		public View getView() {
			return view;
		}

		public HouseConfigure getPeiZhi() {
			return peiZhi;
		}

		public void setPeiZhi(HouseConfigure peiZhi) {
			this.peiZhi = peiZhi;
		}
	}

}
