/*
 * Plain value holder: the constructor stores a title, a date string and an int icon. Only the
 * getters read them, and nothing is validated.
 */
package com.prisanex.mania.juni1289.classes;

public class WallpaperAlbums {

    private String title;
    private String date;
    private int icon;

    public WallpaperAlbums(String title, String date, int icon) {
        this.title = title;
        this.date = date;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public int getIcon() {
        return icon;
    }
}
