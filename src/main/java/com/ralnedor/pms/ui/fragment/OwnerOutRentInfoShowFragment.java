/*
 * Shows the move-out details of the contract held by the host OwnerContractDetailsActivity, plus a
 * list of income and expense rows fetched from the server. getData checks the activity's pact id
 * and posts a request for the first page of records. On success, the callback replaces shouZhiList
 * and rebuilds one inflated row per accepted record inside ll_mpi_tz_sz. setData reads the pact
 * bean from the same activity and fills in the status, date, remark and move-out photos. Both
 * paths cast getActivity to OwnerContractDetailsActivity and need the views bound in onCreateView.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.OwnerPact;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ShouZhi;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/** 退租信息Fragment
 */
public class OwnerOutRentInfoShowFragment extends Fragment implements
        View.OnClickListener {

    private View view;

    private Context mContext;


    private TextView tv_mpi_tz_outTime;
    private TextView tv_mpi_tz_state;
    private TextView tv_mpi_tz_describe;

    private LinearLayout ll_yuanyin;

    private PhotoHorizontalScrollView dhs_mpi_tz_photo;

    private LinearLayout ll_mpi_tz_sz;

    /**
     * Holds every record from the last successful response, including records that addShouZhi
     * skips. getList returns this same list object.
     */
    private List<ShouZhi> shouZhiList = new ArrayList<>();

    public List<ShouZhi> getList() {
        return shouZhiList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_outrentinfo, container, false);

        mContext = getActivity();

        initView();
        initData();
        initOnclickListenter();

        return view;
    }

    private void initView() {

        tv_mpi_tz_outTime = (TextView) view
                .findViewById(R.id.tv_mpi_tz_outTime);
        tv_mpi_tz_state = (TextView) view.findViewById(R.id.tv_mpi_tz_state);
        tv_mpi_tz_describe = (TextView) view
                .findViewById(R.id.tv_mpi_tz_describe);

        ll_yuanyin = (LinearLayout) view
                .findViewById(R.id.ll_yuanyin);

        dhs_mpi_tz_photo = (PhotoHorizontalScrollView) view
                .findViewById(R.id.dhs_mpi_tz_photo);

        ll_mpi_tz_sz = (LinearLayout) view.findViewById(R.id.ll_mpi_tz_sz);


    }

    private void initOnclickListenter() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    private void initData() {
        // Set once at creation, so the move-out photo scroller is display-only for every later
        // setData call.
        dhs_mpi_tz_photo.setIsCanAdd(false);
    }

    /**
     * The request is made only when the activity's pact id passes the StringUtil.isNotEmpty check.
     */
    public void getData() {

        // With no pact id, no request is sent, and any rows from an earlier load stay on screen.
        if(StringUtil.isNotEmpty(((OwnerContractDetailsActivity)getActivity()).getPactId())) {
            getListData();
        }
    }

    /**
     * 获取收支信息
     */
    private void getListData() {

        String url = NetUrl.GET_SHOU_ZHI_LIST;

        JSONObject paramsJSON = new JSONObject();

        // Paging is fixed at page "1" with size "100", so at most the first hundred records are
        // requested. All values are sent as strings.
        if (StringUtil.isNotEmpty(((OwnerContractDetailsActivity)getActivity()).getPactId())) {
            paramsJSON.put("indentChengzuId",((OwnerContractDetailsActivity)getActivity()).getPactId());
        }

        paramsJSON.put("pageNo","1");
        paramsJSON.put("pageSize","100");


        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false,
                new AbHttpResponseListenerInterface() {

                    @Override
                    public void onSuccess(String s) {

                        // fastjson parses the response using the generic Type built by Gson's
                        // TypeToken, so the records come back as ShouZhi objects.
                        ResultArray<ShouZhi> tResultObj = JSON
                                .parseObject(
                                        s.toString(),
                                        new TypeToken<ResultArray<ShouZhi>>() {
                                        }.getType());

                        // Rows and list are cleared before refilling, so repeated loads replace
                        // rather than append. If the result or its list is null, the section ends
                        // up empty.
                        ll_mpi_tz_sz.removeAllViews();

                        shouZhiList.clear();

                        if (tResultObj.getResult() != null
                                &&
                                tResultObj.getResult()
                                        .getList() != null) {

                            // Copies the records first and renders them afterwards, so shouZhiList
                            // is complete even for records that addShouZhi skips.
                            for (ShouZhi shouZhi : tResultObj.getResult()
                                    .getList()) {
                                shouZhiList.add(shouZhi);
                            }

                            for (ShouZhi shouZhi : shouZhiList) {
                                addShouZhi(shouZhi);
                            }

                        }

                    }

                    // A failed request changes nothing, so the previous rows and list remain.
                    @Override
                    public void onFailure() {
                    }
                });

    }

    /**
     * 添加收支信息
     *
     * @param shouZhi
     */
    private void addShouZhi(final ShouZhi shouZhi) {

        // Each record gets its own inflated row. Swiping is turned off, so the row's swipe menu
        // cannot be opened.
        View v = View.inflate(mContext, R.layout.item_contractincomeandexpenditure, null);

        TextView tv_pis_sz_state = (TextView) v
                .findViewById(R.id.tv_pis_sz_state);
        TextView tv_pis_moneyType = (TextView) v
                .findViewById(R.id.tv_ipi_zujname);
        TextView tv_pis_price = (TextView) v.findViewById(R.id.tv_pis_price);
        TextView tv_pis_sk_time = (TextView) v
                .findViewById(R.id.tv_pis_sk_time);
        TextView tv_pis_fy_time = (TextView) v
                .findViewById(R.id.tv_pis_fy_time);
        TextView tv_pis_note = (TextView) v.findViewById(R.id.tv_pis_note);

        SwipeMenuLayout sml_pis_layout = (SwipeMenuLayout) v
                .findViewById(R.id.sml_pis_layout);

        sml_pis_layout.setSwipeEnable(false);

        // A row is added only when the StringUtil.isNotEmpty check on bizPaymentType returns true and
        // the value is "1" or "2". Otherwise the inflated view is dropped before addView.
        if (!StringUtil.isNotEmpty(shouZhi.getBizPaymentType())
                || !("1".equals(shouZhi.getBizPaymentType()) || "2".equals(shouZhi
                .getBizPaymentType()))) {
            return;
        }

        // Type "1" and type "2" each set a label and a background. Another non-empty type keeps
        // the layout default, and an empty type hides the label.
        if (StringUtil.isNotEmpty(shouZhi.getType())) {
            if ("1".equals(shouZhi.getType())) {
                tv_pis_sz_state.setText("收入");
                tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_blue));
            } else if ("2".equals(shouZhi.getType())) {
                tv_pis_sz_state.setText("支出");
                tv_pis_sz_state.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_red3));
            }
        } else {
            tv_pis_sz_state.setVisibility(View.GONE);
        }

        // Each optional field below is written only when non-empty. Otherwise the row keeps the
        // layout's text for that view.
        if (StringUtil.isNotEmpty(shouZhi.getDesc())) {
            tv_pis_note.setText("描述 ：" + shouZhi.getDesc());
        }

        if (StringUtil.isNotEmpty(shouZhi.getTypeId().getKey())) {
            tv_pis_moneyType.setText(shouZhi.getTypeId().getKey() + "：");
        }

        if (StringUtil.isNotEmpty(shouZhi.getMoney())) {
            tv_pis_price.setText(shouZhi.getMoney() + "元");
        }

        if (StringUtil.isNotEmpty(shouZhi.getPredictTime())) {
            tv_pis_sk_time.setText("收款日期 ：" + shouZhi.getPredictTime());
        }

        // Dashes become slashes, and the two ends are joined with " - ". For example, begin "a-b"
        // and end "c-d" give "a/b - c/d", and a lone end gives just "c/d".
        if (StringUtil.isNotEmpty(shouZhi.getBeginTime()) || StringUtil.isNotEmpty(shouZhi.getEndTime())) {
            String time = "";
            if (StringUtil.isNotEmpty(shouZhi.getBeginTime())) {
                time = shouZhi.getBeginTime().replace("-", "/");
            }
            if (StringUtil.isNotEmpty(shouZhi.getEndTime())) {
                if (StringUtil.isNotEmpty(time)) {
                    time = time + " - " + shouZhi.getEndTime().replace("-", "/");
                } else {
                    time = shouZhi.getEndTime().replace("-", "/");
                }
            }
            tv_pis_fy_time.setText("费用周期 ：" + time);
        }

        // Added only after every field is set, so rejected records never reach the container.
        ll_mpi_tz_sz.addView(v);

    }

    /**
     * Status "2" sets the first label and reveals the reason row. Any other status sets the second
     * label and leaves ll_yuanyin as it was.
     */
    public void setData() {

        if (((OwnerContractDetailsActivity)getActivity()).getBean() != null) {

            OwnerPact pactInfo =((OwnerContractDetailsActivity)getActivity()).getBean();

            if ("2".equals(pactInfo.getStatus())) {
                tv_mpi_tz_state.setText("违约");
                ll_yuanyin.setVisibility(View.VISIBLE);
            } else {
                tv_mpi_tz_state.setText("退租");
            }

            if (StringUtil.isNotEmpty(pactInfo.getQizuTime())) {
                tv_mpi_tz_outTime.setText(pactInfo.getQizuTime());
            }

            if (StringUtil.isNotEmpty(pactInfo.getWeiyueRemark())) {
                tv_mpi_tz_describe.setText(pactInfo.getWeiyueRemark());
            }
        }

        if (((OwnerContractDetailsActivity)getActivity()).getBean() != null && ((OwnerContractDetailsActivity) getActivity()).getBean().getPicList() != null) {

            List<PicUrl> list = ((OwnerContractDetailsActivity)getActivity()).getBean()
                    .getPicList();

            // Hidden first, then each picture of type "4" or "102" is passed one at a time to
            // setPhotoView, and the scroller is shown again. If nothing matches, it stays hidden.
            dhs_mpi_tz_photo.setVisibility(View.GONE);

            for (int i = 0; i < list.size(); i++) {

                if (list.get(i) != null && ("4".equals(list.get(i).getType())
                        || "102".equals(list.get(i).getType()))) { // 退租图集
                    dhs_mpi_tz_photo.setPhotoView(list.get(i));
                    dhs_mpi_tz_photo.setVisibility(View.VISIBLE);
                }

            }

        }

    }

}
