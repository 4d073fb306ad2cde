/*
 * List item that only carries an int view type, for adapters that support multiple item types.
 */
package com.jason.mxclub.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleEntity implements MultiItemEntity {
    /**
     * The constructor accepts any int, not just HEADER or FOOTER.
     */
    public static final int HEADER = 1;
    public static final int FOOTER = 2;

    private int itemType;

    public MultipleEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

}
