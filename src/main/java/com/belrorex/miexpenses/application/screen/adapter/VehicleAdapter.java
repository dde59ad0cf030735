/*
 * Lists vehicles as cards in a RecyclerView and turns a tap on a card into an action menu for that
 * vehicle. Each bind reads the current user from ApplicationSingleton and share data from
 * ShareRepository, runs a CalculateService over all time, and fills the card with a title, badges,
 * the owner's name, distance, days, top consumption and cost per distance unit. A tap rebuilds the
 * sorted vehicle list, picks the vehicle at the holder's stored position and shows a dialog. The
 * chosen action is stored in the singleton and then either forwarded to MainScreenCallback as a
 * screen change or sent down the set-default path. Setting a default runs SetDefaultVehicleTask,
 * which reaches back into the adapter through the static accessors to update and save the local
 * user.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.callback.MainScreenCallback;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ConsumptionType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.enumeration.ShareLevel;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.service.CalculateService;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.server.application.dto.UserResponse;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AdapterVehicleListCardviewBinding;
import unnamed.ArrayRes;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.SetDefaultVehicleTask;
import unnamed.StringResources;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.ViewHolder> {
    private final RemoteServiceInterface remoteService;
    private final FragmentActivity mContext;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private final List<Vehicle> mGroups;
    private final MainScreenCallback mMainScreenCallback;
    private final CalculateServiceFactory calculateServiceFactory;
    private final ApplicationSingleton applicationSingleton;
    private final PreferenceService preferenceService;
    private final UserDao userDao;
    private final UserService userService;
    private final UpdateService updateService;
    private final ShareRepository shareRepository;
    private final VehicleRepository vehicleRepository;

    public VehicleAdapter(FragmentActivity context,
                          List<Vehicle> data,
                          MainScreenCallback mainScreenCallback,
                          ShareRepository shareRepository,
                          VehicleRepository vehicleRepository,
                          UserService userService,
                          RemoteServiceInterface remoteService,
                          CalculateServiceFactory calculateServiceFactory,
                          ApplicationSingleton applicationSingleton,
                          PreferenceService preferenceService,
                          UserDao userDao,
                          UpdateService updateService) {
        mContext = context;
        mGroups = data;
        mMainScreenCallback = mainScreenCallback;
        this.shareRepository = shareRepository;
        this.vehicleRepository = vehicleRepository;
        this.userService = userService;
        this.remoteService = remoteService;
        this.calculateServiceFactory = calculateServiceFactory;
        this.applicationSingleton = applicationSingleton;
        this.preferenceService = preferenceService;
        this.userDao = userDao;
        this.updateService = updateService;
    }

    @Override
    public int getItemCount() {
        return (mGroups == null) ? 0 : mGroups.size();
    }

    @Override
    public long getItemId(int position) {
        // Each item id is the vehicle's own id.
        return mGroups.get(position).getId();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument.
        fillDataRow(holder.getBindingAdapterPosition(), holder, holder.binding);
    }

    // Looks up every card view; a missing one is reported with its resource name
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.adapter_vehicle_list_cardview, parent, false);
        // id is reassigned before each lookup, so when a view is missing it still holds that
        // view's ID for the error message. card_view, middleSeparatorView and topSeparatorView are
        // only checked for presence and are not kept in the binding.
        int id = IdRes.card_view;
        if ((MaterialCardView) ViewFinder.findChildViewById(id, view) != null) {
            id = IdRes.consumptionTextView;
            MaterialTextView consumptionView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
            if (consumptionView != null) {
                id = IdRes.defaultVehicleImageView;
                AppCompatImageView defaultVehicleView = (AppCompatImageView) ViewFinder.findChildViewById(id, view);
                if (defaultVehicleView != null) {
                    id = IdRes.middleSeparatorView;
                    if (ViewFinder.findChildViewById(id, view) != null) {
                        id = IdRes.mileageCostTextView;
                        MaterialTextView mileageCostView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                        if (mileageCostView != null) {
                            id = IdRes.mileageDateTextView;
                            MaterialTextView mileageDateView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                            if (mileageDateView != null) {
                                id = IdRes.modelNameTextView;
                                MaterialTextView modelNameView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                                if (modelNameView != null) {
                                    id = IdRes.sharedVehicleImageView;
                                    AppCompatImageView sharedVehicleView = (AppCompatImageView) ViewFinder.findChildViewById(id, view);
                                    if (sharedVehicleView != null) {
                                        id = IdRes.topSeparatorView;
                                        if (ViewFinder.findChildViewById(id, view) != null) {
                                            id = IdRes.vehicleOwnerTextView;
                                            MaterialTextView vehicleOwnerView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                                            if (vehicleOwnerView != null) {
                                                id = IdRes.vehicleTitleTextView;
                                                MaterialTextView vehicleTitleView = (MaterialTextView) ViewFinder.findChildViewById(id, view);
                                                if (vehicleTitleView != null) {
                                                    ConstraintLayout layout = (ConstraintLayout) view;
                                                    AdapterVehicleListCardviewBinding binding = new AdapterVehicleListCardviewBinding(
                                                            layout, consumptionView, defaultVehicleView, mileageCostView,
                                                            mileageDateView, modelNameView, sharedVehicleView,
                                                            vehicleOwnerView, vehicleTitleView);
                                                    return new ViewHolder(layout, binding);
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
        ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    private void fillDataRow(int position, ViewHolder holder, AdapterVehicleListCardviewBinding binding) {
        Vehicle row = mGroups.get(position);
        User user = applicationSingleton.getUser();
        // Fetched once per bind and reused below for the owner line.
        Share share = shareRepository.getByVehicle(row, true);

        // Saved so the click handler can pick the vehicle at the same index. The handler
        // re-fetches and sorts a list rather than reading mGroups.
        holder.position = position;

        binding.vehicleTitleTextView.setText(row.getName().toUpperCase());
        binding.sharedVehicleImageView.setVisibility(shareRepository.isShared(row) ? View.VISIBLE : View.GONE);

        // The default badge needs a user whose default vehicle id equals this vehicle's id. A null
        // user or a null preference hides the badge.
        if (user != null && user.getPreferenceDefaultVehicleId() != null && user.getPreferenceDefaultVehicleId().equals(row.getId())) {
            binding.defaultVehicleImageView.setVisibility(View.VISIBLE);
        } else {
            binding.defaultVehicleImageView.setVisibility(View.GONE);
        }

        // When the share's user id is the current user's id, the line shows the first part of the
        // owner's name. The owner is loaded by the share's owner id through DbExecutor. Otherwise
        // the line is hidden.
        if (share != null && user != null && share.getUserId().equals(user.getId())) {
            binding.vehicleOwnerTextView.setVisibility(View.VISIBLE);
            binding.vehicleOwnerTextView.setText(userService.getFirstPartOfUserName((User) DbExecutor.execute(() -> findOwnerUser(share))));
        } else {
            binding.vehicleOwnerTextView.setVisibility(View.GONE);
        }

        binding.modelNameTextView.setText("%#% %##%"
                .replace("%#%", row.getBrand())
                .replace("%##%", row.getModel()));

        // Statistics for this vehicle over the whole time range. calculate() runs before any of
        // the getters below are read.
        CalculateService service = calculateServiceFactory.create(row, Statistics.STATISTICS_ALL_TIME);
        service.calculate();

        // Short unit names are picked by the ordinals of the user's length and volume unit
        // systems, so these arrays must follow the enum order.
        String distanceType = mContext
                .getResources()
                .getStringArray(ArrayRes.LengthTypeShortArray)[user.getLengthUnitSystem().ordinal()];

        String volumeType = mContext
                .getResources()
                .getStringArray(ArrayRes.VolumeTypeShortArray)[user.getVolumeUnitSystem().ordinal()];

        // -1 stands for no consumption result. It matches no fuel type ordinal, so the ordinary
        // volume unit is used below.
        int fuelType = (service.getHighConsumption() == null) ? -1 : service.getHighConsumption().getFuelType().ordinal();

        String sVolumeType = (FuelType.Electric.ordinal() == fuelType) ? mContext.getString(StringResources.general_volume_type_electric_kwh) : volumeType;

        // All three lines are made visible on every bind because a recycled card may have had the
        // consumption line hidden.
        binding.mileageDateTextView.setVisibility(View.VISIBLE);
        binding.consumptionTextView.setVisibility(View.VISIBLE);
        binding.mileageCostTextView.setVisibility(View.VISIBLE);

        // Builds "<total path> <distance unit>, <days> <days label>". For example, a total path of
        // 12000 and 45 days gives "12000 <unit>, 45 <label>", with the numbers formatted in the
        // default locale.
        binding.mileageDateTextView.setText("%#% %##%"
                .replace("%#%", String.format(Locale.getDefault(), "%d", service.getTotalPath()))
                .replace("%##%", distanceType)
                .concat(", ")
                .concat("%###% %####%"
                        .replace("%###%", String.format(Locale.getDefault(), "%d", service.getDays()))
                        .replace("%####%", mContext.getString(StringResources.reminder_days))));

        String str;
        // LP100 puts volume per 100 distance units, so a consumption of 6.5 reads "6.5
        // <volume>/100 <distance>". Any other type reads "6.5 <distance>/<volume>".
        if (preferenceService.getConsumptionType().equals(ConsumptionType.LP100)) {
            str = "%#% %##%/100 %###%";
        } else {
            str = "%#% %###%/%##%";
        }

        // Without a consumption result the line is hidden, so the template above goes unused.
        if (service.getHighConsumption() == null) {
            binding.consumptionTextView.setVisibility(View.GONE);
        } else {
            binding.consumptionTextView.setText(str
                    .replace("%#%", ConverterService.displaySmartDouble(service.getHighConsumption().getConsumption(), "0.##"))
                    .replace("%##%", sVolumeType)
                    .replace("%###%", distanceType));
        }

        // Shows the cost per distance unit, then the ISO code of the currency looked up by the
        // user's currency key, e.g. "0.12 <ISO>/<distance>".
        binding.mileageCostTextView.setText("%#%".replace("%#%", ConverterService.displaySmartDouble(service.getPathCost(), "0.00"))
                .concat(" ")
                .concat("%##%"
                        .replace("%##%", applicationSingleton.getCurrencyMapID().get(user.getCurrency_fk()).getIso()))
                .concat("/")
                .concat("%###%"
                        .replace("%###%", distanceType)));
    }

    private User findOwnerUser(Share share) {
        // Runs on DbExecutor when called from fillDataRow, and loads the owner's user by the
        // share's owner id.
        return userDao.getById(share.getOwnerId());
    }

    private void setAsDefault(Vehicle vehicle) {
        // A vehicle that is already the default only gets a toast with its name. Otherwise
        // SetDefaultVehicleTask runs with this adapter and the vehicle.
        boolean value = vehicle.getId().equals(applicationSingleton.getUser().getPreferenceDefaultVehicleId());

        if (value) {
            Common.showToastShort(mContext
                    .getString(StringResources.vehicle_list_default_already)
                    .replace("%#%", vehicle.getName()), mContext);
            return;
        }

        new SetDefaultVehicleTask(this, vehicle).execute();
    }

    // Static access to private members for SetDefaultVehicleTask
    public static RemoteServiceInterface accessRemoteService(VehicleAdapter adapter) {
        return adapter.remoteService;
    }

    public static ApplicationSingleton accessApplicationSingleton(VehicleAdapter adapter) {
        return adapter.applicationSingleton;
    }

    public static FragmentActivity accessContext(VehicleAdapter adapter) {
        return adapter.mContext;
    }

    public static void runUpdateLocalUser(VehicleAdapter adapter, UserResponse response) {
        adapter.updateLocalUser(response);
    }

    /**
     * Applies the update to the in-memory user, then saves through preferenceService.
     */
    private void updateLocalUser(UserResponse response) {
        updateService.updateUser(applicationSingleton.getUser(), response.getUser());
        preferenceService.saveUser();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterVehicleListCardviewBinding binding;
        /**
         * Index into the sorted list of own and accepted-share vehicles, set on each bind.
         */
        int position;

        public ViewHolder(View view, AdapterVehicleListCardviewBinding binding) {
            super(view);
            this.binding = binding;
            view.setOnClickListener(this::showActionDialog);
        }

        private void showActionDialog(View view) {
            // Collections.sort uses Vehicle's natural ordering. The card's position indexes this
            // sorted list, so that order has to match mGroups for the dialog to act on the tapped
            // card.
            List<Vehicle> vehicles = vehicleRepository.getOwnAndAcceptedShares();
            Collections.sort(vehicles);
            Vehicle vehicle = vehicles.get(position);
            Share share = shareRepository.getByVehicle(vehicle, true);

            // Readers get a list without the first action, so their choice is shifted by one
            String[] actionTypes;
            int offset;
            if (share != null && share.getShareLevel().equals(ShareLevel.READER)) {
                actionTypes = mContext.getResources().getStringArray(ArrayRes.ActionTypeArrayShareReader);
                offset = 1;
            } else {
                actionTypes = mContext.getResources().getStringArray(ArrayRes.ActionTypeArray);
                offset = 0;
            }

            // Choosing an item dismisses the dialog and calls onActionSelected with the same
            // offset, vehicle and share. Cancel only closes the dialog.
            new AlertDialog.Builder(mContext)
                    .setTitle(mContext
                            .getString(StringResources.vehicle_list_action_popup)
                            .replace("%#%", vehicle.getName()))
                    .setItems(actionTypes, (di, which) -> onActionSelected(offset, vehicle, share, di, which))
                    .setNegativeButton(mContext.getString(StringResources.general_button_cancel), null)
                    .show();
        }

        private void onActionSelected(int offset, Vehicle vehicle, Share share, DialogInterface di, int which) {
            ActionType[] list = ActionType.values();
            // Maps the tapped item back to an ActionType. A reader tapping the first item (which
            // 0) gets index 1, the same action a non-reader reaches with the second item.
            int index = which + offset;

            ActionType actionType = list[index];
            // Action and vehicle are stored in the singleton before the switch, including in the
            // reader case that returns early.
            applicationSingleton.setSelectedActionType(actionType);
            applicationSingleton.setSelectedVehicle(vehicle);

            // Cases follow the order of ActionType.values(). Index 0 enters the Expense screen, 1
            // to 4 switch screens through the callback, 5 sets the default vehicle, and any other
            // index only leaves the selection stored.
            switch (index) {
                case 0:
                    // Readers are refused the new-expense action with a long toast.
                    if (share != null && share.getShareLevel().equals(ShareLevel.READER)) {
                        Common.showToastLong(StringResources.vehicle_list_share_restriction, mContext);
                        return;
                    }

                    // Clears any previously selected expense, so the Expense screen opens with
                    // none chosen.
                    applicationSingleton.setSelectedExpense(null);
                    mMainScreenCallback.changeScreenAction(ScreenCode.Expense);
                    break;
                case 1:
                    mMainScreenCallback.changeScreenAction(ScreenCode.ExpenseList);
                    break;
                case 2:
                    mMainScreenCallback.changeScreenAction(ScreenCode.Statistics);
                    break;
                case 3:
                    mMainScreenCallback.changeScreenAction(ScreenCode.Vehicle);
                    break;
                case 4:
                    mMainScreenCallback.changeScreenAction(ScreenCode.ShareList);
                    break;
                case 5:
                    // Reads the vehicle back from the singleton, where it was stored just above.
                    setAsDefault(applicationSingleton.getSelectedVehicle());
                    break;
            }
        }
    }
}
