/*
 * Dialog button listener that closes the AlarmAlert activity when pressed, whichever dialog or
 * button index triggered it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarmAlert;
	
	public AlarmDismissListener(AlarmAlert alarmAlert){
		this.alarmAlert = alarmAlert;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.alarmAlert.finish();
	}
}
