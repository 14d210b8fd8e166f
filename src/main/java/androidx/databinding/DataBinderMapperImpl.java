package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by this name: the app's modules' mappers joined. A module's mapper is added
 * here once its layouts and bindings are in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new belmevo.app.fundamental.DataBinderMapperImpl());
        addMapper(new belmevo.app.uikit.DataBinderMapperImpl());
        addMapper(new belmevo.app.ui.user.DataBinderMapperImpl());
        addMapper(new belmevo.app.ui.flutter.DataBinderMapperImpl());
        addMapper(new belmevo.app.ui.track.DataBinderMapperImpl());
        addMapper(new belmevo.app.ui.deal.DataBinderMapperImpl());
    }
}
