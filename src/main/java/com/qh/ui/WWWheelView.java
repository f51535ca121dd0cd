package com.qh.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 圆形的轮盘: a ring drawn over the panel's background art. A touch or drag takes its angle around
 * the centre, clockwise from the top, maps it linearly onto 0-255, marks that point on the ring and
 * reports the value.
 */
public class WWWheelView extends View {

    public interface WWChangeInterface {
        void colorChange(int cwProgress, boolean fromuser);
    }

    private WWChangeInterface mWWChangeInterface;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Angle of the marked point in degrees, clockwise from the top.
     */
    private float angle = 0;

    public WWWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeInterface(WWChangeInterface wwChangeInterface) {
        mWWChangeInterface = wwChangeInterface;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            double a = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
            angle = (float) (a < 0 ? a + 360 : a);
            invalidate();
            if (mWWChangeInterface != null) {
                mWWChangeInterface.colorChange(Math.round(angle * 255 / 360), true);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.8f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(r / 10);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, mPaint);

        double rad = Math.toRadians(angle);
        float x = cx + (float) (r * Math.sin(rad));
        float y = cy - (float) (r * Math.cos(rad));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, r / 6, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(r / 30);
        mPaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, r / 6, mPaint);
    }
}
