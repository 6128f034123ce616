/*
 * Lists search results, rendering each entry's trouble description as HTML with every occurrence
 * of the search key coloured. The key starts as the value passed to the constructor. On each bind
 * it is replaced by YingHuanActivity's key field when the adapter's context is that activity, so
 * rows bound later use that field's current value. The tv_yiju view is registered for child
 * clicks.
 */
package com.quavoro.injuryplatform.view.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.injuryplatform.R;
import com.quavoro.injuryplatform.entity.SearchEntity;
import com.quavoro.injuryplatform.view.activity.YingHuanActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索结果列表
 */
public class SearchAdapter extends BaseQuickAdapter<SearchEntity.EntitiesDTO, BaseViewHolder> {

    String key;//关键字

    public SearchAdapter(List<SearchEntity.EntitiesDTO> data, String key) {
        super(R.layout.item_search, data);

        this.key = key;
        addChildClickViewIds(R.id.tv_yiju);

    }


    @Override
    protected void convert(BaseViewHolder holder, SearchEntity.EntitiesDTO itemData) {

        Context context = getContext();

        //判断类型
        if (context instanceof YingHuanActivity) {
            YingHuanActivity activity = (YingHuanActivity) this.getContext();
            key = activity.key;

        }

        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(Html.fromHtml(matcherSearchTitle(itemData.getTroubleDescribe(), key)));


    }


    //搜索关键字变色
    public static String matcherSearchTitle(String wholeText, String searchText) {
        // Pattern.quote makes the key a literal and (?i) ignores case, so key ab on xaBy gives
        // x<font color="#ff0014">aB</font>y; a null key becomes the text null through
        // String.valueOf.
        String regex = "(?i)" + Pattern.quote(String.valueOf(searchText));//不区分大小写
        StringBuffer sb = new StringBuffer();
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(wholeText);
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement("<font color=\"#ff0014\">" + m.group() + "</font>"));
        }
        m.appendTail(sb);
        return sb.toString();
    }

}
