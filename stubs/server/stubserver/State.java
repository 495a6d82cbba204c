// Stand-in for the app's backend: the server's in-memory state, seeded from the plain seed.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Tables of JSON rows by name; each row keeps its times as milliseconds under "time" (and "update_time"). */
class State {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** open_id issued by login -> uid. */
    final Map<String, Integer> tokens = new HashMap<>();
    /** Uploaded files, kept in memory under "method/record id/part name". */
    final Map<String, byte[]> uploads = new HashMap<>();

    State(String seedPath) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                List<JsonObject> rows = t(e.getKey());
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    JsonObject o = el.getAsJsonObject();
                    for (String k : new String[]{"time", "update_time"})
                        if (o.has(k)) o.addProperty(k, ms(o.get(k).getAsString()));
                    rows.add(o);
                }
            }
        }
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** First row of the table whose key reads as value, or null. */
    JsonObject find(String table, String key, String value) {
        for (JsonObject o : t(table)) if (o.has(key) && str(o, key).equals(value)) return o;
        return null;
    }

    int nextId(String table) {
        int max = 0;
        for (JsonObject o : t(table)) max = Math.max(max, o.get("id").getAsInt());
        return max + 1;
    }

    /** Puts a new record first (it is the newest), stamped with the current time. */
    JsonObject add(String table, JsonObject o) {
        o.addProperty("time", System.currentTimeMillis());
        t(table).add(0, o);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int uid(JsonObject o) {
        return o.get("uid").getAsInt();
    }

    static long time(JsonObject o) {
        return o.get("time").getAsLong();
    }

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(ms);
    }

    private static long ms(String formatted) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(formatted).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("seed time not yyyy-MM-dd HH:mm: " + formatted);
        }
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    /** A copy of the named keys that the row has. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k).deepCopy());
        return c;
    }
}
