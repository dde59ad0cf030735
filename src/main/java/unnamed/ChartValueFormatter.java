/*
 * Turns chart values into text through ConverterService.displaySmartDouble, with the pattern
 * chosen by formatMode.
 */
package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.belrorex.miexpenses.application.service.ConverterService;

public final class ChartValueFormatter extends ValueFormatter {
    public final int formatMode;

    public ChartValueFormatter(int i) {
        this.formatMode = i;
    }

    @Override
    public final String getFormattedValue(float f) {
        // Mode 0 passes the pattern 0.##; every other mode value falls to the default and uses
        // 0.00.
        switch (this.formatMode) {
            case 0:
                return ConverterService.displaySmartDouble(f, "0.##");
            default:
                return ConverterService.displaySmartDouble(f, "0.00");
        }
    }
}
