/*
 * Represents one photo by its path, its capture time and a selection mark. Lists of photos can be
 * passed between Android components as a Parcelable and sorted by time through compareTo. Path and
 * timestamp travel through the Parcel in a fixed order, while the selection mark stays in memory
 * only.
 */
package com.prinotix.riso.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoItem implements Parcelable, Comparable<PhotoItem> {
    private String path;
    /**
     * This field is not written to the Parcel, so an item rebuilt through CREATOR always starts
     * with selected set to false.
     */
    private boolean selected;
    private long timestamp;

    /**
     * Reads path and then timestamp, which must stay in the same order as the writes in
     * writeToParcel.
     */
    public PhotoItem(Parcel source) {
        path = source.readString();
        timestamp = source.readLong();
    }

    public PhotoItem(String path, long timestamp) {
        this.path = path;
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(PhotoItem another) {
        // A null argument makes this item compare as greater.
        if (another == null) {
            return 1;
        } else {
            // Newest first: a later timestamp sorts earlier. Timestamps are truncated to
            // whole seconds, e.g. 5900 ms gives 5, so photos within the same second compare as
            // equal.
            return Long.compare(another.getTimestamp() / 1000, timestamp / 1000);
        }

    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(timestamp);
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel source) {
            return new PhotoItem(source);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
}
