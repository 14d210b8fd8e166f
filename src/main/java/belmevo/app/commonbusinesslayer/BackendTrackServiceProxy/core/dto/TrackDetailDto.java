/*
 * Holds one number's tracking result: Gson parses it from the backend's JSON, and the tracking
 * store keeps it written back as JSON. Both event lists are read through null-safe getters, and
 * getAllEvents merges them and sorts them newest first. That merged list drives getUptoEvents and
 * the key times of TrackInfoDto, which is built from the events only when the JSON carried no info
 * object. Many getters are aliases over the same few fields, including several that return
 * packageState, status or subStatus under other names.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tracking result of one number as the backend gives it and the tracking store keeps it (trackResult, as JSON):
 * the carriers, the recognition codes, the package state and the events, newest first.
 */
public class TrackDetailDto {
    @SerializedName("trackNo")
    private String trackNo;
    /** Package state: 0 not found, 10 in transit, 20 expired, 30 pick up, 35 undelivered, 40 delivered, 50 alert. */
    @SerializedName("packageState")
    private int packageState;
    /** Recognition codes of the first and second carrier: below 10 recognised, 10 and above failed. */
    @SerializedName("status")
    private int status;
    @SerializedName("subStatus")
    private int subStatus;
    @SerializedName("carrier")
    private int firstCarrier;
    @SerializedName("secondCarrier")
    private int secondCarrier;
    /** Country codes of the carriers (the ids of the country table). */
    @SerializedName("carrierCountry")
    private int firstCarrierDescriptor;
    @SerializedName("secondCarrierCountry")
    private int secondCarrierDescriptor;
    @SerializedName("events")
    private List<TrackEventDto> events;
    @SerializedName("secondEvents")
    private List<TrackEventDto> secondEvents;
    /**
     * Filled only when the JSON has an info object; otherwise getTrackInfo derives it and caches
     * it here.
     */
    @SerializedName("info")
    private TrackInfoDto trackInfo;

    public TrackDetailDto() {
    }

    /**
     * For building a result in code; the second carrier, the codes, the country fields and the
     * second events stay at 0 or null.
     */
    public TrackDetailDto(String trackNo, int packageState, int firstCarrier, List<TrackEventDto> events) {
        this.trackNo = trackNo;
        this.packageState = packageState;
        this.firstCarrier = firstCarrier;
        this.events = events;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public int getStatus() {
        return status;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public int getMainErrorCode() {
        return status;
    }

    public int getCarrierCode() {
        return subStatus;
    }

    public int getErrorCode() {
        return packageState;
    }

    public int getFirstCarrier() {
        return firstCarrier;
    }

    public int getSecondCarrier() {
        return secondCarrier;
    }

    public int getFirstStateCode() {
        return packageState;
    }

    /**
     * Gives 0 when there is no second carrier, and otherwise the shared packageState, because the
     * result holds one state for both carriers.
     */
    public int getSecondStateCode() {
        return secondCarrier == 0 ? 0 : packageState;
    }

    public int getFirstCarrierDescriptor() {
        return firstCarrierDescriptor;
    }

    public int getSecondCarrierDescriptor() {
        return secondCarrierDescriptor;
    }

    public int getEventCount() {
        return getTrackEvents().size();
    }

    public int getSubEventCount() {
        return getSecondaryEvents().size();
    }

    /** Events of the first carrier, newest first. */
    public List<TrackEventDto> getTrackEvents() {
        // Never returns null, so callers can count and iterate without checks. The list returned
        // is the parsed one itself, not a copy.
        return events == null ? Collections.<TrackEventDto>emptyList() : events;
    }

    public List<TrackEventDto> getPrimaryEvents() {
        return getTrackEvents();
    }

    public List<TrackEventDto> getFirstCarrierEvents() {
        return getTrackEvents();
    }

    /** Events of the second carrier, newest first. */
    public List<TrackEventDto> getSecondaryEvents() {
        return secondEvents == null ? Collections.<TrackEventDto>emptyList() : secondEvents;
    }

    public List<TrackEventDto> getInitialCarrierEvents() {
        return getSecondaryEvents();
    }

    /**
     * Only two carriers' events are held, so this list is always empty.
     */
    public List<TrackEventDto> getTertiaryEvents() {
        return Collections.emptyList();
    }

    /** The latest event. */
    public List<TrackEventDto> getUptoEvents() {
        List<TrackEventDto> all = getAllEvents();
        // Returns the newest merged event as a one-item list, or the empty list itself when
        // neither carrier has events.
        return all.isEmpty() ? all : Collections.singletonList(all.get(0));
    }

    /** Every event of both carriers, newest first. */
    public List<TrackEventDto> getAllEvents() {
        List<TrackEventDto> all = new ArrayList<>(getTrackEvents());
        all.addAll(getSecondaryEvents());
        // Times in the fixed yyyy-MM-dd HH:mm form order correctly as strings, so comparing b to a
        // sorts newest first. A missing time becomes the text "null", which compares after any
        // digit-leading time and so sorts first.
        Collections.sort(all, (a, b) -> String.valueOf(b.getTimeText()).compareTo(String.valueOf(a.getTimeText())));
        return all;
    }

    /** Events the second carrier has that fall between the first carrier's; none are reported apart. */
    public List<TrackEventDto> getGapEvents() {
        return Collections.emptyList();
    }

    public TrackInfoDto getTrackInfo() {
        if (trackInfo == null) {
            // Built once, on the first call, from the events and then kept; a later change to the
            // events does not update it.
            trackInfo = TrackInfoDto.of(this);
        }
        return trackInfo;
    }

    public TrackInfoDto getAdditionalInfo() {
        return getTrackInfo();
    }

    /** One tracking event. */
    public static class TrackEventDto {
        /** "yyyy-MM-dd HH:mm", the carrier's local time. */
        @SerializedName("time")
        private String time;
        @SerializedName("description")
        private String description;
        @SerializedName(value = "city", alternate = {"location"})
        private String city;
        @SerializedName("localNation")
        private String localNation;
        @SerializedName("destNation")
        private String destNation;

        public String getTime() {
            return time;
        }

        public String getTimeText() {
            return time;
        }

        public String getDescription() {
            return description;
        }

        public String getCity() {
            return city;
        }

        public String getLocalNation() {
            return localNation;
        }

        public String getDestNation() {
            return destNation;
        }

        /** The time in milliseconds (UTC), or 0 when it can't be read. */
        long millis() {
            // Uses a new formatter on each call, reading the time as UTC in English. Any parse
            // failure, including text not in that form, gives 0 instead of throwing.
            try {
                java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ENGLISH);
                format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                return format.parse(time).getTime();
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /** Key times of a shipment, in milliseconds; 0 when unknown. */
    public static class TrackInfoDto {
        @SerializedName("carrierId")
        private int carrierId;
        @SerializedName("trackNo")
        private String trackNo;
        @SerializedName("acceptedTime")
        private long acceptedTime;
        @SerializedName("attemptTime")
        private long attemptTime;
        @SerializedName("deliveredTime")
        private long deliveredTime;
        @SerializedName("latestEvent")
        private long latestEvent;

        static TrackInfoDto of(TrackDetailDto detail) {
            TrackInfoDto info = new TrackInfoDto();
            info.carrierId = detail.firstCarrier;
            info.trackNo = detail.trackNo;
            List<TrackEventDto> events = detail.getAllEvents();
            if (!events.isEmpty()) {
                // The merged list is newest first, so its first event gives the latest time and
                // its last event the accepted time. With one event, both times are the same.
                info.latestEvent = events.get(0).millis();
                info.acceptedTime = events.get(events.size() - 1).millis();
                // Delivered (40) copies the latest time into deliveredTime, and undelivered (35)
                // copies it into attemptTime; other states leave both at 0.
                if (detail.packageState == 40) {
                    info.deliveredTime = info.latestEvent;
                } else if (detail.packageState == 35) {
                    info.attemptTime = info.latestEvent;
                }
            }
            return info;
        }

        public int getCarrierId() {
            return carrierId;
        }

        public String getTrackNo() {
            return trackNo;
        }

        public long getAcceptedTime() {
            return acceptedTime;
        }

        public long getAttemptTime() {
            return attemptTime;
        }

        public long getDeliveredTime() {
            return deliveredTime;
        }

        public long getLatestEvent() {
            return latestEvent;
        }
    }
}
