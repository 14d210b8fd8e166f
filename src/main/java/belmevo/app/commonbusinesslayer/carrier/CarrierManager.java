package belmevo.app.commonbusinesslayer.carrier;

import android.content.Context;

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

/**
 * The carriers the app knows, read once from the bundled list (assets/carriers.json), looked up by id.
 */
public class CarrierManager {
    private static final String TAG = "CarrierManager";
    private final Context context;
    private Map<Integer, Carrier> carriers;

    public CarrierManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private synchronized Map<Integer, Carrier> carriers() {
        if (carriers == null) {
            carriers = new LinkedHashMap<>();
            try (Reader reader = new InputStreamReader(context.getAssets().open("carriers.json"), StandardCharsets.UTF_8)) {
                List<Carrier> list = new Gson().fromJson(reader, new TypeToken<List<Carrier>>() {
                }.getType());
                for (Carrier carrier : list) {
                    carriers.put(carrier.id, carrier);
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
