// Stand-in for Play Core's review info: the token a review request hands to the review launch.
package com.google.android.play.core.review;

public class ReviewInfo {
}
