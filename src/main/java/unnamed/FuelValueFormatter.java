/*
 * Chart value formatter that hands each float to the converter service's smart-double display
 * along with the fixed pattern.
 */
package unnamed;

import com.belrorex.miexpenses.application.service.ConverterService;
import com.github.mikephil.charting.formatter.ValueFormatter;

// Formats fuel consumption values with the "0.##" pattern.
public final class FuelValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return ConverterService.displaySmartDouble(value, "0.##");
    }
}
