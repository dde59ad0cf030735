/*
 * Emptiness checks that treat null as empty for collections, maps, strings and text views; strings
 * and views also count blank text as empty.
 */
package com.belrorex.miexpenses.application.util;

import android.widget.TextView;

import java.util.Collection;
import java.util.Map;

public class Equality {

    public static boolean isEmptyOrNull(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyOrNull(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyOrNull(String text) {
        // Blank-only text counts as empty: "  " gives true.
        return text == null || text.trim().isEmpty();
    }

    /** A field counts as empty when it holds no text or only blanks. */
    public static boolean isEmptyOrNull(TextView view) {
        // A view whose getText returns null counts as empty, the same as a missing view.
        return view == null || view.getText() == null || isEmptyOrNull(view.getText().toString());
    }
}
