/*
 * Shows one owner contract, identified by the "pactId" intent extra, as a header plus a tabbed
 * pager of fragments, and offers delete, renew, edit and approve actions. initView registers four
 * tab titles and initData builds the matching fragments and requests the contract; on success
 * setYZHtStatus sets the buttons by entry point ("openEntry") and status, setData fills the
 * header, and getData fetches approval records, decides whether to add an approval tab, then
 * attaches the adapter and fills the fragments. The static instance exposes this activity and its
 * loaded bean to other screens; forBack clears it and the fragment singletons before finishing.
 * Each action checks a permission code first, then posts to the server or opens another activity.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.FuZeRen;
import com.ralnedor.pms.bean.MyCostBean;
import com.ralnedor.pms.bean.MyPrincipalBean;
import com.ralnedor.pms.bean.OwnerPact;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.RecordBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.OnClickHTDialog;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.fragment.ExamineFragment;
import com.ralnedor.pms.ui.fragment.OwnerContractInfoShowFragment;
import com.ralnedor.pms.ui.fragment.OwnerIncomeAndExpenditureInfoShowFragment;
import com.ralnedor.pms.ui.fragment.OwnerInfoFragment;
import com.ralnedor.pms.ui.fragment.OwnerOutRentInfoShowFragment;
import com.ralnedor.pms.ui.fragment.StepInfoShowFragment;
import com.ralnedor.pms.ui.widget.TenantContractDialog;
import com.ralnedor.pms.utils.PactUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//	业主合同详情
public class OwnerContractDetailsActivity extends BaseActivity {

	/**
	 * Set in initView and cleared in forBack. getPactInfoData also writes the loaded bean through
	 * it, and deletePactDialog's call path uses it for the phone call.
	 */
	public static OwnerContractDetailsActivity instance = null;

	public static OwnerContractDetailsActivity getInstance() {
		return instance;
	}

	/**
	 * Tabs are bound to vp_oc_viewPager in getData, only after the approval records come back, so
	 * both stay empty until then.
	 */
	private XTabLayout mTabLayout;
	private ViewPager vp_oc_viewPager;
	private OwnerPact bean;
	private ImageView iv_oc_icon;
	private TextView tv_oc_address;
	private TextView tv_oc_phone;
	private TextView tv_oc_name;
	private TextView tv_oc_audit;
	private TextView tv_oc_init;
	private TextView tv_oc_time;
	private TextView tv_oc_price;
	private TextView tv_oc_zhiFu;
	private LinearLayout ll_oc_button_one;// 招租
	private LinearLayout ll_oc_button_two;// 短信
	private LinearLayout ll_oc_button_three;// 在租换房
	private LinearLayout ll_oc_button_four;// 在租记账
	private LinearLayout ll_oc_button_five;// 删除
	private LinearLayout ll_oc_button_six;// 修改
	private OwnerContractInfoShowFragment OwnerContractInfoShowFragment_2;
	private TextView tv_oc_next_button;
	private OwnerInfoFragment OwnerInfoFragment_2;
	private OwnerIncomeAndExpenditureInfoShowFragment OwnerIncomeAndExpenditureInfoShowFragment_2;
	private StepInfoShowFragment stepInfoShowFragment;
	private String openEntry;
	private String pactId = "";
	/**
	 * Person chosen through setAssgin; when non-empty, passOrRejectPact sends it as
	 * designatedPersons and switches taskTargetType from "0" to "1".
	 */
	private String assginId;
	private ExamineFragment examineFragment;
	private String statusType;
	private TextView textView;
	private FragmentPagerAdapter mFragmentPagerAdapter;
	private TextView tv_oc_type;
	private String address = "";
	private OwnerOutRentInfoShowFragment outRentFragment;
	/**
	 * Read from the intent in initData and again in setYZHtStatus for the audit entry; "1" or "2"
	 * adds the fifth, move-out tab backed by outRentFragment.
	 */
	private String auditStatus;
	private LinearLayout mBhyy;
	private TextView mTVbhyy;
	/**
	 * Set in setYZHtStatus for the audit entry when auditStatus is 13, 16, 1 or 2; chooseViewPager
	 * then keeps tab 3 from relabelling the next button as "审批".
	 */
	private boolean addTuiZu = false;
	/**
	 * String resource ids of tab titles, kept index-aligned with fragmentList: getData labels tab
	 * i with names.get(i), so every add to one list must be matched in the other.
	 */
	private List<Integer> names = new ArrayList<>();
	private List<RecordBean> mList = new ArrayList<>();
	private int position = 0;
	private List<Fragment> fragmentList = new ArrayList<>();

	/**
	 * These match the status strings passOrRejectPact sends, "1" for pass and "0" for reject.
	 */
	private final static String PASS = "1";// 通过
	private final static String REJECT = "0";// 驳回

	@Override
	protected void initView(Bundle savedInstanceState) {
		mContext = this;
		instance = this;
		// The layout is inflated and handed to the base class before any findViewById, so the
		// lookups below resolve inside it.
		View view = View.inflate(mContext, R.layout.activity_ownercontractdetails, null);
		addViewToParentLayout(view);
		vp_oc_viewPager = (ViewPager) findViewById(R.id.vp_oc_ViewPager);
		mTabLayout = (XTabLayout) gV(R.id.tl_mpi_layout);
		iv_oc_icon = (ImageView) findViewById(R.id.iv_oc_icon);
		tv_oc_address = (TextView) findViewById(R.id.tv_oc_address);
		tv_oc_phone = (TextView) findViewById(R.id.tv_oc_phone);
		tv_oc_name = (TextView) findViewById(R.id.tv_oc_name);
		tv_oc_audit = (TextView) findViewById(R.id.tv_oc_audit);
		tv_oc_init = (TextView) findViewById(R.id.tv_oc_init);
		tv_oc_time = (TextView) findViewById(R.id.tv_oc_time);
		tv_oc_price = (TextView) findViewById(R.id.tv_oc_price);
		tv_oc_zhiFu = (TextView) findViewById(R.id.tv_oc_zhiFu);
		ll_oc_button_one = (LinearLayout) findViewById(R.id.ll_oc_button_one);
		ll_oc_button_two = (LinearLayout) findViewById(R.id.ll_oc_button_two);
		ll_oc_button_three = (LinearLayout) findViewById(R.id.ll_oc_button_three);
		ll_oc_button_four = (LinearLayout) findViewById(R.id.ll_oc_button_four);
		ll_oc_button_five = (LinearLayout) findViewById(R.id.ll_oc_button_five);
		ll_oc_button_six = (LinearLayout) findViewById(R.id.ll_oc_button_six);
		tv_oc_next_button = (TextView) findViewById(R.id.tv_oc_next_button);
		tv_oc_type = (TextView) findViewById(R.id.tv_oc_type);
		mBhyy = (LinearLayout) findViewById(R.id.ll_bhyy);
		mTVbhyy = (TextView) findViewById(R.id.tv_bhyy);
		// This order fixes the first four tabs (owner, contract, step, income/expenditure) and
		// must match the order initData adds the first four fragments.
		names.add(R.string.Owner);
		names.add(R.string.contract);
		names.add(R.string.step);
		names.add(R.string.incomeandexpenditure);
	}

	/**
	 * Shows the rejection-reason panel only when the loaded contract's audit status is "3"; any
	 * other status leaves the panel as it is. With status "3", an empty reason hides the panel and
	 * a non-empty one is shown. It dereferences bean, so it must not run before getPactInfoData
	 * has succeeded.
	 */
	public void setBHdata(String shenheyijian) {
		if (bean.getContractAuditStatus().equals("3")) {
			if (!StringUtil.isNotEmpty(shenheyijian)) {
				mBhyy.setVisibility(View.GONE);
			} else {
				mBhyy.setVisibility(View.VISIBLE);
				mTVbhyy.setText(shenheyijian);
				mTVbhyy.setMovementMethod(ScrollingMovementMethod.getInstance());
				// Keeping the reason on one line and pairing that with ScrollingMovementMethod
				// lets a long reason scroll instead of wrapping.
				mTVbhyy.setHorizontallyScrolling(true);
				mTVbhyy.setFocusable(true);
			}
		}

	}

	@Override
	protected void initTitleBar() {
		addStatusBar(v_tfour_status_bar);
		tv_tfour_name.setText("合同详情");
	}

	@Override
	protected void initData() {
		// The in-rent room-change action is never offered on this screen; nothing in this class
		// makes it visible again.
		ll_oc_button_three.setVisibility(View.GONE);
		openEntry = getIntent().getStringExtra("openEntry");

		pactId = getIntent().getStringExtra("pactId");
		auditStatus = getIntent().getStringExtra("auditStatus");
		// With no contract id there is nothing to request, so the screen closes; otherwise the
		// contract request is sent here and its result drives the rest of the setup.
		if (StringUtil.isNotEmpty(pactId)) {
			getPactInfoData();// 获取合同details

		} else {
			finish();
		}
		OwnerInfoFragment_2 = new OwnerInfoFragment();
		OwnerContractInfoShowFragment_2 = new OwnerContractInfoShowFragment();
		stepInfoShowFragment = new StepInfoShowFragment();
		OwnerIncomeAndExpenditureInfoShowFragment_2 = new OwnerIncomeAndExpenditureInfoShowFragment();
		outRentFragment = new OwnerOutRentInfoShowFragment();// 租客退租
		examineFragment = new ExamineFragment();
		OwnerInfoFragment_2.setOpenEntry(openEntry);// 定义打开的入口
		// Trims a fifth title left in names so the optional move-out title below can be appended
		// at index 4; only that one index is removed.
		if (names.size() > 4) {
			names.remove(4);
		}
		fragmentList.clear();
		fragmentList.add(OwnerInfoFragment_2);
		fragmentList.add(OwnerContractInfoShowFragment_2);
		fragmentList.add(stepInfoShowFragment);
		fragmentList.add(OwnerIncomeAndExpenditureInfoShowFragment_2);
		// Example: auditStatus "1" gives five tabs with the retreat title, "2" gives five with the
		// breach title, and both use outRentFragment. Any other non-empty value adds no tab but
		// still passes the pact id to the approval fragment.
		if (StringUtil.isNotEmpty(auditStatus)) {
			if (auditStatus.equals("1")) {
				names.add(R.string.retreat);
				fragmentList.add(outRentFragment);
			} else if (auditStatus.equals("2")) {
				names.add(R.string.breach_contract);
				fragmentList.add(outRentFragment);
			}
			examineFragment.setPactId(pactId);
		}

		// Tells the shared approval fragment that the records belong to an owner contract.
		examineFragment.setType("owner");

	}

	/**
	 * Fills the header from bean; getPactInfoData calls it only after bean has been parsed, and
	 * the phone branch for non-audit entries assumes bean.getHouseUser() is non-null.
	 */
	private void setData() {
		if (StringUtil.isNotEmpty(String.valueOf(bean.getZuJin()))) {
			tv_oc_price.setText(bean.getZuJin() + "元/月");
		}
		if (StringUtil.isNotEmpty(bean.getFangZhuName())) {
			tv_oc_name.setText(bean.getFangZhuName());
		}
		// The audit entry ("2") shows realPhone; every other entry shows the house user's phone.
		if (StringUtil.isNotEmpty(openEntry) && openEntry.equals("2")) {
			if (StringUtil.isNotEmpty(bean.getRealPhone())) {
				tv_oc_phone.setText(bean.getRealPhone());
			}
		} else {
			if (StringUtil.isNotEmpty(bean.getHouseUser().getPhone())) {
				tv_oc_phone.setText(bean.getHouseUser().getPhone());
			}
		}
		// PactUtils.splicTime joins the start and expiry dates with "/" into one range label.
		String time = PactUtils.splicTime(bean.getQizuTime(), bean.getDaoQiTime(), "/");
		tv_oc_time.setText(time);

		if (bean.getFangZhu() != null) {
			// 签约状态
			if (StringUtil.isNotEmpty(bean.getFangZhu().getKey())) {
				// Only the keys "新签" and "续签" are written; any other signing key leaves the type
				// label as laid out.
				if ("新签".equals(bean.getFangZhu().getKey())) {
					tv_oc_type.setText(bean.getFangZhu().getKey());
				} else if ("续签".equals(bean.getFangZhu().getKey())) {
					tv_oc_type.setText(bean.getFangZhu().getKey());
				}
			}
		}
		// Audit label text depends on both the audit status and whether the contract runs under a
		// workflow.
		PactUtils.setAuditStatus(mContext, tv_oc_audit, bean.getContractAuditStatus(), bean.getIsWorkflowOpened());
		// 将地址拼起来
		address = PactUtils.splicAddress(bean.getHouse());
		tv_oc_address.setText(address);
		// In-rent state label comes from the contract status code.
		PactUtils.setInRentStatus(mContext, tv_oc_init, bean.getStatus());
		// 支付方式
		if (bean.getZhifuType() != null) {
			if (StringUtil.isNotEmpty(bean.getZhifuType().getKey())) {
				tv_oc_zhiFu.setText(bean.getZhifuType().getKey());
			}
		}

	}

	// 下一步使用
	public String getPactId() {
		return pactId;
	}

	public OwnerPact getBean() {
		return bean;

	}

	@Override
	protected void initOnclickListenter() {
		iv_tfour_back.setOnClickListener(this);
		ll_oc_button_one.setOnClickListener(this);
		ll_oc_button_two.setOnClickListener(this);
		ll_oc_button_three.setOnClickListener(this);
		ll_oc_button_four.setOnClickListener(this);
		ll_oc_button_five.setOnClickListener(this);
		ll_oc_button_six.setOnClickListener(this);
		tv_oc_next_button.setOnClickListener(this);
		tv_oc_address.setOnClickListener(this);
	}

	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		forBack(); // 退出
	}

	/**
	 * Clears the static instances of the owner, contract and income fragments and of this activity
	 * before finishing, so later getInstance lookups do not reach this closed screen. It is used
	 * by the back key, the back icon, a successful delete and a finished approval.
	 */
	public void forBack() {
		if (OwnerInfoFragment.getInstance() != null) {
			OwnerInfoFragment.setInstanceNull();
		}
		if (OwnerContractInfoShowFragment.getInstance() != null) {
			OwnerContractInfoShowFragment.setInstanceNull();
		}
		if (OwnerIncomeAndExpenditureInfoShowFragment.getInstance() != null) {
			OwnerIncomeAndExpenditureInfoShowFragment.setInstanceNull();
		}
		instance = null;
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the address opens the house detail page, passing the house id under "id" as a
		// Serializable.
		case R.id.tv_oc_address:
			// 房屋详情
			Bundle bundle1 = new Bundle();
			bundle1.putSerializable("id", bean.getHouse().getId());
			startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle1));
			break;
		case R.id.ll_oc_button_one:
			// 招租
			if (!Utils.havePermissions(mContext, true, "fq_ht_yz_tz")) {
				Utils.showToast(mContext, "您还没有权限!");
				return;
			}
			Bundle bundle = new Bundle();
			// Passes contract id, joined address, house id, parent house id and "YZ" = "1" to the
			// listing page; the edit flows below reuse the same keys.
			bundle.putString("ChengZuId", bean.getId());// 传值合同ID
			bundle.putString("address", address);
			bundle.putString("houseId", bean.getHouse().getId());//
			bundle.putString("parentHouseId", bean.getHouse().getParentId());
			bundle.putString("YZ", "1");// 底下是有租客才有功能
			startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
			break;
		case R.id.ll_oc_button_two:
			// 短信
			if (bean.getHouseUser() != null) {
				Utils.callPhone(bean.getHouseUser().getPhone(), "暂无客户电话!",
						OwnerContractDetailsActivity.getInstance());
			} else {
				Utils.showToast(mContext, "暂无客户电话!");
			}
			break;

		case R.id.ll_oc_button_four:
			// 在租记账
			if (Utils.havePermissions(mContext, true, "index_tj_jz_tjjz")) {
				if (bean != null) {
					if (bean.getHouse() != null) {
						bundle = new Bundle();
						bundle.putString("address", address);
						bundle.putString("HetongNo", pactId);
						startActivity(new Intent(mContext, AddOwnerIncomeAndExpenditureActivity.class)
								.putExtras(bundle));
					} else {
						Utils.showToast(mContext, "房源不可用!");
					}
				} else {
					Utils.showToast(mContext, "重新获取合同信息!");
					getPactInfoData();
				}
			} else {
				ll_oc_button_four.setAlpha((float) 0.4);
			}

			break;
		case R.id.ll_oc_button_five:
			// 删除
			if (PermissionManager.instance() != null) {
				if (PermissionManager.instance().judgeHouseTypePower("fq_ht_yz_sc")) {
					deletePactDialog();
				} else {
					Utils.showToast(this, "您没有权限!");
				}
			}
			break;
		case R.id.ll_oc_button_six:
			// 修改
			if (PermissionManager.instance() != null) {
				 if(PermissionManager.instance().judgeHouseTypePower("fq_ht_yz_xg")){
					 bundle=new Bundle();
						// An editable contract with status "1" or "2" opens the listing page in
						// edit mode (isSet = 1); every other case opens the signing page prefilled
						// with full details through yzQianYue("1").
						if("1".equals(bean.getIsCanEdit()) && "1".equals(bean.getStatus())){
							bundle.putString("ChengZuId",bean.getId());//传值合同ID
							bundle.putString("address", address);
							bundle.putString("houseId", bean.getHouse().getId());//
							bundle.putString("parentHouseId", bean.getHouse().getParentId());
							bundle.putString("YZ", "1");//底下是有租客才有功能 
							bundle.putInt("isSet", 1);
							startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
						}else if("1".equals(bean.getIsCanEdit()) && "2".equals(bean.getStatus())){
							bundle.putString("ChengZuId",bean.getId());//传值合同ID
							bundle.putString("address", address);
							bundle.putString("houseId", bean.getHouse().getId());//
							bundle.putString("parentHouseId", bean.getHouse().getParentId());
							bundle.putString("YZ", "1");//底下是有租客才有功能 
							bundle.putInt("isSet", 1);
							startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
						}else{
							yzQianYue("1");
						}
				 }else{
					 Utils.showToast(this, "您没有权限!");
				 }
			}
			break;

		case R.id.tv_oc_next_button:
			// 下一个执行动作
			nextOperation();
			break;

		case R.id.iv_tfour_back: // 返回键
			forBack();
			break;
		}
	}

	// 下一个执行动作
	private void nextOperation() {
		// 1在租入口、2审核入口、3待签约入口
		if ("1".equals(openEntry)) {
			// For statusType 6, 7 and 8 only the permission is checked; a missing permission shows
			// a toast, and a granted one leads to no further action here. Type 9 renews through
			// yzQianYue("2").
			if ("6".equals(statusType)) {
				//入职待生成合同
				if (PermissionManager.instance() != null) {
					if (!PermissionManager.instance().judgeHouseTypePower("fq_ht_zk_qr")) {
						Utils.showToast(this, "您没有权限!");
						return;
					}
				}
			} else if ("7".equals(statusType)) {
				//入职生成中合同
				if (PermissionManager.instance() != null) {
					if (!PermissionManager.instance().judgeHouseTypePower("fq_ht_zk_sczsht")) {
						Utils.showToast(this, "您没有权限!");
						return;
					}
				}
			} else if("9".equals(statusType)){
				if (PermissionManager.instance() != null) {
					if (PermissionManager.instance().judgeHouseTypePower("fq_ht_yz_xz")) {
						yzQianYue("2");//续租
					} else {
						Utils.showToast(this, "您没有权限!");
						return;
					}
				}
			} else if("8".equals(statusType)){
				//入职生成失败合同
				if (PermissionManager.instance() != null) {
					if (!PermissionManager.instance().judgeHouseTypePower("fq_ht_zk_sc")) {
						Utils.showToast(this, "您没有权限!");
						return;
					}
				}
			}
		} else if ("2".equals(openEntry)) {
			// 审核入口
			getAuthority(bean.getTaskId());
		} else if ("3".equals(openEntry)) {
			// Button text is the state here: setYZHtStatus sets "续租", "删除" or "修改", so renaming
			// those labels there breaks this dispatch.
			if (tv_oc_next_button.getText().toString().equals("续租")) {
				if (PermissionManager.instance() != null) {
					if (PermissionManager.instance().judgeHouseTypePower("fq_ht_yz_xz")) {
						yzQianYue("2");//续租
					} else {
						Utils.showToast(this, "您没有权限!");
						return;
					}
				}
			} else if (tv_oc_next_button.getText().toString().equals("删除")) {
				if (PermissionManager.instance() != null) {
					if (PermissionManager.instance().judgeHouseTypePower("fq_ht_yz_sc")) {
						deletePactDialog();
					} else {
						Utils.showToast(this, "您没有权限!");
					}
				}
			} else if (tv_oc_next_button.getText().toString().equals("修改")) {
				Bundle bundle = new Bundle();
				// For status 13 or 16 an editable contract opens the listing page without the
				// isSet flag, unlike the edit button in onClick; other cases open the signing page
				// in edit mode.
				if ("1".equals(bean.getIsCanEdit()) && "13".equals(bean.getStatus())) {
					bundle.putString("ChengZuId", bean.getId());// 传值合同ID
					bundle.putString("address", address);
					bundle.putString("houseId", bean.getHouse().getId());//
					bundle.putString("parentHouseId", bean.getHouse().getParentId());
					bundle.putString("YZ", "1");// 底下是有租客才有功能
					startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
				} else if ("1".equals(bean.getIsCanEdit()) && "16".equals(bean.getStatus())) {
					// 打开修改房源页面
					bundle.putString("ChengZuId", bean.getId());// 传值合同ID
					bundle.putString("address", address);
					bundle.putString("houseId", bean.getHouse().getId());//
					bundle.putString("parentHouseId", bean.getHouse().getParentId());
					bundle.putString("YZ", "1");// 底下是有租客才有功能
					startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
				} else {
					yzQianYue("1");// 修改合同
				}
			}
		}
	}

	/**
	 * 删除合同提示框
	 */
	private void deletePactDialog() {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case AlertDialog.BUTTON_POSITIVE:// (确定按钮)
					// Uses pactId when present and falls back to the loaded bean's id; if neither
					// is available it reports the error and sends nothing.
					if (!StringUtil.isNotEmpty(pactId) && (bean == null || !StringUtil.isNotEmpty(bean.getId()))) {
						Utils.showToast(mContext, "没有获取到有效的合同标识!");
						return;
					} else {
						if (!StringUtil.isNotEmpty(pactId)) {
							pactId = bean.getId();
						}
					}
					deletePact(pactId);
					break;
				case AlertDialog.BUTTON_NEGATIVE:// (取消按钮)
					break;
				}
			}
		};
		AlertDialog isExit = new AlertDialog.Builder(mContext).create();
		isExit.setMessage("确定要删除此合同吗？\n删除合同将会删除合同内所有的收支");
		isExit.setButton("确定", listener);
		isExit.setButton2("取消", listener);
		isExit.show();
	}

	/**
	 * 删除合同
	 * 
	 * @param pactId 合同ID
	 */
	private void deletePact(String pactId) {
		// Posts the contract id with isDelete = 1.
		String url = NetUrl.DELETE_PACT;
		JSONObject paramsJSON = new JSONObject();
		paramsJSON.put("id", pactId);
		paramsJSON.put("isDelete", 1);
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

			@Override
			public void onSuccess(String response) {
				Utils.showToast(mContext, "操作成功");
				// After a delete, the open list screen is refreshed, with MyTenantActivity checked
				// first. If neither list screen is open, result code 100 with extra "Intent" =
				// "刷新" is returned to the caller.
				if (MyTenantActivity.instance != null) {
					// 在租页刷新
					MyTenantActivity.instance.getListData();
				} else if (ContractApprovalActvity.instance != null) {
					// 审核页刷新
					ContractApprovalActvity.instance.getListData();
				} else {
					setResult(100, new Intent().putExtra("Intent", "刷新"));
				}
				forBack(); // 退出
			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * 续租、修改合同
	 * 
	 */
	private void yzQianYue(String reSet) {
		// Builds a PersonInfo from bean and opens OwnerSigningActivity with it under "PersonInfo",
		// along with "reset" and "bizid". reSet "1" (edit) copies the full contract; "2" (renew)
		// copies identity fields and starts the new term at the old expiry date. Nothing happens
		// when bean is null.
		Bundle bundle = new Bundle();
		PersonInfo personInfo = new PersonInfo();
		if (bean != null) {
			// 房屋地址
			if (StringUtil.isNotEmpty(bean.getHouseAddr())) {
				// A non-empty address string is the trigger, but the address is rebuilt from the
				// house object with PactUtils.splicAddress, as setData does.
				personInfo.setHouseAddress(PactUtils.splicAddress(bean.getHouseId()));
			}
			if (bean.getHouseId() != null) {
				if (StringUtil.isNotEmpty(bean.getHouseId().getId())) {
					personInfo.setHouseId(bean.getHouseId().getId());
				}
			}
			// 标记业务员是否代理业主
			if (StringUtil.isNotEmpty(bean.getIsDaili())) {
				personInfo.setIsDaili(bean.getIsDaili());
			}
			// 房主姓名
			if (StringUtil.isNotEmpty(bean.getFangZhuName())) {
				personInfo.setName(bean.getFangZhuName());
			}
			if (StringUtil.isNotEmpty(bean.getRealPhone())) {
				personInfo.setPhone(bean.getRealPhone());
			}
			if (bean.getHouseUser() != null) {
				// 证件类型
				if (StringUtil.isNotEmpty(bean.getHouseUser().getCertificateType())) {
					personInfo.setCertificateType(bean.getHouseUser().getCertificateType());
					// Certificate type "1" takes the ID number from realShenfenzheng; every other
					// type takes it from the house user's sfzNo.
					if ("1".equals(bean.getHouseUser().getCertificateType())) {
						// 身份证号
						if (StringUtil.isNotEmpty(bean.getRealShenfenzheng())) {
							personInfo.setSfzNo(bean.getRealShenfenzheng());

						}
					} else {
						// 身份证号
						if (StringUtil.isNotEmpty(bean.getHouseUser().getSfzNo())) {
							personInfo.setSfzNo(bean.getHouseUser().getSfzNo());
						}
					}
				}
			}
			// 代理合同编号
			if (StringUtil.isNotEmpty(bean.getDailiHetongNo())) {
				personInfo.setDailiHetongNo(bean.getDailiHetongNo());
			}

			if ("1".equals(reSet)) {
				if (bean.getHouseUser() != null) {
					// 紧急联系人
					if (StringUtil.isNotEmpty(bean.getHouseUser().getEmergencyPeo())) {
						personInfo.setEmergencyPeo(bean.getHouseUser().getEmergencyPeo());
					}
					// 紧急联系人电话
					if (StringUtil.isNotEmpty(bean.getHouseUser().getEmergencyPeoPhone())) {
						personInfo.setEmergencyPeoPhone(bean.getHouseUser().getEmergencyPeoPhone());
					}
					// 开户人 银行开户所用名字
					if (StringUtil.isNotEmpty(bean.getHouseUser().getCardName())) {
						personInfo.setCardName(bean.getHouseUser().getCardName());
					}
					// 银行卡卡号
					if (StringUtil.isNotEmpty(bean.getHouseUser().getCardNo())) {
						personInfo.setCardNo(bean.getHouseUser().getCardNo());
					}
					// 银行卡类型
					if (StringUtil.isNotEmpty(bean.getHouseUser().getCardType())) {
						personInfo.setCardType(bean.getHouseUser().getCardType());
					}
					// 开户银行网点
					if (StringUtil.isNotEmpty(bean.getHouseUser().getCardTypeZhihang())) {
						personInfo.setCardTypeZhihang(bean.getHouseUser().getCardTypeZhihang());
					}
				}
				// 业务员姓名
				if (StringUtil.isNotEmpty(bean.getDailirenName())) {
					personInfo.setDailirenName(bean.getDailirenName());
				}
				// 业务员电话
				if (StringUtil.isNotEmpty(bean.getDailirenPhone())) {
					personInfo.setDailirenPhonen(bean.getDailirenPhone());
				}
				// 业务员身份证号
				if (StringUtil.isNotEmpty(bean.getDailirenSfz())) {
					personInfo.setDailirenSfz(bean.getDailirenSfz());
				}
				// 证件类型ID
				if (StringUtil.isNotEmpty(bean.getDailirenSfzType())) {
					personInfo.setDailirenSfzType(bean.getDailirenSfzType());
				}
				// 房主
				if (bean.getFangZhu() != null) {
					personInfo.setFangzhu(bean.getFangZhu());
				}

				// 起租日期
				if (StringUtil.isNotEmpty(bean.getQizuTime())) {
					personInfo.setStartTime(bean.getQizuTime());
				}
				// 到期日期
				if (StringUtil.isNotEmpty(bean.getDaoQiTime())) {
					personInfo.setEndTime(bean.getDaoQiTime());
				}

				// 房租
				personInfo.setRent(bean.getZuJin());
				// 押金
				personInfo.setPledge(bean.getYajin());
				// 免租天数
				if (StringUtil.isNotEmpty(bean.getMianzuDay())) {
					personInfo.setMianzuDay(bean.getMianzuDay());
				}
				// 支付方式
				personInfo.setPayWay(bean.getZhifuType().getKey());
				personInfo.setPayId(bean.getZhifuType().getId());
				// 签订日期
				if (StringUtil.isNotEmpty(bean.getQiandingTime())) {
					personInfo.setQiandingTime(bean.getQiandingTime());
				}
				// 交房时间
				if (StringUtil.isNotEmpty(bean.getDeliverTime())) {
					personInfo.setDeliverTime(bean.getDeliverTime());
				}
				// 装修开始时间
				if (StringUtil.isNotEmpty(bean.getDecorationBeginTime())) {
					personInfo.setDecorationBeginTime(bean.getDecorationBeginTime());
				}
				// 装修结束时间
				if (StringUtil.isNotEmpty(bean.getDecorationEndTime())) {
					personInfo.setDecorationEndTime(bean.getDecorationEndTime());
				}

				// 备注
				if (StringUtil.isNotEmpty(bean.getRemark())) {
					personInfo.setRemark(bean.getRemark());
				}

				// 合同图片
				if (bean.getPicList() != null && bean.getPicList().size() > 0) {
					personInfo.setPicList(bean.getPicList());
				}

				// Extra fees arrive as a JSON array string and are parsed into MyCostBean items
				// with fastjson.
				if (StringUtil.isNotEmpty(bean.getOtherFeeData())) {
					List<MyCostBean> otherCostList = JSONObject.parseArray(bean.getOtherFeeData(), MyCostBean.class);
					personInfo.setOtherFeeData(otherCostList);
				}

				// 团队页面填入更新人
				if (bean.getFzrList() != null && bean.getFzrList().size() > 0) {
					List<MyPrincipalBean> fzrList = new ArrayList<MyPrincipalBean>();
					// Each responsible person becomes a MyPrincipalBean whose position label comes
					// from its type: 0 signer, 1 clerk, 2 call-centre clerk, 3 steward, 5
					// salesperson. Any other type keeps its type code but gets no label.
					for (FuZeRen fuZeRen : bean.getFzrList()) {
						MyPrincipalBean myPrincipalBean = new MyPrincipalBean();
						if (fuZeRen.getJjrUser() != null) {
							if (StringUtil.isNotEmpty(fuZeRen.getJjrUser().getId())) {
								myPrincipalBean.setUserid(fuZeRen.getJjrUser().getId());
							}
							if (StringUtil.isNotEmpty(fuZeRen.getJjrUser().getNickName())) {
								myPrincipalBean.setT_fzr_name(fuZeRen.getJjrUser().getNickName());
							}
						}
						if (StringUtil.isNotEmpty(fuZeRen.getType())) {
							myPrincipalBean.setType(fuZeRen.getType());
							if ("0".equals(fuZeRen.getType())) {
								myPrincipalBean.setT_fzr_position("签约人");
							} else if ("1".equals(fuZeRen.getType())) {
								myPrincipalBean.setT_fzr_position("文秘");
							} else if ("2".equals(fuZeRen.getType())) {
								myPrincipalBean.setT_fzr_position("呼叫中心文秘");
							} else if ("3".equals(fuZeRen.getType())) {
								myPrincipalBean.setT_fzr_position("管家");
							} else if ("5".equals(fuZeRen.getType())) {
								myPrincipalBean.setT_fzr_position("业务员");
							}
						}
						// The agent user id is always blanked on the copies.
						myPrincipalBean.setJjrUserid("");// 隐藏ID
						fzrList.add(myPrincipalBean);
					}
					personInfo.setFzrList(fzrList);
				}

				// 业务员所属部门
				if (bean.getBuMenId() != null) {
					if (StringUtil.isNotEmpty(bean.getBuMenId().getName())) {
						personInfo.setBuMenName(bean.getBuMenId().getName());
					}
					if (StringUtil.isNotEmpty(bean.getBuMenId().getId())) {
						personInfo.setBuMenId(bean.getBuMenId().getId());
					}
				}
			} else if ("2".equals(reSet)) {
				// 续签 带入起租时间
				if (StringUtil.isNotEmpty(bean.getDaoQiTime())) {
					personInfo.setStartTime(bean.getDaoQiTime());
				}
			}

			// 续签赋值操作
			personInfo.setXinQianAndXuQian("2");
			personInfo.setReset(reSet);
			bundle.putSerializable("PersonInfo", personInfo);
			bundle.putString("reset", reSet);
			bundle.putString("bizid", bean.getId());

			startActivity(new Intent(mContext, OwnerSigningActivity.class).putExtras(bundle));
		}
	}

	/**
	 * 对滑动换的文字变颜色
	 *
	 */
	private void setTextViewColor(TextView textView) {
		// Only one tab label is highlighted at a time: the previous one goes back to black, the
		// new one turns green and is remembered in this.textView.
		if (this.textView != null) {
			this.textView.setTextColor(getResources().getColor(R.color.black));
		}
		textView.setTextColor(getResources().getColor(R.color.green_style));
		this.textView = textView;
	}

	// 处理ViewPager展现
	private void chooseViewPager(int position) {
		// Runs on every page selection. Cases 0 to 2 do nothing, and tabs 3 and 4 load their lists
		// only when still empty, so returning to a tab does not refetch.
		switch (position) {
		case 0:
			// 第一个展现

			break;
		case 1:

			break;
		case 2:

			break;
		case 3:
			// On the audit entry, reaching tab 3 relabels the next button "审批" unless
			// setYZHtStatus flagged a move-out case.
			if ("2".equals(openEntry) && !addTuiZu) {
				tv_oc_next_button.setText("审批");
			}
			if (OwnerIncomeAndExpenditureInfoShowFragment.instance != null
					&& OwnerIncomeAndExpenditureInfoShowFragment.instance.getList().size() < 1) {
				OwnerIncomeAndExpenditureInfoShowFragment.instance.autoRefresh(); // 刷新
			}
			break;
		case 4:
			// Index 4 holds outRentFragment only when auditStatus is "1" or "2". Otherwise index
			// 4, if present, is the approval tab, and this case does nothing.
			if ("1".equals(auditStatus) || "2".equals(auditStatus)) {
				if ("2".equals(openEntry)) {
					tv_oc_next_button.setText("审批");
				}
				if (outRentFragment != null && outRentFragment.getList().size() < 1) {
					outRentFragment.getData();
				}
			}
			break;
		case 5:
			// Index 5 exists only with both the move-out tab and the approval tab, and is then the
			// approval tab.
			if ("2".equals(openEntry)) {
				tv_oc_next_button.setText("审批");
			}
			break;
		}

	}

	// 获取合同数据
	public void getPactInfoData() {
		// Asks for the contract with the app flag and with its responsible people, owner and house
		// included, all of which later steps read.
		String url = NetUrl.GET_CONTRACT_OWNER;
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("id", pactId);
			paramsJSON.put("isApp", 1);
			paramsJSON.put("isGetFuzeren", 1);// 是否获取负责人
			paramsJSON.put("isGetYeZu", 1);// 是否获取业主
			paramsJSON.put("isGetHouse", 1);// 是否获取房屋
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String s) {
				try {
					ResultObj<OwnerPact> tResultObj = new ResultObj<OwnerPact>();
					JSONObject jsonObject = JSONObject.parseObject(s);
					// When the result lacks zhifuType or it is empty, an object with empty id and
					// key is inserted so that getZhifuType() is non-null after parsing and later
					// getKey()/getId() calls do not fail.
					Object zhifutype = jsonObject.getJSONObject("result").get("zhifuType");
					if (zhifutype == null || zhifutype.toString().length() == 0) {
						JSONObject js = new JSONObject(2);
						js.put("id", "");
						js.put("key", "");
						jsonObject.getJSONObject("result").put("zhifuType", js);
					}
					// Gson's TypeToken supplies the generic Type ResultObj<OwnerPact>, which
					// fastjson uses to build the nested bean.
					tResultObj = JSON.parseObject(jsonObject.toString(), new TypeToken<ResultObj<OwnerPact>>() {
					}.getType());
					if (tResultObj.getResult() != null) {
						bean = tResultObj.getResult();
						instance.bean = bean;
						// Buttons are set from the statuses first, then the header, and only then
						// does getData build the tabs; any exception above is printed and leaves
						// the screen unfilled.
						setYZHtStatus();
						setData();
						getData(bean);
					} else {
						Utils.showToast(mContext, "当前无业主合同");
						finish();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * Requests the first page of up to 10 approval records for this contract; the records decide
	 * whether the approval tab is added.
	 */
	private void getData(OwnerPact bean) {
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("bizId", pactId);
			paramsJSON.put("pageNo", 1);
			paramsJSON.put("pageSize", "10");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, NetUrl.OWNER_ACCRADITATION_RECORD, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {
				try {
					if ("200".equals(Utils.jsonResult(mContext, response))) {

						ResultArray<RecordBean> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<RecordBean>>() {
						}.getType());
						if (null != tResultArray.getResult() && null != tResultArray.getResult().getList()) {
							mList = tResultArray.getResult().getList();
						}
						// The approval tab is added when the workflow flag is "1", or when
						// approval records exist without a workflow. Example: flag "0" with 2
						// records adds it; flag "0" with none leaves four or five tabs.
						if (bean.getIsWorkflowOpened().equals("1")) {
							names.add(R.string.shen_pi);
							fragmentList.add(examineFragment);
						} else {
							if (mList.size() != 0) {
								names.add(R.string.shen_pi);
								fragmentList.add(examineFragment);
							}
						}
						// 创建FragmentAdapter适配器
						mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
							@Override
							public Fragment getItem(int position) {
								return fragmentList.get(position);
							}

							@Override
							public int getCount() {
								return fragmentList.size();
							}

						};

						vp_oc_viewPager.setAdapter(mFragmentPagerAdapter);
						// An offscreen limit equal to the tab count keeps every fragment alive,
						// which the static instance lookups in this class depend on.
						vp_oc_viewPager.setOffscreenPageLimit(names.size());
						mTabLayout.setxTabDisplayNum(names.size());
						mTabLayout.setTabMode(0);
						mTabLayout.setupWithViewPager(vp_oc_viewPager);

						// Labels come from names by tab index, relying on names and fragmentList
						// having the same length and order.
						for (int i = 0; i < mTabLayout.getTabCount(); i++) {
							mTabLayout.getTabAt(i).setText(names.get(i));
						}

						vp_oc_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
							@Override
							public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

							}

							@Override
							public void onPageSelected(int position) {
								// 核对第几个需要刷新
								chooseViewPager(position);
							}

							@Override
							public void onPageScrollStateChanged(int state) {

							}
						});
						// The fragments are told to read the loaded contract only after the
						// adapter is attached; the first two are reached through their static
						// instances. Any exception in this callback is swallowed.
						OwnerInfoFragment.instance.setData();
						OwnerContractInfoShowFragment.instance.setData();
						stepInfoShowFragment.setData();
						outRentFragment.setData();
					}
				} catch (Exception e) {

				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	// 设置业主合同状态
	private void setYZHtStatus() {
		// The call/SMS button is dimmed when there is no house user or no phone.
		if (bean.getHouseUser() == null || !StringUtil.isNotEmpty(bean.getHouseUser().getPhone())) {
			ll_oc_button_two.setAlpha((float) 0.4);
		}
		// The waiting-to-sign entry ("3") sets buttons by workflow flag, audit status and contract
		// status; the audit entry ("2") is handled below; the in-rent entry ("1") gets only the
		// dimming above.
		if ("3".equals(openEntry)) {
			// 待签约业主合同
			if (StringUtil.isNotEmpty(bean.getIsWorkflowOpened())) {
				// 判断是否是工作流
				if ("1".equals(bean.getIsWorkflowOpened())) {
					// 判断审批状态为空或审批不通过
					if (StringUtil.isNotEmpty(bean.getContractAuditStatus())) {
						// 审批不通过
						if ("3".equals(bean.getContractAuditStatus())) {
							// Rejected (audit status "3"): the next button reads "修改" only when
							// the contract is editable, otherwise it is hidden.
							ll_oc_button_two.setVisibility(View.VISIBLE);// 短信
							ll_oc_button_four.setVisibility(View.VISIBLE);// 记账
							if (bean.getIsCanEdit().equals("1")) {
								tv_oc_next_button.setText("修改");
							} else {
								tv_oc_next_button.setVisibility(View.GONE);
							}

						} else if ("2".equals(bean.getContractAuditStatus())) {
							// 审批中
							// 判断在租 待签约
							if (bean != null && StringUtil.isNotEmpty(bean.getStatus())) {
								// In approval, status 0 or 17 offers renewal and letting, while 1,
								// 16, 2 and 21 offer delete through the next button. The separate
								// delete button stays hidden in all of these cases.
								if ("0".equals(bean.getStatus()) || "17".equals(bean.getStatus())) {
									tv_oc_next_button.setText("续租");
									ll_oc_button_one.setVisibility(View.VISIBLE);// 招租
									ll_oc_button_two.setVisibility(View.VISIBLE);// 短信
									ll_oc_button_four.setVisibility(View.VISIBLE);// 记账
									ll_oc_button_five.setVisibility(View.GONE);
								} else if ("1".equals(bean.getStatus()) || "16".equals(bean.getStatus())) {
									tv_oc_next_button.setText("删除");
									tv_oc_next_button.setVisibility(View.VISIBLE);
									ll_oc_button_one.setVisibility(View.GONE);// 招租
									ll_oc_button_two.setVisibility(View.VISIBLE);// 短信
									ll_oc_button_four.setVisibility(View.VISIBLE);// 记账
									ll_oc_button_five.setVisibility(View.GONE);
								} else if ("2".equals(bean.getStatus()) || "21".equals(bean.getStatus())) {
									tv_oc_next_button.setText("删除");
									tv_oc_next_button.setVisibility(View.VISIBLE);
									ll_oc_button_one.setVisibility(View.GONE);// 招租
									ll_oc_button_two.setVisibility(View.VISIBLE);// 短信
									ll_oc_button_four.setVisibility(View.VISIBLE);// 记账
									ll_oc_button_five.setVisibility(View.GONE);
								}
							}
						} else if ("0".equals(bean.getContractAuditStatus()) || "1".equals(bean.getContractAuditStatus())) {
							// 0待提交1暂存
							ll_oc_button_five.setVisibility(View.GONE);
							// Audit status 0 or 1 hides both delete controls, and so does an empty
							// audit status.
							tv_oc_next_button.setVisibility(View.GONE);
							ll_oc_button_two.setVisibility(View.VISIBLE);// 短信
						}
					} else {
						ll_oc_button_five.setVisibility(View.GONE);
						tv_oc_next_button.setVisibility(View.GONE);
						ll_oc_button_two.setVisibility(View.VISIBLE);// 短信
					}
				} else if ("0".equals(bean.getIsWorkflowOpened())) {
					// 不是工作流
					if (bean != null && StringUtil.isNotEmpty(bean.getStatus())) {
						// Without a workflow, the same mapping holds, except that status 13 also
						// leads to delete.
						if ("0".equals(bean.getStatus()) || "17".equals(bean.getStatus())) {
							tv_oc_next_button.setText("续租");
							ll_oc_button_one.setVisibility(View.VISIBLE);// 招租
							ll_oc_button_two.setVisibility(View.VISIBLE);// 短信
							ll_oc_button_four.setVisibility(View.VISIBLE);// 记账
							ll_oc_button_five.setVisibility(View.GONE);
						} else if ("1".equals(bean.getStatus()) || "16".equals(bean.getStatus())) {
							tv_oc_next_button.setVisibility(View.VISIBLE);
							tv_oc_next_button.setText("删除");
							ll_oc_button_one.setVisibility(View.GONE);// 招租
							ll_oc_button_two.setVisibility(View.VISIBLE);// 短信
							ll_oc_button_four.setVisibility(View.VISIBLE);// 记账
							ll_oc_button_five.setVisibility(View.GONE);
						} else if ("13".equals(bean.getStatus()) || "21".equals(bean.getStatus()) || "2".equals(bean.getStatus())) {
							tv_oc_next_button.setVisibility(View.VISIBLE);
							tv_oc_next_button.setText("删除");
							ll_oc_button_one.setVisibility(View.GONE);// 招租
							ll_oc_button_two.setVisibility(View.VISIBLE);// 短信
							ll_oc_button_four.setVisibility(View.VISIBLE);// 记账
							ll_oc_button_five.setVisibility(View.GONE);
						}
					}
				}
			}
		} else if ("2".equals(openEntry)) {
			// 审核入口
			auditStatus = getIntent().getStringExtra("auditStatus");
			// 处理审核状态 待签约不处理
			if (bean != null && bean.getTaskId() != null && StringUtil.isNotEmpty(bean.getTaskId())) {
				// With an approval task the next button becomes "审批" and the edit button appears;
				// without one the next button is hidden. Delete is shown in both cases.
				tv_oc_next_button.setText("审批");
				ll_oc_button_six.setVisibility(View.VISIBLE);
			} else {
				tv_oc_next_button.setVisibility(View.GONE);
			}
			// 删除
			ll_oc_button_five.setVisibility(View.VISIBLE);
			// 判断是否退租
			if ("13".equals(auditStatus) || "16".equals(auditStatus) || "1".equals(auditStatus) || "2".equals(auditStatus)) {
				addTuiZu = true;
			}
		}

	}

	/**
	 * 获取审批权限
	 * 
	 * @param taskId 任务ID
	 */
	private void getAuthority(String taskId) {
		// Posts the task id; the result is a JSON array whose items are collected as strings.
		String url = NetUrl.ACCRADITATION_AUTHORITY;
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("taskId", taskId);
			Log.e("TAG------", "获取审批权限URL：" + url);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {

				Log.e("TAG------", "获取审批权限返回：" + response);
				try {
					if ("200".equals(Utils.jsonResult(mContext, response))) {
						// 首先判断权限有没有
						List<String> authorityList = new ArrayList<String>();
						JSONArray result = JSON.parseArray(JSON.parseObject(response).getString("result"));
						Iterator<Object> iterator = result.iterator();
						while(iterator.hasNext()){
							authorityList.add(iterator.next().toString());
						}
						// Any returned permission opens the approval dialog; an empty array only
						// shows a toast.
						if (authorityList.size() > 0) {
							showAuthDialog(authorityList);
						} else {
							Utils.showToast(mContext, "您暂无操作权限!");
							return;
						}
					}
				} catch (Exception e) {
					e.getMessage();
				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	/**
	 * 获取指定人
	 *
	 */
	public void setAssgin(String text, String id) {
		// Stores the chosen person's id for passOrRejectPact and shows the name in the approval
		// dialog.
		assginId = id;
		TenantContractDialog.getInstance().setAssign(text);
	}

	/**
	 * 显示审批弹框
	 * 
	 * @param list 权限列表
	 */
	private void showAuthDialog(List<String> list) {
		// In the dialog, type "0" means pass and sends status "1"; type "1" means reject and sends
		// status "0". Both need a non-empty remark, and the dialog title uses the contract
		// creator's nickname.
		TenantContractDialog.getInstance().showDialog(this, true, bean.getCreatMan().getNickName(), "该业主合同是否通过审批?", new OnClickHTDialog() {

			@Override
			public void setView() {

			}

			@Override
			public void setHTData(String text, String type) {
				if (type.equals("0")) {
					// 通过
					if (StringUtil.isNotEmpty(text)) {
						passOrRejectPact("1", text);
					} else {
						Utils.showToast(mContext, "请输入备注!");
					}
				} else if (type.equals("1")) {
					// 驳回
					if (StringUtil.isNotEmpty(text)) {
						passOrRejectPact("0", text);
					} else {
						Utils.showToast(mContext, "请输入备注!");
					}
				}
			}
		});
	}

	/**
	 * 签约操作（通过或驳回）
	 * 
	 * @param status 1通过 0驳回
	 * 
	 */
	private void passOrRejectPact(final String status, String remark) {
		// Sends the contract and task ids, the remark and the status. taskTargetType is "1" with
		// designatedPersons when a person was chosen through setAssgin, otherwise "0".
		String url = NetUrl.ZK_YZ_HETONGSHENPI;
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("bizId", bean.getId());
			paramsJSON.put("taskId", bean.getTaskId());
			paramsJSON.put("id", pactId);
			paramsJSON.put("remark", remark);
			paramsJSON.put("status", status);
			if (StringUtil.isNotEmpty(assginId)) {
				paramsJSON.put("designatedPersons", assginId);
				paramsJSON.put("taskTargetType", "1");
			} else {
				paramsJSON.put("taskTargetType", "0");
			}
			Log.e("TAG------", "获取审批权限URL：" + url);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {

				Log.e("TAG------", "获取审批权限返回：" + response);
				try {
					if ("200".equals(Utils.jsonResult(mContext, response))) {
						// Both outcomes return result code 100 with extra "Intent" = "刷新" and
						// leave through forBack, so the calling list can refresh.
						if ("1".equals(status)) {
							Utils.showToast(mContext, "已通过审批!");
							setResult(100, new Intent().putExtra("Intent", "刷新"));
							forBack();
						} else if ("0".equals(status)) {
							Utils.showToast(mContext, "已驳回审批!");
							setResult(100, new Intent().putExtra("Intent", "刷新"));
							forBack();
						}
					}
				} catch (Exception e) {

				}
			}

			@Override
			public void onFailure() {

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
