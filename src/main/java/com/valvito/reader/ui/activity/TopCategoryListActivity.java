package com.valvito.reader.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.valvito.reader.ui.presenter.TopCategoryListPresenter;

import javax.inject.Inject;

/**
 * Top category screen; no screen opens it yet.
 */
public class TopCategoryListActivity extends AppCompatActivity {

    /**
     * Nothing in this class requests injection, so this stays null unless a component injects it.
     */
    @Inject
    TopCategoryListPresenter mPresenter;
}
