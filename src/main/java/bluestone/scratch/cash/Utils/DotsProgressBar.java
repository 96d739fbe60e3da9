/*
 * Custom view that draws a centred row of dots, in which one opaque dot steps along the row and
 * back. A Handler keeps posting StepRunnable, which moves currentIndex and invalidates the view.
 * onDraw then paints the dot at that index with activePaint and the others with inactivePaint.
 * startAnimation restarts the chain at construction and on attach, and detaching removes it.
 */
package bluestone.scratch.cash.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar extends View
{
    public int viewHeight;
    public int viewWidth;
    public int dotCount;
    public float dotRadius;
    public int dotSpacing;
    public Paint inactivePaint;
    public Paint activePaint;
    public int currentIndex;
    public int direction;
    /**
     * Created with the constructing thread's looper, so StepRunnable and its invalidate call run
     * on that thread, normally the UI thread.
     */
    public Handler handler;
    public Runnable stepRunnable;

    public DotsProgressBar(Context context) {
        super(context);
        this.dotCount = 4;
        this.handler = new Handler();
        this.currentIndex = 0;
        this.inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.stepRunnable = new StepRunnable();
        this.dotSpacing = 7;
        this.direction = 1;
        this.initPaints(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dotCount = 4;
        this.handler = new Handler();
        this.currentIndex = 0;
        this.inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.stepRunnable = new StepRunnable();
        this.dotSpacing = 7;
        this.direction = 1;
        this.initPaints(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.dotCount = 4;
        this.handler = new Handler();
        this.currentIndex = 0;
        this.inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.stepRunnable = new StepRunnable();
        this.dotSpacing = 7;
        this.direction = 1;
        this.initPaints(context);
    }

    public void startAnimation() {
        // Set to -1 so the first tick lands on dot 0 when direction is 1, or on dot 1 if a
        // leftward pass left direction at -1. Removing before posting keeps a single chain, even
        // though this runs from the constructor and again on attach.
        this.currentIndex = -1;
        this.handler.removeCallbacks(this.stepRunnable);
        this.handler.post(this.stepRunnable);
    }

    public final void initPaints(Context context) {
        this.dotRadius = 6.0F;
        this.activePaint.setStyle(Paint.Style.FILL);
        this.activePaint.setColor(Color.WHITE);
        this.inactivePaint.setStyle(Paint.Style.FILL);
        // Half-transparent white, so the opaque active dot stands out.
        this.inactivePaint.setColor(Color.parseColor("#80FFFFFF"));
        this.startAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // horizontally centre the row of dots
        float span = this.viewWidth - this.dotCount * this.dotRadius * 2 - this.dotSpacing * (this.dotCount - 1);
        // Half the leftover width plus one radius, as x is a centre. Width 100, four dots of
        // radius 6, spacing 7: 100 - 48 - 21 = 31, so x starts at 15.5 + 6 = 21.5.
        float x = span / 2 + this.dotRadius;
        // Integer halving of the measured height: with no padding, 12 gives y = 6, so the dots
        // exactly fill the height from top to bottom.
        float y = this.viewHeight / 2;

        for (int step = 0; step < this.dotCount; ++step) {
            // Only dot currentIndex gets activePaint; if that index lies outside 0 to dotCount -
            // 1, every dot is drawn faint.
            Paint paint = step == this.currentIndex ? this.activePaint : this.inactivePaint;
            canvas.drawCircle(x, y, this.dotRadius, paint);
            x += this.dotRadius * 2 + this.dotSpacing;
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the stepping chain, which would otherwise hold this view and its activity.
        this.handler.removeCallbacks(this.stepRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored: radius 6 gives 12 plus the vertical padding. The width is
        // the spec's size, whatever its mode.
        this.viewHeight = (int)this.dotRadius * 2 + this.getPaddingBottom() + this.getPaddingTop();
        this.setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    public void setDotsCount(int dotCount) {
        // Takes effect at the next draw and tick without a restart; on the next tick, an index
        // past the new end reflects back into range.
        this.dotCount = dotCount;
    }

    // Moves the highlighted dot back and forth every 400 ms
    class StepRunnable implements Runnable
    {
        @Override
        public void run() {
            // With four dots the sequence is 0, 1, 2, 3, 2, 1, 0, 1 and so on: stepping past
            // either end reflects the index one step back inside.
            currentIndex += direction;
            if (currentIndex < 0) {
                currentIndex = 1;
                direction = 1;
            }
            else if (currentIndex > dotCount - 1) {
                // With fewer than two dots there is no room to bounce, so the index stays at 0 and
                // direction at 1.
                if (dotCount - 2 >= 0) {
                    currentIndex = dotCount - 2;
                    direction = -1;
                }
                else {
                    currentIndex = 0;
                    direction = 1;
                }
            }

            invalidate();
            // Reposts itself, so stepping goes on until removeCallbacks is called, at the latest
            // when the view leaves its window.
            handler.postDelayed(stepRunnable, 400L);
        }
    }
}
