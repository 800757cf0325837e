// Stand-in for the Baidu trace (Yingyan) SDK: track correction options (the stand-in service corrects nothing).
package com.baidu.trace.model;

public class ProcessOption {
    public ProcessOption setRadiusThreshold(int radiusThreshold) {
        return this;
    }

    public ProcessOption setTransportMode(TransportMode transportMode) {
        return this;
    }

    public ProcessOption setNeedDenoise(boolean needDenoise) {
        return this;
    }

    public ProcessOption setNeedVacuate(boolean needVacuate) {
        return this;
    }

    public ProcessOption setNeedMapMatch(boolean needMapMatch) {
        return this;
    }
}
