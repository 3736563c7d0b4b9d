/*
 * Shows one post in detail (author avatar and name, emoji-rendered text, an optional image, time
 * and comment count) with its comment list below, and lets the signed-in user comment on the post
 * or reply to a comment. onCreate reads the Post from the intent, fills the views and requests the
 * first comment page. A successful send bumps the shown count, re-requests the list from page 1
 * and sets the result code that onBackPressed hands back to the caller. The edit box's tag carries
 * the reply target between the click handlers and sendComment, and pageIndex is shared by the
 * load, refresh and result handlers.
 */
package com.hd.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.b.event.Result;
import com.hd.adapter.FaceAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.EmojiTextHelper;
import com.hd.chat.ImageLoaders;
import com.hd.chat.ResponseChecker;
import com.hd.manager.ResourceCache;
import com.hd.model.ApiResult;
import com.hd.model.FaceItem;
import com.hd.model.ImageListInfo;
import com.hd.model.ImageListInfoList;
import com.hd.model.Post;
import com.hd.model.UserInfo2;
import com.hd.util.AppUtils;
import com.hd.util.KeyboardUtils;
import com.hd.util.ScreenUtil;
import com.hd.util.StringUtil;
import com.hd.util.WindowUtils;
import com.hd.view.SNSTextView;
import com.hd.view.SpanActionListener;
import com.xc.yiux.R;

import java.util.ArrayList;

public class OrgTrendActivity extends BaseActivity implements SpanActionListener {
    private Post trendInfo;
    private UserInfo2 userInfo;

    /**
     * Both loadComments and refreshComments ask for this many comments per request.
     */
    private int pageSize = 800;
    /**
     * One-based page number; reset to 1 by refreshComments and advanced after each successful list
     * response.
     */
    private int pageIndex = 1;

    boolean isLoading = false;
    boolean isRefreshing = false;

    private ImageView avatarView;
    private TextView userNameView;
    private TextView contentView;
    private ImageView contentImageView;
    private TextView timeView;
    private TextView commentCountView;
    private SNSTextView commentContentView;
    private ArrayList comments;

    private GridView faceGridView;
    private LinearLayout reviewLayout;
    private EditText reviewEdit;

    /**
     * Half the screen width, set in onCreate before initViews uses it to cap the image's longer
     * side.
     */
    private int maxImageSize;

    /**
     * Stays 0 until a comment is posted successfully, then becomes 1002; onBackPressed passes it
     * to setResult.
     */
    private int resultCode;

    @Override
    public void onBackPressed() {
        setResult(resultCode);
        super.onBackPressed();
    }

    /**
     * Handles a comment-list response: a result code of 9999 plus a successful ApiResult counts as
     * success, and only then are the items shown and pageIndex advanced. Any failure just
     * dismisses the loading indicator.
     */
    void onCommentsLoaded(Result result) {
        hideLoading();
        if (result.resultCode == 9999) {
            ApiResult apiResult = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(apiResult)) {
                ImageListInfoList imageListInfoList = new ImageListInfoList(apiResult.getData());
                ArrayList<ImageListInfo> comments = imageListInfoList.items;
                this.comments.clear();
                if (!WindowUtils.isListEmpty(comments)) {
                    commentContentView.setComments(comments);
                }
                pageIndex++;
            }
        }
    }

    /**
     * Same success checks as onCommentsLoaded, but an empty list replaces the comment view's text
     * with a fixed placeholder so old comments don't stay visible.
     */
    void onCommentsReloaded(Result result) {
        hideLoading();
        if (result.resultCode == 9999) {
            ApiResult apiResult = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(apiResult)) {
                ImageListInfoList imageListInfoList = new ImageListInfoList(apiResult.getData());
                ArrayList<ImageListInfo> comments = imageListInfoList.items;
                if (WindowUtils.isListEmpty(comments)) {
                    commentContentView.setText("没有评论");
                } else {
                    commentContentView.setComments(comments);
                }
                pageIndex++;
            }
        }
    }

    /**
     * Three outcomes: a transport-level failure (code other than 9999) shows a generic failure
     * toast, and a server-side rejection shows the server's desc. Success refreshes the count and
     * list and marks the result for the caller.
     */
    void onCommentSent(Result result) {
        if (result.resultCode == 9999) {
            ApiResult apiResult = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(apiResult)) {
                showToast("评论成功");
                increaseCommentCount();
                refreshComments();
                resultCode = 1002;
            } else {
                showToast("" + apiResult.desc);
            }
        } else {
            showToast("评论失败");
        }
    }

    private void initViews() {
        initHeader();
        titleView.setText("动态详情");

        avatarView = (ImageView) findViewById(R.id.trend_info_user_avatar_iv);
        userNameView = (TextView) findViewById(R.id.trend_info_user_name_tv);
        contentView = (TextView) findViewById(R.id.trend_info_content_tv);
        contentImageView = (ImageView) findViewById(R.id.trend_info_content_iv);
        timeView = (TextView) findViewById(R.id.trend_info_time_tv);
        commentCountView = (TextView) findViewById(R.id.trend_info_comment_count_tv);

        commentContentView = (SNSTextView) findViewById(R.id.trend_info_comment_content);
        commentContentView.setOnSpanClickListener(this);

        faceGridView = (GridView) findViewById(R.id.face_gridview);
        reviewLayout = (LinearLayout) findViewById(R.id.review_layout);
        reviewEdit = (EditText) findViewById(R.id.review_edit);

        comments = new ArrayList();

        // The post names its own author: from TrendActivity the user extra is the viewer, who may
        // be reading a followed user's post.
        ImageLoaders.displayImage2(trendInfo.avatar, avatarView, ImageLoaders.roundedUserIconOptions);
        userNameView.setText(trendInfo.nickname);
        contentView.setText(EmojiTextHelper.toEmojiSpannable(trendInfo.content));
        // post type 4 carries an image
        if (trendInfo.postType == 4) {
            contentImageView.setVisibility(View.VISIBLE);

            // The image keeps its aspect ratio with its longer side capped at maxImageSize. With a
            // 540 cap, a 600x900 portrait image gets height 540 and width 600*(540/900)=360, and a
            // 1200x800 landscape one gets width 540 and height 360. Square images take the width
            // branch.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentImageView.getLayoutParams();
            if (trendInfo.imgInfo.width < trendInfo.imgInfo.height) {
                if (trendInfo.imgInfo.height > maxImageSize) {
                    layoutParams.height = maxImageSize;
                } else {
                    layoutParams.height = trendInfo.imgInfo.height;
                }
                layoutParams.width = (int) (trendInfo.imgInfo.width * (layoutParams.height * 1f / trendInfo.imgInfo.height));
            } else {
                if (trendInfo.imgInfo.width > maxImageSize) {
                    layoutParams.width = maxImageSize;
                } else {
                    layoutParams.width = trendInfo.imgInfo.width;
                }
                layoutParams.height = (int) (trendInfo.imgInfo.height * (layoutParams.width * 1f / trendInfo.imgInfo.width));
            }
            contentImageView.setLayoutParams(layoutParams);
            ImageLoaders.displayImage2(trendInfo.imgInfo.url, contentImageView, ImageLoaders.diskFadeOptions);
        } else {
            contentImageView.setVisibility(View.GONE);
        }
        timeView.setText(trendInfo.addTimeText);
        commentCountView.setText("" + trendInfo.nums);
        setupFaceAdapter();
    }

    /**
     * First load shows a blocking loading indicator that the result handler dismisses.
     */
    private void loadComments() {
        showLoading(R.string.wait, true, null);
        ApiCalls.listSnsComments(trendInfo.id, pageIndex, pageSize, new LoadCommentsCallback(this));
    }

    /**
     * Restarts from page 1 without a loading indicator, so after a new comment the list is fetched
     * again from the start.
     */
    private void refreshComments() {
        pageIndex = 1;
        ApiCalls.listSnsComments(trendInfo.id, pageIndex, pageSize, new RefreshCommentsCallback(this));
    }

    /**
     * The text is read before hideCommentInput clears the box. The box's tag is sent as the reply
     * target: 0 from the comment-count row, or a comment id set by a span click.
     */
    private void sendComment() {
        UserInfo2 currentUser = MvApplication.getInstance().getCurrentUser();
        if (currentUser.hasAuthKey()) {
            String content = reviewEdit.getText().toString();
            if (StringUtil.isEmpty(content)) {
                showToastRes(R.string.prompt_comment_content_empty);
            } else {
                hideCommentInput();
                ApiCalls.sendSnsAddComment(trendInfo.id, currentUser.uid, currentUser.authKey, content, (Integer) reviewEdit.getTag(), new SendCommentCallback(this));
            }
        } else {
            showToastRes(R.string.promt_not_login);
        }
    }

    private void increaseCommentCount() {
        // Pre-increment updates the Post's own count before displaying it, e.g. 5 becomes 6.
        commentCountView.setText("" + ++trendInfo.nums);
    }

    /**
     * Switches between the face grid and the keyboard so both are never open at once. Closing the
     * grid moves focus back to the edit box.
     */
    private void toggleFaceGrid() {
        if (faceGridView.getVisibility() == View.VISIBLE) {
            faceGridView.setVisibility(View.GONE);
            AppUtils.hideKeyboard(this);
            reviewEdit.requestFocus();
        } else {
            KeyboardUtils.hideKeyboardForView(this, reviewEdit);
            faceGridView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orgtrend);

        // Must run before initViews, which sizes the post image from this value.
        maxImageSize = (int) (ScreenUtil.getScreenWidth(this) * 0.5f);
        // Must precede initViews, which reads trendInfo directly.
        readIntentExtras();
        initViews();
        loadComments();
    }

    void readIntentExtras() {
        trendInfo = (Post)getIntent().getSerializableExtra("ext_normal");
        userInfo = (UserInfo2) getIntent().getSerializableExtra("ext_normal2");
    }

    @Override
    public void onUserClick(ImageListInfo imageListInfo) {
        Intent intent = new Intent(this, NewPersonInfoActivity.class);
        intent.putExtra("userID", imageListInfo.uid);
        startActivity(intent);
    }

    @Override
    public void onToUserClick(ImageListInfo imageListInfo) {
        Toast.makeText(this, "to user click", Toast.LENGTH_SHORT).show();
        // Stores the clicked comment's id so the next send is posted as a reply to it.
        reviewEdit.setTag(imageListInfo.id);
    }

    @Override
    public void onCommentClick(ImageListInfo imageListInfo) {
        Toast.makeText(this, "comment click", Toast.LENGTH_SHORT).show();
        reviewEdit.setTag(imageListInfo.id);
    }

    /**
     * Only a LinearLayout is tested; any other view, or null, yields false. The test uses the
     * view's window position with strict bounds, so a tap exactly on an edge counts as outside.
     * Example: a layout with top 1500 and height 200 reports a tap at y=1400 as outside.
     */
    public boolean isTouchOutside(View view, MotionEvent event) {
        boolean hide = false;
        if (view != null && view instanceof LinearLayout) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);//获取控件在当前窗口内的位置
            int left = leftTop[0], top = leftTop[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            hide = !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return hide;
    }

    void setupFaceAdapter() {
        FaceAdapter faceAdapter = new FaceAdapter(this, ResourceCache.getInstance().getFaceList());
        faceGridView.setAdapter(faceAdapter);
    }

    /**
     * The keyboard is hidden here and the box only takes focus.
     */
    void showCommentInput(String hint) {
        faceGridView.setVisibility(View.GONE);
        reviewLayout.setVisibility(View.VISIBLE);
        AppUtils.hideKeyboard(this);
        reviewEdit.requestFocus();
        reviewEdit.setHint(hint);
    }

    /**
     * Clears the draft and hides the keyboard using the review layout's window token.
     */
    void hideCommentInput() {
        reviewLayout.setVisibility(View.GONE);
        reviewEdit.setText("");
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (manager != null) {
            manager.hideSoftInputFromWindow((reviewLayout.getWindowToken()), 0);
        }
    }

    /**
     * Dispatches clicks by view id.
     */
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.trend_info_content_iv:
                // Passes the image URL plus the thumbnail's on-screen position and size to the
                // detail screen.
                Intent intent = new Intent(this, ImageDetailActivity.class);
                intent.putExtra("ext_normal", trendInfo.imgInfo.url);
                int[] location = new int[2];
                contentImageView.getLocationOnScreen(location);
                intent.putExtra("locationX", location[0]);
                intent.putExtra("locationY", location[1]);
                intent.putExtra("width", contentImageView.getWidth());
                intent.putExtra("height", contentImageView.getHeight());
                startActivity(intent);
                break;
            case R.id.trend_info_comment_count_ll:
                // Tag 0 marks the comment as aimed at the post itself rather than at another
                // comment.
                reviewEdit.setTag(0);
                showCommentInput("评论图片");
                break;
            case R.id.show_face:
                toggleFaceGrid();
                break;
            case R.id.face_btn:
                // Each face button carries its FaceItem in its tag; the emoji is inserted into the
                // edit box.
                FaceItem item = (FaceItem) view.getTag();
                EmojiTextHelper.insertEmoji(item, reviewEdit);
                break;

            case R.id.btn_send:
                sendComment();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the face grid is open, any key closes it and the key is not passed on to the
        // default handling.
        if (faceGridView != null && faceGridView.getVisibility() == View.VISIBLE) {
            faceGridView.setVisibility(View.GONE);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press outside the visible input bar hides the keyboard and the bar and consumes the
        // press, so the tap does not also reach the views beneath. If no InputMethodManager is
        // available, the press is dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            LinearLayout bottomLayout = this.reviewLayout;
            if (isTouchOutside(bottomLayout, ev) && bottomLayout.getVisibility() == View.VISIBLE) {
                InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
                if (manager != null) {
                    manager.hideSoftInputFromWindow(bottomLayout.getWindowToken(), 0);
                    reviewLayout.setVisibility(View.GONE);
                    return true;
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // If no view in the window handles the event, it falls back to the activity's own
        // onTouchEvent.
        return onTouchEvent(ev);
    }
}
