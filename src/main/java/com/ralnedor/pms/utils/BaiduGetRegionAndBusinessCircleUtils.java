/*
 * Turns a longitude and latitude into the app's own region, city and business-circle ids through
 * three chained requests started by the constructor. The Baidu reverse-geocoding call yields a
 * district name and a business-circle name. The app's area list is then searched for a name
 * contained in that district, and the business circles of the matched region are searched for a
 * name contained in the business-circle name. Each step fills the shared
 * RegionAndBusinessCircleBean and starts the next step only from its success callback. Parsing
 * errors are swallowed and the chain goes on with what was found, but a network failure shows a
 * toast and ends the chain without calling RequestCompletionInterface.
 */
package com.ralnedor.pms.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.bean.AreaCircleBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.global.OtherNetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过百度地图的经度纬度获取该地址的城区与商圈
 */
public class BaiduGetRegionAndBusinessCircleUtils {

    private Context mContext;
    private String lng = "";
    private String lat = "";
    // 请求城区集合
    private List<AreaCircleBean> regionList = new ArrayList<AreaCircleBean>();
    // 商圈集合
    private List<AreaCircleBean> tradeCenterList = new ArrayList<AreaCircleBean>();
    private RequestCompletionInterface requestCompletionInterface;
    /**
     * Result under construction. All three steps share it, and it is handed to the callback at the
     * end.
     */
    private RegionAndBusinessCircleBean bean;

    /**
     * Starts the request chain at once; the result arrives later through
     * requestCompletionInterface.
     */
    public BaiduGetRegionAndBusinessCircleUtils(Context context, String lng, String lat, RequestCompletionInterface requestCompletionInterface) {
        this.mContext = context;
        this.lng = lng;
        this.lat = lat;
        this.requestCompletionInterface = requestCompletionInterface;
        bean = new RegionAndBusinessCircleBean();
        bean.setLng(lng);
        bean.setLat(lat);
        getRegionTradeCore();
    }

    private void getRegionTradeCore() {
        String url = "";

        // The location is sent as latitude first, then longitude. The callback parameter makes the
        // reply a JSONP wrapper rather than bare JSON.
        String data = "callback=renderReverse&location=" + lat + "," + lng + "&output=json&pois=1&ak=YOUR_BAIDU_AK&mcode=YOUR_SHA1_FINGERPRINT;com.ralnedor.pms";
        url = OtherNetUrl.BAIDU_MAP_API + "/geocoder/v2/?" + data;

        AbHttpManager.getInstance().get(mContext, url, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String content) {
                try {
                    // Assumes the prefix begins the reply. substring(29) skips its 29 characters
                    // ("renderReverse" 13 + "&&" 2 + "renderReverse" 13 + "(" 1), and length() - 1
                    // drops the closing parenthesis, leaving the JSON object.
                    if (content.indexOf("renderReverse&&renderReverse(") != -1) {
                        // 去掉 JSONP 回调包装
                        JSONObject jsono = JSON.parseObject(content.substring(29, content.length() - 1));
                        JSONObject result = (JSONObject) jsono.get("result");
                        if (result != null) {
                            JSONObject addressComponent = (JSONObject) result
                                    .get("addressComponent");
                            if (addressComponent != null) {
                                bean.setRegionName(addressComponent.getString("district"));
                            }

                            // Keeps only the first comma-separated business name: for "A,B,C" the
                            // circle name becomes "A".
                            if (StringUtil.isNotEmpty(result.getString("business"))) {
                                String[] strs = result.getString("business").split(",");
                                if (strs.length != 0) {
                                    bean.setBusinessCircleName(strs[0]);
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
                // Runs even when parsing failed, so the region lookup still happens. If no
                // district was set, regionName stays "".
                getRegionData();
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * 获取所有城区
     */
    private void getRegionData() {
        JSONObject params_json = new JSONObject();
        try {
            // pageNo 1 with pageSize 999 asks for the whole list in one page.
            params_json.put("pageNo", "1");
            params_json.put("pageSize", "999");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_AREA_LIST, params_json,
                false, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String content) {
                        try {
                            if (Utils.getResultCode(mContext, content)) {

                                ResultArray<AreaCircleBean> res = JSON.parseObject(content.toString(), new TypeToken<ResultArray<AreaCircleBean>>() {
                                }.getType());

                                if (res.getResult() != null) {
                                    if (res.getResult().getList() != null) {
                                        regionList = res.getResult().getList();
                                        // A region matches when its name appears inside the
                                        // geocoded district name. The loop does not stop at a
                                        // match, so when several names match, the last one in the
                                        // list sets the region and city. With regionName ""
                                        // nothing matches and the ids stay null.
                                        for (AreaCircleBean area : regionList) {
                                            if (StringUtil.isNotEmpty(area.getName())) {
                                                if (bean.getRegionName().indexOf(area.getName()) != -1) {
                                                    bean.setRegionId(area.getId());
                                                    bean.setCityId(area.getCityId());
                                                    bean.setCityName(area.getCityName());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Called after parsing whether or not a region matched, so regionId may be
                        // null when it is sent as townId.
                        getTradCenterData(bean.getBusinessCircleName());
                    }

                    @Override
                    public void onFailure() {
                        Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");

                    }
                });
    }

    /**
     * 根据城区id 获取商圈
     */
    private void getTradCenterData(final String tradeCore) {
        JSONObject params_json = new JSONObject();
        try {
            // Restricts the business circles to the matched region.
            params_json.put("townId", bean.getRegionId());
            params_json.put("pageNo", "1");
            params_json.put("pageSize", "999");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_SHANGQUAN, params_json,
                false, new AbHttpResponseListenerInterface() {

                    @Override
                    public void onSuccess(String content) {
                        try {
                            if (Utils.getResultCode(mContext, content)) {

                                ResultArray<AreaCircleBean> res = JSON.parseObject(content.toString(), new TypeToken<ResultArray<AreaCircleBean>>() {
                                }.getType());

                                if (res.getResult() != null) {
                                    if (res.getResult().getList() != null) {
                                        tradeCenterList = res.getResult().getList();


                                        // The first circle whose name appears inside the geocoded
                                        // business name wins. If no business name was found,
                                        // tradeCore is null and indexOf throws. The catch below
                                        // then lets the callback run without a circle id.
                                        for (AreaCircleBean circle : tradeCenterList) {
                                            if (circle != null && StringUtil.isNotEmpty(circle.getName())) {
                                                if (tradeCore.indexOf(circle.getName()) != -1) {
                                                    bean.setBusinessCircleId(circle.getId());
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Reached after every successful response; any id that could not be
                        // matched is left null.
                        requestCompletionInterface.onRequestCompletion(bean);
                    }

                    @Override
                    public void onFailure() {
                        Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");

                    }
                });
    }

    /**
     * Callback for the finished lookup. It is called only when all three requests succeeded.
     */
    public interface RequestCompletionInterface {
        void onRequestCompletion(RegionAndBusinessCircleBean regionBean);
    }

    /**
     * Inner result holder. lng and lat come from the constructor, regionName and
     * businessCircleName from the geocoder, and the ids plus cityName from the app's lists.
     */
    public class RegionAndBusinessCircleBean {
        String lng;//经度
        String lat;//纬度
        String cityId;//城市id
        String cityName;//城市名称
        String regionId;//城区id
        /**
         * Starts as "" so the containment test in getRegionData has a string to search when the
         * geocoder returned no address component.
         */
        String regionName = "";//城区名称
        String businessCircleId;
        /**
         * First entry of the geocoder's business list, used as the search text for the circle
         * match.
         */
        String businessCircleName;

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getBusinessCircleId() {
            return businessCircleId;
        }

        public void setBusinessCircleId(String businessCircleId) {
            this.businessCircleId = businessCircleId;
        }

        public String getBusinessCircleName() {
            return businessCircleName;
        }

        public void setBusinessCircleName(String businessCircleName) {
            this.businessCircleName = businessCircleName;
        }
    }
}
