package com.hd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.hd.audio.AppGuideActivity;
import com.hd.audio.SplashActivity;
import com.hd.wiwi.main.MainActivity;
import com.xc.yiux.R;

/**
 * The start command (README): launches the app as a user would and runs it to the main screen,
 * printing each screen it reaches and saving its picture under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	/** Swipes to the guide's last page and taps it, as a new user does. */
	static void enterFromGuide(AppHost host) {
		ViewPager pager = (ViewPager) host.current().findViewById(R.id.vpGuide);
		for (int page = 1; page < pager.getAdapter().getCount(); page++) {
			pager.setCurrentItem(page);
			host.run(200);
		}
		host.screenshot("AppGuideActivity-last");
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).hasOnClickListeners()) {
				pager.getChildAt(i).performClick();
			}
		}
	}

	@Test
	public void start() {
		final AppHost host = new AppHost().printing();
		host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		if (host.current() instanceof SplashActivity) {
			host.until(new AppHost.Condition() {
				public boolean holds() {
					return !(host.current() instanceof SplashActivity);
				}
			}, 30000);
		}
		if (host.current() instanceof AppGuideActivity) {
			enterFromGuide(host);
		}
		host.waitFor(MainActivity.class, 30000);
		host.run(2000);
		host.screenshot("MainActivity");
	}
}
