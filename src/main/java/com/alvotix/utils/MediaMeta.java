/*
 * Mutable record of one media track: a kind from the four TYPE constants, its language, its index
 * and whether it is selected. It can be built whole or left empty and filled through the setters.
 */
package com.alvotix.utils;

public class MediaMeta {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_TIMEDTEXT = 3;
    private int type;
    private String language;
    private boolean selected;
    private int index;

    /**
     * Leaves the defaults: type 0 (TYPE_UNKNOWN), null language, index 0, not selected.
     */
    public MediaMeta() {

    }

    /**
     * type is the track type, language the language, index the track index and selected whether it
     * is selected.
     */
    public MediaMeta(int type, String language, int index, boolean selected) {
        this.type = type;
        this.language = language;
        this.index = index;
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    public String getLanguage() {
        return language;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Stores any int; nothing limits it to the TYPE constants.
     */
    public void setType(int type) {
        this.type = type;
    }
}
