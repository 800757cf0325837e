/*
 * An Android screen that builds one MyPrincipalBean from a chosen position and a chosen person,
 * either for a new entry or to edit one passed in. initData reads the "yuding", "isAddHouse" and
 * "yuding_update" extras to set the title and the list of positions, fills the fields when
 * editing, and opens the position sheet at once. Picking a position starts SelectPersonActivity
 * with request code 5. Its result fills the person and department fields, rebuilds the bean and
 * returns it or posts it, then the screen finishes. Save does the same with the current fields,
 * and delete returns the bean with result code 2.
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

/**
 * 添加负责人管理界面
 * */
public class AddAssistantsActivity extends BaseActivity{
	
	private ImageView ig_delete;//删除按钮.
	
	/**
	 * Paired by array position with ht_types in showStateDialog, which reads one entry here per
	 * position name, so this array must be at least as long as ht_types (four entries here).
	 */
	private String[] ht_index = new String[]{"5","1", "2", "3"};//添加签约人的下标
	private String[] ht_types;
	private String[] ht_name = new String[]{"一号","二号","三号","四号"};
	//负责人名称下标
	private String[] ht_index_name = new String[]{"0","1","2","3"};
	
	private TextView mHt_tv_position;//负责人职位
	private TextView mHt_tv_qyrname;//负责人名称.
	
	private StateDialog mDialog;//职位选择对话框
	
	private String mHt_position;//负责人职位
	private String mHt_qyrname;//负责人名称
	private Personnel user=null;
	private String tag;
	/**
	 * Id of the chosen person; setFuZeRenInfo writes it into the userid, jjrUserid and fuzerenId
	 * fields of the bean. It stays "" until a person is picked or setBuju copies one in.
	 */
	private String quanyueRenId="";
	private String mHt_fuzerenType="";
	
	private TextView tv_adf_qianyuer;
	private MyPrincipalBean update,mPrincipal;
	
	private String userId;
	private String dptmName="";
	private String dptmId="";
	private String isAddHouse="";//esta clave nos sirve para diferencia entre gestinar Asistentes y Responsables
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		addViewToParentLayout(R.layout.activity_addassistants);
		mContext = this;
		// Forwarded unchanged to SelectPersonActivity each time the person picker is opened.
		userId = getIntent().getStringExtra("userId");
		mHt_tv_position = (TextView) findViewById(R.id.ht_tv_fzrname);
		mHt_tv_qyrname = (TextView) findViewById(R.id.ht_tv_qyrname);
		tv_adf_qianyuer = (TextView) findViewById(R.id.tv_adf_qianyuer);
		
	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		ig_delete = (ImageView) findViewById(R.id.iv_tfour_pad11);
	}

	@Override
	protected void initData() {
		Intent intent=getIntent();
		tag=intent.getStringExtra("yuding");
		isAddHouse=intent.getStringExtra("isAddHouse");
		// A non-null value means an existing entry is being edited; it also decides, on save,
		// whether the bean goes back as a result or out as an event.
		update=(MyPrincipalBean) intent.getSerializableExtra("yuding_update");
		
		//判断标题
		if (update!=null) {
			// Only the value "1" selects the three-position list without 业务员; a missing or other
			// value gives all four positions.
			if (StringUtil.isNotEmpty(isAddHouse) && String.valueOf(1).equals(isAddHouse)) {
				tv_tfour_name.setText("修改负责人");
				ht_types = new String[]{"文秘", "呼叫中心文秘", "管家"};
			} else {
				tv_tfour_name.setText("修改协助人");
				ht_types = new String[]{"业务员", "文秘", "呼叫中心文秘", "管家"};
			}
			mHt_tv_position.setText(update.getT_fzr_position());
			mHt_tv_qyrname.setText(update.getT_fzr_name());
			ig_delete.setVisibility(View.VISIBLE);
			// Besides the two labels set just above, setBuju loads the type, person id and
			// department, so an edit that changes only the position keeps the earlier person.
			setBuju(update);
		} else {
			if (StringUtil.isNotEmpty(isAddHouse) && String.valueOf(1).equals(isAddHouse)) {
				tv_tfour_name.setText("添加负责人");
				ht_types = new String[]{"文秘", "呼叫中心文秘", "管家"};
			} else {
				tv_tfour_name.setText("添加协助人");
				ht_types = new String[]{"业务员", "文秘", "呼叫中心文秘", "管家"};
			}
		}
		//默认时管家
		showStateDialog(AddAssistantsActivity.this, ht_types, ht_index, mHt_tv_position,tv_adf_qianyuer);
		// Only when adding does the position default to 管家 until the user picks another item.
		if (update==null) {
		mHt_tv_position.setText("管家");
		mHt_tv_position.setTag(3);
		mHt_tv_position.setTextColor(Color.BLACK);
		tv_adf_qianyuer.setText("管家");
		}
		
	}

	@Override
	protected void initOnclickListenter() {
		findViewById(R.id.ht_fzr_tv_save).setOnClickListener(this);
		mHt_tv_position.setOnClickListener(this);
		mHt_tv_qyrname.setOnClickListener(this);
		//添加删除点击事件
		ig_delete.setOnClickListener(this);
	}

	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		// Finishes without setting a result, so a caller waiting on this screen gets no bean from
		// this path.
		finish();
	}
	
	
	@Override
	public void onClick(View v) {
		// Used only by the branch that opens the person picker.
		Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.ht_tv_fzrname:
			//根据不同的模块选择不同的分类
			showStateDialog(AddAssistantsActivity.this, ht_types, ht_index, mHt_tv_position,tv_adf_qianyuer);
			break;
		case R.id.ht_tv_qyrname:
			intent.setClass(mContext, SelectPersonActivity.class);
			intent.putExtra("userId", userId);
			startActivityForResult(intent, 5);
			break;
		case R.id.ht_fzr_tv_save:
			// Runs first so that mPrincipal matches what the labels show now. Routing: a "yuding"
			// tag wins over edit mode; e.g. tag set and update set still returns under the key
			// "mPrincipal", while neither set posts a PrincipalEvent instead of a result.
			setFuZeRenInfo();
			//判断是预定页面添加
			if (tag!=null) {
				Intent it=new Intent();
				it.putExtra("mPrincipal", mPrincipal);
				setResult(1,it);
			}else if (update!=null) {
				Intent it_update=new Intent();
				it_update.putExtra("update", mPrincipal);
				setResult(1,it_update);
			}else{
				EventBus.getDefault().post(new PrincipalEvent(mPrincipal));
			}
			finish();
			break;
		case R.id.iv_tfour_pad11:
			// On confirm the current bean goes back with result code 2, against code 1 on save, so
			// the caller can tell deletion from saving.
			final AlertDialog isExit = new AlertDialog.Builder(this).create();
			isExit.setMessage("确定要删除这条协助人信息？");
			isExit.setButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					setFuZeRenInfo();
					Intent it_update=new Intent();
					it_update.putExtra("update", mPrincipal);
					setResult(2,it_update);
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

		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Code 5 matches both startActivityForResult calls; the person arrives as a Personnel
			// under "staffInfo" inside the "bundle" extra.
			if (requestCode==5&&data!=null) {
				Bundle bundle=data.getBundleExtra("bundle");
				if (bundle!=null&&bundle.get("staffInfo")!=null) {
					user=((Personnel)bundle.get("staffInfo"));
					if (StringUtil.isNotEmpty(user.getNickName())) {
						mHt_tv_qyrname.setText(user.getNickName());
					}
					if (StringUtil.isNotEmpty(user.getId())) {
						quanyueRenId=user.getId();
					}
					if (user.getDptm()!=null&&StringUtil.isNotEmpty(user.getDptm().getName())) {
						dptmName=user.getDptm().getName();
					}
					if (user.getDptm()!=null&&StringUtil.isNotEmpty(user.getDptm().getId())) {
						dptmId=user.getDptm().getId();
					}
					// Picking a person saves and finishes right away, with the same routing as the
					// save button, so no separate save press is needed.
					setFuZeRenInfo();
					//判断是预定页面添加
					if (tag!=null) {
						Intent it=new Intent();
						it.putExtra("mPrincipal", mPrincipal);
						setResult(1,it);
					}else if (update!=null) {
						Intent it_update=new Intent();
						it_update.putExtra("update", mPrincipal);
						setResult(1,it_update);
					}else{
						EventBus.getDefault().post(new PrincipalEvent(mPrincipal));
					}
					finish();
				}
			}
		} catch (Exception e) {
			showToast("未获取到签约人信息");
		}
	}
	
	/**
	 * Maps the position text to a type code: 业务员 gives "5", 文秘 "1", 呼叫中心文秘 "2", 管家 "3". Text that
	 * matches none keeps the previous code, which is "" at first or the value copied by setBuju.
	 */
	private void setFuZeRenInfo(){
		mHt_position = mHt_tv_position.getText().toString();
		mHt_qyrname = mHt_tv_qyrname.getText().toString();
		
		if (StringUtil.isNotEmpty(mHt_position)) {
			if (mHt_position.equals("业务员")) {
				mHt_fuzerenType="5";
			}
			if (mHt_position.equals("文秘")) {
				mHt_fuzerenType="1";
			}else if (mHt_position.equals("呼叫中心文秘")) {
				mHt_fuzerenType="2";
			}else if (mHt_position.equals("管家")) {
				mHt_fuzerenType="3";
			}
		}
		
		// A new bean on each call, so a bean handed out by an earlier call is never changed
		// afterwards.
		mPrincipal=new MyPrincipalBean();
		mPrincipal.setT_fzr_position(mHt_position);
		mPrincipal.setT_fzr_name(mHt_qyrname);
		mPrincipal.setType(mHt_fuzerenType);
		mPrincipal.setUserid(quanyueRenId);
		mPrincipal.setJjrUserid(quanyueRenId);
		mPrincipal.setFuzerenId(quanyueRenId);
		mPrincipal.setDptmName(dptmName);
		mPrincipal.setDptmId(dptmId);
	}
	
	
	/**
	 * 选择负责人职位对话框
	 * 
	 * @param context
	 * @param names
	 * @param indexs	这个就是我们的索引值
	 */
	public void showStateDialog(Context context,final String[] names, final String[] indexs,final TextView textView,final TextView tv_adf_qianyuer) {
		final ActionSheetDialog dialog = new ActionSheetDialog(context);
		dialog.builder().setCancelable(true)
				.setCanceledOnTouchOutside(true);
		// names and indexs are read at the same index; an indexs array shorter than names would
		// throw while the sheet is being built.
		for (int index = 0; index < names.length; index++) {
			final String name = names[index];
			final String num = indexs[index];
			dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,new ActionSheetDialog.OnSheetItemClickListener() {
				@Override
				public void onClick(int which) {
					textView.setText(name);
					// The tag is the string from indexs, while initData sets an Integer tag for
					// the default 管家, so code that reads this tag sees either type.
					textView.setTag(num);
					textView.setTextColor(Color.BLACK);
					// Copies the name to the second label only for the four known positions; any
					// other name leaves that label as it was.
					if (StringUtil.isNotEmpty(name)) {
						if (name.equals("业务员")) {
							tv_adf_qianyuer.setText("业务员");
						}else if (name.equals("文秘")) {
							tv_adf_qianyuer.setText("文秘");
						}else if (name.equals("呼叫中心文秘")) {
							tv_adf_qianyuer.setText("呼叫中心文秘");
						}else if (name.equals("管家")) {
							tv_adf_qianyuer.setText("管家");
						}
					}
					
					// Each position choice goes straight on to the person picker, so the flow is
					// position, then person, then the result handled in onActivityResult.
					Intent intent = new Intent();
					intent.setClass(AddAssistantsActivity.this.mContext, SelectPersonActivity.class);
					intent.putExtra("userId", userId);
					startActivityForResult(intent, 5);
					
				}
			});
		}
		dialog.show();
	}
	
	/**
	 * Copies only non-empty fields, so an empty field in the bean keeps the label text or the ""
	 * default already in place.
	 */
	public void setBuju(MyPrincipalBean mMyPrincipalBean){
		if (StringUtil.isNotEmpty(mMyPrincipalBean.getT_fzr_position())) {
			mHt_tv_position.setText(mMyPrincipalBean.getT_fzr_position());
		}
		if (StringUtil.isNotEmpty(mMyPrincipalBean.getT_fzr_name())) {
			mHt_tv_qyrname.setText(mMyPrincipalBean.getT_fzr_name());
		}
		if (StringUtil.isNotEmpty(mMyPrincipalBean.getType())) {
			mHt_fuzerenType=mMyPrincipalBean.getType();
		}
		if (StringUtil.isNotEmpty(mMyPrincipalBean.getUserid())) {
			quanyueRenId=mMyPrincipalBean.getUserid();
		}
		if (StringUtil.isNotEmpty(mMyPrincipalBean.getDptmName())) {
			dptmName=mMyPrincipalBean.getDptmName();
		}
		if (StringUtil.isNotEmpty(mMyPrincipalBean.getDptmId())) {
			dptmId=mMyPrincipalBean.getDptmId();
		}
	}
}
