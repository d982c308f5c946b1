/*
 * Builds a QR code bitmap from a string with ZXing and can paste a centered logo over it. The
 * string is encoded into a bit matrix at the requested size. Each output pixel is then painted
 * black or white from that matrix, except inside the logo rectangle, where the logo's own pixel is
 * used. Inside the logo, a pixel value of 0 lets the matrix show through. Returns null for an
 * empty input or when encoding fails.
 */
package com.net.jiubao.base.library.zxing.encode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码生成工具类
 *
 */
public class CodeCreator {

    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     *
     * @param url
     * @param width
     * @param height
     * @param source 中心logo,可为null
     * @return
     */
    public static Bitmap createQRCode(String url, final int width, final int height,Bitmap source) {
        // A null or empty string gives null before any bitmap work is done.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int offsetX = width / 2;
        int offsetY = height / 2;
        Bitmap bitmap = null;
        if(source!=null){
            Matrix matrix = new Matrix();
            // Scales the logo to at most one fifth of each side while keeping its aspect ratio;
            // for a 500x500 code and a 200x100 logo, sx = min(100/200, 100/100) = 0.5, giving a
            // 100x50 logo.
            float sx= Math.min(width * 1.0f/5 / source.getWidth(), height * 1.0f/5 / source.getHeight());
            matrix.postScale(sx,sx);
            bitmap = Bitmap.createBitmap(source,0,0,source.getWidth(), source.getHeight(), matrix, true);
        }
        // With no logo these stay 0, so the logo test below never matches and the logo bitmap is
        // never read.
        int WIDTH = 0;
        int HEIGHT = 0;
        if (bitmap != null) {
            WIDTH = bitmap.getWidth();
            HEIGHT = bitmap.getHeight();
            // Centers the scaled logo; in the 100x50 example on 500x500, offsetX = 200 and offsetY
            // = 225.
            offsetX = (width - WIDTH) / 2;
            offsetY = (height - HEIGHT) / 2;

        }
        // 配置参数
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 容错级别 这里选择最高H级别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // No quiet zone is added around the code.
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(url,
                    BarcodeFormat.QR_CODE, width, height, hints);

            // Row-major ARGB buffer: the pixel at (x, y) is stored at y * width + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (x >= offsetX && x < offsetX + WIDTH
                            && y >= offsetY && y < offsetY
                            + HEIGHT) {
                        int pixel = bitmap.getPixel(x - offsetX,
                                y - offsetY);
                        // A value of 0 is fully transparent black, so those logo pixels show the
                        // QR module beneath instead.
                        if (pixel == 0) {
                            if (matrix.get(x, y)) {
                                pixel = 0xff000000;
                            } else {
                                pixel = 0xffffffff;
                            }
                        }
                        pixels[y * width + x] = pixel;
                    } else {

                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }


                    }

                }
            }

            Bitmap mBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return mBitmap;
        } catch (WriterException e) {
            // Encoding errors are only printed, and the method falls through to return null.
            System.out.print(e);
        }
        return null;
    }
}
