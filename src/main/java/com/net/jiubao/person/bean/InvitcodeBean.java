package com.net.jiubao.person.bean;

import java.io.Serializable;

/**
 * Own invitation code (getinvitcode). The reply is only stored by MyInviteFriendActivity; no
 * field of it is read.
 */
public class InvitcodeBean implements Serializable {
}
