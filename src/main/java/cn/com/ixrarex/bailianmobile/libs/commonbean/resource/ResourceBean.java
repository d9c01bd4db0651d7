package cn.com.ixrarex.bailianmobile.libs.commonbean.resource;

import java.io.Serializable;
import java.util.ArrayList;

/** The answer of an advert deploy query: its resource slots. */
public class ResourceBean implements Serializable {
    public ArrayList<OtherResourceBean> otherResource;
}
