/*
 * Concrete binding for the add-note layout. mapBindings scans the inflated tree once and puts each
 * tagged view into the slot the static map assigns. The constructor then casts the slots into the
 * base class fields. No variables exist, so rebinding only toggles the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csbyx.yhsk.mkysa.R;

public class ActivityAddNoteBindingImpl extends ActivityAddNoteBinding {

    /**
     * The root sits in slot 0 and the seven ids take 1 to 7, so 8 slots are requested below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivAddNoteBack, 1);
        viewIdMap.put(R.id.tvAddNoteTitle, 2);
        viewIdMap.put(R.id.tvAddNoteSave, 3);
        viewIdMap.put(R.id.ivAddNoteIcon, 4);
        viewIdMap.put(R.id.etAddNoteTitle, 5);
        viewIdMap.put(R.id.tvAddNoteSelFlag, 6);
        viewIdMap.put(R.id.etAddNoteContent, 7);
    }

    public long dirtyFlags = -1L;

    public ActivityAddNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ActivityAddNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: etAddNoteContent is slot 7 and etAddNoteTitle is slot 5, so the two EditTexts
        // are told apart only by slot number.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, which clears it.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flag; there are no expressions to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
