// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Copies the activity's views into its fields and wires two of them to the activity's click
 * method. The constructor must run after the layout is set, and unbind must be called at most once
 * afterwards.
 */
public class ShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept until unbind; null means the bindings are already cleared, so a second unbind throws.
   */
  private ShareActivity target;

  /**
   * Kept only so unbind can detach this view's listener, which holds the activity.
   */
  private View view7f0d0793;

  private View view7f0d079b;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Binds against the window's decor view, so any view anywhere in the activity's layout can be
    // found. The content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    // The base binding fills the base activity's own fields first.
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's required lookups throw when an id is missing from source, quoting the field
    // text in the message.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    // These ids come from the imsdk module's R, not the app's R, so those views come from that
    // module's layout resources.
    target.vSpit = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.v_spit, "field 'vSpit'", TextView.class);
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'shareContent'", EditText.class);
    target.shareToName = Utils.findRequiredViewAsType(source, R.id.share_to_name, "field 'shareToName'", TextView.class);
    target.messageAvatar = Utils.findRequiredViewAsType(source, R.id.message_avatar, "field 'messageAvatar'", CircleImageView.class);
    target.messageName = Utils.findRequiredViewAsType(source, R.id.message_name, "field 'messageName'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", TextView.class);
    target.messeage_file_names = Utils.findRequiredViewAsType(source, R.id.messeage_file_names, "field 'messeage_file_names'", LinearLayout.class);
    // Found once and used twice, as a field and as a click source, so the lookup and the cast are
    // separate steps.
    view = Utils.findRequiredView(source, R.id.messeage_file_name, "field 'messeageFileName' and method 'click'");
    target.messeageFileName = Utils.castView(view, R.id.messeage_file_name, "field 'messeageFileName'", TextView.class);
    view7f0d0793 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before doClick runs. Both bound
    // views call the same click method, which tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.messageChat = Utils.findRequiredViewAsType(source, R.id.message_chat, "field 'messageChat'", TextView.class);
    target.messageChatName = Utils.findRequiredViewAsType(source, R.id.message_chat_name, "field 'messageChatName'", TextView.class);
    target.fileImage = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.file_image, "field 'fileImage'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.file_name, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.file_size, "field 'fileSize'", TextView.class);
    target.shareFile = Utils.findRequiredViewAsType(source, R.id.share_file, "field 'shareFile'", FrameLayout.class);
    target.messageLin = Utils.findRequiredViewAsType(source, R.id.message_lin, "field 'messageLin'", LinearLayout.class);
    target.shareMesseage = Utils.findRequiredViewAsType(source, R.id.share_messeage, "field 'shareMesseage'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.share_to_name_lin, "field 'shareToNameLin' and method 'click'");
    target.shareToNameLin = Utils.castView(view, R.id.share_to_name_lin, "field 'shareToNameLin'", LinearLayout.class);
    view7f0d079b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as gone even if a later step fails.
    this.target = null;

    // Nulling every field drops the activity's references to views from the finished layout.
    target.status = null;
    target.vSpit = null;
    target.shareContent = null;
    target.shareToName = null;
    target.messageAvatar = null;
    target.messageName = null;
    target.messageTime = null;
    target.messageContent = null;
    target.messeage_file_names = null;
    target.messeageFileName = null;
    target.messageChat = null;
    target.messageChatName = null;
    target.fileImage = null;
    target.fileName = null;
    target.fileSize = null;
    target.shareFile = null;
    target.messageLin = null;
    target.shareMesseage = null;
    target.shareToNameLin = null;

    // The anonymous listeners capture target, so they are detached as well as the saved views
    // being nulled.
    view7f0d0793.setOnClickListener(null);
    view7f0d0793 = null;
    view7f0d079b.setOnClickListener(null);
    view7f0d079b = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
