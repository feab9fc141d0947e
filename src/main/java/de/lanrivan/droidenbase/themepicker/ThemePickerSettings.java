/*
 * Mutable set of flags shared by reference with the theme list adapter, which reads them on every
 * bind and click to decide which themes can be selected and how price labels look.
 */
package de.lanrivan.droidenbase.themepicker;

public class ThemePickerSettings {


    /**
     * When true, every theme can be selected and price labels are hidden.
     */
    public boolean allfreemode;

    public boolean haspremium;

    public boolean devmode;

    /**
     * Chooses the coming-soon label over the premium label, only for paid themes.
     */
    public boolean comingSoonInsteadOfPremium;


    public ThemePickerSettings(boolean allfreemode, boolean haspremium, boolean devmode,boolean comingSoonInsteadOfPremium) {
        this.allfreemode = allfreemode;
        this.haspremium = haspremium;
        this.devmode = devmode;

        this.comingSoonInsteadOfPremium = comingSoonInsteadOfPremium;
    }

    public boolean isAllfreemode() {
        return allfreemode;
    }

    public void setAllfreemode(boolean allfreemode) {
        this.allfreemode = allfreemode;
    }

    public boolean isHaspremium() {
        return haspremium;
    }

    public void setHaspremium(boolean haspremium) {
        this.haspremium = haspremium;
    }

    public boolean isDevmode() {
        return devmode;
    }

    public void setDevmode(boolean devmode) {
        this.devmode = devmode;
    }



    public boolean isComingSoonInsteadOfPremium() {
        return comingSoonInsteadOfPremium;
    }

    public void setComingSoonInsteadOfPremium(boolean comingSoonInsteadOfPremium) {
        this.comingSoonInsteadOfPremium = comingSoonInsteadOfPremium;
    }
}
