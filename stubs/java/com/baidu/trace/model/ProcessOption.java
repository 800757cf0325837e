// Stand-in for the Baidu trace (Yingyan) SDK: track correction options, kept as set.
package com.baidu.trace.model;

public class ProcessOption {
    private int radiusThreshold;
    private TransportMode transportMode;
    private boolean needDenoise;
    private boolean needVacuate;
    private boolean needMapMatch;

    public ProcessOption setRadiusThreshold(int radiusThreshold) {
        this.radiusThreshold = radiusThreshold;
        return this;
    }

    public ProcessOption setTransportMode(TransportMode transportMode) {
        this.transportMode = transportMode;
        return this;
    }

    public ProcessOption setNeedDenoise(boolean needDenoise) {
        this.needDenoise = needDenoise;
        return this;
    }

    public ProcessOption setNeedVacuate(boolean needVacuate) {
        this.needVacuate = needVacuate;
        return this;
    }

    public ProcessOption setNeedMapMatch(boolean needMapMatch) {
        this.needMapMatch = needMapMatch;
        return this;
    }

    public int getRadiusThreshold() {
        return radiusThreshold;
    }

    public TransportMode getTransportMode() {
        return transportMode;
    }

    public boolean isNeedDenoise() {
        return needDenoise;
    }

    public boolean isNeedVacuate() {
        return needVacuate;
    }

    public boolean isNeedMapMatch() {
        return needMapMatch;
    }
}
