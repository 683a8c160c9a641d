/*
 * Shows one book class as a grid that is rebuilt from the book list stored through SPUtil on every
 * resume. The caller must set the static classBean before starting this screen: its id filters the
 * books and its name fills the header. Taps on the header, the empty view, the grid items and both
 * dialogs arrive at the shared click callbacks. These hand work to AddBookActivity or
 * AddBookClassActivity through their static fields, or open the reader. A long press records
 * selId, which the edit path and deleteBook then read; deleting rewrites the stored list and
 * reloads the grid after 500 ms.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.reflect.TypeToken;
import com.stark.novelreader.NovelReaderLauncher;

import csbyx.yhsk.mkysa.R;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.Book;
import flc.ast.bean.BookClass;
import flc.ast.databinding.ActivityBookClassBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.SPUtil;

/**
 * Screen that lists the stored books whose classFlag matches the class in classBean, with edit and
 * delete actions on long press.
 */
public class BookClassActivity extends BaseAc<ActivityBookClassBinding> implements OnItemLongClickListener {

    /**
     * Set from outside before launch. onResume skips all drawing while it is null, and its id is
     * passed on as the class for newly added books.
     */
    public static BookClass classBean;

    /**
     * Holds the books of this class followed by one empty add item. The adapter is given this
     * list, so item positions index it directly.
     */
    private List<Book> listShow = new ArrayList<>();
    private HomeAdapter homeAdapter;
    /**
     * Id of the last long-pressed book, read by the edit branch and by deleteBook.
     */
    private String selId = "";
    private Dialog myLongDialog;
    private Dialog myDeleteDialog;


    @Override
    public int onCreate() {
        return R.layout.activity_book_class;
    }

    @Override
    public void initView() {
        mDataBinding.ivBookClassBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both views are handled by id in onClickCallback; tapping the empty-state view starts
        // adding a book to this class.
        mDataBinding.ivBookClassEdit.setOnClickListener(this);
        mDataBinding.llBookClassNoData.setOnClickListener(this);

        // Three columns, so a class with two books plus the add item fills exactly one row.
        mDataBinding.rvBookClassList.setLayoutManager(new GridLayoutManager(mContext, 3));
        homeAdapter = new HomeAdapter();
        mDataBinding.rvBookClassList.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(this);
        homeAdapter.setOnItemLongClickListener(this);
        homeAdapter.isRefresh = true;

        // Both dialogs are built once here, so the click handlers only show and dismiss them.
        longDialog();
        deleteDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit result with request code 1003 is handled. classBean.name is updated as
        // well as the header, because onResume runs after this and sets the header from
        // classBean.name again.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {
                String title = data.getStringExtra("Title");
                mDataBinding.tvBookClassTitle.setText(title);
                classBean.name = title;
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBookClassEdit:
                //编辑
                AddBookClassActivity.isEdit = true;
                AddBookClassActivity.classBean = classBean;
                startActivityForResult(new Intent(this, AddBookClassActivity.class), 1003);
                break;
            case R.id.llBookClassNoData:
                AddBookActivity.isEdit = false;
                // Presets the class so the new book is stored under this one.
                AddBookActivity.classFlag = classBean.id;
                startActivity(AddBookActivity.class);
                break;
            case R.id.tvDialogLongCancel:
                myLongDialog.dismiss();
                break;
            case R.id.tvDialogLongDelete:
                // Nothing is deleted here; the confirm button of the second dialog leads to
                // deleteBook.
                myLongDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.tvDialogLongEdit:
                myLongDialog.dismiss();
                AddBookActivity.isEdit = true;
                // selId was set by the long press that opened this dialog.
                AddBookActivity.editId = selId;
                startActivity(AddBookActivity.class);
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myDeleteDialog.dismiss();
                //删除
                deleteBook();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (classBean == null) return;
        mDataBinding.tvBookClassTitle.setText(classBean.name);
        //数据
        getData();
    }

    private void getData() {
        // Cleared first so that repeated resumes do not append the same books twice.
        listShow.clear();
        List<Book> books = SPUtil.getObject(mContext, new TypeToken<List<Book>>() {
        }.getType());
        if (books != null && books.size() > 0) {
            for (Book book : books) {
                // Ids are compared with ==, so classFlag and id must be primitive for the match to
                // work by value.
                if (book.classFlag == classBean.id) {
                    listShow.add(book);
                }
            }
        }
        // Example: stored books A (class 1), B (class 2) and C (class 1) with classBean.id 1 give
        // [A, C], reversed to [C, A], then [C, A, add item]. With no match the grid is hidden and
        // the empty view, which also opens the add screen, is shown instead.
        if (listShow.size() > 0) {
            Collections.reverse(listShow);
            // empty trailing entry acts as the "add book" item
            listShow.add(new Book("", "", "", null, "", 0));
            homeAdapter.setList(listShow);
            mDataBinding.rvBookClassList.setVisibility(View.VISIBLE);
            mDataBinding.llBookClassNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvBookClassList.setVisibility(View.GONE);
            mDataBinding.llBookClassNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The trailing add item is the only entry with an empty id, so it opens the add screen
        // preset to this class; every other item opens its file in the reader.
        if (TextUtils.isEmpty(homeAdapter.getItem(position).id)) {
            AddBookActivity.isEdit = false;
            AddBookActivity.classFlag = classBean.id;
            startActivity(AddBookActivity.class);
        } else {
            NovelReaderLauncher.open(this, homeAdapter.getItem(position).file.getPath());
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only real books get the action dialog.
        if (!TextUtils.isEmpty(homeAdapter.getItem(position).id)) {
            selId = listShow.get(position).id;
            myLongDialog.show();
            // Consumed, so the same press does not also open the book.
            return true;
        }
        // The add item's long press is left unconsumed.
        return false;
    }

    /**
     * Builds the bottom action menu at 90% of the screen width, raised 80 px from the bottom edge;
     * on a 1080 px wide screen it is 972 px wide.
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
     * Builds the centered delete confirmation at 80% of the screen width, which is 864 px on a
     * 1080 px wide screen.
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

        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    /**
     * Reads the full stored list across all classes, drops entries whose id equals selId and
     * writes the list back. The progress dialog then stays up for 500 ms before it is dismissed
     * and getData redraws this class.
     */
    private void deleteBook() {
        showDialog(getString(R.string.delete_ing));
        List<Book> books = SPUtil.getObject(mContext, new TypeToken<List<Book>>() {
        }.getType());
        if (books != null && books.size() > 0) {
            for (int i = 0; i < books.size(); i++) {
                if (books.get(i).id.equals(selId)) {
                    books.remove(i);
                }
            }
            SPUtil.putObject(mContext, books, new TypeToken<List<Book>>() {
            }.getType());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    getData();
                }
            }, 500);
        }
    }

}
