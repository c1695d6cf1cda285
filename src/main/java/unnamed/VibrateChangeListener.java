/*
 * Handles changes to the vibrate checkbox. It sets the checkbox summary to the VibrateOn or
 * VibrateOff string from the new Boolean value and calls putBoolean("vibrate") on an editor of the
 * app's default-named preferences file. It returns true so the preference framework accepts the
 * change.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2749879.LocalSettingsActivity;
import cn.zhui.client2749879.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener
{
public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
{
	super();
	this.activity=activity;
	this.preference=preference;
	return;
}

private LocalSettingsActivity activity;
private CheckBoxPreference preference;

@Override
public final boolean onPreferenceChange(Preference preference, Object newValue)
{
	// newValue is cast to Boolean, so this listener only works on a two-state preference such as
	// the checkbox passed in.
	this.preference.setSummary((Boolean) newValue ? this.activity.getString(R.string.VibrateOn) : this.activity.getString(R.string.VibrateOff));
        android.content.SharedPreferences settings=this.activity.getSharedPreferences("cn.zhui.client2749879_preferences", Context.MODE_PRIVATE);
                settings.edit().putBoolean("vibrate",(Boolean) newValue);
		
	return true;
}

}
