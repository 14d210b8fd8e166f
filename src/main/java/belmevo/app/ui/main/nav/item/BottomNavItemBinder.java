package belmevo.app.ui.main.nav.item;

import belmevo.app.databinding.BottomNavItemBinding;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

/**
 * One bottom nav cell for a tab type, taking one grid span.
 */
public class BottomNavItemBinder extends BaseBinder<BindingPair<YQMainViewModel, Integer>, BottomNavItemBinding> implements YQGridLayoutManager.SpanSizeProvider {
    @Override
    public int getSize() {
        return 1;
    }

    @Override
    protected void bindItem(ObservableBinding observableBinding, BindingPair<YQMainViewModel, Integer> pair, final BottomNavItemBinding binding) {
        Integer tab = pair.second;
        YQMainViewModel viewModel = pair.first;
        // The switch unboxes pair.second, so it must not be null. Other tab types get no icon,
        // title or badge here.
        switch (tab) {
            case 0:
                binding.setIcon("f069");
                binding.setTitle(AppPreferences.trackTitle.getText());
                observableBinding.bindField1(viewModel.trackUnread, unread -> {
                    if (unread != null) {
                        // 0 shows no badge, 1 to 9 show the number, and 10 or more show "9+" (12
                        // gives "9+").
                        binding.setBadge(unread == 0 ? "" : unread < 10 ? String.valueOf(unread) : "9+");
                    }
                    return new ObservableBinding[0];
                });
                break;
            case 2:
                binding.setIcon("f013");
                binding.setTitle(NavLabels.userCenterTitle.getText());
                observableBinding.bindField1(viewModel.userCenterUnread, integer -> {
                    if (integer != null) {
                        // This tab shows only a dot, never a count.
                        binding.setShowDot(integer > 0);
                    }
                    return new ObservableBinding[0];
                });
                break;
            case 3:
                binding.setIcon("c034");
                binding.setTitle("DHL集运");
                break;
        }
        binding.setOnClick((view) -> {
            // Tab type 3 opens a URL instead of selecting a page, so this click never sets
            // selectedTab to 3.
            if (tab == 3) {
                viewModel.navigator.navigateUrl(2, "belmevo://user.parcels.example/dhl");
            } else {
                viewModel.selectedTab.set(tab);
            }
        });
        observableBinding.bindField1(viewModel.selectedTab, (data) -> {
            if (data != null) {
                // While type 3 is selected, every cell keeps its previous highlight.
                if (data != 3) {
                    binding.setSelected(data.equals(tab));
                }
            }
            return new ObservableBinding[0];
        });
    }
}
