/*
 * Downloads an update APK on a background thread into the version cache directory and reports
 * progress and the result to the owning UpdateService through its handler. It writes the service's
 * downloading, apkFile and progress fields, and UpdateHandler reads them to redraw the
 * notification. Progress messages go out only in steps of at least five percent, and each step is
 * also posted on the event bus under "update_app_progress". Any exception becomes one Failed
 * message carrying the download_fail string.
 */
package com.hd.service;

import android.os.Message;

import com.hd.config.CachePaths;
import com.xc.yiux.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import org.apache.http.client.ClientProtocolException;

class DownloadThread extends Thread {

	final UpdateService service;
	final String url;
	final String appName;

	DownloadThread(UpdateService update, String u, String a) {
		service = update;
		url = u;
		appName = a;
	}

	@Override
	public void run() {
		// Set here, not when the thread is created, and cleared only after the finally block has
		// closed every stream.
		service.downloading = true;
		// 利用http下载
		HttpURLConnection conn = null;
		InputStream input = null;
		BufferedInputStream bis = null;
		FileOutputStream fi = null;
		BufferedOutputStream bos = null;
		try {
			// Spaces in the URL are encoded as %20 before the connection is opened.
			conn = com.b.http.HttpUtils.openConnection2(url.replaceAll(" ", "%20"));
			// 获取总长度，方面做进度条
			long fileLength = conn.getContentLength();
			input = conn.getInputStream();

			if (input != null) {
				// 判断本地是否有下载目录
				File f = new File(CachePaths.versionDir);
				if (!f.exists() && !f.isDirectory()) {
					f.mkdirs();
				}
				service.apkFile = new File(CachePaths.versionDir + "/" + appName + ".apk");
				// Rejects app names that resolve outside the version directory, such as one
				// containing "../". The stream is closed here, and the IOException then goes to
				// the shared failure path.
				if (!isInside(new File(CachePaths.versionDir + "/"), service.apkFile)) {
					input.close();
					throw new IOException("invalid apk name");
				}
				// 判断是否存在APK文件,存在则删除,重新下载
				if (service.apkFile.exists()) {
					// An older file with the same name is removed, so the download always starts
					// from an empty file.
					service.apkFile.delete();
				}

				// 创建新文件
				service.apkFile.createNewFile();
				int len;
				long total;
				total = 0;
				bis = new BufferedInputStream(input);
				fi = new FileOutputStream(service.apkFile);
				bos = new BufferedOutputStream(fi);
				byte[] bytes = new byte[1024];
				double percent = 0;
				while ((len = bis.read(bytes)) != -1) {
					bos.write(bytes, 0, len);
					total += len;
					// If the server sends no length, getContentLength gives -1, so percent stays
					// negative and no progress is reported. Example: 52,000 of 1,000,000 bytes
					// gives 5.2, which is cast to 5. With progress at 0 the gap is 5, so a message
					// is sent and progress becomes 5.
					percent = ((double) total / fileLength) * 100;
					int curpercent = (int) percent;
					if (curpercent - service.progress >= 5) {
						service.progress = curpercent;
						Message m = service.handler.obtainMessage(UpdateHandler.Progress, curpercent);
						service.handler.sendMessage(m);
						com.event.bus.EventBus.getInstance().post(Integer.valueOf(curpercent), "update_app_progress");
					}
				}
				bos.flush();
				bos.close();
				fi.flush();
				fi.close();
				input.close();
				bis.close();
			}
			// 下载完成，显示安装
			Message m = service.handler.obtainMessage(UpdateHandler.Finished, service.apkFile);
			// This is also reached when the stream was null, and Finished then carries whatever
			// apkFile the service already holds.
			service.handler.sendMessage(m);
		} catch (ClientProtocolException e) {
			Message m = service.handler.obtainMessage(UpdateHandler.Failed, service.getString(R.string.download_fail));
			service.handler.sendMessage(m);
		} catch (IOException e) {
			Message m = service.handler.obtainMessage(UpdateHandler.Failed, service.getString(R.string.download_fail));
			service.handler.sendMessage(m);
		} catch (Exception e) {
			Message m = service.handler.obtainMessage(UpdateHandler.Failed, service.getString(R.string.download_fail));
			service.handler.sendMessage(m);
		} finally {
			// Closes the streams again even after a normal close; closeQuietly swallows any
			// IOException from the repeat.
			closeQuietly(bos);
			closeQuietly(fi);
			closeQuietly(bis);
			closeQuietly(input);
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Every exception is caught above, so the flag is cleared after both success and failure.
		service.downloading = false;
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Compares canonical paths and appends a trailing separator, so a base of "/x/version" does
	 * not match "/x/versionOld/a.apk".
	 */
	private static boolean isInside(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}
}
