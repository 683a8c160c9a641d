// Stand-in for the maker's app framework (not served by any registry): typed request callback.
package stark.common.base;

import androidx.annotation.Nullable;

public interface IReqRetCallback<T> {
    void onResult(boolean isOk, String msg, @Nullable T data);
}
