package com.hd.audio;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.hd.wiwi.main.FragmentMall;
import com.xc.yiux.R;

/**
 * Mall: hosts FragmentMall (VIP page and ride shop). Extra "mall_mode": 1 opens the VIP page and 2
 * the ride page, each without the tab bar; no extra shows both tabs.
 * FragmentMall is a support Fragment, so this screen is a FragmentActivity instead of a
 * BaseActivity; it keeps BaseActivity's stack registration, header and statistics.
 */
public class MallActivity extends FragmentActivity {
	private int mallMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// FragmentMall only has a constructor with its page type, so a restored instance could not
		// be rebuilt: the saved fragments are dropped and a fresh one is added every time.
		super.onCreate(null);
		AppActivityStack.getInstance().push(this);
		setContentView(R.layout.activity_mall);

		mallMode = getIntent().getIntExtra("mall_mode", 0);
		initHeader();

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.rlMall, new FragmentMall(mallMode)).commit();
	}

	private void initHeader() {
		findViewById(R.id.head_ibtn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView titleView = (TextView) findViewById(R.id.head_txt_title);
		if (mallMode == 1) {
			titleView.setText(getString(R.string.vip));
		} else if (mallMode == 2) {
			titleView.setText(getString(R.string.ride));
		} else {
			titleView.setText("Mall");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppActivityStack.getInstance().finishActivity(this);
	}
}
