package com.alvotix.utils;

/**
 * Describes one track; type is one of the TYPE_ constants but setters do not check it.
 */
public class MediaMeta {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_TIMEDTEXT = 3;
    private int type;
    private String language;
    private boolean selected;
    private int index;

    public MediaMeta() {

    }

    /**
     * t is the track type, l the language, i the track index and b whether it is selected.
     */
    public MediaMeta(int t, String l, int i, boolean b) {
        this.type = t;
        this.language = l;
        this.index = i;
        this.selected = b;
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

    public void setIndex(int i) {
        this.index = i;
    }

    public void setLanguage(String l) {
        this.language = l;
    }

    public void setSelected(boolean b) {
        this.selected = b;
    }

    public void setType(int t) {
        this.type = t;
    }
}
