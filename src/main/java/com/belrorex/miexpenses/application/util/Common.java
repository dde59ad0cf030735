/*
 * Static helpers shared across the app's screens. They cover the app's Gson setup with
 * epoch-millisecond dates, MD5 hashing, connectivity checks, theme and colour lookup, main-thread
 * toasts, keyboard and input-field handling, and number checks on text fields. No helper keeps
 * state between calls except the shared Gson instance, the theme map and the colour list.
 */
package com.belrorex.miexpenses.application.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.method.KeyListener;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.belrorex.miexpenses.application.di.NetworkModule;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.application.enumeration.ShareStatus;
import com.belrorex.miexpenses.application.screen.MainScreen;
import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrorex.miexpenses.application.service.rest.TransferableTypeAdapter;
import com.belrorex.miexpenses.domain.Transferable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import unnamed.DispatchRunnable2;
import unnamed.IdRes;
import unnamed.StyleResources;

public class Common {

    /**
     * The app's JSON: dates as epoch milliseconds, Transferable items by their "_type" field.
     */
    public static Gson gson = new GsonBuilder()
            .registerTypeAdapter(Transferable.class, new TransferableTypeAdapter())
            .registerTypeHierarchyAdapter(Date.class, new DateAdapter())
            .create();

    /**
     * Writes a Date as a bare JSON number of epoch milliseconds and reads that number back, so a
     * round trip keeps the exact instant.
     */
    private static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
            return new JsonPrimitive(date.getTime());
        }

        @Override
        public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            return new Date(json.getAsLong());
        }
    }

    /**
     * Lower-case hex MD5 of the text, 32 characters; null for null.
     */
    public static String getMD5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes the digest a positive number, and %032x pads it with zeros. A digest
            // whose first byte is 0x0a would otherwise lose its leading zero and come out 31
            // characters long.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * ISO zoned format, for example 2020-01-31T10:15:30+01:00[Europe/Paris].
     */
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ISO_ZONED_DATE_TIME;

    /**
     * Map.of gives an immutable map; a theme key that is not listed here, such as SystemDefault,
     * finds no style.
     */
    private static final Map<String, Integer> THEMES = Map.of(
            "Dark", StyleResources.DarkAppTheme,
            "Light", StyleResources.LightAppTheme,
            "Accent", StyleResources.AccentAppTheme,
            "DeepPurple", StyleResources.DeepPurpleAppTheme,
            "Triad", StyleResources.TriadAppTheme,
            "NeutralLight", StyleResources.NeutralLightAppTheme,
            "NeutralDark", StyleResources.NeutralDarkAppTheme,
            "MaterialYou", StyleResources.DynamicAppTheme);

    /** One colour per expense type and fuel for the charts. */
    private static final List<Integer> COLOR_TEMPLATE_SET = Arrays.asList(
            Color.rgb(217, 80, 138), Color.rgb(254, 149, 7), Color.rgb(254, 247, 120),
            Color.rgb(106, 167, 134), Color.rgb(53, 194, 209), Color.rgb(64, 89, 128),
            Color.rgb(149, 165, 124), Color.rgb(217, 184, 162), Color.rgb(191, 134, 134),
            Color.rgb(179, 48, 80), Color.rgb(193, 37, 82), Color.rgb(255, 102, 0));

    public static boolean isOnline() {
        // Uses the application context, so it works where no activity is at hand.
        return isOnline(EnableMultiDexApplication.getContext());
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network the result is false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the REST server answers a connection; blocks, so never on the main thread. */
    public static boolean isOnlineSocket() {
        // The host and port come from the configured REST base URL. With no explicit port, HttpUrl
        // gives the scheme's default, for example 443 for https.
        HttpUrl url = HttpUrl.get(NetworkModule.getRemoteUrl());
        try (Socket socket = new Socket()) {
            // The connect waits at most 1500 ms. A refused connection, an unknown host or the
            // timeout all end in the IOException branch and give false.
            socket.connect(new InetSocketAddress(url.host(), url.port()), 1500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean isValidEmail(String email) {
        // Null gives false instead of reaching the matcher.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A vehicle of one's own, or shared at writer level or above, may be edited. */
    public static boolean isVehicleEditorByShare(Share share, User user) {
        // compareTo follows the enum's declaration order, so WRITER and every level declared after
        // it allow editing.
        return share == null || share.getShareLevel().compareTo(ShareLevel.WRITER) >= 0;
    }

    public static boolean isAcceptedShare(Vehicle vehicle, Share share, User user) {
        // The owner passes on the id match alone. Anyone else needs a share that exists, is not
        // deleted and has been accepted.
        return vehicle.getUser_fk().equals(user.getId())
                || (share != null && !share.isDeleted() && share.getShareStatus() == ShareStatus.ACCEPTED);
    }

    /**
     * The date of the given day of month: the next one from today (next false), or the one a
     * month after current (next true); the day is cut to the month's length.
     */
    public static ZonedDateTime getOnceDateForEachDayOfMonth(int dayOfMonth, boolean next, ZonedDateTime current) {
        // When next is false the search starts at today's midnight. When next is true it starts
        // one month after current and keeps current's time of day.
        ZonedDateTime base = next ? current.plusMonths(1) : ZonedDateTime.now().truncatedTo(java.time.temporal.ChronoUnit.DAYS);
        // The day is clamped to the month's length. For example, day 31 in a non-leap February
        // gives the 28th.
        ZonedDateTime date = base.withDayOfMonth(Math.min(dayOfMonth, base.toLocalDate().lengthOfMonth()));
        // A day already gone this month moves to the next month: on 20 February, day 15 gives 15
        // March. Day 20 on the 20th is not before base, so it stays today.
        if (!next && date.isBefore(base)) {
            ZonedDateTime month = base.plusMonths(1);
            date = month.withDayOfMonth(Math.min(dayOfMonth, month.toLocalDate().lengthOfMonth()));
        }
        return date;
    }

    public static void showToastShort(String text, Context context) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastShort(int resId, Context context) {
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastLong(String text, Context context) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    public static void showToastLong(int resId, Context context) {
        showToast(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    private static void showToast(Context context, String text, int length) {
        // The toast is posted to the main looper, so any thread may call these methods; it appears
        // after the caller returns.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, length).show());
    }

    public static void hideKeyboard(Activity activity) {
        // A null activity or no focused view means there is no window token to hide the keyboard
        // from, so nothing happens.
        View view = activity == null ? null : activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setActionBarSubtitle(Activity activity, String subtitle) {
        // Activities that are not AppCompat, or that have no support action bar, are left
        // unchanged.
        ActionBar actionBar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }

    public static int getCustomThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true follows references to the final value. If the attribute is missing, the
        // value is left untouched and data stays 0.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** Lets a picker field take the touch as a click without raising the keyboard. */
    public static boolean callNativeHandlerOnTouchView(MotionEvent event, EditText editText) {
        // Only the finger lift clicks. Returning true for every event keeps the field from taking
        // focus and raising the keyboard.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            editText.performClick();
        }
        return true;
    }

    public static void setClickableButNotEditable(EditText editText) {
        // With no focus, no cursor and no key listener, text can only be set from code, while
        // clicks still reach the field's listener.
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setClickable(true);
        editText.setKeyListener((KeyListener) null);
    }

    public static boolean isOperationInProgress(LiveData<Boolean> inProgress) {
        // A LiveData with no value yet counts as not in progress.
        return Boolean.TRUE.equals(inProgress.getValue());
    }

    public static void updateSaveMenuItemState(Menu menu, boolean inProgress) {
        // A menu without the save item is left unchanged.
        MenuItem item = menu.findItem(IdRes.common_action_save);
        if (item != null) {
            item.setEnabled(!inProgress);
        }
    }

    public static <T extends Activity> T getWeakActivityReference(T activity) {
        // Gives back the same activity unless it is null or finishing, so callers can test the
        // result for null before touching the UI.
        return activity == null || activity.isFinishing() ? null : activity;
    }

    /** Starts the main screen anew with its reload flag set and closes the caller. */
    public static void reloadMainScreen(Activity activity, ApplicationSingleton ss) {
        // Both flags are set before the start, so the new main screen reads them on creation.
        ss.setReload(true);
        ss.setScreenCode(null);
        activity.startActivity(new Intent(activity, MainScreen.class));
        activity.finish();
    }

    public static void showFloatingActionButton(FloatingActionButton fab, Context context) {
        // The runnable goes on the button's own message queue and runs 300 ms later.
        fab.postDelayed(new DispatchRunnable2(4, context, fab), 300);
    }

    public static void updateFloatingButton(Context context, FloatingActionButton fab) {
        // Shows the button at once, without the delay of showFloatingActionButton.
        fab.show();
    }

    /** Sets the activity's theme for the theme key; the system default keeps the manifest's. */
    public static void loadTheme(Activity activity, String theme) {
        // setTheme affects only views inflated after it, so callers run this before setting
        // content. A key with no mapped style leaves the theme as it was.
        Integer style = THEMES.get(theme);
        if (style != null) {
            activity.setTheme(style);
        }
    }

    public static List<Integer> getColorTemplateSet() {
        return COLOR_TEMPLATE_SET;
    }

    public static boolean validNumber(EditText editText) {
        try {
            // Text must parse and be above zero: "12.5" and "1e2" pass, while "0", "-3", "" and
            // "abc" fail.
            return Double.parseDouble(editText.getText().toString()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean validCostNumber(EditText editText) {
        try {
            // Any non-zero number passes, negatives included: "-5.5" is valid, and "0" or "x" are
            // not.
            return Double.parseDouble(editText.getText().toString()) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean validVolume(EditText editText) {
        // Volumes follow the same rule as validNumber, so only values above zero pass.
        return validNumber(editText);
    }
}
