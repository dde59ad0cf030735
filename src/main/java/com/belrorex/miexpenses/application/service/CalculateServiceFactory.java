/*
 * Creates CalculateService instances for the vehicle and period a caller picks, supplying the
 * repository, converter and preference services this factory holds.
 */
package com.belrorex.miexpenses.application.service;

import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.repository.ExpenseRepository;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.domain.Vehicle;

import java.time.ZonedDateTime;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance; its three collaborators are injected once and passed to every service it
 * creates.
 */
@Singleton
public class CalculateServiceFactory {
    private final ExpenseRepository expenseRepository;
    private final ConverterService converterService;
    private final PreferenceService preferenceService;
    @Inject
    public CalculateServiceFactory(final ExpenseRepository expenseRepository, final ConverterService converterService, final PreferenceService preferenceService) {
        this.expenseRepository = expenseRepository;
        this.converterService = converterService;
        this.preferenceService = preferenceService;
    }

    /**
     * When isCustomPeriod is true both dates must be non-null, since the service reads them to set
     * its bounds.
     */
    public CalculateService create(final Vehicle vehicle, final Statistics statisticsTimePeroid, final ZonedDateTime customPeriodStart, final ZonedDateTime customPeriodEnd, final boolean isCustomPeriod) {
        return new CalculateService(vehicle, statisticsTimePeroid, customPeriodStart, customPeriodEnd, isCustomPeriod, expenseRepository, converterService, preferenceService);
    }

    /**
     * Uses only the preset timePeriod, with no custom dates.
     */
    public CalculateService create(final Vehicle vehicle, final Statistics statisticsTimePeroid) {
        return new CalculateService(vehicle, statisticsTimePeroid, expenseRepository, converterService, preferenceService);
    }
}
