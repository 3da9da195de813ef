package com.valvito.reader.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Settings screen; no screen opens it yet.
 */
public class SettingActivity extends AppCompatActivity {
}
