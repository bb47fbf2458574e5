package com.quadavex.media.entity;

/**
 * Base class of the news column models (ColumnNewsEntity).
 */
public class NewsMultiItemEntity {
}
