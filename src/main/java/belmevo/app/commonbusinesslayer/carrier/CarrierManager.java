package belmevo.app.commonbusinesslayer.carrier;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.TrackDimens;
import belmevo.app.index.TrackDimensRegistry;
import belmevo.app.index.resource.IdKeys;

/**
 * The carriers the app knows, looked up by id: those of the carrier table (name and group flag by carrier id), with
 * web site and country from the bundled details list (assets/carriers.json), which also names carriers the table
 * lacks. Read once.
 */
public class CarrierManager {
    private static final String TAG = "CarrierManager";
    private Map<Integer, Carrier> carriers;

    /** The carriers of the carrier table only (name and group flag by carrier id). */
    public List<Carrier> getCarriers() {
        TrackDimens table = TrackDimensRegistry.of(IdKeys.class);
        List<Carrier> result = new ArrayList<>();
        for (String id : table.keys()) {
            Carrier carrier = find(Integer.parseInt(id));
            result.add(carrier != null ? carrier : new Carrier(Integer.parseInt(id), table.get(id, IdKeys.NameField.key),
                    "1".equals(table.get(id, IdKeys.FlagField.key))));
        }
        return result;
    }

    private synchronized Map<Integer, Carrier> carriers() {
        if (carriers == null) {
            carriers = new LinkedHashMap<>();
            TrackDimens table = TrackDimensRegistry.of(IdKeys.class);
            for (String id : table.keys()) {
                int carrierId = Integer.parseInt(id);
                carriers.put(carrierId, new Carrier(carrierId, table.get(id, IdKeys.NameField.key),
                        "1".equals(table.get(id, IdKeys.FlagField.key))));
            }
            try (Reader reader = new InputStreamReader(AppContext.getContext().getAssets().open("carriers.json"), StandardCharsets.UTF_8)) {
                List<Carrier> list = new Gson().fromJson(reader, new TypeToken<List<Carrier>>() {
                }.getType());
                for (Carrier details : list) {
                    Carrier known = carriers.get(details.id);
                    if (known == null) {
                        carriers.put(details.id, details);
                    } else {
                        known.url = details.url;
                        known.country = details.country;
                        known.queryable = details.queryable;
                    }
                }
            } catch (Exception e) {
                Logger.error(TAG, "carrier list can't be read: %s", e);
            }
        }
        return carriers;
    }

    /** The carrier with this id, or null (also for null and 0). */
    public Carrier find(Integer id) {
        return id == null ? null : carriers().get(id);
    }

    public Carrier getCarrier(Integer id) {
        return find(id);
    }

    public Carrier findCarrier(Integer id) {
        return find(id);
    }

    public List<Carrier> getAllCarriers() {
        return Collections.unmodifiableList(new ArrayList<>(carriers().values()));
    }

    /** The carriers of these ids that exist, in the order given. */
    public List<Carrier> getCarriersByIds(List<Integer> ids) {
        List<Carrier> result = new ArrayList<>();
        for (Integer id : ids) {
            Carrier carrier = find(id);
            if (carrier != null) {
                result.add(carrier);
            }
        }
        return result;
    }
}
