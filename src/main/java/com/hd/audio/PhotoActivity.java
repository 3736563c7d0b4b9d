/*
 * Full-screen pager over a list of ArticleItem photos. The list comes in the "ext_normal" extra
 * and the start position in "ext_normal2". onCreate builds one ImageView per item wrapped in a
 * PhotoPageHolder, gives them to PhotoPagerAdapter and loads the first photo. loadPhoto shows the
 * cached full image, or the small image while the full one loads through
 * PhotoImageLoadingListener. The comment count, comment screen and save button all use
 * initialIndex as the current page.
 */
package com.hd.audio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.hd.chat.ImageLoaders;
import com.hd.chat.ToastUtils;
import com.hd.model.ArticleItem;
import com.hd.util.ImageSaver;
import com.hd.util.WindowUtils;
import com.xc.yiux.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity implements View.OnClickListener
{
    DisplayImageOptions displayOptions;

    RelativeLayout photoLayout;

    /**
     * One wrap-content params object is shared by every page ImageView.
     */
    LinearLayout.LayoutParams imageLayoutParams;
    private ViewPager viewPager;
    private PhotoPagerAdapter pagerAdapter;

    private ImageButton backButton;
    TextView titleText;
    TextView commentCountText;

    TextView pageIndexText;

    private ImageButton saveButton;

    List photoList;

    /**
     * Position read by the title, comment, save and result code. onCreate sets it from the extra.
     */
    int initialIndex;

    /**
     * One PhotoPageHolder per photo, in the same order as photoList, so the same index works for
     * both.
     */
    ArrayList pageItems = new ArrayList();

    ProgressBar progressBar;

    private OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);

    private void initViews()
    {
        backButton = ((ImageButton) findViewById(R.id.ibtnBack));
        backButton.setOnClickListener(this);

        titleText = ((TextView) findViewById(R.id.txtTitle));
        titleText.setText(((ArticleItem) photoList.get(initialIndex)).description);

        commentCountText = ((TextView) findViewById(R.id.txtCommentNum));

        if (WindowUtils.hasIndex(photoList, initialIndex) && photoList.get(initialIndex) != null)
        {
            commentCountText.setText("" + ((ArticleItem) photoList.get(initialIndex)).comments);
        }
        else
        {
            commentCountText.setVisibility(View.GONE);
        }

        commentCountText.setOnClickListener(this);

        pageIndexText = ((TextView) findViewById(R.id.txtCurrentPage));
        // Shown one-based, e.g. index 2 of 5 photos reads "3/5".
        pageIndexText.setText(initialIndex + 1 + "/" + photoList.size());

        saveButton = ((ImageButton) findViewById(R.id.ibtnSavePhoto));

        saveButton.setOnClickListener(this);

        photoLayout = ((RelativeLayout) findViewById(R.id.photo_relativeLayout));
        photoLayout.setBackgroundColor(1879048192);

        viewPager = ((ViewPager) findViewById(R.id.viewpager));
        viewPager.setOnPageChangeListener(this.pageChangeListener);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    /**
     * Tag 100 on the ImageView marks that the full image is already shown, so later calls do
     * nothing. If the full URL is in the disk cache, it is shown at once and tagged. Otherwise the
     * small URL is shown and the full image is fetched in the background.
     */
    final void loadPhoto(PhotoPageHolder page)
    {
        if ((page.imageView.getTag() == null) ||
                (((Integer) page.imageView.getTag()).intValue() != 100))
        {
            // check if it is in cached
            DiskCache cache = ImageLoader.getInstance().getDiskCache();

            if (cache.get(page.item.url) != null)
            {
                page.imageView.setTag(Integer.valueOf(100));
                ImageLoaders.displayImage2(page.item.url, page.imageView, this.displayOptions);
            }
            else
            {
                // show small image
                ImageLoaders.displayImage2(page.item.smallUrl, page.imageView, this.displayOptions);
                ImageLoaders.loadImage2(page.item.url, new PhotoImageLoadingListener(this, page));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only results for request code 101 from CommentActivity whose index still points at an
        // item update the count.
        if ((requestCode == 101) &&
                WindowUtils.hasIndex(photoList, initialIndex) &&
                (photoList.get(initialIndex) != null))
        {
            int count = intent.getIntExtra("comment_count",
                    ((ArticleItem) this.photoList.get(this.initialIndex)).comments);

            // A returned count of 0 is treated the same as no count, so the existing number is
            // kept.
            if (count == 0)
            {
                count = ((ArticleItem) this.photoList.get(this.initialIndex)).comments;
            }

            ((ArticleItem) photoList.get(initialIndex)).comments = count;

            commentCountText.setText(count + "");
        }

    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ibtnBack:
                onBackPressed();
                break;
            case R.id.txtCommentNum:
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("ext_normal", ((ArticleItem) photoList.get(initialIndex)).dynamicId);

                startActivityForResult(intent, 101);
                break;
            case R.id.ibtnSavePhoto:
                // The file is named after the current millisecond timestamp, so each save makes a
                // new PNG in DCIM/Camera.
                String dirPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera";
                String fileName = String.valueOf(System.currentTimeMillis());
                String filePath = dirPath + "/" + fileName + ".png";
                ImageSaver.saveBitmapPng(((BitmapDrawable) ((PhotoPageHolder) pageItems
                                .get(initialIndex)).imageView.getDrawable())
                        .getBitmap(),
                        dirPath, fileName);
                // Success is judged only by whether the file exists afterwards. If it does, the
                // media scanner is told so the gallery picks it up. Otherwise the missing-storage
                // toast is shown.
                if (new File(filePath).exists())
                {
                    ImageSaver.notifyMediaScanner(filePath, this);
                    ToastUtils.showToast("保存成功");
                }
                else
                {
                    ToastUtils.showToast("未找到sdcard!");
                }
                break;

            default:
                break;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo);

        imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        Intent intent = getIntent();
        photoList = (List) intent.getSerializableExtra("ext_normal");
        initialIndex = intent.getIntExtra("ext_normal2", 0);

        // Every page uses the same shared display options from ImageLoaders.
        displayOptions = ImageLoaders.defaultAvatarFadeOptions;

        // initViews runs before the loop because it reads photoList and finds the ViewPager that
        // the adapter is set on.
        initViews();

        for (ArticleItem item : (List<ArticleItem>) photoList)
        {
            ImageView view = new ImageView(this);
            view.setBackgroundColor(-16777216);
            view.setLayoutParams(imageLayoutParams);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);

            this.pageItems.add(new PhotoPageHolder(this, view, item));
        }

        // The starting page is loaded directly, before the adapter is set. For this page, only a
        // change of page would cause another load.
        loadPhoto((PhotoPageHolder) this.pageItems.get(initialIndex));

        this.pagerAdapter = new PhotoPagerAdapter(this, this.pageItems);
        this.viewPager.setAdapter(this.pagerAdapter);

        // 打开初始选中的view
        this.viewPager.setCurrentItem(initialIndex);
    }
}
