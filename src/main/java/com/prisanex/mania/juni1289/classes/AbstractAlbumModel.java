/*
 * Plain value holder: the constructor stores a title, a drawable name and an int icon. The getters
 * only return them, nothing changes them afterwards, and no argument is checked for null.
 */
package com.prisanex.mania.juni1289.classes;

public class AbstractAlbumModel {

    private String title;
    private String drawableName;
    private int icon;

    public AbstractAlbumModel(String title, String drawableName, int icon) {
        this.title = title;
        this.drawableName = drawableName;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDrawableName() {
        return drawableName;
    }

    public int getIcon() {
        return icon;
    }
}
