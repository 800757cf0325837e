/*
 * Shows one rental contract's details on screen. onCreateView inflates the layout, binds every
 * view into fields through initView and then runs initData. The host later passes a PactInfo to
 * setData. setData writes each non-empty value into its TextView and appends one row per
 * responsible person to a container. It then shows only the pictures of type "4" in a horizontal
 * gallery. Because setData uses the fields that initView assigns, it must not run before
 * onCreateView.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.FuZeRen;
import com.ralnedor.pms.bean.PactInfo;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TenantContractInfoShowFragment extends Fragment implements View.OnClickListener{

    private Context mContext;
    private TextView tv_mpi_ht_time;
    private TextView tv_mpi_ht_num;
    private TextView tv_mpi_ht_cjType;
    private TextView tv_mpi_ht_price;
    private TextView tv_mpi_ht_yaJin;
    private TextView tv_mpi_ht_fkType;
    private PhotoHorizontalScrollView rl_hti_recycler;
    private TextView tv_mpi_ht_signTime;
    private TextView tv_mpi_ht_szType;
    private TextView tv_mpi_ht_szTime;
    private TextView tv_fti_dmp_name;
    private LinearLayout ll_ft_qyraddview;
    private View view;
    private TextView mHtType;  //合同类型 纸质或者电子

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The attachToRoot argument is false, so the fragment manager, not this inflate call, adds
        // the returned view to container.
        view = inflater.inflate(R.layout.fragment_tenantcontractinfoshow, container, false);
        mContext = getActivity();
        // initView must run before initData, because initData uses rl_hti_recycler, which initView
        // looks up.
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    private void initView() {
        tv_mpi_ht_time = (TextView) view.findViewById(R.id.tv_mpi_ht_time);
        tv_mpi_ht_num = (TextView) view.findViewById(R.id.tv_mpi_ht_num);
        tv_mpi_ht_cjType = (TextView) view.findViewById(R.id.tv_mpi_ht_cjType);
        tv_mpi_ht_price = (TextView) view.findViewById(R.id.tv_mpi_ht_price);
        tv_mpi_ht_fkType = (TextView) view.findViewById(R.id.tv_mpi_ht_fkType);
        tv_mpi_ht_yaJin = (TextView) view.findViewById(R.id.tv_mpi_ht_yaJin);
        tv_mpi_ht_szType = (TextView) view.findViewById(R.id.tv_mpi_ht_szType);
        tv_mpi_ht_szTime = (TextView) view.findViewById(R.id.tv_mpi_ht_szTime);
        tv_mpi_ht_signTime = (TextView) view.findViewById(R.id.tv_mpi_ht_signTime);
        tv_fti_dmp_name = (TextView) view.findViewById(R.id.tv_fti_dmp_name);
        mHtType = (TextView) view.findViewById(R.id.tv_ht_type);
        ll_ft_qyraddview = (LinearLayout) view.findViewById(R.id.ll_ft_qyraddview);

        rl_hti_recycler = (PhotoHorizontalScrollView) view.findViewById(R.id.rl_hti_recycler);
    }

    private void initOnclickListenter() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    private void initData() {
        // Passes false once, when the fragment is created. setData does not repeat the call for
        // this gallery, so the setting holds for every later fill.
        rl_hti_recycler.setIsCanAdd(false);
    }

    /**
     * Each field is written only when its StringUtil.isNotEmpty guard passes. When the guard fails,
     * the view keeps its layout text. A null pactInfo skips every field but still reaches the
     * picture step, which then hides the gallery.
     */
    public void setData(PactInfo pactInfo) {
        // Every view field is set in initView, so this method needs onCreateView to have run
        // first.
        if(pactInfo != null){
            //电子 or 纸质
            if(StringUtil.isNotEmpty(pactInfo.getIsElectron())){
                // Only "1" and "2" produce a label. Any other non-empty code leaves the layout's
                // text in place.
                if (pactInfo.getIsElectron().equals("1")) {
                    mHtType.setText("电子合同");
                } else if (pactInfo.getIsElectron().equals("2")) {
                    mHtType.setText("纸质合同");
                }
            }

            //合同时间
            if (StringUtil.isNotEmpty(pactInfo.getStartTime()) || StringUtil.isNotEmpty(pactInfo.getEndTime())) {
                // Dashes become slashes. A start of yyyy-MM-dd with an end of yyyy-MM-dd shows
                // "yyyy/MM/dd - yyyy/MM/dd". If only one side is set, that side shows alone with
                // no separator.
                String time = "";
                if(StringUtil.isNotEmpty(pactInfo.getStartTime())){
                    time = pactInfo.getStartTime().replace("-", "/");
                }
                if(StringUtil.isNotEmpty(pactInfo.getEndTime())){

                    if(StringUtil.isNotEmpty(time)){
                        time  = time + " - "+ pactInfo.getEndTime().replace("-", "/");
                    } else {
                        time = pactInfo.getEndTime().replace("-", "/");
                    }

                }
                tv_mpi_ht_time.setText(time);

            }
            // no合同编号
            if(StringUtil.isNotEmpty(pactInfo.getNo())){
                tv_mpi_ht_num.setText(pactInfo.getNo());
            }

            //成交类型
            if(pactInfo.getChengjiaoType() != null){
                if(StringUtil.isNotEmpty(pactInfo.getChengjiaoType().getKey())){
                  tv_mpi_ht_cjType.setText(  pactInfo.getChengjiaoType().getKey());
                }
            }

            //租赁价格
            if(StringUtil.isNotEmpty(pactInfo.getJiage())){
                // The suffix is added to the raw string. A value of "3000" displays as "3000 元/月",
                // and no number parsing happens.
                tv_mpi_ht_price.setText(pactInfo.getJiage()+" 元/月");
            }

            //付款方式
            if(pactInfo.getZhifuType() != null){
                if(StringUtil.isNotEmpty(pactInfo.getZhifuType().getKey())){
                    tv_mpi_ht_fkType.setText(pactInfo.getZhifuType().getKey());
                }
            }

            if(StringUtil.isNotEmpty(pactInfo.getYaJin())){
                tv_mpi_ht_yaJin.setText(pactInfo.getYaJin());
            }

           // "1" picks the fixed-payment-date label and "0" picks the days-in-advance label.
           // Another non-empty code keeps the layout text. An empty value falls back to the
           // days-in-advance label, so this view is written even when the field is missing.
           if(StringUtil.isNotEmpty(pactInfo.getTiqianType())){
               if ("1".equals(pactInfo.getTiqianType())){
                   tv_mpi_ht_szType.setText("固定付款日期");
               }else if ("0".equals(pactInfo.getTiqianType())) {
                   tv_mpi_ht_szType.setText("提前付款天数");
               }
           }else {
               tv_mpi_ht_szType.setText("提前付款天数");
           }

            if (StringUtil.isNotEmpty(pactInfo.getTiqianDays())) {
                // A value of "5" displays as "5天".
                tv_mpi_ht_szTime.setText(pactInfo.getTiqianDays() + "天");
            }

            if(StringUtil.isNotEmpty(pactInfo.getTime())){
                // The raw time value is handed to DateUtils.getString, together with the display
                // pattern. The empty-value guard above is the only check made here.
                tv_mpi_ht_signTime.setText(DateUtils.getString(pactInfo.getTime(),"yyyy-MM-dd HH:mm"));
            }

            //成交人部门
            if(pactInfo.getChengjiaorenBumenId() != null){
                if(StringUtil.isNotEmpty(pactInfo.getChengjiaorenBumenId().getName())){
                    tv_fti_dmp_name.setText(pactInfo.getChengjiaorenBumenId().getName());
                }
            }

            //负责人列表
            if(pactInfo.getFzrList() != null && pactInfo.getFzrList().size() > 0){
                for (FuZeRen fuZeRen : pactInfo.getFzrList()) {
                    // The row is inflated with a null parent. Its layout parameters then come from
                    // addView further down.
                    View mHT_zk_fzr = View.inflate(getActivity(), R.layout.sign_xiezuren_iten, null);
                    TextView tv_sxi_qyrtype = (TextView) mHT_zk_fzr.findViewById(R.id.tv_sxi_qyrtype);
                    TextView tv_sxi_bm_qyr = (TextView) mHT_zk_fzr.findViewById(R.id.tv_sxi_bm_qyr);
                    // Type codes 0, 1, 2, 3 and 5 map to role labels, and each needs a non-null
                    // user with a non-empty nickname. Any other case, such as code "4", leaves
                    // both labels at the layout text.
                    if(StringUtil.isNotEmpty(String.valueOf(fuZeRen.getType()))){
                        if (fuZeRen.getType().equals("0") && fuZeRen.getUser() != null && StringUtil.isNotEmpty(fuZeRen.getUser().getNickName())) {
                            tv_sxi_qyrtype.setText("签约人：");
                            tv_sxi_bm_qyr.setText(fuZeRen.getUser().getNickName());
                        } else if (fuZeRen.getType().equals("1") && fuZeRen.getUser() != null && StringUtil.isNotEmpty(fuZeRen.getUser().getNickName())) {
                            tv_sxi_qyrtype.setText("文秘：");
                            tv_sxi_bm_qyr.setText(fuZeRen.getUser().getNickName());
                        } else if (fuZeRen.getType().equals("2") && fuZeRen.getUser() != null && StringUtil.isNotEmpty(fuZeRen.getUser().getNickName())) {
                            tv_sxi_qyrtype.setText("呼叫中心：");
                            tv_sxi_bm_qyr.setText(fuZeRen.getUser().getNickName());
                        } else if (fuZeRen.getType().equals("3") && fuZeRen.getUser() != null && StringUtil.isNotEmpty(fuZeRen.getUser().getNickName())) {
                            tv_sxi_qyrtype.setText("管家：");
                            tv_sxi_bm_qyr.setText(fuZeRen.getUser().getNickName());
                        }  else if (fuZeRen.getType().equals("5") && fuZeRen.getUser() != null && StringUtil.isNotEmpty(fuZeRen.getUser().getNickName())) {
                            tv_sxi_qyrtype.setText("业务员：");
                            tv_sxi_bm_qyr.setText(fuZeRen.getUser().getNickName());
                        }
                    }

                    // A row is added whether or not a role matched, so an unmatched person still
                    // takes a row.
                    ll_ft_qyraddview.addView(mHT_zk_fzr);
                }
            }

        }
        //获取合同图片集合
        List<PicUrl> list = new ArrayList<>();
        if (pactInfo != null && pactInfo.getPicList() != null) {
            for (PicUrl picUrl : pactInfo.getPicList()) {
                // A picture is kept only if its type is exactly "4". With types "4", "120" and
                // "4", two pictures reach the gallery.
                if ("4".equals(picUrl.getType())) {
                    list.add(picUrl);
                }
            }
        }
        // The gallery is hidden whenever no picture matched. This includes a contract whose
        // picture list is null.
        if (list.size() > 0) {
            rl_hti_recycler.setVisibility(View.VISIBLE);
            rl_hti_recycler.setPhotoView(list,false);
        } else {
            rl_hti_recycler.setVisibility(View.GONE);
        }

    }
}
