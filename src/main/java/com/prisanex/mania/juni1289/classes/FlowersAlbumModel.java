/*
 * Holds one flowers album entry as a mutable title, drawable name and int icon. The constructor
 * sets all three together, and each can then be read or replaced on its own through its getter and
 * setter.
 */
package com.prisanex.mania.juni1289.classes;

public class FlowersAlbumModel {

    private String title;
    private String drawableName;
    private int icon;

    /**
     * Stores the arguments exactly as given, with no null or range checks.
     */
    public FlowersAlbumModel(String title, String drawableName, int icon) {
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDrawableName(String drawableName) {
        this.drawableName = drawableName;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
