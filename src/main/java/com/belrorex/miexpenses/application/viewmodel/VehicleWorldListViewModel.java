/*
 * Turns stored vehicle records into display-ready proxies and exposes them to observers through
 * LiveData. loadModels sets the loading flag and hands work to a background runnable. The static
 * runLoadModels then reaches fillModels, which reads the repository and formats each record with
 * convertToProxy. fillModels sorts the result by mileage, caches it in allModels and posts the
 * list, emptiness and loading state. filterModels later narrows allModels by search words without
 * reloading, so it only sees data after a load has finished.
 */
package com.belrorex.miexpenses.application.viewmodel;

import android.content.res.Resources;

import com.belrorex.miexpenses.application.enumeration.ConsumptionType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.VehicleType;
import com.belrorex.miexpenses.application.repository.VehicleWorldRepository;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.domain.Country;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.VehicleWorld;
import com.belrorex.miexpenses.domain.VehicleWorldProxy;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.ArrayRes;
import unnamed.DispatchRunnable;
import unnamed.IndexedComparator;
import unnamed.StringResources;
import unnamed.TextChecks;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

public class VehicleWorldListViewModel extends BaseViewModel {

    /**
     * Dependencies arrive through the injected constructor; ss is passed to the base class and
     * used there as a field for country, currency and user lookups.
     */
    @Inject
    public VehicleWorldListViewModel(
        ApplicationSingleton ss,
        ConverterService converterService,
        PreferenceService ps,
        VehicleWorldRepository repository) {
        super(ss);
        this.converterService = converterService;
        this.ps = ps;
        this.repository = repository;
    }

    // Sorts by mileage, highest first
    private static final Comparator<VehicleWorldProxy> COMPARATOR =
        new IndexedComparator(3);
    private final ConverterService converterService;
    /**
     * Starts as true so observers see an empty state until the first fillModels or filterModels
     * posts a real value.
     */
    private final MutableLiveData isListEmpty = new MutableLiveData(true);
    /**
     * Starts as true because no data exists until a load completes; only fillModels sets it back
     * to false.
     */
    private final MutableLiveData isLoading = new MutableLiveData(true);
    private final PreferenceService ps;
    private final VehicleWorldRepository repository;
    private final MutableLiveData models = new MutableLiveData(new ArrayList());
    /**
     * Unfiltered, already sorted snapshot from the last fillModels call; filterModels always
     * filters from this list, never from the currently posted one.
     */
    private List<VehicleWorldProxy> allModels = new ArrayList<>();



    /**
     * Static entry point that runs the blocking fillModels on the given instance, so code outside
     * the class can start the load without calling the private method.
     */
    public static void runLoadModels(VehicleWorldListViewModel self, Resources resources) {
        self.fillModels(resources);
    }


    /**
     * Builds every text field from the user's unit and currency settings and the device resources.
     * For example, a year of 2015 becomes "2015", and a year of 0 becomes "?".
     */
    private VehicleWorldProxy convertToProxy(VehicleWorld longVehicle, Resources res) {
        VehicleWorldProxy proxy = new VehicleWorldProxy();
        proxy.setId(Long.toString(longVehicle.getId()));
        proxy.setBrand(longVehicle.getBrand());
        proxy.setModel(longVehicle.getModel());
        proxy.setYear(longVehicle.getYear() != 0 ? String.format(Integer.toString(longVehicle.getYear()), Locale.getDefault()) : "?");

        // The country name comes from the shared country map; a missing entry or an empty name
        // both show "?".
        Country cc = ss.getCountryMap().get(longVehicle.getCountry());
        proxy.setCountry(cc != null && !TextChecks.isEmpty(cc.getName()) ? cc.getName() : "?");

        // Placeholders: %#% is the value, %##% the volume unit, %###% the length unit. With value
        // 6.5, volume "V" and length "D", LP100 gives "6.5 V/100 D" and the other type gives "6.5
        // D/V". None of the placeholders is a substring of another, so the replace order does not
        // change the result.
        String consumption_pattern;
        if (ps.getConsumptionType().equals(ConsumptionType.LP100)) {
            consumption_pattern = "%#% %##%/100 %###%";
        } else {
            consumption_pattern = "%#% %###%/%##%";
        }

        User user = ss.getUser();
        // Unit labels are chosen by enum ordinal, so each string array must list its entries in
        // the same order as its enum.
        String length = res.getStringArray(ArrayRes.LengthTypeShortArray)[user.getLengthUnitSystem().ordinal()];
        String volume = res.getStringArray(ArrayRes.VolumeTypeShortArray)[user.getVolumeUnitSystem().ordinal()];
        String[] fuelTypeArray = res.getStringArray(ArrayRes.FuelTypeArray);


        // THIS IS THE MAIN FUEL
        proxy.setMainFuelType(fuelTypeArray[longVehicle.getMainFuelType()]);
        // The volume is converted to the user's volume unit before formatting with two decimals.
        proxy.setMainFuelVolume("%#% %##%"
            .replace(
                "%#%",
                ConverterService.displaySmartDouble(
                    converterService.getVolumeForDisplay(longVehicle.getMainFuelVolume(), user.getVolumeUnitSystem()), "0.00"
                ))
            .replace(
                "%##%",
                volume
            ));

        // The consumption value is formatted as stored, with up to two decimals, and is not passed
        // through the converter; only the unit labels follow the user's settings.
        proxy.setMainFuelConsumption((consumption_pattern)
            .replace(
                "%#%", ConverterService.displaySmartDouble(longVehicle.getMainFuelConsumption(), "0.##")
            )
            .replace(
                "%##%",
                volume
            )
            .replace(
                "%###%",
                length));

        // Electric fuel is always shown. Any other fuel is shown only when its stored volume
        // exceeds 10.0, checked before display conversion. So 10.0 is hidden and 10.5 is shown.
        proxy.setMainFuelShow(FuelType.Electric.ordinal() == longVehicle.getMainFuelType() || longVehicle.getMainFuelVolume() > 10.0D);

        // THIS IS THE SUPLIMENTRY FUEL
        proxy.setSecondaryFuelType(fuelTypeArray[longVehicle.getSecondaryFuelType()]);
        proxy.setSecondaryFuelVolume("%#% %##%"
            .replace(
                "%#%",
                ConverterService.displaySmartDouble(
                    converterService.getVolumeForDisplay(longVehicle.getSecondaryFuelVolume(), user.getVolumeUnitSystem()), "0.00"
                ))
            .replace(
                "%##%",
                volume
            ));

        // SECONDARY FUEL
        proxy.setSecondaryFuelConsumption((consumption_pattern)
            .replace("%#%", ConverterService.displaySmartDouble(longVehicle.getSecondaryFuelConsumption(), "0.##"))
            .replace(
                "%##%",
                volume
            )
            .replace(
                "%###%",
                length));
        // Same visibility rule as the main fuel, applied to the secondary fuel type and volume.
        proxy.setSecondaryFuelShow(FuelType.Electric.ordinal() == longVehicle.getSecondaryFuelType() || longVehicle.getSecondaryFuelVolume() > 10.0D);


        // TOTALS ITEMS //
        proxy.setVolumeTotal(
            res.getString(StringResources.vehicle_world_volume)
                .replace("%#%", ConverterService.displaySmartDouble(converterService.getVolumeForDisplay
                    (longVehicle.getVolumeTotal(), user.getVolumeUnitSystem()), "0.00"))
                .replace("...", volume)
        );

        // A negative cost is clamped to 0 before formatting. The user's currency id must be
        // present in the currency map, or the chained getIso call fails.
        proxy.setCostPerMileageUnitFull("%#% %##%/%###%".replace("%#%",
            ConverterService.displaySmartDouble(Math.max(longVehicle.getCostPerMileageUnitFull(), 0D), "0.00"))
            .replace("%##%",
                ss.getCurrencyMapID().get(user.getCurrency_fk()).getIso())
            .replace("%###%",
                length));

        // Same format and clamping as the full cost line, but uses the vehicle's other per-mileage
        // cost figure.
        proxy.setCostPerMileageUnit("%#% %##%/%###%"
            .replace("%#%",
                ConverterService.displaySmartDouble(Math.max(longVehicle.getCostPerMileageUnit(), 0D), "0.00"))
            .replace("%##%",
                ss.getCurrencyMapID().get(user.getCurrency_fk()).getIso())
            .replace("%###%",
                length));


        // The raw mileage is stored as a long so the comparator can sort on it.
        proxy.setMileage((long) longVehicle.getMileageTotal());
        // The displayed mileage is converted with fixed Car and Kilometers arguments and then
        // truncated to an int, so 12345.9 shows as "12345".
        proxy.setMileageTotal("%#% %##%"
            .replace("%#%", String.format(
                Locale.getDefault(),
                "%d", (int) converterService.getMileageForDisplay(longVehicle.getMileageTotal(),
                    VehicleType.Car, LengthUnitSystem.Kilometers)))
            .replace("%##%",
                length));


        // The cost total is converted using the id of the "EUR" entry in the ISO currency map,
        // which must exist, and is labelled with the user's currency code.
        proxy.setCostTotal("%#% %##%"
            .replace("%#%",
                ConverterService.displaySmartDouble(converterService.getCostForDisplay(
                    longVehicle.getCostTotal(), ss.getCurrencyMapISO().get("EUR").getId()), "0.00"))
            .replace("%##%", ss.getCurrencyMapID().get(user.getCurrency_fk()).getIso()));


        return proxy;
    }

    /**
     * Runs synchronously and is meant for the background path. allModels is replaced before
     * anything is posted, so a filter that runs right after the posts already sees the new data.
     */
    private void fillModels(Resources res) {
        List<VehicleWorld> list = repository.getFullList();
        List<VehicleWorldProxy> newList = new ArrayList<>();
        for (VehicleWorld longVehicle : list) {
            newList.add(convertToProxy(longVehicle, res));
        }

        newList.sort(COMPARATOR);
        // allModels gets its own copy, so the list posted to models and the cached source list are
        // separate objects.
        allModels = new ArrayList<>(newList);
        postValue(models, newList);
        postValue(isListEmpty, newList.isEmpty());
        postValue(isLoading, false);
    }

    /**
     * Логика фильтрации для коллекции
     *
     * @param constraint фильтр
     */
    public void filterModels(String constraint) {
        // A null or empty constraint takes the else branch and restores the full cached list.
        if (constraint != null && !constraint.isEmpty()) {
            constraint = constraint.toLowerCase();
            // Words are split on single spaces. Doubled or leading spaces create empty words, and
            // contains("") is true for these, so they match every entry.
            String[] searchWords = constraint.split(" ");
            List<VehicleWorldProxy> filter = new ArrayList<>();

            for (VehicleWorldProxy filterModel : allModels) {
                boolean add = true;
                for (String word : searchWords) {
                    // All words must match (AND). Each word may hit any of the six fields as a
                    // lowercase substring. For example, "bmw 2015" keeps a Germany-made BMW from
                    // 2015, but not a BMW from 2014. Once one word fails, the remaining words are
                    // skipped.
                    if (add) {
                        if (!(filterModel.getBrand().toLowerCase().contains(word) ||
                            filterModel.getModel().toLowerCase().contains(word) ||
                            filterModel.getCountry().toLowerCase().contains(word) ||
                            filterModel.getYear().toLowerCase().contains(word) ||
                            filterModel.getMainFuelType().toLowerCase().contains(word) ||
                            filterModel.getSecondaryFuelType().toLowerCase().contains(word)
                        )) {
                            add = false;
                        }
                    }
                }
                if (add) {
                    filter.add(filterModel);
                }
            }
            filter.sort(COMPARATOR);
            // Only the list and the empty flag are posted here; isLoading is left unchanged
            // because no reload happens.
            postValue(models, filter);
            postValue(isListEmpty, filter.isEmpty());
        } else {
            List<VehicleWorldProxy> copy = new ArrayList<>(allModels);
            copy.sort(COMPARATOR);
            postValue(models, copy);
            postValue(isListEmpty, copy.isEmpty());
        }
    }


    /* Public interfaces */


    public static int compareByMileage(VehicleWorldProxy a, VehicleWorldProxy b) {
        // Long.compare returns only -1, 0 or 1, so negating it cannot overflow. For mileages 50000
        // and 20000 the result is -1, which puts the higher mileage first.
        return Long.compare(a.getMileage(), b.getMileage()) * -1;
    }


    /**
     * Returns the internal cached list itself, not a copy.
     */
    public List<VehicleWorldProxy> getAllModels() {
        return allModels;
    }

    public LiveData<Boolean> getIsListEmpty() {
        return isListEmpty;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }


    public LiveData<List<VehicleWorldProxy>> getModels() {
        return models;
    }

    /**
     * The loading flag is posted before the background work starts, so observers see loading
     * before fillModels posts false.
     */
    public void loadModels(Resources res) {
        postValue(isLoading, true);
        runInBackground(new DispatchRunnable(12, this, res));
    }
}
