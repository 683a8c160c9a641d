/*
 * Gives typed access to two views of one layout, an ImageView and a ListView, so callers need no
 * lookups by id; a subclass passes them to the constructor, which stores them as final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelFileBinding extends ViewDataBinding {
    @NonNull public final ImageView ivSelFileBack;
    @NonNull public final ListView lvSelFileList;

    /**
     * Passes the first three arguments to ViewDataBinding, then keeps both views.
     */
    protected ActivitySelFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSelFileBack, ListView lvSelFileList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelFileBack = ivSelFileBack;
        this.lvSelFileList = lvSelFileList;
    }
}
