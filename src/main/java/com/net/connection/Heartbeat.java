/*
 * Keeps a TcpClient alive by sending a ping every interval ms and, on a second timer, checking
 * every 15 seconds whether more than timeout ms have passed since lastReceive. start() resets
 * lastReceive and starts both Timers. updateLastReceive must be called whenever data arrives. A
 * timeout calls dispose(), which forwards to the listener. Both timer threads and the caller read
 * and write lastReceive and connection without locking.
 */
package com.net.connection;

import com.b.event.Disposable;
import com.net.protocol.Log2;
import java.util.Timer;

public class Heartbeat implements Disposable{

	/**
	 * start() sets this to false; no shown code sets it back to true.
	 */
	public boolean idle = true;
	Timer sendTimer,checkTimer;
	TcpClient connection;
	int interval;//ping包发送时间间隔，以毫秒为单位
	long timeout;//ping超时时间，以毫秒为单位
	long lastReceive;//上次从服务器那里接收到包的时间
	Disposable listener;//ping超时监听器
	/**
	 * 
	 * @param connection 指定Connection对象其控制ping包的发送和服务器的可用状态监控
	 * @param interval 指定当前服务中的ping包时间间隔，以毫秒为单位
	 * @param timeout 指定服务中ping包超时时间，以毫秒为单位
	 * @param listener 监听器，回调ping超时的事件
	 */
	public Heartbeat(TcpClient connection,int interval,long timeout,Disposable listener){
		this.connection = connection;
		this.interval = interval;
		this.timeout = timeout;
		this.listener = listener;
	}
	
	/**
	 * 启动ping包发送计时器和已超时监测计时
	 */
	public void start(){
		this.idle = false;
		// Resetting the timestamp here keeps the check task from timing out at once on a stale
		// value.
		lastReceive = System.currentTimeMillis();
		startSendTimer();
		startCheckTimer();
	}
	
	public void setConnection(TcpClient connection){
		// Both timers are cancelled first, so the timers that start() creates are the only ones
		// pinging, and they ping the new client.
		stopTimers();
		this.connection = connection;
		start();
	}
	
	/**
	 * 启动发送心跳包的schedule
	 */
	public void startSendTimer(){
		// The null check makes repeated calls do nothing while a timer exists; stopTimers nulls
		// the field so start() can build a fresh Timer, because a cancelled Timer cannot be
		// rescheduled.
		if(sendTimer == null){
			sendTimer = new Timer();
			sendTimer.schedule(new HeartbeatSendTask(this), 1, interval);
		}
	}
	
	/**
	 * 启动已超时监测schedule
	 */
	public void startCheckTimer(){
		if(checkTimer == null){
			checkTimer = new Timer();
			// The check period is fixed at 15000 ms whatever timeout is, so with a 30000 ms
			// timeout dispose fires between 30 and 45 seconds after the last receive.
			checkTimer.schedule(new HeartbeatCheckTask(this), 1,15000);
		}
	}
	
	@Override
	public void dispose(){
		// Only the listener is notified here; both timers keep running until stopTimers is called.
		if(listener!=null){
			listener.dispose();
		}
		Log2.debug("socket ping time out");
	}
	
	public void stopTimers(){
		if(sendTimer != null){
			sendTimer.cancel();
			sendTimer = null;
		}
		if(checkTimer != null){
			checkTimer.cancel();
			checkTimer = null;
		}
	}
	
	public void updateLastReceive(){
		lastReceive = System.currentTimeMillis();
	}
}
