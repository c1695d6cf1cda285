package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2749879.LocalSettingsActivity;
import cn.zhui.client2749879.R;

public final class StartTimeChangeListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private ListPreference preference;

	public StartTimeChangeListener(LocalSettingsActivity a,
			ListPreference p) {
		activity = a;
		preference = p;
	}

	/**
	 * The summary is the chosen value followed by the hours suffix.
	 */
	public final boolean onPreferenceChange(Preference preference,
			Object newobj) {
		this.preference.setSummary((String) newobj
				+ activity.getString(R.string.PushHours));

		// Stored as a string under "starttime" in the default preference file. commit writes
		// synchronously.
		SharedPreferences xx = activity.getSharedPreferences(
				"cn.zhui.client2749879_preferences", 0);
		SharedPreferences.Editor editor = xx.edit();
		editor.putString("starttime", (String) newobj);
		editor.commit();
		// Returning true lets the preference store the value too.
		return true;
	}
}
