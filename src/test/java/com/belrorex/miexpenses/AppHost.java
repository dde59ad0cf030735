package com.belrorex.miexpenses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.room.MultiInstanceInvalidationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrorex.miexpenses.application.di.NetworkModule;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.VehicleType;
import com.belrorex.miexpenses.application.enumeration.VolumeUnitSystem;
import com.belrorex.miexpenses.application.screen.MainScreen;
import com.belrorex.miexpenses.application.screen.WelcomeScreen;
import com.belrorex.miexpenses.application.screen.common.ApplicationComponent;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel;
import com.belrorex.miexpenses.application.dto.RemoteDto;
import com.belrorex.miexpenses.application.enumeration.PeriodicityType;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.application.enumeration.ShareStatus;
import com.belrorex.miexpenses.server.application.dto.ShareRequest;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.server.application.dto.UserDtoRequest;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.android.controller.ActivityController;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.Date;

import restserver.RestServer;
import unnamed.IdRes;

/** The host around the app in tests: the stub server it talks to and the bound Room service. */
public final class AppHost {
    private static RestServer server;

    private AppHost() {
    }

    /** Starts the stub server once per JVM and points the app's settings at it. */
    public static synchronized RestServer server() {
        if (server == null) {
            try {
                server = new RestServer(Path.of("."));
                int port = server.start(0);
                System.setProperty("miexpenses.rest.url", "http://127.0.0.1:" + port + "/mve/");
                System.setProperty("miexpenses.geoip.url", "http://127.0.0.1:" + port + "/geoip");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** The stub server stops answering, as when this machine is offline; back with online(). */
    public static void offline() {
        server().stop();
    }

    /** The stub server answers again at the same address. */
    public static void online() {
        try {
            server().start(Integer.parseInt(System.getProperty("miexpenses.rest.url").replaceAll(".*:(\\d+)/.*", "$1")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Server settings, and Room's invalidation service answering bindService as a device would. */
    public static RestServer prepare() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MultiInstanceInvalidationService.class),
                Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(new Intent()));
        return server();
    }

    /** Runs the main looper while the app's background work finishes, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app's own REST client, wired as NetworkModule wires it, for putting data on the server. */
    public static RemoteServiceInterface remote() {
        NetworkModule module = new NetworkModule();
        return module.provideRemoteService(module.provideRetrofit(module.provideOkHttpClient()));
    }

    /**
     * Starts the app for a user with a verified e-mail account: MainScreen sends a new install to
     * WelcomeScreen, the user logs in, keeps the setup and finishes, and MainScreen starts again.
     */
    public static ActivityController<MainScreen> signIn(String email) {
        RestServer server = prepare();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, "Secret#123").getResult().getUser().sendEmailVerification();
        auth.signOut();
        MainScreen first = Robolectric.buildActivity(MainScreen.class).setup().get();
        WelcomeScreen welcome;
        // the server answers once the screen is drawn, as a network round trip does on a device
        synchronized (server) {
            welcome = Robolectric.buildActivity(WelcomeScreen.class, shadowOf(first).getNextStartedActivity()).setup().get();
        }
        await(() -> welcome.findViewById(IdRes.loginButton) != null);
        ((TextView) welcome.findViewById(IdRes.usernameEditText)).setText(email);
        ((TextView) welcome.findViewById(IdRes.passwordEditText)).setText("Secret#123");
        loaded(welcome);
        welcome.findViewById(IdRes.loginButton).performClick();
        await(() -> welcome.findViewById(IdRes.finishButton) != null && welcome.findViewById(IdRes.finishButton).isEnabled()
                && welcome.findViewById(IdRes.finishButton).isShown());
        welcome.findViewById(IdRes.finishButton).performClick();
        await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        ActivityController<MainScreen> main = Robolectric.buildActivity(MainScreen.class, shadowOf(welcome).getNextStartedActivity());
        main.setup();
        return main;
    }

    /** A user on the server, as an earlier install of the app left it. */
    public static User user(String email) {
        return remote().loginUser(new User(email)).getUser();
    }

    /** What the server holds for the user. */
    public static RemoteDto held(User user) {
        return remote().getUserDto(new UserDtoRequest(user, new Date(0))).getUserDto();
    }

    /** A diesel car of the user on the server. */
    public static Vehicle vehicle(User user, String name, int mileage) {
        Vehicle vehicle = new Vehicle();
        vehicle.setUser_fk(user.getId());
        vehicle.setName(name);
        vehicle.setBrand("Volkswagen");
        vehicle.setModel(name);
        vehicle.setVehicleType(VehicleType.Car);
        vehicle.setFuelType(FuelType.Diesel);
        vehicle.setFuelType2(FuelType.Diesel);
        vehicle.setFuelTypeCount(1);
        vehicle.setFuelVolume(50);
        vehicle.setMileage(mileage);
        vehicle.setLengthUnitSystem(LengthUnitSystem.Kilometers);
        return remote().addVehicle(vehicle).getVehicle();
    }

    /** An expense in euro of a base category (its ExpenseType ordinal), days ago; volume for fuel. */
    public static Expense expense(Vehicle vehicle, long category, double cost, double mileage, double volume, int daysAgo) {
        Expense expense = new Expense();
        expense.setUser_fk(vehicle.getUser_fk());
        expense.setVehicle_fk(vehicle.getId());
        expense.setExpenseType(category);
        expense.setCost(cost);
        expense.setComment("");
        expense.setCurrency_fk(49L);
        expense.setMileage(mileage);
        expense.setLengthUnitSystem(LengthUnitSystem.Kilometers);
        expense.setVolume(volume);
        expense.setVolumeUnitSystem(VolumeUnitSystem.Liters);
        expense.setVolumeFull(volume > 0);
        expense.setFuelType(FuelType.Diesel);
        expense.setDate(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        return remote().addExpense(expense).getExpense();
    }

    /** A reminder every so many km of a base category, started at the given mileage. */
    public static Reminder reminder(Vehicle vehicle, String name, long category, int every, int startMileage) {
        Reminder reminder = new Reminder();
        reminder.setVehicle_fk(vehicle.getId());
        reminder.setName(name);
        reminder.setExpenseType(category);
        reminder.setPeriodicityType(PeriodicityType.EachMileage);
        reminder.setMileage(every);
        reminder.setStartMileage(startMileage);
        reminder.setReminderMileage(500);
        reminder.setReminderDays(7);
        reminder.setStartDate(new Date());
        reminder.setOnceDate(new Date());
        return remote().addReminder(reminder).getReminder();
    }

    /** A share request of the owner's vehicle to another user, waiting for an answer. */
    public static Share share(Vehicle vehicle, String email, ShareLevel level, String pin) {
        Share share = new Share();
        share.setVehicle_fk(vehicle.getId());
        share.setOwner_fk(vehicle.getUser_fk());
        share.setShareLevel(level);
        share.setShareStatus(ShareStatus.PENDING);
        share.setPin(pin);
        return remote().addShare(new ShareRequest(share, email)).getShare();
    }

    /** The first view with this id that is on screen, or null. */
    public static <T extends View> T visible(View root, int id) {
        return first(root, view -> view.getId() == id && view.isShown());
    }

    /** The first view of this type in the tree, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        return first(root, type::isInstance);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T first(View root, java.util.function.Predicate<View> match) {
        if (match.test(root)) {
            return (T) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = first(((android.view.ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that holds this view. */
    public static void tapRow(View inside) {
        View row = inside;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        await(() -> true);
    }

    /** Taps the row with this text in the list of the dialog shown last, once it shows it. */
    public static void choose(String item) {
        choose(item::equals);
    }

    /** Taps the first row whose text passes the test in the list of the dialog shown last. */
    public static void choose(java.util.function.Predicate<String> item) {
        int[] row = {-1};
        await(() -> {
            ListView list = list();
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (item.test(String.valueOf(list.getAdapter().getItem(i)))) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        });
        ListView list = list();
        list.performItemClick(list.getChildAt(row[0]), row[0], list.getAdapter().getItemId(row[0]));
        await(() -> true);
    }

    private static ListView list() {
        if (!dialogShowing()) {
            return null;
        }
        Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView()
                : dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView() : null;
    }

    /** Sets a field's text as typing does. */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Waits, as a user waits for the spinner, for the country and the currencies that Log in needs. */
    public static void loaded(WelcomeScreen welcome) {
        WelcomeViewModel model = new ViewModelProvider(welcome).get(WelcomeViewModel.class);
        await(() -> Boolean.FALSE.equals(model.getIsCountryLoading().getValue())
                && Boolean.FALSE.equals(model.getIsCurrenciesLoading().getValue()));
    }

    /** Whether the dialog shown last is on screen. */
    public static boolean dialogShowing() {
        Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Presses the positive button of the dialog shown last. */
    public static void pressOk() {
        Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        (dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)).performClick();
        await(() -> true);
    }

    /** The application component that wires the running app. */
    public static ApplicationComponent component() {
        return (ApplicationComponent) ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** Waits for Home's sync with the server to end. */
    public static void synced(MainScreen main) {
        shows(main, "HomeFragment");
        ApplicationSingleton ss = component().applicationSingleton();
        await(() -> !ss.isFullRemoteLoad() && !ss.isReload() && ss.getSelectedVehicle() != null);
    }

    /** Waits until the fragment of that class is the resumed screen of MainScreen. */
    public static void shows(MainScreen main, String fragment) {
        await(() -> {
            androidx.fragment.app.Fragment shown = main.getSupportFragmentManager().findFragmentById(IdRes.content_frame);
            return shown != null && shown.getClass().getSimpleName().equals(fragment) && shown.isResumed();
        });
    }
}
