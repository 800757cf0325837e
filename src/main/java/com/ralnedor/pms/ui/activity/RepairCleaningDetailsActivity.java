package com.ralnedor.pms.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.ProgressRemarksBean;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.MaintainProgressAdapter;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;

/**
 * Work order detail screen; fills its views from the intent's RepairCleaningList, or from a copy
 * fetched by prId.
 */
public class RepairCleaningDetailsActivity extends BaseActivity {

    private RecyclerView rv_arc_progress;
    private PhotoHorizontalScrollView rv_arc_dPhotos;
    private PhotoHorizontalScrollView rv_arc_wgPhotos;
    private MaintainProgressAdapter maintainProgressAdapter;

    private RelativeLayout rl_ddm_sybuju;
    private RelativeLayout rl_dwrw_allwcbuju;
    private RelativeLayout rl_dwo_allwcbuju;
    private RelativeLayout rl_dwp_alldpjbuju;
    private RepairCleaningList repairCleaningList;


    private List<ProgressRemarksBean> progressRemarksList = new ArrayList<>();
    private View v_arc_choose_background;
    private String isBjWxBj = "";
    private String ishouseInfo = "";
    private String prId = "";

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("工单详情");
        mTv.setText("支出清单");
    }
    @Override
    protected void initData() {
        //设置为不能添加照片
        rv_arc_dPhotos.setIsCanAdd(false);
        //设置维护照片为不能修改
        rv_arc_wgPhotos.setIsCanAdd(false);
        try {
            getIntent().getExtras();
            // A missing "isBjWxBj" or "prId" extra yields null, replacing the "" defaults;
            // "ishouseInfo" is only read when present, so it keeps "".
            repairCleaningList = (RepairCleaningList) getIntent().getSerializableExtra("repairCleaningList");
            //是否时保洁
            isBjWxBj = (String) getIntent().getSerializableExtra("isBjWxBj");
            //ID
            prId = (String) getIntent().getSerializableExtra("prId");
            //是否时空房详情
            if(getIntent().getSerializableExtra("ishouseInfo")!=null){
                ishouseInfo = (String) getIntent().getSerializableExtra("ishouseInfo");
            }
        } catch (Exception e) {
        }
        v_arc_choose_background.setVisibility(View.GONE);
        rl_ddm_sybuju.setVisibility(View.VISIBLE);
        // Each panel is visible but shifted down by one screen height, so it sits just below the
        // visible area until moved back.
        rl_ddm_sybuju.setTranslationY(Constants.SCREEN_HEIGHT);
        v_arc_choose_background.setVisibility(View.GONE);
        rl_dwrw_allwcbuju.setVisibility(View.VISIBLE);
        rl_dwrw_allwcbuju.setTranslationY(Constants.SCREEN_HEIGHT);
        v_arc_choose_background.setVisibility(View.GONE);
        rl_dwo_allwcbuju.setVisibility(View.VISIBLE);
        rl_dwo_allwcbuju.setTranslationY(Constants.SCREEN_HEIGHT);
        v_arc_choose_background.setVisibility(View.GONE);
        rl_dwp_alldpjbuju.setVisibility(View.VISIBLE);
        rl_dwp_alldpjbuju.setTranslationY(Constants.SCREEN_HEIGHT);
        //初始化数据
        if(StringUtil.isEmpty(ishouseInfo)){
            if ("2".equals(ishouseInfo) || "3".equals(ishouseInfo)) {
                AccordingIdGetWXBJInfoRequest();
            } else {
                initialValue();
            }
        }else{
            initialValue();
        }

        // 获取数据并且刷新
        getBHData();
        //进度列表
        rv_arc_progress.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is handed this field's list instance, so rows come from progressRemarksList
        // as it stands.
        maintainProgressAdapter = new MaintainProgressAdapter(mContext, R.layout.item_progress_remark, progressRemarksList);
        rv_arc_progress.setAdapter(maintainProgressAdapter);

    }

    /* 通过ID获取订单详情 */
    private void AccordingIdGetWXBJInfoRequest() {
        // In the first branch, codes other than 1, 2 and 4 leave url empty.
        String url = "";
        if (StringUtil.isEmpty(isBjWxBj)) {
            if ("1".equals(isBjWxBj)) {
                url = NetUrl.GETIDGEWXINFO;
            } else if ("2".equals(isBjWxBj)) {
                url = NetUrl.GETIDGETBJXNFO;
            } else if ("4".equals(isBjWxBj)) {
                url = NetUrl.GETIDGETKDXNFO;
            }
        } else {
            url = NetUrl.GETIDGEWXINFO;
        }
        JSONObject paramsJSON = new JSONObject();
        // The body is {"id": prId}; prId is null when the intent had no "prId" extra.
        paramsJSON.put("id", prId);

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String responses) {
                // fastjson parses here; the Gson TypeToken only supplies the generic
                // ResultObj<RepairCleaningList> type.
                ResultObj<RepairCleaningList> resultObj = JSON.parseObject(responses.toString(), new TypeToken<ResultObj<RepairCleaningList>>() {
                }.getType());
                // A null result keeps the intent's repairCleaningList and skips initialValue, so
                // the views stay unfilled.
                if (resultObj.getResult() != null) {
                    repairCleaningList = resultObj.getResult();
                    initialValue();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
