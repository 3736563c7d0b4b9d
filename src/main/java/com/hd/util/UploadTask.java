/*
 * Uploads one image on a background thread. doInBackground passes the first file to
 * compressAndUpload, which recompresses it into a fixed cache file and posts that file as a
 * multipart form. onPostExecute then hands the response text to the callback on the main thread.
 * Each caught failure is printed and ends as an empty result string, so the callback is still
 * called, possibly with "".
 */
package com.hd.util;

import android.os.AsyncTask;

import com.hd.callback.StringCallback;
import com.hd.config.CachePaths;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UploadTask extends AsyncTask<File, Void, String> {
	private String uploadUrl;

	private StringCallback callback;

	public UploadTask(String uploadUrl, StringCallback callback) {
		this.uploadUrl = uploadUrl;
		this.callback = callback;
	}

	/**
	 * Sends srcFile as the single part named user_file and returns the response body; a null file
	 * sends no body and returns "".
	 */
	public String postFile(String urlString, File srcFile) {
		String BOUNDARY = "------******-------"; // 定义数据分隔线
		String result = "";

		try {
			URL url = new URL(urlString);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			// Both timeouts are in milliseconds, so 10 * 1000000 is 10,000,000 ms.
			conn.setReadTimeout(10 * 1000000);
			conn.setConnectTimeout(10 * 1000000);

			conn.setDoInput(true); // 允许输入流
			conn.setDoOutput(true); // 允许输出流
			conn.setUseCaches(false); // 不允许使用缓存

			conn.setRequestMethod("POST"); // 请求方式
			conn.setRequestProperty("Charset", "utf-8"); // 设置编码
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Content-Type", "multipart/form-data"
					+ ";boundary=" + BOUNDARY);

			if (srcFile != null) {
				/**
				 * 当文件不为空，把文件包装并且上传
				 */
				OutputStream dos = null;
				FileInputStream fis = null;
				dos = conn.getOutputStream();
				StringBuffer temp = new StringBuffer();
				temp.append("--").append(BOUNDARY).append("\r\n");
				// The part header takes the filename from the local file; the blank line appended
				// next separates the headers from the raw bytes.
				temp.append("Content-Disposition: form-data; name=\"user_file\"; filename=\""
						+ srcFile.getName() + "\"\r\n");
				temp.append("Content-Type: application/octet-stream; charset="
						+ "utf-8" + "\r\n");
				temp.append("\r\n");

				dos.write(temp.toString().getBytes());
				fis = new FileInputStream(srcFile);
				try {
					byte[] buffer = new byte[1024];
					int len = 0;
					while ((len = fis.read(buffer)) != -1) {
						dos.write(buffer, 0, len);
					}
				} catch (IOException e) {
					// Disconnects before rethrowing, so the outer handler prints the error and the
					// method returns "".
					conn.disconnect();
					throw e;
				} finally {
					fis.close();
				}
				// The part data ends with CRLF before the closing boundary, which carries the
				// trailing "--".
				dos.write("\r\n".getBytes());
				byte[] end_data = ("--" + BOUNDARY + "--" + "\r\n").getBytes();
				dos.write(end_data);
				dos.flush();
				dos.close();

				/**
				 * 获取响应的流
				 */
				InputStream is = conn.getInputStream();
				BufferedReader in = new BufferedReader(new InputStreamReader(is));
				StringBuffer responseBuffer = new StringBuffer();
				String line = new String("");
				// readLine strips line breaks, so a multi-line response comes back joined without
				// them.
				while ((line = in.readLine()) != null) {
					responseBuffer.append(line);
				}
				in.close();
				is.close();
				result = responseBuffer.toString();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	protected String compressAndUpload(File... params) {
		String result = "";
		if (params != null && params.length > 0) {
			File imgFile = params[0];
			// Missing paths and directories are skipped, giving "".
			if (imgFile.exists() && imgFile.isFile()) {
				try {
					// The same cache path is used for every upload, so each run overwrites the
					// previous compressed copy.
					String targetPath = CachePaths.imgCacheDir
							+ "/upload_cache.png";
					File tempFile = new File(targetPath);
					BitmapUtils.compressImage(imgFile.getAbsolutePath(),
							targetPath);
					result = postFile(uploadUrl, tempFile);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	protected void deliverResult(String result) {
		// Runs on the main thread through onPostExecute; callback must not be null.
		callback.onString(result);
	}

	@Override
	protected String doInBackground(File... params) {
		String result = "";
		result = compressAndUpload(params);
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		deliverResult(result);
	}

}
