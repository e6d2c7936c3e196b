package android.support.v4.i;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewParentCompat;
import android.view.View;
import android.view.ViewParent;

/**
 * Keeps one stored parent per scroll type, 0 or 1, for view d. While field a is false, every
 * dispatch here returns false and sends nothing.
 */
public final class i {
    private int[] e;
    private ViewParent c;
    private ViewParent b;
    public boolean a;
    private final View d;

    public i(View view) {
        this.d = view;
    }

    // Remembers the nested scrolling parent for scroll type 0 or 1.
    private void a(int type, ViewParent parent) {
        switch (type) {
            case 0:
                b = parent;
                break;
            case 1:
                c = parent;
                break;
        }
    }

    /**
     * Types other than 0 and 1 have no slot, so they always read as having no parent.
     */
    private ViewParent c(int type) {
        switch (type) {
            case 0:
                return b;
            case 1:
                return c;
            default:
                return null;
        }
    }

    /**
     * This runs before the flag is replaced, and only when the flag was already true, so it sees
     * the old state.
     */
    public final void a(boolean enabled) {
        if (a) {
            ViewCompat.stopNestedScroll(d);
        }
        a = enabled;
    }

    public final boolean a(float velocityX, float velocityY) {
        if (a) {
            ViewParent parent = c(0);
            if (parent != null) {
                return ViewParentCompat.onNestedPreFling(parent, d, velocityX, velocityY);
            }
        }
        return false;
    }

    public final boolean a(float velocityX, float velocityY, boolean consumed) {
        if (a) {
            ViewParent parent = c(0);
            if (parent != null) {
                return ViewParentCompat.onNestedFling(parent, d, velocityX, velocityY, consumed);
            }
        }
        return false;
    }

    /**
     * True while a parent is stored for this type.
     */
    public final boolean a(int type) {
        return c(type) != null;
    }

    /**
     * Returns true at once if a parent is already stored, without walking again. The first parent
     * that accepts is stored before the second call on it.
     */
    public final boolean a(int axes, int type) {
        if (a(type)) {
            return true;
        }
        if (a) {
            // Walk up the hierarchy until a parent accepts the nested scroll.
            ViewParent parent = d.getParent();
            View child = d;
            while (parent != null) {
                if (ViewParentCompat.onStartNestedScroll(parent, child, d, axes, type)) {
                    a(type, parent);
                    ViewParentCompat.onNestedScrollAccepted(parent, child, d, axes, type);
                    return true;
                }
                // Ancestors that are not Views are passed over but never become child, so child is
                // always a View.
                if (parent instanceof View) {
                    child = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }

    /**
     * Defaults to type 0.
     */
    public final boolean a(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return a(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0);
    }

    public final boolean a(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow,
            int type) {
        if (a) {
            ViewParent parent = c(type);
            if (parent == null) {
                return false;
            }
            // When all four deltas are zero nothing is sent and false is returned. A non-null
            // offsetInWindow is zeroed so the caller never reads a stale value.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    d.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                ViewParentCompat.onNestedScroll(parent, d, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                if (offsetInWindow != null) {
                    d.getLocationInWindow(offsetInWindow);
                    // Leaves the window shift caused by the dispatch: a start y of 300 and an end
                    // y of 280 gives -20.
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return true;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Defaults to type 0.
     */
    public final boolean a(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return a(dx, dy, consumed, offsetInWindow, 0);
    }

    public final boolean a(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (a) {
            ViewParent parent = c(type);
            if (parent == null) {
                return false;
            }
            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    d.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                // With no caller array, one lazily made array is reused across calls.
                if (consumed == null) {
                    if (e == null) {
                        e = new int[2];
                    }
                    consumed = e;
                }
                // Cleared first so the result reflects only what this dispatch recorded.
                consumed[0] = 0;
                consumed[1] = 0;
                ViewParentCompat.onNestedPreScroll(parent, d, dx, dy, consumed, type);
                if (offsetInWindow != null) {
                    d.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // True only if some of dx or dy was recorded as consumed.
                return (consumed[0] == 0 && consumed[1] == 0) ? false : true;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * The stored parent is cleared after the call, so later dispatches for this type return false
     * until a new start succeeds.
     */
    public final void b(int type) {
        ViewParent parent = c(type);
        if (parent != null) {
            ViewParentCompat.onStopNestedScroll(parent, d, type);
            a(type, null);
        }
    }
}
