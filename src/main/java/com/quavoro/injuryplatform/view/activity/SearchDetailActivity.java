/*
 * Shows the details of one record whose id comes from the "id" intent extra. initViewsAndEvents
 * asks YingHuanPresenter for that record, and showDetail fills five text fields and an image grid
 * from the reply. The list, refresh and error callbacks of IYingHuanContract.View do nothing on
 * this screen.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.lamplet.library.base.XDBaseActivity;

import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.contract.IYingHuanContract;
import com.quavoro.injuryplatform.customview.MyGridView;
import com.quavoro.injuryplatform.entity.SearchDetail;
import com.quavoro.injuryplatform.entity.SearchEntity;
import com.quavoro.injuryplatform.presenter.YingHuanPresenter;
import com.quavoro.injuryplatform.view.adapter.GridAdapter;

import java.util.List;

public class SearchDetailActivity extends XDBaseActivity<IYingHuanContract.View, YingHuanPresenter> implements IYingHuanContract.View{
    @BindView(R.id.tv_yinghuanmiaoshu)
    TextView tvYHMS;
    @BindView(R.id.tv_panduanyiju)
    TextView tvPDYJ;
    @BindView(R.id.tv_shihehangye)
    TextView tvSHHY;
    @BindView(R.id.tv_yijuqiangdu)
    TextView tvYJQD;
    @BindView(R.id.tv_inghuandegnji)
    TextView tvYHDJ;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.grid)
    MyGridView gridView;
    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showList(SearchEntity bean) {

    }

    @Override
    public void showDetail(SearchDetail bean) {
        if(bean!=null){
            // Adding an empty string in front turns each value into text whatever its type.
            tvYHMS.setText(""+bean.getTroubleDescribe());
            tvPDYJ.setText(""+bean.getJudgment());
            tvSHHY.setText(""+bean.getIndustry());
            tvYJQD.setText(""+bean.getIntension());
            tvYHDJ.setText(""+bean.getLevel());

            List<SearchDetail.DetailsDTO> list = bean.getDetails();
            // The image section shows only when the details list has at least one entry; a null or
            // empty list hides it, along with its GridAdapter.
            if(list!=null&&list.size()>0){
                llImg.setVisibility(View.VISIBLE);
                GridAdapter adapter = new GridAdapter(list,this);
                gridView.setAdapter(adapter);
            }else{
                llImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showErrorType(int errorId) {

    }

    @Override
    public void initViewsAndEvents() {
        // A missing extra gives 0, and that id is still sent to the presenter.
        int troubleId = getIntent().getIntExtra("id",0);
        mPresenter.getDetail(troubleId);
        setBackView();
        setTitleName("工伤预防智慧帮手");
    }

    @Override
    public YingHuanPresenter initPresenter() {
        return new YingHuanPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_detail;
    }
}
