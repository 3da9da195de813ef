/*
 * Collects user feedback text and sends it through MainActivityPresenter.uploadFeedback. The
 * presenter is injected via a MainComponent built on the app component. A submit click checks the
 * text length and the network state before calling the presenter, and shows a toast for each
 * outcome.
 */
package com.valvito.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvito.reader.R;
import com.valvito.reader.base.BaseActivity;
import com.valvito.reader.component.AppComponent;
import com.valvito.reader.component.DaggerMainComponent;
import com.valvito.reader.ui.presenter.MainActivityPresenter;
import com.valvito.reader.utils.AppUtils;
import com.valvito.reader.utils.ToastUtils;

import javax.inject.Inject;

/**
 * Feedback activity.
 */
public class FeedbackActivity extends BaseActivity{

    @Inject
    MainActivityPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Building the component and injecting here is what fills mPresenter. configViews' click
        // handler uses that field.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        if (null != mCommonToolbar) {
            mCommonToolbar.setTitle("反馈建议");
        }
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        final EditText feedback_txt = (EditText) findViewById(R.id.app_feedback_hint_txt_id);
        TextView submit_button = (TextView) findViewById(R.id.app_feedback_submit_button_id);
        submit_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = feedback_txt.getText().toString();
                // The length rule applies to trimmed text. For example, "  abc  " trims to 3
                // characters, so it gets the hint toast. Six non-blank characters pass.
                if (!TextUtils.isEmpty(content) && content.trim().length() >= 6) {
                    // 检查网络，如果没有网络，则不进行网络链接
                    ConnectivityManager connectivityManager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                    // Without an active, available network, nothing is sent and the activity stays
                    // open so the text is kept.
                    if(activeNetInfo != null && activeNetInfo.isAvailable()){
                        // The device name is what goes to the presenter as the feedback id.
                        String appId= AppUtils.getDeviceName();
                        mPresenter.uploadFeedback(appId,content);
                        // The success toast and finish follow the call directly, with no wait for
                        // an upload result.
                        ToastUtils.showToast(R.string.feedback_toast_success);
                        finish();
                    }else{
                        ToastUtils.showToast(R.string.feedback_toast_no_network);
                    }
                } else {
                    ToastUtils.showToast(R.string.feedback_hint_txt);
                }
            }
        });
    }
}
