/*
 * Holds the list of theme items and the currently selected one, and reads colour attributes from a
 * context's theme. Callers fill it with initializeThemes, register a listener, and then call
 * loadTheme, which looks up the item by id and reports it to the listener.
 */
package de.lanrivan.droidenbase.themepicker;

import android.content.Context;
import android.util.TypedValue;

import de.lanrivan.droidenbase.R;

import java.util.ArrayList;

public class ThemeProvider {
    private ArrayList<ThemeItem> themes;

    private ThemeItem themeSelected;
    private Context c;


    private ThemeChangedListener listener;

    public ThemeProvider(Context context){
        themes = new ArrayList<ThemeItem>();

        c=context;

    }

    /**
     * Rejects a null or empty list with an exception, though the list is stored before the check;
     * the selected item is chosen as in getThemeByID.
     */
    public void initializeThemes(ArrayList<ThemeItem> list, int selectedId) throws Exception {
        themes=list;
        if(list!=null && list.size()>0) {

        }else{
            throw new Exception("Droidenbase: Don't pass empty list to initializeThemes");
        }
        themeSelected=getThemeByID(list,selectedId);
    }

    public void loadTheme(int id){
        themeSelected=getThemeByID(themes,id);
        // Requires a listener to be set beforehand; it is called even when no id matched and the
        // first theme was used instead.
        listener.onChanged(themeSelected);
    }

    /**
     * Returns the first item whose id matches.
     */
    public static ThemeItem getThemeByID(ArrayList<ThemeItem> items, int id){

        ThemeItem item=null;

        for (ThemeItem ti: items) {
            if(ti.getId()!=id)
            {
                continue;
            }

            item = ti;
            break;

        }

        // With no match, falls back to the first item: for ids 3, 5, 7 and id 9, the item with id
        // 3 is returned; an empty list makes get(0) throw.
        if(item == null){
            item = items.get(0);
        }

        return item;
    }

    public ArrayList<ThemeItem> getThemes() {
        return themes;
    }

    public ThemeItem getSelectedTheme() {
        return themeSelected;
    }

    public int getThemePrimary(){
        return getColorPrimary(c);
    }

    public int getThemePrimaryDark(){
        return getColorPrimaryDark(c);
    }

    public int getThemeAccent(){
        return getColorAccent(c);
    }


    /**
     * Resolves the attribute through references to its final value and returns the raw data, which
     * is the colour int.
     */
    public static int getColorPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    public static int getColorPrimaryDark(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        return typedValue.data;
    }

    public static int getColorAccent(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
        return typedValue.data;
    }

    public void setOnThemeChangedListener(ThemeChangedListener listener){

        this.listener=listener;
    }


}
