/*
 * Describes a list of image targets, each with a uid, a name, an image string, a size list and a
 * meta string. The classes are plain beans: nothing checks the values or how many sizes a target
 * lists, and images stays null until setImages is called.
 */
package com.ixrarex.riso.ar.model;

import java.util.List;

public class GetTargetDesc {
    private List<ImagesEntity> images;

    public List<ImagesEntity> getImages() {
        return images;
    }

    public void setImages(List<ImagesEntity> images) {
        this.images = images;
    }

    public static class ImagesEntity {

        private String uid;
        private String name;
        private String image;
        /**
         * Integer list with no fixed length; the bean neither checks nor orders its entries.
         */
        private List<Integer> size;
        private String meta;

        public String getImage() {
            return image;
        }

        public String getMeta() {
            return meta;
        }

        public String getName() {
            return name;
        }

        public List<Integer> getSize() {
            return size;
        }

        public String getUid() {
            return uid;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMeta(String meta) {
            this.meta = meta;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(List<Integer> size) {
            this.size = size;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
