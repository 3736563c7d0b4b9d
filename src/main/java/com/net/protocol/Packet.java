/*
 * Serializes one outgoing frame body: a 4-byte type, a 2-byte id, then the body buffer's bytes.
 * The no-argument form is a 6-byte ping of type -2 with id 0 and no body.
 */
package com.net.protocol;

public class Packet {
	public static final int TYPE_PING = -2;
	
	protected int type = TYPE_PING;
	protected int id =0;
	protected DataBuffer body =null;
	
	public Packet(){}
	
	public Packet(int type,int gameId, DataBuffer body){
		this.type = type;
		this.id = gameId;
		this.body = body;
		
	}
	
	public byte[] toBytes() {
		DataBuffer buffer = null;
		if (body == null) {
			buffer = new DataBuffer(6);
		}else{
			buffer = new DataBuffer(6+body.size());
		}
		
		buffer.writeInt(type);
		// Only the low 16 bits of the id are written.
		buffer.writeShort(id);
		if (body != null) {
			// append rewinds the body before copying it, so toBytes can be called more than once
			// on the same packet, as TcpClient does.
			buffer.append(body);
		}
		return buffer.toByteArray();
	}

	public int getType() {
		return type;
	}
	
}
