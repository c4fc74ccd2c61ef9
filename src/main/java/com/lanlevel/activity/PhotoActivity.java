/*
 * Displays a swipeable gallery of scenic-spot images, starting at the image the user tapped.
 * onCreate reads the image list and start index from the launching extras. It then builds one
 * PhotoFragment per image, hands them to a PhotoPagerAdapter and moves the ViewPager to the start
 * index. The page-change listener and the close listener are both constructed with this activity.
 */
package com.lanlevel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.entity.resbody.SceneryImageObject;
import com.lanlevel.layouts.PhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片  查看更多照片、点击某张照片查看大图
 */
public class PhotoActivity extends FragmentActivity {

    // 景点图片
    ArrayList<SceneryImageObject> images;
    // 第几张照片 从0开始
    private int position;

    // 关闭按钮
    private RelativeLayout closeLayout;
    // 页签序号
    TextView indexText;

    // ViewPager
    private ViewPager viewPager;
    // 标题
    private TextView titleText;
    // PageViewPager适配器
    private PhotoPagerAdapter pagerAdapter;
    // 存放Fragment
    List<Fragment> fragments;
    // Fragment管理器
    private FragmentManager fragmentManager;

    /**
     * 读取传递过来的数据
     */
    private void readIntentExtras() {
        // Expects the launching Intent to carry extras with "imglist", a serialized ArrayList of
        // SceneryImageObject, and "position". A missing "position" reads as 0.
        Bundle extras = getIntent().getExtras();
        // 获得景点图片集合
        images = (ArrayList<SceneryImageObject>) extras.getSerializable("imglist");
        // 点击的图片位置
        position = extras.getInt("position");
    }

    /**
     * 初始化view
     *
     * @return void
     */
    private void initViews() {
        // 取得控件
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        indexText = (TextView)findViewById(R.id.indexText);
        closeLayout = (RelativeLayout) findViewById(R.id.closeLayout);
        titleText = (TextView) findViewById(R.id.photoTitleText);

        // 获得Fragment管理器
        fragmentManager = getSupportFragmentManager();
        // 实例化存放Fragment的集合
        fragments = new ArrayList<Fragment>();

        // 获得景点图片的长度
        int length = images.size();

        // The counter is one-based: position 2 in a list of 5 images shows "3/5".
        indexText.setText((position+1)+"/"+images.size());
		/*
		 * 根据长度创建新的Fragment 并存放到集合中
		 */
        for (int i = 0; i < length; i++) {
            // 初始化一个自定义Fragment
            PhotoFragment fragment = new PhotoFragment();
            // The fragments are created blank; nothing in this loop binds an image to its
            // fragment.
            fragments.add(fragment);
        }

        // 初始化适配器
        pagerAdapter = new PhotoPagerAdapter(this, fragmentManager);

        // The adapter is set before setCurrentItem so the pager has pages to move to. The start
        // position should lie within 0 to size minus 1.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this));

        closeLayout.setOnClickListener(new PhotoCloseListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoview);

        // Extras are read first because initViews sizes the pages and the counter from images and
        // position.
        readIntentExtras();
        initViews();
    }
}
