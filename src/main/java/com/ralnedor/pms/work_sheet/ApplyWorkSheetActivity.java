/*
 * Builds a work-sheet application form and submits it. Part of the form is fixed: a house search,
 * two source options, the applicant's name and phone, and a degree toggle. The rest is generated
 * from a configuration that is fetched by workConfigId. initData posts the configuration request,
 * and its success callback parses the reply with Gson. setConfigureView then inflates one view per
 * visible node and registers it, with its node, in a per-category list. judgeParams (validation)
 * and addParams (request body) both walk those lists. File and image choosers report back through
 * onActivityResult, which routes by request code to the widget held in mCurrentFhs or mCurrentPhs.
 * A successful submit posts RefreshWorkSheetEvent and finishes.
 */
package com.ralnedor.pms.work_sheet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.photoselector.model.PhotoModel;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.enums.NetUrlEnum;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.HttpManager;
import com.ralnedor.pms.ui.activity.SearchActivity;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.ToastUtil;
import com.ralnedor.pms.utils.UserUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.uploadPhotoUtils.AlbumUtils;
import com.ralnedor.pms.work_sheet.adapter.MultiChoiceAdapter;
import com.ralnedor.pms.work_sheet.bean.CompleteImageBean;
import com.ralnedor.pms.work_sheet.bean.MultiChoiceBean;
import com.ralnedor.pms.work_sheet.bean.RefreshWorkSheetEvent;
import com.ralnedor.pms.work_sheet.bean.WorkSheetConfigureBean;
import com.ralnedor.pms.work_sheet.bean.config.EditTextBean;
import com.ralnedor.pms.work_sheet.bean.config.FileHorizontalScrollViewBean;
import com.ralnedor.pms.work_sheet.bean.config.PhotoHorizontalScrollViewBean;
import com.ralnedor.pms.work_sheet.bean.config.TextViewBean;
import com.ralnedor.pms.work_sheet.utils.FileUtils;
import com.ralnedor.pms.work_sheet.widget.FileHorizontalScrollView;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Fixed-field state (degree, type, house ids) and the per-category widget lists are all read only
 * at submit time. No list is ever cleared, so every widget generated from the configuration stays
 * registered while the activity lives.
 */
public class ApplyWorkSheetActivity extends BaseActivity {

    //申请工单
    private LinearLayout mLayoutSearch;
    private TextView mTvSearch;
    private LinearLayout mLayoutSourceGs;
    private ImageView mIvSourceGs;
    private LinearLayout mLayoutSourceZh;
    private ImageView mIvSourceZh;
    private EditText mEtSqrName;
    private EditText mEtSqrPhone;
    private TextView mTvDegreeCommon;
    private TextView mTvDegreeUrgent;
    private LinearLayout mCustomLayout;
    private TextView mTvSubmit;

    /**
     * Only the two degree buttons in onClick change this; it is sent as workForm.degree.
     */
    private String degree = "2";//紧急程度：2一般，1紧急
    /**
     * Set to true by layout_source_gs and to false by layout_source_zh, so it records which source
     * option was tapped last.
     */
    private boolean isCheckedImage = true;
    /**
     * Set from the search result in onActivityResult. It is copied into the applicant name field
     * only when the zh source option is tapped, and stays empty until a search returns.
     */
    private String zuKeName = "";
    private String zuKePhone = "";
    /**
     * Empty until a search result arrives, and judgeParams refuses to submit while it is empty, so
     * choosing a house is mandatory. parentHouseId below is sent alongside but not validated.
     */
    private String houseId = "";
    private String parentHouseId = "";
    //底部弹出框
    private BottomDialog mBottomDialogForMulti;
    /**
     * Beans ticked in the open multi-choice dialog, in tap order. showDialogForMulti clears it on
     * every open, and commit clears it again, so one dialog's picks never carry into the next.
     */
    private List<MultiChoiceBean> choiceData = new ArrayList<>();
    /**
     * "1" after the gs source option, "2" after the zh option; sent as workForm.type.
     */
    private String type = "1";
    /**
     * Read from the launching intent. It is used both as the configuration request id and as
     * workForm.workConfigId in the submission.
     */
    private String workConfigId;
    /**
     * Assigned only in the configuration success callback, just before setConfigureView reads it.
     */
    private WorkSheetConfigureBean mWorkSheetConfigureBean;

    //配置文件生成的组件们
    private BottomDialog mBottomDialogForSingle;

    //日期列表
    private List<TextViewBean> mDateBeans = new ArrayList<>();
    //单选框列表
    private List<TextViewBean> mSingleCheckBeans = new ArrayList<>();
    //多选框列表
    private List<TextViewBean> mMultiCheckBeans = new ArrayList<>();
    //单行文本框列表
    private List<EditTextBean> mSingleTextBeans = new ArrayList<>();
    //多行文本框列表
    private List<EditTextBean> mMultiTextBeans = new ArrayList<>();
    //附件列表
    private List<FileHorizontalScrollViewBean> mFileBeans = new ArrayList<>();

    /**
     * Remembers which file widget opened the chooser, so the result for FILE_SELECT_CODE goes back
     * to it. Each tap on an add button overwrites it.
     */
    private FileHorizontalScrollView mCurrentFhs;//当前的FHS

    /**
     * Image widgets in the same position as mFileBeans. judgeParams also checks each one's upload
     * state.
     */
    private List<PhotoHorizontalScrollViewBean> mImageBeans = new ArrayList<>();//图片列表
    /**
     * The same for image widgets and IMAGE_SELECT_CODE.
     */
    private PhotoHorizontalScrollView mCurrentPhs;//当前的PHS

    /**
     * Must run before initData, because initData writes the prefilled name and phone into views
     * that are looked up here.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The application context is used for the network check, the search intent and the dialog
        // layout managers.
        mContext = getApplicationContext();
        View view = View.inflate(this, R.layout.activity_apply_work_sheet, null);
        addViewToParentLayout(view);
        mLayoutSearch = (LinearLayout) findViewById(R.id.layout_search);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mLayoutSourceGs = (LinearLayout) findViewById(R.id.layout_source_gs);
        mIvSourceGs = (ImageView) findViewById(R.id.iv_source_gs);
        mLayoutSourceZh = (LinearLayout) findViewById(R.id.layout_source_zh);
        mIvSourceZh = (ImageView) findViewById(R.id.iv_source_zh);
        mEtSqrName = (EditText) findViewById(R.id.et_sqr_name);
        mEtSqrPhone = (EditText) findViewById(R.id.et_sqr_phone);
        mTvDegreeCommon = (TextView) findViewById(R.id.tv_degree_commonly);
        mTvDegreeUrgent = (TextView) findViewById(R.id.tv_degree_urgent);
        // Every generated field view is appended here, in configuration order.
        mCustomLayout = (LinearLayout) findViewById(R.id.custom_layout);//自定义的父容器
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("申请工单");
    }

    @Override
    protected void initData() {
        // The configuration call is asynchronous, so the generated fields appear only after its
        // reply. The name and phone prefill matches the default source type "1".
        workConfigId = getIntent().getStringExtra("workConfigId");
        getWorkSheetConfigure();//获取配置数据
        mEtSqrName.setText(UserUtil.getNickName());
        mEtSqrPhone.setText(UserUtil.getPhone());
        getZiDianForSingle();
        getZiDianForMulti();
    }

    /**
     * 获取工单申请的配置项
     */
    private void getWorkSheetConfigure() {
        // The request body is just {"id": workConfigId}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", workConfigId);
        HttpManager.getInstance().post(this, NetUrlEnum.WORK_SHEET_APPLY_CONFIG, jsonObject, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // Parsed into a field first, so that setConfigureView and later code read the same
                // instance.
                mWorkSheetConfigureBean = gson.fromJson(result, WorkSheetConfigureBean.class);
                setConfigureView();
            }

            @Override
            public void onFailure() {
                // On failure no generated fields are built. A submit then validates and sends only
                // the fixed fields.
                ToastUtil.showToast("亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 根据配置生成View
     */
    private void setConfigureView() {
        //添加字段布局
        List<WorkSheetConfigureBean.ResultBean.WorkFormJsonBean> workFormJson = mWorkSheetConfigureBean.getResult().getWorkFormJson();
        // A null or empty node list leaves the form with only its fixed fields.
        if (workFormJson != null && workFormJson.size() > 0) {
            // Nodes are dispatched by nodeName and added only when isLook is true, so the screen
            // order follows the configuration order. lineTemplate and unknown names create
            // nothing, so they are neither validated nor submitted.
            for (int i = 0; i < workFormJson.size(); i++) {
                if (workFormJson.get(i).getNodeName().equals("dateTemplate")) {
                    if (workFormJson.get(i).isLook())
                        addDateView(workFormJson.get(i));
                } else if (workFormJson.get(i).getNodeName().equals("fileTemplate")) {
                    if (workFormJson.get(i).isLook())
                        addFileView(workFormJson.get(i));
                } else if (workFormJson.get(i).getNodeName().equals("imgTemplate")) {
                    if (workFormJson.get(i).isLook())
                        addImageView(workFormJson.get(i));
                } else if (workFormJson.get(i).getNodeName().equals("lineTemplate")) {
                    // 分割线不生成控件
                } else if (workFormJson.get(i).getNodeName().equals("textTemplate")) {
                    if (workFormJson.get(i).isLook())
                        addSingleTextView(workFormJson.get(i));
                } else if (workFormJson.get(i).getNodeName().equals("textareaTemplate")) {
                    if (workFormJson.get(i).isLook())
                        addMultiTextView(workFormJson.get(i));
                } else if (workFormJson.get(i).getNodeName().equals("selectTemplate")) {
                    if (workFormJson.get(i).isLook())
                        addSingleCheckView(workFormJson.get(i));
                } else if (workFormJson.get(i).getNodeName().equals("selectCheckboxTemplate")) {
                    if (workFormJson.get(i).isLook())
                        addMultiCheckView(workFormJson.get(i));
                }
            }
        }
    }

    /**
     * The same pattern runs in every add method. It inflates the layout, sets the title, and uses
     * describe as the hint when describe is non-empty. It hides the require marker when the node
     * is not required, then appends the view and records it with its node so judgeParams and
     * addParams can find it.
     */
    private void addDateView(WorkSheetConfigureBean.ResultBean.WorkFormJsonBean workFormJsonBean) {
        View view = View.inflate(this, R.layout.custom_date, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.custom_date_title);
        tvTitle.setText(workFormJsonBean.getTitle());
        final TextView dateContent = (TextView) view.findViewById(R.id.custom_date_content);
        // The hint matters beyond display: judgeParams shows it as the toast when a required field
        // is empty.
        if (!TextUtils.isEmpty(workFormJsonBean.getDescribe()))
            dateContent.setHint(workFormJsonBean.getDescribe());
        // A tap opens the time picker, which writes the formatted time back into this same
        // TextView.
        dateContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setYuYueTime(dateContent);
            }
        });
        if (!workFormJsonBean.isRequire())
            view.findViewById(R.id.require).setVisibility(View.GONE);
        mCustomLayout.addView(view);
        TextViewBean textViewBean = new TextViewBean();
        textViewBean.setTv(dateContent);
        textViewBean.setBean(workFormJsonBean);
        mDateBeans.add(textViewBean);
    }


    /**
     * Chosen files are not added here. onActivityResult hands them to the widget saved in
     * mCurrentFhs through forAddPhotoCut.
     */
    private void addFileView(WorkSheetConfigureBean.ResultBean.WorkFormJsonBean workFormJsonBean) {
        View view = View.inflate(this, R.layout.custom_file, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.custom_file_title);
        tvTitle.setText(workFormJsonBean.getTitle());
        final FileHorizontalScrollView fhsFile = (FileHorizontalScrollView) view.findViewById(R.id.custom_file_content);//添加附件
        fhsFile.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//添加附件
                // The chooser opens only when isNetworkAvailable passes; otherwise the tap does
                // nothing.
                if (isNetworkAvailable(mContext)) {
                    // Saved before the chooser starts so the result lands in the widget that was
                    // tapped, even when the form has several file fields.
                    mCurrentFhs = fhsFile;
                    // FILE_SELECT_CODE must match the branch in onActivityResult.
                    FileUtils.showFileChooser(ApplyWorkSheetActivity.this, WorkSheetConstant.FILE_SELECT_CODE);
                }
            }
        });
        if (!workFormJsonBean.isRequire())
            view.findViewById(R.id.require).setVisibility(View.GONE);
        mCustomLayout.addView(view);
        FileHorizontalScrollViewBean fileHorizontalScrollViewBean = new FileHorizontalScrollViewBean();
        fileHorizontalScrollViewBean.setBean(workFormJsonBean);
        fileHorizontalScrollViewBean.setFhs(fhsFile);
        mFileBeans.add(fileHorizontalScrollViewBean);
    }

    /**
     * Mirrors addFileView. Picked images reach the widget saved in mCurrentPhs through
     * onActivityResult.
     */
    private void addImageView(WorkSheetConfigureBean.ResultBean.WorkFormJsonBean workFormJsonBean) {
        View view = View.inflate(this, R.layout.custom_image, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.custom_image_title);
        tvTitle.setText(workFormJsonBean.getTitle());
        final PhotoHorizontalScrollView phsImage =
                (PhotoHorizontalScrollView) view.findViewById(R.id.custom_image_content);
        phsImage.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {// 添加照片
                if (isNetworkAvailable(mContext)) {
                    // Saved before the album opens so the images go to the tapped widget.
                    mCurrentPhs = phsImage;
                    // IMAGE_SELECT_CODE must match the album branch in onActivityResult.
                    AlbumUtils.builder()
                            .start(ApplyWorkSheetActivity.this, WorkSheetConstant.IMAGE_SELECT_CODE);
                }
            }
        });
        if (!workFormJsonBean.isRequire())
            view.findViewById(R.id.require).setVisibility(View.GONE);
        mCustomLayout.addView(view);
        PhotoHorizontalScrollViewBean photoHorizontalScrollViewBean = new PhotoHorizontalScrollViewBean();
        photoHorizontalScrollViewBean.setBean(workFormJsonBean);
        photoHorizontalScrollViewBean.setPhs(phsImage);
        mImageBeans.add(photoHorizontalScrollViewBean);
    }

    private void addSingleTextView(WorkSheetConfigureBean.ResultBean.WorkFormJsonBean workFormJsonBean) {
        View view = View.inflate(this, R.layout.custom_single_text, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.custom_single_text_title);
        tvTitle.setText(workFormJsonBean.getTitle());
        // This field stores no listener; its text is read directly at submit time.
        EditText etContent = (EditText) view.findViewById(R.id.custom_single_text_content);
        if (!TextUtils.isEmpty(workFormJsonBean.getDescribe()))
            etContent.setHint(workFormJsonBean.getDescribe());
        if (!workFormJsonBean.isRequire())
            view.findViewById(R.id.require).setVisibility(View.GONE);
        mCustomLayout.addView(view);
        EditTextBean editTextBean = new EditTextBean();
        editTextBean.setEt(etContent);
        editTextBean.setBean(workFormJsonBean);
        mSingleTextBeans.add(editTextBean);
    }

    /**
     * Works like a single-line field plus a voice button that fills this same EditText.
     */
    private void addMultiTextView(WorkSheetConfigureBean.ResultBean.WorkFormJsonBean workFormJsonBean) {
        View view = View.inflate(this, R.layout.custom_multi_text, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.custom_multi_text_title);
        tvTitle.setText(workFormJsonBean.getTitle());
        final EditText multiTextEt = (EditText) view.findViewById(R.id.custom_multi_text_content);
        if (!TextUtils.isEmpty(workFormJsonBean.getDescribe()))
            multiTextEt.setHint(workFormJsonBean.getDescribe());
        ImageView ivYuyin = (ImageView) view.findViewById(R.id.iv_multi_fkyuyin);

        ivYuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//科大讯飞语音
                // The dialog is given the target EditText directly; no text passes back through
                // this activity.
                new XunFeiSoundDialog(ApplyWorkSheetActivity.this, multiTextEt);//语音弹框
            }
        });

        if (!workFormJsonBean.isRequire())
            view.findViewById(R.id.require).setVisibility(View.GONE);
        mCustomLayout.addView(view);
        EditTextBean editTextBean = new EditTextBean();
        editTextBean.setEt(multiTextEt);
        editTextBean.setBean(workFormJsonBean);
        mMultiTextBeans.add(editTextBean);
    }

    /**
     * getOption is read at tap time and passed as a comma-separated string to showDialogForSingle.
     */
    private void addSingleCheckView(final WorkSheetConfigureBean.ResultBean.WorkFormJsonBean
                                            workFormJsonBean) {
        View view = View.inflate(this, R.layout.custom_single_check, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.custom_single_check_title);
        tvTitle.setText(workFormJsonBean.getTitle());
        final TextView singleCheckContent = (TextView) view.findViewById(R.id.custom_single_check_content);
        if (!TextUtils.isEmpty(workFormJsonBean.getDescribe()))
            singleCheckContent.setHint(workFormJsonBean.getDescribe());
        if (!workFormJsonBean.isRequire())
            view.findViewById(R.id.require).setVisibility(View.GONE);
        singleCheckContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogForSingle(workFormJsonBean.getOption(), singleCheckContent);
            }
        });
        mCustomLayout.addView(view);
        TextViewBean textViewBean = new TextViewBean();
        textViewBean.setTv(singleCheckContent);
        textViewBean.setBean(workFormJsonBean);
        mSingleCheckBeans.add(textViewBean);
    }

    /**
     * Same as the single-choice field, but the dialog allows several picks joined by commas.
     */
    private void addMultiCheckView(final WorkSheetConfigureBean.ResultBean.WorkFormJsonBean
                                           workFormJsonBean) {
        View view = View.inflate(this, R.layout.custom_multi_check, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.custom_multi_check_title);
        tvTitle.setText(workFormJsonBean.getTitle());
        final TextView multiCheckContent = (TextView) view.findViewById(R.id.custom_multi_check_content);
        if (!TextUtils.isEmpty(workFormJsonBean.getDescribe()))
            multiCheckContent.setHint(workFormJsonBean.getDescribe());
        if (!workFormJsonBean.isRequire())
            view.findViewById(R.id.require).setVisibility(View.GONE);
        multiCheckContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogForMulti(workFormJsonBean.getOption(), multiCheckContent);
            }
        });
        mCustomLayout.addView(view);
        TextViewBean textViewBean = new TextViewBean();
        textViewBean.setTv(multiCheckContent);
        textViewBean.setBean(workFormJsonBean);
        mMultiCheckBeans.add(textViewBean);
    }

    @Override
    protected void initOnclickListenter() {
        // Every fixed control routes to this activity's onClick, which dispatches by view id.
        mLayoutSearch.setOnClickListener(this);
        mLayoutSourceGs.setOnClickListener(this);
        mLayoutSourceZh.setOnClickListener(this);
        mTvDegreeCommon.setOnClickListener(this);
        mTvDegreeUrgent.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
    }

    /**
     * Any key event routed to this override closes the form without saving anything.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_search:
                // Request code 110 must match the search branch in onActivityResult. The chooseMap
                // and isType extras are passed to SearchActivity as they are.
                Intent intent = new Intent();
                intent.setClass(mContext, SearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("chooseMap", -1);
                bundle.putString("isType", "4");
                intent.putExtras(bundle);
                startActivityForResult(intent, 110);
                break;
            case R.id.layout_source_gs:
                // The gs option restores the current user's name and phone and sets type "1".
                // Anything typed into those fields is overwritten.
                mIvSourceGs.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                mIvSourceZh.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));
                isCheckedImage = true;
                mEtSqrName.setText(UserUtil.getNickName());
                mEtSqrPhone.setText(UserUtil.getPhone());
                type = "1";
                break;
            case R.id.layout_source_zh:
                // The zh option fills the name and phone from the last search result, which is
                // blank if no search has returned yet. judgeParams then rejects the blank fields
                // unless the user types them in.
                mIvSourceGs.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));
                mIvSourceZh.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                isCheckedImage = false;
                mEtSqrName.setText(zuKeName);
                mEtSqrPhone.setText(zuKePhone);
                type = "2";
                break;
            case R.id.tv_degree_commonly:
                // The two degree branches swap colours and backgrounds as a pair, so exactly one
                // button looks selected; only the degree value is submitted.
                mTvDegreeCommon.setTextColor(getResources().getColor(R.color.white));
                mTvDegreeCommon.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                mTvDegreeUrgent.setTextColor(getResources().getColor(R.color.green_up));
                mTvDegreeUrgent.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                degree = "2";
                break;
            case R.id.tv_degree_urgent:
                mTvDegreeCommon.setTextColor(getResources().getColor(R.color.green_up));
                mTvDegreeCommon.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                mTvDegreeUrgent.setTextColor(getResources().getColor(R.color.white));
                mTvDegreeUrgent.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                degree = "1";
                break;
            case R.id.tv_submit:
                applyWorkSheet();
                break;
        }
    }

    /**
     * Nothing is sent unless judgeParams passes. After a successful post, RefreshWorkSheetEvent
     * lets subscribers reload before this screen finishes. On failure the form stays filled so the
     * user can retry.
     */
    private void applyWorkSheet() {
        if (judgeParams()) {//参数
            JSONObject jsonObject = addParams();
            HttpManager.getInstance().post(this, NetUrlEnum.WORK_SHEET_APPLY, jsonObject, true, new AbHttpResponseListenerInterface() {
                @Override
                public void onSuccess(String result) {
                    EventBus.getDefault().post(new RefreshWorkSheetEvent());
                    finish();
                }

                @Override
                public void onFailure() {
                    ToastUtil.showToast("亲，当前网络环境欠佳，请稍后重试!");
                }
            });
        }
    }

    /**
     * The body has three parts. workForm holds the fixed fields, workFromSun maps each generated
     * field's node name to its value, and workFormPicsList lists uploaded items. Example: a
     * required text field named "a" holding "x" and an image field "b" with two pictures give
     * workFromSun {"a":"x","b":""} and two list entries keyed "b".
     */
    private JSONObject addParams() {
        JSONObject object = new JSONObject();
        JSONObject workForm = new JSONObject();
        workForm.put("degree", degree);
        workForm.put("houseId", houseId);
        workForm.put("parentHouseId", parentHouseId);
        workForm.put("maintenance", mEtSqrName.getText().toString());
        workForm.put("maintenancePh", mEtSqrPhone.getText().toString());
        workForm.put("type", type);
        workForm.put("workConfigId", workConfigId);
        object.put("workForm", workForm);
        JSONObject workFromSun = new JSONObject();
        if (mDateBeans.size() > 0) {
            for (int i = 0; i < mDateBeans.size(); i++) {
                // An empty date is stored as null rather than an empty string, unlike the text and
                // choice fields below, which send whatever text is shown.
                workFromSun.put(mDateBeans.get(i).getBean().getName(), TextUtils.isEmpty(mDateBeans.get(i).getTv().getText().toString()) ? null : mDateBeans.get(i).getTv().getText().toString());
            }
        }
        if (mSingleTextBeans.size() > 0) {
            for (int i = 0; i < mSingleTextBeans.size(); i++) {
                // If two nodes share a name, put overwrites the earlier value. The categories are
                // written in a fixed order: date, single text, multi text, single check, multi
                // check, image, file. The later category's value wins.
                workFromSun.put(mSingleTextBeans.get(i).getBean().getName(), mSingleTextBeans.get(i).getEt().getText().toString());
            }
        }
        if (mMultiTextBeans.size() > 0) {
            for (int i = 0; i < mMultiTextBeans.size(); i++) {
                workFromSun.put(mMultiTextBeans.get(i).getBean().getName(), mMultiTextBeans.get(i).getEt().getText().toString());
            }
        }
        if (mSingleCheckBeans.size() > 0) {
            for (int i = 0; i < mSingleCheckBeans.size(); i++) {
                // Single-choice fields send the picked option. Multi-choice fields send the
                // comma-joined text built in showDialogForMulti.
                workFromSun.put(mSingleCheckBeans.get(i).getBean().getName(), mSingleCheckBeans.get(i).getTv().getText().toString());
            }
        }
        if (mMultiCheckBeans.size() > 0) {
            for (int i = 0; i < mMultiCheckBeans.size(); i++) {
                workFromSun.put(mMultiCheckBeans.get(i).getBean().getName(), mMultiCheckBeans.get(i).getTv().getText().toString());
            }
        }
        if (mImageBeans.size() > 0) {
            for (int i = 0; i < mImageBeans.size(); i++) {
                // Image and file nodes get an empty-string placeholder only when they hold at
                // least one item. Their actual URLs go into workFormPicsList under the same name.
                if (mImageBeans.get(i).getPhs().getPhotos().size() > 0) {
                    workFromSun.put(mImageBeans.get(i).getBean().getName(), "");
                }
            }
        }
        if (mFileBeans.size() > 0) {
            for (int i = 0; i < mFileBeans.size(); i++) {
                if (mFileBeans.get(i).getFhs().getPhotos().size() > 0) {
                    workFromSun.put(mFileBeans.get(i).getBean().getName(), "");
                }
            }
        }
        object.put("workFromSun", workFromSun);
        // All image entries come first, one widget at a time, followed by all file entries.
        List<CompleteImageBean> list = new ArrayList<>();
        if (mImageBeans.size() > 0) {
            for (int i = 0; i < mImageBeans.size(); i++) {
                addImageDataForRequest(mImageBeans.get(i), list);
            }
        }
        if (mFileBeans.size() > 0) {
            for (int i = 0; i < mFileBeans.size(); i++) {
                addFileDataForRequest(mFileBeans.get(i), list);
            }
        }
        object.put("workFormPicsList", list);
        return object;
    }

    /**
     * Adds one entry per item, keyed by the node name and ordered by index within that widget.
     * picOrder restarts at 0 for each widget: two items in "a" and one in "b" give a/0, a/1, b/0.
     * The URL is getBig of each item. It fills and returns the caller's list; the return value is
     * not used.
     */
    private List<CompleteImageBean> addFileDataForRequest(FileHorizontalScrollViewBean bean, List<CompleteImageBean> list) {
        List<PicUrl> photos = bean.getFhs().getPhotos();
        if (photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                CompleteImageBean completeImageBean = new CompleteImageBean();
                completeImageBean.setKey(bean.getBean().getName());
                completeImageBean.setPicOrder("" + i);
                completeImageBean.setPicUrl(photos.get(i).getBig());
                list.add(completeImageBean);
            }
        }
        return list;
    }

    /**
     * Identical to addFileDataForRequest but reads the photo widget. Image and file entries
     * therefore share one list format.
     */
    private List<CompleteImageBean> addImageDataForRequest(PhotoHorizontalScrollViewBean bean, List<CompleteImageBean> list) {
        List<PicUrl> photos = bean.getPhs().getPhotos();
        if (photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                CompleteImageBean completeImageBean = new CompleteImageBean();
                completeImageBean.setKey(bean.getBean().getName());
                completeImageBean.setPicOrder("" + i);
                completeImageBean.setPicUrl(photos.get(i).getBig());
                list.add(completeImageBean);
            }
        }
        return list;
    }

    /**
     * The checks stop at the first failure and show one toast. Their order is house, name, phone,
     * dates, single texts, multi texts, single choices, multi choices, images, files. A user
     * fixing errors therefore meets them one at a time in that order.
     */
    private boolean judgeParams() {//参数
        if (TextUtils.isEmpty(houseId)) {
            showToast("请选择房源");
            return false;
        }
        if (TextUtils.isEmpty(mEtSqrName.getText().toString())) {
            // The field's hint doubles as its error message.
            showToast(mEtSqrName.getHint().toString());
            return false;
        }
        if (TextUtils.isEmpty(mEtSqrPhone.getText().toString())) {
            showToast(mEtSqrPhone.getHint().toString());
            return false;
        }
        for (int i = 0; i < mDateBeans.size(); i++) {
            if (mDateBeans.get(i).getBean().isRequire()) {
                if (TextUtils.isEmpty(mDateBeans.get(i).getTv().getText().toString())) {
                    showToast(mDateBeans.get(i).getTv().getHint().toString());
                    return false;
                }

            }
        }
        for (int i = 0; i < mSingleTextBeans.size(); i++) {
            if (mSingleTextBeans.get(i).getBean().isRequire()) {
                if (TextUtils.isEmpty(mSingleTextBeans.get(i).getEt().getText().toString())) {
                    showToast(mSingleTextBeans.get(i).getEt().getHint().toString());
                    return false;
                }

            }
        }
        for (int i = 0; i < mMultiTextBeans.size(); i++) {
            if (mMultiTextBeans.get(i).getBean().isRequire()) {
                if (TextUtils.isEmpty(mMultiTextBeans.get(i).getEt().getText().toString())) {
                    showToast(mMultiTextBeans.get(i).getEt().getHint().toString());
                    return false;
                }

            }
        }
        for (int i = 0; i < mSingleCheckBeans.size(); i++) {
            if (mSingleCheckBeans.get(i).getBean().isRequire()) {
                if (TextUtils.isEmpty(mSingleCheckBeans.get(i).getTv().getText().toString())) {
                    showToast(mSingleCheckBeans.get(i).getTv().getHint().toString());
                    return false;
                }

            }
        }
        for (int i = 0; i < mMultiCheckBeans.size(); i++) {
            if (mMultiCheckBeans.get(i).getBean().isRequire()) {
                if (TextUtils.isEmpty(mMultiCheckBeans.get(i).getTv().getText().toString())) {
                    showToast(mMultiCheckBeans.get(i).getTv().getHint().toString());
                    return false;
                }

            }
        }
        for (int i = 0; i < mImageBeans.size(); i++) {
            // This upload check comes before the required check and applies to optional image
            // fields too. Any image widget still uploading blocks submission.
            if (!mImageBeans.get(i).getPhs().isUploadWin()) {
                showToast("图片正在上传");
                return false;
            }
            if (mImageBeans.get(i).getBean().isRequire()) {
                if (mImageBeans.get(i).getPhs().getPhotos().size() == 0) {
                    showToast("请上传图片");
                    return false;
                }

            }
        }
        // File fields are checked only for presence when required; their upload state is not
        // checked.
        for (int i = 0; i < mFileBeans.size(); i++) {
            if (mFileBeans.get(i).getBean().isRequire()) {
                if (mFileBeans.get(i).getFhs().getPhotos().size() == 0) {
                    showToast("请上传附件");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 根据多选单选显示dialog
     */
    private void showDialogForSingle(final String options, final TextView tv) {
        // The option string is split on commas each time the dialog opens, so no previous pick is
        // shown as checked. Java's split drops trailing empty pieces, so "A,B," gives two rows.
        mBottomDialogForSingle = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        final List<MultiChoiceBean> list = new ArrayList<>();
                        String[] split = options.split(",");
                        for (int i = 0; i < split.length; i++) {
                            MultiChoiceBean multiChoiceBean = new MultiChoiceBean();
                            multiChoiceBean.setName(split[i]);
                            multiChoiceBean.setChecked(false);
                            list.add(multiChoiceBean);
                        }
                        MultiChoiceAdapter choiceAdapter = new MultiChoiceAdapter(ApplyWorkSheetActivity.this, R.layout.item_multi_choice, list);
                        recyclerView.setAdapter(choiceAdapter);
                        choiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                list.get(position).setChecked(true);
                                adapter.notifyDataSetChanged();
                                // Replaces any earlier pick rather than appending, then closes at
                                // once: one tap is one choice.
                                tv.setText(list.get(position).getName());
                                mBottomDialogForSingle.dismiss();
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.dialog_single_type);
        mBottomDialogForSingle.show();
    }

    /**
     * 根据多选单选显示dialog
     */
    private void showDialogForMulti(final String options, final TextView tv) {
        // Without this, picks from a dialog dismissed by cancel would carry into the next dialog.
        choiceData.clear();
        mBottomDialogForMulti = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        TextView commit = (TextView) v.findViewById(R.id.commit);
                        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        final List<MultiChoiceBean> list = new ArrayList<>();
                        String[] split = options.split(",");
                        for (int i = 0; i < split.length; i++) {
                            MultiChoiceBean multiChoiceBean = new MultiChoiceBean();
                            multiChoiceBean.setName(split[i]);
                            multiChoiceBean.setChecked(false);
                            list.add(multiChoiceBean);
                        }
                        MultiChoiceAdapter choiceAdapter = new MultiChoiceAdapter(ApplyWorkSheetActivity.this, R.layout.item_multi_choice, list);
                        recyclerView.setAdapter(choiceAdapter);
                        choiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A tap toggles the row and adds or removes its bean, so
                                // choiceData stays in tap order rather than option order.
                                if (list.get(position).isChecked()) {
                                    list.get(position).setChecked(false);
                                    adapter.notifyDataSetChanged();
                                    choiceData.remove(list.get(position));
                                } else {
                                    list.get(position).setChecked(true);
                                    adapter.notifyDataSetChanged();
                                    choiceData.add(list.get(position));
                                }

                            }
                        });
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.cancel:
                                        mBottomDialogForMulti.dismiss();
                                        break;
                                    case R.id.commit:
                                        // Commit with nothing ticked does nothing and leaves the
                                        // dialog open. A multi-choice field that has a value can
                                        // therefore not be emptied through the dialog.
                                        if (choiceData.size() == 0)
                                            return;
                                        // The picks are joined in tap order: ticking C and then A
                                        // writes "C,A".
                                        StringBuilder builder = new StringBuilder();
                                        for (int i = 0; i < choiceData.size(); i++) {
                                            if (i == 0) {
                                                builder.append(choiceData.get(i).getName());
                                            } else {
                                                builder.append("," + choiceData.get(i).getName());
                                            }
                                        }
                                        tv.setText(builder.toString());
                                        mBottomDialogForMulti.dismiss();
                                        // Cleared after commit. Cancel does not clear it, but the
                                        // next open does.
                                        choiceData.clear();
                                        break;
                                }
                            }
                        };
                        cancel.setOnClickListener(onClickListener);
                        commit.setOnClickListener(onClickListener);
                    }
                })
                .setLayoutRes(R.layout.dialog_multi_type);
        mBottomDialogForMulti.show();
    }

    /**
     * 获取多选字典数据
     */
    private void getZiDianForMulti() {
    }

    /**
     * 获取单选字典数据
     */
    private void getZiDianForSingle() {
    }

    /**
     * Only RESULT_OK is handled, so a cancelled search, chooser or album leaves the form
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The search result supplies four extras. The address text is updated only when
            // non-empty, and any exception while reading them ends in a toast.
            if (requestCode == 110) {
                if (data != null) {
                    try {
                        zuKeName = data.getStringExtra("zukeName");
                        zuKePhone = data.getStringExtra("zukePhone");
                        houseId = data.getStringExtra("houseId");
                        parentHouseId = data.getStringExtra("parentHouseId");
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                            mTvSearch.setText(data.getStringExtra("houseAddress"));
                        }
                    } catch (Exception e) {
                        showToast("搜索异常,请重新输入!");
                    }
                }
            } else if (requestCode == WorkSheetConstant.FILE_SELECT_CODE) {
                Uri uri = data.getData();
                // FileUtils converts the returned Uri to a file path. An empty path is ignored, so
                // nothing is added.
                String url = FileUtils.getPathByUri(this, uri);
                if (!TextUtils.isEmpty(url)) {
                    File file = new File(url);
                    String path = file.getAbsolutePath();
                    System.out.println("url = " + path);
                    PicUrl picURL = new PicUrl(path);
                    // The chosen path goes to the file widget that opened the chooser.
                    mCurrentFhs.forAddPhotoCut(path, picURL, true);// 上传文件
                }
            } else if (requestCode == WorkSheetConstant.IMAGE_SELECT_CODE) {
                List<PhotoModel> urlList = new ArrayList<>();
                // Each PicUrl that AlbumUtils returns becomes a PhotoModel built from its path.
                // The whole batch goes to the image widget that opened the album in a single call.
                for (PicUrl picUrl : AlbumUtils.getUriList(resultCode, data)) urlList.add(new PhotoModel(picUrl.getPath()));
                mCurrentPhs.forAddPhotoCut(urlList);
            }
        }
    }

    /**
     * 预约时间
     */
    private void setYuYueTime(final TextView tv) {
        // 关闭软键盘
        Utils.closeInPut(this);
        // The soft keyboard is closed first so it does not cover the picker. The boolean array
        // shows year, month, day, hour and minute but not seconds. A picked time whose formatted
        // text contains "1900" is ignored, and the previous text stays.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (!getTime(date).contains("1900")) {
                    tv.setText(getTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setTitleSize(20)
                .setTitleText("请选择时间").isCenterLabel(false).build();
        // 设置默认时间
        Calendar calendar = Calendar.getInstance();
        // The picker opens at the current time.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    private String getTime(Date date) {// 可根据需要自行截取数据显示
        // Minutes on a 24-hour clock, matching the picker, which shows no seconds. A new formatter
        // is made on each call with the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
