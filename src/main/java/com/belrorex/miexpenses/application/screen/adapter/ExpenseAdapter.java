/*
 * Shows expenses in a RecyclerView through ListAdapter, which diffs each submitted list with
 * DIFF_CALLBACK. Every submitList call, including the one from the constructor, first loads the
 * categories of the listed expenses into a map, so binding can show each row's category name
 * without a query per row. onCreateViewHolder inflates the row layout and gathers its views into
 * an ExpenseRowBinding. fillDataRow then writes the category, comment, shared or offline marker,
 * date, mileage and cost from the expense and from ApplicationSingleton state. A row click stores
 * the expense and a set of return-screen entries in ApplicationSingleton, then asks
 * MainScreenCallback to open the expense screen.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.enumeration.VehicleType;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import unnamed.ArrayRes;
import unnamed.ExpenseRowBinding;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import unnamed.DiffCallback;

public class ExpenseAdapter extends ListAdapter<Expense, RecyclerView.ViewHolder> {
    private static final String TAG = ExpenseAdapter.class.getSimpleName();

    /**
     * Passed to the ListAdapter constructor, so it must exist before any instance field; being
     * static makes that possible.
     */
    static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffCallback(0);

    /**
     * Category for each category id, filled by loadExpenseCategories and read in fillDataRow using
     * each expense's expense type as the key; a type with no entry shows an empty name.
     */
    private final Map<Long, ExpenseCategory> expenseCategories = new HashMap<>();

    private final Statistics mPeriod;

    private final ScreenCode screenCode;

    /**
     * Read only when a row is clicked on the ExpenseList screen, where it is recorded as 0 when
     * true and 1 when false.
     */
    private final boolean mFullList;
    private final MainScreenCallback mainScreenCallback;
    private final ConverterService sysConverter;
    private final ExpenseCategoryDao expenseCategoryDao;
    private final ShareRepository shareRepository;
    private final ApplicationSingleton applicationSingleton;

    /**
     * Looked up once in the constructor for the vehicle selected at that moment, so a later
     * vehicle change does not affect this adapter instance.
     */
    private final Share share;

    /**
     * Comments longer than this are cut: a 50-character comment keeps its first 39 characters plus
     * "...", 42 characters in all.
     */
    private static final int COMMENT_FIXED_LENGTH = 40;

    public ExpenseAdapter(List<Expense> listEntityMap, boolean fullList, MainScreenCallback mainScreenCallback,
                          ScreenCode screenCode, Statistics period,
                          ConverterService sysConverter,
                          ShareRepository shareRepository,
                          ExpenseCategoryDao expenseCategoryDao,
                          ApplicationSingleton applicationSingleton) {
        super(DIFF_CALLBACK);
        mFullList = fullList;
        this.mainScreenCallback = mainScreenCallback;
        this.screenCode = screenCode;
        this.mPeriod = period;
        this.sysConverter = sysConverter;
        this.shareRepository = shareRepository;
        this.expenseCategoryDao = expenseCategoryDao;
        this.applicationSingleton = applicationSingleton;

        // Needs a non-null shareRepository and applicationSingleton. A non-null result enables the
        // "**" marker on the current user's own expenses.
        this.share = shareRepository.getByVehicle(this.applicationSingleton.getSelectedVehicle(), true);

        // Paired with getItemId so RecyclerView can match rows by expense id across list updates.
        setHasStableIds(true);
        loadExpenseCategories(listEntityMap);
        submitList(listEntityMap);
    }

    @Override
    public long getItemId(int position) {
        final Expense item = getItem(position);
        // Expenses that are missing or have no id report NO_ID rather than failing.
        return item != null && item.getId() != null ? item.getId() : RecyclerView.NO_ID;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the holder's current binding position instead of the position argument, so getItem
        // reads the row the holder is actually bound to.
        fillDataRow(holder.getBindingAdapterPosition(), holder, holder.binding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder, which only builds the inner ViewHolder, so
        // this cast holds for all rows.
        onBindViewHolder((ViewHolder) holder, position);
    }

    private List<ExpenseCategory> queryCategoriesByIds(final List<Expense> listEntityMap) {
        // Collecting into a set removes duplicate ids: expenses with types 5, 5 and 7 query only
        // ids 5 and 7, in whatever order the set yields.
        final List<Long> uniqueTypeIds = new ArrayList<>(listEntityMap.stream()
                .map(Expense::getExpenseType).collect(Collectors.toSet()));

        return expenseCategoryDao.getByIds(uniqueTypeIds);
    }

    private void loadExpenseCategories(final List<Expense> listEntityMap) {
        // A null or empty list returns early and leaves the previous map untouched, so its entries
        // stay available.
        if (listEntityMap == null || listEntityMap.isEmpty()) return;
        this.expenseCategories.clear();

        // DbExecutor.execute returns the query result, which is cast unchecked to a list of
        // categories here.
        final List<ExpenseCategory> expCategories =
                (List<ExpenseCategory>) DbExecutor.execute(() -> queryCategoriesByIds(listEntityMap));

        expCategories.forEach(this::storeCategory);
    }

    private void storeCategory(@NonNull final ExpenseCategory category) {
        // computeIfAbsent keeps the first category stored for an id; a later duplicate id is
        // ignored.
        expenseCategories.computeIfAbsent(category.getId(), id -> identityCategory(category, id));
    }

    @Override
    public void submitList(List<Expense> listEntityMap, Runnable commitCallback) {
        // Categories are loaded before the list is handed to ListAdapter, so the map is ready by
        // the time the diff causes rows to bind.
        loadExpenseCategories(listEntityMap);
        super.submitList(listEntityMap, commitCallback);
    }

    @Override
    public void submitList(List<Expense> listEntityMap) {
        loadExpenseCategories(listEntityMap);
        super.submitList(listEntityMap);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View customLayout = inflater.inflate(LayoutResources.adapter_expense_list, parent, false);

        // Look up every required child view; viewId holds the one that is missing on failure
        int viewId = IdRes.app;
        if (ViewFinder.findChildViewById(viewId, customLayout) != null) {
            viewId = IdRes.bottomSeparatorView;
            if (ViewFinder.findChildViewById(viewId, customLayout) != null) {
                viewId = IdRes.commentTextView;
                MaterialTextView commentView = (MaterialTextView) ViewFinder.findChildViewById(viewId, customLayout);
                if (commentView != null) {
                    viewId = IdRes.costTextView;
                    MaterialTextView costView = (MaterialTextView) ViewFinder.findChildViewById(viewId, customLayout);
                    if (costView != null) {
                        viewId = IdRes.dateTextView;
                        MaterialTextView dateView = (MaterialTextView) ViewFinder.findChildViewById(viewId, customLayout);
                        if (dateView != null) {
                            viewId = IdRes.expenseTypeTextView;
                            MaterialTextView expenseTypeView = (MaterialTextView) ViewFinder.findChildViewById(viewId, customLayout);
                            if (expenseTypeView != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) customLayout;
                                viewId = IdRes.mileageTextView;
                                MaterialTextView mileageView = (MaterialTextView) ViewFinder.findChildViewById(viewId, customLayout);
                                if (mileageView != null) {
                                    viewId = IdRes.relativeLayout4;
                                    if (ViewFinder.findChildViewById(viewId, customLayout) != null) {
                                        viewId = IdRes.textSharedInfo;
                                        MaterialTextView sharedInfoView = (MaterialTextView) ViewFinder.findChildViewById(viewId, customLayout);
                                        if (sharedInfoView != null) {
                                            final ExpenseRowBinding rowBinding = new ExpenseRowBinding(rootLayout, commentView,
                                                    costView, dateView, expenseTypeView, mileageView, sharedInfoView);
                                            // The inflated root is cast to ConstraintLayout, so
                                            // the layout's root view must be of that type.
                                            return new ViewHolder(rootLayout, rowBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above fails; viewId still holds the first missing ID, and its
        // resource name goes into the message.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(customLayout.getResources().getResourceName(viewId)));
        return null;
    }

    @NonNull
    private static ExpenseCategory identityCategory(@NonNull final ExpenseCategory category, @NonNull final Long id) {
        return category;
    }

    private void fillDataRow(int position, final ViewHolder viewHolder, final ExpenseRowBinding binding) {
        // setCurrentItem and position record what the click handler later stores in
        // ApplicationSingleton.
        final Expense item = (Expense) getItem(position);
        viewHolder.setCurrentItem(item);
        viewHolder.position = position;
        ExpenseCategory category = this.expenseCategories.get(item.getExpenseType());
        String categoryName = category != null ? category.getName() : "";

        final TextView expenseTypeView = binding.expenseTypeView;
        final MaterialTextView commentView = binding.commentView;
        final MaterialTextView sharedInfoView = binding.sharedInfoView;

        expenseTypeView.setText(categoryName.toUpperCase());

        // A comment that is empty or is exactly "?" hides the comment view, so a recycled row does
        // not keep the previous text.
        if (!item.getComment().isEmpty() && !("?".equals(item.getComment()))) {
            String comment = item.getComment().trim();
            if (comment.length() > COMMENT_FIXED_LENGTH) {
                // Line breaks are flattened only in comments over the limit; shorter comments are
                // shown trimmed but keep their line breaks.
                comment = comment.replaceAll("\\r\\n|\\r|\\n", " ").trim();
                // Math.min keeps substring in range if trimming after flattening left fewer than
                // 39 characters.
                comment = comment.substring(0, Math.min(comment.length(), COMMENT_FIXED_LENGTH - 1)).concat("...");
            }
            commentView.setText(comment);
            commentView.setVisibility(View.VISIBLE);
        } else {
            commentView.setVisibility(View.GONE);
        }

        // "**" marks expenses whose user id equals the logged-in user's id, and only while a share
        // exists for the vehicle.
        if (this.share != null && ( this.applicationSingleton.getUser() != null && item.getUserId().equals(this.applicationSingleton.getUser().getId()))) {
            sharedInfoView.setVisibility(View.VISIBLE);
            sharedInfoView.setText("**");
        } else {
            sharedInfoView.setVisibility(View.GONE);
        }

        // Runs after the share check, so an expense found in the offline list shows the offline
        // text even if it was also marked "**".
        if (this.applicationSingleton.getOfflineDTO() != null && this.applicationSingleton.getOfflineDTO().getExpenses() != null && applicationSingleton.getOfflineDTO().getExpenses().contains(item)) {
            sharedInfoView.setVisibility(View.VISIBLE);
            sharedInfoView.setText(EnableMultiDexApplication.getContext().getString(StringResources.expense_list_offline));
        }

        // If anything in this block throws, the error is logged and the date, mileage and cost
        // views it has not yet filled stay empty.
        binding.dateView.setText("");
        binding.mileageView.setText("");
        binding.costView.setText("");
        try {
            // The user's length-unit ordinal indexes the short-name string array, so the array
            // order must match the enum order.
            String lengthUnitAbbreviation = EnableMultiDexApplication.getContext().getResources().getStringArray(ArrayRes.LengthTypeShortArray)[applicationSingleton.getUser().getLengthUnitSystem().ordinal()];

            // Boats always show the nautical-mile abbreviation, whatever the user's unit system.
            if (this.applicationSingleton.getSelectedVehicle().getVehicleType().equals(VehicleType.Boat)) {
                lengthUnitAbbreviation = EnableMultiDexApplication.getContext().getString(StringResources.general_mileage_short_miles_nautical);
            }

            final DateFormat formatter = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
            binding.dateView.setText(formatter.format(item.getDate()));

            // Converted mileage is truncated to an int before formatting, so 1234.9 shows as 1234
            // followed by the unit.
            binding.mileageView.setText(String.format(Locale.getDefault(), "%d", (int) sysConverter.getMileageForDisplay(item.getMileage(),
                    this.applicationSingleton.getSelectedVehicle().getVehicleType(), item.getLengthUnitSystem())) + " " + lengthUnitAbbreviation);

            // The cost is converted for display from the expense's own currency, formatted with
            // the "0.00" pattern, and labelled with the ISO code of the user's currency from the
            // currency map.
            binding.costView.setText(ConverterService.displaySmartDouble(sysConverter.getCostForDisplay(item.getCost(), item.getCurrency_fk()), "0.00")
                    + " " + ((Currency) this.applicationSingleton.getCurrencyMapID().get(this.applicationSingleton.getUser().getCurrency_fk())).getIso());

        } catch (Exception e) {
            Log.e(TAG, "Can't fill viewHolder", e);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Expense currentItem;
        private final ExpenseRowBinding binding;
        /**
         * The adapter position set at the last bind, stored as the ExpenseList return position
         * when the row is clicked.
         */
        int position;

        public ViewHolder(@NonNull View itemView, ExpenseRowBinding binding) {
            super(itemView);
            this.binding = binding;
            // A single listener is set per holder for its whole life; it reads whichever expense
            // is currently bound.
            itemView.setOnClickListener(view -> onViewClicked(ExpenseAdapter.this, view));
        }

        private void onViewClicked(@NonNull ExpenseAdapter adapter, @NonNull View v) {
            adapter.applicationSingleton.setSelectedExpense(this.currentItem);
            adapter.applicationSingleton.setSelectedActionType(ActionType.ModifyExpense);
            // Clearing first means only the entries written below describe the way back from the
            // expense screen.
            adapter.applicationSingleton.getLastScreen().clear();

            // The cases have no break, so they fall through: ExpenseList writes all four entries,
            // HomeExpenseList writes its own and the Statistics entry, StatisticsExpenseList
            // writes only Statistics, and any other screen writes none.
            switch (adapter.screenCode) {
                case ExpenseList:
                    adapter.applicationSingleton.getLastScreen().put(ScreenCode.Expense, adapter.mFullList ? 0 : 1);
                    adapter.applicationSingleton.getLastScreen().put(ScreenCode.ExpenseList, this.position);
                case HomeExpenseList:
                    adapter.applicationSingleton.getLastScreen().put(ScreenCode.HomeExpenseList, adapter.mPeriod.ordinal());
                case StatisticsExpenseList:
                    adapter.applicationSingleton.getLastScreen().put(ScreenCode.Statistics, adapter.mPeriod.ordinal());
                default:
                    break;
            }

            // Navigation happens only after the selected expense, action type and return entries
            // are stored, so the expense screen can read them.
            adapter.mainScreenCallback.changeScreenAction(ScreenCode.Expense);
        }

        public void setCurrentItem(Expense currentItem) {
            this.currentItem = currentItem;
        }
    }
}
