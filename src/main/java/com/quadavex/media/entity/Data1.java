/*
 * For replies with two payloads; data1 stays null when unset.
 */
package com.quadavex.media.entity;

/**
 * Adds a second payload, data1 of type L, on top of what Data<T> carries.
 */
public class Data1<T, L> extends Data<T> {
    public L data1;
}
