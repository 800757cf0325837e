/*
 * Edits one responsible person (a MyPrincipalBean): the user picks one of four position labels
 * from an action sheet and a person from SelectPersonActivity, and on save the screen is rebuilt
 * into a new bean. initView reads the "yuding" and "yuding_update" extras. Those two values decide
 * the title, whether edited data is preloaded through setBuju, and where a saved bean goes. The
 * name, id, gender and type code are held in fields. Those fields are filled by setBuju and
 * onActivityResult and read back by setFuZeRenInfo, which must run before any result is sent.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.MyPrincipalBean;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.eventbus.PrincipalEvent;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.StateDialog;
import com.ralnedor.pms.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class AddReceiverActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * ht_Types and ht_index are parallel arrays: the label at position i gets tag ht_index[i], so
	 * picking the second label tags it "1"; keep them the same length and order, and in step with
	 * the label-to-code chain in setFuZeRenInfo and the code-to-label chain in setBuju.
	 */
	private String[] ht_Types = new String[] { "业务员", "文秘", "呼叫中心文秘","管家" };
	private String[] ht_index = new String[] { "0", "1", "2", "3" };
	private String mHt_position;
	private String mHt_qyrname;
	private TextView mHt_tv_qyrname;
	private TextView mHt_tv_position;
	private TextView mHt_tv_save;
	private Personnel user =null;
	private String quanyueRenId="";//签约人ID
	/**
	 * gender and quanyueRenId keep their defaults ("1" and empty) until a chosen person or the
	 * bean being edited supplies a non-empty value, and are copied into every bean setFuZeRenInfo
	 * builds.
	 */
	private String gender ="1";
	/**
	 * Type code sent with the bean; it stays empty if the position text never matches one of the
	 * four labels, and otherwise keeps the last matched code.
	 */
	private  String mHt_fuzerenType="";
	private StateDialog mDialog;
	private String tag;
	private MyPrincipalBean update;
	private ImageView iv_sd_delete;
	private MyPrincipalBean mMyPrincipalBean;
	private MyPrincipalBean mPrincipal;
	private TextView tv_adf_qianyuer;

	@Override
	protected void initView(Bundle savedInstanceState) {
		mContext = this;
		View view = View.inflate(mContext, R.layout.activity_addreceiver, null);
		addViewToParentLayout(view);

		Intent intent = getIntent();
		// A non-null tag takes precedence over update when saving; update being non-null switches
		// the title bar and initData into edit mode.
		tag = intent.getStringExtra("yuding");
		update = (MyPrincipalBean) intent.getSerializableExtra("yuding_update");

		mHt_tv_position = (TextView) findViewById(R.id.ht_tv_fzrname);
		mHt_tv_qyrname = (TextView) findViewById(R.id.ht_tv_qyrname);
		mHt_tv_save = (TextView) findViewById(R.id.ht_fzr_tv_save);
		tv_adf_qianyuer = (TextView) findViewById(R.id.tv_adf_qianyuer);

		// 默认为业务员
		mHt_tv_position.setText("业务员");
		// The default tag "0" equals ht_index[0], the same as picking the first label.
		mHt_tv_position.setTag("0");
		tv_adf_qianyuer.setText("业务员");
	}

	// 标题栏初始化
	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));

		iv_sd_delete = (ImageView) findViewById(R.id.iv_tfour_pad11);
		// initTitleBar reads update, so it relies on initView having read the intent already;
		// otherwise it would always show the add title and hide the delete icon.
		if (update != null) {
			tv_tfour_name.setText("修改收定人");
			iv_sd_delete.setImageResource(R.drawable.delete_white);
			iv_sd_delete.setPadding(getCount(R.dimen.px_22), getCount(R.dimen.px_26), getCount(R.dimen.px_30), getCount(R.dimen.px_26));
		}else {
			tv_tfour_name.setText("添加收定人");
			iv_sd_delete.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initData() {
		// 判断修改的签约人信息读取，如果不为null,则修改对应信息
		if (update != null) {
			// The stored position text is shown first, then setBuju replaces both labels with the
			// one derived from the type code whenever position and type are both non-empty.
			mHt_tv_position.setText(update.getT_fzr_position());
			mHt_tv_qyrname.setText(update.getT_fzr_name());
			setBuju(update);//签约人
		}
	}

	@Override
	protected void initOnclickListenter() {
		mHt_tv_position.setOnClickListener(this);
		mHt_tv_qyrname.setOnClickListener(this);
		mHt_tv_save.setOnClickListener(this);
		iv_tfour_back.setOnClickListener(this);
		iv_sd_delete.setOnClickListener(this);
	}

	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		// Closing here calls no setResult, so a caller waiting for a result gets RESULT_CANCELED
		// and no bean.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ht_tv_fzrname:// 职位名称
			showStateDialog(AddReceiverActivity.this, ht_Types, ht_index,mHt_tv_position,tv_adf_qianyuer);
			break;
		case R.id.ht_tv_qyrname:// 负责人姓名
			startPersonActivity();
			break;
		case R.id.ht_fzr_tv_save:// 保存
			// 从控件中取出数据封装到mPrincipal

			setFuZeRenInfo();
			// setFuZeRenInfo has just rebuilt mPrincipal from the widgets. The "yuding" caller
			// gets code 1 under key "mPrincipal", edit mode gets code 1 under "update", and
			// otherwise the bean is posted as a PrincipalEvent with no activity result.
			if (tag != null) {
				// 带有yuding标记进入：把mPrincipal对象作为结果返回
				Intent it1 = new Intent();
				it1.putExtra("mPrincipal", mPrincipal);
				setResult(1, it1);
			} else if (update != null) {
				//修改页面
				Intent it_update = new Intent();
				it_update.putExtra("update", mPrincipal);
				setResult(1, it_update);
			} else {
				EventBus.getDefault().post(new PrincipalEvent(mPrincipal));
			}
			finish();
			break;
			case R.id.iv_tfour_pad11:
				AlertDialog isExit = new AlertDialog.Builder(this).create();
				isExit.setMessage("确定要删除这条负责人信息？");
				isExit.setButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Delete also rebuilds the bean from the screen and returns it under
						// "update" with code 2, which is how the caller tells a deletion from a
						// save (code 1).
						setFuZeRenInfo();
						Intent it_update = new Intent();
						it_update.putExtra("update", mPrincipal);
						setResult(2, it_update);
						finish();
						isExit.dismiss();
					}
				});
				isExit.setButton2("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						isExit.dismiss();
					}
				});
				isExit.show();
				break;
		case R.id.iv_tfour_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 5 is the one startPersonActivity uses; the result code is not checked, so
		// any return that carries data is read.
		if (requestCode == 5 && data != null) {//人员选择返回
			try {
				if (data.getBundleExtra("bundle")!=null&&data
						.getBundleExtra("bundle").get("staffInfo")!=null) {
					// The person travels inside a Bundle extra named "bundle" under key
					// "staffInfo"; a missing bundle or key leaves every field unchanged.
					user = (Personnel) data.getBundleExtra("bundle").get(
							"staffInfo");
					// Each field is copied only when the chosen person supplies it.
					if (StringUtil.isNotEmpty(user.getNickName())) {
						mHt_tv_qyrname.setText(user.getNickName());
					}
					if (StringUtil.isNotEmpty(user.getId())) {
						quanyueRenId =user.getId();
					}
					if (StringUtil.isNotEmpty(user.getGender())) {
						gender =user.getGender();
					}

				}

			} catch (Exception e) {
				// A failed cast or lookup only shows this toast and keeps the previously held
				// name, id and gender.
				showToast("未获取到签约人信息");
			}
		}
	}

	/**
	 * Maps the position text to a code (the fourth label gives "3") and always creates a new bean,
	 * so each call yields a fresh object that reflects the current widgets and held fields.
	 */
	private void setFuZeRenInfo() {
		mHt_position = mHt_tv_position.getText().toString();
		mHt_qyrname = mHt_tv_qyrname.getText().toString();
		if (StringUtil.isNotEmpty(mHt_position)) {
			if (mHt_position.equals("业务员")) {
				mHt_fuzerenType ="0";
			} else if (mHt_position.equals("文秘")) {
				mHt_fuzerenType = "1";
			} else if (mHt_position.equals("呼叫中心文秘")) {
				mHt_fuzerenType = "2";
			} else if (mHt_position.equals("管家")) {
				mHt_fuzerenType = "3";
			}
		}

		mPrincipal = new MyPrincipalBean();
		mPrincipal.setT_fzr_position(mHt_position);
		mPrincipal.setT_fzr_name(mHt_qyrname);
		mPrincipal.setGender(gender);
		mPrincipal.setType(mHt_fuzerenType);
		mPrincipal.setUserid(quanyueRenId);
	}

	/**
	 * Adds one item per name and pairs it with indexs at the same position, so indexs shorter than
	 * names throws while building. A pick sets the text, tag and black colour on textView and
	 * mirrors any of the four known labels into tv_adf_qianyuer.
	 */
	public void showStateDialog(final Context context, String[] names,
			final String[] indexs, final TextView textView, final TextView tv_adf_qianyuer) {
		ActionSheetDialog dialog = new ActionSheetDialog(context);
		dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
		int index = 0;
		for (final String name : names) {
			final String num = indexs[index++];
			dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
					new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							textView.setText(name);
							textView.setTag(num);
							textView.setTextColor(Color.BLACK);
							//在属性面板里对应显示职位名称
							if(StringUtil.isNotEmpty(name)){
								if(name.equals("业务员")){
									tv_adf_qianyuer.setText("业务员");
								}else if(name.equals("文秘")){
									tv_adf_qianyuer.setText("文秘");
								}else if(name.equals("呼叫中心文秘")){
									tv_adf_qianyuer.setText("呼叫中心文秘");
								}else if(name.equals("管家")){
									tv_adf_qianyuer.setText("管家");
								}
							}
							// The picker reopens only when a name is already filled, so changing
							// the position of an existing entry asks for the person again; a blank
							// name waits for a tap on the name field.
							if (mHt_tv_qyrname.getText().toString().trim().length() > 0) {
								// 已有负责人姓名时重新进入人员选择
								startPersonActivity();
							}
						}
					});
		}
		dialog.show();
	}


	// 进入人员选择界面
	private void startPersonActivity() {
			Intent mIntent = new Intent(mContext, SelectPersonActivity.class);
			// This request code must stay 5 to be recognised in onActivityResult.
			startActivityForResult(mIntent, 5);
	}

	/**
	 * Loads an existing bean: type "2" with a non-empty position shows the third label, while a
	 * type outside "0" to "3" leaves the labels as they are but still becomes mHt_fuzerenType.
	 * Empty name, id or gender keep their current values.
	 */
	public void setBuju(MyPrincipalBean mMyPrincipalBean) {
		if (StringUtil.isNotEmpty(mMyPrincipalBean.getT_fzr_position())&&StringUtil.isNotEmpty(mMyPrincipalBean.getType())) {
			if("0".equals(mMyPrincipalBean.getType())){
				mHt_tv_position.setText("业务员");
				tv_adf_qianyuer.setText("业务员");
			}else if ("1".equals(mMyPrincipalBean.getType())) {
				mHt_tv_position.setText("文秘");
				tv_adf_qianyuer.setText("文秘");
			}else if ("2".equals(mMyPrincipalBean.getType())) {
				mHt_tv_position.setText("呼叫中心文秘");
				tv_adf_qianyuer.setText("呼叫中心文秘");
			}else if ("3".equals(mMyPrincipalBean.getType())) {
				mHt_tv_position.setText("管家");
				tv_adf_qianyuer.setText("管家");
			}
		}
		if (StringUtil.isNotEmpty(mMyPrincipalBean.getT_fzr_name())) {
			mHt_tv_qyrname.setText(mMyPrincipalBean.getT_fzr_name());
		}
		if (StringUtil.isNotEmpty(mMyPrincipalBean.getType())) {
			mHt_fuzerenType = mMyPrincipalBean.getType();
		}

		if (StringUtil.isNotEmpty(mMyPrincipalBean.getUserid())) {
			quanyueRenId = mMyPrincipalBean.getUserid();
		}
		if (StringUtil.isNotEmpty(mMyPrincipalBean.getGender())) {
			gender = mMyPrincipalBean.getGender();
		}

	}

}
