// Stand-in for the scratch-card view com.clock.scratch.ScratchView (not available here):
// a solid cover over what lies beneath it, erased along the finger's path on a grid of cells.
package com.clock.scratch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

public class ScratchView extends View {

    private static final int GRID = 20;
    private static final int COVER_COLOR = 0xFFC0C0C0;
    // The erase listener's a(View) is called once this share (in percent) is erased.
    private static final int DONE_PERCENT = 50;

    public interface b_2 {
        void a(View view);

        void a(int percent);
    }

    private final boolean[] erased = new boolean[GRID * GRID];
    private final Paint coverPaint = new Paint();
    private int erasedCount;
    private boolean done;
    private float lastX, lastY;
    private b_2 listener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coverPaint.setColor(COVER_COLOR);
        coverPaint.setStyle(Paint.Style.FILL);
    }

    public void setEraseStatusListener(b_2 listener) {
        this.listener = listener;
    }

    // Clears the whole cover.
    public void a() {
        Arrays.fill(erased, true);
        erasedCount = erased.length;
        done = true;
        invalidate();
    }

    // Covers the card again and re-arms the erased-callback.
    public void b() {
        Arrays.fill(erased, false);
        erasedCount = 0;
        done = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / (float) GRID;
        float ch = getHeight() / (float) GRID;
        for (int i = 0; i < erased.length; i++) {
            if (!erased[i]) {
                int col = i % GRID;
                int row = i / GRID;
                canvas.drawRect(col * cw, row * ch, (col + 1) * cw, (row + 1) * ch, coverPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                eraseAt(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                eraseLine(lastX, lastY, x, y);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        int percent = erasedCount * 100 / erased.length;
        if (listener != null) {
            listener.a(percent);
        }
        if (!done && percent >= DONE_PERCENT) {
            done = true;
            if (listener != null) {
                listener.a(this);
            }
        }
        return true;
    }

    private float brushRadius() {
        return Math.min(getWidth(), getHeight()) / 8f;
    }

    private void eraseLine(float x0, float y0, float x1, float y1) {
        float step = Math.max(brushRadius() / 2f, 1f);
        int steps = (int) Math.ceil(Math.hypot(x1 - x0, y1 - y0) / step);
        for (int s = 1; s <= steps; s++) {
            eraseAt(x0 + (x1 - x0) * s / steps, y0 + (y1 - y0) * s / steps);
        }
    }

    // Marks the cell under (x, y) and every cell whose centre lies within the brush radius.
    private void eraseAt(float x, float y) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        if (x >= 0 && x < w && y >= 0 && y < h) {
            mark((int) (y * GRID / h) * GRID + (int) (x * GRID / w));
        }
        float r = brushRadius();
        for (int i = 0; i < erased.length; i++) {
            float dx = ((i % GRID) + 0.5f) * w / GRID - x;
            float dy = ((i / GRID) + 0.5f) * h / GRID - y;
            if (dx * dx + dy * dy <= r * r) {
                mark(i);
            }
        }
    }

    private void mark(int i) {
        if (!erased[i]) {
            erased[i] = true;
            erasedCount++;
        }
    }
}
