/*
 * Computes per-vehicle statistics over a time window: record counts, total and non-negative
 * spending, distance, cost per distance unit, daily distance, monthly charges and average
 * consumption for up to two fuel types. The window is fixed once at construction, which then loads
 * all expenses and the fuel expenses for it. calculate walks those sorted lists, treating index 0
 * as the newest record and the last as the oldest, and fills the fields the getters return.
 * Consumption objects serve both as per-fuel-type accumulators and as per-fill-up results. The
 * numeric getters report 0 until calculate has run.
 */
package com.belrorex.miexpenses.application.service;

import android.util.Log;

import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.Vehicle;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CalculateService {

    private final static String TAG = CalculateService.class.getSimpleName();
    private final ExpenseRepository expenseRepository;
    private final ConverterService sysConverter;
    private final PreferenceService preferenceService;
    private final Statistics timePeriod;
    private final Vehicle vehicle;
    private final ZonedDateTime customPeriodStart;
    private final ZonedDateTime customPeriodEnd;
    private final boolean isCustomPeriod;
    /**
     * Slot 0 is the primary fuel type and slot 1 the second; besides a running rate sum and count,
     * each holds the volume and mileage of the fill-up being processed, overwritten for every fuel
     * record with a volume.
     */
    private final List<Consumption> twoFuelTypeConsumptions;
    /**
     * One entry per fill-up that produced a rate, holding that record's odometer reading and its
     * single rate, appended in the order fuelExpenseList is walked.
     */
    private final List<Consumption> allFuelTypeConsumptions;
    /**
     * Fuel expenses grouped by fuel type, each group keeping the order of fuelExpenseList, so a
     * record's position in its group matches the per-type counter in calculate.
     */
    private final Map<FuelType, List<Expense>> fuelByType;
    private ZonedDateTime periodEnd;
    private ZonedDateTime periodStart;
    private final List<Expense> expenseList;
    private final List<Expense> fuelExpenseList;
    private int totalRecords;
    private int fuelRecords;
    private int otherRecords;
    private int totalPath;
    private int days;
    private double totalSpent;
    private double totalSpentPositive;
    private double pathCost;
    private double pathCostOnlyFuel;
    private double daylightRun;
    private double monthlyCharges;

    public CalculateService(final Vehicle vehicle, final Statistics timePeriod, final ZonedDateTime customPeriodStart, final ZonedDateTime customPeriodEnd, final boolean isCustomPeriod, final ExpenseRepository expenseRepository, final ConverterService sysConverter, final PreferenceService preferenceService) {
        this.twoFuelTypeConsumptions = new ArrayList<>();
        this.allFuelTypeConsumptions = new ArrayList<>();
        this.fuelByType = new HashMap<>();
        this.expenseRepository = expenseRepository;
        this.sysConverter = sysConverter;
        this.preferenceService = preferenceService;
        this.timePeriod = timePeriod;
        this.vehicle = vehicle;
        this.customPeriodStart = customPeriodStart;
        this.customPeriodEnd = customPeriodEnd;
        this.isCustomPeriod = isCustomPeriod;
        // Must run before the two queries below, which pass periodStart and periodEnd to the
        // repository and re-check each record's date against them.
        initPeriodBounds();
        // A null base type returns every expense in the window; ExpenseType.Fuel keeps only fuel
        // records, and the null fuel type narrows nothing further.
        expenseList = getExpensesByTypeAndPeriod(null, null);
        fuelExpenseList = getExpensesByTypeAndPeriod(ExpenseType.Fuel, null);
    }

    /**
     * The custom dates are null and isCustomPeriod is false, so the bounds come only from
     * timePeriod.
     */
    public CalculateService(final Vehicle vehicle, final Statistics timePeriod, final ExpenseRepository expenseRepository, final ConverterService sysConverter, final PreferenceService preferenceService) {
        this(vehicle, timePeriod, null, null, false, expenseRepository, sysConverter, preferenceService);
    }



    /**
     * Rebuilt from fuelExpenseList on each call; computeIfAbsent creates a group the first time a
     * fuel type appears and appends records in list order.
     */
    private void buildFuelTypeIndex() {
        fuelByType.clear();
        for (Expense e : fuelExpenseList) {
            fuelByType
                    .computeIfAbsent(e.getFuelType(), k -> createExpenseList(k))
                    .add(e);
        }
    }

    /**
     * The key is not used; each fuel type gets its own new empty list.
     */
    private static List<Expense> createExpenseList(FuelType k) {
        return new ArrayList<Expense>();
    }

    /**
     * Walks older records of the same fuel type, at positions after currentIndex, and needs the
     * slot to already hold the current record's volume and odometer. Each older partial fill-up
     * adds its volume; the loop stops at the first full fill-up, or at the first older record for
     * Electric, and the slot mileage becomes the distance to the last record examined. Example:
     * current at 10,500 with 40, partial at 10,200 with 10, full at 10,000 gives volume 50,
     * mileage 500, true. With no older records the mileage becomes 0 and the result is false.
     */
    private boolean getPrevVolumeAndMileage(List<Expense> expenseListForFueltype, int currentIndex, final Vehicle vehicle, final Expense currentExpense) {
        // Slot 0 when the record uses the vehicle's primary fuel type, otherwise slot 1.
        int index = currentExpense.getFuelType().equals(vehicle.getFuelType()) ? 0 : 1;
        boolean isPruneMileage = false;
        double mileageBefore = 0d;
        for (int i = currentIndex + 1; i < expenseListForFueltype.size(); i++) {
            final Expense prevExpense = expenseListForFueltype.get(i);
            mileageBefore = twoFuelTypeConsumptions.get(index).mileage -
                    sysConverter.getMileageForDisplay(prevExpense.getMileage(), vehicle.getVehicleType(), prevExpense.getLengthUnitSystem());
            // The full fill-up's own volume is not added; only fuel bought after it counts toward
            // this distance.
            if (prevExpense.isVolumeFull() || FuelType.Electric.equals(currentExpense.getFuelType())) {
                isPruneMileage = true;
                break;
            }
            twoFuelTypeConsumptions.get(index).volume =
                    twoFuelTypeConsumptions.get(index).volume +
                            sysConverter.getVolumeForDisplay(prevExpense.getVolume(), prevExpense.getVolumeUnitSystem());
        }
        twoFuelTypeConsumptions.get(index).mileage = mileageBefore;
        return isPruneMileage;
    }

    /**
     * Returns false without touching the slot when partial fill calculation is off. Otherwise it
     * starts from the current record's own volume and odometer rather than the slot, so values
     * left by getPrevVolumeAndMileage are overwritten. Older partial volumes are added until the
     * first full fill-up, whose volume is skipped but whose odometer ends the distance; if none is
     * full, the oldest record ends it and its volume is skipped.
     */
    private boolean getPrevVolumeAndMileageForLastNotFullFillUp(List<Expense> expenseListForFueltype, int currentIndex, final Vehicle vehicle, final Expense currentExpense) {
        if (!preferenceService.isPartialFillCalculationEnabled()) return false;
        double volumeBefore = sysConverter.getVolumeForDisplay(currentExpense.getVolume(), currentExpense.getVolumeUnitSystem());
        double mileageBefore = sysConverter.getMileageForDisplay(currentExpense.getMileage(), vehicle.getVehicleType(), currentExpense.getLengthUnitSystem());
        boolean isPruneMileage = true;
        double mileageAfter = mileageBefore;
        for (int i = currentIndex + 1; i < expenseListForFueltype.size(); i++) {
            // After a full fill-up clears the flag, the next pass exits, so mileageAfter stays at
            // that full fill-up's reading.
            if (!isPruneMileage) break;
            final Expense prevExpense = expenseListForFueltype.get(i);
            mileageAfter = sysConverter.getMileageForDisplay(prevExpense.getMileage(), vehicle.getVehicleType(), prevExpense.getLengthUnitSystem());
            if (prevExpense.isVolumeFull()) {
                isPruneMileage = false;
            } else {
                if (i < expenseListForFueltype.size() - 1) { // The last record of the list is not added
                    volumeBefore = volumeBefore +
                            sysConverter.getVolumeForDisplay(prevExpense.getVolume(), prevExpense.getVolumeUnitSystem());
                }
            }
        }
        int index = currentExpense.getFuelType().equals(vehicle.getFuelType()) ? 0 : 1;
        twoFuelTypeConsumptions.get(index).mileage = mileageBefore - mileageAfter;
        twoFuelTypeConsumptions.get(index).volume = volumeBefore;
        // getFuelVolume applies to the primary fuel type, getFuelVolume2 to any other.
        double limitForCurrentFueType = vehicle.getFuelType().equals(currentExpense.getFuelType()) ?
                vehicle.getFuelVolume() : vehicle.getFuelVolume2();
        // Example: limit 50, current partial 20 at 12,000, older partials 25 at 11,400 and 15 at
        // 11,000, full at 10,800: volume 60 exceeds 50 and distance 1,200 exceeds 1,000, so true;
        // a limit of 0 always gives false.
        return limitForCurrentFueType > 0 && volumeBefore > limitForCurrentFueType && mileageBefore - mileageAfter > 1000;
    }

    /**
     * Starts from today 00:00:00 to 23:59:59.999 in the system zone and moves the bounds by
     * timePeriod; a value not listed in the switch keeps today only. When isCustomPeriod is true
     * both custom dates replace the bounds, so they must then be non-null.
     */
    private void initPeriodBounds() {
        periodStart = ZonedDateTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0);
        periodEnd = ZonedDateTime.now().withHour(23).withMinute(59).withSecond(59).withNano(999000000);
        switch (timePeriod) {
            case STATISTICS_CURRENT_MONTH:
                // On day 17, going back 16 days reaches day 1 of the current month.
                periodStart = periodStart.minusDays(ZonedDateTime.now().getDayOfMonth() - 1)
                        .toLocalDate()
                        .atStartOfDay(ZoneId.systemDefault());
                break;
            case STATISTICS_PREVIOUS_MONTH:
                periodStart = periodStart.minusMonths(1);
                // Subtracting that month's day number and adding one lands on day 1 of the month
                // before.
                periodStart = periodStart.minusDays(periodStart.getDayOfMonth()).plusDays(1);
                // Going back today's day number reaches the last day of the previous month, so the
                // current month is excluded.
                periodEnd = periodEnd.minusDays(ZonedDateTime.now().getDayOfMonth())
                        .withHour(23).withMinute(59).withSecond(59).withNano(999000000);
                break;
            case STATISTICS_3_MONTHS:
                periodStart = periodStart.minusMonths(3);
                // Day 1 three months back; with the end below, the window is the three whole
                // months before the current one.
                periodStart = periodStart.minusDays(periodStart.getDayOfMonth()).plusDays(1);
                periodEnd = periodEnd.minusDays(ZonedDateTime.now().getDayOfMonth())
                        .withHour(23).withMinute(59).withSecond(59).withNano(999000000);
                break;
            case STATISTICS_YEAR:
                periodStart = periodStart.minusYears(1);
                // Day 1 of the same month a year back; the window is the twelve whole months
                // before the current one.
                periodStart = periodStart.minusDays(periodStart.getDayOfMonth()).plusDays(1);
                periodEnd = periodEnd.minusDays(ZonedDateTime.now().getDayOfMonth())
                        .withHour(23).withMinute(59).withSecond(59).withNano(999000000);
                break;
            case STATISTICS_60_DAYS:
                // The length in days comes from getPrefCustomStatisticsPeriodDays, ending today.
                periodStart = periodStart.minusDays(preferenceService.getPrefCustomStatisticsPeriodDays())
                        .toLocalDate()
                        .atStartOfDay(ZoneId.systemDefault());
                break;
            case STATISTICS_ALL_TIME:
                // calculate later narrows this to the oldest record's day, or to today when there
                // are no records.
                periodStart = ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, ZoneId.systemDefault());
                break;
        }
        // Applied after the switch, so a custom range wins over any timePeriod.
        if (isCustomPeriod) {
            periodStart = customPeriodStart.withHour(0).withMinute(0).withSecond(0).withNano(0);
            periodEnd = customPeriodEnd.withHour(23).withMinute(59).withSecond(59).withNano(999000000);
        }
    }

    private boolean isCustomPeriod() {
        return this.isCustomPeriod;
    }

    /* Check whether expense record is in the selected period of time OR matches the fuel type and is in that period */
    private boolean isValidExpense(final Expense expense, final FuelType currentFuelType) {
        // The second clause also requires isValidExpenseDate, so the date check alone decides the
        // result.
        return isValidExpenseDate(expense) ||
                (
                        (expense.getFuelType().equals(currentFuelType)) && isValidExpenseDate(expense)
                );
    }

    /**
     * Compares epoch milliseconds inclusively at both ends, so a record at 23:59:59.999 of the end
     * day still counts.
     */
    private boolean isValidExpenseDate(final Expense expense) {
        return expense.getDate().getTime() >= periodStart.toInstant().toEpochMilli() &&
                expense.getDate().getTime() <= periodEnd.toInstant().toEpochMilli();
    }


    /**
     * Same check as isValidExpense, with the arguments in the order the stream filter supplies.
     */
    private boolean matchesPeriodAndType(FuelType ft, Expense exp) {
        return isValidExpense(exp, ft);
    }


    /**
     * Slot 0 takes the primary fuel type and slot 1 the second, which may be null; volumes,
     * mileages and rates start at 0.
     */
    private void prePopulateMap() {
        Consumption firstConsumption = new Consumption(0d, 0d, vehicle.getFuelType());
        Consumption secondConsumption = new Consumption(0d, 0d, vehicle.getFuelType2());
        twoFuelTypeConsumptions.add(firstConsumption);
        twoFuelTypeConsumptions.add(secondConsumption);
    }

    /**
     * Without a vehicle it returns at once, leaving every figure at its default and creating no
     * slots.
     */
    public void calculate() {
        if (vehicle == null)
            return;
        prePopulateMap();

        totalRecords = expenseList.size();
        if (totalRecords == 0) {
            fuelRecords = 0;
            otherRecords = 0;
            totalSpent = 0d;
            totalSpentPositive = 0d;
            totalPath = 0;
            pathCost = 0d;
            pathCostOnlyFuel = 0d;
            daylightRun = 0d;
            monthlyCharges = 0d;
            // For a non-custom ALL_TIME window, periodStart moves from the 1970 start to the start
            // of today.
            if (Statistics.STATISTICS_ALL_TIME.equals(timePeriod) && !isCustomPeriod()) {
                periodStart = ZonedDateTime.now().withHour(0).toLocalDate().atStartOfDay(ZoneId.systemDefault());
            }
            return;
        }
        fuelRecords = fuelExpenseList.size();
        otherRecords = totalRecords - fuelRecords;

        // The last element is the oldest record; for a non-custom ALL_TIME window the start is
        // pulled in to that record's day.
        var lastExpense = expenseList.get(expenseList.size() - 1);
        if (Statistics.STATISTICS_ALL_TIME.equals(timePeriod) && !isCustomPeriod()) {
            periodStart = lastExpense.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault());
        }
        final var firstExpense = expenseList.get(0);

        // Each odometer is cast to int before subtracting: 15,320.7 and 12,100.4 give 15,320 -
        // 12,100 = 3,220.
        final int kmint = (int) sysConverter.getMileageForDisplay(firstExpense.getMileage(), vehicle.getVehicleType(), firstExpense.getLengthUnitSystem()) - (int) sysConverter.getMileageForDisplay(lastExpense.getMileage(), vehicle.getVehicleType(), lastExpense.getLengthUnitSystem());
        // Whole calendar days between the oldest and newest record dates in the system zone; 0
        // when all records share a day.
        days = (int)ChronoUnit.DAYS.between(
                lastExpense.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
                firstExpense.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        int monthsBetween = (int)ChronoUnit.MONTHS.between(
                lastExpense.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
                firstExpense.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());

        double tempTotalSpent = 0d;
        double tempTotalSpentPositive = 0d;
        // totalSpent keeps negative costs while totalSpentPositive counts them as 0: costs 50, -20
        // and 30 give 60 and 80.
        for (Expense expense : expenseList) {
            double cost = sysConverter.getCostForDisplay(expense.getCost(), expense.getCurrency_fk());
            tempTotalSpent = tempTotalSpent + cost;

            if (cost < 0) cost = 0;
            tempTotalSpentPositive = tempTotalSpentPositive + cost;
        }
        totalSpent = tempTotalSpent;
        totalSpentPositive = tempTotalSpentPositive;

        List<Expense> expenseListForCurrentFuelType;

        // Must run before the loop below, which looks up the same-type list and uses the record's
        // position in it.
        buildFuelTypeIndex();

        // Counts records of each of the vehicle's fuel types passed so far; read before
        // incrementing, it is the current record's index in its fuelByType group, since both keep
        // the same order. Records P, S, P get indexes 0, 0, 1.
        Map<FuelType,Integer> fuelTypeForOdometerCounter = new HashMap<>();
        fuelTypeForOdometerCounter.put(vehicle.getFuelType(),0);
        if (vehicle.getFuelType2()!=null) fuelTypeForOdometerCounter.put(vehicle.getFuelType2(),0);

        double tempTotalSpentFuelOnly = 0d;

        // Collect fuel costs and consumption rates per fuel type
        for (Expense expense : fuelExpenseList) {
            double cost = sysConverter.getCostForDisplay(expense.getCost(), expense.getCurrency_fk());
            if (cost < 0) cost = 0;
            tempTotalSpentFuelOnly = tempTotalSpentFuelOnly + cost;
            // Stays -1 for a fuel type the vehicle does not use; such records add cost but no
            // consumption, since both flags below are false.
            int prevExpenseForFuelTypeCounter = -1;
            boolean firstFuelTypeForOdometer = expense.getFuelType().equals(vehicle.getFuelType());
            boolean secondFuelTypeForOdometer = expense.getFuelType().equals(vehicle.getFuelType2());
            if (firstFuelTypeForOdometer || secondFuelTypeForOdometer) {
                prevExpenseForFuelTypeCounter = fuelTypeForOdometerCounter.getOrDefault(expense.getFuelType(),0);
                fuelTypeForOdometerCounter.put(expense.getFuelType(),prevExpenseForFuelTypeCounter+1);
            }
            // The counter has already advanced, so a zero-volume record keeps its place in the
            // index while producing no rate.
            if (expense.getVolume()>0d) {
                if (firstFuelTypeForOdometer) {
                    // Mileage based on whole fillups, by fuel type
                    expenseListForCurrentFuelType = fuelByType.getOrDefault(vehicle.getFuelType(), new ArrayList<>());
                    // Seeds the slot with the current record's volume and odometer, which
                    // getPrevVolumeAndMileage needs before it adds older records.
                    twoFuelTypeConsumptions.get(0).volume = sysConverter.getVolumeForDisplay(expense.getVolume(), expense.getVolumeUnitSystem());
                    double mileage = sysConverter.getMileageForDisplay(expense.getMileage(), vehicle.getVehicleType(), expense.getLengthUnitSystem());
                    twoFuelTypeConsumptions.get(0).mileage = mileage;
                    // The || short-circuits: the partial-fill helper runs only when the full-fill
                    // clause fails, and rebuilds the slot itself. A full fill-up or Electric
                    // record qualifies through the first clause, a partial one only through the
                    // second.
                    if ((getPrevVolumeAndMileage(expenseListForCurrentFuelType,prevExpenseForFuelTypeCounter, vehicle, expense) &&
                            (expense.isVolumeFull() || FuelType.Electric.equals(expense.getFuelType())))
                            ||
                            // Not a full fillup: use volume and mileage up to the previous full fillup, if partial fill calculation is enabled
                            (getPrevVolumeAndMileageForLastNotFullFillUp(expenseListForCurrentFuelType,prevExpenseForFuelTypeCounter, vehicle, expense) &&
                                    !expense.isVolumeFull())

                            ) {
                        // The slot now holds the volume and distance from whichever helper
                        // qualified; the rate joins a running sum averaged after the loop.
                        double avarageFuelForLastFillupInPathDevello = sysConverter.getRate(twoFuelTypeConsumptions.get(0).volume, twoFuelTypeConsumptions.get(0).mileage);
                        twoFuelTypeConsumptions.get(0).rate = avarageFuelForLastFillupInPathDevello + twoFuelTypeConsumptions.get(0).rate;
                        twoFuelTypeConsumptions.get(0).rateCount = twoFuelTypeConsumptions.get(0).rateCount + 1;
                        allFuelTypeConsumptions.add(
                                new Consumption(
                                                mileage,
                                        avarageFuelForLastFillupInPathDevello,
                                        vehicle.getFuelType()
                                )
                        );
                    }
                }
                // Not an else-if, so a record matching both of the vehicle's fuel types updates
                // both slots.
                if (secondFuelTypeForOdometer) {

                    expenseListForCurrentFuelType = fuelByType.getOrDefault(vehicle.getFuelType2(), new ArrayList<>());
                    twoFuelTypeConsumptions.get(1).volume = sysConverter.getVolumeForDisplay(expense.getVolume(), expense.getVolumeUnitSystem());
                    double mileage = sysConverter.getMileageForDisplay(expense.getMileage(), vehicle.getVehicleType(), expense.getLengthUnitSystem());
                    twoFuelTypeConsumptions.get(1).mileage = mileage;
                    if ((getPrevVolumeAndMileage(expenseListForCurrentFuelType,prevExpenseForFuelTypeCounter, vehicle, expense)
                            && (expense.isVolumeFull() || FuelType.Electric.equals(expense.getFuelType())))
                            ||
                            // Not a full fillup: use volume and mileage up to the previous full fillup, if partial fill calculation is enabled
                            (getPrevVolumeAndMileageForLastNotFullFillUp(expenseListForCurrentFuelType,prevExpenseForFuelTypeCounter, vehicle, expense)
                                    && (!expense.isVolumeFull()))
                    ) {
                        double avarageFuelForLastFillupInPathDevello = sysConverter.getRate(twoFuelTypeConsumptions.get(1).volume, twoFuelTypeConsumptions.get(1).mileage);
                        twoFuelTypeConsumptions.get(1).rate = avarageFuelForLastFillupInPathDevello + twoFuelTypeConsumptions.get(1).rate;
                        twoFuelTypeConsumptions.get(1).rateCount = twoFuelTypeConsumptions.get(1).rateCount + 1;
                        allFuelTypeConsumptions.add(
                                new Consumption(
                                        mileage,
                                        avarageFuelForLastFillupInPathDevello,
                                        vehicle.getFuelType2()
                                )
                        );
                    }
                }

            }

        }


        final int kmintfueltype = kmint;


        // Example: rates 6.2 and 5.8 over two fill-ups average to 6.0; with no qualifying fill-up
        // the average is 0.
        if (twoFuelTypeConsumptions.get(0).rateCount>0){
            // here tipically we have "sum" value after adding all the calculation, but we have to average over number of readings
            // Delimiting (sum/(.rateCount)) of calculation give us dynamically averaged result.
            twoFuelTypeConsumptions.get(0).consumption = twoFuelTypeConsumptions.get(0).rate / (double) twoFuelTypeConsumptions.get(0).rateCount;
        }else {
            twoFuelTypeConsumptions.get(0).consumption = 0d;
        }
        if (twoFuelTypeConsumptions.get(1).rateCount>0) {
            // here tipically we have "sum" value after adding all the calculation, but we have to average over number of readings
            // Delimiting (sum/(.rateCount)) of calculation give us dynamically averaged result.
            twoFuelTypeConsumptions.get(1).consumption = twoFuelTypeConsumptions.get(1).rate / (double) twoFuelTypeConsumptions.get(1).rateCount;
        }else {
            twoFuelTypeConsumptions.get(1).consumption = 0d;
        }

        if (days > 0) {
            // Example: 3,220 over 46 days gives 70 per day.
            daylightRun = ((double) kmintfueltype/(double) days); // average distance per day - no volume involved at all
        } else {
            daylightRun = 0d;
        }

        totalPath = kmintfueltype;
        // Guards the divisions; a negative cost per distance is reported as 0, and the fuel figure
        // uses the clamped fuel total: 805 over 3,220 gives 0.25.
        if (totalPath == 0) {
            pathCost = 0d;
            pathCostOnlyFuel = 0d;
        } else {
            double cpath = tempTotalSpent / totalPath;
            pathCost = cpath > 0 ? cpath : 0d;

            if (tempTotalSpentFuelOnly>0){
                pathCostOnlyFuel = (tempTotalSpentFuelOnly / totalPath);
            }else{
                pathCostOnlyFuel = 0d;
            }
        }
        if (monthsBetween==0) monthsBetween=1;// when period is less than a month, we use 1 cycle

        // These windows span whole months, so the divisor is fixed at 3 or 12 however far apart
        // the records are: 1,200 spent in a year window gives 100 per month.
        if (Statistics.STATISTICS_3_MONTHS.equals(timePeriod)) {
            monthsBetween = 3;
        }
        if (Statistics.STATISTICS_YEAR.equals(timePeriod)) {
            monthsBetween = 12;
        }
        monthlyCharges = tempTotalSpent / monthsBetween; // whole path price per month
    }

    public double getDaylightRun() {
        return daylightRun;
    }

    public int getDays() {
        return days;
    }

    /**
     * Returns the field itself, the same list calculate reads.
     */
    public List<Expense> getExpenseList() {
        return expenseList;
    }

    /**
     * Fetches the vehicle's expenses for the period, re-checks each date in memory and sorts by
     * Expense's natural order; with a base type the repository narrows the list first. A
     * RuntimeException is logged and yields an empty list, as does an empty or null result.
     * periodStart and periodEnd must already be set.
     */
    public List<Expense> getExpensesByTypeAndPeriod(final ExpenseType baseExpenseType, final FuelType fuelType) {
        List<Expense> tempExpenseList = new ArrayList<>();
        try {
            List<Expense> listOfAllExpenses = expenseRepository.getExpensesByVehicle(vehicle,
                    periodStart.toInstant().toEpochMilli(),
                    periodEnd.toInstant().toEpochMilli()
            );
            tempExpenseList = (baseExpenseType == null) ?
                    listOfAllExpenses.stream().filter(ex -> isValidExpenseDate(ex)).sorted().collect(Collectors.toList()) :
                    expenseRepository.getExpensesByVehicleFilteredByBaseType(vehicle, baseExpenseType, listOfAllExpenses).stream()
                            .filter(ex -> matchesPeriodAndType(fuelType, ex))
                            .sorted().collect(Collectors.toList());
        } catch (RuntimeException runtimeException) {
            Log.e(TAG, "Wrong expenseRepository Data!", runtimeException);
        }

        return Equality.isEmptyOrNull(tempExpenseList) ? new ArrayList<>() : tempExpenseList;
    }

    public int getFuelRecords() {
        return fuelRecords;
    }

    /**
     * Returns the field itself; Consumption's compareTo can order the entries by odometer, highest
     * first.
     */
    public List<Consumption> getFullListOfConsumptions() {
        return allFuelTypeConsumptions;
    }

    /**
     * Needs calculate to have run with a vehicle, since it reads slots 0 and 1; on equal averages
     * slot 1 is returned.
     */
    public Consumption getHighConsumption() {
        double c1 = twoFuelTypeConsumptions.get(0).consumption;
        double c2 = twoFuelTypeConsumptions.get(1).consumption;
        return (c1>c2) ? twoFuelTypeConsumptions.get(0) : twoFuelTypeConsumptions.get(1);
    }

    /**
     * Same precondition; on equal averages slot 1 is returned here too.
     */
    public Consumption getLowConsumption() {
        double c1 = twoFuelTypeConsumptions.get(0).consumption;
        double c2 = twoFuelTypeConsumptions.get(1).consumption;
        return (c1<c2) ? twoFuelTypeConsumptions.get(0) : twoFuelTypeConsumptions.get(1);
    }

    public double getMonthlyCharges() {
        return monthlyCharges;
    }

    public int getOtherRecords() {
        return otherRecords;
    }

    public double getPathCost() {
        return pathCost;
    }

    public double getPathCostOnlyFuel() {
        return pathCostOnlyFuel;
    }

    public ZonedDateTime getPeriodEnd() {
        return periodEnd;
    }

    public ZonedDateTime getPeriodStart() {
        return periodStart;
    }

    public int getTotalPath() {
        return totalPath;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public double getTotalSpent() {
        return totalSpent;
    }

    public double getTotalSpentPositive() {
        return totalSpentPositive;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * In the two slots, rate is a running sum, rateCount its count and consumption their average;
     * in the full list, rate is one fill-up's value. Fields are package-private and written
     * directly by CalculateService.
     */
    public static class Consumption implements Comparable<Consumption> {

        final FuelType fuelType;
        double consumption = 0d;
        /**
         * Boxed so compareTo can use Double.compareTo; getMileage unboxes it.
         */
        Double mileage;
        double rate;
        Double volume = 0d;
        int rateCount = 0;

        public Consumption(Double mileage, double rate, FuelType fuelType) {
            this.mileage = mileage;
            this.rate = rate;
            this.fuelType = fuelType;
        }

        @Override
        public int compareTo(Consumption consumption) {
            // Negating Double.compareTo gives descending order by odometer reading.
            return this.mileage.compareTo(consumption.mileage) * -1;
        }

        public double getConsumption() {
            return consumption;
        }

        public FuelType getFuelType() {
            return fuelType;
        }

        public double getMileage() {
            return mileage;
        }

        public double getRate() {
            return rate;
        }
    }

}
