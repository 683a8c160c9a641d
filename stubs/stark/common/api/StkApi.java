// Stand-in for the maker's app framework (not served by any registry): resource API client.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import stark.common.base.IReqRetCallback;
import stark.common.base.ResultCallback;
import stark.common.bean.StkResourceBean;

public class StkApi {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params, ResultCallback cb) {
        getTagResourceList(owner, url, params, (IReqRetCallback<List<StkResourceBean>>) cb::onResult);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          IReqRetCallback<List<StkResourceBean>> cb) {
        EXECUTOR.execute(() -> {
            boolean ok = false;
            String msg;
            List<StkResourceBean> list = null;
            try {
                String origin = System.getProperty("stark.api.origin");
                StringBuilder sb = new StringBuilder(origin == null ? url : url.replaceFirst("^https://api\\.example", origin));
                char sep = '?';
                for (Map.Entry<String, String> e : params.entrySet()) {
                    sb.append(sep).append(e.getKey()).append('=').append(e.getValue());
                    sep = '&';
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) throw new Exception("HTTP " + code);
                JsonObject obj;
                try (InputStreamReader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                    obj = new Gson().fromJson(in, JsonObject.class);
                }
                msg = obj.get("msg").getAsString();
                list = new Gson().fromJson(obj.getAsJsonObject("data").get("list"),
                        new TypeToken<List<StkResourceBean>>() {
                        }.getType());
                ok = obj.get("code").getAsInt() == 0 && list != null;
            } catch (Exception e) {
                msg = String.valueOf(e.getMessage());
            }
            boolean isOk = ok;
            String m = msg;
            List<StkResourceBean> data = ok ? list : null;
            new Handler(Looper.getMainLooper()).post(() -> cb.onResult(isOk, m, data));
        });
    }
}
