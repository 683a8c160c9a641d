/*
 * Concrete binding for the add-book-class layout. mapBindings collects the six tagged views into
 * slots chosen by the static map, and the constructor hands them to the base class in its own
 * parameter order. The layout binds no variables, so the dirty flag is the only state.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csbyx.yhsk.mkysa.R;

public class ActivityAddBookClassBindingImpl extends ActivityAddBookClassBinding {

    /**
     * Slot 0 is the root, so the six ids occupy 1 to 6 and the array length is 7.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivAddBookClassBack, 1);
        viewIdMap.put(R.id.tvAddBookClassTitle, 2);
        viewIdMap.put(R.id.ivAddBookClassComp, 3);
        viewIdMap.put(R.id.ivAddBookClassIcon, 4);
        viewIdMap.put(R.id.etAddBookClassName, 5);
        viewIdMap.put(R.id.tvAddBookClassDelete, 6);
    }

    public long dirtyFlags = -1L;

    public ActivityAddBookClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityAddBookClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: etAddBookClassName is in slot 5 yet comes
        // first, so each cast must follow the map.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, which executeBindings then clears.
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

    /**
     * Takes any id and value and keeps nothing, since there is nothing to bind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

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
