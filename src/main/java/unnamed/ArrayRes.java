/*
 * Static copies of the app's array resource ids, read from R when the class loads. The fields are
 * public and not final, so code can reassign an id, and every later reader then sees the new
 * value.
 */
package unnamed;

import com.belrorex.miexpenses.R;

/**
 * Array resource ids of the app.
 */
public final class ArrayRes {
    /**
     * Each field holds the same int as its R.array counterpart at class load.
     */
    public static int ActionTypeArray = R.array.ActionTypeArray;
    public static int ActionTypeArrayShareReader = R.array.ActionTypeArrayShareReader;
    public static int BrandName = R.array.BrandName;
    public static int ConsumptionTypeArray = R.array.ConsumptionTypeArray;
    /**
     * CountryCodes and CountryNames are separate arrays; code that pairs them by index relies on
     * their entries staying in the same order.
     */
    public static int CountryCodes = R.array.CountryCodes;
    public static int CountryNames = R.array.CountryNames;
    public static int CurrencyNameMappedISO = R.array.CurrencyNameMappedISO;
    public static int CurrencyNames = R.array.CurrencyNames;
    public static int ExpenseTypeArray = R.array.ExpenseTypeArray;
    public static int FuelTypeArray = R.array.FuelTypeArray;
    public static int LengthTypeArray = R.array.LengthTypeArray;
    /**
     * Short variants sit next to the long ones, as with VolumeTypeShortArray below.
     */
    public static int LengthTypeShortArray = R.array.LengthTypeShortArray;
    public static int PeriodicityArray = R.array.PeriodicityArray;
    public static int ShareLevelArray = R.array.ShareLevelArray;
    public static int ThemeTypeArray = R.array.ThemeTypeArray;
    public static int VehicleTypeArray = R.array.VehicleTypeArray;
    public static int VolumeTypeArray = R.array.VolumeTypeArray;
    public static int VolumeTypeShortArray = R.array.VolumeTypeShortArray;
}
