/*
 * Builds the plain-text share message for one tracking result and derives two flags from the item
 * view model. buildShareText reads the tracking model, the optional translation map and the track
 * detail. It then appends labelled lines for the track number, status and route, followed by the
 * event sections. The bind methods give their mapper a Boolean computed from two observables
 * through bindFields2, and isTranslationShown reads the same translation condition once.
 */
package belmevo.app.ui.track.page.trackresult.share;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackInfo;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;
import belmevo.app.index.AppTheme;
import belmevo.app.index.resource.AppInfo;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.StatusStrings;
import belmevo.app.index.resource.TrackPResultKeys;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.carrierlabel.CarrierNames;
import belmevo.app.ui.track.carrierlabel.EventLocationFormatter;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.observable.ObservableBinding;

public class ShareTextHelper {
    public static String buildShareText(TrackResultItemViewModel viewModel) {
        // This separator is placed between every label and its value.
        String separator = AppInfo.separator.get();

        TrackingDALModel trackingDALModel = viewModel.trackingModel.get();
        if (trackingDALModel == null) {
            // With no tracking model there is nothing to share, and callers get null rather than
            // an empty string.
            return null;
        }
        TrackDetailDto detail;
        Map<String, String> translateResult = null;

        // Translations are used only when the model asks for them; otherwise, or when none are
        // loaded, an empty map is used, so formatLocation always receives a non-null map.
        if (trackingDALModel.getShowTranslateResult()) {
            translateResult = viewModel.translateResult.getValue();
        }
        if (translateResult == null) {
            translateResult = new HashMap<>();
        }

        // The detail may be null; then both ends of the route fall back to describeCarrier(0), and
        // the two event headings are written with no events under them.
        detail = (TrackDetailDto) viewModel.getTrackDetail().getValue();
        // Each line below ends with a newline; the status line maps the package state through
        // packageStateCode to its status text.
        StringBuilder stringBuilder = new StringBuilder();
        // Track No.
        stringBuilder.append(AppPreferences.trackNoLabel.get())
                .append(separator)
                .append(trackingDALModel.getTrackNo())
                .append("\n");

        // Status
        stringBuilder.append(AppPreferences.statusLabel.get())
                .append(separator)
                .append(StatusStrings.packageStates.getStatusText(AppTheme.packageStateCode(trackingDALModel.getPackageState())))
                .append("\n");

        // Route
        int c1 = 0;
        int c2 = 0;
        if (detail != null) {
            // describeCarrier names a carrier's country, so the route is given the carriers' country codes.
            c1 = detail.getFirstCarrierDescriptor();
            c2 = detail.getSecondCarrierDescriptor();
        }
        String c1Name = CarrierNames.describeCarrier(c1);
        String c2Name = CarrierNames.describeCarrier(c2);
        // Route example: carrier names A and B produce the label, the separator, then A -> B on
        // one line.
        stringBuilder.append(AppPreferences.routeLabel.get())
                .append(separator)
                .append(c1Name)
                .append(" -> ")
                .append(c2Name)
                .append("\n");

        // SecondCarrierEvents
        stringBuilder.append(TrackPResultKeys.eventTitleSecondCarrier.get())
                .append(separator)
                .append("\n");
        if (detail != null) {
            // Events from getTrackEvents are listed under the second-carrier heading, each as
            // description, comma, formatted location.
            for (TrackDetailDto.TrackEventDto e : detail.getTrackEvents()) {
                stringBuilder.append(e.getDescription())
                        .append(", ")
                        .append(EventLocationFormatter.formatLocation(e, translateResult))
                        .append("\n");
            }
        }

        // FirstCarrierEvents
        stringBuilder.append(TrackPResultKeys.eventTitleFirstCarrier.get())
                .append(separator)
                .append("\n");
        if (detail != null) {
            for (TrackDetailDto.TrackEventDto e : detail.getFirstCarrierEvents()) {
                stringBuilder.append(e.getDescription())
                        .append(", ")
                        .append(EventLocationFormatter.formatLocation(e, translateResult))
                        .append("\n");
            }
        }

        if (detail != null) {
            List<TrackDetailDto.TrackEventDto> initialCarrierEvents = detail.getInitialCarrierEvents();
            // Unlike the two sections above, this section, heading included, is written only when
            // there are initial-carrier events.
            if (initialCarrierEvents.size() != 0) {
                // InitialCarrierEvents
                stringBuilder.append(TrackPResultKeys.eventTitleInitialCarrier.get())
                        .append(separator)
                        .append("\n");
                for (TrackDetailDto.TrackEventDto dto : initialCarrierEvents) {
                    stringBuilder.append(dto.getDescription())
                            .append(", ")
                            .append(EventLocationFormatter.formatLocation(dto, translateResult))
                            .append("\n");
                }
            }
        }
        // A fixed rule line and footer always close the text.
        stringBuilder.append("======================================\n")
                .append("Powered by www.shipwatch.example");
        return stringBuilder.toString();
    }

    public static void bindTranslateEnabled(final TrackResultItemViewModel viewModel, ObservableBinding observableBinding, final ObservableBinding.Mapper1<Boolean> mapper) {
        observableBinding.bindFields2(viewModel.getTrackInfoMap(), viewModel.trackingModel, new ObservableBinding.Mapper2<Map<String, String>, TrackingDALModel>() {
            @Override
            public ObservableBinding[] mapTwo(Map<String, String> stringStringMap, TrackingDALModel trackingDALModel) {
                // True only when the translation map is present, the tracking model is present,
                // and the model asks to show translations.
                return mapper.call(stringStringMap != null && trackingDALModel != null && trackingDALModel.getShowTranslateResult());
            }
        });
    }

    public static boolean isTranslationShown(TrackResultItemViewModel viewModel) {
        TrackingDALModel dal = viewModel.trackingModel.get();
        if (dal == null) {
            return false;
        }

        // Same condition as bindTranslateEnabled, read once; with no tracking model the result is
        // false.
        return viewModel.getTrackInfoMap().getValue() != null && dal.getShowTranslateResult();
    }

    public static void bindTrackChanged(final TrackResultItemViewModel viewModel, ObservableBinding observableBinding, final ObservableBinding.Mapper1<Boolean> mapper) {
        observableBinding.bindFields2(viewModel.trackingModel, viewModel.backendTrackInfo, new ObservableBinding.Mapper2<TrackingDALModel, BackendTrackInfo>() {
            @Override
            public ObservableBinding[] mapTwo(TrackingDALModel dal, BackendTrackInfo backendTrackInfo) {
                // If either source is missing, the mapper gets false.
                if (dal == null || backendTrackInfo == null) {
                    return mapper.call(false);
                } else {
                    // True when there is no usable track result yet or the carriers differ from the backend's
                    boolean trackRetMissing = dal.getTrackRet() == null || dal.getTrackRet() == -1000;
                    // Example: with trackRet 5, first carriers 3 and 3, and second carriers 7 and
                    // 8, trackRetMissing is false and carrierChanged is true, so the mapper gets
                    // true.
                    boolean carrierChanged = dal.getFirstCarrier() != backendTrackInfo.getFirstCarrier() || dal.getSecondCarrier() != backendTrackInfo.getSecondCarrier();
                    return mapper.call(trackRetMissing || carrierChanged);
                }
            }
        });
    }
}
