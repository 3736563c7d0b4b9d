/*
 * A ListView with a pull-to-refresh header and a load-more footer. In onTouchEvent, vertical drags
 * move refreshState between DONE, PULL_To_REFRESH, RELEASE_To_REFRESH and REFRESHING;
 * updateHeaderView draws each state on RefreshHeaderView, and the caller ends a refresh with
 * finishRefresh. When the last row comes into view, onScroll calls tryLoadMore, which shows the
 * footer and fires the footer callback until finishLoadMore hides it again. The header gesture
 * stays off until setonHeaderRefreshListener is called, and onInterceptTouchEvent leaves mostly
 * horizontal drags to child views.
 */
package com.hd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hd.callback.NotifyCallback;
import com.hd.callback.SimpleCallback;
import com.hd.util.PopupHelper;
import com.hd.util.TimeFormatter;
import com.xc.yiux.R;

/**
 * The list registers itself as its own scroll listener in initHeader, and a ListView has only one,
 * so a later setOnScrollListener by a caller replaces it and load-more stops firing.
 */
public class MyListView extends ListView implements OnScrollListener
{
    // header relative variables
    private NotifyCallback headerRefreshListener;
    /**
     * Created in init unless already present; its padding, arrow, progress bar, texts and
     * headerHeight are driven by updateHeaderView and onTouchEvent.
     */
    RefreshHeaderView headerView;
    /**
     * States of the header machine: refreshState holds one of them, and updateHeaderView draws it
     * after each change.
     */
    private static final int RELEASE_To_REFRESH = 0;
    private static final int PULL_To_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int DONE = 3;
    private static final int LOADING = 4;
    // the header moves by a third of the finger's drag distance
    private static final int RATIO = 3;
    /**
     * Starts as DONE in initHeader and stays REFRESHING from release until finishRefresh.
     */
    private int refreshState;
    /**
     * True once a gesture has begun while the header row is the first visible item; cleared on UP
     * and CANCEL unless a refresh is running.
     */
    private boolean pullStarted;
    /**
     * Y position the pull distance is measured from; each pull measures y - touchStartY against
     * it.
     */
    private int touchStartY;
    /**
     * Set on entering RELEASE_To_REFRESH, so a later drop back to PULL_To_REFRESH plays the
     * flip-down arrow animation once.
     */
    private boolean flipped;
    /**
     * Stays false until setonHeaderRefreshListener is called; while it is false, onTouchEvent
     * skips all header handling.
     */
    private boolean headerRefreshEnabled;

    // footer relative variables
    private LinearLayout footerView;
    /**
     * Measured height of the footer; a bottom padding of minus this much collapses the footer out
     * of sight.
     */
    private int footerHeight;
    private SimpleCallback footerRefreshListener;
    private LayoutInflater inflater;
    /**
     * Guards tryLoadMore so that reaching the bottom again cannot start a second load before
     * finishLoadMore.
     */
    private boolean footerLoading = false; // 上拉加载更多是否加载中
    public boolean loadMoreEnabled = true; // 是否可以上拉加载更多
    // header animation relative variables
    private RotateAnimation flipUpAnimation;
    private RotateAnimation flipDownAnimation;

    public int listMode = 1;

    public MyListView(Context context)
    {
        super(context);
        // Kept because updateHeaderView, finishRefresh and setAdapter load their strings through
        // it.
        this.context = context;
        init(context);
    }

    public MyListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * Inflates the footer, measures it before any layout pass so its height is known, then hides
     * it with negative padding. The footer is added as a non-selectable item.
     */
    private void initFooter(Context context)
    {
        inflater = LayoutInflater.from(context);
        footerView = (LinearLayout) inflater.inflate(R.layout.listview_foot, null);

        PopupHelper.measureView(footerView);

        footerHeight = footerView.getMeasuredHeight();
        footerView.getMeasuredWidth();
        // Example: a footer measured at 60 px gets a bottom padding of -60, leaving no visible
        // height until tryLoadMore resets it to 0.
        footerView.setPadding(0, 0, 0, 0 - footerHeight);

        footerView.invalidate();
        addFooterView(footerView, null, false);
    }

    /**
     * Builds the two arrow animations, both rotating about the arrow's centre: flip up runs from 0
     * to -180 degrees in 250 ms, and flip down runs from -180 to 0 in 200 ms. It then starts the
     * header in DONE with pulling disabled.
     */
    private void initHeader(Context context)
    {
        // Added before any banner from setWall, so this header is position 0 and firstVisibleItem
        // == 0 means it is at the top.
        addHeaderView(headerView, null, false);
        setOnScrollListener(this);
        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(250);
        // fillAfter keeps the arrow at its end angle after the animation finishes, until
        // clearAnimation resets it.
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(200);
        flipDownAnimation.setFillAfter(true);
        refreshState = DONE;
        headerRefreshEnabled = false;
    }

    /**
     * Only draws the current refreshState; callers must set refreshState first, and nothing here
     * changes state except clearing flipped.
     */
    private void updateHeaderView()
    {
        switch (refreshState)
        {
        case RELEASE_To_REFRESH: // arrow flipped up
            headerView.arrowImage.setVisibility(View.VISIBLE);
            headerView.progressBar.setVisibility(View.INVISIBLE);
            headerView.tipsText.setVisibility(View.VISIBLE);
            headerView.updateText.setVisibility(View.VISIBLE);
            headerView.arrowImage.clearAnimation();
            // Clearing first restarts the flip from its beginning even if an earlier animation is
            // still attached.
            headerView.arrowImage.startAnimation(flipUpAnimation);
            headerView.tipsText.setText(context.getString(R.string.release_to_refresh));
            break;

        case PULL_To_REFRESH: // pull down
            headerView.progressBar.setVisibility(View.INVISIBLE);
            headerView.tipsText.setVisibility(View.VISIBLE);
            headerView.updateText.setVisibility(View.VISIBLE);
            headerView.arrowImage.clearAnimation();
            headerView.arrowImage.setVisibility(View.VISIBLE);
            // The arrow is rotated back down only when coming back from RELEASE_To_REFRESH; coming
            // from DONE, it already points down.
            if (flipped)
            {
                flipped = false;
                headerView.arrowImage.clearAnimation();
                headerView.arrowImage.startAnimation(flipDownAnimation);
                headerView.tipsText.setText(context.getString(R.string.pull_to_refresh));
            }
            else
            {
                headerView.tipsText.setText(context.getString(R.string.pull_to_refresh));
            }
            break;

        case REFRESHING:
            // Reached on ACTION_UP from RELEASE_To_REFRESH, just before notifyHeaderRefresh.
            headerView.resetPadding();
            headerView.progressBar.setVisibility(View.VISIBLE);
            headerView.arrowImage.clearAnimation();
            headerView.arrowImage.setVisibility(View.INVISIBLE);
            headerView.tipsText.setText(context.getString(R.string.refreshing));
            headerView.updateText.setVisibility(View.VISIBLE);
            break;

        case DONE:
            // Reached from finishRefresh, a cancelled gesture, a release short of the threshold,
            // or dragging back above the start point.
            headerView.hideHeader();
            headerView.progressBar.setVisibility(View.INVISIBLE);
            headerView.arrowImage.clearAnimation();
            headerView.arrowImage.setImageResource(R.drawable.arrow_down);
            headerView.tipsText.setText(context.getString(R.string.pull_to_refresh));
            headerView.updateText.setVisibility(View.VISIBLE);
            break;

        default:
        }
    }

    /**
     * With no listener, the header stays in REFRESHING until finishRefresh is called.
     */
    private void notifyHeaderRefresh()
    {
        if (headerRefreshListener != null)
            headerRefreshListener.onNotify();
    }

    /**
     * Fires only when the last position is visible, no load is pending and loadMoreEnabled is
     * true. getCount includes the header and the footer: with 20 rows it is 22, so the check needs
     * position 21, the footer, to be visible.
     */
    void tryLoadMore()
    {
        if (getLastVisiblePosition() == getCount() - 1 && !footerLoading && loadMoreEnabled)
        {
            footerView.setPadding(0, 0, 0, 0); // 显示上拉的footerview
            // Set before the callback, so further scrolling during the load does nothing until
            // finishLoadMore.
            footerLoading = true;
            // 通知执行回调
            if (footerRefreshListener != null)
            {
                footerRefreshListener.onSimple();
            }
        }
    }

    /**
     * Absolute X and Y movement summed since ACTION_DOWN, plus the last touch point, so
     * onInterceptTouchEvent can tell horizontal drags from vertical ones.
     */
    float totalDeltaX;
    float totalDeltaY;
    float lastX;
    float lastY;

    /**
     * Called from both constructors; headerView is built only when none exists yet.
     */
    public void init(Context context)
    {
        if (headerView == null)
            headerView = new RefreshHeaderView(context);
        initHeader(context);
        initFooter(context);
    }

    /**
     * Ends a load started by tryLoadMore: collapses the footer again and clears footerLoading, so
     * the next time the bottom is reached a new load can start.
     */
    public void finishLoadMore()
    {
        footerView.setPadding(0, 0, 0, 0 - footerHeight);
        footerLoading = false;
    }

    /**
     * Ends a refresh: stamps the update time and returns the header to DONE, whose drawing calls
     * hideHeader.
     */
    public void finishRefresh()
    {
        refreshState = DONE;
        headerView.updateText.setText(context.getString(R.string.final_update_time) + TimeFormatter.getCurrentTime());
        updateHeaderView();
    }

    /**
     * Declines to intercept as soon as total horizontal movement exceeds total vertical movement;
     * otherwise ListView decides. Example: moves of (5,2) and then (4,3) give X 9 against Y 5, so
     * the list returns false.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
        // 当用户刚刚触摸的时候
        case MotionEvent.ACTION_DOWN:
        {
            totalDeltaX = 0.f;
            totalDeltaY = 0.f;
            lastX = ev.getX();
            lastY = ev.getY();
            break;
        }
        case MotionEvent.ACTION_MOVE:
        {
            // 分别获取用户触摸时的X,Y坐标
            final float x = ev.getX();
            final float y = ev.getY();
            // 计算用户X,Y坐标在屏幕上的偏移量
            totalDeltaX += Math.abs(x - lastX);
            totalDeltaY += Math.abs(y - lastY);
            lastX = x;
            lastY = y;
            if (totalDeltaX > totalDeltaY)
            {
                return false;
            }
            break;
        }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Updated by onScroll; only while it is 0 can a pull begin.
     */
    private int firstVisibleItem;

    @Override
    public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        this.firstVisibleItem = firstVisibleItem;
        // Requiring more items than are visible means a short list that shows everything never
        // loads more. Example: first 17, 5 visible, 22 total gives 17 + 5 = 22.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0
                && totalItemCount > visibleItemCount)
        {
            tryLoadMore();
        }
    }

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1)
	{
	}

	/**
	 * Pull distance is (y - touchStartY) / RATIO, compared with headerHeight. The event is always
	 * passed on to ListView afterwards, so normal scrolling continues during a pull.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (headerRefreshEnabled)
            switch (event.getAction())
            {
            case MotionEvent.ACTION_DOWN:
                {
                    if ((refreshState != REFRESHING) && (firstVisibleItem == 0))
                    {
                        if (!pullStarted)
                        {
                            pullStarted = true;
                            touchStartY = (int) event.getY();
                        }
                    }
                    break;
                }
            // A cancelled gesture abandons any partial pull and returns the header to DONE.
            case MotionEvent.ACTION_CANCEL:
                if (refreshState != REFRESHING)
                {
                    if (refreshState == PULL_To_REFRESH || refreshState == RELEASE_To_REFRESH)
                    {
                        refreshState = DONE;
                        updateHeaderView();
                    }
                    pullStarted = false;
                    flipped = false;
                }
                break;

            // On release, a short pull snaps back to DONE, while a pull past the threshold starts
            // the refresh and notifies the listener.
            case MotionEvent.ACTION_UP:
                if (refreshState != REFRESHING)
                {
                    if (refreshState != REFRESHING && refreshState != LOADING)
                    {
                        if (refreshState == DONE)
                        {
                        }

                        if (refreshState == PULL_To_REFRESH)
                        {
                            refreshState = DONE;
                            updateHeaderView();
                        }
                        if (refreshState == RELEASE_To_REFRESH)
                        {
                            refreshState = REFRESHING;
                            updateHeaderView();
                            notifyHeaderRefresh();
                        }
                    }
                    pullStarted = false;
                    flipped = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                {
                    int y = (int) event.getY();
                    if (refreshState != REFRESHING)
                    {
                        // A pull can start partway through a gesture, once the list has scrolled
                        // to its top; distance is then measured from that move.
                        if (!pullStarted && firstVisibleItem == 0)
                        {
                            pullStarted = true;
                            touchStartY = y;
                        }
                        if ((refreshState != REFRESHING) && pullStarted && refreshState != LOADING)
                        {
                            // pulled far enough, waiting for release
                            if (refreshState == RELEASE_To_REFRESH)
                            {
                                // Keeps the list pinned at its top while the header is being
                                // pulled.
                                setSelection(0);
                                // Example with headerHeight 60: a drag of 150 gives 50 < 60, so
                                // the state goes back to PULL_To_REFRESH; a drag of 0 or less goes
                                // to DONE.
                                if ((y - touchStartY) / RATIO < headerView.headerHeight && (y - touchStartY) > 0)
                                {
                                    refreshState = PULL_To_REFRESH;
                                    updateHeaderView();
                                }
                                else if (y - touchStartY <= 0)
                                {
                                    refreshState = DONE;
                                    updateHeaderView();
                                }
                            }
                            // pulling, not far enough yet
                            if (refreshState == PULL_To_REFRESH)
                            {
                                setSelection(0);
                                // Example with headerHeight 60: a drag of 180 gives 60 >= 60, so
                                // releasing now would refresh.
                                if ((y - touchStartY) / RATIO >= headerView.headerHeight)
                                {
                                    refreshState = RELEASE_To_REFRESH;
                                    flipped = true;
                                    updateHeaderView();
                                }
                                else if (y - touchStartY <= 0)
                                {
                                    refreshState = DONE;
                                    updateHeaderView();
                                }
                            }
                            // pull down to refresh
                            if (refreshState == DONE)
                            {
                                // Any downward drag from the start point begins a pull.
                                if (y - touchStartY > 0)
                                {
                                    refreshState = PULL_To_REFRESH;
                                    updateHeaderView();
                                }
                            }
                            // let the header follow the finger
                            if (refreshState == PULL_To_REFRESH)
                            {
                                // At zero drag the top padding is -headerHeight; with headerHeight
                                // 60, a drag of 90 gives -60 + 30 = -30, so half the header shows.
                                headerView.setPadding(0, -1 * headerView.headerHeight + (y - touchStartY) / RATIO, 0, 0);
                            }
                            if (refreshState == RELEASE_To_REFRESH)
                            {
                                // Same formula as above; past the threshold the padding turns
                                // positive, leaving a gap above the header.
                                headerView.setPadding(0, (y - touchStartY) / RATIO - headerView.headerHeight, 0, 0);
                            }
                        }
                    }
                    break;
                }

            }
        return super.onTouchEvent(event);
    }

    private Context context;
    /**
     * Banner added as an extra header after the refresh header.
     */
    BannerView wall;

    /**
     * Takes a BaseAdapter, so it overloads rather than overrides ListView.setAdapter(ListAdapter);
     * only calls typed with BaseAdapter stamp the time here.
     */
    public void setAdapter(BaseAdapter adapter)
    {
        headerView.updateText.setText(context.getString(R.string.final_update_time) + TimeFormatter.getCurrentTime());
        super.setAdapter(adapter);
    }
    
    public void setWall(BannerView wall)
    {
        this.wall = wall;
        addHeaderView(wall);
    }

    public void setonFooterRefreshListener(SimpleCallback c)
    {
        footerRefreshListener = c;
    }

    /**
     * Setting a listener is what turns the pull-to-refresh gesture on.
     */
    public void setonHeaderRefreshListener(NotifyCallback c)
    {
        headerRefreshListener = c;
        headerRefreshEnabled = true;
    }
}
