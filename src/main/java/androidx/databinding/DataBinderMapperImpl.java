package androidx.databinding;

/**
 * The app's merged data-binding mapper, as the build generates it; DataBindingUtil starts from it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixvera.lawyeruser.DataBinderMapperImpl());
  }
}
