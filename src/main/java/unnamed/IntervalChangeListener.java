package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2749879.CheckNewService;
import cn.zhui.client2749879.LocalSettingsActivity;
import cn.zhui.client2749879.R;

public final class IntervalChangeListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;

	private ListPreference preference;

	public IntervalChangeListener(LocalSettingsActivity a,
			ListPreference p) {
		activity = a;
		preference = p;
	}

	/**
	 * Finds the chosen value among the interval values (the last when none matches); its index
	 * picks the summary entry.
	 */
	public final boolean onPreferenceChange(Preference preference,
			Object newobj) {
		int i;
		for (i = 0; i < activity.intervalValues.length - 1; i++) {
			if (activity.intervalValues[i].equals(newobj)) {
				break;
			}
		}
		this.preference.setSummary(activity.intervalEntries[i]);
		// Same file name as the app's default preference file.
		SharedPreferences xx = activity.getSharedPreferences(
				"cn.zhui.client2749879_preferences", 0);
		SharedPreferences.Editor editor = xx.edit();
		editor.putString("interval", (String) newobj);
		editor.commit();
		// Only the http push service is restarted, so it picks up the new interval.
		if (activity.getString(R.string.PushSocketProtocol).equals(
				"http")) {
			// Push Service Restart
			activity.stopService(new Intent(activity,
					CheckNewService.class));
			activity.startService(new Intent(activity,
					CheckNewService.class));
		}
		// Returning true lets the preference store the value too.
		return true;
	}
}
