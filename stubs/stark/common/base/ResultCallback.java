// Stand-in for the maker's app framework (not served by any registry): untyped request callback.
package stark.common.base;

import androidx.annotation.Nullable;

public interface ResultCallback {
    void onResult(boolean success, String errCode, @Nullable Object result);
}
