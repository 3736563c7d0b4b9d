package framework.ui.widget.asyncview;

/**
 * A callback that can say which URL it still wants; ImageLoader2 drops queued requests for any
 * other URL.
 */
public interface UrlProvider {
	String getUrl();
}
