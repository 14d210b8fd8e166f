/*
 * Binds one tracking event row. It works out whether the event is the first or last row of the
 * event lists in the result detail, sets the location and description, and picks one of four
 * background colors from those two flags. The location uses the item's translation map only when
 * the tracking model asks to show translated results. Nothing is bound while the result detail or
 * tracking model is unset.
 */
package belmevo.app.ui.track.page.trackresult.itembinding;

import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto.TrackEventDto;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.binding.ItemTrackResultEventBinding;
import belmevo.app.ui.track.carrierlabel.EventLocationFormatter;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.utils.ViewUtils;

public class CarrierLinkBinder extends BaseBinder<BindingPair<TrackResultItemViewModel, TrackDetailDto.TrackEventDto>, ItemTrackResultEventBinding> {


    /**
     * Override to provide the core binding logic
     *
     * @param observableBinding The binding
     * @param item              The model to be bind
     * @param binding           The binder to bind the model
     */
    @Override
    protected void bindItem(ObservableBinding observableBinding, BindingPair<TrackResultItemViewModel, TrackEventDto> item, ItemTrackResultEventBinding binding) {
        TrackResultItemViewModel parentViewModel = item.first;
        TrackDetailDto trackDetail = (TrackDetailDto) parentViewModel.getTrackResult().get();
        final TrackEventDto event = item.second;
        if (trackDetail == null) {
            return;
        }
        final TrackingDALModel trackInfo = parentViewModel.trackingModel.get();
        if (trackInfo == null) {
            return;
        }


        boolean isFirst = false;
        boolean isLast = false;

        List<TrackEventDto> primeEvent = trackDetail.getPrimaryEvents();
        List<TrackEventDto> secondaryEvents = trackDetail.getSecondaryEvents();
        List<TrackEventDto> tertiaryEvents = trackDetail.getTertiaryEvents();
        // flag relative
        int primeEventSize = primeEvent.size();
        int secondaryEventSize = secondaryEvents.size();
        int tertiaryEventSize = tertiaryEvents.size();

        // The first row is the head of the secondary list when it has events, else of the primary
        // list, else of the tertiary list. Matching uses ==, so the event must be the same
        // instance held in the lists. Example: with secondary [A, B] and primary [C, D], only A is
        // first.
        if (secondaryEventSize != 0) {
            if (secondaryEvents.get(0) == event) {
                isFirst = true;
            }
        } else if (primeEventSize != 0) {
            if (primeEvent.get(0) == event) {
                isFirst = true;
            }
        } else if (tertiaryEventSize != 0) {
            if (tertiaryEvents.get(0) == event) {
                isFirst = true;
            }
        }

        // Last is true when the event ends any non-empty list, so in the example above both B and
        // D count as last, while C is neither.
        if (primeEventSize != 0 && primeEvent.get(primeEventSize - 1) == event) {
            isLast = true;
        }
        if (secondaryEventSize != 0) {
            isLast |= secondaryEvents.get(secondaryEventSize - 1) == event;
        }
        if (tertiaryEventSize != 0) {
            isLast |= tertiaryEvents.get(tertiaryEventSize - 1) == event;
        }

        // localization mapping

        Map<String, String> map = item.first.trackInfoMap.get();

        // Passing null makes the formatter work without the translation map.
        binding.setLocation(EventLocationFormatter.formatLocation(event, trackInfo.getShowTranslateResult() ? map : null));


        binding.setDescription(event.getDescription());

        binding.setFirst(isFirst);

        binding.setLast(isLast);

        // background
        if (isFirst && isLast) {
            // An event that is both first and last, such as the only event of the only non-empty
            // list, gets the combined color.
            binding.setBackground(ViewUtils.getColor(binding.getRoot().getContext(), TrackColors.COLOR_BOTH));
        } else if (isLast) {
            binding.setBackground(ViewUtils.getColor(binding.getRoot().getContext(), TrackColors.COLOR_LAST));
        } else if (isFirst) {
            binding.setBackground(ViewUtils.getColor(binding.getRoot().getContext(), TrackColors.COLOR_FIRST));
        } else {
            binding.setBackground(ViewUtils.getColor(binding.getRoot().getContext(), TrackColors.COLOR_NONE));
        }

        // refresh after update
        binding.executePendingBindings();
    }
}
