/*
 * Shows a user's profile screen. onCreate takes the user id from the "userID" extra, where 0 means
 * the signed-in user, builds the header and tabs, and then requests the profile through ApiCalls.
 * Replies come back through handleMessage, which routes them by message code to the user-info,
 * avatar and photo-upload handlers. The user-info handler is what builds the pager pages, so the
 * page objects stay null until it succeeds. Avatar and photo changes go through a chain of
 * activity results (camera or gallery, an optional square crop, then an upload). currentTab,
 * tempPhotoName and the two counts are shared by the click, key and result handlers.
 */
package com.hd.audio;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.event.Result;
import com.hd.adapter.MainPagerAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.ImageLoaders;
import com.hd.chat.ResponseChecker;
import com.hd.config.CachePaths;
import com.hd.model.ApiResult;
import com.hd.model.ArticleItem;
import com.hd.model.UserInfo2;
import com.hd.util.Base64Encoder;
import com.hd.util.BitmapUtils;
import com.hd.util.ScreenUtil;
import com.hd.util.StringUtil;
import com.hd.util.UploadTask;
import com.hd.view.MViewPager;
import com.hd.view.PersonInfoView;
import com.hd.view.PhotoChoosePopup;
import com.hd.view.PhotoFragment;
import com.hd.view.SongPage;
import com.hd.view.TrendPage;
import com.xc.yiux.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener
{
    PersonInfoView personInfoFragment;

    TrendPage trendFragment;

    PhotoFragment photoFragment;

    SongPage songFragment;

    /**
     * Page views passed to MainPagerAdapter in tab order: two entries normally, and four when
     * userType is 1.
     */
    List pagerViews;

    public RelativeLayout titleBar;
    private ImageView avatarView;
    private TextView attentionText;
    private TextView fansText;
    /**
     * initViewPager gives this view a layout weight of 3 when all four tabs are shown and 1 when
     * only two are.
     */
    private TextView hideCursorText ;
    /**
     * Request code for CommentActivity. onActivityResult then switches on the page code the
     * comment screen sends back as its result code.
     */
    public final int commentRequestCode = 1000;

    private TextView personInfoTab;

    private TextView trendTab;

    private TextView photoTab;

    private TextView songTab;

    /**
     * Tab labels at positions 0 to 3, kept in the same order as tabLayouts so that switchTab can
     * use one index for both lists.
     */
    private List tabViews;

    private LinearLayout personInfoLayout;

    private LinearLayout trendLayout;

    private LinearLayout photoLayout;

    private LinearLayout songLayout;

    private List tabLayouts;

    /**
     * Id of the profile being shown. It equals the signed-in uid when the "userID" extra is
     * missing or 0.
     */
    private int userId;

    /**
     * Copied from the "isShow" extra and passed on to PersonInfoView and to AttentionFansActivity.
     */
    private boolean isShow;

    /**
     * Timestamp string set on each avatar or right-button tap. takePhoto writes the camera image
     * to avatarDir/<name>.png, and request codes 3 and 4 rebuild that same path, so the value must
     * not change between the capture and its result.
     */
    private String tempPhotoName;

    /**
     * Copied from followerCount by handleUserInfoResult. Until the profile loads it stays 0, so a
     * tap on the label only shows the empty toast.
     */
    private int attentionCount;

    private int fansCount;

    /**
     * True only when userId matches the signed-in uid. It decides whether the avatar can be tapped
     * to change it and which title is shown.
     */
    boolean isSelf;

    private int cursorWidth;

    ImageView cursorView;

    private int cursorOffset = 0;

    /**
     * currentTab starts at 0, which matches the first tab that initTabs highlights and that
     * setListeners makes non-clickable.
     */
    public PersonInfoActivity()
    {
        currentTab = 0;
        tabViews = new ArrayList();
        tabLayouts = new ArrayList();
    }

    /**
     * Reads the "data" bitmap that the crop activity returns because cropImage asks for
     * return-data. Returns null when the result carries no extras.
     */
    private Bitmap getExtrasBitmap(Intent intent)
    {
        Bundle extras = intent.getExtras();

        if (extras != null)
        {
            return extras.getParcelable("data");
        }

        return null;
    }

    /**
     * Views are looked up before initTabs and initCursor use them. The popup is created here so
     * that the click, key and dismiss code can all find it.
     */
    private void initViews()
    {
        initHeader();

        this.titleBar = ((RelativeLayout) findViewById(R.id.rlTitle));

        this.avatarView = ((ImageView) findViewById(R.id.ivAvatar));
        this.attentionText = ((TextView) findViewById(R.id.txtAttention));
        this.fansText = ((TextView) findViewById(R.id.txtFans));
        hideCursorText =(TextView) findViewById(R.id.txtHideCursor) ;

        // Only the owner gets a click listener on the avatar, so other users' avatars cannot start
        // the photo popup.
        if (isSelf)
        {
            this.avatarView.setOnClickListener(this);

            this.titleView.setText(getString(R.string.personal_info));
        }
        else
        {
            this.titleView.setText(getString(R.string.other_info));
        }

        this.shadowLayout = ((LinearLayout) findViewById(R.id.llShadow));
        this.shadowLayout.setOnClickListener(this);

        this.photoPopup = new PhotoChoosePopup(this);
        this.photoPopup.setOnDismissListener(new PopupDismissListener(this));

        initTabs();

        initCursor();
    }

    /**
     * The loading indicator stays up until handleMessage receives a reply and calls hideLoading.
     */
    private void loadUserInfo(int userId)
    {
        showLoading(R.string.wait, true, null);
        ApiCalls.viewUserInfo(userId, new PersonInfoCallback(this));
    }

    /**
     * The new tab gets the "on" colour and becomes non-clickable, so tapping the active tab does
     * nothing. The old tab is made clickable again. For example, moving from 0 to 2 greys label 0,
     * re-enables layout 0 and disables layout 2.
     */
    final void switchTab(int newIndex, int oldIndex)
    {
        ((TextView) this.tabViews.get(newIndex)).setTextColor(getResources().getColor(R.color.text_on_color));
        ((TextView) this.tabViews.get(oldIndex)).setTextColor(getResources().getColor(R.color.text_off_color2));
        ((View) this.tabLayouts.get(oldIndex)).setClickable(true);
        ((View) this.tabLayouts.get(newIndex)).setClickable(false);
    }

    /**
     * The bitmap is encoded as PNG bytes, then as Base64, and sent with the signed-in uid and
     * authKey. The reply is handled by handleAvatarResult. An exception here is only printed.
     */
    private void uploadAvatar(Bitmap image)
    {
        try
        {
            showLoading(R.string.promt_uploading, true, null);

            ApiCalls.uploadAvatar(MvApplication.getInstance().getCurrentUser().uid,
                                  MvApplication.getInstance().getCurrentUser().authKey,
                                  Base64Encoder.encodeBase64(BitmapUtils.bitmapToPngBytes(image)),
                                  new UploadCallback2(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends the file through UploadTask with UploadResultCallback. The reply ends up in
     * handleUploadResult, which appends the new item to photoFragment.
     */
    private void uploadPhoto(File file)
    {
        showLoading(R.string.wait, true, null);
        new UploadTask("http://www.media-host.example/index.php?action=UpPhotos", new UploadResultCallback(this))
                .execute(new File[]{file});
    }

    /**
     * Relies on initTabs having filled tabLayouts, which is why onCreate calls it after initViews.
     * The layout of the starting tab is made non-clickable, as switchTab does for later tabs.
     */
    private void setListeners()
    {
        this.attentionText.setOnClickListener(this);
        this.fansText.setOnClickListener(this);

        for (int i = 0; i < this.tabLayouts.size(); i++)
        {
            ((View) this.tabLayouts.get(i)).setOnClickListener(this);
        }

        ((View) this.tabLayouts.get(this.currentTab)).setClickable(false);
    }

    /**
     * Sends the given string to ApiCalls.addSnsPhoto together with the signed-in uid and authKey,
     * with AvatarCallback for the reply. Exceptions are only printed.
     */
    void followUser(String file)
    {
        try
        {
            ApiCalls.addSnsPhoto(MvApplication.getInstance().getCurrentUser().uid,
                                 MvApplication.getInstance().getCurrentUser().authKey,
                                 file,
                                 new AvatarCallback(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The tags 0 to 3 are pager indices: onClick passes a tapped layout's tag to setCurrentItem.
     * The add order of both lists must match these tags.
     */
    private void initTabs()
    {
        this.personInfoTab = ((TextView) findViewById(R.id.txtPersionInfo));
        this.trendTab = ((TextView) findViewById(R.id.txtTrend));
        this.photoTab = ((TextView) findViewById(R.id.txtPhoto));
        this.songTab = ((TextView) findViewById(R.id.txtSong));

        this.tabViews.add(this.personInfoTab);
        this.tabViews.add(this.trendTab);
        this.tabViews.add(this.photoTab);
        this.tabViews.add(this.songTab);

        this.personInfoLayout = ((LinearLayout) findViewById(R.id.llPersionInfo));
        this.trendLayout = ((LinearLayout) findViewById(R.id.llTrend));
        this.photoLayout = ((LinearLayout) findViewById(R.id.llPhoto));
        this.songLayout = ((LinearLayout) findViewById(R.id.llSong));

        this.personInfoLayout.setTag(Integer.valueOf(0));
        this.trendLayout.setTag(Integer.valueOf(1));
        this.photoLayout.setTag(Integer.valueOf(2));
        this.songLayout.setTag(Integer.valueOf(3));

        this.tabLayouts.add(this.personInfoLayout);
        this.tabLayouts.add(this.trendLayout);
        this.tabLayouts.add(this.photoLayout);
        this.tabLayouts.add(this.songLayout);

        this.personInfoTab.setTextColor(getResources().getColor(R.color.text_on_color));
    }

    /**
     * The capture intent carries the file's Uri in its "output" extra, so the camera writes the
     * full image to that file. Request codes 3 and 4 later read it back from the same path.
     */
    void takePhoto(int code)
    {
        dismissPopup();

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = new File(CachePaths.avatarDir + "/" + this.tempPhotoName + ".png");
        // Directories and an empty file are created only when the parent folder is missing. If the
        // folder exists, the camera creates the file itself.
        if (!file.getParentFile().exists())
        {
            try
            {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        intent.putExtra("output", Uri.fromFile(file));
        startActivityForResult(intent, code);
    }

    /**
     * Needs userInfo, so it is only called from handleUserInfoResult once the profile has loaded.
     * Before that, viewPager and all pages are null.
     */
    private void initViewPager()
    {
        pagerViews = new ArrayList();
        viewPager = (MViewPager) findViewById(R.id.vPager);

        personInfoFragment = new PersonInfoView(this.viewPager, isShow, isSelf);
        pagerViews.add(personInfoFragment.createView(this));

        trendFragment = new TrendPage(this.viewPager, userInfo, isSelf);
        pagerViews.add(trendFragment.createView(this));

        // 特定用户类型才显示 “相册” “歌曲”两个tab
        if (userInfo.userType == 1)
        {
            // For other user types, photoFragment and songFragment stay null. onActivityResult
            // checks songFragment for null for this reason.
            hideCursorText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3.0f));
            photoFragment = new PhotoFragment(viewPager, isSelf);
            pagerViews.add(photoFragment.createView(this));

            songFragment = new SongPage(this.viewPager, isSelf);
            pagerViews.add(songFragment.createView(this));
            photoLayout.setVisibility(View.VISIBLE);
            songLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            hideCursorText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            photoLayout.setVisibility(View.GONE);
            songLayout.setVisibility(View.GONE);
        }

        viewPager.setAdapter(new MainPagerAdapter(this.pagerViews));
        viewPager.setCurrentItem(0);
        // viewPager is only assigned here, while the avatar and right-button popups use it as
        // their anchor.
        viewPager.setOnPageChangeListener(new PersonPageChangeListener(this));
    }

    /**
     * Opens the gallery for external images. The chosen Uri comes back to onActivityResult under
     * the given code.
     */
    final void pickPhoto(int code)
    {
        dismissPopup();

        Intent intent = new Intent("android.intent.action.PICK", null);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, code);
    }

    /**
     * Places the cursor image in the middle of one third of the screen. For example, with a 1080
     * px screen and a 60 px cursor: (1080 / 3 − 60) / 2 = 150 px shift.
     */
    private void initCursor()
    {
        this.cursorView = ((ImageView) findViewById(R.id.ivCursor));
        this.cursorWidth = this.cursorView.getWidth();
        this.cursorOffset = ((ScreenUtil.getScreenWidth(this) / 3 - this.cursorWidth) / 2);
        Matrix matrix = new Matrix();
        matrix.postTranslate(this.cursorOffset, 0.0F);
        this.cursorView.setImageMatrix(matrix);
    }

    private void dismissPopup()
    {
        if ((this.photoPopup != null) && (this.photoPopup.isShowing()))
        {
            this.photoPopup.dismiss();
        }
    }

    /**
     * Asks for a square 150×150 crop and requests the bitmap back in the result, which request
     * code 5 uploads as the avatar.
     */
    public void cropImage(Uri uri)
    {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 5);
    }

    /**
     * hideLoading runs for every message, including codes that no case handles.
     */
    @Override
    protected void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        hideLoading();
        switch (msg.what)
        {
            case 102:
                handleAvatarResult((Result) msg.obj);
                break;
            case 103:
                handleUploadResult((Result) msg.obj);
                break;
            case 1001:
                // 1001 is the last case, so it needs no break.
                handleUserInfoResult((Result) msg.obj);
        }

    }

    /**
     * A good reply updates the avatar on screen. A server error shows its desc text, and a
     * transport failure shows the upload-failed toast. A JSONException skips the success toast.
     */
    protected void handleAvatarResult(Result result)
    {
        if (ResponseChecker.isSuccessCode(result))
        {
            ApiResult response = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(response))
            {
                try
                {
                    String avatar = response.getData().getString("avatar");
                    // The new URL is stored on the signed-in user and saved in the background, so
                    // that shared user record carries the new avatar.
                    MvApplication.getInstance().getCurrentUser().avatar = avatar;
                    MvApplication.getInstance().saveUserAsync(MvApplication.getInstance().getCurrentUser());

                    if (avatar != null && !avatar.equals(""))
                    {
                        ImageLoaders.displayImage2(avatar, this.avatarView, ImageLoaders.roundedUserIconOptions);
                    }
                    else
                    {
                        this.avatarView.setImageResource(R.drawable.ic_default_ava);
                    }

                    showToastRes(R.string.update_success);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                showToast(response.desc);
            }
        }
        else
        {
            showToastRes(R.string.promt_upload_fail);
        }
    }

    /**
     * Builds an ArticleItem from the reply data and appends it to photoFragment's adapter.
     * photoFragment exists only for userType 1.
     */
    protected void handleUploadResult(Result result)
    {
        if (ResponseChecker.isSuccessCode(result))
        {
            ApiResult data = (ApiResult) result.data;

            if (ResponseChecker.isSuccessResponse(data))
            {
                ArticleItem article = new ArticleItem(data.getData());

                if (article != null)
                {
                    showToast(getString(R.string.upload_succ));
                    this.photoFragment.adapter.addItem(article);
                }
            }
            else
            {
                showToast(data.desc);
            }
        }
        else
        {
            showToastRes(R.string.promt_upload_fail);
        }
    }

    /**
     * The view's tag is a map with the page tag under "ext_normal" and an integer id under
     * "ext_normal2". The id is passed on as "ext_normal", and the page code (1002 trend, 1001
     * photo, 1003 song) as "ext_normal2". A page tag matching none of these sends no page code.
     */
    public void btnClick(View view)
    {
        Intent intent;
        switch (view.getId())
        {
            case R.id.txtCommentNum:

                intent = new Intent(this, CommentActivity.class);
                Map rowData = (Map) view.getTag();
                String extNormal = (String) rowData.get("ext_normal");
                intent.putExtra("ext_normal", ((Integer) rowData.get("ext_normal2")).intValue());
                if (extNormal.equals(TrendPage.pageTag))
                {
                    intent.putExtra("ext_normal2", 1002);
                }
                else if (extNormal.equals(PhotoFragment.TAG))
                {
                    intent.putExtra("ext_normal2", 1001);
                }
                else if (extNormal.equals(SongPage.pageTag))
                {
                    intent.putExtra("ext_normal2", 1003);
                }
                startActivityForResult(intent, commentRequestCode);
                break;
        }
    }

    /**
     * On success this builds the pager, the avatar, the two counts and the info page from the
     * UserInfo2. Otherwise it shows the server's desc or the load-failed toast.
     */
    protected void handleUserInfoResult(Result result)
    {
        if (ResponseChecker.isSuccessCode(result))
        {
            ApiResult response = (ApiResult) result.data;
            if (ResponseChecker.isSuccessResponse(response))
            {
                this.userInfo = new UserInfo2(response.getData());

                // Must run before bindInfo, because initViewPager is what creates
                // personInfoFragment.
                initViewPager();

                if (userInfo.avatar != null && !userInfo.avatar.equals(""))
                {
                    ImageLoaders.displayImage2(userInfo.avatar, this.avatarView, ImageLoaders.roundedUserIconOptions);
                }
                else
                {
                    this.avatarView.setImageResource(R.drawable.ic_default_ava);
                }

                // The label joins the string resource and the number, e.g. a followerCount of 12
                // gives the "friend" text followed by "12".
                attentionCount = userInfo.followerCount;
                attentionText.setText(getString(R.string.friend) + this.attentionCount);

                fansCount = userInfo.fansCount;
                fansText.setText(getString(R.string.fans) + this.fansCount);

                personInfoFragment.bindInfo(userInfo);
            }
            else
            {
                showToast(response.desc);
            }
        }
        else
        {
            showToastRes(R.string.promt_load_fail);
        }
    }

    /**
     * Request codes: 1 and 3 upload a picked or captured photo, 2 and 4 send the image to
     * cropImage, 5 uploads the cropped avatar, 6 follows AddTrendActivity, and 1000 follows
     * CommentActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        String realPath;
        switch (requestCode)
        {
            case 6:
                // Trends are reloaded only when AddTrendActivity returns result code 1.
                if (resultCode == 1)
                {
                    this.trendFragment.needsLoad = true;
                    this.trendFragment.loadFirstPage();
                }
                break;
            case 4:
                if (resultCode != RESULT_OK)
                {
                    break;
                }
                // Same path that takePhoto gave the camera, so the captured file is the one
                // cropped.
                realPath = CachePaths.avatarDir + "/" + this.tempPhotoName + ".png";
                cropImage(Uri.fromFile(new File(realPath)));
                break;
            // CommentActivity answers with the page code that btnClick put in ext_normal2: 1001
            // reloads photos, while 1002 and 1003 reload trends and, where user type 1 has one,
            // the song page.
            case 1000:
                switch (resultCode)
                {
                    case 1001:
                        this.photoFragment.loading = true;
                        this.photoFragment.loadPhotos();
                        break;
                    case 1002:
                    case 1003:
                        this.trendFragment.needsLoad = true;
                        this.trendFragment.loadFirstPage();
                        if (this.songFragment != null)
                        {
                            this.songFragment.needsLoad = true;
                            this.songFragment.loadFirstPage();
                        }
                }
                break;
            case 3:
                // Rebuilds the path takePhoto wrote to and uploads the file without cropping.
                realPath = CachePaths.avatarDir + "/" + this.tempPhotoName + ".png";
                if (resultCode == RESULT_OK && !StringUtil.isEmpty(realPath))
                {
                    uploadPhoto(new File(realPath));
                }
                break;
            case 1:
                if (data != null)
                {
                    try
                    {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // Queries the picked Uri for its DATA column to get a file path for
                        // uploadPhoto. Any failure in this lookup is printed and nothing is
                        // uploaded.
                        Cursor cursor = managedQuery(selectedImage, filePathColumn, null, null, null);
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        realPath = cursor.getString(columnIndex);
                        if (!StringUtil.isEmpty(realPath))
                        {
                            uploadPhoto(new File(realPath));
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            // 上传头像
            case 5:
                if (data != null)
                {
                    // The bitmap comes from the crop result's extras. If none came back, nothing
                    // is uploaded.
                    Bitmap image = getExtrasBitmap(data);
                    if (image != null)
                    {
                        uploadAvatar(image);
                    }
                }
                break;
            case 2:
                if (data != null)
                {
                    // The gallery Uri goes straight to cropImage, whose result returns as request
                    // code 5.
                    cropImage(data.getData());
                }
                break;
            default:
        }
    }

    /**
     * Avatar and right-button taps both show the photo popup, but with different camera and
     * gallery listeners.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.llShadow:
                dismissPopup();
                break;
            case R.id.ivAvatar:
                // A new timestamp name per tap gives each capture its own file under avatarDir.
                this.tempPhotoName = "" + System.currentTimeMillis();
                this.photoPopup.show(this.viewPager);
                this.shadowLayout.setVisibility(View.VISIBLE);
                this.photoPopup.setCameraListener(new TabClickListener(this));
                this.photoPopup.setPhotoListener(new PersonInfoClickListener(this));
                break;
            case R.id.llPersionInfo:
            case R.id.llTrend:
            case R.id.llPhoto:
            case R.id.llSong:
                // The layout's tag is its pager index, set in initTabs.
                this.viewPager.setCurrentItem(((Integer) v.getTag()).intValue());
                break;
            case R.id.txtAttention:
                // A count of 0 or less shows a toast instead of opening the list. Otherwise
                // AttentionFansActivity opens with ActivityCode 1 for this label and 2 for fans.
                if (this.attentionCount <= 0)
                {
                    showToastRes(R.string.no_attention);
                }
                else
                {
                    Intent attentionIntent = new Intent(this, AttentionFansActivity.class);
                    attentionIntent.putExtra("ActivityCode", 1);
                    attentionIntent.putExtra("isShow", isShow);
                    attentionIntent.putExtra("userID", this.userId);
                    startActivity(attentionIntent);
                }
                break;
            case R.id.txtFans:
                if (this.fansCount <= 0)
                {
                    showToastRes(R.string.no_fans);
                }
                else
                {
                    Intent fansIntent = new Intent(this, AttentionFansActivity.class);
                    fansIntent.putExtra("ActivityCode", 2);
                    fansIntent.putExtra("isShow", isShow);
                    fansIntent.putExtra("userID", this.userId);
                    startActivity(fansIntent);
                }
                break;
            case R.id.head_btn_right:
                this.tempPhotoName = ("" + System.currentTimeMillis());
                // Tab 1 opens AddTrendActivity with request code 6 and tab 2 opens the photo
                // popup. Any other tab returns without doing anything.
                if (this.currentTab == 1)
                {
                    startActivityForResult(new Intent(this, AddTrendActivity.class), 6);
                }
                else if (this.currentTab == 2)
                {
                    this.photoPopup.show(this.viewPager);
                    this.shadowLayout.setVisibility(View.VISIBLE);
                    this.photoPopup.setCameraListener(new TabClickListener2(this));
                    this.photoPopup.setPhotoListener(new PersonInfoClickListener2(this));
                }
                else
                {
                    return;
                }
                break;
        }
    }

    private MViewPager viewPager;

    /**
     * Read by the click and key handlers to decide what the right button and the back key do.
     */
    int currentTab;

    LinearLayout shadowLayout;
    private PhotoChoosePopup photoPopup;
    public UserInfo2 userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);

        Intent intent = getIntent();
        // A missing or 0 "userID" extra falls back to the signed-in uid, so isSelf becomes true
        // and the owner's view is shown.
        this.userId = (intent.getIntExtra("userID", 0) == 0 ?
                MvApplication.getInstance().getCurrentUser().uid : getIntent().getIntExtra("userID", 0));
        this.isShow = intent.getBooleanExtra("isShow", false);
        this.isSelf = (this.userId == MvApplication.getInstance().getCurrentUser().uid);

        // Views first, then listeners on those views, and the network load last, because its reply
        // fills the views.
        initViews();
        setListeners();
        loadUserInfo(this.userId);
    }

    /**
     * An open popup is closed, and pages 2 and 3 may handle the key themselves. In either case the
     * method returns false without calling super.onKeyDown, so the base activity never sees the
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean needback = true;

        if ((this.photoPopup != null) && (this.photoPopup.isShowing()))
        {
            this.photoPopup.dismiss();
            needback = false;
        }
        else if (this.currentTab == 2)
        {
            needback = this.photoFragment.onBackKey(keyCode, event);
        }
        else if (this.currentTab == 3)
        {
            needback = this.songFragment.onKeyDown(keyCode, event);
        }

        if (!needback) return false;

        return super.onKeyDown(keyCode, event);
    }
}
