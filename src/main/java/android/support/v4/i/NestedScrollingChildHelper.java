/*
 * Lets a view act as the child side of nested scrolling: it finds an ancestor willing to take
 * part, remembers it per scroll type and forwards each scroll and fling step to it.
 * startNestedScroll must succeed for a type before the dispatch methods for that type send
 * anything, and stopNestedScroll ends the session and empties the slot. The enabled flag gates
 * starting and dispatching, but hasNestedScrollingParent and stopNestedScroll read the slots
 * directly. Both the pre-scroll and the scroll dispatch can report how far the view moved in its
 * window while the parent handled the step.
 */
package android.support.v4.i;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewParentCompat;
import android.view.View;
import android.view.ViewParent;

/**
 * Keeps one stored parent per scroll type, 0 or 1, for the view. While nestedScrollingEnabled is
 * false, every dispatch here returns false and sends nothing.
 */
public final class NestedScrollingChildHelper {
    /**
     * Scratch array for dispatchNestedPreScroll when the caller passes no consumed array; every
     * such call shares it and overwrites it.
     */
    private int[] tempNestedScrollConsumed;
    /**
     * Slot for type 1, filled by a successful startNestedScroll and emptied by stopNestedScroll.
     */
    private ViewParent nestedScrollingParentNonTouch;
    private ViewParent nestedScrollingParentTouch;
    /**
     * Public, so assigning it directly skips the stopNestedScroll call that
     * setNestedScrollingEnabled makes.
     */
    public boolean nestedScrollingEnabled;
    private final View view;

    public NestedScrollingChildHelper(View view) {
        this.view = view;
    }

    // Remembers the nested scrolling parent for scroll type 0 or 1.
    private void setNestedScrollingParentForType(int type, ViewParent parent) {
        // Any other type is dropped without effect, so a start with such a type can notify a
        // parent that accepts yet leave nothing stored.
        switch (type) {
            case ViewCompat.TYPE_TOUCH:
                nestedScrollingParentTouch = parent;
                break;
            case ViewCompat.TYPE_NON_TOUCH:
                nestedScrollingParentNonTouch = parent;
                break;
        }
    }

    /**
     * Types other than 0 and 1 have no slot, so they always read as having no parent.
     */
    private ViewParent getNestedScrollingParentForType(int type) {
        switch (type) {
            case ViewCompat.TYPE_TOUCH:
                return nestedScrollingParentTouch;
            case ViewCompat.TYPE_NON_TOUCH:
                return nestedScrollingParentNonTouch;
            default:
                return null;
        }
    }

    /**
     * This runs before the flag is replaced, and only when the flag was already true, so it sees
     * the old state.
     */
    public final void setNestedScrollingEnabled(boolean enabled) {
        if (nestedScrollingEnabled) {
            ViewCompat.stopNestedScroll(view);
        }
        nestedScrollingEnabled = enabled;
    }

    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (nestedScrollingEnabled) {
            // Flings always go to the type 0 parent; a parent held only for type 1 receives none.
            ViewParent parent = getNestedScrollingParentForType(ViewCompat.TYPE_TOUCH);
            if (parent != null) {
                return ViewParentCompat.onNestedPreFling(parent, view, velocityX, velocityY);
            }
        }
        return false;
    }

    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollingParentForType(ViewCompat.TYPE_TOUCH);
            if (parent != null) {
                // The parent's answer is returned as it is, and consumed tells the parent whether
                // the child used the fling itself.
                return ViewParentCompat.onNestedFling(parent, view, velocityX, velocityY, consumed);
            }
        }
        return false;
    }

    /**
     * True while a parent is stored for this type.
     */
    public final boolean hasNestedScrollingParent(int type) {
        return getNestedScrollingParentForType(type) != null;
    }

    /**
     * Returns true at once if a parent is already stored, without walking again. The first parent
     * that accepts is stored before the second call on it.
     */
    public final boolean startNestedScroll(int axes, int type) {
        // The stored parent is checked before the flag, so this still returns true while disabled
        // if a parent was stored earlier.
        if (hasNestedScrollingParent(type)) {
            return true;
        }
        if (nestedScrollingEnabled) {
            // Walk up the hierarchy until a parent accepts the nested scroll.
            ViewParent parent = view.getParent();
            // child is the direct child of the ancestor being asked, while the target passed is
            // always this view: for a view inside inner inside outer, outer is asked with child
            // inner.
            View child = view;
            while (parent != null) {
                if (ViewParentCompat.onStartNestedScroll(parent, child, view, axes, type)) {
                    setNestedScrollingParentForType(type, parent);
                    ViewParentCompat.onNestedScrollAccepted(parent, child, view, axes, type);
                    return true;
                }
                // Ancestors that are not Views are passed over but never become child, so child is
                // always a View.
                if (parent instanceof View) {
                    child = (View) parent;
                }
                // Reaching an ancestor whose getParent is null ends the walk with false and
                // nothing stored.
                parent = parent.getParent();
            }
        }
        return false;
    }

    /**
     * Defaults to type 0.
     */
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, ViewCompat.TYPE_TOUCH);
    }

    /**
     * Returns true whenever a parent is stored and some delta is non-zero, whatever the parent
     * does with it.
     */
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow,
            int type) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollingParentForType(type);
            if (parent == null) {
                return false;
            }
            // When all four deltas are zero nothing is sent and false is returned. A non-null
            // offsetInWindow is zeroed so the caller never reads a stale value.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    // Fills the array with the view's window position before the parent acts, as
                    // the baseline for the shift.
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                ViewParentCompat.onNestedScroll(parent, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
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
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH);
    }

    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollingParentForType(type);
            if (parent == null) {
                return false;
            }
            // Zero movement sends nothing and returns false, zeroing offsetInWindow just as
            // dispatchNestedScroll does.
            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                // With no caller array, one lazily made array is reused across calls.
                if (consumed == null) {
                    if (tempNestedScrollConsumed == null) {
                        tempNestedScrollConsumed = new int[2];
                    }
                    consumed = tempNestedScrollConsumed;
                }
                // Cleared first so the result reflects only what this dispatch recorded.
                consumed[0] = 0;
                consumed[1] = 0;
                // The parent records what it takes into consumed; a parent that writes nothing
                // leaves both entries zero.
                ViewParentCompat.onNestedPreScroll(parent, view, dx, dy, consumed, type);
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    // The same window shift as in dispatchNestedScroll: the end position minus the
                    // start.
                    offsetInWindow[1] -= startY;
                }
                // True only if some of dx or dy was recorded as consumed.
                return consumed[0] != 0 || consumed[1] != 0;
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
    public final void stopNestedScroll(int type) {
        // With no stored parent this does nothing, so a second stop, or a stop after a failed
        // start, sends no callback.
        ViewParent parent = getNestedScrollingParentForType(type);
        if (parent != null) {
            ViewParentCompat.onStopNestedScroll(parent, view, type);
            setNestedScrollingParentForType(type, null);
        }
    }
}
