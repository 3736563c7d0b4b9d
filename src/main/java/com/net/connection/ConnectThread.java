/*
 * Opens the TCP socket for a TcpClient on its own thread, so that connect() returns at once. On
 * success it fills the client's shared fields (socket, connected flag, output stream and receive
 * thread) and only then reports CONNECT_SUCCESS. A refused connection reports CONNECT_TIMEOUT, and
 * any other exception reports CONNECT_FAIL.
 */
package com.net.connection;

import com.b.event.NetworkEvent;
import com.net.protocol.Log2;
import java.io.DataOutputStream;
import java.net.ConnectException;
import java.net.Socket;

class ConnectThread extends Thread {
		final TcpClient client;
		
		ConnectThread(TcpClient client){
			this.client = client;
		}
		
		public void run(){
			
			try {
				// The Socket constructor blocks until the connection is made or an exception is
				// thrown.
				client.socket = new Socket(client.host, client.port);
				if(client.socket.isClosed()==false && client.socket.isConnected()){
					client.connected =true;
					// The output stream and receiver are set before CONNECT_SUCCESS is dispatched,
					// so a listener can send from inside that event; ReceiveThread starts itself
					// in its constructor.
					client.output = new DataOutputStream(client.socket.getOutputStream());
					client.receiver = new ReceiveThread(client,client.socket.getInputStream());
					client.dispatch(NetworkEvent.CONNECT_SUCCESS, null);
					Log2.debug("***TCP***  connect to " + client.host + ":" +client.port+ "  success");
				}else{
					Log2.debug("***TCP***   connect to " + client.host + ":" +client.port+ "   fail");
					client.dispatch(NetworkEvent.CONNECT_FAIL, null);
				}
			}catch(ConnectException ex) {
				// Passing false keeps disconnect from raising CONNECT_OFF, so the listener sees
				// only the timeout or failure event.
				client.disconnect(false);
				client.dispatch(NetworkEvent.CONNECT_TIMEOUT, null);
			} catch (Exception e) {	
				client.disconnect(false);
				client.dispatch(NetworkEvent.CONNECT_FAIL, null);
			} 
			
		}
	}
