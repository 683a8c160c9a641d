/*
 * Builds an ActivityHomeBinding from an inflated root: mapBindings collects the root and the four
 * views listed in viewIdMap into an array, and the private constructor casts each slot to its
 * field. Nothing is bound, so the rebind cycle only moves dirtyFlags: invalidateAll sets it and
 * asks for a rebind, executeBindings resets it, and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csbyx.yhsk.mkysa.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * Maps each view id to its array slot; slot 0 is taken by the root, so the ids use slots 1 to
     * 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.flHomeContainer, 1);
        viewIdMap.put(R.id.tvHomeTab1, 2);
        viewIdMap.put(R.id.tvHomeTab2, 3);
        viewIdMap.put(R.id.tvHomeTab3, 4);
    }

    /**
     * Starts with all bits set (-1L), so pending work is reported until the constructor sets 1 and
     * a later executeBindings sets 0.
     */
    public long dirtyFlags = -1L;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root at slot 0 plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot numbers follow the parameter order, 1 to 4: flHomeContainer, then
        // tvHomeTab1, tvHomeTab2 and tvHomeTab3. The 0 means no observable fields are watched, and
        // the root in slot 0 must be a LinearLayout for the cast below.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // After the root's plain tag is cleared, the binding is attached to the root so it can be
        // looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while keeping nothing, so no variable can affect the views.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flag and does nothing else, since there are no expressions to apply.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
