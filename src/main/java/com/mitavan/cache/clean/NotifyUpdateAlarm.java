/*
 * On each broadcast, starts notifyAlarm.NotifyUpdateService, then has that class set the next
 * alarm intervalMillis from now. That is 200,000 ms, or 3 min 20 s.
 */
package com.mitavan.cache.clean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotifyUpdateAlarm extends BroadcastReceiver {

        // delay before the service is started again

        long intervalMillis = 200000L;

        @Override
        public void onReceive(Context context, Intent intent) {
        	Log.d("aaa", "notify alarm received");
               context.startService(new Intent(context,notifyAlarm.NotifyUpdateService.class));
               notifyAlarm.NotifyUpdateService.setUpdateAlarm(context, System.currentTimeMillis()+intervalMillis);
        }    
        
}
