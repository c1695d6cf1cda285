/*
 * Loads the local_settings preference screen and fills each preference's summary from its current
 * stored value. Each preference then gets a change listener that holds this activity and that
 * preference. The interval value and entry arrays are loaded into public fields first, so the
 * interval listener can reach them. The start and end hours show their stored value followed by
 * the PushHours text.
 */
package cn.zhui.client2749879;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/** The push settings kept on the device: background notification, interval, hours and vibration. */
public class LocalSettingsActivity extends PreferenceActivity {
    public String[] intervalValues;
    public String[] intervalEntries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.local_settings);
        // Both arrays are read from resources before any listener is attached, so they are already
        // set when a listener first runs.
        intervalValues = getResources().getStringArray(R.array.PushIntervalValues);
        intervalEntries = getResources().getStringArray(R.array.PushIntervalEntries);
        CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
        // The summaries set here reflect only the state at the moment the screen opens; later
        // changes go through each preference's listener.
        notify.setSummary(notify.isChecked() ? R.string.PushStatusUsing : R.string.PushStatusUnUsed);
        notify.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, notify));
        ListPreference interval = (ListPreference) findPreference("interval");
        // getEntry gives the display label that matches the stored value, or null when no entry
        // matches it.
        interval.setSummary(interval.getEntry());
        interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
        ListPreference start = (ListPreference) findPreference("starttime");
        // The value is shown as it is stored, so a stored 8 shows as 8 followed by the PushHours
        // text.
        start.setSummary(start.getValue() + getString(R.string.PushHours));
        start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
        ListPreference end = (ListPreference) findPreference("endtime");
        end.setSummary(end.getValue() + getString(R.string.PushHours));
        end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        vibrate.setSummary(vibrate.isChecked() ? R.string.VibrateOn : R.string.VibrateOff);
        vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
    }
}
