/*
 * Typed handles to the views of the add-book-class layout, filled in by the concrete subclass from
 * the inflated tree. The fields are final, so they are fixed for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddBookClassBinding extends ViewDataBinding {
    @NonNull public final EditText etAddBookClassName;
    @NonNull public final ImageView ivAddBookClassBack;
    @NonNull public final ImageView ivAddBookClassComp;
    @NonNull public final ImageView ivAddBookClassIcon;
    @NonNull public final TextView tvAddBookClassDelete;
    @NonNull public final TextView tvAddBookClassTitle;

    /**
     * Views arrive already found and cast. Parameters follow alphabetical field order rather than
     * layout order, so callers must pass them in exactly this sequence.
     */
    protected ActivityAddBookClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etAddBookClassName, ImageView ivAddBookClassBack, ImageView ivAddBookClassComp,
            ImageView ivAddBookClassIcon, TextView tvAddBookClassDelete, TextView tvAddBookClassTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddBookClassName = etAddBookClassName;
        this.ivAddBookClassBack = ivAddBookClassBack;
        this.ivAddBookClassComp = ivAddBookClassComp;
        this.ivAddBookClassIcon = ivAddBookClassIcon;
        this.tvAddBookClassDelete = tvAddBookClassDelete;
        this.tvAddBookClassTitle = tvAddBookClassTitle;
    }
}
