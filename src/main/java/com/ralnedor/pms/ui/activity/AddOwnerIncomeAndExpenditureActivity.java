/*
 * Collects a batch of owner income or expense entries and posts them together with one date and
 * one company account. initData picks income mode ("1"), expense mode ("2") or a locked screen
 * from the user's permissions. Entries are created and edited in AddIncomeAndExpenditureActivity,
 * which is started for result. onActivityResult keeps balanceSheetList and the row views in
 * ll_oasz_sz_list in step, and setCound redraws the total after each change. getCompanyId loads
 * the account list and preselects the first account. Saving posts everything; on a "200" result it
 * refreshes or closes the calling screen and finishes.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.AddIncomeAndExpenditureBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加业主收支
 */
public class AddOwnerIncomeAndExpenditureActivity extends BaseActivity {

    private LinearLayout ll_oasz_background;
    private ScrollView sc_oasz;
    private TextView tv_oasz_bOne, tv_oasz_bTwo, tv_oasz_bThree, tv_oasz_address, tv_oasz_count, tv_oasz_time, tv_oasz_sfkTime, tv_oasz_add_sz, tv_oasz_save;
    private EditText tv_oasz_name;

    private LinearLayout ll_oasz_sz_list, ll_qiyeid;
    private TextView tv_qiyeid;
    private TextView tv_qiyeid_name;

    /**
     * Mode flag: "1" labels the screen and rows as income, "2" as expense. It is sent as "type"
     * and passed to the entry editor. It keeps the default "1" when both tabs are shown and none
     * has been tapped yet.
     */
    private String souRuTag = "1";

    /**
     * Mirrors the child rows of ll_oasz_sz_list in the same order. Each row view carries its bean
     * as its tag, so removals must update both sides together.
     */
    private List<AddIncomeAndExpenditureBean> balanceSheetList = new ArrayList<>();
    /**
     * Row view whose item was tapped last. onActivityResult uses it to delete or rebind that row
     * when the editor returns in modify mode.
     */
    private View view;
    /**
     * Shared payment date in yyyy-MM-dd form. It starts as today, is changed only by the picker,
     * is sent as shouFuTime and is printed on every row.
     */
    private String needLiveTime = "";
    /**
     * Read from the "HetongNo" extra and sent as yezhuId. qiyeId is the chosen company account id,
     * sent as corporateAccountId.
     */
    private String hetongNo;
    private String qiyeId;
    /**
     * Account list from the last successful getCompanyId response. It stays null until then, and
     * the account row tap refetches while it is null or empty.
     */
    private List<DictionaryBean> costTypeList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        // The local view shadows the field of the same name. Only the field is used for row
        // editing.
        View view = View.inflate(mContext, R.layout.activity_addownerincomeandexpenditure, null);
        addViewToParentLayout(view);

        tv_oasz_address = (TextView) findViewById(R.id.tv_oasz_address);
        tv_oasz_bOne = (TextView) findViewById(R.id.tv_oasz_bOne);
        tv_oasz_bTwo = (TextView) findViewById(R.id.tv_oasz_bTwo);
        tv_oasz_bThree = view.findViewById(R.id.tv_oasz_bThree);
        sc_oasz = (ScrollView) view.findViewById(R.id.sc_oasz);
        ll_oasz_background = (LinearLayout) view.findViewById(R.id.ll_oasz_background);
        tv_oasz_name = (EditText) findViewById(R.id.tv_oasz_name);
        tv_oasz_save = (TextView) findViewById(R.id.tv_oasz_save);
        tv_oasz_time = (TextView) findViewById(R.id.tv_oasz_time);
        tv_oasz_sfkTime = (TextView) findViewById(R.id.tv_oasz_sfkTime);
        tv_oasz_add_sz = (TextView) findViewById(R.id.tv_oasz_add_sz);
        tv_oasz_count = (TextView) findViewById(R.id.tv_oasz_count);
        ll_oasz_sz_list = (LinearLayout) findViewById(R.id.ll_oasz_sz_list);

        ll_qiyeid = (LinearLayout) view.findViewById(R.id.ll_qiyeid);
        tv_qiyeid = (TextView) view.findViewById(R.id.tv_qiyeid);
        tv_qiyeid_name = (TextView) view.findViewById(R.id.tv_qiyeid_name);

        // Defaulting to today means the save check on needLiveTime passes even if the user never
        // opens the picker.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        tv_oasz_sfkTime.setText(date);
        needLiveTime = date;
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("添加业主收支");
    }

    @Override
    protected void initData() {
        // The accounts are requested as soon as the screen opens, so the picker and the
        // preselected first account are usually ready before any entry with indentType "2" is
        // added.
        getCompanyId();
        // Missing extras are tolerated. Any exception here is swallowed, and the address text and
        // hetongNo keep whatever was set.
        try {
            hetongNo = getIntent().getStringExtra("HetongNo");
            String address = getIntent().getStringExtra("address");//地址
            tv_oasz_address.setText(address);
        } catch (Exception e) {
        }

        // The permissions form two pairs: the first two codes enable income, the last two enable
        // expense. One code from each pair shows both tabs. Only the income pair fixes the mode to
        // "1", only the expense pair fixes it to "2", and neither hides the form and shows
        // ll_oasz_background instead.
        if ((Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_ss") || Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_ys")) &&
                (Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_sz") || Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_yz"))) {
            tv_oasz_bOne.setVisibility(View.VISIBLE);
            tv_oasz_bTwo.setVisibility(View.VISIBLE);
            tv_oasz_bThree.setVisibility(View.GONE);
            sc_oasz.setVisibility(View.VISIBLE);
            tv_oasz_count.setVisibility(View.VISIBLE);
            tv_oasz_save.setVisibility(View.VISIBLE);
            ll_oasz_background.setVisibility(View.GONE);
        } else if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_ss") || Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_ys")) {
            souRuTag = "1";
            tv_oasz_bOne.setVisibility(View.GONE);
            tv_oasz_bTwo.setVisibility(View.GONE);
            tv_oasz_bThree.setVisibility(View.VISIBLE);
            tv_oasz_bThree.setText("收入");
            sc_oasz.setVisibility(View.VISIBLE);
            tv_oasz_count.setVisibility(View.VISIBLE);
            tv_oasz_save.setVisibility(View.VISIBLE);
            ll_oasz_background.setVisibility(View.GONE);
        } else if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_sz") || Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_yz")) {
            souRuTag = "2";
            tv_oasz_bOne.setVisibility(View.GONE);
            tv_oasz_bTwo.setVisibility(View.GONE);
            tv_oasz_bThree.setVisibility(View.VISIBLE);
            tv_oasz_bThree.setText("支出");
            sc_oasz.setVisibility(View.VISIBLE);
            tv_oasz_count.setVisibility(View.VISIBLE);
            tv_oasz_save.setVisibility(View.VISIBLE);
            ll_oasz_background.setVisibility(View.GONE);
        } else {
            sc_oasz.setVisibility(View.GONE);
            tv_oasz_count.setVisibility(View.GONE);
            tv_oasz_save.setVisibility(View.GONE);
            ll_oasz_background.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initOnclickListenter() {
        // Every click goes through onClick. The single-mode label tv_oasz_bThree gets no listener,
        // so its mode cannot be switched.
        iv_tfour_back.setOnClickListener(this);
        tv_oasz_bOne.setOnClickListener(this);
        tv_oasz_bTwo.setOnClickListener(this);
        tv_oasz_sfkTime.setOnClickListener(this);
        tv_oasz_save.setOnClickListener(this);
        ll_qiyeid.setOnClickListener(this);
        tv_oasz_add_sz.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes immediately, so unsaved entries are dropped without a prompt.
        forBack();
    }

    @Override
    public void onClick(View v) {
        // The bundle is filled only by the add-entry case.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_tfour_back://返回
                forBack();
                break;

            case R.id.ll_qiyeid:
                // If the accounts are not loaded yet, the tap starts another fetch instead of
                // opening the picker. The user must tap again after it returns.
                if (costTypeList == null || costTypeList.size() == 0) {
                    Utils.showToast(mContext, "正在获取企业账号!");
                    getCompanyId();
                } else {
                    showListDialog(costTypeList, tv_qiyeid);
                }
                break;
            // Switching tabs clears every entry and row, because each row's labels depend on
            // souRuTag. The account row is hidden and the total is redrawn as "共0笔，0元".
            case R.id.tv_oasz_bOne:
                tv_oasz_bOne.setTextColor(getResources().getColor(R.color.white));
                tv_oasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));

                tv_oasz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                tv_oasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));

                souRuTag = "1";
                tv_oasz_time.setText("收款日期");
                ll_oasz_sz_list.removeAllViews();
                balanceSheetList.clear();
                ll_qiyeid.setVisibility(View.GONE);
                setCound();
                break;
            case R.id.tv_oasz_bTwo:
                tv_oasz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                tv_oasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));

                tv_oasz_bTwo.setTextColor(getResources().getColor(R.color.white));
                tv_oasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));

                souRuTag = "2";
                tv_oasz_time.setText("付款日期");
                ll_oasz_sz_list.removeAllViews();
                balanceSheetList.clear();
                ll_qiyeid.setVisibility(View.GONE);
                setCound();
                break;
            case R.id.tv_oasz_sfkTime://收付款时间
                chooseTime(tv_oasz_sfkTime.getText().toString(), tv_oasz_sfkTime);
                break;
            // Opens the editor with an empty bean in "add" mode for the current souRuTag. The
            // reply arrives in onActivityResult under Constants.ADD_SZ.
            case R.id.tv_oasz_add_sz:
                bundle.putSerializable("isModify", "add");
                bundle.putSerializable("type", souRuTag);
                bundle.putSerializable("AddIncomeAndExpenditureBean", new AddIncomeAndExpenditureBean());
                bundle.putSerializable("modeType", "yz");
                startActivityForResult(new Intent(mContext,
                        AddIncomeAndExpenditureActivity.class).putExtras(bundle), Constants.ADD_SZ);
                break;
            case R.id.tv_oasz_save:
                // Saving needs a date and at least one entry. Otherwise a toast explains which one
                // is missing.
                if (!StringUtil.isNotEmpty(needLiveTime)) {
                    Utils.showToast(mContext, "请选择收付款日期");
                } else if (balanceSheetList != null && balanceSheetList.size() > 0) {
                    addOwnerSZ();
                } else {
                    Utils.showToast(mContext, "请添加收支");
                }
                break;
            default:
                break;
        }
    }


    /**
     * 企业账号选择
     */
    public void showListDialog(final List<DictionaryBean> list, final TextView textView) {
        // Builds one sheet item per account. Tapping an item writes its name into textView and its
        // id into qiyeId, replacing any earlier or preselected choice.
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true)
                .setCanceledOnTouchOutside(true);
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

    private void forBack() {
        finish();
    }


    public List<AddIncomeAndExpenditureBean> getBalanceSheetList() {
        return balanceSheetList;
    }

    /**
     * 选择时间
     *
     * @param nowTime
     * @param view
     */
    private void chooseTime(String nowTime, final TextView view) {
        // The keyboard is closed first so the picker is not hidden behind it.
        Utils.closeInPut(this);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A formatted date containing "1900" is ignored, and the text, needLiveTime and
                // the rows stay unchanged.
                if (!time.contains("1900")) {
                    view.setText(time);
                    needLiveTime = time;
                    // Every row prints needLiveTime, so all rows are rebuilt after the date
                    // changes.
                    refresh();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .isCenterLabel(false)//是否显示为对齐样式
                .setSubmitColor(getResources().getColor(R.color.green_style))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.green_style))//取消按钮文字颜色
                .build();
        pvTime.returnData();
        // The picker always opens on today's date, whatever date is currently shown.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    private void refresh() {
        // Inflates a fresh row for every entry, in list order. addView reattaches the tag and the
        // listeners, so old row views are no longer referenced except through the view field.
        ll_oasz_sz_list.removeAllViews();
        for (AddIncomeAndExpenditureBean addSZ : getBalanceSheetList()) {
            View v = View.inflate(mContext, R.layout.item_contractincomeandexpenditure, null);
            addView(addSZ, v);
            ll_oasz_sz_list.addView(v);
        }
    }

    /**
     * 添加业主收支接口
     */
    private void addOwnerSZ() {
        String url = NetUrl.ADD_OWNER_SZ;
        // Request body: yezhuId (only when hetongNo is set), type, shouFuTime, the whole entry
        // list and corporateAccountId. qiyeId may be null or "" when no account applies.
        JSONObject paramsJSON = new JSONObject();
        try {
            // yezhuId is set from hetongNo only when StringUtil.isNotEmpty returns true for it.
            if (StringUtil.isNotEmpty(hetongNo)) {
                paramsJSON.put("yezhuId", hetongNo);
            }
            paramsJSON.put("type", souRuTag);
            paramsJSON.put("shouFuTime", needLiveTime);
            paramsJSON.put("balanceSheetList", balanceSheetList);
            paramsJSON.put("corporateAccountId", qiyeId);
            Log.e("TAG------", "获取合同列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    // Only a "200" result counts as success. Any other result leaves the screen
                    // open with the entries kept.
                    if ("200".equals(Utils.jsonResult(mContext, s))) {
                        Utils.showToast(mContext, "添加成功!");
                        // If the income and expense list screen is alive, it reloads lists 0 and 2
                        // and switches to page 2. Otherwise an open owner contract detail screen
                        // is closed. In both cases this screen then finishes. Exceptions and
                        // network failures are swallowed silently.
                        if (IncomeAndExpenditureActivity.instance != null) {
                            IncomeAndExpenditureActivity.instance.getListData(0);
                            IncomeAndExpenditureActivity.instance.getListData(2);
                            IncomeAndExpenditureActivity.instance.choosePager(2);
                        } else if (OwnerContractDetailsActivity.instance != null) {
                            OwnerContractDetailsActivity.instance.forBack();
                        }
                        forBack();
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
        // data is null when the editor returns without setting a result, so nothing changes.
        if (requestCode == Constants.ADD_SZ && data != null) {
            AddIncomeAndExpenditureBean addSZ = (AddIncomeAndExpenditureBean) data.getSerializableExtra("addSZ");
            String isModify = data.getStringExtra("isModify");
            String isDelete = data.getStringExtra("isDelete");
            // Add: the bean is appended, a new row is bound to it, and the total is redrawn before
            // the row is attached.
            if ("add".equals(isModify)) {
                getBalanceSheetList().add(addSZ);
                View v = View.inflate(mContext, R.layout.item_contractincomeandexpenditure, null);
                addView(addSZ, v);
                setCound();
                ll_oasz_sz_list.addView(v);
            } else if ("modify".equals(isModify)) {
                // Delete from the editor: the row remembered in view is removed, along with the
                // bean stored as its tag, removed by equals. Unlike the row delete button, this
                // path does not update the account row visibility.
                if (isDelete.equals("isDelete")) {
                    ll_oasz_sz_list.removeView(view);
                    getBalanceSheetList().remove(view.getTag());
                    setCound();
                } else {
                    // Modify: a stored bean whose getId equals the returned id is replaced in
                    // place and the same row is rebound. set does not change the list size, so it
                    // is allowed during this for-each loop. Adding or removing here would throw
                    // ConcurrentModificationException.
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
     * Fills one row from a bean and wires its edit and delete actions. It is called for new rows,
     * for rebinding after edits, and by refresh.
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

        // This tag is how the editor's delete path in onActivityResult finds which bean to remove.
        vItem.setTag(addSZ);
        ll_pis_itemtm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembers this row so the editor's modify or delete reply can target it.
                view = vItem;
                Bundle bundle = new Bundle();
                bundle.putSerializable("isModify", "modify");
                bundle.putSerializable("type", souRuTag);
                bundle.putSerializable("AddIncomeAndExpenditureBean", addSZ);
                bundle.putSerializable("modeType", "yz");
                startActivityForResult(new Intent(mContext,
                        AddIncomeAndExpenditureActivity.class).putExtras(bundle), Constants.ADD_SZ);
            }
        });

        // The delete button asks for confirmation first. Confirming removes the row and its bean,
        // then decides whether the account row still applies.
        but_qif_szdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog isExit = new AlertDialog.Builder(mContext).create();
                isExit.setMessage("确定要删除这条收支信息？");
                isExit.setButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ll_oasz_sz_list.removeView(vItem);
                        getBalanceSheetList().remove(addSZ);
                        // With no entries left, the account row is hidden and the selected account
                        // id is cleared.
                        if (getBalanceSheetList().size() == 0) {
                            ll_qiyeid.setVisibility(View.GONE);
                            qiyeId = "";
                        } else {
                            // The company account row stays visible while some remaining entry
                            // has indentType "2". Otherwise it is hidden and qiyeId cleared.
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
                    public void onClick(DialogInterface dialog, int which) {
                        isExit.dismiss();
                    }
                });
                isExit.show();
            }
        });

        // indentType "1" is labelled 预收 or 预支, and "2" is labelled 实收 or 实支, depending on
        // souRuTag. A "2" entry also shows the account row under a matching label, and fetches
        // accounts when none is selected. Other non-empty values keep the layout's default label.
        // An empty indentType hides the label.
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
                    if (!StringUtil.isNotEmpty(qiyeId)) getCompanyId();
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
                    if (!StringUtil.isNotEmpty(qiyeId)) getCompanyId();
                }
            }
        } else {
            tv_pis_sz_state.setVisibility(View.GONE);
        }

        // Row date labels follow the same StringUtil.isNotEmpty test as the save check in onClick.
        // The save check shows its toast when that call returns false.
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
        // Builds the cost period from whichever dates exist, with dashes replaced by slashes. With
        // both dates the text is "begin - end". With only one date, that date appears alone after
        // "费用周期：".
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
     * Sums every entry's money with BigDecimal, so decimals are kept and text that is not a number
     * throws NumberFormatException here. Example: entries "100" and "50" show "共2笔，150元".
     */
    private void setCound() {
        int count = balanceSheetList.size();
        BigDecimal money = BigDecimal.ZERO;
        for (AddIncomeAndExpenditureBean addSZ1 : getBalanceSheetList()) {
            money = money.add(new BigDecimal(addSZ1.getMoney()));
        }
        // BigDecimal keeps the largest scale of its addends. For example, entries "1.50" and "2"
        // show "共2笔，3.50元".
        tv_oasz_count.setText("共" + count + "笔，" + money + "元");
    }

    /**
     * 账号获取接口
     */
    public void getCompanyId() {
        String url = NetUrl.GET_COMPANY_ID;
        // The account request sends an empty JSON body.
        JSONObject paramsJSON = new JSONObject();
        try {
            Log.e("TAG------", "获取费用类型URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "获取费用类型返回：" + s);
                try {
                    // The response is parsed by fastjson into ResultArray<DictionaryBean>, using
                    // the type from Gson's TypeToken.
                    ResultArray<DictionaryBean> tResultObj = JSON.parseObject(
                            s.toString(),
                            new TypeToken<ResultArray<DictionaryBean>>() {
                            }.getType());
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        costTypeList = tResultObj.getResult().getList();
                        // Preselects the first account on every successful call, overwriting any
                        // earlier choice. An empty list throws here, and the throw is swallowed,
                        // leaving costTypeList empty and the selection unchanged.
                        DictionaryBean dictionaryBean = costTypeList.get(0);
                        tv_qiyeid.setText(dictionaryBean.getAccountName());
                        qiyeId = dictionaryBean.getId();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

}
