/*
 * Computes statistics for one vehicle and publishes them through LiveData. calculateAndLoad marks
 * the view model as loading and hands runCalculation to runInBackground. runCalculation builds a
 * CalculateService from the factory, runs it, packs its totals into a StatisticsData snapshot, and
 * groups the service's expenses by base ExpenseType into sorted StatisticsRecord rows. It then
 * posts the snapshot, the rows, hasExpenses and finally isLoading=false. fromDateTime and
 * toDateTime are shared between the public setters and runCalculation: for the all-time statistic
 * they select a custom period when both are set, and each all-time run overwrites them with the
 * period actually computed.
 */
package com.belrorex.miexpenses.application.viewmodel;

import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.screen.common.StatisticsRecord;
import com.belrorex.miexpenses.application.service.CalculateService;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.util.DbExecutor;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseCategoryDao;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

public class StatisticsViewModel extends BaseViewModel {
    /**
     * Latest summary; stays null until the first calculation posts a value.
     */
    private final MutableLiveData<StatisticsData> statisticsData = new MutableLiveData<>();
    private final MutableLiveData<List<StatisticsRecord>> statisticsRecords = new MutableLiveData<>(new ArrayList<>());
    /**
     * Starts true so observers show loading until the first runCalculation clears it; hasExpenses
     * starts false for the same reason.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> hasExpenses = new MutableLiveData<>(false);

    private final CalculateServiceFactory calculateServiceFactory;
    private final ConverterService converterService;
    private final ExpenseCategoryDao expenseCategoryDao;

    /**
     * Volatile because the setters and resetDates write these fields while runCalculation, started
     * through runInBackground, reads and overwrites them. Null means no custom period is set.
     */
    private volatile ZonedDateTime fromDateTime;
    private volatile ZonedDateTime toDateTime;

    @Inject
    public StatisticsViewModel(final ApplicationSingleton singleton,
                               final CalculateServiceFactory calculateServiceFactory,
                               final ConverterService converterService,
                               final ExpenseCategoryDao expenseCategoryDao) {
        super(singleton);

        this.calculateServiceFactory = calculateServiceFactory;
        this.converterService = converterService;
        this.expenseCategoryDao = expenseCategoryDao;
    }

    /**
     * Runs the whole calculation and posts every result. The vehicle is used directly only for
     * fuel expenses, where vehicle.getFuelType() is compared.
     */
    private void runCalculation(final Statistics statistic,
                                final Vehicle vehicle,
                                final Map<Long, Currency> currencyMapID,
                                final User user) {
        CalculateService calculateService;

        // A custom range is used only for the all-time statistic with both dates set. For example,
        // all-time with fromDateTime set but toDateTime null falls back to the two-argument
        // create, as does every other statistic.
        if (Statistics.STATISTICS_ALL_TIME.equals(statistic) && fromDateTime != null && toDateTime != null) {
            calculateService = calculateServiceFactory.create(vehicle, statistic, fromDateTime, toDateTime, true);
        } else {
            calculateService = calculateServiceFactory.create(vehicle, statistic);
        }

        calculateService.calculate();

        // Storing the computed period means a later all-time run reuses it as a custom range: the
        // first run, with null dates, takes the service's default period, and the second run
        // passes that period back. resetDates returns to the default period.
        if (Statistics.STATISTICS_ALL_TIME.equals(statistic)) {
            fromDateTime = calculateService.getPeriodStart();
            toDateTime = calculateService.getPeriodEnd();
        }

        // Stays empty when the map or the user is null, or when the user's currency key has no
        // entry in the map.
        String currencyIso = "";
        if (currencyMapID != null && user != null) {
            final Currency defaultCurrency = currencyMapID.get(user.getCurrency_fk());
            if (defaultCurrency != null) {
                currencyIso = defaultCurrency.getIso();
            }
        }

        // Read after calculate(), so the snapshot holds this run's finished totals, consumption
        // extremes and period.
        final StatisticsData calculationResult =
                new StatisticsData(
                        calculateService.getTotalRecords(),
                        calculateService.getFuelRecords(),
                        calculateService.getOtherRecords(),
                        calculateService.getTotalSpent(),
                        calculateService.getTotalPath(),
                        calculateService.getPathCost(),
                        calculateService.getPathCostOnlyFuel(),
                        calculateService.getDaylightRun(),
                        calculateService.getMonthlyCharges(),
                        calculateService.getHighConsumption(),
                        calculateService.getLowConsumption(),
                        calculateService.getPeriodStart(),
                        calculateService.getPeriodEnd(),
                        calculateService.getVehicle(),
                        currencyIso
                );

        List<StatisticsRecord> statisticsRecords = new ArrayList<>();

        // A null list and an empty list both count as no expenses. In that case no rows are built,
        // and an empty list is still posted, replacing any earlier rows.
        final boolean hasExpenses = calculateService.getExpenseList() != null && !calculateService.getExpenseList().isEmpty();

        if (hasExpenses) {
            // Collects each distinct base type present. One category lookup runs per expense,
            // duplicates included. Each expense's category must exist, because getBaseType() is
            // called directly on the lookup result.
            Set<ExpenseType> expenseTypesExistingInDb = new LinkedHashSet<>();

            for (Expense e : calculateService.getExpenseList()) {
                final ExpenseType expenseBaseType = DbExecutor.execute(() -> findExpenseCategory(e)).getBaseType();
                expenseTypesExistingInDb.add(expenseBaseType);
            }

            // Walking ExpenseType.values() instead of the set gives the rows enum order before
            // sorting and skips types with no expenses.
            for (ExpenseType expenseType : ExpenseType.values()) {
                if (!expenseTypesExistingInDb.contains(expenseType))
                    continue;

                List<Expense> expenses = calculateService.getExpensesByTypeAndPeriod(expenseType, null);

                if (!expenseType.equals(ExpenseType.Fuel)) {
                    // One row per non-fuel type: cost and volume are summed after display
                    // conversion, and fuelType ends as that of the last expense in the list.
                    StatisticsRecord record = new StatisticsRecord();

                    for (Expense expense : expenses) {
                        record.setCost(record.getCost() + converterService.getCostForDisplay(expense.getCost(), expense.getCurrency_fk()));
                        record.setVolume(record.getVolume() + converterService.getVolumeForDisplay(expense.getVolume(), expense.getVolumeUnitSystem()));
                        record.setFuelType(expense.getFuelType());
                    }

                    record.setExpenseType(expenseType);
                    // Share of total spending in percent: a cost of 25 against
                    // getTotalSpentPositive() of 200 gives 12.5. A zero or negative cost gives 0
                    // without dividing, and the row is added even at zero cost.
                    record.setPercent(record.getCost() <= 0 ? 0 : (record.getCost() / calculateService.getTotalSpentPositive()) * 100);

                    statisticsRecords.add(record);
                } else {
                    // Fuel of the vehicle's own type and fuel of other types are counted separately
                    StatisticsRecord statisticsRecord = new StatisticsRecord();
                    // Fuel expenses whose fuel type differs from the vehicle's go into this row.
                    // expense.getFuelType() must be non-null, because equals is called on it.
                    StatisticsRecord statisticsRecordOther = new StatisticsRecord();

                    for (Expense expense : expenses) {
                        if (expense.getFuelType().equals(vehicle.getFuelType())) {
                            statisticsRecord.setCost(statisticsRecord.getCost() + converterService.getCostForDisplay(expense.getCost(), expense.getCurrency_fk()));
                            statisticsRecord.setVolume(statisticsRecord.getVolume() + converterService.getVolumeForDisplay(expense.getVolume(), expense.getVolumeUnitSystem()));
                            statisticsRecord.setFuelType(expense.getFuelType());
                        } else {
                            statisticsRecordOther.setCost(statisticsRecordOther.getCost() + converterService.getCostForDisplay(expense.getCost(), expense.getCurrency_fk()));
                            statisticsRecordOther.setVolume(statisticsRecordOther.getVolume() + converterService.getVolumeForDisplay(expense.getVolume(), expense.getVolumeUnitSystem()));
                            statisticsRecordOther.setFuelType(expense.getFuelType());
                        }
                    }

                    statisticsRecord.setExpenseType(expenseType);
                    statisticsRecordOther.setExpenseType(expenseType);

                    // Both fuel rows use the same percent formula as the other types, each
                    // measured against the same positive total.
                    statisticsRecord.setPercent(statisticsRecord.getCost() <= 0 ? 0 : (statisticsRecord.getCost() / calculateService.getTotalSpentPositive()) * 100);
                    statisticsRecordOther.setPercent(statisticsRecordOther.getCost() <= 0 ? 0 : (statisticsRecordOther.getCost() / calculateService.getTotalSpentPositive()) * 100);

                    // A fuel row is kept only when its volume or cost is positive, so a vehicle
                    // that only ever took other fuel types yields just the second row.
                    if (statisticsRecord.getVolume() > 0 || statisticsRecord.getCost() > 0)
                        statisticsRecords.add(statisticsRecord);

                    if (statisticsRecordOther.getVolume() > 0 || statisticsRecordOther.getCost() > 0)
                        statisticsRecords.add(statisticsRecordOther);
                }
            }

            // Orders the rows by StatisticsRecord's natural ordering, which replaces the enum
            // order.
            Collections.sort(statisticsRecords);
        }

        // isLoading is cleared last, after the snapshot, the rows and hasExpenses have been handed
        // to postValue.
        postValue(statisticsData, calculationResult);
        postValue(this.statisticsRecords, statisticsRecords);
        postValue(this.hasExpenses, hasExpenses);
        postValue(isLoading, false);
    }

    /**
     * Looks up the category by the expense's getExpenseType() value; runCalculation calls this
     * through DbExecutor.execute and uses the result right away.
     */
    private ExpenseCategory findExpenseCategory(final Expense e) {
        return expenseCategoryDao.getById(e.getExpenseType());
    }

    /**
     * Loading is set before the work is queued, so the loading state is published before the
     * calculation starts.
     */
    public void calculateAndLoad(final Vehicle vehicle,
                                 final Statistics statisticType,
                                 final User mainUserWithDefaultCurrency,
                                 final Map<Long, Currency> currencyMapID) {
        postValue(this.isLoading, true);

        runInBackground(() -> runCalculation(statisticType, vehicle, currencyMapID, mainUserWithDefaultCurrency));
    }

    /**
     * Either the custom start set by a caller or the start computed by the last all-time run.
     */
    public ZonedDateTime getFromDateTime() {
        return fromDateTime;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<StatisticsData> getStatisticsData() {
        return statisticsData;
    }

    public LiveData<List<StatisticsRecord>> getStatisticsRecords() {
        return statisticsRecords;
    }

    /**
     * Returns the current rows, or a fresh empty list that is not stored when the value is null.
     * Before any calculation, this is the initial empty list.
     */
    public List<StatisticsRecord> getStatisticsRecordsValue() {
        List<StatisticsRecord> value = statisticsRecords.getValue();
        return value != null ? value : new ArrayList<>();
    }

    public ZonedDateTime getToDateTime() {
        return toDateTime;
    }

    /**
     * Clearing both dates makes the next all-time run use the service's default period.
     */
    public void resetDates() {
        fromDateTime = null;
        toDateTime = null;
    }

    /**
     * Takes effect only for the all-time statistic, and only once toDateTime is also set.
     */
    public void setFromDateTime(final ZonedDateTime fromDateTime) {
        this.fromDateTime = fromDateTime;
    }

    public void setToDateTime(final ZonedDateTime toDateTime) {
        this.toDateTime = toDateTime;
    }

    /**
     * Immutable snapshot of one calculation; runCalculation passes the values in the order of the
     * service getters it reads.
     */
    public static final class StatisticsData {
        private final int totalRecords;
        private final int fuelRecords;
        private final int otherRecords;
        private final double totalSpent;
        private final int totalPath;
        private final double pathCost;
        private final double pathCostOnlyFuel;
        private final double daylightRun;
        private final double monthlyCharges;
        private final CalculateService.Consumption highConsumption;
        private final CalculateService.Consumption lowConsumption;
        private final ZonedDateTime periodStart;
        private final ZonedDateTime periodEnd;
        private final Vehicle vehicle;
        private final String currencyIso;

        public StatisticsData(final int totalRecords,
                              final int fuelRecords,
                              final int otherRecords,
                              final double totalSpent,
                              final int totalPath,
                              final double pathCost,
                              final double pathCostOnlyFuel,
                              final double daylightRun,
                              final double monthlyCharges,
                              final CalculateService.Consumption highConsumption,
                              final CalculateService.Consumption lowConsumption,
                              final ZonedDateTime periodStart,
                              final ZonedDateTime periodEnd,
                              final Vehicle vehicle,
                              final String currencyIso) {
            this.totalRecords = totalRecords;
            this.fuelRecords = fuelRecords;
            this.otherRecords = otherRecords;
            this.totalSpent = totalSpent;
            this.totalPath = totalPath;
            this.pathCost = pathCost;
            this.pathCostOnlyFuel = pathCostOnlyFuel;
            this.daylightRun = daylightRun;
            this.monthlyCharges = monthlyCharges;
            this.highConsumption = highConsumption;
            this.lowConsumption = lowConsumption;
            this.periodStart = periodStart;
            this.periodEnd = periodEnd;
            this.vehicle = vehicle;
            this.currencyIso = currencyIso;
        }

        /**
         * Empty when the user's default currency could not be resolved from the map.
         */
        public String currencyIso() {
            return currencyIso;
        }

        public double daylightRun() {
            return daylightRun;
        }

        public int fuelRecords() {
            return fuelRecords;
        }

        public CalculateService.Consumption highConsumption() {
            return highConsumption;
        }

        public CalculateService.Consumption lowConsumption() {
            return lowConsumption;
        }

        public double monthlyCharges() {
            return monthlyCharges;
        }

        public int otherRecords() {
            return otherRecords;
        }

        public double pathCost() {
            return pathCost;
        }

        public double pathCostOnlyFuel() {
            return pathCostOnlyFuel;
        }

        /**
         * Period end as reported by the service for this run; for all-time runs it is also stored
         * in toDateTime.
         */
        public ZonedDateTime periodEnd() {
            return periodEnd;
        }

        public ZonedDateTime periodStart() {
            return periodStart;
        }

        public int totalPath() {
            return totalPath;
        }

        public int totalRecords() {
            return totalRecords;
        }

        public double totalSpent() {
            return totalSpent;
        }

        public Vehicle vehicle() {
            return vehicle;
        }
    }
}
