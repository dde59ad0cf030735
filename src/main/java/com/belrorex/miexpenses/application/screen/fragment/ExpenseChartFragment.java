/*
 * Shows one of three statistics charts for the selected vehicle: monthly expenses as stacked bars
 * (chart number 0), fuel consumption as lines (1) or fuel price as lines (2). It also lets the
 * user filter expense types for the bar chart, and save the rendered chart as a PNG to the gallery
 * or share it. newInstance stores the chart number in the arguments, and onCreateView binds the
 * views, reads that number and creates the view model. If the application singleton reports itself
 * healthy, onCreateView also initialises the view model with the vehicle, observes the three data
 * streams, styles the chosen chart and starts loading. Each observer then renders its chart on the
 * shared binding. The menu provider is registered last, and the menu it builds depends on the
 * chart number read just before.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.common.collect.Lists;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.ExpenseChartViewModel;
import com.belrorex.miexpenses.domain.Vehicle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import unnamed.AttrIds2;
import unnamed.BaseFragment;
import unnamed.BarValueFormatter;
import unnamed.ChartValueFormatter;
import unnamed.ExpenseChartBinding;
import unnamed.FuelPriceLabelFormatter;
import unnamed.FuelValueFormatter;
import unnamed.LayoutResources;
import unnamed.MonthlyLabelFormatter;
import unnamed.StringListAxisFormatter;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.TwoDecimalValueFormatter;
import unnamed.ViewFinder;
import unnamed.IdRes;
import unnamed.ArrayRes;
import unnamed.MenuRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Fragment - screen for statistics expenses
 */
public class ExpenseChartFragment extends BaseFragment implements MenuProvider {

    /**
     * Log tag for the save and share failures logged below.
     */
    private static final String TAG = ExpenseChartFragment.class.getSimpleName();
    /**
     * Bundle key for the chart number; onCreateView reads it back with 0 as the default.
     */
    private static final String ARGUMENT_CHART_NO = "arg_chart_no";

    /**
     * Written to the MediaStore row and passed to the media scanner; it matches the PNG format
     * every export path compresses to.
     */
    private static final String CHART_EXPORT_MIME_TYPE = "image/png";
    /**
     * Album folder under DCIM, used by both the MediaStore path and the legacy file path so
     * exports land in the same place.
     */
    private static final String CHART_EXPORT_FOLDER = "MiExpenses";

    /**
     * Only used to choose text and grid colours for the dark or light theme.
     */
    @Inject
    PreferenceService prefService;
    /**
     * Shared app state read and written here: the selected vehicle, the current screen code, the
     * reload flag and the boolean array of checked expense types for the bar chart filter.
     */
    @Inject
    ApplicationSingleton applicationSingleton;

    /**
     * Created in onCreateView only after all three chart views are found; getSelectedChartBitmap
     * checks it for null because the menu can be used before rendering.
     */
    private ExpenseChartBinding binding;
    /**
     * Host activity cast in onAttach; used to toggle the drawer indicator and to ask the host to
     * rebuild this screen after filtering.
     */
    private MainScreenCallback callback;

    /**
     * 0 selects the monthly bar chart, 1 fuel consumption and 2 fuel price. Any other value loads
     * nothing, and getSelectedChartBitmap then finds no chart, so save and share fail with a
     * toast.
     */
    private int chartNo;

    /**
     * Set in onAttach and cleared in onDetach; the save helpers test it for null so an export
     * started after detaching returns false instead of touching a dead activity.
     */
    private FragmentActivity mActivity;
    private ExpenseChartViewModel viewModel;

    /**
     * The chart number travels in the fragment arguments rather than a field, because the
     * framework restores arguments when it re-creates the fragment.
     */
    public static ExpenseChartFragment newInstance(int chartNo) {
        ExpenseChartFragment fragment = new ExpenseChartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_CHART_NO, chartNo);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host is a FragmentActivity; any other context fails here with
        // ClassCastException, outside the try block below.
        this.mActivity = (FragmentActivity) context;

        try {
            // A host that doesn't implement MainScreenCallback fails with ClassCastException.
            callback = (MainScreenCallback) context;
        } catch (ClassCastException castException) {
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Removes items already in the menu before inflating, so only this screen's actions are
        // shown.
        menu.clear();

        // chartNo is already set because the provider is added in onCreateView after the arguments
        // are read; only the bar chart gets the filter action.
        if (chartNo == 0) {
            menuInflater.inflate(MenuRes.menu_expense_chart_filter_with_save, menu);
        } else {
            menuInflater.inflate(MenuRes.menu_expense_chart_save_only, menu);
        }
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        // Ids not handled here return false so other menu providers or the host can still act on
        // them.
        if (itemId == IdRes.menu_action_expense_chart_filter) {
            performFilterClick();
            return true;
        } else if (itemId == IdRes.menu_action_chart_save) {
            performSaveClick();
            return true;
        } else if (itemId == IdRes.menu_action_chart_share) {
            performShareClick();
            return true;
        }

        return false;
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the framework adds the returned root to the container
        // itself.
        View view = inflater.inflate(LayoutResources.fragment_expense_chart, container, false);

        // bind the required child views; the id of the first missing one is reported
        int viewId = IdRes.barChart;
        BarChart barChart = (BarChart) ViewFinder.findChildViewById(viewId, view);
        if (barChart != null) {
            // The cast assumes the inflated layout's top-level view is a CoordinatorLayout.
            CoordinatorLayout root = (CoordinatorLayout) view;
            viewId = IdRes.expenseChartLayout;
            RelativeLayout expenseChartLayout = (RelativeLayout) ViewFinder.findChildViewById(viewId, view);
            if (expenseChartLayout != null) {
                viewId = IdRes.lineChart;
                LineChart lineChart = (LineChart) ViewFinder.findChildViewById(viewId, view);
                if (lineChart != null) {
                    binding = new ExpenseChartBinding(root, barChart, lineChart);

                    // Keeps the soft keyboard hidden while the chart screen is shown.
                    mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    // Records in the singleton that the expense chart screen is current.
                    applicationSingleton.setScreenCode(ScreenCode.ExpenseChart);

                    Bundle arguments = getArguments();
                    // Missing arguments fall back to 0, the monthly bar chart.
                    chartNo = arguments != null ? arguments.getInt(ARGUMENT_CHART_NO, 0) : 0;

                    applicationSingleton.setReload(false);

                    // Scoped to this fragment, so the same view model and its loaded data outlive
                    // a configuration change.
                    viewModel = new ViewModelProvider(this).get(ExpenseChartViewModel.class);

                    // Only a healthy singleton provides a vehicle; otherwise nothing is
                    // initialised, observed or loaded, and the charts stay empty while the menu is
                    // still added.
                    applicationSingleton.checkForHealthySingleton(mActivity);

                    if (applicationSingleton.isHealthy()) {
                        Vehicle selectedVehicle = applicationSingleton.getSelectedVehicle();
                        viewModel.init(selectedVehicle);

                        initGUI();
                        observeViewModel();
                        loadChartData();
                        Common.hideKeyboard(mActivity);
                    }

                    // Tied to the view lifecycle and limited to RESUMED, so the menu items exist
                    // only while this view is resumed and are removed when the view is destroyed.
                    requireActivity().addMenuProvider(
                            this,
                            getViewLifecycleOwner(),
                            Lifecycle.State.RESUMED
                    );

                    return root;
                }
            }
        }

        // viewId still holds the id of the first lookup that returned null, so the message names
        // the view that was missing from the layout.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        return null;
    }

    private void initGUI() {
        callback.enableDrawerIndicator(false);
        Common.hideKeyboard(mActivity);
    }

    /**
     * All three streams are observed whatever chartNo is. Each handler ignores null, and observing
     * with the view lifecycle owner stops delivery once the view is destroyed.
     */
    private void observeViewModel() {
        viewModel.getFuelConsumptionData().observe(getViewLifecycleOwner(), this::handleFuelConsumptionData);
        viewModel.getFuelPriceData().observe(getViewLifecycleOwner(), this::handleFuelPriceData);
        viewModel.getMonthlyExpenseData().observe(getViewLifecycleOwner(), this::handleMonthlyExpenseData);
    }

    /**
     * Each chart is styled before its data is requested, so rendering applies data on top of the
     * finished appearance; an unknown chartNo does neither.
     */
    private void loadChartData() {
        switch (chartNo) {
            case 0:
                setupBarChartAppearance();
                // Passes the singleton's boolean array, the same one the filter dialog edits, so
                // the bar chart reflects the current selection.
                viewModel.loadMonthlyExpenseData(applicationSingleton.getSelectedExpenseBarChartFilterItems());
                break;

            case 1:
                setupFuelConsumptionChartAppearance();
                viewModel.loadFuelConsumptionData();
                break;

            case 2:
                setupFuelPriceChartAppearance();
                viewModel.loadFuelPriceData();
                break;
        }
    }

    /**
     * Builds one label per ExpenseType by indexing ExpenseTypeArray with the enum ordinal, so that
     * array must have at least as many entries as the enum, in the same order.
     */
    private void performFilterClick() {
        List<CharSequence> charSequences = new ArrayList<>();

        for (ExpenseType expenseType : ExpenseType.values()) {
            charSequences.add(getResources().getStringArray(ArrayRes.ExpenseTypeArray)[expenseType.ordinal()]);
        }

        CharSequence[] items = charSequences.toArray(new CharSequence[0]);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(StringResources.expense_list_filter_criteria_popup_title));
        // The checked-state array is the singleton's own array, and the listener writes each
        // toggle straight into it, so the choice is kept whichever button closes the dialog.
        builder.setMultiChoiceItems(items, applicationSingleton.getSelectedExpenseBarChartFilterItems(),
                (DialogInterface.OnMultiChoiceClickListener) (dialog, which, isChecked) -> {
                    applicationSingleton.getSelectedExpenseBarChartFilterItems()[which] = isChecked;
                });
        builder.setPositiveButton(getString(StringResources.general_button_ok),
                (DialogInterface.OnClickListener) (dialog, which) -> {
                    // OK asks the host to show the expense chart screen again, which rebuilds it
                    // and reloads the data with the updated filter flags.
                    if (chartNo == 0) {
                        callback.changeScreenAction(ScreenCode.ExpenseChart);
                    }
                });
        builder.setNegativeButton(getString(StringResources.general_button_cancel), null);

        builder.create().show();
    }

    private void performSaveClick() {
        // Millisecond timestamp in the name, for example mve-<millis>.png, keeps successive
        // exports from overwriting each other.
        String fileName = "mve-" + System.currentTimeMillis() + ".png";
        boolean saved = saveChartToGallery(fileName);
        if (saved) {
            // On success the toast shows the saved file name; any failure falls back to a short
            // generic message.
            Common.showToastLong(fileName, mActivity);
        } else {
            Common.showToastShort(StringResources.statistics_chart_save_failed, mActivity);
        }
    }

    private void performShareClick() {
        String fileName = "mve-" + System.currentTimeMillis() + ".png";
        try {
            // Returns null when there is no chart bitmap, which leads to the failure toast below.
            File file = saveChartToShareFile(fileName);
            if (file != null && file.exists()) {
                ShareCompat.IntentBuilder shareIntent = new ShareCompat.IntentBuilder(mActivity);
                // The authority, package name plus ".provider", must match a FileProvider declared
                // by the app whose paths include the cache "charts" folder; otherwise
                // getUriForFile throws IllegalArgumentException, which is not caught here.
                Uri uri = FileProvider.getUriForFile(
                        mActivity,
                        mActivity.getApplicationContext().getPackageName() + ".provider",
                        file
                );
                shareIntent.setStream(uri);
                // Derived from the .png extension, giving image/png.
                String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                // The receiving app gets read access to the content URI only through this grant
                // flag.
                shareIntent.getIntent().setType(mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.startChooser();
                return;
            }
        } catch (IOException e) {
            Log.e(TAG, "performShareClick: failed to prepare chart for sharing", e);
        }
        // Reached when there is no chart, when the file is missing or when writing it threw
        // IOException.
        Common.showToastShort(StringResources.statistics_chart_share_failed, mActivity);
    }

    private boolean saveChartToGallery(String fileName) {
        Bitmap chartBitmap = getSelectedChartBitmap();
        if (chartBitmap == null || mActivity == null) {
            return false;
        }

        try {
            // From Android Q the image goes through MediaStore with RELATIVE_PATH, which needs API
            // 29; older versions write the file into public DCIM directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return saveBitmapToMediaStore(chartBitmap, fileName);
            }
            return saveBitmapToLegacyGallery(chartBitmap, fileName);
        } catch (IOException e) {
            Log.e(TAG, "saveChartToGallery: failed to save chart", e);
            return false;
        }
    }

    private File saveChartToShareFile(String fileName) throws IOException {
        Bitmap chartBitmap = getSelectedChartBitmap();
        if (chartBitmap == null || mActivity == null) {
            return null;
        }

        // Share files go to a "charts" folder in the app cache.
        File cacheDir = new File(mActivity.getCacheDir(), "charts");
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("Unable to create cache dir: " + cacheDir.getAbsolutePath());
        }

        File file = new File(cacheDir, fileName);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // The quality value 100 does not affect PNG, which is lossless; a false return from
            // compress is turned into an IOException so the caller shows the failure toast.
            if (!chartBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IOException("Bitmap compression returned false");
            }
            outputStream.flush();
        }
        return file;
    }

    /**
     * The bar chart serves chart 0 and the line chart serves 1 and 2. getChartBitmap draws the
     * chart's current state into a new bitmap, so an unrendered or empty chart is captured as
     * shown.
     */
    private Bitmap getSelectedChartBitmap() {
        Chart<?> chart = null;
        switch (chartNo) {
            case 0:
                if (binding != null) {
                    chart = binding.barChart;
                }
                break;
            case 1:
            case 2:
                if (binding != null) {
                    chart = binding.lineChart;
                }
                break;
        }
        return chart != null ? chart.getChartBitmap() : null;
    }

    private boolean saveBitmapToMediaStore(Bitmap bitmap, String fileName) throws IOException {
        if (mActivity == null) {
            return false;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, CHART_EXPORT_MIME_TYPE);
        values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + CHART_EXPORT_FOLDER
        );
        // IS_PENDING 1 keeps the new entry hidden from other apps until the bytes are written and
        // the flag is cleared below.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        // insert returns null when the row cannot be created, which is reported as a plain false.
        Uri uri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }

        try (OutputStream outputStream = mActivity.getContentResolver().openOutputStream(uri)) {
            if (outputStream == null) {
                throw new IOException("OutputStream is null for uri: " + uri);
            }
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IOException("Bitmap compression returned false");
            }
            outputStream.flush();
        } catch (IOException e) {
            // Deletes the half-written row so no empty image entry remains, then rethrows so
            // saveChartToGallery logs it and returns false.
            mActivity.getContentResolver().delete(uri, null, null);
            throw e;
        }

        ContentValues updateValues = new ContentValues();
        // Clearing IS_PENDING publishes the finished image to other apps.
        updateValues.put(MediaStore.Images.Media.IS_PENDING, 0);
        mActivity.getContentResolver().update(uri, updateValues, null, null);
        return true;
    }

    private boolean saveBitmapToLegacyGallery(Bitmap bitmap, String fileName) throws IOException {
        // Despite the variable name this is the public DCIM directory, matching the MediaStore
        // RELATIVE_PATH.
        File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File albumDirectory = new File(picturesDirectory, CHART_EXPORT_FOLDER);

        if (!albumDirectory.exists() && !albumDirectory.mkdirs()) {
            return false;
        }

        File file = new File(albumDirectory, fileName);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                return false;
            }
            outputStream.flush();
        }

        // Scanning registers the new file so gallery apps can find it; no completion callback is
        // needed.
        MediaScannerConnection.scanFile(mActivity,
                new String[]{file.getAbsolutePath()},
                new String[]{CHART_EXPORT_MIME_TYPE},
                null
        );
        return true;
    }

    /**
     * Null updates are ignored, and the same holds for the two handlers below.
     */
    private void handleMonthlyExpenseData(ExpenseChartViewModel.MonthlyExpenseData data) {
        if (data == null) {
            return;
        }
        renderMonthlyExpenseChart(data);
    }

    private void handleFuelConsumptionData(ExpenseChartViewModel.FuelConsumptionData data) {
        if (data == null) {
            return;
        }
        renderFuelConsumptionChart(data);
    }

    private void handleFuelPriceData(ExpenseChartViewModel.FuelPriceData data) {
        if (data == null) {
            return;
        }
        renderFuelPriceChart(data);
    }

    private void renderMonthlyExpenseChart(ExpenseChartViewModel.MonthlyExpenseData data) {
        // Horizontal limit line at the monthly charges value. Existing limit lines are removed
        // first so repeated updates do not stack lines.
        LimitLine ll = new LimitLine(data.getMonthlyCharges());
        ll.setLineColor(Common.getCustomThemeColor(mActivity, AttrIds2.theme_dependent_color_accent));
        ll.setTextSize(11f);
        ll.setLineWidth(2);
        ll.enableDashedLine(20f, 5f, 3f);
        binding.barChart.getAxisLeft().removeAllLimitLines();
        binding.barChart.getAxisLeft().addLimitLine(ll);

        if (!data.hasData()) {
            binding.barChart.clear();
            return;
        }

        List<float[]> yValues = data.getYValues();
        Map<Integer, String> xValueMap = data.getXLabels();
        List<String> names = new ArrayList<>();

        // Names starting with "FUEL:" carry a fuel type index after the 5-character prefix; for
        // example "FUEL:1" becomes the second FuelTypeArray entry. Other names are shown
        // unchanged, and a non-numeric suffix throws NumberFormatException.
        for (String val : data.getYNames()) {
            if (val.startsWith("FUEL:")) {
                int fuelType = Integer.parseInt(val.substring(5));
                names.add(getResources().getStringArray(ArrayRes.FuelTypeArray)[fuelType]);
            } else {
                names.add(val);
            }
        }

        List<BarEntry> entries = new ArrayList<>();
        // Entry i holds a stacked bar whose segments are the float array for that position.
        for (int i = 0; i < yValues.size(); i++) {
            entries.add(new BarEntry(i, yValues.get(i)));
        }

        // The number of bar colours equals the size of the last-record map, or 0 when it is null.
        int maxValues = data.getLastRecordMap() != null ? data.getLastRecordMap().size() : 0;

        // Reverses the order and moves each x to size minus x. For 3 entries at x 0,1,2 the
        // reversed list becomes x 1,2,3, so the first entry is drawn at the right edge and
        // positions start at 1.
        List<BarEntry> reversedEntries = Lists.reverse(entries).stream()
                .map(entry -> new BarEntry(entries.size() - entry.getX(), entry.getYVals()))
                .collect(Collectors.toList());

        BarDataSet set = new BarDataSet(reversedEntries, "");
        set.setColors(getColors(maxValues));
        set.setValueTextColor(getChartTextColor());

        // Several names label the stack segments; a single name becomes the set label; with none
        // the label stays empty.
        if (names.size() > 1) {
            set.setStackLabels(names.toArray(new String[0]));
        } else if (names.size() == 1) {
            set.setLabel(names.get(0));
        }

        set.setValueFormatter(new BarValueFormatter(set));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        BarData chartData = new BarData(dataSets);
        chartData.setValueTextColor(getChartTextColor());
        chartData.setValueTextSize(10);

        binding.barChart.setData(chartData);
        binding.barChart.getXAxis().setDrawLabels(true);
        binding.barChart.getXAxis().setValueFormatter(new MonthlyLabelFormatter(xValueMap));
        // At most 8 x-axis labels; false lets the library place them instead of forcing the exact
        // count.
        binding.barChart.getXAxis().setLabelCount(Math.min(xValueMap.size(), 8), false);

        Legend l = binding.barChart.getLegend();
        l.setEnabled(true);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextColor(getChartTextColor());
        l.setWordWrapEnabled(true);

        binding.barChart.invalidate();
    }

    private void renderFuelConsumptionChart(ExpenseChartViewModel.FuelConsumptionData data) {
        // Without data the chart is only redrawn, and no new data set is built.
        if (!data.hasData()) {
            binding.lineChart.invalidate();
            return;
        }

        Vehicle vehicle = viewModel.getVehicle();
        Map<FuelType, List<ExpenseChartViewModel.ConsumptionPoint>> fuelTypeArrayListMap = data.getPointsByFuelType();
        List<String> xValues = data.getXLabels();
        // The smallest value becomes the axis minimum so the lines use the full height; null falls
        // back to 0.
        Float minAvgConsumption = data.getMinValue();

        if (minAvgConsumption != null) {
            binding.lineChart.getAxisLeft().setAxisMinimum(minAvgConsumption);
        } else {
            binding.lineChart.getAxisLeft().setAxisMinimum(0);
        }

        // A null or non-positive minimum stops here after setting the axis, so no line is drawn in
        // that case.
        if (minAvgConsumption == null || minAvgConsumption <= 0) {
            binding.lineChart.invalidate();
            return;
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // One line per configured fuel type: accent colour for the first, green for the second.
        // Other counts add no data set, and a fuel type with no points in the map is skipped by
        // addLineDataSet.
        switch (vehicle.getFuelTypeCount()) {
            case 1:
                addLineDataSet(dataSets, fuelTypeArrayListMap.get(vehicle.getFuelType()),
                        getResources().getStringArray(ArrayRes.FuelTypeArray)[vehicle.getFuelType().ordinal()],
                        Common.getCustomThemeColor(mActivity, AttrIds2.theme_dependent_color_accent));
                break;

            case 2:
                addLineDataSet(dataSets, fuelTypeArrayListMap.get(vehicle.getFuelType()),
                        getResources().getStringArray(ArrayRes.FuelTypeArray)[vehicle.getFuelType().ordinal()],
                        Common.getCustomThemeColor(mActivity, AttrIds2.theme_dependent_color_accent));
                addLineDataSet(dataSets, fuelTypeArrayListMap.get(vehicle.getFuelType2()),
                        getResources().getStringArray(ArrayRes.FuelTypeArray)[vehicle.getFuelType2().ordinal()],
                        Common.getCustomThemeColor(mActivity, AttrIds2.theme_dependent_color_green));
                break;
        }

        LineData chartData = new LineData(dataSets);
        chartData.setDrawValues(true);
        chartData.setValueTextColor(getChartTextColor());

        chartData.setValueFormatter(new FuelValueFormatter());

        binding.lineChart.setData(chartData);
        // The x-axis labels come from the list in the same data object as the points.
        binding.lineChart.getXAxis().setValueFormatter(new StringListAxisFormatter(xValues));
        binding.lineChart.getXAxis().setLabelCount(Math.min(xValues.size(), 8), false);
        binding.lineChart.invalidate();
    }

    private void renderFuelPriceChart(ExpenseChartViewModel.FuelPriceData data) {
        if (!data.hasData()) {
            binding.lineChart.invalidate();
            return;
        }

        // The fuel price chart follows the same steps as fuel consumption, but its x labels come
        // from a map and its points are mirrored against the label count.
        Vehicle vehicle = viewModel.getVehicle();

        Map<FuelType, List<ExpenseChartViewModel.ConsumptionPoint>> fuelTypeArrayListMap = data.getPointsByFuelType();
        Map<Integer, String> xValues = data.getXLabels();
        Float minAvgConsumption = data.getMinValue();

        if (minAvgConsumption != null) {
            binding.lineChart.getAxisLeft().setAxisMinimum(minAvgConsumption);
        } else {
            binding.lineChart.getAxisLeft().setAxisMinimum(0);
        }

        if (minAvgConsumption == null || minAvgConsumption <= 0) {
            binding.lineChart.invalidate();
            return;
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        switch (vehicle.getFuelTypeCount()) {
            case 1:
                // The number of x labels is the base used to mirror each point's x position.
                addFuelPriceDataSet(dataSets, fuelTypeArrayListMap.get(vehicle.getFuelType()), xValues.size(),
                        getResources().getStringArray(ArrayRes.FuelTypeArray)[vehicle.getFuelType().ordinal()],
                        Common.getCustomThemeColor(mActivity, AttrIds2.theme_dependent_color_accent));
                break;

            case 2:
                addFuelPriceDataSet(dataSets, fuelTypeArrayListMap.get(vehicle.getFuelType()), xValues.size(),
                        getResources().getStringArray(ArrayRes.FuelTypeArray)[vehicle.getFuelType().ordinal()],
                        Common.getCustomThemeColor(mActivity, AttrIds2.theme_dependent_color_accent));
                addFuelPriceDataSet(dataSets, fuelTypeArrayListMap.get(vehicle.getFuelType2()), xValues.size(),
                        getResources().getStringArray(ArrayRes.FuelTypeArray)[vehicle.getFuelType2().ordinal()],
                        Common.getCustomThemeColor(mActivity, AttrIds2.theme_dependent_color_green));
                break;
        }

        LineData chartData = new LineData(dataSets);
        chartData.setDrawValues(true);
        chartData.setValueTextColor(getChartTextColor());

        // Plotted values are passed through TwoDecimalValueFormatter.
        chartData.setValueFormatter(new TwoDecimalValueFormatter());

        binding.lineChart.setData(chartData);
        binding.lineChart.getXAxis().setDrawLabels(true);
        binding.lineChart.getXAxis().setValueFormatter(new FuelPriceLabelFormatter(xValues));
        binding.lineChart.getXAxis().setLabelCount(Math.min(xValues.size(), 8), false);
        binding.lineChart.invalidate();
    }

    /**
     * A null or empty point list adds no data set, so that fuel type gets neither a line nor a
     * legend entry.
     */
    private void addLineDataSet(List<ILineDataSet> dataSets,
                               List<ExpenseChartViewModel.ConsumptionPoint> points, String label, int color) {
        if (points == null || points.isEmpty()) {
            return;
        }

        // Each point's x and value map directly to an entry.
        List<Entry> valueSet1 = points.stream()
                .map(point -> new Entry(point.x(), point.value()))
                .collect(Collectors.toList());

        LineDataSet set1 = new LineDataSet(valueSet1, label);
        set1.setDrawValues(true);
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(true);
        set1.setValueTextColor(getChartTextColor());
        set1.setColors(new int[]{color});
        dataSets.add(set1);
    }

    private void addFuelPriceDataSet(List<ILineDataSet> dataSets,
                                    List<ExpenseChartViewModel.ConsumptionPoint> points, int labelCount, String label, int color) {
        if (points == null || points.isEmpty()) {
            return;
        }

        // Reverses the points, then mirrors x as labelCount minus x. With labelCount 5 and points
        // at x 0,1,2, the reversed list becomes x 3,4,5, which is ascending again as the line
        // chart needs.
        List<Entry> valueSet1 = Lists.reverse(points.stream()
                        .map(point -> new Entry(point.x(), point.value()))
                        .collect(Collectors.toList()))
                .stream()
                .map(entry -> new Entry(labelCount - entry.getX(), entry.getY()))
                .collect(Collectors.toList());

        LineDataSet set1 = new LineDataSet(valueSet1, label);
        set1.setDrawValues(true);
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(true);
        set1.setValueTextColor(getChartTextColor());
        set1.setColors(new int[]{color});
        // Bound to the left axis, the only one enabled on this chart.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSets.add(set1);
    }

    /**
     * Styles the shared line chart for consumption; setupFuelPriceChartAppearance differs only in
     * the ChartValueFormatter argument.
     */
    private void setupFuelConsumptionChartAppearance() {
        binding.lineChart.setVisibility(View.VISIBLE);
        binding.lineChart.setBackgroundColor(getChartBackgroundColor());
        binding.lineChart.setNoDataText(getString(StringResources.statistics_no_data_for_chart));
        binding.lineChart.setNoDataTextColor(getChartTextColor());
        binding.lineChart.setGridBackgroundColor(prefService.isDarkTheme() ? Color.DKGRAY : Color.LTGRAY);

        binding.lineChart.getAxisLeft().setTextColor(getChartTextColor());
        binding.lineChart.getAxisLeft().setValueFormatter(new ChartValueFormatter(0));
        binding.lineChart.getAxisRight().setEnabled(false);
        binding.lineChart.getXAxis().setTextColor(getChartTextColor());

        // Value labels are drawn only while fewer than this many entries are visible.
        binding.lineChart.setMaxVisibleValueCount(15);
        binding.lineChart.setDrawMarkers(false);
        binding.lineChart.setDrawGridBackground(false);

        Description description = new Description();
        // An empty description removes the chart's default description label.
        description.setText("");
        binding.lineChart.setDescription(description);

        Legend l = binding.lineChart.getLegend();
        l.setEnabled(true);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextColor(getChartTextColor());
    }

    private void setupFuelPriceChartAppearance() {
        binding.lineChart.setVisibility(View.VISIBLE);
        binding.lineChart.setBackgroundColor(getChartBackgroundColor());
        binding.lineChart.setNoDataText(getString(StringResources.statistics_no_data_for_chart));
        binding.lineChart.setNoDataTextColor(getChartTextColor());
        binding.lineChart.setGridBackgroundColor(prefService.isDarkTheme() ? Color.DKGRAY : Color.LTGRAY);

        binding.lineChart.getAxisLeft().setTextColor(getChartTextColor());
        binding.lineChart.setMaxVisibleValueCount(15);
        binding.lineChart.getAxisLeft().setValueFormatter(new ChartValueFormatter(1));
        binding.lineChart.getAxisRight().setEnabled(false);
        binding.lineChart.getXAxis().setTextColor(getChartTextColor());

        binding.lineChart.setDrawMarkers(false);
        binding.lineChart.setDrawGridBackground(false);

        Description description = new Description();
        description.setText("");
        binding.lineChart.setDescription(description);

        Legend l = binding.lineChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextColor(getChartTextColor());
    }

    /**
     * Styles the bar chart; the legend is set up later in renderMonthlyExpenseChart because it
     * depends on the stack labels.
     */
    private void setupBarChartAppearance() {
        binding.barChart.setVisibility(View.VISIBLE);
        binding.barChart.setBackgroundColor(getChartBackgroundColor());
        binding.barChart.setNoDataText(getString(StringResources.statistics_no_data_for_chart));
        binding.barChart.setNoDataTextColor(getChartTextColor());

        binding.barChart.setDrawMarkers(false);
        binding.barChart.setDrawGridBackground(false);
        // Values are drawn inside the bars rather than above them.
        binding.barChart.setDrawValueAboveBar(false);

        binding.barChart.getAxisLeft().setTextColor(getChartTextColor());
        // Bars start from 0 on the left axis, unlike the line charts, whose minimum follows the
        // data.
        binding.barChart.getAxisLeft().setAxisMinimum(0f);
        binding.barChart.getAxisRight().setEnabled(false);
        binding.barChart.getXAxis().setTextColor(getChartTextColor());
        // Widens the x range by half a bar at each end so the outer bars are not cut off.
        binding.barChart.setFitBars(true);
        binding.barChart.setMaxVisibleValueCount(12);

        Description description = new Description();
        description.setText("");
        binding.barChart.setDescription(description);
    }

    /**
     * Card colour from the current theme, so the chart matches the surrounding cards.
     */
    private int getChartBackgroundColor() {
        return Common.getCustomThemeColor(mActivity, AttrIds2.theme_dependent_color_card);
    }

    /**
     * White text on the dark theme and black otherwise; it is used for axes, values and legends.
     */
    private int getChartTextColor() {
        return prefService.isDarkTheme() ? Color.WHITE : Color.BLACK;
    }

    /**
     * Takes the first count colours of the template set, one per stack segment; a count of 0 gives
     * an empty array.
     */
    private int[] getColors(int count) {
        int[] colors = new int[count];

        for (int i = 0; i < count; i++) {
            colors[i] = Common.getColorTemplateSet().get(i);
        }

        return colors;
    }

}
