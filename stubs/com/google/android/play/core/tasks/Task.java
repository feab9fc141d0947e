// Stand-in for Play Core's Task (com.google.android.play:core is not served here): a task that is
// already complete, successful and holding its result, as the review stand-in hands it out.
package com.google.android.play.core.tasks;

public class Task<ResultT> {

    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public ResultT getResult() {
        return result;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        listener.onComplete(this);
        return this;
    }

    // a successful task never calls its failure listeners
    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
