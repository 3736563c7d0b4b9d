// Stand-in for ShareSDK MobTools' NetworkHelper: a plain synchronous HTTP GET.
package m.framework.network;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkHelper {
	public int connectTimeout = 10000;
	public int readTimeout = 20000;

	public NetworkHelper() {
	}

	/**
	 * Fetches url and passes the status and the body to callback before returning. A failed
	 * connection throws IOException and does not call the callback.
	 */
	public void httpGet(String url, HttpResponseCallback callback) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		InputStream body = null;
		try {
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setInstanceFollowRedirects(true);
			int status = conn.getResponseCode();
			body = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (body == null) {
				body = new ByteArrayInputStream(new byte[0]);
			}
			if (callback != null) {
				callback.onResponse(status, body);
			}
		} finally {
			if (body != null) {
				try {
					body.close();
				} catch (IOException e) {
				}
			}
			conn.disconnect();
		}
	}
}
