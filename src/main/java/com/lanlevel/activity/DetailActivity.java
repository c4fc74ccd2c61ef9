/*
 * Shows one order, passed in through the intent as a serialized OrderObject, and lets the user
 * cancel it. onCreate copies the order's fields into activity fields. Only when the status equals
 * "预订成功" does it first fetch fresh details from the server; otherwise it renders the copied values
 * at once through showView. Replies come back through setDataMore for the detail request (key
 * strParameter[4][0]) and setData for the cancel request (key strParameter[5][0]). These overwrite
 * the fields, write the status to the local SQLite table, and then either redraw the page or move
 * on to CancelActivity.
 */
package com.lanlevel.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.database.SqliteUtil;
import com.lanlevel.entity.Order.OrderObject;
import com.lanlevel.entity.ReqBody.CancelOrderReqBody;
import com.lanlevel.entity.ReqBody.GetOrderDetailReqBody;
import com.lanlevel.entity.ResBody.CancelOrderResBody;
import com.lanlevel.entity.ResBody.GetOrderDetailResBody;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTBaseObject;
import com.lanlevel.util.SystemConfig;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;

public class DetailActivity extends MyBaseActivity implements View.OnClickListener {

    private Button title_left_btn, title_right_btn, cancelButton;
    private TextView detail_title_text;
    /**
     * cityId comes only from the intent's order and is forwarded to CancelActivity after a
     * successful cancel.
     */
    private String cityId;
    private String orderSerialId;
    private TextView status_type, detail_tv_01, detail_tv_02, detail_tv_03, detail_tv_04, detail_tv_05, total_price, detail_tv_07, detail_tv_09;
    /**
     * These display values are seeded from the intent order; the detail response replaces all of
     * them except ticketType and ticketPrice.
     */
    private String travelDate;
    private String ticketType;
    private String ticketPrice;
    private String number;
    private String travelName;
    private String travelMobile;
    /**
     * orderStatus decides whether details are fetched and whether the cancel button shows, and it
     * is the value CancelOrderInSqlite writes to SQLite.
     */
    private String orderStatus;
    private String bookMobile;
    private String tObjList;
    private OrderObject orderObject;
    /**
     * cancel fills this body from the chosen reason and cancelOrder sends it, so one instance is
     * shared by the dialog callback and the request.
     */
    private CancelOrderReqBody cancelOrderRB = new CancelOrderReqBody();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The custom title feature must be requested before setContentView, and setFeatureInt must
        // run after it, for the title_two layout to be installed.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.detail);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_two);
        detail_title_text = (TextView) findViewById(R.id.title);
        detail_title_text.setText(R.string.detail_title_tv);
        title_left_btn = (Button) findViewById(R.id.title_left_btn);
        title_left_btn.setText(R.string.back);
        title_left_btn.setOnClickListener(this);
        title_right_btn = (Button) findViewById(R.id.title_right_btn);
        title_right_btn.setText(R.string.scenery_search);
        title_right_btn.setOnClickListener(this);
        cancelButton = (Button) findViewById(R.id.detail_cancel);
        cancelButton.setOnClickListener(this);
        status_type = (TextView) findViewById(R.id.status_type);
        detail_tv_01 = (TextView) findViewById(R.id.detail_tv_01);
        detail_tv_02 = (TextView) findViewById(R.id.detail_tv_02);
        detail_tv_03 = (TextView) findViewById(R.id.detail_tv_03);
        detail_tv_04 = (TextView) findViewById(R.id.detail_tv_04);
        detail_tv_05 = (TextView) findViewById(R.id.detail_tv_05);
        total_price = (TextView) findViewById(R.id.total_price);
        detail_tv_07 = (TextView) findViewById(R.id.detail_tv_07);
        detail_tv_09 = (TextView) findViewById(R.id.detail_tv_09);
        // The intent extras and the OrderObject entry are required, because every field below is
        // read from this object before any view is filled.
        orderObject = (OrderObject) getIntent().getExtras().getSerializable("OrderObject");
        ticketType = orderObject.getTicketType();
        travelDate = orderObject.getTravelDate();
        ticketPrice = orderObject.getTicketPrice();
        number = orderObject.getTicketNum();
        travelName = orderObject.getTravelName();
        travelMobile = orderObject.getTravelMobile();
        orderStatus = orderObject.getOrderStatus();
        bookMobile = orderObject.getBookMobile();
        orderSerialId = orderObject.getOrderSerialId();
        cityId = orderObject.getCityId();
        // Only booked orders are refreshed from the server; for them showView runs later, from
        // setDataMore or setErrDataMore, once the request ends.
        if ("预订成功".equals(orderStatus)) {
            getOrderDetail();
        } else {
            showView();
        }
    }

    /**
     * 发起订单详细请求接口
     */
    public void getOrderDetail() {
        GetOrderDetailReqBody reqBody = new GetOrderDetailReqBody();
        reqBody.setOrderSerialId(orderSerialId);
        reqBody.setBookMobile(bookMobile);
        Type type = new TypeToken<ResponseTObject<GetOrderDetailResBody>>() {
        }.getType();
        // This request runs without a progress dialog, and the reply handlers recognise it by
        // comparing its key with strParameter[4][0].
        getDataNoDialog(SystemConfig.strParameter[4], reqBody, type);
    }

    public void cancelOrder() {
        Type type = new TypeToken<ResponseTObject<CancelOrderResBody>>() {
        }.getType();
        // This sends cancelOrderRB as prepared in cancel, so it is meant to run only after the
        // dialog callback has set the reason, serial id and mobile.
        getData(SystemConfig.strParameter[5], cancelOrderRB, type);
    }

    @Override
    public void onClick(View v) {
        if (v == title_left_btn) {
            finish();
        } else if (v == title_right_btn) {
            // Opens the scenery page for this order's sceneryId, which is taken from the intent
            // object rather than the refreshed fields.
            Bundle bd = new Bundle();
            bd.putString("sceneryId", orderObject.getSceneryId());
            Intent it = new Intent();
            it.putExtras(bd);
            it.setClass(DetailActivity.this, SceneryDetailActivity.class);
            startActivity(it);
        } else if (v == cancelButton) {
            //取消预订统计
            MobclickAgent.onEvent(this, "34");
            cancel();
        }
    }

    public void cancel() {
        // The two arrays are parallel: the index of the chosen reason text selects the reason id
        // at the same position, so both need the same length and order.
        final String[] items = getResources().getStringArray(R.array.cancel_array);
        final String[] cancelReasonIds = getResources().getStringArray(R.array.cancel_reasonId);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.cancel_title));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // For example, picking the third listed reason sends cancelReasonIds[2] as the
                // cancel reason id.
                cancelOrderRB.setCancelReasonId(cancelReasonIds[item]);
                cancelOrderRB.setOrderSerialId(orderSerialId);
                cancelOrderRB.setBookMobile(bookMobile);
                cancelOrder();
            }
        });
        builder.show();

    }

    @Override
    public void setErrDataMore(ResponseHeaderObject header, String strParam) {
        // A failed detail request still renders the page, using the values copied from the intent.
        if (strParam.equals(SystemConfig.strParameter[4][0])) {
            showView();
        }
    }

    @Override
    public void setDataMore(Object obj, String strParam) {
        super.setData(obj, strParam);
        if (strParam.equals(SystemConfig.strParameter[4][0])) {
            ResponseTObject<GetOrderDetailResBody> result = (ResponseTObject<GetOrderDetailResBody>) obj;
            if (result != null) {
                ResponseTBaseObject<GetOrderDetailResBody> response = result.getResponse();
                GetOrderDetailResBody body = response.getBody();
                // The refreshed status is later stored locally under the refreshed orderSerialId.
                travelDate = body.getTravelDate();
                number = body.getTicketNum();
                travelName = body.getTravelName();
                travelMobile = body.getTravelMobile();
                orderStatus = body.getOrderStatus();
                bookMobile = body.getBookMobile();
                orderSerialId = body.getOrderSerialId();
                // SqliteUtil receives an empty OrderObject together with the key column name
                // "orderSerialId"; the row to change is picked by the serial id value passed
                // separately.
                OrderObject orderObj = new OrderObject();

                CancelOrderInSqlite(this, orderObj, orderSerialId);
                showView();
            }
        }
    }

    @Override
    public void setData(Object obj, String strParam) {
        super.setData(obj, strParam);
        if (strParam.equals(SystemConfig.strParameter[5][0])) {
            ResponseTObject<CancelOrderResBody> result = (ResponseTObject<CancelOrderResBody>) obj;
            if (result != null) {
                ResponseHeaderObject header = result.getResHeaderObject();
                // A response type of "1" only shows the server's description, and any other value
                // is handled as a successful cancel.
                if (header.getRspType().equals("1")) {
                    Toast.makeText(this, header.getRspDesc(), Toast.LENGTH_LONG).show();
                } else {
                    OrderObject orderObj = new OrderObject();
                    // The status must be set before the database write, because
                    // CancelOrderInSqlite stores whatever orderStatus holds at call time.
                    orderStatus = "已取消";
                    CancelOrderInSqlite(this, orderObj, orderSerialId);

                    Toast.makeText(this, "成功取消订单", Toast.LENGTH_LONG).show();
                    Bundle bundle = new Bundle();
                    bundle.putString("cityId", cityId);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(DetailActivity.this, CancelActivity.class);
                    startActivity(intent);
                    // finish removes this page, so going back from CancelActivity does not return
                    // to the cancelled order.
                    finish();
                }
            }

        }

    }

    /**
     * 数据库操作
     */
    public boolean CancelOrderInSqlite(Context context, OrderObject orderObj, String primaryValue) {

        // A new helper is opened for each call and closed after the single status update; the
        // boolean reports that update's result.
        SqliteUtil<OrderObject> sqlUtil = new SqliteUtil<OrderObject>(context, orderObj, "orderSerialId");
        boolean bret = sqlUtil.updateStatus(primaryValue, "orderStatus", orderStatus);
        sqlUtil.close();
        return bret;
    }

    public void showView() {
        // Keeps only the text before the first space of travelDate, so a value "A B" is shown as
        // "A".
        detail_tv_01.setText(travelDate.split(" ")[0]);
        detail_tv_02.setText(ticketType);
        detail_tv_03.setText(("¥" + ticketPrice));
        detail_tv_04.setText("购买数量:" + number);
        // Both strings must be plain integers or parseInt throws; for example, price "50" and
        // number "3" give 150, shown as "¥150" in both total fields.
        double tPrice = Integer.parseInt(ticketPrice) * Integer.parseInt(number);
        detail_tv_05.setText("¥" + (int) tPrice);
        total_price.setText("¥" + (int) tPrice);
        detail_tv_07.setText(travelName);
        detail_tv_09.setText(travelMobile);
        status_type.setText(orderStatus);
        // The cancel button is visible only for booked orders, so it disappears if a refresh
        // returns another status.
        if ("预订成功".equals(orderStatus)) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

}
