/*
 * Binds each home-page section row: its title, its icon, a show/hide toggle, and a nested list
 * whose source depends on the row's id. Id 1 fetches news with a category tab strip, ids 2 and 3
 * fetch their course lists, and any other id shows the courses already held in the row's
 * categories, behind a tab strip. Every request goes through the shared HomeModel, is composed
 * with RxThreadUtils.observableToMain(), and has its Disposable kept in one CompositeDisposable. A
 * reply is shown only if the nested list's tag still names the row that asked for it. The selected
 * category index, the two tab navigators and the optional result launcher are shared by all rows
 * this adapter binds.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.entity.home.HomeClassData;
import com.quavoro.injuryplatform.entity.home.HomeMingShiJiangTangEntity;
import com.quavoro.injuryplatform.entity.home.HomeXueXiZhuanQuEntity;
import com.quavoro.injuryplatform.entity.home.XuanChuanZhuanQuEntity;
import com.quavoro.injuryplatform.model.HomeModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.utils.GlideUtils;
import com.quavoro.injuryplatform.utils.RxThreadUtils;
import com.quavoro.injuryplatform.view.activity.ClassDetailActivity;
import com.quavoro.injuryplatform.view.activity.NewsDetailsActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

//首页数据适配器
public class HomeDataAdapter extends BaseQuickAdapter<HomeClassData, BaseViewHolder> {
    /**
     * Every row is inflated from item_home_data_nomal, and the given list becomes the adapter's
     * data.
     */
    public HomeDataAdapter(List<HomeClassData> data) {
        super(R.layout.item_home_data_nomal, data);
    }

    /**
     * Selected course-category tab. It is one field for the whole adapter, so every row built by
     * showNomalMagicIndicator opens on this same index, or on its first tab when it has fewer.
     */
    public int index = 0;

    /**
     * One model for all rows, so every section's request goes through this same instance.
     */
    HomeModel mModel=new HomeModel();
    /**
     * Created on the first addSubscription call and holds the Disposable of every request this
     * adapter starts, so they can be disposed together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * A null Disposable is ignored, and no container is created for it.
     */
    public void addSubscription(Disposable disposable) {
        if (disposable == null) return;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Set through setLauncher. Only course-grid clicks use it, and while it is null those clicks
     * fall back to startActivity, so no result comes back.
     */
    private ActivityResultLauncher<Intent> launcher;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeClassData item) {
        helper.setText(R.id.tv_first_title, "" + item.getName());
        ImageView imgFirst = helper.getView(R.id.img_first);
        GlideUtils.with(getContext(), item.getIconUrl(), imgFirst);
        MagicIndicator magicIndicator = helper.getView(R.id.magic_indicator);
        RecyclerView rv_item = helper.getView(R.id.rcv_item_data);
        ImageView imgState = helper.getView(R.id.img_state);
        TextView tvState = helper.getView(R.id.tv_state);
        // The list's tag names the row it shows now, so a reply that comes after the holder was
        // rebound to another row is dropped.
        rv_item.setTag(item);

        // The content block is visible, and data is loaded below, only while isShowMore() is
        // false. When it is true the block is hidden and no request is made.
        if (!item.isShowMore()) {
            helper.setGone(R.id.ll_more_content, false);
            tvState.setText("收起");
            imgState.setImageResource(R.mipmap.ic_shrink);
        } else {
            tvState.setText("展开");
            imgState.setImageResource(R.mipmap.ic_zhankai);
            helper.setGone(R.id.ll_more_content, true);
        }


        // The id alone picks the content source. Ids 1, 2 and 3 load from the network, and every
        // other id builds from the row's own categories.
        int id = item.getId();
        if (id == 1) {
            magicIndicator.setVisibility(View.VISIBLE);

            //数据
            if (!item.isShowMore()) {
                // Requests category 1 and asks for tab 0 to be highlighted when the reply arrives.
                // The reply builds both the tabs and the news list.
                getXuanChuanZhuanQuData(magicIndicator, rv_item,1,0);
            }
        } else if (id == 2) {
            // Sections 2 and 3 have no tabs, so the strip is hidden. Otherwise a strip left from a
            // reused holder would still show.
            magicIndicator.setVisibility(View.GONE);
            if(!item.isShowMore()) {
                getXueXiZhuanQu(rv_item);
            }
        } else if (id == 3) {
            magicIndicator.setVisibility(View.GONE);
            if(!item.isShowMore()) {
                getMingShiJiangTang(rv_item);
            }
        } else {
            magicIndicator.setVisibility(View.VISIBLE);
            //数据（课程列表）
            if(!item.isShowMore()) {
                // Requires getCategories() to be non-null and non-empty. showNomalMagicIndicator
                // then rebinds this grid with its selected category, replacing this first-category
                // list.
                initRecyclerView(rv_item, item.getCategories().get(0).getCources());
                //顶部分区导航显示
                showNomalMagicIndicator(magicIndicator, rv_item, item);
            }
        }

        // The listener is set again on each bind, so it always captures the item now bound to this
        // holder.
        helper.getView(R.id.ll_more_service).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Flipping the flag and then rebinding every row is what hides or shows the block.
                // It also restarts the loads of all expanded rows.
                item.setShowMore(!item.isShowMore());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * nomalCommonNavigator is replaced on every call. The other navigator is built again only when
     * the indicator shown does not hold it, and otherwise only has its selection moved.
     */
    CommonNavigator nomalCommonNavigator;
    CommonNavigator xuanChuanZhuanQuMagicIndicatorcommonNavigator;

    /**
     * 学习专区
     */
    private void getXueXiZhuanQu(RecyclerView rv){
        // The tag is read before the request, so the reply can check that the holder was not
        // rebound meanwhile.
        Object row = rv.getTag();
        mModel.getXueXiZhuanQu(1, 999)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<HomeXueXiZhuanQuEntity>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(HomeXueXiZhuanQuEntity homeXueXiZhuanQuEntity) {
                        // A null body or a holder that now shows another row leaves the list as it
                        // was.
                        if(homeXueXiZhuanQuEntity == null || rv.getTag() != row){
                            return;
                        }
                        showXueXiZhuanQuContent(rv,homeXueXiZhuanQuEntity.getEntities());
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * A fresh two-column grid and adapter are installed on each call. The spacing decoration is
     * added only to a list that has none, so repeated binds never stack offsets.
     */
    private void showXueXiZhuanQuContent(RecyclerView rv,List<HomeXueXiZhuanQuEntity.EntitiesDTO> list){
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // The cast needs GridLayoutManager params, which is why the linear news list
                    // removes this decoration. If dip2px gives w = 20, then every cell gets top
                    // 20, a left-column cell gets right 10, and a right-column cell gets left 10.
                    // That makes a 20 gap between the columns, with the outer edges flush.
                    GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = lp.getSpanIndex();
                    int width = CommonUtils.dip2px(getContext(), 10);
                    outRect.top = width;
                    if (spanIndex == 0) {
                        outRect.left = 0;
                        outRect.right = width / 2;
                    } else {
                        outRect.right = 0;
                        outRect.left = width / 2;
                    }
                }
            });
        }

        HomeItemXueXiZhuanQuDataAdapter adapter=new HomeItemXueXiZhuanQuDataAdapter(list);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), ClassDetailActivity.class);
                // The position indexes the same list handed to the adapter, and its id is passed
                // as the "id" extra.
                intent.putExtra("id",list.get(position).getId());
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * 名师讲堂
     */
    private void getMingShiJiangTang(RecyclerView rv){
        // Captured for the same stale-reply check as in getXueXiZhuanQu.
        Object row = rv.getTag();
        mModel.getMingShiJiangTangData()
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<HomeMingShiJiangTangEntity>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<HomeMingShiJiangTangEntity> data) {
                        // A null or empty list is treated like a stale reply, so the grid keeps
                        // whatever it showed before.
                        if(data == null||data.size()==0||rv.getTag() != row){
                            return;
                        }
                        showMingShiJiangTangContent(rv,data);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * The layout, the spacing and the click handling match showXueXiZhuanQuContent. Only the
     * adapter and the item type differ.
     */
    private void showMingShiJiangTangContent(RecyclerView rv,List<HomeMingShiJiangTangEntity> list){
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = lp.getSpanIndex();
                    int width = CommonUtils.dip2px(getContext(), 10);
                    outRect.top = width;
                    if (spanIndex == 0) {
                        outRect.left = 0;
                        outRect.right = width / 2;
                    } else {
                        outRect.right = 0;
                        outRect.left = width / 2;
                    }
                }
            });
        }

        HomeMingShiJiangTangAdapter adapter=new HomeMingShiJiangTangAdapter(list);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), ClassDetailActivity.class);
                intent.putExtra("id",list.get(position).getId());
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * 宣传专区
     */
    public void getXuanChuanZhuanQuData(MagicIndicator magicIndicator, RecyclerView rv, int categoryId,int selectIndex){
        // The row tag is captured here. A tab click within the same row keeps the tag, so its
        // reply still applies.
        Object row = rv.getTag();
        mModel.getHomeXuanChuanZhuanQuData(categoryId,"true")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<XuanChuanZhuanQuEntity>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(XuanChuanZhuanQuEntity xuanChuanZhuanQuEntity) {
                        // The categories list must be non-empty. Without any, the reply's news is
                        // not shown either.
                        if(xuanChuanZhuanQuEntity == null||xuanChuanZhuanQuEntity.getCategorys()==null||xuanChuanZhuanQuEntity.getCategorys().size()==0||rv.getTag() != row){
                            return;
                        }
                        // The tabs are set before the list. selectIndex is the index of the
                        // clicked tab (0 on the first bind), so the highlight matches the category
                        // whose news follows.
                        showXuanChuanZhuanQuMagicIndicator(magicIndicator,rv,xuanChuanZhuanQuEntity.getCategorys(),selectIndex);
                        showXuanChuanZhuanQuContent(rv,xuanChuanZhuanQuEntity.getNews());
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * This is a single-column list. No decoration is added here, and the grid spacing one that a
     * reused list may carry from a grid row (it reads grid layout params) is removed.
     */
    private void showXuanChuanZhuanQuContent(RecyclerView rv,List<XuanChuanZhuanQuEntity.NewDTC> list){
        // Each call installs a new linear layout manager and adapter, so rows never mix two news
        // responses.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        if (rv.getItemDecorationCount() > 0) {
            // Only index 0 is removed. The grid builders add a decoration only when the count is
            // 0, so a reused list holds at most one.
            rv.removeItemDecorationAt(0);
        }
        HomeItemXuanChuanZhuanQuAdapter adapter=new HomeItemXuanChuanZhuanQuAdapter(list);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read from the clicked adapter's own data, which is the list passed
                // in below.
                XuanChuanZhuanQuEntity.NewDTC item=((HomeItemXuanChuanZhuanQuAdapter)adapter).getData().get(position);
                Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
                // Type 1 opens web_type 2 with the text body, and type 0 opens web_type 1 with the
                // URL. Every other type, for example 5, opens web_type 3 with the text plus the
                // file URL as "video_url".
                if(item.getType()==1){
                    intent.putExtra("web_type",2);
                    intent.putExtra(Constants.WEB_CONTENT,item.getText());
                } else if (item.getType() == 0) {
                    intent.putExtra("web_type",1);
                    intent.putExtra(Constants.WEB_CONTENT,item.getUrl());
                } else {
                    intent.putExtra("web_type",3);
                    intent.putExtra(Constants.WEB_CONTENT,item.getText());
                    intent.putExtra("video_url",item.getFileUrl());
                }
                intent.putExtra("title","宣传专区详情");
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Builds the course grid, with the same grid spacing as the other sections. It runs from
     * convert, from showNomalMagicIndicator and from each tab click, and each time the adapter and
     * the click list are replaced.
     */
    private void initRecyclerView(RecyclerView rv, List<HomeClassData.CategoriesDTO.CourcesDTO> cources) {
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = lp.getSpanIndex();
                    int width = CommonUtils.dip2px(getContext(), 10);
                    outRect.top = width;
                    if (spanIndex == 0) {
                        outRect.left = 0;
                        outRect.right = width / 2;
                    } else {
                        outRect.right = 0;
                        outRect.left = width / 2;
                    }
                }
            });
        }

        HomeItemDataAdapter adapter=new HomeItemDataAdapter(cources);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), ClassDetailActivity.class);
                // A position past the end of the list does nothing, so no detail screen opens
                // without an id.
                if(cources.size()>position){
                    intent.putExtra("id",cources.get(position).getId());
                    if (launcher != null) {
                        // Going through the launcher lets the host receive the detail screen's
                        // result. startActivity does not.
                        launcher.launch(intent);
                    } else {
                        getContext().startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Builds a new tab strip from item's categories. Clicking a tab stores its index and rebinds
     * rv with that category's courses. Requires non-null categories; the row opens on tab `index`,
     * or on its first tab when it has no such tab.
     */
    public void showNomalMagicIndicator(MagicIndicator magicIndicator, RecyclerView rv, HomeClassData item) {
        // A new navigator is made on every call, so the tabs always mirror this item's current
        // categories.
        nomalCommonNavigator = new CommonNavigator(getContext());
        nomalCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null categories give zero tabs. The selection code at the end of this method
                // still reads the list, though.
                return item.getCategories() == null ? 0 : item.getCategories().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);

                colorTransitionPagerTitleView.setSelectedColor(getContext().getResources().getColor(R.color.tab_select_color));
                colorTransitionPagerTitleView.setText(item.getCategories().get(index).getName());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the index in the field shared by all rows, so other course rows
                        // open on this index when they are next bound.
                        HomeDataAdapter.this.index = index;
                        LogUtils.i("========" + index);
                        // Nothing else in this adapter moves the strip, so the click moves the
                        // highlight itself before it rebuilds the grid with that category's
                        // courses.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        List<HomeClassData.CategoriesDTO.CourcesDTO> cources = item.getCategories().get(index).getCources();
                        initRecyclerView(rv, cources);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getContext().getResources().getColor(R.color.tab_select_color));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(nomalCommonNavigator);
        // The index is shared across rows, so it may not fit this row. For example, index 3 with
        // two categories gives selected 0.
        int selected = index < item.getCategories().size() ? index : 0;
        magicIndicator.onPageSelected(selected);
        magicIndicator.onPageScrolled(selected, 0, 0);
        initRecyclerView(rv, item.getCategories().get(selected).getCources());
    }

    /**
     * Shows the news-category tabs. Clicking a tab requests that category's news, and the reply
     * calls this method again with the clicked index.
     */
    public void showXuanChuanZhuanQuMagicIndicator(MagicIndicator magicIndicator, RecyclerView rv,
                                                   List<HomeClassData.CategoriesDTO> list,int selectIndex) {
        // Once built and shown by this indicator, the tab titles stay those from that response.
        // Later calls, which come from tab clicks or rebinds of the same holder, only move the
        // highlight; an indicator that shows another navigator, or none, gets the tabs built anew.
        if(xuanChuanZhuanQuMagicIndicatorcommonNavigator!=null && magicIndicator.getNavigator()==xuanChuanZhuanQuMagicIndicatorcommonNavigator){
            magicIndicator.onPageSelected(selectIndex);
            magicIndicator.onPageScrolled(selectIndex, 0, 0);
            return;
        }
        // A new navigator is needed when the indicator holds none or holds another one, as it
        // would after the holder showed a course row.
        xuanChuanZhuanQuMagicIndicatorcommonNavigator = new CommonNavigator(getContext());
        xuanChuanZhuanQuMagicIndicatorcommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);

                colorTransitionPagerTitleView.setSelectedColor(getContext().getResources().getColor(R.color.tab_select_color));
                colorTransitionPagerTitleView.setText(list.get(index).getName());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        // The click passes the tab's category id and its position. The highlight
                        // moves now and again when the reply arrives, and the reply also replaces
                        // the news list.
                        getXuanChuanZhuanQuData(magicIndicator, rv,list.get(index).getId(),index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getContext().getResources().getColor(R.color.tab_select_color));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(xuanChuanZhuanQuMagicIndicatorcommonNavigator);
    }


    /**
     * Call this before users tap a course card. Later taps use the launcher, and earlier ones fell
     * back to startActivity.
     */
    public void setLauncher(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

}
