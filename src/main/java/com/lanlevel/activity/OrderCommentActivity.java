/*
 * Collects a scenery order review. The caller passes the order id, the creator id and a serialized
 * order detail. Four rating bars and two choice dialogs fill the score and option fields, and the
 * title bar's right button validates the input and then posts the review. Ratings are kept as
 * floats and sent as whole-number strings, with the overall score first collapsed to a 1–3 scale.
 * The request goes through getData with entry 36 of ApiConfig.requestUrls. Replies are matched in
 * setData and setErrData by that entry's first element, and the screen finishes in both cases.
 */
package com.lanlevel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.reqbody.GetOrderCommentReqBody;
import com.lanlevel.entity.resbody.GetOrderDetailResBody;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.ToastUtils;

import java.lang.reflect.Type;

/**
 * 订单点评
 */
public class OrderCommentActivity extends MyBaseActivity implements
		View.OnClickListener, RatingBar.OnRatingBarChangeListener {

	private ImageView backButton;
	private Button submitButton;
	private RelativeLayout titleBar;
	private ImageView serviceStarImage;
	private ImageView convenienceStarImage;
	private ImageView discountStarImage;
	private TextView titleText;
	// 评价内容
	private EditText commentEdit;
	// 《景区服务》评分RatingBar
	private RatingBar overallRatingBar;
	// 《便捷》评分RatingBar
	private RatingBar convenienceRatingBar;
	// 《客服服务》评分RatingBar
	private RatingBar serviceRatingBar;
	// 《优惠》评分RatingBar
	private RatingBar discountRatingBar;
	// 出游目的
	private RelativeLayout purposeLayout;
	// 是否推荐
	private RelativeLayout recommendLayout;
	// 显示点评订单返现金额
	private TextView returnCashText;
	// 文本框：选择出游目的
	TextView purposeText;
	// 文本框：推荐
	TextView recommendText;
	// 出游目的选项
	String[] purposeOptions = new String[] { "家庭出游", "情侣出游", "独自出游",
			"活动组织/应酬", "其他" };
	// 是否推荐选项
	String[] recommendOptions = new String[] { "不推荐", "推荐" };
	// 景区综合得分
	private float overallPoint;
	// 客服得分
	private float servicePoint;
	// 便捷得分
	private float convenientPoint;
	// 优惠得分
	private float discountPoint;
	// 出游目的
	String travelPurpose;
	// 是否会推荐
	String recommend;
	/**
	 * Read from the "iObj" extra; initViews and submitComment both dereference it, so it must be
	 * set before initViews runs.
	 */
	private GetOrderDetailResBody orderDetail;
	// 订单ID
	private String orderId;
	// 订单的creatorId
	private String creatorId;
	private ImageView overallStarImage;
	private RelativeLayout returnCashLayout;

	// 去掉小数点及其后面的数字
	private String stripDecimals(String number) {
		// Cuts at the first dot: "4.0" becomes "4" and "3.5" becomes "3"; text with no dot is
		// returned unchanged.
		return number.contains(".") ? number.substring(0, number.indexOf("."))
				: number;
	}

	private void readIntentExtras() {
		// getExtras is used without a null check, so the starting intent must carry orderId,
		// creatorId and iObj.
		Bundle extras = getIntent().getExtras();
		// 订单号
		orderId = extras.getString("orderId");
		// creatorId
		creatorId = extras.getString("creatorId");
		orderDetail = (GetOrderDetailResBody) extras.getSerializable("iObj");
	}

	/**
	 * 设置星星图标
	 * 
	 * @param starImage
	 *            组件
	 * @param count
	 *            个数
	 */
	private void setStarImage(ImageView starImage, int count) {
		// Counts outside 1–5, including 0 from a cleared bar, match no case and leave the current
		// image as it is. Counts 1 and 2 share one image, and 4 and 5 share another.
		switch (count) {
		case 1:
			starImage.setImageResource(R.drawable.star1);
			break;
		case 2:
			starImage.setImageResource(R.drawable.star1);
			break;
		case 3:
			starImage.setImageResource(R.drawable.star3);
			break;
		case 4:
			starImage.setImageResource(R.drawable.star5);
			break;
		case 5:
			starImage.setImageResource(R.drawable.star5);
			break;
		}
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		// 标题栏的组件
		titleBar = (RelativeLayout) findViewById(R.id.fragmnet_home_title);
		backButton = (ImageView) titleBar.findViewById(R.id.back);
		submitButton = (Button) titleBar.findViewById(R.id.treatment_plan_section);
		titleText = (TextView) titleBar.findViewById(R.id.title_tv);
		commentEdit = (EditText) findViewById(R.id.comment_edit);
		overallRatingBar = (RatingBar) findViewById(R.id.overall_rating);
		convenienceRatingBar = (RatingBar) findViewById(R.id.convenience_rating);
		serviceRatingBar = (RatingBar) findViewById(R.id.service_rating);
		discountRatingBar = (RatingBar) findViewById(R.id.discount_rating);
		purposeLayout = (RelativeLayout) findViewById(R.id.purpose_layout);
		recommendLayout = (RelativeLayout) findViewById(R.id.recommend_layout);
		purposeText = (TextView) findViewById(R.id.purpose_text);
		recommendText = (TextView) findViewById(R.id.recommend_text);
		overallStarImage = (ImageView) findViewById(R.id.star_hotel);
		serviceStarImage = (ImageView) findViewById(R.id.star_service);
		convenienceStarImage = (ImageView) findViewById(R.id.star_convenient);
		discountStarImage = (ImageView) findViewById(R.id.star_discount);
		returnCashText = (TextView) findViewById(R.id.comment_return_cash);
		returnCashLayout = (RelativeLayout) findViewById(R.id.return_cash_layout);

		titleText.setText("景点点评");
		submitButton.setText("提交");
		// An empty or null return-cash amount hides the whole cash row instead of showing an empty
		// price.
		if (!TextUtils.isEmpty(orderDetail.getReturnCashMoneyAll())) {
			returnCashText.setText("￥" + orderDetail.getReturnCashMoneyAll());
		} else {
			returnCashLayout.setVisibility(View.GONE);
		}

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		purposeLayout.setOnClickListener(this);
		recommendLayout.setOnClickListener(this);
		overallRatingBar.setOnRatingBarChangeListener(this);
		convenienceRatingBar.setOnRatingBarChangeListener(this);
		discountRatingBar.setOnRatingBarChangeListener(this);
		serviceRatingBar.setOnRatingBarChangeListener(this);
	}

	/**
	 * 发送评论
	 */
	private void submitComment() {
		// Each float score becomes text through + "", so 4.0f gives "4.0", which stripDecimals
		// turns into "4". The same comment text fills both the content field and the service
		// comment field.
		GetOrderCommentReqBody httpObj = new GetOrderCommentReqBody();
		httpObj.setOrderId(orderId);
		httpObj.setCreatorId(creatorId);
		// 评论内容
		httpObj.setCommentContent(commentEdit.getText().toString());
		// 客服得分
		httpObj.setServicePoint(stripDecimals(servicePoint + ""));
		// 客服评论
		httpObj.setServiceComment(commentEdit.getText().toString());
		// 便捷得分
		httpObj.setConvenientPoint(stripDecimals(convenientPoint + ""));
		// 优惠得分
		httpObj.setDiscountPoint(stripDecimals(discountPoint + ""));
		// 景区综合得分
		httpObj.setResultPoint(stripDecimals(overallPoint + ""));
		// 是否会推荐
		httpObj.setIsRecommend(recommend);
		// 出游目的
		httpObj.setTogetherTraveler(travelPurpose);
		// 景点名称
		httpObj.setDestinationTitle(orderDetail.getSceneryName());
		// The type token tells getData which response class to parse into; the reply is handled in
		// setData.
		Type type = new OrderCommentTypeToken(OrderCommentActivity.this).getType();
		getData(ApiConfig.requestUrls[36], httpObj, type);
	}

	/**
	 * 验证用户输入的合法性
	 * 
	 * @return
	 */
	private boolean validateInput() {
		// Checks run in order and only the first failing one shows a toast. A score of 0 means
		// that bar was never rated. TextUtils.isEmpty treats a null purpose or recommend value the
		// same as an empty one.
		boolean result = false;
		if (TextUtils.isEmpty(commentEdit.getText().toString())) {
			ToastUtils.showToast("请您填写点评感受~", getApplicationContext());
		} else if (overallPoint == 0) {
			ToastUtils.showToast("请您对整体评价~", getApplicationContext());
		} else if (servicePoint == 0) {
			ToastUtils.showToast("请您对服务评价~", getApplicationContext());
		} else if (convenientPoint == 0) {
			ToastUtils.showToast("请您对便捷评价~", getApplicationContext());
		} else if (discountPoint == 0) {
			ToastUtils.showToast("请您对优惠评价~", getApplicationContext());
		} else if (TextUtils.isEmpty(travelPurpose)) {
			ToastUtils.showToast("请您选择出行目的~", getApplicationContext());
		} else if (TextUtils.isEmpty(recommend)) {
			ToastUtils.showToast("请您选择是否会推荐~", getApplicationContext());
		} else {
			result = true;
		}

		return result;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder ab;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.treatment_plan_section:
			if (validateInput()) {
				submitComment();
			}
			break;
		case R.id.purpose_layout:
			ab = new AlertDialog.Builder(this);
			// The dialog lists purposeOptions in array order, and the tap is handled by
			// PurposeChoiceListener, which receives this activity.
			ab.setItems(purposeOptions, new PurposeChoiceListener(this));
			ab.setTitle("选择您的出行目的~");
			ab.show();
			break;
		case R.id.recommend_layout:
			ab = new AlertDialog.Builder(this);
			ab.setItems(recommendOptions, new RecommendChoiceListener(this));
			ab.setTitle("您是否会推荐呢~");
			ab.show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_comment);
		readIntentExtras();
		initViews();
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		switch (ratingBar.getId()) {
		case R.id.overall_rating:
			// The raw rating is stored first, so 0 stays 0 and fails validation. The integer part
			// is then mapped to a 1–3 scale: 2.5 gives 2 and so 1, 3 gives 2, and 4.5 gives 4 and
			// so 3. The star image still uses the raw integer part, not the mapped value.
			overallPoint = rating;
			if ((int) rating == 1 || (int) rating == 2) {
				overallPoint = 1;
			} else if ((int) rating == 3) {
				overallPoint = 2;
			} else if ((int) rating == 4 || (int) rating == 5) {
				overallPoint = 3;
			}
			setStarImage(overallStarImage, (int) rating);
			break;
		case R.id.service_rating:
			// The other three scores keep the raw rating, so 3.5 is later sent as "3".
			servicePoint = rating;
			setStarImage(serviceStarImage, (int) rating);
			break;
		case R.id.convenience_rating:
			convenientPoint = rating;
			setStarImage(convenienceStarImage, (int) rating);
			break;
		case R.id.discount_rating:
			discountPoint = rating;
			setStarImage(discountStarImage, (int) rating);
			break;
		}
	}

	/**
	 * 回调函数
	 */
	@Override
	public void setData(Object data, String urlName) {
		super.setData(data, urlName);
		if (urlName.equals(ApiConfig.requestUrls[36][0])) {
			ToastUtils.showToast("点评成功~", getApplicationContext());
			// The caller receives result code 1000 with an intent that carries no extras.
			setResult(1000, new Intent(OrderCommentActivity.this,
					OrderDetailsActivity.class));
			finish();
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String urlName) {
		super.setErrData(header, urlName);
		// A failed review request also closes the screen, so the entered text and ratings are not
		// kept.
		if (urlName.equals(ApiConfig.requestUrls[36][0])) {
			finish();
		}
	}
}
