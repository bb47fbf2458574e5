/*
 * Extends Data3<T, L, M, N> with a public data4 field of type O.
 */
package com.quadavex.media.entity;

public class Data4<T, L, M, N, O> extends Data3<T, L, M, N> {
    public O data4;
}
