/*
 * Hosts a two-page contract review screen: a ViewPager holds two ContractApprovalFragment
 * instances, with page 0 set to audit status "0" and page 1 to "2", and the user switches pages
 * from the title bar or by swiping. A row of four sub-tabs sets an audit-type code and slides an
 * indicator under the chosen tab. Filter rows open TextMenuPopupWindow menus, and each pick is
 * pushed into the fragment on screen before that fragment is refreshed. The intent's "type"
 * string, "tenant" or "owner", decides which filter rows appear and which URL the fragments use,
 * and the top-right icon flips between the two. State such as likeName, auditType and the current
 * sub-tab index is shared, and getData applies it to whichever fragment is on screen.
 */
package com.ralnedor.pms.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.ui.fragment.ContractApprovalFragment;
import com.ralnedor.pms.ui.widget.TextMenuPopupWindow;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.ZiDianRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述 合同审核
 */

public class ContractApprovalActvity extends BaseActivity implements OnClickListener {
    /**
     * Static reference assigned in initData so other classes can reach the live screen; nothing in
     * this class clears it.
     */
    public static ContractApprovalActvity instance = null;

    /**
     * Width in pixels of one sub-tab slot, a quarter of the screen width, used to slide
     * ll_pal_view; on a 1080-px-wide screen it is 270, so sub-tab 2 sits at 540.
     */
    private int animLength = 0;
    private TextView tv_pal_one, tv_pal_two, tv_pal_four, tv_pal_five;
    private LinearLayout ll_pal_view;
    private ViewPager vp_pal_viewPager;
    private ImageView iv_lgs_search, iv_lgs_shDelete;
    private EditText et_lgs_search;
    private LinearLayout ll_lgs_search;
    private View v_pal_background;
    private TextView tv_tmb_one, tv_tmb_two;
    private ImageView imageSearch, imageChoose;
    /**
     * pactOne backs page 0 (pending) and pactTwo backs page 1 (approved).
     */
    private ContractApprovalFragment pactOne, pactTwo;
    /**
     * Starting page; nothing in this class changes it, so initData highlights the first title and
     * getListData() always refreshes fragmentList.get(0).
     */
    private int position = 0;
    /**
     * The sub-tab currently drawn white; setTextViewColor turns it back to green before
     * highlighting the next one.
     */
    private TextView textView;
    private FragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Selected sub-tab, 0 to 3, which is also the indicator's start slot for the next
     * translatAnim.
     */
    private int index = 0;
    private List<ContractApprovalFragment> fragmentList = new ArrayList<>();
    private List<TextView> titleList = new ArrayList<>();
    /**
     * Search keyword that getData passes to the current fragment.
     */
    private String likeName = "";
    /**
     * True while the search panel is open; it is set when the open animation starts and cleared
     * 345 ms after the close animation starts.
     */
    private boolean searchAnim = false;
    /**
     * "tenant" or "owner" from the intent extras; any other value leaves the icon, the filter rows
     * and the menu callbacks untouched.
     */
    private String type = "";
    /**
     * Audit-type code set by chooseState: "" for sub-tab 0, then "1", "3" and "4" for sub-tabs 1
     * to 3.
     */
    private String auditType = "";
    /**
     * daiIndex keeps the sub-tab last used on the pending page and yiIndex the one on the approved
     * page, so switching pages from the title restores each page's own sub-tab.
     */
    private int daiIndex = 0;
    private int yiIndex = 0;
    private TextView mTvFhsAddress, mTvFhsHousestatuse, mTvFhsType;
    private RelativeLayout mRlFhsAddress, mRlFhsState, mRlFhsType;
    private ImageView mIvFhsAddress, mIvFhsHousestatuse, mIvFhsType;
    private LinearLayout mLlHousingScreen;
    private TextView mTvFhsDeal;
    private ImageView mIvFhsDeal;
    private RelativeLayout mRlFhsDeal;
    /**
     * Ids last picked in the status and contract-type menus; they are only stored here.
     */
    private String statusId;
    private String typeId;

    /**
     * The content layout is inflated and attached through addViewToParentLayout before any lookup,
     * because the activity-level findViewById calls can only find views once they are attached.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        chooseTitle(2);
        View view = View.inflate(mContext, R.layout.activity_contractapproval, null);
        addViewToParentLayout(view);
        tv_pal_one = findViewById(R.id.tv_pal_one);
        tv_pal_two = findViewById(R.id.tv_pal_two);
        tv_pal_four = findViewById(R.id.tv_pal_four);
        tv_pal_five = findViewById(R.id.tv_pal_five);
        ll_pal_view = findViewById(R.id.ll_pal_view);
        vp_pal_viewPager = findViewById(R.id.vp_pal_viewPager);
        ll_lgs_search = view.findViewById(R.id.ll_lgs_search);
        iv_lgs_search = view.findViewById(R.id.iv_lgs_search);
        et_lgs_search = view.findViewById(R.id.et_lgs_search);
        iv_lgs_shDelete = view.findViewById(R.id.iv_lgs_shDelete);
        v_pal_background = view.findViewById(R.id.v_pal_background);
//租客点击
        mTvFhsAddress = (TextView) view.findViewById(R.id.tv_fhs_address);
        // This row opens the contract-status menu, and its text shows the chosen status name, not
        // an address.
        mRlFhsAddress = (RelativeLayout) view.findViewById(R.id.rl_fhs_address);
        mTvFhsHousestatuse = (TextView) view.findViewById(R.id.tv_fhs_housestatuse);
        mRlFhsState = (RelativeLayout) view.findViewById(R.id.rl_fhs_state);
        mTvFhsType = (TextView) view.findViewById(R.id.tv_fhs_type);
        mRlFhsType = (RelativeLayout) view.findViewById(R.id.rl_fhs_type);
        mLlHousingScreen = (LinearLayout) findViewById(R.id.ll_housing_screen);
        mIvFhsAddress = (ImageView) view.findViewById(R.id.iv_fhs_address);
        mIvFhsHousestatuse = (ImageView) view.findViewById(R.id.iv_fhs_housestatuse);
        mIvFhsType = (ImageView) view.findViewById(R.id.iv_fhs_type);
//业主点击
        mTvFhsDeal = (TextView) findViewById(R.id.tv_fhs_deal);
        mIvFhsDeal = (ImageView) findViewById(R.id.iv_fhs_deal);
        // The deal row appears only in owner mode, through setType, and opens the deal-type
        // dictionary menu.
        mRlFhsDeal = (RelativeLayout) findViewById(R.id.rl_fhs_deal);
    }

    /**
     * Shows both title tabs in green, then builds the search and mode icons in code and adds them
     * to the right-hand title container.
     */
    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tmb_one = findViewById(R.id.tv_tmb_one);
        tv_tmb_two = findViewById(R.id.tv_tmb_two);
        tv_tmb_one.setVisibility(View.VISIBLE);
        tv_tmb_two.setVisibility(View.VISIBLE);
        tv_tmb_one.setTextColor(getResources().getColor(R.color.green_9fe4ae));
        tv_tmb_two.setTextColor(getResources().getColor(R.color.green_9fe4ae));
        tv_tmb_one.setText("待审批");
        tv_tmb_two.setText("已审批");
        LinearLayout ll_tmb_rParent = findViewById(R.id.ll_tmb_rParent);
        imageSearch = new ImageView(mContext);
        imageSearch.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams paras = imageSearch.getLayoutParams();
        // Each icon gets a fixed square size from the px_90 dimension, which replaces the
        // WRAP_CONTENT/MATCH_PARENT params set just before.
        paras.height = getCount(R.dimen.px_90);
        paras.width = getCount(R.dimen.px_90);
        imageSearch.setLayoutParams(paras);
        imageChoose = new ImageView(mContext);
        imageChoose.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams sParas = imageChoose.getLayoutParams();
        sParas.height = getCount(R.dimen.px_90);
        sParas.width = getCount(R.dimen.px_90);
        imageChoose.setLayoutParams(sParas);
        imageSearch.setPadding(getCount(R.dimen.px_22), getCount(R.dimen.px_26), getCount(R.dimen.px_30),
                getCount(R.dimen.px_26));
        imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.search_white));
        imageChoose.setPadding(getCount(R.dimen.px_30), getCount(R.dimen.px_26), getCount(R.dimen.px_22),
                getCount(R.dimen.px_26));
        imageChoose.setImageDrawable(getResources().getDrawable(R.drawable.f_owner));
        ll_tmb_rParent.addView(imageSearch);
        // imageChoose is inserted at index 0, so it sits before the search icon.
        ll_tmb_rParent.addView(imageChoose, 0);
    }

    @Override
    protected void initData() {
        // Both dictionaries are requested up front so the filter menus usually have entries when
        // tapped; this one is read back through getSoldForList.
        ZiDianRequest.getInstance().getZiDian(this,
                "\u6210\u4ea4\u65b9\u5f0f");
        // This dictionary is read back through getmSoldTypeList for the deal-type menu.
        ZiDianRequest.getInstance().getZiDian(this,
                "\u6210\u4ea4\u7c7b\u578b");

        ll_lgs_search.setVisibility(View.VISIBLE);
        // The search panel stays visible but is shifted a full screen height up, so
        // openTranslatAnim can slide it down to 0.
        ll_lgs_search.setTranslationY(-Constants.SCREEN_HEIGHT);
        instance = this;
        pactOne = new ContractApprovalFragment();
        pactTwo = new ContractApprovalFragment();
        // If the intent has no extras or no "type", the exception skips chooseUrl, the icon and
        // setType, so type stays "" and the filter rows keep their layout visibility.
        try {
            type = getIntent().getExtras().getString("type");
            pactOne.chooseUrl(type);
            pactTwo.chooseUrl(type);
            if ("tenant".equals(type)) {
                imageChoose.setImageDrawable(getResources().getDrawable(R.drawable.f_tenant));
            } else if ("owner".equals(type)) {
                imageChoose.setImageDrawable(getResources().getDrawable(R.drawable.f_owner));
            }
            setType();
        } catch (Exception e) {
        }

        animLength = Constants.SCREEN_WIDTH / 4;
        // Page 0 lists audit status "0" and page 1 status "2"; nothing in this class changes these
        // later.
        pactOne.setAuditStatus("0");//待审批
        pactTwo.setAuditStatus("2");
        // Clearing first keeps adapter positions 0 and 1 mapped to pactOne and pactTwo.
        fragmentList.clear();
        fragmentList.add(0, pactOne);
        fragmentList.add(1, pactTwo);

        // The four sub-tabs in the same order as the indices chooseState uses.
        titleList.add(tv_pal_one);
        titleList.add(tv_pal_two);
        titleList.add(tv_pal_four);
        titleList.add(tv_pal_five);
        // The adapter serves fragments straight from fragmentList, so the page count is
        // fragmentList.size(), two here.
        mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

        };
        vp_pal_viewPager.setAdapter(mFragmentPagerAdapter);
        vp_pal_viewPager.setOffscreenPageLimit(4);
        // Whitens the title for the starting page and flags that fragment to load when it is
        // created.
        if (position == 0) {
            tv_tmb_one.setTextColor(Color.WHITE);
            pactOne.setInitLoading(true);
        } else if (position == 1) {
            tv_tmb_two.setTextColor(Color.WHITE);
            pactTwo.setInitLoading(true);
        }
        // Records tv_pal_one as the highlighted sub-tab so the first setTextViewColor call has a
        // previous tab to reset.
        textView = tv_pal_one;
        // Puts the indicator at the starting slot without animating; with position 0 it stays at
        // 0.
        if (position != 0) {
            ll_pal_view.setTranslationX(position * animLength);
        }
        vp_pal_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // When a page becomes current, the three filter labels are restored from that
            // fragment's own stored names, or set to default captions when empty; the status name
            // goes into mTvFhsAddress and the deal-method name into mTvFhsHousestatuse.
            @Override
            public void onPageSelected(int arg0) {
                //切换地址  切换合同状态  切换合同类型
                String chengjiaoName = fragmentList.get(arg0).getChengjiaoName();
                String statusName = fragmentList.get(arg0).getStatusName();
                String typeName = fragmentList.get(arg0).getTypeName();
                if (StringUtil.isNotEmpty(statusName)) {
                    mTvFhsAddress.setText(statusName);
                } else {
                    mTvFhsAddress.setText("合同状态");
                }
                if (StringUtil.isNotEmpty(chengjiaoName)) {
                    mTvFhsHousestatuse.setText(chengjiaoName);
                } else {
                    mTvFhsHousestatuse.setText("成交方式");
                }
                if (StringUtil.isNotEmpty(typeName)) {
                    mTvFhsType.setText(typeName);
                } else {
                    mTvFhsType.setText("合同类型");
                }

                // Recolors the title tabs and loads the page if its list is still empty.
                chooseViewPager(arg0);
            }
        });
    }

    @Override
    protected void initOnclickListenter() {
        // Most views share the activity's onClick; the two icons and the search field get their
        // own listeners below.
        iv_tfour_back.setOnClickListener(this);
        mRlFhsAddress.setOnClickListener(this);
        mRlFhsState.setOnClickListener(this);
        mRlFhsDeal.setOnClickListener(this);
        mRlFhsType.setOnClickListener(this);
        // Toggles the search panel: when closed it prepares the field with Utils.forEdit and
        // slides the panel down; when open it closes it.
        imageSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!searchAnim) {
                    Utils.forEdit(ContractApprovalActvity.this, et_lgs_search);
                    openTranslatAnim(ll_lgs_search);
                } else {
                    closeAnim();
                }
            }
        });
        // Flips type between tenant and owner, points both fragments at the new URL and adapter,
        // reloads the current page and updates the filter rows; with any other type only closeAnim
        // runs.
        imageChoose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("tenant".equals(type)) {
                    type = "owner";
                    pactOne.chooseUrl(type);
                    pactTwo.chooseUrl(type);
                    imageChoose.setImageDrawable(getResources().getDrawable(R.drawable.f_owner));

                    pactOne.chooseAdapter();
                    pactTwo.chooseAdapter();
                    getData();

                    setType();
                } else if ("owner".equals(type)) {
                    type = "tenant";
                    pactOne.chooseUrl(type);
                    pactTwo.chooseUrl(type);
                    imageChoose.setImageDrawable(getResources().getDrawable(R.drawable.f_tenant));

                    pactOne.chooseAdapter();
                    pactTwo.chooseAdapter();
                    getData();

                    setType();
                }
                closeAnim();
            }
        });
        tv_tmb_one.setOnClickListener(this);
        tv_tmb_two.setOnClickListener(this);
        tv_pal_one.setOnClickListener(this);
        tv_pal_two.setOnClickListener(this);
        tv_pal_four.setOnClickListener(this);
        tv_pal_five.setOnClickListener(this);

        v_pal_background.setOnClickListener(this);
        iv_lgs_search.setOnClickListener(this);
        iv_lgs_shDelete.setOnClickListener(this);

        et_lgs_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // On the search action or Enter, the trimmed text becomes likeName; empty input only shows
        // a prompt without reloading, and the event is consumed either way.
        et_lgs_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    try {
                        likeName =  v.getText().toString().trim();
                        if (likeName.equals("")) {
                            Utils.showToast(mContext, "请输入小区名、门牌号、房源编号!");
                        } else {
                            closeAnim();
                            getData();
                        }
                    } catch (Exception e) {
                        Utils.showToast(mContext, "搜索异常,请重新输入!");
                    }
                    return true;
                }
                return false;
            }
        });

        if (et_lgs_search.getText() != null) {

            // Typing only stores the trimmed text; clearing the field hides the delete icon and
            // reloads once if a keyword was set, so deleting "abc" down to nothing triggers one
            // getData and later empty events do nothing.
            et_lgs_search.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (et_lgs_search.getText().toString().trim().length() > 0) {
                        iv_lgs_shDelete.setVisibility(View.VISIBLE);
                        likeName = et_lgs_search.getText().toString().trim();
                    } else {
                        iv_lgs_shDelete.setVisibility(View.GONE);
                        if (StringUtil.isNotEmpty(likeName)) {
                            likeName = "";
                            getData();
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * 展示【租客】【业主】
     */
    private void setType() {
        // Tenant mode shows the type and deal-method rows and hides the deal-type and status rows;
        // owner mode shows only the deal-type row. chooseState can later show the status row for
        // tenant sub-tab 1.
        if ("tenant".equals(type)) {
            mRlFhsDeal.setVisibility(View.GONE);
            mRlFhsAddress.setVisibility(View.GONE);
            mRlFhsType.setVisibility(View.VISIBLE);
            mRlFhsState.setVisibility(View.VISIBLE);
        } else if ("owner".equals(type)) {
            mRlFhsDeal.setVisibility(View.VISIBLE);
            mRlFhsAddress.setVisibility(View.GONE);
            mRlFhsType.setVisibility(View.GONE);
            mRlFhsState.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The four sub-tabs map to chooseState indices 0 to 3.
        switch (v.getId()) {
            case R.id.tv_pal_one:
                chooseState(0);
                break;
            case R.id.tv_pal_two:
                chooseState(1);
                break;
            case R.id.tv_pal_four:
                chooseState(2);
                break;
            case R.id.tv_pal_five:
                chooseState(3);
                break;
            case R.id.rl_fhs_type://合同类型
                showStatusSelectDialog(mTvFhsType, mIvFhsType);
                break;
            case R.id.rl_fhs_state://成交方式
                // If the dictionary is still empty, it is requested again and a toast is shown
                // without opening a menu; the user taps again once it has loaded.
                if (ZiDianRequest.getInstance().getSoldForList().size() == 0) {
                    ZiDianRequest.getInstance().getZiDian(this,
                            "\u6210\u4ea4\u65b9\u5f0f");
                    Utils.showToast(this, "正在获取费用类型!");
                    return;
                }
                if (ZiDianRequest.getInstance().getSoldForList().size() > 0) {
                    showPaymentDialog(ZiDianRequest.getInstance().getSoldForList(), mTvFhsHousestatuse, mIvFhsHousestatuse);
                }
                break;
            case R.id.rl_fhs_address://合同状态
                showSortSelectDialog(mTvFhsAddress, mIvFhsAddress);
                break;
            case R.id.rl_fhs_deal://成交类型
                // Same retry as above for the deal-type dictionary.
                if (ZiDianRequest.getInstance().getmSoldTypeList().size() == 0) {
                    ZiDianRequest.getInstance().getZiDian(this,
                            "\u6210\u4ea4\u7c7b\u578b");
                    Utils.showToast(this, "正在获取成交类型!");
                    return;
                }
                if (ZiDianRequest.getInstance().getmSoldTypeList().size() > 0) {
                    showPaymentDialog(ZiDianRequest.getInstance().getmSoldTypeList(), mTvFhsDeal, mIvFhsDeal);
                }
                break;

            case R.id.v_pal_background:
                closeAnim();
                break;
            case R.id.iv_lgs_search:
                toSearch();
                break;
            case R.id.iv_lgs_shDelete:
                // setText("") already runs the TextWatcher, which clears likeName; the panel is
                // then closed and the page reloaded.
                et_lgs_search.setText("");
                iv_lgs_shDelete.setVisibility(View.GONE);
                closeAnim();
                getData();
                break;
            case R.id.iv_tmb_back:
                forBack();
                break;
            // Going to the pending page saves the current sub-tab into yiIndex and restores
            // daiIndex. From sub-tab 2 on the approved page, yiIndex becomes 2, and tapping
            // approved later calls chooseState(2).
            case R.id.tv_tmb_one:
                closeAnim();
                yiIndex = index;
                vp_pal_viewPager.setCurrentItem(0);
                chooseState(daiIndex);
                break;
            case R.id.tv_tmb_two:
                closeAnim();
                // Mirror of the pending case: the current sub-tab goes to daiIndex and the
                // approved page's yiIndex is restored.
                daiIndex = index;
                vp_pal_viewPager.setCurrentItem(1);
                chooseState(yiIndex);
                break;

        }
    }

    /**
     * 合同类型/电子/纸质
     */
    private void showStatusSelectDialog(final TextView textView, final ImageView imageView) {
        // The row is green with a green arrow while the menu is open, and onDismiss returns it to
        // black text and a grey arrow.
        textView.setTextColor(mContext.getResources().getColor(R.color.green_style));
        imageView.setImageResource(R.drawable.sanjiao_lv);
        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_rlv_translucent), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String desc, int position) {
                textView.setText(desc);
                typeId = id;
                // The picked id and label go only to the fragment on screen, which is then
                // refreshed.
                fragmentList.get(vp_pal_viewPager.getCurrentItem()).setSigningStatus(id, desc);
                fragmentList.get(vp_pal_viewPager.getCurrentItem()).autoRefresh();
            }

            @Override
            public void onDismiss() {
                imageView.setImageResource(R.drawable.sajiao_hui);
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        // The ids "2" and "1" are what reaches setSigningStatus.
        popupWindow.addItem("全部", "");
        popupWindow.addItem("纸质合同", "2");
        popupWindow.addItem("电子合同", "1");
        popupWindow.show(mLlHousingScreen);
    }

    /**
     * 成交方式/成交类型
     */
    private void showPaymentDialog(List<DictionaryBean> soldForList, final TextView te, final ImageView iv) {
        // Serves both the deal-method row and the deal-type row; the pick goes to setZhifutypeid
        // in tenant mode or setfangzhutypeid in owner mode, chosen by type rather than by which
        // row opened the menu.
        te.setTextColor(mContext.getResources().getColor(R.color.green_style));
        iv.setImageResource(R.drawable.sanjiao_lv);
        final TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_rlv_translucent), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String desc, int position) {
                te.setText(desc);
                if ("tenant".equals(type)) {
                    fragmentList.get(vp_pal_viewPager.getCurrentItem()).setZhifutypeid(id, desc);
                    fragmentList.get(vp_pal_viewPager.getCurrentItem()).autoRefresh();
                } else if ("owner".equals(type)) {
                    fragmentList.get(vp_pal_viewPager.getCurrentItem()).setfangzhutypeid(id, desc);
                    fragmentList.get(vp_pal_viewPager.getCurrentItem()).autoRefresh();
                }

            }

            @Override
            public void onDismiss() {
                iv.setImageResource(R.drawable.sajiao_hui);
                te.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        popupWindow.addItem("全部", "");
        // After the fixed first entry, each DictionaryBean adds its key as the label and its id as
        // the value, in list order.
        for (DictionaryBean dictionaryBean : soldForList) {
            popupWindow.addItem(dictionaryBean.getKey(), dictionaryBean.getId());
        }

        popupWindow.show(mLlHousingScreen);
    }

    /**
     * 合同状态
     */
    private void showSortSelectDialog(final TextView textView, final ImageView imageView) {
        // Colors mTvFhsAddress and mIvFhsAddress directly; the only caller passes those same
        // views, so onDismiss resets the same pair.
        mTvFhsAddress.setTextColor(mContext.getResources().getColor(R.color.green_style));
        mIvFhsAddress.setImageResource(R.drawable.sanjiao_lv);
        TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(mContext, gV(R.id.v_rlv_translucent), new ListListenerInterface() {
            @Override
            public void onItemClick(String id, String desc, int position) {
                textView.setText(desc);
                statusId = id;
                fragmentList.get(vp_pal_viewPager.getCurrentItem()).setStatus(id, desc);
                fragmentList.get(vp_pal_viewPager.getCurrentItem()).autoRefresh();
            }

            @Override
            public void onDismiss() {
                imageView.setImageResource(R.drawable.sajiao_hui);
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        // The ids "1", "3" and "5" are what reaches setStatus.
        popupWindow.addItem("全部", "");
        popupWindow.addItem("即将搬入", "1");
        popupWindow.addItem("即将搬出", "3");
        popupWindow.addItem("已退租", "5");
        popupWindow.show(mLlHousingScreen);
    }

    /**
     * Pushes the current keyword and audit type into the fragment on screen and refreshes it; the
     * other page keeps its older values until it is reloaded.
     */
    public void getData() {
        fragmentList.get(vp_pal_viewPager.getCurrentItem()).setLikeName(likeName);
        fragmentList.get(vp_pal_viewPager.getCurrentItem()).setAuditType(auditType);
        fragmentList.get(vp_pal_viewPager.getCurrentItem()).autoRefresh();
    }

    /**
     * Highlights the sub-tab, sets auditType and slides the indicator, then reloads the current
     * page. An index outside 0 to 3 skips the switch but still animates and reloads with the
     * previous auditType.
     */
    private void chooseState(final int index) {
        switch (index) {
            case 0:
                setTextViewColor(tv_pal_one);
                mRlFhsAddress.setVisibility(View.GONE);
                auditType = "";
                break;
            case 1:
                setTextViewColor(tv_pal_two);
                if ("tenant".equals(type)) {
                    mRlFhsAddress.setVisibility(View.VISIBLE);
                }
                auditType = "1";
                break;
            case 2:
                setTextViewColor(tv_pal_four);
                mRlFhsAddress.setVisibility(View.GONE);
                auditType = "3";
                break;
            case 3:
                setTextViewColor(tv_pal_five);
                mRlFhsAddress.setVisibility(View.GONE);
                auditType = "4";
                break;
        }

        translatAnim(index);
        this.index = index;
        // The reload is delayed 400 ms, the same length as the indicator animation. new Handler()
        // binds to the calling thread's looper, which is the main thread because the callers are
        // UI handlers.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 400);
    }

    private void setTitleTextViewColor(final TextView textView) {
        // The selected title turns white and the other turns green.
        if (textView == tv_tmb_one) {
            tv_tmb_one.setTextColor(getResources().getColor(R.color.white));
            tv_tmb_two.setTextColor(getResources().getColor(R.color.green_9fe4ae));
        } else if (textView == tv_tmb_two) {
            tv_tmb_one.setTextColor(getResources().getColor(R.color.green_9fe4ae));
            tv_tmb_two.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Search icon inside the panel. Unlike the keyboard action, it refreshes the current fragment
     * through getListData without setLikeName or setAuditType, so the fragment uses the values it
     * already holds.
     */
    private void toSearch() {
        try {
            likeName = et_lgs_search.getText().toString().trim();
            if (StringUtil.isNotEmpty(likeName)) {
                closeAnim();
                getListData(getViewPagerIndex());
            } else {
                Utils.showToast(mContext, "请输入租客姓名、电话、地址、台账号、房号!");
            }
        } catch (Exception e) {
            Utils.showToast(mContext, "搜索异常,请重新输入!");
        }
    }

    /**
     * Scrolls smoothly to the page, which then fires onPageSelected.
     */
    public void choosePager(int position) {
        vp_pal_viewPager.setCurrentItem(position, true);
    }

    public int getViewPagerIndex() {
        return vp_pal_viewPager.getCurrentItem();
    }

    /**
     * Indexes other than 0 and 1 are ignored.
     */
    public void getListData(int index) {
        if (index == 0) {
            pactOne.autoRefresh();
        } else if (index == 1) {
            pactTwo.autoRefresh();
        }
    }

    public void getListData() {
        fragmentList.get(position).autoRefresh();
    }

    /**
     * keyCode is not checked: whatever the base class forwards either closes an open search panel
     * or finishes the activity.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        if (searchAnim) {
            closeAnim();
        } else {
            forBack();
        }
    }

    /**
     * Takes effect on the next getData.
     */
    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    /**
     * Slides the view from a full screen height above down to 0 over 350 ms while the background
     * fades in.
     */
    public void openTranslatAnim(View view) {
        v_pal_background.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "translationY", -Constants.SCREEN_HEIGHT, 0).setDuration(350).start();
        startAlphaAnim(v_pal_background);
    }

    public void startAlphaAnim(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "alpha", 0f, 0.5f).setDuration(350).start();
        // The flag is set as soon as the open animation starts, so a second tap on the search icon
        // closes the panel.
        searchAnim = true;
    }

    public void closeAnim() {
        // Does nothing when the panel is closed, so callers can call it freely.
        if (searchAnim) {
            closeTranslatAnim(ll_lgs_search);
        }

    }

    public void closeTranslatAnim(View view) {
        // Utils.closeInPut is called before the panel slides back up a full screen height.
        Utils.closeInPut(this, et_lgs_search);
        ObjectAnimator.ofFloat(view, "translationY", 0, -Constants.SCREEN_HEIGHT).setDuration(350).start();
        endAlphaAnim(v_pal_background);
    }

    public void endAlphaAnim(View view) {
        // The flag clears after 345 ms, just under the 350 ms fade, so taps in that window still
        // treat the panel as open.
        ObjectAnimator.ofFloat(view, "alpha", 0.5f, 0f).setDuration(350).start();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                v_pal_background.setVisibility(View.GONE);
                searchAnim = false;
            }
        }, 345);
    }

    private void forBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when resultCode is 100 and data is non-null; requestCode -1 is ignored.
        if (requestCode == -1 || data == null) {
            return;
        }
        switch (resultCode) {
            case 100:
                getData();
                break;
        }
    }

    /**
     * TextView的颜色改变
     */
    private void setTextViewColor(TextView textView) {
        // The first call has tv_pal_one to reset because initData stores it in this.textView.
        if (this.textView != null) {
            this.textView.setTextColor(getResources().getColor(R.color.green_9fe4ae));
        }
        textView.setTextColor(getResources().getColor(R.color.white));
        this.textView = textView;
    }

    /**
     * 进行动画
     */
    private void translatAnim(int selectItems) {
        // Animates from the current index slot to the selected one; with animLength 270, going
        // from 1 to 3 runs 270 to 810 over 400 ms. Index is then updated so the next move starts
        // there.
        ObjectAnimator.ofFloat(ll_pal_view, "translationX", index * animLength, animLength * selectItems).setDuration(400).start();
        index = selectItems;
    }

    private void chooseViewPager(int position) {
        // Each page loads only if its list is empty, so revisiting a loaded page keeps its rows;
        // page 1's list is checked for null first.
        if (position == 0) {
            setTitleTextViewColor(tv_tmb_one);
            if (pactOne.getList().size() < 1) {
                pactOne.autoRefresh();
            }
        } else if (position == 1) {
            setTitleTextViewColor(tv_tmb_two);
            if (pactTwo.getList() != null) {
                if (pactTwo.getList().size() < 1) {
                    pactTwo.autoRefresh();
                }
            }
        }
    }
}
