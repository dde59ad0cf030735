/*
 * Builds two Material alert dialogs in code, with no layout file. The feedback dialog stacks a
 * five-star bar over a comment field. On submit it tells the listener the stars first, then either
 * opens the store URL or passes the comment on. The text dialog passes its one field's text on OK;
 * cancel in either dialog only closes it.
 */
package com.belrorex.miexpenses.application.util;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.function.Consumer;

import unnamed.StringResources;

public class DialogHelper {

    /** Told the stars given and whether they reach the threshold. */
    public interface RatingListener {
        /**
         * atThreshold is rating >= threshold, the same test that picks the store or the comment
         * path.
         */
        void onRating(int rating, boolean atThreshold);
    }

    /**
     * Asks for a star rating and a comment. A rating at the threshold or above opens the store
     * page; a lower one hands the comment on.
     */
    public static void showFeedbackDialog(AppCompatActivity activity, int threshold, String storeUrl,
                                          RatingListener ratingListener, Consumer<String> onComment) {
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        // Whole-star steps make the int cast of getRating below lose nothing.
        ratingBar.setStepSize(1);
        EditText comment = new EditText(activity);
        comment.setHint(StringResources.feedback_dialogue_form_hint);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Wrap-content width keeps the bar at the width of its five stars instead of stretching it
        // across the dialog.
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(comment);
        new MaterialAlertDialogBuilder(activity)
                .setTitle(StringResources.feedback_dialogue_title)
                .setView(layout)
                .setPositiveButton(StringResources.feedback_dialogue_form_submit, (dialog, which) -> {
                    // An untouched bar reads 0, which goes down the comment path unless the
                    // threshold is 0 or less.
                    int rating = (int) ratingBar.getRating();
                    ratingListener.onRating(rating, rating >= threshold);
                    if (rating >= threshold) {
                        // The URL is opened as a plain view intent, so whichever app handles that
                        // URL shows it.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
                    } else {
                        // The comment is passed even when empty.
                        onComment.accept(comment.getText().toString());
                    }
                })
                .setNegativeButton(StringResources.feedback_dialogue_form_cancel, null)
                .show();
    }

    /** Asks for one line of text, e.g. a PIN, and hands it on when confirmed. */
    public static void showTextInputDialog(FragmentActivity activity, String title, String message, int iconRes,
                                           Consumer<String> onText) {
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconRes)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onText.accept(input.getText().toString()))
                .setNegativeButton(StringResources.general_button_cancel, null)
                .show();
    }
}
