/*
 * Keeps app-wide state in one lazily created shared instance: the signed-in user, the items
 * currently selected on screens, currency and country lookups, statistics settings and a
 * short-lived cache. Callers read and write it through the getters and setters Lombok generates.
 * isHealthy combines null checks with isLoaded's size checks on the lookups, and
 * checkForHealthySingleton uses that result to restart at MainScreen with reload set.
 * setNoneSelected and eraseData reset selection and per-user data.
 */
package com.belrorex.miexpenses.application.singleton;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.belrorex.miexpenses.application.dto.CurrencyDto;
import com.belrorex.miexpenses.application.dto.RemoteDto;
import com.belrorex.miexpenses.application.enumeration.ActionType;
import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.ScreenCode;
import com.belrorex.miexpenses.application.screen.MainScreen;
import com.belrorex.miexpenses.application.screen.common.StatisticsRecord;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Country;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.VehicleWorldProxy;

import java.time.Instant;
import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class ApplicationSingleton {

    private final String TAG 													= this.getClass().getSimpleName();

    /**
     * volatile makes a thread that sees a non-null reference in getInstance's unlocked first check
     * also see the fully constructed object.
     */
    private static volatile ApplicationSingleton  singleton;

    private List<String>                          accounts 	                = Collections.synchronizedList(new ArrayList<>());
    private boolean                               reload 			            = false;
    private ScreenCode                            screenCode;
    private boolean                               forceToSettings               = false;
    private boolean                               fullRemoteLoad                = false;
    /**
     * Lombok would name this boolean's setter setOnForeground, so generation is turned off and
     * setIsOnForeground below supplies the setter under the field's own name.
     */
    @Setter(AccessLevel.NONE)
    private boolean                               isOnForeground 	            = false;
    private boolean                               userDataChanged               = false;
    private Instant                               lastHomeScreenReload;
    private Instant                               lastVehicleWorldReload;
    private ZonedDateTime                         statisticsFromDate;
    private ZonedDateTime                         statisticsToDate;
    /**
     * Sized to the number of ExpenseType constants, giving one flag per type.
     */
    private final boolean[]                       selectedExpenseBarChartFilterItems = new boolean[ExpenseType.values().length];

    private String                                userName;
    private Vehicle                               selectedVehicle;
    private Expense                               selectedExpense;
    private ActionType                            selectedActionType;
    private Share                                 selectedShare;
    private ExpenseCategory                       selectedExpenseCategory;
    private Reminder                              selectedReminder;
    private CurrencyDto                           currencyDTO 					= new CurrencyDto();
    private RemoteDto                             offlineDTO                    = new RemoteDto();
    private UserSetup                             setup;

    private final Map<ScreenCode, Integer>        lastScreen 					= Collections.synchronizedMap(new HashMap<>());
    private List<StatisticsRecord>                statisticsRecords				= Collections.synchronizedList(new ArrayList<>());
    private VehicleWorldProxy                     vehicleWorldProxy;

    /**
     * Entries expire 10 seconds after being written, and the cache holds at most 200 entries.
     */
    private final Cache<String, Object> cache 	= CacheBuilder.newBuilder()
            .expireAfterWrite(10, TimeUnit.SECONDS)
            .maximumSize(200)
            .build();

    /*user related storages*/
    private User  											    user;
    private Map<String, Country>     						    countryMap 					= Collections.synchronizedMap(new HashMap<>());
    private List<Country>         						    countryList                 = Collections.synchronizedList(new ArrayList<>());

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private ApplicationSingleton(){
        super();
    }

    @Deprecated
    public static ApplicationSingleton getInstance(){
        // The unlocked check skips synchronization once the instance exists. The locked re-check
        // stops a second thread that waited on the lock from creating another instance.
        if (singleton == null){
            synchronized (ApplicationSingleton.class){
                if (singleton == null){
                    singleton = new ApplicationSingleton();
                    return singleton;
                }
            }
        }

        return singleton;
    }

    /**
     * Loaded means both currency maps have the same size above 158, and the country map and list
     * have the same size above 245. For example, 160 currencies in each map but 200 countries
     * gives false.
     */
    private boolean isLoaded(){
        if (getCurrencyMapID().size() != getCurrencyMapISO().size()
            || getCurrencyMapISO().size() <= 158){
            return false;
        } else
            return !(getCountryMap().size() != getCountryList().size()
                    || getCountryList().size() <= 245);
    }

    /**
     * Used by the Lombok-generated equals, so any ApplicationSingleton is treated as comparable.
     */
    public boolean canEqual(Object o) {
        return o instanceof ApplicationSingleton;
    }

    /**
     * Tests the shared instance, not this one. The context must be an AppCompatActivity for the
     * cast, and finishing it after starting MainScreen removes the current screen from the back
     * stack.
     */
    public void checkForHealthySingleton(Context context){
        if (! getInstance().isHealthy()){
            getInstance().setReload(true);
            getInstance().setScreenCode(null);
            Intent intent = new Intent(context, MainScreen.class);
            context.startActivity(intent);
            ((AppCompatActivity) context).finish();
        }
    }

    /**
     * Both currency lookups come from currencyDTO, so replacing it through its setter changes what
     * they return.
     */
    public Map<Long, Currency> getCurrencyMapID() {
        return currencyDTO.getCurrencyMapID();
    }

    public Map<String, Currency> getCurrencyMapISO() {
        return currencyDTO.getCurrencyMapISO();
    }

    public void setIsOnForeground(boolean isOnForeground) {
        this.isOnForeground = isOnForeground;
    }

    public void eraseData(){
        // The user is dropped only when both names are known and differ. If either name is null,
        // the user is kept.
        if (user != null && user.getUserName() != null && userName != null && ! userName.equals(user.getUserName())){
            user = null;
        }
        // offlineDTO is replaced with a fresh one on every call, whatever happened to the user.
        offlineDTO = new RemoteDto();
    }

    public void setNoneSelected(){
        setSelectedVehicle(null);
         setSelectedExpense(null);
         setSelectedActionType(null);
         setSelectedShare(null);
         setSelectedExpenseCategory(null);
         setSelectedReminder(null);
         // Besides clearing every selection, this clears all remembered lastScreen entries.
         lastScreen.clear();
    }

    public boolean isHealthy(){
        // The cheap null and emptiness checks run first, so the size comparisons in isLoaded are
        // reached only when the user, name, accounts, countries and currencies are all present.
        return getUser() != null
                && getUserName() != null
                && getAccounts() != null
                && ! Equality.isEmptyOrNull(getCountryList())
                && ! Equality.isEmptyOrNull(getCurrencyMapISO())
                && isLoaded();
    }
}
