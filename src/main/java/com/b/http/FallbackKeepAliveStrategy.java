/*
 * Keep-alive strategy for HttpUtils clients that takes the server's keep-alive timeout when the
 * response gives one and otherwise falls back to a fixed duration.
 */
package com.b.http;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

final class FallbackKeepAliveStrategy extends
		DefaultConnectionKeepAliveStrategy {

	@Override
	public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
		long keepAlive = super.getKeepAliveDuration(response, context);
		// The parent returns -1 when the response sets no timeout; leaving it would let a
		// connection be kept indefinitely.
		if (keepAlive == -1) {
			// 如果服务器没返回keep-alive ttl,默认为5s
			keepAlive = 5000;
		}
		return keepAlive;
	}
}
