/*
 * Stand-in for Google Play In-App Review (com.google.android.play:review), whose store service
 * can't be had here: the review flow completes without showing anything.
 */
package com.google.android.play.core.review;

public final class ReviewInfo {
}
