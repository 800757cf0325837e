/*
 * Collects one debit record and posts it to NetUrl.ADD_DEBIT_SZ. The record holds an employee, an
 * expense date, a repayment date, an amount, a note, optional photos and, for entry type "2", a
 * paying company account. initData's permission checks decide whether the user may toggle between
 * two entry types, is fixed to one, or sees no form at all. All taps go through one onClick, and
 * the person and photo pickers report back through onActivityResult with request codes 5 and 1.
 * The account list comes only from outside via setCostTypeList. A successful save refreshes
 * IncomeAndExpenditureActivity and finishes AddIncomeAndExpenditureGlobalActivity through their
 * static instance fields.
 */
package com.ralnedor.pms.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.AddIncomeAndExpenditureGlobalActivity;
import com.ralnedor.pms.ui.activity.IncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.SelectPersonActivity;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddDebitIncomeAndExpenditureGlobalFragment extends Fragment implements View.OnClickListener {
    /**
     * Root view inflated in onCreateView; initView looks up every child view from it, so it must
     * be assigned first.
     */
    private View view;
    private TextView tv_hasz_bOne, tv_hasz_bTwo, tv_hasz_bThree,
            tv_hasz_zcTime, tv_hasz_sfkTime, tv_hasz_save, tv_oas_name, tv_qiyeid,tv_qiyeid_name;
    private ScrollView sc_hasz;
    private LinearLayout ll_qiyeid;

    private PhotoHorizontalScrollView dhs_asz_photo; //   图片
    //底部没有权限时候的显示
    private LinearLayout ll_hasz_background;

    private Context mContext;
    /**
     * Snapshot of the form values copied from the views when save is tapped and read afterwards by
     * addHouseSZ.
     */
    private String uerName, zcDate, jine, skDate, mContents, qiyeId;

    /**
     * Entry type sent as indentType, either "1" or "2"; only "2" shows the company-account row,
     * and the toggle for "1" clears qiyeId.
     */
    private String souRuTag = "1";

    private EditText et_hasz_sfkName, et_asz_note;
    private String needLiveTime = "";
    /**
     * Id of the chosen employee, sent as jjrUserId; it stays "" until the person picker returns a
     * non-empty id.
     */
    String quanyueRenId = "";

    /**
     * Stays null until setCostTypeList is called; onClick checks for null or empty before using
     * it.
     */
    private List<DictionaryBean> costTypeList; // 企业账号列表
    private Personnel user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initData and initOnclickListenter, because both use the view
        // fields it assigns.
        view = inflater.inflate(R.layout.fragment_adddebitincomeandexpenditureglobal, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    /*
     * 控件初始化
     * */
    private void initView() {
        tv_oas_name = (TextView) view.findViewById(R.id.tv_oasz_name);   // 员工选择

        tv_hasz_bOne = (TextView) view.findViewById(R.id.tv_hasz_bOne);
        tv_hasz_bTwo = (TextView) view.findViewById(R.id.tv_hasz_bTwo);
        tv_hasz_bThree = (TextView) view.findViewById(R.id.tv_hasz_bThree);

        sc_hasz = (ScrollView) view.findViewById(R.id.sc_hasz);

        ll_hasz_background = (LinearLayout) view.findViewById(R.id.ll_hasz_background);

        tv_hasz_zcTime = (TextView) view.findViewById(R.id.tv_hasz_zcTime); //  支出时间

        et_hasz_sfkName = (EditText) view.findViewById(R.id.et_hasz_sfkName); //  金额

        tv_hasz_sfkTime = (TextView) view.findViewById(R.id.tv_hasz_sfkTime);  //  还款时间
        et_asz_note = (EditText) view.findViewById(R.id.et_asz_note);
        tv_hasz_save = (TextView) view.findViewById(R.id.tv_hasz_save);            //  保存
        ll_qiyeid = (LinearLayout) view.findViewById(R.id.ll_qiyeid);
        tv_qiyeid = (TextView) view.findViewById(R.id.tv_qiyeid);
        tv_qiyeid_name = (TextView) view.findViewById(R.id.tv_qiyeid_name);
        dhs_asz_photo = (PhotoHorizontalScrollView) view.findViewById(R.id.dhs_asz_photo);     //  相片
        // Both date fields start on today's date in yyyy-MM-dd, the same pattern chooseTime
        // writes, so saved dates share one format.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new java.util.Date());
        tv_hasz_zcTime.setText(date);
        tv_hasz_sfkTime.setText(date);

    }

    /*
     * 控件监听
     * */
    private void initOnclickListenter() {

        // tv_hasz_bThree gets no listener; initData uses it only as a fixed label when a single
        // entry type is allowed.
        tv_hasz_bOne.setOnClickListener(this);
        tv_hasz_bTwo.setOnClickListener(this);

        tv_hasz_sfkTime.setOnClickListener(this);
        tv_hasz_save.setOnClickListener(this);
        tv_oas_name.setOnClickListener(this);
        tv_hasz_zcTime.setOnClickListener(this);
        ll_qiyeid.setOnClickListener(this);


        // The photo picker is started with request code 1, which onActivityResult matches to
        // append the chosen photos.
        dhs_asz_photo.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getActivity(), PhotoSelectorActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivityForResult(intent1, 1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.tv_hasz_bOne:

                tv_hasz_bOne.setTextColor(getResources().getColor(R.color.white));
                tv_hasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                tv_hasz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                tv_hasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                // Choosing type "1" hides the account row and clears qiyeId, so no account id is
                // sent for this type.
                souRuTag = "1";
                ll_qiyeid.setVisibility(View.GONE);
                qiyeId = "";
                break;
            case R.id.tv_hasz_bTwo:

                tv_hasz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                tv_hasz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                tv_hasz_bTwo.setTextColor(getResources().getColor(R.color.white));
                tv_hasz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                souRuTag = "2";
                ll_qiyeid.setVisibility(View.VISIBLE);
                tv_qiyeid_name.setText("付款企业账号");

                // Defaults to the first account when the list is loaded; otherwise qiyeId keeps
                // whatever value it had before.
                if (costTypeList != null && !costTypeList.isEmpty()) {
                    qiyeId = costTypeList.get(0).getId();

                    tv_qiyeid.setText(costTypeList.get(0).getAccountName());
                }
                break;

            case R.id.tv_hasz_sfkTime:
                chooseTime(tv_hasz_sfkTime.getText().toString(), tv_hasz_sfkTime);
                break;
            case R.id.ll_qiyeid:

                // With no accounts loaded, it asks the host activity to fetch them and shows a
                // toast. The list is filled only through setCostTypeList, so the dialog opens on a
                // later tap.
                if (costTypeList != null && costTypeList.size() != 0) {
                    showListDialog(costTypeList, tv_qiyeid);
                } else {
                    Utils.showToast(mContext, "正在获取企业账号!");
                    AddIncomeAndExpenditureGlobalActivity.instance.getCompanyId();
                }

                break;
            case R.id.tv_hasz_save:
                // Checks run in the order employee, expense date, repayment date, amount. The
                // first empty one shows a toast and returns without sending. The employee check
                // reads the displayed name, not quanyueRenId.
                uerName = tv_oas_name.getText().toString().trim();
                zcDate = tv_hasz_zcTime.getText().toString();
                jine = et_hasz_sfkName.getText().toString().trim();
                skDate = tv_hasz_sfkTime.getText().toString();
                mContents = et_asz_note.getText().toString();
                if (!StringUtil.isNotEmpty(uerName)) {
                    Utils.showToast(mContext, "请选择员工!");
                    return;
                }
                if (!StringUtil.isNotEmpty(zcDate)) {
                    Utils.showToast(mContext, "请选择支出日期!");
                    return;
                }
                if (!StringUtil.isNotEmpty(skDate)) {
                    Utils.showToast(mContext, "请选择还款日期!");
                    return;
                }
                if (!StringUtil.isNotEmpty(jine)) {
                    Utils.showToast(mContext, "请填写金额!");
                    return;
                }
                addHouseSZ();
                break;
            case R.id.tv_oasz_name:

                Intent intent = new Intent();
                intent.setClass(mContext, SelectPersonActivity.class);
                // Request code 5 is matched in onActivityResult to read the chosen Personnel.
                startActivityForResult(intent, 5);
                break;

            case R.id.tv_hasz_zcTime:

                chooseTime(tv_hasz_zcTime.getText().toString(), tv_hasz_zcTime);
                break;
        }
    }

    /**
     * 选择 企业账号
     *
     * @param list
     * @param textView
     */
    public void showListDialog(final List<DictionaryBean> list, final TextView textView) {
        // Builds one sheet item per account, in list order; picking an item writes its name into
        // textView and its id into qiyeId. Duplicate names appear as separate items.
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
        // With both permissions the two toggles show and souRuTag keeps its current value, "1"
        // unless a toggle was tapped. With only fq_cw_jhsz_yz the type is fixed to "1", and with
        // only fq_cw_jhsz_sz it is fixed to "2". With neither, the form and save button are hidden
        // and the placeholder is shown.
        if (Utils.havePermissions(mContext, false, "fq_cw_jhsz_sz")
                && Utils.havePermissions(mContext, false, "fq_cw_jhsz_yz")) {
            tv_hasz_bOne.setVisibility(View.VISIBLE);
            tv_hasz_bTwo.setVisibility(View.VISIBLE);
            tv_hasz_bThree.setVisibility(View.GONE);
            sc_hasz.setVisibility(View.VISIBLE);
            tv_hasz_save.setVisibility(View.VISIBLE);
            ll_hasz_background.setVisibility(View.GONE);
        } else if (Utils.havePermissions(mContext, false, "fq_cw_jhsz_yz")) {
            souRuTag = "1";
            tv_hasz_bOne.setVisibility(View.GONE);
            tv_hasz_bTwo.setVisibility(View.GONE);
            tv_hasz_bThree.setVisibility(View.VISIBLE);
            tv_hasz_bThree.setText("预支");
            sc_hasz.setVisibility(View.VISIBLE);
            tv_hasz_save.setVisibility(View.VISIBLE);
            ll_hasz_background.setVisibility(View.GONE);
        } else if (Utils.havePermissions(mContext, false, "fq_cw_jhsz_sz")) {
            souRuTag = "2";
            tv_hasz_bOne.setVisibility(View.GONE);
            tv_hasz_bTwo.setVisibility(View.GONE);
            tv_hasz_bThree.setVisibility(View.VISIBLE);
            tv_hasz_bThree.setText("实支");
            sc_hasz.setVisibility(View.VISIBLE);
            tv_hasz_save.setVisibility(View.VISIBLE);
            ll_hasz_background.setVisibility(View.GONE);
        } else {
            sc_hasz.setVisibility(View.GONE);
            tv_hasz_save.setVisibility(View.GONE);
            ll_hasz_background.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 选择时间
     */
    private void chooseTime(String nowTime, final TextView view) {
        // Hides the soft keyboard before the picker is built and shown.
        Utils.closeInPut(getActivity());
        TimePickerView pvTime = new TimePickerView.Builder(getActivity()
                , new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A formatted date containing "1900" is ignored, leaving both the target view and
                // needLiveTime unchanged.
                if (!time.contains("1900")) {
                    view.setText(time);
                    needLiveTime = time;
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20).setTitleText("选择时间").isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        // setType limits the picker to year, month and day, matching the yyyy-MM-dd text it
        // writes.
        pvTime.returnData();
        // The picker always opens on the current date; the nowTime argument is not applied to it.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 添加借支收支
     */
    private void addHouseSZ() {
        String url = NetUrl.ADD_DEBIT_SZ;
        // Values come from the snapshot taken in onClick. money is the amount string as typed, and
        // corporateAccountId is qiyeId, which is null if no account was ever assigned.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("jjrUserId", quanyueRenId);
            paramsJSON.put("indentType", souRuTag);
            paramsJSON.put("predictTime", zcDate);
            paramsJSON.put("returnTime", skDate);
            paramsJSON.put("desc", mContents);
            paramsJSON.put("money", jine);
            paramsJSON.put("corporateAccountId", qiyeId);
            paramsJSON.put("picList", dhs_asz_photo.getPhotos());
            Log.e("TAG------", "获取合同列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(getActivity(), url,
                paramsJSON, false, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("TAG------", "获取合同列表返回：" + result);
                        try {
                            // Only the code "200" from Utils.jsonResult counts as success; for any
                            // other code this callback does nothing further itself.
                            if ("200".equals(Utils.jsonResult(mContext, result))) {
                                Utils.showToast(mContext, "添加成功!");
                                // On the list screen, tabs 0 and 3 are reloaded and page 3 is
                                // selected. Each static instance is null-checked, since either
                                // activity may no longer exist.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the Personnel from the "staffInfo" entry of the "bundle" extra. The name and id
        // are each updated only when non-empty, so an empty id keeps the previous selection's id.
        // A failing cast ends in the toast.
        if (requestCode == 5 && data != null) {
            try {
                if (data.getBundleExtra("bundle") != null &&
                        data.getBundleExtra("bundle").get("staffInfo") != null) {
                    user = (Personnel) data.getBundleExtra("bundle").get("staffInfo");
                    if (StringUtil.isNotEmpty(user.getNickName())) {
                        tv_oas_name.setText(user.getNickName());
                    }
                    if (StringUtil.isNotEmpty(user.getId())) {
                        quanyueRenId = user.getId();
                    }
                }
            } catch (Exception e) {
                Utils.showToast(getActivity(), "未获取到签约人信息");
            }
        }

        // Photos are taken only on RESULT_OK with a non-empty "photos" list and are appended to
        // the strip through forAddPhotoCut.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null
                && data.getExtras() != null) {
            @SuppressWarnings("unchecked")
            List<PhotoModel> photos = (List<PhotoModel>) data
                    .getExtras().getSerializable("photos");
            if (photos != null && !photos.isEmpty()) {
                dhs_asz_photo.forAddPhotoCut(photos);
            }
        }
    }

    /**
     * The list must be non-empty, because get(0) throws on an empty one. It preselects the first
     * account and sets qiyeId whatever entry type is currently chosen.
     */
    public void setCostTypeList(List<DictionaryBean> costTypeList) {
        this.costTypeList = costTypeList;
        DictionaryBean dictionaryBean = costTypeList.get(0);
        tv_qiyeid.setText(dictionaryBean.getAccountName());

        qiyeId = dictionaryBean.getId();
    }
}
