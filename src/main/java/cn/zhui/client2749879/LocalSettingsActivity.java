package cn.zhui.client2749879;

import android.preference.PreferenceActivity;

/** The local push settings (their screen is built by the settings area). */
public class LocalSettingsActivity extends PreferenceActivity {
}
