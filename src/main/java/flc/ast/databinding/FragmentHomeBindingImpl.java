/*
 * Builds a FragmentHomeBinding from an inflated root: mapBindings gathers the root and the six
 * views listed in viewIdMap into an array, and the private constructor casts each slot to its
 * field. Nothing is bound, so the rebind cycle only moves dirtyFlags: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csbyx.yhsk.mkysa.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Maps each view id to an array slot; slot 0 is reserved for the root, so the ids fill slots 1
     * to 6.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.etHomeSearch, 1);
        viewIdMap.put(R.id.tvHomeSearch, 2);
        viewIdMap.put(R.id.tvHomeMore, 3);
        viewIdMap.put(R.id.tvHomeImport, 4);
        viewIdMap.put(R.id.tvHomeAddClass, 5);
        viewIdMap.put(R.id.rvHomeClassList, 6);
    }

    /**
     * -1L has all 64 bits set, so work is reported as pending until the constructor sets 1 and
     * executeBindings sets 0.
     */
    public long dirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root slot plus six mapped ids; the largest slot, 6, needs at least seven
        // entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // viewIdMap numbers etHomeSearch 1, tvHomeSearch 2, tvHomeMore 3, tvHomeImport 4,
        // tvHomeAddClass 5 and rvHomeClassList 6, while the parameters run search box, list,
        // add-class, import, more, search, so the casts read 1, 6, 5, 4, 3, 2. The 0 watches no
        // fields, and slot 0 must be a StkLinearLayout for the cast below.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (stark.common.basic.view.container.StkRecycleView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // With the root's plain tag cleared, the binding is attached to the root so it can be
        // fetched from that view.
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
        // Returns true for any id but stores nothing, so no variable can alter the views.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; there are no expressions to evaluate, so the views are left as
        // they are.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
