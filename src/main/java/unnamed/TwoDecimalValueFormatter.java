/*
 * Turns each chart value into display text through ConverterService.displaySmartDouble. The float
 * is widened to double before formatting.
 */
package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.belrorex.miexpenses.application.service.ConverterService;

// Formats chart values with the "0.00" pattern.
public final class TwoDecimalValueFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(final float value) {
        return ConverterService.displaySmartDouble(value, "0.00");
    }
}
