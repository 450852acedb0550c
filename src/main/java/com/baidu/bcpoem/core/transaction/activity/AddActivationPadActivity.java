/*
 * Hosts one activation-code fragment at a time, chosen by the jump index passed in the intent.
 * Index 1, 2 and 3 open the add, renew and authorization fragments. Any other value, including a
 * missing extra, opens the guide fragment. The guide fragment gets this activity's handler, and
 * messages 256 and 512 swap in the add or renew fragment with backPressed set to false. In that
 * state the toolbar arrow and the hardware back key both return to the guide instead of leaving.
 * onDestroy drops pending messages and the handler.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.activity.BaseLayoutActivity;
import com.baidu.bcpoem.base.uibase.fragment.BaseFragment;
import com.baidu.bcpoem.core.transaction.fragment.ActivationPadContinueFragment;
import com.baidu.bcpoem.core.transaction.fragment.AddActivationPadFragment;
import com.baidu.bcpoem.core.transaction.fragment.AddAuthorizationPadFragment;
import com.baidu.bcpoem.core.transaction.fragment.GuideActivationCodeFragment;
import com.baidu.bcpoem.libcommon.sys.InputMethodUtil;
import com.baidu.bcpoem.libcommon.uiutil.handler.BaseOuterHandler;
import com.baidu.packagesdk.R;

public class AddActivationPadActivity extends BaseLayoutActivity implements BaseOuterHandler.IMsgCallback {
    /**
     * The default when the extra is missing. Any index other than 1, 2 or 3 also ends on the
     * guide.
     */
    public static final int JUMP_ACTIVATION_GUIDE = -1;

    public static final int JUMP_ACTIVATION_ADD_PAD = 1;

    public static final int JUMP_ACTIVATION_RENEW_PAD = 2;

    public static final int JUMP_ACTIVATION_AUTHORIZATION_PAD = 3;

    public static final String KEY_JUMP_INDEX = "key_jump_index";

    /**
     * The extra holding the instance code for the renew fragment. It is only read when the index
     * is JUMP_ACTIVATION_RENEW_PAD.
     */
    public static final String KEY_RENEW_PAD = "renewPadCode";

    @BindView(R.id.title)
    public TextView mTitleView;

    /**
     * Delivers messages to handleMessage through IMsgCallback. It is given to the guide fragment
     * and set to null in onDestroy.
     */
    public BaseOuterHandler<AddActivationPadActivity> messageHandler = new BaseOuterHandler<>(this);

    /**
     * True means back leaves the screen; false means back returns to the guide. Only handleMessage
     * sets it to false.
     */
    public boolean backPressed = true;

    /**
     * Kept so that returning to the guide reuses the same fragment instance.
     */
    public GuideActivationCodeFragment guideFragment;

    @Override
    public final int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar arrow follows the same rule as the hardware back key in onKeyDown, and it
        // also hides the soft keyboard.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backPressed) {
                    onBackPressed();
                } else {
                    switchFragment(AddActivationPadActivity.this, showGuideFragment());
                }
                InputMethodUtil.hideActivitySoftInput(AddActivationPadActivity.this);
            }
        });

        // A missing index yields JUMP_ACTIVATION_GUIDE, and renewPadCode may be null.
        int jumpIndex = getIntent().getIntExtra(KEY_JUMP_INDEX, JUMP_ACTIVATION_GUIDE);
        String renewPadCode = getIntent().getStringExtra(KEY_RENEW_PAD);
        if (jumpIndex == JUMP_ACTIVATION_ADD_PAD) {
            getTitleView().setText(getResources().getString(R.string.transaction_activation_code_pad_add));
            updateFragment(new AddActivationPadFragment());
            setBackPressed(true);
        } else if (jumpIndex == JUMP_ACTIVATION_RENEW_PAD) {
            getTitleView().setText(getResources().getString(R.string.transaction_activation_code_pad_continue));
            ActivationPadContinueFragment fragment = new ActivationPadContinueFragment();
            // The instance code is set on the fragment before it is shown. Only this intent path
            // passes a code.
            fragment.selectedInstanceCode = renewPadCode;
            updateFragment(fragment);
            setBackPressed(true);
        } else if (jumpIndex == JUMP_ACTIVATION_AUTHORIZATION_PAD) {
            getTitleView().setText(getResources().getString(R.string.transaction_authorization_code_pad_add));
            updateFragment(new AddAuthorizationPadFragment());
            setBackPressed(true);
        } else {
            setUpFragment(showGuideFragment());
        }
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * Resets the title, creates the guide fragment on first use and reattaches the handler. It
     * also sets backPressed to true so the next back leaves the screen. The caller must still show
     * the returned fragment.
     */
    public final BaseFragment showGuideFragment() {
        getTitleView().setText(getResources().getString(R.string.transaction_device_active));
        if (guideFragment == null) {
            guideFragment = new GuideActivationCodeFragment();
        }
        guideFragment.setMessageHandler(this.messageHandler);
        setBackPressed(true);
        return guideFragment;
    }

    public void setBackPressed(boolean backPressed) {
        this.backPressed = backPressed;
    }

    /**
     * For example, index JUMP_ACTIVATION_RENEW_PAD with a code opens the renew fragment for that
     * code, while index 5 opens the guide.
     */
    public static Intent getStartIntent(Context context, int index, String renewPadCode) {
        Intent intent = new Intent(context, AddActivationPadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_JUMP_INDEX, index);
        bundle.putString(KEY_RENEW_PAD, renewPadCode);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onBackPressed() {
        InputMethodUtil.hideActivitySoftInput(AddActivationPadActivity.this);
        // When the activity is already finishing, the default back handling is skipped.
        if (!isFinishing()) {
            super.onBackPressed();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // messages arrive through the handler given to the guide fragment
        switch (msg.what) {
            // The guide asked for the add fragment. backPressed becomes false, so back returns to
            // the guide.
            case 256:
                getTitleView().setText(getResources().getString(R.string.transaction_activation_code_pad_add));
                updateFragment(new AddActivationPadFragment());
                setBackPressed(false);
                break;
            case 512:
                getTitleView().setText(getResources().getString(R.string.transaction_activation_code_pad_continue));
                // Unlike the intent path, this renew fragment gets no selectedInstanceCode.
                updateFragment(new ActivationPadContinueFragment());
                setBackPressed(false);
                break;
        }
    }

    /**
     * Static helper used by the toolbar arrow's listener to swap the shown fragment.
     */
    public static void switchFragment(AddActivationPadActivity activity, Fragment fragment) {
        activity.updateFragment(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press acts; repeats while the key is held are ignored.
        // False is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (backPressed) {
                onBackPressed();
            } else {
                BaseFragment fragment = showGuideFragment();
                updateFragment(fragment);
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (messageHandler != null) {
            // Removes queued messages so none reach handleMessage after destroy.
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }
}
