/*
 * Groups named int constants as static fields of an abstract class, so callers read them as
 * AttrIds.name without creating an instance; the names cover font, font provider, list layout,
 * fast scrolling and span count settings.
 */
package unnamed;

public abstract class AttrIds {

    /**
     * The fields are static but not final, so an assignment anywhere changes the value that every
     * later reader sees.
     */
    public static int fontStyle = 2130969179;
    public static int font = 2130969169;
    public static int fontWeight = 2130969181;
    public static int alpha = 2130968631;
    public static int ttcIndex = 2130970028;
    public static int fontVariationSettings = 2130969180;
    public static int fontProviderAuthority = 2130969171;
    public static int fontProviderQuery = 2130969177;
    public static int fontProviderPackage = 2130969176;
    public static int fontProviderCerts = 2130969172;
    public static int fontProviderFetchStrategy = 2130969174;
    public static int fontProviderFetchTimeout = 2130969175;
    public static int layoutManager = 2130969318;
    public static int stackFromEnd = 2130969751;
    public static int reverseLayout = 2130969658;
    public static int fastScrollEnabled = 2130969124;
    public static int fastScrollVerticalThumbDrawable = 2130969127;
    public static int fastScrollVerticalTrackDrawable = 2130969128;
    public static int fastScrollHorizontalThumbDrawable = 2130969125;
    public static int fastScrollHorizontalTrackDrawable = 2130969126;
    public static int spanCount = 2130969736;
    public static int recyclerViewStyle = 2130969652;
}
