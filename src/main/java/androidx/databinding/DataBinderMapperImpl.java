/*
 * Merged mapper that adds the flc.ast mapper, so this app's layouts resolve to their generated
 * bindings.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
