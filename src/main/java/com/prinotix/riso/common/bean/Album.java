/*
 * Holds one local photo album: its title, album URI and photo list, plus a count and a position
 * that callers set separately. Equality and hashing rest on the album URI alone, so albums with
 * matching URIs are equal whatever their titles or photos.
 */
package com.prinotix.riso.common.bean;

import java.util.ArrayList;

/**
 * 手机本地相册类
 */
public class Album extends RisoBean {
    //相册名称
    private String title;
    private String albumUri;
    private ArrayList<PhotoItem> photos;
    private int maxCount;
    private int position;

    /**
     * maxCount and position are not set here and stay 0 until their setters run.
     */
    public Album(String title, String albumUri, ArrayList<PhotoItem> photos) {
        this.title = title;
        this.albumUri = albumUri;
        this.photos = photos;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<PhotoItem> getPhotos() {
        return photos;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPhotos(ArrayList<PhotoItem> photos) {
        this.photos = photos;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAlbumUri() {
        return albumUri;
    }

    public void setAlbumUri(String albumUri) {
        this.albumUri = albumUri;
    }

    /**
     * 重写equals()方法，比较albumUri即可，相同的albumUri对应同一个相册
     */
    @Override
    public boolean equals(Object object) {
        if (object != null && object instanceof Album) {
            Album a = (Album) object;
            return equals(albumUri, a.getAlbumUri());
        }
        return false;
    }

    public static boolean equals(String a, String b) {
        // Null equals only null, and otherwise String.equals decides, so (null, "a") gives false.
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // A null URI hashes to 0, which matches equals, since equals treats two null URIs as
        // equal.
        return albumUri == null ? 0 : albumUri.hashCode();
    }

}
