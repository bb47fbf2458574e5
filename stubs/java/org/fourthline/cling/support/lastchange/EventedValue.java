/* Stand-in for Cling (org.fourthline.cling, used through DLNA-Cast), which can't be had here: own code written from the app's calls. */
package org.fourthline.cling.support.lastchange;

/**
 * One value reported by a renderer's LastChange event.
 */
public class EventedValue<V> {
    /**
     * Cling's EventedValue is abstract; this stub is concrete.
     */
    private final V value;

    public EventedValue(V value) {
        this.value = value;
    }

    public V getValue() {
        return value;
    }
}
