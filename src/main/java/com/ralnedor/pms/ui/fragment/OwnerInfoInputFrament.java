/*
 * Collects an owner's signing details in one form: name, phone, ID document, gender, emergency
 * contact, bank card, an optional agent, four proof photos, co-tenants and contract type. initData
 * fills the fields from personInfo, and the click handlers and text watchers update widgets and
 * two boolean flags. When the user taps next, getOwnerInfo copies every field into mYz_bean, and
 * toOperationOwnerData validates the values in order. Document type "1" then chains two server
 * checks, checkIdcard and blackListIdcard, before the OwnerSigningActivity pager moves to page 1.
 * Both setters must run before initData and before next is tapped, because personInfo and mYz_bean
 * are read without setup here.
 */
package com.ralnedor.pms.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.MySharerBean;
import com.ralnedor.pms.bean.MyYeZhuBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.enums.DocumentType;
import com.ralnedor.pms.eventbus.QianYueEvent;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.OwnerSigningActivity;
import com.ralnedor.pms.ui.activity.SearchActivity;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.BackCardUtils;
import com.ralnedor.pms.utils.PhotoProof;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业主基本信息输入
 */

public class OwnerInfoInputFrament extends BaseFragment implements View.OnClickListener {
    /**
     * The four photo slots are built in setView with request codes 1 to 4, which onActivityResult
     * uses to route picker results back to the right slot. getOwnerInfo reads them as sub-types
     * "0" to "3" of picture type "120".
     */
    private PhotoProof photoProofOne;
    private PhotoProof photoProofTwo;
    private PhotoProof photoProofThree;
    private PhotoProof photoProofFour;
    /**
     * Holds the bean from the most recent QianYueEvent. Each event replaces it, and the bean is
     * also appended to mList_sharer.
     */
    private MySharerBean mSharerbean;
    private View mZK_hezuren;
    /**
     * Kept in the same order as the child rows of ll_oii_cotenant, so the delete handler in initZK
     * can remove a row and its bean by one shared index.
     */
    private List<MySharerBean> mList_sharer;
    private int width;//控件的宽 从画面占用宽度  动态设置
    private MyYeZhuBean mYz_bean;
    private PersonInfo personInfo;
    /**
     * Nine bank names that line up by position with the index strings "0" to "8" in zk_Bank_index.
     */
    private String[] zk_Bank_name = {"工商银行", "建设银行", "农业银行",
            "中国银行", "交通银行", "招商银行",
            "邮政储蓄银行", "民生银行", "中信银行"};
    private String[] zk_Bank_index = {"0", "1", "2", "3", "4", "5", "6", "7", "8"};
    private boolean isHtType = true;//true:电子合同
    private boolean isGender = true;//true:男
    private String subType;

    /**
     * Must be set before the next button is tapped, because getOwnerInfo writes every form value
     * into this bean and the validation reads it back.
     */
    public void setYzBean(MyYeZhuBean bean) {
        this.mYz_bean = bean;
    }

    /**
     * Must be set before initData runs, which reads the house address from it without a null
     * check. The search result in onActivityResult also writes the house id and address into this
     * object.
     */
    public void setPersonInfo(PersonInfo info) {
        this.personInfo = info;
    }

    @Override
    protected int inflateView() {
        return R.layout.fragment_ownerinfoinput;
    }

    //注册eventbus
    @Override
    protected void createView() {
        // Pairs with the unregister in onDestroy so that QianYueEvent posts reach onQianYueEvent
        // only while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {

    }

    //填充业主信息
    @Override
    protected void initData() {
        // Mirrors the owner name into the payee-name field on every keystroke. Any later setText
        // on the name field, including the prefill below, overwrites the payee name too.
        gET(R.id.et_oii_name).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("tag", "beforeTextChanged: "+s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                gET(R.id.et_oii_shoukuanname).setText(s);
                Log.i("tag", "TextChanged: "+s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The list is created here, before any QianYueEvent is handled, because initZK adds to it.
        mList_sharer = new ArrayList<>();
        //默认显示签约界面
        gV(R.id.ll_oii_qianyue).setVisibility(View.VISIBLE);
        gV(R.id.bt_oii_next).setVisibility(View.VISIBLE);
        // This dereferences personInfo before the null check further down, so setPersonInfo must
        // already have been called.
        gTV(R.id.tv_lws_search).setText(personInfo.getHouseAddress());
        // setView has to run before getHtTypeDecision and before the picture prefill below, since
        // both use the PhotoProof objects it creates.
        setView();
        // Asynchronous. The sub-type for the first two photo slots is set only when the server
        // replies, which may be after the prefill below.
        getHtTypeDecision();
        // In this method a true result from StringUtil.isNotEmpty leads to filling the field with
        // that value. The validation in toOperationOwnerData negates the same call to detect a
        // missing value.
        if (personInfo != null) {
            if (StringUtil.isNotEmpty(personInfo.getHouseId()) && StringUtil.isNotEmpty(personInfo.getHouseAddress())) {
                gTV(R.id.tv_lws_search).setText(personInfo.getHouseAddress());
                gTV(R.id.tv_lws_search).setEnabled(false);
            }

            // isDaili "0" selects the paper-contract style; any other non-empty value selects the
            // electronic style. When the value is empty, the default isHtType true stays in
            // effect.
            if (StringUtil.isNotEmpty(personInfo.getIsDaili())) {
                if ("0".equals(personInfo.getIsDaili())) {
                    setHtTypeView(false);
                } else {
                    setHtTypeView(true);
                }
            }
            if (StringUtil.isNotEmpty(personInfo.getName())) {
                gTV(R.id.et_oii_name).setText(personInfo.getName());
            }
            if (StringUtil.isNotEmpty(personInfo.getPhone())) {
                gET(R.id.et_oii_phone).setText(personInfo.getPhone());
            }
            // The code is stored as the label's tag, so getOwnerInfo reads it back as the document
            // type. Codes other than "1" to "4" leave the label and tag untouched.
            if (StringUtil.isNotEmpty(personInfo.getCertificateType())) {
                switch (personInfo.getCertificateType()) {
                    case "1":
                        gTV(R.id.tv_oii_documentType).setText("身份证");
                        gTV(R.id.tv_oii_documentType).setTag("1");
                        gTV(R.id.tv_oii_zjname).setText("身份证号");
                        break;
                    case "2":
                        gTV(R.id.tv_oii_documentType).setText("护照");
                        gTV(R.id.tv_oii_zjname).setText("护照");
                        gTV(R.id.tv_oii_documentType).setTag("2");
                        break;
                    case "3":
                        gTV(R.id.tv_oii_documentType).setText("港澳通行证");
                        gTV(R.id.tv_oii_zjname).setText("港澳通行证");
                        gTV(R.id.tv_oii_documentType).setTag("3");
                        break;
                    case "4":
                        gTV(R.id.tv_oii_documentType).setText("台湾同胞证");
                        gTV(R.id.tv_oii_zjname).setText("台湾同胞证");
                        gTV(R.id.tv_oii_documentType).setTag("4");
                        break;
                }
            }
            if (StringUtil.isNotEmpty(personInfo.getSfzNo())) {
                gET(R.id.et_oii_document).setText(personInfo.getSfzNo());
            }
            if (StringUtil.isNotEmpty(personInfo.getGender())) {
                // Only "0" and "1" are mapped. Any other value keeps the default male selection
                // from isGender.
                if ("0".equals(personInfo.getGender())) {
                    setGenderView(false);
                } else if ("1".equals(personInfo.getGender())) {
                    setGenderView(true);
                }
            }
            //现签/续签/补签
            if (personInfo != null && StringUtil.isNotEmpty(personInfo.getXinQianAndXuQian()) || StringUtil.isNotEmpty(personInfo.getReset())) {
                // Reset "1" hides the house section and refills the emergency contact, bank, photo
                // and agent fields. The card name is written after the owner name, so it replaces
                // the copy made by the name watcher. For example, name "A" with card name "B" ends
                // with "B" in the payee field.
                if ("1".equals(personInfo.getReset())) {
                    gV(R.id.rl_lws_parent).setVisibility(View.GONE);//房源信息隐藏
                    if (StringUtil.isNotEmpty(personInfo.getEmergencyPeo())) {
                        gET(R.id.et_oii_urgentContacts).setText(personInfo.getEmergencyPeo());
                    }
                    if (StringUtil.isNotEmpty(personInfo.getEmergencyPeoPhone())) {
                        gET(R.id.et_oii_urgentPhone).setText(personInfo.getEmergencyPeoPhone());
                    }
                    if (StringUtil.isNotEmpty(personInfo.getCardName())) {
                        gET(R.id.et_oii_shoukuanname).setText(personInfo.getCardName());
                    }
                    if (StringUtil.isNotEmpty(personInfo.getCardNo())) {
                        gET(R.id.et_oii_bankNum).setText(personInfo.getCardNo());
                    }
                    if (StringUtil.isNotEmpty(personInfo.getCardType())) {
                        gET(R.id.et_oii_theBank).setText(personInfo.getCardType());
                    }
                    if (StringUtil.isNotEmpty(personInfo.getCardTypeZhihang())) {
                        gET(R.id.et_oii_bankBranch).setText(personInfo.getCardTypeZhihang());
                    }
                    // Only pictures of type "120" with a non-empty sub-type are placed. Sub-types
                    // "0" to "3" go to slots one to four, and any other sub-type is skipped.
                    if (personInfo.getPicList() != null && personInfo.getPicList().size() > 0) {
                        for (int i = 0; i < personInfo.getPicList().size(); i++) {
                            //类型120的图片按子类型0-3分到四个图片控件
                            if (StringUtil.isNotEmpty(personInfo.getPicList().get(i).getType())
                                    && "120".equals(personInfo.getPicList().get(i).getType()) &&
                                    StringUtil.isNotEmpty(personInfo.getPicList().get(i).getSubType())) {
                                if ("0".equals(personInfo.getPicList().get(i).getSubType())) {
                                    photoProofOne.setPhotoView(personInfo.getPicList().get(i));
                                } else if ("1".equals(personInfo.getPicList().get(i).getSubType())) {
                                    photoProofTwo.setPhotoView(personInfo.getPicList().get(i));
                                } else if ("2".equals(personInfo.getPicList().get(i).getSubType())) {
                                    photoProofThree.setPhotoView(personInfo.getPicList().get(i));
                                } else if ("3".equals(personInfo.getPicList().get(i).getSubType())) {
                                    photoProofFour.setPhotoView(personInfo.getPicList().get(i));
                                }
                            }
                        }
                    }
                    if (StringUtil.isNotEmpty(personInfo.getDailirenName())) {
                        gET(R.id.et_oii_wtname).setText(personInfo.getDailirenName());
                    }
                    if (StringUtil.isNotEmpty(personInfo.getDailirenPhonen())) {
                        gET(R.id.et_oii_wtphone).setText(personInfo.getDailirenPhonen());
                    }
                    //代理人证件类型
                    if (StringUtil.isNotEmpty(personInfo.getDailirenSfzType())) {
                        // The same mapping as the owner's document type, applied to the agent's
                        // label pair. The tag carries the code that getOwnerInfo sends as the
                        // agent's document type.
                        switch (personInfo.getDailirenSfzType()) {
                            case "1":
                                gTV(R.id.tv_oii_entrust).setText("身份证");
                                gTV(R.id.tv_oii).setText("身份证号");
                                gTV(R.id.tv_oii_entrust).setTag("1");
                                break;
                            case "2":
                                gTV(R.id.tv_oii_entrust).setText("护照");
                                gTV(R.id.tv_oii).setText("护照");
                                gTV(R.id.tv_oii_entrust).setTag("2");
                                break;
                            case "3":
                                gTV(R.id.tv_oii_entrust).setText("港澳通行证");
                                gTV(R.id.tv_oii).setText("港澳通行证");
                                gTV(R.id.tv_oii_entrust).setTag("3");
                                break;
                            case "4":
                                gTV(R.id.tv_oii_entrust).setText("台湾同胞证");
                                gTV(R.id.tv_oii).setText("台湾同胞证");
                                gTV(R.id.tv_oii_entrust).setTag("4");
                                break;
                        }
                    }
                    if (StringUtil.isNotEmpty(personInfo.getDailirenSfz())) {
                        gET(R.id.de_oii_entrust).setText(personInfo.getDailirenSfz());
                    }
                } else if ("2".equals(personInfo.getXinQianAndXuQian()) || "2".equals(personInfo.getReset())) {
                    gV(R.id.rl_lws_parent).setVisibility(View.GONE);//房源信息隐藏
                }

            }
        }
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.bt_oii_next).setOnClickListener(this);
        gV(R.id.et_oii_theBank).setOnClickListener(this);//银行
        gV(R.id.tv_lws_search).setOnClickListener(this);//房源地址
        gV(R.id.tv_oii_documentType).setOnClickListener(this);//证件类型
        gV(R.id.tv_oii_entrust).setOnClickListener(this);//委托人类型
        gV(R.id.tv_tii_htdztype).setOnClickListener(this);//电子合同样式
        gV(R.id.tv_tii_htzztype).setOnClickListener(this);//纸质合同样式
        gV(R.id.tv_tii_sex_male).setOnClickListener(this);//性别的点击事件
        gV(R.id.tv_tii_sex_female).setOnClickListener(this);//性别的点击事件
        // Looks up the bank name once the card number has more than 15 characters and passes
        // BackCardUtils.checkBankCard. For example, a 16-digit valid number fills the bank field,
        // while 15 digits or fewer leave it unchanged.
        gET(R.id.et_oii_bankNum).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String backIdCard=s.toString();
                if (backIdCard.length() > 15 &&  BackCardUtils.checkBankCard(backIdCard)) {
                    String backName = BackCardUtils.getDetailNameOfBank(backIdCard);
                    if (backName != null && !backName.equals("")) {
                        // Keeps only the text before the first "·" of the detailed bank name, so
                        // the bank field shows the short name.
                        String bankName = backName.substring(0, backName.indexOf("·"));
                        // This field is set by lookup rather than chosen from a list.
                        gTV(R.id.et_oii_theBank).setText(bankName);
                    } else {
                        // An empty lookup result clears the bank field, so a stale bank name does
                        // not remain after the number changes.
                        gTV(R.id.et_oii_theBank).setText("");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Runs on the main thread because it inflates and adds a view. Each event adds one co-tenant
     * row, so posting the same bean twice shows it twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQianYueEvent(QianYueEvent qianyueevent) {
        mSharerbean = qianyueevent.getBean();
        initZK(mSharerbean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lws_search://房源地址搜索
                Intent intent1 = new Intent(getActivity(), SearchActivity.class);
                Bundle bundle1 = new Bundle();
                // Sends the current address text so the search screen can start from it. An empty
                // field sends no chooseStr.
                if (!gTS(R.id.tv_lws_search).equals("")) {
                    bundle1.putString("chooseStr", gTS(R.id.tv_lws_search));
                }
                // Request code 110 here must match case 110 in onActivityResult, which stores the
                // chosen house id and address.
                bundle1.putInt("chooseMap", 110);
                bundle1.putString("isType", "9");
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 110);
                break;
            case R.id.tv_tii_htdztype:
                setHtTypeView(true);
                break;
            case R.id.tv_tii_htzztype:
                setHtTypeView(false);
                break;
            case R.id.tv_oii_documentType://业主基本信息输入界面     证件类型的选择
                // The list of document types comes from the document input widget itself. The
                // chosen type is written back to that widget by showStateDialog.
                showStateDialog(gDET(R.id.et_oii_document).getDocumentTypes(), gTV(R.id.tv_oii_documentType), gTV(R.id.tv_oii_zjname));
                break;
            case R.id.tv_tii_sex_male://性别的选中事件
                setGenderView(true);
                break;
            case R.id.tv_tii_sex_female://性别的选中事件
                setGenderView(false);
                break;
            case R.id.tv_oii_entrust://业主基本信息输入界面   委托人证件类型的选择
                // Same dialog for the agent. showStateDialog tells the two uses apart by the id of
                // the label passed in.
                showStateDialog(gDET(R.id.de_oii_entrust).getDocumentTypes(), gTV(R.id.tv_oii_entrust), gTV(R.id.tv_oii));
                break;
            case R.id.bt_oii_next://业主基本信息输入界面  下一步
                toOperationOwnerData();
                break;
        }
    }

    /**
     * Swaps drawables and text colors of the male and female segments so that exactly one looks
     * selected. It also records the choice in isGender, which getOwnerInfo turns into "男" or "女".
     */
    private void setGenderView(boolean isSexSelected) {
        if (isSexSelected) {
            ((TextView) gV(R.id.tv_tii_sex_male)).setBackground(getResources().getDrawable(R.drawable.background_button_leftdown_green));
            ((TextView) gV(R.id.tv_tii_sex_male)).setTextColor(getResources().getColor(R.color.white));
            ((TextView) gV(R.id.tv_tii_sex_female)).setBackground(getResources().getDrawable(R.drawable.background_button_rightup_green));
            ((TextView) gV(R.id.tv_tii_sex_female)).setTextColor(getResources().getColor(R.color.green_up));
        } else {
            ((TextView) gV(R.id.tv_tii_sex_male)).setBackground(getResources().getDrawable(R.drawable.background_button_leftup_green));
            ((TextView) gV(R.id.tv_tii_sex_male)).setTextColor(getResources().getColor(R.color.green_up));
            ((TextView) gV(R.id.tv_tii_sex_female)).setBackground(getResources().getDrawable(R.drawable.background_button_rightdown_green));
            ((TextView) gV(R.id.tv_tii_sex_female)).setTextColor(getResources().getColor(R.color.white));
        }
        // The flag, not the look of the widgets, is what getOwnerInfo reads.
        isGender = isSexSelected;
    }

    /**
     * Same two-segment toggle for electronic (true) versus paper (false) contract. getOwnerInfo
     * sends isHtType as "1" or "0".
     */
    private void setHtTypeView(boolean isHtSelected) {
        if (isHtSelected) {
            ((TextView) gV(R.id.tv_tii_htdztype)).setBackground(getResources().getDrawable(R.drawable.background_button_leftdown_green));
            ((TextView) gV(R.id.tv_tii_htdztype)).setTextColor(getResources().getColor(R.color.white));
            ((TextView) gV(R.id.tv_tii_htzztype)).setBackground(getResources().getDrawable(R.drawable.background_button_rightup_green));
            ((TextView) gV(R.id.tv_tii_htzztype)).setTextColor(getResources().getColor(R.color.green_up));
        } else {
            ((TextView) gV(R.id.tv_tii_htdztype)).setBackground(getResources().getDrawable(R.drawable.background_button_leftup_green));
            ((TextView) gV(R.id.tv_tii_htdztype)).setTextColor(getResources().getColor(R.color.green_up));
            ((TextView) gV(R.id.tv_tii_htzztype)).setBackground(getResources().getDrawable(R.drawable.background_button_rightdown_green));
            ((TextView) gV(R.id.tv_tii_htzztype)).setTextColor(getResources().getColor(R.color.white));
        }
        if (isHtSelected) {
            isHtType = true;
        } else {
            isHtType = false;
        }
    }

    /**
     * Refreshes mYz_bean from the form, then checks name, house, phone and document number in that
     * order. The first failing check shows a toast and stops. Document type "1" continues
     * asynchronously through checkIdcard; every other type moves the pager to page 1 at once.
     */
    public void toOperationOwnerData() {
        getOwnerInfo();
        // StringUtil.isNotEmpty is negated here to mean "missing", matching its use when filling
        // fields in initData.
        if (!StringUtil.isNotEmpty(mYz_bean.getZ_Name())) {
            Utils.showToast(getActivity(), "姓名不能为空");
            return;
        } else {
            if (personInfo != null) {
                if (StringUtil.isNotEmpty(personInfo.getXinQianAndXuQian())) {
                    if ("2".equals(personInfo.getXinQianAndXuQian())) {
                    }
                }
                // With personInfo present, a house id is required only while the house section is
                // visible. The reset branches in initData hide it, so those flows skip this check.
                if (gV(R.id.rl_lws_parent).getVisibility() == View.VISIBLE && !StringUtil.isNotEmpty(personInfo.getHouseId())) {
                    Utils.showToast(getActivity(), "请选择房源地址");
                    return;
                }
            } else {
                // Without personInfo, the address text from the search field must be non-empty
                // instead.
                if (!StringUtil.isNotEmpty(mYz_bean.getZ_Address())) {
                    Utils.showToast(getActivity(), "地址不能为空");
                    return;
                } else if (personInfo != null && StringUtil.isNotEmpty(personInfo.getHouseId())) {
                    Utils.showToast(getActivity(), "请选择房源地址");
                    return;
                }
            }
        }
        if (!StringUtil.isNotEmpty(mYz_bean.getZ_PhoneNumber())) {
            Utils.showToast(getActivity(), "手机号码不能为空");
            return;
        }
        // The phone number must be exactly 11 characters with no "*". For example, "1380000000"
        // (10 characters) fails, and so does an 11-character masked number such as "138****0000".
        if (mYz_bean.getZ_PhoneNumber().length() != 11 || mYz_bean.getZ_PhoneNumber().contains("*")) {
            Utils.showToast(getActivity(), "手机号码不正确");
            return;
        }
        if (!StringUtil.isNotEmpty(mYz_bean.getZ_IdCard())) {
            Utils.showToast(getActivity(), "证件号码不能为空");
            return;
        }
        // Only document type "1" has a length rule, exactly 18 characters. Passports and the other
        // permit types accept any non-empty number.
        if ("1".equals(mYz_bean.getZ_zjType()) && mYz_bean.getZ_IdCard().length() != 18) {
            Utils.showToast(getActivity(), "请检查身份证号");
            return;
        }
        // The return keeps the pager from advancing here. For type "1", only blackListIdcard moves
        // to page 1, after both server checks pass.
        if ("1".equals(mYz_bean.getZ_zjType())) {
            checkIdcard();
            return;
        } else {
            ((OwnerSigningActivity) getActivity()).chooseViewPager(1);
        }

    }

    //选择证件类型的对话框
    public void showStateDialog(List<DocumentType> documentTypes, TextView textView, TextView textView2) {
        // Builds a cancelable action sheet with one green item per document type, in list order.
        // An empty list shows a sheet with no items.
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (DocumentType type : documentTypes) {
            dialog.addSheetItem(type.getTypeName(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(type.getTypeName());
                    textView2.setText(type.getTypeName());
                    textView.setTag(type.getType());
                    // The agent label selects the agent number field; any other label selects the
                    // owner's. The chosen field is cleared so a number typed for the old type is
                    // not kept under the new one.
                    int docId = textView.getId() == R.id.tv_oii_entrust ? R.id.de_oii_entrust : R.id.et_oii_document;
                    gDET(docId).setText("");
                    gDET(docId).setDocumentType(type);
                }
            });
        }
        dialog.show();
    }

    //动态添加合租人信息
    private void initZK(MySharerBean bean) {
        // Inflates one co-tenant row per call. The field keeps only the newest row, and older rows
        // stay reachable through the container.
        mZK_hezuren = View.inflate(getActivity(), R.layout.item_cotenant, null);
        TextView itemhez_name = (TextView) mZK_hezuren.findViewById(R.id.qy_itemhez_name);
        ImageView iv_qih_touxiang = (ImageView) mZK_hezuren.findViewById(R.id.iv_qih_touxiang);
        TextView itemhez_phonenumber = (TextView) mZK_hezuren.findViewById(R.id.qy_itemhez_phonenumber);
        TextView itemhez_sex = (TextView) mZK_hezuren.findViewById(R.id.qy_itemhez_sex);
        itemhez_sex.setVisibility(View.GONE);
        TextView itemhez_idcard = (TextView) mZK_hezuren.findViewById(R.id.qy_itemhez_idcard);
        Button but_qih_delete = (Button) mZK_hezuren.findViewById(R.id.but_qih_delete);
        itemhez_name.setText(bean.getZ_Sharer_Name());
        itemhez_phonenumber.setText(bean.getZ_Sharer_PhoneNumber());
        // Picks the avatar from the sex text. Only "女" gets the female icon; empty or any other
        // value gets the male icon.
        if (StringUtil.isNotEmpty(bean.getZ_Sharer_Sex())) {
            if (bean.getZ_Sharer_Sex().equals("男")) {
                iv_qih_touxiang.setImageResource(R.drawable.qy_item_person);
            } else if (bean.getZ_Sharer_Sex().equals("女")) {
                iv_qih_touxiang.setImageResource(R.drawable.qy_item_nvperson);
            } else {
                iv_qih_touxiang.setImageResource(R.drawable.qy_item_person);
            }
        } else {
            iv_qih_touxiang.setImageResource(R.drawable.qy_item_person);
        }
        itemhez_idcard.setText(bean.getZ_Sharer_IdCard());
        // Bean and row are appended together, so position i in mList_sharer matches child i of the
        // container.
        mList_sharer.add(bean);
        gLL(R.id.ll_oii_cotenant).addView(mZK_hezuren);
        but_qih_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finds the row whose delete button was tapped by identity and removes the view
                // and the bean at the same index to keep the two aligned.
                for (int i = 0; i < gLL(R.id.ll_oii_cotenant).getChildCount(); i++) {
                    if (v == gLL(R.id.ll_oii_cotenant).getChildAt(i).findViewById(R.id.but_qih_delete)) {
                        gLL(R.id.ll_oii_cotenant).removeViewAt(i);
                        mList_sharer.remove(i);
                    }
                }
            }
        });
    }

    /**
     * Codes 1 to 4 are the codes passed to the PhotoProof constructors in setView, and each hands
     * the selected photos to the matching slot. A missing intent, missing extras, or an empty or
     * null list returns without changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<PhotoModel> photos;
        switch (requestCode) {
            case 1:
                if (data == null || data.getExtras() == null) return;
                photos =
                        (List<PhotoModel>) data.getExtras().getSerializable("photos");
                if (photos == null || photos.isEmpty()) { return; }
                photoProofOne.forAddPhotoCut(photos);
                break;
            case 2:
                if (data == null || data.getExtras() == null) return;
                photos =
                        (List<PhotoModel>) data.getExtras().getSerializable("photos");
                if (photos == null || photos.isEmpty()) { return; }
                photoProofTwo.forAddPhotoCut(photos);
                break;
            case 3:
                if (data == null || data.getExtras() == null) return;
                photos =
                        (List<PhotoModel>) data.getExtras().getSerializable("photos");
                if (photos == null || photos.isEmpty()) { return; }
                photoProofThree.forAddPhotoCut(photos);
                break;
            case 4:
                if (data == null || data.getExtras() == null) return;
                photos =
                        (List<PhotoModel>) data.getExtras().getSerializable("photos");
                if (photos == null || photos.isEmpty()) { return; }
                photoProofFour.forAddPhotoCut(photos);
                break;
            // Result of the house search started with code 110. Each of the house id and the
            // address is stored only when non-empty, so an empty value keeps the earlier one.
            case 110:
                if (data != null) {
                    try {
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {//房源id
                            // The house id lands in personInfo, which the validation in
                            // toOperationOwnerData checks before allowing the next step.
                            personInfo.setHouseId(data.getStringExtra("houseId"));
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {//房源地址
                            personInfo.setHouseAddress(data.getStringExtra("houseAddress"));
                            gTV(R.id.tv_lws_search).setText(personInfo.getHouseAddress());
                        }
                    } catch (Exception e) {
                        Utils.showToast(getActivity(), "搜索异常,请重新输入!");
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed fragment. It relies on the
        // register call in createView having run.
        EventBus.getDefault().unregister(this);
    }

    /**
     * For example, a screen 1080 px wide at density 3 gives dip2px(60) = 180, so each square slot
     * is (1080 - 180) / 4 = 225 px. Each slot uses its own placeholder drawable.
     */
    private void setView() {
        //屏幕宽度减去60dp后由四张图片平分
        width = (Constants.SCREEN_WIDTH - Utils.dip2px(getContext(), 60)) / 4;
        photoProofOne = new PhotoProof(this, 1, width, width, gLL(R.id.ll_tii_picOne), R.drawable.photograph_z);
        photoProofTwo = new PhotoProof(this, 2, width, width, gLL(R.id.ll_tii_picTwo), R.drawable.photograph_f);
        photoProofThree = new PhotoProof(this, 3, width, width, gLL(R.id.ll_tii_picThree), R.drawable.photograph_g);
        photoProofFour = new PhotoProof(this, 4, width, width, gLL(R.id.ll_tii_picFour), R.drawable.photograph_q);
    }

    /**
     * 获取业主数据
     */
    private void getOwnerInfo() {
        // Prefers the type code stored in the label's tag by the prefill or the dialog. With no
        // tag, it falls back to the type held by the document input widget.
        if (gTV(R.id.tv_oii_documentType).getTag() != null && StringUtil.isNotEmpty(gTV(R.id.tv_oii_documentType).getTag().toString())) {
            mYz_bean.setZ_zjType(gTV(R.id.tv_oii_documentType).getTag().toString());
        }else
        {
            mYz_bean.setZ_zjType(gDET(R.id.et_oii_document).getType());
        }
        List<PicUrl> list = new ArrayList<>();
        // Photos are gathered slot by slot, so the list holds sub-type "0" pictures first and
        // sub-type "3" pictures last, all tagged as type "120".
        for (PicUrl picUrl : photoProofOne.getPhoto("120","0")) {
            list.add(picUrl);
        }
        for (PicUrl picUrl : photoProofTwo.getPhoto("120","1")) {
            list.add(picUrl);
        }
        for (PicUrl picUrl : photoProofThree.getPhoto("120","2")) {
            list.add(picUrl);
        }
        for (PicUrl picUrl : photoProofFour.getPhoto("120","3")) {
            list.add(picUrl);
        }
        mYz_bean.setPicList(list);
        mYz_bean.setZ_Name(gTS(R.id.et_oii_name));
        mYz_bean.setZ_Address(gTS(R.id.tv_lws_search));
        mYz_bean.setZ_PhoneNumber(gTS(R.id.et_oii_phone));
        mYz_bean.setZ_IdCard(gTS(R.id.et_oii_document));
        mYz_bean.setZ_emergency_Name(gTS(R.id.et_oii_urgentContacts));
        mYz_bean.setZ_emergency_PhoneNumber(gTS(R.id.et_oii_urgentPhone));
        mYz_bean.setZ_credit_Card_Numbers(gTS(R.id.et_oii_bankNum));
        mYz_bean.setZ_to_The_Bank(gTS(R.id.et_oii_theBank));
        mYz_bean.setZ_subbranch_Bank(gTS(R.id.et_oii_bankBranch));
        if (isGender) {
            mYz_bean.setZ_Sex("男");
        } else {
            mYz_bean.setZ_Sex("女");
        }
        mYz_bean.setZ_prove1("");
        mYz_bean.setZ_prove2("");
        mYz_bean.setZ_prove3("");
        mYz_bean.setZ_prove4("");
        // Passes the live co-tenant list, which the delete handler and new events keep updating.
        mYz_bean.setList_SharerBean(mList_sharer);
        mYz_bean.setZ_dailirenName(gTS(R.id.et_oii_wtname));
        mYz_bean.setZ_dailirenPhone(gTS(R.id.et_oii_wtphone));
        mYz_bean.setZ_dailirenSfz(gTS(R.id.de_oii_entrust));
        // Same tag-first rule as the owner's type: the dialog's tag wins, otherwise the agent
        // widget's own type is used.
        mYz_bean.setZ_dailirenSfzType(gTV(R.id.tv_oii_entrust).getTag() != null ? gTV(R.id.tv_oii_entrust).getTag().toString() : gDET(R.id.de_oii_entrust).getType());
        //合同类型 1:电子合同 0:纸质合同
        if (isHtType) {
            mYz_bean.setZ_htType("1");
        } else {
            mYz_bean.setZ_htType("0");
        }
    }

    /**
     * Posts the owner's ID number for validation. Only a "result" object with isLegal true leads
     * on to the blacklist check; false shows a toast. A missing result or a failed request does
     * nothing, so the user stays on this page.
     */
    public void checkIdcard() {
        //国内身份证校验
        String url = NetUrl.VALIDATE_IDCARD;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("idCard", mYz_bean.getZ_IdCard());
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                // The response nests "result" as its own JSON string, so it is parsed a second
                // time.
                JSONObject object1 = JSON.parseObject(result);
                //得到result里面的数据
                JSONObject resultJson = JSON.parseObject(object1.getString("result"));
                if (resultJson != null) {
                    // getBoolean returns a Boolean object that is unboxed here, so a result
                    // without isLegal cannot take the true branch.
                    boolean isLegal = resultJson.getBoolean("isLegal");
                    if (isLegal) {
                        blackListIdcard();
                    } else {
                        Utils.showToast(getActivity(), "请检查身份证号");
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    //根据服务端开关设置前两张图片的子类型
    private void getHtTypeDecision() {
        // Posts a fixed mark string and, on status code "200", reads onOff. 0 gives an empty
        // sub-type and any other value gives "1"; only the first two photo slots receive it. Parse
        // errors are caught and ignored, and a failed request changes nothing.
        String url = NetUrl.GET_EARYLY;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", "bd7737e2de524d018022f200fad3a137");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object1 = JSON.parseObject(result);
                    //得到status里面的数据
                    JSONObject status = JSON.parseObject(object1.getString("status"));
                    JSONObject resultJson = JSON.parseObject(object1.getString("result"));
                    // The status code is compared as the string "200". Other codes leave both
                    // slots with whatever sub-type they already had.
                    if (status.getString("code").equals("200")) {
                        int onOff = resultJson.getIntValue("onOff");
                        if (onOff == 0) {
                            subType = "";
                        } else {
                            subType = "1";
                        }
                        photoProofOne.setSubType(subType);
                        photoProofTwo.setSubType(subType);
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
     * Posts the ID number with blackType "3" and type "4". Status code "809" opens the blacklist
     * dialog; any other code advances the pager to page 1. A failed request does nothing.
     */
    public void blackListIdcard() {
        //校验该证件号码是否在黑名单中
        String url = NetUrl.BLACKLIST_IDCARD;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("idCard", mYz_bean.getZ_IdCard());
        paramsJSON.put("blackType", "3");
        paramsJSON.put("type", "4");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                JSONObject object1 = JSON.parseObject(result);
                JSONObject status = JSON.parseObject(object1.getString("status"));
                String code = status.getString("code");
                // "809" is the only code that blocks signing. An error code that is not "809"
                // still advances, because this branch checks nothing else.
                if ("809".equals(code)) {
                    ejectWindow(getActivity());
                } else {
                    ((OwnerSigningActivity) getActivity()).chooseViewPager(1);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Shows the blacklist notice with one positive button. Tapping it clears the document field
     * and the bean's ID number, so the user must enter a new number and tap next again to restart
     * validation.
     */
    public void ejectWindow(final Context context) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //如果黑名单  清空证件号 再次输入
                        gET(R.id.et_oii_document).setText("");
                        // The bean is cleared as well as the field, so the bean no longer holds
                        // the rejected number.
                        mYz_bean.setZ_IdCard("");
                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(context).create();
        isExit.setMessage("该租客在黑名单中，不能签约。若要签约请联系相关负责人移除");
        isExit.setButton("知道了", listener);
        // 显示对话框
        isExit.show();
    }


}
