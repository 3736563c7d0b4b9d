package com.hd.view;

/**
 * Told which reason was picked in a ReportPopup; the popup has already closed itself.
 */
public interface ReportChoiceListener {
	public void onReport(String reason);
}
