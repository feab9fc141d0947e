package de.lanrivan.wordcounter.engine;

public interface MainEngineListener {

    // called when a calculation has finished
    void onFinishedCalculation();

}
