/*
 * Reads a photo from a file path in two passes. The first pass reads only its bounds; the second
 * does a power-of-two subsampled decode that brings the longer side to about 1280 pixels, and the
 * image is then turned upright from its EXIF orientation. compressImage separately re-encodes a
 * bitmap as JPEG, lowering the quality until the output is under about 200 KB, and decodes the
 * result back into a bitmap.
 */
package com.net.jiubao.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片读取、压缩
 */
public class ImageUtil {

    /**
     * The longer side is subsampled until it is no larger than this.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * Because of integer division, the JPEG loop stops once the output is below 201 KB (205824
     * bytes).
     */
    private static final int MAX_KB = 200;

    /**
     * 读取图片文件（按最大边长采样并纠正旋转）
     */
    public static Bitmap setUpImageFile(String path) {
        Bitmap bitmap = loadImage(path);
        if (bitmap == null) {
            return null;
        }
        // Rotates only for the EXIF values 90, 180 and 270; mirrored orientations read as 0.
        int degree = readPictureDegree(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // Passing filter as true smooths the rotated pixels.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap may return the same instance, and recycling it then would free the
            // result.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        }
        return bitmap;
    }

    /**
     * 按最大边长采样读取
     */
    public static Bitmap loadImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        int max = Math.max(options.outWidth, options.outHeight);
        // Doubles the sample size until the scaled longer side fits: a 4000 px side gives 4000,
        // then 2000, then 1000, so the sample size is 4.
        while (max / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 质量压缩到约200KB以内
     */
    public static Bitmap compressImage(Bitmap image) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        // Starts at full quality. The loop then re-encodes in steps of 10 down to quality 10, and
        // the result is kept at 10 even if it is still too large.
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        Bitmap result = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        // Falls back to the input bitmap if decoding the compressed bytes fails.
        return result == null ? image : result;
    }

    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // EXIF data that cannot be read counts as no rotation.
            return 0;
        }
    }
}
