/*
 * Lets a view model expose an MVVMViewModel; DealGridBinder requires it of its type parameter.
 */
package belmevo.app.ui.deal.list.binders;

import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public interface HasViewModel {
    MVVMViewModel getViewModel();
}
