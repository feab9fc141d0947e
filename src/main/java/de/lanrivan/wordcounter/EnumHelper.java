package de.lanrivan.wordcounter;

import de.lanrivan.wordcounter.objects.EnumTextFormat;

public class EnumHelper {

    /**
     * The stored text-format numbers are the positions in the settings' list: 0 UTF-8, 1 UTF-16,
     * 2 UTF-32, 3 ISO-8859-1, 4 CP1252, the order of EnumTextFormat.
     */
    public static EnumTextFormat convertNumberToEnumTextFormat(int number) {
        return EnumTextFormat.values()[number];
    }
}
