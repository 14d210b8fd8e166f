/*
 * Fills one grid cell for each OAuth platform with a label and icon chosen from the platform's
 * type, and starts that platform's login on tap. Taps are gated by the view model's clickable
 * flag. A tap clears the flag. It is set back here when the platform is unavailable, and by the
 * view model on resume or on a valid OAuth result. An unavailable platform instead sends a 20004
 * event with a notice naming its label.
 */
package belmevo.app.ui.user.userentrance.binder.button;

import android.app.Activity;
import android.view.View;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.oauth.OAuthChecker;
import belmevo.app.oauth.OAuthManager;
import belmevo.app.oauth.OAuthPlatform;
import belmevo.app.ui.user.ErrorStrings;
import belmevo.app.ui.user.databinding.ItemUserEntranceOauthBinding;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.userentrance.viewmodel.UserEntranceViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

public class ThirdPartyLoginBinder extends BaseBinder<BindingPair<UserEntranceViewModel, OAuthPlatform>, ItemUserEntranceOauthBinding> implements YQGridLayoutManager.SpanSizeProvider {
    @Override
    protected void bindItem(ObservableBinding binder, final BindingPair<UserEntranceViewModel, OAuthPlatform> item, final ItemUserEntranceOauthBinding binding) {
        final UserEntranceViewModel viewModel = item.first;
        final OAuthPlatform item1 = item.second;
        // Non-OAuth platforms arrive as null from EntranceItemBinder; those cells get no label,
        // icon or listener.
        if (item1 == null) {
            return;
        }
        // A type other than the six listed keeps whatever label and icon the binding already
        // holds, but still gets a click listener.
        switch (item1.getType()) {
            case 7: {
                binding.setLabel("QQ");
                binding.setIcon(ErrorStrings.icon7);
                break;
            }
            case 8: {
                binding.setLabel("WeChat");
                binding.setIcon(ErrorStrings.icon8);
                break;
            }
            case 2: {
                binding.setLabel("Google");
                binding.setIcon(ErrorStrings.icon2);
                break;
            }
            case 14: {
                binding.setLabel("Alipay");
                binding.setIcon(ErrorStrings.icon14);
                break;
            }
            case 9: {
                binding.setLabel("VK");
                binding.setIcon(ErrorStrings.icon9);
                break;
            }
            case 0: {
                binding.setLabel("Facebook");
                binding.setIcon(ErrorStrings.icon0);
                break;
            }
        }
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second tap while a login is under way; the view model sets the flag
                // back in reset() and onEventMainThread.
                if (!viewModel.isClickable()) return;
                viewModel.setClickable(false);
                OAuthChecker oAuthChecker = AppContainer.getInstance().getOAuthChecker();
                OAuthManager loginManager = AppContainer.getInstance().getOAuthManager();
                // Availability and login are both keyed by the platform's runtime class, not by
                // its type code.
                if (oAuthChecker.isAvailable(item1.getClass())) {
                    loginManager.login((Activity) binding.getRoot().getContext(), item1.getClass());
                } else {
                    // binding.getLabel() replaces {0}, so the notice names the label set above;
                    // the navigator shows it in a web view.
                    viewModel.navigationEvent.sendWithData(20004, "{0} OAuth quick Login or Registration is temporarily unavailable. Please try another one, and we will fix the problem and update asap.".replace("{0}", binding.getLabel()));
                    // Restored here because no login is started on this path.
                    viewModel.setClickable(true);
                }
            }
        });
    }

    // each button takes one of the two grid columns
    @Override
    public int getSize() {
        return 1;
    }
}
