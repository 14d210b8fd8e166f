package belmevo.app.ui.user.userplan.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backendpay.model.PayPlan;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * The plans on sale (only the top level's with SENIOR_ONLY): loads them (request while loading, plans
 * once loaded, both null after a failure). Buying goes: the plan's button asks for the pay method
 * (20003), the method answer opens the payment (20001), the payment's answer opens the result dialog
 * (20002); a successful payment re-reads the user's membership and closes the page.
 */
public class UserPlanViewModel extends MVVMViewModel {
    static final int TOP_LEVEL = 4020;

    public final ObservableField<ApiRequest> request = new ObservableField<>();
    public final ObservableField<List<PayPlan>> plans = new ObservableField<>();
    private boolean seniorOnly;
    private PayPlan buying;

    @Override
    public boolean initialize(Bundle savedInstanceState, Intent intent) {
        seniorOnly = intent != null && intent.getBooleanExtra("SENIOR_ONLY", false);
        return true;
    }

    @Override
    public void onLifecycleCreate(LifecycleOwner owner) {
        reload();
    }

    public void reload() {
        if (request.get() != null) {
            return;
        }
        AppContainer container = AppContainer.getInstance();
        ApiRequest<List<PayPlan>> call = container.getPayService().getPlans(response -> {
            request.set(null);
            List<PayPlan> result = null;
            if (response.getCode() == 0 && response.getData() != null) {
                result = new ArrayList<>();
                for (PayPlan plan : response.getData()) {
                    if (!seniorOnly || plan.level() == TOP_LEVEL) {
                        result.add(plan);
                    }
                }
            }
            plans.set(result);
        }, error -> {
            request.set(null);
            plans.set(null);
        });
        request.set(call);
        container.getRequestQueue().add(call);
    }

    private PayPlan findPlan(String sku) {
        if (plans.get() != null) {
            for (PayPlan plan : plans.get()) {
                if (plan.getSku() != null && plan.getSku().equals(sku)) {
                    return plan;
                }
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 20003) {
            Bundle answer = data.getBundleExtra("EXTRA");
            buying = answer == null ? null : findPlan(answer.getString("SKU"));
            if (buying != null) {
                navigationEvent.navigate(20001, BindingPair.create(buying, answer.getInt("METHOD")));
            }
        } else if (requestCode == 20001) {
            int code = data.getIntExtra("code", -1);
            Map<String, Object> result = new HashMap<>();
            result.put("IS_SUCCEED", code == 0);
            result.put("PRICE_STRING", buying == null ? null : buying.currency + buying.price);
            result.put("MESSAGE", data.getStringExtra("message"));
            // both methods (3, the only one; 5, the listed option) pay in the app store, provider 51
            result.put("RES_PROVIDER_KEY", 51);
            navigationEvent.navigate(20002, result);
        } else if (requestCode == 20002 && data.getIntExtra("ACTION_TYPE", 0) == 1) {
            AppContainer.getInstance().getUserManager().refresh();
            navigationEvent.navigate(1);
        }
    }
}
