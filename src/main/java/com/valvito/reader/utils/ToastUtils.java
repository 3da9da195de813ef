/*
 * Shows a short toast for a string resource, using the app context from AppUtils.
 */
package com.valvito.reader.utils;

import android.widget.Toast;

public class ToastUtils {

    public static void showToast(int resId) {
        Toast.makeText(AppUtils.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
