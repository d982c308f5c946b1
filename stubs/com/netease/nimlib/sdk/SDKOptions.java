// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls.
package com.netease.nimlib.sdk;

/** Start-up options; the in-process stand-in reads none of them. */
public class SDKOptions {
    public static final SDKOptions DEFAULT = new SDKOptions();
    public String appKey;
    public String sdkStorageRootPath;
}
