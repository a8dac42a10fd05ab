/*
 * Lists search tips by name and opens walking route planning to the tip that is tapped. The tips
 * list handed to the constructor is kept by reference and backs counting, binding and clicks
 * alike; updateTips refills that same list and redraws every row. A tap reads the row's current
 * adapter position and skips tips without coordinates. It shows a dialog through MainActivity when
 * either location permission is missing, and otherwise opens the AMap route page from the current
 * location.
 */
package com.garvovex.zzgjb.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.garvovex.zzgjb.R;
import com.garvovex.zzgjb.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

//RecyclerView的适配器
@SuppressLint("NotifyDataSetChanged")
public class RvAdapter extends RecyclerView.Adapter{
    //RecyclerView
    public RecyclerView recyclerView;
    //Tip列表
    public ArrayList<Tip> tips;
    //上下文
    public Context context;

    //构造方法
    public RvAdapter(Context context, RecyclerView recyclerView, ArrayList<Tip> tips) {
        this.context = context;
        this.recyclerView = recyclerView;
        // The list is stored as given, so when updateTips clears it, the caller's own list object
        // is emptied too.
        this.tips = tips;
    }
    //重写onCreateViewHolder方法，返回一个ViewHolder
    @NonNull
    @Override
    public TipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent to get its layout params but is not attached, since
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.search_item, parent, false);
        TipViewHolder holder = new TipViewHolder(view);
        //给子项添加点击事件
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // A row tapped while the list is being refreshed has no position yet.
                if (position == RecyclerView.NO_POSITION) return;
                // A tip whose point is null makes the tap do nothing.
                LatLonPoint point = tips.get(position).getPoint(); // 获取检索到点的经纬度
                if (point != null) {
                    try {
                        // 检查定位权限是否开启
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            // 如果没有定位权限，则提示用户开启权限
                            MainActivity.showCenteredDialog();
                        } else {
                            // 已经获取到权限，可以安全地进行导航操作
                            Poi start = null;  //起点，null表示定位当前位置
                            // The end Poi joins the tip's name, its LatLonPoint converted to a
                            // LatLng with latitude first, and its POI id.
                            Poi end = new Poi(tips.get(position).getName(),new LatLng(point.getLatitude(), point.getLongitude()),tips.get(position).getPoiID());  //终点
                            AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.WALK,AmapPageType.ROUTE);   //参数设置：结束点，步行导航
                            //启动导航
                            AmapNaviPage.getInstance().showRouteActivity(context.getApplicationContext(),params,null);
                        }
                    } catch (Exception e) {
                        // Any failure here is rethrown unchecked and leaves onClick.
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        return holder;
    }
    //当检索条件修改后，给tips重新赋值
    @SuppressLint("NotifyDataSetChanged")
    public void updateTips(List<Tip> newTips) {
        // A null list keeps the current rows; an empty list clears them all.
        if (newTips == null) return; // 检查新列表是否为空
        tips.clear(); // 清空当前列表
        tips.addAll(newTips); // 添加新的站点数据
        notifyDataSetChanged(); // 通知适配器数据集已更改
    }
    //告诉列表需要创建多少个item
    @Override
    public int getItemCount() {
        return tips.size();   //没有分段显示，返回全部item;返回实际长度的item
    }
    //绑定item时调用此方法，将数据绑定到控件上
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Tip tip=tips.get(position);
        // The cast holds because onCreateViewHolder only ever creates TipViewHolder.
        TipViewHolder viewHolder = (TipViewHolder) holder;
        viewHolder.nameText.setText(tip.getName());
    }

    //子项 VH  ViewHolder
    public static class TipViewHolder extends RecyclerView.ViewHolder {
        //站点名称(显示站点信息)
        public TextView nameText;
        //界面
        public RelativeLayout itemLayout;
        //构造方法
        public TipViewHolder(@NonNull View view) {
            super(view);
            nameText =  view.findViewById(R.id.search_station);
            itemLayout =  view.findViewById(R.id.search_relout);
        }
    }
}
