/*
 * Shows one work order in three sections (application, dispatch log, completion) plus form fields
 * configured per order, and lets the user cancel it, send it to dispatch or complete it. initData
 * takes the order id and config id from the launching intent, and getDetailData posts them to the
 * server. The reply is parsed twice: as a raw JSON object (mWorkFormSunBean, which text fields
 * read by key) and as a typed WorkSheetDetailBean that drives every section. Cancel and complete
 * each post their own request and, on success, post a RefreshWorkSheetEvent and reload the
 * details. The completion bottom dialog owns mEditText and mPhsImage, which the photo picker
 * result and the submit request both read, and any WorkSheetServiceEvent on the EventBus closes
 * the screen.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.photoselector.model.PhotoModel;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.enums.NetUrlEnum;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;
import com.ralnedor.pms.manager.HttpManager;
import com.ralnedor.pms.ui.dialog.PromptDialog;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.ToastUtil;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.ralnedor.pms.utils.uploadPhotoUtils.AlbumUtils;
import com.ralnedor.pms.work_sheet.adapter.FileItemAdapter;
import com.ralnedor.pms.work_sheet.adapter.WorkSheetDetailAdapter;
import com.ralnedor.pms.work_sheet.bean.CompleteImageBean;
import com.ralnedor.pms.work_sheet.bean.RefreshWorkSheetEvent;
import com.ralnedor.pms.work_sheet.bean.WorkSheetDetailBean;
import com.ralnedor.pms.work_sheet.bean.WorkSheetServiceEvent;
import com.ralnedor.pms.work_sheet.bean.config.FileBean;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单详情
 */

public class WorkSheetDetailActivity extends BaseActivity {

    /**
     * Views for the three timeline sections. Each section has a content layout, a line view that
     * setLineHeight sizes to match that content's height, and text fields filled by setApplyData,
     * setServiceData and setCompleteData.
     */
    LinearLayout workSheetPart3Content;
    LinearLayout workSheetPart2Content;
    LinearLayout workSheetPart1Content;
    View workSheetPart3Line;
    TextView workSheetPart3Text1;
    TextView workSheetPart3Text2;
    TextView workSheetPart3Text3;
    TextView workSheetPart3Time;
    RecyclerView mRecyclerViewPart2;
    View workSheetPart2Line;
    TextView workSheetPart2TitleName;
    TextView workSheetPart2Time;
    View workSheetPart1Line;
    TextView workSheetPart1Location;
    TextView workSheetPart1Urgent;
    TextView workSheetPart1Type;
    TextView workSheetPart1Phone;
    TextView workSheetPart1Name;
    TextView workSheetPart1Status;
    TextView workSheetPart1Time;
    LinearLayout workSheetPart1PhoneLayout;
    LinearLayout workSheetPart1Layout;
    RelativeLayout workSheetButtonLayout;
    TextView workSheetButton3;
    TextView workSheetButton1;
    TextView workSheetButton2;
    /**
     * Photo strip inside the completion dialog. It is assigned only in the dialog's bindView and
     * is read by getImageDataForRequest and onActivityResult.
     */
    private PhotoHorizontalScrollView mPhsImage;
    /**
     * Step mark whose measured width sets the left margin of each content layout in setMargin.
     */
    ImageView stepGreenMark;
    RelativeLayout imageLayout1;
    RelativeLayout imageLayout2;
    RelativeLayout imageLayout3;
    LinearLayout partCompleteLayout;
    LinearLayout workSheetPart3ImageLayout;
    /**
     * Display-only strip (initData turns adding off) showing the completion photos whose picType
     * is 1.
     */
    PhotoHorizontalScrollView phsPart3;

    /**
     * Container that setCustomView fills with one view per configured field; getDetailData clears
     * it before each refill.
     */
    private LinearLayout mCustomLayout;
    private EditText mEditText;
    /**
     * Raw workFormSun object from the detail reply, keyed by each configured field's key.
     * addTextView looks values up here, so it must be assigned before setCustomView runs.
     */
    private JSONObject mWorkFormSunBean;
    /**
     * Kept so the completion request's success callback can dismiss the dialog.
     */
    private BottomDialog mBottomDialogForComplete;

    /**
     * Order id and config id taken from the launching intent; reused by every reload, cancel,
     * dispatch and complete request.
     */
    private String id;
    private String workConfigId;
    /**
     * Typed form of the latest detail reply; setCustomView and the add*View methods read its field
     * list and pictures.
     */
    private WorkSheetDetailBean mWorkSheetDetailBean;
    /**
     * Completion time from the latest reply, stored by setCompleteData.
     */
    private String workTime;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Application context, later passed to dip2px and to the network check before cancelling.
        mContext = getApplicationContext();
        View view = View.inflate(this, R.layout.activity_work_sheet_detail, null);
        addViewToParentLayout(view);

        // Registered here and unregistered in onDestroy, so onConfigurationEvent receives events
        // for the whole life of the screen.
        EventBus.getDefault().register(this);

        stepGreenMark = (ImageView) findViewById(R.id.step_green_mark);

        imageLayout1 = (RelativeLayout) findViewById(R.id.image_layout_1);
        workSheetPart1Time = (TextView) findViewById(R.id.work_sheet_part_1_time);
        workSheetPart1Line = findViewById(R.id.work_sheet_part_1_line);
        workSheetPart1Status = (TextView) findViewById(R.id.work_sheet_part_1_status);
        workSheetPart1Name = (TextView) findViewById(R.id.work_sheet_part_1_name);
        workSheetPart1Phone = (TextView) findViewById(R.id.work_sheet_part_1_phone);
        workSheetPart1Type = (TextView) findViewById(R.id.work_sheet_part_1_type);
        workSheetPart1Urgent = (TextView) findViewById(R.id.work_sheet_part_1_urgent);
        workSheetPart1Location = (TextView) findViewById(R.id.work_sheet_part_1_location);
        mCustomLayout = (LinearLayout) findViewById(R.id.custom_layout);
        workSheetPart1Content = (LinearLayout) findViewById(R.id.work_sheet_part_1_content);
        workSheetPart1Layout = (LinearLayout) findViewById(R.id.work_sheet_part_1_layout);


        imageLayout2 = (RelativeLayout) findViewById(R.id.image_layout_2);
        workSheetPart2Time = (TextView) findViewById(R.id.work_sheet_part_2_time);
        workSheetPart2TitleName = (TextView) findViewById(R.id.work_sheet_part_2_title_name);
        workSheetPart2Line = findViewById(R.id.work_sheet_part_2_line);
        mRecyclerViewPart2 = (RecyclerView) findViewById(R.id.recyclerView_part2);
        workSheetPart2Content = (LinearLayout) findViewById(R.id.work_sheet_part_2_content);

        imageLayout3 = (RelativeLayout) findViewById(R.id.image_layout_3);
        workSheetPart3Time = (TextView) findViewById(R.id.work_sheet_part_3_time);
        workSheetPart3Line = findViewById(R.id.work_sheet_part_3_line);
        workSheetPart3Text1 = (TextView) findViewById(R.id.work_sheet_part_3_text1);
        workSheetPart3Text2 = (TextView) findViewById(R.id.work_sheet_part_3_text2);
        workSheetPart3Text3 = (TextView) findViewById(R.id.work_sheet_part_3_text3);
        workSheetPart3ImageLayout = (LinearLayout) findViewById(R.id.work_sheet_part_3_image_layout);
        phsPart3 = (PhotoHorizontalScrollView) findViewById(R.id.phs_part3);
        workSheetPart3Content = (LinearLayout) findViewById(R.id.work_sheet_part_3_content);


        partCompleteLayout = (LinearLayout) findViewById(R.id.part_complete_layout);
        workSheetButton2 = (TextView) findViewById(R.id.work_sheet_button_2);
        workSheetButton1 = (TextView) findViewById(R.id.work_sheet_button_1);
        workSheetButton3 = (TextView) findViewById(R.id.work_sheet_button_3);
        workSheetButtonLayout = (RelativeLayout) findViewById(R.id.work_sheet_button_layout);


    }

    /**
     * Delivered on the main thread; any WorkSheetServiceEvent, whatever it carries, finishes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigurationEvent(WorkSheetServiceEvent event) {
        finish();
    }

    /*
    * 解除事件订阅
    * */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("工单详情");
    }

    @Override
    protected void initData() {
        // The completion strip only displays pictures, so its add button is turned off before any
        // data arrives.
        phsPart3.setIsCanAdd(false);
        id = getIntent().getStringExtra("id");
        workConfigId = getIntent().getStringExtra("workConfigId");
        // Both extras are sent exactly as read from the intent.
        getDetailData(id,workConfigId);
    }

    /**
     * Posts id and workConfigId to the detail endpoint and, on success, rebuilds every section. It
     * runs on start and again after a successful cancel or complete, so everything it sets has to
     * be safe to overwrite.
     */
    private void getDetailData(String id,String workConfigId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id",id);
        jsonObject.put("workConfigId",workConfigId);
        HttpManager.getInstance().post(this, NetUrlEnum.WORK_SHEET_DETAIL, jsonObject, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                JSONObject responseJson = JSON.parseObject(result);
                // The payload under result is parsed again from its string form, and workFormSun
                // inside it holds the custom field values keyed by field key.
                JSONObject mJsonResult = JSON.parseObject(responseJson.getString("result"));
                mWorkFormSunBean = JSON.parseObject(mJsonResult.getString("workFormSun"));
                Gson gson = new Gson();
                // The same reply is parsed a second time, with Gson, into typed beans for the
                // fixed sections and the configured field list.
                mWorkSheetDetailBean = gson.fromJson(result,WorkSheetDetailBean.class);
                // A reply without a result leaves the screen showing its previous contents.
                if (mWorkSheetDetailBean.getResult() != null){
                    // Fixed sections are filled first; setCustomView then reads
                    // mWorkSheetDetailBean and mWorkFormSunBean, both assigned above in this
                    // callback.
                    setDetailData(mWorkSheetDetailBean.getResult());
                    //加载自定义模块
                    mCustomLayout.removeAllViews();

                    // Without the removeAllViews above, each reload after a cancel or complete
                    // would append another copy of every custom field.
                    setCustomView();

                }
            }

            @Override
            public void onFailure() {
                // A failure only shows a toast; the views keep whatever they showed before.
                ToastUtil.showToast("亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 初始化自定义模块
     */
    private void setCustomView() {
        // Maps each configured field's nodeName to a view. Date and select fields become
        // single-line text; text, textarea and checkbox fields wrap up to five lines; imgTemplate
        // becomes a photo strip and fileTemplate a file list. Unknown names add nothing, and
        // fields appear in list order.
        List<WorkSheetDetailBean.ResultBean.WorkConfigFiledListBean> workConfigFiledList = mWorkSheetDetailBean.getResult().getWorkConfigFiledList();

        //通过nodeName判断什么模块 通过key作为JSONObject的key值查找相应value
        if (workConfigFiledList != null && workConfigFiledList.size() > 0){

            for (int i=0 ; i<workConfigFiledList.size(); i++){
                WorkSheetDetailBean.ResultBean.WorkConfigFiledListBean workConfigFiledListBean = workConfigFiledList.get(i);
                if (workConfigFiledListBean.getQueryJson().getNodeName().equals("dateTemplate")) {
                    //日期模块
                    addTextView(workConfigFiledListBean,true);

                } else if (workConfigFiledListBean.getQueryJson().getNodeName().equals("textTemplate")) {
                    //单行文本模块
                    addTextView(workConfigFiledListBean,false);

                } else if (workConfigFiledListBean.getQueryJson().getNodeName().equals("textareaTemplate")){
                    //多行文本模块
                    addTextView(workConfigFiledListBean,false);

                } else if (workConfigFiledListBean.getQueryJson().getNodeName().equals("selectTemplate")) {
                    //下拉模块
                    addTextView(workConfigFiledListBean,true);

                } else if (workConfigFiledListBean.getQueryJson().getNodeName().equals("selectCheckboxTemplate")) {
                    //多选模块
                    addTextView(workConfigFiledListBean,false);

                } else if (workConfigFiledListBean.getQueryJson().getNodeName().equals("imgTemplate")) {
                    //图片模块
                    addImageView(workConfigFiledListBean);

                } else if (workConfigFiledListBean.getQueryJson().getNodeName().equals("fileTemplate")) {
                    //文件模块
                    addFileView(workConfigFiledListBean);
                }
            }



        }

        // Runs even when the field list is empty, and only after all texts and views are set, so
        // the line heights are measured from the filled content.
        setLineHeight();

    }

    /**
     * 添加文件view
     * @param workConfigFiledListBean
     */
    private void addFileView(WorkSheetDetailBean.ResultBean.WorkConfigFiledListBean workConfigFiledListBean) {
        // Collects, in list order, every picture entry whose key equals this field's key into
        // FileBeans and shows them in a horizontal list. A matching entry with an empty URL still
        // adds a FileBean, with no URL set on it.
        View view = View.inflate(this,R.layout.work_sheet_detail_custom_file,null);

        TextView title = (TextView) view.findViewById(R.id.work_sheet_detail_custom_file_title);
        title.setText(workConfigFiledListBean.getName());

        RecyclerView content = (RecyclerView)view.findViewById(R.id.work_sheet_detail_custom_file_content);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        List<WorkSheetDetailBean.ResultBean.WorkFormPicsListBean> workFormPicsList = mWorkSheetDetailBean.getResult().getWorkFormPicsList();
        final List<FileBean> fileUrlsList = new ArrayList<>();
        if (workFormPicsList != null && workFormPicsList.size() > 0){

            for (int i=0;i<workFormPicsList.size();i++){
                if (workFormPicsList.get(i).getKey().equals(workConfigFiledListBean.getKey())){
                    FileBean fileBean = new FileBean();
                    String picUrl = workFormPicsList.get(i).getPicUrl();
                    if (!TextUtils.isEmpty(picUrl)){
                        fileBean.setUrl(picUrl);
                    }
                    fileUrlsList.add(fileBean);
                }

            }
        }

        FileItemAdapter fileItemAdapter = new FileItemAdapter(this,R.layout.item_image_text,fileUrlsList);
        content.setLayoutManager(linearLayoutManager);
        content.setAdapter(fileItemAdapter);
        fileItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The file opens according to its URL suffix, checked case-sensitively. A '.txt'
                // URL opens in HtmlActivity, a '.pdf' goes to whatever app handles ACTION_VIEW,
                // and anything else, such as 'a.docx', loads in HtmlActivity through an online
                // office viewer with the file URL appended as its src parameter.
                String url = fileUrlsList.get(position).getUrl();
                if (!TextUtils.isEmpty(url) && url.endsWith(".txt")){
                    showUrlDetail(url);
                }else if(!TextUtils.isEmpty(url)&& url.endsWith(".pdf")){
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                }else {
                    showUrlDetail("https://view.officeapps.live.com/op/view.aspx?src="+fileUrlsList.get(position).getUrl());
                }
            }
        });



        mCustomLayout.addView(view);

    }

    /**
     * Opens HtmlActivity with the title '详情' and the given URL, passed under the keys html_title
     * and html_url.
     */
    private void showUrlDetail(String s) {
        Bundle b = new Bundle();
        b.putString("html_title", "详情");
        b.putString("html_url", s);
        Intent intent = new Intent(this, HtmlActivity.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * 添加图片view
     * @param workConfigFiledListBean
     */
    private void addImageView(WorkSheetDetailBean.ResultBean.WorkConfigFiledListBean workConfigFiledListBean) {
        // Shows the pictures whose key matches this field's key, using the same URL for thumbnail
        // and full image. If the reply has pictures but none match, an empty list is still passed;
        // if it has no pictures at all, the strip keeps its inflated state.
        View view = View.inflate(this,R.layout.work_sheet_detail_custom_image,null);

        TextView title = (TextView) view.findViewById(R.id.work_sheet_detail_custom_image_title);
        title.setText(workConfigFiledListBean.getName());


        PhotoHorizontalScrollView content = (PhotoHorizontalScrollView) view.findViewById(R.id.work_sheet_detail_custom_image_content);
        content.setIsCanAdd(false);
        //设置显示内容
        List<WorkSheetDetailBean.ResultBean.WorkFormPicsListBean> workFormPicsList = mWorkSheetDetailBean.getResult().getWorkFormPicsList();
        if (workFormPicsList != null && workFormPicsList.size() > 0){
            List<PicUrl> photoUrlsList = new ArrayList<>();
            for (int i=0 ; i<workFormPicsList.size(); i++) {
                if (workFormPicsList.get(i).getKey().equals(workConfigFiledListBean.getKey())){
                    PicUrl picUrl = new PicUrl();
                    picUrl.setSmall(workFormPicsList.get(i).getPicUrl());
                    picUrl.setBig(workFormPicsList.get(i).getPicUrl());
                    photoUrlsList.add(picUrl);
                }
            }
            content.setPhotoView(photoUrlsList, false);
        }

        mCustomLayout.addView(view);
    }

    /**
     * 添加文本view
     * @param workConfigFiledListBean
     */
    private void addTextView(WorkSheetDetailBean.ResultBean.WorkConfigFiledListBean workConfigFiledListBean, boolean isSingleLine) {
        // When isSingleLine is true the value is limited to one line; otherwise it wraps up to
        // five. The title gets a trailing colon, so a field named 'Floor' shows 'Floor:'.
        View view = View.inflate(this,R.layout.work_sheet_detail_custom_text,null);

        TextView title = (TextView) view.findViewById(R.id.work_sheet_detail_custom_text_title);
        title.setText(workConfigFiledListBean.getName()+":");
        TextView content = (TextView) view.findViewById(R.id.work_sheet_detail_custom_text_content);
        if (isSingleLine){
            content.setLines(1);
        }else {
            content.setMaxLines(5);
        }

        //设置显示内容
        if (mWorkFormSunBean.containsKey(workConfigFiledListBean.getKey())){
            content.setText(mWorkFormSunBean.getString(workConfigFiledListBean.getKey()));
        }else {
            content.setText("");
        }
        mCustomLayout.addView(view);
    }

    /**
     * 初始化数据
     * @param result
     */
    private void setDetailData(WorkSheetDetailBean.ResultBean result) {
        // Fills the application, dispatch and completion sections in that order; each of them
        // reads getWorkFormDTO from the result.
        setApplyData(result);
        setServiceData(result);
        setCompleteData(result);


    }

    private void setCompleteData(WorkSheetDetailBean.ResultBean result) {
        // Shown with the prefix '完成：'; the raw value is also kept in workTime.
        workSheetPart3Time.setText("完成："+result.getWorkFormDTO().getWorkTime());
        workTime = result.getWorkFormDTO().getWorkTime();
        if (!TextUtils.isEmpty(result.getWorkFormDTO().getWorkName())){
            workSheetPart3Text1.setText(result.getWorkFormDTO().getWorkName());
        }else {
            workSheetPart3Text1.setText("无");
        }
        // The second completion line uses dispatchTimeBefore from the last log entry only. An
        // empty list or an empty value shows '无'.
        List<WorkSheetDetailBean.ResultBean.WorkFormLogListBean> workFormLogList = result.getWorkFormLogList();
        if (workFormLogList!=null && workFormLogList.size()> 0){
            if (!TextUtils.isEmpty(workFormLogList.get(workFormLogList.size()-1).getDispatchTimeBefore())){
                workSheetPart3Text2.setText(workFormLogList.get(workFormLogList.size()-1).getDispatchTimeBefore());
            }else {
                workSheetPart3Text2.setText("无");
            }
        }else {
            workSheetPart3Text2.setText("无");
        }

        if (!TextUtils.isEmpty(result.getWorkFormDTO().getWorkRemark())){
            workSheetPart3Text3.setText(result.getWorkFormDTO().getWorkRemark());
        }else {
            workSheetPart3Text3.setText("无");
        }

        // Only pictures with picType 1 go into this strip, so types [1, 2, 1] give two photos. The
        // image block is hidden when none qualify or when the list is empty.
        List<WorkSheetDetailBean.ResultBean.WorkFormPicsListBean> workFormPicsList = result.getWorkFormPicsList();
        if (workFormPicsList != null && workFormPicsList.size() !=0){
            List<PicUrl> photoUrlsList = new ArrayList<>();
            for (int i=0 ; i<workFormPicsList.size(); i++) {
                if (workFormPicsList.get(i).getPicType() == 1){
                    PicUrl picUrl = new PicUrl();
                    picUrl.setBig(workFormPicsList.get(i).getPicUrl());
                    picUrl.setSmall(workFormPicsList.get(i).getPicUrl());
                    photoUrlsList.add(picUrl);
                }

            }
            if (photoUrlsList.size() >0){
                workSheetPart3ImageLayout.setVisibility(View.VISIBLE);
                phsPart3.setPhotoView(photoUrlsList,false);
            }else {
                workSheetPart3ImageLayout.setVisibility(View.GONE);
            }
        }else {
            workSheetPart3ImageLayout.setVisibility(View.GONE);
        }



    }

    private void setServiceData(WorkSheetDetailBean.ResultBean result) {
        // Dispatch time and dispatcher are shown behind fixed prefixes, with values inserted as
        // returned and no empty check.
        workSheetPart2Time.setText("派单："+result.getWorkFormDTO().getDispatchTime());
        workSheetPart2TitleName.setText("派单人："+result.getWorkFormDTO().getDispatchInvolvedPeple());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The log list is handed to the adapter as it is, giving one row per entry in a vertical
        // list.
        WorkSheetDetailAdapter workSheetDetailAdapter = new WorkSheetDetailAdapter(this,R.layout.item_work_sheet_detail,result.getWorkFormLogList());

        mRecyclerViewPart2.setLayoutManager(linearLayoutManager);
        mRecyclerViewPart2.setAdapter(workSheetDetailAdapter);



    }

    private void setApplyData(WorkSheetDetailBean.ResultBean result) {
        workSheetPart1Time.setText("申请："+result.getWorkFormDTO().getMaintenanceCt());

        // The status picks the badge text and background and which bottom area shows. Status 2 is
        // pending and shows the action buttons; 3 or 4 are completed and show the completion
        // section; 5 is cancelled and shows neither. Any other value leaves both areas and the
        // badge as they were before.
        int status = result.getWorkFormDTO().getStatus();
        if (status == 2){
            //待处理
            workSheetPart1Status.setBackgroundResource(R.drawable.background_round_leftcorners_blue);
            workSheetPart1Status.setText("待处理");
            workSheetButtonLayout.setVisibility(View.VISIBLE);
            partCompleteLayout.setVisibility(View.GONE);
        }else if (status == 3 || status == 4){
            //已完成
            workSheetPart1Status.setBackgroundResource(R.drawable.background_round_leftcorners_green2);
            workSheetPart1Status.setText("已完成");
            partCompleteLayout.setVisibility(View.VISIBLE);
            workSheetButtonLayout.setVisibility(View.GONE);
        }else if (status == 5){
            //已取消
            workSheetPart1Status.setBackgroundResource(R.drawable.background_round_leftcorners_gray2);
            workSheetPart1Status.setText("已取消");
            workSheetButtonLayout.setVisibility(View.GONE);
            partCompleteLayout.setVisibility(View.GONE);
        }


        //报修人
        final String maintenancePeple = result.getWorkFormDTO().getMaintenancePeple();
        // Names longer than three characters are cut, so 'ABCDE' shows 'ABC...'. A null or empty
        // name shows '匿名'.
        if (!TextUtils.isEmpty(maintenancePeple)){
            if (maintenancePeple.length()>3){
                workSheetPart1Name.setText(maintenancePeple.substring(0,3)+"...");
            }else {
                workSheetPart1Name.setText(maintenancePeple);
            }
        }else {
            workSheetPart1Name.setText("匿名");
        }

        //报修人电话
        final String phone = result.getWorkFormDTO().getMaintenancePh();
        workSheetPart1Phone.setText(phone);
        workSheetPart1Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DIAL only opens the dialer with the number filled in; the user still has to
                // place the call.
                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + phone));
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 启动
                startActivity(phoneIntent);
            }
        });
        //故障类型
        if (result.getWorkFormDTO().getType() ==  1){
            // Only types 1 and 2 set a label; any other value keeps whatever text the view already
            // held.
            workSheetPart1Type.setText("公司");
        }else if (result.getWorkFormDTO().getType() ==  2){
            workSheetPart1Type.setText("租户");
        }
        //紧急度
        int degree = result.getWorkFormDTO().getDegree();

        // Degree 1 shows '紧急' on a red background and degree 2 '一般' on green; other values change
        // nothing.
        if (degree == 1){
            workSheetPart1Urgent.setText("紧急");
            workSheetPart1Urgent.setBackgroundResource(R.mipmap.urgent_bg_red);
        }else if(degree == 2){
            workSheetPart1Urgent.setText("一般");
            workSheetPart1Urgent.setBackgroundResource(R.mipmap.bg_solid_green);
        }


        //位置
        workSheetPart1Location.setText("【" + result.getWorkFormDTO().getHouseItemNO() + "】" + result.getWorkFormDTO().getHiItemName());

        //工单申请
        showCustomModule();
    }

    private void showCustomModule() {

    }


    /**
     * Shifts each content layout right through setMargin, then sets each section's line view to
     * its content's measured height. Calling measure(0,0) passes UNSPECIFIED specs, so each height
     * is the content's natural, unconstrained height.
     */
    private void setLineHeight() {

        setMargin(workSheetPart1Content);
        setMargin(workSheetPart2Content);
        setMargin(workSheetPart3Content);


        ViewGroup.LayoutParams param1 = workSheetPart1Line.getLayoutParams();

        workSheetPart1Content.measure(0,0);
        param1.height = workSheetPart1Content.getMeasuredHeight();
        workSheetPart1Line.setLayoutParams(param1);

        ViewGroup.LayoutParams param2 = workSheetPart2Line.getLayoutParams();
        workSheetPart2Content.measure(0,0);
        param2.height = workSheetPart2Content.getMeasuredHeight();
        workSheetPart2Line.setLayoutParams(param2);


        ViewGroup.LayoutParams param3 = workSheetPart3Line.getLayoutParams();
        workSheetPart3Content.measure(0,0);
        param3.height = workSheetPart3Content.getMeasuredHeight();
        workSheetPart3Line.setLayoutParams(param3);
    }

    /**
     * The left margin is (mark width − dip2px(mContext,1)) / 2 using integer division; a 24 px
     * mark and a value of 3 give 10. Params that are not MarginLayoutParams are copied into a new
     * MarginLayoutParams, which then replaces the layout's params.
     */
    private void setMargin(LinearLayout linearLayout) {
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        stepGreenMark.measure(0,0);
        int distance = (stepGreenMark.getMeasuredWidth()-dip2px(mContext,1))/2;


        ViewGroup.MarginLayoutParams marginParams = null;
        if (params instanceof ViewGroup.MarginLayoutParams) {

            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            //如果转换失败那就重新创建一个ViewGroup.MarginLayoutParams 对象出来
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }
        marginParams.setMargins(distance, 0, 0, 0);
        linearLayout.setLayoutParams(marginParams);
    }

    @Override
    protected void initOnclickListenter() {
        // The activity is the listener for all three buttons, and onClick routes each click by
        // view id.
        workSheetButton1.setOnClickListener(this);
        workSheetButton2.setOnClickListener(this);
        workSheetButton3.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Whatever key code the base class passes in, the screen is closed.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_sheet_button_1:
                //取消
                showCancelDialog();
                break;
            case R.id.work_sheet_button_2:
                //派单服务
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                Intent intent = new Intent(this,WorkSheetServiceActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.work_sheet_button_3:
                //完成
                showCompleteDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 取消确认弹框
     */
    public void showCancelDialog() {
        // On confirm, the cancel request is sent only when isNetworkAvailable reports a
        // connection; otherwise nothing happens.
        PromptDialog.getInstance().showDialog(this, true, "您确定取消该订单?", new OnClickListenerInterface() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable(mContext)) {
                    cancelWorkSheet();
                }
            }
        });
    }

    /**
     * 调用取消接口
     */
    private void cancelWorkSheet() {
        // Sends only the id. On success it posts RefreshWorkSheetEvent for other subscribers and
        // reloads this screen, which then shows the new status.
        JSONObject cancelJson = new JSONObject();
        cancelJson.put("id",id);
        HttpManager.getInstance().post(this, NetUrlEnum.WORK_SHEET_CANCEL, cancelJson, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                EventBus.getDefault().post(new RefreshWorkSheetEvent());
                getDetailData(id,workConfigId);
            }

            @Override
            public void onFailure() {
                ToastUtil.showToast("亲，当前网络环境欠佳，请稍后重试!");
            }
        });

    }

    /**
     * 展示完成弹框
     */
    private void showCompleteDialog() {
        // Each call builds and shows a new bottom dialog. Once bindView runs, mEditText and
        // mPhsImage point to that dialog's views, so completeWorkSheet and onActivityResult use
        // the latest dialog's views.
        mBottomDialogForComplete = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(final View v) {
                        mEditText = (EditText) v.findViewById(R.id.et_dialog_text);
                        ImageView ivDialogFkyuyin = (ImageView) v.findViewById(R.id.iv_dialog_fkyuyin);
                        mPhsImage = (PhotoHorizontalScrollView) v.findViewById(R.id.dialog_phs_pic);
                        TextView dialogTvSubmit = (TextView) v.findViewById(R.id.dialog_tv_submit);
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.dialog_tv_submit:
                                        completeWorkSheet();
                                        break;
                                    case R.id.iv_dialog_fkyuyin:
                                        // 讯飞语音输入
                                        new XunFeiSoundDialog(WorkSheetDetailActivity.this,
                                                mEditText);
                                        break;
                                }
                            }
                        };
                        ivDialogFkyuyin.setOnClickListener(onClickListener);
                        dialogTvSubmit.setOnClickListener(onClickListener);
                        //添加图片
                        mPhsImage.setAddPhotoListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //添加图片
                                AlbumUtils.builder().start(WorkSheetDetailActivity.this, 0);
                            }
                        });


                    }
                })
                .setLayoutRes(R.layout.dialog_work_sheet_complete);

        mBottomDialogForComplete.show();
    }

    /**
     * Posts id, workConfigId, the device's current time formatted as 'yyyy-MM-dd HH:mm:ss' under
     * the key WorkTime, the dialog's pictures and the remark text. On success the dialog is
     * dismissed first, then RefreshWorkSheetEvent is posted and the details reload.
     */
    private void completeWorkSheet() {
        JSONObject completeJson = new JSONObject();
        //返回日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        completeJson.put("id",id);
        completeJson.put("workConfigId",workConfigId);
        completeJson.put("WorkTime",simpleDateFormat.format(new Date()));
        completeJson.put("workFormPicsList",getImageDataForRequest());
        completeJson.put("workRemark",mEditText.getText().toString());

        HttpManager.getInstance().post(this, NetUrlEnum.WORK_SHEET_COMPLETE, completeJson, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {

                if (mBottomDialogForComplete!=null ){
                    mBottomDialogForComplete.dismiss();
                }

                EventBus.getDefault().post(new RefreshWorkSheetEvent());
                getDetailData(id,workConfigId);

            }

            @Override
            public void onFailure() {
                ToastUtil.showToast("亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 获取图片数据转换json
     *
     * @return
     */
    private List<CompleteImageBean> getImageDataForRequest() {
        // Turns each photo in the dialog strip into a request item with the key 'picObj', its
        // position as a string ('0', '1', ...) as the order, and its full-size URL. No photos give
        // an empty list.
        List<CompleteImageBean> list = new ArrayList<>();
        List<PicUrl> photos = mPhsImage.getPhotos();
        for (int i = 0; i < photos.size(); i++) {
            CompleteImageBean imageBean = new CompleteImageBean();
            imageBean.setKey("picObj");
            imageBean.setPicOrder(i+"");
            imageBean.setPicUrl(photos.get(i).getBig());
            list.add(imageBean);
        }
        return list;
    }

    /*添加照片回调*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 0 is handled. Each returned path becomes a
        // PhotoModel, and the models are added to the dialog strip through forAddPhotoCut.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                //此方式可选择多张图片
                List<PhotoModel> mUriList = new ArrayList<>();
                for (PicUrl picUrl : AlbumUtils.getUriList(resultCode, data)) mUriList.add(new PhotoModel(picUrl.getPath()));
                mPhsImage.forAddPhotoCut(mUriList);
            }
        }
    }

}
