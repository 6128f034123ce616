/*
 * Shows a list of news items taken from an entity passed in at construction or, when none was
 * given, asks the presenter for the data by id. showContent sets up the recycler view and its
 * adapter. Tapping an item opens the news detail screen, and the item's type decides which extras
 * are sent. Results come back through the contract view methods showContent and showIndicator.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.contract.IXuanChuanZhuanQuContract;
import com.quavoro.injuryplatform.entity.home.XuanChuanZhuanQuEntity;
import com.quavoro.injuryplatform.presenter.XuanChuanZhuanQuPresenter;
import com.quavoro.injuryplatform.view.activity.NewsDetailsActivity;
import com.quavoro.injuryplatform.view.adapter.HomeItemXuanChuanZhuanQuAdapter;

public class XuanChuanZhuanQuFragment extends XDBaseFragment<IXuanChuanZhuanQuContract.View, XuanChuanZhuanQuPresenter> implements IXuanChuanZhuanQuContract.View{

    @BindView(R.id.rcv_xczq)
    RecyclerView recyclerView;

    /**
     * Kept in the arguments and used by loadData only when entity is null.
     */
    private int id;
    private XuanChuanZhuanQuEntity entity;

    @Override
    public void showToast(String s) {
        baseShowToast(s);
    }

    @Override
    public void showLoading(String s) {
        baseShowLoading(s);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Builds a new layout manager and adapter on each call, so calling it again replaces the list
     * on screen.
     */
    @Override
    public void showContent(XuanChuanZhuanQuEntity entity) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        HomeItemXuanChuanZhuanQuAdapter adapter = new HomeItemXuanChuanZhuanQuAdapter(entity.getNews());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                XuanChuanZhuanQuEntity.NewDTC news = (XuanChuanZhuanQuEntity.NewDTC) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
                // Type 1 sends web_type 2 with the text. Type 0 sends web_type 1 with the URL. Any
                // other type, such as 2, sends web_type 3 with the text and also the file URL as
                // video_url.
                if (news.getType() == 1){
                    intent.putExtra("web_type",2);
                    intent.putExtra(Constants.WEB_CONTENT,news.getText());
                }else if (news.getType() == 0){
                    intent.putExtra("web_type",1);
                    intent.putExtra(Constants.WEB_CONTENT,news.getUrl());
                }else {
                    intent.putExtra("web_type",3);
                    intent.putExtra(Constants.WEB_CONTENT,news.getText());
                    intent.putExtra("video_url",news.getFileUrl());
                }
                intent.putExtra("title","宣传专区详情");
                getContext().startActivity(intent);
            }
        });
        // The empty view is set once the adapter exists, and only when the news list is null or
        // has no items.
        if (entity.getNews() == null || entity.getNews().size() == 0){adapter.setEmptyView(R.layout.base_empty);}
    }


    @Override
    public void initViewsAndEvents() {
        // Without an entity nothing is drawn here, and loadData requests the data by id instead.
        if (entity != null){
            showContent(entity);
        }
    }

    public XuanChuanZhuanQuFragment() {
    }

    /**
     * Only id goes into the arguments; the entity is held in a field alone.
     */
    public XuanChuanZhuanQuFragment(int id, XuanChuanZhuanQuEntity entity) {
        this.id = id;
        this.entity = entity;
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the framework re-creates gets its id back; the entity is not kept, so it
        // loads its list by id.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
        }
    }

    public static Fragment newInstance(int id, XuanChuanZhuanQuEntity entity){
        return new XuanChuanZhuanQuFragment(id,entity);
    }
    @Override
    public XuanChuanZhuanQuPresenter initPresenter() {
        return new XuanChuanZhuanQuPresenter();
    }

    @Override
    public void loadData() {
        // Skips the request when content was supplied at construction, so the passed entity is
        // shown without a network call.
        if (entity == null){
            mPresenter.getXuanChuanZhuanQu(id,"false",1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xuanchuanzhuanqu;
    }

    @Override
    public void showIndicator(XuanChuanZhuanQuEntity entity) {

    }
}
