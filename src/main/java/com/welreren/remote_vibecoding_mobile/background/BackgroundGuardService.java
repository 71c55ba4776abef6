package com.welreren.remote_vibecoding_mobile.background;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import app.dispatch.DispatchRunnable;

import com.welreren.remote_vibecoding_mobile.MainActivity;
import com.welreren.remote_vibecoding_mobile.R;

import gateway.GatewayConfig;
import gateway.GatewayCredentials;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import network.NetworkMonitor;

import org.json.JSONObject;

/**
 * The background guard: a foreground service whose only notification is the rCodex status card.
 * Its loop (DispatchRunnable kind 11) asks the Gateway for its status through connectOnce.
 */
public final class BackgroundGuardService extends Service {
    private static final String ACTION_STOP = "com.example.remote_vibecoding_mobile.background.STOP";
    private static final String CARD_CHANNEL_ID = "rcodex_status_cards";
    // Kept apart from the cue notifications 42131-42133.
    private static final int CARD_ID = 42140;
    private static final String CARD_TITLE = "rCodex 后台守候";
    private static final String RUNNING_TEXT = "后台守候运行中，锁屏后会继续同步任务状态。";
    private static final long STATUS_INTERVAL_MS = 30000L;
    private static final int TIMEOUT_MS = 10000;

    public static volatile boolean isRunning;

    public final AtomicBoolean running = new AtomicBoolean(false);
    public final RetryState retryState = new RetryState();
    public volatile GatewayConfig gatewayConfig;
    private Thread worker;

    /** Failed connection attempts in a row. */
    public static final class RetryState {
        public int count;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            stopGuard();
            return START_NOT_STICKY;
        }
        // START, or a sticky restart with a null intent.
        Notification card = buildCard(CARD_TITLE, RUNNING_TEXT, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(CARD_ID, card, ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING);
        } else {
            startForeground(CARD_ID, card);
        }
        isRunning = true;
        gatewayConfig = new GatewayCredentials(this).load();
        if (running.compareAndSet(false, true)) {
            worker = new Thread(new DispatchRunnable(this, 11), "rcodex-background-guard");
            worker.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopGuard();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * One status request to the Gateway. Throws on missing credentials, no network, a non-2xx
     * answer or an unreadable body; on success it refreshes the card and returns the wait before
     * the next pass.
     */
    public long connectOnce(NetworkMonitor networkMonitor) throws Exception {
        GatewayConfig config = gatewayConfig;
        if (config == null) {
            throw new IllegalStateException("No Gateway credentials.");
        }
        if (!networkMonitor.isConnected()) {
            throw new IOException("No network connection.");
        }
        String base = config.url.endsWith("/") ? config.url.substring(0, config.url.length() - 1) : config.url;
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/status").openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Authorization", "Bearer " + config.token);
            connection.setRequestProperty("Accept", "application/json");
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("Gateway answered HTTP " + code + ".");
            }
            JSONObject status = new JSONObject(readBody(connection.getInputStream()));
            String message = status.isNull("message") ? null : status.getString("message");
            config.message = message;
            postCard(buildCard(CARD_TITLE, message == null || message.trim().isEmpty() ? RUNNING_TEXT : message, null));
            retryState.count = 0;
            return STATUS_INTERVAL_MS;
        } finally {
            connection.disconnect();
        }
    }

    /** Shows a state on the status card: detail as the sub-text, text as the body. */
    public void notifyStatus(String title, String detail, String text) {
        postCard(buildCard(title, text, detail));
    }

    private void stopGuard() {
        // running is cleared before the interrupt: the loop keeps going while it is set.
        running.set(false);
        Thread thread = worker;
        worker = null;
        if (thread != null) {
            thread.interrupt();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        stopSelf();
        isRunning = false;
    }

    private void postCard(Notification card) {
        // A pass that ends after STOP must not bring the card back.
        if (running.get()) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(CARD_ID, card);
        }
    }

    private Notification buildCard(String title, String text, String detail) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same channel settings as the cue notifications (NativeMethodHandler), whoever
            // creates it first.
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(CARD_CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CARD_CHANNEL_ID, "rCodex 提示音", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("rCodex 提示音对应的通知");
                channel.enableVibration(false);
                channel.setSound(null, null);
                manager.createNotificationChannel(channel);
            }
            builder = new Notification.Builder(this, CARD_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Intent open = new Intent(this, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.drawable.ic_stat_rcodex).setColor(Color.rgb(37, 99, 235))
                .setContentTitle(title).setContentText(text).setSubText(detail)
                .setContentIntent(contentIntent).setOngoing(true).setOnlyAlertOnce(true).setShowWhen(false);
        return builder.build();
    }

    private static String readBody(InputStream in) throws IOException {
        try (InputStream body = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = body.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
