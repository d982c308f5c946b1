// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.NimMessage;

import java.io.File;

/** Builds outgoing messages from the logged-in account. */
public class MessageBuilder {
    /** An anchor for history queries; time 0 means "now". */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        NimMessage m = NimMessage.outgoing(sessionId, sessionType, MsgTypeEnum.undef, null);
        m.setTime(time);
        return m;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return NimMessage.outgoing(sessionId, sessionType, MsgTypeEnum.text, text);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        NimMessage m = NimMessage.outgoing(sessionId, sessionType, MsgTypeEnum.image, "[图片]");
        // Attaches a plain FileAttachment sized 0 by 0, not the SDK's image attachment type, so
        // instanceof checks on that type never match here.
        m.setAttachment(fileAttachment(file, displayName, 0, 0, 0));
        return m;
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration, int width, int height, String displayName) {
        NimMessage m = NimMessage.outgoing(sessionId, sessionType, MsgTypeEnum.video, "[视频]");
        m.setAttachment(fileAttachment(file, displayName, duration, width, height));
        return m;
    }

    private static FileAttachment fileAttachment(File file, String displayName, long duration, int width, int height) {
        FileAttachment a = new FileAttachment();
        a.setPath(file.getAbsolutePath());
        a.setDisplayName(displayName);
        a.setDuration(duration);
        a.setSize(width, height);
        return a;
    }
}
