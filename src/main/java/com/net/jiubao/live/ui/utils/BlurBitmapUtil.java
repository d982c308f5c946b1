/*
 * Blurs a bitmap with RenderScript's built-in Gaussian blur after shrinking it to one tenth of its
 * size, so the returned bitmap stays at the reduced size. Callers reach blurBitmap through one
 * shared instance that is created on first use.
 */
package com.net.jiubao.live.ui.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 图片模糊化处理
 */

public class BlurBitmapUtil {
    /**
     * Both sides are scaled by this factor before blurring, which makes the blur cheaper: a
     * 1080x1920 image becomes 108x192, and that is also the size of the result.
     */
    private static final float BITMAP_SCALE = 0.1f;

    private BlurBitmapUtil() {
    }

    private static BlurBitmapUtil sInstance;

    /**
     * Creates the instance on first call, then checks again inside the class lock so that two
     * concurrent first calls still create only one instance.
     */
    public static BlurBitmapUtil instance() {
        if (sInstance == null) {
            synchronized (BlurBitmapUtil.class) {
                if (sInstance == null) {
                    sInstance = new BlurBitmapUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns a new, shrunken bitmap blurred with blurRadius; the caller gets outputBitmap, never
     * the scaled input.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Context context, Bitmap image, float blurRadius, int width, int height) {
        // 将缩小后的图片做为预渲染的图片
        Bitmap inputBitmap =
                Bitmap.createScaledBitmap(image,
                        Math.round(image.getWidth() * BITMAP_SCALE),
                        Math.round(image.getHeight() * BITMAP_SCALE), false);

        // 创建一张渲染后的输出图片
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // 创建RenderScript内核对象
        RenderScript renderScript = RenderScript.create(context);

        // U8_4 matches pixels with four 8-bit channels, such as ARGB_8888 bitmaps.
        ScriptIntrinsicBlur intrinsicBlur =
                ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        // Both allocations come from bitmaps of the same size, because forEach writes one output
        // cell for each input cell.
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

        // 设置渲染的模糊程度, 25f是最大模糊度
        intrinsicBlur.setRadius(blurRadius);

        // 设置intrinsicBlur的输入内核
        intrinsicBlur.setInput(tmpIn);

        // 将输出数据保存到输出内存中
        intrinsicBlur.forEach(tmpOut);
        // 将数据填充到Allocation中
        tmpOut.copyTo(outputBitmap);
        // The native RenderScript objects are released only after copyTo has filled outputBitmap.
        tmpIn.destroy();
        tmpOut.destroy();
        intrinsicBlur.destroy();
        renderScript.destroy();
        return outputBitmap;
    }
}
