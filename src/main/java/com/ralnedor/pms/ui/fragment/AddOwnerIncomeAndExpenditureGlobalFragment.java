/*
 * Builds one batch of income or expense entries for a selected owner and posts the whole batch to
 * the server in one request. initData reads permission codes to decide whether the user gets the
 * income/expense toggle, a single fixed label, or only a blocking background, and sets souRuTag to
 * match. Entries are created and edited in AddIncomeAndExpenditureActivity, and the results come
 * back through onActivityResult, which keeps balanceSheetList and the rows in ll_oasz_sz_list in
 * step. addView binds each row and setCound recomputes the total. addOwnerSZ sends the owner, the
 * batch date, the entries and the company account, then on success refreshes or closes the host
 * screens through their static instance fields.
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
import android.view.inputmethod.InputMethodManager;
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
import com.ralnedor.pms.bean.YeZhu;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.AddIncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.AddIncomeAndExpenditureGlobalActivity;
import com.ralnedor.pms.ui.activity.IncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.ui.activity.SelectOwnerGlobalActivity;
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
 * 全局收支添加业主收支页面
 * 1.有收入和支出权限时
 * 2.有支出权限时
 * 3.有收入权限是
 * 4.收支都没有权限
 */
public class AddOwnerIncomeAndExpenditureGlobalFragment extends Fragment implements View.OnClickListener
{
    /**
     * Set to the host activity in onCreateView and used for toasts, row inflation and permission
     * checks.
     */
    private Context mContext;
    /**
     * Starts as the inflated root layout, but a row click in addView replaces it with that row so
     * the edit result in onActivityResult can remove or rebind the same row.
     */
    private View view;
    private TextView tv_oasz_bOne;  //收入
    private TextView tv_oasz_bTwo;  //支出
    private TextView tv_oasz_bThree; //只有收入或只有支出权限时显示
    private ScrollView sc_oasz;    //滚动布局
    private LinearLayout ll_oasz_background;    //背景
    private TextView tv_oasz_name;  //业主信息
    private TextView tv_oasz_time;   //收款日期
    private TextView tv_oasz_address; //房屋地址
    private TextView tv_oasz_sfkTime;   //收付款日期
    private TextView tv_oasz_save;  //保存
    private TextView tv_oasz_add_sz;    //添加收支
    private TextView tv_oasz_count;     //一共几笔/多少钱
    private LinearLayout ll_oasz_sz_list;   //收支列表
    /**
     * Sent as "type" on save and passed to the entry editor; addView also reads it to pick the
     * 预收/实收 or 预支/实支 labels.
     */
    private String souRuTag="1"; //收支类型(1.收;2.支)
    /**
     * Sent as the owner id on save.
     */
    private String yezhuId;
    /**
     * Kept in the same order as the rows in ll_oasz_sz_list, and each row's tag is its bean, which
     * lets a row be mapped back to its entry.
     */
    private List<AddIncomeAndExpenditureBean> balanceSheetList = new ArrayList<>();  //添加信息集合
    private boolean getData = true;
    /**
     * One date for the whole batch. initView sets it to today, the picker can replace it, and
     * every row shows it rather than a per-entry date.
     */
    private String needLiveTime=""; //收付款日期
    /**
     * Last owner returned by SelectOwnerGlobalActivity.
     */
    private YeZhu yezhu = null;
    private TextView tv_qiyeid;
    private LinearLayout ll_qiyeid;
    private TextView tv_qiyeid_name;
    /**
     * Company accounts offered for actual receipts or payments. It stays null until
     * setCostTypeList supplies it.
     */
    private List<DictionaryBean> costTypeList;
    /**
     * Id of the chosen company account, sent as corporateAccountId. Deleting every actual entry
     * clears it again.
     */
    private String qiyeId;

    /**
     * 隐藏软键盘
     */
    public static void HideKeyboard(View v)
    {
        // With no argument, isActive() reports whether any view is active in the input method, and
        // only then is the keyboard for this window hidden.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
        {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_addownerincomeandexpenditureglobal, container, false);
        mContext = getActivity();
        // initView must run first because initData and the listener setup both use the widgets it
        // looks up.
        initView();
        initData();
        initOnclickListenter();
        HideKeyboard(view);
        return view;
    }

    /**
     * 控件实例化
     */
    private void initView()
    {
        tv_oasz_address = (TextView) view.findViewById(R.id.tv_oasz_address);
        tv_oasz_bOne = (TextView) view.findViewById(R.id.tv_oasz_bOne);
        tv_oasz_bTwo = (TextView) view.findViewById(R.id.tv_oasz_bTwo);
        tv_oasz_bThree = (TextView) view.findViewById(R.id.tv_oasz_bThree);
        sc_oasz = (ScrollView) view.findViewById(R.id.sc_oasz);
        ll_oasz_background = (LinearLayout) view.findViewById(R.id.ll_oasz_background);
        tv_oasz_name = (TextView) view.findViewById(R.id.tv_oasz_name);
        tv_oasz_save = (TextView) view.findViewById(R.id.tv_oasz_save);
        tv_oasz_time = (TextView) view.findViewById(R.id.tv_oasz_time);
        tv_oasz_sfkTime = (TextView) view.findViewById(R.id.tv_oasz_sfkTime);
        tv_oasz_add_sz = (TextView) view.findViewById(R.id.tv_oasz_add_sz);
        tv_oasz_count = (TextView) view.findViewById(R.id.tv_oasz_count);
        ll_oasz_sz_list = (LinearLayout) view.findViewById(R.id.ll_oasz_sz_list);
        ll_qiyeid = (LinearLayout) view.findViewById(R.id.ll_qiyeid);
        tv_qiyeid = (TextView) view.findViewById(R.id.tv_qiyeid);
        tv_qiyeid_name = (TextView) view.findViewById(R.id.tv_qiyeid_name);
        // Today's date uses yyyy-MM-dd, the same format the picker produces, so save can proceed
        // without the user ever opening the picker.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");//设置时间格式
        String date = sDateFormat.format(new Date());    //获取系统当前时间
        tv_oasz_sfkTime.setText(date);  //设置时间
        needLiveTime=date;
    }

    /**
     * 设置监听
     */
    private void initOnclickListenter()
    {
        tv_oasz_bOne.setOnClickListener(this);
        tv_oasz_bTwo.setOnClickListener(this);
        tv_oasz_sfkTime.setOnClickListener(this);
        tv_oasz_save.setOnClickListener(this);
        tv_oasz_name.setOnClickListener(this);
        ll_qiyeid.setOnClickListener(this);
        tv_oasz_add_sz.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Only the add-entry case fills this bundle; the other cases ignore it.
        Bundle bundle = new Bundle();
        switch (v.getId())
        {
            case R.id.ll_qiyeid:
                // The account dialog opens only once accounts are loaded. Otherwise the host
                // activity's static instance is asked to fetch them, and the user has to tap
                // again.
                if (costTypeList != null && costTypeList.size() != 0) {
                    showListDialog(costTypeList,tv_qiyeid);
                }else{
                    Utils.showToast(mContext,"正在获取企业账号!");
                    AddIncomeAndExpenditureGlobalActivity.instance.getCompanyId();
                }
                break;
            case R.id.tv_oasz_name:
                Intent intent = new Intent();
                intent.setClass(mContext, SelectOwnerGlobalActivity.class);
                // Request code 5 is matched in onActivityResult to read the chosen owner.
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_oasz_bOne: //收
                // Selecting income restyles both toggle halves. It also discards every entry, so
                // one saved batch never mixes income and expense under a single type.
                tv_oasz_bOne.setTextColor(getResources().getColor(R.color.white));
                tv_oasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                tv_oasz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                tv_oasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                souRuTag = "1";
                tv_oasz_time.setText("收款日期");
                ll_oasz_sz_list.removeAllViews();  //清空显示列表
                balanceSheetList.clear();   //清空存储列表
                ll_qiyeid.setVisibility(View.GONE);
                setCound();
                break;
            case R.id.tv_oasz_bTwo: //支出
                // Mirror of the income case: the tag becomes "2", the date label becomes 付款日期, and
                // the entries and company account row are dropped.
                tv_oasz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                tv_oasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                tv_oasz_bTwo.setTextColor(getResources().getColor(R.color.white));
                tv_oasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                souRuTag = "2";
                tv_oasz_time.setText("付款日期");
                ll_oasz_sz_list.removeAllViews();  //清空显示列表
                balanceSheetList.clear();   //清空存储列表
                ll_qiyeid.setVisibility(View.GONE);
                setCound();
                break;
            case R.id.tv_oasz_sfkTime:
                // The current text is passed in, but the picker opens on today's date.
                chooseTime(tv_oasz_sfkTime.getText().toString(),tv_oasz_sfkTime);
                break;
            case R.id.tv_oasz_add_sz:
                // "add" and an empty bean tell the editor to create a new entry. The edited bean
                // returns under Constants.ADD_SZ together with isModify "add".
                bundle.putSerializable("isModify", "add");
                bundle.putSerializable("type", souRuTag);   //收支类型,1:收入;2:支出
                bundle.putSerializable("modeType", "yz");   //modeType(yz:业主;fw:房屋)
                bundle.putSerializable("AddIncomeAndExpenditureBean", new AddIncomeAndExpenditureBean());   //收支bean
                startActivityForResult(new Intent(mContext, AddIncomeAndExpenditureActivity.class).putExtras(bundle), Constants.ADD_SZ);
                break;
            case R.id.tv_oasz_save:
                // Save goes ahead only when StringUtil.isNotEmpty returns true for both the owner
                // text and needLiveTime. The same helper is used this way for every field check in
                // this class.
                if (!StringUtil.isNotEmpty(tv_oasz_name.getText().toString()))
                {
                    Utils.showToast(mContext, "请选择业主");
                    return;
                }else if (!StringUtil.isNotEmpty(needLiveTime)){
                    Utils.showToast(mContext, "请选择收付款日期");
                    return;
                }else
                {
                    addOwnerSZ();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择列表dialog
     * @param list
     * @param textView
     */
    public void showListDialog(List<DictionaryBean> list,TextView textView){
        // Cancelable both by back and by an outside touch, so closing without a choice leaves
        // qiyeId unchanged.
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // One sheet item is added per account, labelled with its account name. Tapping an item
        // writes the name into the given TextView and stores that account's id in qiyeId.
        for (DictionaryBean dictionaryBean : list){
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

    /**
     * 初始化数据
     */
    private void initData()
    {
        // If accounts are already present, the first one becomes the default selection.
        if (costTypeList != null) {
            qiyeId = costTypeList.get(0).getId();
            tv_qiyeid.setText(costTypeList.get(0).getAccountName());//设置公司账号
        }
        // Income is allowed when either of the first two codes is granted, and expense when either
        // of the next two is. The four branches below cover each combination.
        if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_ss")
                || Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_ys"))
        {
            if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_sz")
                    || Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_yz"))
            {

                // Both toggles are shown here and souRuTag keeps its initial "1", so the screen
                // opens on income.
                tv_oasz_bOne.setVisibility(View.VISIBLE);
                tv_oasz_bTwo.setVisibility(View.VISIBLE);
                tv_oasz_bThree.setVisibility(View.GONE);
                sc_oasz.setVisibility(View.VISIBLE);
                tv_oasz_count.setVisibility(View.VISIBLE);
                tv_oasz_save.setVisibility(View.VISIBLE);
                ll_oasz_background.setVisibility(View.GONE);
            } else
            {
                // Income only: the toggles are replaced by a fixed 收入 label and the type is forced
                // to "1".
                souRuTag ="1";
                tv_oasz_bOne.setVisibility(View.GONE);
                tv_oasz_bTwo.setVisibility(View.GONE);
                tv_oasz_bThree.setVisibility(View.VISIBLE);
                tv_oasz_bThree.setText("收入");
                sc_oasz.setVisibility(View.VISIBLE);
                tv_oasz_count.setVisibility(View.VISIBLE);
                tv_oasz_save.setVisibility(View.VISIBLE);
                ll_oasz_background.setVisibility(View.GONE);
            }
        } else
        {
            if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_sz")
                    || Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_yz"))
            {
                // Expense only: the toggles are replaced by a fixed 支出 label and the type is
                // forced to "2".
                souRuTag ="2";
                tv_oasz_bOne.setVisibility(View.GONE);
                tv_oasz_bTwo.setVisibility(View.GONE);
                tv_oasz_bThree.setVisibility(View.VISIBLE);
                tv_oasz_bThree.setText("支出");
                sc_oasz.setVisibility(View.VISIBLE);
                tv_oasz_count.setVisibility(View.VISIBLE);
                tv_oasz_save.setVisibility(View.VISIBLE);
                ll_oasz_background.setVisibility(View.GONE);

            } else
            {

                // With neither permission, the form, the total and the save button are hidden and
                // only the background is shown.
                sc_oasz.setVisibility(View.GONE);
                tv_oasz_count.setVisibility(View.GONE);
                tv_oasz_save.setVisibility(View.GONE);
                ll_oasz_background.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 返回收支列表
     * @return
     */
    public List<AddIncomeAndExpenditureBean> getBalanceSheetList()
    {
        // Returns the field itself rather than a copy, so callers that add or remove entries
        // change what save will send.
        return balanceSheetList;
    }

    /**
     * 时间选择控件，获取时间
     * chooseTime() - 时间控件
     * @param nowTime
     * @param view
     */
    private void chooseTime(String nowTime, final TextView view)
    {
        // The keyboard is closed first so it does not cover the picker.
        Utils.closeInPut(getActivity());
        // The boolean array enables year, month and day and disables hour, minute and second.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date,View v)//选中事件回调
            {
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");  //选中的时间
                // A formatted date containing "1900" is ignored, which leaves both the label and
                // needLiveTime unchanged.
                if (time.contains("1900"))
                {

                } else
                {
                    view.setText(time);
                    needLiveTime=time;
                    // The rows are rebuilt because every row prints needLiveTime.
                    refresh();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        // The picker opens on the current system date.
        pvTime.setDate(Calendar.getInstance());// 默认显示系统当前时间
        pvTime.show();
    }

    /**
     * 刷新界面
     */
    private void refresh()
    {
        // Rebuilds every row from balanceSheetList in list order, using the contract item layout.
        // addView also re-evaluates whether the company account row is shown.
        ll_oasz_sz_list.removeAllViews();
        for (AddIncomeAndExpenditureBean addSZ : balanceSheetList)
        {
            View v = View.inflate(mContext, R.layout.item_contractincomeandexpenditure, null);
            addView(addSZ, v);
            ll_oasz_sz_list.addView(v);
        }
    }

    /**
     * 添加业主收支
     */
    private void addOwnerSZ()
    {
        // Sends the whole batch in one call: owner id, type, batch date, the entry list and the
        // company account id.
        String url = NetUrl.ADD_OWNER_SZ;
        JSONObject paramsJSON = new JSONObject();
        try
        {
            // yezhuId is set only by the owner picker result (request 5), so it stays null until
            // an owner is chosen.
            paramsJSON.put("yezhuId", yezhuId);
            paramsJSON.put("type", souRuTag);
            paramsJSON.put("shouFuTime", needLiveTime);
            // The bean list is put into the JSON object as-is.
            paramsJSON.put("balanceSheetList", balanceSheetList);
            paramsJSON.put("corporateAccountId",qiyeId);
            Log.e("TAG------", "获取合同列表URL：" + url);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface()
        {
            @Override
            public void onSuccess(String response)
            {
                Log.e("TAG------", "获取合同列表返回：" + response);
                try
                {
                    // Success is only acted on when Utils.jsonResult yields "200". Any other
                    // result, or an exception while handling the response, leaves this screen open
                    // without a message from this method.
                    if ("200".equals(Utils.jsonResult(mContext, response)))
                    {
                        Utils.showToast(mContext, "添加成功!");
                        // When the income/expense list screen exists, lists 0 and 2 are reloaded
                        // and page 2 is selected. Otherwise, if the owner contract details screen
                        // exists, its forBack is called instead.
                        if (IncomeAndExpenditureActivity.instance!=null){
                            IncomeAndExpenditureActivity.instance.getListData(0);
                            IncomeAndExpenditureActivity.instance.getListData(2);
                            IncomeAndExpenditureActivity.instance.choosePager(2);
                        }else if (OwnerContractDetailsActivity.instance!=null){
                            OwnerContractDetailsActivity.instance.forBack();
                        }

                        // The global add screen hosting this fragment is finished after a
                        // successful save.
                        if (AddIncomeAndExpenditureGlobalActivity.instance!=null){
                            AddIncomeAndExpenditureGlobalActivity.instance.finish();
                        }

                    }
                } catch (Exception e)
                {

                }

            }

            @Override
            public void onFailure()
            {
                // Network failure only shows a toast, so the entered batch stays on screen and can
                // be sent again.
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 再回调接收
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a cancelled picker, is ignored for both request codes.
        if (requestCode == 5&&data!=null) //业主添加
        {
            try
            {
                if (data.getSerializableExtra("staffInfo")!=null)
                {
                     // The owner arrives as the serializable extra "staffInfo". A failed cast or
                     // read lands in the catch block and shows a toast.
                     yezhu = (YeZhu) data.getSerializableExtra("staffInfo");
                    if (StringUtil.isNotEmpty(yezhu.getFangZhuName()))
                    {
                        // Shown as the name followed by a space and the phone number. yezhuId is
                        // only updated when the returned id is non-empty.
                        tv_oasz_name.setText(yezhu.getFangZhuName()+" "+yezhu.getFangZhuPhone());
                    }
                    if (StringUtil.isNotEmpty(yezhu.getId()))
                    {
                        yezhuId = yezhu.getId();
                    }
                }
            } catch (Exception e)
            {
                Utils.showToast(getActivity(), "未获取到签约人信息");
            }
        }else if (requestCode == Constants.ADD_SZ&&data!=null) //收支添加/修改
        {
            // The editor returns the bean under "addSZ", plus an isModify flag and an isDelete
            // flag.
            AddIncomeAndExpenditureBean addSZ = (AddIncomeAndExpenditureBean) data.getSerializableExtra("addSZ");
            String isModify = data.getStringExtra("isModify");
            String isDelete = data.getStringExtra("isDelete");
            // A new entry is appended to the list and gets a fresh row, which is added at the end
            // so row order keeps matching list order.
            if ("add".equals(isModify))
            {
                this.getBalanceSheetList().add(addSZ);
                View v = View.inflate(mContext, R.layout.item_income_and_expenditure, null);
                addView(addSZ, v);
                setCound();
                ll_oasz_sz_list.addView(v);
            } else if ("modify".equals(isModify))
            {
                if (isDelete.equals("isDelete"))
                {
                    // view here is the row stored by the row click in addView. Its tag is the
                    // bean, so the matching entry is removed along with the row.
                    ll_oasz_sz_list.removeView(view);
                    this.getBalanceSheetList().remove(view.getTag());
                    setCound();
                } else
                {
                    // Entries are matched by getId(), and the match is replaced in place and
                    // rebound onto the same row. set does not change the list's size, so the
                    // for-each iterator stays valid.
                    for (AddIncomeAndExpenditureBean addSZ1 : this.getBalanceSheetList())
                    {
                        if (addSZ.getId().equals(addSZ1.getId()))
                        {
                            this.getBalanceSheetList().set(this.getBalanceSheetList().indexOf(addSZ1), addSZ);
                            addView(addSZ, view);
                        }
                    }
                }
                setCound();
            }
        }
    }

    /**
     * 填充收支条目视图
     */
    private void addView(final AddIncomeAndExpenditureBean addSZ, final View vItem)
    {
        // The row layouts are expected to provide every one of these ids.
        LinearLayout ll_pis_itemtm = (LinearLayout) vItem.findViewById(R.id.ll_pis_itemtm);
        TextView tv_pis_sz_state = (TextView) vItem.findViewById(R.id.tv_pis_sz_state);
        TextView tv_pis_moneyType = (TextView) vItem.findViewById(R.id.tv_ipi_zujname);
        TextView tv_pis_price = (TextView) vItem.findViewById(R.id.tv_pis_price);
        TextView tv_pis_sk_time = (TextView) vItem.findViewById(R.id.tv_pis_sk_time);
        TextView tv_pis_fy_time = (TextView) vItem.findViewById(R.id.tv_pis_fy_time);
        TextView tv_pis_note = (TextView) vItem.findViewById(R.id.tv_pis_note);
        Button but_qif_szdelete = (Button) vItem.findViewById(R.id.but_qif_szdelete);
        // The bean is stored as the row's tag so onActivityResult can find the entry from the row
        // alone.
        vItem.setTag(addSZ);
        ll_pis_itemtm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The clicked row is stored in the field so the edit result can target it. The
                // editor receives the current type and this entry.
                view = vItem;
                Bundle  bundle = new Bundle();
                bundle.putSerializable("isModify", "modify");
                bundle.putSerializable("type", souRuTag);
                bundle.putSerializable("modeType", "yz");
                bundle.putSerializable("AddIncomeAndExpenditureBean", addSZ);
                startActivityForResult(new Intent(mContext, AddIncomeAndExpenditureActivity.class).putExtras(bundle), Constants.ADD_SZ);
            }
        });
        but_qif_szdelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Deletion only happens after the user confirms in this dialog.
                final AlertDialog isExit = new AlertDialog.Builder(getActivity()).create();
                isExit.setMessage("确定要删除这条收支信息？");
                isExit.setButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ll_oasz_sz_list.removeView(vItem);
                        getBalanceSheetList().remove(addSZ);
                        // Once no entries remain, the company account row is hidden and the
                        // selected account is cleared.
                        if (getBalanceSheetList().size()==0){
                            ll_qiyeid.setVisibility(View.GONE);
                            qiyeId="";
                        }else {
                            // After a delete, the company account row stays visible only if some
                            // remaining entry has indentType "2"; otherwise it is hidden and
                            // qiyeId cleared.
                            boolean hasActual = false;
                            for (int i = 0; i < getBalanceSheetList().size(); i++) {
                                if ("2".equals(getBalanceSheetList().get(i).getIndentType())) {
                                    hasActual = true;
                                }
                            }
                            if (!hasActual) {
                                ll_qiyeid.setVisibility(View.GONE);
                                qiyeId="";
                            }
                        }
                        setCound();
                        isExit.dismiss();
                    }
                });

                isExit.setButton2("取消", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        isExit.dismiss();
                    }
                });
                isExit.show();
            }
        });

        // IndentType "1" marks a pre-paid entry (预收 or 预支). "2" marks an actual one (实收 or 实支),
        // which reveals the company account row with a label that depends on souRuTag.
        if (StringUtil.isNotEmpty(addSZ.getIndentType())) {
            if ("1".equals(souRuTag) )
            {
                if ("1".equals(addSZ.getIndentType()))
                {
                    tv_pis_sz_state.setText("预收");
                    tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_blue));
                } else if ("2".equals(addSZ.getIndentType()))
                {
                    tv_pis_sz_state.setText("实收");
                    tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_red3));
                    ll_qiyeid.setVisibility(View.VISIBLE);
                    tv_qiyeid_name.setText("收款企业账号");
                    // If no account is chosen yet and accounts are loaded, the first account is
                    // selected by default.
                    if (!StringUtil.isNotEmpty(qiyeId) && costTypeList != null && costTypeList.size() > 0) setCostTypeList(costTypeList);
                }
            } else if ("2".equals(souRuTag))
            {
                if ("1".equals(addSZ.getIndentType()))
                {
                    tv_pis_sz_state.setText("预支");
                    tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_blue));
                } else if ("2".equals(addSZ.getIndentType()))
                {
                    tv_pis_sz_state.setText("实支");
                    tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_red3));
                    ll_qiyeid.setVisibility(View.VISIBLE);
                    tv_qiyeid_name.setText("付款企业账号");
                    if (!StringUtil.isNotEmpty(qiyeId) && costTypeList != null && costTypeList.size() > 0) setCostTypeList(costTypeList);
                }
            }
        } else
        {
            // Entries with no indent type show no status badge.
            tv_pis_sz_state.setVisibility(View.GONE);
        }

        /**
         * 金额,时间
         */
        if (StringUtil.isNotEmpty(needLiveTime))
        {
            // The date line shows the batch date from needLiveTime, labelled 收款日期 for income and
            // 付款日期 for expense.
            if ("1".equals(souRuTag))
            {
                tv_pis_sk_time.setText("收款日期：" + needLiveTime);
            } else if ("2".equals(souRuTag))
            {
                tv_pis_sk_time.setText("付款日期：" + needLiveTime);
            }
        }

        // The description, type name and amount are each written only when non-empty; the amount
        // gets a 元 suffix.
        if (StringUtil.isNotEmpty(addSZ.getDesc()))
        {
            tv_pis_note.setText("描述：" + addSZ.getDesc());
        }

        if (StringUtil.isNotEmpty(addSZ.getTypeName()))
        {
            tv_pis_moneyType.setText(addSZ.getTypeName()+"：");
        }
        if (StringUtil.isNotEmpty(addSZ.getMoney()))
        {
            tv_pis_price.setText(addSZ.getMoney()+"元");
        }

        /**
         * 费用周期
         */
        if (StringUtil.isNotEmpty(addSZ.getBeginTime())||StringUtil.isNotEmpty(addSZ.getEndTime()))
        {
            // Dashes become slashes, so a begin of yyyy-MM-dd shows as yyyy/MM/dd. Both dates are
            // joined with " - ", and if only one date exists it appears alone after the 费用周期
            // prefix.
            String time = "费用周期：";
            if (StringUtil.isNotEmpty(addSZ.getBeginTime()))
                time += addSZ.getBeginTime().replace("-", "/");
            if (StringUtil.isNotEmpty(addSZ.getEndTime()))
                if (StringUtil.isNotEmpty(addSZ.getBeginTime()))
                {
                    time += " - " + addSZ.getEndTime().replace("-", "/");
                } else
                {
                    time += addSZ.getEndTime().replace("-", "/");
                }
            tv_pis_fy_time.setText(time);
        }
    }

        /**
         * 设置笔数,金额
         */
    private void setCound()
    {
        // The total counts entries and sums their amounts as BigDecimal, so decimals are kept. For
        // example, entries of 100 and 250 show 共2笔，350元.
        int count = balanceSheetList.size();
        BigDecimal money = BigDecimal.ZERO;
        for (AddIncomeAndExpenditureBean addSZ1 : balanceSheetList)
        {
            // Each getMoney() must be a non-null decimal string, because new BigDecimal throws on
            // anything else. The sum keeps the largest scale among the amounts, so 100.50 plus 1
            // prints as 101.50.
            money = money.add(new BigDecimal(addSZ1.getMoney()));
        }
        tv_oasz_count.setText("共" + count + "笔，" + money + "元");
    }

    /**
     * Also called from addView to pick a default account. It uses tv_qiyeid, so it needs initView
     * to have run first.
     */
    public void setCostTypeList(List<DictionaryBean> costTypeList) {
        this.costTypeList = costTypeList;
        // The first account becomes the selection, so the list must hold at least one entry.
        DictionaryBean dictionaryBean = costTypeList.get(0);
        tv_qiyeid.setText(dictionaryBean.getAccountName());//设置公司账号
        qiyeId=dictionaryBean.getId();
    }
}
