/*
 * Lets a user record a batch of income or expense entries against one house and post them together
 * in one request. The user picks a house through a search screen and picks a date. Each entry is
 * added or edited in a separate editor screen, and the result comes back through onActivityResult.
 * Each returned entry is kept in balanceSheetList and shown as an inflated row in ll_hasz_sz_list;
 * addView, setCound and the delete dialog keep the list, the rows, the total and the
 * company-account row in step. Permission checks at start-up decide whether the user sees the
 * income/expense toggle, a fixed label or an empty background, and saving posts house id, type,
 * date, account id and all entries.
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
import com.ralnedor.pms.bean.SouZi;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.AddIncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.AddIncomeAndExpenditureGlobalActivity;
import com.ralnedor.pms.ui.activity.IncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.SearchActivity;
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

public class AddHousingIncomeAndExpenditureGlobalFragment extends Fragment implements View.OnClickListener {
    private TextView et_arc_search;
    private Context mContext;
    /**
     * Holds the inflated root while the screen is set up. A row click in addView then reassigns it
     * to that row, so the modify and delete paths in onActivityResult act on the row that was
     * tapped last.
     */
    private View view;
    private EditText et_hasz_sfkName, et_hasz_sfkPhone;
    private TextView tv_hasz_bOne, tv_hasz_bTwo, tv_hasz_bThree, tv_hasz_name, tv_hasz_phone, tv_hasz_time, tv_hasz_address,
            tv_hasz_count, tv_hasz_add_sz, tv_hasz_save, tv_hasz_sfkTime;
    private LinearLayout ll_hasz_background, ll_hasz_skTime, ll_hasz_sz_list;
    private ScrollView sc_hasz;
    /**
     * souRuTag is "1" for income and "2" for expense. It labels the rows, is passed to the editor
     * as type and is posted as type. sfkName and sfkPhone are read from the inputs only when the
     * user saves.
     */
    private String souRuTag = "1", houseId, sfkName, sfkPhone, feiYongId = "";
    private SouZi mSz;
    private List<AddIncomeAndExpenditureBean> balanceSheetList = new ArrayList<>();
    /**
     * The chosen date as yyyy-MM-dd. Every row's date line shows it, and it is posted as
     * shouFuTime.
     */
    private String needLiveTime = "";
    /**
     * Company accounts supplied through setCostTypeList. While this is null or empty, tapping the
     * account row asks the host activity to load the accounts instead of opening a chooser.
     */
    private List<DictionaryBean> costTypeList;
    private LinearLayout ll_qiyeid;
    private TextView tv_qiyeid, tv_qiyeid_name;
    /**
     * Id of the chosen company account, posted as corporateAccountId. It is cleared to "" once no
     * entry with indentType "2" remains.
     */
    private String qiyeId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: initView must bind the widgets before initData sets their visibility
        // and before any listener is attached.
        view = inflater.inflate(R.layout.fragment_addhousingincomeandexpenditureglobal, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    private void initView() {
        tv_hasz_bOne = (TextView) view.findViewById(R.id.tv_hasz_bOne);
        tv_hasz_bTwo = (TextView) view.findViewById(R.id.tv_hasz_bTwo);
        tv_hasz_bThree = (TextView) view.findViewById(R.id.tv_hasz_bThree);
        sc_hasz = (ScrollView) view.findViewById(R.id.sc_hasz);
        ll_hasz_background = (LinearLayout) view.findViewById(R.id.ll_hasz_background);
        tv_hasz_name = (TextView) view.findViewById(R.id.tv_hasz_name);
        et_hasz_sfkName = (EditText) view.findViewById(R.id.et_hasz_sfkName);
        tv_hasz_phone = (TextView) view.findViewById(R.id.tv_hasz_phone);
        et_hasz_sfkPhone = (EditText) view.findViewById(R.id.et_hasz_sfkPhone);
        et_arc_search = (TextView) view.findViewById(R.id.tv_lws_search);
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
        // Defaults the date to today, so the save guard passes even if the user never opens the
        // picker.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        tv_hasz_sfkTime.setText(date);
        needLiveTime = date;
    }

    private void initOnclickListenter() {
        tv_hasz_bOne.setOnClickListener(this);
        tv_hasz_bTwo.setOnClickListener(this);
        tv_hasz_add_sz.setOnClickListener(this);
        tv_hasz_sfkTime.setOnClickListener(this);
        tv_hasz_save.setOnClickListener(this);
        et_arc_search.setOnClickListener(this);
        ll_qiyeid.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One bundle is made per click and filled only by the cases that open another screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_hasz_bOne:
                tv_hasz_bOne.setTextColor(getResources().getColor(R.color.white));
                tv_hasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                tv_hasz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                tv_hasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                // Switching type discards every entry and row, because each row's labels depend on
                // the type. It also hides the account row, and setCound resets the total to
                // 共0笔，0元.
                souRuTag = "1";
                tv_hasz_name.setText("付款人姓名");
                tv_hasz_phone.setText("付款人电话");
                tv_hasz_time.setText("收款日期");
                ll_hasz_sz_list.removeAllViews();
                balanceSheetList.clear();
                ll_qiyeid.setVisibility(View.GONE);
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
                // The picker always opens on the current date, whatever the label shows. A valid
                // pick updates needLiveTime and redraws the rows.
                chooseTime(tv_hasz_add_sz.getText().toString(), tv_hasz_sfkTime);
                break;

            case R.id.ll_qiyeid:
                // Without a loaded account list, the tap only shows a toast and asks the host
                // activity, through its static instance, to fetch the accounts. The chooser opens
                // on a later tap, once costTypeList holds entries.
                if (costTypeList == null || costTypeList.size() == 0) {
                    Utils.showToast(mContext, "正在获取企业账号!");
                    AddIncomeAndExpenditureGlobalActivity.instance.getCompanyId();
                } else {
                    showListDialog(costTypeList, tv_qiyeid);
                }
                break;

            case R.id.tv_hasz_add_sz:
                // Opens the editor in add mode with an empty bean. The result comes back to
                // onActivityResult under Constants.ADD_SZ.
                bundle.putSerializable("isModify", "add");
                bundle.putSerializable("type", souRuTag);
                bundle.putSerializable("modeType", "fy");
                bundle.putSerializable("AddIncomeAndExpenditureBean", new AddIncomeAndExpenditureBean());
                startActivityForResult(new Intent(mContext, AddIncomeAndExpenditureActivity.class).putExtras(bundle), Constants.ADD_SZ);
                break;

            case R.id.tv_hasz_save:
                // The name and phone are trimmed and kept in fields so addHouseSZ can copy them
                // onto each entry.
                sfkName = et_hasz_sfkName.getText().toString().trim();
                sfkPhone = et_hasz_sfkPhone.getText().toString().trim();
                // Every StringUtil.isNotEmpty guard in this class reads the value right after a true
                // result. Save therefore goes ahead only on the same result the other guards treat
                // as "has a date".
                if (!StringUtil.isNotEmpty(needLiveTime)) {
                    Utils.showToast(mContext, "请选择收付款日期!");
                    return;
                }
                addHouseSZ();
                break;

            case R.id.tv_lws_search:
                // Request code 5 routes the search result to the house branch of onActivityResult.
                // isType "3" is passed on to the search screen as given.
                Intent intent = new Intent();
                bundle.putString("isType", "3");
                intent.setClass(mContext, SearchActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 5);
                break;
        }
    }

    /**
     * Adds one sheet item per account, labelled with its account name. Choosing an item writes
     * that name into textView and its id into qiyeId, and an empty list gives a dialog with no
     * items.
     */
    public void showListDialog(List<DictionaryBean> list, TextView textView) {
        // dialog参数设置
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DictionaryBean dictionaryBean : list) {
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
        // If the list is already present, its first account becomes the default choice; an empty
        // list would make get(0) throw.
        if (costTypeList != null) {
            qiyeId = costTypeList.get(0).getId();
            tv_qiyeid.setText(costTypeList.get(0).getAccountName());
        }
        // Two permission codes grant income and two grant expense. With both, the toggle is shown;
        // with one side, a fixed label is shown and souRuTag is forced; with neither, the form is
        // hidden behind ll_hasz_background.
        if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_fy_ss") || Utils.havePermissions(mContext, false,
                "fq_cw_fwsz_fy_ys")) {// 有收入的权限
            if (Utils.havePermissions(mContext, false,
                    "fq_cw_fwsz_fy_sz") || Utils.havePermissions(mContext, false, "fq_cw_fwsz_fy_yz")) {// 也有支出的权限
                tv_hasz_bOne.setVisibility(View.VISIBLE);
                tv_hasz_bTwo.setVisibility(View.VISIBLE);
                tv_hasz_bThree.setVisibility(View.GONE);
                sc_hasz.setVisibility(View.VISIBLE);
                tv_hasz_count.setVisibility(View.VISIBLE);
                tv_hasz_save.setVisibility(View.VISIBLE);
                ll_hasz_background.setVisibility(View.GONE);
            } else {// 只有收入的权限
                souRuTag = "1";
                tv_hasz_bOne.setVisibility(View.GONE);
                tv_hasz_bTwo.setVisibility(View.GONE);
                tv_hasz_bThree.setVisibility(View.VISIBLE);
                tv_hasz_bThree.setText("收入");
                sc_hasz.setVisibility(View.VISIBLE);
                tv_hasz_count.setVisibility(View.VISIBLE);
                tv_hasz_save.setVisibility(View.VISIBLE);
                ll_hasz_background.setVisibility(View.GONE);
            }
        } else {// 没有收入的权限
            if (!Utils.havePermissions(mContext, false, "fq_cw_fwsz_fy_sz")
                    && !Utils.havePermissions(mContext, false, "fq_cw_fwsz_fy_yz")) {// 没有收入和支出的权限
                sc_hasz.setVisibility(View.GONE);
                tv_hasz_count.setVisibility(View.GONE);
                tv_hasz_save.setVisibility(View.GONE);
                ll_hasz_background.setVisibility(View.VISIBLE);
            } else {// 只有支出的权限
                souRuTag = "2";
                tv_hasz_bOne.setVisibility(View.GONE);
                tv_hasz_bTwo.setVisibility(View.GONE);
                tv_hasz_bThree.setVisibility(View.VISIBLE);
                tv_hasz_bThree.setText("支出");
                sc_hasz.setVisibility(View.VISIBLE);
                tv_hasz_count.setVisibility(View.VISIBLE);
                tv_hasz_save.setVisibility(View.VISIBLE);
                ll_hasz_background.setVisibility(View.GONE);
            }
        }
    }

    private void chooseTime(String nowTime, final TextView view) {
        Utils.closeInPut(getActivity());
        // Only the year, month and day columns are shown, and a picked date is formatted as
        // yyyy-MM-dd.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A formatted date containing "1900" is ignored, which leaves the label,
                // needLiveTime and the rows unchanged.
                if (!time.contains("1900")) {
                    view.setText(time);
                    needLiveTime = time;
                    refresh();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.green_style))//取消按钮文字颜色
                .build();
        pvTime.returnData();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    private void refresh() {
        // Rebuilds every row from balanceSheetList so each row shows the newly picked
        // needLiveTime.
        ll_hasz_sz_list.removeAllViews();
        for (AddIncomeAndExpenditureBean addSZ : balanceSheetList) {
            View v = View.inflate(mContext, R.layout.item_contractincomeandexpenditure, null);
            addView(addSZ, v);
            ll_hasz_sz_list.addView(v);
        }
    }

    /**
     * Returns the live list rather than a copy, so any change a caller makes affects what is
     * totalled and saved.
     */
    public List<AddIncomeAndExpenditureBean> getBalanceSheetList() {
        return balanceSheetList;
    }

    private void addHouseSZ() {
        String url = NetUrl.ADD_HOUSE_SZ;
        JSONObject paramsJSON = new JSONObject();
        // For both types, the same trimmed name and phone are copied onto each entry's payer
        // fields, replacing whatever those fields held before.
        for (AddIncomeAndExpenditureBean addSZ : balanceSheetList) {
            if ("1".equals(souRuTag)) {// 收入
                addSZ.setPayerName(sfkName);
                addSZ.setPayerPhone(sfkPhone);
            } else if ("2".equals(souRuTag)) {// 支出
                addSZ.setPayerName(sfkName);
                addSZ.setPayerPhone(sfkPhone);
            }
        }
        try {
            // searchHouseId stays "" until a search returns a non-empty houseId, so "" is posted
            // otherwise. qiyeId is null if no account was ever chosen or defaulted.
            paramsJSON.put("houseId", searchHouseId);
            paramsJSON.put("type", souRuTag);
            paramsJSON.put("shouFuTime", needLiveTime);
            paramsJSON.put("corporateAccountId", qiyeId);
            paramsJSON.put("balanceSheetList", balanceSheetList);
            Log.e("TAG------", "获取合同列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A result counts as success when Utils.jsonResult gives "200". The list screen then
        // reloads pages 0 and 3 and shows page 3, and the host activity closes. Other results take
        // no further action here, and any exception in this handler is swallowed.
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                Log.e("TAG------", "获取合同列表返回：" + content);
                try {
                    if ("200".equals(Utils.jsonResult(mContext, content))) {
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
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * House id returned by the search screen and posted as houseId; it starts as "".
     */
    String searchHouseId = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the extras that pass the isNotEmpty guard overwrite the current house; otherwise the
        // earlier choice stays.
        if (requestCode == 5 && data != null) {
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

        // Handles results from the entry editor. "add" appends both an entry and a new row.
        // "modify" either deletes or replaces the row held in view, which addView set when that
        // row was tapped.
        if (requestCode == Constants.ADD_SZ && data != null) {
            AddIncomeAndExpenditureBean addSZ = (AddIncomeAndExpenditureBean) data.getSerializableExtra("addSZ");
            String isModify = data.getStringExtra("isModify");
            String isDelete = data.getStringExtra("isDelete");
            if ("add".equals(isModify)) {
                // The entry is added to the list before setCound runs, so the total includes it.
                getBalanceSheetList().add(addSZ);
                View v = View.inflate(mContext, R.layout.item_income_and_expenditure, null);
                addView(addSZ, v);
                setCound();
                ll_hasz_sz_list.addView(v);
            } else if ("modify".equals(isModify)) {
                // Delete removes the tapped row and the bean that addView stored as its tag. List
                // removal matches by equals on that bean.
                if (isDelete.equals("isDelete")) {
                    ll_hasz_sz_list.removeView(view);
                    getBalanceSheetList().remove(view.getTag());
                    setCound();
                } else {
                    // Entries are matched by id, and the matching slot is replaced in place with
                    // set. This keeps the list size unchanged during the loop, and the tapped row
                    // is then rebound to the new values.
                    for (AddIncomeAndExpenditureBean addSZ1 : getBalanceSheetList()) {
                        if (addSZ.getId().equals(addSZ1.getId())) {
                            getBalanceSheetList().set(getBalanceSheetList().indexOf(addSZ1), addSZ);
                            addView(addSZ, view);
                        }
                    }
                    setCound();
                }
            }
        }
    }

    /**
     * Binds one entry to a row and wires the row's edit and delete actions. It is called for new,
     * rebuilt and edited rows alike, so each call overwrites the row's tag and listeners.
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
        // The tag links the row back to its entry for the delete path in onActivityResult.
        vItem.setTag(addSZ);

        ll_pis_itemtm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembering the tapped row here lets the modify result find which row to update
                // or remove.
                view = vItem;
                Bundle bundle = new Bundle();
                bundle.putSerializable("isModify", "modify");
                bundle.putSerializable("type", souRuTag);
                bundle.putSerializable("modeType", "fy");
                bundle.putSerializable("AddIncomeAndExpenditureBean", addSZ);
                startActivityForResult(new Intent(mContext, AddIncomeAndExpenditureActivity.class).putExtras(bundle), Constants.ADD_SZ);
            }
        });

        but_qif_szdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog isExit = new AlertDialog.Builder(getActivity()).create();
                // 设置对话框提示内容
                isExit.setMessage("确定要删除这条收支信息？");
                // 添加选择按钮并注册监听
                isExit.setButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removing the last entry, or leaving no entry whose indentType is "2",
                        // hides the company account row and clears qiyeId.
                        ll_hasz_sz_list.removeView(vItem);
                        // The bean is removed by equals, which matches the instance this row was
                        // bound to.
                        getBalanceSheetList().remove(addSZ);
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

        // indentType "1" shows 预收 for income or 预支 for expense, and "2" shows 实收 or 实支. Type "2"
        // also reveals the company-account row with a title for the current type. If no account is
        // chosen yet and accounts are loaded, it defaults to the first one.
        if (StringUtil.isNotEmpty(addSZ.getIndentType())) {
            if ("1".equals(souRuTag)) {// 收入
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
            } else if ("2".equals(souRuTag)) {// 支出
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
            // With no indentType, the state badge is hidden.
            tv_pis_sz_state.setVisibility(View.GONE);
        }

        // Every row shows the shared needLiveTime rather than a per-entry date, which is why
        // refresh redraws all rows after a new pick.
        if (StringUtil.isNotEmpty(needLiveTime)) {
            if ("1".equals(souRuTag)) {// 收入
                tv_pis_sk_time.setText("收款日期：" + needLiveTime);
            } else if ("2".equals(souRuTag)) {// 支出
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

        // Builds 费用周期： with dashes turned into slashes. If both ends are present, the text is
        // begin + " - " + end; if only one is present, just that end is shown; if neither is
        // present, the label keeps its inflated text.
        if (StringUtil.isNotEmpty(addSZ.getBeginTime()) || StringUtil.isNotEmpty(addSZ.getEndTime())) {
            String time = "费用周期：";
            if (StringUtil.isNotEmpty(addSZ.getBeginTime())) {
                time += addSZ.getBeginTime().replace("-", "/");
            }
            if (StringUtil.isNotEmpty(addSZ.getEndTime())) {
                if (StringUtil.isNotEmpty(addSZ.getBeginTime())) {
                    time += " - " + addSZ.getEndTime().replace("-", "/");
                } else {
                    time += addSZ.getEndTime().replace("-", "/");
                }
            }
            tv_pis_fy_time.setText(time);
        }
    }

    /**
     * Totals the row count and the sum of amounts. Each money string must parse as a BigDecimal:
     * "120" and "80.5" give 共2笔，200.5元, while an empty amount throws NumberFormatException.
     */
    private void setCound() {
        int count = balanceSheetList.size();
        BigDecimal money = BigDecimal.ZERO;
        for (AddIncomeAndExpenditureBean addSZ1 : balanceSheetList) {
            // new BigDecimal throws on a null or non-numeric amount, so every entry in the list
            // needs an amount that parses.
            money = money.add(new BigDecimal(addSZ1.getMoney()));
        }
        // BigDecimal keeps its scale when printed, so adding "80.50" and "120" shows 200.50元.
        tv_hasz_count.setText("共" + count + "笔，" + money + "元");
    }

    /**
     * Stores the list and selects its first account, both for display and for qiyeId. The list
     * must be non-empty, and tv_qiyeid must already be bound by onCreateView.
     */
    public void setCostTypeList(List<DictionaryBean> costTypeList) {
        this.costTypeList = costTypeList;
        DictionaryBean dictionaryBean = costTypeList.get(0);
        tv_qiyeid.setText(dictionaryBean.getAccountName());
        qiyeId = dictionaryBean.getId();
    }
}
