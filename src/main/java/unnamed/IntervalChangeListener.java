/*
 * Handles a change of the interval list preference. It picks a display entry for the summary and
 * saves the raw value as "interval" in the shared preferences file. When PushSocketProtocol is
 * "http", it also restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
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

	public IntervalChangeListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	/**
	 * Finds the chosen value among the interval values (the last when none matches); its index
	 * picks the summary entry.
	 */
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		int i;
		// The loop stops one before the end, so with values {"5","10","30"} and "7", i ends at 2
		// and the third entry is shown; intervalEntries must be at least as long as
		// intervalValues.
		for (i = 0; i < activity.intervalValues.length - 1; i++) {
			if (activity.intervalValues[i].equals(newValue)) {
				break;
			}
		}
		this.preference.setSummary(activity.intervalEntries[i]);
		SharedPreferences settings = activity.getSharedPreferences(
				"cn.zhui.client2749879_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("interval", (String) newValue);
		editor.commit();
		if (activity.getString(R.string.PushSocketProtocol).equals(
				"http")) {
			// Push Service Restart
			activity.stopService(new Intent(activity,
					CheckNewService.class));
			// The restart comes after the commit, so the service starts again with the new
			// interval already stored.
			activity.startService(new Intent(activity,
					CheckNewService.class));
		}
		return true;
	}
}
