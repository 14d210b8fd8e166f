/*
 * Exposes the product list of a RecommendSearchSource as module data. Product changes in the
 * source are copied into data, and load-state changes only re-notify data so observers read it
 * again. The callbacks are attached on the first onQueryChanged call. A refresh or loadMore before
 * any query therefore starts loads whose results do not reach data.
 */
package belmevo.app.ui.deal.module.recommend;

import androidx.databinding.Observable;

import java.util.List;

import belmevo.app.deal.model.DealProduct;
import belmevo.app.uikit.activityandfragment.search.viewmodel.QueryListener;
import belmevo.app.uikit.framework.module.ModuleViewModel;

public final class DealSearchRecommendModuleViewModel extends ModuleViewModel<List<? extends DealProduct>> implements QueryListener {
   private RecommendSearchSource helper = new RecommendSearchSource(this);
   /**
    * Set once, so later queries do not add a second pair of callbacks, each of which would repeat
    * the copy and the notification.
    */
   private boolean callbacksAdded;

   /**
    * The query text is not read. The first call registers both callbacks; each call starts a load.
    */
   @Override
   public void onQueryChanged(String query) {
      if (this.callbacksAdded) {
         this.helper.load();
         return;
      }
      this.callbacksAdded = true;
      this.helper.products.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
         @Override
         public void onPropertyChanged(Observable sender, int propertyId) {
            DealSearchRecommendModuleViewModel model = DealSearchRecommendModuleViewModel.this;
            model.data.set(model.getHelper().products.get());
         }
      });
      this.helper.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
         @Override
         public void onPropertyChanged(Observable sender, int propertyId) {
            // The value is unchanged here; the notification alone lets bound views react to a new
            // load state.
            DealSearchRecommendModuleViewModel.this.data.notifyChange();
         }
      });
      this.helper.load();
   }

   @Override
   public void refresh() {
      super.refresh();
      this.helper.load();
   }

   @Override
   public void loadMore() {
      this.helper.loadMore();
   }

   public final RecommendSearchSource getHelper() {
      return this.helper;
   }
}
