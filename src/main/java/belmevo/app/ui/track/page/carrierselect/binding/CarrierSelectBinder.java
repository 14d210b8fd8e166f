package belmevo.app.ui.track.page.carrierselect.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.navigation.TrackNavigationHandler;
import belmevo.app.ui.track.page.carriersearch.CarrierReportDialog;
import belmevo.app.ui.track.page.carriersearch.CarrierSearchActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

/**
 * The navigation of the carrier select and carrier search pages: a picked carrier (20001 with its id; 0 lets the
 * number's carrier be recognised) is answered under KEY_CARRIER_ID, with the caller's CONTEXT, and the page closes; 20004 opens the carrier
 * search for a pick, 20005 the report of an unknown carrier. Carrier information (10006) is the track handler's.
 */
public class CarrierSelectBinder extends TrackNavigationHandler {
    public CarrierSelectBinder(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> event) {
        super(activity, event);
    }

    @Override
    protected boolean onFragmentAction(AppCompatActivity activity, NavigationEvent2 event) {
        switch (event.id) {
            case 20001: {
                Intent data = new Intent();
                data.putExtra("KEY_CARRIER_ID", event.payload instanceof Integer ? (Integer) event.payload : 0);
                // The caller's context comes back with the answer (the result page names its number there).
                Bundle context = activity.getIntent().getBundleExtra("CONTEXT");
                if (context != null) {
                    data.putExtra("CONTEXT", context);
                }
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                return true;
            }
            case 20004: {
                Intent intent = new Intent(activity, CarrierSearchActivity.class);
                intent.putExtra("from", (String) event.payload);
                activity.startActivityForResult(intent, 20004);
                return true;
            }
            case 20005:
                navigator.showDialog(CarrierReportDialog.class, new Bundle());
                return true;
            default:
                return false;
        }
    }
}
