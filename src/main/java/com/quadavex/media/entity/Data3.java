/*
 * Extends Data2<T, L, M> with a public data3 field of type N.
 */
package com.quadavex.media.entity;

public class Data3<T, L, M, N> extends Data2<T, L, M> {
    public N data3;
}
