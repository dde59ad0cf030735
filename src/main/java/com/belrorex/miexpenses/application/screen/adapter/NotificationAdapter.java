/*
 * Binds a list of reminder and share notifications into RecyclerView rows and handles taps on
 * them. Binding fills four text views per row: reminders show their category, vehicle and a days
 * or mileage countdown that turns orange near its threshold and red once due, while shares show
 * the owner, vehicle and share level. Tapping a reminder asks for confirmation, then stores the
 * reminder, vehicle and AddExpense action in ApplicationSingleton and switches to the Expense
 * screen. Tapping a share offers accept, with a PIN prompt at OWNER level, or decline, each handed
 * to a task object. A concurrent set of share ids blocks further taps and accepts for a share
 * until the static endShareAction or removeNotification hooks release its id.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.NotificationType;
import com.belrorex.miexpenses.application.enumeration.PeriodicityType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.application.util.DialogHelper;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Notification;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;
import com.belrorex.miexpenses.domain.dao.ShareDao;
import com.belrorex.miexpenses.domain.dao.UserDao;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AttrIds2;
import unnamed.ArrayRes;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.NotificationRowViews;
import unnamed.ShareAcceptTask;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;
import unnamed.DrawableRes;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final FragmentActivity mFragmentActivity;
    /**
     * Stored as passed in, not copied: the position recorded at bind time and the position read on
     * click both index into this same list.
     */
    private final List<Notification> mGroups;
    private final MainScreenCallback mMainScreenCallback;
    private final NotificationAdapter.INotificationCallback notificationCallback;

    private final VehicleRepository vehicleRepository;
    private final ReminderService reminderService;
    private final ConverterService converterService;
    private final NotificationHelper notificationHelper;
    private final RemoteServiceInterface remoteService;
    private final ShareRepository shareRepository;
    private final PreferenceService prefService;
    private final ExpenseCategoryDao expenseCategoryDao;
    private final UserDao userDao;
    private final ShareDao shareDao;
    private final ApplicationSingleton applicationSingleton;
    private final UpdateService updateService;
    // ids of shares whose accept action is currently running
    private final Set<Long> shareActionInProgressIds = ConcurrentHashMap.newKeySet();

    /**
     * Only assigns each collaborator to its field; no lookups or view work happen until rows are
     * created and bound.
     */
    public NotificationAdapter(FragmentActivity fragmentActivity,
                               List<Notification> groups,
                               MainScreenCallback mainScreenCallback,
                               NotificationAdapter.INotificationCallback callback,
                               VehicleRepository vehicleRepository,
                               ReminderService reminderService,
                               ConverterService converterService,
                               NotificationHelper notificationHelper,
                               RemoteServiceInterface remoteService,
                               ShareRepository shareRepository,
                               PreferenceService prefService,
                               ExpenseCategoryDao expenseCategoryDao,
                               UserDao userDao,
                               ShareDao shareDao,
                               ApplicationSingleton applicationSingleton,
                               UpdateService updateService) {

        this.mFragmentActivity = fragmentActivity;
        this.mGroups = groups;
        this.mMainScreenCallback = mainScreenCallback;
        this.notificationCallback = callback;
        this.vehicleRepository = vehicleRepository;
        this.reminderService = reminderService;
        this.converterService = converterService;
        this.notificationHelper = notificationHelper;
        this.remoteService = remoteService;
        this.shareRepository = shareRepository;
        this.prefService = prefService;
        this.expenseCategoryDao = expenseCategoryDao;
        this.userDao = userDao;
        this.shareDao = shareDao;
        this.applicationSingleton = applicationSingleton;
        this.updateService = updateService;
    }

    /**
     * Static accessors let code holding an adapter reference reach its private collaborators;
     * getShareClient and getRemoteService return the same field, as do getContext and
     * getFragmentActivity.
     */
    public static RemoteServiceInterface getShareClient(NotificationAdapter adapter) {
        return adapter.remoteService;
    }

    public static RemoteServiceInterface getRemoteService(NotificationAdapter adapter) {
        return adapter.remoteService;
    }

    public static UpdateService getShareManager(NotificationAdapter adapter) {
        return adapter.updateService;
    }

    public static ShareDao getShareDao(NotificationAdapter adapter) {
        return adapter.shareDao;
    }

    public static ShareRepository getShareRepository(NotificationAdapter adapter) {
        return adapter.shareRepository;
    }

    public static ApplicationSingleton getAppState(NotificationAdapter adapter) {
        return adapter.applicationSingleton;
    }

    public static FragmentActivity getContext(NotificationAdapter adapter) {
        return adapter.mFragmentActivity;
    }

    public static FragmentActivity getFragmentActivity(NotificationAdapter adapter) {
        return adapter.mFragmentActivity;
    }

    public static MainScreenCallback getScreenChanger(NotificationAdapter adapter) {
        return adapter.mMainScreenCallback;
    }

    public static INotificationCallback getNotificationCallback(NotificationAdapter adapter) {
        return adapter.notificationCallback;
    }

    /**
     * Delegates to markShareActionStarted but drops its boolean, so a caller cannot tell whether
     * the id was already marked.
     */
    public static void startShareAction(NotificationAdapter adapter, Notification item) {
        adapter.markShareActionStarted(item);
    }

    public static void endShareAction(NotificationAdapter adapter, Notification item) {
        adapter.clearShareAction(item);
    }

    /**
     * Only releases the share's in-progress mark; the notification list itself is left untouched
     * here.
     */
    public static void removeNotification(NotificationAdapter adapter, Notification item) {
        adapter.clearShareAction(item);
    }

    /**
     * Returns quietly for a share or id that is null, the same cases markShareActionStarted never
     * records, so releasing an unmarked item does nothing.
     */
    private void clearShareAction(Notification item) {
        Share share = item.getShare();
        if (share == null || share.getId() == null) {
            return;
        }
        shareActionInProgressIds.remove(share.getId());
    }

    /**
     * If the share id is already in the in-progress set, markShareActionStarted returns false and
     * a second accept is dropped before any task is built; shares without an id are never tracked
     * and so always go through. The task receives this adapter, the notification, the vehicle and
     * the PIN, which is null for non-OWNER shares.
     */
    private void executeShareAcceptAsync(Notification item, Vehicle vehicle, String pin) {
        if (!markShareActionStarted(item)) {
            return;
        }
        ShareAcceptTask task = new ShareAcceptTask(this, item, vehicle, pin);
        task.execute();
    }

    /**
     * Records the position on the holder so a later click can resolve the same item, then routes
     * Share notifications to the share layout and every other type to the reminder layout.
     */
    private void fillDataRow(int position, ViewHolder holder, NotificationRowViews binding) {
        Notification item = mGroups.get(position);
        holder.position = position;

        if (item.getNotificationType().equals(NotificationType.Share)) {
            processShare(binding.levelOneTextView, binding.levelTwoTextView, binding.levelThree1TextView, binding.levelThree2TextView, item);
        } else {
            processReminder(binding.levelOneTextView, binding.levelTwoTextView, binding.levelThree1TextView, binding.levelThree2TextView, item);
        }
    }

    /**
     * A share with no id is never reported as in progress, matching markShareActionStarted, which
     * never records one.
     */
    private boolean isShareActionInProgress(Notification item) {
        Share share = item.getShare();
        return share != null && share.getId() != null && shareActionInProgressIds.contains(share.getId());
    }

    /**
     * Called through DbExecutor.execute from processReminder rather than directly.
     */
    private ExpenseCategory getReminderCategory(Reminder reminder) {
        return expenseCategoryDao.getById(reminder.getExpenseType());
    }

    /**
     * Called through DbExecutor.execute from processShare; the result is cast to User there.
     */
    private User getShareOwner(Share share) {
        return userDao.getById(share.getOwnerId());
    }

    /**
     * Set.add returns false when the id is already present, which is how a duplicate start is
     * detected; a missing share or id returns true so the caller proceeds without tracking.
     */
    private boolean markShareActionStarted(Notification item) {
        Share share = item.getShare();
        if (share == null || share.getId() == null) {
            return true;
        }
        return shareActionInProgressIds.add(share.getId());
    }

    /**
     * Example with reminderDays 7: 10 remaining gives the days text in the default colour, 5 gives
     * the days text in orange, and -3 gives the action-time text with -3 and the days word in red.
     */
    private void processNotificationDays(TextView remainingDaysTextView, Reminder reminder) {
        int remainingDays = reminderService.getRemainingDays(reminder);

        // normal case
        if (remainingDays > 0) {
            remainingDaysTextView.setText(mFragmentActivity.getString(StringResources.reminder_list_calculated_days)
                    .replace("%#%", Integer.toString(remainingDays)));
        }

        // The return keeps the orange colour from being reconsidered; only rows still counting
        // down can reach it.
        if (remainingDays > 0 && remainingDays <= reminder.getReminderDays()) {
            remainingDaysTextView.setTextColor(Common.getCustomThemeColor(mFragmentActivity, AttrIds2.theme_dependent_color_orange));
            return;
        }

        // Zero remaining days counts as due, so 0 takes the red action-time text rather than the
        // normal countdown.
        if (remainingDays <= 0) {
            remainingDaysTextView.setText(mFragmentActivity.getString(StringResources.reminder_list_action_time)
                    .replace("%#%", Integer.toString(remainingDays))
                    .replace("%##%", mFragmentActivity.getString(StringResources.reminder_days)));
            remainingDaysTextView.setTextColor(Common.getCustomThemeColor(mFragmentActivity, AttrIds2.theme_dependent_color_red));
        }
    }

    /**
     * Same three-way scheme as the days version, but with mileage: normal above zero, orange when
     * at or under reminderMileage, red at or below zero.
     */
    private void processNotificationMileage(TextView remainingMileageTextView,
                                            Reminder reminder,
                                            Vehicle vehicle,
                                            String lengthUnitSystem) {
        // The cast to int truncates the calculated value, so the comparisons below work on whole
        // units only.
        int remainingMileage = (int) reminder.getRemainingMileageCalculated();

        // normal case
        if (remainingMileage > 0) {
            // The number is converted with the vehicle's own type and unit system, while the unit
            // label comes from the lengthUnitSystem argument, which processReminder derives from
            // the logged-in user.
            remainingMileageTextView.setText(mFragmentActivity.getString(StringResources.reminder_list_calculated_mileage)
                    .replace("%#%", ConverterService.displaySmartDouble(converterService.getMileageForDisplay(remainingMileage, vehicle.getVehicleType(), vehicle.getLengthUnitSystem()), "#.#"))
                    .replace("%##%", lengthUnitSystem));
        }

        if (remainingMileage > 0 && remainingMileage <= reminder.getReminderMileage()) {
            remainingMileageTextView.setTextColor(Common.getCustomThemeColor(mFragmentActivity, AttrIds2.theme_dependent_color_orange));
            return;
        }

        if (remainingMileage <= 0) {
            remainingMileageTextView.setText(mFragmentActivity.getString(StringResources.reminder_list_action_time)
                    .replace("%#%", ConverterService.displaySmartDouble(converterService.getMileageForDisplay(remainingMileage, vehicle.getVehicleType(), vehicle.getLengthUnitSystem()), "#.#"))
                    .replace("%##%", lengthUnitSystem));
            remainingMileageTextView.setTextColor(Common.getCustomThemeColor(mFragmentActivity, AttrIds2.theme_dependent_color_red));
        }
    }

    /**
     * Combines both limits. Orange is applied when either count is inside its warning threshold,
     * then any count at or below zero overrides the text and switches to red.
     */
    private void processNotificationMileageDays(TextView remainingMileageTextView,
                                                Reminder reminder,
                                                Vehicle vehicle,
                                                String lengthUnitSystem) {
        int remainingDays = reminderService.getRemainingDays(reminder);
        int remainingMileage = (int) reminder.getRemainingMileageCalculated();

        // normal case
        if (remainingDays > 0 && remainingMileage > 0) {
            remainingMileageTextView.setText(mFragmentActivity.getString(StringResources.reminder_list_calculated_days_mileage)
                    .replace("%#%", Integer.toString(remainingDays))
                    .replace("%##%", ConverterService.displaySmartDouble(converterService.getMileageForDisplay(remainingMileage, vehicle.getVehicleType(), vehicle.getLengthUnitSystem()), "#.#"))
                    .replace("%###%", lengthUnitSystem));
        }

        // Example with reminderMileage 500: days -2 and mileage 300 first set orange here, then
        // the days-over branch below replaces the text and sets red.
        if (remainingDays > 0 && remainingDays <= reminder.getReminderDays() ||
                remainingMileage > 0 && remainingMileage <= reminder.getReminderMileage()) {
            remainingMileageTextView.setTextColor(Common.getCustomThemeColor(mFragmentActivity, AttrIds2.theme_dependent_color_orange));
        }

        // With both counts positive the combined text and any orange colour are final.
        if (remainingDays > 0 && remainingMileage > 0)
            return;

        // days over
        if (remainingDays <= 0 && remainingMileage > 0) {
            remainingMileageTextView.setText(mFragmentActivity.getString(StringResources.reminder_list_action_time)
                    .replace("%#%", Integer.toString(remainingDays))
                    .replace("%##%", mFragmentActivity.getString(StringResources.reminder_days)));
            remainingMileageTextView.setTextColor(Common.getCustomThemeColor(mFragmentActivity, AttrIds2.theme_dependent_color_red));
            return;
        }

        // mileage over
        if (remainingMileage <= 0 && remainingDays > 0) {
            remainingMileageTextView.setText(mFragmentActivity.getString(StringResources.reminder_list_action_time)
                    .replace("%#%", ConverterService.displaySmartDouble(converterService.getMileageForDisplay(remainingMileage, vehicle.getVehicleType(), vehicle.getLengthUnitSystem()), "#.#"))
                    .replace("%##%", lengthUnitSystem));
            remainingMileageTextView.setTextColor(Common.getCustomThemeColor(mFragmentActivity, AttrIds2.theme_dependent_color_red));
            return;
        }

        // All over
        remainingMileageTextView.setText(mFragmentActivity.getString(StringResources.reminder_list_action_time_days_mileage)
                .replace("%#%", Integer.toString(remainingDays))
                .replace("%##%", ConverterService.displaySmartDouble(converterService.getMileageForDisplay(remainingMileage, vehicle.getVehicleType(), vehicle.getLengthUnitSystem()), "#.#"))
                .replace("%###%", lengthUnitSystem));
        remainingMileageTextView.setTextColor(Common.getCustomThemeColor(mFragmentActivity, AttrIds2.theme_dependent_color_red));
    }

    /**
     * Fills a reminder row: a fixed heading, the category line, the vehicle line and a countdown
     * line whose format depends on the periodicity type.
     */
    private void processReminder(TextView levelOne, TextView levelTwo, TextView levelThree1, TextView levelThree2, Notification notification) {
        Reminder reminder = notification.getReminder();
        // The category lookup goes through DbExecutor.execute and its Object result is cast back
        // to ExpenseCategory.
        ExpenseCategory category = (ExpenseCategory) DbExecutor.execute(() -> getReminderCategory(reminder));
        Vehicle vehicle = vehicleRepository.getById(reminder.getVehicleId());

        levelOne.setText(mFragmentActivity.getString(StringResources.notification_expense));

        String parameterValue;
        // A null name or the literal "?" shows only the upper-cased category; otherwise, for a
        // name "oil" in category "Service", the line reads "OIL (Service)".
        if (reminder.getName() == null || "?".equals(reminder.getName())) {
            parameterValue = category.getName().toUpperCase();
        } else {
            parameterValue = reminder.getName().toUpperCase() + " (" + category.getName() + ")";
        }
        levelTwo.setText("%#%: %##%"
                .replace("%#%", mFragmentActivity.getString(StringResources.notification_category))
                .replace("%##%", parameterValue));
        levelThree1.setText("%#%: %##%"
                .replace("%#%", mFragmentActivity.getString(StringResources.notification_vehicle))
                .replace("%##%", vehicleRepository.getById(reminder.getVehicleId().longValue()).getName().toUpperCase()));


        // Empty when no user is set; otherwise the user's length unit enum ordinal indexes
        // LengthTypeShortArray, so that array must list units in enum order.
        String lengthUnitSystem = applicationSingleton.getUser() == null ? "" : mFragmentActivity.getResources().getStringArray(ArrayRes.LengthTypeShortArray)[applicationSingleton.getUser().getLengthUnitSystem().ordinal()];

        // Rows are recycled, so the countdown colour is reset to the theme's editTextColor before
        // the branches below may set orange or red; a missing attribute yields colour 0.
        TypedArray a = mFragmentActivity.getTheme()
                .obtainStyledAttributes(new int[]{android.R.attr.editTextColor});
        try {
            levelThree2.setTextColor(a.getColor(0, 0));
        } finally {
            a.recycle();
        }
        // Mileage-only types, date-based types and the mileage-or-months type each pick their own
        // formatter.
        if (PeriodicityType.EachMileage.equals(reminder.getPeriodicityType()) || PeriodicityType.OnceMileage.equals(reminder.getPeriodicityType())) {
            processNotificationMileage(levelThree2, reminder, vehicle, lengthUnitSystem);
        } else if (PeriodicityType.EachMonths.equals(reminder.getPeriodicityType()) ||
                PeriodicityType.EachDayOfMonth.equals(reminder.getPeriodicityType()) ||
                PeriodicityType.OnceDate.equals(reminder.getPeriodicityType())) {
            processNotificationDays(levelThree2, reminder);
        } else if (PeriodicityType.EachMileageOrMonths.equals(reminder.getPeriodicityType())) {
            processNotificationMileageDays(levelThree2, reminder, vehicle, lengthUnitSystem);
        }
    }

    /**
     * Fills a share row: request heading, owner's user name, vehicle name upper-cased and the
     * share level.
     */
    private void processShare(TextView levelOne, TextView levelTwo, TextView levelThree1, TextView levelThree2, Notification notification) {
        Share share = notification.getShare();
        levelOne.setText(mFragmentActivity.getString(StringResources.notification_share_request));

        User user = (User) DbExecutor.execute(() -> getShareOwner(share));

        levelTwo.setText("%#%: %##%"
                .replace("%#%", mFragmentActivity.getString(StringResources.notification_share_from))
                .replace("%##%", user.getUserName()));

        levelThree1.setText("%#%: %##%"
                .replace("%#%", mFragmentActivity.getString(StringResources.notification_on))
                .replace("%##%", vehicleRepository.getById(share.getVehicleId().longValue()).getName().toUpperCase()));

        // The share level's ordinal indexes ShareLevelArray, so the array order must follow the
        // ShareLevel enum; the label is lower-cased for display.
        levelThree2.setText("%#%: %##%"
                .replace("%#%", mFragmentActivity.getString(StringResources.notification_share_mode))
                .replace("%##%", mFragmentActivity.getResources().getStringArray(ArrayRes.ShareLevelArray)[share.getShareLevel().ordinal()].toLowerCase()));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        if (mGroups == null) return 0;
        return mGroups.size();
    }

    /**
     * Inflates the row and resolves each required child by id before building the binding.
     * missingId is updated before each lookup, so if any lookup returns null the error names the
     * id that was being checked.
     */
    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.adapter_notification_list, parent, false);
        int missingId = IdRes.app;
        if ((CardView) ViewFinder.findChildViewById(missingId, view) != null) {
            missingId = IdRes.levelOneTextView;
            TextView levelOneTextView = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (levelOneTextView != null) {
                missingId = IdRes.levelThree1TextView;
                TextView levelThree1TextView = (TextView) ViewFinder.findChildViewById(missingId, view);
                if (levelThree1TextView != null) {
                    missingId = IdRes.levelThree2TextView;
                    TextView levelThree2TextView = (TextView) ViewFinder.findChildViewById(missingId, view);
                    if (levelThree2TextView != null) {
                        missingId = IdRes.levelTwoTextView;
                        TextView levelTwoTextView = (TextView) ViewFinder.findChildViewById(missingId, view);
                        if (levelTwoTextView != null) {
                            // The inflated root is cast directly to ConstraintLayout, so the
                            // layout's top element must be one.
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            missingId = IdRes.relativeLayout7;
                            if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, view) != null) {
                                // The binding carries the root and the four text views the fill
                                // methods write to; the card and relativeLayout7 are checked for
                                // presence only.
                                NotificationRowViews binding = new NotificationRowViews(rootView, levelOneTextView, levelThree1TextView, levelThree2TextView, levelTwoTextView);
                                return new NotificationAdapter.ViewHolder(rootView, binding);
                            }
                        }
                    }
                }
            }
        }
        // reports the view that could not be found in the inflated layout
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Binds by the holder's current binding adapter position instead of the position argument;
     * fillDataRow then stores that index for the click handler.
     */
    public void onBindViewHolder(final NotificationAdapter.ViewHolder holder, int position) {
        fillDataRow(holder.getBindingAdapterPosition(), holder, holder.binding);
    }

    /**
     * Exposed to other code through getNotificationCallback; the adapter's own methods here do not
     * call refreshAdapter.
     */
    public interface INotificationCallback {
        void refreshAdapter();
    }

    /**
     * Inner class, so its handlers read the outer adapter's fields directly; the adapter field
     * holds the same outer instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final NotificationAdapter adapter = NotificationAdapter.this;
        final NotificationRowViews binding;
        /**
         * Written by fillDataRow on every bind and read on click to find the notification.
         */
        int position;

        public ViewHolder(View view, NotificationRowViews binding) {
            super(view);
            this.binding = binding;
            // The listener is attached once per holder and survives recycling, since it reads
            // position at click time.
            view.setOnClickListener(clickedView -> onItemClicked(NotificationAdapter.this, clickedView));
        }

        private void onItemClicked(NotificationAdapter notificationAdapter, View view) {
            // The index stored at bind time is applied to mGroups, the list it was bound from.
            Notification item = notificationAdapter.mGroups.get(position);
            // A share whose accept is still marked in progress ignores taps entirely, so neither
            // dialog opens again.
            if (NotificationType.Share.equals(item.getNotificationType()) && notificationAdapter.isShareActionInProgress(item)) {
                return;
            }
            switch (item.getNotificationType()) {
                case Reminder:
                    processReminder(item);
                    break;
                case Share:
                    processShare(item);
                    break;
            }
        }

        /**
         * The selections are stored before the screen change so they are already set when the
         * Expense screen is requested; any saved in-progress expense is cleared first.
         */
        private void onReminderConfirmed(Reminder reminder, Vehicle vehicle, DialogInterface dialog, int which) {
            applicationSingleton.setSelectedReminder(reminder);
            applicationSingleton.setSelectedVehicle(vehicle);
            applicationSingleton.setSelectedActionType(ActionType.AddExpense);
            prefService.removeExpenseInProgress();
            mMainScreenCallback.changeScreenAction(ScreenCode.Expense);
        }

        /**
         * OWNER-level shares require a PIN entered in a text dialog, which is then passed to the
         * accept; other levels accept at once with a null PIN.
         */
        private void onShareConfirmed(Notification item, Vehicle vehicle, DialogInterface dialog, int which) {
            if (ShareLevel.OWNER.equals(item.getShare().getShareLevel())) {
                DialogHelper.showTextInputDialog(mFragmentActivity, "Locked", "Enter PIN code to proceed", DrawableRes.ic_baseline_lock_24,
                        pin -> executeShareAcceptAsync(item, vehicle, pin));
            } else {
                executeShareAcceptAsync(item, vehicle, null);
            }
        }

        /**
         * Bound to the dialog's "No" button, so declining hands the share to DeclineShareTask with
         * this holder; unlike accept, it does not pass through the in-progress set.
         */
        private void onShareExecuteConfirmed(Notification notification, Vehicle vehicle, DialogInterface dialog, int which) {
            new DeclineShareTask(this, notification, vehicle).execute();
        }

        /**
         * Reminder taps ask whether to add an expense; only "Yes" proceeds, "No" just closes the
         * dialog.
         */
        private void processReminder(Notification notification) {
            Reminder reminder = notification.getReminder();
            Vehicle vehicle = vehicleRepository.getById(reminder.getVehicleId());

            new AlertDialog.Builder(mFragmentActivity)
                    .setTitle(mFragmentActivity.getString(StringResources.notification_reminder_dialogue_title))
                    .setMessage(mFragmentActivity.getString(StringResources.notification_reminder_dialogue_message))
                    .setPositiveButton(mFragmentActivity.getString(StringResources.general_button_yes), (dialog, which) -> onReminderConfirmed(reminder, vehicle, dialog, which))
                    .setNegativeButton(mFragmentActivity.getString(StringResources.general_button_no), null).show();
        }

        /**
         * The vehicle name is placed into the dialog message; "Yes" leads to accept and "No" to
         * decline, so dismissing by the negative button is itself a decision.
         */
        private void processShare(Notification item) {
            Vehicle vehicle = vehicleRepository.getById(item.getShare().getVehicleId());

            new AlertDialog.Builder(mFragmentActivity)
                    .setTitle(mFragmentActivity.getString(StringResources.notification_share_dialogue_title))
                    .setMessage(mFragmentActivity.getString(StringResources.notification_share_dialogue_message).replace("%#%", vehicle.getName()))
                    .setPositiveButton(mFragmentActivity.getString(StringResources.general_button_yes), (dialog, which) -> onShareConfirmed(item, vehicle, dialog, which))
                    .setNegativeButton(mFragmentActivity.getString(StringResources.general_button_no), (dialog, which) -> onShareExecuteConfirmed(item, vehicle, dialog, which)).show();
        }
    }
}
