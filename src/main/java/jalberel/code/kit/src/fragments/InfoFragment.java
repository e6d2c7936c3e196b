package jalberel.code.kit.src.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.a.h;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalberel.code.kit.study.terminal.simpleterminal.R;

public final class InfoFragment extends h {
    private InfoListener listener;

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    /**
     * The listener is set only when the host implements InfoListener. Otherwise it stays null.
     */
    @Override
    public final void a(Context context) {
        super.a(context);
        if (context instanceof InfoListener) {
            listener = (InfoListener) context;
        }
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    /**
     * Cleared here so the fragment holds no reference to the host after this call.
     */
    @Override
    public final void b() {
        super.b();
        listener = null;
    }

    public interface InfoListener {
    }
}
