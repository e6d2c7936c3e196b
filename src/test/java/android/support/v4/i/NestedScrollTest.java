/*
 * Checks the helper against a real view tree built by the constructor: view sits inside inner,
 * which refuses nested scrolls, and inner sits inside outer, which accepts them. Each Parent
 * records the name of every callback it gets, so a test can assert the exact order of calls each
 * ancestor saw. Robolectric supplies the Android classes, and all four tests use scroll type 0.
 */
package android.support.v4.i;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NestedScrollTest {

    /** A parent that records each dispatch and takes all of a pre-scroll right or down. */
    static final class Parent extends FrameLayout {
        /**
         * Names of the callbacks received, in order.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The fixed answer given to every start request.
         */
        final boolean accepts;

        Parent(boolean accepts) {
            super(RuntimeEnvironment.getApplication());
            this.accepts = accepts;
        }

        /**
         * These overrides are the framework's forms without a type argument, and the helper
         * reaches them through ViewParentCompat.
         */
        @Override
        public boolean onStartNestedScroll(View child, View target, int axes) {
            calls.add("start");
            return accepts;
        }

        @Override
        public void onNestedScrollAccepted(View child, View target, int axes) {
            calls.add("accepted");
        }

        /**
         * Only positive deltas are taken, so a pre-scroll left or up is reported as unconsumed;
         * the last test relies on that.
         */
        @Override
        public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
            calls.add("preScroll");
            if (dx > 0) {
                consumed[0] = dx;
            }
            if (dy > 0) {
                consumed[1] = dy;
            }
        }

        @Override
        public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            calls.add("scroll");
        }

        @Override
        public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
            calls.add("preFling");
            return true;
        }

        @Override
        public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
            calls.add("fling");
            return true;
        }

        @Override
        public void onStopNestedScroll(View target) {
            calls.add("stop");
        }
    }

    private final Parent outer = new Parent(true);
    private final Parent inner = new Parent(false);
    private final View view = new View(RuntimeEnvironment.getApplication());
    private final NestedScrollingChildHelper helper = new NestedScrollingChildHelper(view);

    /**
     * Builds the chain outer, inner, view, so the parent walk from view meets inner first and
     * outer second.
     */
    public NestedScrollTest() {
        outer.addView(inner);
        inner.addView(view);
    }

    @Test
    public void dispatchesEachStepToTheFirstAncestorThatAccepts() {
        helper.setNestedScrollingEnabled(true);
        // inner is asked first and refuses; outer accepts and is stored for type 0 only.
        assertTrue(helper.startNestedScroll(View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH));
        assertTrue(helper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH));
        assertFalse(helper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH));
        int[] consumed = new int[2];
        // dy 10 is positive, so outer sets consumed to {0, 10} and the dispatch returns true.
        assertTrue(helper.dispatchNestedPreScroll(0, 10, consumed, null));
        assertArrayEquals(new int[] {0, 10}, consumed);
        // True because some delta is non-zero; outer's onNestedScroll returns nothing.
        assertTrue(helper.dispatchNestedScroll(0, 5, 0, 3, null));
        assertTrue(helper.dispatchNestedPreFling(0f, 100f));
        assertTrue(helper.dispatchNestedFling(0f, 100f, false));
        helper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
        assertFalse(helper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH));
        // inner only ever saw the start request, since dispatches go to the stored parent and not
        // along the chain.
        assertEquals(Arrays.asList("start"), inner.calls);
        assertEquals(Arrays.asList("start", "accepted", "preScroll", "scroll", "preFling", "fling", "stop"), outer.calls);
    }

    @Test
    public void withNoAncestorThatAcceptsNothingIsDispatched() {
        // view stays under inner, but inner is cut off from outer, so the walk ends after inner
        // refuses.
        outer.removeView(inner);
        helper.setNestedScrollingEnabled(true);
        assertFalse(helper.startNestedScroll(View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH));
        assertFalse(helper.dispatchNestedPreScroll(0, 10, null, null));
        assertFalse(helper.dispatchNestedPreFling(0f, 100f));
        // Nothing was stored, so this sends no stop either.
        helper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
        assertEquals(Arrays.asList("start"), inner.calls);
    }

    @Test
    public void whileDisabledEveryDispatchReturnsFalse() {
        // With the flag false the walk never runs, which is why outer records a single start.
        assertFalse(helper.startNestedScroll(View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH));
        helper.setNestedScrollingEnabled(true);
        helper.startNestedScroll(View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        // outer records no stop, so the stored parent is still held and the dispatches below fail
        // only because of the flag.
        helper.setNestedScrollingEnabled(false);
        assertFalse(helper.dispatchNestedPreScroll(0, 10, new int[2], null));
        assertFalse(helper.dispatchNestedScroll(0, 5, 0, 3, null));
        assertFalse(helper.dispatchNestedPreFling(0f, 100f));
        assertFalse(helper.dispatchNestedFling(0f, 100f, false));
        assertEquals(Arrays.asList("start", "accepted"), outer.calls);
    }

    @Test
    public void withConsumedLeftNullOnlyThisDispatchCounts() {
        helper.setNestedScrollingEnabled(true);
        helper.startNestedScroll(View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        // consumed is null, so the helper's own array is used and outer fills it with 10 and 10.
        assertTrue(helper.dispatchNestedPreScroll(10, 10, null, null));
        // The parent takes no scroll left or up, so this one consumes nothing.
        assertFalse(helper.dispatchNestedPreScroll(-5, -5, null, null));
        int[] offset = {5, 5};
        // Zero deltas send nothing and overwrite the caller's offset with zeros.
        assertFalse(helper.dispatchNestedPreScroll(0, 0, null, offset));
        assertArrayEquals(new int[] {0, 0}, offset);
    }
}
