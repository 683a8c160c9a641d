/*
 * Concrete binding for the add-book layout. A static map gives each tagged view id an array slot.
 * mapBindings fills that array from the inflated tree in one pass, and the private constructor
 * casts each slot into its field. With no variables or observed fields, the rebind cycle only sets
 * and clears a dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csbyx.yhsk.mkysa.R;

public class ActivityAddBookBindingImpl extends ActivityAddBookBinding {

    /**
     * The root takes slot 0, so these ids use 1 to 7 and mapBindings is asked for 8 slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivAddBookBack, 1);
        viewIdMap.put(R.id.tvAddBookTitle, 2);
        viewIdMap.put(R.id.ivAddBookComp, 3);
        viewIdMap.put(R.id.ivAddBookIcon, 4);
        viewIdMap.put(R.id.tvAddBookSelFile, 5);
        viewIdMap.put(R.id.etAddBookTitle, 6);
        viewIdMap.put(R.id.tvAddBookSelFlag, 7);
    }

    public long dirtyFlags = -1L;

    public ActivityAddBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ActivityAddBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example R.id.etAddBookTitle maps to 6, so bindings[6] is cast to EditText and fills
        // etAddBookTitle.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so executing only marks the binding clean.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
