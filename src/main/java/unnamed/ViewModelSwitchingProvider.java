/*
 * Builds a new view model on every call to get, picking the class by the id fixed at construction.
 * Dependencies come from two places: the application component's providers and factory methods
 * supply the services, DAOs and most repositories, while the view model component supplies the
 * expense category repository. Before switching on the id, get always fetches the application
 * singleton, the remote service and the preference service.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.belrorex.miexpenses.application.repository.VehicleWorldRepository;
import com.belrorex.miexpenses.application.screen.common.ApplicationComponent;
import com.belrorex.miexpenses.application.screen.common.ViewModelComponent;
import com.belrorex.miexpenses.application.service.CalculateServiceFactory;
import com.belrorex.miexpenses.application.service.ConverterService;
import com.belrorex.miexpenses.application.service.CurrencyService;
import com.belrorex.miexpenses.application.service.DTOService;
import com.belrorex.miexpenses.application.service.ExpenseCategoryService;
import com.belrorex.miexpenses.application.service.ExpenseService;
import com.belrorex.miexpenses.application.service.ReminderService;
import com.belrorex.miexpenses.application.service.UpdateService;
import com.belrorex.miexpenses.application.service.UserService;
import com.belrorex.miexpenses.application.service.VehicleService;
import com.belrorex.miexpenses.application.service.VehicleWorldService;
import com.belrorex.miexpenses.application.service.notifications.NotificationHelper;
import com.belrorex.miexpenses.application.singleton.ApplicationSingleton;
import com.belrorex.miexpenses.application.singleton.PreferenceService;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.viewmodel.*;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * Creates the view model of its id (0 to 20, alphabetical by class name) with its dependencies
 * from the components.
 */
public final class ViewModelSwitchingProvider implements Provider<ViewModel> {
    /**
     * Supplies the service providers, the DAO and repository factory methods, and the stored
     * application context used across the cases.
     */
    private final ApplicationComponent singletonComponent;
    /**
     * Used only for expenseCategoryRepository, in cases 0, 1, 4 and 6.
     */
    private final ViewModelComponent viewModelComponent;
    /**
     * Must match the case numbering below. For example, 15 builds StatisticsViewModel and 16
     * builds VehicleListViewModel.
     */
    private final int id;

    public ViewModelSwitchingProvider(ApplicationComponent singletonComponent, ViewModelComponent viewModelComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
    }

    @Override
    public ViewModel get() {
        ApplicationComponent c = singletonComponent;
        // These three lookups run for every id, including cases that use only some of them. Each
        // provider result is cast to its expected type, and a mismatch throws ClassCastException
        // here, before any view model is built.
        ApplicationSingleton ss = (ApplicationSingleton) c.applicationSingletonProvider.get();
        RemoteServiceInterface remote = (RemoteServiceInterface) c.remoteServiceProvider.get();
        PreferenceService prefs = (PreferenceService) c.preferenceServiceProvider.get();
        switch (id) {
            case 0:
                return new ExpenseCategoryListViewModel(ss, viewModelComponent.expenseCategoryRepository(), (ExpenseCategoryService) c.expenseCategoryServiceProvider.get());
            case 1:
                // Mixes both scopes: the repository comes from the view model component, while the
                // DAO and the two services come from the application component.
                return new ExpenseCategoryViewModel(ss, remote, (ExpenseCategoryService) c.expenseCategoryServiceProvider.get(), viewModelComponent.expenseCategoryRepository(), c.expenseCategoryDao(), (UpdateService) c.updateServiceProvider.get());
            case 2:
                return new ExpenseChartViewModel(ss, (CalculateServiceFactory) c.calculateServiceFactoryProvider.get(), (ConverterService) c.converterServiceProvider.get(), c.expenseRepository(), c.expenseCategoryDao());
            case 3:
                return new ExpenseListViewModel(ss, (ExpenseService) c.expenseServiceProvider.get(), c.expenseRepository(), c.shareRepository());
            case 4:
                // Thirteen arguments, four of them DAOs (expense category, expense, vehicle and
                // reminder), and the order must follow ExpenseViewModel's constructor exactly.
                return new ExpenseViewModel(ss, remote, c.shareRepository(), c.expenseRepository(), c.reminderRepository(), viewModelComponent.expenseCategoryRepository(), (ExpenseService) c.expenseServiceProvider.get(), prefs, c.expenseCategoryDao(), c.expenseDao(), c.vehicleDao(), c.reminderDao(), (UpdateService) c.updateServiceProvider.get());
            case 5:
                return new HomeExpenseListViewModel(ss, (CalculateServiceFactory) c.calculateServiceFactoryProvider.get());
            case 6:
                // HomeViewModel takes the most dependencies, sixteen in all, including the vehicle
                // repository, the view-model-scoped expense category repository and both the
                // expense and user DAOs.
                return new HomeViewModel(ss, prefs, remote, (DTOService) c.dtoServiceProvider.get(), (ReminderService) c.reminderServiceProvider.get(), (VehicleService) c.vehicleServiceProvider.get(), (ExpenseService) c.expenseServiceProvider.get(), (ExpenseCategoryService) c.expenseCategoryServiceProvider.get(), c.vehicleRepository(), viewModelComponent.expenseCategoryRepository(), (NotificationHelper) c.notificationHelperProvider.get(), (ConverterService) c.converterServiceProvider.get(), (UserService) c.userServiceProvider.get(), (CalculateServiceFactory) c.calculateServiceFactoryProvider.get(), c.expenseDao(), c.userDao());
            case 7:
                return new NotificationListViewModel(ss, (NotificationHelper) c.notificationHelperProvider.get());
            case 8:
                // CurrencyService and the currency DAO are passed only here and in case 20.
                return new PreferencesViewModel(ss, remote, (DTOService) c.dtoServiceProvider.get(), (CurrencyService) c.currencyServiceProvider.get(), c.currencyDao());
            case 9:
                return new ReminderListViewModel(ss, c.reminderRepository());
            case 10:
                return new ReminderViewModel(ss, remote, c.shareRepository(), c.reminderRepository(), (ReminderService) c.reminderServiceProvider.get(), c.vehicleRepository(), c.expenseCategoryDao(), c.reminderDao(), (UpdateService) c.updateServiceProvider.get());
            case 11:
                return new ShareListViewModel(ss, c.shareRepository(), (UserService) c.userServiceProvider.get(), c.userDao());
            case 12:
                return new ShareViewModel(ss, remote, c.userDao(), c.shareDao(), c.vehicleDao(), (UpdateService) c.updateServiceProvider.get());
            case 13:
                return new StatisticsExpenseListViewModel(ss, (CalculateServiceFactory) c.calculateServiceFactoryProvider.get());
            case 14:
                // Needs only the singleton. The remote and preference services fetched above are
                // not passed on in this case.
                return new StatisticsPieChartViewModel(ss);
            case 15:
                return new StatisticsViewModel(ss, (CalculateServiceFactory) c.calculateServiceFactoryProvider.get(), (ConverterService) c.converterServiceProvider.get(), c.expenseCategoryDao());
            case 16:
                return new VehicleListViewModel(ss, remote, c.vehicleRepository(), c.vehicleDao());
            case 17:
                // UpdateService goes to the view models that write data: cases 1, 4, 10, 12 and
                // this one.
                return new VehicleViewModel(ss, remote, c.shareRepository(), c.vehicleRepository(), (VehicleService) c.vehicleServiceProvider.get(), c.expenseRepository(), c.reminderRepository(), c.vehicleDao(), (UpdateService) c.updateServiceProvider.get());
            case 18:
                // VehicleWorldRepository is created with new on every call, from the vehicle world
                // DAO, the vehicle repository and the singleton, so each VehicleWorldListViewModel
                // gets its own repository.
                return new VehicleWorldListViewModel(ss, (ConverterService) c.converterServiceProvider.get(), prefs, new VehicleWorldRepository(c.vehicleWorldDao(), c.vehicleRepository(), ss));
            case 19:
                return new VehicleWorldViewModel(ss, remote, (VehicleWorldService) c.vehicleWorldServiceProvider.get(), (ConverterService) c.converterServiceProvider.get(), c.vehicleRepository(), c.vehicleWorldDao(), c.vehicleDao());
            case 20:
                // Only WelcomeViewModel receives the application Context, obtained through Hilt's
                // context factory from the component's stored appContext.
                return new WelcomeViewModel(ss, remote, prefs, (DTOService) c.dtoServiceProvider.get(), (CurrencyService) c.currencyServiceProvider.get(), c.currencyDao(), ApplicationContextModule_ProvideContextFactory.provideContext(c.appContext));
            default:
                // Reached for any id outside 0 to 20. The id itself becomes the message; for
                // example, 21 throws AssertionError(21).
                throw new AssertionError(id);
        }
    }
}
