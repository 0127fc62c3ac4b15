package com.calriria.delivery.clientname.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calriria.delivery.clientname.fragments.FAQFragment;
import com.calriria.delivery.clientname.fragments.TicketsFragment;

/**
 * SupportActivity's pages: 0 is the tickets list, 1 the FAQ. The page count is the tab count
 * given to the constructor.
 */
public class Pager extends FragmentStatePagerAdapter {

    private final int tabCount;

    public Pager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0)
            return new TicketsFragment();
        return new FAQFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
