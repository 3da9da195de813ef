/*
 * Holds a versioned tip text and colour plus a warning dialog's title, content and cancel flag.
 */
package com.valvito.reader.bean;

public class TipsAndWarning {

    public int versionCode;

    public String tipContent;

    public String tipsColor;

    public String warnDialogTitle;

    public String warnDialogContent;

    public boolean canCanceled;
}
