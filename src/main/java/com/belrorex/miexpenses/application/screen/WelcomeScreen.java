/*
 * Runs the first-launch flow as a two-step pager whose pages change only in code, never by swipe
 * or tab tap, driven by navigation events from WelcomeViewModel and by the WelcomeScreenCallback
 * methods. onCreate sets up the window, theme, layout, insets and pager, then gets the view model,
 * subscribes to it, signs out any current Firebase user and starts country detection. Detection
 * runs on a single background executor, then hands its result back through a main-looper Handler,
 * where the view model and the settings fragment (found by tag "f1") are updated. The executor
 * lives as long as the activity and is shut down in onDestroy.
 */
package com.belrorex.miexpenses.application.screen;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.autofill.AutofillManager;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;
import com.belrorex.miexpenses.application.adapter.WelcomePagerAdapter;
import com.belrorex.miexpenses.application.callback.WelcomeScreenCallback;
import com.belrorex.miexpenses.application.screen.fragment.WelcomeOneFragment;
import com.belrorex.miexpenses.application.screen.fragment.WelcomeTwoFragment;
import com.belrorex.miexpenses.application.service.CountryService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.application.viewmodel.WelcomeViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import unnamed.DeferredCall;
import unnamed.LayoutResources;
import unnamed.ColorResources;
import unnamed.ThrowUtil;
import unnamed.DispatchRunnable;
import unnamed.ThrowHelper;
import unnamed.StringResources;
import unnamed.IdRes;
import unnamed.PageChangeCallback;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.DrawableRes;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * WelcomeScreen - активити первого запуска приложения.
 *
 * Это оболочка с ViewPager2, которая содержит:
 * - WelcomeOneFragment: вход
 * - WelcomeTwoFragment: настройки
 */
public class WelcomeScreen extends BaseActivity implements WelcomeScreenCallback {
    private static final String TAG = WelcomeScreen.class.getSimpleName();

    /**
     * Package-visible rather than private so that WelcomeScreen_MembersInjector can assign it
     * directly; prefService must already be set when onCreate reads the theme.
     */
    @Inject PreferenceService prefService;
    @Inject ApplicationSingleton ss;
    @Inject CountryService countryService;

    /**
     * One thread, so queued country lookups run one at a time in the order they were submitted.
     */
    private final ExecutorService countryExecutor = Executors.newSingleThreadExecutor();

    private ViewPager2 viewPager;
    private WelcomePagerAdapter pagerAdapter;
    private LinearProgressIndicator stepProgressBar;
    private WelcomeViewModel viewModel;

    private FirebaseAuth mFirebaseAuth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableEdgeToEdge();

        // Скрываем клавиатуру при открытии экрана
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Загружаем тему из настроек
        Common.loadTheme(this, prefService.getTheme());

        // Must come before applyWindowInsets and setupViewPager, which look up views from this
        // layout by id.
        setContentView(LayoutResources.welcome_screen_pager);

        // Добавляем отступы для системных панелей
        applyWindowInsets();

        // Runs before the view model exists, so the pager and adapter are in place before any
        // navigation event can reach navigateToPage.
        setupViewPager();

        // Инициализируем ViewModel
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(WelcomeViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key is the default-key prefix plus the qualified class name, the same key
            // ViewModelProvider.get(Class) builds, so a recreated activity gets the instance
            // already held in the store. For example, the key ends in
            // "...viewmodel.WelcomeViewModel".
            viewModel = (WelcomeViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                    modelClass);
            observeViewModel();

            // Инициализируем Firebase Auth
            initFirebaseAuth();

            // Загружаем страну в фоновом потоке
            viewModel.setCountryLoading(true);
            // Called after the view model is assigned, because the result path ends in
            // applyCountry, which uses viewModel.
            loadCountryInBackground();
            return;
        }
        // Reached only when the Kotlin class has no qualified name; the observers, Firebase setup
        // and country loading above are then skipped.
        ThrowUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Настраивает ViewPager2 с фрагментами и TabLayout.
     * Отключает прокрутку свайпом и задаёт обработку кнопки "Назад".
     */
    private void setupViewPager() {
        viewPager = findViewById(IdRes.welcomeViewPager);
        TabLayout tabLayout = findViewById(IdRes.welcomeTabs);
        stepProgressBar = findViewById(IdRes.stepProgressBar);

        pagerAdapter = new WelcomePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        // Отключаем свайп - переходим только программно из коллбэков
        viewPager.setUserInputEnabled(false);

        // Применяем цвета из темы к табам
        int activeColor = getColor(ColorResources.welcome_title_color);
        int inactiveColor = getColor(ColorResources.welcome_secondary_text);
        tabLayout.setTabTextColors(inactiveColor, activeColor);

        // Tinting иконок табов — совпадает с цветом текста
        ColorStateList iconTint = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_selected},
                        new int[]{android.R.attr.state_selected}
                },
                new int[]{inactiveColor, activeColor}
        );
        tabLayout.setTabIconTint(iconTint);

        // Обработка кнопки "Назад"
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 2));

        // Подписываемся на изменение страницы
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(this, 2));

        // Attached after setAdapter, so the tabs exist (one per adapter item) before the loop
        // below disables them.
        new TabLayoutMediator(tabLayout, viewPager, new ThrowHelper(22)).attach();

        // Запрещаем переключение табов нажатием
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.view != null) {
                tab.view.setClickable(false);
            }
        }
    }

    /**
     * Настраивает заголовок таба с текстом и иконкой.
     */
    private static void setTabLabelAndIcon(TabLayout.Tab tab, int position) {
        // Position 0 gets the login label; every other position, e.g. 1, gets the settings label
        // and icon.
        if (position == 0) {
            tab.setText(StringResources.welcome_tab_login);
            tab.setIcon(DrawableRes.ic_baseline_account_circle_24);
        } else {
            tab.setText(StringResources.welcome_tab_settings);
            tab.setIcon(DrawableRes.ic_baseline_tune_24);
        }
    }

    // Точки входа для вспомогательных классов обратных вызовов

    public static void configureTab(TabLayout.Tab tab, int position) {
        setTabLabelAndIcon(tab, position);
    }

    /**
     * These public static wrappers let helper classes outside this class reach its private methods
     * and fields.
     */
    public static void runFetchCountry(WelcomeScreen screen) {
        screen.fetchCountry();
    }

    public static void runApplyCountry(WelcomeScreen screen, String country) {
        screen.applyCountry(country);
    }

    public static LinearProgressIndicator accessStepProgressBar(WelcomeScreen screen) {
        return screen.stepProgressBar;
    }

    public static ViewPager2 accessViewPager(WelcomeScreen screen) {
        return screen.viewPager;
    }

    public static WelcomeTwoFragment accessWelcomeTwoFragment(WelcomeScreen screen) {
        return screen.findWelcomeTwoFragment();
    }

    /**
     * Подписывается на LiveData из ViewModel.
     */
    private void observeViewModel() {
        viewModel.getNavigateToPageEvent().observe(this, navigate -> {
            // A null event value is ignored, so no page switch happens.
            if (navigate == null) return;
            // Для API 26+ подтверждаем сессию автозаполнения перед переходом на вкладку настроек
            if (navigate == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AutofillManager afm = getSystemService(AutofillManager.class);
                if (afm != null) {
                    afm.commit();
                }
            }
            navigateToPage(navigate);
        });
        viewModel.getToastEvent().observe(this, toastRes -> {
            if (toastRes != null) {
                Common.showToastShort(getString(toastRes), this);
            }
        });
    }

    /**
     * Переключается на страницу ViewPager2 с проверкой границ.
     */
    @Override
    public void navigateToPage(int position) {
        if (viewPager == null) return;
        // Out-of-range positions are ignored silently. For example, with two items, both -1 and 2
        // return without switching.
        if (position < 0 || position >= pagerAdapter.getItemCount()) return;

        // Временно разрешаем свайп, выполняем переключение, возвращаем запрет
        viewPager.getCurrentItem();
        viewPager.setUserInputEnabled(true);
        // Passing false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(position, false);
        viewPager.setUserInputEnabled(false);
    }


    /**
     * Возвращает true, когда загружены валюты и страны и в настройках задана страна.
     */
    @Override
    public boolean areCurrenciesReady() {
        // All four checks must pass. The null check on getSetup() comes before getCountryCode() so
        // the second call does not run on a null setup.
        return !Equality.isEmptyOrNull(ss.getCurrencyMapISO())
                && !Equality.isEmptyOrNull(ss.getCountryList())
                && ss.getSetup() != null
                && ss.getSetup().getCountryCode() != null;
    }

    /**
     * Возвращает экран на первую вкладку (вход/регистрация).
     */
    @Override
    public void getBackToWelcome() {
        // Same switch as navigateToPage(0), but without its bounds check; user input stays
        // disabled afterwards. The sign-up form laid over the pager, if open, is closed.
        getSupportFragmentManager().popBackStack();
        if (viewPager != null) {
            viewPager.setUserInputEnabled(true);
            viewPager.setCurrentItem(0, false);
            viewPager.setUserInputEnabled(false);
        }
    }

    /**
     * Устанавливает edge-to-edge режим.
     * Прозрачный статус-бар и полупрозрачная навигационная панель.
     */
    @SuppressWarnings("deprecation")
    private void enableEdgeToEdge() {
        Window window = getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Прозрачный статус-бар
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);

        // Контроллер внешнего вида системных панелей
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());

        // The mask keeps only the night-mode bits. NIGHT_NO and NIGHT_UNDEFINED both count as
        // light mode here.
        int currentNightMode = getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        boolean isLightMode = currentNightMode != android.content.res.Configuration.UI_MODE_NIGHT_YES;

        // Light-appearance bars draw dark icons so that they stay visible on a light background.
        controller.setAppearanceLightStatusBars(isLightMode);
        controller.setAppearanceLightNavigationBars(isLightMode);
        // Полупрозрачная навигационная панель
        getWindow().setNavigationBarColor(
                android.graphics.Color.parseColor(isLightMode ? "#80FFFFFF" : "#80000000"));
    }

    /**
     * Применяет отступ системных панелей к TabLayout.
     */
    private void applyWindowInsets() {
        View rootView = findViewById(IdRes.welcomeRootLayout);
        // Without the root view, no listener is set and the tabs keep their layout padding.
        if (rootView == null) return;

        ViewCompat.setOnApplyWindowInsetsListener(
                rootView,
                (view, insets) -> applyInsetsToTabs(view, insets));
    }

    /**
     * Only the top inset is applied, and it replaces the tabs' top padding instead of adding to
     * it, so repeated inset dispatches give the same result. Left, right and bottom padding are
     * kept as they are.
     */
    private WindowInsetsCompat applyInsetsToTabs(View v, WindowInsetsCompat insets) {
        // 7 — системные панели
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // Применяем верхний отступ к TabLayout
        View tabs = findViewById(IdRes.welcomeTabs);
        if (tabs != null) {
            tabs.setPadding(tabs.getPaddingLeft(), systemBars.top,
                    tabs.getPaddingRight(), tabs.getPaddingBottom());
        }

        // Returning CONSUMED stops the insets from reaching child views, so the pages themselves
        // get no system-bar padding from this dispatch.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the shared foreground flag is true only while this screen is
        // resumed.
        ss.setIsOnForeground(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        ss.setIsOnForeground(false);
    }

    /**
     * Инициализирует Firebase Auth.
     */
    private void initFirebaseAuth() {
        mFirebaseAuth = FirebaseAuth.getInstance();
        // Sets the language of Firebase Auth user-facing messages to the app's current locale.
        mFirebaseAuth.useAppLanguage();
        // Any signed-in user is signed out, so the welcome flow always starts with no Firebase
        // user.
        if (mFirebaseAuth.getCurrentUser() != null) {
            mFirebaseAuth.signOut();
        }
    }

    /**
     * Load country info in a background thread to avoid blocking the UI.
     */
    private void loadCountryInBackground() {
        countryExecutor.execute(new DeferredCall(this, 6));
    }

    /**
     * Fetch country code from IP address. Called from background thread.
     */
    private void fetchCountry() {
        // "?" is the value passed on when the socket check reports offline; when online, whatever
        // the country service returns is passed on unchanged.
        String country = "?";
        if (Common.isOnlineSocket()) {
            country = countryService.getCountryByIP();
        }
        String finalCountry = country;
        // The result goes back to the main thread, because the follow-up step updates the view
        // model and a fragment.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(15, this, finalCountry));
    }

    /**
     * Apply country info to the UI. Called on main thread.
     */
    private void applyCountry(String country) {
        // The loading flag is cleared before the detected country is reported.
        viewModel.setCountryLoading(false);
        viewModel.onCountryDetected(country);
        try {
            // The result is null when no fragment with tag "f1" is attached yet; then only the
            // view model receives the country. Any exception from loadCountry is logged and not
            // rethrown.
            WelcomeTwoFragment settingsFragment = findWelcomeTwoFragment();
            if (settingsFragment != null) {
                settingsFragment.loadCountry();
            }
        } catch (Exception e) {
            Log.e(TAG, "Country not loaded!", e);
        }
    }

    @Override
    public FirebaseAuth getFirebaseAuth() {
        // Null until initFirebaseAuth has run in onCreate.
        return mFirebaseAuth;
    }

    /**
     * Находит WelcomeTwoFragment через FragmentManager.
     * ViewPager2 именует фрагменты как "f" + position.
     */
    private WelcomeTwoFragment findWelcomeTwoFragment() {
        // Depends on the settings page being at pager position 1; moving it would break this
        // lookup and the country update that uses it.
        return (WelcomeTwoFragment) getSupportFragmentManager()
                .findFragmentByTag("f1");
    }

    /**
     * Находит WelcomeOneFragment через FragmentManager.
     * ViewPager2 именует фрагменты как "f" + position.
     */
    private WelcomeOneFragment findWelcomeOneFragment() {
        return (WelcomeOneFragment) getSupportFragmentManager()
                .findFragmentByTag("f0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupts a lookup that is still running and drops any queued ones; a result already
        // posted to the main Handler is not cancelled by this.
        countryExecutor.shutdownNow();
    }
}
