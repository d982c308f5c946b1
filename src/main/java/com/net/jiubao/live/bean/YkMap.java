package com.net.jiubao.live.bean;

import java.io.Serializable;

/**
 * Tourist ("yk") part of the room entry data. It travels inside LiveRoomInfoBean, which is passed
 * as a Serializable Intent extra, so it must be Serializable too. No field of it is read in the
 * app.
 */
public class YkMap implements Serializable {
}
