/*
 * Encodes text into a QR bitmap with CodeCreator.createQRCode and decodes it back with ZXing's
 * QRCodeReader. It checks a link with no logo and text with a red logo drawn over the centre, and
 * that empty text yields null.
 */
package com.net.jiubao.base;

import android.graphics.*;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.net.jiubao.AppTestBase;
import com.net.jiubao.base.library.zxing.encode.CodeCreator;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest extends AppTestBase {

    /**
     * The bitmap is copied into a pixel buffer 40 px larger each way, at offset (20, 20). For a
     * 300×300 code the buffer is 340×340, and source row y lands at index (y + 20) × 340 + 20. The
     * result is then binarized and decoded.
     */
    static String read(Bitmap code) throws Exception {
        // a white border, as around a printed code
        int w = code.getWidth() + 40, h = code.getHeight() + 40;
        int[] pixels = new int[w * h];
        java.util.Arrays.fill(pixels, Color.WHITE);
        int[] inner = new int[code.getWidth() * code.getHeight()];
        code.getPixels(inner, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        for (int y = 0; y < code.getHeight(); y++) {
            System.arraycopy(inner, y * code.getWidth(), pixels, (y + 20) * w + 20, code.getWidth());
        }
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void qrCodeCarriesTheLinkWithOrWithoutALogoInTheMiddle() throws Exception {
        String link = "https://www.app.example/mod/static/invite/index.html?name=%E5%B0%8F%E5%AE%9D&code=J13";
        Bitmap plain = CodeCreator.createQRCode(link, 300, 300, null);
        // The requested size is kept: the bitmap is 300 px wide.
        assertEquals(300, plain.getWidth());
        assertEquals(link, read(plain));

        Bitmap logo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        Bitmap withLogo = CodeCreator.createQRCode("店铺 s1", 300, 300, logo);
        // The centre pixel (150, 150) is red, so the logo sits in the middle, yet the code still
        // decodes to its text.
        assertEquals(Color.RED, withLogo.getPixel(150, 150));
        assertEquals("店铺 s1", read(withLogo));

        // Empty content yields null rather than a bitmap.
        assertNull(CodeCreator.createQRCode("", 300, 300, null));
    }
}
