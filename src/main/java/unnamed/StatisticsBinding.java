/*
 * Holds the views of the statistics layout, which are handed over already found, so screen code
 * reads and fills them through public fields instead of repeating lookups. The constructor only
 * stores its twenty-one arguments, and getRoot returns the CoordinatorLayout root. Apart from the
 * root, every field is a MaterialTextView except one RecyclerView and one progress indicator.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one screen's layout: its root and the views the screen looks up.
 */
public final class StatisticsBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final CoordinatorLayout rootView;

    /**
     * Each field is final and is set once in the constructor, so a binding always refers to the
     * same views for its whole life.
     */
    public final MaterialTextView consumption1TextView;

    public final MaterialTextView consumption2TextView;

    public final MaterialTextView consumptionValue1TextView;

    public final MaterialTextView consumptionValue2TextView;

    public final MaterialTextView daylightRunValueTextView;

    /**
     * The only RecyclerView in the binding. Its adapter and layout are not set here.
     */
    public final RecyclerView expensesListView;

    public final MaterialTextView fuelRecordsTextView;

    public final MaterialTextView fuelRecordsValueTextView;

    public final MaterialTextView monthlyChargesValueTextView;

    public final MaterialTextView otherRecordsTextView;

    public final MaterialTextView otherRecordsValueTextView;

    /**
     * Both pathCostFuelOnlyValueTextView and pathCostValueTextView are kept, and each is assigned
     * from its own constructor argument.
     */
    public final MaterialTextView pathCostFuelOnlyValueTextView;

    public final MaterialTextView pathCostTextView;

    public final MaterialTextView pathCostValueTextView;

    public final MaterialTextView periodValueTextView;

    /**
     * The only non-text, non-list view in the binding.
     */
    public final LinearProgressIndicator statisticsProgressIndicator;

    public final MaterialTextView totalPathValueTextView;

    public final MaterialTextView totalRecordsValueTextView;

    public final MaterialTextView totalSpentTextView;

    public final MaterialTextView totalSpentValueTextView;

    /**
     * After the root, the parameters follow the field names in alphabetical order, from
     * consumption1TextView to totalSpentValueTextView. Callers must keep that order. Swapping two
     * MaterialTextView arguments still compiles but binds each field to the wrong view.
     */
    public StatisticsBinding(CoordinatorLayout rootView, MaterialTextView consumption1TextView, MaterialTextView consumption2TextView, MaterialTextView consumptionValue1TextView, MaterialTextView consumptionValue2TextView, MaterialTextView daylightRunValueTextView, RecyclerView expensesListView, MaterialTextView fuelRecordsTextView, MaterialTextView fuelRecordsValueTextView, MaterialTextView monthlyChargesValueTextView, MaterialTextView otherRecordsTextView, MaterialTextView otherRecordsValueTextView, MaterialTextView pathCostFuelOnlyValueTextView, MaterialTextView pathCostTextView, MaterialTextView pathCostValueTextView, MaterialTextView periodValueTextView, LinearProgressIndicator statisticsProgressIndicator, MaterialTextView totalPathValueTextView, MaterialTextView totalRecordsValueTextView, MaterialTextView totalSpentTextView, MaterialTextView totalSpentValueTextView) {
        this.rootView = rootView;
        this.consumption1TextView = consumption1TextView;
        this.consumption2TextView = consumption2TextView;
        this.consumptionValue1TextView = consumptionValue1TextView;
        this.consumptionValue2TextView = consumptionValue2TextView;
        this.daylightRunValueTextView = daylightRunValueTextView;
        this.expensesListView = expensesListView;
        this.fuelRecordsTextView = fuelRecordsTextView;
        this.fuelRecordsValueTextView = fuelRecordsValueTextView;
        this.monthlyChargesValueTextView = monthlyChargesValueTextView;
        this.otherRecordsTextView = otherRecordsTextView;
        this.otherRecordsValueTextView = otherRecordsValueTextView;
        this.pathCostFuelOnlyValueTextView = pathCostFuelOnlyValueTextView;
        this.pathCostTextView = pathCostTextView;
        this.pathCostValueTextView = pathCostValueTextView;
        this.periodValueTextView = periodValueTextView;
        this.statisticsProgressIndicator = statisticsProgressIndicator;
        this.totalPathValueTextView = totalPathValueTextView;
        this.totalRecordsValueTextView = totalRecordsValueTextView;
        this.totalSpentTextView = totalSpentTextView;
        this.totalSpentValueTextView = totalSpentValueTextView;
    }

    /**
     * Returns the exact root instance passed to the constructor.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
