/*
 * Holds one selectable option for a form field: an option key, its display text and a checked
 * flag. The flag starts false, so a new option stays unselected until setChecked(true) is called.
 */
package com.quadavex.media.entity;

public class FieldOptionsEntity {

    private String option;
    private String optionContent;
    private boolean isChecked = false;


    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
