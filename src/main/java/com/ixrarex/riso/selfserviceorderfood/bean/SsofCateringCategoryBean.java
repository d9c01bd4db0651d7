/*
 * Holds one catering category's id, name, descriptive text and two image strings, imageURL and
 * imageURlCheck, which is the same set of fields as SsofCategoryTitleBean plus
 * categoryNameDescribe. All values are plain strings that are set and read as given with no
 * checks, so unset values read as null.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofCateringCategoryBean extends RisoBean
{
    private String categoryName;
    private String imageURL;
    private String categoryId;
    /**
     * Extra text kept beside categoryName; setting one does not touch the other.
     */
    private String categoryNameDescribe;
    private String imageURlCheck;

    public String getCategoryId()
    {
        return categoryId;
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    public String getCategoryNameDescribe()
    {
        return categoryNameDescribe;
    }

    public String getImageURL()
    {
        return imageURL;
    }

    public String getImageURlCheck()
    {
        return imageURlCheck;
    }

    public void setCategoryId(String categoryId)
    {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    public void setCategoryNameDescribe(String categoryNameDescribe)
    {
        this.categoryNameDescribe = categoryNameDescribe;
    }

    public void setImageURL(String imageURL)
    {
        this.imageURL = imageURL;
    }

    public void setImageURlCheck(String imageURlCheck)
    {
        this.imageURlCheck = imageURlCheck;
    }
}
