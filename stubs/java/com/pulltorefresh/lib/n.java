// Stand-in for Android-PullToRefresh's OnRefreshListener2, kept under the obfuscated name the
// app uses: a = pulled down at the top (reload), b = pulled up at the bottom (load more).
package com.pulltorefresh.lib;

public interface n {
	void a(PullToRefreshBase refreshView);

	void b(PullToRefreshBase refreshView);
}
