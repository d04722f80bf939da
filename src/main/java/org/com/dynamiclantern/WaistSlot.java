/*
 * Describes one waist slot of an equipment source; Trinkets is the only source.
 */
package org.com.dynamiclantern;

public record WaistSlot(Source source, String name, String path, int index, boolean cosmetic, boolean visible) {
    public enum Source {
        TRINKETS
    }
}
