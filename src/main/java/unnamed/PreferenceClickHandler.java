/*
 * Single-method callback that receives the clicked Preference and returns a boolean.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceClickHandler
{
	boolean onPreferenceClick(Preference p);
}
