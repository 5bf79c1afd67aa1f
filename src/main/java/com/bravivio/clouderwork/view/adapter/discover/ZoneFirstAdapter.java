/*
 * Supplies zone cards to a RecyclerView from a list of ZoneBean that callers fill through
 * getZoneBeanList. Each bind inflates adapter_zone_item, sets the card's side margins by the
 * parity of its position so neighbours mirror each other, and then hands the bean to
 * ZoneViewHolder.setData together with the adapter itself.
 */
package com.bravivio.clouderwork.view.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.holder.zone.ZoneViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.find.ZoneBean;

import java.util.ArrayList;
import java.util.List;

    public class ZoneFirstAdapter extends RecyclerView.Adapter<ZoneViewHolder> {
        private Context context;

        /**
         * Starts empty and is the only data source; getItemCount and onBindViewHolder read it
         * directly, so its size bounds every position that gets bound.
         */
        private List<ZoneBean> zoneBeanList = new ArrayList<>();

        public ZoneFirstAdapter(Context context) {
            this.context = context;
        }

        /**
         * Returns the adapter's own list, not a copy, so items a caller adds or removes here are
         * what the next count and bind see.
         */
        public List<ZoneBean> getZoneBeanList(){
            return zoneBeanList;
        }

        @Override
        public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ZoneViewHolder viewHolder = new ZoneViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.adapter_zone_item, parent, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ZoneViewHolder holder, int position) {
            //设置左右margin
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.layout.getLayoutParams();
            // Even positions get 20 on the left and 7 on the right, and odd positions get the
            // reverse, with 15 on top and 0 below. For example, position 3 is odd, so left is
            // dip2px(7) and right is dip2px(20).
            if (position % 2 == 0) {
                // With no layout params the margins are left as they were, but the bean is still
                // bound below.
                if (layoutParams != null) {
                    ScreenUtil.instance(context);
                    int left = ScreenUtil.dip2px(20);
                    ScreenUtil.instance(context);
                    int top = ScreenUtil.dip2px(15);
                    ScreenUtil.instance(context);
                    layoutParams.setMargins(left, top, ScreenUtil.dip2px(7), 0);
                    holder.layout.setLayoutParams(layoutParams);
                }
            } else {
                if (layoutParams != null) {
                    ScreenUtil.instance(context);
                    int left = ScreenUtil.dip2px(7);
                    ScreenUtil.instance(context);
                    int top = ScreenUtil.dip2px(15);
                    ScreenUtil.instance(context);
                    layoutParams.setMargins(left, top, ScreenUtil.dip2px(20), 0);
                    holder.layout.setLayoutParams(layoutParams);
                }
            }
            holder.setData(context, zoneBeanList.get(position), false, this);
        }

        @Override
        public int getItemCount() {
            return zoneBeanList.size();
        }
    }
