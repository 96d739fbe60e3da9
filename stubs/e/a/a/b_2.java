// Stand-in for the scratch-card library's view (kept under its shrunk name e.a.a.b_2): it draws a
// cover over its area, a finger dragged over it clears the cover along the path, and after each
// move it tells its listener the fraction of the area cleared so far.
package e.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class b_2 extends View {
    public interface a_2 {
        void a(b_2 view, float visiblePercent);
    }

    // The cleared area is tracked on a GRID x GRID raster of cells over the view.
    private static final int GRID = 20;
    private final boolean[] cleared = new boolean[GRID * GRID];
    private int clearedCount;
    private final Path path = new Path();
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float brushRadius;
    private float lastX, lastY;
    private Drawable cover;
    private a_2 listener;

    public b_2(Context context) {
        super(context);
        brushRadius = 20 * context.getResources().getDisplayMetrics().density;
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeWidth(2 * brushRadius);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setScratchDrawable(Drawable drawable) {
        cover = drawable;
        invalidate();
    }

    public void setOnScratchListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A card is half as high as it is wide.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cover == null) {
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        cover.setBounds(0, 0, getWidth(), getHeight());
        cover.draw(canvas);
        canvas.drawPath(path, eraser);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isShown() || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A scrolling parent leaves the drag to the card.
            getParent().requestDisallowInterceptTouchEvent(true);
            path.moveTo(x, y);
            clearAlong(x, y, x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            path.lineTo(x, y);
            clearAlong(lastX, lastY, x, y);
            invalidate();
            if (listener != null) {
                listener.a(this, (float) clearedCount / cleared.length);
            }
        }
        lastX = x;
        lastY = y;
        return true;
    }

    // Marks every cell whose centre lies within the brush of some point on the segment.
    private void clearAlong(float x0, float y0, float x1, float y1) {
        float cellWidth = (float) getWidth() / GRID;
        float cellHeight = (float) getHeight() / GRID;
        int steps = 1 + (int) (Math.hypot(x1 - x0, y1 - y0) / (brushRadius / 2));
        for (int s = 0; s <= steps; s++) {
            float x = x0 + (x1 - x0) * s / steps;
            float y = y0 + (y1 - y0) * s / steps;
            for (int row = 0; row < GRID; row++) {
                for (int col = 0; col < GRID; col++) {
                    int cell = row * GRID + col;
                    if (!cleared[cell] && Math.hypot((col + 0.5f) * cellWidth - x, (row + 0.5f) * cellHeight - y) <= brushRadius) {
                        cleared[cell] = true;
                        clearedCount++;
                    }
                }
            }
        }
    }
}
