/*
 * Builds a form that records income or expense entries for a tenant and posts them to the server
 * as one request. The user picks a tenant through a selection activity, a date through a picker,
 * and adds or edits entries through a separate entry activity. Those results come back through
 * onActivityResult, which updates balanceSheetList and the matching row views, and setCound then
 * recomputes the summary line. souRuTag, needLiveTime, chengZuId, qiyeId and balanceSheetList
 * together make up the request body that addRenterSZ sends. On success the fragment reaches its
 * host activity through a static instance to reload its lists and close it.
 */
package com.ralnedor.pms.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.AddIncomeAndExpenditureBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ZuKe;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.AddIncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.AddIncomeAndExpenditureGlobalActivity;
import com.ralnedor.pms.ui.activity.SelectTenantGlobalActivity;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Des 添加系统租客收支明细
 */

public class AddTenantIncomeAndExpenditureGlobalFragment extends Fragment implements View.OnClickListener{
    private View view;
    private LinearLayout ll_rasz_sz_list,ll_rasz_background,ll_qiyeid;
    private Context mContext;
    private TextView tv_rasz_address,tv_rasz_bOne, tv_rasz_bTwo, tv_rasz_bThree, tv_qiyeid_name,
            tv_rasz_name, tv_rasz_save, tv_rasz_time, tv_rasz_sfkTime, tv_rasz_add_sz, tv_rasz_count,tv_qiyeid;
    /**
     * Entry direction: "1" is income and "2" is expense. It is sent as "type", chooses the row
     * labels in addView, and is passed to the entry activity.
     */
    private String souRuTag = "1";  //1 收入 2支出
    /**
     * Holds the entries shown in ll_rasz_sz_list; each row view carries its bean as its tag so
     * that a delete can remove the same object from here.
     */
    private List<AddIncomeAndExpenditureBean> balanceSheetList = new ArrayList<>();
    /**
     * Company accounts for the account picker, used as given. It stays null until setCostTypeList
     * is called.
     */
    private List<DictionaryBean> costTypeList;
    /**
     * Id of the chosen tenant. It stays empty until a tenant is picked and is sent only when
     * non-empty.
     */
    private String chengZuId = "";
    /**
     * needLiveTime is the chosen collection or payment date in yyyy-MM-dd form; qiyeId is the id
     * of the chosen company account, or empty once it is cleared.
     */
    private String needLiveTime = "" ,qiyeId;
    private boolean getData = true;
    private ScrollView sc_rasz;
    private Object companyId;

    /**
     * 活动实例化
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound first because initData and the listeners both rely on those fields
        // being set.
        view = inflater.inflate(R.layout.fragment_addtenantincomeandexpenditureglobal, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }
    /**
     * Tenant returned by the selection activity. Its id becomes chengZuId, and its name and phone
     * are shown in tv_rasz_name.
     */
    private ZuKe user = null;
    /**
     * 初始化控件
     */
    private void initView() {
        tv_rasz_address = (TextView) view.findViewById(R.id.tv_rasz_address);
        tv_rasz_bOne = (TextView) view.findViewById(R.id.tv_rasz_bOne);
        tv_rasz_bTwo = (TextView) view.findViewById(R.id.tv_rasz_bTwo);
        tv_rasz_bThree = (TextView) view.findViewById(R.id.tv_rasz_bThree);
        sc_rasz= (ScrollView) view.findViewById(R.id.sc_rasz);
        ll_rasz_background= (LinearLayout) view.findViewById(R.id.ll_rasz_background);
        tv_rasz_name = (TextView) view.findViewById(R.id.tv_rasz_name);
        tv_rasz_save = (TextView) view.findViewById(R.id.tv_rasz_save);
        tv_rasz_time = (TextView) view.findViewById(R.id.tv_rasz_time);
        tv_rasz_sfkTime = (TextView) view.findViewById(R.id.tv_rasz_sfkTime);
        tv_rasz_add_sz = (TextView) view.findViewById(R.id.tv_rasz_add_sz);
        tv_rasz_count = (TextView) view.findViewById(R.id.tv_rasz_count);
        ll_rasz_sz_list = (LinearLayout) view.findViewById(R.id.ll_rasz_sz_list);
        ll_qiyeid = (LinearLayout) view.findViewById(R.id.ll_qiyeid);
        tv_qiyeid = (TextView) view.findViewById(R.id.tv_qiyeid);
        tv_qiyeid_name = (TextView) view.findViewById(R.id.tv_qiyeid_name);

        // Defaults the date to today in the same yyyy-MM-dd form the picker produces, so a save
        // can pass the date check without the picker ever being opened.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        tv_rasz_sfkTime.setText(date);
        needLiveTime =  date;

    }

    /**
     * 初始化控件点击事件
     */
    private void initOnclickListenter() {
        tv_rasz_bOne.setOnClickListener(this);
        tv_rasz_bTwo.setOnClickListener(this);
        tv_rasz_sfkTime.setOnClickListener(this);
        tv_rasz_add_sz.setOnClickListener(this);
        tv_rasz_save.setOnClickListener(this);
        tv_rasz_name.setOnClickListener(this);
        ll_qiyeid.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()){

            // The account list can arrive later than the view. Tapping before it has loaded asks
            // the host activity to fetch it instead of opening an empty sheet.
            case R.id.ll_qiyeid:
                if(costTypeList==null||costTypeList.size()==0){
                    Utils.showToast(mContext,"正在获取企业账号!");
                    AddIncomeAndExpenditureGlobalActivity.instance.getCompanyId();
                }else{
                    showListDialog(costTypeList,tv_qiyeid);
                }

                break;

            case R.id.tv_rasz_name://租客
                Intent intent=new Intent();
                intent.setClass(mContext, SelectTenantGlobalActivity.class);
                // Request code 5 is matched in onActivityResult to read the selected tenant.
                startActivityForResult(intent,5);
                break;
            // Entries are tied to one direction, so switching to income clears every row and the
            // list. It also hides the account row and resets the total to "共0笔，0元".
            case R.id.tv_rasz_bOne://收入
                tv_rasz_bOne.setTextColor(getResources().getColor(R.color.white));
                tv_rasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));

                tv_rasz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                tv_rasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));

                souRuTag = "1";

                ll_rasz_sz_list.removeAllViews();
                balanceSheetList.clear();
                ll_qiyeid.setVisibility(View.GONE);
                setCound();
                tv_rasz_time.setText("收款日期");

                break;
            // Same reset as the income case, but for expense. Here the date caption changes to the
            // payment wording.
            case R.id.tv_rasz_bTwo://支出
                tv_rasz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                tv_rasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));

                tv_rasz_bTwo.setTextColor(getResources().getColor(R.color.white));
                tv_rasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));

                souRuTag = "2";
                ll_rasz_sz_list.removeAllViews();
                balanceSheetList.clear();
                ll_qiyeid.setVisibility(View.GONE);
                setCound();
                tv_rasz_time.setText("付款日期");
                break;
            case R.id.tv_rasz_sfkTime://计划收款时间
                chooseTime(tv_rasz_sfkTime.getText().toString(), tv_rasz_sfkTime);
                break;
            case R.id.tv_rasz_add_sz://添加数值
                // Opens the entry editor in add mode with an empty bean and the current direction.
                // The new entry comes back under Constants.ADD_SZ with isModify set to "add".
                bundle.putSerializable("isModify", "add");
                bundle.putSerializable("type", souRuTag);
                bundle.putSerializable("modeType","zk");
                bundle.putSerializable("AddIncomeAndExpenditureBean", new AddIncomeAndExpenditureBean());
                startActivityForResult((new Intent(mContext, AddIncomeAndExpenditureActivity.class)).putExtras(bundle), Constants.ADD_SZ);
                break;
            case R.id.tv_rasz_save://保存数值
                // A save needs a non-empty tenant label and a date. Everything else, including an
                // empty entry list, is sent as it stands.
                if (!StringUtil.isNotEmpty(tv_rasz_name.getText().toString())) {
                    Utils.showToast(mContext, "请选择租客");
                } else if (!StringUtil.isNotEmpty(needLiveTime)) {
                    Utils.showToast(mContext, "请选择收付款日期");
                } else {
                    addRenterSZ();
                }
                break;
        }

    }

    private void initData(){

        // This takes effect only when setCostTypeList ran before the view was built. Otherwise
        // costTypeList is still null here and no account is preselected.
        if(costTypeList!=null){
            qiyeId=costTypeList.get(0).getId();
            tv_qiyeid.setText(costTypeList.get(0).getAccountName());
        }

        // With both an income permission (ss or ys) and an expense permission (sz or yz), the
        // income/expense toggle is shown. With only one side, the direction is fixed and a single
        // label replaces the toggle. With neither, the form is hidden and ll_rasz_background is
        // shown.
        if((Utils.havePermissions(mContext,false, "fq_cw_fwsz_zk_ss")||Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_ys")) && (Utils.havePermissions(mContext,false, "fq_cw_fwsz_zk_sz")||Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_yz"))){
            tv_rasz_bOne.setVisibility(View.VISIBLE);
            tv_rasz_bTwo.setVisibility(View.VISIBLE);
            tv_rasz_bThree.setVisibility(View.GONE);
            sc_rasz.setVisibility(View.VISIBLE);
            tv_rasz_count.setVisibility(View.VISIBLE);
            tv_rasz_save.setVisibility(View.VISIBLE);
            ll_rasz_background.setVisibility(View.GONE);
        }else if((Utils.havePermissions(mContext,false, "fq_cw_fwsz_zk_ss")||Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_ys"))){
            souRuTag = "1";
            tv_rasz_bOne.setVisibility(View.GONE);
            tv_rasz_bTwo.setVisibility(View.GONE);
            tv_rasz_bThree.setVisibility(View.VISIBLE);
            tv_rasz_bThree.setText("收入");
            sc_rasz.setVisibility(View.VISIBLE);
            tv_rasz_count.setVisibility(View.VISIBLE);
            tv_rasz_save.setVisibility(View.VISIBLE);
            ll_rasz_background.setVisibility(View.GONE);
        }else if((Utils.havePermissions(mContext,false, "fq_cw_fwsz_zk_sz")||Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_yz"))){
            souRuTag = "2";
            tv_rasz_bOne.setVisibility(View.GONE);
            tv_rasz_bTwo.setVisibility(View.GONE);
            tv_rasz_bThree.setVisibility(View.VISIBLE);
            tv_rasz_bThree.setText("支出");
            sc_rasz.setVisibility(View.VISIBLE);
            tv_rasz_count.setVisibility(View.VISIBLE);
            tv_rasz_save.setVisibility(View.VISIBLE);
            ll_rasz_background.setVisibility(View.GONE);
        }else{
            sc_rasz.setVisibility(View.GONE);
            tv_rasz_count.setVisibility(View.GONE);
            tv_rasz_save.setVisibility(View.GONE);
            ll_rasz_background.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one sheet item per account. Choosing an item writes its name into textView and its id
     * into qiyeId, which is the value addRenterSZ sends.
     */
    public void showListDialog(List<DictionaryBean> deList, final TextView textView) {
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for(final DictionaryBean dictionaryBean:deList){

            dialog.addSheetItem(dictionaryBean.getAccountName(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(dictionaryBean.getAccountName());
                            qiyeId=dictionaryBean.getId();
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Returns the live list rather than a copy, so callers that change it change what gets saved.
     */
    public List<AddIncomeAndExpenditureBean> getBalanceSheetList() {
        return balanceSheetList;
    }

    /**
     * 弹出时间选择器
     *
     * @param nowTime  时间
     * @param view     显示所选日期的控件
     */
    private void chooseTime(String nowTime, final TextView view) {
        // Hides the soft keyboard so it does not cover the picker.
        Utils.closeInPut(getActivity());

        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A formatted date that contains "1900" is ignored, leaving both the label and
                // needLiveTime unchanged.
                if (!time.contains("1900")) { //清除空的时间bug
                    view.setText(time);
                    needLiveTime = time;
                    // Every row prints the shared date, so all rows are rebuilt to show the new
                    // value.
                    refresh();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        // The picker opens on today's date rather than on the date currently shown.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 刷新化收入和支出列表
     */
    private void refresh() {
        // Clears all rows and inflates a fresh row for each entry, in list order.
        ll_rasz_sz_list.removeAllViews();
        for (AddIncomeAndExpenditureBean addSZ : balanceSheetList) {
            View v = View.inflate(mContext, R.layout.item_contractincomeandexpenditure, null);
            //添加支出和收入数据
            addView(addSZ, v);
            ll_rasz_sz_list.addView(v);
        }
    }


    /**
     * 添加租客的收支
     */
    private void addRenterSZ() {
        String url = NetUrl.ADD_RENTER_SZ;
        JSONObject paramsJSON = new JSONObject();
        try {
            // The tenant id is optional in the body, since it is only set after a successful
            // tenant selection.
            if (StringUtil.isNotEmpty(chengZuId)) {
                paramsJSON.put("chengzuId", chengZuId);
            }
            paramsJSON.put("type", souRuTag);
            paramsJSON.put("shouFuTime", needLiveTime);
            // The bean list goes in as it is, so each AddIncomeAndExpenditureBean is serialized by
            // fastjson along with the JSON object.
            paramsJSON.put("balanceSheetList", balanceSheetList);
            // qiyeId may be null or empty here, for example when no entry is marked as actual or
            // the account list never loaded.
            paramsJSON.put("corporateAccountId",qiyeId);
            Log.e("TAG------", "添加租客收支URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                Log.e("TAG------", "添加租客收支返回：" + result);
                try {
                    // Only a "200" result from Utils.jsonResult counts as success; any other
                    // result gets no reaction from this code, and any exception thrown while
                    // handling it is dropped.
                    if ("200".equals(Utils.jsonResult(mContext, result))) {
                        Utils.showToast(mContext, "添加成功!");
                        // Reloads both list pages of the host activity, switches it to page 0, and
                        // then closes it. Each step is skipped if the static instance is null.
                        if (AddIncomeAndExpenditureGlobalActivity.instance != null) {
                            AddIncomeAndExpenditureGlobalActivity.instance.getListData(0);
                            AddIncomeAndExpenditureGlobalActivity.instance.getListData(1);
                            AddIncomeAndExpenditureGlobalActivity.instance.choosePager(0);
                        }
                        if (AddIncomeAndExpenditureGlobalActivity.instance!=null ){
                            AddIncomeAndExpenditureGlobalActivity.instance.finish();
                        }
                    }
                } catch (Exception e) {
                }


            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");

            }
        });


    }
    /**
     * @param requestCode 自定义的识别码 一个Activity可以进入多个Activity 哪个界面回调就用哪个Activity跳进去 在回调结果中就可以使用 requesCode识别
     * @param resultCode  Activity.RESULT_CANCELED 取消
     *                    或=Activity.RESULT_ OK  确定
     * @param data        回调的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection activity returns the tenant wrapped in a "bundle" extra under the key
        // "staffInfo". A missing bundle or key leaves the current tenant unchanged, and any
        // exception, such as a failed cast, shows a toast instead.
        if (requestCode == 5 && data!=null) { //选择租客列表回调
            //获取租客ID
            try {
                Bundle args = data.getBundleExtra("bundle");
                if (args != null && args.get("staffInfo") != null) {
                    user = (ZuKe) data.getBundleExtra("bundle").get("staffInfo");
                    // The label reads name, a space, then phone, and is set only when the name is
                    // non-empty; the id is kept separately in chengZuId for the request body.
                    if (StringUtil.isNotEmpty(user.getZukeName())) {
                        tv_rasz_name.setText(user.getZukeName() +" "+ user.getZukePhone());
                    }
                    if (StringUtil.isNotEmpty(user.getId())) {
                        chengZuId = user.getId();
                    }
                }
            } catch (Exception e) {
                Utils.showToast(getActivity(),"未获取到签约人信息");
            }


        }
        else if (requestCode == Constants.ADD_SZ && data!=null) {//添加款项回调
            AddIncomeAndExpenditureBean addSZ = (AddIncomeAndExpenditureBean) data.getSerializableExtra("addSZ");
            String isModify = data.getStringExtra("isModify");
            String isDelete = data.getStringExtra("isDelete");
            if ("add".equals(isModify)) {
                // The bean is appended to the list before setCound runs, so the new entry is
                // included in the count and total it shows.
                getBalanceSheetList().add(addSZ);
                View v = View.inflate(mContext, R.layout.item_income_and_expenditure, null);
                addView(addSZ, v);
                setCound();
                ll_rasz_sz_list.addView(v);
            } else if ("modify".equals(isModify)) {
                // A delete from the editor removes the tapped row and the bean that row carries as
                // its tag.
                if (isDelete.equals("isDelete")) {
                    ll_rasz_sz_list.removeView(view);
                    getBalanceSheetList().remove(view.getTag());
                    setCound();
                } else {
                    for (int i = 0; i < getBalanceSheetList().size(); i++) {
                        // Entries are matched by id. The match is removed and the edited bean is
                        // appended, so it moves to the end of the list while its row is rebound in
                        // place.
                        if (getBalanceSheetList().get(i).getId().equals(addSZ.getId())) {
                            getBalanceSheetList().remove(i);
                            getBalanceSheetList().add(addSZ);
                            addView(addSZ, view);
                        }
                    }
                    setCound();
                }
            }
        }
    }

    /**
     * 加载收支数据
     *
     * @param addSZ 收入和支出实体
     * @param vItem 对应布拉局
     */
    private void addView(final AddIncomeAndExpenditureBean addSZ, final View vItem) {

        LinearLayout ll_pis_itemtm = (LinearLayout) vItem.findViewById(R.id.ll_pis_itemtm);
        TextView tv_pis_sz_state = (TextView) vItem.findViewById(R.id.tv_pis_sz_state);
        TextView tv_pis_moneyType = (TextView) vItem.findViewById(R.id.tv_ipi_zujname);
        TextView tv_pis_price = (TextView) vItem.findViewById(R.id.tv_pis_price);
        TextView tv_pis_sk_time = (TextView) vItem.findViewById(R.id.tv_pis_sk_time);
        TextView tv_pis_fy_time = (TextView) vItem.findViewById(R.id.tv_pis_fy_time);
        TextView tv_pis_note = (TextView) vItem.findViewById(R.id.tv_pis_note);
        Button but_qif_szdelete = (Button) vItem.findViewById(R.id.but_qif_szdelete);

        // This tag is what connects the row back to its entry for removal.
        vItem.setTag(addSZ);
        //点击编辑
        ll_pis_itemtm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳到对应活动的地址
                view = vItem;
                Bundle bundle = new Bundle();
                bundle.putSerializable("isModify", "modify");
                bundle.putSerializable("type", souRuTag);
                bundle.putSerializable("AddIncomeAndExpenditureBean", addSZ);
                bundle.putSerializable("modeType","zk");

                startActivityForResult(new Intent(mContext, AddIncomeAndExpenditureActivity.class).putExtras(bundle), Constants.ADD_SZ);

            }
        });

        //点击删除
        but_qif_szdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除提示框
                final AlertDialog isExit = new AlertDialog.Builder(getActivity()).create();
                isExit.setMessage("确定要删除这条收支信息？");
                isExit.setButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //移除款项
                        ll_rasz_sz_list.removeView(vItem);
                        // The exact bean bound to this row is removed, so duplicate-looking
                        // entries elsewhere in the list are untouched.
                        getBalanceSheetList().remove(addSZ);

                        // Decide whether the company account row stays. With no entries left, or
                        // with no remaining entry whose indentType is "2", the row is hidden and
                        // qiyeId is cleared. Otherwise visibility is left as it was.
                        if(getBalanceSheetList().size()==0){
                            ll_qiyeid.setVisibility(View.GONE);
                            qiyeId ="";
                        }else{
                            boolean hasActual = false;
                            for(int i = 0; i < getBalanceSheetList().size(); i++){
                               if("2".equals(getBalanceSheetList().get(i).getIndentType())){//状态为1代表是预收 不显示企业账号
                                   hasActual = true;
                               }
                            }
                            if(!hasActual){
                                ll_qiyeid.setVisibility(View.GONE);
                                qiyeId ="";
                            }

                        }

                        // Recomputes the count and total after the removal so the summary matches
                        // the list that remains.
                        setCound();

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
            }
        });

        //判断收入还是支出显示预收预支
        if (StringUtil.isNotEmpty(addSZ.getIndentType())) {
            //判断预收预支
            if ("1".equals(souRuTag)) {
                if ("1".equals(addSZ.getIndentType())) {
                    tv_pis_sz_state.setText("预收");
                    tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_blue));
                } else if ("2".equals(addSZ.getIndentType())) {
                    tv_pis_sz_state.setText("实收");
                    tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_red3));
                    ll_qiyeid.setVisibility(View.VISIBLE);
                    tv_qiyeid_name.setText("收款企业账号");
                    if (!StringUtil.isNotEmpty(qiyeId) && costTypeList != null && costTypeList.size() > 0) setCostTypeList(costTypeList);
                }
            } else if ("2".equals(souRuTag)) {
                if ("1".equals(addSZ.getIndentType())) {
                    tv_pis_sz_state.setText("预支");
                    tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_blue));
                } else if ("2".equals(addSZ.getIndentType())) {
                    tv_pis_sz_state.setText("实支");
                    tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_red3));
                    ll_qiyeid.setVisibility(View.VISIBLE);
                    tv_qiyeid_name.setText("付款企业账号");
                    if (!StringUtil.isNotEmpty(qiyeId) && costTypeList != null && costTypeList.size() > 0) setCostTypeList(costTypeList);
                }
            }
        } else {
            tv_pis_sz_state.setVisibility(View.GONE);
        }

        //设置收付款日期
        if (StringUtil.isNotEmpty(needLiveTime) && tv_pis_sk_time!=null) {
            if ("1".equals(souRuTag)) {
                tv_pis_sk_time.setText("收款日期：" + needLiveTime);
            } else if ("2".equals(souRuTag)) {
                tv_pis_sk_time.setText("付款日期：" + needLiveTime);
            }
        }

        //设置描述
        if (StringUtil.isNotEmpty(addSZ.getDesc())) {
            tv_pis_note.setText("描述：" + addSZ.getDesc());
        }

        //设置款项类型
        if (StringUtil.isNotEmpty(addSZ.getTypeName())) {
            tv_pis_moneyType.setText(addSZ.getTypeName() + "：");
        }

        //设置款项金额
        if (StringUtil.isNotEmpty(addSZ.getMoney())) {
            tv_pis_price.setText(addSZ.getMoney() + "元");
        }

        //设置费用周期
        if (StringUtil.isNotEmpty(addSZ.getBeginTime()) || StringUtil.isNotEmpty(addSZ.getEndTime())) {
            String time = "费用周期：";
            if (StringUtil.isNotEmpty(addSZ.getBeginTime())) {
                time = time + addSZ.getBeginTime().replace("-", "/");
            }
            if (StringUtil.isNotEmpty(addSZ.getEndTime())) {
                if (StringUtil.isNotEmpty(addSZ.getBeginTime())) {
                    time = time + " - " + addSZ.getEndTime().replace("-", "/");

                } else {
                    time = time + addSZ.getEndTime().replace("-", "/");
                }
            }
            tv_pis_fy_time.setText(time);
        }
    }
    /**
     * Recomputes the count and total from balanceSheetList on every change. Each money string must
     * parse as a number, or new BigDecimal throws. For example, "300" and "1200" give
     * "共2笔，1500元".
     */
    private void setCound() {
        int count = balanceSheetList.size();
        BigDecimal money = BigDecimal.ZERO;
        // Summing with BigDecimal keeps decimal amounts exact. With an empty list, the text reads
        // "共0笔，0元".
        for (AddIncomeAndExpenditureBean addSZ : balanceSheetList) {
            money = money.add(new BigDecimal(addSZ.getMoney()));
        }
        tv_rasz_count.setText("共" + count + "笔，" + money + "元");
    }

    /**
     * The list must be non-empty, or get(0) throws. Calling this always replaces the chosen
     * account with the first entry and updates its label.
     */
    public void setCostTypeList(List<DictionaryBean> costTypeList) {
        this.costTypeList = costTypeList;

        DictionaryBean dictionaryBean = costTypeList.get(0);
        tv_qiyeid.setText(dictionaryBean.getAccountName());
        qiyeId =dictionaryBean.getId();
    }
}
