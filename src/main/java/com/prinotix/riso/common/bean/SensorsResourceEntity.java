/*
 * Identifies a resource by deploy id, resource id and resource type, all held as Strings.
 */
package com.prinotix.riso.common.bean;

public class SensorsResourceEntity extends RisoBean {

    private String deployId;
    private String resourceId;
    /**
     * A new instance starts with "9" here, so resourceType is non-null unless
     * setResourceType(null) is called, while the other two fields start null.
     */
    private String resourceType = "9";

    public String getDeployId() {
        return deployId;
    }

    public void setDeployId(String deployId) {
        this.deployId = deployId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
