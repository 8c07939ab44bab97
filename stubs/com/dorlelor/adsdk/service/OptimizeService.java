// Stand-in for com.dorlelor.adsdk.service.OptimizeService, the ad SDK's background service that
// RedirectLoader schedules with AlarmManager; there is no ad server, so it does no work.
package com.dorlelor.adsdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OptimizeService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
