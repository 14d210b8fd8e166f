/*
 * Implemented by the application context, which FlutterCommonComponent casts to reach its shared
 * instance.
 */
package belmevo.app.ui.flutter.common.di;

public interface ComponentProvider {
    FlutterCommonComponent getComponent();
}
