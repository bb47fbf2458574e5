/*
 * Extends Data<T> with four extra public, independently typed slots.
 */
package com.quadavex.media.entity;

public class OtherData<T, V, L, M, N> extends Data<T> {
    public V data1;
    public L data2;
    public M data3;
    public N data4;
}
