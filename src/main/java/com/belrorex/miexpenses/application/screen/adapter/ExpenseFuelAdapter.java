/*
 * Displays a list of fuel expenses for the selected vehicle in a RecyclerView. Each row shows the
 * date, odometer reading, distance since the previous entry, volume, cost, unit price, fuel type
 * and, when it can be worked out, consumption. Rows read the items at higher indices as earlier
 * fill-ups, so the list is expected newest first. The consumption figure comes from two backward
 * walks that share the volume and mileage fields as scratch state within one bind. Tapping a row
 * stores the selected expense and back-navigation data in ApplicationSingleton, then asks the
 * callback to open the Expense screen.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ConsumptionType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.enumeration.VehicleType;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ArrayRes;
import unnamed.ExpenseFuelBinding;
import unnamed.LayoutResources;
import unnamed.DiffCallback;
import unnamed.StringResources;
import unnamed.IdRes;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;
import androidx.recyclerview.widget.ListAdapter;

/**
 * Items are cast to Expense wherever they are read, so the submitted list must hold only Expense
 * objects.
 */
public class ExpenseFuelAdapter extends ListAdapter {

    private static final String TAG = ExpenseFuelAdapter.class.getSimpleName();
    @NonNull
    private final ConverterService sysConverter;
    @NonNull
    private final ShareRepository shareRepository;
    /**
     * Looked up once in the constructor for the vehicle selected at that moment; when it is null,
     * the shared-entry marker is never shown.
     */
    @Nullable
    private final Share share;
    @NonNull
    private final PreferenceService preferenceService;
    @NonNull
    private final ApplicationSingleton applicationSingleton;
    /**
     * Only used when a row is tapped on the ExpenseList screen, where true is stored as 0 and
     * false as 1 under the Expense key.
     */
    private final boolean mFullList;
    @NonNull
    private final MainScreenCallback mMainScreenCallback;
    @NonNull
    private final ScreenCode mScreenCode;
    @NonNull
    private final Statistics mPeriod;
    /**
     * Scratch totals written by fillDataRow and both backward walks during a single bind and then
     * passed to getRate; they hold nothing meaningful between binds.
     */
    private Double volume;
    private Double mileage;

    public ExpenseFuelAdapter(@Nullable List<Expense> expenseList,
                              boolean isFullList,
                              @NonNull MainScreenCallback mainScreenCallback,
                              @NonNull ScreenCode screenCode,
                              @NonNull Statistics period,
                              @NonNull ConverterService sysConverter,
                              @NonNull ShareRepository shareRepository,
                              @NonNull PreferenceService preferenceService,
                              @NonNull ApplicationSingleton applicationSingleton) {
        super(DIFF_CALLBACK);
        mFullList = isFullList;
        mMainScreenCallback = mainScreenCallback;
        mScreenCode = screenCode;
        mPeriod = period;
        this.sysConverter = sysConverter;
        this.shareRepository = shareRepository;
        this.preferenceService = preferenceService;
        this.applicationSingleton = applicationSingleton;
        // A share lookup for the selected vehicle, which decides whether rows can carry the shared
        // marker.
        this.share = shareRepository.getByVehicle(this.applicationSingleton.getSelectedVehicle(), true);

        // Stable ids come from getItemId, so each expense id should be unique; expenses without an
        // id all report -1.
        setHasStableIds(true);
        submitList(expenseList);
    }

    /**
     * Fills every view in one row. Text views whose content depends on a condition are set on both
     * branches, because a recycled holder still carries the previous row's text and visibility.
     */
    private void fillDataRow(int position, @NonNull final ViewHolder viewHolder, @NonNull ExpenseFuelBinding binding) {
        final Expense currentItem = (Expense) getItem(position);
        final Vehicle currentVehicle = applicationSingleton.getSelectedVehicle();
        final User currentUser = applicationSingleton.getUser();
        viewHolder.setCurrentItem(currentItem);
        viewHolder.position = position;
        String units;
        String volumeUnits;
        double costForDisplay;
        if (currentItem.isVolumeFull()) {
            binding.fullTankLine.setTypeface(null, Typeface.BOLD);
            binding.fullTankLine.setText(EnableMultiDexApplication.getContext().getString(StringResources.expense_list_full_tank));
        } else {
            binding.fullTankLine.setTypeface(null, Typeface.NORMAL);
            binding.fullTankLine.setText(EnableMultiDexApplication.getContext().getString(StringResources.expense_list_partial_tank));
        }
        if (currentItem.getComment().isEmpty() || "?".equals(currentItem.getComment())) {
            binding.commentLine.setVisibility(View.GONE);
        } else {
            String comment = currentItem.getComment().trim();
            binding.commentLine.setVisibility(View.VISIBLE);
            // A trimmed comment longer than 30 characters is cut to its first 29 and given "...";
            // a 40-character comment shows 29 characters plus the ellipsis.
            binding.commentLine.setText((comment.length() > 30) ? (comment.trim().substring(0, 29) + "...") : comment);
        }
        // On a shared vehicle, entries whose user id matches the signed-in user get the "**"
        // marker; everyone else's entries hide it.
        if (this.share != null && applicationSingleton.getUser() != null) {
            if (currentItem.getUserId().equals(applicationSingleton.getUser().getId())) {
                binding.textSharedInfo.setVisibility(View.VISIBLE);
                binding.textSharedInfo.setText("**");
            } else {
                binding.textSharedInfo.setVisibility(View.GONE);
            }
        } else {
            binding.textSharedInfo.setVisibility(View.GONE);
        }
        // Runs after the shared check and overrides it, so an expense held in the offline store
        // always shows the offline label in the same view.
        if (applicationSingleton.getOfflineDTO() != null && applicationSingleton.getOfflineDTO().getExpenses() != null && applicationSingleton.getOfflineDTO().getExpenses().contains(currentItem)) {
            binding.textSharedInfo.setVisibility(View.VISIBLE);
            binding.textSharedInfo.setText("(%#%)".replace("%#%", EnableMultiDexApplication.getContext().getString(StringResources.expense_list_offline)));
        }

        // The short length label is picked by the ordinal of the user's length unit system, so the
        // order of that string array must match the enum order.
        units = EnableMultiDexApplication.getContext().getResources().getStringArray(ArrayRes.LengthTypeShortArray)[currentUser.getLengthUnitSystem().ordinal()];

        // Any failure in this block is logged and the bind carries on; the date, mileage and cost
        // views then keep whatever text they had before.
        try {
            if (currentVehicle.getVehicleType().equals(VehicleType.Boat))
                units = EnableMultiDexApplication.getContext().getString(StringResources.general_mileage_short_miles_nautical);

            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
            binding.dateTextView.setText(dateFormat.format(currentItem.getDate()));
            // The converted odometer value is cast to int, which truncates, so 12345.8 is shown as
            // 12345 followed by the units label.
            binding.mileageTextView.setText("%#% %##%".replace("%#%", String.format(Locale.getDefault(), "%d", (int) sysConverter.getMileageForDisplay(currentItem.getMileage(), currentVehicle.getVehicleType(), currentItem.getLengthUnitSystem()))).replace("%##%", units));
            binding.costTextView.setText("%#% %##%"
                    .replace("%#%", ConverterService.displaySmartDouble(sysConverter.getCostForDisplay(currentItem.getCost(), currentItem.getCurrency_fk()), "0.00"))
                    .replace("%##%", Objects.requireNonNull(applicationSingleton.getCurrencyMapID().get(currentUser.getCurrency_fk())).getIso()));
        } catch (Exception exc) {
            Log.e(TAG, "Can't fill viewHolder", exc);
        }

        // Like the length label, the volume label is indexed by enum ordinal into a string array;
        // electric entries use kWh instead and hide the full/partial tank line.
        final int volumeUnitIndex = currentUser.getVolumeUnitSystem().ordinal();
        if (FuelType.Electric.equals(currentItem.getFuelType())) {
            volumeUnits = EnableMultiDexApplication.getContext().getString(StringResources.general_volume_type_electric_kwh);
            binding.fullTankLine.setVisibility(View.INVISIBLE);
        } else {
            volumeUnits = EnableMultiDexApplication.getContext().getResources().getStringArray(ArrayRes.VolumeTypeShortArray)[volumeUnitIndex];
            binding.fullTankLine.setVisibility(View.VISIBLE);
        }

        int mileageIncrement = 0;
        // The item at position + 1 is taken as the earlier entry; the oldest row has no neighbour,
        // so its increment stays 0 and is hidden.
        if (position < getItemCount() - 1) {
            final Expense prevExpense = (Expense) getItem(position + 1);
            // Both readings are truncated to int before subtracting; 12500 now and 12100 before
            // gives "+400" with the units label.
            mileageIncrement = (int) sysConverter.getMileageForDisplay(currentItem.getMileage(), currentVehicle.getVehicleType(), currentItem.getLengthUnitSystem()) -
                    (int) sysConverter.getMileageForDisplay(prevExpense.getMileage(), currentVehicle.getVehicleType(), prevExpense.getLengthUnitSystem());
            // A lower reading on the newer entry would give a negative distance, so it is clamped
            // to 0, which hides the increment view.
            if (mileageIncrement < 0) {
                mileageIncrement = 0;
            }
        }

        if (mileageIncrement > 0) {
            binding.incrementTextView.setVisibility(View.VISIBLE);
            binding.incrementTextView.setText("+%#% %##%".replace("%#%", String.format(Locale.getDefault(), "%d", mileageIncrement)).replace("%##%", units));
        } else {
            binding.incrementTextView.setVisibility(View.GONE);
        }

        if (currentItem.getVolume() > 0) {
            binding.volumeTextView.setVisibility(View.VISIBLE);
            binding.volumeTextView.setText("%#% %##%"
                    .replace("%#%", ConverterService.displaySmartDouble(sysConverter.getVolumeForDisplay(currentItem.getVolume(), currentItem.getVolumeUnitSystem()), "0.00"))
                    .replace("%##%", volumeUnits));
        } else {
            binding.volumeTextView.setVisibility(View.GONE);
        }


        binding.costTextView.setText("%#% %##%"
                .replace("%#%", ConverterService.displaySmartDouble(sysConverter.getCostForDisplay(currentItem.getCost(), currentItem.getCurrency_fk()), "0.00"))
                .replace("%##%", Objects.requireNonNull(applicationSingleton.getCurrencyMapID().get(currentUser.getCurrency_fk())).getIso()));

        // The unit price is the displayed cost divided by the displayed volume; 60 over 40 gives
        // 1.5. A zero volume skips the division and shows 0.
        if (currentItem.getVolume() > 0) {
            costForDisplay = sysConverter.getCostForDisplay(currentItem.getCost(), currentItem.getCurrency_fk()) / sysConverter.getVolumeForDisplay(currentItem.getVolume(), currentItem.getVolumeUnitSystem());
        } else {
            costForDisplay = 0;
        }
        // The fuel type name is indexed by the FuelType ordinal, so this array must follow the
        // enum order.
        String fuelTypeName = EnableMultiDexApplication.getContext().getResources().getStringArray(ArrayRes.FuelTypeArray)[currentItem.getFuelType().ordinal()];

        binding.priceTextView.setText("%#% %##%/%###%"
                .replace("%#%", ConverterService.displaySmartDouble(costForDisplay, "0.00"))
                .replace("%##%", Objects.requireNonNull(applicationSingleton.getCurrencyMapID().get(currentUser.getCurrency_fk())).getIso())
                .replace("%###%", volumeUnits)
        );

        binding.fuelTypeTextView.setText(fuelTypeName);

        if (currentItem.getVolume() > 0) {
            // These seed the scratch fields with the current entry; getPrevVolumeAndMileage then
            // adds earlier partial volumes and turns mileage into a distance.
            this.volume = sysConverter.getVolumeForDisplay(currentItem.getVolume(), currentItem.getVolumeUnitSystem());
            this.mileage = sysConverter.getMileageForDisplay(currentItem.getMileage(), currentVehicle.getVehicleType(), currentItem.getLengthUnitSystem());
            boolean validPosition = getPrevVolumeAndMileage(position, currentVehicle, currentItem);
            // When the partial-fill preference is on, this second walk overwrites volume and
            // mileage, so the rate below uses its totals; when the preference is off, it returns
            // false and leaves the first walk's values in place.
            boolean validNotFullFillUp = getPrevVolumeAndMileageForLastNotFullFillUp(getCurrentList(), position, currentVehicle, currentItem);

            // Consumption is exact after a full (or electric) fill-up, estimated after a long run of partial fill-ups
            if ((!validPosition || (!currentItem.isVolumeFull() && !FuelType.Electric.equals(currentItem.getFuelType()))) && (!validNotFullFillUp || currentItem.isVolumeFull())) {
                binding.consumptionTextView.setVisibility(View.GONE);
            } else {
                double consumption = sysConverter.getRate(this.volume, this.mileage);
                StringBuilder str = new StringBuilder();
                str.append(ConverterService.displaySmartDouble(consumption, "0.##")).append(" ");
                if (preferenceService.getConsumptionType().equals(ConsumptionType.LP100)) {
                    str.append(volumeUnits).append("/100 ").append(units);
                } else {
                    str.append(units).append("/").append(volumeUnits);
                }
                binding.consumptionTextView.setVisibility(View.VISIBLE);
                // The exact form is only used for the first case above; every other shown value
                // gets a leading "~" as an estimate.
                if (validPosition && (currentItem.isVolumeFull() || FuelType.Electric.equals(currentItem.getFuelType()))) {
                    binding.consumptionTextView.setText(str);
                } else {
                    binding.consumptionTextView.setText("~%#%".replace("%#%", str));
                }
            }
        } else {
            binding.consumptionTextView.setVisibility(View.GONE);
        }
    }

    // Adds up the volume back to the previous full fill-up of the same fuel and stores the distance since it
    private boolean getPrevVolumeAndMileage(int position, @NonNull Vehicle currentVehicle, @NonNull Expense currentExpense) {
        // Walks from the row just after position toward the oldest entry, skipping entries with a
        // different fuel type.
        double mile = 0;
        while (position < getItemCount() - 1) {
            final Expense prevExpense = (Expense) getItem(position + 1);
            if (prevExpense.getFuelType() == currentExpense.getFuelType()) {
                // Distance from the current odometer, which was seeded in fillDataRow, down to
                // this earlier entry of the same fuel.
                mile = this.mileage - sysConverter.getMileageForDisplay(prevExpense.getMileage(), currentVehicle.getVehicleType(), prevExpense.getLengthUnitSystem());
                // An electric current entry stops at the first earlier electric entry whether or
                // not it was full, so electric consumption always spans one interval.
                if (prevExpense.isVolumeFull() || FuelType.Electric.equals(currentExpense.getFuelType())) {
                    this.mileage = mile;
                    return true;
                }
                // Partial fill-ups crossed on the way are added to the volume, but the full
                // fill-up that ends the walk is not, because its fuel was burned before that
                // point. With a current 30 and an earlier partial 20, the volume becomes 50 up to
                // the full entry.
                this.volume += sysConverter.getVolumeForDisplay(prevExpense.getVolume(), prevExpense.getVolumeUnitSystem());
            }
            position++;
        }
        // If no full fill-up is found, mileage holds the distance to the last same-fuel entry
        // seen, or 0 if there was none, and false tells the caller the exact rate is not
        // available.
        this.mileage = mile;
        return false;
    }

    // Usable only when the partial fill-ups add up to more than a tank over more than 1000 units of distance
    private boolean getPrevVolumeAndMileageForLastNotFullFillUp(@NonNull List<Expense> currentList, int position, @NonNull Vehicle currentVehicle, @NonNull Expense currentExpense) {
        // With the preference off, the scratch fields are left untouched, so the values from
        // getPrevVolumeAndMileage remain in use.
        if (!preferenceService.isPartialFillCalculationEnabled()) {
            return false;
        }

        double volume = sysConverter.getVolumeForDisplay(currentExpense.getVolume(), currentExpense.getVolumeUnitSystem());
        double mileageForDisplay = sysConverter.getMileageForDisplay(currentExpense.getMileage(), currentVehicle.getVehicleType(), currentExpense.getLengthUnitSystem());
        // Starts equal to the current reading, so if no earlier same-fuel entry exists the
        // distance works out to 0 and the check below fails.
        double mileageStart = mileageForDisplay;

        boolean go = true;
        while (position < currentList.size() - 1 && go) {
            // Reads from the list passed in rather than through getItem, but it walks in the same
            // direction, toward older entries.
            final Expense prevExpense = currentList.get(position + 1);
            if (prevExpense.getFuelType() == currentExpense.getFuelType()) {
                mileageStart = sysConverter.getMileageForDisplay(prevExpense.getMileage(), currentVehicle.getVehicleType(), prevExpense.getLengthUnitSystem());
                // The walk ends at the nearest earlier full fill-up, and that reading becomes the
                // start of the distance.
                if (prevExpense.isVolumeFull()) {
                    go = false;
                } else {
                    // A partial entry that sits at the last index of the list is not added to the
                    // volume, although its reading still becomes the start point.
                    if ((position + 1) < currentList.size() - 1) {
                        volume += sysConverter.getVolumeForDisplay(prevExpense.getVolume(), prevExpense.getVolumeUnitSystem());
                    }
                }
            }
            position++;
        }
        // Both scratch fields are replaced here, before the threshold test, so they change even
        // when the method returns false.
        this.mileage = mileageForDisplay - mileageStart;
        this.volume = volume;
        // The vehicle's first tank size applies when the entry's fuel matches the vehicle's main
        // fuel, and the second tank size applies otherwise. With a 50 tank, partials of 20, 20 and
        // 15 make 55 over 1200 units of distance, which passes; the same 55 over 900 fails.
        if (currentVehicle.getFuelType().equals(currentExpense.getFuelType())) {
            return currentVehicle.getFuelVolume() > 0 && this.volume > currentVehicle.getFuelVolume() && this.mileage > 1000;
        } else {
            return currentVehicle.getFuelVolume2() > 0 && this.volume > currentVehicle.getFuelVolume2() && this.mileage > 1000;
        }
    }

    @Override
    public long getItemId(int position) {
        final Expense expense = (Expense) getItem(position);
        // An expense with a null id gets -1, which gives stable ids to entries that have not been
        // saved yet.
        return (expense != null && expense.getId() != null) ? expense.getId() : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Binds using the holder's current adapter position rather than the position argument.
        fillDataRow(viewHolder.getBindingAdapterPosition(), viewHolder, viewHolder.getBinding());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View inflate = inflater.inflate(LayoutResources.adapter_expense_fuel_list, parent, false);

        // id always holds the last view looked up, so when a check fails, the message names the
        // view that could not be found.
        int id = IdRes.app;
        if ((MaterialCardView) ViewFinder.findChildViewById(id, inflate) != null) {
            id = IdRes.commentLine;
            final MaterialTextView commentLine = (MaterialTextView) ViewFinder.findChildViewById(id, inflate);
            if (commentLine != null) {
                id = IdRes.consumptionTextView;
                final MaterialTextView consumptionTextView = (MaterialTextView) ViewFinder.findChildViewById(id, inflate);
                if (consumptionTextView != null) {
                    id = IdRes.costTextView;
                    final MaterialTextView costTextView = (MaterialTextView) ViewFinder.findChildViewById(id, inflate);
                    if (costTextView != null) {
                        id = IdRes.dateTextView;
                        final MaterialTextView dateTextView = (MaterialTextView) ViewFinder.findChildViewById(id, inflate);
                        if (dateTextView != null) {
                            id = IdRes.fuelTypeTextView;
                            final MaterialTextView fuelTypeTextView = (MaterialTextView) ViewFinder.findChildViewById(id, inflate);
                            if (fuelTypeTextView != null) {
                                id = IdRes.fullTankLine;
                                final MaterialTextView fullTankLine = (MaterialTextView) ViewFinder.findChildViewById(id, inflate);
                                if (fullTankLine != null) {
                                    id = IdRes.incrementTextView;
                                    final MaterialTextView incrementTextView = (MaterialTextView) ViewFinder.findChildViewById(id, inflate);
                                    if (incrementTextView != null) {
                                        // The root of the inflated layout is cast to
                                        // ConstraintLayout and becomes both the item view and the
                                        // binding's root.
                                        final ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                        id = IdRes.mileageTextView;
                                        final MaterialTextView mileageTextView = (MaterialTextView) ViewFinder.findChildViewById(id, inflate);
                                        if (mileageTextView != null) {
                                            id = IdRes.priceTextView;
                                            final MaterialTextView priceTextView = (MaterialTextView) ViewFinder.findChildViewById(id, inflate);
                                            if (priceTextView != null) {
                                                id = IdRes.relativeLayout12;
                                                // The card, this layout and the spacer are only
                                                // checked for presence; they are not passed into the
                                                // binding.
                                                if ((ConstraintLayout) ViewFinder.findChildViewById(id, inflate) != null) {
                                                    id = IdRes.space0dp;
                                                    if (ViewFinder.findChildViewById(id, inflate) != null) {
                                                        id = IdRes.textSharedInfo;
                                                        final MaterialTextView textSharedInfo = (MaterialTextView) ViewFinder.findChildViewById(id, inflate);
                                                        if (textSharedInfo != null) {
                                                            id = IdRes.volumeTextView;
                                                            final MaterialTextView volumeTextView = (MaterialTextView) ViewFinder.findChildViewById(id, inflate);
                                                            if (volumeTextView != null) {
                                                                final ExpenseFuelBinding binding =
                                                                        new ExpenseFuelBinding(
                                                                                rootLayout,
                                                                                commentLine,
                                                                                consumptionTextView,
                                                                                costTextView,
                                                                                dateTextView,
                                                                                fuelTypeTextView,
                                                                                fullTankLine,
                                                                                incrementTextView,
                                                                                mileageTextView,
                                                                                priceTextView,
                                                                                textSharedInfo,
                                                                                volumeTextView);
                                                                return new ViewHolder(rootLayout, binding);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the resource name of that id
        // goes into the message passed to ThrowUtil.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    static final DiffCallback DIFF_CALLBACK = new DiffCallback(1);

    /**
     * Holds the row's binding, the expense it currently shows and its position, which fillDataRow
     * sets on every bind so the click handler acts on the latest data.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ExpenseFuelBinding binding;
        private Expense currentItem;
        /**
         * Written by fillDataRow and stored as the scroll target when the row is tapped on the
         * ExpenseList screen.
         */
        int position;
        public ViewHolder(@NonNull View itemView, @NonNull ExpenseFuelBinding binding) {
            super(itemView);
            this.binding = binding;
            // The listener reads currentItem at click time rather than at creation, so recycled
            // holders report the expense they show now.
            itemView.setOnClickListener(view -> handleClick(ExpenseFuelAdapter.this, view));
        }

        private void handleClick(@NonNull ExpenseFuelAdapter ExpenseFuelAdapter, @NonNull View v) {
            ExpenseFuelAdapter.applicationSingleton.setSelectedExpense(currentItem);
            ExpenseFuelAdapter.applicationSingleton.setSelectedActionType(ActionType.ModifyExpense);
            // The back-navigation map is cleared first, so only the entries written below describe
            // how to return.
            ExpenseFuelAdapter.applicationSingleton.getLastScreen().clear();
            switch (ExpenseFuelAdapter.mScreenCode) {
                // The cases have no break until the last one, so ExpenseList writes four entries,
                // HomeExpenseList writes two and StatisticsExpenseList writes one; any other
                // screen code writes none.
                case ExpenseList:
                    ExpenseFuelAdapter.applicationSingleton.getLastScreen().put(ScreenCode.Expense, ExpenseFuelAdapter.mFullList ? 0 : 1);
                    ExpenseFuelAdapter.applicationSingleton.getLastScreen().put(ScreenCode.ExpenseList, position);
                case HomeExpenseList:
                    // The period is stored as its enum ordinal, so the reading side must map it
                    // back using the same Statistics order.
                    ExpenseFuelAdapter.applicationSingleton.getLastScreen().put(ScreenCode.HomeExpenseList, ExpenseFuelAdapter.mPeriod.ordinal());
                case StatisticsExpenseList:
                    ExpenseFuelAdapter.applicationSingleton.getLastScreen().put(ScreenCode.Statistics, ExpenseFuelAdapter.mPeriod.ordinal());
                    break;
                default:
                    break;
            }
            // The screen change is requested after the selection and navigation data are stored,
            // so the Expense screen can read them when it opens.
            ExpenseFuelAdapter.mMainScreenCallback.changeScreenAction(ScreenCode.Expense);
        }

        public void setCurrentItem(Expense currentItem) {
            this.currentItem = currentItem;
        }

        public ExpenseFuelBinding getBinding() {
            return binding;
        }
    }
}
