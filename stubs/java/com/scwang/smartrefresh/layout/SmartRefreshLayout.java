/*
 * Library stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; the 2.x that Maven
 * Central serves moved to another package): a layout around one scrolling content view. Pulling the
 * content down at its top (refresh) or up at its end (load more) past a trigger height calls the
 * listener and holds the content there until finishRefresh()/finishLoadMore(); a RecyclerView content
 * scrolled to its end loads more on its own. No header or footer views: the moved content is the
 * sign of the state.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private static final int PULL_NONE = 0, PULL_DOWN = 1, PULL_UP = 2;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mNoMoreData = false;
    private int mState = IDLE;

    private final int mTouchSlop;
    private final float mTriggerHeight;
    private int mPull = PULL_NONE;
    private float mDownY;
    private ValueAnimator mOffsetAnimator;

    private final RecyclerView.OnScrollListener mListScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                loadMoreIfAtEnd();
            }
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener = this::loadMoreIfAtEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = 60 * context.getResources().getDisplayMetrics().density;
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != IDLE || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is not read here, and the refresh simply ends; in SmartRefreshLayout it
        // decides whether the header shows the refresh as succeeded or failed.
        if (mState == REFRESHING) {
            mState = IDLE;
            animateOffsetTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
            animateOffsetTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    // ---- states ----

    private boolean canLoadMore() {
        return mState == IDLE && mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null;
    }

    private void startRefresh() {
        mState = REFRESHING;
        animateOffsetTo(mTriggerHeight);
        // Told after the current call or touch event has returned.
        post(() -> {
            if (mState == REFRESHING && mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
    }

    private void startLoadMore(boolean pulled) {
        mState = LOADING;
        if (pulled) {
            animateOffsetTo(-mTriggerHeight);
        }
        post(() -> {
            if (mState == LOADING && mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        });
    }

    private void loadMoreIfAtEnd() {
        View content = getContent();
        if (content != null && canLoadMore() && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore(false);
        }
    }

    // ---- content and its offset ----

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void setOffset(float offset) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private float getOffset() {
        View content = getContent();
        return content == null ? 0 : content.getTranslationY();
    }

    private void animateOffsetTo(float target) {
        if (mOffsetAnimator != null) {
            mOffsetAnimator.cancel();
        }
        mOffsetAnimator = ValueAnimator.ofFloat(getOffset(), target);
        mOffsetAnimator.setDuration(250);
        mOffsetAnimator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        mOffsetAnimator.start();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == getContent() && child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(mListScrollListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!(getContent() instanceof RecyclerView)) {
            getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        if (mOffsetAnimator != null) {
            mOffsetAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---- measure and layout: each child fills the layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int maxWidth = 0, maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }
        int width = resolveSize(Math.max(maxWidth + horizontalPadding, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(maxHeight + verticalPadding, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, height - verticalPadding), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    // ---- pulling ----

    /** Starts a pull once the finger has moved past the slop where the content cannot scroll on. */
    private boolean startPullIfPossible(float dy) {
        View content = getContent();
        if (mState != IDLE || content == null) {
            return false;
        }
        if (dy > mTouchSlop && mEnableRefresh && mRefreshListener != null && !content.canScrollVertically(-1)) {
            mPull = PULL_DOWN;
        } else if (dy < -mTouchSlop && canLoadMore() && !content.canScrollVertically(1)) {
            mPull = PULL_UP;
        }
        return mPull != PULL_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == PULL_NONE) {
                    startPullIfPossible(ev.getY() - mDownY);
                }
                break;
            default:
                break;
        }
        return mPull != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mPull == PULL_NONE && !startPullIfPossible(dy)) {
                    return true;
                }
                // Half the finger's travel, never past the start the other way.
                float offset = dy / 2;
                setOffset(mPull == PULL_DOWN ? Math.max(0, offset) : Math.min(0, offset));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int pull = mPull;
                mPull = PULL_NONE;
                boolean farEnough = Math.abs(getOffset()) >= mTriggerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (pull == PULL_DOWN && farEnough) {
                    startRefresh();
                } else if (pull == PULL_UP && farEnough) {
                    startLoadMore(true);
                } else if (pull != PULL_NONE) {
                    animateOffsetTo(0);
                }
                return true;
            }
            default:
                return true;
        }
    }
}
