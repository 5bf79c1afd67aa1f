// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.discover;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.taglistview.TagListView;
import com.bravivio.hotel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds fifteen views of ArticleDetitleActivity and routes clicks on four of them (back, share,
 * praise and comment) to its onClick. unbind clears every field and detaches those four listeners.
 */
public class ArticleDetitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArticleDetitleActivity target;

  /**
   * Holds the back view only so unbind can remove its click listener; the three fields below do
   * the same for share, praise and comment.
   */
  private View view7f0d024f;

  private View view7f0d0250;

  private View view7f0d0259;

  private View view7f0d025a;

  @UiThread
  public ArticleDetitleActivity_ViewBinding(ArticleDetitleActivity target) {
    // With only the activity given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetitleActivity_ViewBinding(final ArticleDetitleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Lookup and type check are split because the untyped view is also needed for the listener and
    // for the field above.
    view = Utils.findRequiredView(source, R.id.img_article_back, "field 'imgArticleBack' and method 'onClick'");
    target.imgArticleBack = Utils.castView(view, R.id.img_article_back, "field 'imgArticleBack'", ImageView.class);
    view7f0d024f = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which must tell the views apart by the view
        // passed in, for instance by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_article_share, "field 'imgArticleShare' and method 'onClick'");
    target.imgArticleShare = Utils.castView(view, R.id.img_article_share, "field 'imgArticleShare'", ImageView.class);
    view7f0d0250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are fetched and type-checked in one step.
    target.textArticleTitle = Utils.findRequiredViewAsType(source, R.id.text_article_title, "field 'textArticleTitle'", TextView.class);
    target.imgBigImg = Utils.findRequiredViewAsType(source, R.id.img_articl_detitle_bigImg, "field 'imgBigImg'", ImageView.class);
    target.imgArticleHeader = Utils.findRequiredViewAsType(source, R.id.img_article_header, "field 'imgArticleHeader'", ImageView.class);
    target.imgArticleName = Utils.findRequiredViewAsType(source, R.id.img_article_name, "field 'imgArticleName'", TextView.class);
    target.imgArticleTime = Utils.findRequiredViewAsType(source, R.id.img_article_time, "field 'imgArticleTime'", TextView.class);
    target.taglistArticleLabel = Utils.findRequiredViewAsType(source, R.id.taglist_article_label, "field 'taglistArticleLabel'", TagListView.class);
    target.webArticleDesc = Utils.findRequiredViewAsType(source, R.id.web_article_desc, "field 'webArticleDesc'", WebView.class);
    target.noImageLayout = Utils.findRequiredViewAsType(source, R.id.rllayout_article_noimageLayout, "field 'noImageLayout'", RelativeLayout.class);
    // The praise view is a CheckBox, so a click toggles its checked state before onClick runs.
    view = Utils.findRequiredView(source, R.id.text_article_praise, "field 'textArticlePraise' and method 'onClick'");
    target.textArticlePraise = Utils.castView(view, R.id.text_article_praise, "field 'textArticlePraise'", CheckBox.class);
    view7f0d0259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_article_comment, "field 'textArticleComment' and method 'onClick'");
    target.textArticleComment = Utils.castView(view, R.id.text_article_comment, "field 'textArticleComment'", TextView.class);
    view7f0d025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    ArticleDetitleActivity target = this.target;
    // A second unbind fails at once, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to views that are no longer shown.
    target.imgArticleBack = null;
    target.imgArticleShare = null;
    target.textArticleTitle = null;
    target.imgBigImg = null;
    target.imgArticleHeader = null;
    target.imgArticleName = null;
    target.imgArticleTime = null;
    target.taglistArticleLabel = null;
    target.webArticleDesc = null;
    target.noImageLayout = null;
    target.textArticlePraise = null;
    target.textArticleComment = null;
    target.layoutAppBar = null;
    target.toolbar = null;
    target.collapsingToolbar = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping it reachable. Each view field is nulled after use, because it is not needed again.
    view7f0d024f.setOnClickListener(null);
    view7f0d024f = null;
    view7f0d0250.setOnClickListener(null);
    view7f0d0250 = null;
    view7f0d0259.setOnClickListener(null);
    view7f0d0259 = null;
    view7f0d025a.setOnClickListener(null);
    view7f0d025a = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
