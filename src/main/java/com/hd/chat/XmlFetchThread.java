package com.hd.chat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.b.event.Result;
import com.b.event.ResponseCallback;

/**
 * Downloads an XML resource list and passes it to parseResList. The callback is invoked on this
 * background thread.
 */
final class XmlFetchThread extends Thread {
	final String url;
	final ResponseCallback callback;

	XmlFetchThread(String paramString, ResponseCallback paramResponseCallback) {
		this.url = paramString;
		this.callback = paramResponseCallback;
	}

	@Override
	public void run() {
		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
		InputStream localInputStream = null;
		boolean parseAttempted = false;
		try {
			HttpURLConnection localHttpURLConnection = (HttpURLConnection) new URL(
					this.url).openConnection();
			localHttpURLConnection.setRequestMethod("GET");
			localHttpURLConnection.setRequestProperty("Accept",
					"application/xml");
			localHttpURLConnection.connect();
			// Non-success HTTP responses throw here and take the catch path.
			localInputStream = localHttpURLConnection.getInputStream();
			if (localInputStream != null) {
				// The whole body is buffered in 1 KB reads before parsing; toString uses the
				// default charset.
				byte[] arrayOfByte = new byte[1024];
				int i = 0;
				while ((i = localInputStream.read(arrayOfByte)) != -1) {
					localByteArrayOutputStream.write(arrayOfByte, 0, i);
				}
				parseAttempted = true;
				XmlParser.parseResList(localByteArrayOutputStream.toString(),
						this.callback);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
			// whatever arrived before the failure is still parsed
			if (!parseAttempted && localByteArrayOutputStream.size()!=0){
				XmlParser.parseResList(localByteArrayOutputStream.toString(),
					this.callback);
			}else{
				// Nothing usable was received, so the callback gets 9997 and no data.
				this.callback.onResult(new Result(9997, null));
			}
		} finally{
			try {
				if (localInputStream != null) {
					localInputStream.close();
				}
			} catch (IOException localIOException){
				localIOException.printStackTrace();
			}
		}
	}	
}
