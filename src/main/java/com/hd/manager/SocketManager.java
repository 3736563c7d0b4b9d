/*
 * Owns one TCP client and its heartbeat, forwards network events to a single outside listener and
 * schedules reconnect attempts. connect builds the client and heartbeat and sets connected;
 * timeouts, failures and drops reported to onEvent schedule a ReconnectTask 10 seconds later.
 * isReady always returns true, so that task depends only on connected, which onPause clears to
 * stop retries.
 */
package com.hd.manager;

import com.b.event.Disposable;
import com.b.event.EventListener;
import com.b.event.NetworkEvent;
import com.net.connection.Heartbeat;
import com.net.connection.TcpClient;
import com.net.protocol.Message2;
import com.hd.common.Logger;

import java.util.Timer;

public class SocketManager implements Disposable, EventListener{

	private static SocketManager instance = new SocketManager();
	
	public static SocketManager getInstance() {
		return instance;
	}

	TcpClient socket;
	Heartbeat keepAlive;
	EventListener listener;

	boolean connected = false;

	private final Timer reconnectTimer = new Timer(true);
	
	/**
	 * Each retry schedules one ReconnectTask on a shared Timer, which runs after delay milliseconds.
	 */
	void scheduleReconnect(long delay){
		reconnectTimer.schedule(new ReconnectTask(this, delay), delay);
	}

	public SocketManager() {

	}

	public TcpClient connect(String host, int port, EventListener listener) {
		
		// The old client's listener is cleared before it is dropped and replaced below.
		if(socket != null && socket.isConnected()){
			socket.setListener(null);
			socket.disconnect(false);
		}
		
		// The timeout is three times the 30000 interval.
		int keepAliveInterval = 30000;
		long keepAliveTimeout = 90000L;
		socket = new TcpClient(host, port);
		socket.setListener(this);
		
		this.setListener(listener);
		keepAlive = new Heartbeat(socket, keepAliveInterval, keepAliveTimeout, this);
		
		// ReconnectTask acts only while this is true; onPause clears it.
		connected = true;
		
		return socket;
	}
	
	public void send(int t, int l, String message){
		// Quietly drops the message when there is no connected client.
		if(socket != null && socket.isConnected()){
			socket.send(t, l, message);
		}
	}

	@Override
	public void onEvent(NetworkEvent event, Message2 message) {
		
		if(event == NetworkEvent.CONNECT_TIMEOUT){
			Logger.logInfo("socket event", "CONNECT_TIMEOUT");
			this.scheduleReconnect(10000);
		}else if(event == NetworkEvent.CONNECT_FAIL){
			Logger.logInfo("socket event", "CONNECT_FAIL");
			this.scheduleReconnect(10000);
		}else if(event == NetworkEvent.CONNECT_OFF){
			Logger.logInfo("socket event", "CONNECT_OFF");
			this.scheduleReconnect(10000);
		}else {
			// A reply numbered -2 is consumed here and never reaches the outside listener.
			if(event == NetworkEvent.RECEIVE_COMPLETE){
				Logger.logInfo("socket event", "RECEIVE_COMPLETE");
				// heartbeat reply: only refresh the last-receive time
				if(message.number == -2){
					keepAlive.updateLastReceive();
					return;
				}
			}
			
			if(event == NetworkEvent.CONNECT_SUCCESS){
				Logger.logInfo("socket event", "CONNECT_SUCCESS");
				// A running heartbeat is pointed at the current client instead of being started
				// again.
				if(keepAlive.idle){
					keepAlive.start();
				}else{
					keepAlive.setConnection(socket);
				}
			}
			
			// Timeout, failure and drop events stay here and are not forwarded.
			if(listener != null){
				listener.onEvent(event, message);
			}
		}
	}

	public void setListener(EventListener listener) {
		this.listener = listener;
	}

	public void setAutoReconnect(boolean status) {
		// dispose passes true and onPause false straight to disconnect.
		if(this.socket != null){
			this.socket.disconnect(status);
		}
	}

	/**
	 * True means connect() was called on an existing client, not that the connection succeeded.
	 */
	public boolean open(){

		boolean ret = false;
		
		if(this.socket != null){
			socket.connect(); ret = true;
		}

		return ret;
	}

	public boolean isReady() {
		return true;
	}

	@Override
	public void dispose() {
		this.setAutoReconnect(true);
	}
	
	public void onPause(){
		setAutoReconnect(false);
		connected = false;
	}

}
