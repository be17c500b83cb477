package free.zaycev.net.b;

import android.view.View;

import com.app.adapters.SlidePagerAdapter;

import java.util.List;

/**
 * Pages of the instruction walkthrough: each position shows the prepared view of that index.
 */
public class InstructionPagerAdapter extends SlidePagerAdapter {

    public InstructionPagerAdapter(List<View> pages) {
        super(pages);
    }
}
