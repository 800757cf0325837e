/*
 * Serializable value object that bundles a list of PhotoModel pictures with an int position, an
 * optional title and a boolean delete flag, and has no logic beyond storing and returning them.
 * Each constructor fills only some of the fields; the rest keep their defaults: null title and
 * list, position 0 and delete false.
 */
package com.ralnedor.pms.bean;

import com.photoselector.model.PhotoModel;

import java.io.Serializable;
import java.util.List;

public class PhotoValue implements Serializable {
    private String title;
    private int position;
    private List<PhotoModel> pictures;
    private boolean delete;//图片删除操作

    public PhotoValue() {
    }

    /**
     * The list reference is stored as passed, so later changes the caller makes to that same list
     * show through getPictures.
     */
    public PhotoValue(List<PhotoModel> pictures) {
        this.pictures = pictures;
    }

    public PhotoValue(int position, List<PhotoModel> pictures) {
        this.position = position;
        this.pictures = pictures;
    }

    public PhotoValue(int position, List<PhotoModel> pictures, boolean delete) {
        this.position = position;
        this.pictures = pictures;
        this.delete = delete;
    }

    public PhotoValue(String title, int position, List<PhotoModel> pictures, boolean delete) {
        this.title = title;
        this.position = position;
        this.pictures = pictures;
        this.delete = delete;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<PhotoModel> getPictures() {
        return pictures;
    }

    public void setPictures(List<PhotoModel> pictures) {
        this.pictures = pictures;
    }

    /**
     * This boolean getter is named getDelete rather than isDelete, and it returns false unless a
     * constructor or setDelete has set it.
     */
    public boolean getDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
