/*
 * Creates or edits a book class and stores the whole class list as one object through SPUtil,
 * under the List<BookClass> type. The caller sets the static isEdit flag before starting the
 * screen, and for editing it also sets classBean. initData then fills in the icon and name and
 * shows the delete button. The icon comes from the system image picker after a permission grant,
 * and request code 1001 links the pick to onActivityResult. Saving checks the input, rewrites the
 * stored list and closes after a half-second progress dialog. Deleting removes the class and opens
 * HomeActivity.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import csbyx.yhsk.mkysa.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.bean.BookClass;
import flc.ast.databinding.ActivityAddBookClassBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AddBookClassActivity extends BaseAc<ActivityAddBookClassBinding> {

    /**
     * Confirmation dialog built once by deleteDialog during initView; its cancel and confirm
     * buttons are handled in onClickCallback.
     */
    private Dialog myDeleteDialog;

    public static boolean isEdit;//判断是编辑还是新建
    /**
     * The class being edited, read by initData, saveBookClass and deleteClass through its id;
     * being static, it keeps its value within the process until a caller replaces it.
     */
    public static BookClass classBean;
    /**
     * Empty means no image was picked; in edit mode it starts as the class's stored path.
     */
    private String iconPath = "";//记录选择头像的路径
    @Override
    public int onCreate() {
        return R.layout.activity_add_book_class;
    }

    @Override
    public void initView() {
        mDataBinding.ivAddBookClassBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivAddBookClassIcon.setOnClickListener(this);
        mDataBinding.ivAddBookClassComp.setOnClickListener(this);
        mDataBinding.tvAddBookClassDelete.setOnClickListener(this);
        deleteDialog();
    }

    @Override
    public void initData() {
        // Only here is the delete button made visible, and only after classBean was checked as
        // non-null, which deleteClass relies on when it reads classBean.id.
        if (isEdit) {
            if (classBean == null)
                return;

            iconPath = classBean.iconPath;
            // A class with no stored path is drawn from its iconRes drawable; otherwise Glide
            // loads the file path.
            if (TextUtils.isEmpty(iconPath)) {
                mDataBinding.ivAddBookClassIcon.setImageResource(classBean.iconRes);
            } else {
                Glide.with(this).load(classBean.iconPath).into(mDataBinding.ivAddBookClassIcon);
            }
            mDataBinding.etAddBookClassName.setText(classBean.name);
            mDataBinding.tvAddBookClassTitle.setText(R.string.edit_class_title);
            mDataBinding.tvAddBookClassDelete.setVisibility(View.VISIBLE);
        }
    }

    private void getPermission() {
        // The image picker starts only after the media permission is granted, and a denial just
        // shows a toast; 1001 must match the code checked in onActivityResult.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onDenied(boolean goAppSetting) {
                    ToastUtils.showShort(R.string.no_permission);
                }

                @Override
                public void onGranted() {
                    IntentUtil.pickImage(AddBookClassActivity.this, 1001);
                }
            }).request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with this screen's request code replaces iconPath; if the path
        // can't be resolved, iconPath becomes empty, so saving a new class is refused again for
        // lacking an icon.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            iconPath = getImagePath(data);
            Glide.with(this).load(iconPath).into(mDataBinding.ivAddBookClassIcon);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAddBookClassIcon:
                getPermission();
                break;
            case R.id.ivAddBookClassComp:
                saveBookClass();
                break;
            case R.id.tvAddBookClassDelete:
                myDeleteDialog.show();
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                deleteClass();
                break;
        }
    }

    private void deleteClass() {
        List<BookClass> classList = SPUtil.getObject(mContext, new TypeToken<List<BookClass>>() {
        }.getType());
        // With nothing stored there is nothing to delete.
        if (classList == null || classList.size() <= 0)
            return;

        // The last remaining class is never removed, so this method never empties the stored list.
        if (classList.size() <= 1) {
            ToastUtils.showShort(R.string.please_save_class);
            return;
        }

        // Entries are matched by id, not by name, against the class being edited.
        for (int i = 0; i < classList.size(); i++) {
            if (classList.get(i).id == classBean.id) {
                classList.remove(i);
            }
        }

        SPUtil.putObject(mContext, classList, new TypeToken<List<BookClass>>() {
        }.getType());

        // Opens HomeActivity instead of just finishing this screen.
        startActivity(HomeActivity.class);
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
            Cursor cursor = getContentResolver().query(chosenImageUri, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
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

    /**
     * Exact, case-sensitive name comparison; the loop variable hides the static classBean field
     * inside this method.
     */
    private boolean isHave(List<BookClass> classList, String name) {
        for (BookClass classBean : classList) {
            if (classBean.name.equals(name))
                return true;
        }
        return false;
    }

    private void saveBookClass() {
        String name = mDataBinding.etAddBookClassName.getText().toString();
        // A new class must have a picked icon, while an edited one may keep an empty path and show
        // its drawable instead.
        if (!isEdit) {//新建时
            if (TextUtils.isEmpty(iconPath)) {
                ToastUtils.showShort(R.string.please_sel_icon);
                return;
            }
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.please_sel_title);
            return;
        }

        showDialog(getString(R.string.save_class_ing));

        // When no list is stored, nothing is written, yet the delayed close below still runs.
        List<BookClass> classList = SPUtil.getObject(mContext, new TypeToken<List<BookClass>>() {
        }.getType());
        if (classList != null && classList.size() > 0) {
            // Duplicate names are refused only for new classes, so a rename during editing is not
            // checked against the other names.
            if (!isEdit && isHave(classList, name)) {
                dismissDialog();
                ToastUtils.showShort(R.string.class_name_is_have);
                return;
            }

            List<BookClass> newList = new ArrayList<>();
            // The new id is the last entry's id plus one; for example, a list ending with id 5
            // gives 6. New classes get home_icon1 as their drawable.
            newList.add(new BookClass(classList.get(classList.size() - 1).id + 1, name, iconPath, R.drawable.home_icon1));
            // Editing updates the name and path in place on each entry whose id matches classBean.
            if (isEdit) {
                for (BookClass classBean : classList) {
                    if (classBean.id == AddBookClassActivity.classBean.id) {
                        classBean.iconPath = iconPath;
                        classBean.name = name;
                    }
                }
            } else {
                classList.addAll(newList);
            }

            SPUtil.putObject(mContext, classList, new TypeToken<List<BookClass>>() {
            }.getType());
        }

        // The 500 ms delay keeps the progress dialog visible before closing. In edit mode the
        // caller receives the new name under the Title extra with RESULT_OK.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();

                if (isEdit) {
                    Intent intent = new Intent();
                    intent.putExtra("Title", name);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        }, 500);
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        //将布局设置给Dialog
        myDeleteDialog.setContentView(view);
        Window window = myDeleteDialog.getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        //设置dialog的宽度为屏幕宽度的80%
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the screen; for example, a 1080 px screen gives 864 px, and the cast
        // drops any fraction.
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(lp);

        TextView tvDialogDeleteText = view.findViewById(R.id.tvDialogDeleteText);
        tvDialogDeleteText.setText(R.string.is_delete_book_class);
        ImageView ivDialogDeleteCancel = view.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = view.findViewById(R.id.ivDialogDeleteRight);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }
}
