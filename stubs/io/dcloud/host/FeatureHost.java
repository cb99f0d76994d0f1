// Stand-in for the hybrid app runtime (host program), which no registry serves: the part that
// finds a plug-in through its registration file and calls it as the page asks.
package io.dcloud.host;

import android.content.Context;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONArray;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the features that the app registers in assets/data/dcloud_properties.xml and calls a
 * feature's method by name; each feature is made once and kept, as the runtime does.
 */
public class FeatureHost {
    private final Map<String, String> classes = new HashMap<>();
    private final Map<String, Object> features = new HashMap<>();

    public FeatureHost(Context context) throws Exception {
        try (InputStream in = context.getAssets().open("data/dcloud_properties.xml")) {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "feature".equals(parser.getName())) {
                    classes.put(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
                }
            }
        }
    }

    /** Calls a feature's method as the page asks, with the page's webview and arguments. */
    public void call(String feature, String method, IWebview webview, JSONArray args) throws Exception {
        if (!features.containsKey(feature)) {
            String className = classes.get(feature);
            if (className == null) {
                throw new IllegalArgumentException("feature not registered: " + feature);
            }
            features.put(feature, Class.forName(className).getConstructor().newInstance());
        }
        Object plugin = features.get(feature);
        plugin.getClass().getMethod(method, IWebview.class, JSONArray.class).invoke(plugin, webview, args);
    }
}
