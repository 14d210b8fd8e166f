/*
 * Holds the header's texts, colour and tint, the carrier-latest flag and three button listeners,
 * and bind() applies them to the header views. The toolbar, header, refresh layout and list are
 * public so the page can drive them. The header colour goes to the three texts and the tint goes
 * to the three buttons. Colour and tint are set separately, so changing one leaves the other as it
 * was.
 */
package belmevo.app.ui.track.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;

/**
 * Binds page_track_result_normal_item, one number's result: toolbar, a header in the state colour, and the list.
 */
public class PageTrackResultNormalItemBinding extends TrackLayoutBinding {
    public final ToolbarBinding itemToolbar;
    public final LinearLayout headerView;
    private final TextView displayTrackNoView;
    private final TextView originalTrackNoView;
    private final TextView stateTextView;
    private final TextView carrierLatestView;
    private final LinearLayout headerButtons;
    private final ImageButton infoButton;
    private final ImageButton helpButton;
    private final View moreAnchor;
    private final ImageButton moreButton;
    public final CustomRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * The flag is boxed. Null and true both keep carrierLatestView hidden; only an explicit false
     * shows it.
     */
    private Boolean carrierLatest;
    private String displayTrackNo;
    private String originalTrackNo;
    private String stateText;
    /**
     * This is a packed ARGB colour int, not a resource id. It defaults to 0, which is fully
     * transparent, so if bind() runs before setHeaderColor the three texts are drawn transparent.
     */
    private int headerColor;
    /**
     * Null is allowed and removes any image tint from the info, help and more buttons.
     */
    private ColorStateList headerTint;
    private View.OnClickListener onMoreClick;
    private View.OnClickListener onHelpClick;
    private View.OnClickListener onInfoClick;

    public PageTrackResultNormalItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        itemToolbar = include(R.id.itemToolbar);
        headerView = view(R.id.headerView);
        displayTrackNoView = view(R.id.displayTrackNoView);
        originalTrackNoView = view(R.id.originalTrackNoView);
        stateTextView = view(R.id.stateTextView);
        carrierLatestView = view(R.id.carrierLatestView);
        headerButtons = view(R.id.headerButtons);
        infoButton = view(R.id.infoButton);
        helpButton = view(R.id.helpButton);
        moreAnchor = view(R.id.moreAnchor);
        moreButton = view(R.id.moreButton);
        refreshLayout = view(R.id.refreshLayout);
        recyclerView = view(R.id.recyclerView);
    }

    public void setCarrierLatest(Boolean carrierLatest) {
        this.carrierLatest = carrierLatest;
        changed();
    }

    public void setDisplayTrackNo(String displayTrackNo) {
        this.displayTrackNo = displayTrackNo;
        changed();
    }

    public void setOriginalTrackNo(String originalTrackNo) {
        this.originalTrackNo = originalTrackNo;
        changed();
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
        changed();
    }

    public void setHeaderColor(int headerColor) {
        this.headerColor = headerColor;
        changed();
    }

    public void setHeaderTint(ColorStateList headerTint) {
        this.headerTint = headerTint;
        changed();
    }

    public void setOnMoreClick(View.OnClickListener onMoreClick) {
        this.onMoreClick = onMoreClick;
        changed();
    }

    public void setOnHelpClick(View.OnClickListener onHelpClick) {
        this.onHelpClick = onHelpClick;
        changed();
    }

    public void setOnInfoClick(View.OnClickListener onInfoClick) {
        this.onInfoClick = onInfoClick;
        changed();
    }

    @Override
    protected void bind() {
        // The view appears only when the flag is exactly false; null is treated like true.
        visible(carrierLatestView, carrierLatest != null && !carrierLatest);
        text(displayTrackNoView, displayTrackNo);
        // The original number is shown only when it is non-null and non-empty; for example, ""
        // hides the view while "AB123" shows it.
        text(originalTrackNoView, originalTrackNo); visible(originalTrackNoView, originalTrackNo != null && !originalTrackNo.isEmpty());
        text(stateTextView, stateText);
        // All three header texts take the same headerColor, so they share one colour.
        displayTrackNoView.setTextColor(headerColor); stateTextView.setTextColor(headerColor); originalTrackNoView.setTextColor(headerColor);
        // The same tint list goes on the info, help and more buttons, so their icons share one
        // tint.
        ImageViewCompat.setImageTintList(infoButton, headerTint); ImageViewCompat.setImageTintList(helpButton, headerTint); ImageViewCompat.setImageTintList(moreButton, headerTint);
        moreButton.setOnClickListener(onMoreClick);
        helpButton.setOnClickListener(onHelpClick);
        // Each button gets only its own listener; a null listener leaves that button without a
        // click handler.
        infoButton.setOnClickListener(onInfoClick);
    }
}
