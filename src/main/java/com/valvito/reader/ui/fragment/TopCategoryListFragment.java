package com.valvito.reader.ui.fragment;

import android.support.v4.app.Fragment;

import com.valvito.reader.ui.presenter.TopCategoryListPresenter;

import javax.inject.Inject;

/**
 * Top category list; no screen shows it yet.
 */
public class TopCategoryListFragment extends Fragment {

    @Inject
    TopCategoryListPresenter mPresenter;
}
