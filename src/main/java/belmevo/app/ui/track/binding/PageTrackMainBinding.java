/*
 * Looks up the toolbar, banner and hint stubs, the pager and the add button once in the
 * constructor and exposes them for the screen to drive. The binding stores no values, so bind() is
 * empty.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import belmevo.app.R;

/**
 * Binds page_track_main, the Track tab: toolbar, banner stubs, the two-tab pager and the add button.
 */
public class PageTrackMainBinding extends TrackLayoutBinding {
    public final ViewStubProxy toolbarStub;
    public final ViewStubProxy donateStub;
    public final ViewStubProxy hintStub;
    public final ViewPager viewPager;
    public final FloatingActionButton addButton;

    public PageTrackMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The three stubs are held as ViewStubProxy objects, so their layouts are not inflated
        // yet; a stub must be inflated before its views can be used.
        toolbarStub = stub(R.id.toolbarStub);
        donateStub = stub(R.id.donateStub);
        hintStub = stub(R.id.hintStub);
        viewPager = view(R.id.viewPager);
        addButton = view(R.id.addButton);
    }

    /**
     * Inflates page_track_main with no parent and without attaching it, so the caller adds
     * getRoot() to its own container.
     */
    public static PageTrackMainBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.page_track_main, null, false);
    }

    @Override
    protected void bind() {
    }
}
