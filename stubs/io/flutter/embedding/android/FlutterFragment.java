// Stand-in for Flutter's FlutterFragment (io.flutter.embedding.android), whose engine is not served; written from
// the app's callers (FlutterContainerFragment). It is a renderer host: here it creates an engine whose channels
// reach the app's handlers, lets the subclass configure it, and shows a plain view in place of the Flutter UI.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragment extends Fragment {
    protected static final String ARG_INITIAL_ROUTE = "initial_route";
    private FlutterEngine flutterEngine;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(context);
            configureFlutterEngine(flutterEngine);
        }
    }

    /** Hook for the host to register its channels on the engine. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public String getInitialRoute() {
        return getArguments() != null ? getArguments().getString(ARG_INITIAL_ROUTE) : null;
    }

    public RenderMode getRenderMode() {
        return RenderMode.surface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setContentDescription(getInitialRoute());
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (flutterEngine != null && !getRetainInstance()) {
            flutterEngine.destroy();
            flutterEngine = null;
        }
    }
}
