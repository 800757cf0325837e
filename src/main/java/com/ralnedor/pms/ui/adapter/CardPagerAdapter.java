/*
 * Builds poster-share cards for a ViewPager, all filled from the one HouseType given to the
 * constructor, with the layout chosen by page position. addCardItem grows the page count and
 * reserves a null slot in mViews. instantiateItem inflates the page, fills its views from
 * houseBean, records the CardView and title image per position in two maps, and fills the mViews
 * slot. destroyItem empties that slot again. The view fields are reassigned on every
 * instantiateItem call, so after a call they refer only to the page built last. Taps on the title
 * image or iv_more_one_h hand the whole image map to the listener registered through
 * setOnHouseDataitem.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.CardItem;
import com.ralnedor.pms.bean.HouseFuZeRens;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.interfaces.CardAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * One slot per added item, kept at the same index as mData; a slot is null until its page is
     * instantiated and again after destroyItem.
     */
    private List<CardView> mViews;
    private List<CardItem> mData;
    /**
     * Stays 0 until the first card is built, then holds that card's elevation for every later
     * page.
     */
    private float mBaseElevation;
    /**
     * Called directly from the click handlers, so it must be set before a tap on the title image
     * or iv_more_one_h.
     */
    public OnHouseDataitem mOnHouseDataitem;
    private Context context;

    //为了显示所定义的控件
    private View view;
    /**
     * These fields are overwritten by each instantiateItem call and are used only within that call
     * and its listeners.
     */
    private ImageView iv_title, viewById;
    private TextView tv_title;
    private TextView mTvMoreWeizhi;
    private TextView mTvMoreMianji;
    private TextView mTvMoreGeju;
    private TextView mTvMoreLouceng;
    private TextView mTvMoreChaoxiang;
    private TagFlowLayout mTfObjGroup;
    private TextView mTvMoreName;
    private TextView mTvMorePhone;
    private TextView mTvMoreRent;

    private CardView cardView;
    private ScrollView sv_item;

    /**
     * Keyed by page position. destroyItem does not remove entries, so each map keeps the last view
     * built for a position.
     */
    private final HashMap<Integer, CardView> cardViewMap;
    private final HashMap<Integer, ImageView> imageViewMap;

    private HouseType houseBean;

    public CardPagerAdapter(Context context, HouseType houseBean) {
        this.context = context;
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        cardViewMap = new HashMap<>();
        imageViewMap = new HashMap<>();
        this.houseBean = houseBean;
    }

    /**
     * Adding a null alongside the item keeps mViews as long as mData, so mViews.set(position, ...)
     * in instantiateItem stays in range.
     */
    public void addCardItem(CardItem item) {
        mViews.add(null);
        mData.add(item);
    }

    /**
     * Returns null for a position whose page has never been instantiated.
     */
    public CardView getScrollView(int position) {
        return cardViewMap.get(position);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * instantiateItem returns the inflated view itself as the page key, so identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position 0 uses item_poster_share_two, 1 uses item_poster_share and 2 uses
        // item_poster_share_three.
        if (position == 0) {
            view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_poster_share_two, container, false);

        } else if (position == 1) {
            view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_poster_share, container, false);
        } else if (position == 2) {
            view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_poster_share_three, container, false);
        }
        container.addView(view);
        // bind has an empty body, so the CardItem for this position does not change what the page
        // shows.
        bind(mData.get(position), view);
        cardView = (CardView) view.findViewById(R.id.cardView);
        iv_title = view.findViewById(R.id.iv_title);
        tv_title = view.findViewById(R.id.tv_title);
        //位置 名字
        mTvMoreWeizhi = view.findViewById(R.id.tv_more_weizhi);
        //面积
        mTvMoreMianji = view.findViewById(R.id.tv_more_mianji);
        //格局
        mTvMoreGeju = view.findViewById(R.id.tv_more_geju);
        //楼层
        mTvMoreLouceng = view.findViewById(R.id.tv_more_louceng);
        //朝向
        mTvMoreChaoxiang = view.findViewById(R.id.tv_more_chaoxiang);
        //特色
        mTfObjGroup = view.findViewById(R.id.tf_obj_group);
        //名字
        mTvMoreName = view.findViewById(R.id.tv_name);
        //电话
        mTvMorePhone = view.findViewById(R.id.tv_phone);
        //标间总租金
        mTvMoreRent = view.findViewById(R.id.tv_more_rent);


        viewById = view.findViewById(R.id.iv_more_one_h);

        if (houseBean.getTese() != null) {
            // Each tag shows the key of the matching entry in houseBean's tese list, inflated from
            // item_notice_group.
            mTfObjGroup.setAdapter(new TagAdapter(houseBean.getTese()) {

                @Override
                public View getView(FlowLayout parent, int position, Object o) {

                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_notice_group, mTfObjGroup, false);

                    if (houseBean.getTese() != null && houseBean.getTese().size() > 0) {
                        tv.setText(houseBean.getTese().get(position).getKey());
                    }
                    return tv;
                }
            });
        }

        if (houseBean != null) {
            if (houseBean.getQuyuCName() != null) {
                tv_title.setText(houseBean.getQuyuCName());
            }
            String houseName = "";
            if (StringUtil.isNotEmpty(houseBean.getFangjianName())) {
                houseName = houseBean.getFangjianName();
            }
            // With a layout key "A" and room name "101" this shows "A - 101". An empty key shows
            // only the name, and a null huxing leaves the text as inflated.
            if (houseBean.getHuxing() != null) {

                if (StringUtil.isNotEmpty(houseBean.getHuxing().getKey())) {
                    mTvMoreWeizhi.setText(houseBean.getHuxing().getKey() + " - " + houseName);
                } else {
                    if (StringUtil.isNotEmpty(houseName)) {
                        mTvMoreWeizhi.setText(houseName);
                    }
                }
            }

            if (StringUtil.isNotEmpty(houseBean.getMianji())) {
                // The area string goes through Float.parseFloat, so non-numeric text throws
                // NumberFormatException.
                mTvMoreMianji.setText(StringUtil.oneFormateInteager(1, Float.parseFloat(houseBean.getMianji())) + "平米");
            }
            if (houseBean.getChaoxiang() != null) {
                if (StringUtil.isNotEmpty(houseBean.getChaoxiang().getKey())) {
                    mTvMoreChaoxiang.setText("向" + houseBean.getChaoxiang().getKey());
                }
            }
            // Both floor values are required. For example, "3" and "18" give "3/18层".
            if (StringUtil.isNotEmpty(houseBean.getLoucengA()) && StringUtil.isNotEmpty(houseBean.getLoucengB())) {
                mTvMoreLouceng.setText(houseBean.getLoucengA() + "/" + houseBean.getLoucengB() + "层");
            }
            // Counts of zero are left out. For example, shi "2", ting "1" and wei "0" give "2室1厅".
            // Each value goes through Integer.parseInt, and the layout text is set even when the
            // result is empty.
            String tingShiWei = "";
            if (StringUtil.isNotEmpty(houseBean.getShi())) {
                int i = Integer.parseInt(houseBean.getShi());
                if (i > 0) {
                    tingShiWei = tingShiWei + i + "室";
                }
            }
            if (StringUtil.isNotEmpty(houseBean.getTing())) {
                int i = Integer.parseInt(houseBean.getTing());
                if (i > 0) {
                    tingShiWei = tingShiWei + i + "厅";
                }
            }
            if (StringUtil.isNotEmpty(houseBean.getWei())) {
                int i = Integer.parseInt(houseBean.getWei());
                if (i > 0) {
                    tingShiWei = tingShiWei + i + "卫";
                }
            }
            mTvMoreGeju.setText(tingShiWei);
        }
        //标间总租金

        if (StringUtil.isNotEmpty(houseBean.getZujin())) {
            // Set in both branches, so the rent text is cleared when no rent is present.
            mTvMoreRent.setText(houseBean.getZujin());
        } else {
            mTvMoreRent.setText("");
        }
        // Pages 0 and 2 hide the phone view and show name and phone on one line, but only if the
        // nickname is non-empty. Page 1 shows them separately and falls back to 暂无 placeholders.
        if (position == 0 || position == 2) {
            mTvMorePhone.setVisibility(View.GONE);
            if (houseBean.getHouserFuzerenArray() != null && houseBean.getHouserFuzerenArray().size() > 0) {
                // Only the first responsible person in the list is displayed.
                HouseFuZeRens houseFuZeRens = houseBean.getHouserFuzerenArray().get(0);
                if (houseFuZeRens.getFuzeren().getNickName() != null && !houseFuZeRens.getFuzeren().getNickName().equals("")) {
                    mTvMoreName.setText("经纪人：" + houseFuZeRens.getFuzeren().getNickName() + "—" + houseFuZeRens.getFuzeren().getPhone());
                }
            }

        } else {
            mTvMorePhone.setVisibility(View.VISIBLE);
            if (houseBean.getHouserFuzerenArray() != null && houseBean.getHouserFuzerenArray().size() > 0) {
                HouseFuZeRens houseFuZeRens = houseBean.getHouserFuzerenArray().get(0);
                if (houseFuZeRens.getFuzeren().getNickName() != null && !houseFuZeRens.getFuzeren().getNickName().equals("")) {
                    mTvMoreName.setText("经纪人：" + houseFuZeRens.getFuzeren().getNickName());
                } else {
                    mTvMoreName.setText("经纪人：暂无");
                }
                if (StringUtil.isNotEmpty(houseFuZeRens.getFuzeren().getPhone())) {
                    mTvMorePhone.setText("联系电话：" + houseFuZeRens.getFuzeren().getPhone());
                } else {
                    mTvMorePhone.setText("联系电话：暂无电话");
                }
            }
        }
        imageViewMap.put(position, iv_title);
        // Both click targets pass the whole position-to-image map, not just this page's image.
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnHouseDataitem.onHouseDataitem(imageViewMap);
            }
        });
        iv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnHouseDataitem.onHouseDataitem(imageViewMap);
            }
        });
        cardViewMap.put(position, cardView);

        // Captured once from the first card built, so later cards reuse that value even if their
        // own elevation differs.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // The maximum elevation is eight times the base; a base of 2 gives 16, and CardView
        // reserves shadow space for that maximum.
        cardView.setMaxCardElevation(mBaseElevation * 8);
        // Filling the slot makes getCardViewAt return this card while the page is live.
        mViews.set(position, cardView);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Only mViews is cleared here; cardViewMap and imageViewMap still hold this position's
        // views.
        mViews.set(position, null);
    }


    private void bind(CardItem item, View view) {
    }

    public ImageView getImage(int mPosition) {
        return imageViewMap.get(mPosition);
    }

    /**
     * Receives the map of title images keyed by page position.
     */
    public interface OnHouseDataitem {
        public void onHouseDataitem(HashMap<Integer, ImageView> iv_title);
    }

    public void setOnHouseDataitem(OnHouseDataitem onHouseDataitem) {
        mOnHouseDataitem = onHouseDataitem;
    }
}
