/*
 * Displays the property-handover details of one contract: meter prices, furnishing rows and a
 * photo wall. onCreateView inflates the layout and binds the views, and initData turns off photo
 * adding. getProperty(pactId) posts compactId to GET_WUYE_DATA and parses the reply into
 * ResultObj<WuYe>, with fastjson reading the Type taken from a Gson TypeToken. A non-null result
 * is stored in wuYeInfo and rendered by setData. setData writes to the views bound in initView, so
 * getProperty must only be called after onCreateView. haveData lets callers check whether a result
 * has arrived.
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
import com.ralnedor.pms.bean.HouseConfigure;
import com.ralnedor.pms.bean.Meter;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.WuYe;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 描述：物业交割----物业信息展示
 */
public class PropertyDeliveryInfoShowFragment extends Fragment implements View.OnClickListener {
    /**
     * Stays null until a reply carries a non-null result; haveData reports exactly this.
     */
    private WuYe wuYeInfo;//物业信息
    private String pactId = "";
    public void setPactId(String pactId) {
        this.pactId = pactId;
    }
    private Context mContext;
    private View view;

    private TextView tv_mpi_t_shui, tv_mpi_t_dian, tv_mpi_t_ran_qi, tv_mpi_t_zhong_shui, tv_mpi_t_re_shui;//水电燃气等
    private LinearLayout ll_mpi_wyjg, ll_mpi_pz,ll_ptr_zwwyjg;//物业价格,物业配置

    private PhotoHorizontalScrollView rl_wyi_recycler;//图片列表展示View
    private View v_mpi_photoLine;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_propertydeliveryinfoshow, container, false);
        // Stored here because the failure toast and the configuration row inflation in setData
        // both use it.
        mContext = getActivity();

        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    private void initView() {
        ll_mpi_pz = (LinearLayout) view.findViewById(R.id.ll_mpi_pz);//物业配置
        ll_mpi_wyjg = (LinearLayout) view.findViewById(R.id.ll_mpi_wyjg);//物业价格
        ll_ptr_zwwyjg =(LinearLayout) view.findViewById(R.id.ll_ptr_zwwyjg);

        tv_mpi_t_shui = (TextView) view.findViewById(R.id.tv_mpi_t_shui);
        tv_mpi_t_dian = (TextView) view.findViewById(R.id.tv_mpi_t_dian);
        tv_mpi_t_ran_qi = (TextView) view.findViewById(R.id.tv_mpi_t_ran_qi);
        tv_mpi_t_zhong_shui = (TextView) view.findViewById(R.id.tv_mpi_t_zhong_shui);
        tv_mpi_t_re_shui = (TextView) view.findViewById(R.id.tv_mpi_t_re_shui);
        v_mpi_photoLine = view.findViewById(R.id.v_mpi_photoLine);//图片列表间线

        rl_wyi_recycler = (PhotoHorizontalScrollView) view.findViewById(R.id.rl_wyi_recycler);//图片列表
    }


    private void initOnclickListenter() {

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {

        }
    }

    public void initData() {
        //物业信息部分
        rl_wyi_recycler.setIsCanAdd(false);//设置可否进行图片添加
    }

    public void getProperty(String pactId) {
        String url = NetUrl.GET_WUYE_DATA;
        JSONObject paramsJSON = new JSONObject();

        paramsJSON.put("compactId", pactId);
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String string) {
                ResultObj<WuYe> tResultObj = JSON.parseObject(string.toString(), new TypeToken<ResultObj<WuYe>>() {
                }.getType());
                // A reply with a null result changes nothing: no rendering happens and haveData
                // keeps its previous answer.
                if (tResultObj.getResult() != null) {
                    wuYeInfo = tResultObj.getResult();
                    setData();
                }
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });

    }

    public boolean haveData() {
        return wuYeInfo != null;
    }

    /**
     * !以下为物业交割
     */
    private void setData() {
        //物业信息价格
        try {
            // An empty meter list shows the no-price placeholder and hides the price block. A null
            // list throws inside this try, the exception is swallowed, and both blocks keep their
            // visibility.
            if (wuYeInfo.getMeterDetaile().size() == 0) {
                ll_ptr_zwwyjg.setVisibility(View.VISIBLE);
                ll_mpi_wyjg.setVisibility(View.GONE);
            } else {

                // Once set, a later meter without a price can no longer switch back to the
                // placeholder. For meters [no price, priced], the first pass shows the placeholder
                // and the second replaces it with the price block.
                boolean hasPrice = false;
                for (int i = 0; i < wuYeInfo.getMeterDetaile().size(); i++) {
                    Meter meter = wuYeInfo.getMeterDetaile().get(i);
                    String type="";
                    // Any priced meter shows the price block; the placeholder stays only if no
                    // meter has a price.
                    if (meter.getPrice()!=null && StringUtil.isNotEmpty(meter.getType())){
                        hasPrice = true;
                        ll_ptr_zwwyjg.setVisibility(View.GONE);
                        ll_mpi_wyjg.setVisibility(View.VISIBLE);
                        // The count-type code adds a suffix to the price; any other code adds
                        // none. For example, type "40", count type "2" and price 0.5 put "0.5（底）"
                        // into the electricity field.
                        if ("1".equals(meter.getCountType())){
                            type="（余）";
                        }else if ("2".equals(meter.getCountType())){
                            type="（底）";
                        }else if ("3".equals(meter.getCountType())){
                            type="（金额）";
                        }
                        // A type code outside 10–50 still counts as priced and shows the block,
                        // but fills no field.
                        if ("10".equals(meter.getType())) {//水
                            tv_mpi_t_shui.setText(meter.getPrice()+type);
                        } else if ("20".equals(meter.getType())) {//热水
                            tv_mpi_t_re_shui.setText(meter.getPrice()+type);
                        } else if ("30".equals(meter.getType())) {//燃气
                            tv_mpi_t_ran_qi.setText(meter.getPrice()+type);
                        } else if ("40".equals(meter.getType())) {//电
                            tv_mpi_t_dian.setText(meter.getPrice()+type);
                        } else if ("50".equals(meter.getType())) {//中水
                            tv_mpi_t_zhong_shui.setText(meter.getPrice()+type);
                        }
                    }else if (!hasPrice) {
                        ll_mpi_wyjg.setVisibility(View.GONE);
                        ll_ptr_zwwyjg.setVisibility(View.VISIBLE);

                    }



                }
            }
        } catch (Exception e) {

        }

        //物业配置
        try {
            // Runs even if the meter section threw, because it has its own try. Any exception here
            // is caught and ignored.
            List<HouseConfigure> articlesDetaile = wuYeInfo.getArticlesDetaile();
            if (articlesDetaile != null && articlesDetaile.size() > 0) {

                for (int i = 0; i < articlesDetaile.size(); i++) {
                  // A configuration item hides the no-price placeholder only while the price
                  // block is shown.
                  if (ll_mpi_wyjg.getVisibility() == View.VISIBLE) {
                      ll_ptr_zwwyjg.setVisibility(View.GONE);
                  }
                    // Each item gets a freshly inflated row. A field whose value is empty keeps
                    // the text from layout_configure.
                    View v = View.inflate(mContext, R.layout.layout_configure, null);
                    TextView tv_mpi_pz_name = (TextView) v.findViewById(R.id.tv_mpi_pz_name);
                    TextView tv_mpi_pz_count = (TextView) v.findViewById(R.id.tv_mpi_pz_count);
                    TextView tv_mpi_pz_note = (TextView) v.findViewById(R.id.tv_mpi_pz_note);

                    HouseConfigure articlesDetaileBean = articlesDetaile.get(i);
                    if (StringUtil.isNotEmpty(articlesDetaileBean.getPeiZhiKey())) {
                        tv_mpi_pz_name.setText(articlesDetaileBean.getPeiZhiKey());
                    }
                    if (StringUtil.isNotEmpty(articlesDetaileBean.getCount())) {
                        tv_mpi_pz_count.setText(articlesDetaileBean.getCount());
                    }
                    if (StringUtil.isNotEmpty(articlesDetaileBean.getWpbz())) {
                        tv_mpi_pz_note.setText(articlesDetaileBean.getWpbz());
                    }
                    // Rows are appended and never removed, so every successful getProperty adds
                    // another full set to ll_mpi_pz.
                    ll_mpi_pz.addView(v);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        
        //照片墙
        if (wuYeInfo.getPicList() != null && wuYeInfo.getPicList().size() > 0) {
            List<PicUrl> list = wuYeInfo.getPicList();

            rl_wyi_recycler.setVisibility(View.VISIBLE);//显示照片墙
            v_mpi_photoLine.setVisibility(View.VISIBLE);
            rl_wyi_recycler.setPhotoView(list,false);
        } else {
            v_mpi_photoLine.setVisibility(View.GONE);
            rl_wyi_recycler.setVisibility(View.GONE);
        }

    }

}
