/*
 * Stores app settings and per-user records in one private SharedPreferences file. The per-user
 * records are the encrypted user, the offline DTO and an in-progress expense, each keyed by the
 * user name held in the shared ApplicationSingleton. The constructor opens the file and then
 * re-encrypts any plaintext user records, so later reads mostly find ciphertext. saveUser passes
 * the encrypt-and-write step to a static single-thread executor, so user writes run off the
 * caller's thread in submission order. The typed load/save overloads are thin wrappers over the
 * getX/putX calls, and every write uses apply.
 */
package com.belrorex.miexpenses.application.singleton;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.JsonSyntaxException;
import com.belrorex.miexpenses.application.dto.RemoteDto;
import com.belrorex.miexpenses.application.enumeration.ConsumptionType;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.CryptoHelper;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.User;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.TextChecks;

@Singleton
public class PreferenceService {
    private final String TAG = PreferenceService.class.getSimpleName();

    /**
     * Static, so every instance shares it; with a single thread, queued user saves run one at a
     * time and never interleave.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final SharedPreferences sharedPreferences;
    private final ApplicationSingleton ss;

    @Inject
    public PreferenceService(Context context, ApplicationSingleton ss) {
        this.ss = ss;
        Context ctx = context.getApplicationContext();
        // This is the same file name that Android's default SharedPreferences use, so values
        // written here and through that default share one file.
        this.sharedPreferences =
                ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // This runs before any loadUser call on this instance can read, so stored user records are
        // normally already encrypted when loaded.
        migrateUserToEncrypted();
    }

    /**
     * Reads the user from ss when the task runs, serializes it to JSON, encrypts it and stores it.
     * It writes nothing when there is no user or encryption returns null, and it logs and swallows
     * runtime failures, so saveUser's caller never learns of them.
     */
    private void doSaveUser() {
        try {
            User user = this.ss.getUser();
            if (user != null) {
                String serialized = Common.gson.toJson(user);
                String encrypted = CryptoHelper.encrypt(serialized);
                if (encrypted != null) {
                    SharedPreferences.Editor editor = this.sharedPreferences.edit();
                    // This key must match the one in loadUser, e.g. "user" plus the MD5 of the user
                    // name, which loadUser only accepts when it equals the record's own userName.
                    editor.putString("user" + Common.getMD5(user.getUserName()), encrypted);
                    editor.apply();
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "saveUser()", e);
        }
    }

    /**
     * Migrate old plaintext user blobs to use encryption.
     * Detects values starting with '{' (plaintext JSON) and re-saves as encrypted.
     */
    private void migrateUserToEncrypted() {
        try {
            Map<String, ?> allPrefs = this.sharedPreferences.getAll();
            for (String key : allPrefs.keySet()) {
                // The key "userName" shares the prefix but holds no user record, so it is skipped;
                // any other key starting with "user", such as "user" plus an MD5, is checked.
                if (key.startsWith("user") && !key.equals("userName")) {
                    // A non-String value under such a key makes getString throw
                    // ClassCastException, which the outer catch handles, so the remaining keys are
                    // not migrated.
                    String value = sharedPreferences.getString(key, null);
                    // A leading '{' marks plaintext JSON; loadUser uses the same test to decide
                    // whether to decrypt.
                    if (value != null && value.startsWith("{")) {
                        // Plaintext JSON — encrypt in place
                        String encrypted = CryptoHelper.encrypt(value);
                        if (encrypted != null) {
                            SharedPreferences.Editor editor = this.sharedPreferences.edit();
                            editor.putString(key, encrypted);
                            editor.apply();
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "migrateUserToEncrypted() failed", e);
        }
    }

    /**
     * Static entry point used by the executor task in saveUser.
     */
    public static void runSaveUser(PreferenceService preferenceService) {
        preferenceService.doSaveUser();
    }

    private ConsumptionType loadConsumptionType() {
        // A stored string that is not a ConsumptionType constant name makes valueOf throw
        // IllegalArgumentException; an absent key yields LP100.
        return ConsumptionType.valueOf(load("consumptionType", ConsumptionType.LP100.name()));
    }

    private String loadTheme() {
        return load("prefAppTheme", "SystemDefault");
    }

    public ConsumptionType getConsumptionType() {
        return loadConsumptionType();
    }

    public int getPrefCustomStatisticsPeriodDays() {
        // The int literal autoboxes, so the Integer overload is chosen and its result is unboxed
        // on return.
        return load("customStatisticsPeriodDays", 60);
    }

    public String getTheme() {
        return loadTheme();
    }

    public boolean isAnimationEnabled() {
        return load("animationEnabled", true);
    }

    public boolean isDarkTheme() {
        String theme = loadTheme();
        // Dark, Triad and NeutralDark are always dark. SystemDefault and MaterialYou count as dark
        // when the night mode is YES or FOLLOW_SYSTEM, so MaterialYou with MODE_NIGHT_NO returns
        // false.
        return "Dark".equals(theme)
                || "Triad".equals(theme)
                || "NeutralDark".equals(theme)
            || (("SystemDefault".equals(theme) || "MaterialYou".equals(theme))
                && (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
                    || AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));
    }

    public boolean isHideIconsFromEditFields() {
        return load("prefHideIconsFromEditFields", false);
    }

    public boolean isPartialFillCalculationEnabled() {
        return load("partialFillCalculationEnabled", false);
    }

    public boolean isStatisticsFullPeriod() {
        return load("prefStatisticsFullPeriod", false);
    }

    /**
     * Returns null both when the key is absent and when the stored value is not a String, since
     * the ClassCastException is caught.
     */
    public String load(String key) {
        try {
            return sharedPreferences.getString(key, null);
        } catch (ClassCastException e) {
            Log.e(TAG, "load() key=" + key, e);
            return null;
        }
    }

    /**
     * The key is the same one that saveExpenseInProgress and removeExpenseInProgress use. The
     * empty string written by removeExpenseInProgress makes Gson return null, so removal reads
     * back as "no expense".
     */
    public Expense loadExpenseInProgress() {
        Expense descriptor = null;

        String json = this.load("EXPENSE_IN_PROGRESS" + ss.getUserName());
        if (json != null) {
            descriptor = null;

            try {
                descriptor = Common.gson.fromJson(json, Expense.class);
            } catch (JsonSyntaxException error) {
                Log.e(TAG, "loadExpenseInProgress: failed to deserialize", error);
            }
        }

        return descriptor;
    }

    /**
     * A stored value that fails to parse is replaced by an empty RemoteDto in ss rather than
     * leaving the previous one.
     */
    public void loadOfflineDTO() {
        long t1 = System.currentTimeMillis();
        String serialized = load("offlineDTO" + ss.getUserName());
        if (serialized != null) {

            RemoteDto offlineDTO;
            try {
                offlineDTO = Common.gson.fromJson(serialized, RemoteDto.class);
            } catch (JsonSyntaxException e) {
                if (e.getMessage() != null)
                    Log.e(TAG, e.getMessage());

                offlineDTO = new RemoteDto();
            }

            ss.setOfflineDTO(offlineDTO);
            String.format("Loaded offlineDTO .. (%d) %s, T: %d",
                    ss.getOfflineDTO ().getExpenses().size(),
                    ss.getUserName(),
                    (System.currentTimeMillis() - t1));
        }
    }

    /**
     * Resolves the user name from ss.getUserName(), falling back to the in-memory user's name.
     * When neither exists, ss.getUser() is null, the NullPointerException is caught, and nothing
     * is loaded.
     */
    public void loadUser() {
        String json = null;
        User parsed = null;
        String resolvedUserName = null;
        try {
            if (TextChecks.hasText(ss.getUserName())) {
                resolvedUserName = ss.getUserName();
            } else {
                resolvedUserName = ss.getUser().getUserName();
            }
            if (TextChecks.hasText(resolvedUserName)) {
                // Writes the resolved name back so the key below, and the other per-user keys, use
                // it.
                ss.setUserName(resolvedUserName);

                String key = "user" + Common.getMD5(ss.getUserName());
                json = this.sharedPreferences.getString(key, null);
                if (json != null && !json.startsWith("{")) {
                    // Encrypted blob — decrypt before parsing
                    json = CryptoHelper.decrypt(json);
                }
            }
        } catch(NullPointerException | IllegalStateException e) {
            Log.e(TAG, "loadUser() -> failed", e);
            json = null;
        }

        if (json != null) {
            try {
                parsed = Common.gson.fromJson(json, User.class);
            } catch (JsonSyntaxException error) {
                Log.e(TAG, "loadUser() -> Can't deserialize User!", error);
            }

            // The decoded record is accepted only if its own userName matches. For example, with
            // name "ann", a record naming "bob" stored under "ann"'s key is dropped.
            boolean resolvedUserIsTrusted = parsed != null
                    && ss.getUserName().equals(parsed.getUserName());

            // An in-memory user is never replaced; the stored record fills ss only when no user is
            // set yet.
            if (ss.getUser() == null && resolvedUserIsTrusted) {
                ss.setUser(parsed);
            }
        }
    }

    /**
     * Stores an empty string instead of removing the key; loadExpenseInProgress then returns null.
     */
    public void removeExpenseInProgress() {
        try {
            save("EXPENSE_IN_PROGRESS" + ss.getUserName(), "");
        } catch (NullPointerException e) {
            Log.e(TAG, "removeExpenseInProgress: userName is null", e);
        }
    }
    /**
     * putBoolean takes a primitive, so a null value fails on unboxing with a NullPointerException;
     * the Integer and Long overloads behave the same way.
     */
    public void save(String key, Boolean value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    public boolean saveExpenseInProgress(Expense ed) {
        boolean savedOrNa = false;

        // Only a new expense, one with no id yet, that already has a type and a vehicle is kept.
        // Anything else writes nothing and returns false.
        if (ed != null
                && ed.getId() == null
                && ed.getExpenseType() != null
                && ed.getVehicleId() != null
        ) {
            String serialized = Common.gson.toJson(ed);
            this.save("EXPENSE_IN_PROGRESS" + ss.getUserName(), serialized);
            savedOrNa = true;
        }

        return savedOrNa;
    }

    public void saveOfflineDTO() {
        long t1 = System.currentTimeMillis();
        // Nothing is written when ss holds no offline DTO, so an older stored value stays in
        // place.
        if (ss.getOfflineDTO() != null) {
            String serialized = Common.gson.toJson(ss.getOfflineDTO());
            save("offlineDTO" + ss.getUserName(), serialized);
            String.format("Saved offlineDTO .. (%d) %s, T: %d",
                    ss.getOfflineDTO ().getExpenses().size(),
                    ss.getUserName(),
                    (System.currentTimeMillis() - t1));
        }
    }

    public void saveUser() {
        // Returns at once. The user is read when the task runs, so changes made to ss in between
        // are what get saved.
        executor.execute(() -> runSaveUser(this));
    }

    public void save(String key, String value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void save(String key, Integer value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void save(String key, Long value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public String load(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Unlike load(String), a value stored under another type makes getBoolean throw
     * ClassCastException here without being caught; the Integer and Long overloads behave the same
     * way.
     */
    public Boolean load(String key, Boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public Integer load(String key, Integer defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public Long load(String key, Long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }
}
