/*
 * Shows the details of one file entry passed in by the caller, and lets the user preview it, send
 * it by email, like it and collect it. initViewsAndEvents reads the entry, fills the type icon,
 * title and date, and asks the presenter for the current like and collect status, which arrives
 * through showStatue. Clicks go through onClick: preview opens PDFs in WebViewActivity, download
 * opens an email form, and like or collect calls the presenter. updateView then flips the local
 * flags and icons. The entry and both flags are shared by all of these, so initViewsAndEvents must
 * run before any click.
 */
package com.quavoro.injuryplatform.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lamplet.library.base.XDBaseActivity;

import com.lxj.xpopup.XPopup;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.contract.IProfileDetailContract;
import com.quavoro.injuryplatform.customview.popuwindow.NomalPopuWindown;
import com.quavoro.injuryplatform.entity.ProFileEntity;
import com.quavoro.injuryplatform.entity.home.ZanAndCollectStatueEntity;
import com.quavoro.injuryplatform.presenter.ProfileDetailPresenter;
import com.quavoro.injuryplatform.utils.UserManager;

public class ProfileDetailActivity extends XDBaseActivity<IProfileDetailContract.View, ProfileDetailPresenter> implements IProfileDetailContract.View {

    @BindView(R.id.tv_file_type)
    TextView tvType;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_type)
    ImageView imgType;
    /**
     * Both come from the entry in initViewsAndEvents; name drives the type icon, the title and the
     * preview check, and url is what the PDF preview loads.
     */
    private String name;
    private String url;

    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_tag)
    ImageView imgTag;
    private ProFileEntity bean;

    /**
     * Mirror the server's like and collect state: showStatue sets them from the server, and
     * updateView flips them on each reported change.
     */
    boolean zanSelect = false;
    boolean collectSelect = false;


    @Override
    @OnClick({R.id.tv_preview, R.id.tv_download, R.id.ll_zan, R.id.ll_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_preview: {
                // Preview needs a non-blank name with a dot. The PDF test is a case-insensitive
                // substring match on the whole name, so "Report.PDF" opens in WebViewActivity.
                // Every other name shows a toast asking the user to download the file first.
                if (name != null && name.trim().length() > 0 && name.contains(".")) {
                    if (name.toLowerCase().contains("pdf")) {
                        Intent intent = new Intent(getMContext(), WebViewActivity.class);
                        intent.putExtra(Constants.WEB_URL, url);
                        intent.putExtra("title", name);
                        startActivity(intent);
                    } else {
                        showToast("暂不支持文件格式，请先下载后再预览");
                    }
                } else {
                    showToast("暂不支持文件格式，请先下载后再预览");
                }
                break;
            }
            case R.id.tv_download: {
                showConfirmDialog();
                break;
            }
            case R.id.ll_zan:
                // Needs bean to be set by initViewsAndEvents. The code sent here (0 like, 1
                // collect) is the same value that updateView branches on.
                mPresenter.zanAndCollect(bean.getId(), 0);//0 : 赞、1 : 收藏
                break;
            case R.id.ll_collect:
                mPresenter.zanAndCollect(bean.getId(), 1);//0 : 赞、1 : 收藏
                break;
        }
    }

    @Override
    public void updateView(int type) {
        // A type of 0 toggles like; any other value toggles collect. The flag flips before the
        // toast and icon are chosen, so the message describes the new state.
        if (type == 0) {
            zanSelect = !zanSelect;
            if (zanSelect) {
                showToast("点赞成功");
                imgTag.setImageResource(R.mipmap.ic_zan);
            } else {
                showToast("取消点赞成功");
                imgTag.setImageResource(R.mipmap.ic_zan_un);
            }
        } else {
            collectSelect = !collectSelect;
            if (collectSelect) {
                showToast("收藏成功");
                imgCollect.setImageResource(R.mipmap.ic_collecte);
            } else {
                showToast("取消收藏成功");
                imgCollect.setImageResource(R.mipmap.ic_collete_un);
            }
        }
    }


    /**
     * Opens an XPopup holding a NomalPopuWindown form. The confirm button checks email, then
     * company, then user name, and stops at the first blank field with a toast. Only when all
     * three have text does it call the presenter.
     */
    public void showConfirmDialog() {
        final NomalPopuWindown confirm = (NomalPopuWindown) new XPopup.Builder(getMContext()).
                asCustom(new NomalPopuWindown(this));
        confirm.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming is used only for this blank check, so a field of spaces fails, but the
                // text sent later is not trimmed.
                if (confirm.getEdtEmail().getText().toString().trim().length() == 0) {
                    showToast("请输入邮箱地址");
                    return;
                }
                if (confirm.getEdtCompany().getText().toString().trim().length() == 0) {
                    showToast("请输入企业名称");
                    return;
                }
                if (confirm.getEdtName().getText().toString().trim().length() == 0) {
                    showToast("请输入用户名");
                    return;
                }
                // Passes the raw field text, the stored user phone and the popup itself, so the
                // presenter has the dialog it came from.
                mPresenter.sendEmail(bean.getId(),
                        confirm.getEdtEmail().getText().toString(),
                        confirm.getEdtCompany().getText().toString(),
                        confirm.getEdtName().getText().toString(),
                        UserManager.getUserPhone(),
                        confirm);
            }
        });
        confirm.show();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("资料详情");

        // The caller must put a ProFileEntity under the "bean" extra; without it, bean is null and
        // the next line throws.
        bean = (ProFileEntity) getIntent().getSerializableExtra("bean");
        url = bean.getUrl();

        name = bean.getName();


        // The label comes from the first match in the order ppt, doc, pdf, checked anywhere in the
        // lowercased name. For example, "a.pptx" gets the ppt icon and "b.docx" the word icon. A
        // name with none of these, or no dot, keeps the layout's defaults.
        if (name != null && name.trim().length() > 0 && name.contains(".")) {
            if (name.toLowerCase().contains("ppt")) {
                imgType.setImageResource(R.mipmap.ic_ppt);
                tvType.setText("文件类型：ppt");
            } else if (name.toLowerCase().contains("doc")) {
                imgType.setImageResource(R.mipmap.ic_word);
                tvType.setText("文件类型：doc");
            } else if (name.toLowerCase().contains("pdf")) {
                imgType.setImageResource(R.mipmap.ic_pdf);
                tvType.setText("文件类型：pdf");
            }
        }

        // The title is the text before the first dot, so "plan.v2.pdf" gives "plan". A name made
        // only of dots splits to an empty array, and then the full name is shown; no name shows
        // an empty title.
        String[] nameParts = name == null ? null : name.split("\\.");
        if (nameParts != null && nameParts.length > 0) {
            tvTitle.setText(nameParts[0] + "");
        } else {
            tvTitle.setText(name);
        }
        // Keeps the text before the first "T", which is the date part of a timestamp in
        // date-T-time form; without a "T" the field is left unchanged.
        if (bean.getCreationTime() != null && bean.getCreationTime().contains("T")) {
            tvUpdateTime.setText(bean.getCreationTime().split("T")[0]);
        }

        //获取点赞和收藏状态
        mPresenter.getZanAndColectStatue(bean.getId());
    }

    @Override
    public ProfileDetailPresenter initPresenter() {
        return new ProfileDetailPresenter();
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
    public int getLayoutId() {
        return R.layout.activity_profile_detail;
    }

    /**
     * A status of 0 means not set, and any other number means set. A null reply leaves the icons
     * and flags as they were.
     */
    @Override
    public void showStatue(ZanAndCollectStatueEntity data) {
        if (data != null) {
            int collectStatus = data.getCollectStatus();
            int tagsStatus = data.getTagsStatus();

            if (collectStatus == 0) {
                imgCollect.setImageResource(R.mipmap.ic_collete_un);
                collectSelect = false;
            } else {
                imgCollect.setImageResource(R.mipmap.ic_collecte);
                collectSelect = true;
            }
            if (tagsStatus == 0) {
                imgTag.setImageResource(R.mipmap.ic_zan_un);
                zanSelect = false;
            } else {
                imgTag.setImageResource(R.mipmap.ic_zan);
                zanSelect = true;
            }
        }
    }
}
