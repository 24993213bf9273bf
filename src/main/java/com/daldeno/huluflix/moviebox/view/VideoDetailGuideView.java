/*
 * Shows a full-screen dimmed guide overlay on the video detail page in one of two modes chosen by
 * setType, and only while doDraw is true. In the default mode, onDraw draws a caption bitmap and a
 * hand and target image; on the first frame it starts an AnimatorSet whose listeners move the hand
 * up, fade it and call invalidate. In the double mode, onDraw draws the caption and two white
 * circles, then posts a message; the Handler steps the radii and alpha and invalidates, so drawing
 * and stepping drive each other in a loop. Any touch hides the view and cancels the hand
 * animation.
 */
package com.daldeno.huluflix.moviebox.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.utils.ScreenUtil;
import com.daldeno.huluflix.moviebox.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入视频详情页的新手引导界面
 */

public class VideoDetailGuideView extends RelativeLayout {

    /**
     * Values for setType; onDraw compares type against these two and draws nothing for any other
     * value.
     */
    public static int GUIDE_SHOW_TYPE_DEFAULT = 0;//默认为手指点击图标
    public static int GUIDE_SHOW_TYPE_DOUBLE = 1;//点击双击图标
    /**
     * Caption bitmap loaded lazily in onDraw for both modes; in double mode the handler reads its
     * width, which is safe because messages are only posted after it is loaded.
     */
    private Bitmap textBitmap;
    private Bitmap handBitmap;
    private Bitmap targetBitmap;
    private int type = GUIDE_SHOW_TYPE_DEFAULT;
    private boolean doDraw = false;
    private boolean radiusAdd = true;
    private boolean radiusBigAdd = true;
    private int radiusMax = 0;
    private int alphaInt = 255;
    private int alphaIntBig = 255;
    private boolean alphaIntAdd = false;
    private boolean alphaIntBigAdd = false;
    /**
     * Double-mode radii in pixels, each moving 2 per handler tick between bounds set in onDraw;
     * for a 100px caption and 7dp = 21px, radius runs 50..71 and radiusBig 71..92.
     */
    private int radius;
    private int radiusBig;
    private int radiusBigMax = 0;
    private int radiusBigMin;
    /**
     * Each what==0 message advances the double-mode animation by one step and invalidates; onDraw
     * then posts the next message, so the loop runs only while onDraw keeps drawing that mode.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                if(radiusAdd){
                    radius +=2;
                }else{
                    radius -=2;
                }
                // The direction flips at the bounds; the lower bound for the inner circle is half
                // the caption width, which is also its starting value.
                if(radius >= radiusMax){
                    radiusAdd = false;
                }else if(radius <= textBitmap.getWidth()/2)
                    radiusAdd = true;

                if(radiusBigAdd){
                    radiusBig +=2;
                }else{
                    radiusBig -=2;
                }
                if(radiusBig >= radiusBigMax)
                    radiusBigAdd = false;
                else if(radiusBig <= radiusBigMin)
                    radiusBigAdd = true;


                if(!alphaIntAdd) {
                    alphaInt -= 13;
                }else {
                    alphaInt += 13;
                }

                // Clamping keeps the alpha in 0..255 for Paint.setAlpha; fading from 255 takes 20
                // ticks of 13, with the last step from 5 to -8 clamped to 0.
                if(alphaInt <= 0){
                    alphaInt = 0;
                    alphaIntAdd = true;
                }else if(alphaInt>= 255){
                    alphaInt = 255;
                    alphaIntAdd = false;
                }

                if(!alphaIntBigAdd) {
                    alphaIntBig -= 10;
                }else {
                    alphaIntBig += 10;
                }

                // The outer alpha steps by 10 instead, so a full fade takes 26 ticks.
                if(alphaIntBig <= 0){
                    alphaIntBig = 0;
                    alphaIntBigAdd = true;
                }else if(alphaIntBig>= 255){
                    alphaIntBig = 255;
                    alphaIntBigAdd = false;
                }
                Log.e("======","======alpha444:"+alphaIntBig);
                invalidate();
            }
        }
    };

    public VideoDetailGuideView(Context context) {
        this(context, null);
    }

    public VideoDetailGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        if(mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaintChange = new Paint();
            mPaintChange.setAntiAlias(true);
        }
        // Half-transparent black (alpha b2 ≈ 70%) used to dim the whole view; the caption is drawn
        // with this paint too, so it gets the same alpha.
        mPaint.setColor(Color.parseColor("#b2000000"));
    }


    /**
     * Consumes every touch event, including the first down, so nothing reaches the children; one
     * touch hides the overlay and stops its animations.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        setVisibility(GONE);
        setDoDraw(false);
        return true;
    }

    /**
     * Scales to width × height given in dp; the two axes scale independently, so the aspect ratio
     * is not kept (a 100×50 bitmap at density 2 to 195×34 dp becomes 390×68 px).
     */
    private Bitmap setBitmapSize(Bitmap orignalBmp,int width,int height){
        //获取这个图片的宽和高
        int bitmapWidth = orignalBmp.getWidth();
        int bitmapHeight = orignalBmp.getHeight();
        //定义预转换成的图片的宽度和高度
        int newWidth = ScreenUtils.dip2px(width);
        int newHeight = ScreenUtils.dip2px(height);
        //计算缩放率，新尺寸除原始尺寸, 得到新尺寸
        float scaleWidth = ((float) newWidth) / bitmapWidth;
        float scaleHeight = ((float) newHeight) / bitmapHeight;
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(orignalBmp, 0, 0, bitmapWidth, bitmapHeight,
                matrix, true);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(doDraw){


            if(type == GUIDE_SHOW_TYPE_DEFAULT) {
                if (textBitmap == null) {
                    BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.icon_video_detail_guide_text);
                    textBitmap = bd.getBitmap();
                    textBitmap = setBitmapSize(textBitmap,195,34);

                }

                // The target bitmap is not resized; drawTargetBitmap stretches it vertically
                // instead.
                if (targetBitmap == null) {
                    BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.icon_video_detail_guide_target);
                    targetBitmap = bd.getBitmap();
                }

                if (handBitmap == null) {
                    BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.icon_video_detail_guide_hand);
                    handBitmap = bd.getBitmap();
                    handBitmap = setBitmapSize(handBitmap,70,70);
                }
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), mPaint);


                // A handAniYY of 0 means the animator has not produced a value yet, so this frame
                // fixes the hand and target positions relative to the screen centre and starts the
                // animation; later frames reuse those positions.
                if (handAniYY == 0) {
                    drawTextBitmap(canvas);
                    // The hand's bottom edge sits at the screen centre and its left edge is a
                    // third of its width left of centre.
                    handX = ScreenUtil.getCurrentScreenWidth(getContext()) / 2 - handBitmap.getWidth() / 3;
                    handY = ScreenUtil.getCurrentScreenHeight(getContext()) / 2 - handBitmap.getHeight();
                    drawHandBitmap(canvas);
                    targetX = handX + ScreenUtil.dip2px(getContext(), 4);
                    targetY = handY + ScreenUtil.dip2px(getContext(), 4);
                    drawTargetBitmap(canvas);

                    startHandAnim();
                } else {
                    drawTextBitmap(canvas);
                    drawHandBitmap(canvas);
                    drawTargetBitmap(canvas);
                }
            }else if(type == GUIDE_SHOW_TYPE_DOUBLE){
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), mPaint);
                // The radii bounds are set only when the caption is first loaded, because this
                // block is skipped once textBitmap is non-null.
                if(textBitmap == null) {
                    BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.icon_video_detail_guide_double_text);
                    textBitmap = bd.getBitmap();
                    radius = textBitmap.getWidth() / 2;
                    radiusBig = textBitmap.getWidth() / 2 + ScreenUtil.dip2px(getContext(),7);
                    radiusBigMin = radiusBig;
                    radiusMax = radius + ScreenUtil.dip2px(getContext(),7);
                    radiusBigMax = radiusBig + ScreenUtil.dip2px(getContext(),7);
                }
                // The circles are centred radiusBigMax above the screen centre, so the outer
                // circle at full size just reaches the centre.
                circleInnerXX = ScreenUtil.getCurrentScreenWidth(getContext()) / 2;
                circleInnerYY = ScreenUtil.getCurrentScreenHeight(getContext()) / 2;
                drawTextBitmap(canvas);
                canvas.drawCircle((float)circleInnerXX, (float)(circleInnerYY - radiusBigMax), (float)radiusBig, initPaintBig(alphaInt));
                canvas.drawCircle((float)circleInnerXX, (float)(circleInnerYY - radiusBigMax), (float)radius, initPaint(alphaInt));
                // Once the inner circle has fully faded, the next step waits 800 ms as a pause
                // between pulses; otherwise it is posted at once and paced by frames.
                if(alphaInt <= 0){
                    Message m = new Message();
                    m.what = 0;
                    handler.sendMessageDelayed(m,800);
                }else{
                    handler.sendEmptyMessage(0);
                }

            }

        }
    }


    private Paint mPaint;


    private Paint mPaintChange;

    /**
     * A new Paint is built on every draw; setAlpha must follow setColor because the opaque WHITE
     * resets the alpha to 255.
     */
    private Paint initPaint(int alpha) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAlpha(alpha);
        return paint;
    }
    private Paint initPaintBig(int alpha) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getResources().getColor(R.color.white));
        paint.setAlpha(alpha);
        return paint;
    }

    private int handX;
    private int handY;
    private int targetX;
    private int targetY;

    private void drawHandBitmap(Canvas canvas) {
        try {
            // Opacity follows the fade animator: 1.0 gives 255 and 0.5 gives 127.
            mPaintChange.setAlpha((int) (currentValue*255));

            canvas.drawBitmap(handBitmap, handX,
                    handAniYY == 0 ? handY : handAniYY, mPaintChange);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void drawTargetBitmap(Canvas canvas) {
        try {
            mPaintChange.setAlpha((int) (currentValue*255));
            // top is how far the hand has risen; the target is stretched from targetY up by that
            // distance. With handY 800 and handAniYY 650, it fills rows targetY-150..targetY.
            int top = (int) (handY - handAniYY);
            int bottom = targetY - top;
            Rect rectSrc = new Rect();
            rectSrc.left = 0;
            rectSrc.bottom = targetBitmap.getHeight();
            rectSrc.right = targetBitmap.getWidth();
            Rect rectDest = new Rect();
            rectDest.left = targetX;
            rectDest.top = bottom;
            rectDest.bottom = targetY;
            rectDest.right = targetX + targetBitmap.getWidth();
            canvas.drawBitmap(targetBitmap, rectSrc,rectDest, mPaintChange);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void drawTextBitmap(Canvas canvas) {
        try {
            // Centred horizontally, with its top one caption height plus 10dp below the screen
            // centre.
            canvas.drawBitmap(textBitmap,
                    ScreenUtil.getCurrentScreenWidth(getContext()) / 2 - textBitmap.getWidth() / 2,
                    ScreenUtil.getCurrentScreenHeight(getContext()) / 2
                            + textBitmap.getHeight() + ScreenUtil.dip2px(getContext(),10), mPaint);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 0 doubles as the "not started" marker checked in onDraw; currentValue is the hand and target
     * opacity, running from 1 to 0.
     */
    private float handAniYY = 0;
    private float currentValue = 1;

    AnimatorSet set;

    /**
     * The hand rises 500px while fading from opaque to clear, both repeating forever.
     * set.setDuration also forces each child to 1500 ms. Only the fade listener invalidates, and
     * the rise listener relies on those redraws.
     */
    public void startHandAnim() {
        try {
            set = new AnimatorSet();
            ValueAnimator animator1 = getHandTranYAnim();

            ValueAnimator valueAnimator3 = new ValueAnimator();
            valueAnimator3.setFloatValues(1.0f, 0.0f);
            valueAnimator3.setDuration(1500);
            valueAnimator3.addUpdateListener(valueAnimator -> {
                currentValue = (float) valueAnimator.getAnimatedValue();
                invalidate();
            });
            animator1.setRepeatCount(ValueAnimator.INFINITE);
            animator1.setRepeatMode(ValueAnimator.INFINITE);
            valueAnimator3.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator3.setRepeatMode(ValueAnimator.INFINITE);
            List<Animator> animators = new ArrayList<Animator>();
            animators.add(animator1);
            animators.add(valueAnimator3);
            set.playTogether(animators);
            set.setDuration(1500);
            set.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private ValueAnimator getHandTranYAnim() {
        ValueAnimator valueAnimator = new ValueAnimator();
        // The offset is in raw pixels, not dp, so the rise distance differs across screen
        // densities.
        valueAnimator.setFloatValues((float) handY, (float) handY - 500);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(valueAnimator1 -> handAniYY = (float) valueAnimator1.getAnimatedValue());
        return valueAnimator;
    }

    /**
     * In double mode the overlay hides itself after 5 s through the same handler; the invalidate
     * call redraws with the new mode.
     */
    public void setType(int type) {
        this.type = type;
        if(type == GUIDE_SHOW_TYPE_DOUBLE){
            handler.postDelayed(()->setVisibility(GONE),5000);
        }
        invalidate();
    }

    private int circleInnerXX;
    private int circleInnerYY;

    /**
     * False cancels the hand AnimatorSet, and the double-mode loop ends because onDraw stops
     * posting messages. True only sets the flag, so a redraw is needed before anything shows.
     */
    public void setDoDraw(boolean doDraw) {
        this.doDraw = doDraw;
        if(!doDraw){
            if(set != null){
                set.cancel();
            }

        }
    }
}
