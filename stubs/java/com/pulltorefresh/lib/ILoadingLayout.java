// Stand-in for Android-PullToRefresh's ILoadingLayout: the texts of the header or footer.
package com.pulltorefresh.lib;

public interface ILoadingLayout {
	/** Shown while pulling, before the pull is long enough. */
	void setPullLabel(CharSequence label);

	/** Shown once letting go would refresh. */
	void setReleaseLabel(CharSequence label);

	/** Shown while refreshing, until onRefreshComplete. */
	void setRefreshingLabel(CharSequence label);

	/** A second line under the label; empty hides it. */
	void setLastUpdatedLabel(CharSequence label);
}
