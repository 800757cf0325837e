/*
 * Serves as a hub for editing an existing listing. It reads the house id, parent house id and
 * house type code from its Intent, then opens one of four editing screens (address, basic info,
 * photos, configuration) when the matching row is tapped. initData turns the incoming type code
 * into mHouseTypecode, which each child screen receives, and the photo entry turns it back into
 * the photo screen's own code. The last section opened is kept in isSelected, and onRestart uses
 * it to show only that section's selected marker when the user returns.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChoiceEditHousingModuleActivity extends BaseActivity {
    private View view;
    private String isSelected = "";
    /**
     * Set in initView and cleared in onDestroy only if it still points to this object, so
     * destroying an older instance never clears a newer one.
     */
    public static ChoiceEditHousingModuleActivity instance = null;
    private String mHousetId = "";
    private String mParentHouseId = "";
    /**
     * Mapped type code: empty for independent listings and unknown codes, "0" for shared listings
     * and packages, and "1" for whole-unit rentals. Only these literals are assigned, so it is
     * never null.
     */
    private String mHouseTypecode = "";
    /**
     * Sub-room list, filled only for incoming codes 2 and 4 from the zijianlist extra and used to
     * build the photo screen's room names.
     */
    List<HouseType> ziJianList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        instance = this;
        view = View.inflate(this, R.layout.activity_choice_edit_housingmodule, null);
        addViewToParentLayout(view);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("编辑房源");
    }

    @Override
    protected void initData() {
        // A failure here, such as a zijianlist extra of another type, lands in the empty catch and
        // keeps whatever was already assigned. A missing houseId or parentHouseId simply becomes
        // null.
        try {
            Intent intent = getIntent();
            mHousetId = intent.getStringExtra("houseId");
            mParentHouseId = intent.getStringExtra("parentHouseId");

            // The null check comes first because switching on a null String throws.
            if (intent.getStringExtra("houseTypecode") != null && StringUtil.isNotEmpty(intent.getStringExtra("houseTypecode"))) {
                switch (intent.getStringExtra("houseTypecode")) {
                    case "1"://1,独立房源
                        mHouseTypecode = "";
                        break;
                    case "2": //合租房源
                    case "4": //合租套餐
                        mHouseTypecode = "0";
                        ziJianList = (ArrayList<HouseType>) getIntent().getExtras().getSerializable("zijianlist");
                        break;
                    case "3": //整租房源
                        mHouseTypecode = "1";
                        break;
                }
            }
        } catch (Exception e) {

        }

        // All four selected markers start hidden; onRestart reveals one after a child screen
        // closes.
        getView(R.id.ll_aceh_houseaddressselected).setVisibility(View.GONE);
        getView(R.id.ll_aceh_housebasicinfoselected).setVisibility(View.GONE);
        getView(R.id.ll_aceh_housepicselected).setVisibility(View.GONE);
        getView(R.id.ll_aceh_housecofingselected).setVisibility(View.GONE);
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        getView(R.id.ll_aceh_houseaddress).setOnClickListener(this);
        getView(R.id.ll_aceh_basicinfo).setOnClickListener(this);
        getView(R.id.ll_aceh_housepic).setOnClickListener(this);
        getView(R.id.ll_aceh_houseconfig).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_aceh_houseaddress: //编辑地址
                // Each branch records its section in isSelected before starting the child screen,
                // so onRestart can mark it on return.
                isSelected = "1";
                intent.setClass(mContext, AddHousingMainActivity.class);
                bundle.putString("HousetId", mHousetId);
                bundle.putString("isIntegrationRent", mHouseTypecode);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_aceh_basicinfo:  //编辑房源
                isSelected = "2";
                intent.setClass(mContext, AddIntegratioRentnBasicInfoActivity.class);
                // Basic info is edited on the parent house, so this screen gets mParentHouseId
                // under the same HousetId key that the address screen uses for mHousetId.
                bundle.putString("HousetId", mParentHouseId);
                bundle.putString("isIntegrationRent", mHouseTypecode);
                bundle.putString("isEditHouse", "1");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_aceh_housepic:  //编辑房源照片
                isSelected = "3";
                ArrayList<HouseName> names = new ArrayList<>();
                String houseTypecode = "";
                // Converts back to the photo screen's codes. "0" gives type "2" with one name per
                // sub-room, "1" gives type "3" with a single entry for this house under its
                // parent, and empty sends an empty type with an empty names list. For example,
                // incoming code 4 becomes "0" and then type "2".
                switch (mHouseTypecode) {
                    case "": //独立房源
                        break;
                    case "0"://合租
                        houseTypecode = "2";
                        for (HouseType houseType : ziJianList) {
                            names.add(new HouseName(houseType.getId(), houseType.getFangjianName(), houseType.getParentId()));
                        }
                        break;
                    case "1"://整租
                        houseTypecode = "3";
                        names.add(new HouseName(mHousetId, "整租", mParentHouseId));
                        break;
                }
                bundle.putSerializable("names", names);
                bundle.putString("type", houseTypecode);
                bundle.putString("isPage", "2");
                startActivity(new Intent(this, UploadHousingPhotoActivity.class).putExtras(bundle));
                break;
            case R.id.ll_aceh_houseconfig:   //编辑房源配置
                // With no PermissionManager instance the tap does nothing at all: no toast is
                // shown and isSelected is left unchanged.
                if (PermissionManager.instance() != null) {
                    if (PermissionManager.instance().judgeHouseTypePower("index_tj_fy_fwpz_xz")) {
                        isSelected = "4";
                        intent.setClass(mContext, HouseConfigEditAddActivity.class);
                        bundle.putString("HousetId", mHousetId);
                        bundle.putString("ParentHouseId", mParentHouseId);
                        bundle.putString("isIntegrationRent", mHouseTypecode);
                        bundle.putString("isEditHouse", "1");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Utils.showToast(mContext, "您没有权限!");
                    }
                }
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the base class. Every child screen here is started with startActivity, so
        // no result comes back.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private View getView(int viewId) {
        // Looks up ids within the inflated layout, so it only works after initView has run.
        return view.findViewById(viewId);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // An empty isSelected, meaning no section has been opened yet, matches no case and leaves
        // the markers as they are.
        switch (isSelected) {
            case "1":
                getView(R.id.ll_aceh_houseaddressselected).setVisibility(View.VISIBLE);
                getView(R.id.ll_aceh_housebasicinfoselected).setVisibility(View.GONE);
                getView(R.id.ll_aceh_housepicselected).setVisibility(View.GONE);
                getView(R.id.ll_aceh_housecofingselected).setVisibility(View.GONE);
                break;
            case "2":
                getView(R.id.ll_aceh_houseaddressselected).setVisibility(View.GONE);
                getView(R.id.ll_aceh_housebasicinfoselected).setVisibility(View.VISIBLE);
                getView(R.id.ll_aceh_housepicselected).setVisibility(View.GONE);
                getView(R.id.ll_aceh_housecofingselected).setVisibility(View.GONE);
                break;
            case "3":
                getView(R.id.ll_aceh_houseaddressselected).setVisibility(View.GONE);
                getView(R.id.ll_aceh_housebasicinfoselected).setVisibility(View.GONE);
                getView(R.id.ll_aceh_housepicselected).setVisibility(View.VISIBLE);
                getView(R.id.ll_aceh_housecofingselected).setVisibility(View.GONE);
                break;
            case "4":
                getView(R.id.ll_aceh_houseaddressselected).setVisibility(View.GONE);
                getView(R.id.ll_aceh_housebasicinfoselected).setVisibility(View.GONE);
                getView(R.id.ll_aceh_housepicselected).setVisibility(View.GONE);
                getView(R.id.ll_aceh_housecofingselected).setVisibility(View.VISIBLE);
                break;
        }
    }
}
