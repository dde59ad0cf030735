/*
 * Exposes the app's eight theme style ids as static fields copied from R.style when the class
 * loads, so other code can read them through this class.
 */
package unnamed;

import com.belrorex.miexpenses.R;

/**
 * Theme style ids of the app.
 */
public final class StyleResources {
    /**
     * These fields are not final, so any code can reassign them after loading.
     */
    public static int AccentAppTheme = R.style.AccentAppTheme;
    public static int DarkAppTheme = R.style.DarkAppTheme;
    public static int DeepPurpleAppTheme = R.style.DeepPurpleAppTheme;
    public static int DynamicAppTheme = R.style.DynamicAppTheme;
    public static int LightAppTheme = R.style.LightAppTheme;
    public static int NeutralDarkAppTheme = R.style.NeutralDarkAppTheme;
    public static int NeutralLightAppTheme = R.style.NeutralLightAppTheme;
    public static int TriadAppTheme = R.style.TriadAppTheme;
}
