package unnamed;

import com.belrorex.miexpenses.R;

/**
 * Integer resource ids of the app.
 */
public final class IntegerResources {
    public static int rate_threshold_days = R.integer.rate_threshold_days;
    public static int rate_threshold_launches = R.integer.rate_threshold_launches;
}
