/*
 * Timer task that pings through the heartbeat's connection while that connection reports
 * connected, and stops both heartbeat timers once the connection is null or no longer connected.
 */
package com.net.connection;

import java.util.TimerTask;

class HeartbeatSendTask extends TimerTask{

	final Heartbeat heartbeat;
	HeartbeatSendTask(Heartbeat heartBeat){
		this.heartbeat = heartBeat;
	}
	public void run(){
		if(heartbeat.connection!=null && heartbeat.connection.isConnected()){
			heartbeat.connection.sendPing();
		}else{
			heartbeat.stopTimers();
		}
		
	}
}
