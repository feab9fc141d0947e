package de.lanrivan.wordcounter.engine;

import de.lanrivan.wordcounter.objects.CarWord;
import de.lanrivan.wordcounter.objects.EnumWordType;
import de.lanrivan.wordcounter.objects.TokenWord;

import java.util.ArrayList;

public class WordCardinalitizer {

    // take-word-tokens-and-count-different-words-on-basis-of-words-together-with-their-count(cardinality)
    public static ArrayList<CarWord> calcCardinality(final ArrayList<TokenWord> tlst) {
        final ArrayList<CarWord> result = new ArrayList<>();

        CarWord cc_afind;
        for (final TokenWord tmp_wrd : tlst) {
            // Without this filter, spaces and punctuation would be counted as words.
            if (tmp_wrd.getType() == EnumWordType.WORD) {
                // find the cardinality-entry for the token
                cc_afind = findCardinalityForToken(tmp_wrd, result);
                if (cc_afind != null) {
                    // already in the list -> +1
                    cc_afind.increaseCardinality();
                } else {
                    // not in the list -> generate new entry and add (=1)
                    cc_afind = new CarWord(tmp_wrd);
                    cc_afind.increaseCardinality();
                    result.add(cc_afind);
                }
            }
        }

        return result;
    }

    // find the cardinality-entry for the token
    private static CarWord findCardinalityForToken(final TokenWord in, final ArrayList<CarWord> arr) {
        for (final CarWord cc_cur : arr) {
            // Equality is decided by TokenWord.isEqual. The first matching entry keeps the
            // TokenWord that first introduced the word.
            if (cc_cur.getWord().isEqual(in)) {
                return cc_cur;
            }
        }
        return null;
    }

    // sorts the cardinality-entries by their cardinality (list with highest cardinality @0...lowest cardinality @end)
    public static ArrayList<CarWord> sortArrayByCardinalityMoreToLess(final ArrayList<CarWord> in) {
        ArrayList<CarWord> result;

        if (in.size() > 0) {
            result = new ArrayList<>();
        } else {
            return new ArrayList<>();
        }

        CarWord cc_highest;
        // One pass per entry. Each pass removes the current highest entry from in.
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
    private static CarWord findHighestCardinality(final ArrayList<CarWord> in) {
        // assume first entry in array as highest cardinality entry
        CarWord cc_highest = in.get(0);

        // check all entries; if one entry has a higher cardinality -> set it highest cardinality entry
        CarWord cc_cur;
        for (int i_checked = 0; i_checked < in.size(); i_checked++) {
            cc_cur = in.get(i_checked);
            // Strict < keeps the earliest entry among equal counts.
            if (cc_highest.getCardinality() < cc_cur.getCardinality()) {
                cc_highest = cc_cur;
            }
        }

        return cc_highest;
    }

    // print cardinality-list, one entry per line
    public static String printCardinalityArray(final ArrayList<CarWord> tlst) {
        String res = "";

        CarWord cc;
        for (int i_test = 0; i_test < tlst.size(); i_test++) {
            cc = tlst.get(i_test);
            res += cc.getCardinality() + "x  " + cc.getWord().getWordAsString() + "\n";
        }

        return res;
    }

}
