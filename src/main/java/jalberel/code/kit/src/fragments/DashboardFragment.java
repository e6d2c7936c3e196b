/*
 * Provides a one-screen terminal: a text field accepts a command, and each submitted line runs as
 * a separate process whose output is appended to a scrolling text view. onCreateView wires up the
 * views and the editor listener. Pressing the done action hides the keyboard, clears the field and
 * starts a CommandTask. The task echoes the command on the UI thread, runs the process and reads
 * both of its streams off the UI thread, then shows all the collected text when it finishes. The
 * attached flag is set by the constructor and onAttach and cleared by onDetach, and it decides
 * whether a task still runs its command.
 */
package jalberel.code.kit.src.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import jalberel.code.kit.src.state.AppState;
import jalberel.code.kit.study.terminal.simpleterminal.R;

public final class DashboardFragment extends Fragment {
    private DashboardListener listener;
    private boolean attached = false;
    /**
     * Shared by every CommandTask to start its process.
     */
    Runtime runtime = Runtime.getRuntime();
    TextView outputView;
    ScrollView scrollView;

    /**
     * The flag starts true in the constructor, so a command can run even before onAttach. Only
     * onDetach clears it.
     */
    public DashboardFragment() {
        attached = true;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_terminal, container, false);
        outputView = (TextView) rootView.findViewById(R.id.textView);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        final MultiAutoCompleteTextView inputField = (MultiAutoCompleteTextView) rootView.findViewById(R.id.multiAutoCompleteTextView);
        inputField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputField.setInputType(InputType.TYPE_CLASS_TEXT);
        inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Fetched once, when the listener is built during onCreateView, so AppState must
            // already hold the current activity at that point.
            InputMethodManager inputMethodManager = (InputMethodManager) AppState.getInstance().getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
                    // Concatenating with an empty string turns the field's Editable into a plain
                    // String before the next line clears the field.
                    String input = inputField.getText() + "";
                    inputField.setText("");
                    new CommandTask(input).execute();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after the command is started.
                return false;
            }
        });
        // The header date has year, month and day separated by dots, with a trailing dot, and the
        // blank line after it separates the header from the first echoed command.
        outputView.append("$ > Simple terminal - "+ (new SimpleDateFormat("yyyy.MM.dd.").format(new Date()))+"\n\n");
        return rootView;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
        if (context instanceof DashboardListener) {
            listener = (DashboardListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Tasks that reach their background work after this point skip their command, while a task
        // already running its process carries on.
        attached = false;
        listener = null;
    }

    /**
     * Declares no methods; a host that implements it is only stored in listener while attached.
     */
    public interface DashboardListener {

    }
    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * Each instance carries one command and, as AsyncTask requires, is executed only once.
     */
    final class CommandTask extends AsyncTask<Void, Void, Void> {
        final String command;
        public CommandTask(String command) {
            this.command = command;
        }

        Process process;
        /**
         * Filled on the worker thread and read in onPostExecute, after the background work has
         * returned.
         */
        StringBuffer output = new StringBuffer();

        @Override
        protected Void doInBackground(Void... params) {
            return runCommand();
        }

        // Runs the command and collects its standard output, then its error output.
        private Void runCommand() {
            // When detached, nothing runs and output stays empty, so onPostExecute appends nothing
            // but still scrolls.
            if (attached) {
                try {
                    // Runtime.exec with a single string splits it on whitespace and starts the
                    // first token directly, with no shell, so pipes, redirection and quotes are
                    // passed through as plain arguments.
                    process = runtime.exec(command);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    final BufferedReader readerError = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                    final StringBuffer errorOutput = new StringBuffer();
                    // The error output is read on its own thread while standard output is read, so
                    // a full error pipe cannot block the command.
                    Thread errorThread = new Thread() {
                        @Override
                        public void run() {
                            String line;
                            try {
                                while ((line = readerError.readLine()) != null) {
                                    errorOutput.append(line).append("\n");
                                }
                            } catch (IOException e) {
                                e.fillInStackTrace();
                            }
                        }
                    };
                    errorThread.start();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append("\n");
                        // onProgressUpdate does nothing beyond the superclass, so lines collected
                        // here appear only when onPostExecute runs.
                        publishProgress();
                    }
                    // Joining first makes sure the error text is complete and that all of it
                    // follows all of the standard output, rather than the two interleaving.
                    errorThread.join();
                    output.append(errorOutput);
                    publishProgress();
                    readerError.close();
                    process.getErrorStream().close();
                    process.getInputStream().close();
                    process.getOutputStream().close();
                    process.waitFor();
                } catch (Exception e) {
                    e.fillInStackTrace();
                    // Any exception from starting the process, reading, joining or waiting ends up
                    // here. For example, a name that is not an executable makes exec throw an
                    // IOException, and output then holds only this line.
                    output.append("[ ").append(command).append(" ] is not a program or batch file that can execute internal or external commands.\n");
                    publishProgress();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            outputView.append(output.toString());
            // FOCUS_DOWN scrolls to the bottom so the newest output stays visible.
            scrollView.fullScroll(View.FOCUS_DOWN);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            outputView.append(" $ > " + command + "\n");
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }


}
