// Stand-in for the prize-wheel view library (not served by a registry): one coloured, labelled
// sector per option; a spin turns the wheel to the given or a random option under the pointer at
// the top.
package com.turntableview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TurntableView extends View {
    private static final int[] COLORS = {0xFFE65100, 0xFF1565C0, 0xFF2E7D32, 0xFF6A1B9A, 0xFFC62828, 0xFF00838F};

    private final List<String> datas = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final RectF oval = new RectF();

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDatas(List<String> options) {
        datas.clear();
        datas.addAll(options);
        invalidate();
    }

    /**
     * Turns the wheel to the option at position, or to one picked at random when position is no
     * option's, then reports it to listener.
     */
    public void startRotate(int position, ITurntableListener listener) {
        int count = datas.size();
        int index = position >= 0 && position < count ? position : random.nextInt(count);
        float sweep = 360f / count;
        // Whole turns, then the picked sector's middle under the pointer at the top.
        float target = 360f * 5 + (360f - (index + 0.5f) * sweep);
        listener.onStart();
        ValueAnimator animator = ValueAnimator.ofFloat(getRotation() % 360f, target);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> setRotation((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onEnd(index, datas.get(index));
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - 8;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        int count = datas.size();
        if (count > 0) {
            float sweep = 360f / count;
            paint.setTextSize(radius / 6f);
            for (int i = 0; i < count; i++) {
                float start = -90f + i * sweep;
                paint.setColor(COLORS[i % COLORS.length]);
                canvas.drawArc(oval, start, sweep, true, paint);
                double middle = Math.toRadians(start + sweep / 2);
                paint.setColor(Color.WHITE);
                canvas.drawText(datas.get(i), cx + (float) Math.cos(middle) * radius * 0.6f,
                        cy + (float) Math.sin(middle) * radius * 0.6f, paint);
            }
        }
        // The pointer stays at the top while the wheel turns.
        canvas.rotate(-getRotation(), cx, cy);
        Path pointer = new Path();
        pointer.moveTo(cx - radius / 10, cy - radius - 4);
        pointer.lineTo(cx + radius / 10, cy - radius - 4);
        pointer.lineTo(cx, cy - radius + radius / 5);
        pointer.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(pointer, paint);
    }
}
