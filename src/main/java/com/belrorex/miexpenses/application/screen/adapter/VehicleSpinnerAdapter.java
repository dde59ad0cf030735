/*
 * Supplies spinner rows for a list of vehicles, using the same row for the closed spinner and for
 * the drop-down. getCustomView inflates a row only when there is no view to reuse, checks that
 * every required child view exists, stores a binding holder in the row's tag and then calls
 * fillDataRow. fillDataRow relies on that tag for both new and recycled rows. It fills in the
 * name, brand and model, shows the owner's name when the vehicle's share matches the current user,
 * and shows all-time distance, days, consumption and cost when the application singleton reports
 * healthy.
 */
package com.belrorex.miexpenses.application.screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textview.MaterialTextView;
import com.belrorex.miexpenses.application.enumeration.ConsumptionType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.repository.ShareRepository;
import com.belrorex.miexpenses.application.service.CalculateService;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.UserDao;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ArrayRes;
import unnamed.IdRes;
import unnamed.LayoutResources;
import unnamed.SpinnerRowBinding;
import unnamed.SpinnerRowHolder;
import unnamed.StringResources;
import unnamed.TaskDispatcher;
import unnamed.ThrowUtil;
import unnamed.ViewFinder;

public class VehicleSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    private final FragmentActivity mContext;
    /**
     * getCount, getItem and getItemId index straight into this list, so every position passed in
     * must be within its size.
     */
    private final List<Vehicle> mGroups;
    private final ShareRepository shareRepository;
    private final UserService userService;
    private final CalculateServiceFactory calculateServiceFactory;
    private final ApplicationSingleton ss;
    private final PreferenceService preferenceService;
    private final UserDao userDao;

    public VehicleSpinnerAdapter(FragmentActivity context, List<Vehicle> objects,
                                 ShareRepository repo, UserService user,
                                 CalculateServiceFactory calculateServiceFactory,
                                 ApplicationSingleton applicationSingleton,
                                 PreferenceService preferenceService,
                                 UserDao userDao) {
        mContext = context;
        mGroups = objects;
        shareRepository = repo;
        userService = user;
        this.calculateServiceFactory = calculateServiceFactory;
        this.ss = applicationSingleton;
        this.preferenceService = preferenceService;
        this.userDao = userDao;
    }

    // Owner lookup entry point used by the task run on the database executor
    public static User getShareOwner(VehicleSpinnerAdapter adapter, Share share) {
        return adapter.findOwner(share);
    }

    @Override
    public int getCount() {
        return mGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return mGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the vehicle itself, so it follows the vehicle rather than its
        // position in the list.
        return mGroups.get(position).getId();
    }

    /**
     * Expects convertView to carry the SpinnerRowHolder tag set in getCustomView; a view without
     * it fails the cast on the next line.
     */
    private void fillDataRow(int position, View convertView) {
        SpinnerRowBinding binding = ((SpinnerRowHolder) convertView.getTag()).binding;

        Vehicle item = mGroups.get(position);
        // The owner check below tests the user for null, but the unit and currency lookups further
        // down use this user directly, so a row can only be filled while a user is set.
        User user = ss.getUser();
        Share share = shareRepository.getByVehicle(item, true);

        TextView vehicleTitle = (MaterialTextView) binding.nameView;
        TextView vehicleStat = (MaterialTextView) binding.statsView;
        TextView vehicleCost = (MaterialTextView) binding.costView;
        TextView vehicleConsumption = (MaterialTextView) binding.consumptionView;
        TextView vehicleOwner = (MaterialTextView) binding.ownerView;

        vehicleTitle.setText(item.getName().toUpperCase());

        // The owner line is shown only when a share exists, a user is set and the share's user id
        // equals that user's id. DbExecutor returns the owner as an Object, which is cast to User.
        // In every other case the owner view is GONE and gives up its space, unlike the INVISIBLE
        // used for the statistics.
        if (null != share && ss.getUser() != null && share.getUserId().equals(ss.getUser().getId())) {
            vehicleOwner.setVisibility(View.VISIBLE);
            User owner = (User) DbExecutor.execute(new TaskDispatcher(24, this, share));
            vehicleOwner.setText(userService.getFirstPartOfUserName(owner));
        } else
            vehicleOwner.setVisibility(View.GONE);

        ((MaterialTextView) binding.brandView).setText("%#% %##%".replace("%#%", item.getBrand()).replace("%##%", item.getModel()));

        // Builds statistics for the whole period. calculate() must run before any getter below
        // reads path, days, consumption or cost.
        CalculateService calculateService = calculateServiceFactory.create(item, Statistics.STATISTICS_ALL_TIME);

        calculateService.calculate();

        // Short unit labels are picked by enum ordinal, so each string array must list its entries
        // in the same order as the matching unit-system enum.
        String unitLength = mContext.getResources().getStringArray(ArrayRes.LengthTypeShortArray)[user.getLengthUnitSystem().ordinal()];
        String unitVolume = mContext.getResources().getStringArray(ArrayRes.VolumeTypeShortArray)[user.getVolumeUnitSystem().ordinal()];
        // -1 stands for no highest-consumption entry and matches no ordinal, so the volume label
        // then stays as picked above. Only an Electric highest entry swaps the label for the kWh
        // string.
        int fuelTypeMaxConsumption = calculateService.getHighConsumption() == null ? -1 : calculateService.getHighConsumption().getFuelType().ordinal();

        if (FuelType.Electric.ordinal() == fuelTypeMaxConsumption) {
            unitVolume = mContext.getString(StringResources.general_volume_type_electric_kwh);
        }

        // When the singleton is not healthy, all three statistic views are made INVISIBLE, which
        // keeps their space in the row.
        if (ss.isHealthy()) {
            vehicleStat.setVisibility(View.VISIBLE);
            vehicleConsumption.setVisibility(View.VISIBLE);
            vehicleCost.setVisibility(View.VISIBLE);
            // Example: total path 12000, 30 days and length label D give "12000 D, 30 " followed
            // by the days label.
            vehicleStat.setText("%#% %##%, %###% %####%"
                    .replace("%#%", String.format(Locale.getDefault(), "%d", calculateService.getTotalPath()))
                    .replace("%##%", unitLength)
                    .replace("%###%", String.format(Locale.getDefault(), "%d", calculateService.getDays()))
                    .replace("%####%", mContext.getString(StringResources.reminder_days)));

            String consumptionString = "";

            // LP100 puts volume over 100 length units; any other type puts length over volume.
            // Example: consumption 6.5 with volume label V and length label D gives "6.5 V/100 D"
            // in the first case and "6.5 D/V" in the second.
            if (preferenceService.getConsumptionType().equals(ConsumptionType.LP100))
                consumptionString = "%#% %##%/100 %###%";
            else
                consumptionString = "%#% %###%/%##%";

            // With no highest-consumption entry, only the consumption view is hidden; distance and
            // cost still show.
            if (calculateService.getHighConsumption() != null)
                vehicleConsumption.setText(consumptionString
                        .replace("%#%", ConverterService.displaySmartDouble(calculateService.getHighConsumption().getConsumption(), "0.##"))
                        .replace("%##%", unitVolume)
                        .replace("%###%", unitLength));
            else
                vehicleConsumption.setVisibility(View.INVISIBLE);

            // Shows cost per length unit with two decimals and the currency's ISO code, looked up
            // by the user's currency key. requireNonNull throws NullPointerException if the map
            // has no entry for that key.
            vehicleCost.setText("%#% %##%/%###%"
                    .replace("%#%", ConverterService.displaySmartDouble(calculateService.getPathCost(), "0.00"))
                    .replace("%##%", Objects.requireNonNull((Currency) ss.getCurrencyMapID().get(user.getCurrency_fk())).getIso())
                    .replace("%###%", unitLength));
        } else {
            vehicleStat.setVisibility(View.INVISIBLE);
            vehicleConsumption.setVisibility(View.INVISIBLE);
            vehicleCost.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A recycled convertView skips inflation and the view checks, and is only refilled for the new
     * position.
     */
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        SpinnerRowHolder holder;

        if (null == convertView) {
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View rootView = mInflater.inflate(LayoutResources.adapter_vehicle_list_spinner, parent, false);

            // Id of the view being looked up; named in the error when it is missing
            int viewId = IdRes.consumptionTextView;

            // Each required child is looked up in turn, and viewId is moved on before each lookup.
            // When the chain stops early, viewId holds the id of the first missing view.
            MaterialTextView consumptionTextViewView = ViewFinder.findChildViewById(viewId, rootView);

            if (null != consumptionTextViewView) {
                viewId = IdRes.middleSeparatorView;

                View middleSeparatorViewView = ViewFinder.findChildViewById(viewId, rootView);

                if (null != middleSeparatorViewView) {
                    viewId = IdRes.mileageCostTextView;

                    MaterialTextView mileageCostTextViewView = ViewFinder.findChildViewById(viewId, rootView);

                    if (null != mileageCostTextViewView) {
                        viewId = IdRes.mileageDateTextView;

                        MaterialTextView mileageDateTextViewView = ViewFinder.findChildViewById(viewId, rootView);

                        if (null != mileageDateTextViewView) {
                            viewId = IdRes.modelNameTextView;

                            MaterialTextView modelNameTextViewView = ViewFinder.findChildViewById(viewId, rootView);

                            if (null != modelNameTextViewView) {
                                viewId = IdRes.topSeparatorView;

                                View topSeparatorViewView = ViewFinder.findChildViewById(viewId, rootView);

                                if (null != topSeparatorViewView) {
                                    viewId = IdRes.vehicleOwnerTextView;

                                    MaterialTextView vehicleOwnerTextViewView = ViewFinder.findChildViewById(viewId, rootView);

                                    if (null != vehicleOwnerTextViewView) {
                                        viewId = IdRes.vehicleTitleTextView;

                                        MaterialTextView vehicleTitleTextViewView = ViewFinder.findChildViewById(viewId, rootView);

                                        if (null != vehicleTitleTextViewView) {
                                            // The layout root must be a ConstraintLayout. The two
                                            // separators are checked to exist but are not stored
                                            // in the binding.
                                            ConstraintLayout inflate = (ConstraintLayout) rootView;
                                            SpinnerRowBinding binding = new SpinnerRowBinding(inflate, consumptionTextViewView, mileageCostTextViewView, mileageDateTextViewView, modelNameTextViewView, vehicleOwnerTextViewView, vehicleTitleTextViewView);

                                            // Converts 1 dp to pixels, rounded to the nearest
                                            // pixel. Example: density 2.75 gives 2.75 + 0.5 =
                                            // 3.25, truncated to 3 px.
                                            int padding = (int) (mContext.getResources().getDisplayMetrics().density * 1.0f + 0.5f);
                                            inflate.setPadding(padding, padding, padding, padding);
                                            holder = new SpinnerRowHolder(binding);
                                            // The holder kept in the tag is what fillDataRow reads
                                            // when this view comes back as a recycled convertView.
                                            inflate.setTag(holder);

                                            convertView = inflate;
                                            fillDataRow(position, convertView);
                                            return convertView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when some lookup returned null. The message ends with the full resource
            // name of that view, found through getResourceName.
            ThrowUtil.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        } else {
            // Reuses the binding already held in the recycled view's tag.
            fillDataRow(position, convertView);
        }

        return convertView;
    }

    /**
     * Loads the owner through UserDao by the share's owner id; outside this class it is reached
     * through the static getShareOwner.
     */
    private User findOwner(Share share) {
        return userDao.getById(share.getOwnerId());
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down list uses the same row layout and filling as the closed spinner.
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Shares getCustomView with getDropDownView, so a change to the row affects both views.
        return getCustomView(position, convertView, parent);
    }
}
