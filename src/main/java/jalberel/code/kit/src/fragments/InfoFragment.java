/*
 * Shows a static info screen inflated from fragment_info, with no other logic. While attached, it
 * keeps a reference to the host context only if the host implements InfoListener, and drops it in
 * onDetach. InfoListener declares no methods, so the reference is stored and never used for calls.
 */
package jalberel.code.kit.src.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalberel.code.kit.study.terminal.simpleterminal.R;

public final class InfoFragment extends Fragment {
    private InfoListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InfoListener) {
            listener = (InfoListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface InfoListener {
    }
}
