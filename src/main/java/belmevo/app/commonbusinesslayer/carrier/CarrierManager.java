package belmevo.app.commonbusinesslayer.carrier;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.index.TrackDimens;
import belmevo.app.index.TrackDimensRegistry;
import belmevo.app.index.resource.IdKeys;

/**
 * The carriers of the carrier table (name and group flag by carrier id).
 */
public class CarrierManager {
    public List<Carrier> getCarriers() {
        TrackDimens table = TrackDimensRegistry.of(IdKeys.class);
        List<Carrier> carriers = new ArrayList<>();
        for (String id : table.keys()) {
            carriers.add(new Carrier(Integer.parseInt(id), table.get(id, IdKeys.NameField.key),
                    "1".equals(table.get(id, IdKeys.FlagField.key))));
        }
        return carriers;
    }
}
