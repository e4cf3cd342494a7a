package androidx.databinding;

/**
 * The app's mapper, as the data-binding compiler would generate it: DataBindingUtil looks it up by
 * this name, and it registers the app's own table, app.core.AppDataBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new app.core.AppDataBinderMapper());
    }
}
