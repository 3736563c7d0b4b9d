/*
 * Downloads a URL with an HTTP GET on its own thread and collects the whole body in memory. It
 * then hands the body as text to XmlParser.parseResList, which reports to the callback on this
 * same thread. Any exception is printed and routed to one of the two fallbacks in the catch block,
 * and the input stream is closed at the end.
 */
package com.hd.chat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.b.event.Result;
import com.b.event.ResponseCallback;

final class XmlFetchThread extends Thread {
	final String url;
	final ResponseCallback callback;

	XmlFetchThread(String url, ResponseCallback callback) {
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void run() {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		InputStream inputStream = null;
		// Set just before parsing, so a failure inside parseResList or the callback gives the 9997
		// result instead of a second parse.
		boolean parseAttempted = false;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(
					this.url).openConnection();
			connection.setRequestMethod("GET");
			connection.setRequestProperty("Accept",
					"application/xml");
			connection.connect();
			// getInputStream throws for HTTP error statuses such as 404, which with an empty
			// buffer ends in the 9997 result.
			inputStream = connection.getInputStream();
			if (inputStream != null) {
				byte[] arrayOfByte = new byte[1024];
				int i = 0;
				while ((i = inputStream.read(arrayOfByte)) != -1) {
					buffer.write(arrayOfByte, 0, i);
				}
				parseAttempted = true;
				// buffer.toString() decodes with the platform default charset.
				XmlParser.parseResList(buffer.toString(),
						this.callback);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// whatever arrived before the failure is still parsed
			if (!parseAttempted && buffer.size()!=0){
				XmlParser.parseResList(buffer.toString(),
					this.callback);
			}else{
				// Nothing usable was received, so the callback gets 9997 and no data.
				this.callback.onResult(new Result(9997, null));
			}
		} finally{
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e){
				e.printStackTrace();
			}
		}
	}	
}
