/*
 * Shows one page of vehicle statistics for the period that the page index selects, filling text
 * rows and an expense list from a view model. onCreateView checks that every view in the layout
 * exists, builds the binding, fixes the period and gets the view model. onViewCreated then
 * observes the loading flag, the summary data and the record list, and starts the calculation. On
 * the all-time page the menu opens a date-range dialog whose two fields each open a date picker.
 * OK in that dialog stores the range in the shared singleton and asks the host to redraw, Cancel
 * clears it, and the pie-chart item swaps in a chart fragment.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ConsumptionType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.screen.adapter.StatisticsAdapter;
import com.belrorex.miexpenses.application.screen.common.StatisticsRecord;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.StatisticsViewModel;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import java.util.Date;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.AnimResources;
import unnamed.ArrayRes;
import unnamed.BaseFragment;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.MenuRes;
import unnamed.StatisticsBinding;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;

public class StatisticsFragment extends BaseFragment implements MenuProvider {

    /**
     * Bundle key under which newInstance stores the page position; getCurrentPage reads it back to
     * choose the period.
     */
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

    private final static String TAG = StatisticsFragment.class.getSimpleName();

    @Inject
    PreferenceService prefService;
    @Inject
    ApplicationSingleton ss;
    @Inject
    ExpenseCategoryDao expenseCategoryDao;
    @Inject
    ConverterService sysConverter;

    private StatisticsBinding binding;

    /**
     * Medium date style in the default locale, used for the two text fields of the range dialog;
     * the period row uses a separate short style built in populateStatisticsGUI.
     */
    private final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());

    /**
     * The host activity, cast in onAttach; after the range dialog's OK or Cancel it is asked to
     * draw the statistics again.
     */
    private MainScreenCallback callback;

    /**
     * Period of this page, taken from Statistics by page index in getCurrentPage. It picks the
     * menu, enables the range dialog, and is passed to the adapter and the pie chart.
     */
    private Statistics timePeriod;

    /**
     * Content view of the range dialog, inflated each time the dialog opens and released in
     * onDestroyView.
     */
    private View datePickerView;

    /**
     * Scoped to this fragment through ViewModelProvider and fetched in onCreateView, before
     * onViewCreated observes it.
     */
    private StatisticsViewModel viewModel;

    /**
     * This flag is static, so it is shared by every page instance. It stops the range dialog from
     * opening a second time while one is up. It is cleared whenever that dialog is dismissed, when
     * the all-time page's view is destroyed, and by the branch where no dates are known.
     */
    private static volatile boolean datePickerClicked;

    /**
     * Set in onAttach and cleared in onDetach; the layout manager, adapter, dialogs and fragment
     * transaction all use it while attached.
     */
    private FragmentActivity mActivity;

    /**
     * The position must be a valid ordinal of Statistics, because getCurrentPage indexes
     * Statistics.values() with it; for example, position 0 gives the first constant.
     */
    public static StatisticsFragment newInstance(int position) {
        StatisticsFragment f = new StatisticsFragment();
        Bundle b = new Bundle();
        b.putInt(ARGUMENT_PAGE_NUMBER, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast sits outside the try, so a context that is not a FragmentActivity throws
        // ClassCastException here, before the callback check runs.
        mActivity = (FragmentActivity) context;
        try {
            // A context without MainScreenCallback fails with ClassCastException.
            callback = (MainScreenCallback) context;
        } catch (final ClassCastException e) {
            // The message names the context that lacks the callback interface.
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each observer is bound to the view lifecycle, so updates stop when the view is destroyed and
     * are registered again for a new view. Call this only after viewModel and binding are set,
     * which onCreateView does.
     */
    private void observeViewModel() {
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::setLoadingVisible);
        viewModel.getStatisticsData().observe(getViewLifecycleOwner(), this::handleStatisticsData);
        viewModel.getStatisticsRecords().observe(getViewLifecycleOwner(), this::updateStatisticsListView);
    }

    /**
     * The Boolean is unboxed, so a null posted by the view model would throw NullPointerException
     * here.
     */
    private void setLoadingVisible(Boolean isLoading) {
        binding.statisticsProgressIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void handleStatisticsData(StatisticsViewModel.StatisticsData data) {
        // Null data is skipped, so the fields keep the text they already show.
        if (data != null) {
            Objects.toString(timePeriod);
            Objects.toString(data.periodStart());
            Objects.toString(data.periodEnd());
            populateStatisticsGUI(data);
        }
    }

    private void initGUI() {
        // The list needs a layout manager before updateStatisticsListView sets an adapter. This
        // runs only when the singleton is healthy.
        binding.expensesListView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * A missing bundle or key falls back to page 0. A page at or beyond the number of Statistics
     * constants throws ArrayIndexOutOfBoundsException.
     */
    private void getCurrentPage() {
        final Bundle bundle = getArguments();
        int page = 0;
        if (bundle != null) {
            page = bundle.getInt(ARGUMENT_PAGE_NUMBER, 0);
        }
        timePeriod = Statistics.values()[page];
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu is tied to the view lifecycle with state RESUMED, so among several pages only
        // the resumed one adds items; onCreateMenu relies on timePeriod, which onCreateView has
        // already set.
        requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        // If the singleton is not healthy, nothing is observed or loaded and the layout keeps its
        // defaults.
        if (ss.isHealthy()) {
            observeViewModel();
            // Results come back through the three LiveData sources observed just above, not
            // through a return value.
            viewModel.calculateAndLoad(ss.getSelectedVehicle(),
                    timePeriod,
                    ss.getUser(),
                    ss.getCurrencyMapID());
        }
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // The menu is emptied first so that only this page's items remain. The all-time page
        // inflates its own resource, and every other period shares menu_statistics.
        menu.clear();
        if (Statistics.STATISTICS_ALL_TIME.equals(timePeriod)) {
            menuInflater.inflate(MenuRes.menu_statistics_all_time, menu);
        } else {
            menuInflater.inflate(MenuRes.menu_statistics, menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutResources.fragment_statistics, container, false);

        // every view of the layout is required before the binding is built
        if (ViewFinder.findChildViewById(IdRes.buttonSeparator, view) == null) return missingView(view, IdRes.buttonSeparator);
        // Views that the binding keeps are held in locals; the rest are only checked for presence.
        MaterialTextView consumption1TextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.consumption1TextView, view);
        if (consumption1TextView == null) return missingView(view, IdRes.consumption1TextView);
        MaterialTextView consumption2TextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.consumption2TextView, view);
        if (consumption2TextView == null) return missingView(view, IdRes.consumption2TextView);
        if (ViewFinder.findChildViewById(IdRes.consumptionTextView, view) == null) return missingView(view, IdRes.consumptionTextView);
        if (ViewFinder.findChildViewById(IdRes.consumptionTextViewDivider, view) == null) return missingView(view, IdRes.consumptionTextViewDivider);
        MaterialTextView consumptionValue1TextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.consumptionValue1TextView, view);
        if (consumptionValue1TextView == null) return missingView(view, IdRes.consumptionValue1TextView);
        MaterialTextView consumptionValue2TextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.consumptionValue2TextView, view);
        if (consumptionValue2TextView == null) return missingView(view, IdRes.consumptionValue2TextView);
        // The root of the layout must be a CoordinatorLayout, or this cast throws
        // ClassCastException.
        CoordinatorLayout rootLayout = (CoordinatorLayout) view;
        if (ViewFinder.findChildViewById(IdRes.daylightRunTextView, view) == null) return missingView(view, IdRes.daylightRunTextView);
        if (ViewFinder.findChildViewById(IdRes.daylightRunTextViewDivider, view) == null) return missingView(view, IdRes.daylightRunTextViewDivider);
        MaterialTextView daylightRunValueTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.daylightRunValueTextView, view);
        if (daylightRunValueTextView == null) return missingView(view, IdRes.daylightRunValueTextView);
        if (ViewFinder.findChildViewById(IdRes.expensesBlock, view) == null) return missingView(view, IdRes.expensesBlock);
        if (ViewFinder.findChildViewById(IdRes.expensesBlockCardView, view) == null) return missingView(view, IdRes.expensesBlockCardView);
        RecyclerView expensesListView = (RecyclerView) ViewFinder.findChildViewById(IdRes.expensesListView, view);
        if (expensesListView == null) return missingView(view, IdRes.expensesListView);
        MaterialTextView fuelRecordsTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.fuelRecordsTextView, view);
        if (fuelRecordsTextView == null) return missingView(view, IdRes.fuelRecordsTextView);
        MaterialTextView fuelRecordsValueTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.fuelRecordsValueTextView, view);
        if (fuelRecordsValueTextView == null) return missingView(view, IdRes.fuelRecordsValueTextView);
        if (ViewFinder.findChildViewById(IdRes.monthlyChargesTextView, view) == null) return missingView(view, IdRes.monthlyChargesTextView);
        MaterialTextView monthlyChargesValueTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.monthlyChargesValueTextView, view);
        if (monthlyChargesValueTextView == null) return missingView(view, IdRes.monthlyChargesValueTextView);
        MaterialTextView otherRecordsTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.otherRecordsTextView, view);
        if (otherRecordsTextView == null) return missingView(view, IdRes.otherRecordsTextView);
        MaterialTextView otherRecordsValueTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.otherRecordsValueTextView, view);
        if (otherRecordsValueTextView == null) return missingView(view, IdRes.otherRecordsValueTextView);
        if (ViewFinder.findChildViewById(IdRes.pathCostFuelOnlyTextView, view) == null) return missingView(view, IdRes.pathCostFuelOnlyTextView);
        MaterialTextView pathCostFuelOnlyValueTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.pathCostFuelOnlyValueTextView, view);
        if (pathCostFuelOnlyValueTextView == null) return missingView(view, IdRes.pathCostFuelOnlyValueTextView);
        MaterialTextView pathCostTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.pathCostTextView, view);
        if (pathCostTextView == null) return missingView(view, IdRes.pathCostTextView);
        if (ViewFinder.findChildViewById(IdRes.pathCostTextViewDivider, view) == null) return missingView(view, IdRes.pathCostTextViewDivider);
        MaterialTextView pathCostValueTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.pathCostValueTextView, view);
        if (pathCostValueTextView == null) return missingView(view, IdRes.pathCostValueTextView);
        if (ViewFinder.findChildViewById(IdRes.periodTextView, view) == null) return missingView(view, IdRes.periodTextView);
        if (ViewFinder.findChildViewById(IdRes.periodTextViewDivider, view) == null) return missingView(view, IdRes.periodTextViewDivider);
        MaterialTextView periodValueTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.periodValueTextView, view);
        if (periodValueTextView == null) return missingView(view, IdRes.periodValueTextView);
        if (ViewFinder.findChildViewById(IdRes.recordBlock, view) == null) return missingView(view, IdRes.recordBlock);
        if (ViewFinder.findChildViewById(IdRes.recordBlockCardView, view) == null) return missingView(view, IdRes.recordBlockCardView);
        if (ViewFinder.findChildViewById(IdRes.statisticsBlock, view) == null) return missingView(view, IdRes.statisticsBlock);
        if (ViewFinder.findChildViewById(IdRes.statisticsBlockCardView, view) == null) return missingView(view, IdRes.statisticsBlockCardView);
        LinearProgressIndicator statisticsProgressIndicator = (LinearProgressIndicator) ViewFinder.findChildViewById(IdRes.statisticsProgressIndicator, view);
        if (statisticsProgressIndicator == null) return missingView(view, IdRes.statisticsProgressIndicator);
        if (ViewFinder.findChildViewById(IdRes.topSeparatorView, view) == null) return missingView(view, IdRes.topSeparatorView);
        if (ViewFinder.findChildViewById(IdRes.totalPathTextView, view) == null) return missingView(view, IdRes.totalPathTextView);
        if (ViewFinder.findChildViewById(IdRes.totalPathTextViewDivider, view) == null) return missingView(view, IdRes.totalPathTextViewDivider);
        MaterialTextView totalPathValueTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.totalPathValueTextView, view);
        if (totalPathValueTextView == null) return missingView(view, IdRes.totalPathValueTextView);
        if (ViewFinder.findChildViewById(IdRes.totalRecordsTextView, view) == null) return missingView(view, IdRes.totalRecordsTextView);
        MaterialTextView totalRecordsValueTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.totalRecordsValueTextView, view);
        if (totalRecordsValueTextView == null) return missingView(view, IdRes.totalRecordsValueTextView);
        MaterialTextView totalSpentTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.totalSpentTextView, view);
        if (totalSpentTextView == null) return missingView(view, IdRes.totalSpentTextView);
        MaterialTextView totalSpentValueTextView = (MaterialTextView) ViewFinder.findChildViewById(IdRes.totalSpentValueTextView, view);
        if (totalSpentValueTextView == null) return missingView(view, IdRes.totalSpentValueTextView);

        // The arguments are positional and most share the type MaterialTextView, so their order
        // must match the StatisticsBinding constructor; a swapped pair compiles and fills the
        // wrong row.
        binding = new StatisticsBinding(rootLayout, consumption1TextView, consumption2TextView,
                consumptionValue1TextView, consumptionValue2TextView, daylightRunValueTextView,
                expensesListView, fuelRecordsTextView, fuelRecordsValueTextView,
                monthlyChargesValueTextView, otherRecordsTextView, otherRecordsValueTextView,
                pathCostFuelOnlyValueTextView, pathCostTextView, pathCostValueTextView,
                periodValueTextView, statisticsProgressIndicator, totalPathValueTextView,
                totalRecordsValueTextView, totalSpentTextView, totalSpentValueTextView);
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // timePeriod must be set here, before onViewCreated passes it to calculateAndLoad and
        // onCreateMenu reads it.
        getCurrentPage();
        ss.setReload(false);

        // The view model survives a rebuilt view, so a range already chosen in it is still there
        // when this runs again.
        viewModel = new ViewModelProvider(this).get(StatisticsViewModel.class);

        // The health check runs with the activity and then gates the rest here; if it fails, the
        // list gets no layout manager.
        ss.checkForHealthySingleton(mActivity);
        if (ss.isHealthy()) {

            if (Statistics.STATISTICS_ALL_TIME.equals(timePeriod)) {
                // The stored range is copied from the singleton only when the view model has no
                // from-date yet, so a range the view model already holds is not overwritten.
                if (viewModel.getFromDateTime() == null) {
                    viewModel.setFromDateTime(ss.getStatisticsFromDate());
                    viewModel.setToDateTime(ss.getStatisticsToDate());
                }
            }

            initGUI();

            Common.hideKeyboard(mActivity);
        }
        // Returned only after every lookup succeeded; each failure branch returns the result of
        // missingView instead.
        return rootLayout;
    }

    // Reports a view that the inflated layout lacks.
    private static View missingView(View root, int id) {
        // The message carries the resource name of the absent id, resolved through the root view's
        // resources.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        // Returning null lets each check in onCreateView hand back a View in a single statement.
        return null;
    }

    @Override
    public void onPrepareMenu(Menu menu) {
    }

    @Override
    public void onMenuClosed(Menu menu) {
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {

        // The fragment must be resumed; otherwise the event is left for other menu providers.
        if (!isResumed()) return false; // If not resumed then fragment is not in front, so do nothing.

        final int itemId = menuItem.getItemId();
        // Both known items return true even when nothing is shown, so the event is consumed; any
        // other id returns false.
        if (itemId == IdRes.menu_action_pie_chart) {
            showPieChart();
            return true;
        } else if (itemId == IdRes.menu_action_date_picker) {
            if (Statistics.STATISTICS_ALL_TIME.equals(timePeriod)) {
                // The flag is set before the dialog is built, so a second tap while the dialog is
                // open does nothing. Because the flag is static, this holds across page instances.
                if (!datePickerClicked) {
                    datePickerClicked = true;
                    showDatePicker();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Does nothing unless this is the all-time page and the activity is present and not finishing.
     * In the branch where both dates are known, it fills the two fields, wires touch and click
     * handlers, and shows the range dialog.
     */
    private void showDatePicker() {

        if (Statistics.STATISTICS_ALL_TIME.equals(timePeriod)) {
            final WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>(mActivity);
            FragmentActivity activity = activityWeakReference.get();
            if ((activity != null) && (!activity.isFinishing())) {
                LayoutInflater inflater = activity.getLayoutInflater();
                // Inflated without a parent, since the dialog provides the container for the view
                // set on it.
                datePickerView = inflater.inflate(LayoutResources.date_picker_statistics_all_time, null);
                datePickerView.invalidate();

                ChronoZonedDateTime<LocalDate> dateFrom = viewModel.getFromDateTime();
                ChronoZonedDateTime<LocalDate> dateTo = viewModel.getToDateTime();
                if ((dateFrom != null) && (dateTo != null)) {
                    final EditText fromDateEditText = datePickerView.findViewById(IdRes.fromDateEditText);
                    // The zoned date is turned into an instant and formatted with dateFormat,
                    // which uses the default time zone.
                    fromDateEditText.setText(dateFormat.format(Date.from(dateFrom.toInstant())));
                    final EditText toDateEditText = datePickerView.findViewById(IdRes.toDateEditText);
                    toDateEditText.setText(dateFormat.format(Date.from(dateTo.toInstant())));

                    // Touches go to Common first. If an OnTouchListener returns true, it consumes
                    // the event and the click listener below is not reached.
                    fromDateEditText.setOnTouchListener((v, event) -> handleFromDateTouch(fromDateEditText, v, event));
                    fromDateEditText.setOnClickListener(v -> showFromDatePickerDialog(activity, fromDateEditText, v));
                    toDateEditText.setOnTouchListener((v, event) -> handleToDateTouch(toDateEditText, v, event));
                    toDateEditText.setOnClickListener(v -> {
                        showToDatePickerDialog(activity, toDateEditText, v);
                    });

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(datePickerView);
                    // OK and Cancel both end in a redraw, and each clears the click flag.
                    // Dismissing the dialog any other way also clears the flag.
                    builder.setOnDismissListener(dialogInterface -> datePickerClicked = false);
                    // OK commits the range held by the view model; the date pickers change only
                    // the view model until then.
                    builder.setPositiveButton(this.getString(StringResources.general_button_ok), (dialogInterface, i) -> applyDateRangeToStatistics(dialogInterface, i));
                    builder.setNegativeButton(this.getString(StringResources.general_button_cancel), (dialogInterface, i) -> resetDateRange(dialogInterface, i));
                    builder.setTitle(this.getString(StringResources.statistics_period));
                    builder.create().show();
                } else {
                    // this is just in case as it should not happen but...
                    datePickerClicked = false;
                }
            }
        }

    }

    /**
     * Copies the view model's range into the singleton, where onCreateView reads it when a rebuilt
     * page starts with an empty view model. It then puts 0 in the ScreenCode.Statistics slot, the
     * same slot where showPieChart stores a page ordinal, and asks the host to redraw.
     */
    private void applyDateRangeToStatistics(DialogInterface dialogInterface, int i) {

        datePickerClicked = false;
        ss.getLastScreen().put(ScreenCode.Statistics, 0);
        ss.setStatisticsFromDate(viewModel.getFromDateTime());
        ss.setStatisticsToDate(viewModel.getToDateTime());
        callback.drawStatisticsFragment();

    }

    /**
     * Resets the view model's dates and nulls the singleton's stored range, so a rebuilt all-time
     * page copies null dates into its view model. It then asks the host to redraw, like OK does.
     */
    private void resetDateRange(DialogInterface dialogInterface, int i) {

        datePickerClicked = false;
        ss.getLastScreen().put(ScreenCode.Statistics, 0);
        viewModel.resetDates();
        ss.setStatisticsFromDate(null);
        ss.setStatisticsToDate(null);
        callback.drawStatisticsFragment();

    }

    /**
     * Opens a calendar-style picker set to the current from-date; the view model's from-date must
     * not be null, because it is read without a check.
     */
    private void showFromDatePickerDialog(final FragmentActivity context, final EditText fromDateEditText, final View v) {

        DatePicker datePicker = new DatePicker(context);
        datePicker.setSpinnersShown(false);
        ZonedDateTime dateFrom = viewModel.getFromDateTime();
        // java.time months run from 1 to 12 and DatePicker months from 0 to 11, so month 3 is
        // passed as 2.
        datePicker.init(dateFrom.getYear(), dateFrom.getMonthValue() - 1, dateFrom.getDayOfMonth(), null);
        ZonedDateTime dateTo = viewModel.getToDateTime();
        if (dateTo != null) {
            // The latest allowed from-date is one day before the to-date, so the from-date stays
            // strictly before it; a to-date on day 10 allows from-dates up to day 9.
            datePicker.setMaxDate(dateTo.minusDays(1).toInstant().toEpochMilli());
        }
        // Cancel only hides the keyboard and leaves the view model and the text field unchanged.
        new AlertDialog.Builder(context)
                .setTitle(this.getString(StringResources.vehicle_date_popup))
                .setView(datePicker)
                .setPositiveButton(this.getString(StringResources.general_button_ok),
                        (dialog, which) -> setFromDate(datePicker, fromDateEditText, context, dialog, which))
                .setNegativeButton(this.getString(StringResources.general_button_cancel),
                        (dialog, which) -> hideKeyboardFromDialog(context, dialog, which))
                .show();
    }

    /**
     * Mirrors the from-date picker, so the view model's to-date must not be null either.
     */
    private void showToDatePickerDialog(final FragmentActivity context, final EditText toDateEditText, final View v) {

        DatePicker datePicker = new DatePicker(context);
        datePicker.setSpinnersShown(false);
        ZonedDateTime dateTo = viewModel.getToDateTime();
        datePicker.init(dateTo.getYear(), dateTo.getMonthValue() - 1, dateTo.getDayOfMonth(), null);
        ZonedDateTime dateFrom = viewModel.getFromDateTime();
        if (dateFrom != null) {
            // The earliest allowed to-date is one day after the from-date; a from-date on day 1
            // allows to-dates from day 2.
            datePicker.setMinDate(dateFrom.plusDays(1).toInstant().toEpochMilli());
        }
        new AlertDialog.Builder(context)
                .setTitle(this.getString(StringResources.vehicle_date_popup))
                .setView(datePicker)
                .setPositiveButton(this.getString(StringResources.general_button_ok),
                        (dialog, which) -> setToDate(datePicker, toDateEditText, context, dialog, which))
                .setNegativeButton(this.getString(StringResources.general_button_cancel),
                        (dialog, which) -> hideKeyboardFromToDialog(context, dialog, which)
                ).show();
    }

    /**
     * Called by OK in the from-date picker. The chosen day is stored only in the view model and
     * the field; the singleton changes only when the range dialog's OK is pressed.
     */
    private void setFromDate(final DatePicker view, final EditText fromDateEditText,
                             final FragmentActivity context,
                             DialogInterface dialog, int which) {

        // DatePicker's 0-based month gets 1 added back; picker month 2 becomes month 3.
        LocalDate dateFrom = LocalDate.of(view.getYear(), view.getMonth() + 1, view.getDayOfMonth());
        // The stored value is the start of the chosen day in the system default time zone.
        ZonedDateTime fromDateTime = dateFrom.atStartOfDay(ZoneId.systemDefault());
        viewModel.setFromDateTime(fromDateTime);
        fromDateEditText.setText(dateFormat.format(Date.from(fromDateTime.toInstant())));
        Common.hideKeyboard(context);

    }

    /**
     * Used by Cancel in the from-date picker; the dialog and button index are ignored.
     */
    private static void hideKeyboardFromDialog(final FragmentActivity context, DialogInterface dialog, int which) {
        Common.hideKeyboard(context);
    }

    private static boolean handleFromDateTouch(final EditText fromDateEditText, final View v, final MotionEvent event) {

        // The return value becomes the touch listener's result, which decides whether the event
        // goes on to the click handler.
        return Common.callNativeHandlerOnTouchView(event, fromDateEditText);

    }

    /**
     * Called by OK in the to-date picker, with the same month shift and start-of-day zone as
     * setFromDate.
     */
    private void setToDate(final DatePicker view, final EditText toDateEditText,
                           final FragmentActivity context,
                           DialogInterface dialog, int which) {

        LocalDate dateTo = LocalDate.of(view.getYear(), view.getMonth() + 1, view.getDayOfMonth());
        ZonedDateTime toDateTime = dateTo.atStartOfDay(ZoneId.systemDefault());
        viewModel.setToDateTime(toDateTime);
        toDateEditText.setText(dateFormat.format(Date.from(toDateTime.toInstant())));
        Common.hideKeyboard(context);

    }

    /**
     * Used by Cancel in the to-date picker; it only hides the keyboard.
     */
    private static void hideKeyboardFromToDialog(final FragmentActivity context, DialogInterface dialog, int which) {
        Common.hideKeyboard(context);
    }

    private static boolean handleToDateTouch(final EditText toDateEditText, final View v, final MotionEvent event) {

        // Same touch delegation as the from-date field, applied to the to-date field.
        return Common.callNativeHandlerOnTouchView(event, toDateEditText);

    }

    /**
     * Passes the period and the text now in periodValueTextView to the chart fragment. It stores
     * the current records and this page's ordinal in the singleton, then replaces content_frame
     * with a fade. No addToBackStack call is made.
     */
    private void showPieChart() {

        String distance = binding.periodValueTextView.getText().toString();
        Objects.toString(timePeriod);
        StatisticsPieChartFragment f = StatisticsPieChartFragment.newInstance(timePeriod, distance);
        ss.setStatisticsRecords(viewModel.getStatisticsRecordsValue());
        ss.getLastScreen().put(ScreenCode.Statistics, timePeriod.ordinal());
        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(AnimResources.fade_in, AnimResources.fade_out, 0, 0);
        ft.replace(IdRes.content_frame, f, "StatisticsPieChartFragment").commit();

    }

    private void populateStatisticsGUI(final StatisticsViewModel.StatisticsData statisticsData) {

        // Unit labels are picked by the ordinal of the user's unit enums, so the order of each
        // string array must match its enum.
        final String distUnit = this.getResources().getStringArray(ArrayRes.LengthTypeShortArray)
                [ss.getUser().getLengthUnitSystem().ordinal()];
        final String volumeUnit = this.getResources().getStringArray(ArrayRes.VolumeTypeShortArray)
                [ss.getUser().getVolumeUnitSystem().ordinal()];
        // The period row uses this short style instead of the medium dateFormat field.
        final DateFormat yearDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());

        binding.totalRecordsValueTextView.setText(String.format(Locale.getDefault(), "%d", statisticsData.totalRecords()));

        // A count of zero hides both the label and the value; this method never makes them visible
        // again.
        if (statisticsData.fuelRecords() == 0) {
            binding.fuelRecordsValueTextView.setVisibility(View.GONE);
            binding.fuelRecordsTextView.setVisibility(View.GONE);
        } else {
            binding.fuelRecordsValueTextView.setText(String.format(Locale.getDefault(), "%d", statisticsData.fuelRecords()));
        }

        if (statisticsData.otherRecords() == 0) {
            binding.otherRecordsValueTextView.setVisibility(View.GONE);
            binding.otherRecordsTextView.setVisibility(View.GONE);
        } else {
            binding.otherRecordsValueTextView.setText(String.format(Locale.getDefault(), "%d", statisticsData.otherRecords()));
        }

        String currency = statisticsData.currencyIso();
        // The "…" in the string resource is replaced by the currency code from the data.
        binding.totalSpentTextView.setText(this.getString(StringResources.statistics_total_spent).replace("…",
                currency));
        binding.totalSpentValueTextView.setText(ConverterService.displaySmartDouble(statisticsData.totalSpent(),
                "0.00"));

        // In the "%#% %##%" templates the value fills %#% and the unit fills %##%; a path of 1500
        // with unit text km gives "1500 km".
        binding.totalPathValueTextView.setText(
                "%#% %##%".replace("%#%",
                                String.format(Locale.getDefault(), "%d",
                                        statisticsData.totalPath()))
                        .replace("%##%", distUnit));

        binding.pathCostTextView.setText(this.getString(StringResources.statistics_cost_per_unit).replace(
                "%#%", distUnit));

        binding.pathCostValueTextView.setText(
                "%#% %##%".replace("%#%",
                        ConverterService.displaySmartDouble(statisticsData.pathCost(), "0.00"))
                        .replace("%##%", currency)
        );

        binding.pathCostFuelOnlyValueTextView.setText(
                "%#% %##%".replace("%#%",
                        ConverterService.displaySmartDouble(statisticsData.pathCostOnlyFuel(), "0.00"))
                        .replace("%##%", currency)
        );

        // This row uses the pattern "0.#", where the money rows use "0.00" and the consumption
        // rows "0.##".
        binding.daylightRunValueTextView.setText("%#% %##%".replace("%#%",
                        ConverterService.displaySmartDouble(statisticsData.daylightRun(), "0.#"))
                .replace("%##%", distUnit));

        binding.monthlyChargesValueTextView.setText("%#% %##%".replace("%#%",
                ConverterService.displaySmartDouble(statisticsData.monthlyCharges(), "0.00")).replace("%##%", currency));

        // Shows start and end joined by " - ", both in the short date style.
        binding.periodValueTextView.setText(
                "%#% - %##%".replace("%#%", yearDateFormat.format(Date.from(statisticsData.periodStart().toInstant())))
                        .replace("%##%", yearDateFormat.format(Date.from(statisticsData.periodEnd().toInstant()))));

        String consumptionValueFormat;
        // LP100 gives "value volume/100 distance", for example "6.5 L/100 km". Any other type
        // gives "value distance/volume". The placeholders %#%, %##% and %###% never occur inside
        // one another, so the order of the replace calls cannot mangle them.
        if (prefService.getConsumptionType().equals(ConsumptionType.LP100)) {
            consumptionValueFormat = "%#% %##%/100 %###%";
        } else {
            consumptionValueFormat = "%#% %###%/%##%";
        }

        // When there is a high reading, its own fuel type names the row and Electric uses the kWh
        // unit. Otherwise the row shows the vehicle's fuel type with a value of 0 in the user's
        // volume unit.
        if (statisticsData.highConsumption().getConsumption() > 0) {
            String volumeUnitCurrent = FuelType.Electric.equals(statisticsData.highConsumption().getFuelType())
                    ? this.getString(StringResources.general_volume_type_electric_kwh)
                    : this.getResources().getStringArray(ArrayRes.VolumeTypeShortArray)
                    [ss.getUser().getVolumeUnitSystem().ordinal()];
            binding.consumption1TextView.setText(this.getResources().getStringArray(ArrayRes.FuelTypeArray)
                    [statisticsData.highConsumption().getFuelType().ordinal()]);
            binding.consumptionValue1TextView.setText(consumptionValueFormat.replace("%#%",
                            ConverterService.displaySmartDouble(statisticsData.highConsumption().getConsumption(), "0.##"))
                    .replace("%##%", volumeUnitCurrent).replace("%###%", distUnit));
        } else {
            binding.consumption1TextView.setText(this.getResources().getStringArray(ArrayRes.FuelTypeArray)
                    [statisticsData.vehicle().getFuelType().ordinal()]);
            binding.consumptionValue1TextView.setText(consumptionValueFormat.replace("%#%",
                            ConverterService.displaySmartDouble(0, "0.##"))
                    .replace("%##%", volumeUnit).replace("%###%", distUnit));
        }

        // The second row is filled only when a low reading is above 0; otherwise both its views
        // are hidden.
        if (statisticsData.lowConsumption().getConsumption() > 0) {
            String volumeUnitCurrent = FuelType.Electric.equals(statisticsData.lowConsumption().getFuelType())
                    ? this.getString(StringResources.general_volume_type_electric_kwh)
                    : this.getResources().getStringArray(ArrayRes.VolumeTypeShortArray)
                    [ss.getUser().getVolumeUnitSystem().ordinal()];
            binding.consumption2TextView.setText(this.getResources().getStringArray(ArrayRes.FuelTypeArray)
                    [statisticsData.lowConsumption().getFuelType().ordinal()]);
            binding.consumptionValue2TextView.setText(consumptionValueFormat.replace("%#%",
                            ConverterService.displaySmartDouble(statisticsData.lowConsumption().getConsumption(), "0.##"))
                    .replace("%##%", volumeUnitCurrent).replace("%###%", distUnit));
        } else {
            binding.consumption2TextView.setVisibility(View.GONE);
            binding.consumptionValue2TextView.setVisibility(View.GONE);
        }

    }

    private void updateStatisticsListView(List<StatisticsRecord> statisticsRecords) {

        // A null or empty list hides the view. Otherwise a new adapter is built for each emission
        // and replaces the previous one.
        if (statisticsRecords != null && !statisticsRecords.isEmpty()) {
            binding.expensesListView.setVisibility(View.VISIBLE);
            StatisticsAdapter adapter =
                    new StatisticsAdapter(mActivity,
                            statisticsRecords,
                            timePeriod,
                            sysConverter,
                            expenseCategoryDao,
                            ss);
            binding.expensesListView.setAdapter(adapter);
        } else {
            binding.expensesListView.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is cleared only on the all-time page, the only page that sets it. Because the flag
     * is static, destroying another page must not clear it while the all-time dialog is open.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();
        datePickerView = null;
        if (Statistics.STATISTICS_ALL_TIME.equals(timePeriod)) {
            datePickerClicked = false;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released so the fragment holds no activity reference after detach; onAttach sets it
        // again.
        mActivity = null;
    }

}
