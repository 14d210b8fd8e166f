package belmevo.app.uikit.binding.common;

import belmevo.app.uikit.binding.BindArrayHandler;

/**
 * Binds a common row from the variables CommonItemData built for it.
 */
public class CommonItemBinder extends BindArrayHandler {
}
