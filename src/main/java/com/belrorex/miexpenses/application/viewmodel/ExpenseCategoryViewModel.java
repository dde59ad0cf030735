/*
 * Drives the screen that adds, edits or removes the expense category selected in the shared
 * singleton. initCategory must run first on the main thread, because it seeds the category and
 * base-type LiveData with setValue; saving later reads those values back from a background thread.
 * Save and remove call the remote service first and write the local DAO only when the server
 * answers with a result. Progress flags are posted true before work is queued and false when it
 * ends, and the outcome reaches the UI through event objects for toasts, navigation, pager refresh
 * and usage results.
 */
package com.belrorex.miexpenses.application.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.service.ExpenseCategoryService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.server.application.enumerations.RequestResult;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;
import unnamed.StringResources;

/**
 * ViewModel responsible for handling Expense Category details,
 * including adding, editing and removing operations.
 */
@HiltViewModel
public class ExpenseCategoryViewModel extends BaseViewModel {

	private static final String TAG = "ExpenseCategoryViewModel";

	/**
	 * Holds the category being edited: the singleton's selection after initCategory, and the
	 * server's copy after a successful save.
	 */
	private final MutableLiveData<ExpenseCategory> expenseCategory = new MutableLiveData<>();

	// ordinal of the selected ExpenseType
	private final MutableLiveData<Long> baseTypeOrdinal = new MutableLiveData<>();

	// state flags
	private final MutableLiveData<Boolean> saveInProgress = new MutableLiveData<>(Boolean.FALSE);
	/**
	 * Progress flags for the usage check and for removal, each posted true before the background
	 * task and false inside it.
	 */
	private final MutableLiveData<Boolean> checkingUsage = new MutableLiveData<>(Boolean.FALSE);
	private final MutableLiveData<Boolean> removeInProgress = new MutableLiveData<>(Boolean.FALSE);

	/**
	 * Outcome channels, all filled from background threads with postValue.
	 */
	private final SingleLiveEvent<ScreenCode> navigationEvent = new SingleLiveEvent<>();
	private final SingleLiveEvent<Integer> toastEvent = new SingleLiveEvent<>();
	private final SingleLiveEvent<Boolean> pagerDataChangedEvent = new SingleLiveEvent<>();
	private final SingleLiveEvent<UsageCheckResult> usageCheckResultEvent = new SingleLiveEvent<>();

	/**
	 * Filled only by initCategory; until then getCachedLocalCategories returns null.
	 */
	private volatile List<ExpenseCategory> cachedLocalCategories;

	private final ExpenseCategoryService service;
	private final RemoteServiceInterface remoteService;
	private final ExpenseCategoryRepository categoryRepository;
	private final ExpenseCategoryDao expenseCategoryDao;
	private final UpdateService updateService;

	@Inject
	public ExpenseCategoryViewModel(ApplicationSingleton singleton,
									RemoteServiceInterface remoteService,
									ExpenseCategoryService service,
									ExpenseCategoryRepository categoryRepository,
									ExpenseCategoryDao expenseCategoryDao,
									UpdateService updateService) {
		super(singleton);
		this.remoteService = remoteService;
		this.service = service;
		this.categoryRepository = categoryRepository;
		this.expenseCategoryDao = expenseCategoryDao;
		this.updateService = updateService;
	}

	public LiveData<ExpenseCategory> getExpenseCategory() {
		return expenseCategory;
	}

	public LiveData<Boolean> getCheckingUsage() {
		return checkingUsage;
	}

	public LiveData<Boolean> getRemoveInProgress() {
		return removeInProgress;
	}

	public SingleLiveEvent<ScreenCode> getNavigationEvent() {
		return navigationEvent;
	}

	public SingleLiveEvent<Integer> getToastEvent() {
		return toastEvent;
	}

	public SingleLiveEvent<Boolean> getPagerDataChangedEvent() {
		return pagerDataChangedEvent;
	}

	public SingleLiveEvent<UsageCheckResult> getUsageCheckResultEvent() {
		return usageCheckResultEvent;
	}

	public LiveData<Boolean> getSaveInProgress() {
		return saveInProgress;
	}

	public List<ExpenseCategory> getCachedLocalCategories() {
		return cachedLocalCategories;
	}

	/**
	 * Loads the selected ExpenseCategory from application singleton
	 * and prepares UI state.
	 */
	public void initCategory() {
		// Uses setValue, so this method must be called on the main thread.
		ExpenseCategory ect = ss.getSelectedExpenseCategory();
		expenseCategory.setValue(ect);
		// With no selection, the category LiveData is set to null and the base-type ordinal keeps
		// its previous value.
		if (ect != null) {
			// Stored as a long; for a base type of ordinal 2 this holds 2L, which later code turns
			// back into the enum with ExpenseType.values()[2].
			baseTypeOrdinal.setValue((long) ect.getBaseType().ordinal());
		}
		// Cache the local categories.
		cachedLocalCategories = categoryRepository.getLocal();
	}

	/**
	 * Sets selected category type.
	 */
	public void setBaseTypeOrdinal(long ordinal) {
		this.baseTypeOrdinal.setValue(ordinal);
	}

	/**
	 * Checks whether the same category already exists
	 * (based on type + name).
	 */
	public boolean isTheSameFound(String actionName) {
		Long slt = baseTypeOrdinal.getValue();
		// With no type chosen, no duplicate can be reported.
		if (slt == null) return false;
		// Checks the remote list and only categories whose base type matches the chosen one.
		for (ExpenseCategory currentEct : categoryRepository.getRemote()) {
			if (currentEct.getBaseType()
					.equals(ExpenseType.values()[slt.intValue()])) {
				// The comparison ignores case; the candidate name is trimmed and the stored name
				// is not, so "  food " matches a stored "Food".
				String currentName = currentEct.getName().toUpperCase();
				if (currentName.equals(actionName.toUpperCase().trim())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Triggers usage check to determine whether the category
	 * can be safely removed.
	 */
	public void checkCategoryUsage() {
		postValue(checkingUsage, true);
		// The usage counts are fetched off the main thread because the service calls may be slow.
		runInBackground(() -> checkCategoryUsageBody());
	}

	/**
	 * Checks if category is used by expenses or reminders.
	 */
	private void checkCategoryUsageBody() {
		// Reads the selection from the singleton when the task runs, not from the category
		// LiveData.
		ExpenseCategory ect = ss.getSelectedExpenseCategory();
		int usedExpenses = service.getUsageExpenseCount(ect);
		int usedReminders = service.getUsageReminderCount(ect);
		// The flag is cleared before the result event is posted.
		postValue(checkingUsage, false);
		usageCheckResultEvent.postValue(new UsageCheckResult(usedExpenses, usedReminders, ect));
	}

	/**
	 * Removes selected ExpenseCategory on the server and marks it deleted in the local DB.
	 */
	public void removeCategory() {
		postValue(removeInProgress, true);
		runInBackground(() -> removeCategoryBody());
	}

	private void removeCategoryBody() {
		ExpenseCategory ect = ss.getSelectedExpenseCategory();

		boolean requestResult = false;
		try {
			// Any exception from the remote call or its response is logged and counted as a failed
			// removal.
			requestResult = remoteService.removeExpenseCategory(ect).getRequestResult().equals(RequestResult.OK);
		} catch (Exception exc) {
			Log.e(TAG, "removeCategory() error", exc);
		}

		if (requestResult) {
			ss.setReload(false);
			// The local row is kept and only marked deleted; the flag is set on the object before
			// the DAO update so the update stores it.
			ect.setDeleted(true);

			// The local update goes through DbExecutor; the events below are posted after this
			// call returns.
			DbExecutor.executeVoid(() -> deleteCategoryRecordBody(ect));

			pagerDataChangedEvent.postValue(true);
			toastEvent.postValue(StringResources.category_removed);
			navigationEvent.postValue(ScreenCode.ExpenseCategoryList);
		} else {
			// On failure only a toast is sent: no local change and no navigation.
			toastEvent.postValue(StringResources.vehicle_not_removed);
		}

		// Reached on both paths, so the remove flag is cleared whether or not the server call
		// succeeded.
		postValue(removeInProgress, false);
	}

	private void deleteCategoryRecordBody(ExpenseCategory ect) {
		expenseCategoryDao.update(ect);
	}

	/**
	 * Saves (add/edit) ExpenseCategory to local DB and remote server.
	 */
	public void saveCategory(String name) {
		postValue(saveInProgress, true);
		runInBackground(() -> saveCategoryBody(name));
	}

	private void saveCategoryBody(String name) {
		// getValue from a background thread reads what initCategory or an earlier save set.
		ExpenseCategory ect = expenseCategory.getValue();
		ActionType actionType = ss.getSelectedActionType();

		try {
			// For an add, the loaded category is discarded and a new, non-deleted object is owned
			// by the current user; a null action type throws here and ends in the warning toast
			// below.
			if (actionType.equals(ActionType.AddExpenseCategory)) {
				ect = new ExpenseCategory();
				ect.setDeleted(false);
				ect.setUser_fk(ss.getUser().getId());
			}

			// The ordinal sets both the base type and the order id, so ordinal 3 gives
			// ExpenseType.values()[3] and orderId 3; with no ordinal the object keeps whatever
			// type it already had.
			Long slt = baseTypeOrdinal.getValue();
			if (slt != null) {
				ect.setBaseType(ExpenseType.values()[slt.intValue()]);
				ect.setOrderId(slt.intValue());
			}

			ect.setName(name);

			ExpenseCategory remoteCategory = null;

			switch (actionType) {
				case ModifyExpenseCategory:
					ect.toString();
					// A null category in the response means the server did not return a saved
					// copy, and the local data is left unchanged.
					remoteCategory = remoteService.updateExpenseCategory(ect).getExpenseCategory();

					if (remoteCategory != null) {
						// The update service receives both the local and the server copy of the
						// category.
						updateService.updateExpenseCategory(ect, remoteCategory);
					}
					break;

				case AddExpenseCategory:
					ect.toString();
					remoteCategory = remoteService.addExpenseCategory(ect).getExpenseCategory();

					if (remoteCategory != null) {
						// Adding stores the server's copy locally and is the only save path that
						// posts the pager refresh event.
						expenseCategoryDao.insert(remoteCategory);
						pagerDataChangedEvent.postValue(true);
					}
					break;

				// Any other action type leaves remoteCategory null and ends in the warning toast.
				default:
					break;
			}

			if (remoteCategory != null) {
				// The screen's category is replaced by the server's copy before the success toast
				// and navigation.
				postValue(expenseCategory, remoteCategory);
				toastEvent.postValue(StringResources.category_saved);
				navigationEvent.postValue(ScreenCode.ExpenseCategoryList);
			} else {
				toastEvent.postValue(StringResources.general_no_internet_connection_warning);
			}

		} catch (Exception exc) {
			// Any exception during save, including from the remote calls, is shown to the user as
			// the no-connection warning.
			Log.e(TAG, "saveCategory() error", exc);
			toastEvent.postValue(StringResources.general_no_internet_connection_warning);
		} finally {
			// Runs on every path, so the save flag is always reset.
			postValue(saveInProgress, false);
		}
	}

	/**
	 * Immutable result of a usage check: the counts plus the category they were computed for.
	 */
	public static final class UsageCheckResult {
		private final int expenseCount;
		private final int reminderCount;
		private final ExpenseCategory category;

		public UsageCheckResult(int expenseCount, int reminderCount, ExpenseCategory category) {
			this.expenseCount = expenseCount;
			this.reminderCount = reminderCount;
			this.category = category;
		}

		public int expenseCount() {
			return expenseCount;
		}

		public int reminderCount() {
			return reminderCount;
		}

		public ExpenseCategory category() {
			return category;
		}

		/**
		 * A category counts as used if either count is positive; 0 expenses and 2 reminders gives
		 * true.
		 */
		public boolean isUsed() {
			return expenseCount > 0 || reminderCount > 0;
		}
	}
}
