/*
 * Shows the books of one category named in the intent, for the gender also given there.
 * initToolBar reads both extras, and initDatas attaches the presenter and asks for the two-level
 * category list. showCategoryList looks for the named major in the female list when gender is
 * "female" and in the male list otherwise. It builds one SubCategoryFragment tab per minor, or a
 * single tab for the major alone when it has no minors. Errors only show a toast.
 */
package com.valvito.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valvito.reader.R;
import com.valvito.reader.base.BaseActivity;
import com.valvito.reader.bean.CategoryListLv2;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerFindComponent;
import com.valvito.reader.ui.contract.SubCategoryActivityContract;
import com.valvito.reader.ui.fragment.SubCategoryFragment;
import com.valvito.reader.ui.presenter.SubCategoryActivityPresenter;
import com.valvito.reader.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One zhuishu major category: a tab of books for each of its minors, or the major alone.
 */
public class SubCategoryListActivity extends BaseActivity implements SubCategoryActivityContract.View {

    /**
     * Extra keys written by startActivity and read back in initToolBar.
     */
    public static final String INTENT_CATE_NAME = "name";
    public static final String INTENT_GENDER = "gender";

    @Inject
    SubCategoryActivityPresenter mPresenter;

    /**
     * The major's name: the toolbar title, the key searched for in showCategoryList, and the major
     * given to every tab.
     */
    private String cate;
    private String gender;
    /**
     * Set once tabs are built, so a second delivery of the category list adds no second set.
     */
    private boolean tabsShown;

    public static void startActivity(Context context, String name, String gender) {
        context.startActivity(new Intent(context, SubCategoryListActivity.class)
                .putExtra(INTENT_CATE_NAME, name)
                .putExtra(INTENT_GENDER, gender));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_category_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        cate = getIntent().getStringExtra(INTENT_CATE_NAME);
        gender = getIntent().getStringExtra(INTENT_GENDER);
        mCommonToolbar.setTitle(cate);
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        mPresenter.getCategoryListLv2();
    }

    @Override
    public void configViews() {
    }

    /**
     * The tabs are built from the first list that holds the major; a later copy changes nothing.
     */
    @Override
    public void showCategoryList(CategoryListLv2 data) {
        // Any gender other than "female", null included, selects the male list.
        List<CategoryListLv2.MaleBean> majors = "female".equals(gender) ? data.female : data.male;
        if (tabsShown || majors == null) {
            return;
        }
        for (CategoryListLv2.MaleBean major : majors) {
            // The match is exact and case-sensitive. If no major matches, no tabs are built and
            // the screen stays empty.
            if (major.major.equals(cate)) {
                List<Fragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                // No minors, whether null or empty, gives one tab titled with the major and a null
                // minor. SubCategoryFragment then asks for the whole major.
                if (major.mins == null || major.mins.isEmpty()) {
                    fragments.add(SubCategoryFragment.newInstance(gender, cate, null));
                    titles.add(cate);
                } else {
                    // Example: minors [A, B] give two tabs titled A and B, each asking for its own
                    // minor under the same major and gender.
                    for (String minor : major.mins) {
                        fragments.add(SubCategoryFragment.newInstance(gender, cate, minor));
                        titles.add(minor);
                    }
                }
                // setupTabs gets the fragments and titles as parallel lists, one title per
                // fragment.
                setupTabs(fragments, titles);
                tabsShown = true;
                return;
            }
        }
    }

    @Override
    public void showError() {
        ToastUtils.showToast(R.string.net_error);
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initDatas.
        mPresenter.detachView();
    }
}
