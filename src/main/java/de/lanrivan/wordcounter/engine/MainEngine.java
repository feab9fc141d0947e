package de.lanrivan.wordcounter.engine;

import android.os.AsyncTask;

import de.lanrivan.wordcounter.EnumHelper;
import de.lanrivan.wordcounter.MainActivity;
import de.lanrivan.wordcounter.objects.CalculationDataSet;
import de.lanrivan.wordcounter.objects.CarChar;
import de.lanrivan.wordcounter.objects.CarWord;
import de.lanrivan.wordcounter.objects.OptionsDataSet;
import de.lanrivan.wordcounter.objects.ResultDataSet;
import de.lanrivan.wordcounter.objects.TokenChar;
import de.lanrivan.wordcounter.objects.TokenWord;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class MainEngine {

    private MainEngineListener listener;

    //dataset with input-data
    public String inputString = "";
    public OptionsDataSet inputOptions;

    //dataset for results -> is valid?
    public boolean hasValidData = false;
    //dataset for all result-data (incl. arrays, ...)
    public ResultDataSet result;
    //asynctask for calculation
    private AsyncTask<CalculationDataSet, Integer, ResultDataSet> runningTask;

    // reference to the main-activity
    public MainActivity m;

    // constructor
    public MainEngine(final MainActivity _act) {
        m = _act;
    }

    // start calculation (async)
    public void startCalculation() {
        // -> async task (new thread)
        //check if task is already running -> if so -> interrupt running task and restart calculation
        if (runningTask != null) {
            // A cancelled AsyncTask does not run onPostExecute, so results of an outdated input
            // never replace newer ones.
            runningTask.cancel(true);
        }
        runningTask = new AsyncCalculation();
        // Input and options are captured here, so later changes to inputString affect only the
        // next calculation.
        runningTask.execute(new CalculationDataSet(inputString, inputOptions));
    }

    // start calculation asnyc for new thread
    private final class AsyncCalculation extends AsyncTask<CalculationDataSet, Integer, ResultDataSet> {

        // actual calculation
        protected ResultDataSet doInBackground(final CalculationDataSet... input) {
            // unifie source-string-data-set
            final String inputStringU = input[0].getInput();
            final OptionsDataSet inputOptionsU = input[0].getOptions();

            // Runs off the main thread. processPipe reads preferences through m, which is why it
            // is not static.
            return processPipe(inputStringU, inputOptionsU);
        }

        // process calculation-result after calculation has completed
        protected void onPostExecute(final ResultDataSet result) {
            // set the result as new valid dataset
            // every-time processing of the string input is successful result-data is valid and available
            MainEngine.this.result = result;
            // Runs on the UI thread. Once set, hasValidData stays true, and result is replaced on
            // every successful run.
            hasValidData = true;

            // signalize the listener that calculation has completed
            if (listener != null) {
                listener.onFinishedCalculation();
            }
        }

        protected void onProgressUpdate(final Integer... progress) {
            // progress is not reported
        }
    }

    // reduced calculation: tokens, char-counts and word-count only -> returns results as new ResultDataSet
    public static ResultDataSet liteProcessPipe(final String inputStringU, final OptionsDataSet inputOptionsU) {
        final ResultDataSet resDat = new ResultDataSet();

        // save input-string in resDat
        resDat.setInputString(inputStringU);

        // process input-text - tokenize chars in inputStringU
        final ArrayList<TokenChar> sortedTokenCharList = CharTokenizer.processString(inputStringU);
        resDat.setArrTokenChars(sortedTokenCharList);

        // process input-text - tokenize words in sorted token-list
        final ArrayList<TokenWord> sortedTokenWordList = WordTokenizer.processTokenList(sortedTokenCharList);
        resDat.setArrTokenWords(sortedTokenWordList);

        // each char-type has own count result
        resDat.setCountCharResults(CharTokenizer.countChars(sortedTokenCharList, inputOptionsU));

        // word-overall count
        resDat.setWordsOverall(WordTokenizer.countWords(sortedTokenWordList));

        return resDat;
    }

    // process input string and calculate all results -> returns results as new ResultDataSet
    public ResultDataSet processPipe(final String inputStringU, final OptionsDataSet inputOptionsU) {
        // resDat is basically a big class with properties/fields for every different calculated result (char-cardinality, word-cardinality, ...)
        final ResultDataSet resDat = new ResultDataSet();

        // save input-string in resDat
        resDat.setInputString(inputStringU);

        // process input-text - tokenize chars in inputStringU
        final ArrayList<TokenChar> sortedTokenCharList = CharTokenizer.processString(inputStringU);
        // save new token-list in resDat
        resDat.setArrTokenChars(sortedTokenCharList);

        // process input-text - tokenize words in sorted token-list (except whitespaces, linebreaks, ...)
        final ArrayList<TokenWord> sortedTokenWordList = WordTokenizer.processTokenList(sortedTokenCharList);
        // save new token-list in resDat
        resDat.setArrTokenWords(sortedTokenWordList);

        // process input-engine - each char-type has own count result -> split by char-type in CharTokenizer; include options
        // save new token-list in resDat
        resDat.setCountCharResults(CharTokenizer.countChars(sortedTokenCharList, inputOptionsU));

        // process input-engine - word-overall count
        // save new number in resDat
        resDat.setWordsOverall(WordTokenizer.countWords(sortedTokenWordList));

        // calculate cardinality of token-list (which char exist x times/cardinality in text)
        final ArrayList<CarChar> carTokenList = CharCardinalitizer.calcCardinality(sortedTokenCharList);

        // process input-engine - sort char-cardinality-list by cardinality (most-to-less)
        // save new token-list in resDat
        resDat.setArrSortedCardinalityChar(CharCardinalitizer.sortArrayByCardinalityMoreToLess(carTokenList));

        // calculate cardinality of token-list (which word exist x times/cardinality in text)
        final ArrayList<CarWord> carWordTokenList = WordCardinalitizer.calcCardinality(sortedTokenWordList);

        // process input-engine - sort word-cardinality-list by cardinality (most-to-less)
        // save new token-list in resDat
        resDat.setArrSortedCardinalityWord(WordCardinalitizer.sortArrayByCardinalityMoreToLess(carWordTokenList));

        // process input-text - calculate highest-cardinality (char)
        final ArrayList<CarChar> carTokenListMostLess = resDat.getArrSortedCardinalityChar();
        // Empty input yields an empty list, and the highest cardinality is then left at the
        // ResultDataSet default.
        if (carTokenListMostLess.size() > 0) {
            // save new highest-cardinality in resDat
            resDat.setHighestCardinalityChar(carTokenListMostLess.get(0).getCardinality());
        }

        // process input-text - calculate highest-cardinality (word)
        final ArrayList<CarWord> carWordTokenListMostLess = resDat.getArrSortedCardinalityWord();
        if (carWordTokenListMostLess.size() > 0) {
            // save new highest-cardinality in resDat
            resDat.setHighestCardinalityWord(carWordTokenListMostLess.get(0).getCardinality());
        }

        // process input-engine - count unique chars
        // save new amount of unique chars in resDat
        resDat.setCharsUnique(carTokenListMostLess.size());

        // process input-engine - calculate average word-length
        // save new average-word-length in resDat
        resDat.setWordsAverageCharLength(WordTokenizer.calcAverageWordLength(sortedTokenCharList, sortedTokenWordList));

        // process input-engine - count unique words -> size of array with word-cardinality -> each entry -> 1 unique word
        // save new amount of unique words in resDat
        resDat.setWordsUnique(carWordTokenListMostLess.size());

        // process input-engine - calc and save number of bytes of the overall text in the text-format from the preferences
        try {
            // The byte size follows the text format from the preferences, not the options passed
            // in.
            resDat.setSizeBytes(ByteCounter.countBytes(resDat.getInputString(), EnumHelper.convertNumberToEnumTextFormat(m.prefMan.getPrefTextformat())));
        } catch (UnsupportedEncodingException ex) {
            // A charset the platform does not support is reported as 0 bytes.
            resDat.setSizeBytes(0);
        }

        // return result-data-set with all values filled
        return resDat;
    }


    // getters, setters, listeners - methods  ########################################################
    public void setMainEngineListener(final MainEngineListener user) {
        listener = user;
    }

    public String getInputString() {
        return inputString;
    }

    public void setInputString(final String inputString) {
        this.inputString = inputString;
    }

    public OptionsDataSet getInputOptions() {
        return inputOptions;
    }

    public void setInputOptions(final OptionsDataSet inputOptions) {
        this.inputOptions = inputOptions;
    }

}
