/*
 * Builds an ActivitySearchBookBinding from an inflated root: mapBindings gathers the root and the
 * five views listed in viewIdMap into an array, and the private constructor casts each slot to its
 * field. Since nothing is bound, the rebind cycle only moves dirtyFlags: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csbyx.yhsk.mkysa.R;

public class ActivitySearchBookBindingImpl extends ActivitySearchBookBinding {

    /**
     * Maps each view id to its array slot; slot 0 is kept for the root, so the ids fill slots 1 to
     * 5.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivSearchBookBack, 1);
        viewIdMap.put(R.id.etSearchBookText, 2);
        viewIdMap.put(R.id.ivSearchBook, 3);
        viewIdMap.put(R.id.rvSearchBookList, 4);
        viewIdMap.put(R.id.ivSearchBookNoData, 5);
    }

    /**
     * With all bits set by -1L, pending work is reported until the constructor sets 1 and
     * executeBindings sets 0.
     */
    public long dirtyFlags = -1L;

    public ActivitySearchBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root slot plus five mapped ids; a smaller size could not hold slot 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivitySearchBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // viewIdMap numbers ivSearchBookBack 1, etSearchBookText 2, ivSearchBook 3,
        // rvSearchBookList 4 and ivSearchBookNoData 5, and the parameters run text, search, back,
        // no-data, list, so the casts read 2, 3, 1, 5, 4. The 0 watches no fields; slot 0 must be
        // a LinearLayout.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Once the root's plain tag is cleared, the binding is stored on the root so it can be
        // retrieved from that view.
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
        // Returns true for any id but keeps nothing, so no variable changes the views.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flag and does nothing else, as there are no expressions to evaluate.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
