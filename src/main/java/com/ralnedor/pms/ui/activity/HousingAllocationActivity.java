/*
 * Form screen for adding or editing one house configuration item: whom it belongs to (owner or
 * company), an item name picked from a dictionary list, a count and a remark. initData reads the
 * "isModify" mode and the "peiZhi" item from the launching intent; "modify" prefills the form
 * through setViewData, and initOnclickListenter also tests isModify to decide whether the name can
 * be re-picked. The dictionary id picked in showListDialog is held in housingPz until save. On
 * save, getViewData copies the form into peiZhi, which is then posted as a ConfigurationEvent and
 * returned with result code Constants.ADD_PZ before the screen closes.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.HouseConfigure;
import com.ralnedor.pms.eventbus.ConfigurationEvent;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.StateDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.ZiDianRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:物业交割房源配置
 */
public class HousingAllocationActivity extends BaseActivity implements View.OnClickListener {
    private StateDialog mDialog;
    private TextView mWy_tv_save;
    private EditText mWy_et_num, mWy_et_describe;
    private TextView mWy_tv_name/*配置名称*/, mWy_tv_belong;
    /**
     * Labels and codes pair by index: "业主" goes with "1" and "公司" with "2", the same mapping that
     * setViewData and getViewData apply by comparing text.
     */
    private String[] wy_guiSu = {"业主", "公司"};
    private String[] wy_gsindex = {"1", "2"};
    private String mWy_suos = "";
    private String mWy_name = "";
    private String mWy_num = "";
    private String mWy_describe = "";
    /**
     * Dictionary id of the chosen name; filled from peiZhi in edit mode or by showListDialog, and
     * written into peiZhi on save; stays "" if neither happens.
     */
    private String housingPz = "";
    /**
     * Expected to be "new" or "modify"; any other value, including null, leaves the form unfilled
     * and keeps the name picker active.
     */
    private String isModify;//是否是编辑状态
    /**
     * The item being edited, or created on demand; the same instance is both posted and returned
     * on save.
     */
    private HouseConfigure peiZhi;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_housingallocation, null);
        addViewToParentLayout(view);
        //物业交割配置
        mWy_tv_belong = (TextView) findViewById(R.id.wy_pz_tv_belong);//所属
        mWy_tv_name = (TextView) findViewById(R.id.wy_pz_tv_name);//名称
        mWy_et_num = (EditText) findViewById(R.id.wy_pz_et_num);//数量
        mWy_et_describe = (EditText) findViewById(R.id.wy_pz_et_describe);//描述
        mWy_tv_save = (TextView) findViewById(R.id.wy_pz_tv_save);//保存
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("添加房源配置");
    }

    @Override
    protected void initData() {
        // A failure here is swallowed, so any field not yet assigned stays null and the screen
        // behaves as if no mode was given.
        try {
            isModify = getIntent().getStringExtra("isModify");
            peiZhi = (HouseConfigure) getIntent().getSerializableExtra("peiZhi");
        } catch (Exception e) {

        }
        mDialog = StateDialog.getInstance();
        // The dictionary is requested up front so that onClick can read it from ZiDianRequest's
        // list; if that list is still empty then, onClick requests it again.
        ZiDianRequest.getInstance().getZiDian(mContext, "房源配置");//房源配置
        if ("new".equals(isModify)) {
            // New items default to a count of 1.
            mWy_et_num.setText("1");
        } else if ("modify".equals(isModify)) {
            setViewData();
        }
    }

    @Override
    protected void initOnclickListenter() {
        mWy_tv_belong.setOnClickListener(this);//所属
        // In edit mode the name field gets no listener, so the item's name cannot be changed.
        if (!"modify".equals(isModify)) {
            mWy_tv_name.setOnClickListener(this);//名称
        }
        mWy_tv_save.setOnClickListener(this);//保存
        iv_tfour_back.setOnClickListener(this);//返回
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    // 返回按钮
    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wy_pz_tv_belong://所属
                mDialog.showStateDialog(HousingAllocationActivity.this, wy_guiSu, wy_gsindex, mWy_tv_belong);
                break;
            case R.id.wy_pz_tv_name: /*房源配置*/
                // An empty list triggers a fresh request and a toast instead of opening an empty
                // dialog; once the list has filled, another tap opens the picker.
                if (ZiDianRequest.getInstance().getHousePeizList().size() == 0) {
                    ZiDianRequest.getInstance().getZiDian(mContext, "房源配置");//房源配置
                    Utils.showToast(HousingAllocationActivity.this, "正在获取费用类型!");
                } else if (ZiDianRequest.getInstance().getHousePeizList().size() > 0) {
                    showListDialog(ZiDianRequest.getInstance().getHousePeizList(), mWy_tv_name);
                }
                break;
            case R.id.wy_pz_tv_save:/*保存*/
                // This must run first: it creates peiZhi when null and copies the current form
                // values into it, so the event and the result both carry the edited data.
                getViewData();//获取页面配置信息
                EventBus.getDefault().post(new ConfigurationEvent(peiZhi));
                //将数据装进数据包
                Bundle bundle = new Bundle();
                bundle.putSerializable("peiZhi", peiZhi);
                //传回添加房源的Activity
                bundle.putSerializable("isModify", isModify);
                // The extras are added to the launching intent itself, so the result also holds
                // that intent's original extras.
                setResult(Constants.ADD_PZ, getIntent().putExtras(bundle));
                finish();
                break;
            case R.id.iv_tfour_back://返回
                forBack();
                break;
        }
    }

    /**
     * 第一次编辑模式：界面赋值
     */
    private void setViewData() {
        if (peiZhi != null) {
            // Existing items keep their count: the field is made unfocusable.
            mWy_et_num.setFocusable(false);//设置数量不可编辑
            if (StringUtil.isNotEmpty(peiZhi.getPeiZhiKey())) {
                mWy_tv_name.setText(peiZhi.getPeiZhiKey());//物品名称
            }
            if (StringUtil.isNotEmpty(peiZhi.getId())) {
                housingPz = peiZhi.getId();//房源配置字典Id
            }
            if (StringUtil.isNotEmpty(peiZhi.getCount())) {
                mWy_et_num.setText(peiZhi.getCount());//数量
            }
            if (StringUtil.isNotEmpty(peiZhi.getWpbz())) {
                mWy_et_describe.setText(peiZhi.getWpbz());//描述
            }
            // Only the codes "1" and "2" are mapped back to labels; any other code leaves the
            // belong field unchanged.
            if (StringUtil.isNotEmpty(peiZhi.getGuishuType())) {//所属判断
                if ("1".equals(peiZhi.getGuishuType())) {
                    mWy_tv_belong.setText("业主");
                } else if ("2".equals(peiZhi.getGuishuType())) {
                    mWy_tv_belong.setText("公司");
                }
            }
        } else {
            // In modify mode a HouseConfigure is created here when none was passed; getViewData
            // creates one in the other modes.
            peiZhi = new HouseConfigure();
        }

    }

    /**
     * 获取界面的数据
     */
    private void getViewData() {
        mWy_suos = mWy_tv_belong.getText().toString();//所属
        mWy_name = mWy_tv_name.getText().toString();//物品
        mWy_num = mWy_et_num.getText().toString().trim();//数量
        mWy_describe = mWy_et_describe.getText().toString().trim();//描述
        if (peiZhi == null) {
            peiZhi = new HouseConfigure();
        }


        peiZhi.setPeiZhiKey(mWy_name);//房源配置名称
        // If no dictionary item was picked and none came with peiZhi, the id is overwritten with
        // "".
        peiZhi.setId(housingPz);//房源配置字典项
        peiZhi.setCount(mWy_num);//房源数量
        peiZhi.setWpbz(mWy_describe);//物品备注

        // Only the two known labels set a code; an empty or unknown label leaves peiZhi's earlier
        // guishuType as it was, so an edited item keeps its old code.
        if (StringUtil.isNotEmpty(mWy_suos)) {//所属
            if (mWy_suos.equals("业主")) {
                peiZhi.setGuishuType("1");
            } else if (mWy_suos.equals("公司")) {
                peiZhi.setGuishuType("2");
            }
        }
    }


    /**
     * 展示单选弹框
     *
     * @param list
     */
    public void showListDialog(List<DictionaryBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // Adds one sheet item per dictionary entry. Each listener captures its own entry, so a tap
        // writes that entry's key as the label, its id as the view tag, and its id into housingPz
        // for getViewData to save.
        for (final DictionaryBean dictionaryBean : list) {
            dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(dictionaryBean.getKey());
                    textView.setTag(dictionaryBean.getId());// 费用类型的id
                    housingPz = dictionaryBean.getId();
                }
            });
        }
        dialog.show();
    }
}
