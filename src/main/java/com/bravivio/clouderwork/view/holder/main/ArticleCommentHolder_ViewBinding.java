/*
 * ButterKnife binding for ArticleCommentHolder, reached by its name from ButterKnife.bind in
 * BaseHolder. The constructor assigns each @BindView field from the row view, and unbind clears
 * those fields again.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class ArticleCommentHolder_ViewBinding implements Unbinder {

    private ArticleCommentHolder target;

    public ArticleCommentHolder_ViewBinding(ArticleCommentHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type, so layout and fields must stay in step.
        target.imgAdapterArticleHeader = Utils.findRequiredViewAsType(source, R.id.img_adapter_article_header, "field 'imgAdapterArticleHeader'", ImageView.class);
        target.textAdapterArticleName = Utils.findRequiredViewAsType(source, R.id.text_adapter_article_name, "field 'textAdapterArticleName'", TextView.class);
        target.textAdapterArticleTime = Utils.findRequiredViewAsType(source, R.id.text_adapter_article_time, "field 'textAdapterArticleTime'", TextView.class);
        target.textAdapterArticleContent = Utils.findRequiredViewAsType(source, R.id.text_adapter_article_content, "field 'textAdapterArticleContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ArticleCommentHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAdapterArticleHeader = null;
        target.textAdapterArticleName = null;
        target.textAdapterArticleTime = null;
        target.textAdapterArticleContent = null;
    }
}
