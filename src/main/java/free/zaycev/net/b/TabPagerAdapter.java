package free.zaycev.net.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import free.zaycev.net.DetailsActivity;

/**
 * The tabs of the details screen. Its one tab of the older program, the artist's VK videos
 * (fragments.VKVideoFragment), can't compile against the served VK SDK, so it holds no page.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

	public TabPagerAdapter(DetailsActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Fragment getItem(int position) {
		throw new IndexOutOfBoundsException("No tab " + position);
	}
}
