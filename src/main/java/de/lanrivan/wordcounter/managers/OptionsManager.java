/*
 * Builds an OptionsDataSet from the stored counting preferences, either into the options field
 * through loadOptions or as a standalone result for any caller that holds a SharedPrefManager.
 */
package de.lanrivan.wordcounter.managers;

import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.objects.OptionsDataSet;

public class OptionsManager
{
    public MainActivity m;
    public OptionsDataSet options;

    public OptionsManager(final MainActivity m)
    {
        this.m = m;
    }

    public void loadOptions()
    {
        options = OptionsManager.getOptions(m.prefMan); //load options as dataset
    }

    /**
     * Static so it needs no activity; each flag uses SharedPrefManager's defaults, which leave
     * space and control signs off and special signs, numbers and letters on.
     */
    public static OptionsDataSet getOptions(SharedPrefManager prefMan)
    {
        OptionsDataSet options = new OptionsDataSet(); //create new dataset to store settings

        //configure dataset according to the options set
        options.setCountCharsSpace(prefMan.getOptionCountCharsSpace());
        options.setCountCharsSpecialsign(prefMan.getOptionCountSpecialsign());
        options.setCountCharsControlsign(prefMan.getOptionCountCharsControlsign());
        options.setCountCharsNumber(prefMan.getOptionCountNumber());
        options.setCountCharsLetter(prefMan.getOptionCountLetter());

        return options;
    }
}
