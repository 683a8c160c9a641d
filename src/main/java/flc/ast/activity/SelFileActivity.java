/*
 * Lets the user pick a text file and returns it to the caller. initData walks external storage
 * once and collects matches into two lists before the list view gets its adapter. A row tap hands
 * back the File at that row.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import csbyx.yhsk.mkysa.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySelFileBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the .txt files under shared storage; a tap returns the File as the "FilePath" extra.
 */
public class SelFileActivity extends BaseAc<ActivitySelFileBinding> implements AdapterView.OnItemClickListener {

    /**
     * Kept in step with names: the same index refers to the same file, which is how a row position
     * maps back to its File.
     */
    private final List<File> files = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_sel_file;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelFileBack.setOnClickListener(this);
        mDataBinding.lvSelFileList.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        findTxt(Environment.getExternalStorageDirectory());
        mDataBinding.lvSelFileList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
    }

    private void findTxt(File dir) {
        File[] list = dir.listFiles();
        // listFiles gives null for unreadable directories, which are skipped.
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) {
                findTxt(f);
            } else if (f.getName().endsWith(".txt")) {
                files.add(f);
                names.add(f.getName());
            }
        }
    }

    /**
     * Only the back icon registers this callback, so any click here closes without setting a
     * result.
     */
    @Override
    public void onClickCallback(View v) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // File is Serializable, so it travels in the Intent as that extra.
        setResult(RESULT_OK, new Intent().putExtra("FilePath", files.get(position)));
        finish();
    }
}
