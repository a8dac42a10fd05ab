package com.garvovex.zzgjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvovex.zzgjb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * fragment_home 布局的 ViewBinding 类。
 * 它为布局中的每个控件提供一个对应的成员变量，
 * 并处理好查找控件的“样板代码”。
 */
public final class FragmentHomeBinding implements ViewBinding {

  /**
   * 【根视图】
   * 这是布局文件的最顶层容器 <ScrollView>。
   * 这个属性也是 getRoot() 方法的返回值。
   */
  @NonNull
  public final ScrollView rootView; // 这是为布局根视图 <ScrollView> 生成的变量

  /**
   * 【控件成员变量】
   * 绑定了 R.id.home_city 对应的 <TextView>。
   */
  @NonNull
  public final TextView city; // 这是为 <TextView android:id="@+id/home_city" /> 生成的变量

  /**
   * 【控件成员变量】
   * 绑定了 R.id.home_linerlayout_head 对应的 <LinearLayout>。
   */
  @NonNull
  public final LinearLayout headLayout; // 这是为 <LinearLayout android:id="@+id/home_linerlayout_head" /> 生成的变量

  /**
   * 【控件成员变量】
   * 绑定了 R.id.home_openall 对应的 <TextView>。
   */
  @NonNull
  public final TextView openAll; // 这是为 <TextView android:id="@+id/home_openall" /> 生成的变量

  /**
   * 【控件成员变量】
   * 绑定了 R.id.home_search_recycleview 对应的 <RecyclerView>。
   */
  @NonNull
  public final RecyclerView searchRecycler; // 这是为 <androidx.recyclerview.widget.RecyclerView android:id="@+id/home_search_recycleview" /> 生成的变量

  /**
   * 【控件成员变量】
   * 绑定了 R.id.nearby_bus 对应的 <TextView>。
   */
  @NonNull
  public final TextView nearbyBus; // 这是为 <TextView android:id="@+id/nearby_bus" /> 生成的变量

  /**
   * 【控件成员变量】
   * 绑定了 R.id.nearby_businfo_list 对应的 <ListView>。
   */
  @NonNull
  public final ListView nearbyBusList; // 这是为 <ListView android:id="@+id/nearby_businfo_list" /> 生成的变量

  /**
   * 【控件成员变量】
   * 绑定了 R.id.nearby_relativeLayout 对应的 <RelativeLayout>。
   */
  @NonNull
  public final RelativeLayout nearbyLayout; // 这是为 <RelativeLayout android:id="@+id/nearby_relativeLayout" /> 生成的变量

  /**
   * 【控件成员变量】
   * 绑定了 R.id.nearby_subway_list 对应的 <ListView>。
   */
  @NonNull
  public final ListView nearbySubwayList; // 这是为 <ListView android:id="@+id/nearby_subway_list" /> 生成的变量

  /**
   * 【控件成员变量】
   * 绑定了 R.id.refreshLayout 对应的 <SmartRefreshLayout>。
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout; // 这是为 <com.scwang.smart.refresh.layout.SmartRefreshLayout android:id="@+id/refreshLayout" /> 生成的变量

  /**
   * 【控件成员变量】
   * 绑定了 R.id.request_permision_btn 对应的 <Button>。
   */
  @NonNull
  public final Button requestPermissionButton; // 这是为 <Button android:id="@+id/request_permision_btn" /> 生成的变量

  /**
   * 【控件成员变量】
   * 绑定了 R.id.search_view_home 对应的 <SearchView>。
   */
  @NonNull
  public final SearchView searchView; // 这是为 <androidx.appcompat.widget.SearchView android:id="@+id/search_view_home" /> 生成的变量

  /**
   * 构造函数接收所有控件（成员变量），然后进行赋值。
   */
  public FragmentHomeBinding(
      @NonNull ScrollView rootView,
      @NonNull TextView city,
      @NonNull LinearLayout headLayout,
      @NonNull TextView openAll,
      @NonNull RecyclerView searchRecycler,
      @NonNull TextView nearbyBus,
      @NonNull ListView nearbyBusList,
      @NonNull RelativeLayout nearbyLayout,
      @NonNull ListView nearbySubwayList,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Button requestPermissionButton,
      @NonNull SearchView searchView) {
    // @NonNull is only an annotation and nothing here checks it, so callers other than bind must
    // pass every view themselves. Three TextViews and two ListViews share a type, so swapping two
    // of them still compiles but binds the wrong view.
    this.rootView = rootView; // 赋值根视图
    this.city = city; // 赋值 city
    this.headLayout = headLayout; // 赋值 headLayout
    this.openAll = openAll; // 赋值 openAll
    this.searchRecycler = searchRecycler; // 赋值 searchRecycler
    this.nearbyBus = nearbyBus; // 赋值 nearbyBus
    this.nearbyBusList = nearbyBusList; // 赋值 nearbyBusList
    this.nearbyLayout = nearbyLayout; // 赋值 nearbyLayout
    this.nearbySubwayList = nearbySubwayList; // 赋值 nearbySubwayList
    this.refreshLayout = refreshLayout; // 赋值 refreshLayout
    this.requestPermissionButton = requestPermissionButton; // 赋值 requestPermissionButton
    this.searchView = searchView; // 赋值 searchView
  }

  /**
   * 【公共方法】用于获取布局的根视图。
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type is narrowed from View to ScrollView, so callers can use it without a cast.
    return rootView;
  }

  /**
   * 【静态工厂方法】接收一个已经存在的 View，
   * 然后去查找它里面的子控件并完成绑定。
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // 下面的代码会逐一查找布局中的控件 ID
    // 如果任何一个控件找不到，会抛出一个带有该控件 ID 名称的异常

    int id; // 用于存储控件 ID 的临时变量，方便在抛出异常时提供帮助信息
    // Breaking out of the labelled block stops at the first null lookup. If several views are
    // absent, only the first one in this order is reported.
    missingId: {
      // Each lookup is generic. If the view under an id has another class, the assignment throws
      // ClassCastException instead of reaching the missing-id error.
      id = R.id.home_city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId; // 如果 city 为空，就跳转到下面的错误处理
      }

      id = R.id.home_linerlayout_head;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.home_openall;
      TextView openAll = ViewBindings.findChildViewById(rootView, id);
      if (openAll == null) {
        break missingId;
      }

      id = R.id.home_search_recycleview;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.nearby_bus;
      TextView nearbyBus = ViewBindings.findChildViewById(rootView, id);
      if (nearbyBus == null) {
        break missingId;
      }

      id = R.id.nearby_businfo_list;
      ListView nearbyBusList = ViewBindings.findChildViewById(rootView, id);
      if (nearbyBusList == null) {
        break missingId;
      }

      id = R.id.nearby_relativeLayout;
      RelativeLayout nearbyLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyLayout == null) {
        break missingId;
      }

      id = R.id.nearby_subway_list;
      ListView nearbySubwayList = ViewBindings.findChildViewById(rootView, id);
      if (nearbySubwayList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id must stay spelled exactly as the layout declares it, because R.id only contains
      // names the layout defines.
      id = R.id.request_permision_btn;
      Button requestPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionButton == null) {
        break missingId;
      }

      // After this last lookup, rootView is cast to ScrollView. A root of another type fails only
      // once every child has been found.
      id = R.id.search_view_home;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // 如果所有控件都成功找到了，就用它们来创建一个 FragmentHomeBinding 实例并返回
      return new FragmentHomeBinding(
          (ScrollView) rootView,
          city,
          headLayout,
          openAll,
          searchRecycler,
          nearbyBus,
          nearbyBusList,
          nearbyLayout,
          nearbySubwayList,
          refreshLayout,
          requestPermissionButton,
          searchView);
    }

    // 错误处理：通过 getResourceName(id) 获取找不到的那个 ID 的名字，并拼接成错误信息
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * 【静态工厂方法】从一个 LayoutInflater 创建一个新的 FragmentHomeBinding 实例。
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * 【静态工厂方法】这个方法完成了两件事：
   * 1. 用 inflater 将 XML 布局“变成” View，需要时再添加到 parent 中。
   * 2. 调用 bind(...) 方法，把刚创建好的 View 传进去，从而返回一个可以用来访问控件的 binding 实例。
   */
  @NonNull
  public static FragmentHomeBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attaching is
    // always done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root); // 调用上面的 bind 方法来完成最终的绑定
  }
}
