/*
 * Filters stored notes by their content text and lets the user open or edit a match. The query
 * lives in the static searchText, so a caller can set it before launch and initData searches at
 * once when it is non-empty. The search button replaces it from the input box. searchData rebuilds
 * listShow, hands it to NoteAdapter and toggles between the list and the no-data image. Row taps
 * go to LookNoteActivity or to AddNoteActivity in edit mode.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import csbyx.yhsk.mkysa.R;

import flc.ast.BaseAc;
import flc.ast.adapter.NoteAdapter;
import flc.ast.bean.Note;
import flc.ast.databinding.ActivitySearchNoteBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

public class SearchNoteActivity extends BaseAc<ActivitySearchNoteBinding> {
    private List<Note> listShow = new ArrayList<>();
    /**
     * Static, so the last query survives after this screen closes and is rerun on the next launch
     * unless reset.
     */
    public static String searchText = "";
    private NoteAdapter noteAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_search_note;
    }

    @Override
    public void initData() {
        // An empty query skips the store and shows only the no-data image.
        if (TextUtils.isEmpty(searchText)) {
            mDataBinding.rvSearchNoteList.setVisibility(View.GONE);
            mDataBinding.ivSearchNoteNoData.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.etSearchNoteText.setText(searchText);
            searchData();
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivSearchNoteBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivSearchNote.setOnClickListener(this);
        mDataBinding.rvSearchNoteList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        noteAdapter = new NoteAdapter();
        mDataBinding.rvSearchNoteList.setAdapter(noteAdapter);
        noteAdapter.addChildClickViewIds(R.id.llNoteItemLook, R.id.ivNoteItemEdit);
        noteAdapter.setOnItemClickListener(this);
        noteAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSearchNote) {
            // Saved before validation, so an empty input also clears the kept query.
            searchText = mDataBinding.etSearchNoteText.getText().toString();
            if (TextUtils.isEmpty(searchText)) {
                ToastUtils.showShort(R.string.search_hint);
                return;
            }else {
                searchData();
            }
        }
    }

    /**
     * Matches on note content, not title, as a case-sensitive substring; for example, "milk"
     * matches "buy milk" but not "Milk".
     */
    private void searchData() {
        listShow.clear();
        List<Note> list = SPUtil.getObject(mContext, new TypeToken<List<Note>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (Note bean : list) {
                if (bean.content.contains(searchText)) {
                    listShow.add(bean);
                }
            }
        }
        // With no matches the adapter keeps its previous items, but the list is hidden.
        if (listShow.size() != 0) {
            noteAdapter.setList(listShow);
            mDataBinding.rvSearchNoteList.setVisibility(View.VISIBLE);
            mDataBinding.ivSearchNoteNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvSearchNoteList.setVisibility(View.GONE);
            mDataBinding.ivSearchNoteNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.llNoteItemLook:
                LookNoteActivity.noteId = noteAdapter.getItem(position).id;
                startActivity(LookNoteActivity.class);
                break;
            case R.id.ivNoteItemEdit:
                // AddNoteActivity reads these static fields on start, so they are set first.
                AddNoteActivity.isEdit = true;
                AddNoteActivity.editId = noteAdapter.getItem(position).id;
                startActivity(AddNoteActivity.class);
                break;
        }
    }
}
