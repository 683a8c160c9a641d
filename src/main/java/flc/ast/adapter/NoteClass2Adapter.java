/*
 * Shows Notes in item_note_class2 cells; a Note with an empty id is drawn as an add cell.
 */
package flc.ast.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csbyx.yhsk.mkysa.R;

import flc.ast.bean.Note;

public class NoteClass2Adapter extends BaseQuickAdapter<Note, BaseViewHolder> {

    public NoteClass2Adapter() {
        super(R.layout.item_note_class2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Note item) {
        // A null icon clears any earlier Glide load on the reused view and shows ic_add with the
        // add_note text.
        if (TextUtils.isEmpty(item.id)) {
            Bind.item(holder, null, R.drawable.ic_add, getContext().getString(R.string.add_note));
        } else {
            Bind.item(holder, item.iconPath, R.drawable.ic_cover, item.title);
        }
    }
}
