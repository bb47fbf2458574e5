/*
 * Holds a block of text with a list of items, each with an id, a length and a ReferenceType, plus
 * either a label and URL or a name. It is a plain mutable holder, and nothing checks items against
 * the text.
 */
package app.model.content;

import app.model.type.ReferenceType;

import java.util.List;

public class ContentBlock {
    private String text;
    /**
     * Stays null until setItems is called, and the getter returns the same list reference without
     * a guard.
     */
    private List<Item> items;

    public String getText() {
        return text;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item {
        private int id;
        private int length;
        private String label;
        private String url;
        private ReferenceType type;
        private String name;

        public Item(int id, int length, String label, String url, ReferenceType type) {
            this.id = id;
            this.length = length;
            this.label = label;
            this.url = url;
            this.type = type;
        }

        public int getLength() {
            return length;
        }

        public String getLabel() {
            return label;
        }

        public String getUrl() {
            return url;
        }

        public int getId() {
            return id;
        }

        public ReferenceType getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(ReferenceType type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Sets name instead of label and url, which stay null, while the other constructor leaves
         * name null. The constructor chosen therefore decides which fields an item carries, though
         * setName can fill name later.
         */
        public Item(int id, int length, String name, ReferenceType type) {
            this.id = id;
            this.length = length;
            this.name = name;
            this.type = type;
        }
    }
}
