/*
 * Shows a list of the booking notes carried by the SceneryData in the launching intent, with a
 * back control that closes the screen and the header's right button hidden.
 */
package com.lanlevel.activity;

import com.lanlevel.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevel.entity.resbody.BuyNotice;
import com.lanlevel.entity.resbody.NoticeInfoListObj;
import com.lanlevel.model.SceneryData;

import java.util.List;

public class SchedulednotesActivity extends Activity implements View.OnClickListener {


    private ImageView backView;
    private Button hiddenButton;
    private TextView titleView;

    private ListView listView;
    private NoticeListAdapter adapter;
    List<BuyNotice> notices;
    NoticeInfoListObj noticeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedulednotes);
        init();
    }

    public void init() {

        titleView = (TextView) findViewById(R.id.common_title_textView);
        titleView.setText("\u9884\u8ba2\u987b\u77e5");
        backView = (ImageView) findViewById(R.id.btnBack);
        backView.setOnClickListener(this);
        hiddenButton = (Button) findViewById(R.id.common_right_btn);
        hiddenButton.setVisibility(View.GONE);

        // The intent must carry a SceneryData under the key sceneryData; if it is absent,
        // getNotices is called on null.
        SceneryData sceneryData = (SceneryData) getIntent().getSerializableExtra("sceneryData");
        this.notices = sceneryData.getNotices();
        // Created after notices is assigned, with the activity passed as both arguments.
        adapter = new NoticeListAdapter(this, this);
        listView = (ListView) findViewById(R.id.scenery_buy_notice_listView);
        listView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        // Only the back control is handled; a click with any other id does nothing.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

}
