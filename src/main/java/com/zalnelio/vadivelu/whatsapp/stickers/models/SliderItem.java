/*
 * Mutable holder for a description, an image string, a type string and a map of extra values, read
 * and written through plain getters and setters.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.models;

import java.util.HashMap;

public final class SliderItem {

    private HashMap<String, Object> data;
    private String des;
    private String img;
    private String type;

    /**
     * Leaves all four fields null until the setters run, so readers must allow for null.
     */
    public SliderItem() {
    }

    public SliderItem(String des, String img, String type, HashMap<String, Object> data) {
        this.des = des;
        this.img = img;
        this.type = type;
        this.data = data;
    }

    /**
     * Returns the stored map itself, so changes made to it show up in this item.
     */
    public final HashMap<String, Object> getData() {
        return this.data;
    }

    public final String getDes() {
        return this.des;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getType() {
        return this.type;
    }

    public final void setData(HashMap<String, Object> data) {
        this.data = data;
    }

    public final void setDes(String des) {
        this.des = des;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
