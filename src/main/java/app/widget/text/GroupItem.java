/*
 * A multi-item list entry pairing a group name with a value of any type; its item type is always
 * 0.
 */
package app.widget.text;

/**
 * 多种字符串类型相关的标签,默认是0
 */

public class GroupItem<T> implements com.chad.library.adapter.base.entity.MultiItemEntity {
    private String groupName;
    private T value;

    @Override
    public int getItemType() {
        return 0;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
