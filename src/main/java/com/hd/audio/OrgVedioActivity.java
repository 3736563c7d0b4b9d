/*
 * Plays one video, whose AnchorItem comes from the intent extra "ext_normal", and shows its like
 * count, comment count, title, a paged comment list and a comment or reply input. onCreate binds
 * the views, sizes the player to a 4:3 box, enables the orientation listener and requests the
 * video detail. A successful detail sets the video URI, starts playback with a one-second timer
 * task and loads comment page 1. pageIndex and pageSize drive paging, and pageIndex goes back to 1
 * after a comment is posted. savedPosition and wasPlayingOnPause carry the play position across
 * play/pause clicks and pause/resume, and onConfigurationChanged switches fullscreen flags between
 * landscape and portrait.
 */
package com.hd.audio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.b.event.Result;
import com.hd.adapter.FaceAdapter;
import com.hd.adapter.ReviewAdapter;
import com.hd.api.VideoApi;
import com.hd.chat.EmojiTextHelper;
import com.hd.chat.JsonUtils;
import com.hd.chat.ResponseChecker;
import com.hd.common.Logger;
import com.hd.manager.ResourceCache;
import com.hd.model.AnchorItem;
import com.hd.model.ApiResult;
import com.hd.model.CommentInfo;
import com.hd.model.FaceItem;
import com.hd.model.UserInfo2;
import com.hd.model.VideoDetail;
import com.hd.util.AppUtils;
import com.hd.util.KeyboardUtils;
import com.hd.util.OrientationListener;
import com.hd.util.PopupHelper;
import com.hd.util.ScreenUtil;
import com.hd.util.StringUtil;
import com.hd.view.MarqueeTextView;
import com.hd.view.MyListView;
import com.hd.view.ReportPopup;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.sso.UMSsoHandler;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;

public class OrgVedioActivity extends BaseActivity {

    public VideoView videoView;
    CheckedTextView praiseView;
    CheckedTextView reviewCountView;
    SeekBar loadingSeekBar;
    SeekBar playerSeekBar;
    AnchorItem videoInfo;
    RelativeLayout videoLayout, titleLayout;
    LinearLayout playControlLayout, reviewLayout;
    OrientationListener orientationHelper;
    Timer progressTimer, durationTimer;
    ImageView videoStateIcon, controlButton;
    ImageView lockScreenButton;
    ImageView fullScreenButton;
    MarqueeTextView titleView2;
    TextView totalDurationText;
    TextView curDurationText;
    EditText reviewEdit;
    TextView reviewEmptyText;
    MyListView reviewList;
    ReviewAdapter commentAdapter;
    GridView faceGridView;
    VideoDetail videoDetail;
    boolean isLoading = false;
    /**
     * onResume skips its resume logic while this is true, because the first resume follows
     * onCreate and playback is started by showVideoDetail.
     */
    boolean isFirstResume = true;
    /**
     * Position in milliseconds from VideoView.getCurrentPosition, written by togglePlayPause and
     * onPause and sought back to when playback restarts.
     */
    int savedPosition = 0;
    boolean wasPlayingOnPause = false;
    /**
     * Holds CommentInfo items for every loaded page, in order; onCommentsLoaded clears it whenever
     * page 1 comes back.
     */
    ArrayList commentList = new ArrayList();
    /**
     * Also the end-of-list test: a page shorter than this turns load-more off.
     */
    int pageSize = 16;
    //多次请求同一个页面时,下一个页面的索引
    int pageIndex = 1;
    boolean isPlaying = true;
    /**
     * Makes onWindowFocusChanged attach the completion and error listeners only once, on the first
     * focus gain.
     */
    boolean needsListenerSetup = true;

    int pendingValue = 0;
    boolean isSending = false;
    private ReportPopup reportPopup;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen from dimming while the video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Lets the orientation follow the device sensor; orientationHelper and the lock button
        // decide when it changes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        setContentView(R.layout.activity_orgvedio);
        // Must not be null, because loadVideoDetail, loadComments, praise and comment requests all
        // read videoInfo.id.
        videoInfo = (AnchorItem) getIntent().getSerializableExtra("ext_normal");
        //绑定视图
        bindViews();
        //更新视频大小
        updateVideoSize();
        //初始化屏幕方向管理类
        initOrientationLock();
        //加载视频详情信息
        loadVideoDetail();
    }

    void initOrientationLock() {
        orientationHelper = new OrientationListener(this);
        orientationHelper.enable();
    }

    /**
     * 获取视频详情
     */
    private void loadVideoDetail() {
        // The loading indicator stays up until onVideoDetailLoaded hides it, on both success and
        // failure.
        showLoading(R.string.promt_loading, false, null);
        // Needs a current user object, since its uid goes into the request.
        VideoApi.getVideoDetails(MvApplication.getInstance().getCurrentUser().uid, videoInfo.id, new VideoResultCallback(this));
    }

    /**
     * 绑定界面视图
     */
    private void bindViews() {
        loadingSeekBar = (SeekBar) findViewById(R.id.loading_seek_bar);
        playerSeekBar = (SeekBar) findViewById(R.id.player_seekbar);
        videoView = (VideoView) findViewById(R.id.vedio_view);
        videoLayout = (RelativeLayout) findViewById(R.id.video_layout);
        playControlLayout = (LinearLayout) findViewById(R.id.play_control_layout);
        reviewLayout = (LinearLayout) findViewById(R.id.review_layout);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        videoStateIcon = (ImageView) findViewById(R.id.video_state);
        totalDurationText = (TextView) findViewById(R.id.total_duration);
        curDurationText = (TextView) findViewById(R.id.cur_duration);
        reviewEdit = (EditText) findViewById(R.id.review_edit);
        reviewEmptyText = (TextView) findViewById(R.id.review_no_data_tv);
        reviewList = (MyListView) findViewById(R.id.review_list);
        faceGridView = (GridView) findViewById(R.id.face_gridview);
        praiseView = (CheckedTextView) findViewById(R.id.praise);
        reviewCountView = (CheckedTextView) findViewById(R.id.review);
        titleView2 = (MarqueeTextView) findViewById(R.id.tv_title);
        controlButton = (ImageView) findViewById(R.id.vedio_control);
        lockScreenButton = (ImageView) findViewById(R.id.lock_screen);
        fullScreenButton = (ImageView) findViewById(R.id.full_screen);
        // Each listener gets this activity so it can reach the fields and methods here.
        playerSeekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));
        videoLayout.setOnTouchListener(new VideoTouchListener(this));
        reviewList.setonFooterRefreshListener(new VideoCallback(this));
        initFaceGrid();
    }

    void initFaceGrid() {
        FaceAdapter adapter = new FaceAdapter(this, ResourceCache.getInstance().getFaceList());
        faceGridView.setAdapter(adapter);
    }

    void toggleTitleLayout() {
        if (titleLayout.getVisibility() == View.VISIBLE) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    void toggleControlLayout() {
        if (playControlLayout.getVisibility() == View.VISIBLE) {
            playControlLayout.setVisibility(View.GONE);
        } else {
            playControlLayout.setVisibility(View.VISIBLE);
        }
    }

    void hideReviewInput() {
        reviewLayout.setVisibility(View.GONE);
        // Clears only the text; the reply tag stays on reviewEdit, which the send path reads after
        // calling this.
        reviewEdit.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(reviewLayout.getWindowToken(), 0);
        }
    }

    /**
     * Handles the detail response in two steps: the transport result code first, then the server's
     * own success flag; either failing shows the same load-fail toast.
     */
    void onVideoDetailLoaded(Result result) {
        hideLoading();
        if (ResponseChecker.isSuccessCode(result)) {
            ApiResult res = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(res)) {
                videoDetail = new VideoDetail(JsonUtils.getDataObject(res.getData()));
                showVideoDetail();
                // Comments are requested only after the detail succeeded, so a failed detail
                // leaves the comment list empty.
                loadComments();
            } else {
                showToastRes(R.string.promt_load_fail);
            }
        } else {
            showToastRes(R.string.promt_load_fail);
        }
    }

    private void loadComments() {
        VideoApi.getVideoComments(videoInfo.id, pageIndex, pageSize, new VideoStatusCallback(this));
    }

    private void showVideoDetail() {
        Logger.logWarn("playUril", "url:" + videoDetail.url);
        videoView.setVideoURI(Uri.parse(videoDetail.url));
        // isLike 0 means not liked; every other value shows the praise view as checked.
        if (videoDetail.isLike == 0) {
            praiseView.setChecked(false);
        } else {
            praiseView.setChecked(true);
        }
        
        // Adding to "" turns the int into text, so setText(CharSequence) is called and not
        // setText(int), which would read the number as a resource id.
        praiseView.setText("" + videoDetail.like);
        reviewCountView.setText("" + videoDetail.commentCount);
        titleView2.setText("" + videoDetail.name);
        // Playback starts straight after the URI is set, which also starts the one-second timer.
        startPlayback();
    }

    /**
     * pageIndex still holds the page just requested, because it is raised only after a non-empty
     * successful page.
     */
    void onCommentsLoaded(Result result) {
        if (pageIndex > 1) {
            // Ends the footer loading state for footer loads (page 2 and later).
            reviewList.finishLoadMore();
        }
        if (pageIndex == 1) {
            // Clearing before the result is checked means a reload of page 1, such as after
            // posting, replaces the list even if the request failed.
            commentList.clear();
        }

        if (ResponseChecker.isSuccessCode(result)) {
            ApiResult response = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(response)) {
                JSONArray jsonArray = JsonUtils.getDataArray(response.getData());
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CommentInfo comment = new CommentInfo(JsonUtils.getJsonObjectAt(jsonArray, i));
                        commentList.add(comment);
                    }
                    reviewEmptyText.setVisibility(View.GONE);
                    // The adapter is rebuilt over the whole list on every page rather than
                    // notified of new items.
                    commentAdapter = new ReviewAdapter(this, commentList);
                    reviewList.setAdapter(commentAdapter);
                    pageIndex++;
                    // With pageSize 16, a page of 10 comments turns load-more off; a full page of
                    // 16 leaves it on, and an empty next page only finishes the footer load.
                    if (jsonArray.length() < pageSize) {
                        reviewList.loadMoreEnabled = false;
                    }
                } else if (pageIndex == 1) {
                    reviewEmptyText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void togglePlayPause() {
        if (videoView.isPlaying()) {
            // The position is saved before pausing so the else branch can seek back to it.
            savedPosition = videoView.getCurrentPosition();
            controlButton.setImageResource(R.drawable.ic_play_control_play);
            videoView.pause();
            videoStateIcon.setVisibility(View.VISIBLE);
            isPlaying = false;
        } else {
            controlButton.setImageResource(R.drawable.ic_play_control_pause);
            // Seeks to savedPosition before start, which also restores the spot saved by onPause.
            videoView.seekTo(savedPosition);
            videoView.start();
            videoStateIcon.setVisibility(View.GONE);
            isPlaying = true;
        }
    }

    private void praiseVideo() {
        UserInfo2 account = MvApplication.getInstance().getCurrentUser();
        // Liking needs a logged-in account with an auth key; otherwise only a toast is shown.
        if (!account.hasAuthKey()) {
            showToastRes(R.string.promt_not_login);
        } else {
            VideoApi.likeVideo(videoInfo.id, account.uid, account.authKey, new CommentCallback2(this));
        }
    }

    final void onPraiseResult(Result result) {
        if (ResponseChecker.isSuccessCode(result)) {
            ApiResult response = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(response)) {
                // The new total like count comes from the "nums" field of the response data, and
                // falls back to 0 when the field is missing.
                int max = JsonUtils.optInt(response.getData(), "nums", 0);
                // The checked state is inverted locally, while the count text takes the server
                // value.
                praiseView.setChecked(!praiseView.isChecked());
                praiseView.setText("" + max);
            } else {
                showToast(response.desc);
            }
        } else {
            showToastRes(R.string.promt_room_operate_error);
        }
    }

    private void toggleFaceGrid() {
        // Hiding the grid brings the keyboard back and refocuses the input; showing it hides the
        // keyboard so the grid takes its place.
        if (faceGridView.getVisibility() == View.VISIBLE) {
            faceGridView.setVisibility(View.GONE);
            AppUtils.showKeyboard(this);
            reviewEdit.requestFocus();
        } else {
            KeyboardUtils.hideKeyboardForView(this, reviewEdit);
            faceGridView.setVisibility(View.VISIBLE);
        }
    }

    void startPlayback() {
        videoView.start();
        startDurationTimer();
    }

    /**
     * Reuses an existing Timer, and every call adds another one-second task to it, so two calls
     * without a stop run two tasks side by side.
     */
    void startDurationTimer() {
        if (durationTimer == null) {
            durationTimer = new Timer();
        }
        durationTimer.schedule(new VideoProgressTask(this), 0, 1000);
    }

    void startProgressTimer() {
        // The null check keeps at most one progress timer, which runs its task every 100 ms.
        if (progressTimer == null) {
            setViewVisibility(loadingSeekBar, View.VISIBLE);
            progressTimer = new Timer();
            progressTimer.schedule(new ProgressBarTask(this), 0, 100);
        }
    }

    void stopProgressTimer() {
        // The loading bar is hidden even when no timer is running.
        setViewVisibility(loadingSeekBar, View.GONE);
        if (progressTimer != null) {
            progressTimer.cancel();
            // Setting the field to null lets startProgressTimer build a new Timer, since a
            // cancelled java.util.Timer cannot schedule more tasks.
            progressTimer = null;
        }
    }

    void stopDurationTimer() {
        if (durationTimer != null) {
            durationTimer.cancel();
            // Nulling after cancel makes the next startDurationTimer create a fresh Timer rather
            // than schedule on the cancelled one, which would throw IllegalStateException.
            durationTimer = null;
        }
    }

    void stopTimers() {
        stopDurationTimer();
        stopProgressTimer();
    }

    void updateVideoSize() {
        // screenWidth is a field not declared in this class. The box height is three quarters of
        // the width: a 1080 px wide screen gives 810 px.
        screenWidth = ScreenUtil.getScreenWidth(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) (3 * screenWidth / 4f));
        videoLayout.setLayoutParams(layoutParams);
    }

    void setViewVisibility(final View view, final int visibled) {
        // java.util.Timer runs its tasks on its own background thread, so view changes from such
        // code have to be posted to the UI thread this way.
        runOnUiThread(new SetVisibilityRunnable(this, view, visibled));
    }

    void setTextAsync(TextView view, String text) {
        runOnUiThread(new SetTextRunnable(this, view, text));
    }

    /**
     * Handles clicks by view id for the buttons, face items and reply items on this screen.
     */
    public void btnClick(View v) {
        switch (v.getId()) {
            //显示表情动态表
            case R.id.show_face:
                toggleFaceGrid();
                break;
            //发送评论
            case R.id.btn_send:
                UserInfo2 account = MvApplication.getInstance().getCurrentUser();
                // Posting a comment needs a logged-in account with an auth key.
                if (account.hasAuthKey()) {
                    String content = reviewEdit.getText().toString();
                    // Only the typed text is checked for emptiness; the reply tag does not count.
                    if (StringUtil.isEmpty(content)) {
                        showToastRes(R.string.prompt_comment_content_empty);
                    } else {
                        hideReviewInput();
                        // The content was read before hideReviewInput cleared the field. The
                        // posted text is the typed text followed by the tag set by the review or
                        // revert case, so typing "ok" while replying to a nick X who wrote "hi"
                        // sends "ok//@X: hi".
                        VideoApi.addVideoComment(videoInfo.id, account.uid, account.authKey, content + reviewEdit.getTag().toString(), new VideoInfoCallback(this));
                    }
                } else {
                    showToastRes(R.string.promt_not_login);
                }
                break;
            //评论视频
            case R.id.review:
                // An empty tag means a plain comment carries no reply suffix.
                reviewEdit.setTag("");
                showReviewHint("评论视频");
                break;
            //返回
            case R.id.back:
                onBackPressed();
                break;
            //播放、暂停
            case R.id.vedio_control:
                togglePlayPause();
                break;
            //锁屏
            case R.id.lock_screen:
                // The toast describes the state after the toggle below: when currently locked it
                // says unlocked, then the flag flips.
                if (orientationHelper.manualLock) {
                    showToast("屏幕解锁");
                } else {
                    showToast("屏幕锁定");
                }
                orientationHelper.manualLock = !orientationHelper.manualLock;
                break;
            //切换全屏、退出全屏
            case R.id.full_screen:
                orientationHelper.toggleOrientation();
                break;
            //切换播放、暂停的按钮状态
            case R.id.video_state:
                togglePlayPause();
                break;
            //点赞
            case R.id.praise:
                praiseVideo();
                break;
            //分享
            case R.id.share:
                // Sharing does nothing until the detail has loaded, because it needs the name,
                // link and cover.
                if (videoDetail == null) {
                    break;
                }
                PopupHelper.showPopup(this, getString(R.string.string_share_content_1, AppUtils.getAppName()),
                        videoDetail.name + "", videoDetail.shareLink + "",
                        videoDetail.cover + "");
                break;
            //举报
            case R.id.report:
                // A second tap while the report popup is showing is ignored; the popup is created
                // once and reused.
                if (reportPopup != null && reportPopup.isShowing())
                    return;

                if (reportPopup == null) {
                    reportPopup = new ReportPopup(this, new ReportSuccessToast(this));
                }

                reportPopup.show(v);
                break;
            case R.id.face_btn:
                //点击表情
                EmojiTextHelper.insertEmoji((FaceItem) v.getTag(), reviewEdit);
                break;
            case R.id.revert:
                //回复评论
                CommentInfo item = (CommentInfo) v.getTag();
                // The tag holds the reply suffix that the send case appends to the typed text.
                reviewEdit.setTag("//@" + item.nickname + ": " + item.content);
                showReviewHint("回复 " + item.nickname + " :");
                break;
        }
    }

    void showReviewHint(String hint) {
        // Opening the input always hides the face grid first so the keyboard and grid don't show
        // at once.
        faceGridView.setVisibility(View.GONE);
        reviewLayout.setVisibility(View.VISIBLE);
        AppUtils.showKeyboard(this);
        reviewEdit.requestFocus();
        reviewEdit.setHint(hint);
    }

    final void onCommentResult(Result result) {
        if (ResponseChecker.isSuccessCode(result)) {
            ApiResult response = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(response)) {
                showToastRes(R.string.prompt_add_comment_content_success);
                // The comment count is raised locally by one rather than read back from the
                // server.
                int count = videoDetail.commentCount + 1;
                videoDetail.commentCount = count;
                reviewCountView.setText("" + count);

                //重新打开第一页
                pageIndex = 1;
                reviewList.loadMoreEnabled = true;
                loadComments();
            } else {
                showToast(response.desc);
            }
        } else {
            showToastRes(R.string.prompt_add_comment_content_fail);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait; the helper's pending orientation and manual
        // lock are reset to match, and a second back leaves the screen.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            orientationHelper.pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            orientationHelper.manualLock=false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Umeng SSO handler registered for this request code, if there is
        // one.
        UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Listeners are attached once, on the first time the window gains focus.
        if (hasFocus && needsListenerSetup) {
            needsListenerSetup = false;
            videoView.setOnCompletionListener(new VideoCompletionListener(this));
            videoView.setOnErrorListener(new VideoErrorListener(this));
        }
    }

    /**
     * Only LinearLayout views are tested; any other view or null gives false. The bounds are
     * strict, so a touch exactly on an edge counts as outside.
     */
    public boolean isTouchOutside(View view, MotionEvent e) {
        if (view != null && view instanceof LinearLayout) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            // Bounds in window coordinates; with a layout at top 1500, height 120 and width 1080,
            // a touch at y 1550 is inside (false) and a touch at y 400 is outside (true).
            int left=l[0], top=l[1], bottom=top+view.getHeight(), right=left+view.getWidth();
            if (e.getX() > left && e.getX() < right
                    && e.getY() > top && e.getY() < bottom) {
                //点击位置在指定view区域内
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = reviewLayout;
            // A down touch outside the visible review input closes the keyboard and the input and
            // consumes the event, so the tap does not also reach the views below.
            if (isTouchOutside(v,ev) && v.getVisibility()== View.VISIBLE) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
                    reviewLayout.setVisibility(View.GONE);
                    return true;
                }
            }
            // If the input manager is missing, the touch falls through to normal dispatch.
            return super.dispatchTouchEvent(ev);
        }
        // Repeats Activity's default dispatch for all other actions, since its onUserInteraction
        // call only happens on ACTION_DOWN.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a video that was playing is resumed later; a video paused by the user stays paused
        // after onResume.
        if (videoView.isPlaying()) {
            wasPlayingOnPause = true;
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        } else {
            wasPlayingOnPause = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume flips the flag and does nothing else.
        if (isFirstResume) {
            isFirstResume = !isFirstResume;
        } else if (wasPlayingOnPause) {
            videoView.seekTo(savedPosition);
            videoView.start();
        }
    }

    /**
     * Formats seconds as zero-padded HH:MM:SS, for example 3725 becomes 01:02:05; 100 hours or
     * more prints three hour digits.
     */
    String formatDuration(int seconds) {
        return new StringBuilder().append(seconds / 3600 < 10 ? "0" + seconds / 3600 : seconds / 3600).append(":")
                .append(seconds % 3600 / 60 < 10 ? "0" + seconds % 3600 / 60 : seconds % 3600 / 60).append(":")
                .append(seconds % 3600 % 60 < 10 ? "0" + seconds % 3600 % 60 : seconds % 3600 % 60).toString();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape turns on fullscreen and no-limits layout and shows the lock button; portrait
        // reverses all three and swaps the full-screen icon back.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            lockScreenButton.setVisibility(View.VISIBLE);
            fullScreenButton.setImageResource(R.drawable.selector_video_toportrait);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            lockScreenButton.setVisibility(View.GONE);
            fullScreenButton.setImageResource(R.drawable.selector_video_tolandscape);
        }
        // The box is resized from the new screen width after each orientation change.
        updateVideoSize();
    }

    @Override
    protected void onDestroy() {
        // Timers are cancelled so no task runs against a destroyed activity.
        stopTimers();
        orientationHelper.disable();
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the face grid is showing, any key only hides it. Skipping super for the back key
        // means Activity does not track the press, so onBackPressed is not called for it.
        if (faceGridView != null && faceGridView.getVisibility() == View.VISIBLE){
            faceGridView.setVisibility(View.GONE);
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }

    }

    protected void onRetry() {
        // Requests the comment page held in pageIndex again.
        loadComments();
    }
}
