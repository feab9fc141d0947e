/*
 * Callback that receives the theme item a provider has just switched to.
 */
package de.lanrivan.droidenbase.themepicker;

public interface ThemeChangedListener {
    public void onChanged(ThemeItem themeSelected);

}
