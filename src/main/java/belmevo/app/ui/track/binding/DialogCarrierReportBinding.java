/*
 * Backs the dialog for reporting an unknown carrier: two text inputs for the carrier's site and
 * the number, and a confirm button. The hints, the button label and its listener are stored by
 * setters that call changed(), and they reach the views in bind(). The two inputs are instead tied
 * to observable strings through twoWay() as soon as those strings are set. The getters hand the
 * same observables back, so the confirm listener can read from them what the user typed.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.uikit.databinding.observable.YQObservableString;

/**
 * Binds dialog_carrier_report, the report of an unknown carrier: its site and a number.
 */
public class DialogCarrierReportBinding extends TrackLayoutBinding {
    private final EditText siteInput;
    private final EditText trackNoInput;
    private final Button confirmButton;
    private String siteHint;
    private String trackNoHint;
    private String confirmText;
    private View.OnClickListener onConfirmListener;
    private YQObservableString site;
    private YQObservableString trackNo;

    public DialogCarrierReportBinding(DataBindingComponent component, View root) {
        super(component, root);
        siteInput = view(R.id.siteInput);
        trackNoInput = view(R.id.trackNoInput);
        confirmButton = view(R.id.confirmButton);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root is not added to any view group
     * and the caller places it.
     */
    public static DialogCarrierReportBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_carrier_report, null, false);
    }

    public void setSiteHint(String siteHint) {
        this.siteHint = siteHint;
        changed();
    }

    public void setTrackNoHint(String trackNoHint) {
        this.trackNoHint = trackNoHint;
        changed();
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        changed();
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        changed();
    }

    /**
     * Links siteInput and the observable through twoWay() at once rather than through changed()
     * and bind(); getSite returns this same object.
     */
    public void setSite(YQObservableString site) {
        this.site = site;
        twoWay(siteInput, site);
    }

    /**
     * Same immediate linking as setSite, for the number input and the trackNo observable.
     */
    public void setTrackNo(YQObservableString trackNo) {
        this.trackNo = trackNo;
        twoWay(trackNoInput, trackNo);
    }

    public YQObservableString getSite() {
        return site;
    }

    public YQObservableString getTrackNo() {
        return trackNo;
    }

    public String getSiteHint() {
        return siteHint;
    }

    public String getTrackNoHint() {
        return trackNoHint;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public View.OnClickListener getOnConfirmListener() {
        return onConfirmListener;
    }


    @Override
    protected void bind() {
        // The hints appear inside the inputs while they are empty. They are reapplied on every
        // bind, so a null hint clears the earlier one.
        siteInput.setHint(siteHint);
        trackNoInput.setHint(trackNoHint);
        text(confirmButton, confirmText);
        confirmButton.setOnClickListener(onConfirmListener);
    }
}
