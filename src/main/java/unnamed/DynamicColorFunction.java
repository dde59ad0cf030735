/*
 * Adapts chosen static methods of MaterialDynamicColors to a java.util.function.Function over
 * DynamicScheme. The integer kind, fixed at construction, picks which method apply calls, so one
 * class stands in for thirty different scheme-to-value functions.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    /**
     * Selector read on every apply; 0 to 28 pick a specific method, and any other value, negative
     * included, falls to the default branch.
     */
    public final int kind;

    /**
     * No range check is done here; out-of-range kinds are handled by apply's default branch.
     */
    public DynamicColorFunction(int i) {
        this.kind = i;
    }

    /**
     * Casts the argument to DynamicScheme, so any other type throws ClassCastException, and
     * returns whatever the selected method returns. For example, new
     * DynamicColorFunction(5).apply(scheme) yields MaterialDynamicColors.F1(scheme).
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.r1((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.c2((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.u((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.Z((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.n0((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.F1((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.q1((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.V1((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.s((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.A1((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.b0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.d2((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.d1((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.x0((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.E1((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.g((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.t1((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.L((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.d0((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.L0((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.M0((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.U((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.a1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.N1((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.o1((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.c((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.P0((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.k0((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.H1((DynamicScheme) obj);
            // Reached for kind 29 and above and for negative kinds; kind 29, 40 or -1 all call R1.
            default:
                return MaterialDynamicColors.R1((DynamicScheme) obj);
        }
    }
}
