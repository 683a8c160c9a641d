/*
 * Shows the notes of one class in a three-column grid and lets the user add, open, edit or delete
 * notes and rename or delete the class. The class comes from the static classBean, which must be
 * set before this screen starts; onResume reads it and calls getData to rebuild listShow from the
 * stored note list. Four dialogs are built once in initView. Every button in them is routed by
 * view id through onClickCallback. The long-press menu stores the chosen note's id in selId for
 * the later edit or delete, and each change is written back through SPUtil before the grid or
 * screen is refreshed.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.reflect.TypeToken;

import csbyx.yhsk.mkysa.R;

import flc.ast.BaseAc;
import flc.ast.adapter.NoteClass2Adapter;
import flc.ast.bean.Note;
import flc.ast.bean.NoteClass;
import flc.ast.databinding.ActivityNoteClassBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.SPUtil;

public class NoteClassActivity extends BaseAc<ActivityNoteClassBinding> implements OnItemLongClickListener {

    /**
     * The class whose notes are shown. It is set statically by whoever starts this screen and read
     * by onResume, getData and the rename and delete paths; renameTitle updates its name in place
     * after the stored list is rewritten.
     */
    public static NoteClass classBean;
    private Dialog myEditDialog;
    /**
     * Kept as a field because renameTitle reads the typed name after the rename dialog has already
     * been dismissed.
     */
    private EditText etDialogRenameText;
    private Dialog myRenameDialog;
    private Dialog myLongDialog;
    private NoteClass2Adapter class2Adapter;
    /**
     * Grid contents: this class's notes in reverse stored order, with the empty add tile at index
     * 0. It is also handed to the adapter, so long-press lookups by position read it directly.
     */
    private List<Note> listShow = new ArrayList<>();
    /**
     * Id of the note last long-pressed; the edit action and the delete confirmation both act on
     * this value.
     */
    private String selId="";
    private Dialog myDeleteDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_note_class;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.ivNoteClassBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The edit icon and every dialog button register this activity, so all their clicks land
        // in onClickCallback and are told apart by view id.
        mDataBinding.ivNoteClassEdit.setOnClickListener(this);
        mDataBinding.rvNoteClassList.setLayoutManager(new GridLayoutManager(mContext, 3));
        class2Adapter = new NoteClass2Adapter();
        mDataBinding.rvNoteClassList.setAdapter(class2Adapter);
        class2Adapter.setOnItemClickListener(this);
        class2Adapter.setOnItemLongClickListener(this);

        // Each dialog is built once here and then only shown and dismissed, never rebuilt.
        editDialog();
        renameDialog();
        longDialog();
        deleteDialog();
    }

    /**
     * Centered confirmation for deleting the long-pressed note; its confirm button leads to
     * deleteNote.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 80% of the screen width; on a 1080 px wide screen the dialog is 864 px wide.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);

        TextView tvDialogDeleteText = inflate.findViewById(R.id.tvDialogDeleteText);
        tvDialogDeleteText.setText(R.string.is_delete_flag);

        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.
                ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.
                ivDialogDeleteRight);

        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);

    }


    /**
     * Bottom menu for a long-pressed note with edit, delete and cancel entries.
     */
    private void longDialog() {
        myLongDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_long, null);
        myLongDialog.setContentView(inflate);
        Window window = myLongDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        // With bottom gravity, y lifts the dialog 80 px above the bottom edge of the screen.
        attributes.y = 80;
        window.setAttributes(attributes);

        TextView tvDialogLongEdit = inflate.findViewById(R.id.tvDialogLongEdit);
        TextView tvDialogLongDelete = inflate.findViewById(R.id.tvDialogLongDelete);
        TextView tvDialogLongCancel = inflate.findViewById(R.id.tvDialogLongCancel);

        tvDialogLongEdit.setOnClickListener(this);
        tvDialogLongDelete.setOnClickListener(this);
        tvDialogLongCancel.setOnClickListener(this);

    }

    /**
     * Bottom menu for the class itself, opened by the edit icon, with rename, delete and cancel
     * entries.
     */
    private void editDialog() {
        myEditDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null);
        myEditDialog.setContentView(inflate);
        Window window = myEditDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        attributes.y = 80;
        window.setAttributes(attributes);

        TextView tvDialogEditRename = inflate.findViewById(R.id.tvDialogEditRename);
        TextView tvDialogEditDelete = inflate.findViewById(R.id.tvDialogEditDelete);
        TextView tvDialogEditCancel = inflate.findViewById(R.id.tvDialogEditCancel);

        tvDialogEditRename.setOnClickListener(this);
        tvDialogEditDelete.setOnClickListener(this);
        tvDialogEditCancel.setOnClickListener(this);
    }

    /**
     * Centered name input; its confirm button calls renameTitle.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(attributes);

        ImageView ivDialogRenameCancel = inflate.findViewById(R.id.
                ivDialogRenameCancel);
        ImageView ivDialogRenameRight = inflate.findViewById(R.id.
                ivDialogRenameRight);
        etDialogRenameText = inflate.findViewById(R.id.etDialogRenameText);

        ivDialogRenameCancel.setOnClickListener(this);
        ivDialogRenameRight.setOnClickListener(this);

    }

    @Override
    public void onClickCallback(View v) {
        // Dialogs chain here: the edit menu leads to the rename dialog or to deleteClass, and the
        // long menu leads to the edit page or to the delete confirmation and then deleteNote.
        switch (v.getId()) {
            case R.id.ivNoteClassEdit:
                // listShow always holds the add tile, so a size of 1 means the class has no notes,
                // and then the class menu does not open.
                if (listShow.size()==1)return;
                myEditDialog.show();
                break;
            case R.id.tvDialogEditRename:
                myEditDialog.dismiss();
                // Prefills the input with the current class name.
                etDialogRenameText.setText(classBean.name);
                myRenameDialog.show();
                break;
            case R.id.ivDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogRenameRight:
                myRenameDialog.dismiss();
                renameTitle();
                break;
            case R.id.tvDialogEditCancel:
                myEditDialog.dismiss();
                break;

            case R.id.tvDialogEditDelete:
                myEditDialog.dismiss();
                deleteClass();
                break;
            case R.id.tvDialogLongEdit:
                myLongDialog.dismiss();
                // AddNoteActivity reads these static fields, so they must be set before it is
                // started.
                AddNoteActivity.isEdit = true;
                AddNoteActivity.editId =selId;
                startActivity(AddNoteActivity.class);
                break;
            case R.id.tvDialogLongDelete:
                myLongDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.tvDialogLongCancel:
                myLongDialog.dismiss();
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteNote();
                break;
        }
    }

    /**
     * Reads the stored notes, drops the entries whose id equals selId and writes the list back.
     * After 500 ms it hides the progress dialog and rebuilds the grid. If nothing is stored,
     * nothing is written.
     */
    private void deleteNote() {
        showDialog(getString(R.string.delete_ing));
        List<Note> list = SPUtil.getObject(mContext, new TypeToken<List<Note>>() {
        }.getType());
        if (list!=null&&list.size()>0){
            for (int i=0;i<list.size();i++){
                if (list.get(i).id.equals(selId)){
                    list.remove(i);
                }
            }
            SPUtil.putObject(mContext,list,new TypeToken<List<Note>>() {
            }.getType());

            // A Handler created on the main thread posts to its looper, so the grid refresh in run
            // happens on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    getData();
                }
            },500);
        }

    }

    private void deleteClass() {
        // Class ids 1 and 2 are built in and cannot be deleted
        if (classBean.id==1||classBean.id==2){
            ToastUtils.showShort(R.string.class_no_delete);
            return;
        }
        // Removal goes by class name, not id. After writing the list back, the screen closes 500
        // ms later, since the class it shows is gone.
        showDialog(getString(R.string.delete_ing));
        List<NoteClass> list = SPUtil.getObject(mContext, new TypeToken<List<NoteClass>>() {
        }.getType());
        if (list!=null&&list.size()>0){
            // Steps back after a removal, so adjacent duplicates of the name are all removed.
            for (int i=0;i<list.size();i++){
                NoteClass bean = list.get(i);
                if (bean.name.equals(classBean.name)){
                    list.remove(i--);
                }
            }
            SPUtil.putObject(mContext,list,new TypeToken<List<NoteClass>>() {
            }.getType());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    finish();
                }
            },500);
        }
    }

    /**
     * Renames every stored class whose name equals the current one; notes link to classes by
     * id, so they stay attached.
     */
    private void renameTitle() {
        String title = etDialogRenameText.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(R.string.please_sel_title);
            return;
        }
        // The list is written back before the delay; the title view and classBean.name change only
        // when the Runnable runs.
        showDialog(getString(R.string.rename_ing));
        List<NoteClass> list = SPUtil.getObject(mContext, new TypeToken<List<NoteClass>>() {
        }.getType());
        if (list!=null&&list.size()>0){
            for (NoteClass bean : list) {
                if (bean.name.equals(classBean.name)){
                    bean.name=title;
                }
            }
            SPUtil.putObject(mContext,list,new TypeToken<List<NoteClass>>() {
            }.getType());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    mDataBinding.tvNoteClassTitle.setText(title);
                    // Updating the shared bean means later renames and deletes match the new name,
                    // and onResume shows it.
                    classBean.name = title;
                }
            },500);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Position 0 is the add tile. It opens AddNoteActivity in create mode, with this class's
        // id as the flag so the new note joins this class. Any other position opens that note in
        // LookNoteActivity.
        if (position ==0 ){
            AddNoteActivity.isEdit=false;
            AddNoteActivity.classFlag=classBean.id;
            startActivity(AddNoteActivity.class);
        }else {
            LookNoteActivity.noteId=class2Adapter.getItem(position).id;
            startActivity(LookNoteActivity.class);
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The add-note tile at position 0 has no real id, so long presses on it are ignored.
        // A note's long press is consumed, so the same press does not also open the note; the
        // tile's returns false and passes on to the normal click handling.
        if (position!=0){
            selId = listShow.get(position).id;
            myLongDialog.show();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a class there is nothing to filter by, so the title and grid stay empty.
        if (classBean==null)return;
        mDataBinding.tvNoteClassTitle.setText(classBean.name);
        // Runs on every resume, so notes added or edited in AddNoteActivity appear on return.
        getData();
    }

    private void getData() {
        // Cleared first because the same list object is reused and handed to the adapter on each
        // load.
        listShow.clear();
        List<Note> list = SPUtil.getObject(mContext, new TypeToken<List<Note>>() {
        }.getType());
        if (list!=null&&list.size()>0){
            for (Note bean : list) {
                // Notes belong to a class by flag number, not by class name.
                if (bean.flag==classBean.id){
                    listShow.add(bean);
                }
            }
        }
        // Empty entry that ends up first after reversing; position 0 opens the add-note page
        listShow.add(new Note("","","","","",0));
        // Example: stored notes A, B and C of this class give [A, B, C, tile], which reverses to
        // [tile, C, B, A]. The tile lands at position 0 and later-stored notes come first.
        Collections.reverse(listShow);
        class2Adapter.setList(listShow);
    }
}
