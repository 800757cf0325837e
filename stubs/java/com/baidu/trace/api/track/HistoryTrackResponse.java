// Stand-in for the Baidu trace (Yingyan) SDK: one page of an entity's track and the total number of its points.
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

import java.util.List;

public class HistoryTrackResponse extends BaseResponse {
    private final String entityName;
    private final int total;
    private final List<TrackPoint> trackPoints;

    public HistoryTrackResponse(int tag, int status, String message, String entityName, int total, List<TrackPoint> trackPoints) {
        super(tag, status, message);
        this.entityName = entityName;
        this.total = total;
        this.trackPoints = trackPoints;
    }

    public String getEntityName() {
        return entityName;
    }

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return trackPoints == null ? 0 : trackPoints.size();
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }
}
