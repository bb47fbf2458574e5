/*
 * The kinds of reference an item in a content block can have.
 */
package app.model.type;

public enum ReferenceType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF,
}
