/*
 * Sorts message type strings by exact, case-sensitive match. Every broadcast type is also a chat
 * type, so when isBroadcastType returns true, isChatMessageType does too.
 */
package com.hd.config;

public class MessageTypes {
    /**
     * Calls equals on type, so a null type throws NullPointerException, and unknown strings return
     * false.
     */
    public static boolean isChatMessageType(String type) {
        return type.equals("SendGift")
                || type.equals("SendCosyseat") //沙发
                || type.equals("SendSong")
                || type.equals("SendBan")
                || type.equals("SendKick")
                || type.equals("SendReplyBan")
                || type.equals("SendFly") //飞屏
                || type.equals("SendDeleteManager")
                || type.equals("SendSetManager")
                || type.equals("SendSpeaker") //喇叭
                || type.equals("system_msg")
                || type.equals("CommonPubMsg"); //广播
    }

    /**
     * 广播类型
     *
     * @param type string
     * @return true if broadcast type
     */
    public static boolean isBroadcastType(String type) {
        // A subset of the chat list: SendBan, SendKick, SendReplyBan, the two manager types and
        // system_msg are not broadcast.
        return type.equals("SendGift")
                || type.equals("SendCosyseat") //沙发
                || type.equals("SendSong")
                || type.equals("SendFly") //飞屏
                || type.equals("SendSpeaker") //喇叭
                || type.equals("CommonPubMsg"); //广播
    }
}
