/*
 * Renders a message that carries a list of files, with an optional description above them. The
 * constructor inflates the layout and records the file container's original padding. setLayoutAttr
 * must supply a MsgParentViewAttr before init, which reads it without a null check and uses its
 * flags to choose padding, dividers, backgrounds, line limits and the bubble. init then builds a
 * fresh MsgFileListAdapter over message.getFilesList(). It routes @-mention clicks, link clicks
 * and file item clicks or long clicks to the FilesMsgListener, which is read at event time and may
 * be null.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.imui.chatinput.MsgFileListAdapter;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.StringUtils;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import bravivio.imui.R;

public class FilesMsgView extends LinearLayout implements BaseMsgView {

    private Context mContext;
    private TextView txt_desc;
    private RecyclerView recyclerView;
    private MsgFileListAdapter msgFileListAdapter;
    private FilesMsgListener filesMsgListener;
    private MsgParentViewAttr msgParentViewAttr;
    private LinearLayoutCompat lin_file_parent;
    /**
     * Left, top, right and bottom padding of lin_file_parent as inflated, kept so init can restore
     * it after a single-image message has zeroed it.
     */
    private int[] fileParentPadding;

    public FilesMsgView(Context context) {
        this(context, null);
    }

    public FilesMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilesMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filesmsg_view, this);
        txt_desc = view.findViewById(R.id.txt_desc);
        recyclerView = view.findViewById(R.id.recyclerView);
        lin_file_parent = view.findViewById(R.id.lin_file_parent);
        // Captured once, before any init call, so the saved values are the layout's own and not
        // those left by an earlier bind.
        fileParentPadding = new int[]{lin_file_parent.getPaddingLeft(), lin_file_parent.getPaddingTop(),
                lin_file_parent.getPaddingRight(), lin_file_parent.getPaddingBottom()};

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void create() {

    }

    @Override
    public void init(final IMessage message) {
        // The padding is 8 dp in px, truncated after multiplying; density 3 gives 24 px.
        int padding = (int) (mContext.getResources().getDisplayMetrics().density * 8);
        // Pin and file-collect styles keep only the bottom gap under the description; all other
        // styles pad it on every side.
        if (msgParentViewAttr.isPinStyle() || msgParentViewAttr.isFileCollectStyle()) {
            txt_desc.setPadding(0, 0, 0, padding);
        } else {
            txt_desc.setPadding(padding, padding, padding, padding);
        }
        // SHOW_DIVIDER_MIDDLE draws the divider only between children of the file container, not
        // before the first or after the last.
        if (msgParentViewAttr.isShowFileDivider()) {
            lin_file_parent.setDividerDrawable(mContext.getResources().getDrawable(R.drawable.im_divider));
            lin_file_parent.setShowDividers(SHOW_DIVIDER_MIDDLE);
        } else {
            lin_file_parent.setDividerDrawable(null);
            lin_file_parent.setShowDividers(SHOW_DIVIDER_NONE);
        }
        String showDesc = message.getDesc();
        // 是单个图片且没有文字描述
        boolean isSingle = false;
        // isSingle stays false unless there is exactly one file, it classifies as an image by its
        // file name, and the description is empty; one image with a caption, or two images, both
        // give false.
        if (message.getFilesList().size() == 1) {

            if (FileUtils.getFileEnumType(message.getFilesList().get(0).getFile_name()) == FileUtils.FileEnumType.image && TextUtils.isEmpty(showDesc)) {
                isSingle = true;
            } else {
                isSingle = false;
            }
        }
        // 单图不显示背景和内边距
        if (isSingle) {
            // Clearing both lets a lone uncaptioned image show without the container's frame and
            // inset.
            lin_file_parent.setBackground(null);
            lin_file_parent.setPadding(0, 0, 0, 0);
        } else {
            // Other messages get back the padding the layout gave this view.
            lin_file_parent.setPadding(fileParentPadding[0], fileParentPadding[1],
                    fileParentPadding[2], fileParentPadding[3]);
        }

        // An empty or null description hides the text view, so none of the text, line-limit or
        // span listener setup below runs.
        if (TextUtils.isEmpty(showDesc)) {
            txt_desc.setVisibility(GONE);
        } else {
            txt_desc.setVisibility(VISIBLE);
            boolean isShowAtColor = msgParentViewAttr.isShowAtColor();
            // Pin style lifts the width cap and limits the description to two lines with an end
            // ellipsis; pin and file-collect styles both pass the text through
            // StringUtils.replaceLineBreak before it is shown.
            if (msgParentViewAttr.isPinStyle()) {
                txt_desc.setMaxWidth(Integer.MAX_VALUE);
                txt_desc.setMaxLines(2);
                txt_desc.setEllipsize(TextUtils.TruncateAt.END);
                showDesc = StringUtils.replaceLineBreak(showDesc, true);
            } else if (msgParentViewAttr.isFileCollectStyle()) {
                showDesc = StringUtils.replaceLineBreak(showDesc, true);
            }
            // Both callbacks check filesMsgListener when the span is clicked, not when it is
            // built, so a listener set after init still gets @-mention and link clicks; the @
            // click also passes the bound message.
            TextViewUtils.setText(mContext, txt_desc, showDesc, isShowAtColor, new MsgListAdapter.OnAtInfoClickListener() {
                @Override
                public void onAtInfoClick(String atUserId) {
                    if (filesMsgListener != null) {
                        filesMsgListener.filesMsgAtClick(atUserId, message);
                    }
                }
            }, new MsgListAdapter.OnLinkClickListener() {
                @Override
                public void onLinkClick(String url, int linkType) {
                    if (filesMsgListener != null) {
                        filesMsgListener.onLinkClick(url, linkType);
                    }
                }
            });
            // Runs after the pin limit, so a positive value overrides it: pin style with
            // getTextMaxLines of 4 shows four lines. Zero or less leaves the earlier limit as it
            // is.
            if (msgParentViewAttr.getTextMaxLines() > 0) {
                txt_desc.setMaxLines(msgParentViewAttr.getTextMaxLines());
                txt_desc.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
        // With stroke, the Chuo files variant hides the description even when one exists and puts
        // the bubble on the file list; file-collect and pin put the bubble on the list unless it
        // holds a single image; any other style gives the whole container the bubble.
        if (msgParentViewAttr.isShowStroke()) {
            if (msgParentViewAttr.isShowfilesForChuo()) {
                txt_desc.setVisibility(GONE);
                recyclerView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
            } else {
                if (msgParentViewAttr.isFileCollectStyle()) {
                    txt_desc.setMaxWidth(Integer.MAX_VALUE);
                    // Set after the getTextMaxLines check, so in file-collect style this
                    // three-line limit wins over that value.
                    txt_desc.setMaxLines(3);
                    txt_desc.setEllipsize(TextUtils.TruncateAt.END);
                    // 单图显示处理
                    boolean isSingle2 = false;
                    // Unlike isSingle, this ignores the description: one image file with a caption
                    // still counts as single here.
                    if (message.getFilesList().size() == 1) {
                        if (FileUtils.getFileEnumType(message.getFilesList().get(0).getFile_name()) == FileUtils.FileEnumType.image) {
                            isSingle2 = true;
                        } else {
                            isSingle2 = false;
                        }
                    }
                    if (isSingle2) {
                        recyclerView.setBackground(null);
                    } else {
                        recyclerView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                    }
                } else if (msgParentViewAttr.isPinStyle()) {
                    // 单图显示处理
                    boolean isSingle2 = false;
                    if (message.getFilesList().size() == 1) {
                        if (FileUtils.getFileEnumType(message.getFilesList().get(0).getFile_name()) == FileUtils.FileEnumType.image) {
                            isSingle2 = true;
                        } else {
                            isSingle2 = false;
                        }
                    }
                    if (isSingle2) {
                        recyclerView.setBackground(null);
                    } else {
                        recyclerView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                    }
                } else {
                    lin_file_parent.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                }
            }
        } else {
            lin_file_parent.setBackground(null);
        }
        // A new layout manager and adapter are made on every init, so no state from the previous
        // message's list carries over.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        msgFileListAdapter = new MsgFileListAdapter(mContext);
        recyclerView.setAdapter(msgFileListAdapter);
        msgFileListAdapter.setData(message.getFilesList());
        msgFileListAdapter.setCloseFilesPreview(msgParentViewAttr.isCloseFilesDetail());
        // pos indexes message.getFilesList(), so it must match positions in the list passed to
        // setData.
        msgFileListAdapter.setItemLisenter(new MsgFileListAdapter.ItemLisenter() {
            @Override
            public void onItemClick(int pos) {
                if (filesMsgListener != null) {
                    filesMsgListener.filesMsgClick(message, pos, message.getFilesList().get(pos));
                }
            }

            @Override
            public void onItemLongClick(int pos) {
                if (filesMsgListener != null) {
                    filesMsgListener.filesMsgLongClick(message, pos, message.getFilesList().get(pos));
                }
            }
        });
    }

    /**
     * Must be called before init, which dereferences this value without a null check.
     */
    public void setLayoutAttr(MsgParentViewAttr msgParentViewAttr) {
        this.msgParentViewAttr = msgParentViewAttr;
    }


    @Override
    public void destroy() {

    }

    public FilesMsgListener getFilesMsgListener() {
        return filesMsgListener;
    }

    public void setFilesMsgListener(FilesMsgListener filesMsgListener) {
        this.filesMsgListener = filesMsgListener;
    }

    /**
     * Callbacks for taps in a files message: links and @-mentions in the description, and taps or
     * long taps on a file with its position and entry.
     */
    public interface FilesMsgListener {
        void onLinkClick(String url, int constantStyle);

        void filesMsgClick(IMessage message, int pos, Msg.MultiFileBean tempFileBean);

        void filesMsgLongClick(IMessage message, int pos, Msg.MultiFileBean tempFileBean);

        void filesMsgAtClick(String atUserId, IMessage message);
    }
}
