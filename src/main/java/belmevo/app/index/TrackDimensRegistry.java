package belmevo.app.index;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import belmevo.app.fundamental.contextutil.AppContext;

/**
 * Reads and keeps the text file of each key class from the app's assets, at
 * Resource/<folderName>/<fileName>.<language>.json (the path ResourceBridge builds). The language is the
 * device's; a file missing for it is read in "en", and a file missing in both gives an empty table.
 */
public final class TrackDimensRegistry {
    static final String DEFAULT_LANGUAGE = "en";
    private static final Map<String, TrackDimens> files = new ConcurrentHashMap<>();

    private TrackDimensRegistry() {
    }

    public static TrackDimens of(Class<?> keyClass) {
        ResourceFile file = fileOf(keyClass);
        if (file == null) {
            return new TrackDimens(new JSONObject());
        }
        String language = AppLocale.deviceLanguage();
        String cacheKey = file.folderName() + "/" + file.fileName() + "." + language;
        TrackDimens dimens = files.get(cacheKey);
        if (dimens == null) {
            JSONObject root = read(path(file, language));
            if (root == null && !DEFAULT_LANGUAGE.equals(language)) {
                root = read(path(file, DEFAULT_LANGUAGE));
            }
            dimens = new TrackDimens(root != null ? root : new JSONObject());
            files.put(cacheKey, dimens);
        }
        return dimens;
    }

    /**
     * The annotation of the class or of the nearest annotated superclass.
     */
    private static ResourceFile fileOf(Class<?> keyClass) {
        for (Class<?> c = keyClass; c != null; c = c.getSuperclass()) {
            ResourceFile file = c.getAnnotation(ResourceFile.class);
            if (file != null) {
                return file;
            }
        }
        return null;
    }

    private static String path(ResourceFile file, String language) {
        return String.format("Resource/%s/%s.%s.json", file.folderName(), file.fileName(), language);
    }

    private static JSONObject read(String path) {
        try (InputStream in = AppContext.getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        } catch (JSONException e) {
            Log.e("TrackDimensRegistry", "bad resource file " + path, e);
            return null;
        }
    }
}
