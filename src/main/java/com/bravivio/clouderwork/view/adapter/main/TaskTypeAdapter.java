/*
 * Shows four fixed task categories in a RecyclerView, each a label and a drawable kept in two
 * parallel lists filled in the constructor. Every item opens TaskTypeActivity with the item's
 * position as the index extra; no category data travels with it.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.view.activity.task.TaskTypeActivity;
import com.bravivio.hotel.R;

import java.util.ArrayList;
import java.util.List;

public class TaskTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * nameList and imageList are read by the same position, so they must stay the same length and
     * in matching order.
     */
    List<String> nameList = new ArrayList<>();
    List<Integer> imageList = new ArrayList<>();

    public TaskTypeAdapter(Context context) {
        this.context = context;
        nameList.add("产品&设计");
        nameList.add("软件开发");
        nameList.add("综合项目");
        nameList.add("其他");
        imageList.add(R.drawable.home_img_1);
        imageList.add(R.drawable.home_img_2);
        imageList.add(R.drawable.home_img_3);
        imageList.add(R.drawable.home_img_4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Inflates with the parent but without attaching, so the RecyclerView sizes the item with
        // the parent's layout params and adds it itself.
        holder = new TaskTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_task_hall_type, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TaskTypeViewHolder) {
            TaskTypeViewHolder viewHolder = (TaskTypeViewHolder) holder;
            viewHolder.typeText.setText(nameList.get(position));
            viewHolder.typeImg.setImageResource(imageList.get(position));

            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context,TaskTypeActivity.class);
                    // Positions 0 to 3 match the order in which the names were added in the
                    // constructor.
                    intent.putExtra("index",position);
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Fixed at four to match the entries added in the constructor; adding a category means
        // changing both lists and this count.
        return 4;
    }

    class TaskTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_taskhall_type_img)
        ImageView typeImg;
        @BindView(R.id.adapter_taskhall_type_text)
        TextView typeText;
        View layout;

        public TaskTypeViewHolder(View itemView) {
            super(itemView);
            layout = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
