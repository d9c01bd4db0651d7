package cn.com.ixrarex.bailianmobile.libs.commonbean.resource;

import java.io.Serializable;
import java.util.ArrayList;

/** One resource slot of a deploy answer and the adverts placed in it. */
public class OtherResourceBean implements Serializable {
    public String resourceId;
    public String deployId;
    public ArrayList<AdvListBean> advList;
}
