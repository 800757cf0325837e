/*
 * Fetches a three-level location hierarchy over HTTP and stores each level locally through
 * GreenDaoOperation. Starting from run, it requests the city list, then the area list for the
 * first city returned, then the circle list for the first area returned. Each request is sent from
 * the previous one's success callback. Before storing, each level gets a placeholder entry with an
 * empty id at index 0 and is keyed by its parent id, with a fixed key for cities. The chain stops
 * without storing further levels when a response has no list, when the first returned entry's id
 * is empty, or on failure.
 */
package com.ralnedor.pms.newThread;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.dao.bean.Location;
import com.ralnedor.pms.dao.manager.GreenDaoOperation;
import com.ralnedor.pms.enums.NetUrlEnum;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.HttpManager;
import com.ralnedor.pms.utils.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LocationInitThread extends Thread {

    @Override
    public void run() {
        super.run();
        getCityList();
    }

    private void getCityList() {
        toRequestCityList();
    }
    private void toRequestCityList() {
        // Posts with a null body; every later step runs inside this callback.
        HttpManager.getInstance().post(NetUrlEnum.GETMORECTIYLIST, null, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                // Parsed with fastjson, with a Gson TypeToken supplying the generic
                // ResultArray<Location> type.
                ResultArray<Location> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<Location>>() {
                }.getType());
                if (resultArray.getResult() == null || resultArray.getResult().getList() == null) return;
                List<Location> locationList = resultArray.getResult().getList();
                final Location location = new Location();
                location.setName("不限");
                location.setId("");
                // The placeholder takes index 0, so the first server entry moves to index 1; for
                // example, a two-city response is stored as three entries.
                locationList.add(0, location);
                GreenDaoOperation.builder().setLocationList(locationList, "location_ciyt_parent_id");
                // A size above 1 means the server returned at least one entry, and only that first
                // entry's areas are requested.
                if (locationList.size() > 1 && locationList.get(1) != null && StringUtil.isNotEmpty(locationList.get(1).getId()))
                    toRequestAreaList(locationList.get(1).getId());
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void toRequestAreaList(final String companyCityId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cityId", companyCityId);

        HttpManager.getInstance().post(NetUrlEnum.GET_AREA_LIST, jsonObject, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                ResultArray<Location> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<Location>>() {
                }.getType());
                if (resultArray.getResult() == null || resultArray.getResult().getList() == null)
                    return;
                List<Location> locationList = resultArray.getResult().getList();
                final Location location = new Location();
                location.setName("不限");
                location.setId("");
                locationList.add(0, location);
                // The areas are stored under the city id they were requested for, so the city acts
                // as their parent key.
                GreenDaoOperation.builder().setLocationList(locationList, companyCityId);
                if (locationList.size() > 1 && locationList.get(1) != null && StringUtil.isNotEmpty(locationList.get(1).getId())) {
                    toRequestCircleList(locationList.get(1).getId());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void toRequestCircleList(final String townId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("townId", townId);
        HttpManager.getInstance().post(NetUrlEnum.HOUSE_SHANGQUAN, jsonObject, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                ResultArray<Location> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<Location>>() {
                }.getType());
                if (resultArray.getResult() == null || resultArray.getResult().getList() == null)
                    return;
                List<Location> locationList = resultArray.getResult().getList();
                final Location location = new Location();
                location.setName("不限");
                location.setId("");
                locationList.add(0, location);
                GreenDaoOperation.builder().setLocationList(locationList, townId);
                // Interrupts this thread from the callback once the last level is stored.
                interrupt();
            }

            @Override
            public void onFailure() {

            }
        });
    }

}
