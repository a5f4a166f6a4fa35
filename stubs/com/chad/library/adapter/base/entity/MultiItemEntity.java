// Replacement for the BaseRecyclerViewAdapterHelper library's MultiItemEntity, written for this
// project: an item that tells BaseMultiItemQuickAdapter which row layout it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The type registered with BaseMultiItemQuickAdapter.addItemType for this item's layout. */
    int getItemType();
}
