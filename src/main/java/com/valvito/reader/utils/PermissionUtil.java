/*
 * Checks and requests runtime permissions. requestPermissions collects each of six permissions
 * that is not yet granted and asks for all of them in one request with code 0. The answer arrives
 * in the activity's onRequestPermissionsResult. checkWriteSettingsPermission opens the system
 * screen for modifying system settings on API 23 and above when the app cannot yet write them.
 */
package com.valvito.reader.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * Determine whether you have been granted a particular permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * request permission for Android M@see {@link Activity#onRequestPermissionsResult(int, String[], int[])}
     */
    public static void requestPermissions(Activity activity) {
        // Only permissions that are still missing are added. If all six are granted, the request
        // below is made with an empty array.
        List<String> permissions = new ArrayList<>();
        if (!hasPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!hasPermission(activity, Manifest.permission.WRITE_SETTINGS)) {
            permissions.add(Manifest.permission.WRITE_SETTINGS);
        }
        if (!hasPermission(activity, Manifest.permission.WRITE_SECURE_SETTINGS)) {
            permissions.add(Manifest.permission.WRITE_SECURE_SETTINGS);
        }
        if (!hasPermission(activity, Manifest.permission.WAKE_LOCK)) {
            permissions.add(Manifest.permission.WAKE_LOCK);
        }
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), 0);
    }


    /**
     * On SDK 23+, opens the system settings page to grant the write-settings permission if it is missing.
     */
    public static void checkWriteSettingsPermission(Context activity, Intent oriIntent) {
        // Below API 23 nothing is checked or opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = Settings.System.canWrite(activity);
            if (!hasPermission) {
                // The "package:" URI makes the settings screen open for this app.
                Uri selfPackageUri = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, selfPackageUri);
                if (oriIntent != null) {
                    // The caller's intent travels as the "original_intent" extra; nothing here
                    // reads it back.
                    intent.putExtra("original_intent", oriIntent);
                }
                // Started without requesting a result, so callers must call
                // Settings.System.canWrite again later to learn the outcome.
                activity.startActivity(intent);
            }
        }
    }
}
