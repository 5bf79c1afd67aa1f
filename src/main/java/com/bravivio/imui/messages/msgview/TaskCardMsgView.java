/*
 * Shows a shared task as a card. init parses the message's JSON data string into task data, sets
 * the card width, and fills a title, keyword, subject, coloured tag chips, comment and attachment
 * counters and a project-name line. The width depends on a MsgParentViewAttr passed through
 * setLayoutAttr, which is read during init and so takes effect only if set before it. Taps and
 * long presses on the card go to an optional OnTaskClickListener with the whole message.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bravivio.imui.flowlayout.FlowLayout;
import com.bravivio.imui.flowlayout.TagAdapter;
import com.bravivio.imui.flowlayout.TagFlowLayout;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.List;

import bravivio.imui.R;

public class TaskCardMsgView extends LinearLayout implements BaseMsgView {

    private Context mContext;
    //祖父容器的布局属性
    private MsgParentViewAttr msgParentViewAttr;
    private OnTaskClickListener onTaskClickListener;

    private RelativeLayout rl_container;

    private TextView tv_task_title;

    private TextView task_keyword;

    private TextView task_content;

    private TagFlowLayout mTagFlowLayout;

    private RelativeLayout rl_task_comment;

    private TextView tv_task_message;

    private TextView tv_task_attachment;

    private TextView task_name;
    public TaskCardMsgView(Context context) {
        this(context, null);
    }

    public TaskCardMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskCardMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater mLayoutInflaterCompat = LayoutInflater.from(mContext);
        View view = mLayoutInflaterCompat.inflate(R.layout.item_task_card_view, this);

        rl_container = view.findViewById(R.id.rl_container);
        tv_task_title = view.findViewById(R.id.tv_task_title);
        task_keyword = view.findViewById(R.id.task_keyword);
        task_content = view.findViewById(R.id.task_content);
        mTagFlowLayout = view.findViewById(R.id.tf_tags);
        rl_task_comment = view.findViewById(R.id.rl_task_comment);
        tv_task_message = view.findViewById(R.id.tv_task_message);
        tv_task_attachment = view.findViewById(R.id.tv_task_attachment);
        task_name = view.findViewById(R.id.task_name);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void init(IMessage message) {
         // The data string is parsed again on every init, and all the fields below are read from
         // this one parsed object.
         Msg.DataBean dataBean= GsonUtils.fromJson(message.getDataString(),Msg.DataBean.class);
        // Width is applied before the content, through the container's layout parameters.
        updateLayout();
        tv_task_title.setText("分享了任务");
        task_keyword.setText(dataBean.getKeyword().toString());
        task_content.setText(dataBean.getSubject());
        // Tag chips appear only for a non-empty tag list, with a fresh adapter per bind; for
        // example, two tags give two chips, and none hides the row.
        if(dataBean.getTags().size()>0){
            mTagFlowLayout.setVisibility(VISIBLE);
            mTagFlowLayout.setAdapter(new TaskCardMsgView.FlowLayoutAdapter(dataBean.getTags(),mContext));
        }else {
            mTagFlowLayout.setVisibility(GONE);
        }
        // The counters row shows when either count is above zero, and each counter then shows only
        // its own non-zero count. With 3 comments and 0 attachments, the row and "3" show while
        // the attachment counter is hidden.
        if(dataBean.getComment_num()>0||dataBean.getAttach_num()>0)
        {
            rl_task_comment.setVisibility(VISIBLE);
            if(dataBean.getComment_num()>0){
                tv_task_message.setVisibility(VISIBLE);
                tv_task_message.setText(dataBean.getComment_num().toString());
            }else{
                tv_task_message.setVisibility(GONE);
            }
            if(dataBean.getAttach_num()>0){
                tv_task_attachment.setVisibility(VISIBLE);
                tv_task_attachment.setText(dataBean.getAttach_num().toString());
            }else{
                tv_task_attachment.setVisibility(GONE);
            }
        }else{
            rl_task_comment.setVisibility(GONE);
        }
        // With an empty project name, the text is cleared.
        if(!TextUtils.isEmpty(dataBean.getProject_name())){
            task_name.setText("项目名称："+dataBean.getProject_name());
        }else{
            task_name.setText("");
        }

        rl_container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onTaskClickListener!=null)
                    onTaskClickListener.onTaskClick(message);
            }
        });
        // Returning true consumes the long press so onTaskClick does not also fire.
        rl_container.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(onTaskClickListener!=null)
                    onTaskClickListener.onTaskLongClick(message);
                return true;
            }
        });
    }


    /**
     * Both branches cast to LinearLayout.LayoutParams, so rl_container must sit directly in a
     * LinearLayout. If dp2px(256) yields 768 px, the non-matching card is exactly that wide
     * whatever its content.
     */
    private void updateLayout(){
        // A null msgParentViewAttr falls through to the fixed 256dp width.
        if (msgParentViewAttr!=null && msgParentViewAttr.isWidthMatch()){
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) rl_container.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            rl_container.setLayoutParams(layoutParams);
        }else{
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) rl_container.getLayoutParams();
            layoutParams.width = DisplayUtil.dp2px(mContext,256);
            rl_container.setLayoutParams(layoutParams);
        }
    }

    public void setLayoutAttr(MsgParentViewAttr attr){
        this.msgParentViewAttr = attr;
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }
    /**
     * Builds one chip view per tag for the TagFlowLayout, coloured by the tag's own colour string.
     */
    public class FlowLayoutAdapter extends TagAdapter< Msg.DataBean.Tags> {

        private Context context;

        public FlowLayoutAdapter(List< Msg.DataBean.Tags> datas, Context context) {
            super(datas);
            this.context = context;
        }

        @Override
        public View getView(FlowLayout parent, int position, Msg.DataBean.Tags dataBean) {
            // Inflating with a null parent means layout attributes on the item's root are not
            // applied as layout parameters.
            View view = LayoutInflater.from(context).inflate(R.layout.item_task_tag, null);
            TextView mTagName = view.findViewById(R.id.tv_tag_name);
            // The background must be a GradientDrawable. mutate gives this chip its own drawable
            // state, so setting its colour does not recolour other chips sharing the same
            // resource.
            GradientDrawable myGrad = (GradientDrawable)view.getBackground().mutate();
            mTagName.setText(dataBean.getName());
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything it cannot parse.
            myGrad.setColor(Color.parseColor(dataBean.getColor()));
            return view;
        }
    }
    public interface OnTaskClickListener{
        void onTaskClick(IMessage message);
        void onTaskLongClick(IMessage message);

    }

    /**
     * The card handlers read this field when tapped, so it can be set before or after init.
     */
    public void setOnTaskClickListener(OnTaskClickListener onTaskClickListener) {
        this.onTaskClickListener = onTaskClickListener;
    }
}
