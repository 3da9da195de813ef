package com.valvito.reader.base;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.valvito.reader.R;
import com.valvito.reader.ReaderApplication;
import com.valvito.reader.component.AppComponent;

import java.util.List;

/**
 * Sets the layout, binds and injects, then runs initToolBar, initDatas and configViews in that
 * order. The toolbar stays a standalone view, so the titles set in initToolBar stay on screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar mCommonToolbar;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        setContentView(getLayoutId());
        mContext = this;
        ButterKnife.bind(this);
        // Injection runs before the three init steps, so @Inject fields are usable in all of them.
        setupActivityComponent(ReaderApplication.getsInstance().getAppComponent());
        // This is null when the layout has no common_toolbar view.
        mCommonToolbar = (Toolbar) findViewById(R.id.common_toolbar);
        initToolBar();
        initDatas();
        configViews();
    }

    /**
     * Shows the fragments as the tabs of the indicator and viewpagerSub views, titled in order.
     */
    protected void setupTabs(final List<Fragment> fragments, final List<String> titles) {
        // Needs viewpagerSub and indicator in the layout; titles needs at least as many entries as
        // fragments, or getPageTitle throws.
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpagerSub);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The limit equals the page count, so every page stays alive and is not rebuilt when
        // swiping back to it.
        viewPager.setOffscreenPageLimit(fragments.size());
        ((TabLayout) findViewById(R.id.indicator)).setupWithViewPager(viewPager);
    }

    public abstract int getLayoutId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void initToolBar();

    public abstract void initDatas();

    public abstract void configViews();
}
