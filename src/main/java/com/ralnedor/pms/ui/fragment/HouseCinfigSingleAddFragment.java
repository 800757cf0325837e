/*
 * Builds a form for adding one furnishing or asset record to a selected room and posts it to the
 * server. onCreateView binds the views, starts three dictionary downloads and a supplier download,
 * and creates the save listener. Picker dialogs write the chosen label into a TextView's text and
 * the chosen id into its tag, and the room tags record the selected room in three fields. When the
 * host calls save() on the listener from getHouseConfingSaveListener, getEditSubstance checks
 * those values, builds a single AddHousePeizhiBean and sends it, and a success reply broadcasts
 * and finishes the activity.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.AddHousePeizhiBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.Ren;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.HouseConfingSaveListener;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HouseCinfigSingleAddFragment extends Fragment implements View.OnClickListener {
    private View view;
    private Context mContext;


    private TextView tv_fash_goodsname,tv_fash_brand,tv_fash_supplier,tv_fash_purchasetime,tv_fash_overduedate;//配置名称、品牌、供应商、购入时间、保质期
    private EditText et_fash_asetsmode,et_fash_unitPrice,et_fash_asetsstandard,et_fash_warrantyphone,et_fash_note;//资产型号、单价、资产规格、保修电话、备注
    private TagFlowLayout   tfl_fash_flowlayout;
    private ImageView iv_fash_yuyinnote;
    private TextView tv_fash_gscompany, tv_fash_gsowner, tv_fash_type;
    /**
     * True means the company side of the ownership toggle is active; it starts true to match the
     * first branch of setGuiSuView and is read in getEditSubstance to pick the ownership name and
     * type.
     */
    private boolean isGuSuSelect = true;
    //被选中添加项
    private String selectFangJianName, selectHoueId, selectParentHoueId;
    /**
     * Filled asynchronously by getZiDian for choose values "1", "2" and "3" in that order; they
     * stay null until the matching reply arrives, which onClick checks before opening a dialog.
     */
    private List<DictionaryBean> mListGoodsType, mListGoodsName, mListGoodsBrand;
    private List<Ren> mListSupplier;
    /**
     * Rebuilt on every save: cleared, then given at most one bean, and sent whole as the request's
     * peiZhiList.
     */
    private List<AddHousePeizhiBean> mListAddHouseConfig = new ArrayList<>();

    /**
     * Created in saveInfo during initData, so this getter returns null if called before
     * onCreateView has run.
     */
    private HouseConfingSaveListener houseConfingSaveListener;


    public HouseConfingSaveListener getHouseConfingSaveListener() {
        return houseConfingSaveListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        view =inflater.inflate(R.layout.fragment_add_single_houseconfig, container, false);
        mContext = getActivity();

        // initView must run first because initData and initOnclickListenter both use the views it
        // binds.
        initView();
        initData();
        initOnclickListenter();


        return view;
    }

    protected void initView() {
        tfl_fash_flowlayout= (TagFlowLayout) view.findViewById(R.id.tfl_fash_flowlayout);
        tv_fash_gscompany = (TextView) view.findViewById(R.id.tv_fash_gscompany);
        tv_fash_gsowner = (TextView) view.findViewById(R.id.tv_fash_gsowner);
        tv_fash_type= (TextView) view.findViewById(R.id.tv_fash_type);
        tv_fash_goodsname= (TextView) view.findViewById(R.id.tv_fash_goodsname);
        tv_fash_brand= (TextView) view.findViewById(R.id.tv_fash_brand);
        tv_fash_supplier= (TextView) view.findViewById(R.id.tv_fash_supplier);
        et_fash_asetsmode= (EditText) view.findViewById(R.id.et_fash_asetsmode);
        et_fash_unitPrice=(EditText) view.findViewById(R.id.et_fash_unitPrice);
        et_fash_asetsstandard= (EditText) view.findViewById(R.id.et_fash_asetsstandard);
        tv_fash_purchasetime=(TextView) view.findViewById(R.id.tv_fash_purchasetime);
        tv_fash_overduedate= (TextView) view.findViewById(R.id.tv_fash_overduedate);
        et_fash_warrantyphone=(EditText) view.findViewById(R.id.et_fash_warrantyphone);
        et_fash_note= (EditText) view.findViewById(R.id.et_fash_note);
        iv_fash_yuyinnote=(ImageView)view.findViewById(R.id.iv_fash_yuyinnote);

    }
    /**
     * Starts the dictionary and supplier requests only when a network is available; if not, the
     * lists stay null and the click handlers retry on demand.
     */
    protected void initData(){
        if (Utils.isNetworkAvailable(getActivity())) {
            // Loop values i = 0, 1, 2 become choose "1", "2", "3", the three codes getZiDian maps
            // to its request marks.
            for (int i = 0; i < 3; i++) {
                getZiDian(""+(i + 1));
            }
            getSupplierData();
        }

        // Runs regardless of network state, so the save listener always exists once the view is
        // created.
        saveInfo();


        // Any inserted chunk that contains a character in the pattern's ranges is dropped whole;
        // returning null keeps the input unchanged.
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {

                Matcher emojiMatcher = emoji.matcher(source);

                // find() checks the whole source, so pasting text with one matching character
                // discards the entire paste, not just that character.
                if (emojiMatcher.find())
                {
                    return "";
                }

                return null;
            }
        };
        // Replaces the note field's filter array, so this emoji filter is the only filter on it.
        et_fash_note.setFilters(new InputFilter[]{emojiFilter});

    }
    private View getView(int id){return view.findViewById(id);}
    protected void initOnclickListenter(){

        tv_fash_gscompany.setOnClickListener(this);
        tv_fash_gsowner.setOnClickListener(this);
        tv_fash_type.setOnClickListener(this);
        tv_fash_goodsname.setOnClickListener(this);
        tv_fash_brand.setOnClickListener(this);
        tv_fash_supplier.setOnClickListener(this);
        tv_fash_purchasetime.setOnClickListener(this);
        tv_fash_overduedate.setOnClickListener(this);
        iv_fash_yuyinnote.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The intent and bundle created above are not used by any branch.
        switch (v.getId()) {
            case R.id.tv_fash_gscompany:
                setGuiSuView(true);
                break;
            case R.id.tv_fash_gsowner:
                setGuiSuView(false);
                break;
            case R.id.tv_fash_type:
                // The three dictionary branches and the supplier branch share one pattern: when
                // the list is still empty, show a toast and request it again; otherwise open the
                // picker. The user must tap again after the reply arrives.
                if (mListGoodsType == null || mListGoodsType.size() == 0) {
                    Utils.showToast(getActivity(), "正在获取物品类型");
                    if (Utils.isNetworkAvailable(getActivity())) {
                        getZiDian("1");
                    }
                } else {
                    showListDialog(mListGoodsType, tv_fash_type);
                }
                break;
            case R.id.tv_fash_goodsname:
                if (mListGoodsName == null || mListGoodsName.size() == 0) {
                    Utils.showToast(getActivity(), "正在获取配置名称");
                    if (Utils.isNetworkAvailable(getActivity())) {
                        getZiDian("2");
                    }
                } else {
                    showListDialog(mListGoodsName, tv_fash_goodsname);
                }
                break;

            case R.id.tv_fash_brand:
                if (mListGoodsBrand == null || mListGoodsBrand.size() == 0) {
                    Utils.showToast(getActivity(), "正在获取品牌");
                    if (Utils.isNetworkAvailable(getActivity())) {
                        getZiDian("3");
                    }
                } else {
                    showListDialog(mListGoodsBrand, tv_fash_brand);
                }
                break;
            case R.id.tv_fash_supplier:
                if (mListSupplier == null || mListSupplier.size() == 0) {
                    Utils.showToast(getActivity(), "正在获取供应商");
                    if (Utils.isNetworkAvailable(getActivity())) {
                        getSupplierData();
                    }
                } else {
                    showSupplierListDialog(mListSupplier, tv_fash_supplier);
                }
                break;
            case R.id.tv_fash_purchasetime:
                // Passing the field's current text lets the picker open on the date already
                // chosen; an empty field opens on today.
                if (tv_fash_purchasetime != null && StringUtil.isNotEmpty(tv_fash_purchasetime.getText().toString())) {
                    chooseTime(tv_fash_purchasetime.getText().toString(), tv_fash_purchasetime, "购入时间");
                } else {
                    chooseTime(null, tv_fash_purchasetime, "购入时间");
                }
                break;
            case R.id.tv_fash_overduedate:
                if (tv_fash_overduedate != null && StringUtil.isNotEmpty(tv_fash_overduedate.getText().toString())) {
                    chooseTime(tv_fash_overduedate.getText().toString(), tv_fash_overduedate, "保质期");
                } else {
                    chooseTime(null, tv_fash_overduedate, "保质期");
                }
                break;
            case R.id.iv_fash_yuyinnote:
                // The dialog is given the note field, so any text it produces goes straight into
                // the note.
                XunFeiSoundDialog xunFeiyv=new XunFeiSoundDialog(getActivity(),et_fash_note);
                break;

        }
    }

    /**
     * Binds the room list to the tag layout. Each tag's view reflects the item's
     * isSelectHouseConfig flag, and the selection fields are set while views are built, so an item
     * that starts flagged "true" is already selected before any tap.
     */
    public void setHouseBetweenList(final List<HouseType> listBeen) {



            tfl_fash_flowlayout.setAdapter(new TagAdapter(listBeen) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_houseconfig_interchild, tfl_fash_flowlayout, false);
                    TextView tv_ihi_text = (TextView) view.findViewById(R.id.tv_ihi_text);
                    ImageView iv_ihi_button = (ImageView) view.findViewById(R.id.iv_ihi_button);

                    // Items with an empty room name get an inflated view whose text and icon are
                    // left unset.
                    if (listBeen != null && StringUtil.isNotEmpty(listBeen.get(position).getFangjianName())) {
                        tv_ihi_text.setText(listBeen.get(position).getFangjianName());

                        iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));

                        // If several items arrive flagged "true", the last one built sets the
                        // selection fields, so that item is the one saved.
                        if ("true".equals(listBeen.get(position).getIsSelectHouseConfig())) {
                            iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                            selectFangJianName = listBeen.get(position).getFangjianName();
                            selectHoueId = listBeen.get(position).getId();
                            selectParentHoueId = listBeen.get(position).getParentId();
                        }

                    }


                    return view;
                }
            });



        // Single selection: a tap marks the tapped tag and clears every other child's icon and
        // flag. Returning true tells the layout the click was handled.
        tfl_fash_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {


            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    try {
                        // The clicked view is compared with each child's inner item layout. Only
                        // the match becomes selected and updates the three selection fields, which
                        // getEditSubstance later reads.
                        if (view == parent.getChildAt(i).findViewById(R.id.ll_ihi_flyowitem)) {
                            ImageView iv_ihi_button = (ImageView) view.findViewById(R.id.iv_ihi_button);
                            iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                            listBeen.get(position).setIsSelectHouseConfig("true");
                            iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));

                            selectFangJianName = listBeen.get(position).getFangjianName();
                            selectHoueId = listBeen.get(position).getId();
                            selectParentHoueId = listBeen.get(position).getParentId();
                        } else {
                            // Clearing uses the child index i and sets the flag to an empty
                            // string, which the adapter treats as not selected.
                            ImageView iv_ihi_button = (ImageView) parent.getChildAt(i).findViewById(R.id.iv_ihi_button);
                            iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));
                            listBeen.get(i).setIsSelectHouseConfig("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                return true;
            }


            });
    }


    /**
     * Styles the two ownership buttons as a pair, with the active one in white text on the "down"
     * background, and stores the choice for saving.
     */
    private void setGuiSuView(boolean b) {
        if (b) {

            tv_fash_gscompany.setBackground(getResources().getDrawable(R.drawable.background_button_leftdown_green));
            tv_fash_gscompany.setTextColor(getResources().getColor(R.color.white));
            tv_fash_gsowner.setBackground(getResources().getDrawable(R.drawable.background_button_rightup_green));
            tv_fash_gsowner.setTextColor(getResources().getColor(R.color.green_up));

        } else {

            tv_fash_gscompany.setBackground(getResources().getDrawable(R.drawable.background_button_leftup_green));
            tv_fash_gscompany.setTextColor(getResources().getColor(R.color.green_up));
            tv_fash_gsowner.setBackground(getResources().getDrawable(R.drawable.background_button_rightdown_green));
            tv_fash_gsowner.setTextColor(getResources().getColor(R.color.white));
        }
        isGuSuSelect = b;
    }


    /**
     * Fetches one dictionary list. choose "1", "2" or "3" selects the request mark and, on
     * success, the field that receives the list: type, name or brand. Any other value sends an
     * empty mark and stores nothing.
     */
    public void getZiDian(final String choose) {
        String mark = "";
        if (choose.equals("1")) {
            mark = "a93440ec-dd8a-481c-81e5-adddbefaaeb0";
        } else if (choose.equals("2")) {
            mark = "8c37aabd-7185-4467-967b-5b3cab887505";
        } else if (choose.equals("3")) {
            mark = "b3e3d6cc-59cf-4d16-9f07-9114f5053842";
        }

        String url = NetUrl.GET_ZI_DIAN;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("mark", mark);
            Log.e("TAG------", "获取" + choose + "URL：" + url);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }


        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String returnStr) {

                try {
                    // A null result or a result without a list leaves the current field unchanged;
                    // a parse exception is swallowed, and failures are ignored.
                    ResultArray<DictionaryBean> tResultObj = JSON.parseObject(returnStr.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                    }.getType());

                    if (tResultObj == null) {
                        return;
                    }

                    if (tResultObj.getResult() == null || tResultObj.getResult().getList() == null) {
                        return;
                    }

                    // choose is final and captured, so each reply is stored in the list for the
                    // request that produced it, whatever order the three replies arrive in.
                    if (choose.equals("1")) {
                        mListGoodsType = tResultObj.getResult().getList();
                    } else if (choose.equals("2")) {
                        mListGoodsName = tResultObj.getResult().getList();
                    } else if (choose.equals("3")) {
                        mListGoodsBrand = tResultObj.getResult().getList();
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Loads the supplier list with no request body; mListSupplier is replaced only when the reply
     * has a non-null list.
     */
    public void getSupplierData() {
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_WORKERS_LIST, null, false, new
                AbHttpResponseListenerInterface() {

                    @Override
                    public void onSuccess(String returnStr) {
                        try {
                            ResultArray<Ren> renResultArray = JSON.parseObject(returnStr.toString(), new TypeToken<ResultArray<Ren>>() {
                            }.getType());


                            if (renResultArray == null) {

                                return;
                            }

                            if (renResultArray.getResult() == null || renResultArray.getResult().getList() == null) {

                                return;
                            }
                            mListSupplier = renResultArray.getResult().getList();

                        } catch (Exception e) {
                        }


                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * Adds one sheet item per dictionary entry. Picking an item writes the entry's key as text and
     * its id as the tag; getEditSubstance requires both for the type, name and brand fields.
     */
    public void showListDialog(List<DictionaryBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);

        for (final DictionaryBean ziDian : list) {
            dialog.addSheetItem(ziDian.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(ziDian.getKey());
                            // The tag carries the id sent to the server; the visible text only
                            // labels it.
                            textView.setTag(ziDian.getId());
                        }
                    });
        }

        dialog.show();
    }


    /**
     * Supplier version of showListDialog that uses the customer name as label and the id as tag.
     */
    public void showSupplierListDialog(List<Ren> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final Ren ren : list) {
            dialog.addSheetItem(ren.getCustomer(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(ren.getCustomer());
                            textView.setTag(ren.getId());
                        }
                    });
        }

        dialog.show();
    }

    /**
     * Opens a date picker on oldTime (parsed with DateUtils.calendarToStr) or on today. A
     * confirmed date is written as yyyy-MM-dd into textView.
     */
    private void chooseTime(String oldTime, final TextView textView, final String title) {
        // Closes the soft keyboard first so it does not cover the picker.
        Utils.closeInPut(getActivity());
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView
                .OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A formatted date containing "1900", for example 1900-01-01, is not written, and
                // the field keeps its previous text.
                if (!time.contains("1900")) textView.setText(time);

            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setTitleSize(20)
                .setTitleText(title).isCenterLabel(false).setSubmitColor(getResources().getColor
                (R.color.green_style)).setCancelColor(getResources().getColor(R.color
                .green_style)).build();
        pvTime.returnData();
        if (StringUtil.isNotEmpty(oldTime)) {
            pvTime.setDate(DateUtils.calendarToStr(oldTime));
        } else {
            pvTime.setDate(Calendar.getInstance());
        }

        pvTime.show();
    }

    /**
     * Wraps getEditSubstance in the listener exposed by getHouseConfingSaveListener, so the host
     * triggers validation and upload through save().
     */
    private void saveInfo(){
        houseConfingSaveListener=new HouseConfingSaveListener() {
            @Override
            public void save() {
                getEditSubstance();
            }
        };
    }

    /**
     * Validates the form and builds the upload bean. Room, type, name and brand are required and
     * checked in that order; the first one missing shows a toast and returns before anything is
     * sent. Price is always set and becomes an empty string when blank. Supplier, model, spec,
     * dates, phone and note are set only when filled.
     */
    private void getEditSubstance(){
        // Clearing first means a failed validation leaves the list empty rather than holding a
        // bean from an earlier attempt.
        mListAddHouseConfig.clear();
        AddHousePeizhiBean addHousePeiZhiBean = new AddHousePeizhiBean();
        // selectHoueId is set only by the room tags in setHouseBetweenList, so saving needs that
        // method to have been called and a room chosen.
        if (!StringUtil.isNotEmpty(selectHoueId)) {
            Utils.showToast(getActivity(), "请选择位置！");
            return;
        }

        addHousePeiZhiBean.setFangJianName(selectFangJianName);
        addHousePeiZhiBean.setHouseId(selectHoueId);
        addHousePeiZhiBean.setParentHouseId(selectParentHoueId);
        // Fixed values for a single item: a count of one, in use, not broken.
        addHousePeiZhiBean.setCount("1");
        addHousePeiZhiBean.setIsInuse("1");
        addHousePeiZhiBean.setIsBroken("0");

        addHousePeiZhiBean.setStatus("1");
        addHousePeiZhiBean.setIsDelete("1");
        addHousePeiZhiBean.setIsdelete("1");

        // Company ownership is sent as type "2" and owner ownership as type "1".
        if (isGuSuSelect) {
            addHousePeiZhiBean.setGuishuName("公司");
            addHousePeiZhiBean.setGuishuType("2");
        } else {
            addHousePeiZhiBean.setGuishuName("业主");
            addHousePeiZhiBean.setGuishuType("1");
        }
        // Text alone is not enough: the tag holding the id must also be set, which only the picker
        // dialogs do.
        if (!StringUtil.isNotEmpty(tv_fash_type.getText().toString()) || tv_fash_type.getTag() == null) {
            Utils.showToast(getActivity(), "请选择类型！");
            return;
        }
        addHousePeiZhiBean.setZhongLeiName(tv_fash_type.getText().toString());
        addHousePeiZhiBean.setZhongLeiId(tv_fash_type.getTag().toString());

        if (!StringUtil.isNotEmpty(tv_fash_goodsname.getText().toString()) || tv_fash_goodsname.getTag() == null) {
            Utils.showToast(getActivity(), "请选择物品名称！");
            return;
        }
        addHousePeiZhiBean.setPeiZhiKey(tv_fash_goodsname.getText().toString());
        addHousePeiZhiBean.setPeiZhiId(tv_fash_goodsname.getTag().toString());

        if (!StringUtil.isNotEmpty(tv_fash_brand.getText().toString()) || tv_fash_brand.getTag() == null) {
            Utils.showToast(getActivity(), "请选择品牌！");
            return;
        }
        addHousePeiZhiBean.setBrandId(tv_fash_brand.getTag().toString());
        addHousePeiZhiBean.setBrandName(tv_fash_brand.getText().toString());
        if(StringUtil.isNotEmpty(et_fash_unitPrice.getText().toString())){
            addHousePeiZhiBean.setPrice(et_fash_unitPrice.getText().toString());
        }else {
            addHousePeiZhiBean.setPrice("");
        }


        // The supplier is optional, but it is only sent when both the name text and the id tag are
        // present.
        if (StringUtil.isNotEmpty(tv_fash_supplier.getText().toString()) && tv_fash_supplier.getTag() != null) {
            addHousePeiZhiBean.setWorkerId(tv_fash_supplier.getTag().toString());
            addHousePeiZhiBean.setWorkerName(tv_fash_supplier.getText().toString());
        }
        if(StringUtil.isNotEmpty(et_fash_asetsmode.getText().toString())){
            addHousePeiZhiBean.setAssetModel(et_fash_asetsmode.getText().toString());
        }
        if(StringUtil.isNotEmpty(et_fash_asetsstandard.getText().toString())){
            addHousePeiZhiBean.setAssetSpecification(et_fash_asetsstandard.getText().toString());
        }
        if(StringUtil.isNotEmpty(tv_fash_purchasetime.getText().toString())){
            addHousePeiZhiBean.setBuyTime(tv_fash_purchasetime.getText().toString());
        }
        if(StringUtil.isNotEmpty(tv_fash_overduedate.getText().toString())){
            addHousePeiZhiBean.setQualityDate(tv_fash_overduedate.getText().toString());
        }
        if(StringUtil.isNotEmpty(et_fash_warrantyphone.getText().toString())){
            addHousePeiZhiBean.setQualityPhone(et_fash_warrantyphone.getText().toString());
        }
        if(StringUtil.isNotEmpty(et_fash_note.getText().toString())){
            addHousePeiZhiBean.setWpbz(et_fash_note.getText().toString());
        }

        // The upload runs only with a network; otherwise the bean stays in the list and nothing is
        // sent, with no toast.
        mListAddHouseConfig.add(addHousePeiZhiBean);
        if (Utils.isNetworkAvailable(getActivity())) {
            setSaveSingleHouseConfigData();
        }
    }

    /**
     * Sends the one-item list as peiZhiList. A status code of "200" shows a success toast,
     * broadcasts the "hoseconfigok" action and finishes the host activity; any other code shows
     * the server's msg.
     */
    private void setSaveSingleHouseConfigData() {
        String url = NetUrl.ADDHOUSESAVECONFIGDATA;
        JSONObject paramsJSON = new JSONObject();
        //掉接口
        paramsJSON.put("peiZhiList", mListAddHouseConfig);

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new
                AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String returnStr) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(returnStr);
                            JSONObject result = JSON.parseObject(jsonObject.getString
                                    ("result"));
                            JSONObject status = JSON.parseObject(jsonObject.getString
                                    ("status"));

                            String code = status.getString("code");
                            String msg = status.getString("msg");

                            // Comparing the literal first means a null code goes to the else
                            // branch instead of throwing.
                            if ("200".equals(code)) {
                                Utils.showToast(getActivity(), "物品添加成功");
                                Intent intent = new Intent("hoseconfigok");
                                getActivity().sendBroadcast(intent);
                                getActivity().finish();
                            } else {
                                Utils.showToast(getActivity(), msg);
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
