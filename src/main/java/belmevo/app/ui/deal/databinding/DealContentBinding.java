/*
 * Wraps a web view group and a back and forward bar. It implements NavigationStateClient.Target,
 * so a navigation-state client can push whether the page can go back or forward. Each setter
 * stores the flag and enables or disables the matching button at the same time; the owner sets the
 * button labels and click handlers.
 */
package belmevo.app.ui.deal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.uikit.binding.ViewCommonWebviewGroupBinding;
import belmevo.app.uikit.widget.webclient.clients.NavigationStateClient;

/**
 * A web page with a back / forward bar under it; the bar slides away while the page scrolls down.
 */
public class DealContentBinding extends DealFieldBinding implements NavigationStateClient.Target {
    public final ViewCommonWebviewGroupBinding webViewGroup;
    public final View bottomNavigation;
    private final TextView back;
    private final TextView forward;
    private boolean canGoBack;
    private boolean canGoForward;

    public DealContentBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The nested group is bound through DataBindingUtil.bind, so that view must be the root of
        // a data binding layout.
        webViewGroup = DataBindingUtil.bind(root.findViewById(R.id.webViewGroup));
        bottomNavigation = root.findViewById(R.id.bottomNavigation);
        back = root.findViewById(R.id.back);
        forward = root.findViewById(R.id.forward);
        // Both buttons start disabled until the client reports otherwise.
        setCanGoBack(false);
        setCanGoForward(false);
    }

    /**
     * Returns the stored flag rather than reading the button's enabled state.
     */
    public boolean getCanGoBack() {
        return canGoBack;
    }

    @Override
    public void setCanGoBack(boolean canGoBack) {
        this.canGoBack = canGoBack;
        back.setEnabled(canGoBack);
    }

    public boolean getCanGoForward() {
        return canGoForward;
    }

    @Override
    public void setCanGoForward(boolean canGoForward) {
        this.canGoForward = canGoForward;
        forward.setEnabled(canGoForward);
    }

    public void setBackText(String text) {
        back.setText(text);
    }

    public void setForwardText(String text) {
        forward.setText(text);
    }

    public void setOnBackClick(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setOnForwardClick(View.OnClickListener listener) {
        forward.setOnClickListener(listener);
    }
}
