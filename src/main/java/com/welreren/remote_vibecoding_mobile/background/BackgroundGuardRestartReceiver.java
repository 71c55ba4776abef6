/*
 * Restarts the background guard after the device boots, after a quick power-on broadcast, or after
 * this app's package is replaced, using the application context. A null intent, a missing action
 * and any other action are ignored.
 */
package com.welreren.remote_vibecoding_mobile.background;

import app.util.AppUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BackgroundGuardRestartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // getClass() makes a null context throw NullPointerException at once.
        context.getClass();
        String action = intent == null ? null : intent.getAction();
        if (action == null) return;
        switch (action) {
            case Intent.ACTION_BOOT_COMPLETED:
            case "android.intent.action.QUICKBOOT_POWERON":
            case Intent.ACTION_MY_PACKAGE_REPLACED:
                // Reading the field loads the service class.
                boolean unused = BackgroundGuardService.isRunning;
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                AppUtils.restartBackgroundGuardIfEnabled(applicationContext);
                break;
            default:
                break;
        }
    }
}
