package de.lanrivan.wordcounter.engine;

import de.lanrivan.wordcounter.objects.CarChar;
import de.lanrivan.wordcounter.objects.TokenChar;

import java.util.ArrayList;

// CharCardinalitizer counts the cardinality of each char within the token-list
// cardinality-result is an array with one entry per distinct char and its count
public class CharCardinalitizer {

    /**
     * Builds one entry per distinct char, in order of first appearance. A linear search per token
     * makes this O(n * distinct).
     */
    public static ArrayList<CarChar> calcCardinality(final ArrayList<TokenChar> tlst) {
        final ArrayList<CarChar> result = new ArrayList<>();

        CarChar cc_afind;
        for (final TokenChar cc : tlst) {
            // find the cardinality-entry for the token
            cc_afind = findCardinalityForToken(cc, result);

            // A new entry starts at 0 and is raised to 1 right away, so every entry ends with a
            // cardinality of at least 1.
            if (cc_afind != null) {
                // already in the list -> +1
                cc_afind.increaseCardinality();
            } else {
                // not in the list -> generate new entry and add (=1)
                cc_afind = new CarChar(cc.getChar());
                cc_afind.increaseCardinality();
                result.add(cc_afind);
            }
        }

        return result;
    }

    // find the cardinality-entry for the token
    private static CarChar findCardinalityForToken(final TokenChar cc, final ArrayList<CarChar> arr) {
        for (final CarChar cc_cur : arr) {
            // Compares exact char values, so 'a' and 'A' get separate entries.
            if (cc_cur.getChar() == cc.getChar()) {
                return cc_cur;
            }
        }
        return null;
    }

    // sorts the cardinality-entries by their cardinality (list with highest cardinality @0...lowest cardinality @end)
    public static ArrayList<CarChar> sortArrayByCardinalityMoreToLess(final ArrayList<CarChar> in) {
        final ArrayList<CarChar> result;

        if (in.size() > 0) {
            result = new ArrayList<>();
        } else {
            return new ArrayList<>();
        }

        CarChar cc_highest;
        // Runs exactly in.size() times, and each pass removes one entry. Entries with equal
        // cardinality keep their original relative order.
        for (int i_res = in.size(); i_res > 0; i_res--) {
            // find highest cardinality in in-array
            cc_highest = findHighestCardinality(in);

            // remove from in-array
            in.remove(cc_highest);

            // add to result-array
            result.add(cc_highest);
        }

        return result;
    }

    // find highest cardinality from in-array
    private static CarChar findHighestCardinality(final ArrayList<CarChar> in) {
        // assume first entry in array as highest cardinality entry
        CarChar cc_highest = in.get(0);

        // check all entries; if one entry has a higher cardinality -> set it highest cardinality entry
        for (int i_checked = 0; i_checked < in.size(); i_checked++) {
            final CarChar cc_cur = in.get(i_checked);
            // Strict < keeps the earliest entry among equal cardinalities. This is what makes the
            // sort keep ties in their input order.
            if (cc_highest.getCardinality() < cc_cur.getCardinality()) {
                cc_highest = cc_cur;
            }
        }

        return cc_highest;
    }

    /**
     * One line per entry, in the form "<count>x  <char>".
     */
    public static String printCardinalityArray(final ArrayList<CarChar> tlst) {
        String res = "";

        CarChar cc;
        for (int i_test = 0; i_test < tlst.size(); i_test++) {
            cc = tlst.get(i_test);
            res += cc.getCardinality() + "x  " + cc.getChar() + "\n";
        }

        return res;
    }

}
