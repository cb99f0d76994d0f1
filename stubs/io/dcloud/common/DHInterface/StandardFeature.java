// Stand-in for the hybrid app runtime (host program), which no registry serves.
package io.dcloud.common.DHInterface;

/**
 * Base of a native plug-in ("feature"): the runtime calls its public methods by name with the
 * calling webview and a JSONArray of arguments.
 */
public class StandardFeature {
}
