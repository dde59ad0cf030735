/*
 * Binds a list of reminders to RecyclerView rows, one card per reminder showing its vehicle,
 * title, schedule, start point and a status line. onCreateViewHolder inflates the row layout and
 * collects its text views into a ReminderListBinding. onBindViewHolder hands each holder to
 * fillDataRow, which looks up the reminder's vehicle and expense category and fills the texts
 * according to the reminder's periodicity type. The status line starts in a theme default color,
 * turns orange when the remaining days or mileage fall within the reminder's threshold, and turns
 * red once they reach zero or below. A row click stores the reminder and a modify action in
 * ApplicationSingleton and asks the main screen callback to switch to the reminder screen.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import static com.belrorex.miexpenses.application.service.ConverterService.displaySmartDouble;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.PeriodicityType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

import unnamed.ArrayRes;
import unnamed.AttrIds2;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.ReminderListBinding;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;

public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {

    /**
     * Activity used for resources, the theme and string lookups while binding rows.
     */
    private final FragmentActivity mContext;
    /**
     * Backing list, read by position both when binding and when a row is clicked; it may be null,
     * which getItemCount reports as zero rows.
     */
    private final List<Reminder> mGroups;
    /**
     * When false, fillDataRow hides the status line of each bound row.
     */
    private final Boolean mActive;
    /**
     * Receives the screen change request when a row is clicked.
     */
    private final MainScreenCallback mMainScreenCallback;

    private final VehicleRepository vehicleRepository;
    private final ConverterService converterService;
    private final ReminderService reminderService;
    private final ExpenseCategoryDao expenseCategoryDao;
    /**
     * Holds the logged-in user, whose length unit picks the unit label, and receives the clicked
     * reminder and its action type.
     */
    private final ApplicationSingleton applicationSingleton;

    public ReminderAdapter(final FragmentActivity context, final List<Reminder> groups,
                           final Boolean activeOnly, final MainScreenCallback mainScreenCallback,
                           final VehicleRepository vehicleRepository,
                           final ConverterService converterService,
                           final ReminderService reminderService,
                           final ExpenseCategoryDao expenseCategoryDao,
                           final ApplicationSingleton applicationSingleton) {
        mContext = context;
        mGroups = groups;
        mMainScreenCallback = mainScreenCallback;
        mActive = activeOnly;

        this.vehicleRepository = vehicleRepository;
        this.converterService = converterService;
        this.reminderService = reminderService;
        this.expenseCategoryDao = expenseCategoryDao;
        this.applicationSingleton = applicationSingleton;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView binds nothing.
        if (mGroups == null) return 0;
        return mGroups.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Passes the holder's current binding-adapter position rather than the position argument;
        // fillDataRow stores it on the holder for the click listener.
        fillDataRow(viewHolder.getBindingAdapterPosition(), viewHolder, viewHolder.binding);
    }

    /**
     * Inflates a row and collects its child views; any missing view ends in
     * ThrowUtil.throwNullPointer instead of a holder.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        final var view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.adapter_reminder_list, parent, false);

        // resolve every required child view, remembering the id that is looked up
        int id = IdRes.app;
        // The card and the inner layout only have to exist; neither is kept in the binding.
        if ((MaterialCardView) ViewFinder.findChildViewById(id, view) != null) {
            id = IdRes.carNameTextView;
            final MaterialTextView carNameView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
            if (carNameView != null) {
                id = IdRes.categoryNameTextView;
                final MaterialTextView titleView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                if (titleView != null) {
                    // The inflated view is the row root and is cast to ConstraintLayout, so the
                    // layout's top element must be one.
                    final ConstraintLayout root = (ConstraintLayout) view;
                    id = IdRes.nextEventTextView;
                    final MaterialTextView statusView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                    if (statusView != null) {
                        id = IdRes.regularityTextView;
                        final MaterialTextView detailView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                        if (detailView != null) {
                            id = IdRes.relativeLayout10;
                            if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
                                id = IdRes.startPointTextView;
                                final MaterialTextView startPointView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                                if (startPointView != null) {
                                    final var binding = new ReminderListBinding(root, carNameView, titleView,
                                            statusView, detailView, startPointView);

                                    return new ViewHolder(root, binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because id is updated before each lookup, it names the first view not found. For
        // example, if the category text view is missing, the nested checks stop there and the
        // message carries the resource name of IdRes.categoryNameTextView.
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Fills one row: it resolves the reminder, its vehicle and its category, resets the status
     * color, fills the detail, start point and status texts per periodicity type, and then sets
     * the visibility of the start point and status lines. Colors and start-point visibility are
     * set on each bind because holders are reused for other reminders.
     */
    private void fillDataRow(int position, ViewHolder viewHolder, ReminderListBinding binding) {
        final var reminder = mGroups.get(position);
        final var vehicle = vehicleRepository.getById(reminder.getVehicleId());
        // The category lookup runs through DbExecutor, whose result comes back untyped and is cast
        // to ExpenseCategory.
        final var category = (ExpenseCategory) DbExecutor.execute(() -> expenseCategoryDao.getById(reminder.getExpenseType()));
        int daysLeft;
        int mileageLeft;

        // Saved so the click listener in ViewHolder can find this reminder later.
        viewHolder.position = position;
        String receivedText;

        // A null name or the literal "?" counts as unnamed, so the title is just the upper-cased
        // category name. Otherwise both are shown: name "Oil" with category "Service" gives "OIL
        // (Service)", and the category keeps its case.
        if (reminder.getName() == null || "?".equals(reminder.getName())) {
            receivedText = category.getName().toUpperCase();
        } else {
            receivedText = reminder.getName().toUpperCase() + " (" + category.getName() + ")";
        }

        // declare UI elements
        final TextView titleView = binding.titleView;
        final MaterialTextView startPointView = binding.startPointView;
        final TextView detailView = binding.detailView;
        final MaterialTextView statusView = binding.statusView;

        titleView.setText(receivedText);
        final String carName = vehicle.getName();
        binding.carNameView.setText(carName.toUpperCase());

        // Stays empty when no user is logged in, so the unit placeholders are replaced by nothing.
        String lengthUnit = "";
        if (applicationSingleton.getUser() != null) {
            // The ordinal of the user's length unit indexes the short unit names, so the array
            // entries must follow the enum's declaration order.
            lengthUnit = mContext.getResources().getStringArray(ArrayRes.LengthTypeShortArray)[applicationSingleton.getUser().getLengthUnitSystem().ordinal()];
        }

        // Medium-style date in the device's default locale, used for start dates and one-time
        // dates.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());

        int[] attrs = new int[]{android.R.attr.editTextColor};
        // Resolves the theme's editTextColor as the baseline status color, which clears any orange
        // or red left on a reused holder. The color falls back to transparent if the attribute is
        // unresolved, and the typed array is recycled in finally even if reading fails.
        TypedArray ta = mContext.getTheme().obtainStyledAttributes(attrs);

        try {
            statusView.setTextColor(ta.getColor(0, Color.TRANSPARENT));
        } finally {
            ta.recycle();
        }

        // Each of the six handled periodicity types fills the detail text and the status line, and
        // all but EachDayOfMonth fill the start point; a type not listed here leaves those views
        // as they were.
        switch (reminder.getPeriodicityType()) {
            case EachMileage:
                // "%#%" takes the interval converted through ConverterService for the vehicle's
                // type and unit system and formatted with the "#.#" pattern, and "%##%" takes the
                // unit label.
                detailView.setText(mContext.getString(StringResources.reminder_list_each_mileage)
                        .replace("%#%", displaySmartDouble(converterService.getMileageForDisplay(reminder.getMileage(), vehicle.getVehicleType(), vehicle.getLengthUnitSystem()),
                                "#.#"))
                        .replace("%##%", lengthUnit));

                startPointView.setText(mContext.getString(StringResources.reminder_list_start_from_mileage)
                        .replace("%#%", displaySmartDouble(converterService.getMileageForDisplay(reminder.getStartMileage(), vehicle.getVehicleType(), vehicle.getLengthUnitSystem()),
                                "#.#"))
                        .replace("%##%", lengthUnit));

                // The cast truncates toward zero, so 12.7 remaining becomes 12 and -0.4 becomes 0,
                // which already counts as due below.
                int leftMileage = (int) reminder.getRemainingMileageCalculated();

                // The positive and non-positive branches exclude each other, so each row gets
                // exactly one status text, and orange only applies on top of the positive text.
                // With getReminderMileage 500, for example, 300 left shows the remaining text in
                // orange while 800 left keeps the theme color.
                if (leftMileage > 0) {
                    statusView.setText(mContext.getString(StringResources.reminder_list_calculated_mileage)
                            .replace("%#%", displaySmartDouble(converterService.getMileageForDisplay(leftMileage, vehicle.getVehicleType(), vehicle.getLengthUnitSystem()),
                                    "#.#"))
                            .replace("%##%", lengthUnit));
                }

                // remaining mileage within the reminder threshold: show in orange
                if (leftMileage > 0 && leftMileage <= reminder.getReminderMileage()) {
                    statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_orange));
                }

                // due or overdue: show in red
                if (leftMileage <= 0) {
                    // The overdue text reuses the action-time string with the converted remaining
                    // value, which is zero or negative here, such as -150.
                    statusView.setText(mContext.getString(StringResources.reminder_list_action_time)
                            .replace("%#%", displaySmartDouble(converterService.getMileageForDisplay(leftMileage, vehicle.getVehicleType(), vehicle.getLengthUnitSystem()),
                                    "#.#"))
                            .replace("%##%", lengthUnit));
                    statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_red));
                }

                break;
            // Shows the months interval, the start date and the remaining days; the day branches
            // mirror the mileage ones, with the localized days word as the unit. With reminder
            // days 7, for example, 5 days left shows the remaining-days text in orange, and -3
            // shows the action-time text with -3 in red.
            case EachMonths:
                detailView.setText(mContext.getString(StringResources.reminder_list_each_months)
                        .replace("%#%", Integer.toString(reminder.getMonths())));

                startPointView.setText(mContext.getString(StringResources.reminder_list_start_from_date)
                        .replace("%#%", df.format(reminder.getStartDate())));

                // Remaining days come from ReminderService rather than from a value stored on the
                // reminder.
                daysLeft = reminderService.getRemainingDays(reminder);

                if (daysLeft > 0) {
                    statusView.setText(mContext.getString(StringResources.reminder_list_calculated_days)
                            .replace("%#%", Integer.toString(daysLeft)));
                }
                // remaining days within the reminder threshold: show in orange
                if (daysLeft > 0 && daysLeft <= reminder.getReminderDays()) {
                    statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_orange));
                }
                // due or overdue: show in red
                if (daysLeft <= 0) {
                    statusView.setText(mContext.getString(StringResources.reminder_list_action_time)
                            .replace("%#%", Integer.toString(daysLeft))
                            .replace("%##%", mContext.getString(StringResources.reminder_days)));
                    statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_red));
                }
                break;
            // Fills the detail text from getMonths and never writes the start point, which is
            // hidden after the switch anyway.
            case EachDayOfMonth:
                detailView.setText(mContext.getString(StringResources.reminder_list_each_day_of_month)
                        .replace("%#%", Integer.toString(reminder.getMonths())));

                daysLeft = reminderService.getRemainingDays(reminder);

                if (daysLeft > 0) {
                    statusView.setText(mContext.getString(StringResources.reminder_list_calculated_days)
                            .replace("%#%", Integer.toString(daysLeft)));
                }
                // remaining days within the reminder threshold: show in orange
                if (daysLeft > 0 && daysLeft <= reminder.getReminderDays()) {
                    statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_orange));
                }
                // due or overdue: show in red
                if (daysLeft <= 0) {
                    statusView.setText(mContext.getString(StringResources.reminder_list_action_time)
                            .replace("%#%", Integer.toString(daysLeft))
                            .replace("%##%", mContext.getString(StringResources.reminder_days)));
                    statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_red));
                }
                break;
            // Whichever limit comes first decides the status: the combined remaining text appears
            // only while both days and mileage are positive.
            case EachMileageOrMonths:
                detailView.setText(mContext.getString(StringResources.reminder_list_each_months_mileage)
                        .replace("%#%", Integer.toString(reminder.getMonths()))
                        .replace("%##%", displaySmartDouble(converterService.getMileageForDisplay(reminder.getMileage(), vehicle.getVehicleType(), vehicle.getLengthUnitSystem()),
                                "#.#"))
                        .replace("%###%", lengthUnit));

                startPointView.setText(mContext.getString(StringResources.reminder_list_start_from_date_mileage)
                        .replace("%#%", df.format(reminder.getStartDate()))
                        .replace("%##%", displaySmartDouble(converterService.getMileageForDisplay(reminder.getStartMileage(), vehicle.getVehicleType(), vehicle.getLengthUnitSystem()),
                                "#.#"))
                        .replace("%###%", lengthUnit));

                daysLeft = reminderService.getRemainingDays(reminder);
                mileageLeft = (int) reminder.getRemainingMileageCalculated();

                if (daysLeft > 0 && mileageLeft > 0) {
                    statusView.setText(mContext.getString(StringResources.reminder_list_calculated_days_mileage)
                            .replace("%#%", Integer.toString(daysLeft))
                            .replace("%##%", displaySmartDouble(converterService.getMileageForDisplay(mileageLeft, vehicle.getVehicleType(), vehicle.getLengthUnitSystem()),
                                    "#.#"))
                            .replace("%###%", lengthUnit));
                }
                // remaining days or mileage within the reminder threshold: show in orange
                if ((daysLeft > 0 && daysLeft <= reminder.getReminderDays())
                        || (mileageLeft > 0 && mileageLeft <= reminder.getReminderMileage())) {
                    statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_orange));
                }

                // due or overdue by mileage, by days or by both: show in red
                if (daysLeft <= 0 || mileageLeft <= 0) {
                    // Picks the overdue text. Mileage due with days still left shows only the
                    // mileage, mileage left with days negative shows only the days, and every
                    // other case shows both numbers, including days exactly zero with mileage
                    // left. For example, 5 days left with a 7-day threshold and -10 mileage first
                    // turns orange, then this block turns it red with the mileage-only text.
                    if (mileageLeft <= 0 && daysLeft > 0) {
                        statusView.setText(mContext.getString(StringResources.reminder_list_action_time)
                                .replace("%#%", displaySmartDouble(converterService.getMileageForDisplay(mileageLeft, vehicle.getVehicleType(), vehicle.getLengthUnitSystem()),
                                        "#.#"))
                                .replace("%##%", lengthUnit));
                        statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_red));
                    } else if (mileageLeft > 0 && daysLeft < 0) {
                        statusView.setText(mContext.getString(StringResources.reminder_list_action_time)
                                .replace("%#%", Integer.toString(daysLeft))
                                .replace("%##%", mContext.getString(StringResources.reminder_days)));
                        statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_red));
                    } else {
                        statusView.setText(mContext.getString(StringResources.reminder_list_action_time_days_mileage)
                                .replace("%#%", Integer.toString(daysLeft))
                                .replace("%##%", displaySmartDouble(converterService.getMileageForDisplay(mileageLeft, vehicle.getVehicleType(), vehicle.getLengthUnitSystem()),
                                        "#.#"))
                                .replace("%###%", lengthUnit));
                        statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_red));
                    }
                }
                break;
            // The one-time date becomes the detail; the start date is written but is hidden after
            // the switch.
            case OnceDate:
                detailView.setText(mContext.getString(StringResources.reminder_list_once_date)
                        .replace("%#%", df.format(reminder.getOnceDate())));

                startPointView.setText(mContext.getString(StringResources.reminder_list_start_from_date)
                        .replace("%#%", df.format(reminder.getStartDate())));

                daysLeft = reminderService.getRemainingDays(reminder);

                if (daysLeft > 0) {
                    statusView.setText(mContext.getString(StringResources.reminder_list_calculated_days)
                            .replace("%#%", Integer.toString(daysLeft)));
                }

                // remaining days within the reminder threshold: show in orange
                if (daysLeft > 0 && daysLeft <= reminder.getReminderDays()) {
                    statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_orange));
                }

                // due or overdue: show in red
                if (daysLeft <= 0) {
                    statusView.setText(mContext.getString(StringResources.reminder_list_action_time)
                            .replace("%#%", Integer.toString(daysLeft))
                            .replace("%##%", mContext.getString(StringResources.reminder_days)));
                    statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_red));
                }

                break;
            // The one-time mileage is converted like the interval mileage, and the start mileage
            // is written but hidden after the switch; the status follows the same rules as
            // EachMileage.
            case OnceMileage:
                detailView.setText(mContext.getString(StringResources.reminder_list_once_mileage)
                        .replace("%#%", displaySmartDouble(converterService.getMileageForDisplay(reminder.getOnceMileage(), vehicle.getVehicleType(), vehicle.getLengthUnitSystem()),
                                "#.#"))
                        .replace("%##%", lengthUnit));

                startPointView.setText(mContext.getString(StringResources.reminder_list_start_from_mileage)
                        .replace("%#%", displaySmartDouble(converterService.getMileageForDisplay(reminder.getStartMileage(), vehicle.getVehicleType(), vehicle.getLengthUnitSystem()),
                                "#.#"))
                        .replace("%##%", lengthUnit));

                // Reuses leftMileage declared in the EachMileage case, because switch cases share
                // one scope.
                leftMileage = (int) reminder.getRemainingMileageCalculated();

                if (leftMileage > 0) {
                    statusView.setText(mContext.getString(StringResources.reminder_list_calculated_mileage)
                            .replace("%#%", displaySmartDouble(converterService.getMileageForDisplay(leftMileage, vehicle.getVehicleType(), vehicle.getLengthUnitSystem()),
                                    "#.#"))
                            .replace("%##%", lengthUnit));
                }

                // remaining mileage within the reminder threshold: show in orange
                if (leftMileage > 0 && leftMileage <= reminder.getReminderMileage()) {
                    statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_orange));
                }

                // due or overdue: show in red
                if (leftMileage <= 0) {
                    statusView.setText(mContext.getString(StringResources.reminder_list_action_time)
                            .replace("%#%", displaySmartDouble(converterService.getMileageForDisplay(leftMileage, vehicle.getVehicleType(), vehicle.getLengthUnitSystem()),
                                    "#.#"))
                            .replace("%##%", lengthUnit));
                    statusView.setTextColor(Common.getCustomThemeColor(mContext, AttrIds2.theme_dependent_color_red));
                }
                break;
        }

        // Visibility is set in both directions because a reused holder may have hidden it for an
        // earlier row.
        if (reminder.getPeriodicityType().equals(PeriodicityType.OnceDate)
                || reminder.getPeriodicityType().equals(PeriodicityType.EachDayOfMonth)
                || reminder.getPeriodicityType().equals(PeriodicityType.OnceMileage)) {
            startPointView.setVisibility(View.GONE);
        } else {
            startPointView.setVisibility(View.VISIBLE);
        }
        // The status is hidden for lists built with activeOnly false.
        if (!mActive) {
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * Non-static so the click listener can read the adapter's list, singleton and callback. The
     * listener is attached once per created holder and reads the position saved by the latest
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Written by fillDataRow on each bind and read when the row is clicked.
         */
        int position;
        final ReminderListBinding binding;

        public ViewHolder(final View view, final ReminderListBinding binding) {
            super(view);

            this.binding = binding;

            view.setOnClickListener(v -> {
                final var reminder = mGroups.get(position);

                // The action type and the reminder are stored before the screen change is
                // requested.
                applicationSingleton.setSelectedActionType(ActionType.ModifyReminder);
                applicationSingleton.setSelectedReminder(reminder);

                mMainScreenCallback.changeScreenAction(ScreenCode.Reminder);
            });
        }
    }
}
