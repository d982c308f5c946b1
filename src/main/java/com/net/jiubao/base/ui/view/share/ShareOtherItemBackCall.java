package com.net.jiubao.base.ui.view.share;

/**
 * Only the four-argument ShareDialog constructor supplies this callback.
 */
public interface ShareOtherItemBackCall {
    /**
     * 分享之外的事件回调
     * @param type 事件类型，1=上传分享次数成功，2=下载封面事件，3=用户举报事件
     * @param count 分享次数，其他事件为 -1
     */
    void shareOtherItemCall(int type,int count);
}
