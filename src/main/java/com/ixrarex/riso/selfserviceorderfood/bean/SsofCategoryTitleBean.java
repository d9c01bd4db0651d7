/*
 * Holds a category title's name, id and two image strings, imageURL and imageURlCheck, all as
 * plain text. The image fields are independent, so setting one leaves the other unchanged, and
 * unset values read as null.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofCategoryTitleBean extends RisoBean
{
    private String categoryName;
    private String imageURL;
    private String categoryId;
    private String imageURlCheck;

    public String getCategoryId()
    {
        return categoryId;
    }

    public String getCategoryName()
    {
        return categoryName;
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

    public void setImageURL(String imageURL)
    {
        this.imageURL = imageURL;
    }

    public void setImageURlCheck(String imageURlCheck)
    {
        this.imageURlCheck = imageURlCheck;
    }
}
