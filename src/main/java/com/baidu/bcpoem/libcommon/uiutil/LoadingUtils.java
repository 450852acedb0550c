/*
 * Switches a screen between a loading panel and its content, keeping the loading panel up for at
 * least minLoadTime milliseconds. starLoad shows the spinner and hint and starts a pool task that
 * sleeps for minLoadTime. If the sleep is already over, successLoad reveals the content right
 * away. Otherwise it leaves a flag, and the task turns that flag into a message to handler, which
 * reveals the content and calls onSuccess. The two flags are changed under the instance lock, so
 * successLoad and the end of the sleep cannot interleave. failureLoad shows an error with the
 * refresh button, and stopLoad cancels a pending reveal.
 */
package com.baidu.bcpoem.libcommon.uiutil;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.bcpoem.libcommon.RFThreadPool;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;

public abstract class LoadingUtils {
    private String mTextHint;
    /**
     * Static, so a change affects every instance. The default is 800 ms.
     */
    public static long minLoadTime = 800;

    // 这里是否执行过睡眠时间
    private volatile boolean mSleepTime = false;
    // 这里请求数据是否成功
    private volatile boolean mSuccessLoad = false;
    //加载布局
    private View mLoadLayout;
    //内容布局
    private View mContentLayout;
    //提示文字
    private TextView mTextHintView;
    //加载动画
    private AVLoadingIndicatorView mAvi;
    //重新加载按钮
    private TextView mBtnRefresh;
    // 页数的
    private TextView mPagesNumberView;

    private Thread thread;


    /**
     * 执行完成消息
     */
    public int SUCCESS = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object. Instances
     * must therefore be created on the main thread for the view changes below to run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reached only from the pool task, when successLoad came before the minimum time had
            // passed.
            if (msg.what == 1) {
                if (mContentLayout!=null){
                    mContentLayout.setVisibility(View.VISIBLE);
                }
                mLoadLayout.setVisibility(View.GONE);
                if (mBtnRefresh != null) {
                    mBtnRefresh.setVisibility(View.GONE);
                }
                onSuccess();
            }
        }
    };

    /**
     * 构造方法
     *
     * @param loadLayout
     */
    public LoadingUtils(final View loadLayout
            , final View contentLayout
            , final TextView textHintView
            , final AVLoadingIndicatorView avi
            , TextView btnRefresh  ) {
        mLoadLayout = loadLayout;
        mContentLayout = contentLayout;
        mTextHintView = textHintView;
        mAvi = avi;
        mBtnRefresh = btnRefresh;
    }
    /**
     * 构造方法
     *
     * @param loadLayout
     */
    public LoadingUtils(final View loadLayout
            , final View contentLayout
            , final TextView textHintView
            , final AVLoadingIndicatorView avi
            , TextView btnRefresh, TextView pages_number) {
        mLoadLayout = loadLayout;
        mContentLayout = contentLayout;
        mTextHintView = textHintView;
        mAvi = avi;
        mBtnRefresh = btnRefresh;
        mPagesNumberView = pages_number;
    }


    /**
     * 构造方法
     *
     * @param loadLayout
     */
    public LoadingUtils(final View loadLayout
            , final View contentLayout
            , final TextView textHintView
            , final AVLoadingIndicatorView avi
            , String  textHintstr   ) {
        mLoadLayout = loadLayout;
        mContentLayout = contentLayout;
        mTextHintView = textHintView;
        mAvi = avi;
        mTextHint = textHintstr;
    }


    /**
     * 开始加载
     */
    public void starLoad() {
        // Resets both flags for the new loading cycle.
        mSleepTime = false;
        mSuccessLoad = false;
        mAvi.setIndicator("BallPulseIndicator");
        RFThreadPool.runInPool(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, if the load finishes after 300 ms, successLoad only sets the
                    // flag and this task posts the message at 800 ms. If it finishes after 1,200
                    // ms, successLoad reveals the content itself.
                    Thread.sleep(minLoadTime);
                    synchronized (LoadingUtils.this) {
                        mSleepTime = true;
                        if (mSuccessLoad == true) {
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                message.what = SUCCESS;
                                handler.sendEmptyMessage(message.what);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }

            }
        });

        if (mAvi != null) {
            mAvi.setVisibility(View.VISIBLE);
        }

        mTextHintView.setVisibility(View.VISIBLE);
        if(mContentLayout != null)
            mContentLayout.setVisibility(View.GONE);
        if (mLoadLayout != null)
            mLoadLayout.setVisibility(View.VISIBLE);

        if (mBtnRefresh != null) {
            mBtnRefresh.setVisibility(View.GONE);
        }
        if (mPagesNumberView != null) {
            mPagesNumberView.setVisibility(View.GONE);
        }

        // Uses the hint from the String constructor, or the default loading text when none was
        // given.
        if (TextUtils.isEmpty(mTextHint)) {
            mTextHintView.setText("正在加载...");
        } else {
            mTextHintView.setText(mTextHint);
        }

        if (mTextHintView != null) {
            mTextHintView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mTextHint)) {
                mTextHintView.setText("正在加载...");
            } else {
                mTextHintView.setText(mTextHint);
            }
        }
    }

    /**
     * 开始加载
     */
    public void starLoad( String text) {
        // Same flow as starLoad(), but the passed text replaces the stored hint. mLoadLayout, mAvi
        // and mTextHintView are used without null checks here, so they must be non-null.
        mSleepTime = false;
        mSuccessLoad = false;
        mAvi.setIndicator("BallPulseIndicator");
        RFThreadPool.runInPool(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(minLoadTime);
                    synchronized (LoadingUtils.this) {
                        mSleepTime = true;
                        if (mSuccessLoad == true) {
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                message.what = SUCCESS;
                                handler.sendEmptyMessage(message.what);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }

            }
        });

        if (mContentLayout != null) {
            mContentLayout.setVisibility(View.GONE);
        }
        mLoadLayout.setVisibility(View.VISIBLE);
        if (mBtnRefresh != null) {
            mBtnRefresh.setVisibility(View.GONE);
        }
        if (mPagesNumberView != null) {
            mPagesNumberView.setVisibility(View.GONE);
        }
        mAvi.setVisibility(View.VISIBLE);
        mTextHintView.setVisibility(View.VISIBLE);
        mTextHintView.setText(text);
    }


    /**
     * 结束加载
     */
    public void successLoad() {
        //如果已经超出睡眠时间那就直接加载成功，反之，如果没有超出时间则记录为true等睡眠完毕在显示加载成功的界面
        synchronized (this) {
            // The sleep is already over, so the views change on the calling thread and successLoad
            // must run on the main thread. The flag is cleared after onSuccess.
            if (mSleepTime) {
                mLoadLayout.setVisibility(View.GONE);
                if (mContentLayout != null) {
                    mContentLayout.setVisibility(View.VISIBLE);
                }
                onSuccess();
                mSuccessLoad = false;
            } else {
                // The sleep is still running, and the pool task will post the message when it
                // ends.
                mSuccessLoad = true;
            }
        }

    }

    /**
     * 失败请求数据时调用
     *
     * @param str
     */
    public void failureLoad(String str) {
        // INVISIBLE hides the spinner while keeping its space. The error text and the refresh
        // button, if there is one, are shown instead.
        if(mContentLayout != null)
            mContentLayout.setVisibility(View.GONE);
        mLoadLayout.setVisibility(View.VISIBLE);
        mAvi.setVisibility(View.INVISIBLE);
        mTextHintView.setText(str);

        if (mBtnRefresh != null) {
            mBtnRefresh.setVisibility(View.VISIBLE);
        }
        if (mPagesNumberView != null) {
            mPagesNumberView.setVisibility(View.GONE);
        }
    }

    /**
     * 停止时调用方法
     */
    public void stopLoad() {
        // Clears queued messages, and the pending success so a sleep still running on the pool
        // does not post once it ends.
        synchronized (this) {
            mSuccessLoad = false;
        }
        if (handler != null) {
            // 清除所有消息
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 自定义请求成功所要实现的方法
     */
    public abstract void onSuccess();

}
