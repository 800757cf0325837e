// Stand-in for the photoselector module (com.photoselector): one photo, a local path or a URL.
package com.photoselector.model;

import java.io.Serializable;

public class PhotoModel implements Serializable {
    private String originalPath;
    private String thumbnailPath;

    public PhotoModel() {
    }

    public PhotoModel(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setId(String id) {
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
