/*
 * Extends Data1<T, L> with one more public field, data2, of type M.
 */
package com.quadavex.media.entity;

public class Data2<T, L, M> extends Data1<T, L> {
    public M data2;
}
