// Stand-in for the Baidu trace (Yingyan) SDK client. There is no trace service here and the app records no points
// through this client, so a history query answers its listener, posted on the main thread, with an empty track and
// success status (0).
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;

import java.util.ArrayList;

public class LBSTraceClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
        this.context = context;
    }

    public void queryHistoryTrack(HistoryTrackRequest request, final OnTrackListener listener) {
        final HistoryTrackResponse response = new HistoryTrackResponse(request.getTag(), 0, "成功",
                request.getEntityName(), 0, new ArrayList<TrackPoint>());
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onHistoryTrackCallback(response);
            }
        });
    }
}
