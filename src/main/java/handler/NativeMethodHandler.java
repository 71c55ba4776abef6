/*
 * Dispatches method-channel calls to native Android features of the host activity: sound cues and
 * notifications, widget refresh, a background guard service, APK install support and saving images
 * to the gallery. Each handler instance serves one group, picked by the kind given at
 * construction. onMethodCall switches first on kind, then on the call's target name, and answers
 * through the MethodResult, either at once or by storing it for a later permission outcome.
 * Unknown names reply notImplemented in every group, and kinds other than 0 to 3 fall through to
 * the image-saving group.
 */
package handler;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import bridge.CallContext;

import callback.MethodHandler;

import channel.MethodResult;

import com.welreren.remote_vibecoding_mobile.MainActivity;
import com.welreren.remote_vibecoding_mobile.R;
import com.welreren.remote_vibecoding_mobile.background.BackgroundGuardService;

import gallery.GallerySaver;
import gallery.PendingSave;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import support.SupportUtils;

import app.util.AppUtils;

/**
 * Holds no mutable state of its own; results that must wait are kept on the activity or its
 * gallery saver instead.
 */
public final class NativeMethodHandler implements MethodHandler {
  /**
   * Selects the method group: 0 cues and notifications, 1 widgets, 2 background guard, 3 APK
   * install, any other value image saving.
   */
  public final int kind;

  public final MainActivity activity;

  public NativeMethodHandler(MainActivity activity, int i) {
    this.kind = i;
    this.activity = activity;
  }

  /**
   * Takes the method name from call.target and named parameters from call.argument. Each branch
   * replies once through result, except that ensureNotificationPermission and saveImage may store
   * the result or hand it to the gallery saver for a later reply.
   */
  @Override
  public final void onMethodCall(CallContext call, MethodResult result) throws IOException {
    MainActivity activity;
    MainActivity activity2;
    MainActivity activity3;
    MainActivity activity4;
    // Every case ends in a return, so only a kind outside 0 to 3 reaches the code after this
    // switch.
    switch (this.kind) {
      case 0:
        activity = this.activity;
        String typeArg;
        String str2;
        String typeArg3;
        String titleArg;
        String bodyArg;
        String islandTypeArg;
        int protocol;
        boolean canShowFocus;
        boolean canUseFocus;
        String sampleParam;
        String str = (String) call.target;
        switch (str) {
          case "playCue":
            typeArg3 = (String) call.argument("type");
            // A missing type plays the approvalRequested cue; the reply is true whatever
            // playFeedback does.
            activity.playFeedback((typeArg3 == null) ? "approvalRequested" : typeArg3);
            result.success(Boolean.valueOf(true));
            return;
          case "getNotificationPermissionStatus":
            result.success(activity.getPermissionStatus());
            return;
          case "ensureNotificationPermission":
            // Below API 33 notifications need no runtime permission, and a permission already
            // granted needs no request, so both reply with the current status at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || activity.canPostNotifications()) {
              result.success(activity.getPermissionStatus());
              return;
            } 
            // Only one result can wait for the permission answer: an earlier one still stored is
            // answered now with the current status, so its caller still gets a reply, and this
            // result takes its place.
            MethodResult soundCueListener = activity.soundCueListener;
            if (soundCueListener != null)
              soundCueListener.success(activity.getPermissionStatus()); 
            activity.soundCueListener = result;
            // This branch returns without replying; the result now sits in
            // activity.soundCueListener.
            activity.requestPermissions(new String[] { "android.permission.POST_NOTIFICATIONS" }, activity.permissionRequestCode);
            return;
          case "getXiaomiFocusDiagnostics":
            // Both lookups are best effort: a failing settings read leaves protocol at 0 and a
            // failing sample build leaves sampleParam empty, so neither failure stops the reply.
            protocol = 0;
            try {
              protocol = Settings.System.getInt(activity
                  .getContentResolver(), "notification_focus_protocol", 0);
            } catch (Exception exception) {}
            canShowFocus = AppUtils.canShowFocus(activity);
            // Focus counts as usable only when both hold; protocol 1 with canShowFocus true gives
            // false, protocol 2 with true gives true.
            canUseFocus = (protocol >= 2 && canShowFocus);
            sampleParam = "";
            try {
              sampleParam = AppUtils.buildFocusParam("inputRequested", "rCodex 需要回复", "有新的问题等待你处理");
            } catch (Exception exception) {}
            // Replies with a map of protocol as an int, the two flags as booleans and sampleParam
            // as a string.
            result.success(MapsKt.mapOf(new Pair[] { new Pair("protocol", Integer.valueOf(protocol)), new Pair("canShowFocus", Boolean.valueOf(canShowFocus)), new Pair("canUseFocus", Boolean.valueOf(canUseFocus)), new Pair("sampleParam", sampleParam) }));
            return;
          case "showCueNotification":
            // A missing type counts as approvalRequested, which then drives the default texts, the
            // feedback sound and the notification id below.
            typeArg = (String) call.argument("type");
            if (typeArg == null)
              typeArg = "approvalRequested"; 
            titleArg = (String) call.argument("title");
            // Missing title and body fall back to fixed texts picked by type: sessionCompleted and
            // sessionFailed have their own, and any other type gets the approval texts.
            if (titleArg == null) {
              boolean bool = typeArg.equals("sessionCompleted");
              titleArg = "rCodex 需要授权";
              if (bool) {
                titleArg = "rCodex 已完成";
              } else if (typeArg.equals("sessionFailed")) {
                titleArg = "rCodex 执行失败";
              } 
            } 
            bodyArg = (String) call.argument("body");
            if (bodyArg == null) {
              boolean bool = typeArg.equals("sessionCompleted");
              bodyArg = "有新的授权请求等待处理";
              if (bool) {
                bodyArg = "当前会话已经处理完成";
              } else if (typeArg.equals("sessionFailed")) {
                bodyArg = "当前会话执行失败，请打开 App 查看";
              } 
            } 
            // Only an actual Boolean true enables the island; null, false or a non-Boolean value
            // such as the string "true" leave it off.
            boolean island = Intrinsics.areEqual(call.argument("island"), Boolean.TRUE);
            islandTypeArg = (String) call.argument("islandType");
            // islandType falls back to the cue type.
            if (islandTypeArg == null)
              islandTypeArg = typeArg; 
            String channelId = activity.statusCardsChannelId;
            // The channel setup and the feedback sound run before the permission check, so the cue
            // still plays when the notification cannot be shown.
            activity.createStatusAlertChannel();
            activity.playFeedback(typeArg);
            // Becomes false only when posting is not allowed; it does not report whether the
            // system actually displayed the notification.
            boolean shown = true;
            if (!activity.canPostNotifications()) {
              shown = false;
            } else {
              Intent intent = new Intent(activity, MainActivity.class);
              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
              // Tapping the notification brings back the existing MainActivity through CLEAR_TOP
              // with SINGLE_TOP instead of stacking a new one; request code 0 with
              // FLAG_UPDATE_CURRENT makes all cue types share one PendingIntent.
              PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
              // Each cue type gets its own notification id.
              int notificationId = typeArg.equals("sessionCompleted") ? 42132
                  : typeArg.equals("sessionFailed") ? 42133 : 42131;
              Notification.Builder builder;
              // From API 26 a notification needs a channel; it is made silent and without
              // vibration, and playFeedback supplies the sound. Older versions have no channels
              // and set high priority on the builder instead.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) activity.getSystemService("notification");
                // A channel already present under this id is left as it is, with its existing
                // settings.
                if (manager.getNotificationChannel(channelId) == null) {
                  NotificationChannel channel = new NotificationChannel(channelId, "rCodex 提示音", NotificationManager.IMPORTANCE_HIGH);
                  channel.setDescription("rCodex 提示音对应的通知");
                  channel.enableVibration(false);
                  channel.setSound(null, null);
                  manager.createNotificationChannel(channel);
                }
                builder = new Notification.Builder(activity, channelId);
              } else {
                builder = new Notification.Builder(activity).setPriority(Notification.PRIORITY_HIGH);
              }
              Notification.Builder notificationBuilder = builder.setSmallIcon(R.drawable.ic_stat_rcodex)
                  .setColor(Color.rgb(37, 99, 235)).setContentTitle(titleArg).setContentText(bodyArg)
                  .setStyle(new Notification.BigTextStyle().bigText(bodyArg))
                  .setContentIntent(contentIntent).setAutoCancel(true).setShowWhen(true);
              // Clears any builder sound so only playFeedback is heard, also on versions without
              // channels.
              notificationBuilder.setSound(null);
              Notification notification = notificationBuilder.build();
              // The focus extras are applied to the already built notification before it is
              // posted.
              if (island) {
                AppUtils.applyFocusNotification(activity, notification, islandTypeArg, titleArg, bodyArg);
              }
              ((NotificationManager) activity.getSystemService("notification")).notify(notificationId, notification);
            }
            // False only when notifications cannot be posted.
            result.success(Boolean.valueOf(shown));
            return;
        } 
        // Any target name not matched in this group.
        result.notImplemented();
        return;
      case 1:
        activity4 = this.activity;
        str = (String) call.target;

        // The only method of this group; it refreshes through the application context and replies
        // true once refreshAll returns.
        if (str.equals("refreshWidgets")) {
          SupportUtils.refreshAll(activity4.getApplicationContext());
          result.success(Boolean.valueOf(true));
          return;
        } 
        result.notImplemented();
        return;
      case 2:
        activity3 = this.activity;
        str2 = (String) call.target;
        Context appContext;

        switch (str2) {
          case "start":
            appContext = activity3.getApplicationContext();
            // The enabled flag is saved before the guard is started; apply() changes the in-memory
            // value at once and writes to disk asynchronously.
            appContext.getSharedPreferences("FlutterSharedPreferences", 0).edit().putBoolean("flutter.background_guard_enabled", true).apply();
            AppUtils.startBackgroundGuard(appContext);
            appContext = activity3.getApplicationContext();
            result.success(AppUtils.getBackgroundGuardStatus(appContext));
            return;
          case "getStatus":
            appContext = activity3.getApplicationContext();
            result.success(AppUtils.getBackgroundGuardStatus(appContext));
            return;
          case "stop":
            appContext = activity3.getApplicationContext();
            appContext.getSharedPreferences("FlutterSharedPreferences", 0).edit().putBoolean("flutter.background_guard_enabled", false).apply();
            // Stopping is requested by sending the STOP action through startService, and isRunning
            // is cleared here without waiting for the service to handle it.
            appContext.startService((new Intent(appContext, BackgroundGuardService.class)).setAction("com.example.remote_vibecoding_mobile.background.STOP"));
            BackgroundGuardService.isRunning = false;
            appContext = activity3.getApplicationContext();
            result.success(AppUtils.getBackgroundGuardStatus(appContext));
            return;
        } 
        result.notImplemented();
        return;
      case 3:
        activity2 = this.activity;
        bodyArg = (String) call.target;

        switch (bodyArg) {
          case "openInstallPermissionSettings":
            // Below API 26 there is no per-app install setting to open, so nothing is started, yet
            // the reply is still true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              Intent intent = (new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")).setData(Uri.parse("package:" + activity2.getPackageName()));
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              activity2.startActivity(intent);
            } 
            result.success(Boolean.valueOf(true));
            return;
          case "installApk":
            String apkPath = (String) call.argument("path");
            boolean canInstall;
            // Install permission is per app from API 26; older versions are treated as allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              if ((activity2.getPackageManager()).canRequestPackageInstalls()) {
                canInstall = true;
              } else {
                canInstall = false;
              } 
            } else {
              canInstall = true;
            }
            // Checks run in a fixed order and the first failure decides the error code:
            // permission, then missing or blank path, then a missing or non-regular file, then a
            // file outside app storage. A blank path without install permission therefore reports
            // install_permission_required.
            if (!canInstall) {
              result.error("install_permission_required", "Install permission is required.",null);
              return;
            }
            if (apkPath == null || StringsKt.isBlank(apkPath)) {
              result.error("apk_path_missing", "APK path is missing.", null);
              return;
            }
            File file = new File(apkPath);
            if (!file.exists()) {
              result.error("apk_not_found", "APK file was not found.", null);
              return;
            }
            if (!file.isFile()) {
                result.error("apk_not_found", "APK file was not found.", null);
                return;
            }
            // A failing storage check counts as outside, so it ends in apk_path_forbidden instead
            // of propagating.
            boolean isInsideAppStorage = false;
            try {
                isInsideAppStorage = activity2.isInsideAppStorage(file);
            } catch (Exception e) {
                isInsideAppStorage = false;
            }
            if (!isInsideAppStorage) {
                result.error("apk_path_forbidden", "APK file is outside app storage.", null);
                return;
            }
            try {
                // The APK goes to the installer as a content URI from the FileProvider whose
                // authority is the package name plus .fileprovider, with read permission granted
                // on that URI. A file outside the provider's configured paths makes getUriForFile
                // throw, which ends in install_failed.
                Uri uri = FileProvider.getUriForFile((Context)activity2, activity2.getPackageName() + ".fileprovider", file);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity2.startActivity(intent);
                result.success(Boolean.valueOf(true));
            } catch (android.content.ActivityNotFoundException e) {
                result.error("installer_not_found", "No installer can open this APK.", null);
            } catch (Exception ex) {
                String message = ex.getMessage();
                if (message == null) message = "Failed to open installer.";
                result.error("install_failed", message, null);
            }
            return;
          case "getApkCacheDirectory":
            // Returns cache/updates, creating it when missing; the path is returned whether or not
            // mkdirs succeeded.
            File cacheDir = activity2.getCacheDir();
            File updateDir = new File(cacheDir, "updates");
            if (!updateDir.exists()) {
              updateDir.mkdirs();
            } 
            result.success(updateDir.getAbsolutePath());
            return;
          // Same rule as installApk: asks the package manager from API 26 and answers true before
          // that.
          case "canRequestPackageInstalls":
            boolean canRequest;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              canRequest = (activity2.getPackageManager()).canRequestPackageInstalls();
            } else {
              canRequest = true;
            } 
            result.success(Boolean.valueOf(canRequest));
            return;
        } 
        result.notImplemented();
        return;
    } 
    // Reached only for a kind other than 0 to 3; this group serves getSaveCacheDirectory and
    // saveImage through the activity's GallerySaver.
    activity2 = this.activity;
    String str3 = (String) call.target;

    if (str3.equals("getSaveCacheDirectory")) {
      // Without a gallery saver each method replies with an error instead of failing.
      GallerySaver permissionHandler = activity2.permissionHandler;
      if (permissionHandler != null) {
        try {
              // A failed cast or a failing getCanonicalPath lands in the catch below and becomes
              // cache_directory_unavailable.
              Activity hostActivity = (Activity) permissionHandler.activity;
              File file = new File(hostActivity.getCacheDir(), "image-save");
              // An existing directory is reused, otherwise mkdirs must succeed; the canonical path
              // is returned, with symbolic links and .. segments resolved.
              if (file.exists() || file.mkdirs()) {
                result.success(file.getCanonicalPath());
              } else {
                result.error("cache_directory_unavailable","Unable to create image save cache.", null);
              } 
        } catch (Exception e) {
            String message2 = e.getMessage();
            if (message2 == null) message2 = "Unable to prepare image save cache.";
            result.error("cache_directory_unavailable", message2, null);
        } 
      } else {
          result.error("cache_directory_unavailable", "Image gallery saver is unavailable.", null);
      }
      return;
    }
    // Validation runs in stages: the MIME type is normalized and checked against a fixed list, a
    // sanitized file name is built from it, and the source path is checked against app storage.
    // Only then is the save started or deferred behind a storage permission request.
    if (str3.equals("saveImage")) {
      GallerySaver permissionHandler = activity2.permissionHandler;
      if (permissionHandler != null) {
        Activity hostActivity = (Activity) permissionHandler.activity;
        String path = (String) call.argument("path");
        String mimeTypeParam = (String) call.argument("mimeType");
        // Stays null when the argument is missing or not an allowed image type; a null type also
        // leaves fileName null and ends in invalid_image.
        String mimeType2 = null;
        if (mimeTypeParam != null) {
            // Trimmed and lower-cased, so " Image/PNG " becomes image/png; Locale.ROOT keeps the
            // lower-casing independent of the device language.
            String normalizedPath = StringsKt.trim(mimeTypeParam).toString();
            if (normalizedPath != null) {
                String mimeType = normalizedPath.toLowerCase(Locale.ROOT);
                mimeType2 = mimeType;
            } else {
                mimeType2 = null;
            }
            // Allowed types are png, jpeg, jpg, webp, gif, heic and heif; anything else drops to
            // null.
            if (mimeType2 != null && (!mimeType2.equals("image/png")) && (!mimeType2.equals("image/jpeg")) && (!mimeType2.equals("image/jpg")) && (!mimeType2.equals("image/webp")) && (!mimeType2.equals("image/gif")) && (!mimeType2.equals("image/heic")) && (!mimeType2.equals("image/heif"))) {
                mimeType2 = null;
            }
        }
        String fileParam = (String) call.argument("fileName");
        String fileName;
        if (mimeType2 == null) {
            fileName = null;
        } else {
            String extension;
            // Maps each allowed type to the extension the name must end with; heif shares .heic,
            // jpg shares .jpg with jpeg, and png takes the default branch.
            switch (mimeType2) {
                case "image/heic":
                    extension = ".heic";
                    break;
                case "image/heif":
                    extension = ".heic";
                    break;
                case "image/jpeg":
                    extension = ".jpg";
                    break;
                case "image/webp":
                    extension = ".webp";
                    break;
                case "image/gif":
                    extension = ".gif";
                    break;
                case "image/jpg":
                    extension = ".jpg";
                    break;
                default:
                    extension = ".png";
                    break;
            }
            // A missing file name becomes empty and later falls back to the default name.
            String baseName = fileParam != null ? StringsKt.trim(fileParam).toString() : null;
            if (baseName == null) baseName = "";

            // Replaces backslash, slash, colon, *, ?, quote, <, >, | and control characters with
            // underscores, so a/b:c becomes a_b_c.
            Pattern regex = Pattern.compile("[\\\\/:*?\"<>|\\p{Cc}]");
            String replaced = regex.matcher(baseName).replaceAll("_");

            // getName keeps only the last path element; names . and .. still pass the replacement
            // and are handled below.
            String name = new File(replaced).getName();

            // Blank, . or .. names are replaced by a fixed default base name.
            if (StringsKt.isBlank(name) || name.equals(".") || name.equals("..")) {
                name = "rCodex-image";
            }

            // The extension check ignores case, so photo.JPG stays unchanged for image/jpeg.
            // Otherwise the last extension is dropped and the right one appended: shot.jpg with
            // image/png becomes shot.png, and a name without a dot just gets the extension added.
            String nameLower = name.toLowerCase(Locale.ROOT);
            if (!nameLower.endsWith(extension)) {
                int dotIndex = name.lastIndexOf('.');
                if (dotIndex != -1) {
                    name = name.substring(0, dotIndex);
                }
                name = name + extension;
            }

            // The finished name, extension included, is cut to its first 120 characters.
            int maxLength = 120;
            String finalized = StringsKt.take(name, maxLength);
            fileName = finalized;
        }

        // removeResult holds the canonical source file only when every path check passes; each
        // failing check replies with an error and breaks out of the do-while(false) block, which
        // acts as a single exit.
        File removeResult = null;
        do {
            if (path == null || StringsKt.isBlank(path)) {
                result.error("invalid_path", "Image path is missing.", null);
                break;
            }

            File canonicalFile;
            try {
                File file = new File(path);
                // Canonicalizing resolves .. segments and symbolic links, so the storage check
                // compares the real location; a path that cannot be resolved is rejected.
                canonicalFile = file.getCanonicalFile();
            } catch (Exception e) {
                result.error("invalid_path", "Image path is invalid.", null);
                break;
            }

            // Only files under the app's own cache and files directories may be saved.
            File[] roots = new File[]{
                    hostActivity.getCacheDir(),
                    hostActivity.getExternalCacheDir(),
                    hostActivity.getFilesDir()
            };
            // The external cache directory is null when shared storage is unavailable, so null
            // roots are dropped first.
            List<File> rootList = ArraysKt.filterNotNull(roots);
            // An IOException from canonicalizing a root is not caught here and propagates out of
            // onMethodCall.
            ArrayList<File> canonicalRoots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rootList, 10));
            for (File root : rootList) {
                canonicalRoots.add(root.getCanonicalFile());
            }

            boolean insideAppStorage = false;
            if (!canonicalRoots.isEmpty()) {
                Iterator<File> iterator = canonicalRoots.iterator();
                while (iterator.hasNext()) {
                    File root = iterator.next();
                    // A file counts as inside a root when its path equals the root or starts with
                    // the root plus a separator; the separator keeps a sibling such as
                    // .../cache2/a.png from matching the root .../cache.
                    if (!Intrinsics.areEqual(canonicalFile.getPath(), root.getPath()) &&
                            !StringsKt.startsWith(canonicalFile.getPath(), root.getPath() + File.separator, false)) continue;
                    insideAppStorage = true;
                    break;
                }
            }
            if (!insideAppStorage) {
                result.error("invalid_path", "Image is outside app storage.", null);
                break;
            }
            // Must be an existing regular file of at least one byte; a root directory itself
            // passes the prefix test but fails here.
            if (!canonicalFile.isFile() || !canonicalFile.exists() || canonicalFile.length() <= 0L) {
                result.error("image_unavailable", "Image file was not found.", null);
                break;
            }
            // 26214400 bytes is 25 MiB (25 × 1024 × 1024); larger files are refused.
            if (canonicalFile.length() > 26214400L) {
                result.error("image_too_large", "Image exceeds the size limit.", null);
                break;
            }
            removeResult = canonicalFile;
        } while (false);

        // The type check runs after the path checks, so a bad path is reported before an
        // unsupported type.
        if (removeResult != null) {
            if (mimeType2 == null || fileName == null) {
                result.error("invalid_image", "Unsupported image type.", null);
                return;
            }
            // WRITE_EXTERNAL_STORAGE is checked only on API 28 and below; from API 29 the save
            // starts directly.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && hostActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // Only one save can wait for the permission: while a PendingSave is stored,
                // further requests get save_in_progress.
                if (((PendingSave) permissionHandler.pendingRequest) != null) {
                    result.error("save_in_progress", "Another image is being saved.",null);
                } else {
                    // The validated file, type, name and result are kept for after the permission
                    // answer; no reply is sent yet.
                    permissionHandler.pendingRequest = new PendingSave(removeResult, mimeType2, fileName, result);
                    hostActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 42131);
                }
            } else {
                // The result is passed on, leaving the reply to the gallery saver.
                permissionHandler.save(removeResult, mimeType2, fileName, result);
            }
        }
      } else {
          result.error("save_failed", "Image gallery saver is unavailable.", null);
      }
      return;
    }
    // Any other method name in this group.
    result.notImplemented();
    return;
  }
}
