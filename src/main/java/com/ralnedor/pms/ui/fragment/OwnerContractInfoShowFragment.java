/*
 * Fills a read-only owner contract screen from the OwnerPact held by
 * OwnerContractDetailsActivity.instance. onCreateView inflates the layout, publishes this fragment
 * through the static instance, binds every view in initView and then fills them through initData,
 * which only calls setData. setData fetches the bean from the activity again for each field,
 * writes the text fields and adds one row per responsible person. It then passes only contract
 * photos of type "3" or "4" to a photo strip set not to offer adding. setData reaches the
 * activity's static instance directly, so that instance must be set and the views bound before it
 * runs.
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
import com.ralnedor.pms.bean.OwnerPact;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.PactUtils;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OwnerContractInfoShowFragment extends Fragment {

    /**
     * Static handle assigned in onCreateView so other screens can reach the live fragment; it is
     * null before the first view is created and after setInstanceNull.
     */
    public  static OwnerContractInfoShowFragment instance = null;

    private View view;
    private Context mContext;

    private TextView tv_mpi_ht_time;//租赁合同时间
    private TextView tv_mpi_ht_num;//代理合同编号
    private TextView tv_mpi_ht_cjType;//房主合同类型
    private TextView tv_mpi_ht_price;//租金
    private TextView tv_mpi_ht_fkType;//付款方式
    private TextView tv_mpi_ht_yaJin;//押金
    private TextView tv_mpi_ht_szType;//免租期
    private TextView tv_mpi_ht_szTime;
    private TextView tv_mpi_ht_signTime;//签订日期
    private TextView tv_mpi_bm_name;//部门名字
    private TextView tv_mpi_ht_wt_name;//代理人名字
    private TextView tv_mpi_ht_sf_type;//证件类型

    private TextView tv_mpi_ht_phone;//代理人联系电话
    private TextView tv_mpi_ht_sfz;//身份证号
    private TextView tv_mpi_ht_delivertime;//房屋交付时间
    private TextView tv_mpi_ht_decorationtime;//装修期

    private LinearLayout ll_mpi_department;
    private LinearLayout ll_fo_qyr_addview;//负责人添加父控件

    private PhotoHorizontalScrollView dhs_mpi_ht_photo;//代理合同照片


    /**
     * Returns the fragment that last created its view, or null, so callers must check the result.
     */
    public static OwnerContractInfoShowFragment getInstance() {
        return instance;
    }

    /**
     * After this, getInstance returns null until onCreateView runs again.
     */
    public static void setInstanceNull() {
        instance = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ownercontractinfoshow, container, false);
        instance = this;
        mContext = getActivity();
        // initView must come before initData because setData writes into the view fields it
        // assigns; in the other order those fields would still be null.
        initView();
        initData();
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
        tv_mpi_bm_name = (TextView) view.findViewById(R.id.tv_mpi_bm_name);
        tv_mpi_ht_wt_name = (TextView) view.findViewById(R.id.tv_mpi_ht_wt_name);
        tv_mpi_ht_sf_type = (TextView) view.findViewById(R.id.tv_mpi_ht_sf_type);

        tv_mpi_ht_phone = (TextView) view.findViewById(R.id.tv_mpi_ht_phone);
        tv_mpi_ht_sfz = (TextView) view.findViewById(R.id.tv_mpi_ht_sfz);
        tv_mpi_ht_delivertime = (TextView) view.findViewById(R.id.tv_mpi_ht_delivertime);
        tv_mpi_ht_decorationtime = (TextView) view.findViewById(R.id.tv_mpi_ht_decorationtime);

        ll_mpi_department = (LinearLayout) view.findViewById(R.id.ll_mpi_department);
        ll_fo_qyr_addview = (LinearLayout) view.findViewById(R.id.ll_fo_qyr_addview);

        dhs_mpi_ht_photo = (PhotoHorizontalScrollView) view.findViewById(R.id.dhs_mpi_ht_photo);

    }

    private void initData() {
        setData();
    }

    /**
     * Dereferences OwnerContractDetailsActivity.instance with no null check, so that activity
     * instance must be set; when its bean is null the text fields keep their layout text and the
     * photo strip is hidden.
     */
    public void setData() {
        //以下是房主合同
        if (OwnerContractDetailsActivity.instance.getBean() != null) {
            OwnerPact bean = OwnerContractDetailsActivity.instance.getBean();

            // PactUtils.splicTime is given the lease start and due times with "/" as separator;
            // this field has no emptiness check and is written whenever the bean exists.
            tv_mpi_ht_time.setText(PactUtils.splicTime(bean.getQizuTime(), bean.getDaoQiTime(), "/"));//租赁合同时间

            // Each field is written only when StringUtil.isNotEmpty holds for it; otherwise the
            // layout's default text stays, unless an else branch sets "--" or "暂无".
            if (StringUtil.isNotEmpty(bean.getDailiHetongNo())) {
                tv_mpi_ht_num.setText(bean.getDailiHetongNo());//代理合同编号
            }

            if (bean.getFangZhu() != null) {//房主合同类型
                if (StringUtil.isNotEmpty(bean.getFangZhu().getKey())) {
                    tv_mpi_ht_cjType.setText(bean.getFangZhu().getKey() );
                }
            }

            // The value is turned into text with String.valueOf before the emptiness check, then
            // suffixed with a unit, so a rent of 3000 shows as "3000元/月".
            if (StringUtil.isNotEmpty(String.valueOf(bean.getZuJin()))) {
                tv_mpi_ht_price.setText(bean.getZuJin() + "元/月");//租金
            }

            if (bean.getZhifuType() != null) {//付款方式
                if (StringUtil.isNotEmpty(bean.getZhifuType().getKey())) {
                    tv_mpi_ht_fkType.setText(bean.getZhifuType().getKey() );
                }
            }

            // Same pattern for the deposit with the suffix "元": a deposit of 5000 shows as
            // "5000元".
            if (StringUtil.isNotEmpty(String.valueOf(bean.getYajin()))) {
                tv_mpi_ht_yaJin.setText(bean.getYajin() + "元");//押金
            }

            if (StringUtil.isNotEmpty(bean.getMianzuDay())) {
                tv_mpi_ht_szType.setText(bean.getMianzuDay() );//免租期
            }

            if (StringUtil.isNotEmpty(bean.getQiandingTime())) {
                tv_mpi_ht_signTime.setText(bean.getQiandingTime());//签订日期
            }

            // Unlike the fields above, delivery time falls back to "--" when empty instead of
            // keeping the layout text.
            if (StringUtil.isNotEmpty(bean.getDeliverTime())) {
                tv_mpi_ht_delivertime.setText(bean.getDeliverTime());//房屋交付时间
            }else{tv_mpi_ht_delivertime.setText("--" );}

            //装修期判断
            if (StringUtil.isNotEmpty(bean.getDecorationBeginTime())&&StringUtil.isNotEmpty(bean.getDecorationEndTime())) {
                // With both ends present the text is "begin~end"; with only one end that single
                // value is shown alone; with neither, "--".
                tv_mpi_ht_decorationtime.setText(bean.getDecorationBeginTime()+"~"+bean.getDecorationEndTime());//装修期时间
            }else if(StringUtil.isNotEmpty(bean.getDecorationBeginTime())){
                tv_mpi_ht_decorationtime.setText(bean.getDecorationBeginTime());//装修期时间
            }else if(StringUtil.isNotEmpty(bean.getDecorationEndTime())){
                tv_mpi_ht_decorationtime.setText(bean.getDecorationEndTime());//装修期时间
            }else{tv_mpi_ht_decorationtime.setText("--");}

            //下面写部门的信息
            if (bean.getBuMenId() != null) {//部门的判等
                if (StringUtil.isNotEmpty(bean.getBuMenId().getName())) {
                    tv_mpi_bm_name.setText(bean.getBuMenId().getName());//部门的名字
                }
            }

            // One row from sign_xiezuren_iten is inflated and appended to ll_fo_qyr_addview for
            // every entry, whatever its type; a null or empty list adds none.
            if (bean.getFzrList() != null && bean.getFzrList().size() > 0) {
                for (FuZeRen fuZeRen : bean.getFzrList()) {
                    View mHT_Yz_fzr = View.inflate(getActivity(), R.layout.sign_xiezuren_iten, null);
                    TextView tv_sxi_qyrtype = (TextView) mHT_Yz_fzr.findViewById(R.id.tv_sxi_qyrtype);
                    TextView tv_sxi_bm_qyr = (TextView) mHT_Yz_fzr.findViewById(R.id.tv_sxi_bm_qyr);

                    if (StringUtil.isNotEmpty(String.valueOf(fuZeRen.getType()))) {
                        // Types "0", "1", "2", "3" and "5" get a role label plus the user's
                        // nickname; any other type such as "4", or a missing user or nickname,
                        // matches no branch and the row keeps its layout text.
                        if (fuZeRen.getType().equals("0") && fuZeRen.getJjrUser() != null
                                && StringUtil.isNotEmpty(fuZeRen.getJjrUser().getNickName())) {//0:签约人 1:文秘 2:呼叫中心 3:管家 5:业务员
                            tv_sxi_qyrtype.setText("签约人: ");
                            tv_sxi_bm_qyr.setText(fuZeRen.getJjrUser().getNickName());
                        } else if (fuZeRen.getType().equals("1") && fuZeRen.getJjrUser() != null
                                && StringUtil.isNotEmpty(fuZeRen.getJjrUser().getNickName())) {
                            tv_sxi_qyrtype.setText("文秘: ");
                            tv_sxi_bm_qyr.setText(fuZeRen.getJjrUser().getNickName());
                        } else if (fuZeRen.getType().equals("2") && fuZeRen.getJjrUser() != null
                                && StringUtil.isNotEmpty(fuZeRen.getJjrUser().getNickName())) {
                            tv_sxi_qyrtype.setText("呼叫中心: ");
                            tv_sxi_bm_qyr.setText(fuZeRen.getJjrUser().getNickName());
                        } else if (fuZeRen.getType().equals("3") && fuZeRen.getJjrUser() != null
                                && StringUtil.isNotEmpty(fuZeRen.getJjrUser().getNickName())) {
                            tv_sxi_qyrtype.setText("管家: ");
                            tv_sxi_bm_qyr.setText(fuZeRen.getJjrUser().getNickName());
                        } else if (fuZeRen.getType().equals("5") && fuZeRen.getJjrUser() != null
                                && StringUtil.isNotEmpty(fuZeRen.getJjrUser().getNickName())) {
                            tv_sxi_qyrtype.setText("业务员: ");
                            tv_sxi_bm_qyr.setText(fuZeRen.getJjrUser().getNickName());

                        }
                    }
                    ll_fo_qyr_addview.addView(mHT_Yz_fzr);
                }
            }

            // Agent name, phone and ID number each fall back to "暂无" when empty.
            if (StringUtil.isNotEmpty(bean.getDailirenName())) {
                tv_mpi_ht_wt_name.setText(bean.getDailirenName());
            } else {
                tv_mpi_ht_wt_name.setText("暂无");
            }//委托人姓名


            if (StringUtil.isNotEmpty(bean.getDailirenPhone())) {
                tv_mpi_ht_phone.setText(bean.getDailirenPhone());
            } else {
                tv_mpi_ht_phone.setText("暂无");
            }//代理人联系电话


            if (StringUtil.isNotEmpty(bean.getDailirenSfz())) {
                tv_mpi_ht_sfz.setText(bean.getDailirenSfz());
            } else {
                tv_mpi_ht_sfz.setText("暂无");
            }//身份证号

            if (StringUtil.isNotEmpty(bean.getDailirenSfzType())) {//判断是否为空
                    // ID type codes "1" to "4" map to label text; a non-empty code outside that
                    // range matches no case and leaves the label unchanged, while an empty code
                    // gives "暂无".
                    switch(bean.getDailirenSfzType()) {
                        case "1":
                            tv_mpi_ht_sf_type.setText("身份证: ");//证件类型
                            break;
                        case "2":
                            tv_mpi_ht_sf_type.setText("护照: ");
                            break;
                        case "3":
                            tv_mpi_ht_sf_type.setText("港澳通行证: ");
                            break;
                        case "4":
                            tv_mpi_ht_sf_type.setText("台湾同胞证: ");
                            break;
                    }
            }else{tv_mpi_ht_sf_type.setText("暂无");}

        }

        // Set before the photo check and also when the bean is null, so the strip is marked as not
        // accepting new photos in every case.
        dhs_mpi_ht_photo.setIsCanAdd(false);

        // Null entries are skipped and only pictures of type "4" or "3" are kept, in list order;
        // one type cannot match both checks, so no picture is added twice. If pictures exist but
        // none has those types, the strip is still shown with an empty list.
        if (OwnerContractDetailsActivity.instance.getBean() != null
                && OwnerContractDetailsActivity.instance.getBean().getPicList() != null
                && OwnerContractDetailsActivity.instance.getBean().getPicList().size() > 0) {
            dhs_mpi_ht_photo.setVisibility(View.VISIBLE);
            List<PicUrl> list = new ArrayList<>();
            for (int i = 0; i < OwnerContractDetailsActivity.getInstance().getBean().getPicList().size(); i++) {
                if (OwnerContractDetailsActivity.getInstance().getBean().getPicList().get(i) != null && "4".equals(OwnerContractDetailsActivity.getInstance().getBean().getPicList().get(i).getType())) {
                    list.add(OwnerContractDetailsActivity.getInstance().getBean().getPicList().get(i));
                }
                if (OwnerContractDetailsActivity.getInstance().getBean().getPicList().get(i) != null && "3".equals(OwnerContractDetailsActivity.getInstance().getBean().getPicList().get(i).getType())) {
                    list.add(OwnerContractDetailsActivity.getInstance().getBean().getPicList().get(i));
                }
            }
            dhs_mpi_ht_photo.setPhotoView(list, false);
        } else {
            dhs_mpi_ht_photo.setVisibility(View.GONE);
        }

    }
}
