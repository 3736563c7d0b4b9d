/*
 * Static helpers that send HTTP POST requests with Apache HttpClient and wrap the outcome in a
 * Result. postForm sends a URL-encoded form body, while postJson puts params in the query string
 * via buildUrl and buildQuery and sends a JSON string body. Both build a fresh client through
 * createClient, which attaches the shared static cookieStore, so cookies saved by a call with
 * useSession travel on later calls. openConnection2 separately returns a configured
 * HttpURLConnection.
 */
package com.b.http;

import android.util.Log;

import com.b.event.Result;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
	/**
	 * When false, createClient ignores any saved cookieStore.
	 */
	private static boolean persistCookies = true;
	/**
	 * Null until a postForm or postJson call with useSession gets a 200 response; later clients
	 * share this store object.
	 */
	private static CookieStore cookieStore;

	private static String charset = "UTF-8";
	private static int connectTimeout = 30000;// 单位毫秒
	/**
	 * Used only by openConnection2; the HttpClient path uses connectTimeout for both the connect
	 * and the socket timeout.
	 */
	private static int readTimeout = 5000;

	/**
	 * Result codes: 9999 on a 200 response with a body, 9998 left in place for non-200 responses,
	 * 10001 when the connection times out or the host refuses, 9997 for any other exception, with
	 * the exception message as data.
	 */
	public static Result postForm(String url, String referer, Map params,
			boolean useSession) {
		HttpPost request = new HttpPost(url);
		request.addHeader("charset", charset);
		request.addHeader("Content-Type", "application/x-www-form-urlencoded");
		request.addHeader("Referer", referer);

		DefaultHttpClient client = createClient();
		Result result = new Result(9998, null); // 返回结果(可根据返回结果获取服务器返回的相关数据)
		try {
			// A null params map makes toNameValuePairs throw, which ends up as 9997.
			UrlEncodedFormEntity enty = new UrlEncodedFormEntity(
					toNameValuePairs(params), "UTF-8");
			request.setEntity(enty);
			HttpResponse response = client.execute(request);
			Log.d("-----------HttpConnect------------",
					"-----response status code----: "
							+ response.getStatusLine().getStatusCode()
							+ " url: " + url);
			// Any other status leaves code 9998 and data null.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] strResult = EntityUtils.toByteArray(response.getEntity());
				if (strResult != null) {// 当后台无返回数据时，为空
					String data = new String(strResult, charset);
					Log.d("-----------HttpConnect------------",
							"-------result--------: " + data);
					result.resultCode = 9999;
					result.data = data;
				}
				// session用cookie来保存,下次请求服务器时为了保持同一个session可以保存cookie
				if (useSession) {
					// Cookies are saved only after a 200 response, and only when the caller asks
					// for a session.
					cookieStore = client.getCookieStore();
				}
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			result.resultCode = 10001;
			result.data = e.getMessage();
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
			result.resultCode = 10001;
			result.data = e.getMessage();
		} catch (Exception e) {
			e.printStackTrace(); // 请求失败
			result.resultCode = 9997;
			result.data = e.getMessage();
		} finally {
			// Runs on every path so this per-call client's connections are released; the saved
			// cookieStore stays referenced and usable by later clients.
			client.getConnectionManager().shutdown();
		}
		return result;
	}

	/**
	 * 提交json数据
	 * 
	 * @param params
	 *            url?id=xxx&xx=xx 这了只做为参数提交不作为body提交
	 * @param data
	 *            Body数据
	 */
	public static Result postJson(String url, Map params, String data,
			boolean useSession) {

		// params go into the query string, not the body; null or empty params leave the url
		// unchanged.
		HttpPost httpPost = new HttpPost(buildUrl(url, params));
		httpPost.addHeader("charset", charset);
		httpPost.addHeader("Content-Type", "application/json");
		// Null or empty data sends the request with no entity.
		if (data != null && data.length() > 0) {
			try {
				byte[] uploadData = data.getBytes();
				StringEntity entityData = new StringEntity(
						new String(uploadData), charset);
				httpPost.setEntity(entityData);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		Log.d("-----------HttpConnect------------",
				"-------start--------: url : " + url + " upload: " + data);
		DefaultHttpClient client = createClient();
		Result result = new Result(9998, null); // 返回结果(可根据返回结果获取服务器返回的相关数据)
		// Status handling, cookie saving and result codes match postForm.
		try {
			HttpResponse response = client.execute(httpPost);
			Log.d("-----------HttpConnect------------",
					"-----response status code----: "
							+ response.getStatusLine().getStatusCode()
							+ " url: " + url);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] strResult = EntityUtils.toByteArray(response.getEntity());
				if (strResult != null) {// 当后台无返回数据时，为空
					String resData = new String(strResult, charset);
					Log.d("-----------HttpConnect------------",
							"-------result--------: " + resData);
					result.resultCode = 9999;
					result.data = resData;
				}
				// session用cookie来保存,下次请求服务器时为了保持同一个session可以保存cookie
				if (useSession) {
					cookieStore = client.getCookieStore();
				}
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			result.resultCode = 10001;
			result.data = e.getMessage();
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
			result.resultCode = 10001;
			result.data = e.getMessage();
		} catch (Exception e) {
			e.printStackTrace(); // 请求失败
			result.resultCode = 9997;
			result.data = e.getMessage();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return result;
	}

	/**
	 * 组合URL和params
	 */
	private static String buildUrl(String url, Map params) {
		String paramsStr = buildQuery(params);
		if (paramsStr != null) {
			return url += "?" + paramsStr;
		} else {
			return url;
		}
	}

	/**
	 * Only configures timeouts and input without connecting; any failure, such as a malformed url,
	 * returns null, so callers must check.
	 */
	public static HttpURLConnection openConnection2(String url) {
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(connectTimeout);
			con.setReadTimeout(readTimeout);
			con.setDoInput(true);
		} catch (Exception e) {
			e.printStackTrace();
			con = null;
		}
		return con;
	}

	/**
	 * Keys and values are cast to String, so other types throw ClassCastException; a null map
	 * throws NullPointerException.
	 */
	public static ArrayList toNameValuePairs(Map data) {
		ArrayList nameValuePairs = new ArrayList();
		Set<String> keys = data.keySet();// 获取全部的键
		for (String om : keys) {
			BasicNameValuePair nameValuePair = new BasicNameValuePair(om,
					(String) data.get(om));
			nameValuePairs.add(nameValuePair);
		}
		return nameValuePairs;
	}

	/**
	 * Each request gets a new client whose socket read timeout also uses connectTimeout.
	 */
	private static DefaultHttpClient createClient() {
		HttpParams HttpParams = new BasicHttpParams();
		HttpParams.setParameter("charset", charset);
		HttpConnectionParams.setConnectionTimeout(HttpParams, connectTimeout);
		HttpConnectionParams.setSoTimeout(HttpParams, connectTimeout);
		DefaultHttpClient client = new DefaultHttpClient(HttpParams);
		// 设置全局静态cookie 判断需要用session保存cookie
		if (persistCookies && cookieStore != null) {
			client.setCookieStore(cookieStore);
		}
		client.setKeepAliveStrategy(new FallbackKeepAliveStrategy());
		return client;
	}

	/**
	 * Returns null rather than an empty string for null or empty params, which buildUrl uses to
	 * omit the '?'.
	 */
	private static String buildQuery(Map params) {
		String paramsStr = null;
		if (params != null && params.size() > 0) {
			StringBuffer sb = new StringBuffer();
			Set<String> keys = params.keySet();// 获取全部的键
			for (String om : keys) {
				String value = (String) params.get(om);
				try {
					// String.valueOf turns a null value into the text "null", so {a=null} yields
					// "a=null"; if encoding fails, the raw value is appended.
					value = URLEncoder.encode(String.valueOf(value), charset);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				sb.append(om).append("=").append(value).append("&");
			}
			// Drops the trailing '&': {id=1, q=a b} builds "id=1&q=a+b&" then "id=1&q=a+b", in the
			// map's iteration order.
			sb.deleteCharAt(sb.length() - 1);
			paramsStr = sb.toString();
		}
		return paramsStr;
	}

}
