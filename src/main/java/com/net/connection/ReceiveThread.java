/*
 * Reads frames from the socket in a loop and turns each one into a Message2 that is dispatched as
 * RECEIVE_COMPLETE. A frame is an unsigned 16-bit size followed by a 4-byte number, then
 * optionally a 2-byte channel, a 2-byte status and a payload. Any exception ends the loop and
 * calls disconnect(true).
 */
package com.net.connection;

import com.b.event.NetworkEvent;
import com.net.protocol.Log2;
import com.net.protocol.Message2;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

class ReceiveThread extends Thread{
		final TcpClient client;
		
		private boolean running = true;
		private DataInputStream input;
		
		ReceiveThread(TcpClient client,InputStream inputStream){
			this.client  =client;
			this.input = new DataInputStream(inputStream);
			// The thread starts itself here; ConnectThread never calls start() on it.
			start();
		}
		
		public void stopReceiving(){
			running = false; 
			try {
				// Closing the stream makes a blocked read fail; the catch block's disconnect(true)
				// then does nothing, because disconnect already cleared the connected flag before
				// calling this.
				input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		public void run() {
			Message2 msg = null;
			String content = null;
			int channel = -100,status=-100,number;
			int size,len;
			while( running) {
				try 
				{
					size = input.readUnsignedShort();
					Log2.debug("receive data size="+size);
					// A size below 4 cannot hold the number, so no message is dispatched for it.
					if(size>=4){
						number = input.readInt();
							
						len = size-4;
						// Negative numbers carry no channel field. For a ping with size 8 and
						// number -2: len is 4, the channel is skipped, status takes 2 bytes, and
						// the last 2 bytes are skipped.
						if(number>=0 && len>=2){
							channel = input.readUnsignedShort();
							len-=2;
						}
						
						if(len>=2){
							status = input.readUnsignedShort();
							len-=2;
						}
						
						//如果负载不为0
						if(len>0){
							//ping返回的消息，跳过其负载
							if(number==-2 || number==0){
								content="ping skip"+input.skipBytes(len);
							} else{
								// readUTF reads its own 2-byte length prefix, independent of len.
								content = input.readUTF();
							}
						}
						msg = new Message2(number,channel,status,content);
						client.dispatch(NetworkEvent.RECEIVE_COMPLETE,msg);
						msg = null;
						content=null;
						// The -100 markers are reset so the next frame reports -100 for any field
						// it does not carry.
						channel = -100;
						status = -100;
					}
					sleep(10);
				} catch (Exception ex) {
					running = false;
					client.disconnect(true);
					ex.printStackTrace();
				}
			}
		}
	}
