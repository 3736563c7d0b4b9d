/*
 * Timer task that, while its manager is connected and ready, reopens a disconnected socket or
 * otherwise reschedules itself with the same delay.
 */
package com.hd.manager;

import java.util.TimerTask;

class ReconnectTask extends TimerTask{
	
	final SocketManager owner;
	final long delay;
	
	ReconnectTask(SocketManager owner, long delay){
		this.owner = owner;
		this.delay = delay;
	}

	@Override
	public void run() {
		if(owner.connected && owner.isReady()){
			if(!owner.socket.isConnected()){
				owner.open();
			}else{
				this.owner.scheduleReconnect(this.delay);
			}
		}
	}
	
}
