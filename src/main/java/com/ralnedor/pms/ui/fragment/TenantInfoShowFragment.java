/*
 * Shows the tenant data of a contract: the main tenant's profile, contact, ID, bank and
 * emergency-contact details, one row per cotenant, and the tenant's pictures. onCreateView
 * inflates the layout and binds the views into fields. The host may call setOpenEntry and then
 * calls setData. The openEntry string decides whether the real or the stored phone and ID number
 * are shown. When a whole group of bank or emergency fields is empty, setData also hides the rows
 * for that group. Field values must be bound by onCreateView before setData runs.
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
import com.ralnedor.pms.bean.HeZuRen;
import com.ralnedor.pms.bean.HouseUser;
import com.ralnedor.pms.bean.PactInfo;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TenantInfoShowFragment extends Fragment implements View.OnClickListener {

    private Context mContext;
    /**
     * Container that setData fills with one inflated cotenant row per HeZuRen.
     */
    private LinearLayout ll_mpi_hzr;
    private TextView tv_mpi_zName;
    private TextView tv_mpi_zSex;
    private TextView tv_mpi_phone_num;
    private TextView tv_mpi_sfz_num;
    private TextView tv_fts_sftype; //证件类型
    private PhotoHorizontalScrollView rl_mpi_recycler;
    //紧急联系人
    private TextView tv_mpi_jjlxr_name;
    private TextView tv_mpi_jjlxr_phone;

    private TextView tv_mpi_occupation;
    private TextView tv_work_company;
    private TextView tv_mpi_interest;

    //收款人
    private TextView tv_fof_skr_name;
    //收款账号
    private TextView tv_mpi_bank_num;
    //银行
    private TextView tv_mpi_bank_name;
    //开户支行
    private TextView tv_mpi_branch_name;

    private View view;
    /**
     * Hidden together with the two emergency-contact rows when both emergency values are empty.
     */
    private View item_data;
    /**
     * Set only through setOpenEntry and compared with the literal "openEntry" in setData. A null
     * value counts as not matching, which selects the stored tenant phone and ID.
     */
    private String openEntry;

    /**
     * The first four are the rows of the bank group and the last two are the rows of the emergency
     * contact. setData hides a group only when all of its values are empty.
     */
    private LinearLayout ll_sk_name, ll_icbc, ll_this_icbc, ll_this_zicbc, ll_urgency, ll_urgency_phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The attachToRoot argument is false, so the fragment manager attaches the returned view
        // to container.
        view = inflater.inflate(R.layout.fragment_tenantinfoshow, container, false);
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    private void initView() {
        ll_mpi_hzr = (LinearLayout) view.findViewById(R.id.ll_mpi_hzr);
        tv_mpi_zName = (TextView) view.findViewById(R.id.tv_mpi_zName);
        tv_mpi_zSex = (TextView) view.findViewById(R.id.tv_mpi_zSex);
        tv_mpi_phone_num = (TextView) view.findViewById(R.id.tv_mpi_phone_num);
        tv_mpi_sfz_num = (TextView) view.findViewById(R.id.tv_mpi_sfz_num);
        tv_fts_sftype = (TextView) view.findViewById(R.id.tv_fts_sftype);
        tv_mpi_bank_num = (TextView) view.findViewById(R.id.tv_mpi_bank_num);
        tv_mpi_bank_name = (TextView) view.findViewById(R.id.tv_mpi_bank_name);
        tv_mpi_branch_name = (TextView) view.findViewById(R.id.tv_mpi_branch_name);

        tv_mpi_jjlxr_name = (TextView) view.findViewById(R.id.tv_mpi_jjlxr_name);
        tv_mpi_jjlxr_phone = (TextView) view.findViewById(R.id.tv_mpi_jjlxr_phone);

        tv_mpi_occupation = (TextView) view.findViewById(R.id.tv_mpi_occupation);
        tv_work_company = (TextView) view.findViewById(R.id.tv_work_company);
        tv_mpi_interest = (TextView) view.findViewById(R.id.tv_mpi_interest);
        tv_fof_skr_name = (TextView) view.findViewById(R.id.tv_fof_skr_name);
        item_data = view.findViewById(R.id.item_data);
        ll_sk_name = (LinearLayout) view.findViewById(R.id.ll_sk_name);
        ll_icbc = (LinearLayout) view.findViewById(R.id.ll_icbc);
        ll_this_icbc = (LinearLayout) view.findViewById(R.id.ll_this_icbc);
        ll_this_zicbc = (LinearLayout) view.findViewById(R.id.ll_this_zicbc);
        ll_urgency = (LinearLayout) view.findViewById(R.id.ll_urgency);
        ll_urgency_phone = (LinearLayout) view.findViewById(R.id.ll_urgency_phone);
        rl_mpi_recycler = (PhotoHorizontalScrollView) view.findViewById(R.id.rl_mpi_recycler);
    }

    private void initOnclickListenter() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    private void initData() {
    }

    public void setData(PactInfo pactInfo) {
        // A null contract leaves the whole screen untouched. Unlike the contract fragment, the
        // picture step is also inside this check.
        if (pactInfo != null) {

            // A null HouseUser skips the tenant, ID, bank and emergency fields. Cotenant rows and
            // pictures further down are still filled.
            if (pactInfo.getHouseUser() != null) {

                HouseUser houseUser = pactInfo.getHouseUser();

                if (StringUtil.isNotEmpty(houseUser.getNickname())) {
                    tv_mpi_zName.setText(houseUser.getNickname());
                }
                if (StringUtil.isNotEmpty(houseUser.getGender())) {
                    // "0" shows the female label and "1" the male label. Any other non-empty code
                    // keeps the layout text.
                    if ("0".equals(houseUser.getGender())) {
                        tv_mpi_zSex.setText("女");
                    } else if ("1".equals(houseUser.getGender())) {
                        tv_mpi_zSex.setText("男");
                    }
                }


                // When openEntry equals "openEntry", the real phone and ID number are shown.
                // Otherwise the stored tenant phone and ID are shown.
                if (StringUtil.isNotEmpty(openEntry) && openEntry.equals("openEntry")) {
                    if (StringUtil.isNotEmpty(pactInfo.getRealPhone())) {
                        tv_mpi_phone_num.setText(pactInfo.getRealPhone());
                    }
                    if (StringUtil.isNotEmpty(pactInfo.getRealShenfenzheng())) {
                        tv_mpi_sfz_num.setText(pactInfo.getRealShenfenzheng());
                    }
                } else {
                    if (StringUtil.isNotEmpty(pactInfo.getZukePhone())) {
                        tv_mpi_phone_num.setText(pactInfo.getZukePhone());
                    }
                    if (StringUtil.isNotEmpty(pactInfo.getZukeSfz())) {
                        tv_mpi_sfz_num.setText(pactInfo.getZukeSfz());
                    }
                }

                // This runs after the branch above. It writes the tenant phone only when the real
                // phone was not selected.
                if (!(StringUtil.isNotEmpty(openEntry) && openEntry.equals("openEntry")) && StringUtil.isNotEmpty(pactInfo.getZukePhone())) {
                    tv_mpi_phone_num.setText(pactInfo.getZukePhone());
                }

                //证件类型
                if (StringUtil.isNotEmpty(houseUser.getCertificateType())) {
                    // Codes "1" to "4" pick the label for the ID document type. An unknown
                    // non-empty code matches no case and keeps the layout text. An empty code
                    // shows the none placeholder.
                    switch (houseUser.getCertificateType()) {
                        case "1":
                            tv_fts_sftype.setText("身份证:");
                            break;
                        case "2":
                            tv_fts_sftype.setText("护照:");
                            break;
                        case "3":
                            tv_fts_sftype.setText("港澳通行证:");
                            break;
                        case "4":
                            tv_fts_sftype.setText("台湾同胞证:");
                            break;
                    }
                } else {
                    tv_fts_sftype.setText("暂无");
                }
                // This also runs after the openEntry branch. It writes the tenant ID only when the
                // real ID number was not selected.
                if (!(StringUtil.isNotEmpty(openEntry) && openEntry.equals("openEntry")) && StringUtil.isNotEmpty(pactInfo.getZukeSfz())) {
                    tv_mpi_sfz_num.setText(pactInfo.getZukeSfz());
                }

                //职业
                if (StringUtil.isNotEmpty(houseUser.getJob())) {
                    tv_mpi_occupation.setText(houseUser.getJob());
                }
                //工作单位
                if (StringUtil.isNotEmpty(houseUser.getZukeCompany())) {
                    tv_work_company.setText(houseUser.getZukeCompany());
                }

                //爱好
                if (StringUtil.isNotEmpty(houseUser.getHobby())) {
                    tv_mpi_interest.setText(houseUser.getHobby());
                }

                //收款人姓名
                if (StringUtil.isNotEmpty(houseUser.getCardName())) {
                    // Each bank field that is empty shows the none placeholder on its own. Its row
                    // stays visible unless the check below hides it.
                    tv_fof_skr_name.setText(houseUser.getCardName());
                } else {
                    tv_fof_skr_name.setText("暂无");
                }

                //银行账号
                if (StringUtil.isNotEmpty(houseUser.getCardNo())) {
                    tv_mpi_bank_num.setText(houseUser.getCardNo());
                } else {
                    tv_mpi_bank_num.setText("暂无");
                }

                //银行类型
                if (StringUtil.isNotEmpty(houseUser.getCardType())) {
                    tv_mpi_bank_name.setText(houseUser.getCardType());
                } else {
                    tv_mpi_bank_name.setText("暂无");
                }

                //开户支行
                if (StringUtil.isNotEmpty(houseUser.getCardTypeZhihang())) {
                    tv_mpi_branch_name.setText(houseUser.getCardTypeZhihang());
                } else {
                    tv_mpi_branch_name.setText("暂无");
                }

                // All four bank values must be empty before the rows are hidden. If only the card
                // number is present, the other three show the placeholder and all four rows stay
                // visible.
                if (!StringUtil.isNotEmpty(houseUser.getCardName()) && !StringUtil.isNotEmpty(houseUser.getCardNo()) && !StringUtil.isNotEmpty(houseUser.getCardType()) && !StringUtil.isNotEmpty(houseUser.getCardTypeZhihang())) {
                    ll_sk_name.setVisibility(View.GONE);
                    ll_icbc.setVisibility(View.GONE);
                    ll_this_icbc.setVisibility(View.GONE);
                    ll_this_zicbc.setVisibility(View.GONE);
                }

                //紧急联系人
                if (StringUtil.isNotEmpty(houseUser.getEmergencyPeo())) {
                    tv_mpi_jjlxr_name.setText(houseUser.getEmergencyPeo());
                } else {
                    tv_mpi_jjlxr_name.setText("暂无");
                }
                if (StringUtil.isNotEmpty(houseUser.getEmergencyPeoPhone())) {
                    tv_mpi_jjlxr_phone.setText(houseUser.getEmergencyPeoPhone());
                } else {
                    tv_mpi_jjlxr_phone.setText("暂无");
                }

                // Both emergency values must be empty before these views are hidden. A name
                // without a phone keeps the rows, and the phone shows the placeholder.
                if (!StringUtil.isNotEmpty(houseUser.getEmergencyPeo()) && !StringUtil.isNotEmpty(houseUser.getEmergencyPeoPhone())) {
                    item_data.setVisibility(View.GONE);
                    ll_urgency.setVisibility(View.GONE);
                    ll_urgency_phone.setVisibility(View.GONE);
                }
            }

            // Rows are appended without clearing ll_mpi_hzr, so a repeated setData adds a second
            // set of cotenant rows.
            if (pactInfo.getHeZuRenList() != null) {
                //合租人
                List<HeZuRen> heZuRenList = pactInfo.getHeZuRenList();
                for (HeZuRen heZuRen : heZuRenList) {
                    // Inflated with mContext, which onCreateView sets from getActivity. This step
                    // therefore also needs onCreateView to have run.
                    View v = View.inflate(mContext, R.layout.layout_cotenant, null);
                    TextView tv_mpi_hzr_name = (TextView) v.findViewById(R.id.tv_mpi_hzr_name);
                    TextView tv_mpi_hzr_sex = (TextView) v.findViewById(R.id.tv_mpi_hzr_sex);
                    TextView tv_mpi_hzr_phone = (TextView) v.findViewById(R.id.tv_mpi_hzr_phone);
                    TextView tv_mpi_hzr_sfz = (TextView) v.findViewById(R.id.tv_mpi_hzr_sfz);
                    PhotoHorizontalScrollView rl_lph_recycler = (PhotoHorizontalScrollView) v.findViewById(R.id.rl_lph_recycler);

                    if (StringUtil.isNotEmpty(heZuRen.getGender())) {
                        // Only "1" gives the male label. Any other non-empty value, such as "0" or
                        // "2", gives the female label, which differs from the main tenant's
                        // mapping.
                        if("1".equals(heZuRen.getGender())){
                            tv_mpi_hzr_sex.setText("男");
                        } else {
                            tv_mpi_hzr_sex.setText("女");
                        }
                    }

                    if (StringUtil.isNotEmpty(heZuRen.getNickname())) {
                        tv_mpi_hzr_name.setText(heZuRen.getNickname());
                    }
                    if (StringUtil.isNotEmpty(heZuRen.getPhone())) {
                        tv_mpi_hzr_phone.setText(heZuRen.getPhone());
                    }
                    if (StringUtil.isNotEmpty(heZuRen.getSfzNo())) {
                        tv_mpi_hzr_sfz.setText(heZuRen.getSfzNo());
                    }

                    // Each cotenant has its own gallery. It shows that person's full picture list
                    // and is hidden when the list is null or empty.
                    if (heZuRen.getPicList() != null && heZuRen.getPicList().size() > 0) {
                        rl_lph_recycler.setVisibility(View.VISIBLE);
                        rl_lph_recycler.setIsCanAdd(false);
                        rl_lph_recycler.setPhotoView(heZuRen.getPicList(),false);
                    } else {
                        rl_lph_recycler.setVisibility(View.GONE);
                    }

                    ll_mpi_hzr.addView(v);
                }
            }

            List<PicUrl> list = new ArrayList<>();
            if (pactInfo != null && pactInfo.getPicList() != null) {
                for (PicUrl picUrl : pactInfo.getPicList()) {
                    // A picture is kept only if its type is exactly "120". Pictures of type "4"
                    // belong to the contract fragment and are not shown here.
                    if ("120".equals(picUrl.getType())) {
                        list.add(picUrl);
                    }
                }
            }
            // With no matching picture the gallery is hidden. With at least one, the gallery is
            // filled with the filtered list.
            if (list.size() > 0) {
                rl_mpi_recycler.setVisibility(View.VISIBLE);
                rl_mpi_recycler.setIsCanAdd(false);
                rl_mpi_recycler.setPhotoView(list,false);
            } else {
                rl_mpi_recycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the value. It must be called before setData to have any effect, because nothing
     * is redrawn when it changes later.
     */
    public void setOpenEntry(String openEntry) {
        this.openEntry = openEntry;
    }
}
