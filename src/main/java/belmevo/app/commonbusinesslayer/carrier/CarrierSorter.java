/*
 * Orders the carrier pick list from CarrierManager's carriers and skips those CarrierUtils
 * excludes. groups() builds sorted maps from group letter to country name to country codes, and
 * the public methods walk them. Nothing is cached, so every call re-reads all carriers and
 * rebuilds the maps.
 */
package belmevo.app.commonbusinesslayer.carrier;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import belmevo.app.index.resource.GlobalCountryKeys;

/**
 * The carriers in list order: grouped by the first letter of their country (international carriers under "#"),
 * the countries of a group by name, the carriers of a country by name.
 */
public class CarrierSorter {
    public static final String INTERNATIONAL = "#";
    private final CarrierManager carrierManager;

    public CarrierSorter(CarrierManager carrierManager) {
        this.carrierManager = carrierManager;
    }

    /** The group (letter) a country code is listed under. */
    public static String groupOf(int countryCode) {
        // Country 0 marks an international carrier. A country the table gives no letter for also
        // lands under INTERNATIONAL.
        if (countryCode == 0) {
            return INTERNATIONAL;
        }
        String key = GlobalCountryKeys.firstCode.lookup(String.valueOf(countryCode));
        return TextUtils.isEmpty(key) ? INTERNATIONAL : key;
    }

    private Map<String, Map<String, TreeSet<Integer>>> groups() {
        // TreeMap orders the group keys as strings, so "#" (code 35) comes before any upper-case
        // letter.
        Map<String, Map<String, TreeSet<Integer>>> groups = new TreeMap<>();
        for (Carrier carrier : carrierManager.getAllCarriers()) {
            if (CarrierUtils.isExcluded(carrier)) {
                continue;
            }
            // International carriers get the empty name, which sorts before every other name in
            // their group.
            String country = carrier.country == 0 ? "" : String.valueOf(GlobalCountryKeys.name.lookup(String.valueOf(carrier.country)));
            Map<String, TreeSet<Integer>> byName = groups.get(groupOf(carrier.country));
            if (byName == null) {
                byName = new TreeMap<>();
                groups.put(groupOf(carrier.country), byName);
            }
            TreeSet<Integer> codes = byName.get(country);
            if (codes == null) {
                codes = new TreeSet<>();
                byName.put(country, codes);
            }
            // Codes with the same country name share one set and come out in numeric order.
            codes.add(carrier.country);
        }
        return groups;
    }

    public List<String> getGroupKeys() {
        return new ArrayList<>(groups().keySet());
    }

    /** The country codes of a group, by country name. */
    public List<Integer> codesOf(String group) {
        List<Integer> codes = new ArrayList<>();
        Map<String, TreeSet<Integer>> byName = groups().get(group);
        if (byName != null) {
            for (TreeSet<Integer> set : byName.values()) {
                codes.addAll(set);
            }
        }
        return codes;
    }

    /** The carriers of a country, by name. */
    public List<Carrier> carriersOf(int countryCode) {
        List<Carrier> carriers = new ArrayList<>();
        for (Carrier carrier : carrierManager.getAllCarriers()) {
            if (carrier.country == countryCode && !CarrierUtils.isExcluded(carrier)) {
                carriers.add(carrier);
            }
        }
        // Excluded carriers were dropped above, so every name compared here is non-null.
        Collections.sort(carriers, (a, b) -> a.name.compareToIgnoreCase(b.name));
        return carriers;
    }

    public List<Carrier> carriersInGroup(String group) {
        List<Carrier> carriers = new ArrayList<>();
        // Joins the countries in the order codesOf gives them, with each country's carriers sorted
        // by name.
        for (int code : codesOf(group)) {
            carriers.addAll(carriersOf(code));
        }
        return carriers;
    }
}
