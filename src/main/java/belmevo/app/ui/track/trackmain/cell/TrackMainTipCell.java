/*
 * Binds a tip row describing the active query filter, given as a JSON string paired with the main
 * view model. The JSON is parsed into a TrackQueryFilter on each bind. It supplies both the
 * message text and the argument of the navigation event sent when the message is tapped. The
 * action button clears the filter through the shared query controller rather than the row's view
 * model.
 */
package belmevo.app.ui.track.trackmain.cell;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.ConfigFilterSet;
import belmevo.app.index.resource.AppLabels;
import belmevo.app.index.resource.AppTrackEFilterTypeKeys;
import belmevo.app.ui.track.binding.ItemTrackMainFilterBinding;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.filter.TrackQueryFilter;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.recycler.diff.DiffCallback;

public class TrackMainTipCell extends BaseBinder<BindingPair<TrackMainViewModel, String>, ItemTrackMainFilterBinding> implements
        DiffCallback<BindingPair<TrackMainViewModel, String>> {
    @Override
    public boolean isSameItem(BindingPair<TrackMainViewModel, String> i1, BindingPair<TrackMainViewModel, String> i2) {
        // A null pair never matches; two pairs match when their JSON strings are equal, whatever
        // their view models.
        return i1 != null && i2 != null && TextUtils.equals(i1.second, i2.second);
    }

    @Override
    public boolean isSameContent(BindingPair<TrackMainViewModel, String> ISameContentItem1, BindingPair<TrackMainViewModel, String> ISameContentItem2) {
        return true;
    }

    @Override
    protected void bindItem(ObservableBinding lifecycle, final BindingPair<TrackMainViewModel, String> item, final ItemTrackMainFilterBinding h) {
        final TrackMainViewModel vm = item.first;
        String queryJson = item.second;

        // Gson returns null for null JSON, and both buildTipText and the message click handle a
        // null filter.
        final TrackQueryFilter queryFilter = new Gson().fromJson(queryJson, TrackQueryFilter.class);
        h.tip.setActionText(AppLabels.tipAction.getText());
        h.tip.setOnActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null to the shared query controller to drop the current filter.
                TrackComponent.getInstance().getQueryController().updateFilter(null);
            }
        });

        h.tip.setMessage(buildTipText(queryFilter));

        h.tip.setOnMessageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a filter or filter type, the argument falls back to 0.
                vm.navigation.dispatchWithArgument(20008, (queryFilter != null && queryFilter.getType() != null) ? queryFilter.getType() : 0);
            }
        });
    }

    /**
     * Returns null when there is no filter type. Otherwise it looks up the type's text, fills a
     * configured parameter, and prefixes the tip label. For example, prefix "Filter", text "Over
     * {0} days" and param "7" give "Filter : Over 7 days".
     */
    private String buildTipText(TrackQueryFilter queryFilter) {
        if (queryFilter == null || queryFilter.getType() == null) {
            return null;
        }
        // The filter set is built on each call and used only to check whether this type has a
        // parameter.
        ConfigFilterSet filterSet = new ConfigFilterSet(AppTrackEFilterTypeKeys.class);
        String type = String.valueOf(queryFilter.getType());
        String text = AppTrackEFilterTypeKeys.text.lookup(type);
        // Fill the "{0}" placeholder with the filter's parameter when one is configured
        if (text != null && filterSet.hasParam(type, AppTrackEFilterTypeKeys.param.key)) {
            String param = AppTrackEFilterTypeKeys.param.lookup(type);
            if (param != null) {
                // Every literal "{0}" is replaced; other placeholders stay as they are.
                text = text.replace("{0}", param);
            }
        }

        return AppLabels.tipPrefix.getText() + " : " + text;
    }
}
