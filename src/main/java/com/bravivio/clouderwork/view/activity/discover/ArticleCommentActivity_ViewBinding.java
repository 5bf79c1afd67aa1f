// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.discover;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the comment input, the swipe-refresh layout and the comment list in the activity's view
 * tree and assigns them to its fields, and unbind clears them again.
 */
public class ArticleCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArticleCommentActivity target;

  @UiThread
  public ArticleCommentActivity_ViewBinding(ArticleCommentActivity target) {
    // With only the activity given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleCommentActivity_ViewBinding(ArticleCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException naming the field.
    target.eitDynamicCommentSend = Utils.findRequiredViewAsType(source, R.id.eit_dynamic_comment_send, "field 'eitDynamicCommentSend'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_dynamic_comment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArticleCommentActivity target = this.target;
    // A second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eitDynamicCommentSend = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
