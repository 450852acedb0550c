/*
 * Stand-in for XRefreshView (com.andview.refreshview), a pull-to-refresh library that no
 * registry here serves: a vertical layout that shows its header while refreshing, refreshes on a
 * pull down from the top of its content, and asks for more on reaching (or, without auto load
 * more, pulling up at) the end of its content. Only the members the app calls.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class XRefreshView extends LinearLayout {

    private View headerView;
    private XRefreshViewListener listener;
    private int pinnedTime;
    private boolean pullLoadEnable;
    private boolean autoLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean disallowIntercept;
    private float downY;
    private final int touchSlop;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCustomHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /**
     * How long the header stays after a refresh ends, in ms.
     */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    /**
     * Ignored in this stub, while XRefreshView uses this flag to let horizontal swipes reach a
     * child such as a ViewPager.
     */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
    }

    /**
     * Ignored in this stub, so no footer is hidden when loading completes, unlike XRefreshView.
     */
    public void setHideFooterWhenComplete(boolean hide) {
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        RecyclerView content = content();
        if (enable && content != null) {
            content.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (autoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            post(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        }
    }

    public void startRefresh() {
        refresh(false);
    }

    public void stopRefresh() {
        stopRefresh(true);
    }

    /**
     * success is ignored here and the header only hides after pinnedTime, whereas XRefreshView
     * passes it on so the header can show a finished state for success or failure.
     */
    public void stopRefresh(boolean success) {
        refreshing = false;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && headerView != null) {
                    headerView.setVisibility(GONE);
                }
            }
        }, pinnedTime);
    }

    /**
     * Only clears the flag in this stub, while XRefreshView also moves its footer to a finished
     * state.
     */
    public void stopLoadMore() {
        loadingMore = false;
    }

    /**
     * While true, a child keeps the gestures: no pull is taken from it.
     */
    public void disallowInterceptTouchEvent(boolean disallow) {
        disallowIntercept = disallow;
    }

    private void refresh(boolean isPullDown) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onRefresh(isPullDown);
        }
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    private RecyclerView content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) getChildAt(i);
            }
        }
        return null;
    }

    private View contentView() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (disallowIntercept) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        View content = contentView();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null
                && ((dy > touchSlop && !content.canScrollVertically(-1))
                || (dy < -touchSlop && pullLoadEnable && !content.canScrollVertically(1)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop) {
                refresh(true);
            } else if (dy < -touchSlop) {
                startLoadMore();
            }
        }
        return true;
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
