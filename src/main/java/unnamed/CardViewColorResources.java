/*
 * Holds four int colour constants, set by a static block when the class loads.
 */
package unnamed;

public abstract class CardViewColorResources 
{

	public static int cardview_dark_background;

	/**
	 * Fields declared further down may be assigned here; their declarations carry no initializer,
	 * so these values stand.
	 */
	static
	{
		cardview_dark_background = 2131099746;
		cardview_light_background = 2131099747;
		cardview_shadow_end_color = 2131099748;
		cardview_shadow_start_color = 2131099749;
	}

	public static int cardview_light_background;
	public static int cardview_shadow_end_color;
	public static int cardview_shadow_start_color;
}
