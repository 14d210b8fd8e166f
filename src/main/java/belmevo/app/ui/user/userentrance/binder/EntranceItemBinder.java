/*
 * Binds the entrance layout to its view model. Close, login and sign-up taps become navigation
 * events, titles come from NavLabels, and a two-column grid lists one item for each platform the
 * OAuth manager returns. Every platform uses the same view type: OAuth platforms carry themselves,
 * and others carry null so their cell stays unbound. A watch on the view model's isLoading flag
 * signs out of the OAuth manager once a backend login response has set the flag.
 */
package belmevo.app.ui.user.userentrance.binder;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import belmevo.app.fundamental.Tools.CollectionMapper;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.login.platform.LoginPlatform;
import belmevo.app.oauth.OAuthPlatform;
import belmevo.app.ui.user.UserDimens;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.databinding.ActivityMainUserEntranceBinding;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.userentrance.binder.button.ThirdPartyLoginBinder;
import belmevo.app.ui.user.userentrance.viewmodel.UserEntranceViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

public class EntranceItemBinder extends BaseBinder<UserEntranceViewModel, ActivityMainUserEntranceBinding> {
    @Override
    protected void bindItem(final ObservableBinding binder, final UserEntranceViewModel viewModel, final ActivityMainUserEntranceBinding binding) {
        binding.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 has no case in UserEntranceNavigator, so it reaches
                // ActivityNavigator.handleEvent.
                viewModel.navigationEvent.send(1);
            }
        });
        binding.setOnLoginClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.navigationEvent.send(20001);
            }
        });
        binding.setOnSignUpClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false becomes backToCallingPage in the navigator; the view model sends true
                // instead when an account still needs registering.
                viewModel.navigationEvent.sendWithData(20002, false);
            }
        });
        final ItemAdapter adapter = new ItemAdapter();
        // Only this one view type is registered, so every item in the list must use
        // ViewIds.thirdPartyLoginItem.
        adapter.register(ViewIds.thirdPartyLoginItem, new ThirdPartyLoginBinder());
        // Two spans per row, and ThirdPartyLoginBinder.getSize returns 1, so the platforms fill
        // the grid two per row.
        YQGridLayoutManager spanSizeLookup = new YQGridLayoutManager(binding.getRoot().getContext(), 2);
        spanSizeLookup.setSpacing(ViewUtils.getDimension(UserDimens.gridSpacingStart),
                ViewUtils.getDimension(UserDimens.gridSpacingMiddle),
                ViewUtils.getDimension(UserDimens.gridSpacingMiddle),
                ViewUtils.getDimension(UserDimens.gridSpacingEnd));
        RecyclerBinder.bind(binding.recyclerView, spanSizeLookup, null, adapter);

        // The platforms are copied into a new ArrayList before being mapped to binding items.
        adapter.submitList(CollectionMapper.map(new ArrayList<>(AppContainer.getInstance().getOAuthManager().getPlatforms()),
                new CollectionMapper.Converter<LoginPlatform, BindingItem>() {
                    @Override
                    public BindingItem convert(LoginPlatform item) {
                        if (item instanceof OAuthPlatform) {
                            OAuthPlatform loginItem = (OAuthPlatform) item;
                            return new BindingItem(ViewIds.thirdPartyLoginItem, BindingPair.of(viewModel, loginItem));
                        } else {
                            // A null platform makes ThirdPartyLoginBinder return early, leaving
                            // the cell with no label, icon or click listener.
                            return new BindingItem(ViewIds.thirdPartyLoginItem, BindingPair.of(viewModel, null));
                        }
                    }
                }));

        // once a login response has arrived, release the third-party login and clear the flag
        binder.bindField1(viewModel.isLoading, new ObservableBinding.Mapper1<Boolean>() {
            @Override
            public ObservableBinding[] call(Boolean isLoading) {
                // Null and false are both ignored; only true triggers the sign-out.
                if (isLoading != null && isLoading) {
                    // The root view's context is cast to Activity, so the layout must be inflated
                    // from an activity, as UserEntranceActivity does with its own inflater.
                    AppContainer.getInstance().getOAuthManager().signOut((Activity) binding.getRoot().getContext());
                    // ObservableField notifies only when the value changes, so resetting to false
                    // lets the next response's set(true) fire this mapper again.
                    viewModel.isLoading.set(false);
                }
                // No dependent bindings are returned.
                return new ObservableBinding[0];
            }
        });
    }

    @Override
    protected void bindBinding(ActivityMainUserEntranceBinding binding) {
        super.bindBinding(binding);
        // Titles are read from NavLabels once, when the binding is bound.
        binding.setLoginTitle(NavLabels.login.get());
        binding.setSignUpTitle(NavLabels.signUp.get());
        binding.setTermsTitle(NavLabels.terms.get());
    }
}
