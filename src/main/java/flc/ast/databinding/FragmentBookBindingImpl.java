/*
 * Binds the book page layout's views to typed fields. The public constructor collects the views
 * into an array through mapBindings, with slots chosen by viewIdMap, and the private constructor
 * hands those slots to the superclass as typed views. The layout has no variables or observable
 * fields, so the dirty flag is the only state. invalidateAll sets the flag and requests a rebind,
 * and executeBindings just clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import csbyx.yhsk.mkysa.R;

/**
 * An implementation of FragmentBookBinding
 */
public class FragmentBookBindingImpl extends FragmentBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each value is the slot in the bindings array that mapBindings fills with the view of
        // that id. Slot 0 is the root view, so the count passed below is 6: five mapped views plus
        // the root.
        viewIdMap.put(R.id.myBanner, 1);
        viewIdMap.put(R.id.ivBookMore1, 2);
        viewIdMap.put(R.id.rvBook1List, 3);
        viewIdMap.put(R.id.ivBookMore2, 4);
        viewIdMap.put(R.id.rvBook2List, 5);
    }

    /**
     * All bits set, so the binding counts as pending from the start. invalidateAll later sets it
     * to 1 and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public FragmentBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private FragmentBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (com.youth.banner.Banner) bindings[1]
                , (stark.common.basic.view.container.StkRecycleView) bindings[3]
                , (stark.common.basic.view.container.StkRecycleView) bindings[5]
        );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        // The dirty flag is set last so the first rebind runs only after the views and the root
        // tag are in place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of dirtyFlags in this class.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
