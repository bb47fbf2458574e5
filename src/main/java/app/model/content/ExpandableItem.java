/*
 * Lets an item's expanded or contracted state be read and changed.
 */
package app.model.content;

import app.model.type.ExpandStatus;

public interface ExpandableItem {

    ExpandStatus getStatus();

    void setStatus(ExpandStatus status);
}
