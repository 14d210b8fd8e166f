/*
 * Exposes the pager, the buttons, the guide target and the campaign stub. It also keeps four click
 * listeners and a floating-visible flag, which bind() applies. Each setter stores its value and
 * calls changed(); the listeners reach the buttons, and the flag reaches the campaign entrance,
 * only inside bind().
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import belmevo.app.R;

/**
 * Binds page_track_result, the result screen: the pager of numbers, previous/next, translate and help buttons, the
 * guide target and the campaign entrance stub.
 */
public class PageTrackResultBinding extends TrackLayoutBinding {
    public final ViewPager viewPager;
    public final ViewStubProxy campaignFloatingEntrance;
    private final LinearLayout buttonBar;
    public final ImageButton prevButton;
    public final ImageButton translateButton;
    public final View guideTarget;
    public final ImageButton helpButton;
    public final ImageButton nextButton;
    private View.OnClickListener onPrevClick;
    private View.OnClickListener onNextClick;
    private View.OnClickListener onDismissClick;
    private View.OnClickListener onHelpClick;
    /**
     * Null and false are treated the same: both leave the campaign entrance visible once it is
     * inflated.
     */
    private Boolean floatingVisible;

    public PageTrackResultBinding(DataBindingComponent component, View root) {
        super(component, root);
        viewPager = view(R.id.viewPager);
        campaignFloatingEntrance = stub(R.id.campaignFloatingEntrance);
        buttonBar = view(R.id.buttonBar);
        prevButton = view(R.id.prevButton);
        translateButton = view(R.id.translateButton);
        guideTarget = view(R.id.guideTarget);
        helpButton = view(R.id.helpButton);
        nextButton = view(R.id.nextButton);
    }

    /**
     * The layout is inflated with no parent and is not attached; the caller attaches getRoot()
     * itself.
     */
    public static PageTrackResultBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.page_track_result, null, false);
    }

    public void setOnPrevClick(View.OnClickListener onPrevClick) {
        this.onPrevClick = onPrevClick;
        changed();
    }

    public void setOnNextClick(View.OnClickListener onNextClick) {
        this.onNextClick = onNextClick;
        changed();
    }

    public void setOnDismissClick(View.OnClickListener onDismissClick) {
        this.onDismissClick = onDismissClick;
        changed();
    }

    public void setOnHelpClick(View.OnClickListener onHelpClick) {
        this.onHelpClick = onHelpClick;
        changed();
    }

    public void setFloatingVisible(Boolean floatingVisible) {
        this.floatingVisible = floatingVisible;
        changed();
    }

    @Override
    protected void bind() {
        prevButton.setOnClickListener(onPrevClick);
        nextButton.setOnClickListener(onNextClick);
        // The translate button is wired to the listener stored by setOnDismissClick.
        translateButton.setOnClickListener(onDismissClick);
        helpButton.setOnClickListener(onHelpClick);
        // This runs only once the stub is inflated, because before then there is no root view to
        // change. The entrance is shown when floatingVisible is null or false and hidden when it
        // is true; for example, setFloatingVisible(true) hides it. A flag stored before inflation
        // is applied only by a bind() that runs after the stub inflates.
        if (campaignFloatingEntrance.isInflated()) visible(campaignFloatingEntrance.getRoot(), floatingVisible == null || !floatingVisible);
    }
}
