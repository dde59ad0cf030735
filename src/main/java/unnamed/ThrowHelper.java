/*
 * Static helpers that build an exception message and throw it, so none of the throwing helpers
 * returns normally. getFontWeightAdjustment only reads one Configuration field, and onConfigureTab
 * hands each tab and its position to WelcomeScreen.configureTab.
 */
package unnamed;

import android.content.res.Configuration;


import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.base.VerifyException;
import com.google.gson.JsonSyntaxException;
import com.belrorex.miexpenses.application.screen.WelcomeScreen;

import java.io.InvalidObjectException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

/**
 * Static throw helpers. An instance also serves as the welcome pager's tab strategy; kind is
 * kept as it was built.
 */
public final class ThrowHelper implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public ThrowHelper(int i) {
        this.kind = i;
    }

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwSerializedSizeNegative(int capacity, int size) {
        // capacity only sets the StringBuilder's starting size; e.g. size -3 gives "serialized
        // size must be non-negative, was -3".
        throw new IllegalStateException(new StringBuilder(capacity).append((Object) "serialized size must be non-negative, was ").append(size).toString());
    }

    public static void throwInvalidObject(int i, String message) throws InvalidObjectException {
        // The number and a period follow message, e.g. "bad index " and 4 give "bad index 4.".
        throw new InvalidObjectException(new StringBuilder(message).append(i).append('.').toString());
    }

    public static void throwIllegalArgumentWithValues(Object part1, Object part2, int part3, Object part4, int part5) {
        // The parts are joined with no separators, starting from an empty string so even the first
        // part is turned into text, e.g. "a", "b", 1, "c", 2 give "ab1c2".
        throw new IllegalArgumentException("" + part1 + part2 + part3 + part4 + part5);
    }

    public static void throwIllegalState(Object value, String message) {
        // value is appended right after message; a null value prints as "null".
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwJsonSyntax(Object value, String message, int i, Object suffix) {
        // The order is message, i, value, suffix, so value comes after the int even though it is
        // the first parameter.
        throw new JsonSyntaxException(new StringBuilder(message).append(i).append(value).append(suffix).toString());
    }

    public static void throwVerify(String message) {
        throw new VerifyException(message);
    }

    public static void throwIllegalArgumentConcat(String message, Object first, Object second, Object third) {
        // The three objects follow message with no separators.
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    public static void throwRuntime(String message, Object value, Throwable cause) {
        // cause is kept as the RuntimeException's cause, so its stack trace survives.
        throw new RuntimeException(new StringBuilder(message).append(value).toString(), cause);
    }

    /**
     * Appends to the caller's builder, which stays changed, then throws its full contents.
     */
    public static void throwIllegalArgumentBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwLengthTooLarge(int first, int second) {
        throw new IllegalArgumentException("Length too large: " + first + second);
    }

    public static void throwGeneralSecurity(String message) {
        // GeneralSecurityException is checked; sneakyThrow lets it leave a method that declares no
        // throws clause.
        throw sneakyThrow(new GeneralSecurityException(message));
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        // tab and position i are passed on unchanged.
        WelcomeScreen.configureTab(tab, i);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
