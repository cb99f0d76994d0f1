// Stand-in for the IM SDK (com.tencent.imsdk.v2); the IM service cannot be had here.
package com.tencent.imsdk.v2;

/** A custom message's content: the app's own data, a description and an extension. */
public class V2TIMCustomElem {
    private final byte[] data;
    private final String description;
    private final byte[] extension;

    V2TIMCustomElem(byte[] data, String description, byte[] extension) {
        this.data = data;
        this.description = description;
        this.extension = extension;
    }

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getExtension() {
        return extension;
    }
}
