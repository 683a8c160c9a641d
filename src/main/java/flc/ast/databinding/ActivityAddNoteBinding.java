/*
 * Typed handles to the add-note layout's views, including both text inputs and the save control.
 * The concrete subclass sets them once the views are found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddNoteBinding extends ViewDataBinding {
    @NonNull public final EditText etAddNoteContent;
    @NonNull public final EditText etAddNoteTitle;
    @NonNull public final ImageView ivAddNoteBack;
    @NonNull public final ImageView ivAddNoteIcon;
    @NonNull public final TextView tvAddNoteSave;
    @NonNull public final TextView tvAddNoteSelFlag;
    @NonNull public final TextView tvAddNoteTitle;

    /**
     * Both EditTexts come first because parameters are alphabetical, and etAddNoteContent precedes
     * etAddNoteTitle. Swapping two arguments of the same type would still compile but would fill
     * the wrong fields.
     */
    protected ActivityAddNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etAddNoteContent, EditText etAddNoteTitle, ImageView ivAddNoteBack,
            ImageView ivAddNoteIcon, TextView tvAddNoteSave, TextView tvAddNoteSelFlag,
            TextView tvAddNoteTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddNoteContent = etAddNoteContent;
        this.etAddNoteTitle = etAddNoteTitle;
        this.ivAddNoteBack = ivAddNoteBack;
        this.ivAddNoteIcon = ivAddNoteIcon;
        this.tvAddNoteSave = tvAddNoteSave;
        this.tvAddNoteSelFlag = tvAddNoteSelFlag;
        this.tvAddNoteTitle = tvAddNoteTitle;
    }
}
