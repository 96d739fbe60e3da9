/*
 * Checks DotsProgressBar's highlight by advancing the main looper in 400 ms steps and reading
 * currentIndex. It covers the bounce order, a restart, a single dot, the lit colour, and stopping
 * while detached from a window.
 */
package bluestone.scratch.cash.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DotsProgressBarTest {
    /**
     * Idles once so pending work runs, then records currentIndex before each 400 ms advance,
     * giving one digit per step.
     */
    private static String steps(DotsProgressBar bar, int count) {
        StringBuilder seen = new StringBuilder();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < count; i++) {
            seen.append(bar.currentIndex);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        return seen.toString();
    }

    @Test
    public void highlightBouncesBetweenTheEnds() {
        // Four dots by default: the index runs up to 3 and back without repeating an end, giving
        // 0123, then 210, then 123.
        assertEquals("0123210123", steps(new DotsProgressBar(RuntimeEnvironment.getApplication()), 10));
    }

    @Test
    public void restartBeginsAtTheFirstDotAgain() {
        DotsProgressBar bar = new DotsProgressBar(RuntimeEnvironment.getApplication());
        steps(bar, 3);
        bar.startAnimation();
        // The three steps left the index at 3; startAnimation sets it back to the first dot.
        assertEquals("012", steps(bar, 3));
    }

    @Test
    public void aSingleDotStaysLit() {
        DotsProgressBar bar = new DotsProgressBar(RuntimeEnvironment.getApplication());
        bar.setDotsCount(1);
        assertEquals("000", steps(bar, 3));
    }

    @Test
    public void theLitDotStandsOutFromTheRest() {
        DotsProgressBar bar = new DotsProgressBar(RuntimeEnvironment.getApplication());
        steps(bar, 2);
        List<Integer> colors = new ArrayList<>();
        bar.onDraw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                colors.add(paint.getColor());
            }
        });
        // currentIndex is an int, so List.remove treats it as a position and returns the lit dot's
        // colour. After two steps that is dot 2.
        int lit = colors.remove(bar.currentIndex);
        assertEquals(3, colors.size());
        assertFalse(colors.contains(lit));
    }

    @Test
    public void steppingStopsOffTheWindowAndStartsAgainOnIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        DotsProgressBar bar = new DotsProgressBar(activity);
        content.addView(bar);
        steps(bar, 2);
        content.removeView(bar);
        // Two steps left the index at 2. Once removed, the bar stops moving; adding it back
        // restarts from 0.
        assertEquals("222", steps(bar, 3));
        content.addView(bar);
        assertEquals("012", steps(bar, 3));
    }
}
