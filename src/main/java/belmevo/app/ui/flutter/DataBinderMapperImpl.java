/*
 * Maps three layouts of this module to their generated binding classes for the data binding
 * library. A layout id is first turned into a local constant through `INTERNAL_LAYOUT_ID_LOOKUP`,
 * and then the root view's tag string selects the binding. Ids not found here give null, so the
 * mappers listed by `collectDependencies` can be asked instead. `getLayoutId` goes the other way,
 * from tag string to layout id, through `LayoutTagMap`.
 */
package belmevo.app.ui.flutter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import belmevo.app.ui.flutter.databinding.BottomNavBindingImpl;
import belmevo.app.ui.flutter.databinding.ImageButtonBindingImpl;
import belmevo.app.ui.flutter.databinding.StubLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because `SparseIntArray.get` returns 0 for a missing key, so 0
   * means the layout is not from this module.
   */
  private static final int LAYOUT_DIALOGDEALSCAMPAIGNPOPUP = 1;

  private static final int LAYOUT_PAGEDEALSMAINFLUTTER = 2;

  private static final int LAYOUT_PAGESHIPFLUTTER = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.flutter.FlutterLayouts.dialog_deals_campaign_popup, LAYOUT_DIALOGDEALSCAMPAIGNPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.flutter.FlutterLayouts.page_deals_main_flutter, LAYOUT_PAGEDEALSMAINFLUTTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.flutter.FlutterLayouts.page_ship_flutter, LAYOUT_PAGESHIPFLUTTER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new belmevo.app.fundamental.DataBinderMapperImpl());
    result.add(new belmevo.app.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, `page_ship_flutter` maps to 3, while any other module's layout id maps to 0 and
    // reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout must carry a tag; a null tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGDEALSCAMPAIGNPOPUP: {
          // The tag must equal the "_0" name exactly. Any other tag throws
          // `IllegalArgumentException`, so a mapped layout never falls back to null.
          if("layout/dialog_deals_campaign_popup_0".equals(tag)) {
            return new ImageButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deals_campaign_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEDEALSMAINFLUTTER: {
          if("layout/page_deals_main_flutter_0".equals(tag)) {
            return new StubLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_deals_main_flutter is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGESHIPFLUTTER: {
          if("layout/page_ship_flutter_0".equals(tag)) {
            return new BottomNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_ship_flutter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays give null. For a mapped layout, the tag of the first view is still
    // required, but the switch has no cases, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, matching the not-found value used by the lookup table.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null when this mapper has no name for the binding id, so that other mappers can
   * answer instead.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class LayoutTagMap {
    /**
     * Keys are the same tag strings that `getDataBinder` checks.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(3);

    static {
      layoutTags.put("layout/dialog_deals_campaign_popup_0", belmevo.app.ui.flutter.FlutterLayouts.dialog_deals_campaign_popup);
      layoutTags.put("layout/page_deals_main_flutter_0", belmevo.app.ui.flutter.FlutterLayouts.page_deals_main_flutter);
      layoutTags.put("layout/page_ship_flutter_0", belmevo.app.ui.flutter.FlutterLayouts.page_ship_flutter);
    }
  }
}
