/*
 * Client for one TCP endpoint. connect() spawns a ConnectThread that fills socket, output and
 * receiver. send and sendPing write frames made of a 16-bit length followed by Packet bytes.
 * disconnect closes the receiver, the output stream and the socket. Every outcome reaches a single
 * EventListener through dispatch, which runs on the connect, receive, heartbeat or calling thread.
 */
package com.net.connection;

import com.b.event.EventListener;
import com.b.event.NetworkEvent;
import com.net.protocol.DataBuffer;
import com.net.protocol.Log2;
import com.net.protocol.Message2;
import com.net.protocol.Packet;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class TcpClient{
		
		public String host;
		public int port;
		public Socket socket; 
		
		ReceiveThread receiver;
		private ConnectThread connectThread;
		private EventListener listener;
		DataOutputStream output;
		/**
		 * ConnectThread sets this flag and disconnect clears it; it gates connect and disconnect,
		 * while isConnected looks at the socket instead.
		 */
		boolean connected = false;
		
		public TcpClient(String host, int port){
			this.host = host;
			this.port = port;
		}
		
		final void dispatch(NetworkEvent event,Message2 msg){
			// Events raised while no listener is set are dropped.
			if(listener!=null)listener.onEvent(event, msg);
		}
		
		public void connect(){
			if(connected == true) return;
			// Skips a second attempt while one is still running.
			if(connectThread != null && connectThread.isAlive()) return;
			connectThread = new ConnectThread(this);
			connectThread.start();
		}
		
		public void send(int type, int gameId,String msg){
			// The lock is on the class, so sends and pings from every TcpClient instance wait on
			// each other, and the length prefix and body of one frame are never interleaved.
			synchronized (TcpClient.class) {
				try
				{	
					DataBuffer buff = new DataBuffer();
					buff.writeUTF(msg);
					Packet packet = new Packet(type,gameId,buff);
					// The prefix counts packet bytes only; sending "hi" gives 4 (type) + 2 (id) +
					// 2 (UTF length) + 2 (chars) = 10.
					output.writeShort(packet.toBytes().length);
					output.write(packet.toBytes());
					output.flush();
					Log2.debug("send: "+ " msg :" + msg +" msg length="+msg.getBytes().length);
					
					dispatch(NetworkEvent.SEND_COMPLETE,null);
				} catch (IOException e) {
					e.printStackTrace();
					dispatch(NetworkEvent.SEND_FAIL,null);
					// After a failed write the listener gets SEND_FAIL and then CONNECT_OFF.
					disconnect(true);
				}
			}
		}
    
		public void setListener(EventListener listener){
			this.listener = listener;
		}
		
		
		public void disconnect(boolean hardFlag) {
			// Clearing the flag before closing makes repeated calls no-ops and lets the receive
			// thread's own disconnect(true) return at once.
			if(connected == false) return;
			connected = false;
			
			if(socket == null) return;
			try
			{
				receiver.stopReceiving();
				output.close();
				socket.close();
				Log2.debug("***TCP*** disconnect from " +  host + ":" +port);
			}
			catch (Exception e)
			{
				Log2.debug("***TCP*** disconnect fail :( IOError " +  host + ":" +port);
				e.printStackTrace();
			}
			
			// Only a hard disconnect reports CONNECT_OFF; ConnectThread passes false.
			if(hardFlag)
				dispatch(NetworkEvent.CONNECT_OFF,null);
		}

		
		public void sendPing() {
			synchronized (TcpClient.class) {
				try
				{
					// The default Packet is a ping: type -2, id 0 and no body, so the frame is a
					// prefix of 6 followed by 6 bytes.
					Packet packet = new Packet();
					output.writeShort(packet.toBytes().length);
					output.write(packet.toBytes());
					output.flush();
					Log2.debug("send: "+ " ping :" + packet.getType() );
					
					dispatch(NetworkEvent.SEND_COMPLETE,null);
				} catch (IOException e) {
					e.printStackTrace();
					dispatch(NetworkEvent.SEND_FAIL,null);
					disconnect(true);
				}
			}
		}
		
		public boolean isConnected() {
			// Checks the live socket rather than the connected flag; it is false before the first
			// connect, while socket is still null.
			return socket != null && !socket.isClosed() && socket.isConnected();
		}
}
