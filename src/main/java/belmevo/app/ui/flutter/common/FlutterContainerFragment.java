/*
 * Runs a Flutter engine inside a fragment, opening at a route taken from its arguments and drawing
 * to a texture. `newInstance` stores the URL under INITIAL_ROUTE, which `getInitialRoute` hands to
 * the embedding. `configureFlutterEngine` registers the app's plugins through `PluginBridge` after
 * the default setup. `onCreateView` starts the Flutter loader before the standard view creation.
 */
package belmevo.app.ui.flutter.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.FlutterInjector;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.ui.flutter.common.plugin.PluginBridge;

/**
 * 承载flutter引擎的fragment
 */
public class FlutterContainerFragment extends FlutterFragment {

    public static FlutterContainerFragment newInstance(String url) {
        FlutterContainerFragment fragment = new FlutterContainerFragment();
        Bundle args = new Bundle();
        args.putString("INITIAL_ROUTE", url);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        PluginBridge.register(flutterEngine);
    }

    @Override
    public String getInitialRoute() {
        // Returns null when the fragment was created without arguments.
        return getArguments() != null ? getArguments().getString("INITIAL_ROUTE") : null;

    }

    @Override
    public RenderMode getRenderMode() {
        return RenderMode.texture;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retained across activity recreation; the container activity finds the existing fragment
        // by its "flutter" tag instead of adding another.
        setRetainInstance(true);

        // Loader initialization is started before delegating to `super.onCreateView`.
        FlutterInjector.instance().flutterLoader().startInitialization(AppContext.getContext());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Any exception from the base teardown is logged at debug level and swallowed, so
        // destroying the view does not propagate it.
        try {
            super.onDestroyView();
        }catch (Exception e){
            Logger.d("FlutterContainerFragment", "onDestroyView异常： %s", e);
        }
    }
}
