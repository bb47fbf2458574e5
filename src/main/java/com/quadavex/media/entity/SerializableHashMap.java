/*
 * Wraps a HashMap so that it can go into a Bundle as a Serializable.
 */
package com.quadavex.media.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A Serializable holder of extra key/value pairs (e.g. passed in a Bundle and merged into the
 * register request body). Fill it through getMap().
 */
public class SerializableHashMap implements Serializable {

    /**
     * The values must be serializable too, or writing the holder fails.
     */
    private HashMap<String, Object> map = new HashMap<>();

    public HashMap<String, Object> getMap() {
        return map;
    }
}
