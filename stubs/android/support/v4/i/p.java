// Stand-in for the support library's view compat, by its shrunk name, with only the member that
// android.support.v4.i.i calls. The framework View does the work.
package android.support.v4.i;

import android.view.View;

public final class p {

    // Stops the view's nested scroll.
    public static void u(View view) {
        view.stopNestedScroll();
    }
}
