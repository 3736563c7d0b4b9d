/*
 * Lists connection, sending and receiving outcomes passed to EventListener.onEvent as its event
 * type.
 */
package com.b.event;

/**
 * 事件类型定义
 * 
 */
public enum NetworkEvent {
	CONNECT_TIMEOUT, CONNECT_SUCCESS,CONNECT_FAIL,CONNECT_OFF, 
	SEND_DATA, SEND_COMPLETE, SEND_FAIL, 
	RECEIVE_DATA, RECEIVE_COMPLETE, RECEIVE_FAIL
}
