/*
 * Dialog button listener that opens the main activity with the alarm's ids and new content as
 * extras, then closes the alarm screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2749879.AlarmAlert;
import cn.zhui.client2749879.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarmAlert; 
	private AlarmData alarmData;
	
	public AlarmOpenListener(AlarmAlert alarmAlert, AlarmData alarmData){
		this.alarmAlert = alarmAlert;
		this.alarmData = alarmData;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(alarmAlert, main.class);
		// FLAG_ACTIVITY_NEW_TASK starts main in a task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		// The keys are fixed strings, and the receiving screen must read them back with the same
		// types: long for NewLastID, String for NewContent, int for the rest.
		bundle.putInt("SCID", alarmData.scid);
		bundle.putInt("SoftID", alarmData.softId);
		bundle.putLong("NewLastID", alarmData.newLastId);
		bundle.putString("NewContent", alarmData.newContent);
		bundle.putInt("ZhuiType", alarmData.zhuiType);
		bundle.putInt("ZhuiID", alarmData.zhuiId);
		intent.putExtras(bundle);
		alarmAlert.startActivity(intent);
		alarmAlert.finish();
	}
}
