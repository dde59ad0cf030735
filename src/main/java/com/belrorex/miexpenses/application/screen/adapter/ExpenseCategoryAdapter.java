/*
 * Shows expense categories in a RecyclerView from a fixed list given to the constructor, along
 * with per-category usage counts and base-type names. onCreateViewHolder inflates the row layout
 * and gathers its views into an ExpenseCategoryRowBinding. fillDataRow writes the category name, a
 * base-type line for non-local categories, and a usage line built from the expense and reminder
 * counts. A click on a category whose id is 1000 or more selects it for editing in
 * ApplicationSingleton and asks MainScreenCallback to open the category screen. Clicks on all
 * other categories do nothing.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.ExpenseCategory;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.ExpenseCategoryRowBinding;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;

public class ExpenseCategoryAdapter extends RecyclerView.Adapter<ExpenseCategoryAdapter.ViewHolder> {

    private final MainScreenCallback mMainScreenCallback;
    /**
     * Held as given, not copied, so changes made to this list by the caller show up only after the
     * adapter is notified.
     */
    private final List<ExpenseCategory> mGroups;

    /**
     * Expense count per category id; a category with no entry counts as 0.
     */
    private final Map<Long, Integer> expenseCounts;
    private final Map<Long, Integer> reminderCounts;
    /**
     * Base-type display names keyed by the base type's ordinal, stored as a long.
     */
    private final Map<Long, String> baseTypeNames;
    private final ApplicationSingleton applicationSingleton;

    /**
     * Used only to load the usage strings in fillDataRow.
     */
    private final FragmentActivity mContext;

    public ExpenseCategoryAdapter(FragmentActivity mContext, List<ExpenseCategory> mGroups,
                                  MainScreenCallback mCallback,
                                  Map<Long, Integer> expenseCounts,
                                  Map<Long, Integer> reminderCounts,
                                  Map<Long, String> baseTypeNames,
                                  ApplicationSingleton applicationSingleton) {
        super();
        this.mContext = mContext;
        this.mGroups = mGroups;
        this.mMainScreenCallback = mCallback;
        // Null maps are replaced by empty ones, so the lookups in fillDataRow never need null
        // checks and simply yield 0 or no name.
        this.expenseCounts = expenseCounts != null ? expenseCounts : Collections.emptyMap();
        this.reminderCounts = reminderCounts != null ? reminderCounts : Collections.emptyMap();
        this.baseTypeNames = baseTypeNames != null ? baseTypeNames : Collections.emptyMap();
        this.applicationSingleton = applicationSingleton;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so fillDataRow is never called for it.
        return Equality.isEmptyOrNull(mGroups) ? 0 : mGroups.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View customLayout = inflater.inflate(LayoutResources.adapter_expense_category_list, parent, false);

        // Look up every required child view; viewId holds the one that is missing on failure
        int viewId = IdRes.app;
        if (ViewFinder.findChildViewById(viewId, customLayout) != null) {
            // The inflated root is cast to ConstraintLayout, so the layout's root view must be of
            // that type.
            ConstraintLayout rootLayout = (ConstraintLayout) customLayout;
            viewId = IdRes.relativeLayout5;
            if (ViewFinder.findChildViewById(viewId, customLayout) != null) {
                viewId = IdRes.textCategoryName;
                MaterialTextView nameView = (MaterialTextView) ViewFinder.findChildViewById(viewId, customLayout);
                if (nameView != null) {
                    viewId = IdRes.textSubCategoryName;
                    MaterialTextView baseTypeView = (MaterialTextView) ViewFinder.findChildViewById(viewId, customLayout);
                    if (baseTypeView != null) {
                        viewId = IdRes.textUsage;
                        MaterialTextView usageView = (MaterialTextView) ViewFinder.findChildViewById(viewId, customLayout);
                        if (usageView != null) {
                            final ExpenseCategoryRowBinding rowBinding =
                                    new ExpenseCategoryRowBinding(rootLayout, nameView, baseTypeView, usageView);
                            return new ViewHolder(rootLayout, rowBinding);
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

    private void fillDataRow(int position, final ViewHolder holder, final ExpenseCategoryRowBinding binding) {
        final ExpenseCategory item = mGroups.get(position);
        holder.setCurrentItem(item);

        // Local categories hide the base-type line. Others show the name looked up by the base
        // type's ordinal, or an empty string if that ordinal has no entry.
        if (item.isLocal()) {
            binding.nameView.setText(item.getName());
            binding.baseTypeView.setVisibility(View.GONE);
        } else {
            binding.nameView.setText(item.getName());
            final String baseName = this.baseTypeNames.get((long) item.getBaseType().ordinal());
            binding.baseTypeView.setText(baseName != null ? baseName : "");
            binding.baseTypeView.setVisibility(View.VISIBLE);
        }

        final int expUsage = this.expenseCounts.getOrDefault(item.getId(), 0);
        final int remUsage = this.reminderCounts.getOrDefault(item.getId(), 0);

        // When both counts are 0 the usage view is hidden, so a recycled row does not keep the
        // previous text.
        if (expUsage > 0 || remUsage > 0) {
            final StringBuilder usageContent = new StringBuilder();

            if (expUsage > 0) {
                // "%#%" in the loaded string is replaced with the count. With 3 expenses and 2
                // reminders, the two filled strings are joined by ", "; with 0 expenses, only the
                // reminder string appears.
                final String expText = mContext.getString(StringResources.category_expenses)
                        .replace("%#%", Integer.toString(expUsage));
                usageContent.append(expText);

                if (remUsage > 0) {
                    usageContent.append(", ");
                }
            }

            if (remUsage > 0) {
                usageContent.append(mContext.getString(StringResources.category_reminders)
                        .replace("%#%", Integer.toString(remUsage)));
            }

            binding.usageView.setVisibility(View.VISIBLE);
            binding.usageView.setText(usageContent.toString());
        } else {
            binding.usageView.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Uses the holder's current binding position instead of the position argument to pick the
        // category.
        final int pos = holder.getBindingAdapterPosition();
        final ExpenseCategoryRowBinding binding = holder.binding;

        fillDataRow(pos, holder, binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ExpenseCategory currentItem;
        private final ExpenseCategoryRowBinding binding;

        public ViewHolder(@NonNull View itemView, ExpenseCategoryRowBinding binding) {
            super(itemView);
            this.binding = binding;
            itemView.setOnClickListener(view -> onViewClicked(ExpenseCategoryAdapter.this, view));
        }

        private void onViewClicked(ExpenseCategoryAdapter adapter, View v) {
            // Only categories with id 1000 or more respond; the listener is still attached to
            // lower ids, but clicking them has no effect.
            if (currentItem.getId() >= 1000) {
                adapter.applicationSingleton.setSelectedExpenseCategory(currentItem);
                adapter.applicationSingleton.setSelectedActionType(ActionType.ModifyExpenseCategory);
                // Adds to the return-screen map without clearing it, so entries written earlier
                // stay in place.
                adapter.applicationSingleton.getLastScreen().put(ScreenCode.ExpenseCategory, 1);
                adapter.mMainScreenCallback.changeScreenAction(ScreenCode.ExpenseCategory);
            }
        }

        public void setCurrentItem(ExpenseCategory currentItem) {
            this.currentItem = currentItem;
        }
    }
}
