/*
 * The two states an expandable item can hold: expanded or contracted.
 */
package app.model.type;

public enum ExpandStatus {
    STATUS_EXPAND, STATUS_CONTRACT
}
