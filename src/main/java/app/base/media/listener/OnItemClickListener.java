/*
 * Carries only the clicked row's index, with no view or data item.
 */
package app.base.media.listener;

/**
 * Told which row of a list was clicked.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
