/*
 * Timer task that calls the heartbeat's dispose once the time since its lastReceive exceeds its
 * timeout; for example, 20001 ms elapsed against a 20000 ms timeout triggers it.
 */
package com.net.connection;

import com.net.protocol.Log2;
import java.util.TimerTask;

class HeartbeatCheckTask extends TimerTask{
	final Heartbeat heartbeat;
	HeartbeatCheckTask(Heartbeat heartBeat){
		this.heartbeat = heartBeat;
	}
	public void run(){
		if(System.currentTimeMillis()-heartbeat.lastReceive>heartbeat.timeout){
			Log2.debug("System.currentTimeMillis()-lastReceive= "+(System.currentTimeMillis()-heartbeat.lastReceive));
			heartbeat.dispose();
		}
	}
}
