/*
 * Click listener for one tutorial page. When the page is tapped, it reports the page's fixed
 * position to the adapter's current listener.
 */
package ui.adapter;

import android.view.View;

class HowItWorksAdapter$1 implements View.OnClickListener {

   final HowItWorksAdapter adapter;
   final int position;

   HowItWorksAdapter$1(HowItWorksAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(final View v) {
      adapter.listener.pageClicked(position);
   }
}
