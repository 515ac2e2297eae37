package com.lc.lianyu.bean;

/**
 * One slot of the upload grid. state: 0 add slot, 1 being picked, 2 chosen, 3 to delete;
 * type "1" image, "2" video.
 */
public class UploadPhotoBean {
    public String type;
    private String path = "";
    private int state;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
