/*
 * Draws a multiplier caption onto one image of a Lottie award animation. AwardLottieCallback gets
 * each image the animation asks for and formats the caption with the lottery value. It then picks
 * one of three styles by that value; each style draws only on the image named text_area.png and
 * returns the others unchanged. Drawing copies the bitmap, shrinks the text until it fits the
 * style's rectangle, centres it, and paints a dark shadow with a gradient-filled copy over it. The
 * Paint field is recreated on every draw and shared with the sizing and measuring helpers, so
 * those helpers work only after drawTextToBitmap has set it.
 */
package com.ixnetor.community.helper.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtevo.image.lottie.LottieHelper;
import com.ixtevo.utils.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class DewAwardHelper {
    private Context context;
    private Paint paint;
    /**
     * Text areas in the bitmap's pixel coordinates, one per tier; the caption is centred inside
     * the chosen rectangle.
     */
    private static Rect smallAwardTextArea = new Rect(65, 58, 255, 108);
    private static Rect middleAwardTextArea = new Rect(60, 108, 250, 158);
    private static Rect bigAwardTextArea = new Rect(60, 93, 260, 153);

    public DewAwardHelper(Context context) {
        this.context = context;
    }

    /**
     * Measures at the paint's current size, so it must run after calculateTextSize has fixed that
     * size.
     */
    private Rect getTextRect(String text) {
        Rect boundsRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), boundsRect);
        return boundsRect;
    }

    /**
     * A vertical gradient from the area's bottom to its top: it holds the first colour up to the
     * midpoint, then blends to white at the top.
     */
    public Bitmap drawBigAwardTextToBitmap(Bitmap gifBitmap, String text, String imageName) {
        if (imageName.equals("text_area.png")) {
            return drawTextToBitmap(gifBitmap, text,
                    new LinearGradient((bigAwardTextArea.right - bigAwardTextArea.left) / 2,
                            bigAwardTextArea.bottom,
                            (bigAwardTextArea.right - bigAwardTextArea.left) / 2,
                            bigAwardTextArea.top,
                            new int[]{0xffffdd80, 0xffffdd80, 0xffffffff},
                            new float[]{0, 0.5f, 1},
                            Shader.TileMode.CLAMP), bigAwardTextArea, 18);
        } else {
            // Images other than the text area are passed back as they are, without a copy.
            return gifBitmap;
        }
    }

    /**
     * Same gradient shape as the big tier, built by getShader from one colour.
     */
    public Bitmap drawSmallAwardTextToBitmap(Bitmap gifBitmap, String text, String imageName) {
        if (imageName.equals("text_area.png")) {
            return drawTextToBitmap(gifBitmap, text,
                    getShader(smallAwardTextArea, Color.parseColor("#AEF9E4")),
                    smallAwardTextArea, 18);
        } else {
            return gifBitmap;
        }
    }

    public Bitmap drawMiddleAwardTextToBitmap(Bitmap gifBitmap, String text, String imageName) {
        if (imageName.equals("text_area.png")) {
            return drawTextToBitmap(gifBitmap, text,
                    new LinearGradient((middleAwardTextArea.right - middleAwardTextArea.left) / 2,
                            middleAwardTextArea.bottom,
                            (middleAwardTextArea.right - middleAwardTextArea.left) / 2,
                            middleAwardTextArea.top,
                            new int[]{0xffeb8dff, 0xffffffff, 0xffffffff},
                            new float[]{0, 0.5f, 1},
                            Shader.TileMode.CLAMP), middleAwardTextArea, 18);
        } else {
            return gifBitmap;
        }
    }

    /**
     * x is fixed at half the area's width, so the gradient is purely vertical. The given colour
     * fills from bottom to midpoint, then fades to white at the top, and CLAMP repeats the end
     * colours outside that span.
     */
    private Shader getShader(Rect rect, int color) {
        return new LinearGradient((rect.right - rect.left) / 2,
                rect.bottom,
                (rect.right - rect.left) / 2,
                rect.top,
                new int[]{color, color, 0xffffffff},
                new float[]{0, 0.5f, 1},
                Shader.TileMode.CLAMP);
    }

    /**
     * 在gif的bitmap中添加文字，返回新的bitmap
     */
    private Bitmap drawTextToBitmap(Bitmap gifBitmap, String gifText, Shader shader, Rect textArea, int textSize) {
        // A Canvas needs a mutable bitmap; copying also leaves the animation's own bitmap
        // untouched.
        Bitmap bitmap = gifBitmap.copy(Bitmap.Config.ARGB_8888, true);
        //设置画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //计算字体大小
        calculateTextSize(textSize, gifText, textArea);
        Canvas canvas = new Canvas(bitmap);
        Rect textRect = getTextRect(gifText);
        // Centres the bounds, with y as a baseline, hence the added height. Example for the small
        // area (65,58)-(255,108) and text 120×30: tx = 65 + (95 − 60) = 100, ty = 58 + (25 − 15) +
        // 30 = 103.
        int tx = textArea.left + (textArea.width() / 2 - textRect.width() / 2);
        int ty = textArea.top + (textArea.height() / 2 - textRect.height() / 2) + textRect.height();
        // The shadow is drawn first in semi-transparent black, then the text again 2 px up and
        // left with the shader, which supplies the fill colours.
        paint.setColor(Color.parseColor("#7f000000"));
        canvas.drawText(gifText, tx, ty, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setShader(shader);
        canvas.drawText(gifText, tx - 2, ty - 2, paint);
        return bitmap;
    }

    /**
     * 计算字体大小，使文字宽度不超过可写区域
     */
    private void calculateTextSize(float maxSize, String text, Rect
            bitmapRect) {
        // Starts at maxSize dp and lowers it 1 dp at a time until the measured width is no more
        // than the rectangle's width. For example, 18 dp text that is too wide becomes 17, then
        // 16, and so on.
        float size = maxSize;
        paint.setTextSize(DensityUtil.dip2px(context, maxSize));
        //获取宽度最合适的字体大小
        while (paint.measureText(text) > bitmapRect.width()) {
            paint.setTextSize(DensityUtil.dip2px(context, --size));
        }
    }

    /**
     * Only fetchBitmapCallback does work; the start and end hooks are empty.
     */
    public static class AwardLottieCallback implements LottieHelper.LottieCallback {

        private long lottery;
        private DewAwardHelper dewAwardHelper;

        public AwardLottieCallback(long lottery, DewAwardHelper dewAwardHelper) {
            this.lottery = lottery;
            this.dewAwardHelper = dewAwardHelper;
        }

        @Override
        public void onLottieAnimationStart(LottieAnimationView lottieAnimationView) {

        }

        @Override
        public void onLottieAnimationEnd(LottieAnimationView lottieAnimationView) {

        }

        @Override
        public Bitmap fetchBitmapCallback(Bitmap gifBitmap, String imageName) {
            // Replaces the #TIME# placeholder in the resource text with the lottery value.
            String text = ResourceUtils.getString(R.string.return_award_multiple_tips).replace("#TIME#", lottery + "");
            // Tiers: 50 or less is small, 51 to 499 is middle, and 500 or more is big. For
            // example, 50 goes to small and 500 to big.
            if (lottery <= 50) {
                return dewAwardHelper.drawSmallAwardTextToBitmap(gifBitmap, text, imageName);
            } else if (lottery < 500) {
                return dewAwardHelper.drawMiddleAwardTextToBitmap(gifBitmap, text, imageName);
            } else {
                return dewAwardHelper.drawBigAwardTextToBitmap(gifBitmap, text, imageName);
            }
        }
    }
}
