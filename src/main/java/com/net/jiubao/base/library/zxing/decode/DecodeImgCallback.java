/*
 * Callback pair reporting whether decoding an image produced a ZXing result.
 */
package com.net.jiubao.base.library.zxing.decode;

import com.google.zxing.Result;

public interface DecodeImgCallback {
    public void onImageDecodeSuccess(Result result);
    public void onImageDecodeFailed();
}
