/*
 * Supplies the two welcome-screen pages to a ViewPager2: getItemCount reports two pages, and
 * createFragment builds a new WelcomeOneFragment for position 0 or a new WelcomeTwoFragment for
 * position 1.
 */
package com.belrorex.miexpenses.application.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrorex.miexpenses.application.screen.fragment.WelcomeOneFragment;
import com.belrorex.miexpenses.application.screen.fragment.WelcomeTwoFragment;

import unnamed.ThrowUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class WelcomePagerAdapter extends FragmentStateAdapter {
   private static final int NUM_PAGES = 2;

   public WelcomePagerAdapter(FragmentActivity fa) {
      super(fa);
   }

   @Override
   public Fragment createFragment(int position) {
      switch (position) {
         case 0:
            return new WelcomeOneFragment();
         case 1:
            return new WelcomeTwoFragment();
      }
      // Any other position reaches ThrowUtil.throwIllegalArgument with the position in the
      // message; the null return comes after that call.
      ThrowUtil.throwIllegalArgument("Invalid position: " + position);
      return null;
   }

   @Override
   public int getItemCount() {
      return NUM_PAGES;
   }
}
