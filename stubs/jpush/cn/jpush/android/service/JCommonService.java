// Stand-in for JCore's cn.jpush.android.service.JCommonService (JPush/JCore SDK, not served): the
// service an app subclasses and declares so the SDK can run its long connection. No connection is
// run here; the service only exists and binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
