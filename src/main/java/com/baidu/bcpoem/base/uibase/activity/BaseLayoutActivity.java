/*
 * Layout layer over BaseActivity: by default it uses a shared activity layout whose
 * fragmentContainer receives either a main view inflated from getMainViewLayoutId or fragments
 * placed through FragmentUtil. addMainView runs from BaseActivity.onCreate after the content view
 * is set, and can stack a hidden loading overlay on top that showLoading and stopLoading toggle.
 * Toolbar helpers fill a title, wire the back button to onBackPressed and reveal right-side
 * actions found by id.
 */
package com.baidu.bcpoem.base.uibase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.packagesdk.R;

import androidx.annotation.IdRes;

public abstract class BaseLayoutActivity extends BaseActivity {

    public FrameLayout fragmentContainer;

    private TextView mLoadTv;

    private RelativeLayout mLoadLayout;

    /**
     * Added after the main view so it draws above it, and starts hidden; when no overlay is added,
     * showLoading and stopLoading do nothing.
     */
    private void addLoadingLayout() {
        View loadingView = LayoutInflater.from(mContext).inflate(R.layout.base_layout_loading, fragmentContainer, false);
        if (loadingView == null) {
            return;
        }
        fragmentContainer.addView(loadingView);
        mLoadLayout = (RelativeLayout) loadingView.findViewById(R.id.base_load_layout);
        if (null != mLoadLayout) {
            mLoadLayout.setVisibility(View.GONE);
        }
        mLoadTv = loadingView.findViewById(R.id.base_load_text_hint);
        AVLoadingIndicatorView loadingIndicatorView = loadingView.findViewById(R.id.base_load_gif_view);
        if (null != loadingIndicatorView) {
            try {
                // Errors as well as exceptions from setting the indicator are caught, so a failure
                // here does not stop activity creation.
                loadingIndicatorView.setIndicator("BallPulseIndicator");
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error er) {
                er.printStackTrace();
            }
        }
    }

    @Override
    public final void addMainView() {
        fragmentContainer = findViewById(R.id.fragmentContainer);
        // The content layout must contain fragmentContainer; with a zero main layout id its
        // existing children are kept and no loading overlay is added.
        if (getMainViewLayoutId() == 0) {
            return;
        }
        // Inflating against the container without attaching gives the view the container's layout
        // params; removeAllViews then makes it the only child.
        View view = LayoutInflater.from(mContext).inflate(getMainViewLayoutId(), fragmentContainer, false);
        fragmentContainer.removeAllViews();
        fragmentContainer.addView(view);
        if (isNeedLoadingLayout()) {
            addLoadingLayout();
        }
    }

    public int getMainViewLayoutId() {
        return 0;
    }

    public int getContentLayoutId() {
        // Returning true from useCustomLayout yields 0, which makes BaseActivity skip
        // setContentView and addMainView.
        if (!useCustomLayout()) {
            return R.layout.base_activity_layout;
        }
        return 0;
    }

    public boolean isNeedLoadingLayout() {
        return false;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setUpFragment(Fragment fragment) {
        FragmentUtil.setupActivityFragment(this, R.id.fragmentContainer, fragment);
    }

    public void setUpToolBar(@IdRes int textViewId, String textValue) {
        // The new style makes the toolbar translucent and hides its title divider line.
        if(useNewStyleToolbar()){
            RelativeLayout linearLayout = findViewById(R.id.toolbar);
            if(linearLayout != null){
                linearLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.base_translucent));
            }
            ImageView imageView = findViewById(R.id.base_toolbar_title_line);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }

        TextView textView = findViewById(textViewId);
        // A null or empty title leaves the text already in the layout.
        if (textView != null && !TextUtils.isEmpty(textValue)) {
            textView.setText(textValue);
        }
        View backView = findViewById(R.id.back);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back goes through onBackPressed, so an open keyboard is hidden instead of
                    // the activity finishing.
                    if(!isFinishing()){
                        onBackPressed();
                    }
                }
            });
        }
    }

    public boolean useNewStyleToolbar(){
        return false;
    }

    public void setUpToolBarRightClick(@IdRes int rightOperationId, View.OnClickListener rightOperationClickListener) {
        // No null check here: the id must exist in the current layout.
        View rightOpBtn = findViewById(rightOperationId);
        rightOpBtn.setVisibility(View.VISIBLE);
        rightOpBtn.setOnClickListener(rightOperationClickListener);
    }

    public void setUpToolBarRightText(@IdRes int rightOperationId, String rightOperatiorText) {
        TextView tvRightOp = (TextView) findViewById(rightOperationId);
        tvRightOp.setText(rightOperatiorText);
        tvRightOp.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        showLoading("");
    }

    public void stopLoading() {
        if (null != mLoadLayout) {
            mLoadLayout.setVisibility(View.GONE);
        }
    }

    public boolean useCustomLayout() {
        return false;
    }

    public void updateFragment(Fragment fragment) {
        FragmentUtil.updateActivityFragment(this, R.id.fragmentContainer, fragment);
    }

    /**
     * A null tip keeps the previous text, while showLoading() passes an empty string and so clears
     * it.
     */
    public void showLoading(String loadTips) {
        if (null != loadTips) {
            if (null != mLoadTv) {
                mLoadTv.setText(loadTips);
            }
        }
        if (null != mLoadLayout) {
            mLoadLayout.setVisibility(View.VISIBLE);
        }
    }

}
