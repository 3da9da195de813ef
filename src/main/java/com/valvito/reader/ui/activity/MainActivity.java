/*
 * Builds the start screen. Dagger injects the presenter, and the toolbar gets the app name and a
 * menu whose feedback item opens the feedback screen. configViews hands three fragments (home,
 * rank and hot search) and the titles from the main_tabs string array to setupTabs in
 * BaseActivity.
 */
package com.valvito.reader.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.valvito.reader.R;
import com.valvito.reader.base.BaseActivity;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerMainComponent;
import com.valvito.reader.ui.fragment.HotSearchFragment;
import com.valvito.reader.ui.homepage.HomePageFragment;
import com.valvito.reader.ui.presenter.MainActivityPresenter;
import com.valvito.reader.ui.rank.RankPageFragment;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The start screen: home page, rank page and hot search as tabs, and feedback in the menu.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set by MainActivity_MembersInjector when the main component injects this activity. Nothing
     * in this class calls it.
     */
    @Inject
    MainActivityPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_category_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a MainComponent on top of the app-wide AppComponent, then fills this activity's
        // @Inject fields.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle(R.string.app_name);
        mCommonToolbar.inflateMenu(R.menu.menu_main);
        mCommonToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks the click as handled. Any other item returns false, so the
                // toolbar treats it as not consumed.
                if (item.getItemId() == R.id.action_feedback) {
                    FeedbackActivity.startActivity(mContext);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // The fragments and the main_tabs titles go to setupTabs as two parallel lists. Keep this
        // order, home, rank, hot search, in step with the string array.
        List<Fragment> fragments = Arrays.<Fragment>asList(new HomePageFragment(), new RankPageFragment(),
                new HotSearchFragment());
        setupTabs(fragments, Arrays.asList(getResources().getStringArray(R.array.main_tabs)));
    }
}
