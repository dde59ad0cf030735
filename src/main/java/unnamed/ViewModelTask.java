/*
 * A Runnable that holds a view model and its arguments so that a load can run later, for example
 * on a background executor. The first constructor sets kind 0 and leads to
 * HomeExpenseListViewModel.loadExpensesInBackground. The second sets kind 1 and leads to
 * StatisticsViewModel.runCalculation. The two constructors take their arguments in different
 * orders, but each stores them in matching fields, and run passes them back in each target's
 * order.
 */
package unnamed;

import com.belrorex.miexpenses.application.enumeration.ExpenseType;
import com.belrorex.miexpenses.application.enumeration.FuelType;
import com.belrorex.miexpenses.application.enumeration.Statistics;
import com.belrorex.miexpenses.application.viewmodel.BaseViewModel;
import com.belrorex.miexpenses.application.viewmodel.HomeExpenseListViewModel;
import com.belrorex.miexpenses.application.viewmodel.StatisticsViewModel;
import com.belrorex.miexpenses.domain.User;
import com.belrorex.miexpenses.domain.Vehicle;

import java.util.Map;

public final class ViewModelTask implements Runnable {
    public final int kind;
    public final BaseViewModel viewModel;
    public final Vehicle vehicle;
    public final Statistics statistics;
    /**
     * Holds the ExpenseType for kind 0 or the currency Map for kind 1, and run casts it to match.
     */
    public final Object firstArg;
    /**
     * Holds the FuelType for kind 0 or the User for kind 1.
     */
    public final Object secondArg;

    public ViewModelTask(HomeExpenseListViewModel homeExpenseListViewModel, Vehicle selectedVehicle, Statistics statistics, ExpenseType selectedCategory, FuelType selectedFuel) {
        this.kind = 0;
        this.viewModel = homeExpenseListViewModel;
        this.vehicle = selectedVehicle;
        this.statistics = statistics;
        this.firstArg = selectedCategory;
        this.secondArg = selectedFuel;
    }

    public ViewModelTask(StatisticsViewModel statisticsViewModel, Statistics statistics, Vehicle selectedVehicle, Map currencyMapSorted, User selectedUser) {
        this.kind = 1;
        this.viewModel = statisticsViewModel;
        this.statistics = statistics;
        this.vehicle = selectedVehicle;
        this.firstArg = currencyMapSorted;
        this.secondArg = selectedUser;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Vehicle vehicle = this.vehicle;
        Statistics statistics = this.statistics;
        BaseViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                HomeExpenseListViewModel.loadExpensesInBackground((HomeExpenseListViewModel) viewModel, vehicle, statistics, (ExpenseType) first, (FuelType) second);
                return;
            // Every kind other than 0 is treated as the statistics case, so the view model must
            // then be a StatisticsViewModel.
            default:
                StatisticsViewModel.runCalculation((StatisticsViewModel) viewModel, statistics, vehicle, (Map) first, (User) second);
                return;
        }
    }
}
