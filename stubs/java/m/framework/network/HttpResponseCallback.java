// Part of the stand-in for ShareSDK MobTools' NetworkHelper: what httpGet hands the answer to.
package m.framework.network;

import java.io.IOException;
import java.io.InputStream;

public interface HttpResponseCallback {
	/**
	 * Called on the thread that called httpGet, before it returns. body is the response body
	 * (the error body for a status of 400 and up; never null) and is closed afterwards.
	 */
	void onResponse(int status, InputStream body) throws IOException;
}
