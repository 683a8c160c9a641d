/*
 * Binds the note page layout's views to typed fields. The public constructor has mapBindings
 * collect ten slots: the root in slot 0 and the nine ids in viewIdMap in slots 1 to 9. The private
 * constructor casts these slots to the superclass's typed fields, clears the root's tag and marks
 * everything dirty. The layout has no variables or observable fields, so a rebind only resets the
 * dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import csbyx.yhsk.mkysa.R;

/**
 * An implementation of FragmentNoteBinding
 */
public class FragmentNoteBindingImpl extends FragmentNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The number stored for each id is its index in the bindings array. For example,
        // rvNoteList lands in slot 7, which the private constructor casts to StkRecycleView.
        viewIdMap.put(R.id.tvNoteAddNote, 1);
        viewIdMap.put(R.id.etNoteSearch, 2);
        viewIdMap.put(R.id.ivNoteSearch, 3);
        viewIdMap.put(R.id.rvNoteClassList, 4);
        viewIdMap.put(R.id.ivNoteAddClass, 5);
        viewIdMap.put(R.id.ivNoteMore, 6);
        viewIdMap.put(R.id.rvNoteList, 7);
        viewIdMap.put(R.id.llNoteNoData, 8);
        viewIdMap.put(R.id.ivNoteAddNote, 9);
    }

    /**
     * -1 means every bit is dirty, so hasPendingBindings reports true until executeBindings has
     * run once.
     */
    public long dirtyFlags = -1L;

    public FragmentNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must stay one more than the largest slot in viewIdMap (9), or the slot
        // array would be too short.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private FragmentNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments are ordered by the superclass's parameter list, not by slot
        // number. That is why the slots appear as 2, 5, 9, 6, 3, 8, 4, 7, 1.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
                , (stark.common.basic.view.container.StkRecycleView) bindings[4]
                , (stark.common.basic.view.container.StkRecycleView) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The constructor ends by marking the binding dirty and requesting a rebind, so
        // hasPendingBindings is true until executeBindings runs.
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
        // The read is taken under the same lock that invalidateAll and executeBindings use to
        // write the flag.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and returns true, though the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so executing bindings only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
