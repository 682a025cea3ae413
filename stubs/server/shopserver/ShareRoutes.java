package shopserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in server's share paths: the invite posters (SharePicBean reads data.list, the picture URLs). */
class ShareRoutes {

    static void register(ShopServer s) {
        List<String> posters = new ArrayList<>();
        for (JsonElement name : s.seed("share").getAsJsonObject().getAsJsonArray("posters")) {
            posters.add(name.getAsString());
        }

        s.route("user/sharePic/findSharePicList", c -> {
            c.member();
            List<String> list = new ArrayList<>();
            for (String name : posters) {
                list.add(s.image(name));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
    }
}
