/*
 * Requests data through XuanChuanZhuanQuPresenter and, when the presenter calls showIndicator,
 * builds one XuanChuanZhuanQuFragment page per category with a MagicIndicator tab bar above the
 * pager. The same category list drives the fragments, the titles and the tab count, so page i and
 * title i come from the same category. The pager stays without an adapter until showIndicator runs
 * with at least one category.
 */
package com.quavoro.injuryplatform.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseActivity;
import cn.lamplet.library.widegts.CustomViewPager;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IXuanChuanZhuanQuContract;
import com.quavoro.injuryplatform.entity.home.HomeClassData;
import com.quavoro.injuryplatform.entity.home.XuanChuanZhuanQuEntity;
import com.quavoro.injuryplatform.presenter.XuanChuanZhuanQuPresenter;
import com.quavoro.injuryplatform.view.adapter.MainPagerAdapter;
import com.quavoro.injuryplatform.view.fragment.XuanChuanZhuanQuFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class XuanChuanZhuanQuActivity extends XDBaseActivity<IXuanChuanZhuanQuContract.View, XuanChuanZhuanQuPresenter> implements IXuanChuanZhuanQuContract.View {

    @Override
    public void initViewsAndEvents() {
        setBackView();

        setTitleName("宣传专区");

        // The pages appear only after this request calls back into showIndicator.
        mPresenter.getXuanChuanZhuanQu(1, "false", 0);
    }

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    private void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_xuanchuangzhuanqu;
    }

    @Override
    public XuanChuanZhuanQuPresenter initPresenter() {
        return new XuanChuanZhuanQuPresenter();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showContent(XuanChuanZhuanQuEntity data) {

    }

    @Override
    public void showIndicator(XuanChuanZhuanQuEntity data) {
        // Null data or an empty category list returns before anything is built, leaving the pager
        // and the tab bar empty.
        if (data == null || data.getCategorys().size() <= 0) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();

        // only the category with id 1 receives the loaded entity
        for (int i = 0; i < data.getCategorys().size(); i++) {
            // For example, categories with ids 3, 1 and 5 give pages (3, null), (1, data) and (5,
            // null), in that order.
            if (data.getCategorys().get(i).getId() == 1) {
                fragments.add(XuanChuanZhuanQuFragment.newInstance(data.getCategorys().get(i).getId(), data));
            } else {
                fragments.add(XuanChuanZhuanQuFragment.newInstance(data.getCategorys().get(i).getId(), null));
            }
        }

        // The same list object feeds the titles below, so tab order matches the fragment order
        // built above.
        List<HomeClassData.CategoriesDTO> list = data.getCategorys();

        // Each call creates a new adapter and navigator, replacing any set by an earlier call.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode is not enabled here, so titles keep their natural width and the bar can
        // scroll when the categories do not fit.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count equals the number of categories, which matches the number of
                // fragments.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_select_color));
                // Each tab shows its category's name; index is the same position used for the
                // fragment list.
                colorTransitionPagerTitleView.setText(list.get(index).getName());

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.tab_select_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Binding makes swipes move the underline and the title colours; taps move the pager
        // through the click listener above.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }
}
