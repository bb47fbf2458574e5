/*
 * Callbacks from a paging RecyclerView layout: one signal when the first page is laid out, and a
 * pair for each page change, the page that left and the page that settled.
 */
package shared.media.app.listener;

/**
 * Page events of a ViewPagerLayoutManager: the first page is laid out, a page leaves the screen,
 * a page settles as the current one.
 */
public interface OnViewPagerListener {

    /**
     * Called once the first page is laid out.
     */
    void onInitComplete();

    /**
     * @param isNext true when the list was moving forward (the page left over the top/start)
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * @param isBottom true when the page is the last item of the adapter
     */
    void onPageSelected(int position, boolean isBottom);
}
