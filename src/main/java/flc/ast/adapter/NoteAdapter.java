/*
 * Lists Notes in item_note rows with cover, title and date string.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csbyx.yhsk.mkysa.R;

import flc.ast.bean.Note;

public class NoteAdapter extends BaseQuickAdapter<Note, BaseViewHolder> {

    public NoteAdapter() {
        super(R.layout.item_note);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Note item) {
        // Notes without an iconPath fall back to ic_cover; the date is shown exactly as stored.
        Bind.item(holder, item.iconPath, R.drawable.ic_cover, item.title).setText(R.id.tvItemDate, item.date);
    }
}
