/*
 * Maps a layout id to the binding class for that single-root layout; DataBindingUtil asks it when
 * it inflates or binds one. Each branch calls the binding's public constructor, which finds its
 * views by id. Layouts it does not know get null.
 */
package belmevo.app.fundamental;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.R;
import belmevo.app.databinding.BottomNavItemBinding;
import belmevo.app.databinding.GuidePagesBinding;
import belmevo.app.databinding.MainBinding;
import belmevo.app.uikit.binding.LoadStateBinding;

/**
 * Resolves the binding classes of the app module's own data-bound layouts (belmevo.app.databinding).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.main) {
            return new MainBinding(component, view);
        } else if (layoutId == R.layout.guide_pages) {
            return new GuidePagesBinding(component, view);
        } else if (layoutId == R.layout.item_main_bottom_nav_common) {
            return new BottomNavItemBinding(component, view);
        } else if (layoutId == R.layout.view_common_load_state) {
            // a uikit layout that no module's mapper lists (the user screens' load state)
            return new LoadStateBinding(component, view);
        }
        // Null tells the caller this mapper does not handle the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts are not handled: null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, so this mapper never resolves a layout from a view tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No variable ids have names here.
        return null;
    }
}
