// Stand-in for the support library's view-parent compat, by its shrunk name, with only the members
// that android.support.v4.i.i calls. Each hands the dispatch on to the framework ViewParent; the
// scroll type has no place there and is not passed on.
package android.support.v4.i;

import android.view.View;
import android.view.ViewParent;

public final class r {

    // Start: does the parent accept the nested scroll?
    public static boolean a(ViewParent parent, View child, View target, int axes, int type) {
        return parent.onStartNestedScroll(child, target, axes);
    }

    // The parent accepted.
    public static void b(ViewParent parent, View child, View target, int axes, int type) {
        parent.onNestedScrollAccepted(child, target, axes);
    }

    public static void a(ViewParent parent, View target, int dx, int dy, int[] consumed, int type) {
        parent.onNestedPreScroll(target, dx, dy, consumed);
    }

    public static void a(ViewParent parent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int type) {
        parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public static boolean a(ViewParent parent, View target, float velocityX, float velocityY) {
        return parent.onNestedPreFling(target, velocityX, velocityY);
    }

    public static boolean a(ViewParent parent, View target, float velocityX, float velocityY, boolean consumed) {
        return parent.onNestedFling(target, velocityX, velocityY, consumed);
    }

    // Stop.
    public static void a(ViewParent parent, View target, int type) {
        parent.onStopNestedScroll(target);
    }
}
