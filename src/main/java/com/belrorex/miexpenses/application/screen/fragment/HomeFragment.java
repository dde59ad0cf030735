/*
 * Drives the home screen: a vehicle picker, a statistics summary for the selected period, a
 * per-category list, and a notification badge in the toolbar. onAttach captures the host activity
 * and its MainScreenCallback, and onCreateView builds the view binding. onViewCreated then
 * registers the menu and runs init, which creates a fragment-scoped HomeViewModel, sets the
 * initial view state, subscribes to the model's LiveData and finally starts the model's load.
 * Observers push loading, sync, vehicle, statistics and notification data into the views, and the
 * data-load-complete event clears the reload flag and asks the callback to draw. Selection, reload
 * flag and last reload time live in the shared ApplicationSingleton `ss`, which other screens also
 * read.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.screen.WelcomeScreen;
import com.belrorex.miexpenses.application.screen.adapter.StatisticsAdapter;
import com.belrorex.miexpenses.application.screen.adapter.VehicleSpinnerAdapter;
import com.belrorex.miexpenses.application.screen.common.NotificationsRecord;
import com.belrorex.miexpenses.application.screen.common.StatisticsRecord;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.application.viewmodel.HomeViewModel;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.UserDao;

import java.time.Instant;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.ColorResources;
import unnamed.FragmentHomeBinding;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.MenuRes;
import unnamed.SpinnerItemListener;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;

public class HomeFragment extends BaseFragment implements MenuProvider
{
	private static final String TAG = HomeFragment.class.getSimpleName();
	/**
	 * Minimum number of seconds between two manual reloads from the toolbar action.
	 */
	private final static int RELOAD_TIMEOUT = 10;
	private FragmentHomeBinding binding;
	private FragmentActivity mActivity;
	/**
	 * Starts as a fresh record rather than null, so drawNotificationCount can read counts before
	 * the model has emitted anything.
	 */
	private NotificationsRecord mNotificationsRecord = new NotificationsRecord();
	/**
	 * Host activity seen through its callback interface; used for navigation, drawer state and
	 * redraw requests.
	 */
	private MainScreenCallback callback;
	/**
	 * True from the moment a selection restore is queued in populateVehicleSpinner until
	 * restoreSpinnerSelection runs; exposed through isSpinnerInitializing.
	 */
	private boolean spinnerInitializing = false;
	private HomeViewModel viewModel;
	private AlertDialog remoteDataLoadProgressDialog;
	/**
	 * Message view inside the current loading dialog; non-null only between
	 * showRemoteDataLoadDialog and hideRemoteDataLoadDialog.
	 */
	private TextView remoteDataLoadMessageView;

	/**
	 * Injected dependencies; most are not used here directly but are passed on to the spinner and
	 * statistics adapters.
	 */
	@Inject
	ConverterService sysConverter;
	@Inject
	PreferenceService prefService;
	@Inject
	ApplicationSingleton ss;
	@Inject
	VehicleRepository vehicleRepository;
	@Inject
	ShareRepository shareRepository;
	@Inject
	UserService userService;
	@Inject
	CalculateServiceFactory calculateServiceFactory;
	@Inject
	UserDao userDao;
	@Inject
	ExpenseCategoryDao expenseCategoryDao;

	/**
	 * The host must be a FragmentActivity that implements MainScreenCallback. A failed callback
	 * cast is rethrown through ThrowUtil with a message naming the context.
	 */
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// This cast sits outside the try, so a host that is not a FragmentActivity fails here with
		// a plain ClassCastException.
		mActivity = (FragmentActivity) context;

		try
		{
			callback = (MainScreenCallback) context;
		}
		catch (ClassCastException e)
		{
			ThrowUtil.throwClassCast(context + " must implement DataLoadCompleteListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	/**
	 * Clearing first keeps repeated invalidateOptionsMenu calls from stacking duplicate items. The
	 * badge is drawn after inflation because it looks up an item from the inflated menu.
	 */
	@Override
	public void onCreateMenu(Menu menu, MenuInflater menuInflater)
	{
		menu.clear();
		menuInflater.inflate(MenuRes.menu_home_screen, menu);
		drawNotificationCount(menu);
	}

	/**
	 * Handles only the reload action and throttles it. If the last reload was at t, a press at t+5
	 * or exactly t+10 is refused with a notice, because isAfter is strict; a press at t+11 goes
	 * ahead. The event is consumed even when refused or offline.
	 */
	@Override
	public boolean onMenuItemSelected(MenuItem menuItem)
	{
		if (menuItem.getItemId() == IdRes.main_action_reload)
		{
			if (Common.isOnline(mActivity))
			{
				if (ss.getLastHomeScreenReload() != null && !Instant.now().isAfter(ss.getLastHomeScreenReload().plusSeconds(RELOAD_TIMEOUT)))
				{
					Common.showToastShort(getString(StringResources.home_reload_notice), mActivity);
				}
				else
				{
					// The timestamp is stored before the reload starts, so a second press during a
					// slow reload is already throttled.
					ss.setLastHomeScreenReload(Instant.now());
					// While this flag is set, handleAddClick will not open the expense screen;
					// performGeneralTasks clears it once loading completes.
					ss.setReload(true);
					viewModel.reload(requireContext().getApplicationContext());
				}
			}
			else
			{
				Common.showToastLong(StringResources.general_offline_availability_warning, mActivity);
				// Offline: refresh the subtitle so it shows the offline marker.
				toggleScreenSubtitleOnlineStatus();
			}

			return true;
		}

		return false;
	}

	/**
	 * Builds the binding by hand. Every lookup records its id first, so if a view is missing the
	 * exception names that resource. Some views, such as expensesBlock and the card views, are
	 * only required to exist and are not passed into the binding.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(LayoutResources.fragment_home, container, false);
		CoordinatorLayout root = (CoordinatorLayout) rootView;
		int id;

		// Look up every view of the layout; leave the block at the first one that is missing
		missingView:
		{
			id = IdRes.currentMonthLabel;
			MaterialTextView currentMonthLabel = ViewFinder.findChildViewById(id, rootView);
			if (currentMonthLabel == null)
			{
				break missingView;
			}

			id = IdRes.expensesBlock;
			RelativeLayout expensesBlock = ViewFinder.findChildViewById(id, rootView);
			if (expensesBlock == null)
			{
				break missingView;
			}

			id = IdRes.expensesBlockCardView;
			MaterialCardView expensesBlockCardView = ViewFinder.findChildViewById(id, rootView);
			if (expensesBlockCardView == null)
			{
				break missingView;
			}

			id = IdRes.expensesListView;
			RecyclerView expensesListView = ViewFinder.findChildViewById(id, rootView);
			if (expensesListView == null)
			{
				break missingView;
			}

			id = IdRes.fab;
			FloatingActionButton fab = ViewFinder.findChildViewById(id, rootView);
			if (fab == null)
			{
				break missingView;
			}

			id = IdRes.fabFrame;
			NestedScrollView fabFrame = ViewFinder.findChildViewById(id, rootView);
			if (fabFrame == null)
			{
				break missingView;
			}

			id = IdRes.fuelRecordsTextView;
			MaterialTextView fuelRecordsTextView = ViewFinder.findChildViewById(id, rootView);
			if (fuelRecordsTextView == null)
			{
				break missingView;
			}

			id = IdRes.fuelRecordsValueTextView;
			MaterialTextView fuelRecordsValueTextView = ViewFinder.findChildViewById(id, rootView);
			if (fuelRecordsValueTextView == null)
			{
				break missingView;
			}

			id = IdRes.homeFragmentLayout;
			RelativeLayout homeFragmentLayout = ViewFinder.findChildViewById(id, rootView);
			if (homeFragmentLayout == null)
			{
				break missingView;
			}

			id = IdRes.homeProgressIndicator;
			LinearProgressIndicator homeProgressIndicator = ViewFinder.findChildViewById(id, rootView);
			if (homeProgressIndicator == null)
			{
				break missingView;
			}

			id = IdRes.noRecordsIcon;
			AppCompatImageView noRecordsIcon = ViewFinder.findChildViewById(id, rootView);
			if (noRecordsIcon == null)
			{
				break missingView;
			}

			id = IdRes.otherRecordsTextView;
			MaterialTextView otherRecordsTextView = ViewFinder.findChildViewById(id, rootView);
			if (otherRecordsTextView == null)
			{
				break missingView;
			}

			id = IdRes.otherRecordsValueTextView;
			MaterialTextView otherRecordsValueTextView = ViewFinder.findChildViewById(id, rootView);
			if (otherRecordsValueTextView == null)
			{
				break missingView;
			}

			id = IdRes.recordBlock;
			RelativeLayout recordBlock = ViewFinder.findChildViewById(id, rootView);
			if (recordBlock == null)
			{
				break missingView;
			}

			id = IdRes.recordBlockCardView;
			MaterialCardView recordBlockCardView = ViewFinder.findChildViewById(id, rootView);
			if (recordBlockCardView == null)
			{
				break missingView;
			}

			id = IdRes.syncProgressIndicator;
			LinearProgressIndicator syncProgressIndicator = ViewFinder.findChildViewById(id, rootView);
			if (syncProgressIndicator == null)
			{
				break missingView;
			}

			id = IdRes.syncProgressLayout;
			LinearLayout syncProgressLayout = ViewFinder.findChildViewById(id, rootView);
			if (syncProgressLayout == null)
			{
				break missingView;
			}

			id = IdRes.totalRecordsTextView;
			MaterialTextView totalRecordsTextView = ViewFinder.findChildViewById(id, rootView);
			if (totalRecordsTextView == null)
			{
				break missingView;
			}

			id = IdRes.totalRecordsValueTextView;
			MaterialTextView totalRecordsValueTextView = ViewFinder.findChildViewById(id, rootView);
			if (totalRecordsValueTextView == null)
			{
				break missingView;
			}

			id = IdRes.totalSpentTextView;
			MaterialTextView totalSpentTextView = ViewFinder.findChildViewById(id, rootView);
			if (totalSpentTextView == null)
			{
				break missingView;
			}

			id = IdRes.totalSpentValueTextView;
			MaterialTextView totalSpentValueTextView = ViewFinder.findChildViewById(id, rootView);
			if (totalSpentValueTextView == null)
			{
				break missingView;
			}

			id = IdRes.vehicleInformationBlock;
			LinearLayout vehicleInformationBlock = ViewFinder.findChildViewById(id, rootView);
			if (vehicleInformationBlock == null)
			{
				break missingView;
			}

			id = IdRes.vehicleSpinner;
			Spinner vehicleSpinner = ViewFinder.findChildViewById(id, rootView);
			if (vehicleSpinner == null)
			{
				break missingView;
			}

			id = IdRes.vehicleSpinnerCardView;
			MaterialCardView vehicleSpinnerCardView = ViewFinder.findChildViewById(id, rootView);
			if (vehicleSpinnerCardView == null)
			{
				break missingView;
			}

			id = IdRes.zeroVehicleCountDescriptiveTextView;
			MaterialTextView zeroVehicleCountDescriptiveTextView = ViewFinder.findChildViewById(id, rootView);
			if (zeroVehicleCountDescriptiveTextView == null)
			{
				break missingView;
			}

			id = IdRes.zeroVehiclesConstraintLayout;
			ConstraintLayout zeroVehiclesConstraintLayout = ViewFinder.findChildViewById(id, rootView);
			if (zeroVehiclesConstraintLayout == null)
			{
				break missingView;
			}

			// Reached only when every lookup above succeeded.
			binding = new FragmentHomeBinding(root, currentMonthLabel, expensesListView, fab, fuelRecordsTextView, fuelRecordsValueTextView, homeFragmentLayout, homeProgressIndicator, otherRecordsTextView, otherRecordsValueTextView, syncProgressIndicator, syncProgressLayout, totalRecordsValueTextView, totalSpentTextView, totalSpentValueTextView, vehicleInformationBlock, vehicleSpinner, zeroVehicleCountDescriptiveTextView, zeroVehiclesConstraintLayout);
			// Keeps the soft keyboard hidden whenever this screen's window gets focus.
			mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			return root;
		}

		// Reached only through a break, with `id` still holding the id of the first missing view.
		ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}

	@Override
	public void onMenuClosed(Menu menu)
	{
		// unused
	}

	@Override
	public void onPrepareMenu(Menu menu)
	{
		// unused
	}

	/**
	 * The menu provider is tied to the view lifecycle at RESUMED, so the menu is shown only while
	 * the fragment is resumed and is removed with the view. If init throws, the whole main screen
	 * is reloaded instead of leaving a half-built view.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
		ss.setScreenCode(ScreenCode.Home);
		mActivity.setTitle(getString(StringResources.general_app_name));
		Common.setActionBarSubtitle(mActivity, "");

		try
		{
			init();
		}
		catch (Exception ex)
		{
			Common.reloadMainScreen(getActivity(), ss);
		}
	}

	/**
	 * Dismisses any loading dialog and drops the reference so it does not outlive the view it was
	 * shown over.
	 */
	@Override
	public void onDestroyView()
	{
		hideRemoteDataLoadDialog(null);
		remoteDataLoadProgressDialog = null;
		super.onDestroyView();
	}

	/**
	 * Several handlers below check mActivity for null so that late LiveData deliveries or menu
	 * callbacks do nothing after detach.
	 */
	@Override
	public void onDetach()
	{
		super.onDetach();
		mActivity = null;
	}

	/**
	 * Order matters: views are reset and observers attached before viewModel.init starts loading,
	 * so every emission finds its handler and a prepared layout. The application context is passed
	 * so the model holds no reference to the activity.
	 */
	private void init()
	{
		viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
		initGUI();
		observeViewModel();
		setAllListeners();
		Common.hideKeyboard(mActivity);
		viewModel.init(requireContext().getApplicationContext());
	}

	/**
	 * Sets the pre-load state: progress bar visible, zero-vehicle and sync panels hidden. With a
	 * custom period, the %#% token in the period string becomes the configured day count, e.g. 30.
	 */
	private void initGUI()
	{
		binding.zeroVehiclesConstraintLayout.setVisibility(View.GONE);
		binding.homeFragmentLayout.setVisibility(View.VISIBLE);
		binding.homeProgressIndicator.setVisibility(View.VISIBLE);
		binding.syncProgressLayout.setVisibility(View.GONE);
		binding.expensesListView.setLayoutManager(new LinearLayoutManager(mActivity));
		binding.expensesListView.setNestedScrollingEnabled(false);

		String displayedStatisticsPeriod;

		if (prefService.isStatisticsFullPeriod())
		{
			displayedStatisticsPeriod = getString(StringResources.statistics_all_time);
		}
		else
		{
			displayedStatisticsPeriod = getString(StringResources.statistics_60_days).replace("%#%", Integer.toString(prefService.getPrefCustomStatisticsPeriodDays()));
		}

		// Gives "<statistics title> : <period>". The first replace cannot touch %##%, since that
		// token does not contain %#%; the second replace runs on the combined text.
		binding.currentMonthLabel.setText("%#% : %##%".replace("%#%", getString(StringResources.general_statistics)).replace("%##%", displayedStatisticsPeriod));
		callback.enableDrawerIndicator(true);
		Common.hideKeyboard(mActivity);
	}

	/**
	 * All observers use the view lifecycle owner, so they stop at onDestroyView and are attached
	 * again when a new view is created.
	 */
	private void observeViewModel()
	{
		viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::applyLoadingChanged);
		viewModel.getIsSyncing().observe(getViewLifecycleOwner(), this::applySyncingChanged);
		viewModel.getSyncProgressMax().observe(getViewLifecycleOwner(), this::setSyncProgressMax);
		viewModel.getSyncProgress().observe(getViewLifecycleOwner(), this::setSyncProgressValue);
		viewModel.getLoadingMessage().observe(getViewLifecycleOwner(), this::setRemoteDataLoadMessage);
		viewModel.getShowProgressDialogEvent().observe(getViewLifecycleOwner(), this::showRemoteDataLoadDialog);
		viewModel.getHideProgressDialogEvent().observe(getViewLifecycleOwner(), this::hideRemoteDataLoadDialog);
		viewModel.getVehicles().observe(getViewLifecycleOwner(), this::handleVehiclesLoaded);
		viewModel.getStatisticsData().observe(getViewLifecycleOwner(), this::handleStatisticsData);
		viewModel.getStatisticsRecords().observe(getViewLifecycleOwner(), this::applyStatisticsListView);
		viewModel.getNotificationsRecord().observe(getViewLifecycleOwner(), this::handleNotificationsRecord);
		viewModel.getShowLoadedToastEvent().observe(getViewLifecycleOwner(), this::showUpdatedToast);
		viewModel.getNavigateToWelcomeEvent().observe(getViewLifecycleOwner(), this::navigateToWelcomeIfNeeded);
		viewModel.getToastEvent().observe(getViewLifecycleOwner(), this::showMessageToast);
		viewModel.getDataLoadCompleteEvent().observe(getViewLifecycleOwner(), this::completeDataLoad);
	}

	/**
	 * A null value leaves the views unchanged; the same rule holds for the other small handlers
	 * below.
	 */
	private void applyLoadingChanged(Boolean isLoading)
	{
		if (isLoading != null)
		{
			binding.homeProgressIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
		}
	}

	private void applySyncingChanged(Boolean isSyncing)
	{
		if (isSyncing != null)
		{
			binding.syncProgressLayout.setVisibility(isSyncing ? View.VISIBLE : View.GONE);
		}
	}

	private void setSyncProgressMax(Integer max)
	{
		if (max != null)
		{
			binding.syncProgressIndicator.setMax(max);
		}
	}

	private void setSyncProgressValue(Integer progress)
	{
		if (progress != null)
		{
			// Animates from the current value instead of jumping.
			binding.syncProgressIndicator.setProgressCompat(progress, true);
		}
	}

	/**
	 * Only updates an open dialog. A message that arrives while no dialog exists is dropped; the
	 * show event carries its own initial text.
	 */
	private void setRemoteDataLoadMessage(String message)
	{
		if (message != null && remoteDataLoadMessageView != null)
		{
			remoteDataLoadMessageView.setText(message);
		}
	}

	/**
	 * Ignored while the activity is gone or finishing, or while a dialog is already showing. A
	 * second show event therefore does not replace the text; later text comes through
	 * setRemoteDataLoadMessage. The dialog cannot be cancelled by back or by an outside touch.
	 */
	private void showRemoteDataLoadDialog(String message)
	{
		if (mActivity == null || mActivity.isFinishing())
		{
			return;
		}

		if (remoteDataLoadProgressDialog != null && remoteDataLoadProgressDialog.isShowing())
		{
			return;
		}

		View progressView = LayoutInflater.from(mActivity).inflate(LayoutResources.dialog_progress_indeterminate, null);
		remoteDataLoadMessageView = progressView.findViewById(IdRes.progress_message);

		if (message != null)
		{
			remoteDataLoadMessageView.setText(message);
		}

		remoteDataLoadProgressDialog = new MaterialAlertDialogBuilder(mActivity).setTitle(getString(StringResources.general_loading_text)).setView(progressView).setCancelable(false).create();
		remoteDataLoadProgressDialog.setCanceledOnTouchOutside(false);
		remoteDataLoadProgressDialog.show();
	}

	/**
	 * Also called from onDestroyView with null. Dismiss failures are swallowed, and the message
	 * view is cleared even when no dialog was showing.
	 */
	private void hideRemoteDataLoadDialog(Void unused)
	{
		if (remoteDataLoadProgressDialog != null && remoteDataLoadProgressDialog.isShowing())
		{
			try
			{
				remoteDataLoadProgressDialog.dismiss();
			}
			catch (Exception ignored)
			{
			}
		}

		remoteDataLoadMessageView = null;
	}

	private void handleVehiclesLoaded(List<Vehicle> vehicles)
	{
		if (vehicles != null)
		{
			populateVehicleSpinner(vehicles);
		}
	}

	private void handleStatisticsData(HomeViewModel.HomeStatisticsData statisticsData)
	{
		if (statisticsData != null)
		{
			populateStatisticsGUI(statisticsData);
		}
	}

	/**
	 * Stores the record, then invalidates the menu; that rebuilds it through onCreateMenu and
	 * drawNotificationCount, which reads mNotificationsRecord.
	 */
	private void handleNotificationsRecord(NotificationsRecord notificationsRecord)
	{
		if (notificationsRecord != null)
		{
			mNotificationsRecord = notificationsRecord;

			if (mActivity != null && !mActivity.isFinishing())
			{
				mActivity.invalidateOptionsMenu();
				callback.refreshDrawerNotificationBadge();
			}
		}
	}

	private void showUpdatedToast(Boolean showToast)
	{
		if (Boolean.TRUE.equals(showToast) && mActivity != null)
		{
			Common.showToastShort(StringResources.home_updated, mActivity);
		}
	}

	/**
	 * Leaves for the welcome screen only on an explicit TRUE, and only while the activity is
	 * alive.
	 */
	private void navigateToWelcomeIfNeeded(Boolean shouldNavigate)
	{
		if (Boolean.TRUE.equals(shouldNavigate) && mActivity != null && !mActivity.isFinishing())
		{
			goToWelcomeScreen();
		}
	}

	private void completeDataLoad(Void unused)
	{
		finalizeUI();
	}

	private void showMessageToast(Integer messageResId)
	{
		if (messageResId != null && mActivity != null)
		{
			Common.showToastShort(messageResId, mActivity);
		}
	}

	/**
	 * Finishing the current activity removes it from the back stack, so back does not return here.
	 */
	private void goToWelcomeScreen()
	{
		Intent showWelcomeScreen = new Intent(mActivity, WelcomeScreen.class);
		mActivity.startActivity(showWelcomeScreen);
		mActivity.finish();
	}

	/**
	 * Runs on the data-load-complete event: it restores the layout state first, then asks the host
	 * to draw.
	 */
	private void finalizeUI()
	{
		performGeneralTasks();
		callback.drawHomeFragment();
	}

	private void setAllListeners()
	{
		// The button opens either the add-expense screen or the add-vehicle screen, as decided in
		// handleAddClick.
		binding.fab.setOnClickListener(v -> handleAddClick(v));
	}

	// Static access to private members for SpinnerItemListener
	public static HomeViewModel accessViewModel(HomeFragment fragment)
	{
		return fragment.viewModel;
	}

	public static boolean isSpinnerInitializing(HomeFragment fragment)
	{
		return fragment.spinnerInitializing;
	}

	/**
	 * Called through post from populateVehicleSpinner, so the listener is attached after the
	 * spinner's pending work rather than during setAdapter.
	 */
	private void attachSpinnerListener()
	{
		binding.vehicleSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 1));
	}

	/**
	 * Runs as a posted task. It applies the saved position, then ends the initialization window.
	 */
	private void restoreSpinnerSelection(int position)
	{
		binding.vehicleSpinner.setSelection(position);
		spinnerInitializing = false;
	}

	/**
	 * Opens the expense screen only if there are own or accepted shares, a vehicle is selected,
	 * and no reload or full remote load is running. Otherwise it offers to add a vehicle, but only
	 * online. So offline during a reload, even with vehicles, shows the offline warning.
	 */
	private void handleAddClick(View v)
	{
		if (!vehicleRepository.getOwnAndAcceptedShares().isEmpty() && ss.getSelectedVehicle() != null && !ss.isReload() && !ss.isFullRemoteLoad())
		{
			ss.setSelectedExpense(null);
			ss.setSelectedReminder(null);
			ss.setSelectedActionType(ActionType.AddExpense);
			prefService.removeExpenseInProgress();
			callback.changeScreenAction(ScreenCode.Expense);
		}
		else if (Common.isOnline(mActivity))
		{
			// Clears every selection in the shared state before the vehicle screen opens in add
			// mode.
			ss.setNoneSelected();
			ss.setSelectedActionType(ActionType.AddVehicle);
			callback.changeScreenAction(ScreenCode.Vehicle);
		}
		else
		{
			Common.showToastLong(StringResources.general_offline_availability_warning, mActivity);
		}
	}

	/**
	 * Clearing the reload flag here lets handleAddClick open the expense screen again.
	 */
	private void performGeneralTasks()
	{
		if (!binding.homeFragmentLayout.isShown())
		{
			binding.homeFragmentLayout.setVisibility(View.VISIBLE);
		}

		ss.setReload(false);

		if (binding.homeProgressIndicator.isShown())
		{
			binding.homeProgressIndicator.setVisibility(View.GONE);
		}

		toggleScreenSubtitleOnlineStatus();
	}

	/**
	 * Shows the upper-cased offline label as the action bar subtitle, or clears it when online.
	 */
	private void toggleScreenSubtitleOnlineStatus()
	{
		if (!Common.isOnline())
		{
			Common.setActionBarSubtitle(mActivity, mActivity.getString(StringResources.expense_list_offline).toUpperCase());
		}
		else
		{
			Common.setActionBarSubtitle(mActivity, "");
		}
	}

	private void handleNotificationButtonClick(View v)
	{
		callback.changeScreenAction(ScreenCode.NotificationList);
	}

	/**
	 * Skips updates once the activity is detached or finishing. A zero fuel or other-records count
	 * hides that label/value pair, and a non-zero count shows it with the number. isShown also
	 * reflects the parents' visibility, so the VISIBLE call may run while the view is already
	 * VISIBLE, which is harmless.
	 */
	private void populateStatisticsGUI(HomeViewModel.HomeStatisticsData statisticsData)
	{
		if (mActivity == null || mActivity.isFinishing())
		{
			return;
		}

		binding.totalRecordsValueTextView.setText(String.format(Locale.getDefault(), "%d", statisticsData.totalRecords()));

		if (statisticsData.fuelRecords() == 0)
		{
			if (binding.fuelRecordsValueTextView.isShown())
			{
				binding.fuelRecordsValueTextView.setVisibility(View.GONE);
			}

			if (binding.fuelRecordsTextView.isShown())
			{
				binding.fuelRecordsTextView.setVisibility(View.GONE);
			}
		}
		else
		{
			if (!binding.fuelRecordsValueTextView.isShown())
			{
				binding.fuelRecordsValueTextView.setVisibility(View.VISIBLE);
			}

			if (!binding.fuelRecordsTextView.isShown())
			{
				binding.fuelRecordsTextView.setVisibility(View.VISIBLE);
			}

			binding.fuelRecordsValueTextView.setText(String.format(Locale.getDefault(), "%d", statisticsData.fuelRecords()));
		}

		if (statisticsData.otherRecords() == 0)
		{
			if (binding.otherRecordsValueTextView.isShown())
			{
				binding.otherRecordsValueTextView.setVisibility(View.GONE);
			}

			if (binding.otherRecordsTextView.isShown())
			{
				binding.otherRecordsTextView.setVisibility(View.GONE);
			}
		}
		else
		{
			if (!binding.otherRecordsValueTextView.isShown())
			{
				binding.otherRecordsValueTextView.setVisibility(View.VISIBLE);
			}

			if (!binding.otherRecordsTextView.isShown())
			{
				binding.otherRecordsTextView.setVisibility(View.VISIBLE);
			}

			binding.otherRecordsValueTextView.setText(String.format(Locale.getDefault(), "%d", statisticsData.otherRecords()));
		}

		// The ellipsis character in the label is replaced by the currency ISO code, e.g. "USD".
		binding.totalSpentTextView.setText(getString(StringResources.statistics_total_spent).replace("\u2026", statisticsData.currencyIso()));
		binding.totalSpentValueTextView.setText(ConverterService.displaySmartDouble(statisticsData.totalSpent(), "0.00"));
	}

	/**
	 * A null or empty list hides the list view and leaves the old adapter in place. Each non-empty
	 * emission gets a new adapter.
	 */
	private void applyStatisticsListView(List<StatisticsRecord> statisticsRecords)
	{
		if (mActivity == null || mActivity.isFinishing())
		{
			return;
		}

		if (statisticsRecords == null || statisticsRecords.isEmpty())
		{
			if (binding.expensesListView.isShown())
			{
				binding.expensesListView.setVisibility(View.GONE);
			}

			return;
		}

		StatisticsAdapter adapter = new StatisticsAdapter(mActivity, statisticsRecords, sysConverter, expenseCategoryDao, ss);

		if (!binding.expensesListView.isShown())
		{
			binding.expensesListView.setVisibility(View.VISIBLE);
		}

		binding.expensesListView.setAdapter(adapter);
	}

	/**
	 * No vehicles: the info block becomes INVISIBLE, keeping its layout space, and the
	 * zero-vehicle panel appears, with setup-incomplete text when there is no user. Otherwise the
	 * adapter is set and the listener attach is posted before any selection restore, so both run
	 * in that order.
	 */
	private void populateVehicleSpinner(List<Vehicle> vehicles)
	{
		boolean isEmptyStatistics = Equality.isEmptyOrNull(vehicles);

		if (!isEmptyStatistics)
		{
			binding.zeroVehiclesConstraintLayout.setVisibility(View.GONE);
			binding.vehicleInformationBlock.setVisibility(View.VISIBLE);
			VehicleSpinnerAdapter vehicleSpinnerAdapter = new VehicleSpinnerAdapter(mActivity, vehicles, shareRepository, userService, calculateServiceFactory, ss, prefService, userDao);
			binding.vehicleSpinner.setAdapter(vehicleSpinnerAdapter);
			binding.vehicleSpinner.post(() -> attachSpinnerListener());

			Vehicle selectedVehicle = ss.getSelectedVehicle();

			if (selectedVehicle != null)
			{
				// Matches by id. If the selected vehicle is not in the list, nothing is restored,
				// the spinner keeps its default position and spinnerInitializing stays unchanged.
				for (int i = 0; i < vehicles.size(); i++)
				{
					if (vehicles.get(i).getId().equals(selectedVehicle.getId()))
					{
						final int position = i;
						spinnerInitializing = true;
						binding.vehicleSpinner.post(() -> restoreSpinnerSelection(position));
						break;
					}
				}
			}
		}
		else
		{
			binding.vehicleInformationBlock.setVisibility(View.INVISIBLE);
			binding.zeroVehiclesConstraintLayout.setVisibility(View.VISIBLE);
			boolean isDefaultUser = ss.getUser() == null;

			if (isDefaultUser)
			{
				binding.zeroVehicleCountDescriptiveTextView.setText(getString(StringResources.welcome_setup_not_complete));
			}
		}
	}

	/**
	 * Badge count is info plus warnings, e.g. 3 and 4 give "7", 60 and 60 give "99+". A zero total
	 * hides the item. The badge is red when the record reports an alarm and orange otherwise, and
	 * tapping it opens the notification list.
	 */
	private void drawNotificationCount(Menu menu)
	{
		if (mActivity == null)
		{
			return;
		}

		MenuItem mMenuItem = menu.findItem(IdRes.notification_badge);
		int infoCount = mNotificationsRecord.info();
		int warningCount = mNotificationsRecord.warning();
		int totalCount = infoCount + warningCount;

		if (totalCount == 0)
		{
			mMenuItem.setActionView(null);
			mMenuItem.setVisible(false);
			return;
		}

		mMenuItem.setVisible(true);
		mMenuItem.setActionView(LayoutResources.actionbar_notification_button);
		// Inflated from the layout set just above; if it is null, the badge is left undrawn and an
		// error is logged.
		View actionView = mMenuItem.getActionView();

		if (actionView == null)
		{
			Log.e(TAG, "ActionView is null!");
			return;
		}

		AppCompatImageButton badgeIcon = actionView.findViewById(IdRes.badge_icon);
		TextView badgeText = actionView.findViewById(IdRes.badge_text);
		int badgeColorResourceId = mNotificationsRecord.isAlarm() ? ColorResources.red : ColorResources.orange;
		badgeText.setBackgroundTintList(ContextCompat.getColorStateList(mActivity, badgeColorResourceId));
		String resultText = totalCount > 99 ? "99+" : String.format("%d", totalCount);
		badgeText.setText(resultText);
		badgeIcon.setImageTintList(ContextCompat.getColorStateList(mActivity, ColorResources.toolbar_icon_tint));
		badgeIcon.setOnClickListener(v -> handleNotificationButtonClick(v));
	}
}
