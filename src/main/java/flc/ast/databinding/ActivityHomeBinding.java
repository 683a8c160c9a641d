/*
 * Gives typed access to four views of one layout, a FrameLayout and three TextViews, so callers
 * need no lookups by id. A subclass finds the views and passes them to the constructor, which
 * stores each one as a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull public final FrameLayout flHomeContainer;
    @NonNull public final TextView tvHomeTab1;
    @NonNull public final TextView tvHomeTab2;
    @NonNull public final TextView tvHomeTab3;

    /**
     * Hands the first three arguments to ViewDataBinding, then keeps each view; the parameter
     * order must match what the subclass supplies.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flHomeContainer, TextView tvHomeTab1, TextView tvHomeTab2, TextView tvHomeTab3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeContainer = flHomeContainer;
        this.tvHomeTab1 = tvHomeTab1;
        this.tvHomeTab2 = tvHomeTab2;
        this.tvHomeTab3 = tvHomeTab3;
    }
}
