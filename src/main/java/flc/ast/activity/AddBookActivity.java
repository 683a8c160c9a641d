/*
 * Screen that collects a cover image, a file, a title and a category and stores them in the book
 * list kept through SPUtil, either appending a new entry or rewriting the entry whose id equals
 * editId. The cover comes from the image picker after a permission request (code 1001), the file
 * from SelFileActivity (code 1002), and the category from a bottom wheel dialog built in initView.
 * The static isEdit, editId and classFlag carry the mode and category; they are read in initData
 * and saveBook and are never reset here, so they must be set before this screen opens.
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
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.google.gson.reflect.TypeToken;

import bookshelf.reader.app.R;

import flc.ast.BaseAc;
import flc.ast.bean.Book;
import flc.ast.bean.BookClass;
import flc.ast.databinding.ActivityAddBookBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AddBookActivity extends BaseAc<ActivityAddBookBinding> {

    /**
     * Null until a file comes back from SelFileActivity or is copied from the edited book;
     * saveBook refuses to save while it is null.
     */
    private File saveFile = null;
    /**
     * Null or empty both mean no cover chosen; TextUtils.isEmpty treats the two alike in saveBook.
     */
    private String iconPath;

    /**
     * Category names in stored order; wheel position i shows listClass.get(i), and classFlag
     * stores i + 1.
     */
    private List<String> listClass = new ArrayList<>();
    private WheelView wheelView;
    private Dialog mySelClassDialog;
    /**
     * 0 means no category chosen; otherwise it is a 1-based position in listClass, so the wheel's
     * first item gives 1.
     */
    public static int classFlag = 0;

    public static String editId= "";
    public static boolean isEdit = false;

    /**
     * @return 选中图片的路径
     */
    private String getImagePath(Intent data) {
        // Returns the empty string when no Intent came back or the provider gives no path, which
        // saveBook treats as "no icon chosen".
        String imagePath = "";
        if (data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Asks the content resolver for the file-system path column of the picked image Uri; a
            // null cursor leaves the empty default.
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // Both checks are needed: moveToFirst is false for an empty result, and
                    // getColumnIndex returns -1 when the provider lacks the column.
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

    private void getPermission() {
        // On grant the gallery picker opens with request code 1001, which onActivityResult matches
        // to load the cover; on denial only a toast is shown.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean goAppSetting) {
                        ToastUtils.showShort(R.string.no_permission);
                    }

                    @Override
                    public void onGranted() {
                        IntentUtil.pickImage(AddBookActivity.this, 1001);
                    }
                }).request();
    }

    private void saveBook() {
        String saveTitle = mDataBinding.etAddBookTitle.getText().toString();
        // Checks run in a fixed order (cover, file, title, category), and the first missing item
        // shows its toast and nothing is saved.
        if (TextUtils.isEmpty(iconPath)) {
            ToastUtils.showShort(R.string.please_sel_icon);
        } else if (saveFile == null) {
            ToastUtils.showShort(R.string.please_sel_file);
        } else if (TextUtils.isEmpty(saveTitle)) {
            ToastUtils.showShort(R.string.please_sel_title);
        } else if (classFlag == 0) {
            ToastUtils.showShort(R.string.please_sel_flag);
        } else {
            showDialog(getString(R.string.save_book_ing));
            List<Book> addData = new ArrayList<>();
            String dateTime = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
            // The shown date uses yyyy/M/d, so month and day carry no leading zero, unlike the
            // seconds-precision dateTime string above.
            addData.add(new Book(dateTime, iconPath, saveTitle, saveFile, TimeUtils.getNowString(new SimpleDateFormat("yyyy/M/d")), classFlag));
            // The whole list is read, changed in memory and written back as one object, so each
            // save rewrites every stored book.
            List<Book> newListBook = SPUtil.getObject(mContext, new TypeToken<List<Book>>() {
            }.getType());

            if (newListBook != null && newListBook.size() > 0) {
                // Edit mode updates in place every stored book whose id equals editId; if none
                // matches, the list is written back unchanged.
                if(isEdit){
                    for (Book bookInfo : newListBook) {
                        if (bookInfo.id.equals(editId)){
                            bookInfo.iconPath = iconPath;
                            bookInfo.title = saveTitle;
                            bookInfo.file = saveFile;
                            bookInfo.date = TimeUtils.getNowString(new SimpleDateFormat("yyyy/M/d"));
                            bookInfo.classFlag = classFlag;
                        }
                    }
                }else {
                    newListBook.addAll(addData);
                }
                SPUtil.putObject(mContext, newListBook, new TypeToken<List<Book>>() {
                }.getType());
            } else {
                // With no stored list, or an empty one, the stored list becomes just the single
                // book built above, whatever the mode.
                SPUtil.putObject(mContext, addData, new TypeToken<List<Book>>() {
                }.getType());
            }
            // The 500 ms delay keeps the saving dialog up briefly before it is dismissed and the
            // screen closes; the Handler posts to the looper of the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    finish();
                }
            }, 500);
        }
    }

    private void selClassDialog() {
        //底部选择分类对话框
        mySelClassDialog = new Dialog(mContext, R.style.DialogStyle);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_sel_class, null);
        mySelClassDialog.setContentView(view);
        Window window = mySelClassDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the dialog to the full screen width so that, with bottom gravity, it reads as
        // a sheet along the bottom edge.
        params.width = d.widthPixels;
        window.setAttributes(params);

        TextView tvDialogSelClassCancel = view.findViewById(R.id.tvDialogSelClassCancel);
        TextView tvDialogSelClassRight = view.findViewById(R.id.tvDialogSelClassRight);
        wheelView = view.findViewById(R.id.wheel_view1);

        tvDialogSelClassCancel.setOnClickListener(this);
        tvDialogSelClassRight.setOnClickListener(this);

        wheelView.setDividerColor(Color.parseColor("#EEF3FD"));//设置分割线的颜色
        wheelView.setTextColorCenter(Color.parseColor("#353535"));
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setDividerType(WheelView.DividerType.WRAP);//设置分割线的类型
        wheelView.setCurrentItem(0);
        wheelView.setItemsVisibleCount(3);
        wheelView.setCyclic(false);

        // Cleared first so that rebuilding the dialog does not append the names a second time.
        listClass.clear();
        List<BookClass> newListClass = SPUtil.getObject(mContext, new TypeToken<List<BookClass>>() {
        }.getType());
        if (newListClass != null && newListClass.size() > 0) {
            for (BookClass classInfo : newListClass){
                listClass.add(classInfo.name);
            }
            // The adapter is set only when at least one category exists; otherwise the wheel has
            // no items and confirming picks nothing.
            if (listClass.size() > 0) {
                wheelView.setAdapter(new ArrayWheelAdapter<>(listClass));
            }
        }
    }

    @Override
    public int onCreate() {
        // Supplies the layout resource id; the binding type ActivityAddBookBinding is generated
        // from this layout.
        return R.layout.activity_add_book;
    }

    @Override
    public void initView() {
        mDataBinding.ivAddBookBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving; anything entered so far is discarded.
                finish();
            }
        });
        mDataBinding.ivAddBookIcon.setOnClickListener(this);
        mDataBinding.tvAddBookSelFile.setOnClickListener(this);
        mDataBinding.tvAddBookSelFlag.setOnClickListener(this);
        mDataBinding.ivAddBookComp.setOnClickListener(this);
        // Fills listClass, which initData needs in edit mode to turn classFlag into a label.
        selClassDialog();
    }

    @Override
    public void initData() {
        //判断是编辑模式
        if(isEdit){
            List<Book> newListBook = SPUtil.getObject(mContext, new TypeToken<List<Book>>() {
            }.getType());
            if (newListBook != null && newListBook.size() > 0) {
                for (Book book : newListBook){
                    if (book.id.equals(editId)){
                        saveFile = book.file;
                        mDataBinding.tvAddBookSelFile.setText(saveFile.getName());
                        mDataBinding.etAddBookTitle.setText(book.title);
                        iconPath = book.iconPath;
                        Glide.with(this).load(book.iconPath).into(mDataBinding.ivAddBookIcon);
                        classFlag   = book.classFlag;
                        // Treats classFlag as a 1-based position, so a stored flag of 2 shows
                        // listClass.get(1); a flag of 0, or one larger than the list size, throws
                        // here.
                        mDataBinding.tvAddBookSelFlag.setText(listClass.get(classFlag - 1));
                    }
                }
            }
            mDataBinding.tvAddBookTitle.setText(R.string.edit_book);
        }else {
            // With no preset category it returns before setting the heading, so the layout's own
            // title text stays.
            if (classFlag == 0) {
                return;
            }
            List<BookClass> classList = SPUtil.getObject(mContext, new TypeToken<List<BookClass>>() {
            }.getType());
            if (classList != null && classList.size() > 0) {
                for (BookClass bookClass : classList) {
                    // Here the category name is matched on the BookClass.id field, not on list
                    // position as in edit mode.
                    if (bookClass.id == classFlag) {
                        mDataBinding.tvAddBookSelFlag.setText(bookClass.name);
                    }
                }
            }
            mDataBinding.tvAddBookTitle.setText(R.string.import_book);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored, and the earlier
        // cover and file stay.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // An empty path from getImagePath clears iconPath, so saveBook asks for a cover
                // again.
                iconPath = getImagePath(data); //选择图片
                Glide.with(this).load(iconPath).into(mDataBinding.ivAddBookIcon);
            } else if (requestCode == 1002) {
                // Reads a File from the Serializable extra FilePath; when that extra is absent,
                // the previous file stays.
                File filePath = (File) data.getSerializableExtra("FilePath"); //选择文件
                if (filePath != null) {
                    saveFile = filePath;
                    mDataBinding.tvAddBookSelFile.setText(filePath.getName());
                }
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAddBookIcon:
                //获取相册权限
                getPermission();
                break;
            case R.id.tvAddBookSelFlag:
                mySelClassDialog.show();
                break;
            case R.id.ivAddBookComp:
                saveBook();
                break;
            case R.id.tvAddBookSelFile:
                Intent intent = new Intent(this, SelFileActivity.class);
                startActivityForResult(intent, 1002);
                break;
                //取消选择
            case R.id.tvDialogSelClassCancel:
                mySelClassDialog.dismiss();
                break;
            //选择操作
            case R.id.tvDialogSelClassRight:
                mySelClassDialog.dismiss();
                // With no categories the wheel has no adapter, so confirming just closes the
                // dialog and classFlag keeps its old value.
                if (listClass.isEmpty()) break;
                // Converts the 0-based wheel position to the 1-based flag: position 0 stores 1 and
                // shows listClass.get(0).
                classFlag = wheelView.getCurrentItem()+1;
                mDataBinding.tvAddBookSelFlag.setText(listClass.get(wheelView.getCurrentItem()));
                break;
        }
    }
}
