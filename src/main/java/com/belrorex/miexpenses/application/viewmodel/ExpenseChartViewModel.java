/*
 * Prepares data for three vehicle charts (fuel consumption by mileage, fuel price per volume unit
 * over time, and stacked monthly costs per expense category) and publishes each one through
 * LiveData. Callers set the vehicle once with init and then call a load method. The load method
 * posts isLoading as true and runs the matching compute method through runInBackground. Each
 * compute method reads the vehicle field and queries CalculateService, ExpenseRepository or
 * ExpenseCategoryDao. It converts values for display through ConverterService, posts a result
 * holder whose hasData tells observers whether anything was found, and then posts isLoading as
 * false on each of its return paths.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.google.common.collect.Lists;
import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.LengthUnitSystem;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.enumeration.VehicleType;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;
import com.belrorex.miexpenses.application.screen.common.StatisticsRecord;
import com.belrorex.miexpenses.application.service.CalculateService;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


public class ExpenseChartViewModel extends BaseViewModel {

    private final CalculateServiceFactory calculateServiceFactory;
    private final ConverterService converterService;
    private final ExpenseRepository expenseRepository;
    private final ExpenseCategoryDao expenseCategoryDao;

    @Inject
    public ExpenseChartViewModel(ApplicationSingleton applicationSingleton,
                                 CalculateServiceFactory calculateServiceFactory,
                                 ConverterService converterService,
                                 ExpenseRepository expenseRepository,
                                 ExpenseCategoryDao expenseCategoryDao
                                 ) {
        super(applicationSingleton);
        this.calculateServiceFactory = calculateServiceFactory;
        this.converterService = converterService;
        this.expenseRepository = expenseRepository;
        this.expenseCategoryDao = expenseCategoryDao;
    }

    /**
     * One chart point: x is the running position assigned by the compute method and shared with
     * that position's label, and value is the plotted y value, either a consumption rate or a
     * price per volume unit.
     */
    public static final class ConsumptionPoint {
        private final int x;
        private final float value;
        public ConsumptionPoint(int x, float value) {
            this.x = x;
            this.value = value;
        }
        public int x() { return x; }
        public float value() { return value; }
    }

    /**
     * Result of computeFuelConsumptionData: points are grouped by fuel type, xLabels.get(i) is the
     * mileage label for the point whose x is i, and minValue lies 10% below the lowest rate; all
     * three are null when there are no consumptions.
     */
    public static class FuelConsumptionData {
        private final List<String> xLabels;
        private final Map<FuelType, List<ConsumptionPoint>> pointsByFuelType;
        private final Float minValue;

        public FuelConsumptionData(Map<FuelType, List<ConsumptionPoint>> pointsByFuelType, List<String> xLabels, Float minValue) {
            this.pointsByFuelType = pointsByFuelType;
            this.xLabels = xLabels;
            this.minValue = minValue;
        }

        public boolean hasData() {
            return !Equality.isEmptyOrNull(pointsByFuelType);
        }

        public Map<FuelType, List<ConsumptionPoint>> getPointsByFuelType() {
            return pointsByFuelType;
        }

        public List<String> getXLabels() {
            return xLabels;
        }

        public Float getMinValue() {
            return minValue;
        }
    }

    /**
     * Result of computeFuelPriceData; unlike FuelConsumptionData, its labels are a map from x
     * position to a day label, and all fields are null when the vehicle has no fuel expenses.
     */
    public static class FuelPriceData {
        private final Map<Integer, String> xLabels;
        private final Map<FuelType, List<ConsumptionPoint>> pointsByFuelType;
        private final Float minValue;

        public FuelPriceData(Map<FuelType, List<ConsumptionPoint>> pointsByFuelType, Map<Integer, String> xLabels, Float minValue) {
            this.pointsByFuelType = pointsByFuelType;
            this.xLabels = xLabels;
            this.minValue = minValue;
        }

        public boolean hasData() {
            return pointsByFuelType != null && !pointsByFuelType.isEmpty();
        }

        public Map<FuelType, List<ConsumptionPoint>> getPointsByFuelType() {
            return pointsByFuelType;
        }

        public Map<Integer, String> getXLabels() {
            return xLabels;
        }

        public Float getMinValue() {
            return minValue;
        }
    }

    /**
     * Result of computeMonthlyExpenseData: each float[] in yValues is one month's bar holding one
     * cost per statistics record, xLabels maps bar position to month label, yNames names the
     * records, and totalBars equals the number of rows whenever yValues is not null.
     */
    public static class MonthlyExpenseData {
        private final float monthlyCharges;
        private final List<float[]> yValues;
        private final Map<Integer, String> xLabels;
        private final Map<Integer, StatisticsRecord> lastRecordMap;
        private final List<String> yNames;
        private final int totalBars;

        public MonthlyExpenseData(float monthlyCharges, List<float[]> yValues, Map<Integer, String> xLabels, List<String> yNames, Map<Integer, StatisticsRecord> lastRecordMap, int totalBars) {
            this.monthlyCharges = monthlyCharges;
            this.yValues = yValues;
            this.xLabels = xLabels;
            this.yNames = yNames;
            this.lastRecordMap = lastRecordMap;
            this.totalBars = totalBars;
        }

        /**
         * lastRecordMap is non-null only when some cost was counted, which is also exactly when at
         * least one bar was written.
         */
        public boolean hasData() {
            return yValues != null && !yValues.isEmpty() && lastRecordMap != null;
        }

        public Map<Integer, StatisticsRecord> getLastRecordMap() {
            return lastRecordMap;
        }

        public float getMonthlyCharges() {
            return monthlyCharges;
        }

        public int getTotalBars() {
            return totalBars;
        }

        public Map<Integer, String> getXLabels() {
            return xLabels;
        }

        public List<String> getYNames() {
            return yNames;
        }

        public List<float[]> getYValues() {
            return yValues;
        }
    }

    /**
     * Set by init and read by every compute method and by prepopulateValues, so init has to run
     * before any load method.
     */
    private Vehicle vehicle;
    private final MutableLiveData fuelConsumptionData = new MutableLiveData();
    private final MutableLiveData fuelPriceData = new MutableLiveData();
    private final MutableLiveData monthlyExpenseData = new MutableLiveData();
    /**
     * Starts false; each load method posts true before scheduling work, and each compute method
     * posts false after posting its result.
     */
    private final MutableLiveData isLoading = new MutableLiveData(Boolean.FALSE);

    public LiveData<FuelConsumptionData> getFuelConsumptionData() {
        return fuelConsumptionData;
    }

    public LiveData<FuelPriceData> getFuelPriceData() {
        return fuelPriceData;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<MonthlyExpenseData> getMonthlyExpenseData() {
        return monthlyExpenseData;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * Keeps the first non-null vehicle passed in; once it is set, later calls are ignored, so the
     * view model stays bound to one vehicle.
     */
    public void init(Vehicle vehicle) {
        if (this.vehicle == null) {
            this.vehicle = vehicle;
        }
    }

    /**
     * Day label: day of month, a dot, then the month label, so day 5 of month 3 in a year ending
     * in 24 gives 5.3.24.
     */
    private String getDayNameByDate(ZonedDateTime date) {
        return date.getDayOfMonth() + "." + getMonthNameByDate(date);
    }

    /**
     * Month label: month number, a dot and the last two digits of the year; substring(2, 4) needs
     * a four-digit year, e.g. month 11 of a year ending in 07 gives 11.07.
     */
    private String getMonthNameByDate(ZonedDateTime date) {
        return date.getMonthValue() + "." + Integer.toString(date.getYear()).substring(2, 4);
    }

    /**
     * Uses the all-time statistics, calling calculate before the consumption list is read.
     */
    private void computeFuelConsumptionData() {
        CalculateService calculateService = calculateServiceFactory.create(vehicle, Statistics.STATISTICS_ALL_TIME);
        calculateService.calculate();
        // With no consumptions an all-null holder is posted, so observers see hasData false and
        // the loading flag is still cleared.
        if (Equality.isEmptyOrNull(calculateService.getFullListOfConsumptions())) {
            postValue(this.fuelConsumptionData, new FuelConsumptionData(null, null, null));
            postValue(this.isLoading, false);

            return;
        }
        List<CalculateService.Consumption> consumptions = calculateService.getFullListOfConsumptions();
        // The service's list is sorted in place by Consumption's natural order and then walked
        // through a reversed view, so points run opposite to that order while x counts up from 0.
        Collections.sort(consumptions);
        FuelType fuelType;
        int index = 0;
        Map<FuelType, List<ConsumptionPoint>> entries = new HashMap<>();
        Float minValue = null;
        List<String> xLabels = new ArrayList<>();

        for (CalculateService.Consumption consumption : Lists.reverse(consumptions)) {
            // Entries without a positive mileage and rate are skipped and take no x position,
            // which keeps x aligned with the index into xLabels.
            if (consumption.getMileage() <= 0 || consumption.getRate() <= 0) {
                continue;
            }

            fuelType = consumption.getFuelType();

            // Each fuel type gets its own series, but x positions are shared across series, so one
            // type's points can have gaps in x.
            if (!entries.containsKey(fuelType)) {
                entries.put(fuelType, new ArrayList<>());
            }

            List<ConsumptionPoint> list = entries.get(fuelType);

            if (list != null) {
                list.add(new ConsumptionPoint(index, (float) consumption.getRate()));
            }

            // minValue ends 10% below the smallest rate seen, e.g. rates 8.0 and 6.0 give 6.0 -
            // 0.6 = 5.4.
            if (minValue == null || minValue > (float) consumption.getRate() - (float) consumption.getRate() * 0.1F) {
                // *0.1F = 10% percent
                minValue = (float) consumption.getRate() - (float) consumption.getRate() * 0.1F;
            }
            // The label is the mileage converted with VehicleType.Car and kilometers and formatted
            // with the pattern 0.#; one label is added per point, in x order.
            xLabels.add(ConverterService.getSmartDouble(converterService.getMileageForDisplay((int) consumption.getMileage(), VehicleType.Car, LengthUnitSystem.Kilometers), EnableMultiDexApplication.getContext(), "0.#"));
            index++;
        }

        postValue(this.fuelConsumptionData, new FuelConsumptionData(entries, xLabels, minValue));
        postValue(this.isLoading, false);
    }

    /**
     * Builds price-per-volume series from the vehicle's fuel expenses; the list is sorted in place
     * first, so x positions follow Expense's natural order.
     */
    private void computeFuelPriceData() {
        List<Expense> expenses = expenseRepository.getExpensesByVehicleFilteredByBaseType(vehicle, ExpenseType.Fuel);
        if (Equality.isEmptyOrNull(expenses)) {
            postValue(this.fuelPriceData, new FuelPriceData(null, null, null));
            postValue(this.isLoading, false);

            return;
        }

        Map<FuelType, List<ConsumptionPoint>> entries = new HashMap<>();
        Map<Integer, String> xLabels = new HashMap<>();
        Float minValue = null;

        Collections.sort(expenses);
        int index = 0;
        double volume;
        double cost;
        FuelType fuelType;
        for (Expense expense : expenses) {
            // Zero or negative volume or cost is skipped, which also keeps cost / volume from
            // dividing by zero.
            if (expense.getVolume() <= 0 || expense.getCost() <= 0) {
                continue;
            }

            // Both values are converted to display units and currency first, so the price is
            // display cost per display volume, e.g. cost 60 over volume 40 gives 1.5.
            volume = converterService.getVolumeForDisplay(expense.getVolume(), expense.getVolumeUnitSystem());
            cost = converterService.getCostForDisplay(expense.getCost(), expense.getCurrency_fk());
            fuelType = expense.getFuelType();

            if (!entries.containsKey(fuelType)) {
                entries.put(fuelType, new LinkedList<>());
            }

            List<ConsumptionPoint> list = entries.get(fuelType);

            if (list != null) {
                list.add(new ConsumptionPoint(index, (float) (cost / volume)));
                // The x label is the expense date in the device's default time zone, formatted by
                // getDayNameByDate.
                String dayName = getDayNameByDate(expense.getDate().toInstant().atZone(ZoneId.systemDefault()));
                xLabels.put(index, dayName);
                index++;
            }

            // Same 10% margin below the lowest price: a lowest price of 1.5 gives 1.35.
            if (minValue == null || minValue > (float) (cost / volume) - (float) (cost / volume) * 0.1F) {
                // *0.1F = 10% percent
                minValue = (float) (cost / volume) - (float) (cost / volume) * 0.1F;
            }
        }

        postValue(this.fuelPriceData, new FuelPriceData(entries, xLabels, minValue));
        postValue(this.isLoading, false);
    }

    /**
     * Sums the vehicle's expense costs per calendar month into one stacked bar each, with one
     * column per record from prepopulateValues; isExpenseTypeEnabled is indexed by ExpenseType
     * ordinal and decides which records exist.
     */
    private void computeMonthlyExpenseData(boolean[] isExpenseTypeEnabled) {
        CalculateService calculateService = calculateServiceFactory.create(vehicle, Statistics.STATISTICS_ALL_TIME);
        calculateService.calculate();
        // Monthly charges come from the all-time statistics and are posted even when the vehicle
        // has no expenses.
        float mc = (float) calculateService.getMonthlyCharges();

        List<Expense> expenses = expenseRepository.getExpensesByVehicle(vehicle);
        if (Equality.isEmptyOrNull(expenses)) {
            postValue(this.monthlyExpenseData, new MonthlyExpenseData(mc, null, null, null, null, 0));
            postValue(this.isLoading, false);

            return;
        }
        List<float[]> entries = new LinkedList<>();
        Map<Integer, String> xLabels = new HashMap<>();
        List<String> yNames = new ArrayList<>();

        // After sorting, the first expense seeds the current month; months are compared by month
        // number and year of dates in the default time zone.
        Collections.sort(expenses);
        int index = 0; // number of bars

        ZonedDateTime lastDate = expenses.get(0).getDate().toInstant().atZone(ZoneId.systemDefault());
        String lastMonthName = getMonthNameByDate(lastDate);
        int lastMonthNumber = lastDate.getMonthValue();

        Map<Integer, StatisticsRecord> lastRecordMap = new HashMap<>();

        // The first record map also fixes the series names: fuel records become FUEL: plus the
        // fuel type ordinal, and other records take the name of the category whose id is the
        // expense type's ordinal.
        prepopulateValues(lastRecordMap, isExpenseTypeEnabled);

        for (StatisticsRecord record : lastRecordMap.values()) {
            if (ExpenseType.Fuel.equals(record.getExpenseType())) {
                yNames.add("FUEL:" + record.getFuelType().ordinal());
            } else {
                yNames.add(DbExecutor.execute(() -> findCategoryForRecord(record)).getName());
            }
        }

        double cost;
        ZonedDateTime thisDate;
        ExpenseType expenseType;
        // totalCost sums everything counted over all months, while monthCost covers only the
        // current month and is reset at each month change.
        Double totalCost = 0.0;
        double monthCost = 0.0;
        Integer statisticsRecordKey;
        for (Expense expense : expenses) {
            if (expense.getCost() <= 0) {
                continue;
            }

            thisDate = expense.getDate().toInstant().atZone(ZoneId.systemDefault());
            // The month number and the year are compared.
            if (lastMonthNumber != thisDate.getMonthValue() || lastDate.getYear() != thisDate.getYear()) {
                lastMonthNumber = thisDate.getMonthValue();
                lastDate = thisDate;
                // A month whose counted cost is zero produces neither a bar nor a label, and the
                // bar position does not advance.
                if (monthCost > 0.0) {
                    xLabels.put(index, lastMonthName);
                    float[] yValueRow = new float[lastRecordMap.size()];
                    // index serves as the column counter here and is then restored as the bar
                    // position; after each flush it equals entries.size(), the x position of the
                    // next bar.
                    index = 0; // counter for filling elements of yValueRow

                    for (StatisticsRecord record : lastRecordMap.values()) {
                        yValueRow[index] = (float) record.getCost();
                        index++;
                    }
                    index = entries.size() + 1; // counter for bars
                    entries.add(yValueRow);
                }
                lastMonthName = getMonthNameByDate(thisDate);
                monthCost = 0.0;
                // A fresh map gives the new month new records for every enabled type, so costs are
                // not carried over between months.
                lastRecordMap = new HashMap<>();
                prepopulateValues(lastRecordMap, isExpenseTypeEnabled);
            }
            // The expense's category is looked up through DbExecutor, and its base type picks the
            // record.
            expenseType = DbExecutor.execute(() -> findCategoryForExpense(expense)).getBaseType();
            cost = converterService.getCostForDisplay(expense.getCost(), expense.getCurrency_fk());
            // Record key is the expense type ordinal times 310000, plus the fuel type ordinal
            // times 37 for fuel; e.g. a non-fuel type at ordinal 3 gives 930000.
            statisticsRecordKey = expenseType.ordinal() * 310000 + (expenseType.equals(ExpenseType.Fuel) ? expense.getFuelType().ordinal() * 37 : 0);

            StatisticsRecord lastRecord = lastRecordMap.get(statisticsRecordKey);
            // Expenses whose key has no record, such as a disabled type or a fuel type not on the
            // vehicle, are left out of every total.
            if (lastRecord != null) {
                lastRecord.setCost(lastRecord.getCost() + cost);
                totalCost += cost;
                monthCost += cost;
                lastRecordMap.put(statisticsRecordKey, lastRecord);
            }
        }
        // PROCESS LAST ROW
        if (!lastRecordMap.isEmpty() && monthCost > 0.0) {
            xLabels.put(index, lastMonthName);
            float[] yValueRow = new float[lastRecordMap.size()];
            index = 0;

            for (StatisticsRecord record : lastRecordMap.values()) {
                yValueRow[index] = (float) record.getCost();
                index++;
            }
            // index again ends equal to entries.size() and is posted as the bar count.
            index = entries.size() + 1;
            entries.add(yValueRow);
        }

        // the record map is only passed on when some cost was counted
        postValue(this.monthlyExpenseData, new MonthlyExpenseData(mc, entries, xLabels, yNames, totalCost > 0 ? lastRecordMap : null, index));
        postValue(this.isLoading, false);
    }
    /**
     * The record's expense type ordinal is used directly as the category id.
     */
    private ExpenseCategory findCategoryForRecord(StatisticsRecord record) {
        return expenseCategoryDao.getById((long) record.getExpenseType().ordinal());
    }

    private ExpenseCategory findCategoryForExpense(Expense expense) {
        return expenseCategoryDao.getById(expense.getExpenseType());
    }

    /**
     * Adds a record for each enabled non-fuel expense type, keyed as in computeMonthlyExpenseData,
     * then adds fuel records for the vehicle's fuel types; existing non-fuel keys are kept, while
     * fuel keys are overwritten.
     */
    private void prepopulateValues(Map<Integer, StatisticsRecord> map, boolean[] isExpenseTypeEnabled) {
        Integer statisticsRecordKey;
        // prepopulate default values
        for (ExpenseType expenseType : ExpenseType.values()) {
            if (!expenseType.equals(ExpenseType.Fuel) && isExpenseTypeEnabled[expenseType.ordinal()]) {
                statisticsRecordKey = expenseType.ordinal() * 310000;
                if (!map.containsKey(statisticsRecordKey)) {
                    map.put(statisticsRecordKey, new StatisticsRecord(expenseType, null));
                }
            }
        }

        // Fuel records are gated by flag index 0 and keyed by fuelType.ordinal() * 37 without the
        // type term, which matches the lookup key only when ExpenseType.Fuel has ordinal 0.
        if (isExpenseTypeEnabled[0]) {
            // Only fuel type counts 1 and 2 add records, and any other count adds no fuel column;
            // if both fuel types are equal, the second put replaces the first and one column
            // remains.
            switch (vehicle.getFuelTypeCount()) {
                case 1:
                    map.put(vehicle.getFuelType().ordinal() * 37, new StatisticsRecord(ExpenseType.Fuel, vehicle.getFuelType()));
                    break;
                case 2:
                    map.put(vehicle.getFuelType().ordinal() * 37, new StatisticsRecord(ExpenseType.Fuel, vehicle.getFuelType()));
                    map.put(vehicle.getFuelType2().ordinal() * 37, new StatisticsRecord(ExpenseType.Fuel, vehicle.getFuelType2()));
                    break;
            }

        }
    }

    /**
     * Each load method posts isLoading as true and then schedules the matching compute method
     * through runInBackground; the result arrives later on its LiveData.
     */
    public void loadFuelConsumptionData() {
        postValue(this.isLoading, true);
        runInBackground(() -> computeFuelConsumptionData());
    }

    public void loadFuelPriceData() {
        postValue(this.isLoading, true);
        runInBackground(() -> computeFuelPriceData());
    }

    /**
     * The flag array is handed to the background task by reference, so changing it before the task
     * runs changes the result.
     */
    public void loadMonthlyExpenseData(boolean[] isExpenseTypeEnabled) {
        postValue(this.isLoading, true);
        runInBackground(() -> computeMonthlyExpenseData(isExpenseTypeEnabled));
    }

}
