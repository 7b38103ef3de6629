package androidx.databinding;

/**
 * The mapper DataBindingUtil creates on first use. It merges the app's own mapper, which in turn
 * brings in the base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quadevio.toeflsatactexamprep.DataBinderMapperImpl());
  }
}
