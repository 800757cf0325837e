// Stand-in for the Baidu trace (Yingyan) SDK client. A history query reads the entity's points in the time range, one
// page, from the trace service's web API (GET /api/v3/track/gettrack where the app's setting OtherNetUrl.BAIDU_YINGYAN
// points) and answers its listener on the main thread; a request that fails answers status 1 with the error.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.LatLng;
import com.ralnedor.pms.global.OtherNetUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LBSTraceClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient http = new OkHttpClient();

    public LBSTraceClient(Context context) {
    }

    public void queryHistoryTrack(HistoryTrackRequest request, final OnTrackListener listener) {
        HttpUrl url = HttpUrl.parse(OtherNetUrl.BAIDU_YINGYAN + "/api/v3/track/gettrack").newBuilder()
                .addQueryParameter("entity_name", request.getEntityName())
                .addQueryParameter("start_time", String.valueOf(request.getStartTime()))
                .addQueryParameter("end_time", String.valueOf(request.getEndTime()))
                .addQueryParameter("page_index", String.valueOf(request.getPageIndex()))
                .addQueryParameter("page_size", String.valueOf(request.getPageSize())).build();
        http.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(listener, new HistoryTrackResponse(1, e.toString(), 0, new ArrayList<TrackPoint>()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject track = new JSONObject(response.body().string());
                    JSONArray array = track.optJSONArray("points");
                    List<TrackPoint> points = new ArrayList<>();
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject point = array.getJSONObject(i);
                        points.add(new TrackPoint(new LatLng(point.getDouble("latitude"), point.getDouble("longitude"))));
                    }
                    answer(listener, new HistoryTrackResponse(track.getInt("status"), track.optString("message"),
                            track.optInt("total"), points));
                } catch (JSONException e) {
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    private void answer(final OnTrackListener listener, final HistoryTrackResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onHistoryTrackCallback(response);
            }
        });
    }
}
