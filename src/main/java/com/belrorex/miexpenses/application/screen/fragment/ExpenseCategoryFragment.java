/*
 * Drives the screen for adding or modifying an expense category. onAttach stores the host activity
 * and callback, then onCreateView binds the views and resolves the view model; only if the shared
 * singleton reports healthy does it load the category, fill the fields, wire listeners and start
 * observing. The save menu item validates both fields and asks the view model to save, while a
 * click counter and the save-in-progress state stop repeated saves. The remove item starts a usage
 * check, and its result leads either to a toast with usage counts or to a confirmation dialog that
 * calls removeCategory.
 */
package com.belrorex.miexpenses.application.screen.fragment;

import androidx.lifecycle.Lifecycle;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryViewModel;
import com.belrorex.miexpenses.domain.ExpenseCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import unnamed.ArrayRes;
import unnamed.ExpenseCategoryFragmentBase;
import unnamed.FragmentExpenseCategoryBinding;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.MenuRes;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.ViewModelProvider;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public class ExpenseCategoryFragment extends ExpenseCategoryFragmentBase implements MenuProvider {

    /**
     * Filled by the members injector; its selected action type (add or modify) decides the title
     * and which menu is inflated, and it takes the screen code and health check during
     * onCreateView.
     */
    @Inject
    ApplicationSingleton ss;

    private ExpenseCategoryViewModel viewModel;
    private FragmentActivity mActivity;
    private FragmentExpenseCategoryBinding binding;
    private MainScreenCallback mMainScreenCallback;

    /**
     * Zero means no save click is being handled; onMenuItemSelected raises it, a failed validation
     * or an ignored extra click lowers it, and a save-in-progress value of false resets it to
     * zero.
     */
    private final AtomicInteger categorySaveClickCounter = new AtomicInteger(0);

    public ExpenseCategoryFragment() {
    }

    /**
     * The base-type field opens a picker instead of taking typed text, and Done on the name field
     * only hides the keyboard.
     */
    private void initListeners() {
        binding.baseTypeEditText.setOnTouchListener(ExpenseCategoryFragment.this::handleTextFieldTouch);
        binding.baseTypeEditText.setOnClickListener(ExpenseCategoryFragment.this::showBaseTypeDialog);

        binding.categoryNameEditText.setOnEditorActionListener(ExpenseCategoryFragment.this::handleEditorAction);
    }

    /**
     * Both emptiness checks run before returning so both errors show at once, and the
     * duplicate-name query to the view model runs only when both fields are filled; for example,
     * an empty base type with name "Food" flags the base type, clears the name error and returns
     * false without the duplicate check.
     */
    private boolean isCategoryComplete() {
        boolean complete = true;

        if (binding.baseTypeEditText.getText().toString().length() == 0) {
            complete = false;
            binding.baseTypeEditTextLayout.setError(getString(StringResources.general_field_mandatory));
        } else binding.baseTypeEditTextLayout.setError(null);

        if (binding.categoryNameEditText.getText().toString().length() == 0) {
            complete = false;
            binding.categoryNameEditTextLayout.setError(getString(StringResources.general_field_mandatory));
        } else binding.categoryNameEditTextLayout.setError(null);
        if (!complete) return false;

        if (viewModel.isTheSameFound(binding.categoryNameEditText.getText().toString())) {
            binding.categoryNameEditTextLayout.setError(getString(StringResources.category_exists));
            complete = false;
        } else binding.categoryNameEditTextLayout.setError(null);

        return complete;
    }

    private boolean handleTextFieldTouch(View v, MotionEvent event) {
        return Common.callNativeHandlerOnTouchView(event, binding.baseTypeEditText);
    }

    /**
     * Maps each list row to its category, e.g. categories [A, B] give keys {0→A, 1→B} and items
     * ["A", "B"], so choosing row 1 shows "B" and passes B's id to the view model; with no cached
     * categories no dialog appears.
     */
    private void showBaseTypeDialog(View v) {
        List<ExpenseCategory> categories = viewModel.getCachedLocalCategories();
        if (categories == null) return;

        ExpenseCategory[] arrayOfCategories = categories.toArray(new ExpenseCategory[0]);
        HashMap<Long, ExpenseCategory> hashMap = new HashMap<>();
        List<String> items = new ArrayList<>();
        long index = 0;
        for (ExpenseCategory category : arrayOfCategories) {
            hashMap.put(index, category);
            items.add(category.getName());
            ++index;
        }

        CharSequence[] charSequenceArray = (CharSequence[]) items.toArray(new CharSequence[0]);
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(StringResources.category_base_type_popup))
                .setItems(charSequenceArray,
                        (dialog, which) -> selectBaseType(charSequenceArray, hashMap, dialog, which))
                .setNegativeButton(getString(StringResources.general_button_cancel), null)
                .show();
    }

    /**
     * which is the tapped row index and is widened to long to match the map keys; requireNonNull
     * throws if no category sits at that key.
     */
    private void selectBaseType(CharSequence[] arrayCharSeq, Map<Long, ExpenseCategory> hashMap, DialogInterface dialog,
                                int which) {
        binding.baseTypeEditText.setText(arrayCharSeq[which]);
        viewModel.setBaseTypeOrdinal(Objects.requireNonNull(hashMap.get((long) which)).getId());
    }

    /**
     * Returning true consumes Done; any other action returns false so the default editor handling
     * still runs.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Common.hideKeyboard(mActivity);
            return true;
        }
        return false;
    }

    /**
     * Invalidating the menu makes onCreateMenu run again so the save item reflects the current
     * progress; resetting the counter when saving ends lets the next click through.
     */
    private void handleSaveInProgress(Boolean inProgress) {
        requireActivity().invalidateOptionsMenu();
        if (!inProgress) categorySaveClickCounter.set(0);
    }

    private static void handleCheckingUsage(Boolean checking) {
        
    }

    private static void handleRemoveInProgress(Boolean inProgress) {
        
    }

    /**
     * The message template's %#% takes the expense count and %##% the reminder count, e.g. 3 and 2
     * give a toast naming 3 expenses and 2 reminders; an unused category goes to the confirmation
     * dialog.
     */
    private void handleUsageCheckResult(ExpenseCategoryViewModel.UsageCheckResult result) {
        if (result.isUsed()) {
            String msg = getString(StringResources.category_can_not_remove);
            msg = msg.replace("%#%", Integer.toString(result.expenseCount()));
            msg = msg.replace("%##%", Integer.toString(result.reminderCount()));
            Common.showToastLong(msg, mActivity);
        } else {
            showRemoveConfirmationDialog(result.category());
        }
    }

    private void handleNavigation(ScreenCode target) {
        mMainScreenCallback.changeScreenAction(target);
    }

    private void handleToast(Integer resId) {
        Common.showToastLong(resId, mActivity);
    }

    /**
     * The emitted value is ignored; every emission tells the host to refresh its pager data.
     */
    private void handlePagerDataChanged(Boolean changed) {
        mMainScreenCallback.onPagerAdapterDataSetChanged();
    }

    /**
     * The dialog arguments are unused; removal acts on whatever category the view model currently
     * holds.
     */
    private void confirmRemove(DialogInterface dialog, int which) {
        viewModel.removeCategory();
    }

    /**
     * %#% in the message is replaced with the category name; the No button only closes the dialog.
     */
    private void showRemoveConfirmationDialog(ExpenseCategory category) {
        new AlertDialog.Builder(mActivity)
                .setTitle(getString(StringResources.category_remove_dialogue_title))
                .setMessage(getString(StringResources.category_remove_dialogue_message).replace("%#%", category.getName()))
                .setPositiveButton(getString(StringResources.general_button_yes), (dialog, which) -> confirmRemove(dialog, which))
                .setNegativeButton(getString(StringResources.general_button_no), null)
                .show();
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed; this runs
     * only after the view model is resolved.
     */
    private void observeViewModel() {
        viewModel.getSaveInProgress().observe(getViewLifecycleOwner(), this::handleSaveInProgress);
        viewModel.getCheckingUsage().observe(getViewLifecycleOwner(), ExpenseCategoryFragment::handleCheckingUsage);
        viewModel.getRemoveInProgress().observe(getViewLifecycleOwner(), ExpenseCategoryFragment::handleRemoveInProgress);
        viewModel.getUsageCheckResultEvent().observe(getViewLifecycleOwner(), this::handleUsageCheckResult);
        viewModel.getNavigationEvent().observe(getViewLifecycleOwner(), this::handleNavigation);
        viewModel.getToastEvent().observe(getViewLifecycleOwner(), this::handleToast);
        viewModel.getPagerDataChangedEvent().observe(getViewLifecycleOwner(), this::handlePagerDataChanged);
    }

    /**
     * The base type label is taken from a string array indexed by the enum ordinal, so the array
     * order must follow the enum order; with no category loaded the fields stay empty while the
     * title and subtitle are still set.
     */
    private void populateGUI() {
        ExpenseCategory category = viewModel.getExpenseCategory().getValue();
        if (category != null) {
            String[] arrayString = getResources().getStringArray(ArrayRes.ExpenseTypeArray);
            binding.baseTypeEditText.setText(arrayString[category.getBaseType().ordinal()]);
            binding.categoryNameEditText.setText(category.getName());
        }
        Common.setActionBarSubtitle(mActivity, getString(StringResources.general_expense_categories));
        mActivity.setTitle(ss.getSelectedActionType().equals(ActionType.AddExpenseCategory) ?
                getString(StringResources.share_screen_title_new) : getString(StringResources.share_screen_title_modify));
        mMainScreenCallback.enableDrawerIndicator(false);
    }

    /**
     * On a failed validation the decrement brings the counter back to zero so the next click is
     * handled; on success it stays at one until the save-in-progress value turns false.
     */
    private void saveButtonClick() {
        if (this.isCategoryComplete()) {
            Common.hideKeyboard(mActivity);
            viewModel.saveCategory(binding.categoryNameEditText.getText().toString());
        } else categorySaveClickCounter.decrementAndGet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a FragmentActivity that also implements MainScreenCallback. A host
        // without the callback fails with ClassCastException naming the context.
        mActivity = (FragmentActivity) context;
        try {
            mMainScreenCallback = (MainScreenCallback) context;
        } catch (ClassCastException castException) {
            ThrowUtil.throwClassCast(context + " must implement MainScreenCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Clearing first replaces any existing items; the add or modify menu is inflated by action
     * type, and the save item's state follows save progress each time the menu is rebuilt.
     */
    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menu.clear();
        if (ss.getSelectedActionType().equals(ActionType.AddExpenseCategory)) {
            menuInflater.inflate(MenuRes.menu_add_screen, menu);
        }
        if (ss.getSelectedActionType().equals(ActionType.ModifyExpenseCategory)) {
            menuInflater.inflate(MenuRes.menu_modify_screen, menu);
        }
        Common.updateSaveMenuItemState(menu, Common.isOperationInProgress(viewModel.getSaveInProgress()));
    }

    /**
     * Each required view is looked up in turn, and viewId always holds the id last searched, so
     * the error names the first missing view; if the name field is missing, the message names
     * IdRes.categoryNameEditText.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.fragment_expense_category, container, false);
        int viewId = IdRes.baseTypeEditText;
        TextInputEditText editText = (TextInputEditText) ViewFinder.findChildViewById(viewId, view);
        if (editText != null) {
            viewId = IdRes.baseTypeEditTextLayout;
            TextInputLayout layout = (TextInputLayout) ViewFinder.findChildViewById(viewId, view);
            if (layout != null) {
                viewId = IdRes.categoryNameEditText;
                TextInputEditText editText2 = (TextInputEditText) ViewFinder.findChildViewById(viewId, view);
                if (editText2 != null) {
                    viewId = IdRes.categoryNameEditTextLayout;
                    TextInputLayout layout2 = (TextInputLayout) ViewFinder.findChildViewById(viewId, view);
                    if (layout2 != null) {
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        binding = new FragmentExpenseCategoryBinding(root, editText, layout, editText2,
                                layout2);
                        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                        ViewModelProvider viewModelResolver = new ViewModelProvider(getViewModelStore(),
                                getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
                        // A null qualified name marks a local or anonymous class, which cannot
                        // serve as a view model key.
                        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ExpenseCategoryViewModel.class);
                        String qualifiedName = viewModelClass.getQualifiedName();
                        if (qualifiedName == null) {
                            ThrowUtil.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                            return null;
                        }
                        // The view model is stored under a key built from its class name
                        viewModel = (ExpenseCategoryViewModel) viewModelResolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                                viewModelClass);
                        // The screen code is set before the health check; setup only runs when the
                        // singleton is healthy, but the menu provider is registered either way.
                        ss.setScreenCode(ScreenCode.ExpenseCategory);
                        ss.checkForHealthySingleton(mActivity);
                        if (ss.isHealthy()) {
                            viewModel.initCategory();
                            populateGUI();
                            initListeners();
                            observeViewModel();
                            Common.hideKeyboard(mActivity);
                        }
                        // Registering with the view lifecycle at RESUMED shows the menu only while
                        // the view is resumed and removes it when the view lifecycle ends.
                        requireActivity().addMenuProvider(this, getViewLifecycleOwner(),
                                Lifecycle.State.RESUMED);
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onMenuClosed(Menu menu) {
        
    }

    /**
     * Trace for save: a first click takes the counter from 0 to 1 and is handled, while a second
     * click before saving ends takes it to 2 and straight back to 1 without effect. Remove only
     * starts the usage check, whose result arrives in handleUsageCheckResult, and unknown items
     * return false so other handlers can take them.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == IdRes.common_action_save) {
            if (Common.isOperationInProgress(viewModel.getSaveInProgress())) return true;
            // Only the first click is handled until the save attempt finishes
            if (categorySaveClickCounter.getAndIncrement() == 0) {
                saveButtonClick();
            } else categorySaveClickCounter.decrementAndGet();
            return true;
        } else if (id == IdRes.common_action_remove) {
            viewModel.checkCategoryUsage();
            return true;
        } else return false;
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        
    }
}
