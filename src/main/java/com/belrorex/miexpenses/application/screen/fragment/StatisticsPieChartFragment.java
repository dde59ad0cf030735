/*
 * Shows a pie chart of expense statistics by category for one time period. newInstance stores the
 * period, as its enum ordinal, and a dates string in the arguments, and onCreateView reads them
 * back. onCreateView then checks that the chart and layout views exist, updates the shared
 * ApplicationSingleton, and, only if that singleton reports healthy, gets and initializes the view
 * model before drawing. Drawing needs a fixed order: onAttach must have set mActivity and the
 * callback, and viewModel.init must run before populatePieChart, because addChartData reads the
 * records. Text colours follow the dark-theme preference, and the options menu is cleared while
 * the view is resumed.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import androidx.lifecycle.Lifecycle;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment;
import com.github.mikephil.charting.components.Legend.LegendOrientation;
import com.github.mikephil.charting.components.Legend.LegendVerticalAlignment;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.screen.common.StatisticsRecord;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.application.viewmodel.StatisticsPieChartViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.LayoutResources;
import unnamed.ThrowUtil;
import unnamed.StringResources;
import unnamed.ViewFinder;
import unnamed.BaseFragment;
import unnamed.MultiCallbackHandler;
import unnamed.FragmentStatisticsPieChartBinding;
import unnamed.IdRes;
import unnamed.ArrayRes;
import androidx.lifecycle.ViewModelProvider;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import androidx.core.view.MenuProvider;

public class StatisticsPieChartFragment extends BaseFragment implements MenuProvider {

	/**
	 * Used as the chart description; each case of the switch in createChart overwrites it, so a
	 * period with no case keeps this initial text.
	 */
	private String descriptionText = "myNewChartImage";
	private Statistics timePeriod;
	private String dates;
	private StatisticsPieChartViewModel viewModel;
	private FragmentActivity mActivity;
	private MainScreenCallback mMainScreenCallback;
	private FragmentStatisticsPieChartBinding binding;
	
	@Inject
	ApplicationSingleton ss;
	@Inject
	PreferenceService prefService;
	
	private static final String ARGUMENT_TIME_PERIOD = "arg_time_period";
	private static final String ARGUMENT_DATES = "arg_dates";
	

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Kept so the window and keyboard can be reached; onDetach sets it back to null.
		mActivity = (FragmentActivity) context;
		try {
			// initGUI calls this interface; a host that lacks it fails here with
			// ClassCastException.
			mMainScreenCallback = (MainScreenCallback) context;
		} catch (ClassCastException e) {
			// The message names the host context that does not implement the callback.
			ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View view = inflater.inflate(LayoutResources.fragment_statistics_pie_chart, container, false);
		// id of the view being looked up, reported if it is missing
		int viewId = IdRes.chart;
		PieChart chart = (PieChart) ViewFinder.findChildViewById(viewId, view);
		if (chart != null) {
			// The layout root is cast directly, so the layout's top element must be a
			// CoordinatorLayout.
			CoordinatorLayout rootLayout = (CoordinatorLayout) view;
			viewId = IdRes.expenseChartLayout;
			// The layout is only checked for presence; the binding does not keep it.
			if ((RelativeLayout) ViewFinder.findChildViewById(viewId, view) != null) {
				binding = new FragmentStatisticsPieChartBinding(rootLayout, chart);
				// Keeps the soft keyboard hidden while this screen is shown.
				mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

				ss.setScreenCode(ScreenCode.StatisticsPieChart);
				Bundle args = getArguments();
				// A missing argument falls back to ordinal 0, the first Statistics constant; an
				// ordinal outside the enum throws ArrayIndexOutOfBoundsException.
				timePeriod = Statistics.values()[args != null ? args.getInt(ARGUMENT_TIME_PERIOD, 0) : 0];
				// Bundle.getString returns the default when the key is absent or holds null, so
				// dates is never null here.
				dates = args != null ? args.getString(ARGUMENT_DATES, "") : "";
				ss.setReload(false);
				
				// Tied to the view lifecycle, so the provider is active only while the view is
				// RESUMED and is removed when the view is destroyed.
				requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
				ss.checkForHealthySingleton(mActivity);
				// When the singleton is not healthy, the root is still returned, but nothing is
				// drawn and viewModel stays null.
				if (ss.isHealthy()) {
					// Gets the view model from this fragment's own store under a key made of a
					// fixed prefix and the class's qualified name, so later calls in the same
					// store return the same instance.
					ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
							getDefaultViewModelCreationExtras());
					KClass modelClass = Reflection.getOrCreateKotlinClass(StatisticsPieChartViewModel.class);
					String className = modelClass.getQualifiedName();
					// Kotlin reports no qualified name for local and anonymous classes, and the
					// key cannot be built without one.
					if (className == null) {
						ThrowUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
						return null;
					}
					viewModel = (StatisticsPieChartViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className),
							modelClass);
					// Must come before populatePieChart, which reads the records this loads.
					viewModel.init(ss.getUser(), ss.getCurrencyMapID());
					initGUI();
					populatePieChart();
					setAllListeners();
					Common.hideKeyboard(mActivity);
				}

				return rootLayout;
			}
		}
		// Reached when either lookup fails; for example, if the chart exists but the layout does
		// not, viewId holds the layout id.
		ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
		return null;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// After detach, accessActivity returns null.
		mActivity = null;
	}

	// Static accessors to the fragment's private state
	public static FragmentActivity accessActivity(StatisticsPieChartFragment fragment) {
		return fragment.mActivity;
	}

	/**
	 * Returns null until onCreateView has taken the healthy path.
	 */
	public static StatisticsPieChartViewModel accessViewModel(StatisticsPieChartFragment fragment) {
		return fragment.viewModel;
	}

	/**
	 * Lets code outside the class get a record's display name, as the private helper gives it.
	 */
	public static String accessExpenseCategoryName(StatisticsPieChartFragment fragment, StatisticsRecord record) {
		return fragment.getExpenseCategoryNameByTypeAndFuel(record);
	}

	private void initGUI() {
		mMainScreenCallback.enableDrawerIndicator(false);
		Common.hideKeyboard(mActivity);
	}
	
	private void setAllListeners() {
		binding.chart.setOnChartValueSelectedListener(new MultiCallbackHandler(this));
	}
	
	/**
	 * The period is stored by ordinal and read back through Statistics.values(), so both sides
	 * depend on the enum's declared order.
	 */
	public static StatisticsPieChartFragment newInstance(Statistics period, String dates) {
		StatisticsPieChartFragment fragment = new StatisticsPieChartFragment();
		Bundle args = new Bundle();
		args.putInt(ARGUMENT_TIME_PERIOD, period.ordinal());
		args.putString(ARGUMENT_DATES, dates);
		fragment.setArguments(args);
		return fragment;
	}
	
	private void populatePieChart() {
		createChart();
		binding.chart.invalidate();	//redraw
	}
	
	private void createChart() {
		// Slices and values are shown as shares of the total of the entries that were added, not
		// as the raw record percents.
		binding.chart.setUsePercentValues(true);
		binding.chart.setDrawCenterText(false);
		binding.chart.setDrawEntryLabels(false);
		
		
		// Each case builds "label (dates)"; for example, with dates "abc" the current-month case
		// gives the current-month label followed by " (abc)".
		switch(timePeriod) {
		case STATISTICS_3_MONTHS:
			descriptionText = new StringBuilder(getString(StringResources.statistics_3_months)).append(" (").append(dates).append(")").toString();
			break;
		case STATISTICS_ALL_TIME:
			descriptionText = new StringBuilder(getString(StringResources.statistics_all_time)).append(" (").append(dates).append(")").toString();
			break;
		case STATISTICS_CURRENT_MONTH:
			descriptionText = new StringBuilder(getString(StringResources.statistics_current_month)).append(" (").append(dates).append(")").toString();
			break;
		case STATISTICS_PREVIOUS_MONTH:
			descriptionText = new StringBuilder(getString(StringResources.statistics_previous_month)).append(" (").append(dates).append(")").toString();
			break;
		case STATISTICS_YEAR:
			descriptionText = new StringBuilder(getString(StringResources.statistics_year)).append(" (").append(dates).append(")").toString();
			break;
		}
		Description desc = new Description();
		desc.setTextColor(getChartTextColor());
		desc.setText(descriptionText);
		binding.chart.setDescription(desc);
		binding.chart.setNoDataText(getString(StringResources.statistics_no_data_for_chart));// this
																				// message
																				// is
																				// shown
																				// if
																				// the
																				// Entry
																				// list
																				// of
																				// the
																				// passed
																				// dataset
																				// is
																				// empty
		binding.chart.setDrawHoleEnabled(true); // draws the circle in the middle
		// Both radii are percentages of the pie radius, so with equal values of 10 the transparent
		// ring lines up with the hole.
		binding.chart.setHoleRadius(10f);     // the width of the circle
		binding.chart.setDrawRoundedSlices(true);
		binding.chart.setDrawSlicesUnderHole(true);
		binding.chart.setTransparentCircleRadius(10f);
		binding.chart.setRotationAngle(0);    // initial slice tilting
		binding.chart.setRotationEnabled(true); // rotating the pie
		// If this sets no data, the chart shows the no-data text set above.
		addChartData();
		Legend l = binding.chart.getLegend();
		l.setVerticalAlignment(LegendVerticalAlignment.TOP);
		l.setHorizontalAlignment(LegendHorizontalAlignment.LEFT);
		l.setOrientation(LegendOrientation.VERTICAL);
		l.setXEntrySpace(7f);
		l.setYEntrySpace(5f);
		l.setTextColor(getChartTextColor());
	}
	
	private void addChartData() {
		// NOTE: The order of the entries when being added to the entries array determines their position around the center of
		// the chart.
		List<StatisticsRecord> records = viewModel.getStatisticsRecordsValue();
		// For a null or empty list no data is set, and the no-data text stays visible.
		if (!Equality.isEmptyOrNull(records)) {
			List<PieEntry> entries = new ArrayList<>();
			int i = 0;
			double sumOfAllValues = 0;
			for (StatisticsRecord record : records) {
				// Records under 1 percent are dropped and the rest are renormalized. For example,
				// 60, 39.5 and 0.5 give two slices of about 60.3 and 39.7 percent.
				if (record.getPercent() >= 1) {
						// i is stored as the entry's data object and counts only the kept entries,
						// so the kept entries are numbered 0 to n-1 in list order.
						entries.add(new PieEntry((float) record.getPercent(),
								getExpenseCategoryNameByTypeAndFuel(record), i));
						sumOfAllValues += record.getPercent();
						i++;
				}
			}
			// Every kept entry adds at least 1, so this is false only when all records fell under
			// 1 percent.
			if (sumOfAllValues > 0) {
				PieDataSet dataSet = new PieDataSet(entries, null);
				dataSet.setSliceSpace(0f);     // no spacing between slices
				dataSet.setSelectionShift(7f);        // space between the "unselected" pie and the "selected" one, which
				// pops out to the side when you tapp on it
				dataSet.setValueTextColor(getChartTextColor()); // the color of the values around the pie
				// When there are more slices than colours, the data set reuses the colours in
				// turn.
				dataSet.setColors(Common.getColorTemplateSet());
				PieData data = new PieData(dataSet);
				data.setDataSet(dataSet);
				data.setDrawValues(true);
				// Adds a percent sign to the values, which are already percentages because of
				// setUsePercentValues.
				data.setValueFormatter(new PercentFormatter());
				data.setHighlightEnabled(true);
				data.setValueTextSize(11f);
				data.setValueTextColor(getChartTextColor());
				binding.chart.setData(data);
			}
		}
	}
	
	private String getExpenseCategoryNameByTypeAndFuel(StatisticsRecord record) {
		String typeName;
		// Fuel records are named by their fuel type and all others by their expense type; each
		// string array must follow its enum's order and have an entry for every ordinal.
		if (ExpenseType.Fuel.equals(record.getExpenseType())) {
			int ordinal = record.getFuelType().ordinal();
			typeName = this.getResources().getStringArray(ArrayRes.FuelTypeArray)[ordinal];
		} else {
			int ordinal = record.getExpenseType().ordinal();
			typeName = this.getResources().getStringArray(ArrayRes.ExpenseTypeArray)[ordinal];
		}
		return typeName;
	}
	
	private int getChartTextColor() {
		// White text on the dark theme and black otherwise, used for the description, the legend
		// and the values.
		return prefService.isDarkTheme() ? Color.WHITE : Color.BLACK;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPrepareMenu(@NonNull Menu menu) {
		//nothing
	}

	@Override
	public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
		// Removes any menu items while this screen is resumed.
		menu.clear();
	}

	@Override
	public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
		// Returning false leaves each item unhandled, so other handlers still get it.
		return false;
	}

	@Override
	public void onMenuClosed(@NonNull Menu menu) {
		//no action
	}
}
