/*
 * Fills a house-sharing page from a HouseType handed in through setHouseBean. Rent, title,
 * location, area, layout, floor, orientation, payment method, feature tags, description and agent
 * contact go into text views, and up to four pictures go into fixed image slots. initData fills
 * the texts and also starts getPhotoUrl, which posts the house ids to the picture endpoint; on
 * success foViewPager loads the slots and records the last picture index in isData. setDataView
 * and setDataImageView then read isData to put a placeholder on the slots that got no picture.
 * Tapping any slot opens HouseImgActivity with names, type and the slot's 1-based position.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.HouseFuZeRens;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.HouseImgActivity;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShareMoreImgFragment extends BaseFragment implements View.OnClickListener {

    private Object myView;

    /**
     * Picture state shared by foViewPager and the placeholder methods: -1 means no pictures;
     * otherwise it is the index of the last picture seen. It starts at 0 until the server answers.
     */
    private int isData;
    private ImageView mIvMoreOne;
    private ImageView mIvMoreOneH;
    private TextView mTvMoreRent;
    private TextView mTvMoreTitle;
    private TextView mTvMoreType;
    private TextView mTvMoreWeizhi;
    private TextView mTvMoreMianji;
    private TextView mTvMoreGeju;
    private TextView mTvMoreLouceng;
    private TextView mTvMoreChaoxiang;
    private ImageView mIvMoreTwo;
    private ImageView mIvMoreThree;
    private ImageView mIvMoreFour;
    private TextView mTvMoreName;
    private TextView mTvMorePhone;
    private TextView mTvMoreIntroduce;
    /**
     * Passed on unchanged to HouseImgActivity under the "names" key whenever a slot is tapped.
     */
    private ArrayList<HouseName> names;
    /**
     * Passed to HouseImgActivity as "houseTypecode"; it is set only through setType.
     */
    private String type;
    private PhotoModel imgpath;
    private HouseType houseBean;
    /**
     * Holds the server's picture list after a successful fetch. It is cleared and refilled on each
     * success, so repeated fetches do not pile up entries.
     */
    private ArrayList<PicUrl> photoUrlList = new ArrayList<>();
    private View view;
    private TagFlowLayout mTfObjGroup;
    private ImageView mIvMoreTwoH;
    private ImageView mIvMoreThreeH;
    private ImageView mIvMoreFourH;
    private View mVMoreOne;
    private View mVMoreTwo;
    private View mVMoreThree;
    private View mVMoreFour;
    private ScrollView sv_all;

    @Override
    protected int inflateView() {
        return R.layout.fragment_share_more;
    }

    @Override
    protected void createView() {
        mContext = getActivity();
    }

    /**
     * Each slot pairs an image view with a matching "_h" view. The placeholder methods hide the
     * "_h" view when the slot has no picture, and onClick treats both views of a slot as the same
     * tap.
     */
    @Override
    protected void initView() {
        mIvMoreOne = (ImageView) gV(R.id.iv_more_one);
        mIvMoreOneH = (ImageView) gV(R.id.iv_more_one_h);

        mIvMoreTwoH = (ImageView) gV(R.id.iv_more_two_h);
        mIvMoreThreeH = (ImageView) gV(R.id.iv_more_three_h);
        mIvMoreFourH = (ImageView) gV(R.id.iv_more_four_h);

        mTvMoreRent = (TextView) gV(R.id.tv_more_rent);
        mTvMoreType = (TextView) gV(R.id.tv_more_type);
        mTvMoreTitle = (TextView) gV(R.id.tv_more_title);
        mTvMoreWeizhi = (TextView) gV(R.id.tv_more_weizhi);
        mVMoreOne = gV(R.id.v_more_one);
        mTvMoreMianji = (TextView) gV(R.id.tv_more_mianji);
        mVMoreTwo = gV(R.id.v_more_two);
        mTvMoreGeju = (TextView) gV(R.id.tv_more_geju);
        mVMoreThree = gV(R.id.v_more_three);
        mTvMoreLouceng = (TextView) gV(R.id.tv_more_louceng);
        mVMoreFour = gV(R.id.v_more_four);
        mTvMoreChaoxiang = (TextView) gV(R.id.tv_more_chaoxiang);
        mTfObjGroup = (TagFlowLayout) gV(R.id.tf_obj_group);
        mTvMoreName = (TextView) gV(R.id.tv_more_name);
        mTvMorePhone = (TextView) gV(R.id.tv_more_phone);
        mTvMoreIntroduce = (TextView) gV(R.id.tv_more_introduce);
        mIvMoreTwo = (ImageView) gV(R.id.iv_more_two);
        mIvMoreThree = (ImageView) gV(R.id.iv_more_three);
        mIvMoreFour = (ImageView) gV(R.id.iv_more_four);
        sv_all = (ScrollView) gV(R.id.sv_all);


    }

    /**
     * houseBean must be set before this runs, because getPhotoUrl and the code after the
     * null-checked block read it directly. The picture request is only started here; the texts
     * below are filled at once while the pictures arrive later in the callback.
     */
    @Override
    protected void initData() {
        int pos = 0;
        getPhotoUrl();
        String count = "";
        // Each text view is set only when its source value is present. An empty field keeps
        // whatever text the layout already had, instead of being cleared.
        if (houseBean != null) {
            if (houseBean.getQuyuCName() != null) {
                mTvMoreTitle.setText(houseBean.getQuyuCName());
            }
            if (StringUtil.isNotEmpty(houseBean.getFangjianName())) {
                count = houseBean.getFangjianName();
            }
            // count is the room name, or "" when absent. With a layout key the line reads "key -
            // room", and with key "A" and no room name it shows "A - ". Without a key, the room
            // name alone is shown only if it is non-empty.
            if (houseBean.getHuxing() != null) {
                if (StringUtil.isNotEmpty(houseBean.getHuxing().getKey())) {
                    mTvMoreWeizhi.setText(houseBean.getHuxing().getKey() + " - " + count);
                } else {
                    if (StringUtil.isNotEmpty(count)) {
                        mTvMoreWeizhi.setText(count);
                    }
                }
            }
            // Float.parseFloat and the later Integer.parseInt calls throw NumberFormatException on
            // non-numeric text, because none of them is caught here.
            if (StringUtil.isNotEmpty(houseBean.getMianji())) {
                mTvMoreMianji.setText(StringUtil.oneFormateInteager(1, Float.parseFloat(houseBean.getMianji())) + "平米");
            }

            if (houseBean.getChaoxiang() != null) {
                if (StringUtil.isNotEmpty(houseBean.getChaoxiang().getKey())) {
                    mTvMoreChaoxiang.setText("向" + houseBean.getChaoxiang().getKey());
                }
            }

            // Both floor values are needed. For example, A "5" and B "18" give "5/18层", and if
            // either one is missing the floor view is left untouched.
            if (StringUtil.isNotEmpty(houseBean.getLoucengA()) && StringUtil.isNotEmpty(houseBean.getLoucengB())) {
                mTvMoreLouceng.setText((houseBean.getLoucengA()) + "/" + (houseBean.getLoucengB()) + "层");
            }

            // Rooms, halls and bathrooms are appended in that order, and only counts above zero
            // are added. For example, shi "2", ting "1", wei "0" gives "2室1厅". If all three are
            // missing or zero, the view is set to "".
            String ting_shi_wei = "";
            if (StringUtil.isNotEmpty(houseBean.getShi())) {
                int parseInt = Integer.parseInt(houseBean.getShi());
                if (parseInt > 0) {
                    ting_shi_wei = ting_shi_wei + parseInt + "室";
                }
            }
            if (StringUtil.isNotEmpty(houseBean.getTing())) {
                int parseInt = Integer.parseInt(houseBean.getTing());
                if (parseInt > 0) {
                    ting_shi_wei = ting_shi_wei + parseInt + "厅";
                }
            }
            if (StringUtil.isNotEmpty(houseBean.getWei())) {
                int parseInt = Integer.parseInt(houseBean.getWei());
                if (parseInt > 0) {
                    ting_shi_wei = ting_shi_wei + parseInt + "卫";
                }
            }
            mTvMoreGeju.setText(ting_shi_wei);
        }

        // The adapter is built over the tese list; getView reads the tag text for each position
        // from houseBean again rather than from the item argument.
        if (houseBean.getTese() != null) {
            mTfObjGroup.setAdapter(new TagAdapter(houseBean.getTese()) {


                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    // The tag view is inflated with attachToRoot false, so TagFlowLayout adds it
                    // itself. The size check guards against a list that has become empty since the
                    // adapter was made.
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_notice_group,
                            mTfObjGroup, false);
                    if (houseBean.getTese() != null && houseBean.getTese().size() > 0) {
                        tv.setText(houseBean.getTese().get(position).getKey());
                    }
                    return tv;
                }
            });
        }

        if (StringUtil.isNotEmpty(houseBean.getDesc())) {
            mTvMoreIntroduce.setVisibility(View.VISIBLE);
            mTvMoreIntroduce.setText(houseBean.getDesc());
        } else {
            mTvMoreIntroduce.setVisibility(View.GONE);
        }

        // Unlike most fields above, rent is cleared to "" when it is missing. For example, "2000"
        // shows as "2000/月".
        if (StringUtil.isNotEmpty(houseBean.getZujin())) {
            mTvMoreRent.setText(houseBean.getZujin() + "/月");
        } else {
            mTvMoreRent.setText("");
        }

        // Only the first responsible person in the array is shown. If the array is missing or
        // empty, the name and phone views keep their layout text.
        if (houseBean.getHouserFuzerenArray() != null && houseBean.getHouserFuzerenArray().size() > 0) {
            HouseFuZeRens houseFuZeRens = houseBean.getHouserFuzerenArray().get(0);
            // The name falls back to a "none" label when it is null or "". The phone falls back in
            // the same way through StringUtil.isNotEmpty.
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


        // The payment code is mapped in two steps: first the code string to an index, then the
        // index to a label. For example, "2" gives pos 1 and the second label. Any other code
        // gives pos -1, which matches no label case, so the view keeps its previous text.
        if (StringUtil.isNotEmpty(houseBean.getPayMethod())) {
            String payType = houseBean.getPayMethod();
            switch (payType) {
                case "1":
                    pos = 0;
                    break;
                case "2":
                    pos = 1;
                    break;
                case "3":
                    pos = 2;
                    break;
                case "4":
                    pos = 3;
                    break;
                case "5":
                    pos = 4;
                    break;
                default:
                    pos = -1;
                    break;
            }
            switch (pos) {
                case 0:
                    mTvMoreType.setText("押一付一");
                    break;
                case 1:
                    mTvMoreType.setText("押一付三");
                    break;
                case 2:
                    mTvMoreType.setText("半年付");
                    break;
                case 3:
                    mTvMoreType.setText("年付");
                    break;
                case 4:
                    mTvMoreType.setText("押一付二");
                    break;
            }
        }
    }

    /**
     * Both the picture view and its "_h" view of every slot route to onClick, which sends the same
     * position for either view.
     */
    @Override
    protected void initOnclickListenter() {
        mIvMoreOne.setOnClickListener(this);
        mIvMoreOneH.setOnClickListener(this);

        mIvMoreTwo.setOnClickListener(this);
        mIvMoreThree.setOnClickListener(this);
        mIvMoreFour.setOnClickListener(this);

        mIvMoreTwoH.setOnClickListener(this);
        mIvMoreThreeH.setOnClickListener(this);
        mIvMoreFourH.setOnClickListener(this);
    }

    /**
     * The request is async through AbHttpManager. The fragment only learns the result in the
     * callbacks, and a failure changes nothing, so isData stays at its previous value.
     */
    public void getPhotoUrl() {
        JSONObject paramsJSON = new JSONObject();
        try {
            //判断parentId是否存在
            if (StringUtil.isNotEmpty(houseBean.getParentId())) {
                paramsJSON.put("tblId", houseBean.getParentId());
            }
            //判断ID是否存在
            if (StringUtil.isNotEmpty(houseBean.getId())) {
                paramsJSON.put("tblSubId", houseBean.getId());
            }
            // tblId and tblSubId are added only when their value passes the StringUtil.isNotEmpty
            // check, while type is always sent as 1.
            paramsJSON.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON body goes to NetUrl.HOUSE_TUPIAN. The meaning of the boolean argument belongs
        // to AbHttpManager and is not decided here.
        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_TUPIAN, paramsJSON, true,
                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String response) {
                        // Fastjson parses the response, using a Gson TypeToken only to supply the
                        // generic ResultArray<PicUrl> type. A body that does not parse into that
                        // shape throws from inside onSuccess.
                        ResultArray<PicUrl> tResultArray = JSON.parseObject(response.toString(),
                                new TypeToken<ResultArray<PicUrl>>() {
                                }.getType());
                        // A missing list leaves photoUrlList, the slot images and isData as they
                        // were, and an empty list only sets isData to -1, so from here foViewPager
                        // is only reached with at least one picture.
                        if (tResultArray != null && tResultArray.getResult().getList() != null
                                && tResultArray.getResult().getList().size() > 0) {
                            photoUrlList.clear();
                            photoUrlList.addAll(tResultArray.getResult().getList());
                            houseBean.setPicList(photoUrlList);
                            foViewPager(photoUrlList);
                        } else if (tResultArray != null && tResultArray.getResult().getList() != null) {
                            isData = -1;
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * Loads the pictures in order into slots one to four. Entries past index 3 are walked but
     * shown nowhere, though they still advance isData. For example, six pictures leave isData at
     * 5.
     */
    private void foViewPager(List<PicUrl> picList) {
        if (picList == null || picList.size() == 0) {
            isData = -1;
        } else {
            // isData is set on every pass, so after the loop it equals picList.size() - 1. The
            // placeholder methods rely on that value.
            for (int i = 0; i < picList.size(); i++) {
                isData = i;
                PhotoModel photo = new PhotoModel();
                // A path is set only when it is non-empty and passes StringUtil.isUrl. Otherwise
                // the PhotoModel still goes to the slot, but without that path, and
                // ImageLoaderUtil decides what to draw.
                if (picList.get(i) != null && StringUtil.isNotEmpty(picList.get(i).getBig())
                        && StringUtil.isUrl(picList.get(i).getBig())) {
                    photo.setOriginalPath(picList.get(i).getBig());
                }
                if (picList.get(i) != null && StringUtil.isNotEmpty(picList.get(i).getSmall())
                        && StringUtil.isUrl(picList.get(i).getSmall())) {
                    photo.setThumbnailPath(picList.get(i).getSmall());
                }
                // The index-to-slot order (0 to one, 1 to two, and so on) matches the 1-based
                // "Position" values used in onClick and setImgpath.
                switch (i) {
                    case 0:
                        ImageLoaderUtil.setBigImageView(photo, mIvMoreOne);
                        break;
                    case 1:
                        ImageLoaderUtil.setBigImageView(photo, mIvMoreTwo);
                        break;
                    case 2:
                        ImageLoaderUtil.setBigImageView(photo, mIvMoreThree);
                        break;
                    case 3:
                        ImageLoaderUtil.setBigImageView(photo, mIvMoreFour);
                        break;
                }
            }
        }
    }


    /**
     * Same logic as setDataView. It calls getActivity(), so it must run while the fragment is
     * attached. The placeholder drawables are set only on slots that have no picture.
     */
    public void setDataImageView() {
        if (isData == -1) {
            mIvMoreOneH.setVisibility(View.GONE);
            mIvMoreOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
            mIvMoreTwoH.setVisibility(View.GONE);
            mIvMoreTwo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
            mIvMoreThreeH.setVisibility(View.GONE);
            mIvMoreThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
            mIvMoreFourH.setVisibility(View.GONE);
            mIvMoreFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
        } else {
            // isData holds the last picture index, not the count, so this loop runs a single pass
            // for that index and resets only the slots after the last picture. With three pictures
            // isData is 2 and only slot four is reset to the placeholder. Slot one is never
            // touched in this branch.
            for (int i = isData; i <= isData; i++) {
                switch (i) {
                    case 0:
                        mIvMoreTwoH.setVisibility(View.GONE);
                        mIvMoreTwo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
                        mIvMoreThreeH.setVisibility(View.GONE);
                        mIvMoreThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
                        mIvMoreFourH.setVisibility(View.GONE);
                        mIvMoreFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
                        break;
                    case 1:
                        mIvMoreThreeH.setVisibility(View.GONE);
                        mIvMoreThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
                        mIvMoreFourH.setVisibility(View.GONE);
                        mIvMoreFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
                        break;
                    case 2:
                        mIvMoreFourH.setVisibility(View.GONE);
                        mIvMoreFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
                        break;
                }
            }
        }
    }


    /**
     * Puts the placeholder on the slots after the last loaded picture, using isData from
     * foViewPager. It calls getActivity(), so it must run while the fragment is attached. If it
     * runs before the fetch finishes, isData is still 0, and slots two to four get the
     * placeholder.
     */
    public void setDataView() {
        if (isData == -1) {
            mIvMoreOneH.setVisibility(View.GONE);
            mIvMoreOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
            mIvMoreTwoH.setVisibility(View.GONE);
            mIvMoreTwo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
            mIvMoreThreeH.setVisibility(View.GONE);
            mIvMoreThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
            mIvMoreFourH.setVisibility(View.GONE);
            mIvMoreFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
        } else {
            // The loop body runs once, for i equal to isData. For example, isData 1 resets slots
            // three and four. isData of 3 or more matches no case, so every slot is left as
            // loaded.
            for (int i = isData; i <= isData; i++) {
                switch (i) {
                    case 0:
                        mIvMoreTwoH.setVisibility(View.GONE);
                        mIvMoreTwo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
                        mIvMoreThreeH.setVisibility(View.GONE);
                        mIvMoreThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
                        mIvMoreFourH.setVisibility(View.GONE);
                        mIvMoreFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
                        break;
                    case 1:
                        mIvMoreThreeH.setVisibility(View.GONE);
                        mIvMoreThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
                        mIvMoreFourH.setVisibility(View.GONE);
                        mIvMoreFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
                        break;
                    case 2:
                        mIvMoreFourH.setVisibility(View.GONE);
                        mIvMoreFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.background_more));
                        break;
                }
            }
        }
    }

    /**
     * Each slot sends the same "names" and "houseTypecode" extras plus its own position string, so
     * HouseImgActivity can tell which slot was tapped.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // The picture view and its "_h" view share a case, so a tap on either one sends the
            // same data.
            case R.id.iv_more_one:
            case R.id.iv_more_one_h:
                bundle = new Bundle();
                // 保存数据
                bundle.putSerializable("names", names);
                bundle.putSerializable("houseTypecode", type);
                // Position is sent as the String "1", not an int, so the receiving side has to
                // read it as a string.
                bundle.putSerializable("Position", "1");
                // 指定跳转,传递数据
                startActivity(new Intent(getActivity(), HouseImgActivity.class).putExtras(bundle));
                break;
            case R.id.iv_more_two:
            case R.id.iv_more_two_h:
                bundle = new Bundle();
                // 保存数据
                bundle.putSerializable("names", names);
                bundle.putSerializable("houseTypecode", type);
                bundle.putSerializable("Position", "2");
                // 指定跳转,传递数据
                startActivity(new Intent(getActivity(), HouseImgActivity.class).putExtras(bundle));
                break;
            case R.id.iv_more_three:
            case R.id.iv_more_three_h:
                bundle = new Bundle();
                // 保存数据
                bundle.putSerializable("names", names);
                bundle.putSerializable("houseTypecode", type);
                bundle.putSerializable("Position", "3");
                // 指定跳转,传递数据
                startActivity(new Intent(getActivity(), HouseImgActivity.class).putExtras(bundle));
                break;
            case R.id.iv_more_four:
            case R.id.iv_more_four_h:
                bundle = new Bundle();
                // 保存数据
                bundle.putSerializable("names", names);
                bundle.putSerializable("houseTypecode", type);
                bundle.putSerializable("Position", "4");
                // 指定跳转,传递数据
                startActivity(new Intent(getActivity(), HouseImgActivity.class).putExtras(bundle));
                break;
        }
    }

    /**
     * Must be called before initData runs, because initData and getPhotoUrl read houseBean without
     * checking the fields outside its null guard.
     */
    public void setHouseBean(HouseType houseBean) {
        this.houseBean = houseBean;
    }

    public void setNames(ArrayList<HouseName> names) {
        this.names = names;
    }


    public void setType(String type) {
        this.type = type;
    }

    /**
     * Shows a picture in the slot given by a 1-based position string, the same numbering that
     * onClick sends. The view fields are assigned in initView, so this needs that to have run
     * first.
     */
    public void setImgpath(PhotoModel imgpath, String Position) {
        this.imgpath = imgpath;
        // Any position other than "1" to "4" still stores imgpath in the field but loads nothing
        // into a view.
        switch (Position) {
            case "1":
                ImageLoaderUtil.setBigImageView(imgpath, mIvMoreOne);
                break;
            case "2":
                ImageLoaderUtil.setBigImageView(imgpath, mIvMoreTwo);
                break;
            case "3":
                ImageLoaderUtil.setBigImageView(imgpath, mIvMoreThree);
                break;
            case "4":
                ImageLoaderUtil.setBigImageView(imgpath, mIvMoreFour);
                break;
        }
    }



    /**
     * Hands out the page's outer ScrollView.
     */
    public ScrollView getMyView() {
        return sv_all;
    }


}
