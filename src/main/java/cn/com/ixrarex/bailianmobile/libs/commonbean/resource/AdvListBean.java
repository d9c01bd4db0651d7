/*
 * Describes one advertisement or content slot as public, serializable fields, and renders most of
 * them into a single debug string through toString.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean.resource;

import java.io.Serializable;

public class AdvListBean implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable after compatible field changes;
     * changing this number makes existing serialized copies fail to load.
     */
    private static final long serialVersionUID = 3L;
    public String contentId;
    public String mediaUrl; // desc: 原图key
    /**
     * Typed as Object, so any value can be stored here; toString prints it through its own
     * toString, or as null.
     */
    public Object mediaUrl_x; // desc: 切图key集合
    public String deployName; // desc: 布局名称
    public String showType; // desc: 展示类型
    public String deployId; // desc: 布局编号
    public String jumpUrl; // desc: 跳转URL地址
    public String hint; // desc: 提示语
    public String picDesc1; // desc: 广告图描述1
    public String picDesc2; // desc: 广告图描述2
    public String jumpType; // desc: 广告图地址跳转类型
    public String jumpId;
    public String resourceId;
    public String jumpCode; // desc: 跳转编号
    /**
     * Primitive ints read 0 when never set, so a missing value cannot be told apart from zero.
     */
    public int priority;
    public int weight;
    public Object contentText;
    public Object pCatalog;
    public Object startTimePoint;
    public Object endTimePoint;
    public String showDay;
    public String startNtime;
    public String endNtime;
    public Object defaultShow; // desc: 是否默认展示
    public String picType; // desc: 图片类型
    public String picUrl;
    public String newJump;
    public String qId;
    public String qName;
    public String placeId;
    public String pPageId;
    public String pGoodsId;
    public String pName;
    public Object memberGroupId;
    public Object memberGroupName;
    public String cornerPicUrl;
    public Object resStategy;
    public String goodIds;
    public String goodNames;

    /**
     * The fields newJump, qId, qName, placeId, pPageId, pGoodsId and cornerPicUrl are not printed,
     * and showDay appears after endNtime rather than in declaration order.
     */
    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as null, and quoted
        // fields print as 'null': an unset mediaUrl gives mediaUrl='null', while an unset
        // contentId gives contentId=null.
        return "AdvListBean{" +
                "contentId=" + contentId +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", mediaUrl_x=" + mediaUrl_x +
                ", deployName='" + deployName + '\'' +
                ", showType='" + showType + '\'' +
                ", deployId=" + deployId +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", hint='" + hint + '\'' +
                ", picDesc1=" + picDesc1 +
                ", picDesc2=" + picDesc2 +
                ", jumpType='" + jumpType + '\'' +
                ", jumpId=" + jumpId +
                ", resourceId=" + resourceId +
                ", jumpCode='" + jumpCode + '\'' +
                ", priority=" + priority +
                ", weight=" + weight +
                ", contentText=" + contentText +
                ", pCatalog=" + pCatalog +
                ", startTimePoint=" + startTimePoint +
                ", endTimePoint=" + endTimePoint +
                ", startNtime='" + startNtime + '\'' +
                ", endNtime='" + endNtime + '\'' +
                ", showDay='" + showDay + '\'' +
                ", defaultShow=" + defaultShow +
                ", picType='" + picType + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", goodIds=" + goodIds +
                ", goodNames=" + goodNames +
                ", memberGroupId=" + memberGroupId +
                ", memberGroupName=" + memberGroupName +
                ", resStategy=" + resStategy +
                ", pName=" + pName +
                '}';
    }
}
