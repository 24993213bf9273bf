/*
 * Renders text as a square QR code bitmap. The four short overloads fill in UTF-8, error
 * correction "H" and margin "4" and delegate to the full method. That method builds encoder hints
 * and encodes the content into a widthPix by widthPix BitMatrix. It then paints each dark module
 * with a fill-image pixel or color_black and each light module with color_white, and optionally
 * draws a scaled logo over the centre through addLogo. Bad input and encoding failures come back
 * as null rather than as exceptions.
 */
package com.daldeno.huluflix.moviebox.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.daldeno.huluflix.moviebox.utils.zxing.BarcodeFormat;
import com.daldeno.huluflix.moviebox.utils.zxing.BitMatrix;
import com.daldeno.huluflix.moviebox.utils.zxing.EncodeHintType;
import com.daldeno.huluflix.moviebox.utils.zxing.QRCodeWriter;
import com.daldeno.huluflix.moviebox.utils.zxing.WriterException;

import java.util.Hashtable;

public class QRCodeUtil {

    /**
     * 生成二维码Bitmap
     *
     * @param content   内容
     * @param widthPix  图片宽度
     * @param logoBm    二维码中心的Logo图标
     * @param ratio     添加Logo图标的大小比例
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix,
                                            Bitmap logoBm, float ratio) {
        // The ratio is passed through unchanged; addLogo later replaces values outside 0 to 1 with
        // 0.2.
        return createQRCodeBitmap(content, widthPix,"UTF-8", "H", "4",
                Color.BLACK, Color.WHITE,
                null, logoBm, ratio);
    }

    /**
     * 生成二维码Bitmap
     *
     * @param content   内容
     * @param widthPix  图片宽度
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix) {
        return createQRCodeBitmap(content, widthPix,"UTF-8", "H", "4",
                Color.BLACK, Color.WHITE,
                null, null, 0);
    }

    /**
     * 生成二维码Bitmap
     *
     * @param content   内容
     * @param widthPix  图片宽度
     * @param color_black  二维码黑色部分的颜色
     * @param color_white  二维码白色部分的颜色
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix,
                                            int color_black, int color_white) {
        return createQRCodeBitmap(content, widthPix,"UTF-8", "H", "4",
                color_black, color_white,
                null, null, 0);
    }

    /**
     * 生成二维码Bitmap
     *
     * @param content   内容
     * @param widthPix  图片宽度
     * @param bitmap    用于填充二维码黑色色块的图片
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix,
                                            Bitmap bitmap) {
        return createQRCodeBitmap(content, widthPix,"UTF-8", "H", "4",
                Color.BLACK, Color.WHITE,
                bitmap, null, 0);
    }

    /**
     * 生成二维码Bitmap
     *
     * @param content          内容
     * @param widthPix         图片宽度
     * @param character_set    编码
     * @param error_correction 容错级别
     * @param margin           空白边距,图片四周空白区域的宽度
     * @param color_black      二维码黑色色块的颜色
     * @param color_white      二维码白色色块的颜色
     * @param bitmap           用于填充二维码黑色色块的图片
     * @param logoBm           二维码中心的Logo图标
     * @param ratio            添加Logo图标的大小比例
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix,
                                            String character_set, String error_correction, String margin,
                                            int color_black, int color_white,
                                            Bitmap bitmap,
                                            Bitmap logoBm, float ratio) {
        /** 1.判断参数的合法性*/
        //字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Null or empty content stops here before any encoding.
            return null;
        }

        // Rejecting widths of zero or less keeps the widthPix*widthPix pixel array and the bitmap
        // size valid.
        if (widthPix <= 0) {
            return null;
        }

        try {
            /** 2.设置二维码相关配置*/
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            //字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                // Each hint is added only when its string is non-empty, so null or "" leaves that
                // hint out of the table.
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            //容错级别设置
            if (!TextUtils.isEmpty(error_correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            //空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }


            /** 3.生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败*/
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    widthPix, widthPix, hst);

            /** 4.将填充图片缩放到二维码大小*/
            Bitmap resizeBitmapCenter = null;
            if (bitmap != null) {
                // Scaling the fill image to exactly widthPix square keeps getPixel(x, y) below in
                // bounds. Filtering is off, so source pixels are picked rather than blended.
                resizeBitmapCenter = Bitmap.createScaledBitmap(bitmap, widthPix, widthPix, false);
            }
            /** 5.二维矩阵转为一维像素数组,黑色色块取填充图片的像素或color_black,白色色块取color_white*/
            int[] pixels = new int[widthPix * widthPix];
            // Pixels are stored row by row: with widthPix 300, the module at x 5, y 2 lands at
            // index 2*300+5 = 605.
            for (int y = 0; y < widthPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // A true entry marks a dark module, which takes the fill image's pixel when
                    // one was given.
                    if (matrix.get(x, y)) {
                        if (resizeBitmapCenter != null) {
                            pixels[y * widthPix + x] = resizeBitmapCenter.getPixel(x, y);
                        } else {
                            pixels[y * widthPix + x] = color_black;
                        }
                    } else {
                        pixels[y * widthPix + x] = color_white;
                    }
                }
            }
            /** 6.利用像素数组生成Bitmap,设置宽度*/
            Bitmap QRbitmap = Bitmap.createBitmap(widthPix, widthPix, Bitmap.Config.ARGB_8888);
            // Offset 0 and stride widthPix match the row-major layout built above, covering the
            // whole bitmap.
            QRbitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, widthPix);

            //添加logo图片
            if (logoBm != null) {
                // addLogo returns a new bitmap, so the reference is replaced.
                QRbitmap = addLogo(QRbitmap, logoBm, ratio);
            }

            return QRbitmap;
        } catch (WriterException e) {
            // Only WriterException is caught; it is printed and control falls through to return
            // null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     *
     * @param src              :原Bitmap
     * @param logo             :Logo的Bitmap
     * @param logoRatio：Logo占二维码的比例,范围0~1.0,最佳比例范围：0.2~0.3(大于0.3以后可能会无法正确识别)
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo, float logoRatio) {
        if (src == null) {
            // Null source yields null.
            return null;
        }

        if (logo == null) {
            // Without a logo the code is returned unchanged.
            return src;
        }

        //比例超出范围时使用默认值
        if (logoRatio < 0 || logoRatio > 1.0f) {
            // For example, 1.5 or -0.1 becomes 0.2.
            logoRatio = 0.2f;
        }
        //获取原图和Logo图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        // The scale below sizes the logo to logoRatio of the code on each axis, pivoting on the
        // centre. With a 300 px code, a 100 px logo and ratio 0.2, the factor is 300*0.2/100 =
        // 0.6. The logo drawn at 100..200 then shrinks about pivot 150 to 120..180, which is 60
        // px. Each axis is scaled separately, so a non-square logo is stretched.
        int logoHeight = logo.getHeight();

        //创建出一张大小和src一样的Bitmap,用于作画布
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        //创建画布
        Canvas canvas = new Canvas(bitmap);

        //绘制原图
        canvas.drawBitmap(src, 0, 0, null);
        //缩放画布
        canvas.scale(srcWidth * 1.0f * logoRatio / logoWidth, srcHeight * 1.0f * logoRatio / logoHeight, srcWidth / 2, srcHeight / 2);
        //在画布中心绘制Logo图片
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);
        // The code image was drawn before the canvas was scaled, so only the logo is resized; the
        // returned bitmap is a new one.
        return bitmap;
    }
}
