/*
 * Feeds a ViewPager2 with four pages and creates a fresh fragment for each position: 0 home, 1
 * station map, 2 tools, 3 myself. The page count comes from layoutIds rather than from the switch,
 * so the two must change together.
 */
package com.garvovex.zzgjb.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garvovex.zzgjb.R;
import com.garvovex.zzgjb.fragment.HomePageFragment;
import com.garvovex.zzgjb.fragment.MyselfFragment;
import com.garvovex.zzgjb.fragment.StationMapFragment;
import com.garvovex.zzgjb.fragment.ToolsFragment;

public class FragmentAdapter extends FragmentStateAdapter {
    public final int[] layoutIds = {
            R.layout.fragment_home,
            R.layout.fragment_map,
            R.layout.fragment_tools,
            R.layout.fragment_myself
    };

    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HomePageFragment();
            case 1:
                return new StationMapFragment();
            case 2:
                return new ToolsFragment();
            case 3:
                return new MyselfFragment();
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        // Four layout ids give four pages, positions 0 to 3, and each one is matched by a case in
        // createFragment.
        return layoutIds.length;
    }
}
