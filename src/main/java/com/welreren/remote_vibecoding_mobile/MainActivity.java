/*
 * Acts as the app's main activity and the native side of its method channels: on engine setup it
 * registers one NativeMethodHandler per channel name, each given this activity. Its helpers create
 * the high-importance status notification channel, check and report the notification permission,
 * test whether a file lies inside app storage, and play a sound and vibration cue. Permission
 * results are routed by request code either to the GallerySaver's pending save or to the stored
 * soundCueListener. Each resume restarts the background guard when it is enabled.
 */
package com.welreren.remote_vibecoding_mobile;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import app.util.AppUtils;

import com.welreren.remote_vibecoding_mobile.background.BackgroundGuardService;

import gallery.GallerySaver;

import handler.NativeMethodHandler;

import host.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import gallery.PendingSave;

import channel.MethodResult;


public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final String soundCueChannel = "rcodex/sound_cue";
    public final String widgetChannel = "rcodex/widget";
    public final String backgroundGuardChannel = "rcodex/background_guard";
    public final String appUpdateChannel = "rcodex/app_update";
    public final String imageGalleryChannel = "rcodex/image_gallery";
    public final String statusAlertsChannelId = "rcodex_status_alerts";
    public final String statusCardsChannelId = "rcodex_status_cards";
    public final int permissionRequestCode = 42130;
    /**
     * Waits for a notification-permission answer; onRequestPermissionsResult answers it with
     * getPermissionStatus and clears it, so each stored result is answered at most once.
     */
    public MethodResult soundCueListener;
    /**
     * Null until configureFlutterEngine runs; while null, results for request code 42131 are
     * ignored.
     */
    public GallerySaver permissionHandler;

    @Override
    public void configureFlutterEngine() {
        permissionHandler = new GallerySaver(this);
        String[] channels = {soundCueChannel, widgetChannel, backgroundGuardChannel, appUpdateChannel, imageGalleryChannel};
        // The handler kind is the channel's index: 0 cues, 1 widget, 2 guard, 3 update, 4 gallery.
        for (int kind = 0; kind < channels.length; kind++) {
            setMethodCallHandler(channels[kind], new NativeMethodHandler(this, kind));
        }
    }

    public final void createStatusAlertChannel() {
        // NotificationChannel exists only from API 26, so older versions create nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // getClass() makes a missing service throw NullPointerException before the cast.
        Object systemService = getSystemService("notification");
        systemService.getClass();
        NotificationManager manager = (NotificationManager) systemService;
        // An existing channel is left as is, so the name, sound and importance below apply only
        // where the channel does not exist yet.
        if (manager.getNotificationChannel(statusAlertsChannelId) != null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(statusAlertsChannelId, "rCodex 状态提醒", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("rCodex 会话需要处理时的提醒");
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        channel.enableVibration(true);
        manager.createNotificationChannel(channel);
    }

    public final boolean canPostNotifications() {
        // Before API 33 posting needs no runtime permission, so this is true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || checkSelfPermission("android.permission.POST_NOTIFICATIONS") == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Canonical paths resolve symlinks and "..", so the comparison is made on real locations;
     * getCanonicalFile may throw IOException.
     */
    public final boolean isInsideAppStorage(File file) throws IOException {
        File target = file.getCanonicalFile();
        // Canonical forms of the cache and files directories that exist.
        List<File> dirs = ArraysKt.filterNotNull(new File[] {
                getCacheDir(),
                getExternalCacheDir(),
                getFilesDir()
        });
        ArrayList<File> roots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dirs, 10));
        for (File dir : dirs) {
            roots.add(dir.getCanonicalFile());
        }
        for (File root : roots) {
            if (Intrinsics.areEqual(target.getPath(), root.getPath())) {
                return true;
            }
            String targetPath = target.getPath();
            targetPath.getClass();
            // The added separator stops sibling prefixes matching: with root /d/files,
            // /d/files/a.png is inside but /d/files2/a.png is not.
            if (StringsKt.startsWith(targetPath, root.getPath() + File.separator, false)) {
                return true;
            }
        }
        return false;
    }

    public final Map getPermissionStatus() {
        return MapsKt.mapOf(new Pair[] {
                new Pair("required", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU),
                new Pair("granted", canPostNotifications())
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissions.getClass();
        grantResults.getClass();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The pending save is taken and cleared before answering, so a repeated result for 42131
        // finds nothing to answer.
        if (permissionHandler != null && requestCode == 42131) {
            PendingSave pending = (PendingSave) permissionHandler.pendingRequest;
            permissionHandler.pendingRequest = null;
            if (pending != null) {
                MethodResult result = pending.result;
                // An empty grant array, as from a cancelled dialog, counts as a denial.
                Integer first = grantResults.length == 0 ? null : grantResults[0];
                if (first == null || first != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    // A denial after which no rationale would be shown is reported as permanent.
                    boolean permanent = !((Activity) permissionHandler.activity).shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                    result.error(permanent ? "permission_permanently_denied" : "permission_denied", "Photo library write permission was denied.", null);
                    return;
                }
                permissionHandler.save(pending.image, pending.mimeType, pending.fileName, result);
                return;
            }
            return;
        }
        // Answers with the fresh status, e.g. {required=true, granted=false} on API 33 after a
        // denial.
        if (requestCode == permissionRequestCode) {
            if (soundCueListener != null) soundCueListener.success(getPermissionStatus());
            soundCueListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the field loads the service class.
        boolean unused = BackgroundGuardService.isRunning;
        android.content.Context applicationContext = getApplicationContext();
        applicationContext.getClass();
        // Runs on every resume, not only the first, and passes the application context rather than
        // this activity.
        AppUtils.restartBackgroundGuardIfEnabled(applicationContext);
    }

    /**
     * Plays the default notification sound, then vibrates once with a pattern picked by type; a
     * null type throws NullPointerException once a vibrator is found.
     */
    public final void playFeedback(String type) {
        Ringtone ringtone = RingtoneManager.getRingtone(
                getApplicationContext(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        );
        // With no ringtone the sound is skipped, but the vibration still runs.
        if (ringtone != null) {
            ringtone.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
            );
            ringtone.play();
        }

        Vibrator vibrator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager manager = getSystemService(VibratorManager.class);
            vibrator = manager == null ? null : manager.getDefaultVibrator();
        } else {
            Object service = getSystemService("vibrator");
            vibrator = service instanceof Vibrator ? (Vibrator) service : null;
        }
        if (vibrator == null || !vibrator.hasVibrator()) return;
        // Each pattern starts with a 0 ms delay, then alternates vibrate and pause times in ms:
        // sessionFailed gives 140 on, 90 off, 180 on; any other type than the two named gets 110,
        // 70, 130.
        long[] timing = type.equals("sessionCompleted")
                ? new long[] {0, 120}
                : type.equals("sessionFailed")
                ? new long[] {0, 140, 90, 180}
                : new long[] {0, 110, 70, 130};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index -1 plays the pattern once; before API 26 the long[] overload stands in
            // for VibrationEffect.
            vibrator.vibrate(VibrationEffect.createWaveform(timing, -1));
        } else {
            vibrator.vibrate(timing, -1);
        }
    }
}
