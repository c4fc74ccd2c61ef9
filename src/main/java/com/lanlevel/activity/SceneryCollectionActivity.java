/*
 * Lists the member's saved scenic spots and lets the user open or remove them. onCreate reads
 * memberId from the Intent; initViews wires the list and calls loadFavorites, which requests
 * favourites of product type "3" with a progress dialog. A successful list reply replaces
 * favorites, refreshes the adapter and hides the empty layout. An error reply clears the list and
 * shows the empty layout with a link to the home screen. A long press opens a confirmation dialog
 * whose listener receives the row position. deleteFavorite sends the delete request for that
 * position, and the delete reply shows the server message and reloads the list without a dialog.
 */
package com.lanlevel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlevel.R;
import com.lanlevel.base.BaseConstants;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.DeleteMembershipFavariteReqBody;
import com.lanlevel.entity.reqbody.GetMembershipSceneryFavariteReqBody;
import com.lanlevel.entity.resbody.GetMembershipSceneryFavariteResBody;
import com.lanlevel.entity.resbody.MembershipSceneryFavariteObject;
import com.lanlevel.util.ApiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class SceneryCollectionActivity extends MyBaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    // 父布局
    private RelativeLayout headerLayout;
    // 标题
    private TextView titleText;
    // 右上角不显示
    private Button actionButton;
    // 收藏列表
    private ListView favoriteList;
    // 返回键
    private ImageView backIcon;
    // 收藏列表适配器
    private FavoriteListAdapter adapter;
    // 收藏条目集合
    List<MembershipSceneryFavariteObject> favorites;
    // 会员ID
    private String memberId;
    // 空布局
    private RelativeLayout emptyLayout;
    // 提示内容
    private TextView emptyText;
    // 去逛逛按钮
    private TextView browseText;

    /**
     * Must run before initViews, which starts loading favourites for this id straight away.
     */
    private void readMemberId() {
        memberId = getIntent().getStringExtra("memberId");
    }

    /**
     * 列表中删除
     *
     * @return void
     */
    final void deleteFavorite(int position) {
        // 删除会员景点收藏接口
        DeleteMembershipFavariteReqBody body = new DeleteMembershipFavariteReqBody();
        // 会员ID
        body.setMemberId("" + memberId);
        // 1门票、2酒店、3景点、4线路 产品类型
        body.setProductType("3");
        // 根据position获取景点ID
        body.setSceneryId(favorites.get(position).getSceneryId());
        // 接口返回类型
        Type type = new DeleteFavoriteType(SceneryCollectionActivity.this)
                .getType();
        // The delete request runs without a dialog, and its reply is handled only in setDataMore,
        // where a non-null reply calls reloadFavorites. The scenery id is read from favorites at
        // the given position, so the position must index the list as it is currently loaded.
        getDataNoDialog(ApiConfig.apiMethods[18], body, type);
    }

    /**
     * 初始化view
     *
     * @return void
     */
    private void initViews() {
        // favorites starts as an empty list, so it is non-null until a reply replaces it.
        favorites = new ArrayList<MembershipSceneryFavariteObject>();
        adapter = new FavoriteListAdapter(this);
        // 获取父布局
        headerLayout = (RelativeLayout) findViewById(R.id.favorite_header);
        // 标题
        titleText = (TextView) headerLayout.findViewById(R.id.titleText);
        // 右上角按钮
        actionButton = (Button) headerLayout.findViewById(R.id.actionButton);
        // 收藏列表
        favoriteList = (ListView) findViewById(R.id.favoriteList);
        // 返回按钮
        backIcon = (ImageView) headerLayout.findViewById(R.id.backIcon);

        // The empty layout keeps its laid-out visibility until a reply arrives: a successful reply
        // in setData hides it, and an error on apiMethods[17] shows it.
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        // 获取去逛逛按钮
        browseText = (TextView) emptyLayout.findViewById(R.id.browseText);
        // 获取提示内容
        emptyText = (TextView) emptyLayout.findViewById(R.id.emptyText);

        // 标题
        titleText.setText("景点收藏");
        // 右上角新增按钮隐藏
        actionButton.setVisibility(View.GONE);
        favoriteList.setAdapter(adapter);
        browseText.setText("去看看");
        emptyText.setText("您当前没有收藏过景点，可以尝试收藏一些您喜欢的景点哦~");
        // 条目长按监听
        favoriteList.setOnItemLongClickListener(this);
        // 条目点击监听
        favoriteList.setOnItemClickListener(this);
        // 返回监听
        backIcon.setOnClickListener(this);
        // 去逛逛按钮点击监听
        browseText.setOnClickListener(this);

        // 加载收藏
        loadFavorites();
    }

    /**
     * 加载收藏数据
     *
     * @return void
     */
    private void loadFavorites() {
        // 获取景点收藏接口
        GetMembershipSceneryFavariteReqBody body = new GetMembershipSceneryFavariteReqBody();
        // 会员ID
        body.setMemberId("" + memberId);
        // 1门票、2酒店、3景点、4线路 产品类型
        body.setProductType("3");
        // 接口返回类型
        Type type = new FavoriteListType(SceneryCollectionActivity.this)
                .getType();
        // The first load shows a progress dialog with the request_dialog_body text, and its reply
        // is typed by FavoriteListType. Both setData and setDataMore accept replies for
        // apiMethods[17].
        getData(ApiConfig.apiMethods[17], body, type, R.string.request_dialog_body,
                BaseConstants.defaultDialog);

    }

    /**
     * 刷新加载收藏数据
     *
     * @return void
     */
    private void reloadFavorites() {
        // 获取景点收藏接口
        GetMembershipSceneryFavariteReqBody body = new GetMembershipSceneryFavariteReqBody();
        // 会员ID
        body.setMemberId("" + memberId);
        // 1门票、2酒店、3景点、4线路 产品类型
        body.setProductType("3");
        // 接口返回类型
        Type type = new FavoriteListRefreshType(SceneryCollectionActivity.this)
                .getType();
        // Same request as loadFavorites, but with no dialog and a FavoriteListRefreshType reply
        // type; it is used after a delete.
        getDataNoDialog(ApiConfig.apiMethods[17], body, type);

    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View v) {
        // The back icon and the browse text share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.backIcon: // 返回键
                finish();
                break;
            // "Go and look" opens HomeActivity without finishing this screen.
            case R.id.browseText: // 去逛逛
                // 跳转到首页
                startActivity(new Intent(this, HomeActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite);
        // 读取会员ID
        readMemberId();
        // 初始页面控件
        initViews();
    }

    /**
     * 条目点击监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 跳转到景点详情页
        Intent sceneryDetailIntent = new Intent(this,
                SceneryDetailActivity.class);
        // 传递数据
        Bundle bundle = new Bundle();
        // Only the scenery id is passed on, read from favorites at the tapped position.
        bundle.putString("sceneryId", favorites.get(position).getSceneryId());
        sceneryDetailIntent.putExtras(bundle);
        startActivity(sceneryDetailIntent);
    }

    /**
     * 条目长按监听
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // 创建一个提示对话框
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示");
        // The dialog names the spot at the pressed position, read from favorites.
        dialogBuilder.setMessage("是否删除《"
                + favorites.get(position).getSceneryName() + "》这条景点收藏~");
        // 确认取消收藏
        dialogBuilder.setPositiveButton("确定", new DeleteFavoriteConfirmListener(SceneryCollectionActivity.this,
                position));
        // 取消
        dialogBuilder.setNegativeButton("取消", null);
        dialogBuilder.show();

        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    @Override
    public void setData(Object data, String methodsName) {
        super.setData(data, methodsName);


        // Replies are matched by comparing the method name with the first element of the
        // apiMethods row.
        if (methodsName.equals(ApiConfig.apiMethods[17][0])) {
            @SuppressWarnings("unchecked")
            ResponseTObject<GetMembershipSceneryFavariteResBody> favoritesResponse = (ResponseTObject<GetMembershipSceneryFavariteResBody>) data;
            if (favoritesResponse != null) {
                // The list is replaced wholesale, not merged, before the adapter is notified.
                favorites = favoritesResponse.getResponse().getBody()
                        .getSceneryFavariteList();
                adapter.notifyDataSetChanged();
                // 隐藏空布局
                emptyLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void setDataMore(Object data, String methodsName) {
        super.setDataMore(data, methodsName);

        // Unlike setData, this path refreshes the list without changing the empty layout's
        // visibility.
        if (methodsName.equals(ApiConfig.apiMethods[17][0])) { // 景点收藏接口
            @SuppressWarnings("unchecked")
            ResponseTObject<GetMembershipSceneryFavariteResBody> favoritesResponse = (ResponseTObject<GetMembershipSceneryFavariteResBody>) data;
            if (favoritesResponse != null) {
                favorites = favoritesResponse.getResponse().getBody()
                        .getSceneryFavariteList();
                adapter.notifyDataSetChanged();
            }
        } else if (methodsName.equals(ApiConfig.apiMethods[18][0])) { // 删除会员景点收藏
            // The body of the delete reply is not used. Only the header description is shown, and
            // then the list is reloaded.
            @SuppressWarnings("unchecked")
            ResponseTObject<MembershipSceneryFavariteObject> deleteResponse = (ResponseTObject<MembershipSceneryFavariteObject>) data;
            if (deleteResponse != null) {
                // 返回报文head部分
                ResponseHeaderObject resHeader = deleteResponse.getResponse()
                        .getHeader();
                // 显示信息
                Toast.makeText(getApplicationContext(), resHeader.getRspDesc(),
                        Toast.LENGTH_SHORT).show();
                // 刷新数据
                reloadFavorites();
            }
        }

    }

    @Override
    public void setErrData(ResponseHeaderObject rspHeader, String methodsName) {
        super.setErrData(rspHeader, methodsName);
        // 当获取景点收藏接口返回为空的时候
        if (methodsName.equals(ApiConfig.apiMethods[17][0])) {
            // An error on the list request sets favorites to null rather than to an empty list,
            // and then shows the empty layout.
            favorites = null;
            adapter.notifyDataSetChanged();
            // 显示空布局
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setErrDataMore(ResponseHeaderObject rspHeader,
                               String methodsName) {
        super.setErrDataMore(rspHeader, methodsName);
        // 当获取景点收藏接口返回为空的时候
        if (methodsName.equals(ApiConfig.apiMethods[17][0])) {
            // Same handling as setErrData, for errors that arrive through setErrDataMore.
            favorites = null;
            adapter.notifyDataSetChanged();
            // 显示空布局
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

}
