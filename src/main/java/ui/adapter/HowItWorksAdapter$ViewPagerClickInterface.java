/*
 * Callback through which the tutorial pager reports a tap, passing the zero-based page position.
 */
package ui.adapter;

public interface HowItWorksAdapter$ViewPagerClickInterface{
    public void pageClicked(int position);
}
