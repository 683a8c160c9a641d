/*
 * Lists every stored note vertically, or shows a no-data image when none are stored. Each row's
 * look area opens LookNoteActivity and its edit icon opens AddNoteActivity in edit mode. Both are
 * started after setting that activity's static fields, which it reads on start.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import csbyx.yhsk.mkysa.R;

import flc.ast.BaseAc;
import flc.ast.adapter.NoteAdapter;
import flc.ast.bean.Note;
import flc.ast.databinding.ActivityNoteMoreBinding;

import java.util.List;

import stark.common.basic.utils.SPUtil;

public class NoteMoreActivity extends BaseAc<ActivityNoteMoreBinding> {

    private NoteAdapter noteAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_note_more;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so edits made in AddNoteActivity appear on return.
        getNoteData();
    }

    @Override
    public void initView() {
        mDataBinding.ivNoteMoreBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvNoteMoreList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        noteAdapter = new NoteAdapter();
        mDataBinding.rvNoteMoreList.setAdapter(noteAdapter);
        // The switch in onItemClickCallback acts only on these two child ids; a tap elsewhere in a
        // row matches no case and does nothing.
        noteAdapter.addChildClickViewIds(R.id.llNoteItemLook, R.id.ivNoteItemEdit);
        noteAdapter.setOnItemClickListener(this);
        noteAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()){
            case  R.id.llNoteItemLook:
                LookNoteActivity.noteId=noteAdapter.getItem(position).id;
                startActivity(LookNoteActivity.class);
                break;
            case R.id.ivNoteItemEdit:
                // Edit mode plus the note id tells AddNoteActivity which stored note to load.
                AddNoteActivity.isEdit=true;
                AddNoteActivity.editId=noteAdapter.getItem(position).id;
                startActivity(AddNoteActivity.class);
                break;
        }
    }

    /**
     * Shows the stored list in stored order, with no filtering. A null or empty store hides the
     * list and shows the no-data image; the adapter then keeps whatever it last held, but it stays
     * hidden.
     */
    private void getNoteData() {
        List<Note> list = SPUtil.getObject(mContext, new TypeToken<List<Note>>() {
        }.getType());
        if (list!=null&&list.size()>0){
            noteAdapter.setList(list);
            mDataBinding.rvNoteMoreList.setVisibility(View.VISIBLE);
            mDataBinding.ivNoteMoreNoData.setVisibility(View.GONE);
        }else {
            mDataBinding.rvNoteMoreList.setVisibility(View.GONE);
            mDataBinding.ivNoteMoreNoData.setVisibility(View.VISIBLE);
        }
    }
}
