/*
 * Shows house pictures as three cards in a ViewPager with a scaling shadow transformer, and lets
 * the host swap in a newly taken photo. The host must call setHouseBean before initView and
 * getPhotoUrl, because both read houseBean. initData triggers getPhotoUrl, whose success callback
 * stores the returned list, hands it to houseBean and loads its first picture into all three
 * cards. A page-change listener records the selected card in mPosition, which setImgpath and
 * getMyView use to target the visible card. Tapping a card opens HouseImgActivity with the names
 * and type given through setNames and setType.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.CardItem;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.HouseImgActivity;
import com.ralnedor.pms.ui.adapter.CardPagerAdapter;
import com.ralnedor.pms.ui.widget.ShadowTransformer;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房源图片展示界面
 */
public class ShareSingleImgFragment extends BaseFragment {



    //当前ViewPager的位置
    private int                                   mPosition       = 1;
    private ViewPager                             mViewPager;
    private CardPagerAdapter                      mCardAdapter;
    private ShadowTransformer                     mCardShadowTransformer;
    //保存图片URL
    private ArrayList<PicUrl> photoUrlList=new ArrayList<>();
    private HouseType houseBean;//房源数据
    private PhotoModel imgpath;//拍摄图片的路径
    private      ImageView myView  ;
    private ArrayList<HouseName> names;
    private String type;
    /**
     * 判断是否有数据
     */
    private String isData;



    @Override
    protected int inflateView() {
        return R.layout.fragment_single_img;
    }

    @Override
    protected void createView() {
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        mViewPager = (ViewPager) gV(R.id.viewPager);
        // The adapter receives houseBean here, so setHouseBean has to run before initView.
        mCardAdapter = new CardPagerAdapter(getContext(),houseBean);
        // Three placeholder cards give the fixed indices 0 to 2 that foViewPager and setImgpath
        // address through getImage.
        mCardAdapter.addCardItem(new CardItem(1,1));
        mCardAdapter.addCardItem(new CardItem(1,1));
        mCardAdapter.addCardItem(new CardItem(1,1));

        mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
        mCardShadowTransformer.enableScaling(true);

        mCardAdapter.setOnHouseDataitem(new CardPagerAdapter.OnHouseDataitem() {
            @Override
            public void onHouseDataitem(HashMap<Integer, ImageView> v) {
                Bundle bundle = new Bundle();
                // Only the fields set through setNames and setType are passed on, so both should
                // be set before a card can be tapped.
                bundle.putSerializable("names", names);
                bundle.putSerializable("houseTypecode", type);
                startActivity(new Intent(getActivity(), HouseImgActivity.class).putExtras(bundle));
            }

        });


        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setCurrentItem(1);//默认展示第二个tab
        mViewPager.setPageTransformer(false, mCardShadowTransformer);
        // A limit of 3 keeps all three pages alive whichever is current, so any card's ImageView
        // can be written to at any time.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }
        });



    }

    @Override
    protected void initData() {
        getPhotoUrl();
    }

    /**
     * 得到房源图片展示
     * tblId 房源id
     * type 1
     */
    public void getPhotoUrl() {
        // tblId carries the parent id and tblSubId the house's own id; each is added only when
        // non-empty, while type is always 1.
        JSONObject param = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(houseBean.getParentId()))
                param.put("tblId", houseBean.getParentId());
            if (StringUtil.isNotEmpty(houseBean.getId()))
                param.put("tblSubId", houseBean.getId());
            param.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_TUPIAN, param, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                // A Gson TypeToken supplies the generic Type so fastjson builds PicUrl elements,
                // not plain maps.
                ResultArray<PicUrl> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<PicUrl>>() {
                }.getType());
                // A missing or empty list leaves photoUrlList and the cards as they were.
                if (tResultArray != null && tResultArray.getResult().getList() != null && tResultArray.getResult().getList().size() > 0) {
                    photoUrlList.clear();
                    photoUrlList.addAll(tResultArray.getResult().getList());
                    houseBean.setPicList(photoUrlList);
                    foViewPager(photoUrlList);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 用第一张图片填充三张卡片
     */
    private void foViewPager(List<PicUrl> picList) {
        // From getPhotoUrl this always receives a non-empty list, so the else branch is the one
        // that runs there.
        if (picList == null || picList.size() == 0) {
            isData = "0";
        } else {
            isData = "0";
            //如果图片集合不等于空，取出此集合的第0个
            PhotoModel photo = new PhotoModel();
            // Only the first picture is used; its big URL becomes the original path and its small
            // URL the thumbnail, each only if non-empty and URL-shaped, otherwise that path is
            // left unset on the PhotoModel.
            if (picList.get(0) != null && StringUtil.isNotEmpty(picList.get(0).getBig()) && StringUtil.isUrl(picList.get(0).getBig())) {
                photo.setOriginalPath(picList.get(0).getBig());
            }

            if (picList.get(0) != null && StringUtil.isNotEmpty(picList.get(0).getSmall()) && StringUtil.isUrl(picList.get(0).getSmall())) {
                photo.setThumbnailPath(picList.get(0).getSmall());
            }

            // The same PhotoModel is loaded into each of the three cards, so all show the first
            // picture.
            ImageView image0 = mCardAdapter.getImage(0);
            ImageLoaderUtil.setBigImageView(photo, image0);

            ImageView image1 = mCardAdapter.getImage(1);
            ImageLoaderUtil.setBigImageView(photo, image1);

            ImageView image2 = mCardAdapter.getImage(2);
            ImageLoaderUtil.setBigImageView(photo, image2);

            mCardAdapter.notifyDataSetChanged();


        }
    }

    @Override
    protected void initOnclickListenter() {

    }

    public void setView() {
        if (isData.equals("0")){
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void setHouseBean(HouseType houseBean) {
        this.houseBean = houseBean;
    }

    public void setImgpath(PhotoModel imgpath,String position) {
        this.imgpath = imgpath;
        // mPosition picks the card last selected by the user, or card 1 if none was selected yet;
        // mCardAdapter must exist, so initView must already have run.
        ImageView image = mCardAdapter.getImage(mPosition);
        ImageLoaderUtil.setBigImageView(imgpath, image);
        mCardAdapter.notifyDataSetChanged();
    }

    public CardView getMyView(){

        // Returns the card view of the currently selected page, using the same mPosition as
        // setImgpath.
        return mCardAdapter.getScrollView(mPosition);
    }

    public void setNames(ArrayList<HouseName> names) {
        this.names = names;
    }

    public void setType(String type) {
        this.type = type;
    }
}
