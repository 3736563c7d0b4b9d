/*
 * Lists a user's posts in pages of 16, with header refresh, footer load-more, a full-screen image
 * preview and, on the viewer's own list, an add button. loadTrends requests page 1 with
 * trendUser's uid and dataType. handleMessage sends replies 101 and 103 to handleTrendList, which
 * replaces the list and resets pageIndex to 1, and 102 to handleTrendMore, which appends and
 * advances pageIndex.
 */
package com.hd.audio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.hd.adapter.TrendListAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.model.ApiResult;
import com.hd.model.PostList;
import com.hd.model.UserInfo2;
import com.hd.util.ScreenUtil;
import com.hd.view.MyListView;
import com.hd.view.PositionListener;
import com.hd.view.SmoothImageView;
import com.hd.view.TrendPage;
import com.b.event.Result;
import com.xc.yiux.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrendActivity extends BaseActivity implements View.OnClickListener, PositionListener {
   private MyListView listView;
   private SmoothImageView previewImage;
   /**
    * True when the shown user is the current user; only then is the add button shown.
    */
   private boolean isOwnTrend;
   private final int requestCode = 1001;
   private TrendListAdapter trendAdapter;
   UserInfo2 trendUser;
   /**
    * Pages loaded so far: set to 1 by a non-empty first-page load and raised by each load-more
    * that returns items.
    */
   int pageIndex = 0;
   private List trendList = null;
   /**
    * Passed through to listSnsDynamic; read from the intent extra "data_type", default 0.
    */
   int dataType;

   private void initViews() {
      this.initHeader();
      this.titleView.setText("\u52a8\u6001");
      RelativeLayout.LayoutParams layoutParams;
      // Own list only: a 25 dp add button with a 10 dp right margin that opens AddTrendActivity.
      if(this.isOwnTrend) {
         layoutParams = (RelativeLayout.LayoutParams)this.rightButton.getLayoutParams();
         layoutParams.width = ScreenUtil.dpToPx(this, 25.0F);
         layoutParams.height = ScreenUtil.dpToPx(this, 25.0F);
         layoutParams.setMargins(0, 0, ScreenUtil.dpToPx(this, 10.0F), 0);
         this.rightButton.setLayoutParams(layoutParams);
         this.rightButton.setBackgroundResource(R.drawable.selector_add_trend);
         this.rightButton.setVisibility(View.VISIBLE);
         this.rightButton.setOnClickListener(this);
      }

      this.trendList = new ArrayList();
      this.listView = (MyListView)this.findViewById(R.id.listView);
      if(this.trendAdapter == null) {
         this.trendAdapter = new TrendListAdapter(this, this.trendList);
      }

      this.listView.setAdapter(this.trendAdapter);
      this.listView.setonHeaderRefreshListener(new TrendRefreshListener(this));
      this.listView.setonFooterRefreshListener(new TrendLoadMoreListener(this));
      this.previewImage = (SmoothImageView)this.findViewById(R.id.smooth_imageview);
      this.previewImage.setOnClickListener(this);
      this.previewImage.setOnTransformListener(this);
      this.loadTrends();
   }

   /**
    * A result code of 9999 counts as success here. Fewer than 16 items turns load-more off, and 16
    * or more turns it on. An empty page keeps the current items and only shows no_trend_data for
    * 103 or aready_new_trend for 101.
    */
   private void handleTrendList(int what, Result result) {
      this.listView.finishRefresh();
      ApiResult apiResult;
      if(result.resultCode == 9999) {
         apiResult = (ApiResult)result.data;
         if(ResponseChecker.isSuccessResponse(apiResult)) {
            PostList data = new PostList(apiResult.getData());
            if(data.items != null && data.items.size() < 16) {
               this.listView.loadMoreEnabled = false;
               if(data.items.size() <= 0) {
                  if(what == 103) {
                     this.showToastRes(R.string.no_trend_data);
                     return;
                  }

                  if(what == 101) {
                     this.showToastRes(R.string.aready_new_trend);
                  }

                  return;
               }
            } else {
               this.listView.loadMoreEnabled = true;
            }

            this.pageIndex = 1;
            this.trendAdapter.replaceTrends(data.items);
         } else {
            this.showToast(apiResult.desc);
         }
      } else {
         this.showToastRes(R.string.fail);
      }

   }

   /**
    * Fewer than 16 items stops further loading, and an empty page shows no_more_trend_data without
    * touching the list. Example: a page of 10 appends 10 items, raises pageIndex and turns
    * load-more off.
    */
   private void handleTrendMore(Result result) {
      this.listView.finishLoadMore();
      ApiResult apiResult;
      if(result.resultCode == 9999) {
         apiResult = (ApiResult)result.data;
         if(ResponseChecker.isSuccessResponse(apiResult)) {
            PostList data = new PostList(apiResult.getData());
            if(data.items != null && data.items.size() < 16) {
               this.listView.loadMoreEnabled = false;
               if(data.items.size() <= 0) {
                  this.showToastRes(R.string.no_more_trend_data);
                  return;
               }
            }

            ++this.pageIndex;
            this.trendAdapter.appendTrends(data.items);
         } else {
            this.showToast(apiResult.desc);
         }
      } else {
         this.showToastRes(R.string.fail);
      }

   }

   private void loadTrends() {
      this.showLoading(R.string.wait, true, null);
      // Always asks for page 1 with 16 items, matching the 16-item threshold used by both
      // handlers.
      ApiCalls.listSnsDynamic(this.trendUser.uid, 1, 16, this.dataType, new TrendMessageCallback(this));
   }

   @Override
   public void onTransform(int status) {
      // Status 2 from the preview's transform listener clears and hides the preview; a click on
      // the preview calls transformOut.
      if(status == 2) {
         this.previewImage.setImageDrawable(null);
         this.previewImage.setVisibility(View.GONE);
      }

   }

   @Override
   public void handleMessage(Message msg) {
      // The loading indicator is hidden for every message before dispatch.
      this.hideLoading();
      switch(msg.what) {
      case 101:
         this.handleTrendList(msg.what, (Result)msg.obj);
         break;
      case 102:
         this.handleTrendMore((Result)msg.obj);
         break;
      case 103:
         this.hideLoading();
         this.handleTrendList(msg.what, (Result)msg.obj);
      }

   }

   public void btnClick(View view) {
      Map tag;
      switch(view.getId()) {
      case R.id.txtCommentNum:
         tag = (Map)view.getTag();
         // Only comment counts tagged with TrendPage.pageTag open comments; the Integer under
         // "ext_normal2" is forwarded as "ext_normal", and 1002 as "ext_normal2".
         if(((String)tag.get("ext_normal")).equals(TrendPage.pageTag)) {
            Intent i = new Intent(this, CommentActivity.class);
            i.putExtra("ext_normal", ((Integer)tag.get("ext_normal2")).intValue());
            i.putExtra("ext_normal2", 1002);
            this.startActivityForResult(i, 1000);
         }
      default:
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Request 1000 (comments) reloads the first page on result 1002; request 1001 (new post)
      // reloads it on result 1.
      switch(requestCode) {
      case 1000:
         switch(resultCode) {
         case 1002:
            this.loadTrends();
         }

         return;
      case 1001:
         switch(resultCode) {
         case 1:
            this.loadTrends();
         }
      default:
      }
   }

   @Override
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.head_btn_right:
         Intent intent = new Intent(this, AddTrendActivity.class);
         this.startActivityForResult(intent, 1001);
         break;
      case R.id.smooth_imageview:
         this.previewImage.transformOut();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Both extras must be read before initViews, because it calls loadTrends; "user_trend" must
      // be present, since its uid is read right away.
      this.trendUser = (UserInfo2)this.getIntent().getSerializableExtra("user_trend");
      this.dataType = this.getIntent().getIntExtra("data_type", 0);
      this.setContentView(R.layout.activity_trend);
      this.isOwnTrend = this.trendUser.uid == MvApplication.getInstance().getCurrentUser().uid;
      this.initViews();
   }
}
