/*
 * Shows visitor comments for one scenery, identified by the "sceneryId" intent extra. onCreate
 * sends a services[12] request through the base class's getData; the reply comes back through
 * setData, which stores the comment list, paging data and good/middle/bad counts, and then
 * updatePercentages draws the three progress bars. getMoreData sends the same reqBody again via
 * getDataNoDialog, and setDataMore appends the new comments. Failures come through setErrData and
 * setErrDataMore, which show a toast, and the "more" path also ends the pull-to-refresh state.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseCommentObject;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetCommentReqBody;
import com.lanlevel.entity.resbody.PageInformation;
import com.lanlevel.entity.resbody.commentcontent;
import com.lanlevel.listReference.PullToRefreshListView;
import com.lanlevel.model.SceneryData;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;
import com.lanlevel.util.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 游客点评
 */
public class CommentActivity extends MyBaseActivity implements
		View.OnClickListener {
	/** 控件 */
	public RelativeLayout top_title; // 标题
	public RelativeLayout yuding; // 预订
	private Button yudingButton;
	private ImageView backButton;
	private Button rightButton;
	private TextView titleText;
	/** 景区id */
	private String sceneryId;
	/** 评论adapter */
	private CommentAdapter adapter = new CommentAdapter(this);
	/** 分页信息 */
	private PageInformation pageInfo;
	/** 好评、中评、差评比例 */
	public ProgressBar prb_goodcomment, prb_middlecomment, prb_badcomment;
	private TextView goodPercentLabel;
	private TextView goodPercentText, badPercentText, midPercentText;
	/**
	 * The counts are floats so that the percentage divisions below are not integer divisions.
	 */
	private float badNum, midNum, totalNum;
	private float badPercent, goodPercent, midPercent;
	int currentPage;
	int totalPages;
	/**
	 * One request body is shared by the first request and every "more" request; its scenery id is
	 * set in requestComments.
	 */
	GetCommentReqBody reqBody = new GetCommentReqBody();
	ArrayList<commentcontent> commentList = new ArrayList<commentcontent>();
	/** 列表 */
	PullToRefreshListView listView;

	private void initViews() {
		prb_goodcomment = (ProgressBar) findViewById(R.id.prb_1);
		prb_middlecomment = (ProgressBar) findViewById(R.id.prb_2);
		prb_badcomment = (ProgressBar) findViewById(R.id.prb_3);
		top_title = (RelativeLayout) findViewById(R.id.comment_title_bar);
		yuding = (RelativeLayout) findViewById(R.id.yuding);
		yudingButton = (Button) yuding
				.findViewById(R.id.wyyd_button);
		yudingButton.setOnClickListener(this);
		backButton = (ImageView) top_title.findViewById(R.id.btnLeft);
		backButton.setOnClickListener(this);
		rightButton = (Button) top_title.findViewById(R.id.right_button);
		rightButton.setVisibility(View.GONE);
		titleText = (TextView) top_title.findViewById(R.id.title);
		titleText.setText("游客点评");
		goodPercentLabel = (TextView) findViewById(R.id.scenery_good_comment_percent);
		goodPercentText = (TextView) findViewById(R.id.sceneryGoodCommentPercent);
		badPercentText = (TextView) findViewById(R.id.sceneryBadCommentPercent);
		midPercentText = (TextView) findViewById(R.id.sceneryMidCommentPercent);

		listView = (PullToRefreshListView) findViewById(R.id.comment_list);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new RefreshListener(this));
	}

	private void readSceneryId() {
		Intent intent = getIntent();
		sceneryId = intent.getStringExtra("sceneryId");
	}

	/**
	 * 请求点评列表
	 */
	private void requestComments() {
		// Needs sceneryId, so readSceneryId must have run first.
		reqBody.setSceneryId("" + sceneryId);
		// The type token tells the base class which generic response type to parse the body into.
		Type bodyType = new CommentTypeToken(this).getType();

		// Row 12 of ApiConfig.services is used; its element [0] is what the callbacks compare api
		// against to tell this service's replies from others.
		getData(ApiConfig.services[12],
				reqBody, bodyType);
	}

	/**
	 * 设置三张图
	 */
	private void updatePercentages() {

		// Each share is truncated to a whole percent; e.g. bad 3, mid 7, total 40 gives bad 7
		// (from 7.5) and mid 17 (from 17.5).
		badPercent = (int) ((badNum * 100) / totalNum);
		if (((badNum * 100) / totalNum) == 0) {
			badPercent = 0;
		}
		prb_badcomment.setMax(100);
		prb_badcomment.setProgress((int) badPercent);

		midPercent = (int) ((midNum * 100) / totalNum);
		prb_middlecomment.setMax(100);
		prb_middlecomment.setProgress((int) midPercent);

		// Good is the remainder, so the three bars always add up to 100: with the example above it
		// is 100-17-7 = 76, and it takes up the rounding loss.
		goodPercent = (int) (100 - midPercent - badPercent);
		prb_goodcomment.setMax(100);
		prb_goodcomment.setProgress((int) goodPercent);
		goodPercentText.setText((int) goodPercent + "%");
		badPercentText.setText((int) badPercent + "%");
		midPercentText.setText((int) midPercent + "%");

		goodPercentLabel.setText((int) goodPercent + "%");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamer_commnet_activity);

		// initViews, then readSceneryId, then requestComments: the request needs both the id and
		// the list view ready to receive data.
		initViews();
		readSceneryId();
		requestComments();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			CommonUtils.trackAction(this.activity, 1102, null);
			finish();
		}
		// Booking opens TicketTypeListActivity with a SceneryData that carries only the scenery
		// id.
		if (v == yudingButton) {
			CommonUtils.trackAction(this.activity, 1101, null);
			Intent intent = new Intent();
			intent.setClass(this, TicketTypeListActivity.class);
			Bundle bundle = new Bundle();
			SceneryData sceneryData = new SceneryData();
			sceneryData.setSceneryId("" + sceneryId);
			bundle.putSerializable("sceneryData", sceneryData);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	/**
	 * 获取commentList
	 */
	@Override
	public void setData(Object response, String api) {
		super.setData(response, api);
		// Only replies to the comment service are handled here; others are left to the base class.
		if (api.equals(ApiConfig.services[12][0])) {
			ResponseTObject responseObject = (ResponseTObject) response;
			if (responseObject != null) {

				ResponseCommentObject results = (ResponseCommentObject) responseObject
						.getResponse().getBody();
				commentList = results.getCommentList();
				pageInfo = results.getPageInfo();
				totalPages = Integer.parseInt(pageInfo.getTotalPage());
				currentPage = Integer.parseInt(pageInfo.getPage());

				// The totals come as strings in sceneryCommentInfo and are parsed to floats for
				// updatePercentages.
				this.totalNum = Float.parseFloat(results.getSceneryCommentInfo()
						.getTotalNum());
				this.midNum = Float.parseFloat(results.getSceneryCommentInfo()
						.getMidNum());
				this.badNum = Float.parseFloat(results.getSceneryCommentInfo()
						.getBadNum());
				adapter.notifyDataSetChanged();
			}
			// This runs even when the response is null, and then redraws the bars from the counts
			// already stored.
			updatePercentages();
		}
	}

	protected void getMoreData() {
		// A separate type token is used for "more" replies; the result arrives in setDataMore
		// rather than setData.
		Type bodyType = new MoreCommentTypeToken(this).getType();
		getDataNoDialog(ApiConfig.services[12],
				reqBody, bodyType);
	}

	@Override
	public void setDataMore(Object data, String api) {
		super.setDataMore(data, api);
		if (api.equals(ApiConfig.services[12][0])) {
			final ResponseTObject responseObject = (ResponseTObject) data;

			if (responseObject != null) {

				ResponseCommentObject results = (ResponseCommentObject) responseObject
						.getResponse().getBody();

				pageInfo = results.getPageInfo();
				currentPage = Integer.parseInt(pageInfo.getPage());
				ArrayList<commentcontent> cmList = results.getCommentList();
				// New comments are appended to the existing list, so earlier pages stay visible.
				for (commentcontent comment : cmList) {
					commentList.add(comment);
				}

				adapter.notifyDataSetChanged();
				// Ends the pull-to-refresh state once the extra page is shown.
				listView.onRefreshComplete();
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String api) {
		// Passes the header's response description on to the three-argument overload.
		setErrData(header, api, header.getRspDesc());
	}

	public void setErrData(Object data, String api, String msg) {
		// Casts back to ResponseHeaderObject for the base class, so callers must pass a header
		// object.
		super.setErrData((ResponseHeaderObject) data, api);
		if (ApiConfig.services[12][0].equals(api)) {
			ToastUtils.showToast("对不起还没有游客对该景区点评", this);
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject header, String api) {
		super.setErrDataMore(header, api);
		if (ApiConfig.services[12][0].equals(api)) {
			ToastUtils.showToast("对不起，无更多评论", this);
			// Ends the refresh state here too, so a failed "more" request does not leave the list
			// stuck refreshing.
			listView.onRefreshComplete();
		}

	}

}
