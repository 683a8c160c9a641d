/*
 * Shows one stored note, chosen by the static noteId, and offers edit or delete through a bottom
 * action dialog opened from the edit button. Edit hands noteId to AddNoteActivity through its
 * static fields. The note is read again on every resume, so changes made there appear on return.
 * Delete needs a second, centered confirmation; it then removes the note from the list stored
 * through SPUtil, writes the list back and closes the screen after 500 ms.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import csbyx.yhsk.mkysa.R;

import flc.ast.BaseAc;
import flc.ast.bean.Note;
import flc.ast.databinding.ActivityLookNoteBinding;

import java.util.List;

import stark.common.basic.utils.SPUtil;

public class LookNoteActivity extends BaseAc<ActivityLookNoteBinding> {
    /**
     * Set by the caller before launch, and read by the load, edit and delete paths.
     */
    public static String noteId = "";
    private Dialog myLongDialog;
    private Dialog myDeleteDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_look_note;
    }

    @Override
    public void initView() {
        mDataBinding.ivLookNoteBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The edit button opens the action menu rather than the editor.
        mDataBinding.tvLookNoteEdit.setOnClickListener(this);
        longDialog();
        deleteDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvLookNoteEdit:
                myLongDialog.show();
                break;
            case R.id.tvDialogLongEdit:
                myLongDialog.dismiss();
                // AddNoteActivity reads these static fields, so they are set before it starts.
                AddNoteActivity.isEdit = true;
                AddNoteActivity.editId = noteId;
                startActivity(AddNoteActivity.class);
                break;
            case R.id.tvDialogLongCancel:
                myLongDialog.dismiss();
                break;
            case R.id.tvDialogLongDelete:
                // Nothing is deleted here; the confirm button calls deleteNote.
                myLongDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                //删除
                deleteNote();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no id nothing is loaded, and the title and content keep their layout text.
        if (TextUtils.isEmpty(noteId)) return;
        getData();
    }

    /**
     * Scans the whole stored list. If no note matches, the views are left unchanged; if several
     * share the id, the last one's text is shown.
     */
    private void getData() {
        List<Note> notes = SPUtil.getObject(mContext, new TypeToken<List<Note>>() {
        }.getType());
        if (notes != null && notes.size() > 0) {
            for (Note note : notes) {
                if (note.id.equals(noteId)) {
                    mDataBinding.tvLookNoteTitle.setText(note.title);
                    mDataBinding.tvLookNoteContent.setText(note.content);
                }
            }
        }
    }

    /**
     * Builds the same bottom action menu as the book class screen: 90% of the screen width and 80
     * px above the bottom edge.
     */
    private void longDialog() {
        myLongDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_long, null);
        myLongDialog.setContentView(inflate);
        Window window = myLongDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = this.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        p.y = 80;
        window.setAttributes(p); // 设置生效

        TextView tvDialogLongEdit = inflate.findViewById(R.id.tvDialogLongEdit);
        TextView tvDialogLongDelete = inflate.findViewById(R.id.tvDialogLongDelete);
        TextView tvDialogLongCancel = inflate.findViewById(R.id.tvDialogLongCancel);
        tvDialogLongEdit.setOnClickListener(this);
        tvDialogLongDelete.setOnClickListener(this);
        tvDialogLongCancel.setOnClickListener(this);
    }

    /**
     * Builds the centered confirmation at 80% of the screen width, for example 864 px on a 1080 px
     * wide screen.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = this.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p); // 设置生效

        TextView tvDialogDeleteText = inflate.findViewById(R.id.tvDialogDeleteText);
        // Sets the delete prompt text; the book screen keeps the layout's default.
        tvDialogDeleteText.setText(R.string.is_delete_note);
        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * Removes notes whose id equals noteId from the full stored list and writes the list back.
     * After 500 ms the progress dialog is dismissed and the screen closes, rather than reloading,
     * since the shown note is gone.
     */
    private void deleteNote() {
        showDialog(getString(R.string.delete_ing));
        List<Note> notes = SPUtil.getObject(mContext, new TypeToken<List<Note>>() {
        }.getType());
        if (notes != null && notes.size() > 0) {
            for (int i = 0; i < notes.size(); i++) {
                if (notes.get(i).id.equals(noteId)) {
                    notes.remove(i);
                }
            }
            SPUtil.putObject(mContext, notes, new TypeToken<List<Note>>() {
            }.getType());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    finish();
                }
            }, 500);
        }
    }
}
