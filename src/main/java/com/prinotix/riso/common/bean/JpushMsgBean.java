/*
 * Holds three text values, flow_id, toDestination and where. Each is null until its setter runs,
 * and is stored and returned unchanged with no checks.
 */
package com.prinotix.riso.common.bean;

public class JpushMsgBean extends RisoBean {
    private String flow_id;
    private String toDestination;
    private String where;

    public String getFlow_id() {
        return flow_id;
    }

    public void setFlow_id(String flow_id) {
        this.flow_id = flow_id;
    }

    public String getToDestination() {
        return toDestination;
    }

    public void setToDestination(String toDestination) {
        this.toDestination = toDestination;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }
}
