/*
 * Keeps the person-info screen in step with its four-page ViewPager. When a page is selected, it
 * sets the title and shows or hides the right-hand button. It also slides the cursor view from the
 * old tab to the new one and asks that page's fragment to load. currentTab is shared state: it is
 * both the animation's start offset and the previous index passed to switchTab, so it changes only
 * after both have used it.
 */
package com.hd.audio;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.xc.yiux.R;

class PersonPageChangeListener implements ViewPager.OnPageChangeListener {
    final PersonInfoActivity activity;

    PersonPageChangeListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        Animation animation = null;
        switch (index) {
            case 0:
                this.activity.titleView.setText("个人中心");
                this.activity.rightButton.setVisibility(View.INVISIBLE);
                // Offsets are RELATIVE_TO_SELF, so the cursor moves in multiples of its own width.
                // Going from tab 2 to tab 0 slides it from 2.0 to 0.0 widths.
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, this.activity.currentTab,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                break;
            case 1:
                this.activity.titleView.setText("动态");
                // The add button is shown and wired to the activity's own click handler only when
                // isSelf is true. Otherwise its visibility is left as the previous page set it.
                if (this.activity.isSelf) {
                    this.activity.rightButton.setBackgroundResource(R.drawable.add_trend);
                    this.activity.rightButton.setVisibility(View.VISIBLE);
                    this.activity.rightButton.setOnClickListener(this.activity);
                }
                // The trend and photo pages differ only in the button drawable and in which
                // fragment load runs.
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, this.activity.currentTab,
                        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                this.activity.trendFragment.loadFirstPage();
                break;
            case 2:
                this.activity.titleView.setText("相册");
                if (this.activity.isSelf) {
                    this.activity.rightButton.setBackgroundResource(R.drawable.add_photo);
                    this.activity.rightButton.setVisibility(View.VISIBLE);
                    this.activity.rightButton.setOnClickListener(this.activity);
                }
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, this.activity.currentTab,
                        Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                this.activity.photoFragment.loadPhotos();
                break;
            case 3:
                this.activity.titleView.setText("歌曲");
                this.activity.rightButton.setVisibility(View.INVISIBLE);
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, this.activity.currentTab,
                        Animation.RELATIVE_TO_SELF, 3.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                this.activity.songFragment.loadFirstPage();
                break;
        }
        // setFillAfter keeps the cursor at its end offset after the 200 ms slide, so it does not
        // snap back to its layout position.
        animation.setFillAfter(true);
        animation.setDuration(200);
        this.activity.cursorView.startAnimation(animation);
        this.activity.switchTab(index, this.activity.currentTab);
        // This assignment must come last, because the animation and switchTab above both read
        // currentTab as the previous page.
        this.activity.currentTab = index;
    }
}
