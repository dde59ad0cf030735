/*
 * Adapter whose rows mirror the children of tabContainer.b: the count is that child count, each id
 * is its position, and views are TabItemView instances built over the container or reused from
 * convertView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.ScrollingTabContainerView;

public final class TabAdapter extends BaseAdapter {
   public final ScrollingTabContainerView tabContainer;

   public TabAdapter(ScrollingTabContainerView tabContainer) {
      this.tabContainer = tabContainer;
   }

   @Override
   public final int getCount() {
      return this.tabContainer.b.getChildCount();
   }

   /**
    * A missing child makes getClass throw NullPointerException, and a child of another type throws
    * ClassCastException; the method returns null either way.
    */
   @Override
   public final Object getItem(int position) {
      ((TabItemView)this.tabContainer.b.getChildAt(position)).getClass();
      return null;
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         // getItem is called only for its checks on the child at this position.
         this.getItem(position);
         return new TabItemView(this.tabContainer, this.tabContainer.getContext());
      }
      TabItemView tabView = (TabItemView)convertView;
      this.getItem(position);
      return tabView;
   }
}
