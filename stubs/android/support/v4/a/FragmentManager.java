// Stand-in for the support library's fragment manager and its transaction, as the app calls them
// by their shrunk names: beginTransaction().a(fragment).b(). The framework's fragment manager does
// the work.
package android.support.v4.a;

import android.app.Activity;
import android.app.FragmentTransaction;

public final class FragmentManager {
    private final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public Transaction beginTransaction() {
        return new Transaction(activity);
    }

    public static final class Transaction {
        private final FragmentTransaction transaction;
        // The view of the activity's layout that the fragments are shown in.
        private final int containerId;

        Transaction(Activity activity) {
            transaction = activity.getFragmentManager().beginTransaction();
            containerId = activity.getResources().getIdentifier("fragment_container", "id", activity.getPackageName());
        }

        // Shows the fragment in the container, in place of the one shown.
        public Transaction a(h fragment) {
            transaction.replace(containerId, fragment);
            return this;
        }

        public int b() {
            return transaction.commit();
        }
    }
}
