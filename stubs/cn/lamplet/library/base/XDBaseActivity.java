// Stand-in for the base library's activity (cn.lamplet.library), which no registry serves.
package cn.lamplet.library.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Screen skeleton: sets getLayoutId() as the content, binds the views (ButterKnife), attaches the
 * presenter from initPresenter(), then runs initViewsAndEvents() and loadData(). The title bar is
 * the layout's views with ids base_back and base_title, where it has them.
 */
public abstract class XDBaseActivity<V, P> extends AppCompatActivity implements IXDBaseView, View.OnClickListener {

    protected P mPresenter;
    private Unbinder unbinder;
    private ProgressDialog loading;

    public abstract int getLayoutId();

    public abstract P initPresenter();

    public abstract void initViewsAndEvents();

    public void loadData() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mPresenter = initPresenter();
        if (mPresenter instanceof IXDBasePresenter) {
            ((IXDBasePresenter<V>) mPresenter).attachView((V) this);
        }
        initViewsAndEvents();
        loadData();
    }

    @Override
    protected void onDestroy() {
        baseHideLoading();
        if (mPresenter instanceof IXDBasePresenter) {
            ((IXDBasePresenter<?>) mPresenter).detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public Context getMContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
    }

    public void setBackView() {
        View back = findViewById(getResources().getIdentifier("base_back", "id", getPackageName()));
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    public void setTitleName(String title) {
        View view = findViewById(getResources().getIdentifier("base_title", "id", getPackageName()));
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    public void baseShowToast(String message) {
        ToastUtils.showShort(message);
    }

    public void baseShowLoading(String message) {
        if (isFinishing()) {
            return;
        }
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        loading.setMessage(message);
        loading.show();
    }

    public void baseHideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
