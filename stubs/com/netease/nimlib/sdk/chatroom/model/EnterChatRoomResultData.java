// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/** The answer to entering a chat room; only the room id and result code are filled here. */
public class EnterChatRoomResultData implements Serializable {
    private final String roomId;
    private final int resCode;

    public EnterChatRoomResultData(String roomId, int resCode, Object roomInfo, Object member, Object extension, String reason) {
        this.roomId = roomId;
        this.resCode = resCode;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getResCode() {
        return resCode;
    }
}
