/*
 * Routes a preference click to one of several static PreferencesFragment handlers, chosen by the
 * index fixed at construction, so one class serves many preferences.
 */
package unnamed;

import androidx.preference.Preference;

import com.belrorex.miexpenses.application.screen.fragment.PreferencesFragment;

public final class PreferenceClickDispatcher implements PreferenceClickHandler
{
	public final int index;
	public final PreferencesFragment fragment;

	public PreferenceClickDispatcher(PreferencesFragment fragment, int index)
	{
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference p)
	{
		// Only 0, 1, 4, 5, 6, 10, 12 and 13 have their own handlers; every other index, such as 2,
		// 7 or 99, falls through to logout. For example, index 13 reloads all data, while index 11
		// logs out.
		switch (index)
		{
			case 0:
				// Each handler gets the fragment and the clicked preference, and its boolean
				// result is returned unchanged.
				return PreferencesFragment.onPrivacyPolicyClicked(fragment, p);
			case 1:
				return PreferencesFragment.onVersionClicked(fragment, p);
			case 4:
				return PreferencesFragment.onPushNotificationsClicked(fragment, p);
			case 5:
				return PreferencesFragment.onPushDiagnosticsClicked(fragment, p);
			case 6:
				return PreferencesFragment.onPushDiagnosticsClearClicked(fragment, p);
			case 10:
				return PreferencesFragment.onThemePickerClicked(fragment, p);
			case 12:
				return PreferencesFragment.onRefreshCurrenciesClicked(fragment, p);
			case 13:
				return PreferencesFragment.onReloadAllDataClicked(fragment, p);
			default:
				return PreferencesFragment.onLogoutClicked(fragment, p);
		}
	}
}
