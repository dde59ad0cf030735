/*
 * Converts money, distance and fuel volume between stored units and the current user's units,
 * formats numbers compactly, and computes fuel consumption. Each ForDisplay method turns a stored
 * value into the user's unit, and the matching ForSave method does the inverse, so a value saved
 * and then displayed comes back the same. The user and the currency maps are read from the shared
 * ApplicationSingleton on each call, and the consumption style comes from PreferenceService. A
 * missing user, unit or rate makes a conversion return its input unchanged.
 */
package com.belrorex.miexpenses.application.service;

import android.content.Context;

import com.belrorex.miexpenses.application.enumeration.ConsumptionType;
import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.VehicleType;
import com.belrorex.miexpenses.application.enumeration.VolumeUnitSystem;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.User;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.StringResources;

@Singleton
public class ConverterService {

    private static final String TAG = "ConverterService";

    private final PreferenceService prefService;
    private final ApplicationSingleton applicationSingleton;

    @Inject
    public ConverterService(PreferenceService prefService, ApplicationSingleton applicationSingleton) {
        this.prefService = prefService;
        this.applicationSingleton = applicationSingleton;
    }

    static public String displaySmartDouble(double a, String numberPattern) {

            if (numberPattern == null)
                return "0";

        try {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            // These fixed symbols make the output use '.' as the decimal separator whatever the
            // default locale is.
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator(',');

            // A whole value switches to pattern "#", dropping the decimals the caller's pattern
            // would force. For example, 1.0 with "0.00" prints "1" rather than "1.00".
            if (a == Math.round(a)) numberPattern = "#"; // 1.0 -> 1

            DecimalFormat df = new DecimalFormat(numberPattern);
            df.setDecimalFormatSymbols(symbols);
            // With grouping off, 12345.5 prints as "12345.5" and no ',' ever appears.
            df.setGroupingUsed(false);
            return df.format(a);
        } catch (IllegalArgumentException e) {
            // An invalid pattern makes DecimalFormat throw IllegalArgumentException, and the
            // method then reports "0" instead of failing.
            return "0";
        }
    }

    /**
     * Scales values of a thousand or more down by 10^3, 10^6 or 10^9 and appends the matching
     * localized suffix. For example, 2,500,000 with pattern "#.#" becomes "2.5" plus the million
     * suffix. Values under 1000, including every negative value, are formatted as they are.
     */
    static public String getSmartDouble(double a, Context context, String numberPattern) {
        if (a >= 1000 && a < Math.pow(10, 6)) {
            return displaySmartDouble(a / 1000, numberPattern) + context.getString(StringResources.vehicle_world_thousand);
        }
        if (a >= Math.pow(10, 6) && a < Math.pow(10, 9)) {
            return displaySmartDouble(a / Math.pow(10, 6), numberPattern) + context.getString(StringResources.vehicle_world_million);
        }
        // There is no tier above billions, so 5e12 prints as "5000" plus the billion suffix.
        if (a >= Math.pow(10, 9)) {
            return displaySmartDouble(a / Math.pow(10, 9), numberPattern) + context.getString(StringResources.vehicle_world_billion);
        }

        return displaySmartDouble(a, numberPattern);
    }

    // amount in currency_fk -> amount in the user's currency
    public double getCostForDisplay(double amount, Long currency_fk) {
        // Converts through EUR, treating each rate as units of that currency per one EUR: the
        // amount is divided by its own currency's rate, then multiplied by the user's rate.
        // Example: 10 in a currency with rate 2 is 5 EUR, which shows as 20 for a user whose
        // currency has rate 4.
        if (applicationSingleton != null && applicationSingleton.getUser() != null && currency_fk != null) {
            User user = applicationSingleton.getUser();

            // Zero needs no conversion and skips the map lookups.
            if (amount == 0) return amount;

            // no rates loaded
            if (applicationSingleton.getCurrencyMapISO().get("EUR") == null) return amount;
            if (user == null || user.getCurrency_fk() == null) return amount;

            // When both sides use the same currency, the amount is returned as is.
            if (currency_fk.equals(user.getCurrency_fk())) return amount;

            try {
                // A user in EUR needs only the division, because the EUR rate itself is never
                // read.
                if (user.getCurrency_fk().equals(Objects.requireNonNull(applicationSingleton.getCurrencyMapISO().get("EUR")).getId())) {
                    return amount / Objects.requireNonNull(applicationSingleton.getCurrencyMapID().get(currency_fk)).getRate();
                } else {
                    double tempAmount = amount / Objects.requireNonNull(applicationSingleton.getCurrencyMapID().get(currency_fk)).getRate();
                    return tempAmount * Objects.requireNonNull(applicationSingleton.getCurrencyMapID().get(user.getCurrency_fk())).getRate();
                }
            } catch (RuntimeException ignored) {
                // A missing rate makes requireNonNull throw NullPointerException, and the amount
                // is then returned unconverted instead of failing the display.
                return amount;
            }
        }
        return amount;
    }

    // amount in the user's currency -> amount in currency_fk
    public double getCostForSave(double amount, Long currency_fk) {

        // The inverse of getCostForDisplay: multiply by the target currency's rate, then divide by
        // the user's rate. Example: 20 for a user whose currency has rate 4 is 5 EUR, which is
        // stored as 10 in a currency with rate 2.
        if (applicationSingleton != null && applicationSingleton.getUser() != null && currency_fk != null) {
            User user = applicationSingleton.getUser();

            if (amount == 0) return amount;

            // no rates loaded
            if (applicationSingleton.getCurrencyMapISO().get("EUR") == null) return amount;
            if (user == null || user.getCurrency_fk() == null) return amount;

            if (currency_fk.equals(user.getCurrency_fk())) return amount;

            try {
                if (user.getCurrency_fk().equals(Objects.requireNonNull(applicationSingleton.getCurrencyMapISO().get("EUR")).getId())) {
                    return amount * Objects.requireNonNull(applicationSingleton.getCurrencyMapID().get(currency_fk)).getRate();
                } else {
                    double tempAmount = Objects.requireNonNull(applicationSingleton.getCurrencyMapID().get(currency_fk)).getRate() * amount;
                    return tempAmount / Objects.requireNonNull(applicationSingleton.getCurrencyMapID().get(user.getCurrency_fk())).getRate();
                }
            } catch (RuntimeException ignored) {
                // Same fallback as on display: a missing rate leaves the amount unconverted.
                return amount;
            }
        }
        return amount;
    }


    // mileage in mileageFrom -> mileage in the user's unit
    public double getMileageForDisplay(double mileage, VehicleType vehicleType, LengthUnitSystem mileageFrom) {

        // Only miles and kilometres are converted, at 1.609344 km per mile. Equal units, or any
        // other pair, return the input.
        if (mileageFrom == null) return mileage;
        if (applicationSingleton == null || applicationSingleton.getUser() == null) return mileage;

        User user = applicationSingleton.getUser();

        if (mileage == 0) return mileage;
        if (user == null) return mileage;


        if (!mileageFrom.equals(user.getLengthUnitSystem())) {

            // Boat distances are never converted, whatever the units.
            if (VehicleType.Boat.equals(vehicleType)) return mileage; // skip

            // user unit: miles
            if (LengthUnitSystem.Miles.equals(user.getLengthUnitSystem())) {

                if (LengthUnitSystem.Kilometers.equals(mileageFrom)) {
                    // Example: 160.9344 km shows as 100 miles.
                    return mileage / 1.609344; // miles
                }
            }

            // user unit: kilometres
            if (LengthUnitSystem.Kilometers.equals(user.getLengthUnitSystem())) {

                if (LengthUnitSystem.Miles.equals(mileageFrom)) {
                    return mileage * 1.609344; // kilometers
                }
            }
        }

        return mileage;
    }

    // mileage in the user's unit -> mileage in mileageFrom
    public double getMileageForSave(double mileage, VehicleType vehicleType, LengthUnitSystem mileageFrom) {
        // The inverse of getMileageForDisplay: a value typed in the user's unit is turned into
        // mileageFrom. For example, 100 miles entered by a miles user is stored as 160.9344 km.
        if (mileageFrom == null) return mileage;
        if (applicationSingleton == null || applicationSingleton.getUser() == null) return mileage;

        User user = applicationSingleton.getUser();

        if (mileage == 0) return mileage;
        if (user == null) return mileage;

        if (!mileageFrom.equals(user.getLengthUnitSystem())) {

            if (VehicleType.Boat.equals(vehicleType)) return mileage; // skip

            // miles -> kilometres
            if (LengthUnitSystem.Miles.equals(user.getLengthUnitSystem())) {

                if (LengthUnitSystem.Kilometers.equals(mileageFrom)) {
                    return mileage * 1.609344; // kilometers
                }
            }

            // kilometres -> miles
            if (LengthUnitSystem.Kilometers.equals(user.getLengthUnitSystem())) {

                if (LengthUnitSystem.Miles.equals(mileageFrom)) {
                    return mileage / 1.609344; // miles
                }
            }
        }

        return mileage;
    }

    /**
     * Reads the consumption style from preferences. With no style set, or with LP100, it returns
     * volume per 100 distance units; otherwise it returns distance per volume unit. Example: 8
     * volume over 100 distance gives 8.0 as LP100 and 12.5 otherwise.
     */
    public double getRate(double volume, double distance) {
        ConsumptionType cons = prefService.getConsumptionType();

        if (cons == null || ConsumptionType.LP100.equals(cons)) {
            // A zero divisor yields 0 rather than Infinity or NaN.
            if (distance == 0) return 0;
            return 100 * volume / distance;
        } else {
            if (volume == 0) return 0;
            return distance / volume;
        }
    }


    // volume in volumeFrom -> volume in the user's unit
    public double getVolumeForDisplay(double volume, VolumeUnitSystem volumeFrom) {
        // Multiplies by a factor chosen from the stored unit and the user's unit, among litres, UK
        // gallons and US gallons. For example, 10 UK gallons shown to a litres user becomes
        // 45.4609188. Equal units, or any pair not listed, return the input.
        if (volumeFrom == null) return volume;
        if (applicationSingleton == null || applicationSingleton.getUser() == null) return volume;

        User user = applicationSingleton.getUser();

        if (volume == 0) return volume;
        if (user == null) return volume;

        if (!volumeFrom.equals(user.getVolumeUnitSystem())) {

            // user unit: liters
            if (VolumeUnitSystem.Liters.equals(user.getVolumeUnitSystem())) {

                if (VolumeUnitSystem.UK_Gallons.equals(volumeFrom)) {
                    return volume * 4.54609188;
                }
                if (VolumeUnitSystem.US_Gallons.equals(volumeFrom)) {
                    return volume * 3.78541178;
                }
            }

            // user unit: uk_gallons
            if (VolumeUnitSystem.UK_Gallons.equals(user.getVolumeUnitSystem())) {

                if (VolumeUnitSystem.Liters.equals(volumeFrom)) {
                    return volume * 0.219969157;
                }

                if (VolumeUnitSystem.US_Gallons.equals(volumeFrom)) {
                    return volume * 0.83267384;
                }
            }

            // user unit: us_gallons
            if (VolumeUnitSystem.US_Gallons.equals(user.getVolumeUnitSystem())) {

                if (VolumeUnitSystem.Liters.equals(volumeFrom)) {
                    return volume * 0.264172052;
                }

                if (VolumeUnitSystem.UK_Gallons.equals(volumeFrom)) {
                    return volume * 1.20095042;
                }
            }

        }

        return volume;
    }

    // volume in the user's unit -> volume in volumeFrom
    public double getVolumeForSave(double volume, VolumeUnitSystem volumeFrom) {
        // The inverse of getVolumeForDisplay: each factor is the reciprocal of the display factor
        // for the same pair. So 45.4609188 litres entered by a litres user is stored as about 10
        // UK gallons.
        if (volumeFrom == null) return volume;
        if (applicationSingleton == null || applicationSingleton.getUser() == null) return volume;

        User user = applicationSingleton.getUser();

        if (volume == 0) return volume;
        if (user == null) return volume;

        if (!volumeFrom.equals(user.getVolumeUnitSystem())) {

            // liters -> gallons
            if (VolumeUnitSystem.Liters.equals(user.getVolumeUnitSystem())) {

                if (VolumeUnitSystem.UK_Gallons.equals(volumeFrom)) {
                    return volume * 0.219969157; // uk_gallons
                }
                if (VolumeUnitSystem.US_Gallons.equals(volumeFrom)) {
                    return volume * 0.264172052; // us_gallons
                }
            }

            // uk_gallons -> *
            if (VolumeUnitSystem.UK_Gallons.equals(user.getVolumeUnitSystem())) {

                if (VolumeUnitSystem.Liters.equals(volumeFrom)) {
                    return volume * 4.54609188; // liters
                }

                if (VolumeUnitSystem.US_Gallons.equals(volumeFrom)) {
                    return volume * 1.20095042; // to us_gallons
                }
            }

            // us_gallons -> *
            if (VolumeUnitSystem.US_Gallons.equals(user.getVolumeUnitSystem())) {

                if (VolumeUnitSystem.Liters.equals(volumeFrom)) {
                    return volume * 3.78541178; // liters
                }

                if (VolumeUnitSystem.UK_Gallons.equals(volumeFrom)) {
                    return volume * 0.83267384; // to uk_gallons
                }
            }
        }

        return volume;
    }
}
