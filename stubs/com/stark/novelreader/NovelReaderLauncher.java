// Stand-in for the maker's novel reader module (not served by any registry): opens the reader.
package com.stark.novelreader;

import android.content.Context;
import android.content.Intent;

public class NovelReaderLauncher {
    public static void open(Context ctx, String path) {
        ctx.startActivity(new Intent(ctx, NovelReaderActivity.class).putExtra("path", path));
    }
}
