/*
 * Callback contract receiving a NetworkEvent type together with its Message2 payload.
 */
package com.b.event;

import com.net.protocol.Message2;

/**
 * 监听器接口
 * 
 */
public interface EventListener {
	public void onEvent(NetworkEvent type, Message2 msg);
}
