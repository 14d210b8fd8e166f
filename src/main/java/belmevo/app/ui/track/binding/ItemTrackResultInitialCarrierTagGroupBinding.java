/*
 * Fills the two carrier blocks of a result from separate sets of fields, a "first" set and a
 * "second" set, each with a name, a description, a state, a date, a date hint and three click
 * handlers. Every setter stores its value and calls changed(). bind then sets both website
 * buttons' label from one shared flag, binds the first block unconditionally, and shows the second
 * block only when a second carrier id is set. The second block's texts and listeners are written
 * even while that block is hidden, so showing it later needs only a non-zero secondCarrier.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_result_initial_carrier_tag_group: the carrier blocks of a result (name, country, days in
 * transit, and its choose, web site and help actions), for the first carrier and, when there is one, the second.
 */
public class ItemTrackResultInitialCarrierTagGroupBinding extends TrackLayoutBinding {
    private final LinearLayout firstBlock;
    private final TextView firstNameView;
    private final TextView firstDescriptionView;
    private final TextView firstDateView;
    private final TextView firstDateHintView;
    private final LinearLayout firstButtons;
    private final Button firstChooseButton;
    private final Button firstWebsiteButton;
    private final ImageButton firstHelpButton;
    private final LinearLayout secondBlock;
    private final TextView secondNameView;
    private final TextView secondDescriptionView;
    private final TextView secondDateView;
    private final TextView secondDateHintView;
    private final LinearLayout secondButtons;
    private final Button secondChooseButton;
    private final Button secondWebsiteButton;
    private final ImageButton secondHelpButton;
    /**
     * Shared by both blocks, because it picks the label of both website buttons.
     */
    private boolean hasTrackingData;
    private String firstName;
    private String firstDescription;
    private int firstCarrier;
    /**
     * Zero versus non-zero decides whether the first date view is enabled; no other value is read.
     */
    private int firstState;
    private String firstDate;
    private String firstDateHint;
    private View.OnClickListener firstChooseClick;
    private View.OnClickListener firstWebsiteClick;
    private View.OnClickListener firstHelpClick;
    private String secondName;
    private String secondDescription;
    /**
     * Zero means there is no second carrier, and the second block is hidden.
     */
    private int secondCarrier;
    private int secondState;
    private String secondDate;
    private String secondDateHint;
    private View.OnClickListener secondChooseClick;
    private View.OnClickListener secondWebsiteClick;
    private View.OnClickListener secondHelpClick;

    /**
     * All views are looked up once here from their ids and kept for every later bind.
     */
    public ItemTrackResultInitialCarrierTagGroupBinding(DataBindingComponent component, View root) {
        super(component, root);
        firstBlock = view(R.id.firstBlock);
        firstNameView = view(R.id.firstNameView);
        firstDescriptionView = view(R.id.firstDescriptionView);
        firstDateView = view(R.id.firstDateView);
        firstDateHintView = view(R.id.firstDateHintView);
        firstButtons = view(R.id.firstButtons);
        firstChooseButton = view(R.id.firstChooseButton);
        firstWebsiteButton = view(R.id.firstWebsiteButton);
        firstHelpButton = view(R.id.firstHelpButton);
        secondBlock = view(R.id.secondBlock);
        secondNameView = view(R.id.secondNameView);
        secondDescriptionView = view(R.id.secondDescriptionView);
        secondDateView = view(R.id.secondDateView);
        secondDateHintView = view(R.id.secondDateHintView);
        secondButtons = view(R.id.secondButtons);
        secondChooseButton = view(R.id.secondChooseButton);
        secondWebsiteButton = view(R.id.secondWebsiteButton);
        secondHelpButton = view(R.id.secondHelpButton);
    }

    /**
     * Changes the labels of both blocks on the next bind, not only the first.
     */
    public void setHasTrackingData(boolean hasTrackingData) {
        this.hasTrackingData = hasTrackingData;
        changed();
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        changed();
    }

    public void setFirstDescription(String firstDescription) {
        this.firstDescription = firstDescription;
        changed();
    }

    public void setFirstCarrier(int firstCarrier) {
        this.firstCarrier = firstCarrier;
        changed();
    }

    public void setFirstState(int firstState) {
        this.firstState = firstState;
        changed();
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
        changed();
    }

    public void setFirstDateHint(String firstDateHint) {
        this.firstDateHint = firstDateHint;
        changed();
    }

    public void setFirstChooseClick(View.OnClickListener firstChooseClick) {
        this.firstChooseClick = firstChooseClick;
        changed();
    }

    public void setFirstWebsiteClick(View.OnClickListener firstWebsiteClick) {
        this.firstWebsiteClick = firstWebsiteClick;
        changed();
    }

    public void setFirstHelpClick(View.OnClickListener firstHelpClick) {
        this.firstHelpClick = firstHelpClick;
        changed();
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
        changed();
    }

    public void setSecondDescription(String secondDescription) {
        this.secondDescription = secondDescription;
        changed();
    }

    public void setSecondCarrier(int secondCarrier) {
        this.secondCarrier = secondCarrier;
        changed();
    }

    public void setSecondState(int secondState) {
        this.secondState = secondState;
        changed();
    }

    public void setSecondDate(String secondDate) {
        this.secondDate = secondDate;
        changed();
    }

    public void setSecondDateHint(String secondDateHint) {
        this.secondDateHint = secondDateHint;
        changed();
    }

    public void setSecondChooseClick(View.OnClickListener secondChooseClick) {
        this.secondChooseClick = secondChooseClick;
        changed();
    }

    public void setSecondWebsiteClick(View.OnClickListener secondWebsiteClick) {
        this.secondWebsiteClick = secondWebsiteClick;
        changed();
    }

    public void setSecondHelpClick(View.OnClickListener secondHelpClick) {
        this.secondHelpClick = secondHelpClick;
        changed();
    }

    @Override
    protected void bind() {
        // Both buttons get the same resource: track_more when tracking data exists, otherwise
        // track_carrier_website. For example, hasTrackingData true gives "more" on both buttons,
        // even when the second block is hidden.
        firstWebsiteButton.setText(hasTrackingData ? R.string.track_more : R.string.track_carrier_website); secondWebsiteButton.setText(hasTrackingData ? R.string.track_more : R.string.track_carrier_website);
        text(firstNameView, firstName);
        text(firstDescriptionView, firstDescription);
        // The enabled flag is set from firstState != 0, so state 0 dims the date and any other
        // value shows it normally. The text is then written regardless.
        firstDateView.setEnabled(firstState != 0);
        text(firstDateView, firstDate);
        text(firstDateHintView, firstDateHint);
        // The three first-block buttons each get their own listener; a null value removes a
        // handler without hiding its button.
        firstChooseButton.setOnClickListener(firstChooseClick);
        firstWebsiteButton.setOnClickListener(firstWebsiteClick);
        firstHelpButton.setOnClickListener(firstHelpClick);
        text(secondNameView, secondName);
        text(secondDescriptionView, secondDescription);
        // Only the second block has a visibility switch; the first block is always shown.
        visible(secondBlock, secondCarrier != 0);
        // This follows the same rule as the first date: secondState 0 disables the date view.
        secondDateView.setEnabled(secondState != 0);
        text(secondDateView, secondDate);
        text(secondDateHintView, secondDateHint);
        // These are set even while secondBlock is hidden, so stale handlers do not remain when the
        // block reappears.
        secondChooseButton.setOnClickListener(secondChooseClick);
        secondWebsiteButton.setOnClickListener(secondWebsiteClick);
        secondHelpButton.setOnClickListener(secondHelpClick);
    }
}
