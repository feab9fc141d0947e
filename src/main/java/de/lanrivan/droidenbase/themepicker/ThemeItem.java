/*
 * Holds one theme's entry as fixed values: an id, a display name, the resid value, three color
 * ints and a free flag. The constructor sets every field, and no method here changes one
 * afterwards, so each getter returns exactly what was passed in and the object can be shared
 * without anything altering it.
 */
package de.lanrivan.droidenbase.themepicker;

public class ThemeItem {

    private int id;
    private String name;
    private int resid;
    private int colorPrimary;
    private int colorPrimaryDark;
    private int colorAccent;
    private boolean free;

    public ThemeItem(int id, String name, int resid, int colorPrimary, int colorPrimaryDark, int colorAccent, boolean free) {
        this.id = id;
        this.name = name;
        this.resid = resid;
        this.colorPrimary = colorPrimary;
        this.colorPrimaryDark = colorPrimaryDark;
        this.colorAccent = colorAccent;
        this.free = free;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResid() {
        return resid;
    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    public int getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public int getColorAccent() {
        return colorAccent;
    }

    public boolean isFree() {
        return free;
    }
}
