/*
 * Runnable that runs one of two ExpenseCategoryViewModel operations later: selector 0 runs
 * removeCategoryTask, and any other value runs checkCategoryUsageTask, each given the stored view
 * model.
 */
package unnamed;

import com.belrorex.miexpenses.application.viewmodel.ExpenseCategoryViewModel;

public final class ExpenseCategoryTask implements Runnable {
    /**
     * Only 0 is singled out; 1, -1 or any other value all run the usage check.
     */
    public final int selector;
    public final ExpenseCategoryViewModel viewModel;

    public ExpenseCategoryTask(ExpenseCategoryViewModel viewModel, int i) {
        this.selector = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                ExpenseCategoryViewModel.removeCategoryTask(this.viewModel);
                return;
            default:
                ExpenseCategoryViewModel.checkCategoryUsageTask(this.viewModel);
                return;
        }
    }
}
