/*
 * ButterKnife binding for ArticleHolder, reached by its name from ButterKnife.bind in BaseHolder.
 * The constructor fills the seven @BindView fields from the row view before initView runs. unbind
 * nulls them and may be called only once.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class ArticleHolder_ViewBinding implements Unbinder {

    private ArticleHolder target;

    public ArticleHolder_ViewBinding(ArticleHolder target, View source) {
        this.target = target;

        // Each lookup throws, quoting the field description, when the id is absent or the view is
        // not of the requested class, so layout ids and field types must match.
        target.imgDiscoverTopNum = Utils.findRequiredViewAsType(source, R.id.img_discover_top_num, "field 'imgDiscoverTopNum'", TextView.class);
        target.imgDiscoverTopHeader = Utils.findRequiredViewAsType(source, R.id.img_discover_top_header, "field 'imgDiscoverTopHeader'", ImageView.class);
        target.textDiscoverTopName = Utils.findRequiredViewAsType(source, R.id.text_discover_top_name, "field 'textDiscoverTopName'", TextView.class);
        target.textDiscoverTopTime = Utils.findRequiredViewAsType(source, R.id.text_discover_top_time, "field 'textDiscoverTopTime'", TextView.class);
        target.textDiscoverTopContent = Utils.findRequiredViewAsType(source, R.id.text_discover_top_content, "field 'textDiscoverTopContent'", TextView.class);
        target.textDiscoverTopState = Utils.findRequiredViewAsType(source, R.id.text_discover_top_state, "field 'textDiscoverTopState'", TextView.class);
        target.imgDiscoverTopIllustrating = Utils.findRequiredViewAsType(source, R.id.img_discover_top_illustrating, "field 'imgDiscoverTopIllustrating'", ImageView.class);
    }

    @Override
    public void unbind() {
        ArticleHolder target = this.target;
        // target doubles as the bound flag: it is nulled before the fields, so a second call fails
        // at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgDiscoverTopNum = null;
        target.imgDiscoverTopHeader = null;
        target.textDiscoverTopName = null;
        target.textDiscoverTopTime = null;
        target.textDiscoverTopContent = null;
        target.textDiscoverTopState = null;
        target.imgDiscoverTopIllustrating = null;
    }
}
