/*
 * A form for entering operating income or expenditure rows and posting them in one batch.
 * Permission checks in initData decide whether the user can switch between income and expenditure,
 * is fixed to one, or sees only a blank background. Rows are created or edited in
 * AddIncomeAndExpenditureActivity and come back through onActivityResult. They are kept in
 * balanceSheetList, drawn into ll_hasz_sz_list by addView, and totalled by setCound. Save checks
 * the cost ascription, the date and that there is at least one row, then addHouseSZ posts the
 * type, department, date, account id and rows. On a "200" reply it refreshes the list screen and
 * closes the hosting activity.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.AddIncomeAndExpenditureBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.SouZi;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.AddIncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.AddIncomeAndExpenditureGlobalActivity;
import com.ralnedor.pms.ui.activity.IncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.AddRunDepartmentPopupWindow;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.math.BigDecimal;
import java.util.List;

public class AddOperationIncomeAndExpenditureGlobalFragment extends Fragment implements View.OnClickListener {

    /**
     * Starts as the inflated root, but tapping a row replaces it with that row's view.
     * onActivityResult's modify and delete branches depend on this, so it always points at the row
     * whose edit screen was opened last.
     */
    private View view;
    private Context mContext;
    private EditText et_hasz_sfkName;
    private TextView tv_hasz_name;
    private TextView tv_hasz_phone;
    private EditText et_hasz_sfkPhone;
    private TextView tv_hasz_count;
    private TextView tv_hasz_add_sz;
    private TextView tv_hasz_save;
    private TextView tv_hasz_bOne;
    private TextView tv_hasz_bTwo;
    private TextView tv_hasz_time;
    private LinearLayout ll_hasz_skTime;
    private TextView tv_hasz_sfkTime;
    private LinearLayout ll_hasz_sz_list;
    /**
     * Income/expenditure mode, "1" for income and "2" for expenditure, as the request comment in
     * addHouseSZ states. It drives the labels, the row state text and the "type" sent to the edit
     * screen and server.
     */
    private String souRuTag = "1";
    private TextView tv_hasz_address;
    private LinearLayout ll_hasz_background;
    private ScrollView sc_hasz;
    private String feiYongId = "";
    private EditText et_arc_search;
    private TextView tv_hasz_bThree;
    private String houseId;
    /**
     * Filled from the house search result (request code 5) in onActivityResult.
     */
    String searchHouseId = "";
    private TextView tv_cost_ascription;
    private String qiyeId;
    /**
     * Backing list for the rows shown in ll_hasz_sz_list. The count, the total and the posted
     * balanceSheetList all come from it, so views and list must change together.
     */
    private List<AddIncomeAndExpenditureBean> balanceSheetList = new ArrayList<>();
    private SouZi mSz;
    /**
     * Chosen payment date as yyyy-MM-dd text. It starts as today from initView, changes only
     * through the time picker, is shown on every row and is posted as shouFuTime.
     */
    private String needLiveTime = "";
    private String sfkName;
    private String sfkPhone;
    private TextView tv_qiyeid;
    private LinearLayout ll_qiyeid;
    private TextView tv_qiyeid_name;
    /**
     * Enterprise account choices, set through setCostTypeList. While it is null or empty, tapping
     * the account row asks the host activity to fetch accounts instead of opening the picker.
     */
    private List<DictionaryBean> costTypeList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_addoperationincomeandexpenditureglobal, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }


    private void initView() {
        tv_hasz_bOne = (TextView) view.findViewById(R.id.tv_hasz_bOne);
        tv_hasz_bTwo = (TextView) view.findViewById(R.id.tv_hasz_bTwo);
        tv_cost_ascription = (TextView) view.findViewById(R.id.tv_cost_ascription);
        tv_hasz_bThree = (TextView) view.findViewById(R.id.tv_hasz_bThree);
        sc_hasz = (ScrollView) view.findViewById(R.id.sc_hasz);
        ll_hasz_background = (LinearLayout) view.findViewById(R.id.ll_hasz_background);

        tv_hasz_name = (TextView) view.findViewById(R.id.tv_hasz_name);
        et_hasz_sfkName = (EditText) view.findViewById(R.id.et_hasz_sfkName);
        tv_hasz_phone = (TextView) view.findViewById(R.id.tv_hasz_phone);
        et_hasz_sfkPhone = (EditText) view.findViewById(R.id.et_hasz_sfkPhone);
        tv_hasz_count = (TextView) view.findViewById(R.id.tv_hasz_count);
        tv_hasz_add_sz = (TextView) view.findViewById(R.id.tv_hasz_add_sz);
        tv_hasz_save = (TextView) view.findViewById(R.id.tv_hasz_save);
        tv_hasz_time = (TextView) view.findViewById(R.id.tv_hasz_time);
        tv_hasz_sfkTime = (TextView) view.findViewById(R.id.tv_hasz_sfkTime);
        ll_hasz_skTime = (LinearLayout) view.findViewById(R.id.ll_hasz_skTime);
        ll_hasz_sz_list = (LinearLayout) view.findViewById(R.id.ll_hasz_sz_list);
        ll_qiyeid = (LinearLayout) view.findViewById(R.id.ll_qiyeid);
        tv_qiyeid = (TextView) view.findViewById(R.id.tv_qiyeid);
        tv_qiyeid_name = (TextView) view.findViewById(R.id.tv_qiyeid_name);
        // Pre-fills the date with today, so a save is possible without opening the picker.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new java.util.Date());
        tv_hasz_sfkTime.setText(date);
        needLiveTime = date;
    }

    private void initOnclickListenter() {
        tv_hasz_bOne.setOnClickListener(this);
        tv_hasz_bTwo.setOnClickListener(this);
        tv_hasz_add_sz.setOnClickListener(this);
        tv_hasz_sfkTime.setOnClickListener(this);
        tv_hasz_save.setOnClickListener(this);
        ll_qiyeid.setOnClickListener(this);
        tv_cost_ascription.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_hasz_bOne:
                tv_hasz_bOne.setTextColor(getResources().getColor(R.color.white));
                tv_hasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                tv_hasz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                tv_hasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                // Switching mode clears all rows and hides the account selector, because row
                // labels and indent-type text depend on souRuTag and rows made under the other
                // mode would be mislabelled.
                souRuTag = "1";
                tv_hasz_name.setText("付款人姓名");
                tv_hasz_phone.setText("付款人电话");
                tv_hasz_time.setText("收款日期");
                ll_hasz_sz_list.removeAllViews();
                balanceSheetList.clear();
                ll_qiyeid.setVisibility(View.GONE);
                // Resets the count line to zero rows and zero money after the list is cleared.
                setCound();
                break;
            case R.id.tv_hasz_bTwo:
                tv_hasz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                tv_hasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                tv_hasz_bTwo.setTextColor(getResources().getColor(R.color.white));
                tv_hasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                souRuTag = "2";
                tv_hasz_name.setText("收款人姓名");
                tv_hasz_phone.setText("收款人电话");
                tv_hasz_time.setText("付款日期");
                ll_hasz_sz_list.removeAllViews();
                balanceSheetList.clear();
                ll_qiyeid.setVisibility(View.GONE);
                setCound();
                break;
            case R.id.tv_hasz_sfkTime:
                chooseTime(tv_hasz_add_sz.getText().toString(), tv_hasz_sfkTime);
                break;
            case R.id.ll_qiyeid:
                // With no accounts loaded yet, the activity's static instance is asked to fetch
                // them and the tap ends. A later tap after setCostTypeList has filled the list
                // opens the picker.
                if (costTypeList == null || costTypeList.size() == 0) {
                    Utils.showToast(mContext, "正在获取企业账号!");
                    AddIncomeAndExpenditureGlobalActivity.instance.getCompanyId();
                    return;
                }
                showListDialog(costTypeList, tv_qiyeid);
                break;
            case R.id.tv_hasz_add_sz:

                // A blank bean with isModify "add" tells the edit screen to create a row. Its
                // result returns under Constants.ADD_SZ and is appended in onActivityResult.
                bundle.putSerializable("isModify", "add");
                bundle.putSerializable("type", souRuTag);
                bundle.putSerializable("modeType", "yy");
                bundle.putSerializable("AddIncomeAndExpenditureBean", new AddIncomeAndExpenditureBean());
                intent = new Intent(mContext, AddIncomeAndExpenditureActivity.class).putExtras(bundle);
                startActivityForResult(intent, Constants.ADD_SZ);
                break;
            case R.id.tv_hasz_save:
                sfkName = et_hasz_sfkName.getText().toString().trim();
                sfkPhone = et_hasz_sfkPhone.getText().toString().trim();
                // Save stops here unless the cost-ascription tag, set by the department popup,
                // exists and StringUtil.isNotEmpty returns true for it. The same isNotEmpty test,
                // negated, guards the date on the next check.
                if (tv_cost_ascription.getTag() == null || !StringUtil.isNotEmpty(tv_cost_ascription.getTag().toString())) {
                    Utils.showToast(mContext, "请选择费用归属!");
                    return;
                }
                if (!StringUtil.isNotEmpty(needLiveTime)) {
                    Utils.showToast(mContext, "请选择收付款日期!");
                    return;
                }
                // A save with no rows is refused, so the posted list is never empty.
                if (balanceSheetList.size() == 0) {
                    Utils.showToast(mContext, "请添加收支!");
                    return;
                }
                addHouseSZ();
                break;
            case R.id.tv_cost_ascription:
                AddRunDepartmentPopupWindow addRunDepartmentPopupWindow = new AddRunDepartmentPopupWindow(
                        getActivity(), true, 1, new DepartmentAndPersonSelectListenerInterface() {
                    @Override
                    public void onClickSelectThisDepartment(PopupDepartmentBean popupDepartmentBean) {
                        // The department id goes into the view's tag and the name into its text.
                        // Save validation and the createDepartment field both read the tag, so a
                        // department must be picked here before saving.
                        tv_cost_ascription.setText(popupDepartmentBean.getDepartmentName());
                        tv_cost_ascription.setTag(popupDepartmentBean.getDepartmentId());
                    }

                    @Override
                    public void onClickSelectPerson(PopupDepartmentBean popupDepartmentBean) {

                    }

                    @Override
                    public void onClickBackingOut(PopupDepartmentBean popupDepartmentBean) {

                    }

                    @Override
                    public void onClickAnyDepartment(PopupDepartmentBean popupDepartmentBean) {

                    }

                    @Override
                    public void onClickAllDepartment() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                addRunDepartmentPopupWindow.show();

                break;
        }
    }

    /**
     * Builds a cancelable action sheet with one item per account, labelled by account name.
     * Picking an item shows that name in textView and stores its id in qiyeId. An empty list shows
     * a sheet with no items.
     */
    public void showListDialog(List<DictionaryBean> list, TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (DictionaryBean dictionaryBean : list) {
            dialog.addSheetItem(dictionaryBean.getAccountName(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(dictionaryBean.getAccountName());
                            qiyeId = dictionaryBean.getId();
                        }
                    });
        }
        dialog.show();
    }

    private void initData() {
        // costTypeList is only non-null here if setCostTypeList ran before the view was created.
        // In that case the first account is preselected, and the list must have at least one entry
        // because get(0) is read.
        if (costTypeList != null) {
            qiyeId = costTypeList.get(0).getId();
            tv_qiyeid.setText(costTypeList.get(0).getAccountName());
        }
        // Both permission groups together show the two mode buttons and keep the default mode "1".
        // Having only one group fixes souRuTag and shows a single label in tv_hasz_bThree. Having
        // neither hides the form, the count and the save button, and shows the background view
        // instead.
        if ((Utils.havePermissions(mContext, false, "fq_cw_yysz_ss") ||
                Utils.havePermissions(mContext, false, "fq_cw_yysz_ys")) &&
                (Utils.havePermissions(mContext, false, "fq_cw_yysz_sz") ||
                        Utils.havePermissions(mContext, false, "fq_cw_yysz_yz"))) {
            tv_hasz_bOne.setVisibility(View.VISIBLE);
            tv_hasz_bTwo.setVisibility(View.VISIBLE);
            tv_hasz_bThree.setVisibility(View.GONE);
            sc_hasz.setVisibility(View.VISIBLE);
            tv_hasz_count.setVisibility(View.VISIBLE);
            tv_hasz_save.setVisibility(View.VISIBLE);
            ll_hasz_background.setVisibility(View.GONE);
        } else if (Utils.havePermissions(mContext, false, "fq_cw_yysz_ss") ||
                Utils.havePermissions(mContext, false, "fq_cw_yysz_ys")) {
            souRuTag = "1";
            tv_hasz_bOne.setVisibility(View.GONE);
            tv_hasz_bTwo.setVisibility(View.GONE);
            tv_hasz_bThree.setVisibility(View.VISIBLE);
            tv_hasz_bThree.setText("收入");
            sc_hasz.setVisibility(View.VISIBLE);
            tv_hasz_count.setVisibility(View.VISIBLE);
            tv_hasz_save.setVisibility(View.VISIBLE);
            ll_hasz_background.setVisibility(View.GONE);
        } else if (Utils.havePermissions(mContext, false, "fq_cw_yysz_sz") ||
                Utils.havePermissions(mContext, false, "fq_cw_yysz_yz")) {
            souRuTag = "2";
            tv_hasz_bOne.setVisibility(View.GONE);
            tv_hasz_bTwo.setVisibility(View.GONE);
            tv_hasz_bThree.setVisibility(View.VISIBLE);
            tv_hasz_bThree.setText("支出");
            sc_hasz.setVisibility(View.VISIBLE);
            tv_hasz_count.setVisibility(View.VISIBLE);
            tv_hasz_save.setVisibility(View.VISIBLE);
            ll_hasz_background.setVisibility(View.GONE);
        } else {
            sc_hasz.setVisibility(View.GONE);
            tv_hasz_count.setVisibility(View.GONE);
            tv_hasz_save.setVisibility(View.GONE);
            ll_hasz_background.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a date picker with only the first three type fields enabled, matching the yyyy-MM-dd
     * text it produces. nowTime is not read.
     */
    private void chooseTime(String nowTime, final TextView view) {
        Utils.closeInPut(getActivity());
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A picked date whose text contains "1900" is ignored, so the field and
                // needLiveTime keep their previous value. Otherwise rows are redrawn, because each
                // row shows the date.
                if (!time.contains("1900")) {
                    view.setText(time);
                    needLiveTime = time;
                    refresh();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setTitleSize(20).setTitleText("选择时间")
                .isCenterLabel(false).setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style)).build();
        pvTime.returnData();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Redraws every row from balanceSheetList in list order, after clearing the container, so the
     * shown date matches needLiveTime.
     */
    private void refresh() {
        ll_hasz_sz_list.removeAllViews();
        for (AddIncomeAndExpenditureBean addSZ : balanceSheetList) {
            View v = View.inflate(mContext, R.layout.item_contractincomeandexpenditure, null);
            addView(addSZ, v);
            ll_hasz_sz_list.addView(v);
        }
    }

    public List<AddIncomeAndExpenditureBean> getBalanceSheetList() {
        return balanceSheetList;
    }

    /**
     * Copies the entered name and phone onto every row as payer fields; both modes use the same
     * setters. It then builds the request body, with the department taken from the ascription tag
     * and the account from qiyeId, which may be "" or null if no actual row set it.
     */
    private void addHouseSZ() {
        String url = NetUrl.ADD_YUNYING_SZ;
        JSONObject paramsJSON = new JSONObject(); //提交的参数
        for (AddIncomeAndExpenditureBean addSZ : balanceSheetList) {
            if ("1".equals(souRuTag)) {
                addSZ.setPayerName(sfkName);
                addSZ.setPayerPhone(sfkPhone);
            } else if ("2".equals(souRuTag)) {
                addSZ.setPayerName(sfkName);
                addSZ.setPayerPhone(sfkPhone);
            }
        }
        try {
            paramsJSON.put("type", souRuTag);// 收支类型：1 收入，2 支出
            paramsJSON.put("createDepartment", tv_cost_ascription.getTag());// 费用归属部门
            paramsJSON.put("shouFuTime", needLiveTime);// 收付款日期，yyyy-MM-dd
            paramsJSON.put("corporateAccountId", qiyeId);// 企业账户ID
            paramsJSON.put("balanceSheetList", balanceSheetList);// 收支列表
            Log.e("TAG------", "获取合同列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success only a "200" code from Utils.jsonResult acts. It reloads the list screen's
        // pages 0 and 3, shows page 3 and finishes the add activity. Each static instance is
        // null-checked first, and any exception while handling the reply is dropped.
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String strBack) {
                Log.e("TAG------", "获取合同列表返回：" + strBack);
                try {
                    String code = Utils.jsonResult(mContext, strBack);
                    if ("200".equals(code)) {
                        Utils.showToast(mContext, "添加成功!");
                        if (IncomeAndExpenditureActivity.instance != null) {
                            IncomeAndExpenditureActivity.instance.getListData(0);
                            IncomeAndExpenditureActivity.instance.getListData(3);
                            IncomeAndExpenditureActivity.instance.choosePager(3);
                        }
                        if (AddIncomeAndExpenditureGlobalActivity.instance != null) {
                            AddIncomeAndExpenditureGlobalActivity.instance.finish();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
                // A network failure leaves the form and rows as they were, so the user can press
                // save again.
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the house search. An empty houseId or address leaves the earlier value in
        // place.
        if (requestCode == 5) {
            if (data != null) {
                try {
                    if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                        searchHouseId = data.getStringExtra("houseId");
                    }
                    if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                        String address = data.getStringExtra("houseAddress");
                        et_arc_search.setText(address);
                    }
                } catch (Exception e) {
                    Utils.showToast(getActivity(), "搜索异常,请重新输入!");
                }
            }
        }
        if (requestCode == Constants.ADD_SZ) {
            if (data != null) {
                AddIncomeAndExpenditureBean addSZ = (AddIncomeAndExpenditureBean) data.getSerializableExtra("addSZ");
                String isModify = data.getStringExtra("isModify");
                String isDelete = data.getStringExtra("isDelete");
                // A new row is added to the list, drawn, and counted. setCound runs before the
                // view is attached, but both read the same updated list.
                if ("add".equals(isModify)) {
                    getBalanceSheetList().add(addSZ);
                    View v = View.inflate(mContext, R.layout.item_income_and_expenditure, null);
                    addView(addSZ, v);
                    setCound();
                    ll_hasz_sz_list.addView(v);
                } else if ("modify".equals(isModify)) {
                    // Delete from the edit screen removes the row last tapped (the view field) and
                    // its bean, which addView stored as the view's tag. The account selector is
                    // not re-checked here, unlike the row's own delete button.
                    if (isDelete.equals("isDelete")) {
                        ll_hasz_sz_list.removeView(view);
                        getBalanceSheetList().remove(view.getTag());
                        setCound();
                    } else {
                        List<AddIncomeAndExpenditureBean> balanceSheetList = getBalanceSheetList();
                        for (AddIncomeAndExpenditureBean addSZ1 : balanceSheetList) {
                            // A matching id replaces the bean in place and rebinds the tapped row.
                            // set keeps the list size, so the for-each iteration is not disturbed.
                            if (addSZ.getId().equals(addSZ1.getId())) {
                                balanceSheetList.set(balanceSheetList.indexOf(addSZ1), addSZ);
                                addView(addSZ, view);
                            }
                        }
                        setCound();
                    }
                }
            }
        }
    }

    private void addView(final AddIncomeAndExpenditureBean addSZ, final View vItem) {
        LinearLayout ll_pis_itemtm = (LinearLayout) vItem.findViewById(R.id.ll_pis_itemtm);
        TextView tv_pis_sz_state = (TextView) vItem.findViewById(R.id.tv_pis_sz_state);
        TextView tv_pis_moneyType = (TextView) vItem.findViewById(R.id.tv_ipi_zujname);
        TextView tv_pis_price = (TextView) vItem.findViewById(R.id.tv_pis_price);
        TextView tv_pis_sk_time = (TextView) vItem.findViewById(R.id.tv_pis_sk_time);
        TextView tv_pis_fy_time = (TextView) vItem.findViewById(R.id.tv_pis_fy_time);
        TextView tv_pis_note = (TextView) vItem.findViewById(R.id.tv_pis_note);
        final Button but_qif_szdelete = (Button) vItem.findViewById(R.id.but_qif_szdelete);
        // The bean is kept as the view's tag so that the edit-screen delete path can remove it
        // from the list using only the view.
        vItem.setTag(addSZ);
        ll_pis_itemtm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which row is being edited, because the result handler has no other link
                // back to this view.
                view = vItem;
                Intent intent = null;
                Bundle bundle = new Bundle();
                bundle.putSerializable("isModify", "modify");
                bundle.putSerializable("type", souRuTag);
                bundle.putSerializable("modeType", "yy");
                bundle.putSerializable("AddIncomeAndExpenditureBean", addSZ);
                intent = new Intent(mContext, AddIncomeAndExpenditureActivity.class).putExtras(bundle);
                startActivityForResult(intent, Constants.ADD_SZ);
            }
        });
        but_qif_szdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog isExit = new AlertDialog.Builder(getActivity()).create();
                //对话框
                isExit.setMessage("确定要删除这条收支信息？");
                isExit.setButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ll_hasz_sz_list.removeView(vItem);
                        getBalanceSheetList().remove(addSZ);
                        // After a delete, the enterprise-account selector stays visible only while
                        // some remaining row has indentType "2". Otherwise it is hidden and qiyeId
                        // is cleared, so it is not sent with rows that no longer need it.
                        if (getBalanceSheetList().size() == 0) {
                            ll_qiyeid.setVisibility(View.GONE);
                            qiyeId = "";
                        } else {
                            boolean hasActual = false;
                            for (int i = 0; i < getBalanceSheetList().size(); i++) {
                                if ("2".equals(getBalanceSheetList().get(i).getIndentType())) {
                                    hasActual = true;
                                }
                            }
                            if (!hasActual) {
                                ll_qiyeid.setVisibility(View.GONE);
                                qiyeId = "";
                            }
                        }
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
        // Indent type "1" is labelled as advance and "2" as actual, with wording chosen by
        // souRuTag. An actual row reveals the account selector, and if no account is chosen yet
        // and accounts are loaded, the first one is selected through setCostTypeList.
        if (StringUtil.isNotEmpty(addSZ.getIndentType())) {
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
            // A row without an indent type shows no state badge.
            tv_pis_sz_state.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(needLiveTime)) {
            if ("1".equals(souRuTag)) {
                tv_pis_sk_time.setText("收款日期：" + needLiveTime);
            } else if ("2".equals(souRuTag)) {
                tv_pis_sk_time.setText("付款日期：" + needLiveTime);
            }
        }
        if (StringUtil.isNotEmpty(addSZ.getDesc())) {
            tv_pis_note.setText("描述：" + addSZ.getDesc());
        }
        if (StringUtil.isNotEmpty(addSZ.getTypeName())) {
            tv_pis_moneyType.setText(addSZ.getTypeName() + "：");
        }
        if (StringUtil.isNotEmpty(addSZ.getMoney())) {
            tv_pis_price.setText(addSZ.getMoney() + "元");
        }
        // The fee period line shows the begin and end times with '-' replaced by '/'. Begin alone
        // gives "费用周期：" plus begin; both give begin " - " end; end alone gives just the end.
        if (StringUtil.isNotEmpty(addSZ.getBeginTime()) || StringUtil.isNotEmpty(addSZ.getEndTime())) {
            String time = "";
            time = time + "费用周期：";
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
     * Shows the row count and the sum of the money fields, e.g. rows of "100" and "250" give
     * "共2笔，350元". BigDecimal keeps decimals such as "12.5" and throws on an empty string, so
     * every row's money must be number text.
     */
    private void setCound() {
        // Counts and sums straight from balanceSheetList, so it must run after every add, edit or
        // delete to keep the summary line current.
        int count = balanceSheetList.size();
        BigDecimal money = BigDecimal.ZERO;
        for (final AddIncomeAndExpenditureBean addSZ1 : balanceSheetList) {
            money = money.add(new BigDecimal(addSZ1.getMoney()));
        }
        tv_hasz_count.setText("共" + count + "笔，" + money + "元");
    }

    /**
     * Stores the account choices and selects the first one, overwriting any earlier qiyeId. The
     * list must be non-empty, since get(0) is read without a check.
     */
    public void setCostTypeList(List<DictionaryBean> costTypeList) {
        this.costTypeList = costTypeList;
        DictionaryBean dictionaryBean = costTypeList.get(0);
        tv_qiyeid.setText(dictionaryBean.getAccountName());
        qiyeId = dictionaryBean.getId();
    }
}
