package unnamed;

import com.belrorex.miexpenses.application.service.ConverterService;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Labels the segments of the monthly stacked bars of its data set; an empty segment gets no label.
 */
public final class BarValueFormatter extends ValueFormatter {
    public final BarDataSet set;

    public BarValueFormatter(BarDataSet set) {
        this.set = set;
    }

    @Override
    public String getFormattedValue(float value) {
        return value == 0 ? "" : ConverterService.displaySmartDouble(value, "0.##");
    }
}
