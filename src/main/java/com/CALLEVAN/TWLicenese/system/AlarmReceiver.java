/*
 * Schedules and handles a one-shot broadcast alarm: setAlarm registers this receiver with
 * AlarmManager, and onReceive shows a toast and writes into a text view of the activity held in
 * MainActivity.running.
 */
package com.CALLEVAN.TWLicenese.system;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.CALLEVAN.TWLicenese.MainActivity;
import com.CALLEVAN.TWLicenese.R;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~", Toast.LENGTH_LONG).show();
		Log.e("Carbon","Alrm !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! !!");
		
		// Relies on MainActivity.running being set and on its layout containing textViewsss1.
		Activity activity = MainActivity.running;
		TextView textView = (TextView) activity.findViewById(R.id.textViewsss1);
		textView.setText("!!!");
	}
	
	public static void setAlarm(Context mContext){
		Log.i("Carbon","Alrm SET !!");
		Calendar cal = Calendar.getInstance(); 
		cal.setTimeInMillis(System.currentTimeMillis()); 
		cal.set(Calendar.SECOND, 5); 
		cal.add(Calendar.SECOND,5);
		
		Intent mIntent = new Intent(mContext, AlarmReceiver.class); 
		// The fixed request code together with FLAG_UPDATE_CURRENT makes every call reuse the same
		// PendingIntent, so a new setAlarm replaces any alarm still pending from an earlier call.
		PendingIntent mPI = PendingIntent.getBroadcast(mContext, 192837, mIntent, PendingIntent.FLAG_UPDATE_CURRENT); 
		
		AlarmManager mAM = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE); 
		// The trigger time is the current elapsed time, which has already been reached, so the
		// broadcast goes out right away; ELAPSED_REALTIME alarms do not wake a sleeping device.
		mAM.set(AlarmManager.ELAPSED_REALTIME,SystemClock.elapsedRealtime(),mPI);
	}
}
