/*
 * Colors the status bar. On Lollipop and later it sets the window's status bar color. On KitKat it
 * paints a view as tall as the status bar inside the content frame, either reusing a matching
 * first child or adding a new one. The color is colorPrimaryDark unless another value is passed.
 * Below KitKat nothing changes.
 */
package com.valvito.reader.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.valvito.reader.R;

public class StatusBarCompat {
    /**
     * Sentinel meaning "use colorPrimaryDark".
     */
    private static final int INVALID_VAL = -1;

    /**
     * 修改状态栏颜色，支持4.4以上版本
     *
     * @param colorId 颜色
     * @return 添加用于显示颜色的view，便于以后的修改
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static View compat(Activity activity, int colorId) {
        View coloView = null;
        int color = ContextCompat.getColor(activity, R.color.colorPrimaryDark);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // colorId is used as an ARGB color value, not a resource id. Because -1 equals opaque
            // white (0xFFFFFFFF), white cannot be requested.
            if (colorId != INVALID_VAL) {
                color = colorId;
            }
            activity.getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            if (colorId != INVALID_VAL) {
                color = colorId;
            }
            View statusBarView = contentView.getChildAt(0);
            // A first child whose measured height equals the status bar height is reused, so
            // repeated calls recolor it instead of adding more views.
            if (statusBarView != null && statusBarView.getMeasuredHeight() == StatusBarCompat.getStatusBarHeight(activity)) {
                statusBarView.setBackgroundColor(color);
                coloView = statusBarView;
            } else {
                coloView = new View(activity); //绘制一个和状态栏一样高的矩形
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarCompat.getStatusBarHeight(activity));
                coloView.setBackgroundColor(color);
                contentView.addView(coloView, lp);
            }
        }

        // Non-null only on KitKat; on Lollipop and later, and below KitKat, this is null.
        return coloView;
    }


    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Delegates to ScreenUtils.
        return ScreenUtils.getStatusBarHeight(context);
    }
}
