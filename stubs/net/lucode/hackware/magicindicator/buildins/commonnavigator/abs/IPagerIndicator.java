// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: the
// mark drawn under the titles, given the title views and the pager's position.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPositionDataProvide(List<View> titleViews);
}
