package androidx.databinding;

/**
 * Stand-in for the unserved AndroidX data binding runtime: the root mapper that the data binding
 * compiler generates in the app and that DataBindingUtil asks. It adds the app's own generated
 * mapper, com.ixdemex.mdubai.DataBinderMapperImpl, which brings in the other packages' mappers
 * through its dependencies.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.ixdemex.mdubai");
    }
}
