/*
 * Holds a points value and a rate as strings with plain accessors, and neither value is parsed or
 * checked.
 */
package com.prinotix.riso.common.bean;

public class PointsBean extends RisoBean{

    private String points;
    private String rate;

    public String getPoints() {
        return points;
    }

    public String getRate() {
        return rate;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
