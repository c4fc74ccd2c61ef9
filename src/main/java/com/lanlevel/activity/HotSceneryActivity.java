/*
 * Shows a ranked list of scenic spots for the city passed in by the calling screen. onCreate reads
 * the cityId and provinceName extras, binds the title bar, list and empty view, then requests the
 * list through services[10] with a waiting dialog. A successful reply is kept in responseBody and
 * the adapter is told to refresh. An error hides the list and shows the empty view, offering retry
 * only for response code "55". The map button hands the kept reply to HotSceneryMapActivity.
 */
package com.lanlevel.activity;

import com.lanlevel.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.base.BaseConstants;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetSceneryListReqBody;
import com.lanlevel.entity.resbody.GetSceneryListResBody;
import com.lanlevel.entity.resbody.GetSceneryListScenery;
import com.lanlevel.util.ApiConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 *
 * 类名：HotSceneryActivity
 *
 * 功能：热门景点获取
 *
 */
public class HotSceneryActivity extends MyBaseActivity implements View.OnClickListener {
    // 标题栏
    private RelativeLayout titleBar;
    // 标题
    private TextView titleText;
    // 数据空时视图
    private View emptyView;
    private TextView emptyRetryText, emptyMessageText;
    private Button mapButton;
    private ImageView backButton;

    private ListView listView;
    /**
     * Created while the activity object is constructed, before onCreate binds the list it is set
     * on.
     */
    private HotSceneryAdapter sceneryAdapter = new HotSceneryAdapter(this);
    ArrayList<GetSceneryListScenery> sceneryList = new ArrayList<GetSceneryListScenery>();

    private String cityId;
    private String provinceName;
    // 保存景点数据
    private GetSceneryListResBody responseBody;

    // 取等长的字符串
    final String buildPlaceholder(int len) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            sb.append("A");
        }

        return sb.toString();
    }

    // 读取跳转过来的数据
    private void readIntentExtras() {
        // Without extras both fields stay null, and the title becomes "null热门景点排行" through string
        // concatenation.
        Bundle bundles = getIntent().getExtras();
        if (bundles != null) {
            cityId = bundles.getString("cityId");
            provinceName = bundles.getString("provinceName");
        }
    }

    private void initViews() {
        titleBar = (RelativeLayout) findViewById(R.id.ly_title_bar);
        titleText = (TextView) titleBar.findViewById(R.id.tv_title);
        mapButton = (Button) titleBar.findViewById(R.id.btn_right);
        backButton = (ImageView) titleBar.findViewById(R.id.iv_back);

        titleText.setText(provinceName + "热门景点排行");
        mapButton.setText("地图");
        mapButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.lv_scenery);
        listView.setAdapter(sceneryAdapter);
        listView.setOnItemClickListener(new SceneryItemClickListener(this));

        emptyView = findViewById(R.id.layout_empty_hotsale);
        emptyRetryText = (TextView) emptyView.findViewById(R.id.tv_retry);
        emptyRetryText.setOnClickListener(this);
        emptyMessageText = (TextView) emptyView.findViewById(R.id.tv_message);
    }

    // 获得景点列表
    private void loadSceneryList() {
        GetSceneryListReqBody body = new GetSceneryListReqBody();
        // String.valueOf turns a null cityId into the text "null".
        body.setCityId(String.valueOf(cityId));
        body.setCs("1");
        body.setSortType(String.valueOf(3));

        Type type = new SceneryListTypeToken(this).getType();

        // Unlike the home banner request, this one shows the waiting dialog from R.string.wait.
        getData(ApiConfig.services[10], body, type, R.string.wait, BaseConstants.DIALOG_CONFIG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_right:
                Intent intent = new Intent(getApplicationContext(),
                        HotSceneryMapActivity.class);
                // responseBody is null until the first successful reply, so an early tap sends a
                // null extra; the map screen then draws no labels.
                intent.putExtra("body", responseBody);
                startActivity(intent);
                break;
            // 数据空时重新获取数据
            case R.id.tv_retry:
                // Retry restores the list view first so a successful reply is visible; a new error
                // hides it again.
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                loadSceneryList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot_scenery);
        readIntentExtras();
        initViews();
        loadSceneryList();
    }

    @Override
    public void setData(Object data, String requestType) {
        super.setData(data, requestType);
        // Only the scenery list request is handled here.
        if (requestType.equals(ApiConfig.services[10][0])) {
            ResponseTObject<GetSceneryListResBody> result = (ResponseTObject<GetSceneryListResBody>) data;
            // 判断空指针
            if (result != null) {
                // 读取景点数据并赋值
                responseBody = result.getResponse().getBody();
                sceneryList = responseBody.getScenerys();
                sceneryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setErrData(ResponseHeaderObject coreHeader, String requestType) {
        // Unlike setData, this runs for any request type. Response code "55" is shown as a load
        // failure with retry; every other code is shown as no data, with retry hidden.
        super.setErrData(coreHeader, requestType);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        if (coreHeader.getRspCode().equals("55")) {
            emptyRetryText.setVisibility(View.VISIBLE);
            emptyMessageText.setText("抱歉，内容加载失败");
        } else {
            emptyMessageText.setText("抱歉，暂无数据");
            emptyRetryText.setVisibility(View.GONE);
        }
    }
}
