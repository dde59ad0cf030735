/*
 * Maps each Statistics constant's ordinal to a fixed case number from 1 to 5, so a switch can
 * branch on stable ints whatever order the constants are declared in; any other slot stays 0.
 */
package unnamed;

import com.belrorex.miexpenses.application.enumeration.Statistics;

public abstract class StatisticsSwitchMap {
    /**
     * Sized from values().length when the class loads, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$com$belrorex$miexpenses$application$enumeration$Statistics = new int[Statistics.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time throws
        // NoSuchFieldError, leaves its slot at 0 and does not stop the rest; if STATISTICS_YEAR
        // has ordinal 3, index 3 holds 4.
        try {
            $SwitchMap$com$belrorex$miexpenses$application$enumeration$Statistics[Statistics.STATISTICS_CURRENT_MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$belrorex$miexpenses$application$enumeration$Statistics[Statistics.STATISTICS_PREVIOUS_MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$belrorex$miexpenses$application$enumeration$Statistics[Statistics.STATISTICS_3_MONTHS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$belrorex$miexpenses$application$enumeration$Statistics[Statistics.STATISTICS_YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$belrorex$miexpenses$application$enumeration$Statistics[Statistics.STATISTICS_ALL_TIME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
