package com.quadavex.media.entity;

/**
 * One start-up ad page (pop-up or bubble) from getStartAdPages. Only passed through to the view
 * so far; no field is read yet.
 */
public class AdapgeEntity {
}
