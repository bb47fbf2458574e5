package com.quadavex.media.ui.chief.activity;

/**
 * 向部门提问: the asking flow opened from DepartmentActivity for the department it was given
 * (departmentTypeId, departmentId, navigationName in the extras), which the department step shows
 * already picked. Same steps, uploads and submit as AskQuestionsActivity.
 */
public class AskPoliticsActivity extends AskQuestionsActivity {
}
