package io.flutter.plugin.editing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.VibrationEffect;

/**
 * Static outlines of the app's notification-channel and vibration calls (API 26+; every caller
 * checks the SDK level first). "d"/"z"/"B" build the status-alert channel, "y"/"C"/"D"/"l" the
 * silent cue channel, whose sound and vibration playFeedback supplies.
 */
public final class j_2 {
    private j_2() {
    }

    /** Left over from the outlining; does nothing. */
    public static void k() {
    }

    public static NotificationChannel d(String id) {
        return new NotificationChannel(id, "rCodex 状态提醒", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void z(NotificationChannel channel) {
        channel.setDescription("rCodex 会话需要处理时的提醒");
    }

    public static void B(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static NotificationChannel y(String id) {
        return new NotificationChannel(id, "rCodex 提示音", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void C(NotificationChannel channel) {
        channel.setDescription("rCodex 提示音对应的通知");
    }

    public static void D(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void l(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static Notification.Builder a(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    /** Plays the waveform once (repeat index -1). */
    public static VibrationEffect e(long[] timing) {
        return VibrationEffect.createWaveform(timing, -1);
    }
}
