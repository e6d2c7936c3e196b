/*
 * Runs an action under a temporary SecurityManager whose exit check throws, and fails the test if
 * the action returns normally.
 */
package jalberel.code.kit.study.terminal.simpleterminal;

import static org.junit.Assert.fail;

import java.security.Permission;

/** Lets a test see the app end the process: System.exit throws instead of ending the test run. */
public final class ProcessExit {

    public static void assertEndsTheProcess(Runnable action) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // fail throws AssertionError, which the catch for SecurityException does not swallow.
            fail("the process was not ended");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
    }
}
