/*
 * Drives the home screen's start-up: it decides whether to reuse locally stored data or to wipe it
 * and pull changes from the server, then selects a vehicle and computes its statistics for
 * display. init runs performDataLoad once, and that either calls loadLocalData or syncWithServer;
 * both paths end in finalizeLoad, which loads the vehicle list, picks the selected vehicle and
 * fans out to loadStatistics and loadNotifications. Heavy work goes through runInBackground, and
 * results reach the UI only through postValue on the LiveData fields and the SingleLiveEvent
 * fields. State is shared through ss and the volatile fields, notably calculateService, which is
 * cached per vehicle and cleared whenever data is reloaded. Calls made during the server sync are
 * wrapped in retryWithBackoff, which turns repeated failure into a null result that callers must
 * check.
 */
package com.belrorex.miexpenses.application.viewmodel;

import android.content.Context;
import android.util.Log;

import com.belrorex.miexpenses.application.dto.RemoteDto;
import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.repository.ExpenseCategoryRepository;
import com.belrorex.miexpenses.application.repository.VehicleRepository;
import com.belrorex.miexpenses.application.screen.common.NotificationsRecord;
import com.belrorex.miexpenses.application.screen.common.StatisticsRecord;
import com.belrorex.miexpenses.application.service.CalculateService;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.service.ExpenseCategoryService;
import com.belrorex.miexpenses.application.service.ExpenseService;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.service.VehicleService;
import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;
import com.belrorex.miexpenses.application.util.Equality;
import com.belrorex.miexpenses.domain.Currency;
import com.belrorex.miexpenses.domain.Expense;
import com.belrorex.miexpenses.domain.ExpenseCategory;
import com.belrorex.miexpenses.domain.Reminder;
import com.belrorex.miexpenses.domain.Share;
import com.belrorex.miexpenses.domain.Transferable;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;
import com.belrorex.miexpenses.domain.dao.ExpenseDao;
import com.belrorex.miexpenses.domain.dao.UserDao;
import com.belrorex.miexpenses.server.application.dto.UserDtoPaginatedRequest;
import com.belrorex.miexpenses.server.application.dto.UserDtoPaginatedResponse;

import java.time.ZoneId;
import java.time.chrono.ChronoZonedDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import unnamed.StringResources;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import unnamed.TextChecks;

public class HomeViewModel extends BaseViewModel
{
    private static final String TAG = "HomeViewModel";

    private final PreferenceService        prefService;
    private final RemoteServiceInterface   remoteService;
    private final DTOService               dtoService;
    private final ReminderService          reminderService;
    private final VehicleService           vehicleService;
    private final ExpenseService           expenseService;
    private final ExpenseCategoryService   expenseCategoryService;
    private final VehicleRepository        vehicleRepository;
    private final ExpenseCategoryRepository expenseCategoryRepository;
    private final NotificationHelper       notificationHelper;
    private final ConverterService         sysConverter;
    private final UserService              userService;
    private final CalculateServiceFactory  calculateServiceFactory;
    private final ExpenseDao               expenseDao;
    private final UserDao                  userDao;

    /**
     * Cached statistics calculator for the vehicle being shown; volatile because loadStatisticsNow
     * replaces it on background threads while reload and performDataLoad set it to null, and the
     * next loadStatisticsNow rebuilds it whenever it is null or belongs to another vehicle.
     */
    private volatile CalculateService calculateService;

    /**
     * Guards init so a second call does not start another load; only reload resets it.
     */
    private volatile boolean initialized   = false;
    /**
     * Set in doSyncWithServer when a login happened or changes arrived, and read in the finally
     * block of syncWithServerNow to decide whether showLoadedToastEvent fires; syncWithServer
     * resets it first so an earlier run does not carry over into the next one.
     */
    private volatile boolean showLoadedToast = false;
    private volatile boolean isSync        = false;
    private volatile long    startMillis;

    /**
     * The state fields are raw MutableLiveData; the getters below hand them out with an element
     * type, so each postValue call must pass a value of the type its getter declares (Boolean for
     * isLoading, List<Vehicle> for vehicles, HomeStatisticsData for statisticsData and so on).
     */
    private final MutableLiveData isLoading               = new MutableLiveData(false);
    private final MutableLiveData isSyncing               = new MutableLiveData(false);
    private final MutableLiveData syncProgress            = new MutableLiveData(0);
    private final MutableLiveData syncProgressMax         = new MutableLiveData(0);
    private final MutableLiveData loadingMessage          = new MutableLiveData();
    private final MutableLiveData vehicles                = new MutableLiveData();
    private final MutableLiveData selectedVehicle         = new MutableLiveData();
    private final MutableLiveData statisticsRecords       = new MutableLiveData();
    private final MutableLiveData statisticsData          = new MutableLiveData();
    private final MutableLiveData notificationsRecord     = new MutableLiveData(new NotificationsRecord());

    /**
     * Events rather than plain state: toastEvent carries a string resource id,
     * showProgressDialogEvent the dialog text, and the Void events only signal that something
     * happened and are posted with null.
     */
    private final SingleLiveEvent<Boolean> showLoadedToastEvent       = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> navigateToWelcomeEvent     = new SingleLiveEvent<>();
    private final SingleLiveEvent<Integer> toastEvent                 = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void>    dataLoadCompleteEvent      = new SingleLiveEvent<>();
    private final SingleLiveEvent<String>  showProgressDialogEvent   = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void>    hideProgressDialogEvent    = new SingleLiveEvent<>();

    /**
     * MAX_RETRIES counts total attempts in retryWithBackoff, not retries after the first, so an
     * operation runs at most five times with four sleeps in between.
     */
    private static final int MAX_RETRIES = 5;
    private static final long INITIAL_BACKOFF_MS = 1000; // 1 секунда

    /**
     * Only stores dependencies; no loading happens until init is called with a Context.
     */
    @Inject
    public HomeViewModel(
        ApplicationSingleton applicationSingleton,
        PreferenceService preferenceService,
        RemoteServiceInterface remoteServiceInterface,
        DTOService dtoServiceInterface,
        ReminderService reminderService,
        VehicleService vehicleService,
        ExpenseService expenseService,
        ExpenseCategoryService expenseCategoryService,
        VehicleRepository vehicleRepository,
        ExpenseCategoryRepository expenseCategoryRepository,
        NotificationHelper notificationHelper,
        ConverterService converterService,
        UserService userService,
        CalculateServiceFactory calculateServiceFactory,
        ExpenseDao expenseDao,
        UserDao userDao)
    {
        super(applicationSingleton);
        this.prefService               = preferenceService;
        this.remoteService             = remoteServiceInterface;
        this.dtoService                = dtoServiceInterface;
        this.reminderService           = reminderService;
        this.vehicleService            = vehicleService;
        this.expenseService            = expenseService;
        this.expenseCategoryService    = expenseCategoryService;
        this.vehicleRepository         = vehicleRepository;
        this.expenseCategoryRepository = expenseCategoryRepository;
        this.notificationHelper        = notificationHelper;
        this.sysConverter              = converterService;
        this.userService               = userService;
        this.calculateServiceFactory   = calculateServiceFactory;
        this.expenseDao                = expenseDao;
        this.userDao                   = userDao;
    }

    /**
     * The first call starts performDataLoad; later calls return at once until reload clears the
     * flag.
     */
    public void init(Context context)
    {
        if (initialized)
        {
            return;
        }

        initialized = true;
        performDataLoad(context);
    }

    /**
     * Forces loading to start over: clears the init guard and the cached calculator, calls
     * ss.eraseData, then runs init, which now passes the guard. With calculateService null, the
     * next statistics request recalculates instead of reusing totals computed from the erased
     * data.
     */
    public void reload(Context context)
    {
        initialized = false;
        calculateService = null;
        ss.eraseData();
        init(context);
    }

    /**
     * Runs the lookup off the calling thread; an unknown id is ignored by selectVehicleNow, so the
     * current selection stays as it was.
     */
    public void onVehicleSelected(long vehicleId)
    {
        runInBackground(() -> selectVehicleNow(vehicleId));
    }

    public void loadNotifications()
    {
        runInBackground(this::loadNotificationsNow);
    }

    public LiveData<Boolean> getIsLoading()
    {
        return isLoading;
    }

    public LiveData<Boolean> getIsSyncing()
    {
        return isSyncing;
    }

    public LiveData<Integer> getSyncProgress()
    {
        return syncProgress;
    }

    public LiveData<Integer> getSyncProgressMax()
    {
        return syncProgressMax;
    }

    public LiveData<List<Vehicle>> getVehicles()
    {
        return vehicles;
    }

    public LiveData<Vehicle> getSelectedVehicle()
    {
        return selectedVehicle;
    }

    public LiveData<List<StatisticsRecord>> getStatisticsRecords()
    {
        return statisticsRecords;
    }

    public LiveData<HomeStatisticsData> getStatisticsData()
    {
        return statisticsData;
    }

    public LiveData<NotificationsRecord> getNotificationsRecord()
    {
        return notificationsRecord;
    }

    public SingleLiveEvent<Boolean> getShowLoadedToastEvent()
    {
        return showLoadedToastEvent;
    }

    public SingleLiveEvent<Boolean> getNavigateToWelcomeEvent()
    {
        return navigateToWelcomeEvent;
    }

    public SingleLiveEvent<Integer> getToastEvent()
    {
        return toastEvent;
    }

    public SingleLiveEvent<Void> getDataLoadCompleteEvent()
    {
        return dataLoadCompleteEvent;
    }

    public LiveData<String> getLoadingMessage()
    {
        return loadingMessage;
    }

    public SingleLiveEvent<String> getShowProgressDialogEvent()
    {
        return showProgressDialogEvent;
    }

    public SingleLiveEvent<Void> getHideProgressDialogEvent()
    {
        return hideProgressDialogEvent;
    }

    /**
     * Chooses between a full server sync and a local load. A reload is requested when no user name
     * is saved, when a name is saved but loadUser left no User, or when isNewApplicationBuild
     * reports a new build with forced reload; the last case also sets the full remote load flag.
     * On both branches processOfflineDTO is started before the main load, so queued offline
     * expenses get their chance to upload, and then syncWithServer or loadLocalData continues in
     * the background.
     */
    private void performDataLoad(Context context)
    {
        startMillis = System.currentTimeMillis();
        String user = prefService.load("userName");
        ss.setUserName(user);

        // Seeds the account list with the saved name only while it is empty, so an existing
        // account list is left untouched.
        if (user != null && Equality.isEmptyOrNull(ss.getAccounts()))
        {
            ss.getAccounts().add(user);
        }

        int defaultFlag = TextChecks.DEFAULT_FLAG;

        if (user == null || user.length() == 0)
        {
            ss.setReload(true);
        }
        else
        {
            prefService.loadUser();
        }

        // Covers a saved name for which loadUser produced no User; doSyncWithServer then logs in
        // again, so the reload path is taken.
        if (ss.getUserName() != null && ss.getUser() == null)
        {
            ss.setReload(true);
        }

        if (isNewApplicationBuild(context))
        {
            ss.setReload(true);
            ss.setFullRemoteLoad(true);
        }

        // calculateService is cleared together with eraseData so statistics are not computed from
        // data that has just been wiped.
        if (ss.isReload())
        {
            calculateService = null;
            ss.eraseData();
            processOfflineDTO();
            syncWithServer(context);
        }
        else
        {
            processOfflineDTO();
            loadLocalData(context);
        }
    }

    private void loadLocalData(Context context)
    {
        runInBackground(() -> loadLocalDataNow(context));
    }

    /**
     * Refreshes derived data from what is already stored (category processing, remaining mileage,
     * the vehicle and expense comparators), the same four steps that close doSyncWithServer but
     * without any network call, then runs finalizeLoad and signals completion.
     */
    private void loadLocalDataNow(Context context)
    {
        expenseCategoryService.processExpenseCategories(context);
        reminderService.updateRemainingMileage();
        vehicleService.updateVehicleComparator();
        expenseService.updateExpenseComparator();

        long elapsed = System.currentTimeMillis() - startMillis;

        finalizeLoad();
        postValue(dataLoadCompleteEvent, null);
    }

    /**
     * Shows the loading state and a progress dialog before handing off to a background thread, so
     * the UI reacts at once while the network work is queued.
     */
    private void syncWithServer(Context context)
    {
        postValue(isLoading, true);
        postValue(showProgressDialogEvent, context.getString(StringResources.general_please_wait));
        showLoadedToast = false;
        runInBackground(() -> syncWithServerNow(context));
    }

    /**
     * The finally block makes sure the UI leaves the loading state even if doSyncWithServer
     * throws: the dialog is hidden, isLoading turns false and dataLoadCompleteEvent fires.
     * finalizeLoad runs before those signals, so the vehicle list and selected vehicle are already
     * posted when completion is announced.
     */
    private void syncWithServerNow(Context context)
    {
        try
        {
            doSyncWithServer(context);
        }
        finally
        {
            long elapsed = System.currentTimeMillis() - startMillis;

            if (ss.isForceToSettings())
            {
                postValue(navigateToWelcomeEvent, true);
            }

            if (showLoadedToast)
            {
                postValue(showLoadedToastEvent, true);
            }

            finalizeLoad();
            postValue(hideProgressDialogEvent, null);
            postValue(isLoading, false);
            postValue(dataLoadCompleteEvent, null);
        }
    }

    /**
     * Proceeds only when a socket check reports online and a user name exists; otherwise it
     * returns quietly and syncWithServerNow still finalizes with local data. It logs in if needed,
     * logs in again when the name changed, pulls all server changes newer than the latest local
     * update date page by page, pushes pending user edits, then refreshes derived data. Any
     * exception is logged and swallowed, and pages already applied stay applied.
     */
    private void doSyncWithServer(Context context)
    {
        if (!Common.isOnlineSocket() || ss.getUserName() == null)
        {
            return;
        }

        try
        {
            User user          = ss.getUser();
            String userName    = ss.getUserName();

            // Логин пользователя с retry
            if (user == null || ss.getSetup() != null)
            {
                showLoadedToast = true;
                user = retryWithBackoff(() -> loadUserByName(userName), "loginUser");
                ss.setUser(user);
            }

            // Checks that the stored User still matches the current name, case-insensitively and
            // with contains rather than equals: a stored name "user1" with current name "User12"
            // counts as a match, so no new login happens. On a mismatch the remote login replaces
            // the user and setNoneSelected is called.
            if (ss.getUser() != null && ss.getUserName() != null
                && !ss.getUserName().toLowerCase().contains(ss.getUser().getUserName().toLowerCase()))
            {
                user = retryWithBackoff(() -> loginRemoteUserWithName(), "loginUser (changed user)");
                showLoadedToast = true;
                ss.setUser(user);
                ss.setNoneSelected();
            }

            // A User is saved to preferences before paging starts, so it is stored even if a later
            // page fails.
            if (ss.getUser() != null)
            {
                prefService.saveUser();

                // Получаем максимальную дату обновления
                ChronoZonedDateTime moscowTime = dtoService.getMaxUpdatedDate().withZoneSameInstant(ZoneId.of("Europe/Moscow"));

                // Оптимизированная параметрформа с динамическим размером страницы
                int pageSize = 50;
                // continuationToken starts null for the first page and then echoes whatever the
                // server returned; totalLoaded counts items received over all pages, totalItems
                // holds the server's latest reported total, and totalChanges sums what
                // processIncrementalLoad applied.
                int totalLoaded = 0;
                int totalItems = 0;
                String continuationToken = null;
                boolean hasMore = true;
                int totalChanges = 0;

                while (hasMore)
                {
                    // The same cutoff date goes out with every page; only the token and the page
                    // size change between requests.
                    Date date = Date.from(moscowTime.toInstant());

                    // Используем cursor-based pagination
                    UserDtoPaginatedRequest dtoPaginatedRequest = new UserDtoPaginatedRequest(
                        ss.getUser(), date, pageSize, continuationToken);

                    // Used only in the operation name that retryWithBackoff writes to the log; it
                    // is derived from the current size, e.g. 120 items loaded with pageSize 60
                    // gives page 3.
                    final int pageNumber = (totalLoaded / pageSize) + 1;
                    long pageStartTime = System.currentTimeMillis();

                    // A failed page is retried up to five times, so pageDurationMs includes any
                    // backoff sleeps; a retried page therefore looks slow and shrinks the next
                    // page.
                    UserDtoPaginatedResponse dtoPaginatedResponse = retryWithBackoff(
                        () -> requestUserDtoPage(dtoPaginatedRequest),
                        "getUserDtoPaginated (page " + pageNumber + ")");

                    long pageDurationMs = System.currentTimeMillis() - pageStartTime;

                    // Null means every attempt failed or the wait was interrupted; the loop stops
                    // with a partial-sync toast, pages already applied are kept, and the code
                    // after the loop still runs.
                    if (dtoPaginatedResponse == null)
                    {
                        Log.e(TAG, "Page load failed after all retries at totalLoaded=" + totalLoaded + ", aborting sync");
                        postValue(toastEvent, StringResources.home_sync_partial);
                        break;
                    }

                    // A missing or empty item list ends the loop even if the server still reports
                    // more, so an empty page cannot keep the loop running.
                    if (dtoPaginatedResponse.getItems() != null && !dtoPaginatedResponse.getItems().isEmpty())
                    {
                        // Преобразуем Transferable в RemoteDto для processIncrementalLoad
                        RemoteDto remoteDto = convertTransferablesToRemoteDto(dtoPaginatedResponse.getItems());
                        // Each page is applied as soon as it arrives, so changes from earlier
                        // pages are kept when a later page fails.
                        int chunkChanges = dtoService.processIncrementalLoad(remoteDto);
                        totalChanges += chunkChanges;

                        totalLoaded += dtoPaginatedResponse.getItems().size();
                        totalItems = dtoPaginatedResponse.getItemsTotal();
                        hasMore = dtoPaginatedResponse.isHasMore();
                        continuationToken = dtoPaginatedResponse.getContinuationToken();

                        // Показываем прогресс пользователю
                        if (totalItems > 0)
                        {
                            // Computed in floating point and truncated: 150 of 600 items gives 25,
                            // 1 of 3 gives 33. The format string receives the percent, then the
                            // loaded count, then the total.
                            int progress = (int) ((totalLoaded * 100.0) / totalItems);
                            String progressMsg = String.format(Locale.getDefault(),
                                    context.getString(StringResources.general_loading_progress),
                                    progress, totalLoaded, totalItems);
                            postValue(loadingMessage, progressMsg);
                        }

                        // Адаптивная корректировка размера страницы на основе скорости сети
                        // Если загрузка быстрая (<3 сек) - увеличиваем размер
                        // Если медленная (>3 сек) - уменьшаем размер
                        if (hasMore && !dtoPaginatedResponse.getItems().isEmpty())
                        {
                            // Aims at about 3 seconds per page: the ratio is 3000 divided by the
                            // duration, capped to between 0.8 and 1.2, and the new size is
                            // truncated then clamped to 50..1000. From 50, a 1000 ms page gives
                            // min(3.0, 1.2) = 1.2 and size 60; a 6000 ms page gives max(0.5, 0.8)
                            // = 0.8, size 40, clamped back to 50. Exactly 3000 ms leaves the size
                            // as it is, and a 0 ms duration gives an infinite quotient that the
                            // 1.2 cap absorbs.
                            double ratio = 1.0;
                            if (pageDurationMs < 3000)
                            {
                                ratio = Math.min(3000.0 / pageDurationMs, 1.2); // Максимум +20%
                                pageSize = (int) (pageSize * ratio);
                            }
                            else if (pageDurationMs > 3000)
                            {
                                ratio = Math.max(3000.0 / pageDurationMs, 0.8); // Максимум -20%
                                pageSize = (int) (pageSize * ratio);
                            }

                            pageSize = Math.max(50, Math.min(1000, pageSize));
                        }
                    }
                    else
                    {
                        hasMore = false;
                    }
                }

                // With no applied changes, the "up to date" toast appears only if the user has own
                // or accepted-share vehicles, and showLoadedToast is then cleared even if a login
                // above set it, so the two toasts do not both show; with no vehicles the login
                // steps' value stands.
                if (totalChanges > 0)
                {
                    showLoadedToast = true;
                }
                else
                {
                    if (!Equality.isEmptyOrNull(vehicleRepository.getOwnAndAcceptedShares()))
                    {
                        postValue(toastEvent, StringResources.home_up_to_date);
                        showLoadedToast = false;
                    }
                }

                // User edits are pushed after the download; the changed flag is cleared and the
                // local row updated only when the server returns a user, so after a failed push
                // the flag stays set and the next sync tries again.
                if (ss.isUserDataChanged())
                {
                    User updatedUser = retryWithBackoff(
                        () -> pushRemoteUser(),
                        "updateUser");

                    if (updatedUser != null)
                    {
                        ss.setUser(updatedUser);
                        ss.setUserDataChanged(false);
                        userDao.update(updatedUser);
                    }
                }
            }

            // These refresh steps sit outside the User check, so they run also when no user could
            // be obtained or no page was loaded.
            expenseCategoryService.processExpenseCategories(context);
            reminderService.updateRemainingMileage();
            vehicleService.updateVehicleComparator();
            expenseService.updateExpenseComparator();
        }
        catch (Exception e)
        {
            Log.e(TAG, "I/O error on sync! [No Internet?]", e);
        }
    }

    /**
     * Runs after every load path: loadVehicleList posts the list and the selection and starts
     * statistics, and loadNotifications refreshes the notifications record on a background thread.
     */
    private void finalizeLoad()
    {
        loadVehicleList();
        loadNotifications();
    }

    /**
     * Selection order: the vehicle id remembered for this user, if it exists and is not deleted;
     * else the first own vehicle in sorted order; else the first vehicle of the combined own and
     * shared list. With an empty list the list is posted and nothing is selected.
     */
    private void loadVehicleList()
    {
        List<Vehicle> vehicleList = vehicleRepository.getOwnAndAcceptedShares();
        Collections.sort(vehicleList);
        postValue(vehicles, vehicleList);

        if (!Equality.isEmptyOrNull(vehicleList))
        {
            // -1 is the id used when no user name is known or nothing was stored; getById is then
            // called with -1, and when that yields no vehicle the method moves on to the
            // fallbacks.
            long storedVehicleId = -1L;

            if (ss.getUser() != null
                && !TextChecks.isEmpty(ss.getUser().getUserName()))
            {
                // The key is the MD5 of the user name plus a fixed suffix, the same key
                // selectVehicleNow writes, so the choice is remembered per user.
                String key = Common.getMD5(ss.getUser().getUserName() + "storedVehicle");
                storedVehicleId = Long.parseLong(prefService.load(key, "-1"));
            }

            Vehicle selected = vehicleRepository.getById(storedVehicleId);

            if (selected != null && !selected.isDeleted())
            {
                ss.setSelectedVehicle(selected);
                postValue(selectedVehicle, selected);
                loadStatistics(selected);
                return;
            }

            List<Vehicle> ownVehicles = vehicleRepository.getOwn();

            if (!Equality.isEmptyOrNull(ownVehicles))
            {
                Collections.sort(ownVehicles);
                ss.setSelectedVehicle(ownVehicles.get(0));
                postValue(selectedVehicle, ownVehicles.get(0));
                loadStatistics(ownVehicles.get(0));
            }
            else if (!Equality.isEmptyOrNull(vehicleList))
            {
                ss.setSelectedVehicle(vehicleList.get(0));
                postValue(selectedVehicle, vehicleList.get(0));
                loadStatistics(vehicleList.get(0));
            }
            else
            {
                ss.setNoneSelected();
            }
        }
    }

    /**
     * Stores the choice under the per-user key that loadVehicleList reads; without a user name the
     * key is built from the suffix alone, and loadVehicleList only reads the key when a user name
     * is present.
     */
    private void selectVehicleNow(long vehicleId)
    {
        Vehicle vehicle = vehicleRepository.getById(vehicleId);

        if (vehicle != null)
        {
            ss.setSelectedVehicle(vehicle);

            String user = (ss.getUser() != null
                && !TextChecks.isEmpty(ss.getUser().getUserName()))
                ? ss.getUser().getUserName() : "";
            String key = Common.getMD5(user + "storedVehicle");
            prefService.save(key, Long.toString(vehicle.getId()));

            postValue(selectedVehicle, vehicle);
            loadStatistics(vehicle);
        }
    }

    private void loadStatistics(Vehicle vehicle)
    {
        runInBackground(() -> loadStatisticsNow(vehicle));
    }

    /**
     * Recalculates only when no calculator exists or it belongs to another vehicle (compared with
     * equals), so selecting the same vehicle again reuses the cached totals. The period, all time
     * or 60 days, is read from preferences at calculation time, so a changed preference takes
     * effect at the next recalculation. With a null vehicle the existing calculator, possibly
     * null, is used as it is.
     */
    private void loadStatisticsNow(Vehicle vehicle)
    {
        if (vehicle != null)
        {
            if (calculateService == null || !calculateService.getVehicle().equals(vehicle))
            {
                Statistics statistics = prefService.isStatisticsFullPeriod()
                    ? Statistics.STATISTICS_ALL_TIME
                    : Statistics.STATISTICS_60_DAYS;

                calculateService = calculateServiceFactory.create(vehicle, statistics);
                calculateService.calculate();
            }
        }

        List<StatisticsRecord> records = prepareStatisticsListData(vehicle);
        HomeStatisticsData summary = buildStatisticsData();

        // The summary is posted before the per-type records; both are null when no calculator
        // exists.
        postValue(statisticsData, summary);
        postValue(statisticsRecords, records);
    }

    /**
     * Returns null while nothing has been calculated. The currency is looked up by the user's
     * currency id in the currency map; when the user, the map or the entry is missing, an empty
     * ISO code is passed.
     */
    private HomeStatisticsData buildStatisticsData()
    {
        if (calculateService == null)
        {
            return null;
        }

        String currencyIso = "";
        if (ss.getUser() != null && ss.getCurrencyMapID() != null)
        {
            Currency currency = ss.getCurrencyMapID().get(ss.getUser().getCurrency_fk());
            if (currency != null)
            {
                currencyIso = currency.getIso();
            }
        }

        return new HomeStatisticsData(calculateService.getTotalRecords(),
            calculateService.getFuelRecords(),
            calculateService.getOtherRecords(),
            calculateService.getTotalSpent(),
            currencyIso);
    }

    /**
     * Builds one row per expense base type found among the calculator's expenses, with fuel split
     * in two. Distinct category ids are collected first so all categories load in one
     * getByIdsAsMap call instead of one lookup per expense; expenses whose category is absent from
     * the map add no type. Returns null when there is no calculator or its expense list is empty.
     */
    private List<StatisticsRecord> prepareStatisticsListData(Vehicle vehicle)
    {
        if (calculateService != null && !Equality.isEmptyOrNull(calculateService.getExpenseList()))
        {
            List<StatisticsRecord> records = new ArrayList<>();
            Set<ExpenseType> types = new LinkedHashSet<>();

            List<Long> categoryIds = calculateService.getExpenseList().stream()
                .map(Expense::getExpenseType)
                .distinct()
                .collect(Collectors.toList());

            Map<Long, ExpenseCategory> categoryMap = expenseCategoryRepository.getByIdsAsMap(categoryIds);

            calculateService.getExpenseList().forEach(expense ->
            {
                ExpenseCategory category = categoryMap.get(expense.getExpenseType());

                if (category != null)
                {
                    types.add(category.getBaseType());
                }
            });

            // Walking ExpenseType.values() fixes the order in which rows are built; the sort at
            // the end decides the order shown.
            for (ExpenseType type : ExpenseType.values())
            {
                if (types.contains(type))
                {
                    List<Expense> expenses = calculateService.getExpensesByTypeAndPeriod(type, null);

                    if (!type.equals(ExpenseType.Fuel))
                    {
                        // One row sums converted cost and volume for the type; the fuel type left
                        // on the row is that of the last expense in the list, and the row is added
                        // even when its sums are zero.
                        StatisticsRecord record = new StatisticsRecord();

                        for (Expense expense : expenses)
                        {
                            record.setCost(record.getCost() + sysConverter.getCostForDisplay(expense.getCost(),
                                expense.getCurrency_fk()));
                            record.setVolume(record.getVolume() + sysConverter.getVolumeForDisplay(expense.getVolume(),
                                expense.getVolumeUnitSystem()));
                            record.setFuelType(expense.getFuelType());
                        }

                        record.setExpenseType(type);
                        // Share of the positive total: a cost of 250 against getTotalSpentPositive
                        // of 1000 gives 25.0; a cost of zero or below is shown as 0.
                        record.setPercent(record.getCost() <= 0
                            ? 0 : record.getCost() / calculateService.getTotalSpentPositive() * 100);
                        records.add(record);
                    }
                    else
                    {
                        // Fuel is split into the vehicle's own fuel type and every other type, so
                        // a second fuel gets its own row; with a null vehicle all fuel expenses
                        // land in otherFuel.
                        StatisticsRecord mainFuel = new StatisticsRecord();
                        StatisticsRecord otherFuel = new StatisticsRecord();

                        for (Expense expense : expenses)
                        {
                            if (vehicle != null && expense.getFuelType().equals(vehicle.getFuelType()))
                            {
                                mainFuel.setCost(mainFuel.getCost() + sysConverter.getCostForDisplay(expense.getCost(),
                                    expense.getCurrency_fk()));
                                mainFuel.setVolume(mainFuel.getVolume() + sysConverter.getVolumeForDisplay(expense.getVolume(),
                                    expense.getVolumeUnitSystem()));
                                mainFuel.setFuelType(expense.getFuelType());
                            }
                            else
                            {
                                otherFuel.setCost(otherFuel.getCost() + sysConverter.getCostForDisplay(expense.getCost(),
                                    expense.getCurrency_fk()));
                                otherFuel.setVolume(otherFuel.getVolume() + sysConverter.getVolumeForDisplay(expense.getVolume(),
                                    expense.getVolumeUnitSystem()));
                                otherFuel.setFuelType(expense.getFuelType());
                            }
                        }

                        mainFuel.setExpenseType(type);
                        otherFuel.setExpenseType(type);
                        mainFuel.setPercent(mainFuel.getCost() <= 0
                            ? 0 : mainFuel.getCost() / calculateService.getTotalSpentPositive() * 100);
                        otherFuel.setPercent(otherFuel.getCost() <= 0
                            ? 0 : otherFuel.getCost() / calculateService.getTotalSpentPositive() * 100);

                        // Unlike other types, a fuel row is kept only if it has some volume or
                        // cost, so an empty bucket produces no row.
                        if (mainFuel.getVolume() > 0 || mainFuel.getCost() > 0)
                        {
                            records.add(mainFuel);
                        }

                        if (otherFuel.getVolume() > 0 || otherFuel.getCost() > 0)
                        {
                            records.add(otherFuel);
                        }
                    }
                }
            }

            // Display order comes from the natural ordering of StatisticsRecord.
            Collections.sort(records);
            return records;
        }

        return null;
    }

    private void loadNotificationsNow()
    {
        NotificationsRecord record = notificationHelper.getRecord();
        postValue(notificationsRecord, record);
    }

    /**
     * These small wrappers give each call the Supplier shape that retryWithBackoff takes; this one
     * goes through userService, while the others call remoteService and unwrap the user or page
     * from the response.
     */
    private User loadUserByName(String userName)
    {
        return userService.loginUser(userName);
    }

    private User loginRemoteUserWithName()
    {
        // Logs in with a User built only from the current name and returns the user from the
        // response.
        return remoteService.loginUser(new User(ss.getUserName())).getUser();
    }

    private UserDtoPaginatedResponse requestUserDtoPage(UserDtoPaginatedRequest request)
    {
        return remoteService.getUserDtoPaginated(request);
    }

    private User pushRemoteUser()
    {
        return remoteService.updateUser(ss.getUser()).getUser();
    }

    /**
     * The build string is compared with the last one saved and saved at once when different, so a
     * given build can cause a reload only on its first start, and only when the bundled asset also
     * asks for it; a new build shipped with forceReload=false is recorded all the same and never
     * reloads later.
     */
    private boolean isNewApplicationBuild(Context context)
    {
        String currentBuild = "4.0.6.888";

        String savedBuild = prefService.load("buildCurrentVersion", "");
        boolean isDifferent = !currentBuild.equals(savedBuild);

        if (isDifferent)
        {
            prefService.save("buildCurrentVersion", currentBuild);
        }

        // Проверяем force_reload.properties из assets
        return isDifferent && isForceReloadRequired(context);
    }

    /**
     * Reads the forceReload key from a bundled properties asset; a missing key defaults to
     * "false", Boolean.parseBoolean accepts "true" in any letter case, and a missing or unreadable
     * asset yields false.
     */
    private boolean isForceReloadRequired(Context context)
    {
        try
        {
            try (java.io.InputStream input = context.getAssets().open("force_reload.properties"))
            {
                java.util.Properties props = new java.util.Properties();
                props.load(input);
                return Boolean.parseBoolean(props.getProperty("forceReload", "false"));
            }
        }
        catch (Exception e)
        {
            return false;
        }
    }

    private void syncOfflineData()
    {
        runInBackground(this::syncOfflineDataNow);
    }

    /**
     * Uploads queued offline expenses one by one, storing each server copy locally and dropping it
     * from the queue only after both steps succeed. Progress counts against the starting total: if
     * 3 of 5 succeed and the fourth fails, progress stops at 3 and two expenses stay queued.
     */
    private void syncOfflineDataNow()
    {
        int total = ss.getOfflineDTO().getExpenses().size();
        postValue(syncProgressMax, total);
        postValue(syncProgress, 0);
        postValue(isSyncing, true);

        try
        {
            Iterator<Expense> iterator = ss.getOfflineDTO().getExpenses().iterator();
            int progress = 0;

            while (iterator.hasNext())
            {
                Expense expense = iterator.next();

                Expense saved = remoteService.addExpense(expense).getExpense();
                expenseDao.insert(saved);

                progress++;
                postValue(syncProgress, progress);
                // Removing through the iterator, rather than through the list, is how the queue
                // shrinks while it is being walked.
                iterator.remove();
            }

            // A reload is requested only when every expense was sent.
            ss.setReload(true);
        }
        catch (Exception e)
        {
            Log.e(TAG, "syncOfflineData: error", e);
        }
        // The queue is written back on both paths, so expenses the server accepted are not sent
        // again.
        prefService.saveOfflineDTO();

        postValue(isSyncing, false);
    }

    /**
     * The queue is loaded from preferences on every data load; upload starts only when it holds
     * expenses and a connectivity check passes, otherwise the expenses wait for a later load.
     * isSync records that an upload was started.
     */
    private void processOfflineDTO()
    {
        prefService.loadOfflineDTO();

        if (ss.getOfflineDTO() != null
            && !Equality.isEmptyOrNull(ss.getOfflineDTO().getExpenses())
            && Common.isOnline())
        {
            isSync = true;
            syncOfflineData();
        }
    }

    /**
     * Выполняет операцию с exponential backoff при ошибке.
     * @param operation Функция, которая возвращает результат или выбрасывает исключение
     * @param operationName Название операции для логирования
     * @param <T> Тип результата
     * @return Результат операции или null при неудачном retry
     */
    private <T> T retryWithBackoff(java.util.function.Supplier<T> operation, String operationName)
    {
        // Delays double after each failure starting from INITIAL_BACKOFF_MS, plus up to 30% random
        // jitter: about 1000-1300, 2000-2600, 4000-5200 and 8000-10400 ms, so five failing
        // attempts block the calling thread for at least 15 seconds in all. Only unchecked
        // exceptions can reach the catch, since Supplier.get declares none, and a null returned by
        // the operation itself comes back unchanged, looking the same as a failure.
        Exception lastException = null;
        long delayMs = INITIAL_BACKOFF_MS;

        for (int attempt = 1; attempt <= MAX_RETRIES; attempt++)
        {
            try
            {
                return operation.get();
            }
            catch (Exception e)
            {
                lastException = e;
                Log.e(TAG, operationName + " - failed on attempt " + attempt + ": " + e.getMessage());

                // No sleep follows the last attempt.
                if (attempt < MAX_RETRIES)
                {
                    try
                    {
                        // Exponential backoff с небольшим jitter
                        long jitter = (long) (Math.random() * delayMs * 0.3);
                        Thread.sleep(delayMs + jitter);
                        delayMs *= 2;
                    }
                    catch (InterruptedException ie)
                    {
                        // The interrupt flag is restored so the caller's thread can still see it,
                        // and the remaining attempts are skipped.
                        Thread.currentThread().interrupt();
                        Log.e(TAG, operationName + " - interrupted during backoff", ie);
                        return null;
                    }
                }
            }
        }

        Log.e(TAG, operationName + " - all " + MAX_RETRIES + " attempts failed", lastException);
        return null;
    }

    /**
     * Преобразует список Transferable в RemoteDto для processIncrementalLoad.
     * Группирует по типу и добавляет в соответствующие списки RemoteDto.
     */
    private RemoteDto convertTransferablesToRemoteDto(List<Transferable> items)
    {
        // Routes items into the RemoteDto lists by runtime type; a User item goes to the
        // share-user list, and items of any other type are dropped. The order of the checks
        // decides the list when an object matches more than one type.
        RemoteDto dto = new RemoteDto();

        for (Transferable item : items)
        {
            if (item instanceof Expense)
            {
                Expense expense = (Expense) item;
                expense.getId();
                dto.getExpenses().add(expense);
            }
            else if (item instanceof ExpenseCategory)
            {
                ExpenseCategory expenseCategory = (ExpenseCategory) item;
                expenseCategory.getId();
                dto.getExpenseCategories().add(expenseCategory);
            }
            else if (item instanceof Reminder)
            {
                Reminder reminder = (Reminder) item;
                reminder.getId();
                dto.getReminders().add(reminder);
            }
            else if (item instanceof Share)
            {
                Share share = (Share) item;
                share.getId();
                dto.getShares().add(share);
            }
            else if (item instanceof User)
            {
                User shareUser = (User) item;
                shareUser.getId();
                dto.getShareUsers().add(shareUser);
            }
            else if (item instanceof Vehicle)
            {
                Vehicle vehicle = (Vehicle) item;
                vehicle.getId();
                dto.getVehicles().add(vehicle);
            }
        }
        dto.getExpenses().size();
        dto.getExpenseCategories().size();
        dto.getReminders().size();
        dto.getShares().size();
        dto.getShareUsers().size();
        dto.getVehicles().size();

        return dto;
    }

    /**
     * Immutable snapshot of the calculator's totals plus a currency code, posted as
     * statisticsData; being a static nested class, it holds no reference to the view model.
     */
    public static final class HomeStatisticsData
    {
        private final int totalRecords;
        private final int fuelRecords;
        private final int otherRecords;
        private final double totalSpent;
        private final String currencyIso;

        public HomeStatisticsData(int totalRecords, int fuelRecords, int otherRecords, double totalSpent,
            String currencyIso)
        {
            this.totalRecords = totalRecords;
            this.fuelRecords = fuelRecords;
            this.otherRecords = otherRecords;
            this.totalSpent = totalSpent;
            // A null code is stored as an empty string, so currencyIso never returns null.
            this.currencyIso = currencyIso == null ? "" : currencyIso;
        }

        public int totalRecords()
        {
            return totalRecords;
        }

        public int fuelRecords()
        {
            return fuelRecords;
        }

        public int otherRecords()
        {
            return otherRecords;
        }

        public double totalSpent()
        {
            return totalSpent;
        }

        public String currencyIso()
        {
            return currencyIso;
        }
    }
}
