/*
 * Reacts to the background-notification checkbox. When ticked, it starts the push service chosen
 * by the PushSocketProtocol string resource; when cleared, it stops that service. In both cases it
 * rewrites the checkbox summary and stores the state under "bgnotification". "http" selects
 * CheckNewService and "socket" selects TuisongService. Any other value touches neither service,
 * but the summary and stored flag still change.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2749879.CheckNewService;
import cn.zhui.client2749879.LocalSettingsActivity;
import cn.zhui.client2749879.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyChangeListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;

	/**
	 * Checkbox whose summary is rewritten; kept apart from the preference argument that
	 * onPreferenceChange receives.
	 */
	private CheckBoxPreference preference;

	public BackgroundNotifyChangeListener(
			LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {

		boolean value = (Boolean)newValue;

		SharedPreferences settings = activity.getSharedPreferences(
				"cn.zhui.client2749879_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// Both checks in each branch compare the same resource against different strings, so at
		// most one service is started or stopped.
		if (value) {
			// CheckNewService
			if (activity.getString(R.string.PushSocketProtocol).equals(
					"http"))
				activity.startService(new Intent(activity,
						CheckNewService.class));
			// TuisongService
			if (activity.getString(R.string.PushSocketProtocol).equals(
					"socket"))
				activity.startService(new Intent(activity,
						TuisongService.class));
			this.preference.setSummary(activity
					.getString(R.string.PushStatusUsing));
			editor.putBoolean("bgnotification", true);
			// commit writes synchronously, so the flag is on disk before the listener returns.
			editor.commit();
		} else {
			// CheckNewService
			if (activity.getString(R.string.PushSocketProtocol).equals(
					"http"))
				activity.stopService(new Intent(activity,
						CheckNewService.class));
			// TuisongService
			if (activity.getString(R.string.PushSocketProtocol).equals(
					"socket"))
				activity.stopService(new Intent(activity,
						TuisongService.class));
			this.preference.setSummary(activity
					.getString(R.string.PushStatusUnUsed));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the checkbox take the new state, which the stored flag and service
		// now match.
		return true;
	}
}
