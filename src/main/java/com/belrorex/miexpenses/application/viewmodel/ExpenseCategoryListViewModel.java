/*
 * Loads the category list on a background thread from either the local or the remote repository,
 * together with per-category expense and reminder counts and an id-to-name map built from the
 * local categories. The three maps are swapped into volatile fields before any LiveData is posted,
 * so an observer that reacts to the new list and then calls the map getters reads maps from the
 * same load. isLoading starts true and is set true again at the start of every load.
 */
package com.belrorex.miexpenses.application.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.service.ExpenseCategoryService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.domain.ExpenseCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class ExpenseCategoryListViewModel extends BaseViewModel {

	/**
	 * Starts as an empty list so observers get a non-null value before the first load finishes.
	 */
	private final MutableLiveData<List<ExpenseCategory>> categories = new MutableLiveData<>(new ArrayList<>());
	private final MutableLiveData<Boolean> isListEmpty = new MutableLiveData<>(true);
	private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);

	/**
	 * Each load replaces these maps with new instances rather than changing them in place, so a
	 * map returned by a getter is not altered by later loads.
	 */
	private volatile Map<Long, Integer> expenseCountsData = new HashMap<>();
	private volatile Map<Long, Integer> reminderCountsData = new HashMap<>();
	private volatile Map<Long, String> baseTypeNamesData = new HashMap<>();

	private final ExpenseCategoryRepository categoryRepository;
	private final ExpenseCategoryService categoryService;

	@Inject
	public ExpenseCategoryListViewModel(ApplicationSingleton singleton,
	                                    ExpenseCategoryRepository categoryRepository,
	                                    ExpenseCategoryService categoryService) {
		super(singleton);
		this.categoryRepository = categoryRepository;
		this.categoryService = categoryService;
	}

	public LiveData<List<ExpenseCategory>> getCategories() {
		return categories;
	}

	public LiveData<Boolean> getIsListEmpty() {
		return isListEmpty;
	}

	public LiveData<Boolean> getIsLoading() {
		return isLoading;
	}

	public Map<Long, Integer> getExpenseCountsData() {
		return expenseCountsData;
	}

	public Map<Long, Integer> getReminderCountsData() {
		return reminderCountsData;
	}

	public Map<Long, String> getBaseTypeNamesData() {
		return baseTypeNamesData;
	}

	/**
	 * useLocal picks getLocal or getRemote for the posted list; the loading flag is posted before
	 * the task is queued so the UI shows progress straight away.
	 */
	public void loadCategories(boolean useLocal) {
		postValue(isLoading, true);
		runInBackground(() -> {
			List<ExpenseCategory> list = useLocal ? categoryRepository.getLocal() : categoryRepository.getRemote();
			// A null result from the repository is treated as an empty list, so isListEmpty
			// becomes true rather than throwing.
			if (list == null) list = new ArrayList<>();
			// Load counts on the background thread to avoid blocking UI
			Map<Long, Integer> expenseCounts = categoryService.getExpenseCountsByType();
			// Both count maps come from the service whichever source useLocal chose.
			Map<Long, Integer> reminderCounts = categoryService.getReminderCountsByType();
			Map<Long, String> baseTypeNames = new HashMap<>();
			// Names are always taken from the local categories, keyed by id; if two entries share
			// an id, the later one wins.
			for (ExpenseCategory ct : categoryRepository.getLocal()) {
				baseTypeNames.put(ct.getId(), ct.getName());
			}
			// Publish the maps before posting LiveData so observers read the new data
			expenseCountsData = expenseCounts;
			reminderCountsData = reminderCounts;
			baseTypeNamesData = baseTypeNames;
			postValue(categories, list);
			postValue(isListEmpty, list.isEmpty());
			postValue(isLoading, false);
		});
	}

}
