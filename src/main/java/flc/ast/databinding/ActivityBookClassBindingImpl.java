/*
 * Concrete binding for the book-class layout. mapBindings gathers five tagged views into the slots
 * from the static map, and the constructor casts them into the base class fields. Without
 * variables, only the dirty flag changes during the rebind cycle.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csbyx.yhsk.mkysa.R;

public class ActivityBookClassBindingImpl extends ActivityBookClassBinding {

    /**
     * Slot 0 belongs to the root; the ids use 1 to 5, so 6 slots are requested.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivBookClassBack, 1);
        viewIdMap.put(R.id.tvBookClassTitle, 2);
        viewIdMap.put(R.id.ivBookClassEdit, 3);
        viewIdMap.put(R.id.rvBookClassList, 4);
        viewIdMap.put(R.id.llBookClassNoData, 5);
    }

    public long dirtyFlags = -1L;

    public ActivityBookClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityBookClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list is slot 4 and is cast to StkRecycleView; a view of another class with that id
        // would throw ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (stark.common.basic.view.container.StkRecycleView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, which executeBindings clears.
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
        return true;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
