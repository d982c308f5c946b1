// Stand-in for PLDroidPlayer (com.pili.pldroid.player), written from this app's calls.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/** Player options (kept; the stand-in player has no decoder to apply them to). */
public class AVOptions {
    private final Map<String, Integer> ints = new HashMap<>();

    public void setInteger(String key, int value) {
        ints.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Integer v = ints.get(key);
        return v == null ? defaultValue : v;
    }
}
