/*
 * Builds a readable place string for one tracking event from its local nation, destination nation
 * and city, then swaps it for a localized entry when the given map has one. Empty parts are left
 * out.
 */
package belmevo.app.ui.track.carrierlabel;

import android.text.TextUtils;

import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;

/**
 * 地点格式化工具类
 */
public class EventLocationFormatter {

    public static String formatLocation(TrackDetailDto.TrackEventDto event, Map<String, String> localeMap) {
        String location = "";
        String localNation = event.getLocalNation();
        String destNation = event.getDestNation();
        String city = event.getCity();
        if (TextUtils.isEmpty(localNation)) {
            localNation = "";
        } else {
            localNation = ", " + localNation;
        }

        if (TextUtils.isEmpty(destNation)) {
            destNation = "";
        } else {
            destNation = ", " + destNation;
        }

        // A null or empty city adds nothing, so no "null" or trailing ", " is printed.
        city = TextUtils.isEmpty(city) ? "" : ", " + city;
        location = localNation + destNation + city;
        // Each non-empty part carries a leading ", ", so dropping the first one turns ", CN, US,
        // Paris" into "CN, US, Paris". With all three parts empty the result is "".
        location = location.replaceFirst(", ", "");
        String englishLocation = location;
        // The joined text is the lookup key. A null map keeps the joined text as it is.
        if (localeMap != null) {
            location = localeMap.get(location);
        }
        // A missing or empty map entry falls back to the unlocalized text saved just above.
        if (!TextUtils.isEmpty(location)) {
            return location;
        } else {
            return englishLocation;
        }
    }
}
