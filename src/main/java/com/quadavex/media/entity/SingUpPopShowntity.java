/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.quadavex.media.entity;

public class SingUpPopShowntity {
}
