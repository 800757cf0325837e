/*
 * Collects the main tenant's details for a signing flow and hands them to the hosting
 * TenantSigningActivity. Fields are filled from the sign's IncomeDeposit, from the activity, or
 * from a PersonInfo. isZukeData and getZk_bean copy the form into the MyZuKeBean through
 * getContent. For a mainland ID card, isZukeData chains checkIdcard and then blackListIdcard
 * before calling chooseViewPager(1). Cotenant rows are added by initZK, which keeps mList_sharer
 * and the children of mCotenant at matching indexes; editing and deleting depend on that. The
 * setters (setSign, setPersonInfo, setZuKeBean, setStatus) must run before initView and initData,
 * because those read the values.
 */
package com.ralnedor.pms.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ElectricContractTemplateBean;
import com.ralnedor.pms.bean.IncomeDeposit;
import com.ralnedor.pms.bean.MySharerBean;
import com.ralnedor.pms.bean.MyZuKeBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.Sign;
import com.ralnedor.pms.enums.DocumentType;
import com.ralnedor.pms.eventbus.QianYueEvent;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.DictionaryManager;
import com.ralnedor.pms.ui.activity.AddCotenantActivity;
import com.ralnedor.pms.ui.activity.TenantSigningActivity;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.DocumentEditText;
import com.ralnedor.pms.ui.widget.StateDialog;
import com.ralnedor.pms.utils.BackCardUtils;
import com.ralnedor.pms.utils.PhotoProof;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The contract type and gender are held as booleans (isHtType, isGender) that only setHtTypeView
 * and setGenderView change. getContent and isZukeData read those booleans rather than the button
 * styling.
 */
public class TenantInfoInputFragment extends BaseFragment {
    /**
     * Value "6" skips the contract-policy request in initData and makes setHtTypeView hide the
     * paper-contract button.
     */
    private String status;
    private boolean num = true;
    /**
     * Set in initData from the activity's house status: true for "30", when the name and phone
     * fields are made non-focusable.
     */
    private boolean isBookHouse = false;
    /**
     * Replaced as a whole by getElectricContractTemplate. When it holds exactly one entry and the
     * template section is visible, that entry is selected automatically.
     */
    private List<ElectricContractTemplateBean> mContractTemplateList = new ArrayList<ElectricContractTemplateBean>();
    /**
     * The four proofs are built in setView with indexes 1 to 4, which are the request codes
     * handled in onActivityResult. In getContent and initData they pair with picture subtypes "0"
     * to "3".
     */
    private PhotoProof photoProofOne;
    private PhotoProof photoProofTwo;
    private PhotoProof photoProofThree;
    private PhotoProof photoProofFour;
    /**
     * Filled by getContent and isZukeData. It must be set through setZuKeBean before either runs,
     * because both call its setters without a null check.
     */
    private MyZuKeBean mZk_bean;
    private StateDialog mDialog;
    /**
     * true means electronic contract (IsElectron "1"); false means paper (IsElectron "2").
     */
    private boolean isHtType = true;
    /**
     * true is written as "男" and false as "女" in getContent.
     */
    private boolean isGender = true;
    private PersonInfo personInfo;
    private IncomeDeposit mIncomedeposit;
    /**
     * Kept at the same indexes as the rows in mCotenant. Each add or remove touches both, so a
     * list index can be used to look up the row's bean.
     */
    private List<MySharerBean> mList_sharer;
    private String[] zk_Bank_name = {"工商银行", "建设银行", "农业银行", "中国银行", "交通银行", "招商银行", "邮政储蓄银行", "民生银行", "中信银行"};
    private String[] zk_Bank_index = {"0", "1", "2", "3", "4", "5", "6", "7", "8"};
    private LinearLayout mCotenant;
    /**
     * Holds the row inflated by the most recent initZK call. The listeners do not use it; they
     * locate their row by scanning mCotenant.
     */
    private View mZK_hezuren;
    private Sign sign;
    /**
     * Cleared and refilled by mHandler from the dictionary request. The channel-source click only
     * fetches again when this list is empty.
     */
    private List<DictionaryBean> channelSources = new ArrayList<DictionaryBean>();

    private MySharerBean mSharerbean;

    private int width;
    /**
     * Assigned in createView, so it refers to the most recently created instance of this fragment.
     */
    public static TenantInfoInputFragment instance = null;
    /**
     * Index of the cotenant row whose edit screen was opened. onActivityResult request 5 removes
     * the row and bean at this index.
     */
    private int position = 0;
    /**
     * Must be called before initView, which copies the sign's IncomeDeposit.
     */
    public void setSign(Sign sign) {
        this.sign = sign;
    }
    /**
     * Must be called before initData, which restores fields, photos and cotenants from it.
     */
    public void setPersonInfo(PersonInfo personInfo) {
        this.personInfo = personInfo;
    }
    public void setZuKeBean(MyZuKeBean mZuKeBean){
        this.mZk_bean = mZuKeBean;
    }

    @Override
    protected int inflateView() {
        return R.layout.fragment_tenantinfoinput;
    }

    /**
     * Registers for onQianYueEvent; onDestroy unregisters.
     */
    @Override
    protected void createView() {
        EventBus.getDefault().register(this);
        instance = this;
    }

    @Override
    protected void initView() {
        mDialog = StateDialog.getInstance();
        // A non-null deposit later makes initData restore only the tenant name and skip the
        // activity and PersonInfo sources.
        if(sign!=null&&sign.getIncomedeposit() != null)mIncomedeposit = sign.getIncomedeposit();
        mCotenant = (LinearLayout) gV(R.id.ll_tii_cotenant);

    }

    /**
     * Starts the network requests, builds the photo proofs, then fills the form. The house-status
     * check runs last, so it decides the focusability of the name and phone fields whatever the
     * earlier branches set.
     */
    @Override
    protected void initData() {
        // An empty status also runs the policy decision; only status "6" skips it.
        if (StringUtil.isNotEmpty(status)) {
            if (!status.equals("6")) {
                getHtTypePolicyDecision();
            }
        } else {
            getHtTypePolicyDecision();
        }
        getElectricContractTemplate(false);
        // Message code 0 only stores the channel list; the dialog opens only for code 1, sent from
        // the click handler.
        DictionaryManager.instance().getLaiYuanList(getActivity(), false, mHandler, 0);
        // setView must run before the picture loop below, which calls setPhotoView on the proofs
        // it creates.
        setView();
        getHtTypeDecision();
        mList_sharer = new ArrayList<>();
        // The pack-up icon is set but then hidden, and the sign-up section and next button are
        // shown straight away.
        num = false;
        gV(R.id.bt_tii_next_one).setVisibility(View.VISIBLE);
        gIV(R.id.iv_tii_more).setImageResource(R.drawable.qy_pack_up);
        gIV(R.id.iv_tii_more).setVisibility(View.GONE);
        gV(R.id.ll_tii_qianyue).setVisibility(View.VISIBLE);
        if(mIncomedeposit != null){
            if(StringUtil.isNotEmpty(mIncomedeposit.getZukeName())){
                gET(R.id.et_tii_zkName).setText(mIncomedeposit.getZukeName());
            }
        }else {
            // The host activity is cast to TenantSigningActivity here and in several other places,
            // so this fragment only works inside that activity.
            if(StringUtil.isNotEmpty(((TenantSigningActivity)getActivity()).getZuKeName()))gET(R.id.et_tii_zkName).setText(((TenantSigningActivity)getActivity()).getZuKeName());
            if(StringUtil.isNotEmpty(((TenantSigningActivity)getActivity()).getZuPhone()))gET(R.id.et_tii_phone).setText(((TenantSigningActivity)getActivity()).getZuPhone());
            if(StringUtil.isNotEmpty(((TenantSigningActivity)getActivity()).getZuKesfType())){
                // Codes "1" to "4" select the matching DocumentType and tag both labels with it.
                // For example, "2" shows the passport label on both views. Any other code leaves
                // the labels as they are.
                switch (((TenantSigningActivity)getActivity()).getZuKesfType()){
                    case "1":
                        gTV(R.id.tv_tii_zjtype).setText("身份证");
                        gTV(R.id.tv_tii_zjname).setText("身份证号");
                        gTV(R.id.tv_tii_zjname).setTag(DocumentType.ID_CARD.getType());
                        gTV(R.id.tv_tii_zjtype).setTag(DocumentType.ID_CARD.getType());
                        break;
                    case "2":
                        gTV(R.id.tv_tii_zjtype).setText("护照");
                        gTV(R.id.tv_tii_zjname).setText("护照");
                        gTV(R.id.tv_tii_zjname).setTag(DocumentType.PASSPORT.getType());
                        gTV(R.id.tv_tii_zjtype).setTag(DocumentType.PASSPORT.getType());
                        break;
                    case "3":
                        gTV(R.id.tv_tii_zjtype).setText("港澳通行证");
                        gTV(R.id.tv_tii_zjname).setText("港澳通行证");
                        gTV(R.id.tv_tii_zjname).setTag(DocumentType.HONGKONG_AND_MACAO_PASS.getType());
                        gTV(R.id.tv_tii_zjtype).setTag(DocumentType.HONGKONG_AND_MACAO_PASS.getType());
                        break;
                    case "4":
                        gTV(R.id.tv_tii_zjtype).setText("台湾同胞证");
                        gTV(R.id.tv_tii_zjname).setText("台湾同胞证");
                        gTV(R.id.tv_tii_zjname).setTag(DocumentType.TAIWAN_COMPATRIOT_CARD.getType());
                        gTV(R.id.tv_tii_zjtype).setTag(DocumentType.TAIWAN_COMPATRIOT_CARD.getType());
                        break;
                }
            }
            // If the type label already shows the ID-card name, the tag is set as well. isZukeData
            // compares the tag, not the text, when it decides whether to run the ID-card checks.
            if (gTS(R.id.tv_tii_zjtype).equals(DocumentType.ID_CARD.getTypeName())) {
                gTV(R.id.tv_tii_zjtype).setTag(DocumentType.ID_CARD.getType());
            }
            if(personInfo!=null){
                if(StringUtil.isNotEmpty(personInfo.getPhone()))gET(R.id.et_tii_phone).setText(personInfo.getPhone());
                if(StringUtil.isNotEmpty(personInfo.getSfzNo()))gET(R.id.et_tii_document).setText(personInfo.getSfzNo());
                if(StringUtil.isNotEmpty(personInfo.getGender())){
                    // Gender code "0" selects female and "1" male; other values keep the default
                    // selection.
                    if("0".equals(personInfo.getGender())){
                        setGenderView(false);
                    }else if("1".equals(personInfo.getGender())){
                        setGenderView(true);
                    }
                }
                // The template name and id are restored only when both are non-empty, since
                // isZukeData reads the id from the tag.
                if(personInfo.isHTtype()){
                    setHtTypeView(true);
                    if(personInfo.getTemplate()!=null&&StringUtil.isNotEmpty(personInfo.getTemplate().getContractTemplateName())&&StringUtil.isNotEmpty(personInfo.getTemplate().getId())){
                        gTV(R.id.tv_tii_contract_template).setText(personInfo.getTemplate().getContractTemplateName());
                        gTV(R.id.tv_tii_contract_template).setTag(personInfo.getTemplate().getId());
                    }
                }else{
                    setHtTypeView(false);
                }
                if(StringUtil.isNotEmpty(personInfo.getSfzNo())){
                    String idCard = personInfo.getSfzNo();
                    gET(R.id.et_tii_document).setText(idCard);
                }
                // Only pictures of type "120" are restored, routed by subtype: "0" to proof one up
                // to "3" to proof four. For example, a picture with subtype "2" goes to
                // photoProofThree. These are the same codes getContent writes back.
                if(personInfo.getPicList()!=null&&personInfo.getPicList().size()>0){
                    for(int i = 0;i<personInfo.getPicList().size();i++){
                        if(StringUtil.isNotEmpty(personInfo.getPicList().get(i).getType())){
                            if("120".equals(personInfo.getPicList().get(i).getType())){
                                if(StringUtil.isNotEmpty(personInfo.getPicList().get(i).getSubType())){
                                    if("0".equals(personInfo.getPicList().get(i).getSubType())){
                                        photoProofOne.setPhotoView(personInfo.getPicList().get(i));
                                    }else if("1".equals(personInfo.getPicList().get(i).getSubType())){
                                        photoProofTwo.setPhotoView(personInfo.getPicList().get(i));
                                    }else if("2".equals(personInfo.getPicList().get(i).getSubType())){
                                        photoProofThree.setPhotoView(personInfo.getPicList().get(i));
                                    }else if("3".equals(personInfo.getPicList().get(i).getSubType())) {
                                        photoProofFour.setPhotoView(personInfo.getPicList().get(i));
                                    }
                                }
                            }
                        }
                    }
                }
                // Each stored cotenant goes through initZK, so it gets a row and an entry in
                // mList_sharer, just like a cotenant added by event.
                if(personInfo.getHzrList()!=null&&personInfo.getHzrList().size()>0){
                    for (MySharerBean mySharerBean : personInfo.getHzrList()) {
                        initZK(mySharerBean);
                    }
                }
                // The extra contact, bank and channel fields are restored only when
                // getXinQianAndXuQian is "2" and getIsHoser is "0" or "2".
                if("2".equals(personInfo.getXinQianAndXuQian())&&StringUtil.isNotEmpty(personInfo.getIsHoser())&&("0".equals(personInfo.getIsHoser())||"2".equals(personInfo.getIsHoser()))){
                    if(personInfo.getChannelSource()!=null){
                        if(StringUtil.isNotEmpty(personInfo.getChannelSource().getKey()))gTV(R.id.tv_tii_channelSource).setText(personInfo.getChannelSource().getKey());
                        if(StringUtil.isNotEmpty(personInfo.getChannelSource().getId()))gTV(R.id.tv_tii_channelSource).setTag(personInfo.getChannelSource().getId());
                    }
                    if(StringUtil.isNotEmpty(personInfo.getEmergencyPeo()))gET(R.id.et_tii_urgentContacts).setText(personInfo.getEmergencyPeo());
                    if(StringUtil.isNotEmpty(personInfo.getEmergencyPeoPhone()))gET(R.id.et_tii_urgentPhone).setText(personInfo.getEmergencyPeoPhone());
                    if(StringUtil.isNotEmpty(personInfo.getCardNo()))gET(R.id.et_tii_bankNum).setText(personInfo.getCardNo());
                    if(StringUtil.isNotEmpty(personInfo.getCardType()))gET(R.id.et_tii_theBank).setText(personInfo.getCardType());
                    if(StringUtil.isNotEmpty(personInfo.getCardTypeZhihang()))gET(R.id.et_tii_branch).setText(personInfo.getCardTypeZhihang());
                    if(StringUtil.isNotEmpty(personInfo.getHomeAddress()))gET(R.id.et_tii_lianxi_addres).setText(personInfo.getHomeAddress());
                    if(StringUtil.isNotEmpty(personInfo.getEmail()))gET(R.id.et_tii_lianxi_em).setText(personInfo.getEmail());
                    if(StringUtil.isNotEmpty(personInfo.getWorkCompany()))gET(R.id.et_work_company).setText(personInfo.getWorkCompany());
                }
            }
        }
        // House status "30" locks the name and phone fields; any other non-empty status unlocks
        // them.
        if((TenantSigningActivity)getActivity()!=null && StringUtil.isNotEmpty(((TenantSigningActivity) getActivity()).getHouseStatus())){
            if ("30".equals(((TenantSigningActivity)getActivity()).getHouseStatus())) {
                isBookHouse = true;
                gET(R.id.et_tii_zkName).setFocusable(false);
                gET(R.id.et_tii_zkName).setFocusableInTouchMode(false);
                gET(R.id.et_tii_phone).setFocusable(false);
                gET(R.id.et_tii_phone).setFocusableInTouchMode(false);
            } else {
                isBookHouse = false;
                gET(R.id.et_tii_zkName).setFocusable(true);
                gET(R.id.et_tii_zkName).setFocusableInTouchMode(true);
                gET(R.id.et_tii_phone).setFocusable(true);
                gET(R.id.et_tii_phone).setFocusableInTouchMode(true);
            }
        }
    }

    @Override
    protected void initOnclickListenter() {
        gV(R.id.tv_tii_sex_male).setOnClickListener(this);
        gV(R.id.tv_tii_sex_female).setOnClickListener(this);
        gV(R.id.tv_tii_channelSource).setOnClickListener(this);
        gV(R.id.tv_tii_htdztype).setOnClickListener(this);
        gV(R.id.tv_tii_htzztype).setOnClickListener(this);
        gV(R.id.bt_tii_next_one).setOnClickListener(this);
        gV(R.id.iv_tii_more).setOnClickListener(this);
        gV(R.id.et_tii_theBank).setOnClickListener(this);
        gTV(R.id.tv_tii_zjtype).setOnClickListener(this);
        gTV(R.id.tv_tii_contract_template).setOnClickListener(this);
        gV(R.id.tv_tii_add).setOnClickListener(this);
        // The document-number listener is empty, so typing in that field triggers nothing here.
        gDET(R.id.et_tii_document).addTextChangedListener(new DocumentEditText.TextChangedListener() {
            @Override
            public void onTextChanged(String documentNumber) {

            }
        });
        gET(R.id.et_tii_bankNum).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String backIdCard = s.toString();
                // Lookup runs only for lengths 16 to 19 inclusive. For example, a 16-digit number
                // is checked and a 15-digit one is not.
                if (backIdCard.length() > 15 && backIdCard.length() < 20) {
                    boolean isCheck = BackCardUtils.checkBankCard(backIdCard);
                    if (isCheck) {
                        String backName = BackCardUtils
                            .getDetailNameOfBank(backIdCard);
                        // The bank name is the part of the detailed name before the first "·". An
                        // empty or null detailed name clears the bank field.
                        if (backName != null && !backName.equals("")) {
                            String bankName = backName.substring(0,
                                backName.indexOf("·"));
                            gTV(R.id.et_tii_theBank).setText(bankName);
                        } else {
                            gTV(R.id.et_tii_theBank).setText("");
                        }
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Choosing electronic shows the template section. If templates are already loaded and
            // there is exactly one, it is preselected. If none are loaded yet, they are fetched
            // without a toast.
            case R.id.tv_tii_htdztype:
                setHtTypeView(true);
                if(mContractTemplateList!=null&&mContractTemplateList.size()>0){
                    if(gLL(R.id.ll_tii_contract_template_view).getVisibility() == View.VISIBLE){
                        if(mContractTemplateList.size() ==1){
                            gTV(R.id.tv_tii_contract_template).setText(mContractTemplateList.get(0).getContractTemplateName());
                            gTV(R.id.tv_tii_contract_template).setTag(mContractTemplateList.get(0).getId());
                        }
                    }
                }else{
                    getElectricContractTemplate(false);
                }
                break;
            case R.id.tv_tii_htzztype:
                setHtTypeView(false);

                break;
            case R.id.tv_tii_sex_male:
                setGenderView(true);
                break;
            case R.id.tv_tii_sex_female:
                setGenderView(false);
                break;
            // With no templates loaded, the user sees a toast and a fetch runs with isShowToast
            // true, so an empty result is also reported. The dialog is not opened; the user must
            // tap again.
            case R.id.tv_tii_contract_template:
                if(mContractTemplateList!=null&&mContractTemplateList.size()>0){
                    showContractTemplateDialog(getActivity(),mContractTemplateList,gTV(R.id.tv_tii_contract_template));
                }else{
                    Utils.showToast(getActivity(), "正在获取合同模板，请稍后");
                    getElectricContractTemplate(true);
                }
                break;
            // The list of document types comes from the document edit view itself. Picking one
            // clears the number field through showStateDialog.
            case R.id.tv_tii_zjtype:
                showStateDialog(getActivity(), gDET(R.id.et_tii_document).getDocumentTypes(),
                    gTV(R.id.tv_tii_zjtype), gTV(R.id.tv_tii_zjname));
                break;
            case R.id.bt_tii_next_one:
                isZukeData();
                break;
            // With no cached channels, the fetch posts message code 1, and mHandler opens the
            // dialog when the list arrives.
            case R.id.tv_tii_channelSource:
                if(channelSources==null||channelSources.size()==0){
                    DictionaryManager.instance().getLaiYuanList(getActivity(), true, mHandler, 1);
                    break;
                }
                if (channelSources.size() > 0) {
                    showListDialog(channelSources, gTV(R.id.tv_tii_channelSource));
                }
                break;
            // Started with startActivity, so onActivityResult is not called for this launch. New
            // cotenants are added in onQianYueEvent.
            case R.id.tv_tii_add:
                Intent intent = new Intent(getActivity(), AddCotenantActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Checks run in a fixed order: contract template, then getContent, then name, phone and
     * document. Only the first failing check shows a toast. For an ID card the next page is
     * reached only through checkIdcard and then blackListIdcard; any other document type moves on
     * at once. Constants.HOUSE_ZK_QIANYUE_HTTYPE is set before the field checks, so it changes
     * even when validation fails.
     */
    public void isZukeData() {
        if (isHtType) {
            mZk_bean.setIsElectron("1");
            // Stops when the template tag is null or when StringUtil.isNotEmpty returns false for it.
            if (getTag(R.id.tv_tii_contract_template)==null||!StringUtil.isNotEmpty(getTag(R.id.tv_tii_contract_template).toString())) {
                Utils.showToast(getActivity(), "请选择合同模板！");
                return;
            }
            mZk_bean.setElectronicTemplateId(getTag(R.id.tv_tii_contract_template).toString());
            Constants.HOUSE_ZK_QIANYUE_HTTYPE=true;
        } else {
            mZk_bean.setIsElectron("2");
            Constants.HOUSE_ZK_QIANYUE_HTTYPE=false;
        }
        // The bean is filled from the form before the field checks, so it reflects the form even
        // when a check below fails.
        getContent();
        if (gTS(R.id.et_tii_zkName).equals("")) {
            Utils.showToast(getActivity(), "租客姓名不能为空");
        } else if (gTS(R.id.et_tii_phone).equals("")) {
            Utils.showToast(getActivity(), "手机号码不能为空");
        } else if (gTS(R.id.et_tii_phone).length() != 11 || gTS(R.id.et_tii_phone).contains("*")) {
            Utils.showToast(getActivity(), "手机号码不正确");
        } else if (gTS(R.id.et_tii_document).equals("")) {
            Utils.showToast(getActivity(), "证件号不能为空");
        } else {
            // String.valueOf turns a null tag into "null", which never equals the ID-card type, so
            // an untagged type skips the ID-card checks.
            if (String.valueOf(getTag(R.id.tv_tii_zjtype)).equals(DocumentType.ID_CARD.getType())){
                // Only 18- or 15-character ID numbers go to server validation; other lengths stop
                // with a toast.
                if(gTS(R.id.et_tii_document).length() == 18 || gTS(R.id.et_tii_document).length() == 15){
                    checkIdcard();
                }else{
                    Utils.showToast(getActivity(), "请检查身份证号");
                }
            }else{
                ((TenantSigningActivity) getActivity()).chooseViewPager(1);

            }

        }
    }

    /**
     * On code "200", onOff 0 sets subType to "" and any other value sets it to "1". The value is
     * applied to proofs one and two only. Parse errors and failures are ignored, so subType keeps
     * its previous value, which is null before the first reply.
     */
    private void getHtTypeDecision(){
        String url = NetUrl.GET_EARYLY;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark","bd7737e2de524d018022f200fad3a137");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON,false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    if(status.getString("code").equals("200") ){
                        int onOff = result.getIntValue("onOff");
                        if(onOff ==0)
                            subType = "";
                         else
                             subType ="1";
                        photoProofOne.setSubType(subType);
                        photoProofTwo.setSubType(subType);
                    }
                }catch (Exception e){

                }

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Written only by the getHtTypeDecision reply.
     */
    private String subType;
    /**
     * The reply is used only when personInfo is null or its getIsHoser is neither "0" nor "2", and
     * onOff is non-empty. onOff "1" with value "1" selects paper and value "2" selects electronic.
     * onOff "0" selects paper. Other combinations leave the choice unchanged.
     */
    private void getHtTypePolicyDecision() {
        String url = NetUrl.GET_EARYLY;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", "63893A8E81935Q457FEA3AEY20A425D6D7B1");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false,
            new AbHttpResponseListenerInterface() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject status = JSON.parseObject(jsonObject.getString("status"));
                        JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                        if (status.getString("code").equals("200")) {
                            if((personInfo==null||((!StringUtil.isNotEmpty(personInfo.getIsHoser())||!"0".equals(personInfo.getIsHoser()))&&!"2".equals(personInfo.getIsHoser())))&&StringUtil.isNotEmpty(result.getString("onOff")))
                                if("1".equals(result.getString("onOff"))){
                                    if(StringUtil.isNotEmpty(result.getString("value"))){
                                        if("1".equals(result.getString("value"))){
                                            setHtTypeView(false);
                                        }else if("2".equals(result.getString("value"))){
                                            setHtTypeView(true);
                                        }
                                    }
                                }else if("0".equals(result.getString("onOff"))){
                                    setHtTypeView(false);
                                }
                        }
                    }catch (Exception e){

                    }

                }

                @Override
                public void onFailure() {

                }
            });
    }

    /**
     * Runs on the main thread, so the row can be added to mCotenant directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQianYueEvent(QianYueEvent qianyueevent) {
        mSharerbean = qianyueevent.getBean();
        initZK(mSharerbean);
    }
    /**
     * A choice sets both labels' text but only the first label's tag, which is the one isZukeData
     * and getContent read. It also clears the number field and passes the chosen type to the
     * document view.
     */
    public void showStateDialog(Context context, List<DocumentType> documentTypes,
                                final TextView textView, final TextView textView2) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DocumentType type : documentTypes) {
            dialog.addSheetItem(type.getTypeName(), ActionSheetDialog.SheetItemColor.Green_up,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        textView.setText(type.getTypeName());
                        textView2.setText(type.getTypeName());
                        textView.setTag(type.getType());
                        textView.setTextColor(Color.BLACK);
                        gDET(R.id.et_tii_document).setText("");
                        gDET(R.id.et_tii_document).setDocumentType(type);
                    }
                });
        }
        dialog.show();
    }
    /**
     * Builds one cotenant row, preferring the Z_Sharer_* fields and falling back to nickname,
     * phone and sfzNo. Appending to mList_sharer and mCotenant together keeps their indexes
     * aligned. The listeners find their row's index at click time by scanning the children. For
     * example, after row 0 of three is deleted, the former row 2 is found at index 1.
     */
    private void initZK(MySharerBean bean) {

        mZK_hezuren = View.inflate(getActivity(), R.layout.item_cotenant, null);
        TextView itemhez_name = (TextView) mZK_hezuren.findViewById(R.id.qy_itemhez_name);
        ImageView iv_qih_touxiang = (ImageView) mZK_hezuren.findViewById(R.id.iv_qih_touxiang);
        TextView itemhez_phonenumber = (TextView) mZK_hezuren.findViewById(R.id.qy_itemhez_phonenumber);
        TextView itemhez_sex = (TextView) mZK_hezuren.findViewById(R.id.qy_itemhez_sex);
        TextView itemhez_idcard = (TextView) mZK_hezuren.findViewById(R.id.qy_itemhez_idcard);
        Button but_qih_delete = (Button) mZK_hezuren.findViewById(R.id.but_qih_delete);
        LinearLayout lin_hzr_itme = (LinearLayout) mZK_hezuren.findViewById(R.id.lin_hzr_item);

        if(StringUtil.isNotEmpty(bean.getZ_Sharer_Name())){
            itemhez_name.setText(bean.getZ_Sharer_Name());
        }else if(StringUtil.isNotEmpty(bean.getNickname())){
            itemhez_name.setText(bean.getNickname());
        }
        // Gender "0" shows female and "1" shows male. Other values leave the label blank. When
        // StringUtil.isNotEmpty(gender) is false, it shows female.
        if(StringUtil.isNotEmpty(bean.getGender())){
            if("0".equals(bean.getGender())){
                itemhez_sex.setText("女");
            }else if("1".equals(bean.getGender())){
                itemhez_sex.setText("男");
            }
        }else{
            itemhez_sex.setText("女");
        }
        if(StringUtil.isNotEmpty(bean.getZ_Sharer_PhoneNumber())){
            itemhez_phonenumber.setText(bean.getZ_Sharer_PhoneNumber());
        }else if(StringUtil.isNotEmpty(bean.getPhone())){
            itemhez_phonenumber.setText(bean.getPhone());
        }
        // A non-empty getZ_Sharer_Sex picks the avatar ("女" female, anything else male). Otherwise
        // the gender code decides, with a male avatar for an empty code.
        if (StringUtil.isNotEmpty(bean.getZ_Sharer_Sex())) {
            if (bean.getZ_Sharer_Sex().equals("男")) {
                iv_qih_touxiang.setImageResource(R.drawable.qy_item_person);
            } else if (bean.getZ_Sharer_Sex().equals("女")) {
                iv_qih_touxiang.setImageResource(R.drawable.qy_item_nvperson);
            } else {
                iv_qih_touxiang.setImageResource(R.drawable.qy_item_person);
            }
        } else {
            if(StringUtil.isNotEmpty(bean.getGender())){
                if("0".equals(bean.getGender())){
                    iv_qih_touxiang.setImageResource(R.drawable.qy_item_nvperson);
                }else if("1".equals(bean.getGender())){
                    iv_qih_touxiang.setImageResource(R.drawable.qy_item_person);
                }
            }else{
                iv_qih_touxiang.setImageResource(R.drawable.qy_item_person);
            }
        }

        if(StringUtil.isNotEmpty(bean.getZ_Sharer_IdCard())){
            itemhez_idcard.setText(bean.getZ_Sharer_IdCard());
        }else if(StringUtil.isNotEmpty(bean.getSfzNo())){
            itemhez_idcard.setText(bean.getSfzNo());
        }
        // Both additions must stay together; the edit and delete handlers use the same index for
        // the list and the view group.
        mList_sharer.add(bean);
        mCotenant.addView(mZK_hezuren);

        lin_hzr_itme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the clicked view with each row's item view to get the row's current
                // index, which can shift after earlier rows are removed.
                for (int index = 0; index < mCotenant.getChildCount(); index++) {
                    if (v == mCotenant.getChildAt(index).findViewById(R.id.lin_hzr_item)) {
                        position = index;
                        MySharerBean shareBean = mList_sharer.get(index);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareBean", shareBean);
                        // Request code 5 is handled in onActivityResult, which uses position to
                        // replace or drop this row.
                        startActivityForResult(new Intent(getActivity(), AddCotenantActivity.class)
                            .putExtras(bundle), 5);
                    }
                }

            }
        });

        but_qih_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int index = 0; index < mCotenant.getChildCount(); index++) {
                    if (v == mCotenant.getChildAt(index).findViewById(R.id.but_qih_delete)) {
                        final AlertDialog isExit = new AlertDialog.Builder(getActivity()).create();
                        isExit.setMessage("确定要删除这条合租人信息？");
                        // The index is captured when the delete button is pressed and used
                        // unchanged when the dialog is confirmed.
                        final int finalA = index;
                        isExit.setButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row and its bean are removed at the same index to keep the
                                // two collections aligned.
                                mCotenant.removeViewAt(finalA);
                                mList_sharer.remove(finalA);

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
                }
            }
        });
    }

    /**
     * Request codes 1 to 4 carry photos picked for the proof created with that index in setView.
     * Code 5 returns from editing the cotenant at position: result 1 replaces it and result 2
     * removes it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null && data.getExtras() != null) {
                    @SuppressWarnings("unchecked")
                    List<PhotoModel> picList = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (picList != null && !picList.isEmpty()) {
                        photoProofOne.forAddPhotoCut(picList);
                    }
                }
                break;
            case 2:
                if (data != null && data.getExtras() != null) {
                    @SuppressWarnings("unchecked")
                    List<PhotoModel> picList = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (picList != null && !picList.isEmpty()) {
                        photoProofTwo.forAddPhotoCut(picList);
                    }
                }
                break;
            case 3:
                if (data != null && data.getExtras() != null) {
                    @SuppressWarnings("unchecked")
                    List<PhotoModel> picList = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (picList != null && !picList.isEmpty()) {
                        photoProofThree.forAddPhotoCut(picList);
                    }
                }
                break;
            case 4:
                if (data != null && data.getExtras() != null) {
                    @SuppressWarnings("unchecked")
                    List<PhotoModel> picList = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (picList != null && !picList.isEmpty()) {
                        photoProofFour.forAddPhotoCut(picList);
                    }
                }
                break;
            case 5:
                if (resultCode == 1) {
                    if (data != null && data.getExtras() != null) {
                        // The edited bean is re-added through initZK, which appends, so the row
                        // moves to the end. For example, editing row 0 of three leaves it at index
                        // 2.
                        mCotenant.removeViewAt(position);
                        mList_sharer.remove(position);
                        MySharerBean wyjg_bean = (MySharerBean) data
                            .getSerializableExtra("update");
                        initZK(wyjg_bean);
                    }
                }
                if (resultCode == 2) {
                    if (data != null && data.getExtras() != null) {
                        mCotenant.removeViewAt(position);
                        mList_sharer.remove(position);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gathers the pictures of all four proofs as type "120" with subtypes "0" to "3", the same
     * codes initData uses to restore them. It then copies every form field into mZk_bean,
     * overwriting earlier values except the document type, renter id and guid.
     */
    private void getContent() {
        List<PicUrl> list = new ArrayList<PicUrl>();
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
        mZk_bean.setPicList(list);

        // The type is copied only when StringUtil.isNotEmpty returns true for the tag. Otherwise the
        // bean keeps its previous type.
        if (getTag(R.id.tv_tii_zjtype) != null && StringUtil.isNotEmpty(getTag(R.id.tv_tii_zjtype).toString())) {
            mZk_bean.setZ_zjType(getTag(R.id.tv_tii_zjtype).toString());
        }
        // Renter id and guid come only from personInfo; without it the bean keeps whatever it
        // held.
        if(personInfo!=null){
            mZk_bean.setRenterId(personInfo.getRenterId());
            mZk_bean.setGuId(personInfo.getGuId());
        }
        mZk_bean.setZ_Name(gTS(R.id.et_tii_zkName));
        mZk_bean.setZ_PhoneNumber(gTS(R.id.et_tii_phone));
        mZk_bean.setZ_qudao_laiyuan(gTS(R.id.tv_tii_channelSource));
        // The channel id comes from the tag set by showListDialog or restored in initData; the
        // display text is stored separately above.
        mZk_bean.setZ_qudao_laiyuanId(getTag(R.id.tv_tii_channelSource).toString());
        // Sex is taken from isGender, the value last passed to setGenderView, not from the button
        // styling.
        if (isGender) {
            mZk_bean.setZ_Sex("男");
        } else {
            mZk_bean.setZ_Sex("女");
        }
        mZk_bean.setZ_IdCard(gTS(R.id.et_tii_document));
        mZk_bean.setZ_emergency_Name(gTS(R.id.et_tii_urgentContacts));
        mZk_bean.setZ_emergency_PhoneNumber(gTS(R.id.et_tii_urgentPhone));
        mZk_bean.setZ_credit_Card_Numbers(gTS(R.id.et_tii_bankNum));
        mZk_bean.setZ_to_The_Bank(gTS(R.id.et_tii_theBank));
        mZk_bean.setZ_subbranch_Bank(gTS(R.id.et_tii_branch));

        mZk_bean.setZ_lianxi_addres(gTS(R.id.et_tii_lianxi_addres));
        mZk_bean.setZ_lianxi_em(gTS(R.id.et_tii_lianxi_em));
        mZk_bean.setWorkCompany(gTS(R.id.et_work_company));

        // The prove fields are always blanked; the pictures travel in the picture list set above.
        mZk_bean.setZ_prove1("");
        mZk_bean.setZ_prove2("");
        mZk_bean.setZ_prove3("");
        mZk_bean.setZ_prove4("");
        mZk_bean.setList_SharerBean(mList_sharer);
        Log.e("ee", mZk_bean.toString());
    }


    /**
     * Refreshes the bean from the form before returning it, so callers get the current input
     * without running the validation in isZukeData.
     */
    public MyZuKeBean getZk_bean() {
        getContent();
        return mZk_bean;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Each proof is a square whose side is a quarter of the screen width after a 60-unit margin.
     * For example, if SCREEN_WIDTH is 1080 and the margin converts to 180 px, the side is (1080 -
     * 180) / 4 = 225 px.
     */
    private void setView() {
        width = (Constants.SCREEN_WIDTH - Utils.dip2px(getContext(), 60)) / 4;
        photoProofOne = new PhotoProof(this, 1, width, width, gLL(R.id.ll_tii_picOne), R.drawable.photograph_z);
        photoProofTwo = new PhotoProof(this, 2, width, width, gLL(R.id.ll_tii_picTwo), R.drawable.photograph_f);
        photoProofThree = new PhotoProof(this, 3, width, width, gLL(R.id.ll_tii_picThree),
            R.drawable.photograph_g);
        photoProofFour = new PhotoProof(this, 4, width, width, gLL(R.id.ll_tii_picFour), R.drawable.photograph_q);
    }
    /**
     * Both codes replace channelSources with the received list. Code 0 is the silent preload from
     * initData. Code 1 comes from a channel-source click and opens the chooser.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    channelSources.clear();
                    channelSources.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    break;
                case 1:
                    channelSources.clear();
                    channelSources.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    showListDialog(channelSources, gTV(R.id.tv_tii_channelSource));
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * A choice stores the key as text and the id as the tag; getContent reads both.
     */
    public void showListDialog(List<DictionaryBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DictionaryBean dictionaryBean : list) {
            dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        textView.setText(dictionaryBean.getKey());
                        textView.setTag(dictionaryBean.getId());
                    }
                });
        }
        dialog.show();
    }
    /**
     * The server decides validity. A legal number continues to the blacklist check; an illegal one
     * shows a toast. A missing result or a failure does nothing, so the user stays on this page.
     */
    public void checkIdcard() {
        String url = NetUrl.VALIDATE_IDCARD;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("idCard", gTS(R.id.et_tii_document));
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true,
            new AbHttpResponseListenerInterface() {
                @Override
                public void onSuccess(String response) {
                    JSONObject result = JSON.parseObject(JSON.parseObject(response).getString("result"));
                    if (result != null) {
                        if (result.getBoolean("isLegal")) {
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
    /**
     * Status code "809" opens the blacklist dialog and keeps the user here. Any other code moves
     * the activity to page 1.
     */
    public void blackListIdcard() {
        String url = NetUrl.BLACKLIST_IDCARD;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("idCard", gTS(R.id.et_tii_document));
        paramsJSON.put("blackType", "2");
        paramsJSON.put("type", "4");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true,
            new AbHttpResponseListenerInterface() {
                @Override
                public void onSuccess(String response) {
                    String code = JSON.parseObject(JSON.parseObject(response).getString("status")).getString(
                        "code");
                    if ("809".equals(code)) {
                        ejectWindow(getActivity());
                    } else {
                        ((TenantSigningActivity) getActivity()).chooseViewPager(1);
                    }

                }

                @Override
                public void onFailure() {

                }
            });
    }

    /**
     * Fetches the template list without parameters and replaces mContractTemplateList with a
     * non-null reply list. A single template is auto-selected only while the template section is
     * visible. The "no templates" toast appears only when isShowToast is true, that is, for a user
     * tap. Parse errors and failures are ignored.
     */
    private void getElectricContractTemplate(final boolean isShowToast) {
        String url = NetUrl.GETELECTRICCONTRACTTEMPLATE;
        AbHttpManager.getInstance().post(getActivity(), url, null, false,
            new AbHttpResponseListenerInterface() {
                @Override
                public void onSuccess(String response) {
                    try {
                        ResultArray<ElectricContractTemplateBean> tResultObj = JSON.parseObject(response.toString(),
                            new TypeToken<ResultArray<ElectricContractTemplateBean>>() {
                            }
                                .getType());
                        if (tResultObj.getResult() != null) {
                            if (tResultObj.getResult().getList() != null) {
                                mContractTemplateList = tResultObj.getResult().getList();
                                if (mContractTemplateList.size() > 0) {
                                    if (gLL(R.id.ll_tii_contract_template_view).getVisibility() == View.VISIBLE) {
                                        if (mContractTemplateList.size() == 1) {
                                            gTV(R.id.tv_tii_contract_template).setText(
                                                mContractTemplateList.get(0).getContractTemplateName());
                                            gTV(R.id.tv_tii_contract_template).setTag(
                                                mContractTemplateList.get(0).getId());
                                        }
                                    }
                                } else {
                                    if (isShowToast) {
                                        Utils.showToast(getActivity(), "您还没有电子合同模板");
                                    }
                                }
                            }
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
     * A null entry reuses the previous entry's name and id, or empty strings if it comes first.
     * For example, [A, null] shows A twice, and both items select A.
     */
    public void showContractTemplateDialog(Context context, List<ElectricContractTemplateBean> names, final TextView textView) {
        String name ="";
        String num ="";
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int index = 0; index < names.size(); index++) {
            if(names.get(index)!=null){
                name=names.get(index).getContractTemplateName();
                num=names.get(index).getId();
            }
            final String finalName = name;
            final String finalNum = num;
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        textView.setText(finalName);
                        textView.setTag(finalNum);
                    }
                });
        }
        dialog.show();
    }

    /**
     * Status "6" hides the paper button and gives the electronic button the plain green
     * background. The argument is still stored in isHtType, so isZukeData follows it either way.
     * For other statuses, true highlights electronic and shows the template section, and false
     * highlights paper and hides it.
     */
    private void setHtTypeView(boolean isHtType) {
        if(StringUtil.isNotEmpty(status)&&status.equals("6")){
            gV(R.id.tv_tii_htzztype).setVisibility(View.GONE);
            gV(R.id.tv_tii_htdztype).setBackground(getActivity().getResources().getDrawable(R.drawable.green_rounded_bg));
        }else{
            if (isHtType) {
                ((TextView)gV(R.id.tv_tii_htdztype)).setBackground(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                ((TextView)gV(R.id.tv_tii_htdztype)).setTextColor(getResources().getColor(R.color.white));
                ((TextView)gV(R.id.tv_tii_htzztype)).setBackground(getResources().getDrawable(R.drawable.background_button_rightup_green));
                ((TextView)gV(R.id.tv_tii_htzztype)).setTextColor(getResources().getColor(R.color.green_up));
                gLL(R.id.ll_tii_contract_template_view).setVisibility(View.VISIBLE);
            } else {
                ((TextView)gV(R.id.tv_tii_htdztype)).setBackground(getResources().getDrawable(R.drawable.background_button_leftup_green));
                ((TextView)gV(R.id.tv_tii_htdztype)).setTextColor(getResources().getColor(R.color.green_up));
                ((TextView)gV(R.id.tv_tii_htzztype)).setBackground(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                ((TextView)gV(R.id.tv_tii_htzztype)).setTextColor(getResources().getColor(R.color.white));
                gLL(R.id.ll_tii_contract_template_view).setVisibility(View.GONE);
            }
        }

        this.isHtType = isHtType;
    }
    /**
     * Only restyles the two buttons and stores the flag; getContent turns the flag into the stored
     * sex.
     */
    private void setGenderView(boolean isGender) {
        if (isGender) {
            ((TextView)gV(R.id.tv_tii_sex_male)).setBackground(getResources().getDrawable(R.drawable.background_button_leftdown_green));
            ((TextView)gV(R.id.tv_tii_sex_male)).setTextColor(getResources().getColor(R.color.white));
            ((TextView)gV(R.id.tv_tii_sex_female)).setBackground(getResources().getDrawable(R.drawable.background_button_rightup_green));
            ((TextView)gV(R.id.tv_tii_sex_female)).setTextColor(getResources().getColor(R.color.green_up));
        } else {
            ((TextView)gV(R.id.tv_tii_sex_male)).setBackground(getResources().getDrawable(R.drawable.background_button_leftup_green));
            ((TextView)gV(R.id.tv_tii_sex_male)).setTextColor(getResources().getColor(R.color.green_up));
            ((TextView)gV(R.id.tv_tii_sex_female)).setBackground(getResources().getDrawable(R.drawable.background_button_rightdown_green));
            ((TextView)gV(R.id.tv_tii_sex_female)).setTextColor(getResources().getColor(R.color.white));
        }
        this.isGender = isGender;
    }
    /**
     * The single button is the dialog's positive button. Pressing it clears the document field and
     * the bean's ID number, so the flow cannot continue without a new number.
     */
    public void ejectWindow(Context context) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        gET(R.id.et_tii_document).setText("");
                        mZk_bean.setZ_IdCard("");
                        break;
                    default:
                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(context).create();
        isExit.setMessage("该租客在黑名单中，不能签约。若要签约请联系相关负责人移除");
        isExit.setButton("知道了", listener);
        isExit.show();
    }
    /**
     * Must be set before initData and setHtTypeView read it; "6" has a special meaning in both.
     */
    public void setStatus(String status){
        this.status = status;
    }
}
