// Stand-in for Play Core's ReviewInfo (com.google.android.play:core is not served here): the
// token that a requested review flow hands to launchReviewFlow.
package com.google.android.play.core.review;

public class ReviewInfo {

    ReviewInfo() {
    }
}
