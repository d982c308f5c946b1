// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls.
package com.netease.nimlib.sdk;

/** The answer of a service call; the stand-in answers as soon as the callback is set. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
