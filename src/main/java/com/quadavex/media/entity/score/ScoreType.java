package com.quadavex.media.entity.score;

/**
 * <p>
 * 积分接口type
 * </p>
 */
public enum ScoreType {
    /**
     * The only constant; name() gives "one", so renaming it changes that string.
     */
    one
}
