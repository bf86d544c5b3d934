package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from (data binding's generated app-level class): it hands
 * every layout lookup to the app module's mapper, ro.quarevio.store.DataBinderMapperImpl, whose
 * dependencies list the mappers of all the modules. The app mapper is looked up by name on the
 * first miss, so a build without it still starts (lookups then find no binding).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("ro.quarevio.store");
    }
}
