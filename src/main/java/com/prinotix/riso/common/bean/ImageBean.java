/*
 * Pairs a list of image strings, held by reference, with an int position that starts at 0; nothing
 * checks that position is within the list's bounds.
 */
package com.prinotix.riso.common.bean;

import java.util.List;

public class ImageBean extends RisoBean {
    private List<String> imageList;
    private int position;

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
