/*
 * Only the tip text passes through this binding. The toolbar, code input and confirm button are
 * public fields that the owner reads and wires itself, and bind() writes just the tip.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.uikit.binding.ToolbarBinding;

/**
 * Binds page_user_track_email_verify: the toolbar, the tip naming the address the code went to, the
 * code input and the confirm button.
 */
public class PageUserTrackEmailVerifyBinding extends UserBinding {
    public final ToolbarBinding toolbar;
    public final EditText codeInput;
    public final TextView confirmButton;
    private final TextView tipView;
    private String tip;

    public PageUserTrackEmailVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // DataBindingUtil.bind gives the included toolbar its own binding object.
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        codeInput = root.findViewById(R.id.codeInput);
        confirmButton = root.findViewById(R.id.confirmButton);
        tipView = root.findViewById(R.id.tip);
    }

    public void setTip(String tip) {
        this.tip = tip;
        changed();
    }

    @Override
    protected void bind() {
        // A null tip leaves the view empty.
        text(tipView, tip);
    }
}
