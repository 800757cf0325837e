/*
 * Shows the move-out (or status "13") details of a contract, with its income and expense bills as
 * a list of inflated rows. onCreateView inflates the layout, binds the views and makes the photo
 * strip display-only. The host then calls setData with a PactInfo to fill the state, end time,
 * remark and photos, and calls getListData with a contract id to fetch bills. Each successful bill
 * response replaces shouZhiList, which getList exposes, and rebuilds the rows in ll_mpi_tz_sz.
 * Both public methods use views bound in initView, so they only work after onCreateView has run.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.PactInfo;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ShouZhi;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class OutRentInfoFragment extends Fragment implements View.OnClickListener {

    /**
     * ll_yuanyin becomes visible only in setData for status "13". ll_mpi_tz_sz receives one row
     * per displayed bill.
     */
    private LinearLayout ll_yuanyin,ll_mpi_fy_type,ll_mpi_tz_sz;

    private PhotoHorizontalScrollView dhs_mpi_tz_photo;
    private TextView tv_mpi_tz_outTime, tv_mpi_tz_state, tv_mpi_tz_describe;

    /**
     * Holds the bills of the latest successful response only, because each success clears it
     * first; getList hands out this live field itself.
     */
    private List<ShouZhi> shouZhiList=new ArrayList<>();
    public List<ShouZhi> getList(){
        return shouZhiList;
    }
    private View view;
    private Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be assigned before initView, which looks up every child through it.
        view = inflater.inflate(R.layout.fragment_outrentinfo, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    private void initView() {
        tv_mpi_tz_outTime= (TextView) view.findViewById(R.id.tv_mpi_tz_outTime);
        tv_mpi_tz_state= (TextView) view.findViewById(R.id.tv_mpi_tz_state);
        tv_mpi_tz_describe= (TextView) view.findViewById(R.id.tv_mpi_tz_describe);
        dhs_mpi_tz_photo = (PhotoHorizontalScrollView) view.findViewById(R.id.dhs_mpi_tz_photo);
        ll_yuanyin = (LinearLayout) view.findViewById(R.id.ll_yuanyin);
        ll_mpi_tz_sz = (LinearLayout) view.findViewById(R.id.ll_mpi_tz_sz);
    }

    private void initOnclickListenter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void initData() {
        // The photo strip is only filled from PactInfo pictures; adding is turned off.
        dhs_mpi_tz_photo.setIsCanAdd(false);
    }




    //============================================账单列表 start 请求接口 初始化===========================================
    //根据合同查询账单收支列表
    public void getListData(String pactId) {
        // The request always asks for page 1 with 100 items, so a contract with more bills shows
        // only the first 100 the server returns.
        String url = NetUrl.GET_SHOU_ZHI_LIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("indentChengzuId", pactId);

        paramsJSON.put("pageNo", "1");   //当前页数
        paramsJSON.put("pageSize", "100");//每页记录数
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // fastjson parses the body into the generic ResultArray type described by the Gson
                // TypeToken.
                ResultArray<ShouZhi> tResultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultArray<ShouZhi>>() {
                        }.getType());
                // Old rows and items are cleared before the result is checked, so a response with
                // no result or list leaves both the view and shouZhiList empty.
                ll_mpi_tz_sz.removeAllViews();
                shouZhiList.clear();
                if (tResultObj.getResult() != null && tResultObj.getResult().getList()!=null){
                    for (ShouZhi sz: tResultObj.getResult().getList()){
                        shouZhiList.add(sz);
                    }
                    // Rows are added in response order; addShouZhi can drop a bill, so the row
                    // count may be lower than shouZhiList.size().
                    for (ShouZhi sz:shouZhiList){
                        addShouZhi(sz);
                    }
                }

            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * Fills one bill row and appends it to ll_mpi_tz_sz only when bizPaymentType is "1" or "2";
     * for any other or empty value the inflated view is discarded.
     */
    private void addShouZhi(ShouZhi sz) {
        View v = View.inflate(mContext, R.layout.item_incomeandexpenditureinfo, null);
        TextView tv_pis_sz_state = (TextView) v.findViewById(R.id.tv_pis_sz_state);
        TextView tv_pis_moneyType = (TextView) v.findViewById(R.id.tv_ipi_zujname);
        TextView tv_pis_price = (TextView) v.findViewById(R.id.tv_pis_price);
        TextView tv_pis_sk_time = (TextView) v.findViewById(R.id.tv_pis_sk_time);
        TextView tv_pis_fy_time = (TextView) v.findViewById(R.id.tv_pis_fy_time);
        TextView tv_pis_note = (TextView) v.findViewById(R.id.tv_pis_note);
        ImageView iv_pis_stateLable = (ImageView) v.findViewById(R.id.iv_pis_stateLable);

        SwipeMenuLayout sml_pis_layout = (SwipeMenuLayout) v.findViewById(R.id.sml_pis_layout);
        // Swiping is turned off so the row's swipe menu cannot be opened here.
        sml_pis_layout.setSwipeEnable(false);
        /* Type	类型 1.收入 2.支出 */
        if (StringUtil.isNotEmpty(sz.getBizPaymentType())){
            if ("1".equals(sz.getBizPaymentType())|| "2".equals(sz.getBizPaymentType())) {
                // Type "1" gives a blue label and "2" a red one; within each, indentType "1" picks
                // the first icon of the pair and any other value the second. An empty type hides
                // the label, while any other non-empty type leaves the label and icon as the
                // layout defines them.
                if (StringUtil.isNotEmpty(sz.getType())) {
                    if ("1".equals(sz.getType())) {//收入
                        tv_pis_sz_state.setText("收入");
                        tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_blue));
                        if ("1".equals(sz.getIndentType()))
                            iv_pis_stateLable.setImageDrawable(mContext.getResources().getDrawable(R.drawable.isz_ws));
                        else
                            iv_pis_stateLable.setImageDrawable(mContext.getResources().getDrawable(R.drawable.isz_ys));
                    } else if ("2".equals(sz.getType())) {
                        tv_pis_sz_state.setText("支出");
                        tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_red3));
                        if ("1".equals(sz.getIndentType()))
                            iv_pis_stateLable.setImageDrawable(mContext.getResources().getDrawable(R.drawable.isz_wz));
                        else
                            iv_pis_stateLable.setImageDrawable(mContext.getResources().getDrawable(R.drawable.isz_yz));
                    }
                }else {
                    tv_pis_sz_state.setVisibility(View.GONE);
                }
                if (StringUtil.isNotEmpty(sz.getDesc()))
                    tv_pis_note.setText("描述 ：" + sz.getDesc());
                // getTypeId() is dereferenced directly, so each displayed bill needs a non-null
                // typeId.
                if (StringUtil.isNotEmpty(sz.getTypeId().getKey()))
                    tv_pis_moneyType.setText(sz.getTypeId().getKey() + "：");
                if (StringUtil.isNotEmpty(sz.getMoney()))
                    tv_pis_price.setText(sz.getMoney() + "元");
                if (StringUtil.isNotEmpty(sz.getPredictTime()))
                    tv_pis_sk_time.setText("收款日期 ：" + sz.getPredictTime());

                // Builds the fee period with dashes turned into slashes: begin "yyyy-MM-dd" and
                // end "yyyy-MM-dd" give "yyyy/MM/dd - yyyy/MM/dd", and if only one side is present
                // that side appears alone without the separator.
                if (StringUtil.isNotEmpty(sz.getBeginTime())|| StringUtil.isNotEmpty(sz.getEndTime())) {
                    String time = "";
                    if (StringUtil.isNotEmpty(sz.getBeginTime()))
                        time = sz.getBeginTime().replace("-", "/");
                    if (StringUtil.isNotEmpty(sz.getEndTime())) {
                        if (StringUtil.isNotEmpty(time))
                            time += " - " + sz.getEndTime().replace("-", "/");
                        else
                            time = sz.getEndTime().replace("-", "/");
                    }
                    tv_pis_fy_time.setText("费用周期 ：" + time);
                }
                ll_mpi_tz_sz.addView(v);
            }
        }
    }

    //============================================账单列表 end 请求接口 初始化===========================================


    /**
     * 显示退租信息
     */
    public void setData(PactInfo pactInfo) {
        // Status "13" sets a different state text and reveals ll_yuanyin; every other status gets
        // the move-out text and leaves ll_yuanyin as it was.
        if ("13".equals(pactInfo.getStatus())){
            tv_mpi_tz_state.setText("违约");
            ll_yuanyin.setVisibility(View.VISIBLE);
        }else {
            tv_mpi_tz_state.setText("退租");
        }
        if (StringUtil.isNotEmpty(pactInfo.getEndTime()))
            tv_mpi_tz_outTime.setText(pactInfo.getEndTime());
        if (StringUtil.isNotEmpty(pactInfo.getTuiOrWeiRemark()))
            tv_mpi_tz_describe.setText(pactInfo.getTuiOrWeiRemark());

        // A null picture list leaves the strip's visibility untouched; otherwise the strip is
        // hidden first and shown again only if some picture has type "4" or "102", each such
        // picture being passed to setPhotoView.
        if (pactInfo.getPicList() != null) {
            List<PicUrl> list = pactInfo.getPicList();
            dhs_mpi_tz_photo.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && ("4".equals(list.get(i).getType()) || "102".equals(list.get(i).getType()))) {
                    dhs_mpi_tz_photo.setPhotoView(list.get(i));
                    dhs_mpi_tz_photo.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
