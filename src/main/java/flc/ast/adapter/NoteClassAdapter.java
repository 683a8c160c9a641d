/*
 * Lists NoteClass entries in item_note_class rows by name alone, with no image binding.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csbyx.yhsk.mkysa.R;

import flc.ast.bean.NoteClass;

public class NoteClassAdapter extends BaseQuickAdapter<NoteClass, BaseViewHolder> {

    public NoteClassAdapter() {
        super(R.layout.item_note_class);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NoteClass item) {
        // No image is bound here, only the name text.
        holder.setText(R.id.tvItemName, item.name);
    }
}
