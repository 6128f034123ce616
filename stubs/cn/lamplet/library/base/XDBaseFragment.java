// Stand-in for the base library's fragment (cn.lamplet.library), which no registry serves.
package cn.lamplet.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Page skeleton: inflates getLayoutId(), binds the views, attaches the presenter, runs
 * initViewsAndEvents() and loadData() once the view exists, and reports onFragmentVisibleChange(true)
 * on resume and (false) on pause: the app's pagers (MainPagerAdapter) resume only their current page.
 * Loading goes through the hosting XDBaseActivity.
 */
public abstract class XDBaseFragment<V, P> extends Fragment implements IXDBaseView {

    protected P mPresenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract P initPresenter();

    public abstract void initViewsAndEvents();

    public void loadData() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = initPresenter();
        if (mPresenter instanceof IXDBasePresenter) {
            ((IXDBasePresenter<V>) mPresenter).attachView((V) this);
        }
        initViewsAndEvents();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentVisibleChange(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentVisibleChange(false);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter instanceof IXDBasePresenter) {
            ((IXDBasePresenter<?>) mPresenter).detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void baseShowToast(String message) {
        ToastUtils.showShort(message);
    }

    public void baseShowLoading(String message) {
        if (getActivity() instanceof XDBaseActivity) {
            ((XDBaseActivity<?, ?>) getActivity()).baseShowLoading(message);
        }
    }

    public void baseHideLoading() {
        if (getActivity() instanceof XDBaseActivity) {
            ((XDBaseActivity<?, ?>) getActivity()).baseHideLoading();
        }
    }
}
