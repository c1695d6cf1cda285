/*
 * Handles a change of the start-hour list preference. It shows the value followed by the PushHours
 * text as the summary and saves the raw string under "starttime", mirroring EndTimeChangeListener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2749879.LocalSettingsActivity;
import cn.zhui.client2749879.R;

public final class StartTimeChangeListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private ListPreference preference;

	public StartTimeChangeListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		this.preference.setSummary((String) newValue
				+ activity.getString(R.string.PushHours));

		SharedPreferences settings = activity.getSharedPreferences(
				"cn.zhui.client2749879_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("starttime", (String) newValue);
		editor.commit();
		// Returning true accepts the new value.
		return true;
	}
}
