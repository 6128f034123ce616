/*
 * Shows a course list in three tabbed pages, filtered by a search keyword, by course category ids
 * or by teacher ids. These filters are held in public fields on this fragment, and this fragment
 * is handed to each page in newInstance. Loading runs through the presenter as a chain. The full
 * category tree arrives first and fills an id-to-name map. The user's own categories then become a
 * row of chips and seed the category filter, and only after that are the pages built. The option
 * picker swaps the chip row between categories and teachers. Chip taps, the "更多" popup and the
 * search box each rewrite the filters and call search(), which refreshes only the visible page.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lamplet.library.base.XDBaseFragment;
import cn.lamplet.library.widegts.CustomViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IClassContract;
import com.quavoro.injuryplatform.customview.popuwindow.BottomPopuWindown;
import com.quavoro.injuryplatform.customview.popuwindow.CourseCategoryPartShadowPopupView;
import com.quavoro.injuryplatform.customview.popuwindow.TeacherPartShadowPopupView;
import com.quavoro.injuryplatform.entity.CourseCategoryBean;
import com.quavoro.injuryplatform.entity.TeacherBean;
import com.quavoro.injuryplatform.entity.UserCaegoryEntity;
import com.quavoro.injuryplatform.presenter.ClassPresenter;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.view.adapter.FlexboxNewAdapter;
import com.quavoro.injuryplatform.view.adapter.FlexboxNewTeacherAdapter;
import com.quavoro.injuryplatform.view.adapter.MainPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Serves as the presenter's view: the show methods receive loaded data and the presenter calls
 * come from loadData and the option picker.
 */
public class ClassFragment extends XDBaseFragment<IClassContract.View, ClassPresenter> implements IClassContract.View {

    /**
     * Chip adapters for the two modes; both render into the same recyclerView, so whichever of
     * initHeader or initTeacher ran last decides what is shown.
     */
    private FlexboxNewAdapter adapter;
    private FlexboxNewTeacherAdapter teacherAdapter;
    /**
     * Kept in a field so the popup's own confirm listener can read the chosen text and dismiss it.
     */
    BottomPopuWindown confirm;
    /**
     * Filled once by initView; whether it is empty tells whether the pages exist, and search()
     * picks from it by pager index.
     */
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tv_select_text)
    TextView tvSelectText;

    @BindView(R.id.rcv)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.edt_search)
    EditText edtSearch;

    /**
     * The popup opened from a "更多" chip; reassigned on each open so the confirm listener dismisses
     * the current one.
     */
    private BasePopupView dialog;

    /**
     * Replaced on each category load; its children's select flags feed the category popup and are
     * set from the user's categories.
     */
    private List<CourseCategoryBean> allCourseCategoryList = new ArrayList<>();
    /**
     * Null until showTeacherList runs. The teacher chips are these same objects, so toggling a
     * chip also changes the flag here.
     */
    private List<TeacherBean> allTeacherList;

    /**
     * Popup confirms replace only their own list; every other filter path clears both lists before
     * refilling one.
     */
    public List<Integer> teachers = new ArrayList<>();
    public List<Integer> categorys = new ArrayList<>();
    /**
     * Trimmed search text, with empty meaning no keyword; set only by the search action and
     * cleared by the "全部" chip and by each teacher reload.
     */
    public String key = "";

    @Override
    public void initViewsAndEvents() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A keyword search drops all category and teacher ids, so it runs on the
                    // keyword alone.
                    key = edtSearch.getText().toString().trim();
                    categorys.clear();
                    teachers.clear();
                    search();
                    //隐藏键盘
                    CommonUtils.hideSoftInputMethod(getActivity());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        // Starts the load chain: showCourseCategoryList, then showUserCaegoryList, which builds
        // the pages.
        mPresenter.getAllCourseCategoryList();
    }

    /**
     * Builds the pages search() refreshes; until then search() does nothing. search() indexes
     * fragments by the pager's current item. Page indexes 0..2 line up with the titles below.
     */
    private void initView() {
        fragments.add(ClassListFragment.newInstance(0, this));
        fragments.add(ClassListFragment.newInstance(1, this));
        fragments.add(ClassListFragment.newInstance(2, this));

        List<String> titles = new ArrayList<>();
        titles.add("最近发布");
        titles.add("播放量");
        titles.add("收藏数");
        FragmentManager fragmentManager = getChildFragmentManager();
        // Pages the framework re-created along with this fragment give way to the new ones, which
        // load with the filters as they are now.
        FragmentTransaction restored = fragmentManager.beginTransaction();
        for (Fragment page : fragmentManager.getFragments()) {
            restored.remove(page);
        }
        // Committed synchronously so the removal is finished before the new adapter attaches;
        // allowing state loss keeps it from throwing if state was already saved.
        restored.commitNowAllowingStateLoss();
        // The adapter pages over fragments, so page i is the list fragment made with index i.
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // One tab title per entry in titles, grey until selected; tapping a title moves the pager
        // to that index.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_select_color));
                colorTransitionPagerTitleView.setText(titles.get(index));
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
        // Keeps the selected tab and the indicator line in step with pager scrolling.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 课程分类
     */
    private void initHeader(List<CourseCategoryBean.ChildsDTO> datas) {
        // Chips wrap left to right across rows. datas holds "全部" first and "更多" last, with the
        // user's categories in between, as built in showUserCaegoryList.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        layoutManager.setFlexWrap(FlexWrap.WRAP); //设置子项是换行还是不换行显示
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);  //设置置在主轴上的子项的对齐方式
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FlexboxNewAdapter(datas);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The last chip opens the full category popup below tvTitle. Example: with three
                // categories the list is [全部, A, B, C, 更多], so position 4 opens the popup, 0
                // resets and 1 to 3 toggle.
                if (position == baseQuickAdapter.getData().size() - 1) {
                    dialog = new XPopup.Builder(getContext())
                            .hasShadowBg(true)
                            .isDarkTheme(true)
                            .offsetY(-6)
                            .popupPosition(PopupPosition.Bottom)
                            .atView(tvTitle)
                            .asCustom(new CourseCategoryPartShadowPopupView(getContext(), allCourseCategoryList, null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads selections from the full category list. The chips are
                                    // separate objects built in showUserCaegoryList, so toggling a
                                    // chip does not show up here. The choice replaces the ids
                                    // there were.
                                    categorys.clear();
                                    for (int i = 0; i < allCourseCategoryList.size(); i++) {
                                        List<CourseCategoryBean.ChildsDTO> list = allCourseCategoryList.get(i).getChilds();
                                        for (int j = 0; j < list.size(); j++) {
                                            if (list.get(j).isSelect()) {
                                                categorys.add(list.get(j).getId());
                                            }
                                        }
                                    }
                                    search();
                                    dialog.dismiss();
                                }
                            }))
                            .show();
                } else {
                    // "全部" resets both id lists and the keyword but leaves the chips' select flags
                    // as they were.
                    if (position == 0) {
                        categorys.clear();
                        teachers.clear();
                        edtSearch.setText("");
                        key = "";
                        search();
                    } else {
                        CourseCategoryBean.ChildsDTO entity = (CourseCategoryBean.ChildsDTO) baseQuickAdapter.getData().get(position);
                        // Toggles in place, then rebuilds categorys from every chip's flag. The
                        // first and last chips are never toggled here, so only category chips add
                        // ids. Teacher ids are dropped, but the keyword stays.
                        entity.setSelect(!entity.isSelect());
                        baseQuickAdapter.notifyDataSetChanged();
                        categorys.clear();
                        teachers.clear();
                        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                            CourseCategoryBean.ChildsDTO category = (CourseCategoryBean.ChildsDTO) baseQuickAdapter.getData().get(i);
                            if (category.isSelect()) {
                                categorys.add(category.getId());
                            }
                        }
                        search();
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void search() {
        // Only the visible page is refreshed. The other pages keep their results until searched
        // again. Before the pages are built there is nothing to refresh: they load with the
        // filters as they are then.
        if (fragments.isEmpty()) {
            return;
        }
        // The cast holds because initView fills fragments only with list fragments, one per pager
        // index.
        ClassListFragment currentFragment = (ClassListFragment) fragments.get(viewPager.getCurrentItem());
        currentFragment.childSearch();
    }

    /**
     * 授课老师
     */
    private void initTeacher(List<TeacherBean> datas) {
        // Same layout and click scheme as initHeader, applied to teacher chips; this takes over
        // recyclerView's layout manager and adapter.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        layoutManager.setFlexWrap(FlexWrap.WRAP); //设置子项是换行还是不换行显示
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);  //设置置在主轴上的子项的对齐方式
        recyclerView.setLayoutManager(layoutManager);
        teacherAdapter = new FlexboxNewTeacherAdapter(datas);
        teacherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The last chip opens a popup over the whole teacher list.
                if (position == baseQuickAdapter.getData().size() - 1) {
                    dialog = new XPopup.Builder(getContext())
                            .hasShadowBg(true)
                            .isDarkTheme(true)
                            .offsetY(-6)
                            .popupPosition(PopupPosition.Bottom)
                            .atView(tvTitle)
                            .asCustom(new TeacherPartShadowPopupView(getContext(), allTeacherList, new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                                    // The popup position is used as an index into allTeacherList,
                                    // so the popup's list must keep the same order. Toggles show
                                    // at once but only reach teachers on confirm.
                                    allTeacherList.get(position).setSelect(!allTeacherList.get(position).isSelect());
                                    baseQuickAdapter.notifyDataSetChanged();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The choice replaces the ids there were.
                                    teachers.clear();
                                    for (int i = 0; i < allTeacherList.size(); i++) {
                                        if (allTeacherList.get(i).isSelect()) {
                                            teachers.add(allTeacherList.get(i).getId());
                                        }
                                    }
                                    search();
                                    dialog.dismiss();
                                }
                            }))
                            .show();
                } else {
                    if (position == 0) {
                        categorys.clear();
                        teachers.clear();
                        edtSearch.setText("");
                        key = "";
                        search();
                    } else {
                        TeacherBean entity = (TeacherBean) baseQuickAdapter.getData().get(position);
                        // These chip objects are allTeacherList entries, so this toggle also shows
                        // in the popup. Category ids are dropped, but the keyword stays.
                        entity.setSelect(!entity.isSelect());
                        baseQuickAdapter.notifyDataSetChanged();
                        categorys.clear();
                        teachers.clear();
                        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                            TeacherBean teacher = (TeacherBean) baseQuickAdapter.getData().get(i);
                            if (teacher.isSelect()) {
                                teachers.add(teacher.getId());
                            }
                        }
                        search();
                    }
                }
            }
        });
        recyclerView.setAdapter(teacherAdapter);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public ClassPresenter initPresenter() {
        return new ClassPresenter();
    }


    public static Fragment newInstance() {
        return new ClassFragment();
    }

    /**
     * Opens the mode picker; the chosen label is shown in tvSelectText and decides which list to
     * load. Any other label only changes the text.
     */
    @OnClick({R.id.ll_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_option:
                confirm = (BottomPopuWindown) new XPopup.Builder(getContext())
                        .asCustom(new BottomPopuWindown(getContext(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String selectText = confirm.getSelectText();
                                tvSelectText.setText(selectText);
                                // "课程标题" reruns the whole category chain, ending in
                                // showUserCaegoryList; "授课讲师" loads teachers into showTeacherList.
                                if (selectText.equals("课程标题")) {
                                    mPresenter.getAllCourseCategoryList();
                                } else if (selectText.equals("授课讲师")) {
                                    mPresenter.getAllTeacherList();
                                }
                                confirm.dismiss();
                            }
                        })).show();
                break;
        }
    }

    @Override
    public void showTeacherList(List<TeacherBean> list) {
        // Kept as the popup's list, so selections made there land on these objects.
        allTeacherList = list;
        List<TeacherBean> teacherList = new ArrayList<>();
        TeacherBean teacherBean = new TeacherBean();
        teacherBean.setName("全部");
        teacherList.add(teacherBean);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Checked before each add, so at most six teachers join "全部". Example: with ten
                // teachers the row is 全部, six names and 更多, eight chips in all; the rest are
                // reachable only through the popup.
                if (teacherList.size() <= 6) {
                    TeacherBean entity = list.get(i);
                    // Shown chips start selected, yet teachers is cleared below, so the search
                    // after loading has no teacher filter.
                    entity.setSelect(true);
                    teacherList.add(entity);
                }
            }
            TeacherBean more = new TeacherBean();
            more.setName("更多");
            teacherList.add(more);
            // With no teachers the chip row is left as it was, but the filters below are still
            // reset.
            initTeacher(teacherList);
        }
        // Resets teacher and category ids and the keyword, then refreshes the visible page.
        teachers.clear();
        categorys.clear();
        edtSearch.setText("");
        key = "";
        search();
    }

    /**
     * userMap is used as a set: each key maps to itself and marks a user category whose id is in
     * nameMap. nameMap maps every child category id to its name and is never cleared, so later
     * loads overwrite names by id.
     */
    HashMap<Integer, Integer> userMap = new HashMap<>();
    HashMap<Integer, String> nameMap = new HashMap<>();

    @Override
    public void showUserCaegoryList(UserCaegoryEntity response) {
        if (response != null) {
            List<CourseCategoryBean.ChildsDTO> dataList = new ArrayList<>();
            CourseCategoryBean.ChildsDTO all = new CourseCategoryBean.ChildsDTO();
            all.setName("全部");
            dataList.add(all);

            // Entities whose category id is not in nameMap are skipped entirely.
            List<UserCaegoryEntity.EntitiesDTO> entities = response.getEntities();
            userMap.clear();
            for (int i = 0; i < entities.size(); i++) {
                int categoryId = entities.get(i).getCourseCategory();
                if (nameMap.containsKey(categoryId)) {
                    // Same cap as for teachers: at most six user categories become chips, all
                    // starting selected. Every matching id still goes into userMap, so the popup
                    // and the filter see all of them.
                    if (dataList.size() <= 6) {
                        String categoryName = nameMap.get(categoryId);
                        CourseCategoryBean.ChildsDTO item = new CourseCategoryBean.ChildsDTO();
                        item.setName(categoryName);
                        item.setId(categoryId);
                        item.setSelect(true);
                        dataList.add(item);
                    }
                    userMap.put(categoryId, categoryId);
                }
            }
            // "更多" is added even when no user category matched, giving [全部, 更多], where position 1
            // opens the popup.
            CourseCategoryBean.ChildsDTO other = new CourseCategoryBean.ChildsDTO();
            other.setName("更多");
            dataList.add(other);
            initHeader(dataList);


            // Marks the user's categories as selected in the popup's list and seeds categorys with
            // their ids, in place of the ids of the mode left.
            categorys.clear();
            teachers.clear();
            for (int i = 0; i < allCourseCategoryList.size(); i++) {
                List<CourseCategoryBean.ChildsDTO> allDataList = allCourseCategoryList.get(i).getChilds();
                for (int j = 0; j < allDataList.size(); j++) {
                    int categoryId = allDataList.get(j).getId();
                    if (userMap.containsKey(categoryId)) {
                        allDataList.get(j).setSelect(true);
                        categorys.add(allDataList.get(j).getId());
                    }
                }
            }
        }
        // Runs even when response is null, so the pages exist before any search(). They are built
        // once: a reload (back to the category mode) searches the pages there are.
        if (fragments.isEmpty()) {
            initView();
        } else {
            search();
        }
    }

    @Override
    public void showCourseCategoryList(List<CourseCategoryBean> list) {
        // An empty list adds nothing to nameMap, so no user category can then become a chip.
        allCourseCategoryList = list;

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                List<CourseCategoryBean.ChildsDTO> childs = list.get(i).getChilds();
                for (int j = 0; j < childs.size(); j++) {
                    int id = childs.get(j).getId();
                    String name = childs.get(j).getName();
                    nameMap.put(id, name);
                }
            }
        }
        // Called only after nameMap is filled, because showUserCaegoryList looks names up there.
        mPresenter.getAllUserCaegoryList();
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
    public void showToast(String msg) {
        baseShowToast(msg);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_class;
    }
}
