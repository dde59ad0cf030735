/*
 * Lookup table from each PeriodicityType ordinal to a fixed case number from 1 to 6, used when
 * switching on the enum. The array is sized by values().length. Each store sits in its own
 * NoSuchFieldError catch, so a missing constant leaves its slot at 0 while the other slots are
 * still filled and class initialization goes on.
 */
package unnamed;

import com.belrorex.miexpenses.application.enumeration.PeriodicityType;

public abstract class PeriodicityTypeSwitchMap {
    /**
     * Indexed by ordinal, e.g. the slot at EachMileage.ordinal() holds 2. Constants not listed
     * below keep 0.
     */
    public static final int[] $SwitchMap$com$belrorex$miexpenses$application$enumeration$PeriodicityType = new int[PeriodicityType.values().length];

    static {
        try {
            $SwitchMap$com$belrorex$miexpenses$application$enumeration$PeriodicityType[PeriodicityType.OnceMileage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$belrorex$miexpenses$application$enumeration$PeriodicityType[PeriodicityType.EachMileage.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$belrorex$miexpenses$application$enumeration$PeriodicityType[PeriodicityType.EachMileageOrMonths.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$belrorex$miexpenses$application$enumeration$PeriodicityType[PeriodicityType.OnceDate.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$belrorex$miexpenses$application$enumeration$PeriodicityType[PeriodicityType.EachDayOfMonth.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$belrorex$miexpenses$application$enumeration$PeriodicityType[PeriodicityType.EachMonths.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
