/*
 * Wraps InputMethodManager to show, hide, toggle or query the soft keyboard, either for a given
 * view or for whichever view has focus in an activity. The view-based methods get the service from
 * the view's own context. The activity-based methods return false without touching the keyboard
 * when nothing has focus. Every other boolean result is passed straight through from
 * InputMethodManager.
 */
package com.valvito.reader.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class IMEUtils {

    /**
     * 显示/隐藏软键盘
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With HIDE_NOT_ALWAYS, the toggle does not hide a keyboard that was shown with
        // SHOW_FORCED.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 主动显示软键盘
     */
    public static boolean showSoftInput(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not made explicitly by the user.
        return imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 按当前焦点显示软键盘
     */
    public static boolean showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            return false;
        }
    }

    /**
     * 主动隐藏软键盘
     * Hide keyboard.
     */
    public static boolean hideSoftInput(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached to a window, because hiding works through its window token.
        IBinder binder = editText.getWindowToken();
        return imm.hideSoftInputFromWindow(binder, 0);
    }

    /**
     * 按当前焦点隐藏软键盘
     * @return success or none
     */
    public static boolean hideSoftInput(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // The focused view is looked up again here; the check above ensures it was non-null.
            return imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

    /**
     *  Check if the input method is active or not.
     *
     * @param context   the context of the requesting application.
     * @return          true when the input method is active(i.e shown), false otherwise.
     */
    public static boolean isActive(Context context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

}
