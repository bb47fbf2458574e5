package com.quadavex.media.entity;

/**
 * A policy page (user agreement or privacy policy) handed to the web view screen. No field is
 * read yet.
 */
public class WebViewEntity {
}
