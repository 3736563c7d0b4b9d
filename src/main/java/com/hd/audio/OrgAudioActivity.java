/*
 * Plays the songs of a playlist passed in the intent with a MediaPlayer, and shows a paged list of
 * comments on the current song with a form to post a comment or a reply. Clicks come in through
 * btnClick and turn into play mode, track and comment actions. Playback runs through
 * prepareSource, play, pause and stop, with playState recording where the player is. Comment pages
 * are requested through ApiCalls with callback objects that hold the activity, and their results
 * are handled by handleReviewsLoaded, appendReviews and handleCommentResult, which share page,
 * pageSize and the reviews list given to the adapter. onCreate must read the extras before
 * building views or the player, because both use currentSong and currentUser.
 */
package com.hd.audio;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.event.Result;
import com.hd.adapter.FaceAdapter;
import com.hd.adapter.ReviewListAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.EmojiTextHelper;
import com.hd.chat.ImageLoaders;
import com.hd.chat.ResponseChecker;
import com.hd.manager.ResourceCache;
import com.hd.model.ApiResult;
import com.hd.model.FaceItem;
import com.hd.model.ImageListInfo;
import com.hd.model.ImageListInfoList;
import com.hd.model.ModelMarker;
import com.hd.model.PlayMode;
import com.hd.model.PlayerState;
import com.hd.model.Song;
import com.hd.model.UserInfo2;
import com.hd.util.AppUtils;
import com.hd.util.KeyboardUtils;
import com.hd.util.StringUtil;
import com.hd.util.TimeUtils;
import com.hd.view.MyListView;
import com.xc.yiux.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class OrgAudioActivity extends BaseActivity implements ModelMarker{
	/*extras*/
	UserInfo2 currentUser;
	Song currentSong;
	int playIndex; // 播放列表中的第几首歌 -1
	List playlist;
	
	ProgressBar progressBar;
	
	ImageView photo;
	
	TextView songName,songUser,songTime;
	
	ImageView playModeButton,previousButton,nextButton,deleteButton;
	ImageView playControlButton;
	
	CheckedTextView reviewToggle;
	MyListView reviewList;
	GridView faceGrid;
	LinearLayout reviewLayout;
	EditText reviewEdit;
	
	ReviewListAdapter reviewAdapter;
	ArrayList reviews;
	
	MediaPlayer mediaPlayer;
	Timer timer;
	
	int pageSize= 16;
	int page= 1;
	
	/**
	 * Follows the player through prepare, play, pause, stop and release; play, pause and stop
	 * check it so each only acts from the states where the MediaPlayer call is valid.
	 */
	PlayerState playState= PlayerState.uninit;
	
	/**
	 * Lets onResume skip its first call, which comes right after onCreate, so only later resumes
	 * can restart playback.
	 */
	boolean firstResume= true;
	private PlayMode playMode= PlayMode.singleLoop;
	
	/**
	 * Set by refreshReviews so the next appendReviews knows to end the list's load-more footer.
	 */
	boolean refreshing= false;
	int lastPosition= 0;

	String totalTime= "00:00";
	
	boolean emptyViewAdded= false;
	boolean songChanged= false;
	/**
	 * Returned from onBackPressed through setResult; it stays 0 unless a comment is posted
	 * successfully.
	 */
	int resultCode;
	
	/**
	 * Steps back one track and wraps to the end, e.g. with 4 songs index 0 becomes -1 and then 3;
	 * a playlist of one or none only shows a toast.
	 */
	private void playPrevious(){
		if(playlist.size()<=1){
			showToast("没有上一首");
		}else{
			playIndex--;
			if(playIndex<0){
				playIndex= playlist.size()-1;
			}
			currentSong= (Song) playlist.get(playIndex);
			reloadSong();
			songChanged= true;
		}
	}
	
	/**
	 * Steps forward one track and wraps to the start, e.g. with 4 songs index 3 becomes 4 and then
	 * 0.
	 */
	private void playNext(){
		if(playlist.size()<=1){
			showToast("没有下一首");
		}else{
			playIndex++;
			if(playIndex>=playlist.size()){
				playIndex= 0;
			}
			currentSong= (Song) playlist.get(playIndex);
			reloadSong();
			songChanged= true;
		}
	}
	
	/**
	 * Picks an index from the clock modulo the list size, e.g. a time ending in 1237 with 5 songs
	 * gives 2; the same song can be picked again. With one song it just reloads it, and playIndex
	 * is left unchanged.
	 */
	private void playRandom(){
		if(playlist.size()<=1){
			reloadSong();
		}else{
			playIndex=(int)( System.currentTimeMillis()% playlist.size());
			currentSong= (Song) playlist.get(playIndex);
			reloadSong();
			songChanged= true;
		}
	}
	
	/**
	 * Replaces the list with a fresh first page: it clears the shared reviews list, appends the
	 * new items, advances page and scrolls back to the top. Nothing changes unless the result code
	 * is 9999 and the response passes the success check.
	 */
	void handleReviewsLoaded( Result result ){
		if( result.resultCode== 9999 ){
			ApiResult data= (ApiResult) result.data;
			if( ResponseChecker.isSuccessResponse(data)){
				ImageListInfoList imageListInfoList= new ImageListInfoList(data.getData());
				reviews.clear();
				// A page shorter than pageSize is taken as the last one, e.g. 10 items against 16,
				// so loading more is switched off.
				if( imageListInfoList.items!= null && imageListInfoList.items.size()< pageSize ){
					reviewList.loadMoreEnabled= false;
				}
				
				if( imageListInfoList.items!= null ){
					reviewAdapter.appendReviews(imageListInfoList.items);
				}
				++page;
				
				reviewList.requestFocusFromTouch();
				reviewList.setSelection(0);
				reviewAdapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * Adds one more page to the end of the list, and closes the load-more footer first if a
	 * refresh started this load.
	 */
	void appendReviews( Result result ){
		if( refreshing ){
			refreshing= false;
			reviewList.finishLoadMore();
		}
		
		// Run before the result check so the empty view exists even when the load fails.
		ensureEmptyView();

		if( result.resultCode== 9999 ){
			ApiResult data= (ApiResult) result.data;
			if( ResponseChecker.isSuccessResponse(data)){
				ImageListInfoList imageListInfoList= new ImageListInfoList(data.getData());
				if( imageListInfoList.items!= null && imageListInfoList.items.size()< pageSize ){
					reviewList.loadMoreEnabled= false;
				}
				
				if( imageListInfoList.items!= null ){
					reviewAdapter.appendReviews(imageListInfoList.items);
				}
				// page only moves forward after a successful load, so a failed request asks for
				// the same page next time.
				++page;
			}
		}
	}
	
	/**
	 * On success it records resultCode 1003 for the caller, raises the shown comment count by one
	 * and reloads the comments from page 1.
	 */
	void handleCommentResult( Result result ){
		if( result.resultCode== 9999 ){
			ApiResult data= (ApiResult) result.data;
			if( ResponseChecker.isSuccessResponse(data)){
				resultCode= 1003;
				showToast("评论成功");
				
				incrementCommentCount();
				reloadReviews();
			}else{
				showToast(data.desc+"");
			}
		}else{
			showToast("评论失败");
		}
	}

	private void initViews(){
		initHeader();
		progressBar= (ProgressBar) findViewById(R.id.audio_progress);
		photo= (ImageView) findViewById(R.id.photo);
		songName= (TextView) findViewById(R.id.song_name);
		songUser= (TextView) findViewById(R.id.song_user);
		songTime= (TextView) findViewById(R.id.song_time);
		playModeButton= (ImageView) findViewById(R.id.play_mode);
		previousButton= (ImageView) findViewById(R.id.move_previous);
		playControlButton= (ImageView) findViewById(R.id.play_control);
		nextButton= (ImageView) findViewById(R.id.move_next);
		deleteButton= (ImageView) findViewById(R.id.del_msg_body_content);
		reviewList= (MyListView) findViewById(R.id.review_list);
		faceGrid= (GridView) findViewById(R.id.face_gridview);
		reviewLayout= (LinearLayout) findViewById(R.id.review_layout);
		reviewEdit= (EditText) findViewById(R.id.review_edit);
		// Both listeners get the activity itself so they can call back into it.
		reviewEdit.addTextChangedListener(new ReviewTextWatcher(this));
		
		reviewToggle= (CheckedTextView) findViewById(R.id.review);
		
		reviewList.setonFooterRefreshListener(new ReviewFooterRefreshListener(this));
		reviews= new ArrayList();
		// The adapter keeps the same reviews list, so clearing reviews elsewhere also empties what
		// the adapter shows.
		reviewAdapter= new ReviewListAdapter(this,reviews);
		reviewList.setAdapter(reviewAdapter);
		
		ImageLoaders.displayImage2(currentUser.avatar, photo, ImageLoaders.roundedUserIconOptions);
		
		updateSongInfo();
		titleView.setText("音乐播放");
		
		initFaceGrid();
	}

	private void loadReviews(){
		ApiCalls.listSnsComments(currentSong.did,page,pageSize,new ReviewsLoadCallback(this));
	}
	
	/**
	 * Cycles single loop, loop, random, then back to single loop, updating the icon each step;
	 * onTrackCompleted reads the mode when a track ends.
	 */
	private void switchPlayMode(){
		if( playMode== PlayMode.singleLoop ){
			playMode= PlayMode.loopPlay;
			playModeButton.setImageResource(R.drawable.ic_audio_play_loop);
			showToast("循环播放");
		}else if( playMode== PlayMode.loopPlay ){
			playMode= PlayMode.randomPlay;
			playModeButton.setImageResource(R.drawable.ic_audio_play_random);
			showToast("随机播放");
		}else if( playMode== PlayMode.randomPlay ){
			playMode= PlayMode.singleLoop;
			playModeButton.setImageResource(R.drawable.ic_audio_play_single_loop);
			showToast("单曲循环");
		}
	}
	
	/**
	 * Does nothing while the player is uninitialised, stopped or released.
	 */
	private void togglePlayPause(){
		if( playState== PlayerState.prepare || playState== PlayerState.pause ){
			play();
		}else if( playState== PlayerState.play ){
			pause();
		}
	}
	
	/**
	 * The emoji grid and the soft keyboard take turns: showing one hides the other.
	 */
	private void toggleFaceGrid(){
		if( faceGrid.getVisibility()== View.VISIBLE ){
			faceGrid.setVisibility(View.GONE);
			AppUtils.showKeyboard(this);
			reviewEdit.requestFocus();
		}else{
			KeyboardUtils.hideKeyboardForView(this, reviewEdit);
			faceGrid.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The index extra is 1-based, so 1 is subtracted, e.g. a value of 3 selects playlist item 2.
	 */
	void readIntentExtras(){
		playlist= (List) getIntent().getSerializableExtra("ext_normal");
		
		playIndex= getIntent().getIntExtra("ext_normal2",playIndex)-1;
		currentSong= (Song) playlist.get(playIndex);
		currentUser= (UserInfo2) getIntent().getSerializableExtra("ext_normal3");
	}
	
	@Override
	protected void handleMessage(Message msg) {
		// Uses msg.what as the elapsed position, formats it and shows it in front of totalTime.
		songTime.setText(TimeUtils.formatDuration(msg.what)+"/"+ totalTime );
	}
	
	void setControlsEnabled( boolean isEnabled ){
		playControlButton.setEnabled(isEnabled);
		previousButton.setEnabled(isEnabled);
		nextButton.setEnabled(isEnabled);
	}
	
	/**
	 * Only a LinearLayout is checked, and a null view or any other view type counts as inside. The
	 * bounds are strict, so a touch exactly on an edge counts as outside.
	 */
	public boolean isTouchOutside(View viewtochk, MotionEvent event) {
		if (viewtochk != null) {
			if (viewtochk instanceof LinearLayout) {
				int[] l = { 0, 0 };
				viewtochk.getLocationInWindow(l);
				int left = l[0], top = l[1], bottom = top + viewtochk.getHeight(), right = left
						+ viewtochk.getWidth();
				if ((event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom))
					return false;
				else
					return true;
			}
		}
		return false;
	}
	
	void updateSongInfo(){
		songName.setText(currentSong.name);
		songUser.setText(currentUser.nickname);
		reviewToggle.setText(currentSong.comment+"");
	}

	/**
	 * The edit text's tag already holds the target, 0 for the song or a comment id for a reply, so
	 * sendComment can read it later.
	 */
	void showReplyHint( String name ){
		faceGrid.setVisibility(View.GONE);
		reviewLayout.setVisibility(View.VISIBLE);
		AppUtils.showKeyboard(this);
		reviewEdit.requestFocus();
		reviewEdit.setHint(name);
	}

	/*== event handing's start ==*/

	public void btnClick(View v) {
		switch (v.getId()) {
		case R.id.show_face:
				toggleFaceGrid();
			break;
		case R.id.btn_send:
			sendComment();
			break;
		case R.id.play_mode:
			switchPlayMode();
			break;
		case R.id.move_previous:
			playPrevious();
			break;
		case R.id.play_control:
			togglePlayPause();
			break;
		case R.id.move_next:
			playNext();
			break;
		case R.id.review:
			// Tag 0 marks a comment on the song itself, not a reply.
			reviewEdit.setTag( 0 );
			showReplyHint( "评论音乐" );
			break;
		case R.id.del_msg_body_content:
			reviewEdit.setText("");
			break;
		case R.id.back:
			onBackPressed();
			break;
		case R.id.face_btn:
			EmojiTextHelper.insertEmoji( (FaceItem) v.getTag(), reviewEdit);
			break;
		case R.id.revert:
			// A reply button carries its comment as the tag, and that comment's id becomes the
			// reply target.
			ImageListInfo item= (ImageListInfo) v.getTag();
			reviewEdit.setTag(item.id);
			showReplyHint( "回复 " + item.nickname + " :" );
			break;
		}
	}
	
	/*== event handing's end ==*/

	protected void refreshReviews(){
		refreshing= true;
		loadReviews();
	}
	
	public void prepareSource(String filepath) {
		try {
			// Track buttons stay disabled until the source is usable; on failure onSourceError
			// turns back on only previous and next.
			setControlsEnabled(false);
			// reset returns the MediaPlayer to idle from any state, so a new source can be set.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(this, Uri.parse(filepath));
			mediaPlayer.prepareAsync();
			// The state moves to prepare only if no exception was thrown. Otherwise it keeps its
			// old value and only previous and next are enabled again.
			playState = PlayerState.prepare;
		} catch (IllegalArgumentException e) {
			onSourceError(e);
		} catch (SecurityException e) {
			onSourceError(e);
		} catch (IllegalStateException e) {
			onSourceError(e);
		} catch (IOException e) {
			onSourceError(e);
		}
	}
	
	private void onSourceError(Exception e){
		e.printStackTrace();
		previousButton.setEnabled(true);
		nextButton.setEnabled(true);
		showToast("歌曲加载失败");
	}
	
	/**
	 * Creates the "no comments" view once and adds it next to the list, so the list's parent must
	 * be a RelativeLayout. It starts hidden, and the list shows it only when it has no items.
	 */
	void ensureEmptyView(){
		if( !emptyViewAdded ){
			emptyViewAdded= true;
			
			TextView emptyView= new TextView(this);
			emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
			emptyView.setText("没有评论");
			emptyView.setGravity(Gravity.CENTER);
			emptyView.setVisibility(View.GONE);
			
			((RelativeLayout)reviewList.getParent()).addView(emptyView);
			reviewList.setEmptyView(emptyView);
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A press outside the visible comment panel hides the keyboard and the panel and uses up
		// the event, so the view below does not get it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && isTouchOutside(reviewLayout,ev) && reviewLayout.getVisibility() == View.VISIBLE) {
			final View viewtochk = reviewLayout;
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(viewtochk.getWindowToken(), 0);// 隐藏
				reviewLayout.setVisibility(View.GONE);
				return true;
			}
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            return super.dispatchTouchEvent(ev);
        } else {
        	// Events other than a press go straight to the window and then to onTouchEvent,
        	// skipping the activity's own dispatch.
        	boolean flag= getWindow().superDispatchTouchEvent(ev);
        	if( !flag ){
        		flag= onTouchEvent(ev);
        	}
        	
            return flag;
        }
	}

	void initFaceGrid() {
		FaceAdapter adapter= new FaceAdapter(this,ResourceCache.getInstance().getFaceList());
		faceGrid.setAdapter(adapter);
	}
	
	/**
	 * Starts again from page 1 and turns load-more back on, because an earlier short page may have
	 * turned it off.
	 */
	void reloadReviews(){
		page= 1;
		reviewList.loadMoreEnabled= true;
		ApiCalls.listSnsComments(currentSong.did,page,pageSize,new ReloadReviewsCallback(this));
	}

	/**
	 * Needs a logged-in user with an auth key and text that is not empty. The text is read before
	 * hideCommentInput clears it, and the edit text's tag gives the reply target.
	 */
	void sendComment(){
		UserInfo2 userInfo= MvApplication.getInstance().getCurrentUser();
		if( userInfo.hasAuthKey() ){
			String content= reviewEdit.getText().toString();
			if( StringUtil.isEmpty(content)){
				showToastRes(R.string.prompt_comment_content_empty);
			}else{
				hideCommentInput();
				ApiCalls.sendSnsAddComment(currentSong.did,userInfo.uid,userInfo.authKey,content,(Integer)reviewEdit.getTag(),new ReviewSendCallback(this));
			}
		}else{
			showToastRes(R.string.promt_not_login);
		}
	}
	
	void incrementCommentCount(){
		currentSong.comment++;
		reviewToggle.setText(currentSong.comment+"");
	}
	
	void hideCommentInput(){
		reviewLayout.setVisibility(View.GONE);
		reviewEdit.setText("");
		InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if( imm!= null ){
        	imm.hideSoftInputFromWindow(reviewLayout.getWindowToken(),0); //隐藏键盘
        }
	}

	/*== audio player's start ==*/

	void startProgressTimer(){
		stopProgressTimer();
		if( timer== null ){
			timer = new Timer();
		}
		timer.schedule(new ProgressTimerTask(this),0,1000);
	}
	
	void stopProgressTimer(){
		if( timer!= null ){
			timer.cancel();
			timer= null;
		}
	}
	
	/**
	 * The progress timer starts only when leaving prepare; pause leaves the timer running, so
	 * resuming from pause does not start a second one.
	 */
	public void play() {
		if (playState == PlayerState.prepare || playState == PlayerState.pause) {
			mediaPlayer.start();
			if ( playState == PlayerState.prepare ){
				startProgressTimer();
			}
			playControlButton.setImageResource(R.drawable.ic_play_control_pause);
			playState = PlayerState.play;
		}
	}
	
	/*== audio player's end ==*/
	
	/*== activity life cycle's start ==*/
	@Override
	public void onBackPressed() {
		// Hands resultCode to the caller before the activity closes.
		setResult(resultCode);
		super.onBackPressed();
	};
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_orgaudio);
		readIntentExtras();
		initViews();
		loadReviews();
		
		initPlayer();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		releasePlayer();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the emoji grid is open, any key just closes it and the key goes no further.
		if( faceGrid!= null && faceGrid.getVisibility()== View.VISIBLE ){
			faceGrid.setVisibility(View.GONE);
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		pause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Later resumes restart playback only when it is paused, which onPause sets whenever it
		// was playing.
		if( firstResume ){
			firstResume= false;
		}else if( playState== PlayerState.pause ){
			play();
		}
	}
	
	/*== activity life cycle's end ==*/
	
	void onTrackCompleted(){
		// Marks the track as stopped and ends the progress timer before choosing what plays next.
		playState = PlayerState.stop;
		playControlButton.setImageResource(R.drawable.ic_play_control_play);
		stopProgressTimer();
		if( playMode== PlayMode.singleLoop ){
			// A MediaPlayer can start again after it finishes, so setting prepare lets play()
			// restart the same track and its timer.
			playState = PlayerState.prepare;
			play();
		}else if( playMode== PlayMode.loopPlay ){
			playNext();
		}else if( playMode== PlayMode.randomPlay ){
			playRandom();
		}
	}
	
	/**
	 * Stops the old track first so its timer ends, then loads the new currentSong.
	 */
	void reloadSong(){
		updateSongInfo();
		stop();
		prepareSource(currentSong.url);
	}

	public void initPlayer(){
		mediaPlayer = new MediaPlayer();
		// Both listeners hold the activity so they can call back into it when the player is ready
		// or a track ends.
		mediaPlayer.setOnPreparedListener(new PreparedListener(this));
		mediaPlayer.setOnCompletionListener(new CompletionListener(this));

		prepareSource(currentSong.url);
	}
    
	public void pause() {
		if (playState == PlayerState.play) {
			mediaPlayer.pause();
			playState = PlayerState.pause;
			playControlButton.setImageResource(R.drawable.ic_play_control_play);
		}
	}
    
	public void stop() {
		// Only a playing or paused player is stopped; other states are left for reset in
		// prepareSource.
		if (playState == PlayerState.pause || playState == PlayerState.play) {
			mediaPlayer.stop();
			playState = PlayerState.stop;
			stopProgressTimer();
			playControlButton.setImageResource(R.drawable.ic_play_control_play);
		}
	}
    
	public void releasePlayer() {
		// The player is set to null once released, so it is never released twice.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			playState = PlayerState.release;
			mediaPlayer = null;
			stopProgressTimer();
		}
	}
}
