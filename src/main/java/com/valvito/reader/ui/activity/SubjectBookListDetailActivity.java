package com.valvito.reader.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.valvito.reader.ui.presenter.SubjectBookListDetailPresenter;

import javax.inject.Inject;

/**
 * Book list detail screen; no screen opens it yet.
 */
public class SubjectBookListDetailActivity extends AppCompatActivity {

    /**
     * Nothing in this class requests injection, so this stays null unless a component injects it.
     */
    @Inject
    SubjectBookListDetailPresenter mPresenter;
}
