package bluestone.scratch.cash.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DotsProgressBarTest {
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
        assertEquals("0123210123", steps(new DotsProgressBar(RuntimeEnvironment.getApplication()), 10));
    }

    @Test
    public void restartBeginsAtTheFirstDotAgain() {
        DotsProgressBar bar = new DotsProgressBar(RuntimeEnvironment.getApplication());
        steps(bar, 3);
        bar.startAnimation();
        assertEquals("012", steps(bar, 3));
    }

    @Test
    public void aSingleDotStaysLit() {
        DotsProgressBar bar = new DotsProgressBar(RuntimeEnvironment.getApplication());
        bar.setDotsCount(1);
        assertEquals("000", steps(bar, 3));
    }
}
