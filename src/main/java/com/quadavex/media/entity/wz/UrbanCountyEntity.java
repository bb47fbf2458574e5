package com.quadavex.media.entity.wz;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A city (item type 0, parent row) or county (item type 1, child row) in one flat list.
 */
public class UrbanCountyEntity implements MultiItemEntity {

    private String name;
    /**
     * Read by a multi-type adapter to pick the city or county cell. There is no setter, so only
     * the response sets it.
     */
    private int itemType;

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
