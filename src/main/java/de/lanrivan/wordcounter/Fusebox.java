/*
 * Constant on/off switches for optional app features, such as the floating widget tab.
 */
package de.lanrivan.wordcounter;

public class Fusebox {

    public static final boolean ACTIVATE_FLOATWIDGET_TAB = false;

    public static final boolean THEMEPICKER_IN_DEVMODE = false;

    public static final boolean ACTIVATE_INTRODUCTION = true;
}
