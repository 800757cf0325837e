/*
 * Keeps a photo count next to two lists of UploadImage and UploadUrl items; the count is its own
 * field, and nothing here updates it when the lists change, so callers keep the two in step.
 */
package com.ralnedor.pms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadArray implements Serializable {
    private int photoCount = 0;
    /**
     * Both lists start empty, not null; a setter replaces the reference, so passing null makes the
     * getter return null.
     */
    private List<UploadImage> itemImageList = new ArrayList<>();
    private List<UploadUrl> urlList = new ArrayList<>();

    public int getPhotoCount() {
        return photoCount;
    }

    public void photoCountAdd() {
        this.photoCount++;
    }

    /**
     * Stops at zero, so calling it on 0 leaves 0; setPhotoCount can still store any int.
     */
    public void photoCountMinus() {
        if (photoCount != 0)
            this.photoCount--;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public List<UploadImage> getItemImageList() {
        return itemImageList;
    }

    public void setItemImageList(List<UploadImage> itemImageList) {
        this.itemImageList = itemImageList;
    }

    public List<UploadUrl> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<UploadUrl> urlList) {
        this.urlList = urlList;
    }
}
