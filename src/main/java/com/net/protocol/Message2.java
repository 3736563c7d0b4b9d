/*
 * Holds one decoded frame. ReceiveThread fills number, channel, status and content, and uses -100
 * where channel or status was absent. The constructor never sets length, so it stays 0.
 */
package com.net.protocol;

public class Message2 {
	public int  length = 0; //消息长度
	public int number = 0 ;//消息号
	public int channel;//频道
	public int status;//状态
	public String content;//内容
	
	public Message2(int number, int channel, int status, String content){
		super();
		this.number = number;
		this.channel = channel;
		this.status = status;
		this.content =content;
	}
	
	
	public String toString(){
		return "信息长度:"+this.length+",信息编号："+this.number+",频道："+channel+",状态:"+status+"，消息内容："+content;
	}
}
