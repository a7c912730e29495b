/* Stand-in for Play In-App Review's ReviewInfo (the token of one review flow); only lets the app's code compile. */
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
