/*
 * Runs the note home page: a horizontal list of note classes and a vertical list of at most five
 * notes. Both are read from SPUtil storage by list type on every onResume, so edits made in the
 * activities it launches show up on return. An add-class dialog is built once in initView and
 * reused. Its buttons, like the page's own buttons, route by view id to onClickCallback. Data
 * reaches the launched activities through static fields that are set just before each
 * startActivity.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import csbyx.yhsk.mkysa.R;

import flc.ast.activity.AddNoteActivity;
import flc.ast.activity.LookNoteActivity;
import flc.ast.activity.NoteClassActivity;
import flc.ast.activity.NoteMoreActivity;
import flc.ast.activity.SearchNoteActivity;
import flc.ast.adapter.NoteAdapter;
import flc.ast.adapter.NoteClassAdapter;
import flc.ast.bean.Note;
import flc.ast.bean.NoteClass;
import flc.ast.databinding.FragmentNoteBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;

public class NoteFragment extends BaseNoModelFragment<FragmentNoteBinding> {

    private NoteClassAdapter classAdapter;
    private NoteAdapter noteAdapter;
    /**
     * Created once in addClassDialog during initView and reused for every show. etDialogRenameText
     * belongs to it.
     */
    private Dialog myAddClassDialog;
    private EditText etDialogRenameText;

    /**
     * Shows a progress dialog, reloads the stored class list and rejects a name already present
     * (exact, case-sensitive match). The new class is only appended when a stored non-empty list
     * exists. getNoteClassData seeds such a list on every onResume.
     */
    private void addClass(String name) {
        showDialog(getString(R.string.add_class_ing));
        List<NoteClass> noteClassList = SPUtil.getObject(mContext, new TypeToken<List<NoteClass>>() {
        }.getType());
        if (noteClassList != null && noteClassList.size() > 0) {
            if (isHave(noteClassList, name)) {
                dismissDialog();
                ToastUtils.showShort(R.string.class_name_is_have);
                return;
            }
            // The new id is one more than the last element's id, not the largest. For example,
            // stored ids [1, 2] give 3. This relies on the list staying in ascending id order.
            noteClassList.add(new NoteClass(noteClassList.get(noteClassList.size() - 1).id + 1, name));
            SPUtil.putObject(mContext, noteClassList, new TypeToken<List<NoteClass>>() {
            }.getType());
        }
        // The Handler is bound to the calling thread's looper. After 500 ms it hides the progress
        // dialog and reloads the class list from storage, in both the added and the not-added
        // case.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                getNoteClassData();
            }
        }, 500);
    }

    private void addClassDialog() {
        myAddClassDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myAddClassDialog.setContentView(inflate);
        Window window = myAddClassDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 90% of the screen width. On a 1080-pixel-wide screen: 1080 × 0.9 = 972.0,
        // cast to 972.
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(attributes);

        TextView tvDialogRenameTitle = inflate.findViewById(R.id.tvDialogRenameTitle);
        // Reuses the rename dialog layout but swaps in the add title.
        tvDialogRenameTitle.setText(R.string.add_flag_title);

        ImageView ivDialogRenameCancel = inflate.findViewById(R.id.ivDialogRenameCancel);
        ImageView ivDialogRenameRight = inflate.findViewById(R.id.ivDialogRenameRight);
        etDialogRenameText = inflate.findViewById(R.id.etDialogRenameText);

        // Both buttons use the fragment as listener, so their clicks are handled in
        // onClickCallback by id.
        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);
    }

    /**
     * When nothing is stored, this seeds two default classes with ids 1 and 2, saves them and
     * shows them. That guarantees a non-empty list for addClass and its last-id rule.
     */
    private void getNoteClassData() {
        List<NoteClass> noteClassList = SPUtil.getObject(mContext, new TypeToken<List<NoteClass>>() {
        }.getType());
        if (noteClassList != null && noteClassList.size() > 0) {
            classAdapter.setList(noteClassList);
        } else {
            List<NoteClass> saveList = new ArrayList<>();
            saveList.add(new NoteClass(1, getString(R.string.def_note_class1)));
            saveList.add(new NoteClass(2, getString(R.string.def_note_class2)));
            SPUtil.putObject(mContext, saveList, new TypeToken<List<NoteClass>>() {
            }.getType());
            classAdapter.setList(saveList);
        }
    }

    /**
     * Only the first five stored notes are shown, in stored order. With 8 stored, min(5, 8) = 5
     * are shown; with 3 stored, all 3 are. An empty or missing list hides the RecyclerView and
     * shows the empty-state layout instead.
     */
    private void getNoteData() {
        List<Note> noteList = SPUtil.getObject(mContext, new TypeToken<List<Note>>() {
        }.getType());
        if (noteList != null && noteList.size() > 0) {
            List<Note> list = new ArrayList<>();
            int tempCount = Math.min(5, noteList.size());
            for (int i = 0; i < tempCount; i++) {
                list.add(noteList.get(i));
            }
            noteAdapter.setList(list);
            mDataBinding.rvNoteList.setVisibility(View.VISIBLE);
            mDataBinding.llNoteNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvNoteList.setVisibility(View.GONE);
            mDataBinding.llNoteNoData.setVisibility(View.VISIBLE);
        }
    }

    private boolean isHave(List<NoteClass> classBeanList, String name) {
        for (NoteClass classBean : classBeanList) {
            // Compares with equals, so "Work" and "work" count as different classes.
            if (classBean.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initView() {
        mDataBinding.tvNoteAddNote.setOnClickListener(this);
        mDataBinding.ivNoteSearch.setOnClickListener(this);
        mDataBinding.ivNoteAddClass.setOnClickListener(this);
        mDataBinding.ivNoteAddNote.setOnClickListener(this);
        mDataBinding.ivNoteMore.setOnClickListener(this);

        mDataBinding.rvNoteClassList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        classAdapter = new NoteClassAdapter();
        mDataBinding.rvNoteClassList.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);

        mDataBinding.rvNoteList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        noteAdapter = new NoteAdapter();
        mDataBinding.rvNoteList.setAdapter(noteAdapter);
        // Registers the two child views so their taps are delivered separately from whole-item
        // taps. For noteAdapter, onItemClickCallback acts only when the clicked view has one of
        // these ids.
        noteAdapter.addChildClickViewIds(R.id.llNoteItemLook, R.id.ivNoteItemEdit);
        noteAdapter.setOnItemClickListener(this);
        noteAdapter.setOnItemChildClickListener(this);

        // Builds the dialog here so it exists before any click can call show or dismiss.
        addClassDialog();
    }

    @Override
    public void initData() {
    }

    /**
     * Both lists are reloaded on each resume rather than in initData, so storage changes made
     * elsewhere are picked up.
     */
    @Override
    public void onResume() {
        super.onResume();
        getNoteClassData();
        getNoteData();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivNoteAddClass) {
            myAddClassDialog.show();
        } else if (id == R.id.ivNoteAddNote || id == R.id.tvNoteAddNote) {
            // isEdit and classFlag are reset because the statics still hold whatever the last edit
            // launch left there.
            AddNoteActivity.isEdit = false;
            AddNoteActivity.classFlag = 0;
            startActivity(AddNoteActivity.class);
        } else if (id == R.id.ivNoteMore) {
            startActivity(NoteMoreActivity.class);
        } else if (id == R.id.ivNoteSearch) {
            // The search text is copied as-is, and may be empty, into the static read by the
            // search activity.
            SearchNoteActivity.searchText = mDataBinding.etNoteSearch.getText().toString();
            startActivity(SearchNoteActivity.class);
        } else if (id == R.id.ivDialogRenameCancel) {
            myAddClassDialog.dismiss();
        } else if (id == R.id.ivDialogRenameRight) {
            String className = etDialogRenameText.getText().toString();
            // An empty name keeps the dialog open with a toast. A whitespace-only name passes,
            // because isEmpty only checks length.
            if (TextUtils.isEmpty(className)) {
                ToastUtils.showShort(R.string.please_input_name);
                return;
            }
            // The input dialog is dismissed before addClass opens its progress dialog, so the two
            // never overlap.
            myAddClassDialog.dismiss();
            addClass(className);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Adapters are told apart by identity, since both report to this single callback.
        if (adapter == classAdapter) {
            NoteClassActivity.classBean = classAdapter.getItem(position);
            startActivity(NoteClassActivity.class);
        } else if (adapter == noteAdapter) {
            int id = view.getId();
            if (id == R.id.llNoteItemLook) {
                // Passes the note's id rather than the position, because the list only holds a
                // prefix of the stored notes.
                LookNoteActivity.noteId = noteAdapter.getItem(position).id;
                startActivity(LookNoteActivity.class);
            } else if (id == R.id.ivNoteItemEdit) {
                AddNoteActivity.isEdit = true;
                // Editing sets isEdit and the note id together, so the add activity can tell an
                // edit from a new note.
                AddNoteActivity.editId = noteAdapter.getItem(position).id;
                startActivity(AddNoteActivity.class);
            }
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_note;
    }
}
