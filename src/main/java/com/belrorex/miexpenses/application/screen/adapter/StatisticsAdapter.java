/*
 * Shows one row per StatisticsRecord in a RecyclerView, each with a category or fuel name, a cost,
 * an optional volume and an optional percent share. A tap on a row switches to another fragment.
 * onCreateViewHolder inflates the row layout and wraps its text views in a binding.
 * onBindViewHolder fills that binding from the record at the holder's current position, and the
 * ViewHolder keeps the record for its click handler. The click handler reads the current screen
 * code from ApplicationSingleton to choose between a home expense list and a statistics expense
 * list, writes a statistics period into the singleton's last-screen map, and then replaces the
 * content frame.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.screen.common.StatisticsRecord;
import com.belrorex.miexpenses.application.screen.fragment.HomeExpenseListFragment;
import com.belrorex.miexpenses.application.screen.fragment.StatisticsExpenseListFragment;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import java.util.List;

import unnamed.AdapterStatisticsExpenseListBinding;
import unnamed.AnimResources;
import unnamed.ArrayRes;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.ViewHolder> {
    private final FragmentActivity mContext;
    private final List<StatisticsRecord> mGroups;
    /**
     * Period passed to StatisticsExpenseListFragment and stored as the last statistics period. The
     * five-argument constructor leaves it null, and it is read only in the Statistics branch of
     * the click handler.
     */
    private final Statistics timePeriod;
    private final ConverterService sysConverter;
    private final ExpenseCategoryDao expenseCategoryDao;
    private final ApplicationSingleton applicationSingleton;

    public StatisticsAdapter(FragmentActivity context,
                             List<StatisticsRecord> data,
                             Statistics timePeriod,
                             ConverterService sysConverter,
                             ExpenseCategoryDao expenseCategoryDao,
                             ApplicationSingleton applicationSingleton) {
        mContext = context;
        mGroups = data;
        this.timePeriod = timePeriod;
        this.sysConverter = sysConverter;
        this.expenseCategoryDao = expenseCategoryDao;
        this.applicationSingleton = applicationSingleton;
    }

    public StatisticsAdapter(FragmentActivity context,
                             List<StatisticsRecord> data,
                             ConverterService sysConverter,
                             ExpenseCategoryDao expenseCategoryDao,
                             ApplicationSingleton applicationSingleton) {
        this(context, data, null, sysConverter, expenseCategoryDao, applicationSingleton);
    }

    @Override
    public int getItemCount() {
        return mGroups.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument, then fills
        // the row from mGroups at that index.
        fillDataRow(holder.getBindingAdapterPosition(), holder, holder.binding);
    }

    // Looks up every row view; a missing one is reported with its resource name
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.adapter_statistics_expense_list, parent, false);
        // id is reassigned before each lookup, so when a view is missing it still holds that
        // view's ID for the error message. topDivider and topSeparatorView are only checked for
        // presence and are not kept in the binding.
        int id = IdRes.costTextView;
        MaterialTextView costView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (costView != null) {
            id = IdRes.expenseTypeTextView;
            MaterialTextView expenseTypeView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
            if (expenseTypeView != null) {
                id = IdRes.percentTextView;
                MaterialTextView percentView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                if (percentView != null) {
                    id = IdRes.topDivider;
                    if (ViewFinder.findChildViewById(id, view) != null) {
                        id = IdRes.topSeparatorView;
                        if (ViewFinder.findChildViewById(id, view) != null) {
                            id = IdRes.volumeTextView;
                            MaterialTextView volumeView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                            if (volumeView != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                AdapterStatisticsExpenseListBinding binding = new AdapterStatisticsExpenseListBinding(
                                        layout, costView, expenseTypeView, percentView, volumeView);
                                return new ViewHolder(layout, binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    private void fillDataRow(int position, ViewHolder holder, AdapterStatisticsExpenseListBinding binding) {
        StatisticsRecord row = mGroups.get(position);
        // Stored on every bind, so a recycled holder opens the detail screen for the record it
        // shows now.
        holder.record = row;

        // Non-fuel rows are labelled with the name of an expense category loaded through
        // DbExecutor. Fuel rows take the FuelTypeArray entry at the fuel type's ordinal.
        if (!ExpenseType.Fuel.equals(row.getExpenseType())) {
            binding.expenseTypeTextView.setText(((ExpenseCategory) DbExecutor.execute(() -> lookupExpenseCategory(row))).getName());
        } else {
            binding.expenseTypeTextView.setText(mContext.getResources().getStringArray(ArrayRes.FuelTypeArray)[row.getFuelType().ordinal()]);
        }

        // The volume line is shown only for fuel rows, though its text is still set below for
        // every row.
        if (!ExpenseType.Fuel.equals(row.getExpenseType())) {
            binding.volumeTextView.setVisibility(View.GONE);
        } else {
            binding.volumeTextView.setVisibility(View.VISIBLE);
        }

        String typeName;
        // Electric fuel uses the electric volume string. Every other case uses the short volume
        // name picked by the ordinal of the user's volume unit system, so that array must follow
        // the enum's order.
        if (FuelType.Electric.equals(row.getFuelType())) {
            typeName = mContext.getString(StringResources.general_volume_type_electric_kwh);
        } else {
            typeName = mContext.getResources().getStringArray(ArrayRes.VolumeTypeShortArray)[applicationSingleton.getUser().getVolumeUnitSystem().ordinal()];
        }

        // The stored volume is first converted for the user's unit system, then formatted as
        // "<volume> <unit>".
        binding.volumeTextView.setText(
                "%#% %##%"
                        .replace("%#%", ConverterService.displaySmartDouble(sysConverter.getVolumeForDisplay(row.getVolume(), applicationSingleton.getUser().getVolumeUnitSystem()), "0.00"))
                        .replace("%##%", typeName));

        binding.costTextView.setText("%#%"
                .replace("%#%", ConverterService.displaySmartDouble(row.getCost(), "0.00")));

        // Visibility is reset on each bind because a recycled row may still be hidden from an
        // earlier record. A percent above zero fills the template "%#%%", so the formatted value
        // is followed by a percent sign. Zero or a negative value hides the view.
        binding.percentTextView.setVisibility(View.VISIBLE);
        if (row.getPercent() > 0)
            binding.percentTextView.setText("%#%%".replace("%#%", ConverterService.displaySmartDouble(row.getPercent(), "0.##")));
        else
            binding.percentTextView.setVisibility(View.GONE);
    }

    private ExpenseCategory lookupExpenseCategory(StatisticsRecord row) {
        // The category id is the expense type's ordinal: an expense type at ordinal 3 reads
        // category 3. Category ids and the ExpenseType order therefore have to stay in step.
        return expenseCategoryDao.getById((long) row.getExpenseType().ordinal());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterStatisticsExpenseListBinding binding;
        StatisticsRecord record;

        public ViewHolder(View view, AdapterStatisticsExpenseListBinding binding) {
            super(view);
            this.binding = binding;
            view.setOnClickListener(this::openDetailScreen);
        }

        private void openDetailScreen(View view) {
            StatisticsRecord r = record;
            // Only the Home and Statistics screen codes lead anywhere. On any other screen a tap
            // does nothing.
            if (ScreenCode.Home.equals(applicationSingleton.getScreenCode())) {
                HomeExpenseListFragment nextScreen = HomeExpenseListFragment.newInstance(r.getExpenseType(), r.getFuelType());

                // From Home, the Statistics entry of the last-screen map is set to the 60-day
                // period, not to timePeriod.
                applicationSingleton
                        .getLastScreen()
                        .put(ScreenCode.Statistics, Statistics.STATISTICS_60_DAYS.ordinal());

                FragmentManager fragmentManager = mContext.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Fades in and out on entry. The pop animations are 0, so going back is not
                // animated.
                fragmentTransaction.setCustomAnimations(AnimResources.fade_in, AnimResources.fade_out, 0, 0);
                // Replaces whatever fragment sits in content_frame. The tag lets the new fragment
                // be looked up by name.
                fragmentTransaction.replace(IdRes.content_frame, nextScreen, "HomeExpenseListFragment");
                fragmentTransaction.commit();
                return;
            }

            if (ScreenCode.Statistics.equals(applicationSingleton.getScreenCode())) {
                // The detail list gets this adapter's period as well as the row's expense type and
                // fuel type.
                StatisticsExpenseListFragment nextScreen = StatisticsExpenseListFragment.newInstance(r.getExpenseType(), timePeriod, r.getFuelType());

                applicationSingleton
                        .getLastScreen()
                        .put(ScreenCode.Statistics, timePeriod.ordinal());

                FragmentManager fragmentManager = mContext.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(AnimResources.fade_in, AnimResources.fade_out, 0, 0);
                fragmentTransaction.replace(IdRes.content_frame, nextScreen, "StatisticsExpenseListFragment");
                fragmentTransaction.commit();
            }
        }
    }
}
