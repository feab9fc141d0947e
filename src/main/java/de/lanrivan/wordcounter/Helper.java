/*
 * Small static helpers: turning a float into text rounded to a number of decimals, and converting
 * density-independent pixels to screen pixels.
 */
package de.lanrivan.wordcounter;

import android.content.Context;

public class Helper {

    public static String roundNumbers(float number, int decimalPoint) {
        if (decimalPoint == 0) {
            return "" + Math.round(number);
        } else {
            // Scales by 10^decimalPoint, rounds, then scales back, e.g. 3.14159 with 2 gives
            // round(314.159) = 314, then "3.14"; with 0 above, the text has no ".0".
            return "" + (float) Math.round(number * (float) (Math.pow(10, decimalPoint))) / (float) Math.pow(10, decimalPoint);
        }
    }

    public static float convertDpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
