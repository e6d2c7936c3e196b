/*
 * Types lines into the terminal of a fully set up MainActivity and compares what the terminal
 * shows with the expected text. The expectations assume real echo, ls and sh programs and a
 * pom.xml in the working directory.
 */
package jalberel.code.kit.src.fragments;

import static jalberel.code.kit.study.terminal.simpleterminal.AppStart.text;
import static jalberel.code.kit.study.terminal.simpleterminal.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import jalberel.code.kit.src.state.AppState;
import jalberel.code.kit.study.terminal.simpleterminal.MainActivity;
import jalberel.code.kit.study.terminal.simpleterminal.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    /**
     * What follows "[ " and the typed line when a line cannot be run.
     */
    private static final String CANNOT_RUN = " ] is not a program or batch file that can execute internal or external commands.\n";
    private MainActivity main;
    private String header;

    @Before
    public void open() {
        AppState.getInstance().activityStack.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Built from today's date in the form the app prints at the top of the terminal, followed
        // by a blank line.
        header = "$ > Simple terminal - " + new SimpleDateFormat("yyyy.MM.dd.").format(new Date()) + "\n\n";
    }

    @Test
    public void printsTheHeaderThenEchoesAndRunsALine() throws Exception {
        assertEquals(header, text(main, R.id.textView));
        // Each line is echoed after " $ > ", and its output follows on the next line.
        assertEquals(header + " $ > echo hello\nhello\n", type(main, "echo hello"));
        assertEquals("", text(main, R.id.multiAutoCompleteTextView));
    }

    @Test
    public void appendsErrorOutputAfterStandardOutput() throws Exception {
        String shown = type(main, "ls /no-such-dir pom.xml");
        String added = shown.substring(header.length());
        // The standard output, pom.xml, comes before the error line from ls.
        assertTrue(added, added.startsWith(" $ > ls /no-such-dir pom.xml\npom.xml\nls: "));
        assertTrue(added, added.contains("/no-such-dir"));
        // More error output than the pipe holds, written before the standard output.
        File script = File.createTempFile("errors", ".sh");
        script.deleteOnExit();
        // The script writes 200000 characters "e" to standard error and then "out" to standard
        // output; tr turns each zero byte into an e.
        Files.write(script.toPath(), "head -c 200000 /dev/zero | tr '\\0' e >&2\necho out\n".getBytes());
        String more = type(main, "sh " + script).substring(shown.length());
        // Standard output still comes first, and the whole error stream is kept.
        assertEquals(" $ > sh " + script + "\nout\n" + "e".repeat(200000) + "\n", more);
    }

    @Test
    public void aLineThatCannotRunGivesTheMessage() throws Exception {
        assertEquals(header + " $ > no-such-program\n[ no-such-program" + CANNOT_RUN, type(main, "no-such-program"));
        // An empty line still runs and fails, which leaves the name in the message empty.
        assertTrue(type(main, "").endsWith(" $ > \n[ " + CANNOT_RUN));
    }
}
