// Stand-in for LinkedME (com.microquation.linkedme), written from this app's calls.
package com.microquation.linkedme.android;

/** Deep-link client without a server: it only keeps whether links are handled at once. */
public class LinkedME {
    private static final LinkedME INSTANCE = new LinkedME();
    private boolean immediate;

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    public LinkedME setImmediate(boolean immediate) {
        this.immediate = immediate;
        return this;
    }
}
