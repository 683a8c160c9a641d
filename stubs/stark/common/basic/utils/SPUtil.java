// Stand-in for the maker's app framework (not served by any registry): JSON objects in SharedPreferences.
package stark.common.basic.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

public class SPUtil {
    // File is stored as its path (reflecting into java.io.File is closed on newer JDKs).
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(File.class, new TypeAdapter<File>() {
        @Override
        public void write(JsonWriter out, File f) throws IOException {
            out.value(f == null ? null : f.getPath());
        }

        @Override
        public File read(JsonReader in) throws IOException {
            String p = in.nextString();
            return new File(p);
        }
    }.nullSafe()).create();

    public static <T> T getObject(Context context, Type type) {
        String json = context.getSharedPreferences("stk_sp", Context.MODE_PRIVATE).getString(type.toString(), null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void putObject(Context context, Object obj, Type type) {
        context.getSharedPreferences("stk_sp", Context.MODE_PRIVATE).edit().putString(type.toString(), GSON.toJson(obj, type)).commit();
    }
}
