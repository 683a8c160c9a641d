/*
 * Creates or edits a note and stores all notes as one List<Note> object through SPUtil. Callers
 * set the static isEdit, editId and classFlag before launch. classFlag picks a note class by its
 * 1-based position in the stored NoteClass list, and 0 means none is chosen. selClassDialog fills
 * listClass from the stored classes, and initData in edit mode indexes that list, so the dialog
 * must be built first. The icon comes from the image picker after a permission grant. Saving
 * checks the fields, writes the list and closes after a half-second progress dialog.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.google.gson.reflect.TypeToken;

import csbyx.yhsk.mkysa.R;

import flc.ast.BaseAc;
import flc.ast.bean.Note;
import flc.ast.bean.NoteClass;
import flc.ast.databinding.ActivityAddNoteBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AddNoteActivity extends BaseAc<ActivityAddNoteBinding> {
    /**
     * Bottom dialog holding the class wheel, built once in selClassDialog and shown by tapping the
     * class label.
     */
    private Dialog mySelClassDialog;

    public static boolean isEdit;

    /**
     * Id of the note to edit; note ids are time strings, so matching uses equals.
     */
    public static String editId = "";//编辑记录
    /**
     * Starts as null, which TextUtils.isEmpty treats the same as an empty path when saving.
     */
    private String iconPath;

    /**
     * 0 means no class; otherwise it is the wheel position plus one. Being static, a value set by
     * a caller or an earlier screen stays within the process.
     */
    public static int classFlag;//分类标记
    private WheelView wheelView;
    /**
     * Class names in stored order; each position equals classFlag minus one.
     */
    private List<String> listClass = new ArrayList<>();
    @Override
    public int onCreate() {
        return R.layout.activity_add_note;
    }

    @Override
    public void initView() {
        mDataBinding.ivAddNoteBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvAddNoteSave.setOnClickListener(this);
        mDataBinding.ivAddNoteIcon.setOnClickListener(this);
        mDataBinding.tvAddNoteSelFlag.setOnClickListener(this);
        selClassDialog();
    }

    @Override
    public void initData() {
        if (isEdit) {
            List<Note> noteList = SPUtil.getObject(mContext, new TypeToken<List<Note>>() {
            }.getType());
            if (noteList != null && noteList.size() > 0) {
                for (Note note : noteList) {
                    // A note with a matching id fills the form, and its flag becomes a wheel label
                    // through listClass.get(flag - 1), which needs listClass filled and a flag of
                    // at least 1.
                    if (note.id.equals(editId)) {
                        mDataBinding.etAddNoteTitle.setText(note.title);
                        mDataBinding.etAddNoteContent.setText(note.content);
                        iconPath = note.iconPath;
                        Glide.with(this).load(note.iconPath).into(mDataBinding.ivAddNoteIcon);
                        classFlag = note.flag;
                        mDataBinding.tvAddNoteSelFlag.setText(listClass.get(classFlag -1));
                    }
                }
            }
            mDataBinding.tvAddNoteTitle.setText(R.string.edit_note);
        } else {
            // A new note with no preset class returns before the add_note title is set.
            if (classFlag == 0)
                return;
            List<NoteClass> classList = SPUtil.getObject(mContext, new TypeToken<List<NoteClass>>() {
            }.getType());
            if (classList != null && classList.size() > 0) {
                for (NoteClass classBean : classList) {
                    // Here the preset flag is compared with NoteClass.id to find the label; if no
                    // id matches, the label keeps its layout text.
                    if (classBean.id == classFlag) {
                        mDataBinding.tvAddNoteSelFlag.setText(classBean.name);
                    }
                }
            }

            mDataBinding.tvAddNoteTitle.setText(R.string.add_note);
        }
    }

    private void selClassDialog() {
        mySelClassDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_class, null);
        //将布局设置给Dialog
        mySelClassDialog.setContentView(view);
        Window window = mySelClassDialog.getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //设置dialog的宽度为当前手机屏幕的宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width, placed at the bottom by the gravity set above.
        lp.width = dm.widthPixels;
        window.setAttributes(lp);

        TextView tvDialogSelClassCancel = view.findViewById(R.id.tvDialogSelClassCancel);
        TextView tvDialogSelClassRight = view.findViewById(R.id.tvDialogSelClassRight);

        wheelView = view.findViewById(R.id.wheel_view1);
        tvDialogSelClassCancel.setOnClickListener(this);
        tvDialogSelClassRight.setOnClickListener(this);


        //滚轮的分割线颜色
        wheelView.setDividerColor(Color.parseColor("#EEF3FD"));
        //设置选中字体的颜色
        wheelView.setTextColorCenter(Color.parseColor("#353535"));
        //设置item的字体间距
        wheelView.setLineSpacingMultiplier(2.5f);
        //设置分割线的形状
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        //设置默认加载的item下标
        wheelView.setCurrentItem(0);
        //设置可见item数量
        wheelView.setItemsVisibleCount(3);
        //设置是否支持循环滚动
        wheelView.setCyclic(false);

        // Cleared first so the names are not added twice if the dialog is built again.
        listClass.clear();
        //加载分类分组
        List<NoteClass> classList = SPUtil.getObject(mContext, new TypeToken<List<NoteClass>>() {
        }.getType());
        if (classList != null && classList.size() > 0) {
            for (NoteClass noteClass : classList) {
                listClass.add(noteClass.name);
            }

            // With no stored classes, the wheel has no adapter, and confirming picks nothing.
            if (listClass.size() > 0) {
                wheelView.setAdapter(new ArrayWheelAdapter<>(listClass));
            }
        }
    }

    private void getPermission() {
        // The picker opens only once the media permission is granted; a denial only shows a toast.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean goAppSetting) {
                        ToastUtils.showShort(R.string.no_permission);
                    }

                    @Override
                    public void onGranted() {
                        IntentUtil.pickImage(AddNoteActivity.this, 1001);
                    }
                }).request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick with request code 1001 replaces iconPath; a path that can't be
        // resolved leaves it empty, and saving then asks for an icon again.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            iconPath = getImagePath(data);
            Glide.with(this).load(iconPath).into(mDataBinding.ivAddNoteIcon);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvAddNoteSelFlag:
                mySelClassDialog.show();
                break;

            case R.id.ivAddNoteIcon:
                getPermission();
                break;

            case R.id.tvDialogSelClassCancel:
                mySelClassDialog.dismiss();
                break;

            case R.id.tvDialogSelClassRight:
                mySelClassDialog.dismiss();
                // With no classes, the confirm button only closes the dialog, and classFlag keeps
                // its previous value.
                if (listClass.isEmpty()) break;
                // Wheel index 0 becomes flag 1; for example, the third entry (index 2) gives 3,
                // which keeps 0 free to mean no class.
                classFlag = wheelView.getCurrentItem() + 1;
                mDataBinding.tvAddNoteSelFlag.setText(listClass.get(wheelView.getCurrentItem()));
                break;

            case R.id.tvAddNoteSave:
                saveNote();
                break;
        }
    }

    private void saveNote() {
        String title = mDataBinding.etAddNoteTitle.getText().toString();
        String content = mDataBinding.etAddNoteContent.getText().toString();
        // The checks run in the order icon, title, class, content; the first one that fails shows
        // its toast and stops the save.
        if (TextUtils.isEmpty(iconPath)) {
            ToastUtils.showShort(R.string.please_sel_icon);
            return;
        }

        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(R.string.please_sel_title);
            return;
        }

        if (classFlag == 0) {
            ToastUtils.showShort(R.string.please_sel_flag);
            return;
        }

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.please_input_content);
            return;
        }
        showDialog(getString(R.string.save_note_ing));
        // The id is the current time to the second, so two notes saved within the same second
        // share an id. The date uses yyyy/M/d without zero padding, so a single-digit month stays
        // one digit.
        List<Note> newNoteList = new ArrayList<>();
        //以当前时间作为记录id
        newNoteList.add(new Note(TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")), iconPath, title, content, TimeUtils.getNowString(new SimpleDateFormat("yyyy/M/d")), classFlag));

        List<Note> dataNoteList = SPUtil.getObject(mContext, new TypeToken<List<Note>>() {
        }.getType());
        if (dataNoteList != null && dataNoteList.size() > 0) {
            // Editing rewrites every note whose id equals editId in place and refreshes its date;
            // in this branch newNoteList is not stored.
            if (isEdit) {
                for (Note note : dataNoteList) {
                    if (note.id.equals(editId)) {
                        note.iconPath = iconPath;
                        note.title = title;
                        note.content = content;
                        note.date = TimeUtils.getNowString(new SimpleDateFormat("yyyy/M/d"));
                        note.flag = classFlag;
                    }
                }
            } else {
                dataNoteList.addAll(newNoteList);
            }
            SPUtil.putObject(mContext, dataNoteList, new TypeToken<List<Note>>() {
            }.getType());
        } else {
            // With nothing stored, the list is written with only the new note, whatever isEdit
            // says.
            SPUtil.putObject(mContext, newNoteList, new TypeToken<List<Note>>() {
            }.getType());
        }

        // The progress dialog stays up for 500 ms before the screen closes; no result is sent back
        // to the caller.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                finish();
            }
        }, 500);
    }

    /**
     * Resolves the picked content Uri to a file path through the MediaStore DATA column. Returns
     * "" when no Intent came back or the provider gives no path.
     */
    private String getImagePath(Intent data) {
        String imagePath = "";
        if (data != null) {
            //获取返回的路径
            Uri chosenImageUri = data.getData();
            //这个只要解析图片就直接这么写
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Asks only for the DATA column of the picked Uri; a null cursor leaves the empty
            // default.
            Cursor cursor = getContentResolver().query(chosenImageUri, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // moveToFirst fails on an empty result, and getColumnIndex gives -1 when the
                    // column is absent; either case keeps the empty default.
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        imagePath = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return imagePath;
    }
}
