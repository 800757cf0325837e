// Stand-in for the Baidu Map SDK: the start and end nodes of a transit route search.
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public TransitRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public TransitRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public TransitRoutePlanOption city(String city) {
        return this;
    }
}
