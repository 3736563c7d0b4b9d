/*
 * Lists the comments on the content item given by the "ext_normal" extra and lets the user post a
 * comment or a reply, keeping the emoji grid and the soft keyboard from covering each other.
 * loadComments fetches page 1 with 16 rows. handleMessage routes replies to onCommentsLoaded (1001
 * and 102), onMoreCommentsLoaded (101) or onCommentPosted (103), and a successful post reloads
 * from page 1. replyMode and replyTarget carry state from tapping a comment's reply button to
 * pressing send. Touching outside the input area while keyboardState is -3 hides the keyboard and
 * returns to plain comment mode. On back, the adapter's item count is returned as "comment_count".
 */
package com.hd.audio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hd.adapter.FaceAdapter;
import com.hd.adapter.ReviewListAdapter;
import com.hd.api.ApiCalls;
import com.hd.manager.ResourceCache;
import com.hd.chat.EmojiTextHelper;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.FaceItem;
import com.hd.model.ImageListInfo;
import com.hd.model.ImageListInfoList;
import com.hd.util.AppUtils;
import com.hd.util.KeyboardUtils;
import com.hd.util.StringUtil;
import com.hd.view.EditTextWithDel;
import com.hd.view.KXRelativeLayout;
import com.hd.view.MyListView;
import com.b.event.Result;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity {
    private KXRelativeLayout rootLayout;
    EditTextWithDel editText;
    private MyListView commentListView;
    private LinearLayout reviewLayout;
    private ReviewListAdapter commentAdapter;
    GridView faceGrid;
    /**
     * Starts as COMMENT; the revert button switches it to REPLY, and resetToComment switches it
     * back.
     */
    private CommentType replyMode;
    /**
     * The comment being answered; its id is sent as the parent id when replyMode is REPLY.
     */
    private ImageListInfo replyTarget;
    private List comments;
    int page;
    int contentId;
    /**
     * Read from the "ext_normal2" extra only when a logged-in user presses send, so it stays 0
     * until then.
     */
    private int resultCode;

    public CommentActivity() {
        this.comments = new ArrayList();
        this.page = 1;
        this.replyMode = CommentType.COMMENT;
    }

    private void onCommentsLoaded(Result result) {
        // A page shorter than 16 disables load-more; an empty page only shows a toast and keeps
        // the old items, while a short page with items also installs the list's empty view. For
        // example, 5 items disable load-more, set the empty view and replace the list.
        this.commentListView.finishRefresh();
        if (result.resultCode == 9999) {
            ApiResult apiResult = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(apiResult)) {
                ImageListInfoList imageListInfoList = new ImageListInfoList(apiResult.getData());
                if (imageListInfoList.items != null && imageListInfoList.items.size() < 16) {
                    this.commentListView.loadMoreEnabled = false;
                    if (imageListInfoList.items.size() <= 0) {
                        showToastRes(R.string.no_comment);
                        return;
                    } else {
                        showEmptyView();
                    }
                }
                this.commentAdapter.replaceReviews(imageListInfoList.items);
            } else {
                showToast(apiResult.desc);
            }
        } else {
            showToastRes(R.string.fail);
        }
    }

    private void onMoreCommentsLoaded(Result result) {
        // Same paging rules as the first page, but items are appended, and a failure decrements
        // page to undo the advance.
        this.commentListView.finishLoadMore();
        if (result.resultCode == 9999) {
            ApiResult apiResult = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(apiResult)) {
                ImageListInfoList imageListInfoList = new ImageListInfoList(apiResult.getData());
                if (imageListInfoList.items != null && imageListInfoList.items.size() < 16) {
                    this.commentListView.loadMoreEnabled = false;
                    if (imageListInfoList.items.size() <= 0) {
                        showToastRes(R.string.no_more_comment);
                        return;
                    }
                }
                this.commentAdapter.appendReviews(imageListInfoList.items);
                return;
            }
            showToast(apiResult.desc);
            this.page--;
            return;
        }
        showToastRes(R.string.fail);
        this.page--;
    }

    private void initViews() {
        initHeader();
        titleView.setText("评论");
        rootLayout = (KXRelativeLayout) findViewById(R.id.rl_container);
        // Keyboard show and hide events from the root layout go to CommentScrollListener.
        rootLayout.setOnKeyboardChangeListener(new CommentScrollListener(this));
        reviewLayout = (LinearLayout) findViewById(R.id.review_layout);
        editText = (EditTextWithDel) findViewById(R.id.review_edit);
        editText.setOnClickListener(new CommentClickListener(this));
        commentListView = (MyListView) findViewById(R.id.commentList);
        if (commentAdapter == null) {
            commentAdapter = new ReviewListAdapter(this, comments);
        }
        commentListView.setAdapter(commentAdapter);
        commentListView.setonHeaderRefreshListener(new CommentRefreshListener(this));
        commentListView.setonFooterRefreshListener(new CommentLoadMoreListener(this));
        faceGrid = (GridView) findViewById(R.id.face_gridview);
    }

    private void onCommentPosted(Result result) {
        if (result.resultCode == 9999) {
            ApiResult apiResult = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(apiResult)) {
                this.editText.setText("");
                showToastRes(R.string.prompt_add_comment_content_success);
                loadComments();
                return;
            }
            showToast(apiResult.desc);
            return;
        }
        showToastRes(R.string.fail);
    }

    private void loadComments() {
        // Re-enables load-more, because a short page earlier may have turned it off.
        showLoading(R.string.wait, true, null);
        this.page = 1;
        this.commentListView.loadMoreEnabled = true;
        ApiCalls.listSnsComments(contentId, this.page, 16, new CommentCallback(this));
    }

    /**
     * Only one of the emoji grid and the keyboard is shown at a time: closing the grid brings the
     * keyboard back with focus on the input, and opening the grid hides the keyboard first.
     */
    private void toggleFaceGrid() {
        if (faceGrid.getVisibility() == View.VISIBLE) {
            faceGrid.setVisibility(View.GONE);
            AppUtils.showSoftInput(this);
            editText.requestFocus();
            return;
        }
        KeyboardUtils.hideKeyboardForView(this, editText);
        faceGrid.setVisibility(View.VISIBLE);
    }

    void initFaceGrid() {
        FaceAdapter emojiGridAdapter = new FaceAdapter(this, ResourceCache.getInstance().getFaceList());
        faceGrid.setAdapter(emojiGridAdapter);
    }

    @Override
    protected void handleMessage(Message msg) {
        // Dismisses the dialog from loadComments for every message before dispatching it.
        hideLoading();
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                //评论加载
                onCommentsLoaded((Result) msg.obj);
                break;
            case 102:
                //评论加载
                onCommentsLoaded((Result) msg.obj);
                break;
            case 103:
                //发贴
                onCommentPosted((Result) msg.obj);
                break;
            case 101:
                //评论翻页
                onMoreCommentsLoaded((Result) msg.obj);
                break;
        }
    }

    /**
     * Only a LinearLayout can count as touched outside; the view's window position and size are
     * compared with the event's coordinates, and a point exactly on an edge counts as outside. For
     * example, a view at top 800 and 150 high gives outside for y 700 and inside for y 850.
     */
    public boolean isTouchOutside(View view, MotionEvent event) {
        if (view == null || !(view instanceof LinearLayout)) {
            return false;
        }
        int[] leftTop = new int[]{0, 0};
        view.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        if (event.getX() <= ((float) left) || event.getX() >= ((float) right) || event.getY() <= ((float) top) || event.getY() >= ((float) bottom)) {
            return true;
        }
        return false;
    }

    /**
     * The new TextView starts hidden and is added to the list's RelativeLayout parent; the list
     * shows it when it has no items.
     */
    void showEmptyView() {
        TextView emptyView = new TextView(this);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        emptyView.setText("毛都没有一根！");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        ((RelativeLayout) commentListView.getParent()).addView(emptyView);
        commentListView.setEmptyView(emptyView);
    }

    /**
     * Hides the grid and raises the keyboard on the input, then shows the hint text.
     */
    void setReplyHint(String anchorName) {
        faceGrid.setVisibility(View.GONE);
        AppUtils.showSoftInput(this);
        editText.requestFocus();
        editText.setHint(anchorName);
    }

    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.show_face:
                toggleFaceGrid();
                break;
            case R.id.face_btn:
                // Each emoji button carries its FaceItem in the view tag.
                EmojiTextHelper.insertEmoji((FaceItem) v.getTag(), this.editText);
                break;
            case R.id.btn_send:
                if (!MvApplication.getInstance().isUserLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                resultCode = getIntent().getIntExtra("ext_normal2", 0);
                String content = this.editText.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    showToast("内容不能为空");
                } else if (this.replyMode == CommentType.COMMENT) {
                    // A top-level comment sends 0 as the parent id; a reply sends replyTarget.id
                    // and uses a different callback.
                    ApiCalls.sendSnsAddComment(contentId, MvApplication.getInstance().getCurrentUser().uid, MvApplication.getInstance().getCurrentUser().authKey, content, 0, new CommentReplyCallback(this));
                } else if (this.replyMode == CommentType.REPLY) {
                    ApiCalls.sendSnsAddComment(contentId, MvApplication.getInstance().getCurrentUser().uid, MvApplication.getInstance().getCurrentUser().authKey, content, replyTarget.id, new CommentSubmitCallback(this));
                }
                // Runs after every send attempt, including an empty one that only showed the
                // warning.
                KeyboardUtils.hideKeyboardForView(this, this.editText);
                break;
            case R.id.revert:
                this.replyTarget = (ImageListInfo) v.getTag();
                // The tag keeps a quoted form of the target, "//@nickname: content".
                editText.setTag("//@" + replyTarget.nickname + ": " + replyTarget.content);
                setReplyHint("回复 " + replyTarget.nickname + " :");
                this.replyMode = CommentType.REPLY;
                break;
        }
    }

    void resetToComment(String hint) {
        replyMode = CommentType.COMMENT;
        editText.setHint(hint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = this.reviewLayout;
            // Hides the keyboard only on a press, and only when keyboardState is -3; in that case
            // the touch is consumed and the input goes back to comment mode.
            if (isTouchOutside(view, ev) && this.rootLayout.keyboardState == -3) {
                InputMethodManager im = (InputMethodManager) getSystemService("input_method");
                if (im != null) {
                    im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    resetToComment("评论");
                    return true;
                }
            }
            return super.dispatchTouchEvent(ev);
        } else if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        } else {
            return onTouchEvent(ev);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Returns 0 if the adapter was never created.
        intent.putExtra("comment_count", this.commentAdapter == null ? 0 : this.commentAdapter.getCount());
        setResult(resultCode, intent);
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        this.contentId = getIntent().getIntExtra("ext_normal", 0);
        initViews();
        initFaceGrid();
        loadComments();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The back key (code 4) while the emoji grid is visible only closes the grid and returns
        // false; every other key is handled as usual.
        if (keyCode != 4 || faceGrid.getVisibility() != View.VISIBLE) {
            flag = super.onKeyDown(keyCode, event);
        } else {
            faceGrid.setVisibility(View.GONE);
        }
        return flag;
    }
}
