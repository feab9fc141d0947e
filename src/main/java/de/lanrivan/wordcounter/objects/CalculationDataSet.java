package de.lanrivan.wordcounter.objects;

/**
 * Input and options of one calculation, handed to the engine's background task.
 */
public class CalculationDataSet {

    private String input;
    private OptionsDataSet options;

    public CalculationDataSet(String input, OptionsDataSet options) {
        this.input = input;
        this.options = options;
    }

    public String getInput() {
        return input;
    }

    public OptionsDataSet getOptions() {
        return options;
    }
}
