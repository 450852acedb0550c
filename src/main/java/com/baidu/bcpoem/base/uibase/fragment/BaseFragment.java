/*
 * Base fragment that inflates the layout named by getContentLayoutId, binds ButterKnife fields to
 * it and hands it to inflateView for subclass set-up. The binding is released in onDestroyView.
 * The owning activity is cached in onCreate for the launch helpers. Result and finish helpers act
 * on the activity only while it is neither finishing nor destroyed. A flag records whether
 * onDestroy has run.
 */
package com.baidu.bcpoem.base.uibase.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public abstract class BaseFragment extends Fragment {

    protected View mRootView;
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Set to false in onCreate and to true in onDestroy, so subclasses can tell whether the
     * fragment has already been destroyed.
     */
    protected boolean isDestroyed;

    private Unbinder mUnbinder;

    public abstract int getContentLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached at creation; mContext is only set when an activity is present.
        mActivity = getActivity();
        if (mActivity != null) {
            mContext = getActivity();
        }
        isDestroyed = false;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters on the layout's root element are not
        // applied from the XML.
        mRootView = inflater.inflate(getContentLayoutId(), null);
        // Binding comes before inflateView so subclasses find their @BindView fields already
        // filled.
        mUnbinder = ButterKnife.bind(this, mRootView);
        inflateView(mRootView);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; unbinding the same binding twice throws.
        mUnbinder.unbind();
    }

    public abstract void inflateView(View rootView);

    public void setActivityResult(int resultCode){
        setActivityResult(resultCode,null);
    }

    /**
     * Does nothing when there is no activity, or when the activity is finishing or destroyed.
     */
    public void setActivityResult(int resultCode,Intent data){
        if ((getActivity() !=  null) && !getActivity().isFinishing()){
            if (getActivity().isDestroyed()){
                return;
            }
            getActivity().setResult(resultCode,data);
        }
    }

    public void finishActivity(){
        if ((getActivity() !=  null) && !getActivity().isFinishing()){
            if (getActivity().isDestroyed()){
                return;
            }
            getActivity().finish();
        }
    }

    public void launchActivity(Intent intent) {
        // Uses the activity cached in onCreate rather than calling getActivity at launch time.
        ContextCompat.startActivity(mActivity,intent,null);
    }

    public void launchActivity(Intent intent, View view) {
        // The shared-element transition matches views by transition name, which is read here from
        // the given view.
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, ViewCompat.getTransitionName(view)).toBundle());
    }

    public void launchActivityForResult(Intent intent, int requestCode) {
        ActivityCompat.startActivityForResult(mActivity,intent, requestCode,null);
    }

    public void openDialog(BaseFragment baseFragment, BaseDialog dialog,Bundle bundle){
         FragmentUtil.openDialog(baseFragment,dialog,bundle);
    }

}
