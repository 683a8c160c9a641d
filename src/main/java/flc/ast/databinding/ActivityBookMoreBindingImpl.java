/*
 * Builds an ActivityBookMoreBinding from an inflated root: mapBindings gathers the root and the
 * views listed in viewIdMap into an array, and the private constructor casts each slot to its
 * field. With no variables, the rebind cycle only moves dirtyFlags: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csbyx.yhsk.mkysa.R;

public class ActivityBookMoreBindingImpl extends ActivityBookMoreBinding {

    /**
     * Gives each view id its slot in the bindings array; slot 0 is the root's, so these ids fill
     * slots 1 to 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivBookMoreBack, 1);
        viewIdMap.put(R.id.rvBookMoreList, 2);
        viewIdMap.put(R.id.llBookMoreNoData, 3);
    }

    /**
     * -1L has all 64 bits set, so work reads as pending until the constructor sets it to 1 and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public ActivityBookMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is the root slot plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ActivityBookMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow viewIdMap rather than parameter order: ivBookMoreBack is 1,
        // llBookMoreNoData is 3 and rvBookMoreList is 2, hence the 1, 3, 2 casts; the 0 tracks no
        // observable fields, and slot 0 must be a LinearLayout for the cast below.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (stark.common.basic.view.container.StkRecycleView) bindings[2]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's plain tag is cleared first, then the binding is stored on the root so it can
        // be found from that view.
        setRootTag(root);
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
        // Accepts every variable id and stores nothing, so setting a variable never changes the
        // views.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; there are no expressions to evaluate, so the views are left
        // unchanged.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
